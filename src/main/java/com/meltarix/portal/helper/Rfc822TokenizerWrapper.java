package com.meltarix.portal.helper;

import android.text.TextUtils;
import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;

import androidx.annotation.Nullable;

/**
 * Injectable access to {@link Rfc822Tokenizer}.
 */
public class Rfc822TokenizerWrapper {

    /**
     * The bare address of the first entry of an address header, for example "a@b.c" for
     * "Name &lt;a@b.c&gt;, x@y.z"; null when the header holds none.
     */
    @Nullable
    public String getAddressFromFirstToken(@Nullable String addresses) {
        if (TextUtils.isEmpty(addresses)) {
            return null;
        }
        Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(addresses);
        if (tokens.length == 0 || TextUtils.isEmpty(tokens[0].getAddress())) {
            return null;
        }
        return tokens[0].getAddress();
    }
}
