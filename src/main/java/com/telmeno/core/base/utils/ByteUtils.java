package com.telmeno.core.base.utils;

import java.nio.charset.StandardCharsets;

public final class ByteUtils {

    private ByteUtils() {
    }

    public static String bytesToString(byte[] bytes) {
        // Always decodes as UTF-8. Null stays null.
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
