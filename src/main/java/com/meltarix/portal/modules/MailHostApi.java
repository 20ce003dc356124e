package com.meltarix.portal.modules;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostTracker;
import com.meltarix.portal.android.lib.moduleintegrator.host.LockScreen;
import com.meltarix.portal.android.lib.moduleintegrator.host.ModuleAccountEvents;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.mail.login.view.LoginActivity;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class MailHostApi implements HostApi {

    private final Context context;
    private Directories directories;
    private final CrashReporter crashReporter;
    /**
     * LockScreenImpl reads pinlockManager only when its methods run. That is why it works even
     * though this field is initialized before the constructor assigns pinlockManager.
     */
    private final LockScreen lockScreen = new LockScreenImpl();
    private final PinLockManager pinlockManager;
    private final ModuleType moduleType;
    private final AttentionMessageSharedPreferences attentionMessageSharedPrefs;

    public MailHostApi(Context context, ModuleType moduleType) {
        this.context = context;
        this.moduleType = moduleType;
        // Each module type gets its own directories, keyed by its toString() value.
        this.directories = new MailHostDirectories(context, moduleType.toString());
        this.crashReporter = new ModuleCrashReporter();
        this.pinlockManager = ComponentProvider.getApplicationComponent().getPinlockMananger();
        this.attentionMessageSharedPrefs = new AttentionMessageSharedPreferences(context);
    }

    /**
     * @return the lock screen backed by the pin lock manager
     */
    @Override
    public LockScreen getLockScreen() {
        return lockScreen;
    }

    @Override
    public Directories getDirectories() {
        return directories;
    }

    @Override
    public Intent getLauncherActivityIntent() {
        return new Intent(context, HostActivity.class);
    }

    @Override
    public Intent getLoginActivityIntent() {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public CrashReporter getCrashReporter() {
        return crashReporter;
    }

    @Override
    public Application getApplication() {
        return ComponentProvider.getApplicationComponent().getMailApplication();
    }

    /**
     * @return Instance of {@link ModuleAccountEvents} that should be called to comunicate important events regarding a Module that is related to a host account.
     */
    @Override
    public ModuleAccountEvents getModuleAccountEvents() {
        // A new listener object is created on each call.
        return new ModuleAccountEvents() {
            @Override
            public void deleteAccount(String accountUuid) {
                //Not implemented
            }

            @Override
            public void onTokenExpired(Activity activity, HostAccount hostAccount,
                    int loginErrorCode) {
                ComponentProvider.getApplicationComponent().getLogoutEventManager()
                        .onLogoutReceived(hostAccount.getLoginName(), loginErrorCode);
            }
        };
    }

    /**
     * @return A list of the accounts existing on the device.
     */
    @Override
    public Collection<HostAccount> getAccountsList() {
        // A new list is returned on every call, so changing it does not alter the accounts held by
        // Preferences.
        final List<HostAccount> ret = new ArrayList<>();
        //Since mail Account includes the whole HostAccount we can just list them like that.
        ret.addAll(ComponentProvider.getApplicationComponent().getPreferences().getAvailableAccounts());
        return ret;
    }

    /**
     * @return the currently selected {@link HostAccount}
     */
    @Override
    public HostAccount getCurrentSelectedAccount() {
        Preferences preferences = ComponentProvider.getApplicationComponent().getPreferences();
        long lastUsedAccountId = preferences.getLastUsedAccountId(-333L);
        // Both -333, the fallback passed above, and -100 are treated as no selection and yield
        // null.
        if (lastUsedAccountId == -333L || lastUsedAccountId == -100L) {
            return null;
        }
        return preferences.getAccount(lastUsedAccountId);
    }

    /**
     * @return Implementation of a {@link HostTracker} that should be used by the calling
     * module in order to send tracking information that are not related to an actual account
     */
    @Override
    public HostTracker getHostTracker() {
        // The tracker is looked up each time an event is sent, not captured when this method runs.
        return (entityName, data) -> ComponentProvider.getApplicationComponent().getTracker()
                .callAccountIndependentTracker(entityName, data);
    }

    /**
     * Dismisses the attention message with the given id
     *
     * @param actionMessage The id of the attention message which should be dismissed
     */
    @Override
    public void dismissAttentionMessage(int actionMessage) {
        attentionMessageSharedPrefs.requireDismissAttentionMessage(actionMessage);
    }

    /**
     * Requests stopping the FirebaseInstanceId if needed.
     *
     * It will check if any enabled module requires FCM,
     * and if none does, the {@link FirebaseMessaging#setAutoInitEnabled(boolean)} will be set to false.
     */
    @Override
    public void requestInstanceIdRemoval() {
        AbstractModulesManager modulesManager = ComponentProvider.getApplicationComponent()
                .getMailApplication().getModulesManager();
        boolean fcmRequired = false;

        // The short-circuit OR stops calling isFCMRequired once one module needs FCM. With no
        // enabled modules the flag stays false and the teardown below runs.
        for (ModulesAdapter enabledModule : modulesManager.getOrderedEnabledModules()) {
            fcmRequired = fcmRequired || enabledModule.isFCMRequired();
        }

        if (!fcmRequired) {
            Timber.i("Removing instance id");
            // The stored token and registration states are cleared before Firebase is switched
            // off, so later reads find no token while the deletion may still be running.
            new FirebasePushPreferences().storePushToken("");
            new RESTPushRegistrar().clearAllPushRegistrationStates();
            FirebaseMessaging.getInstance().setAutoInitEnabled(false);
            FirebaseApp.getInstance().setDataCollectionDefaultEnabled(false);
            // delete() runs asynchronously and is not awaited, so the modules are registered again
            // below before the installation deletion has necessarily finished.
            FirebaseInstallations.getInstance().delete();
            // Modules receive the same empty token that was stored above.
            modulesManager.registerAllModulesForPush("");
        }
    }

    /**
     * Requests starting the FirebaseInstanceId.
     * <p>
     * The {@link FirebaseMessaging#setAutoInitEnabled(boolean)} will be set to true and all modules
     * get registered for push with the fetched token.
     */
    @Override
    public void requestFirebaseInitialization() {
        FirebaseApp.getInstance().setDataCollectionDefaultEnabled(true);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // Data collection and auto-init are enabled before the token fetch. Modules are registered
        // only from the success callback, so a failed fetch registers nothing.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(s ->
                ComponentProvider.getApplicationComponent()
                        .getMailApplication().getModulesManager().registerAllModulesForPush(s));
    }

    /**
     * Solves a caller's need to instantiate a certain fragment.
     *
     * @param key      for distinguishing between the required fragments.
     * @param bundles for the fragment creation.
     * @return the required fragment instance with a certain lifecycle
     */
    @Override
    public Fragment getFragment(String key, Bundle bundles) {
        // A null key makes the String switch throw NullPointerException. Any key other than the
        // one below throws RuntimeException.
        switch (key) {
            case "image_detail_fragment":
                // The fragment is created from its class name at runtime. That class must be on
                // the classpath with a public no-argument constructor, or instantiation throws.
                return Fragment.instantiate(context,
                        "com.meltarix.portal.android.onlinestorage.mediaviewer.exif.ImageDetailFragment", bundles);
            default:
                throw new RuntimeException("Using an unsupported fragment key");
        }
    }

    @Override
    public Fragment getAccountsFragment() {
        return null;
    }

    @Override
    public boolean isAllInOne() {
        return true;
    }

    @Override
    public boolean isModuleAllowedToManageAccounts() {
        return false;
    }

    private class LockScreenImpl implements LockScreen {

        @Override
        public void callLockScreen(Activity activity) {
            // The lock state is set before the pin screen is requested, so showPinLockIfNeeded
            // runs against the locked state.
            pinlockManager.setLocked();
            pinlockManager.showPinLockIfNeeded(activity);
        }

        @Override
        public void startTimeout() {
        }

        @Override
        public boolean isLocked() {
            return pinlockManager.isLocked();
        }

        @Override
        public boolean isLockConfigured() {
            return pinlockManager.isLockingEnabled();
        }

        @Override
        public void lockApp() {
            pinlockManager.setLocked();
        }

        @Override
        public boolean isModuleAllowedToConfigureLockScreen() {
            // Only the MAIL module type may configure the lock screen.
            return moduleType == ModuleType.MAIL;
        }
    }
}
