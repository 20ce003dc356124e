/*
 * Checks and restores the login session of one account against the REST mail backend. Every login
 * path gets the account's communicator from the injected provider and calls requestPAC; a non-null
 * PAC means the session is usable. checkSettings turns failures into typed exceptions, doLogin
 * reports them as false and may store a lasting login-failed flag on the account, and getPac turns
 * them into null. The constructor injects the fields before building the additional-service
 * command, and every method depends on those injected fields. A per-account preference key decides
 * whether a stored failed flag is cleared once.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.rest.PacExposer;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.core.exception.AccountLockedException;
import com.meltarix.portal.core.exception.AuthenticationFailedException;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;

import javax.inject.Inject;

import timber.log.Timber;

public class RESTStore {
    public static final String SCHEME = "rest";
    public static final String FOLDERTYPE_ARCHIV = "ARCHIV";
    public static final String FOLDERTYPE_DRAFTS = "DRAFTS";
    public static final String FOLDERTYPE_INBOX = "INBOX";
    public static final String FOLDERTYPE_OUTBOX = "OUTBOX";
    public static final String FOLDERTYPE_SENT = "SENT";
    public static final String FOLDERTYPE_SPAM = "SPAM";
    public static final String FOLDERTYPE_TRASH = "TRASH";
    public static final String FOLDERTYPE_UNKNOWN = "SPAM_UNKNOWN";
    public static final int POLL_INTERVAL_DEFAULT_WITHOUT_PUSH = 30;
    public static final int POLL_INTERVAL_FOR_PUSH_CAPABLE = 3 * 60;

    /**
     * Compared with LoginException.getStatus() and getReason() when deciding how to react to a
     * failed PAC request.
     */
    private static final int STATUS_LOGGED_OUT = 0;
    private static final int REASON_WEB_SESSION_CHANGED = 20;
    private static final int REASON_ACCOUNT_LOCKED = 21;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    @Inject
    LogoutEventManager logoutEventManager;

    @Inject
    Context applicationContext;

    private final Account account;
    private final DoAdditionalServiceCommand doAdditionalServiceCommand;

    public RESTStore(Account account) {
        this.account = account;
        // Must run before any method is called, because the provider, preferences and logout
        // manager are only set by injection.
        ComponentProvider.getApplicationComponent().inject(this);

        doAdditionalServiceCommand = new DoAdditionalServiceCommand(account);
    }

    public void checkSettings() throws MessagingException {
        PacExposer loginResult;

        try {
            loginResult = getMailCommunicator(account.getUuid()).requestPAC();
        } catch (AccountUnavailableException e) {
            Timber.w(e, "Account seems to be not available");
            throw new MessagingException("Login failed during checkSettings because of exception", e);
        } catch (LoginException e) {
            Timber.e(e, "Error while checking settings");
            // Only the account-locked reason becomes AccountLockedException; every other
            // LoginException is reported as invalid credentials.
            if (e.getReason() == REASON_ACCOUNT_LOCKED) {
                throw new AccountLockedException();
            }

            throw new AuthenticationFailedException("invalid credentials");
        } catch (RequestException e) {
            throw new MessagingException("Login failed during checkSettings because of exception", e);
        }

        // A request that throws nothing but yields no PAC is still treated as a failed check.
        if (loginResult == null) {
            throw new MessagingException("Login failed during checkSettings. PAC is null.");
        }
    }

    /**
     * Only checkSettings goes through this overridable method; doLogin and getPac ask the provider
     * directly.
     */
    protected MailCommunicator getMailCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }

    public boolean isLoginNeeded() {
        // Performs a full PAC request, so any failure, including an unavailable account, counts as
        // needing a login.
        return (getPac() == null);
    }

    public boolean doLogin() {
        // The first doLogin for an account clears any stored failed flag once; later calls leave
        // it as it is.
        if (shouldResetLastTimeLoginFail(account)) {
            account.setLastLoginFailed(false);
        }

        // While the flag is set, no server request is made and a logout event with the
        // web-session-changed reason is sent instead.
        if (account.isLastLoginFailed()) {
            Timber.w("Login Failed permanently -> doLogin() -> RestStore\u2026");
            logoutEventManager.onLogoutReceived(account.getLoginName(), REASON_WEB_SESSION_CHANGED);
            return false;
        }

        Timber.v("Login User: doLogin called...");
        String restServiceId = account.getRestServiceId();
        // An account without a login name uses its email and saves it.
        if (account.getLoginName() == null) {
            account.setLoginName(account.getEmail());
            account.save(preferences, true);
        }
        if (account.getUasHost() == null) {
            Timber.e("uasServer == null, cannot create login logic");
            return false;
        }
        if (restServiceId == null) {
            Timber.e("serviceId == null, cannot create login logic");
            return false;
        }

        Timber.d("RESTStore trying login");
        PacExposer loginResult;
        try {
            loginResult = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).requestPAC();
        } catch (AccountUnavailableException e) {
            Timber.w(e, "Account seems to be not available");
            return false;
        } catch (LoginException e) {
            // Only a logged-out status with the web-session-changed reason sets the lasting flag;
            // other failures just return false, so the next call retries.
            if (e.getStatus() == STATUS_LOGGED_OUT) {
                Timber.e(e, "The code is LOGGED_OUT");
                if (e.getReason() == REASON_WEB_SESSION_CHANGED) {
                    account.setLastLoginFailed(true);
                    account.save(preferences, true);
                }
            } else {
                Timber.w(e, "Exception while trying to get PAC");
            }
            return false;
        } catch (RequestException e) {
            Timber.w(e, "A request exception");
            return false;
        }

        // Extra service calls run only after a successful login, and their errors are logged
        // without changing the result.
        if (loginResult != null) {
            doAdditionalServiceCalls();
            return true;
        }
        return false;
    }

    public void doAdditionalServiceCalls() {
        try {
            doAdditionalServiceCommand.doCommand();
        } catch (CommandException e) {
            Timber.e(e, "some error happened during executing additionalServiceCalls");
        }
    }

    public boolean isPushCapable() {
        // Depends on the device's cloud messaging support, not on the account.
        return new RESTPushRegistrar().isCloudMessagingSupportedByDevice();
    }

    protected PacExposer getPac() {
        try {
            return mailCommunicatorProvider.getMailCommunicator(account.getUuid()).requestPAC();
        } catch (AccountUnavailableException e) {
            Timber.w(e, "Was not able to get a mail communicator");
        } catch (LoginException e) {
            Timber.w(e, "Was not able to login");
        } catch (RequestException e) {
            Timber.w(e, "Geting context failed");
        }

        return null;
    }

    /**
     * @return <code>true</code> only the first time this is called for the account;
     *         the stored flag is then set to <code>false</code>.
     */
    private boolean shouldResetLastTimeLoginFail(final Account account) {
        // The default true stands for a missing key: for a new account the key is absent, so true
        // is returned and false is written, and every later call returns false.
        SharedPreferences prefs = preferences.getPreferences();
        boolean shouldResetLastTimeLoginFail = prefs.getBoolean(
                account.getUuid() + ".resetLastTimeLoginFail", true);

        if (shouldResetLastTimeLoginFail) {
            SharedPreferences.Editor editor = preferences.getPreferences().edit();
            editor.putBoolean(account.getUuid() + ".resetLastTimeLoginFail", false);
            editor.apply();
        }
        return shouldResetLastTimeLoginFail;
    }
}
