package com.telmeno.core.base.utils;

import java.util.UUID;

public final class IdGenerator {

    private IdGenerator() {
    }

    public static String generate() {
        // A random UUID, 36 characters with hyphens, new on each call.
        return UUID.randomUUID().toString();
    }
}
