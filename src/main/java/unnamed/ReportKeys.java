/*
 * Eight report key strings, each produced by StringDecoder.decode when the interface is first
 * initialized, in declaration order; because they are not compile-time constants, callers read
 * them at run time instead of having them copied in.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ReportKeys {

    String REPORT_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String REPORT_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String REPORT_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String REPORT_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String REPORT_KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String REPORT_KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String REPORT_KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String REPORT_KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
