package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

public final class MmkvUtils {

    private MmkvUtils() {
    }

    public static MMKV getMmkv(String name) {
        // One instance per name. MMKV must be initialized before the first call.
        return MMKV.mmkvWithID(name);
    }
}
