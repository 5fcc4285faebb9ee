/*
 * Shared string and integer constants, grouped into nested interfaces that reuse field names like
 * NAME and VALUE, so callers must qualify them, as in Keys.NAME versus Labels.NAME.
 */
package com.telmeno.core.contentsdk.base.model;

import com.syvetor.vipgift.StringDecoder;

public interface ContentConstants {

    /**
     * These are not compile-time constants, so the decode calls run when the interface is first
     * initialized.
     */
    String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds "2147483647", the decimal text of the largest int.
     */
    String MAX_INT = String.valueOf(Integer.MAX_VALUE);

    /**
     * This is a compile-time constant, so callers build 1090 into their own code and must be
     * recompiled if it changes.
     */
    int CODE = 1090;

    /**
     * Each nested interface is initialized on its own first use.
     */
    interface Keys {

        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface Names {

        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface Labels {

        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KIND = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface Tags {

        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
