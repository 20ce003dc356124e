/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.decrypt;

import android.content.Context;

import com.meltarix.android.pgp.keychain.PrivateKeyChain;
import com.meltarix.android.pgp.keychain.PublicKeyChain;
import com.meltarix.android.pgp.keychain.WrongPasswordException;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;

import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decrypts an armoured OpenPGP message with the account's private key and checks its signature
 * against the account's public key chain.
 */
public final class MailDecryptor {

    private static final Pattern MESSAGE = Pattern.compile(
            "-----BEGIN PGP MESSAGE-----.*?-----END PGP MESSAGE-----", Pattern.DOTALL);

    public enum SignatureState { NONE, VALID, INVALID, UNKNOWN_KEY }

    /** The plain text and what its signature says. */
    public static final class Result {
        private final String text;
        private final SignatureState signatureState;
        private final String signer;

        Result(String text, SignatureState signatureState, String signer) {
            this.text = text;
            this.signatureState = signatureState;
            this.signer = signer;
        }

        public String getText() {
            return text;
        }

        public SignatureState getSignatureState() {
            return signatureState;
        }

        /** The user id of the signing key, null unless the key is known. */
        public String getSigner() {
            return signer;
        }
    }

    private MailDecryptor() {
    }

    /**
     * @param body text holding the armoured message (e.g. a mail's body)
     * @throws IOException no message, no private key for it, or a broken message
     */
    public static Result decrypt(Context context, long accountId, String body, String password)
            throws IOException, WrongPasswordException {
        Matcher matcher = MESSAGE.matcher(body);
        if (!matcher.find()) {
            throw new IOException("No PGP message");
        }
        try (InputStream decoded = PGPUtil.getDecoderStream(
                new ByteArrayInputStream(matcher.group().getBytes(StandardCharsets.US_ASCII)))) {
            Object object = new BcPGPObjectFactory(decoded).nextObject();
            if (!(object instanceof PGPEncryptedDataList)) {
                throw new IOException("Not an encrypted message");
            }
            for (PGPEncryptedData data : (PGPEncryptedDataList) object) {
                if (!(data instanceof PGPPublicKeyEncryptedData)) {
                    continue;
                }
                PGPPublicKeyEncryptedData encrypted = (PGPPublicKeyEncryptedData) data;
                PGPPrivateKey privateKey = PrivateKeyChain.getPrivateKey(context, accountId,
                        encrypted.getKeyID(), password);
                if (privateKey != null) {
                    Result result = readContent(context, accountId,
                            encrypted.getDataStream(new BcPublicKeyDataDecryptorFactory(privateKey)));
                    if (encrypted.isIntegrityProtected() && !encrypted.verify()) {
                        throw new IOException("Message integrity check failed");
                    }
                    return result;
                }
            }
            throw new IOException("No private key for this message");
        } catch (PGPException | RuntimeException e) {
            throw new IOException("Message not decrypted", e);
        }
    }

    private static Result readContent(Context context, long accountId, InputStream clear)
            throws IOException, PGPException {
        BcPGPObjectFactory factory = new BcPGPObjectFactory(clear);
        PGPOnePassSignature onePassSignature = null;
        PGPKeyRingWrapper signerKeyRing = null;
        boolean signed = false;
        byte[] text = null;
        Object object;
        while ((object = factory.nextObject()) != null) {
            if (object instanceof PGPCompressedData) {
                factory = new BcPGPObjectFactory(((PGPCompressedData) object).getDataStream());
            } else if (object instanceof PGPOnePassSignatureList) {
                signed = true;
                PGPOnePassSignature candidate = ((PGPOnePassSignatureList) object).get(0);
                signerKeyRing = findPublicKeyRing(context, accountId, candidate.getKeyID());
                if (signerKeyRing != null) {
                    candidate.init(new BcPGPContentVerifierBuilderProvider(),
                            signerKeyRing.getKeyRing().getPublicKey(candidate.getKeyID()));
                    onePassSignature = candidate;
                }
            } else if (object instanceof PGPLiteralData) {
                text = ((PGPLiteralData) object).getDataStream().readAllBytes();
                if (onePassSignature != null) {
                    onePassSignature.update(text);
                }
            } else if (object instanceof PGPSignatureList) {
                signed = true;
                if (onePassSignature != null && !((PGPSignatureList) object).isEmpty()) {
                    boolean valid = onePassSignature.verify(((PGPSignatureList) object).get(0));
                    return result(text, valid ? SignatureState.VALID : SignatureState.INVALID, signerKeyRing);
                }
            }
        }
        return result(text, signed ? SignatureState.UNKNOWN_KEY : SignatureState.NONE, null);
    }

    private static Result result(byte[] text, SignatureState state, PGPKeyRingWrapper signerKeyRing) throws IOException {
        if (text == null) {
            throw new IOException("No text in the message");
        }
        String signer = null;
        if (signerKeyRing != null) {
            Iterator<String> userIds = signerKeyRing.getKeyRing().getPublicKey().getUserIDs();
            signer = userIds.hasNext() ? userIds.next() : null;
        }
        return new Result(new String(text, StandardCharsets.UTF_8), state, signer);
    }

    private static PGPKeyRingWrapper findPublicKeyRing(Context context, long accountId, long keyId) {
        for (PGPKeyRingWrapper keyRing : PublicKeyChain.getPublicKeys(context, accountId)) {
            if (keyRing.getKeyRing().getPublicKey(keyId) != null) {
                return keyRing;
            }
        }
        return null;
    }
}
