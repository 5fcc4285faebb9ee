/*
 * Draws bitmaps and drawables onto a Canvas in tiled, stretched, fit-center and center-crop
 * layouts, and builds new bitmaps by layering icons, rounding corners, cropping, scaling and
 * rotating. It also turns a content Uri into a file path. The canvas drawers wrap their transforms
 * in canvas.save and canvas.restore, so the caller's canvas comes back unchanged. drawWithMode
 * picks one of the three bitmap drawers by mode constant, and drawTiled hands over to
 * drawStretched when the bitmap is larger than the window. File loading runs getExifRotation,
 * decodeSampledFile and rotateBitmap in that order. Path lookup goes from getPathFromUri through
 * resolveDocumentPath to getDataColumn, with the authority checks choosing the branch.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stateless static helpers; the only class-level values are the log tag and the three fill-mode
 * constants, so any method can be called from any thread that owns its canvas and bitmaps.
 */
public class BitmapUtils {
    /**
     * Log tag used by scaleBitmap when it reports a null input or a failed scale.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fill-mode values matched by the switch in drawWithMode; a BitmapDrawable given any other
     * value is not drawn at all.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Рисуем плиткой Растровое изображение
     *
     * @param canvas холст
     * @param bitmap отрисовываемый bitmap
     * @param paint  кисть
     */
    public static void drawTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        // Ширина bitmap'a
        int bitmapWidth = bitmap.getWidth();

        // Window width in pixels; the same test is repeated for height below, and either overflow
        // alone sends the bitmap to drawStretched.
        int destWidth = right - left;
        // If the bitmap is wider than the destination, draw it stretched
        if (bitmapWidth > destWidth) {
            // A bitmap wider than the window cannot show even one whole tile, so it is squeezed
            // into the window instead; for example, a 200 px wide bitmap in a 150 px window is
            // drawn with x scale 0.75 while its y scale is set on its own, so the aspect ratio can
            // change.
            drawStretched(canvas, bitmap, left, top, right, bottom, paint);
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387894L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Высота bitmap'a
        int bitmapHeight = bitmap.getHeight();

        int destHeight = bottom - top;
        // If the bitmap is taller than the destination, draw it stretched
        if (bitmapHeight > destHeight) {
            // Same fallback for height: a bitmap taller than the window is stretched to fit rather
            // than tiled.
            drawStretched(canvas, bitmap, left, top, right, bottom, paint);
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387894L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Прямоугольник области рисования
        Rect destRect = new Rect(0, 0, destWidth, destHeight);
        // Шейдер, повторяющий bitmap
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The paint belongs to the caller, so its current shader is kept here and put back after
        // drawing.
        Shader script = paint.getShader();
        // The repeating shader's tile grid is anchored at the canvas origin; translate below moves
        // that origin to (left, top), so filling destRect from (0,0) starts a whole tile exactly
        // at the window corner and repeats it right and down.
        paint.setShader(bitmapShader);
        // Запомнить
        canvas.save();
        // Передвинуть ручку рисования
        canvas.translate(left, top);
        // Рисуем bitmap
        canvas.drawRect(destRect, paint);
        // Возвращаем прежний шейдер
        paint.setShader(script);
        // Восстанавливаем состояние холста
        canvas.restore();
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387894L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Рисует bitmap по центру окна, уменьшая его при необходимости
     *   @param canvas - Рисуемый Canvas
     *   @param bitmap - bitmap, который рисуем
     *   @param left - Левая сторона окна рисования
     *   @param top - Верхняя начальная точка Холста
     *   @param right - Правая сторона рисования
     *   @param bottom - Нижняя правая точка холста
     *   @param p - кисть
     */
    public static void drawFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint p) {
        long startTime = System.currentTimeMillis();
        // Ширина bitmap'a
        int bmpWidth = bitmap.getWidth();
        // Высота bitmap'a
        int bmpHeight = bitmap.getHeight();
        // Ширина окна рисования
        int destWidth = right - left;
        // Высота окна рисования
        int destHeight = bottom - top;
        // Запомнить текущее состояние холста
        canvas.save();
        // Если bitmap уже вмещается в окно рисования
        if (bmpWidth <= destWidth && bmpHeight <= destHeight) {
            // Центрируем bitmap
            canvas.translate(left + (destWidth - bmpWidth) / 2, top + (destHeight - bmpHeight) / 2);
        } else {
            // Compares aspect ratios by cross-multiplying instead of dividing: true means the
            // window is relatively wider than the bitmap, so height limits the scale. This branch
            // is reached only when the bitmap exceeds the window in at least one side, and the
            // chosen scale is the smaller of the two window/bitmap ratios, so the bitmap is only
            // ever shrunk. Example: window 300x100, bitmap 400x200 gives 60000 > 40000, scale
            // 100/200 = 0.5, drawn size 200x100, x offset (300 - 200) / 2 = 50.
            boolean showBitmapWidth = (destWidth * bmpHeight) > (destHeight * bmpWidth);
            if (showBitmapWidth) {
                // Масштабируем по высоте
                float scale = (float) destHeight / bmpHeight;
                // Выравниваем изображение
                canvas.translate(left + (destWidth - (int) (bmpWidth * scale)) / 2, top + (destHeight - (int) (bmpHeight * scale)) / 2);
                // Scaling comes after the translate, so the offset above is measured in unscaled
                // window pixels while the bitmap itself is drawn shrunk from its top-left corner.
                canvas.scale(scale, scale);
            } else {
                // Масштабируем по ширине
                float scale = (float) destWidth / bmpWidth;
                // Выравниваем изображение
                canvas.translate(left + (destWidth - (int) (bmpWidth * scale)) / 2,
                        top + (destHeight - (int) (bmpHeight * scale)) / 2);
                // Width limits here, and equal aspect ratios also land in this branch. Example:
                // window 100x300, bitmap 200x400 gives 40000 not greater than 60000, scale 100/200
                // = 0.5, drawn size 100x200, y offset (300 - 200) / 2 = 50.
                canvas.scale(scale, scale);
            }
        }
        // Рисуем
        canvas.drawBitmap(bitmap, 0, 0, p);
        // Восстанавливаем текущее состояние холста
        canvas.restore();
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387894L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Масштабирует Bitmap под размер окна
     * @param canvas Холст
     * @param bitmap bitmap который отрисовывается
     * @param left Левая сторона окна рисования
     * @param top Верхняя начальная точка окна рисования
     * @param right Правая сторона окна рисования
     * @param bottom Нижняя сторона окна рисования
     * @param paint кисть
     */
    public static void drawStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        // Ратио растяжения Ширины окна/Ширину bitmap'a
        float scaleX = (float) (right - left) / bitmap.getWidth();
        // Ратио растяжения Высоты окна/Высоту bitmap'a
        float scaleY = (float) (bottom - top) / bitmap.getHeight();
        // Запомнить
        canvas.save();
        // Сдвигаем начало рисования в левый верхний угол окна
        canvas.translate(left, top);
        // Масштабируем
        canvas.scale(scaleX, scaleY);
        // Рисуем bitmap
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Восстанавливаем состояние холста
        canvas.restore();
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387894L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Выставляет масштаб bitmap-a
     *
     * @param matrix        матрица
     */
    public static void setTranslateAndScale(Matrix matrix, int bitmapWidth, int bitmapHeight,
                                            int left, int top, int right, int bottom
    ) {
        long startTime = System.currentTimeMillis();
        // setTranslate replaces whatever the matrix held, and preScale then applies the scale
        // before that translation, so the bitmap is first resized and then moved to (left, top).
        matrix.setTranslate(left, top);
        // The 1.01 factor makes the mapped bitmap 1% larger than the window. A 100 px wide bitmap
        // mapped to a 200 px window gets x scale 2.02, covering 202 px and reaching 2 px past
        // right.
        matrix.preScale(
                (float) ((right - left) * 1.01 / bitmapWidth),
                (float) ((bottom - top) * 1.01 / bitmapHeight)
        );
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387894L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Рисует drawable
     *
     * @param fill_mode MODE_TILE, MODE_STRETCH или MODE_CENTER
     */
    public static void drawWithMode(Canvas canvas, Drawable drawable, int fill_mode,
                                    int left, int top, int right, int bottom,
                                    Paint paint
    ) {
        long startTime = System.currentTimeMillis();
        // Only BitmapDrawable and NinePatchDrawable are handled; any other Drawable type falls
        // through and nothing is drawn.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A missing or recycled bitmap cannot be drawn, so both are skipped silently instead
            // of failing inside the draw calls.
            if (bitmap != null && !bitmap.isRecycled()) {
                // A fill_mode value other than the three constants matches no case and draws
                // nothing.
                switch (fill_mode) {
                    case MODE_STRETCH:
                        drawStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_TILE:
                        drawTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER:
                        drawFitCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch stretches itself to fill its bounds, so fill_mode is ignored for it;
            // the bounds set here stay on the drawable after the call.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387894L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Рисует растровую графику по центру, заполняя всё окно
     * @param canvas Холст
     * @param bmp Отрисовываемый bitmap
     * @param paint Кисть
     */
    public static void drawCenterCrop(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        // Если bitmap не задан
        if (bmp == null) {
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387894L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Ширина bitmap'a
        int bmpWidth = bmp.getWidth();
        // Высота bitmap'a
        int bmpHeight = bmp.getHeight();
        // Ширина окна рисования
        int destWidth = right - left;
        // Высота окна рисования
        int destHeight = bottom - top;
        // Запомнить текущее состояние
        canvas.save();
        // Ограничиваем рисование окном
        canvas.clipRect(left, top, right, bottom);
        // Определяем какую сторону bitmap'a следует масштабировать
        if ((destWidth * bmpHeight) < (destHeight * bmpWidth)) {
            // Масштабируем по высоте
            float scale = (float) destHeight / bmpHeight;
            // Сдвигаем изображение
            canvas.translate(left + (destWidth - (int) (bmpWidth * scale)) / 2,
                    top + (destHeight - (int) (bmpHeight * scale)) / 2);
            // The clipRect above is set in window coordinates before any translate, and
            // canvas.restore removes it again. True in the test means the window is relatively
            // narrower than the bitmap, so the height fills it and the sides overhang and are
            // clipped. Example: window 100x100, bitmap 400x200 gives 20000 < 40000, scale 100/200
            // = 0.5, drawn size 200x100, x offset (100 - 200) / 2 = -50, so 50 px are cut off each
            // side. Unlike drawFitCenter, small bitmaps are enlarged to cover the window.
            canvas.scale(scale, scale);
        } else {
            // Масштабируем по ширине
            float scale = (float) destWidth / bmpWidth;
            // Сдвигаем изображение
            canvas.translate(left + (destWidth - (int) (bmpWidth * scale)) / 2,
                    top + (destHeight - (int) (bmpHeight * scale)) / 2);
            // Width fills the window here and the top and bottom overhang; for window 100x100 and
            // bitmap 200x400 the scale is 0.5, the drawn size is 100x200 and the y offset is -50.
            canvas.scale(scale, scale);
        }

        // Рисуем
        canvas.drawBitmap(bmp, 0, 0, paint);
        // Востанавливаем прежнее состояние
        canvas.restore();
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387894L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Наложение Drawable в правый верхний угол другого с отступом 5dp
     */
    public static Drawable drawBadge(Context mContext, Drawable bottomIcon, Drawable topIcon) {
        long startTime = System.currentTimeMillis();
        // The result takes the bottom icon's intrinsic size; a drawable without one reports -1,
        // and Bitmap.createBitmap throws IllegalArgumentException for a width or height of zero or
        // less.
        int height = bottomIcon.getIntrinsicHeight();
        int width = bottomIcon.getIntrinsicWidth();

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        int iconHeight = topIcon.getIntrinsicHeight();
        int iconWidth = topIcon.getIntrinsicWidth();

        bottomIcon.setBounds(0, 0, width, height);
        bottomIcon.draw(c);

        c.save();
        // Moves the origin so the top icon's right edge sits 5 dp, converted by
        // DimensionUtils.dpToPx, in from the right side, and its top edge 5 dp down. Example with
        // 10 px: width 96 and iconWidth 32 give x = 96 - 32 - 10 = 54 and y = 10.
        c.translate(width - iconWidth - DimensionUtils.dpToPx(5.0F), DimensionUtils.dpToPx(5.0F));
        // Bounds start at (0,0) because the translate above supplies the position. Any part of the
        // icon that reaches past the bottom icon's bitmap is cut off by the bitmap's edges.
        topIcon.setBounds(0, 0, iconWidth, iconHeight);
        topIcon.draw(c);
        // Restoring is paired with the save above; the canvas is local, so this only matters if
        // more drawing is added after it.
        c.restore();

        BitmapDrawable drawable = new BitmapDrawable(bmp);
        // The new drawable takes this context's display density as its target density, which is
        // what it uses when it is sized and drawn.
        drawable.setTargetDensity(mContext.getResources().getDisplayMetrics());
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387894L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }

    /**
     * Наложение Drawable поверх другого
     */
    public static Drawable overlayDrawables(Context mContext, Drawable bottomIcon, Drawable topIcon) {
        long startTime = System.currentTimeMillis();
        int height = bottomIcon.getIntrinsicHeight();
        int width = bottomIcon.getIntrinsicWidth();

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        int iconHeight = topIcon.getIntrinsicHeight();
        int iconWidth = topIcon.getIntrinsicWidth();

        bottomIcon.setBounds(0, 0, width, height);
        bottomIcon.draw(c);

        // Unlike drawBadge there is no offset: the top icon is drawn from the top-left corner at
        // its own intrinsic size, and anything beyond the bottom icon's size is lost.
        topIcon.setBounds(0, 0, iconWidth, iconHeight);
        topIcon.draw(c);

        BitmapDrawable drawable = new BitmapDrawable(bmp);
        drawable.setTargetDensity(mContext.getResources().getDisplayMetrics());
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387894L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }

    /**
     * Round corner bitmap
     *
     * @param bitmap       bitmap
     * @param roundPixelSize радиус скругления в пикселях
     * @return bitmap со скруглёнными углами или null
     */
    public static Bitmap roundCorners(Bitmap bitmap, float roundPixelSize) {
        long startTime = System.currentTimeMillis();
        // A null input gives a null result without allocating anything.
        if (bitmap == null) {
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387894L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The output has the same size and carries alpha, so the cut-off corners can be
        // transparent; the input bitmap is read but not changed.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // The colour itself never reaches the output. With SRC_IN, which is set next, the result
        // takes the bitmap's pixels only where this opaque rounded rectangle already put alpha, so
        // the rectangle acts as a mask.
        paint.setColor(0xff424242);
        // Anti-aliasing gives the curved edges partial alpha, which SRC_IN carries over as soft
        // corners instead of jagged ones.
        canvas.drawRoundRect(rectF, roundPixelSize, roundPixelSize, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rects are the same full rectangle, so the bitmap is copied 1:1
        // and only the mask shapes it.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387894L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }


    /**
     * Обрезает bitmap по центру до заданных размеров и скругляет углы
     *
     * @param bitmap       bitmap
     * @param roundPixelSize радиус скругления в пикселях
     * @param width  требуемая ширина
     * @param height требуемая высота
     * @return - Возвращаем объект Bitmap
     */
    public static Bitmap roundedCropBitmap(Bitmap bitmap, float roundPixelSize, int width, int height) {
        long startTime = System.currentTimeMillis();
        // A null input is handed straight back as the null result.
        if (bitmap == null) {
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387894L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();


        // Прямоугольник в точках 0,0 и ссылка на ширину и высоту bitmap'a
        Rect src = new Rect(0, 0, bmpWidth, bmpHeight);

        // When the size already matches, src stays the whole bitmap and it is only masked, not
        // scaled.
        if (bmpWidth != width || bmpHeight != height) {
            // Условие Изменения размеров bitmap'a под нужные
            float scale = (float) height / (float) bmpHeight;
            // Starts by fitting the height and switches to fitting the width if the width would
            // then fall short, so the scale is the larger of the two ratios and the scaled bitmap
            // covers the target on both sides.
            if (bmpWidth * scale < (float) width) {
                scale = (float) width / (float) bmpWidth;
            }
            // Условие Обрезания лишней части Bitmap-а
            float dx = bmpWidth * scale - width;
            float dy = bmpHeight * scale - height;
            // A positive overhang on either side means part of the source must be trimmed. The
            // trim is recomputed in source pixels: the source span that fits the target is width /
            // scale, and half of the rest is cut from each side. Example: bitmap 400x200, target
            // 100x100, scale 0.5; dx = 400 - 200 = 200, halved to 100; dy = 200 - 200 = 0; so src
            // becomes (100, 0, 300, 200).
            if (dx > 0 || dy > 0) {
                dx = bmpWidth - width / scale;
                // The cast binds before the division, so the halving is integer division on the
                // truncated value: 101.6 becomes 101 and then 50.
                dx = dx > 0 ? (int) dx / 2 : 0;

                dy = bmpHeight - height / scale;
                dy = dy > 0 ? (int) dy / 2 : 0;

                // Trimming the same amount from both ends keeps the crop centred; drawBitmap below
                // then scales this src rect to fill the whole output.
                src.set((int) (dx), (int) (dy), bmpWidth - (int) (dx), bmpHeight - (int) (dy));
            }
        }

        // Создание области, которую будем кропать
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Output has exactly the requested size; a width or height of zero or less makes
        // createBitmap throw.
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // Двухмерный прямоугольник, на который отрисовываем изображение
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // Same mask technique as roundCorners: the opaque rounded rectangle sets where alpha
        // exists, and SRC_IN paints the cropped source only inside it.
        canvas.drawRoundRect(rectF, roundPixelSize, roundPixelSize, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, rect, paint);
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Center Crop Bitmap
     *
     * @param bitmap исходный bitmap
     * @param width требуемая ширина
     * @param height требуемая высота
     * @return обрезанный bitmap
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int width, int height) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387895L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        // When the size already matches, the same instance is returned rather than a copy, so
        // callers must not recycle the input believing they hold a separate bitmap.
        if (bmpWidth == width && bmpHeight == height) {
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387895L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        Matrix m = new Matrix();
        float heightScale = height / (float) bmpHeight;
        // Same cover rule as roundedCropBitmap: the larger of the height and width ratios wins, so
        // the scaled image is at least as large as the target on both sides.
        float scale = bmpWidth * heightScale < width ? width / (float) bmpWidth : heightScale;
        m.postScale(scale, scale);
        float dx = bmpWidth * scale - width;
        float dy = bmpHeight * scale - height;
        if (dx > 0 || dy > 0) {
            // Scales the whole bitmap first and then cuts a width x height window from the centre.
            // Example: 400x200 to 100x100 gives scale 0.5, dx 100 and dy 0, a scaled 200x100
            // bitmap and a crop at offset (50, 0).
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, m, true);
            dx = dx > 0 ? (int) dx / 2 : 0;
            dy = dy > 0 ? (int) dy / 2 : 0;
            bitmap = Bitmap.createBitmap(bitmap, (int) dx, (int) dy, width, height);
        } else {
            // With no overhang the aspect ratios already agree, so the scaled bitmap is returned
            // without a second crop step.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, m, true);
        }
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap;
    }

    /**
     * Декодирует файл с уменьшением, кратным двум, не ниже требуемых размеров
     *
     * @param filepath путь к файлу
     * @param requestedWidth требуемая ширина
     * @param requestedHeight требуемая высота
     * @return bitmap или null, если файл не найден или не читается
     */
    public static Bitmap decodeSampledFile(String filepath, int requestedWidth, int requestedHeight) {
        long startTime = System.currentTimeMillis();
        Bitmap scaledBitmap = null;
        try {
            File f = new File(filepath);
            //decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options o = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels;
            // decodeStream returns no bitmap in this mode.
            o.inJustDecodeBounds = true;
            // Each stream is closed by try-with-resources. The file is opened twice because the
            // first stream has already been read through by the bounds pass.
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            int inSampleSize = 1;

            int forWidth = o.outWidth / inSampleSize / 2;
            int forHeight = o.outHeight / inSampleSize / 2;

            // Doubles the sample size while half of the current sampled size still reaches the
            // request on both sides, so the decoded image never drops below the requested size.
            // Example: a 4000x3000 image with request 500x500 tests 2000x1500, then 1000x750, then
            // 500x375, which fails, so the sample size is 4 and the decode is about 1000x750. The
            // requested sizes must be positive for the size test to end the loop.
            while (forWidth >= requestedWidth && forHeight >= requestedHeight) {
                inSampleSize *= 2;
                forWidth = o.outWidth / inSampleSize / 2;
                forHeight = o.outHeight / inSampleSize / 2;
            }

            //Decode bitmap with inSampleSize set
            o = new BitmapFactory.Options();
            o.inSampleSize = inSampleSize;
            try (FileInputStream in = new FileInputStream(f)) {
                scaledBitmap = BitmapFactory.decodeStream(in, null, o);
            }
        } catch (IOException e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387895L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scaledBitmap;
    }

    /**
     * Decodes image, scales it to reduce memory consumption and rotates it according to Exif
     */
    public static Bitmap decodeFileWithOrientation(String filePath, int requestedWidth, int requestedHeight) {
        long startTime = System.currentTimeMillis();
        Bitmap bitmap;
        try {
            // The rotation comes from the file's metadata, which is read separately from the
            // sampled decode.
            int orientation = getExifRotation(filePath);
            bitmap = decodeSampledFile(filePath, requestedWidth, requestedHeight);
            if (orientation != 0) {
                // If decoding gave null, rotateBitmap throws a NullPointerException, which the
                // catch below turns into a null result.
                bitmap = rotateBitmap(orientation, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387895L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap;
    }

    /**
     * Получение угла поворота из Exif файла
     *
     * @param filePath путь к файлу
     * @return угол поворота в градусах
     */
    public static int getExifRotation(String filePath) {
        long startTime = System.currentTimeMillis();
        int rotation = 0;
        try {
            // The constructor throws IOException for a file it cannot read; that is caught below
            // and the rotation stays 0.
            ExifInterface exif = new ExifInterface(filePath);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A missing orientation tag reads as ORIENTATION_NORMAL and so maps to 0.
            int orientation = exif.getAttributeInt(tag, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are mapped; flipped, transposed and unknown
            // orientations all give 0, so mirrored images are not corrected.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result is logged at error level on every call, including the normal case of 0.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + rotation);
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotation;
    }

    /**
     * Поворачивает bitmap на заданный угол
     *
     * @param degrees угол поворота в градусах
     * @param bitmap  исходное изображение
     * @return повёрнутое изображение
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Matrix m = new Matrix();
        // Rotates about the origin. Bitmap.createBitmap shifts the result so the rotated bitmap
        // fits, so 90 degrees turns a 400x200 bitmap into a 200x400 one. The filter flag smooths
        // the resampled pixels, and a null bitmap throws on getWidth.
        m.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap;
    }

    // Получаем путь к файлу по Uri
    public static String getPathFromUri(Context context, Uri selectedImage) {
        long startTime = System.currentTimeMillis();
        // From KITKAT (API 19) on, resolution goes entirely to resolveDocumentPath; the query
        // below runs only on older versions.
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String picturePath = null;

        if (needToCheckUri) {
            picturePath = resolveDocumentPath(context, selectedImage);
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387895L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return picturePath;
        } else {
            if (selectedImage != null) {
                String uriString = selectedImage.toString();
                // Skips the first ten characters of the Uri string before the prefix test, and a
                // match gives null; a Uri string shorter than ten characters makes substring
                // throw.
                if (uriString.substring(10, uriString.length()).startsWith(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    long endTime = System.currentTimeMillis();
                    long passTime = endTime - startTime;
                    if (passTime > 1683285387895L) {
                        System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
            String[] filePathColumn = {};

            // Запрашиваем путь у ContentResolver
            Cursor cursor = context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                picturePath = cursor.getString(columnIndex);
                cursor.close();
            }
        }
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return picturePath;
    }


    public static String resolveDocumentPath(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();
        String filePath;
        // Document Uris are told apart by authority; otherwise the scheme decides, and each
        // recognised branch returns its own path.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a separator into a type and a remainder. split[1] is
                // read below, so an id without the separator throws
                // ArrayIndexOutOfBoundsException.
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];

                // Only a matching type is resolved; any other type falls through to the final
                // return of null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {

                    // The path is the external storage directory, a separator string, and the
                    // remainder of the document id.
                    filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + split[1];
                    long endTime = System.currentTimeMillis();
                    long passTime = endTime - startTime;
                    if (passTime > 1683285387895L) {
                        System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return filePath;
                }

            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                try {
                    // The download id is parsed as a long and appended as a row id to the parsed
                    // base Uri, and that row is then read through getDataColumn.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                    filePath = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // an id that is no row number (such as a raw path) names no row of the downloads to read
                    filePath = null;
                }
                long endTime = System.currentTimeMillis();
                long passTime = endTime - startTime;
                if (passTime > 1683285387895L) {
                    System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return filePath;

            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];

                Uri contentUri = null;
                // The type part chooses the images, video or audio table; an unmatched type leaves
                // contentUri null when the query is made.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The single selection argument is the id part after the separator, which fills
                // the one placeholder expected in the selection string.
                String[] selectionArgs = new String[]{split[1]};

                filePath = getDataColumn(context, contentUri, selection, selectionArgs);
                long endTime = System.currentTimeMillis();
                long passTime = endTime - startTime;
                if (passTime > 1683285387895L) {
                    System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return filePath;
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this authority the path is taken from the Uri's last path segment without any
            // query.
            if (isGooglePhotosUri(uri)) {
                String path = uri.getLastPathSegment();
                long endTime = System.currentTimeMillis();
                long passTime = endTime - startTime;
                if (passTime > 1683285387895L) {
                    System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return path;
            } else {
                filePath = getDataColumn(context, uri, null, null);
                long endTime = System.currentTimeMillis();
                long passTime = endTime - startTime;
                if (passTime > 1683285387895L) {
                    System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return filePath;
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this scheme the Uri's own path component is returned as is.
            String path = uri.getPath();
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387895L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when nothing matched, including a document Uri whose authority is none of the
        // three recognised ones.
        return null;
    }

    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] column = {};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, column, selection, selectionArgs, null);
            // An empty result makes moveToFirst return false, and the method returns null.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent;
                // the finally block still closes the cursor before the exception leaves.
                int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Returning from inside the try still runs the finally block, so the cursor is
                // closed before the value reaches the caller.
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387895L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;

    }

    public static boolean isExternalStorageDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        // equals is called on the fixed string, so a Uri with no authority gives false instead of
        // a NullPointerException; the next three helpers use the same pattern with their own
        // authority.
        boolean answer = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return answer;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean answer = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return answer;
    }

    public static boolean isMediaDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean answer = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return answer;
    }

    /**
     * Проверяет authority у uri
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean answer = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return answer;
    }


    // Bitmap TO Bytes
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        byte[] result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 is ignored; a null bitmap throws here, is
            // caught below, and the method returns null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            result = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    // Closing a ByteArrayOutputStream has no effect, so the bytes already in
                    // result stay valid whatever happens here.
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387895L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }


    /**
     * Масштабирует bitmap к нужным размерам
     *
     * @param bitmap исходный bitmap
     * @param width  требуемая ширина
     * @param height требуемая высота
     * @return масштабированный bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        long startTime = System.currentTimeMillis();
        Bitmap endBitmap = null;
        // A null input is logged and gives null.
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387895L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            long endTime = System.currentTimeMillis();
            long passTime = endTime - startTime;
            if (passTime > 1683285387895L) {
                System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        try {
            // The filter flag uses bilinear smoothing. Running out of memory or any exception,
            // such as IllegalArgumentException for a width or height of zero or less, is logged
            // and gives null.
            endBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endBitmap;
    }

    /**
     * Масштабирует bitmap в заданное соотношение
     *
     * @param bitmap исходный bitmap
     * @param ratio  коэффициент масштабирования
     * @return масштабированный bitmap
     */
    public static Bitmap scaleBitmapByRatio(Bitmap bitmap, float ratio) {
        long startTime = System.currentTimeMillis();
        // Unlike scaleBitmap, a null bitmap throws here before the null check further in is
        // reached.
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        // Casting truncates, so a 333 px width at ratio 0.5 becomes 166; a ratio small enough to
        // reach 0 makes scaleBitmap return null.
        int destWidth = (int) (sourceWidth * ratio);
        int destHeight = (int) (sourceHeight * ratio);
        Bitmap bitmap1 = scaleBitmap(bitmap, destWidth, destHeight);
        long endTime = System.currentTimeMillis();
        long passTime = endTime - startTime;
        if (passTime > 1683285387895L) {
            System.out.println(passTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap1;
    }
}
