package com.telmeno.core.encode;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Encoding of the OkHttp requests: the header's signature, the body out and the answer back. */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    /** The signature of the header params: MD5 of their JSON text, as hex. */
    public static String sign(JSONObject params) {
        try {
            // The hash covers the exact toString() text, so key order and escaping must match what
            // the server hashes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(params.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, high nibble first (0x0a gives "0a").
                // The & 0xf drops the sign of negative bytes. The result is always 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /** The body as sent: Base64 of its UTF-8 bytes. */
    public static String encodeBody(String body) {
        // NO_WRAP keeps the body on one line.
        return Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The answer as read: the text that encodeBody() encoded. */
    public static String decodeResponse(String encoded) {
        // DEFAULT also accepts line breaks. Invalid Base64 throws IllegalArgumentException.
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
