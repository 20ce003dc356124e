/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.openpgp;

import org.bouncycastle.openpgp.PGPKeyRing;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The key rings of an ASCII-armoured key file: those of each PUBLIC or PRIVATE KEY BLOCK. A block
 * that is no OpenPGP key ring fails the read.
 */
public class PGPKeyRingCollectionWrapper {

    private static final Pattern BLOCK = Pattern.compile(
            "-----BEGIN PGP (PUBLIC|PRIVATE) KEY BLOCK-----.*?-----END PGP \\1 KEY BLOCK-----", Pattern.DOTALL);

    private final List<PGPKeyRingWrapper> keyRings;

    private PGPKeyRingCollectionWrapper(List<PGPKeyRingWrapper> keyRings) {
        this.keyRings = keyRings;
    }

    public static PGPKeyRingCollectionWrapper read(InputStream inputStream) throws IOException {
        String text = new String(inputStream.readAllBytes(), StandardCharsets.US_ASCII);
        List<PGPKeyRingWrapper> rings = new ArrayList<>();
        Matcher matcher = BLOCK.matcher(text);
        while (matcher.find()) {
            byte[] block = matcher.group().getBytes(StandardCharsets.US_ASCII);
            try (InputStream decoded = PGPUtil.getDecoderStream(new ByteArrayInputStream(block))) {
                BcPGPObjectFactory factory = new BcPGPObjectFactory(decoded);
                Object object;
                while ((object = factory.nextObject()) != null) {
                    if (!(object instanceof PGPKeyRing)) {
                        throw new IOException("Not a key ring: " + object.getClass().getSimpleName());
                    }
                    rings.add(new PGPKeyRingWrapper((PGPKeyRing) object));
                }
            } catch (RuntimeException e) {
                throw new IOException("Unreadable key block", e);
            }
        }
        return new PGPKeyRingCollectionWrapper(Collections.unmodifiableList(rings));
    }

    public List<PGPKeyRingWrapper> getKeyRings() {
        return keyRings;
    }
}
