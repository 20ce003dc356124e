package com.meltarix.portal.ui.maildetails;

import android.net.Uri;
import android.text.TextUtils;

import com.meltarix.portal.core.BodyFileHelper;

/**
 * Tells whether a mail's body is PGP encrypted: by its PGP type, or, for a downloaded body, by
 * the armour line the body file starts with.
 */
public class EncryptedMailDecider {

    private static final String PGP_TYPE_ENCRYPTED = "encrypted";
    private static final String PGP_MESSAGE_HEADER = "-----BEGIN PGP MESSAGE-----";

    public boolean isEncryptedMail(BodyFileHelper bodyFileHelper, String pgpType, String localBodyUri) {
        if (!TextUtils.isEmpty(pgpType)) {
            return isEncryptedType(pgpType);
        }
        Uri bodyUri = bodyFileHelper.getUriFromString(localBodyUri);
        if (bodyUri == null) {
            return false;
        }
        String firstLine = bodyFileHelper.readLine(bodyUri);
        return firstLine != null && firstLine.trim().startsWith(PGP_MESSAGE_HEADER);
    }

    /** Whether the PGP type names an encrypted mail; false for none. */
    public static boolean isEncryptedType(String pgpType) {
        return pgpType != null && pgpType.toLowerCase(java.util.Locale.ROOT).contains(PGP_TYPE_ENCRYPTED);
    }
}
