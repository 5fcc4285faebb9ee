/*
 * Four route path constants, each decoded by StringDecoder once when the interface is initialized,
 * and implicitly public static final.
 */
package com.syvetor.drama.router;

import com.syvetor.vipgift.StringDecoder;

public interface RouteConstants {

    String routeFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
    String routeSecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    String routeThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    String routeFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
}
