/*
 * Holds the build's fixed settings as public static final constants: version numbers, build type,
 * base URLs, cache limits, logging and debug switches, a page size and a long set of string
 * entries. Other classes read the fields directly; the class has no methods.
 */
package com.syvetor.vipgift;

/**
 * Primitive and String constants here are compile-time constants, so Java copies their values into
 * each class that reads them, and changing one means recompiling those readers; the two Integer
 * fields are boxed objects and are read at run time instead.
 */
public final class AppConfig {
    public static final String APP_AFFILIATE = "";
    public static final String APP_ALIAS = "";
    public static final String APP_ALT_HOST = "";
    public static final String APP_AMOUNT_CODE = "";
    public static final String APP_ANCHOR = "";
    public static final String APP_APPEAR_TAG = "";
    public static final String APP_ARCH = "";
    public static final String APP_AREA_CODE = "";
    public static final String APP_ASSET_PATH = "";
    public static final String APP_AUDIENCE = "";
    public static final String APP_AVATAR_URL = "";
    public static final String APP_AUTH_KEY = "";
    public static final String APP_AGE_GROUP = "";
    public static final String APP_ADS_ID = "";
    public static final String APP_ACCOUNT = "";
    public static final String APP_AGENT = "";

    public static final String APP_BUILD_TAG = "";
    public static final String APP_BUNDLE = "";

    public static final String BUILD_TYPE = "release";
    public static final String APP_DEVICE_TYPE = "";

    /**
     * Kept in step with VERSION_NAME and VERSION_CODE_BOXED, which describe the same release: 104
     * and "1.0.4".
     */
    public static final int VERSION_CODE = 104;
    public static final String VERSION_NAME = "1.0.4";

    public static final String APP_GROUP = "";
    public static final String APP_GATEWAY = "";

    public static final String API_BASE_URL = "https://service.example/";
    public static final String APP_HOST = "";
    public static final String APP_HOME_PATH = "";

    public static final String APP_INSTALL_SOURCE = "";
    public static final String APP_INSTANCE_ID = "";

    public static final String APP_QUERY_PATH = "";

    public static final String APP_JSON_KEY = "";
    public static final String APP_JUMP_URL = "";

    public static final String APP_KEY = "";
    public static final String APP_KIND = "";

    /**
     * 600000 ms is 10 minutes (600000 / 1000 / 60).
     */
    public static final long CACHE_EXPIRE_MS = 600000L;
    /**
     * 2500000 bytes, about 2.38 MiB (2500000 / 1048576).
     */
    public static final Integer MAX_CACHE_BYTES = 2500000;
    public static final boolean MAX_CACHE_BYTES_FLAG = false;
    public static final String APP_NAME = "";
    public static final String APP_NONCE = "";

    public static final String APP_DEVICE_KEY = "";

    public static final boolean DEBUG_ENABLED = false;

    public static final String APP_OWNER = "";

    public static final boolean LOG_ENABLED = false;
    public static final String APP_LOG_TAG = "";

    public static final String APP_PARTNER = "";
    public static final String APP_PAGE_TAG = "";

    public static final String APP_QR_CODE = "";

    /**
     * Held as the text "1" rather than as a boolean or an int.
     */
    public static final String CONFIG_FLAG = "1";

    public static final String APP_REVISION = "";

    public static final String APP_SCHEME = "";
    public static final String APP_SECRET = "";
    public static final String APP_CHANNEL = "";
    public static final String APP_TIMESTAMP = "";
    public static final String APP_TOKEN = "";

    public static final String APP_UNIT_CODE = "";
    public static final Integer VERSION_CODE_BOXED = 104;
    public static final String APP_VENDOR = "";
    public static final String APP_VERSION_TAG = "";

    /**
     * Holds the same value as API_BASE_URL but is a separate constant, so the two can be set
     * apart.
     */
    public static final String WEB_BASE_URL = "https://service.example/";
    public static final String APP_WEB_PATH = "";

    public static final String APP_XFER_KEY = "";

    public static final String APP_ID_A = "";
    public static final String APP_ID_B = "";
    public static final String APP_ENTRY_PAGE = "";

    public static final String APP_YEAR_TAG = "";
    public static final String APP_YIELD_KEY = "";

    public static final String APP_ZIP_KEY = "";
    public static final String APP_ZONE = "";
    /**
     * Stored as a String, not a number, so a reader needing an integer must parse it; "20" parses
     * to 20.
     */
    public static final String PAGE_SIZE = "20";
}
