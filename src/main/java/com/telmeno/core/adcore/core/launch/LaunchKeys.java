/*
 * Groups string constants used as launch keys: two top-level keys, a nested ActionKeys set and a
 * NestedKeys set with one entry. Every field is implicitly public, static and final, and each is
 * computed by one StringDecoder.decode call. These calls run when the interface or nested
 * interface is first initialized, not on each read.
 */
package com.telmeno.core.adcore.core.launch;

import com.syvetor.vipgift.StringDecoder;

public interface LaunchKeys {
    String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A nested interface, so its fields are initialized separately from the outer keys, when
     * ActionKeys itself is first used.
     */
    interface ActionKeys {
        String stringA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringB = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringC = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringF = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringG = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringH = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringI = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringJ = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringK = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringM = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringN = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringP = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringQ = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringS = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringT = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringU = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringV = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringW = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringX = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringY = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringZ = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringUpperA = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringUpperB = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Holds a single key, referenced as LaunchKeys.NestedKeys.innerKey.
     */
    interface NestedKeys {
        String innerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
