/*
 * Draws a run of text as a rounded badge inside styled text, with a solid fill, an outline or a
 * linear gradient as background. The Builder writes the height, sizes and style into one span, and
 * build returns that same instance. Only the last call among setSolidColor, setStroke and
 * setGradient decides the style, because each one overwrites the style field. getSize measures the
 * text at the badge's own text size plus padding and extra width. draw paints the rounded
 * rectangle and then the text centred vertically in it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class BadgeSpan extends ReplacementSpan {

    /**
     * Style codes switched on in draw; fill stays the style when no style setter is called.
     */
    private final int styleFill = 0x01;
    private final int styleStroke = 0x02;
    private final int styleGradient = 0x03;
    private int style = styleFill;

    /**
     * -1 is the int for opaque white (0xFFFFFFFF), so an unset colour draws white.
     */
    private int solidColor = -1;
    private int textColor = -1;
    private float strokeWidth;
    private int gradientStart = -1;
    private int gradientEnd = -1;
    private int topOffset;
    private int horizontalPadding;
    private int cornerRadius;
    /**
     * Height of the drawn background. getSize leaves fm untouched, so this height does not change
     * the line height.
     */
    private int height;
    private int textSize;
    /**
     * Added to the width getSize reports but not to the drawn rectangle, which leaves blank space
     * after the badge.
     */
    private int extraWidth;
    /**
     * Reused by every draw call rather than allocated for each one.
     */
    private RectF rect = new RectF();

    private BadgeSpan() {

    }


    private void useSolid(int color) {
        solidColor = color;
        style = styleFill;
    }

    private void useStroke(int color, float width) {
        solidColor = color;
        strokeWidth = width;
        style = styleStroke;
    }

    private void useGradient(int start, int end) {
        gradientStart = start;
        gradientEnd = end;
        style = styleGradient;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int spanStart, int spanEnd, Paint.FontMetricsInt fm) {
        float size = paint.getTextSize();
        paint.setTextSize(textSize);
        // Example: text measuring 40 at textSize, with padding 6 and extraWidth 4, gives 40 + 12 +
        // 4 = 56. The paint's own text size is put back afterwards, so text outside the span
        // measures as before.
        int w = (int) paint.measureText(text, spanStart, spanEnd) + 2 * horizontalPadding + extraWidth;
        paint.setTextSize(size);
        return w;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int spanStart, int spanEnd, float x, int top, int baseline, int bottom, Paint paint) {
        // Only the colour is saved and restored. Style, stroke width and text size stay as this
        // method sets them, and the shader is left null.
        int color = paint.getColor();
        switch (style) {
            case styleFill: {
                paint.setColor(solidColor);
                paint.setStyle(Paint.Style.FILL);
            }
            break;
            case styleStroke: {
                paint.setColor(solidColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
            }
            break;
            case styleGradient: {
                // A new gradient is built on each draw from the current x, top, baseline and
                // bottom, so it follows the span's position.
                LinearGradient gradient = new LinearGradient(x, top, baseline, bottom, gradientStart, gradientEnd, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                paint.setStyle(Paint.Style.FILL);
            }
            break;
        }

        paint.setTextSize(textSize);
        // The width is the text at textSize plus padding on both sides, without extraWidth. The
        // box starts topOffset below the line top and spans the fixed height.
        rect.set(x, top + topOffset, x + (int) paint.measureText(text, spanStart, spanEnd) + 2 * horizontalPadding, top + topOffset + height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // Cleared before the text is drawn, so the gradient does not colour the glyphs.
        paint.setShader(null);

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.1f);
        // Centres the text in the box by taking the box middle minus the midpoint of ascent and
        // descent. With top 0, offset 2, height 20, ascent -14 and descent 4 this gives 2 + 10 + 5
        // = 17. height / 2 is integer division, so a height of 21 also adds 10.
        float y = (top + topOffset) + height / 2 - (paint.descent() + paint.ascent()) / 2;

        canvas.drawText(text, spanStart, spanEnd, x + horizontalPadding, y, paint);

        paint.setColor(color);
    }


    /**
     * Holds one span from construction on; each setter writes straight into it, and build hands
     * back that same object.
     */
    public static class Builder {
        private BadgeSpan span;

        private Builder(BadgeSpan span) {
            this.span = span;
        }

        /**
         * Height is the only value the constructor requires; text size stays 0 until setTextSize
         * is called.
         */
        public Builder(int height) {
            this(new BadgeSpan());
            span.height = height;
        }

        public Builder setTextColor(int color) {
            span.textColor = color;
            return this;
        }

        public Builder setGradient(int start, int end) {
            span.useGradient( start, end);
            return this;
        }

        public Builder setStroke(int color, float width) {
            span.useStroke(color, width);
            return this;
        }

        public Builder setTextSize(int textSize) {
            span.textSize = textSize;
            return this;
        }

        public Builder setHorizontalPadding(int horizontalPadding) {
            span.horizontalPadding = horizontalPadding;
            return this;
        }

        public Builder setTopOffset(int topOffset) {
            span.topOffset = topOffset;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            span.cornerRadius = cornerRadius;
            return this;
        }


        public Builder setExtraWidth(int extraWidth) {
            span.extraWidth = extraWidth;
            return this;
        }

        public Builder setSolidColor(int color) {
            span.useSolid(color);
            return this;
        }

        public BadgeSpan build() {
            return span;
        }

    }
}
