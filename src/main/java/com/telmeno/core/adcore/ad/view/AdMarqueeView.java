package com.telmeno.core.adcore.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Running lights around the edge of an ad: dots in the given colours, switching between the two colour sets
 * every 300 ms while shown. The style is the dots' size in dp.
 */
public class AdMarqueeView extends View {

    private static final long FRAME_MILLIS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.WHITE};
    /**
     * Until setColors is called both sets are the same array, so the dots do not change colour.
     */
    private int[] altColors = colors;
    private int style = 1;
    private boolean alt;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(int style) {
        // At least 1 dp, so the dot size and the loop's step of three dot sizes stay above zero
        // and the loop ends.
        this.style = Math.max(1, style);
        invalidate();
    }

    public void setColors(int[] colors, int[] altColors) {
        this.colors = colors;
        this.altColors = altColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float size = style * getResources().getDisplayMetrics().density;
        // Too small for one dot. This returns before the next frame is posted, so the blinking
        // stops until something else redraws the view.
        if (w <= size || h <= size) {
            return;
        }
        int[] palette = alt ? altColors : colors;
        float r = size / 2;
        float width = w - size;
        float height = h - size;
        int i = 0;
        // Walks the border clockwise from the top left corner, one dot every three dot sizes. For
        // example, style 3 at density 2 gives 6 px dots placed 18 px apart.
        for (float d = 0; d < 2 * (width + height); d += size * 3, i++) {
            float x;
            float y;
            if (d < width) {
                x = d;
                y = 0;
            } else if (d < width + height) {
                x = width;
                y = d - width;
            } else if (d < 2 * width + height) {
                x = 2 * width + height - d;
                y = height;
            } else {
                x = 0;
                y = 2 * (width + height) - d;
            }
            // Each palette needs at least one colour; dots take the colours in turn.
            paint.setColor(palette[i % palette.length]);
            canvas.drawCircle(x + r, y + r, r, paint);
        }
        // Only a shown view flips the colour set and posts the next frame, so a hidden view stops
        // the loop.
        if (isShown()) {
            alt = !alt;
            postInvalidateDelayed(FRAME_MILLIS);
        }
    }
}
