/*
 * Returns the MMKV instance that MmkvUtils.getMmkv gives for a name, unchanged, printing the
 * elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {

    public static MMKV openMmkv(String name) {
        long __hawkeye_start = System.currentTimeMillis();
        MMKV __hawkeye_return_var = com.telmeno.core.base.utils.MmkvUtils.getMmkv(name);
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387891L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hawkeye_return_var;
    }
}
