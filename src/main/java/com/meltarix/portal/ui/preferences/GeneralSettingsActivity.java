/*
 * Shows GeneralSettingsFragment in a container. Only when the app's flags mark it debuggable, it
 * also fills a side drawer with ten debug modules. The debugModules list is the shared state:
 * onCreate sets it once, and the drawer listener and the start, resume, pause and stop callbacks
 * loop over it, so each module sees open, close and lifecycle events in list order. In other
 * builds the list stays empty, those loops do nothing, and the drawer is locked shut.
 */
package com.meltarix.portal.ui.preferences;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.debug.AdvertisementModule;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.JobsModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.NewsletterModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.RatingTypeModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

import io.palaima.debugdrawer.base.DebugModule;

/**
 * Hosts the general settings. In a debuggable build the debug modules sit in a drawer that slides
 * in from the end edge.
 */
public class GeneralSettingsActivity extends BaseActivity {

    @Inject
    Tracker tracker;

    @Inject
    JobsModule jobsModule;

    @Inject
    AdvertisementModule advertisementModule;

    @Inject
    Swipe2UpsellModule swipe2UpsellModule;

    @Inject
    BadgesModule badgesModule;

    @Inject
    OneInboxModule oneInboxModule;

    @Inject
    RatingTypeModule ratingTypeModule;

    @Inject
    AppSettingsModule appSettingsModule;

    @Inject
    NewsletterModule newsletterModule;

    @Inject
    LoginWizardModule loginWizardModule;

    @Inject
    OtherModule otherModule;

    /**
     * Starts empty, so the lifecycle loops simply do nothing when no modules are chosen. Both
     * values this field can hold are fixed-size lists, so modules cannot be added or removed
     * afterwards.
     */
    private List<DebugModule> debugModules = Collections.emptyList();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate and in every build, so all ten modules are obtained
        // even when the drawer stays locked.
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_settings);
        setTitle(R.string.settings_general);
        // After a configuration change the fragment manager restores the existing fragment, so
        // adding it again would stack a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new GeneralSettingsFragment())
                    .commit();
        }
        DrawerLayout drawerLayout = findViewById(R.id.general_settings_drawer);
        // Bit test on the application flags: the result is nonzero only when the app is built as
        // debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // The list order sets both the order of the views in the drawer and the order in which
            // every callback reaches the modules.
            debugModules = Arrays.asList(jobsModule, advertisementModule, swipe2UpsellModule, badgesModule,
                    oneInboxModule, ratingTypeModule, appSettingsModule, newsletterModule, loginWizardModule, otherModule);
            LinearLayout modulesView = findViewById(R.id.general_settings_debug_modules);
            LayoutInflater inflater = getLayoutInflater();
            for (DebugModule module : debugModules) {
                modulesView.addView(module.onCreateView(inflater, modulesView));
            }
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerOpened(android.view.View drawerView) {
                    for (DebugModule module : debugModules) {
                        module.onOpened();
                    }
                }

                @Override
                public void onDrawerClosed(android.view.View drawerView) {
                    for (DebugModule module : debugModules) {
                        module.onClosed();
                    }
                }
            });
        } else {
            // While locked closed, the drawer cannot be opened by a swipe from the edge.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (DebugModule module : debugModules) {
            module.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (DebugModule module : debugModules) {
            module.onResume();
        }
    }

    @Override
    protected void onPause() {
        // Pause and stop reach the modules before super, while start and resume reach them after
        // it, so the modules are active only while the activity is.
        for (DebugModule module : debugModules) {
            module.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (DebugModule module : debugModules) {
            module.onStop();
        }
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public String getScreenName() {
        return "general_settings";
    }
}
