package com.meltarix.portal.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks the trusted-sender icons (seal and brand logo) a message shows in the mail list. One
 * instance per account.
 */
public final class TrustedIconUtils {

    private static final Map<String, TrustedIconUtils> INSTANCES = new HashMap<>();

    private TrustedIconUtils() {
    }

    @NonNull
    public static synchronized TrustedIconUtils getInstance(@NonNull Account account) {
        TrustedIconUtils instance = INSTANCES.get(account.getUuid());
        if (instance == null) {
            instance = new TrustedIconUtils();
            INSTANCES.put(account.getUuid(), instance);
        }
        return instance;
    }

    /**
     * @return the inbox seal and, when the sender has a brand logo, the inbox brand logo; null
     * for a sender that is not trusted
     */
    @Nullable
    public TrustedMailIcons initTrustedMailIcons(@NonNull RestMessageHeaderResponse message) {
        final RestMessageHeaderResponse.MessageSecurity security = message.getSecurity();
        if (!message.isTrustedSender() || security == null) {
            return null;
        }
        final String brandLogoUrl = Boolean.TRUE.equals(security.getBrandLogo())
                ? security.getTrustedSenderInboxMailBrandURI()
                : null;
        return new TrustedMailIcons(security.getTrustedSenderInboxMailSealURI(), brandLogoUrl);
    }

    /**
     * Icon URLs of a trusted mail; the brand logo may be null.
     */
    public static final class TrustedMailIcons {

        private final String siegelLogoUrl;
        private final String brandLogoUrl;

        TrustedMailIcons(String siegelLogoUrl, String brandLogoUrl) {
            this.siegelLogoUrl = siegelLogoUrl;
            this.brandLogoUrl = brandLogoUrl;
        }

        public String getSiegelLogoUrl() {
            return siegelLogoUrl;
        }

        public String getBrandLogoUrl() {
            return brandLogoUrl;
        }
    }
}
