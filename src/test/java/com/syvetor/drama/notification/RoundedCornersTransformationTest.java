package com.syvetor.drama.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.Arrays;

/** The notification cover's rounded corners key Glide's caches by their radius: a cover cut with another radius is not reused. */
@RunWith(RobolectricTestRunner.class)
public class RoundedCornersTransformationTest {

    @Test
    public void coversWithAnotherRadiusAreCachedApart() throws Exception {
        MessageDigest four = MessageDigest.getInstance("SHA-256");
        MessageDigest eight = MessageDigest.getInstance("SHA-256");
        new RoundedCornersTransformation(4).updateDiskCacheKey(four);
        new RoundedCornersTransformation(8).updateDiskCacheKey(eight);
        assertFalse(Arrays.equals(four.digest(), eight.digest()));
        assertNotEquals(new RoundedCornersTransformation(4), new RoundedCornersTransformation(8));
    }
}
