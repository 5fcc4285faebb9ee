package com.telmeno.core.encode;

import android.util.Base64;

import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtils {

    /**
     * The key's UTF-8 bytes are the AES key, so they must be 16, 24 or 32 bytes long, or init()
     * throws.
     */
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AESUtils() {
    }

    /** AES (ECB, PKCS5 padding) with the SDK's key, as Base64. Fails when the key is not a valid AES key. */
    public static String encrypt(String text) throws GeneralSecurityException {
        // Output is padded to the next multiple of 16 bytes: 20 bytes of text give 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // NO_WRAP keeps the result on one line.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
