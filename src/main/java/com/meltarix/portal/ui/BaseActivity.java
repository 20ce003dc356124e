package com.meltarix.portal.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

/**
 * Base of the app's full screens: the app lock, the toolbar, the account and folder shown, and the
 * PGP private-key password of that account. Subclasses inject themselves in onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected long accountId = -1;

    protected Folder folder = Folder.InvalidFolder;

    @Inject
    protected Tracker trackerHelper;

    @Inject
    protected Preferences preferences;

    @Inject
    protected LauncherBadge launcherBadge;

    @Inject
    protected PayMailManager payMailManager;

    @Inject
    protected BillingUserInventory billingUserInventory;

    @Inject
    protected ReachTracker reachTracker;

    @Inject
    protected PinLockManager pinLockManager;

    @Inject
    protected CrashManager crashManager;

    @Inject
    protected ConsentStatusProvider consentStatusProvider;

    @Inject
    protected DeviceInfoHelper deviceInfoHelper;

    @Inject
    protected UserActionServiceHelper userActionServiceHelper;

    @Inject
    protected LogoutEventManager logoutEventManager;

    @Inject
    protected ConfigUpdater configUpdater;

    @Inject
    protected ForceAppUpdateHelper forceAppUpdateHelper;

    @Inject
    protected FeatureManager featureManager;

    @Nullable
    private Toolbar toolbar;

    @Nullable
    private PrivateKeyPasswordDelegate privateKeyPasswordDelegate;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkIsLocked();
        // Downloads the remote config only when its next check time has passed.
        if (configUpdater != null) {
            configUpdater.updateConfig(false);
        }
        // The config's kill switch: an outdated app must be updated before it is used further.
        if (forceAppUpdateHelper != null && featureManager != null
                && featureManager.isFeatureEnabled(FeatureEnum.FORCE_APP_UPDATE)) {
            forceAppUpdateHelper.startForcedUpdateIfAvailable(this);
        }
    }

    /**
     * Shows the lock screen in front of this screen while the app is locked.
     */
    protected void checkIsLocked() {
        if (pinLockManager != null) {
            pinLockManager.showPinLockIfNeeded(this);
        }
    }

    /**
     * Makes the layout's toolbar (id toolbar) the action bar, with an up button.
     */
    protected void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Nullable
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setPrivateKeyPasswordDelegate(PrivateKeyPasswordDelegate privateKeyPasswordDelegate) {
        this.privateKeyPasswordDelegate = privateKeyPasswordDelegate;
    }

    /**
     * The delegate of the given account; a new one (without a password) when the current one
     * belongs to another account.
     */
    public PrivateKeyPasswordDelegate getPrivateKeyPasswordDelegate(long accountId) {
        if (privateKeyPasswordDelegate == null || privateKeyPasswordDelegate.getAccountId() != accountId) {
            privateKeyPasswordDelegate = new PrivateKeyPasswordDelegate(this, accountId);
        }
        return privateKeyPasswordDelegate;
    }

    @Nullable
    public String getPrivateKeyPassword() {
        return privateKeyPasswordDelegate != null ? privateKeyPasswordDelegate.getPassword() : null;
    }

    /**
     * The view snackbars of this screen are anchored to.
     */
    public View getViewForSnackbar() {
        return findViewById(android.R.id.content);
    }

    /**
     * The name this screen is tracked under.
     */
    public abstract String getScreenName();
}
