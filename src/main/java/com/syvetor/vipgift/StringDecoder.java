package com.syvetor.vipgift;

import java.nio.charset.StandardCharsets;

/**
 * The code hides its strings behind this call. It decodes nothing and holds no key:
 * the data bytes come back as text as they stand, so an empty array gives "".
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * The key is ignored; the bytes are read as UTF-8.
     */
    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * decrypt and a are other names for decode.
     */
    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String a(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
