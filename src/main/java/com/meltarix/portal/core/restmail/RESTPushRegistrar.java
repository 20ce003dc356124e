package com.meltarix.portal.core.restmail;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.contracts.AccountCleaningData;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Registers the accounts for new-mail pushes at the mail server, under the receiver URN
 * "urn:fcm:<token>" of this installation's Firebase token. Which accounts are registered is kept
 * in its own preferences file.
 */
public class RESTPushRegistrar implements AccountDataHolder {

    private static final String PREFERENCES_NAME = "rest_push_registrar";
    private static final String KEY_REGISTERED_URN = ".registeredPushUrn";
    private static final String FIREBASE_URN_PREFIX = "urn:fcm:";

    @Inject
    Context context;

    @Inject
    PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    public RESTPushRegistrar() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public boolean isCloudMessagingSupportedByDevice() {
        return playStoreAvailabilityHelper.isGooglePlayServiceAvailable();
    }

    /**
     * The receiver URN of this installation, "" while there is no token.
     */
    public String getFirebaseMessagingURN() {
        String token = new FirebasePushPreferences().getPushToken();
        return TextUtils.isEmpty(token) ? "" : FIREBASE_URN_PREFIX + token;
    }

    /**
     * Marking an account unregistered makes the next registerCloudMessaging register it again.
     */
    public void setRegisteredForPush(Account account, boolean registered) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        if (registered) {
            editor.putString(account.getUuid() + KEY_REGISTERED_URN, getFirebaseMessagingURN());
        } else {
            editor.remove(account.getUuid() + KEY_REGISTERED_URN);
        }
        editor.apply();
    }

    /**
     * Registers every account using push that is not registered under the current URN; with force
     * every such account. Blocks on the network, so it must not run on the main thread.
     */
    public void registerCloudMessaging(boolean force) {
        String urn = getFirebaseMessagingURN();
        if (TextUtils.isEmpty(urn) || !isCloudMessagingSupportedByDevice()) {
            Timber.d("No push token, accounts are not registered for push");
            return;
        }
        ApplicationComponent component = ComponentProvider.getApplicationComponent();
        for (Account account : component.getPreferences().getAccounts()) {
            String registeredUrn = getSharedPreferences().getString(account.getUuid() + KEY_REGISTERED_URN, null);
            if (!account.isUsingPush() || (!force && urn.equals(registeredUrn))) {
                continue;
            }
            try {
                setRegisteredForPush(account, new RegisterPushCommand(account.getUuid(), urn).doCommand());
            } catch (CommandException e) {
                Timber.e(e, "Push registration failed");
                setRegisteredForPush(account, false);
            }
        }
    }

    /**
     * Forgets all registrations, e.g. after the token was given back.
     */
    public void clearAllPushRegistrationStates() {
        getSharedPreferences().edit().clear().apply();
    }

    /**
     * Unregisters the account at the server, as far as it answers, and forgets the registration. Blocks on the
     * network. The account must still be stored: the request signs in with it.
     */
    public void unregisterCloudMessaging(Account account) {
        unregister(account.getUuid());
    }

    /**
     * Forgets the removed account's registration; PushManager.removePusher has unregistered it while the account
     * could still sign in, so the request is only tried again here when that failed.
     */
    @Override
    public void cleanAccountData(@NonNull Context context, @NonNull AccountCleaningData cleaningData) {
        unregister(cleaningData.getAccountUuid());
    }

    private void unregister(String accountUuid) {
        String key = accountUuid + KEY_REGISTERED_URN;
        String registeredUrn = getSharedPreferences().getString(key, null);
        if (registeredUrn != null) {
            try {
                new UnRegisterPushCommand(accountUuid, registeredUrn).doCommand();
            } catch (CommandException e) {
                Timber.w(e, "Push unregistration failed");
            }
        }
        getSharedPreferences().edit().remove(key).apply();
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
