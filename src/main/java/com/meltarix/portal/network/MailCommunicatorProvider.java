/*
 * Hands out one MailCommunicator per account UUID, building it on first request and caching it in
 * a concurrent map that every caller of this instance shares. getMailCommunicator looks the
 * account up in the injected Preferences. If the account is gone, it drops any cached entry and
 * throws. Otherwise it returns the cached communicator or builds one through
 * intitializeCommunicator. The constructor performs injection, so the three injected fields are
 * set before any method reads them.
 */
package com.meltarix.portal.network;

import android.accounts.AccountManager;
import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider;
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider;
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod;
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore;
import com.meltarix.portal.authentication.network.UasAuthenticator;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class MailCommunicatorProvider {

    /**
     * Keyed by account UUID; entries are only added while holding the lock on this map, and are
     * removed when the account lookup fails.
     */
    private final Map<String, MailCommunicator> map = new ConcurrentHashMap<>();

    @Inject
    Preferences preferences;

    @Inject
    Context context;

    @Inject
    OkHttpClient okHttpClient;

    public MailCommunicatorProvider() {
        // Injection has to run here, because preferences, context and okHttpClient are read by the
        // methods below and would still be null otherwise.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public MailCommunicator getMailCommunicator(String accountUuid) throws AccountUnavailableException {
        Account account = preferences.getAccount(accountUuid);
        // A missing account also evicts its cached communicator, so a UUID that reappears later
        // gets a freshly built instance.
        if (account == null) {
            map.remove(accountUuid);
            throw new AccountUnavailableException("Account UUID:" + accountUuid);
        } else {
            if (map.containsKey(accountUuid)) {
                return map.get(accountUuid);
            } else {
                // The unlocked check above is the fast path. The second check under the lock stops
                // two threads that both missed from building and storing two communicators for the
                // same UUID.
                synchronized (map) {
                    if (map.containsKey(accountUuid)) {
                        return map.get(accountUuid);
                    } else {
                        MailCommunicator communicator = intitializeCommunicator(account);
                        map.put(accountUuid, communicator);
                        return communicator;
                    }
                }
            }
        }
    }

    public MailCommunicator intitializeCommunicator(Account account) {
        MailCommunicator mailCommunicator;

        // OAuth2 accounts get a token provider over the Android AccountManager, a
        // MobileContextProvider and an OAuth2 client factory chosen by getEuebrand, with the flag
        // true. Any other method gets only a UasAuthenticator, the flag false, and null for those
        // three parts.
        if (account.getAuthenticationMethod() == AuthenticationMethod.OAUTH2) {
            AccessTokenProvider accessTokenProvider = new AccessTokenProvider(
                    AccountManager.get(context),
                    account.getAndroidAccount(context)
            );

            OAuthCredentialStore oAuthCredentialStore = new OAuthCredentialStore();

            mailCommunicator = new MailCommunicator(
                    null,
                    true,
                    accessTokenProvider,
                    new MobileContextProvider(context, accessTokenProvider),
                    account,
                    new JsonOAuth2ClientFactoryFactory(oAuthCredentialStore, context.getResources())
                            .oAuth2ClientFactory(account.getEuebrand())
            );
        } else {
            // The login URL is built from the host alone and always uses https on the default
            // port; the login name and REST service id go to the authenticator separately.
            String url = String.format("https://%s/tokenlogin", account.getUasHost());
            UasAuthenticator authenticator = new UasAuthenticator(
                    okHttpClient,
                    account,
                    url,
                    account.getLoginName(),
                    account.getRestServiceId()
            );
            mailCommunicator = new MailCommunicator(
                    authenticator,
                    false,
                    null,
                    null,
                    account,
                    null
            );
        }
        return mailCommunicator;
    }
}
