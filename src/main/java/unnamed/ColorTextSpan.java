/*
 * Draws a stretch of text in its own color and size inside larger text. It measures and paints
 * with a copy of the host paint, so the host paint stays unchanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class ColorTextSpan extends ReplacementSpan {

    private float textSize;
    private int color;

    public ColorTextSpan(int color, float textSize) {
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        CharSequence substring = text.subSequence(start, end);
        TextPaint textPaint = createPaint(paint);
        // fm is left untouched, so the span does not alter the line height; the width is truncated
        // to whole pixels.
        return (int) textPaint.measureText(substring.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        CharSequence substring = text.subSequence(start, end);
        TextPaint textPaint = createPaint(paint);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Offset between the text's vertical center and the line's center. With y 40, ascent -20,
        // descent 5, top 0 and bottom 50, this gives 65/2 - 25 = 7, and drawing at baseline 33
        // centers the text near 25.
        int y2 = ((fm.descent + y) + (y + fm.ascent)) / 2 - (bottom + top) / 2;
        canvas.drawText(substring.toString(), x, y - y2, textPaint);
    }

    private TextPaint createPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        return textPaint;
    }
}
