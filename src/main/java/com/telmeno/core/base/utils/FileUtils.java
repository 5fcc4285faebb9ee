package com.telmeno.core.base.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileUtils {

    private FileUtils() {
    }

    public static void createDirs(String path) {
        if (path == null) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** The MD5 hex of a name, usable as a file name whatever the name holds. */
    public static String encodeFileName(String name) {
        if (name == null) {
            return null;
        }
        try {
            // Any name gives 32 lowercase hex characters, two per byte of the 16-byte digest.
            byte[] digest = MessageDigest.getInstance("MD5").digest(name.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // High nibble first, then low. The & 0xf drops the sign extension of negative
                // bytes.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Falls back to the name as given, not encoded.
            return name;
        }
    }
}
