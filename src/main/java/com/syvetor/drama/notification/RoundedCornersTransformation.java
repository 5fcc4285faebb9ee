/*
 * Glide bitmap transformation that center-crops an image to the requested size and then rounds its
 * corners by a fixed radius. Equality, hashCode and the disk cache key depend only on the radius
 * plus a constant key, so Glide treats two instances with the same radius as the same
 * transformation when caching.
 */
package com.syvetor.drama.notification;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;
import com.syvetor.vipgift.StringDecoder;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String transformKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final byte[] transformKeyBytes = StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes(CHARSET);

    private final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the final output size, not on the source
        // size.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(transformKey.hashCode(), Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(transformKeyBytes);
        // The radius is written as four big-endian bytes; for example, radius 8 adds 00 00 00 08
        // to the digest after the constant key bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
