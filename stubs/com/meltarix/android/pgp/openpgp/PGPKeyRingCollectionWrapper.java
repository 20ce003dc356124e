/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses. It does no cryptography: keys are recognised by their ASCII armour alone.
 */
package com.meltarix.android.pgp.openpgp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The key rings of an ASCII-armoured key file: one per PUBLIC or PRIVATE KEY BLOCK.
 */
public class PGPKeyRingCollectionWrapper {

    private static final Pattern BLOCK = Pattern.compile(
            "-----BEGIN PGP (PUBLIC|PRIVATE) KEY BLOCK-----.*?-----END PGP \\1 KEY BLOCK-----", Pattern.DOTALL);

    private final List<PGPKeyRingWrapper> keyRings;

    private PGPKeyRingCollectionWrapper(List<PGPKeyRingWrapper> keyRings) {
        this.keyRings = keyRings;
    }

    public static PGPKeyRingCollectionWrapper read(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.US_ASCII);
        List<PGPKeyRingWrapper> rings = new ArrayList<>();
        Matcher matcher = BLOCK.matcher(text);
        while (matcher.find()) {
            rings.add(new PGPKeyRingWrapper(matcher.group(), "PRIVATE".equals(matcher.group(1))));
        }
        return new PGPKeyRingCollectionWrapper(Collections.unmodifiableList(rings));
    }

    public List<PGPKeyRingWrapper> getKeyRings() {
        return keyRings;
    }
}
