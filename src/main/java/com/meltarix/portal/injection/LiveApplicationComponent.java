/*
 * Declares the Dagger component that wires the live application's object graph from the listed
 * modules, plus a Creator that builds it. Creator.create passes the Android Application to
 * ApplicationModule and supplies explicit instances for only some of the modules. Dagger builds
 * the remaining listed modules itself, provided they need no constructor arguments. Every binding
 * exposed by the ApplicationComponent parent interface must be satisfiable from these modules, or
 * Dagger rejects the component at build time.
 */
package com.meltarix.portal.injection;

import android.app.Application;

import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DatabaseDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SyncModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.VirtualFolderModule;

import dagger.Component;

/**
 * Adding or removing a module here changes which bindings the component can satisfy. A module
 * whose constructor takes arguments must also be passed through the builder in Creator.create. The
 * trailing comma after the last entry is legal in a Java annotation array.
 */
@Component(modules = {
        ApplicationModule.class,
        NetworkModule.class,
        AppWidgetModule.class,
        TrackerModule.class,
        DeveloperModule.class,
        CocosModule.class,
        OnboardingWizardCocosModule.class,
        FAQCocosModule.class,
        MailSearchModule.class,
        KnownReceiversDaggerModule.class,
        ComposeDaggerModule.class,
        PgpDaggerModule.class,
        DraftSyncDaggerModule.class,
        MailOperationQueueModule.class,
        AppMonModule.class,
        TrackAndTraceModule.class,
        DatabaseDaggerModule.class,
        MailTrustedDialogModule.class,
        SyncModule.class,
        VirtualFolderModule.class,
        LoginDaggerModule.class,
        OutboxSyncDaggerModule.class,
        MailSyncDaggerModule.class,
        MailListExtensionModule.class,
        SecurityVerificationDaggerModule.class,
})
public interface LiveApplicationComponent extends ApplicationComponent {

    // Static holder for the one entry point that assembles the component.
    class Creator {

        /**
         * The constructor is private so Creator cannot be instantiated; callers use only the
         * static create method.
         */
        private Creator() {
        }

        /**
         * Returns a new component on every call, so callers that need one shared graph must keep
         * the result themselves.
         */
        public static LiveApplicationComponent create(Application application) {
            // Only ApplicationModule receives a constructor argument, the application. The other
            // eight modules set here are built with their no-arg constructors. Listed modules left
            // out of this chain are supplied by build() only when Dagger can create them without
            // arguments.
            return DaggerLiveApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(application))
                    .networkModule(new NetworkModule())
                    .appWidgetModule(new AppWidgetModule())
                    .trackerModule(new TrackerModule())
                    .developerModule(new DeveloperModule())
                    .draftSyncDaggerModule(new DraftSyncDaggerModule())
                    .trackAndTraceModule(new TrackAndTraceModule())
                    .mailTrustedDialogModule(new MailTrustedDialogModule())
                    .loginDaggerModule(new LoginDaggerModule())
                    .build();
        }
    }
}
