/*
 * Draws a bitmap in place of a run of text, scaled to a given height with the bitmap's aspect
 * ratio kept. The Builder decodes or takes the bitmap, works out the width from the height, and
 * build returns the one span it filled. getSize reports width plus horizontal padding, and draw
 * stretches the whole bitmap into a box placed topOffset below the line top.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class BitmapSpan extends ReplacementSpan {

    private Bitmap bitmap;
    private int width;
    private int height;
    private int topOffset;
    private int horizontalPadding;

    private RectF destRect = new RectF();
    private Rect srcRect = new Rect();


    private BitmapSpan() {
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int spanStart, int spanEnd, Paint.FontMetricsInt fm) {
        // The padding is counted only after the image, because draw starts the image at x.
        return width + horizontalPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int spanStart, int spanEnd, float x, int top, int baseline, int bottom, Paint paint) {
        destRect.set(x, top + topOffset, x + width, top + topOffset + height);
        // The source is the entire bitmap, so the image is scaled, never cropped.
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // These flags smooth the scaling, and they stay set on the passed paint after the call.
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, srcRect, destRect, paint);

    }

    public static class Builder {
        private BitmapSpan span;

        private Builder(BitmapSpan span) {
            this.span = span;
        }

        public Builder(Context context, int res, int height) {
            this(new BitmapSpan());
            Resources resources = context.getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(resources, res);
            span.bitmap = bitmap;
            span.height = height;
            // res must name a decodable bitmap, since BitmapFactory returns null otherwise and
            // this line would throw. Integer math truncates: height 20 on a 50x30 bitmap gives
            // 1000 / 30 = 33.
            span.width = height * bitmap.getWidth() / bitmap.getHeight();
        }

        public Builder(Bitmap bitmap, int height) {
            this(new BitmapSpan());
            span.bitmap = bitmap;
            span.height = height;
            span.width = height * bitmap.getWidth() / bitmap.getHeight();
        }

        public Builder setTopOffset(int topOffset) {
            span.topOffset = topOffset;
            return this;
        }


        public Builder setHorizontalPadding(int horizontalPadding) {
            span.horizontalPadding = horizontalPadding;
            return this;
        }

        public BitmapSpan build() {
            return span;
        }

    }

}
