package com.syvetor.basis.utils;

import com.syvetor.basis.net.NetConfig;

/**
 * Whether requests go to the test server (chosen in the debug menu).
 */
public class EnvUtils {

    /**
     * True when requests go to the test server.
     */
    public static boolean getEnv() {
        return NetConfig.isTestServer();
    }
}
