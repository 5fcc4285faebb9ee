package com.syvetor.drama.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The balance and red-packet amounts of the play screen rest on these sums being exact. */
public class DecimalUtilsTest {

    @Test
    public void sumsAndDifferencesAreExact() {
        // With plain doubles, 0.1 + 0.2 gives 0.30000000000000004. The delta of 0.0 demands
        // exactly 0.3.
        assertEquals(0.3, DecimalUtils.addDouble(0.1, 0.2), 0.0);
        assertEquals(0.7, DecimalUtils.subtractDouble(1.0, 0.3), 0.0);
        assertEquals("0.36", DecimalUtils.multiplyScaledString("1.2", "0.3", 2));
    }

    @Test
    public void countsBelowTenThousandStayWholeAndLargerOnesAreScaled() {
        assertEquals("9999", DecimalUtils.formatCount(9999));
        // 12345 is scaled down by ten thousand and shown with one decimal: 1.2.
        assertEquals("1.2", DecimalUtils.formatCount(12345));
        assertEquals("", DecimalUtils.formatCount(0));
    }

    @Test
    public void comparesAmountsByValue() {
        assertTrue(DecimalUtils.isGreaterThan("1.10", "1.09"));
        // 1.10 and 1.1 are equal in value, so neither is greater.
        assertFalse(DecimalUtils.isGreaterThan("1.10", "1.1"));
    }
}
