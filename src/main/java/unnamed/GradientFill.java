/*
 * Draws one animated gradient fill inside a Lottie layer. The constructor turns the fill's colour,
 * opacity, start point and end point into keyframe animations, plus blur and drop shadow when the
 * layer defines them. It registers itself for their updates and adds them to the layer, and every
 * update invalidates the drawable. setContents collects the path providers that follow the fill.
 * draw merges their paths under the parent matrix and fills them with a linear or radial shader,
 * cached by a key built from animation progress. Value callbacks can override opacity, colour
 * filter, colour stops, blur and drop shadow.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.DropShadowKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.model.content.GradientType;

import java.util.ArrayList;
import java.util.List;

public class GradientFill implements AnimationLayer, BaseKeyframeAnimation.AnimationListener, DrawingContent {

    /**
     * Shaders built so far, keyed by getCacheKey. Entries are never evicted; both caches are
     * cleared only when a colour-stop callback is installed.
     */
    private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    private final Path path = new Path();
    private final Paint paint = new com.airbnb.lottie.animation.LPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Path sources collected by setContents; their paths are combined on every draw and in
     * getBounds.
     */
    private final List<ClipPathProvider> pathContents = new ArrayList<>();
    private final com.airbnb.lottie.model.layer.BaseLayer layer;
    private final String name;
    private final boolean hidden;
    private final LottieDrawable drawable;
    private final GradientType gradientType;
    /**
     * Number of quantisation steps for each animation's progress. A 2000 ms composition gives 2000
     * / 32 = 62.5, truncated to 62, so progress rounds to 63 levels from 0 to 62. Below 32 ms it
     * is 0, every key becomes 17, and one shader per gradient type serves the whole animation.
     */
    private final int cachedScale;
    private final BaseKeyframeAnimation<com.airbnb.lottie.model.content.GradientColor, com.airbnb.lottie.model.content.GradientColor> gradientColorAnimation;
    private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    private final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    private final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
    /**
     * Set only through addValueCallback. While it is null, draw leaves the paint's colour filter
     * as it was.
     */
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    private BaseKeyframeAnimation<Float, Float> blurAnimation;
    /**
     * Installed by a GRADIENT_COLOR callback. When present, its colours replace the keyframe
     * colours in resolveColors.
     */
    private ValueCallbackKeyframeAnimation colorStopsAnimation;
    private DropShadowKeyframeAnimation dropShadowAnimation;
    private static final int SIZE_DIVISOR = 32;
    // Last applied blur radius, so the mask filter is only rebuilt when it changes.
    float lastBlurRadius = 0.0f;

    public GradientFill(LottieDrawable drawable, com.airbnb.lottie.model.layer.BaseLayer layer, com.airbnb.lottie.model.content.GradientFill fill) {
        this.layer = layer;
        name = fill.getName();
        hidden = fill.isHidden();
        this.drawable = drawable;
        gradientType = fill.getGradientType();
        path.setFillType(fill.getFillType());
        // The int cast truncates toward zero, which gives the step count described at cachedScale.
        cachedScale = (int) (drawable.getComposition().getDuration() / SIZE_DIVISOR);

        gradientColorAnimation = fill.getGradientColor().createAnimation();
        // Each animation gets this object as a listener, so value changes trigger a redraw. Each
        // is also added to the layer, which drives its progress.
        gradientColorAnimation.addUpdateListener(this);
        layer.addAnimation(gradientColorAnimation);

        opacityAnimation = fill.getOpacity().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);

        startPointAnimation = fill.getStartPoint().createAnimation();
        startPointAnimation.addUpdateListener(this);
        layer.addAnimation(startPointAnimation);

        endPointAnimation = fill.getEndPoint().createAnimation();
        endPointAnimation.addUpdateListener(this);
        layer.addAnimation(endPointAnimation);
        // Blur and drop shadow exist only when the layer defines those effects; otherwise the
        // fields stay null and draw skips them. addValueCallback can still create a blur animation
        // later.
        if (layer.getBlurEffect() != null) {
            blurAnimation =  layer.getBlurEffect().getBlurriness().createAnimation();
            blurAnimation.addUpdateListener(this);
            layer.addAnimation(blurAnimation);
        }
        if (layer.getDropShadowEffect() != null) {
            dropShadowAnimation = new DropShadowKeyframeAnimation(this, layer, layer.getDropShadowEffect());
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents after this fill are considered, and only ClipPathProvider instances are
        // kept, appended in contentsAfter order.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof ClipPathProvider) {
                pathContents.add((ClipPathProvider) content);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // hidden comes from the model and never changes, so a hidden fill draws nothing for its
        // lifetime.
        if (hidden) {
            return;
        }
        com.airbnb.lottie.L.beginSection("");
        // The path is rebuilt from scratch on every draw because the providers' paths and the
        // parent matrix can differ between frames.
        path.reset();

        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }

        path.computeBounds(bounds, false);

        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            shader = createLinearGradient();
        } else {
            shader = createRadialGradient();
        }

        // The gradient points live in the same untransformed space as the source paths. The shader
        // therefore gets the same parent matrix to stay aligned with the filled path.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        if (blurAnimation != null) {
            float blurRadius = blurAnimation.getValue();

            // A zero radius removes the mask filter. A new BlurMaskFilter is built only when the
            // radius differs from the last draw's: 4 then 4 reuses the filter, while 4, 0, 4
            // rebuilds it on the third draw.
            if (blurRadius == 0f) {
                paint.setMaskFilter(null);
            } else if (blurRadius != lastBlurRadius) {
                BlurMaskFilter blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
                paint.setMaskFilter(blurFilter);
            }
            lastBlurRadius = blurRadius;
        }
        if (dropShadowAnimation != null) {
            dropShadowAnimation.applyTo(paint);
        }

        // Combines parent alpha (0 to 255) with opacity (0 to 100). With parentAlpha 255 and
        // opacity 50 the result is 0.5 × 255 = 127.5, truncated to 127, and the clamp keeps
        // out-of-range callback opacities within 0 to 255.
        int alpha = (int)((parentAlpha / 255f * opacityAnimation.getValue() / 100) * 255);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        canvas.drawPath(path, paint);
        com.airbnb.lottie.L.endSection("");
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Reuses and overwrites the same path field as draw; draw rebuilds that path before every
        // use.
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Pad the bounds by one on each side.
        outBounds.set(
                outBounds.left - 1,
                outBounds.top - 1,
                outBounds.right + 1,
                outBounds.bottom + 1);
    }

    @Override
    public String getName() {
        return name;
    }

    private LinearGradient createLinearGradient() {
        // On a cache hit, the current point and colour values are not read at all; the shader
        // built earlier for the same quantised progress is returned.
        int gradientHash = getCacheKey();
        LinearGradient gradient = linearGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        com.airbnb.lottie.model.content.GradientColor gradientColor = gradientColorAnimation.getValue();
        // Colours can come from the colour-stop callback, but positions always come from the
        // keyframe value.
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();

        gradient =
                new LinearGradient(
                        startPoint.x,
                        startPoint.y,
                        endPoint.x,
                        endPoint.y,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP);
        linearGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    private RadialGradient createRadialGradient() {
        int gradientHash = getCacheKey();
        RadialGradient gradient = radialGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        com.airbnb.lottie.model.content.GradientColor gradientColor = gradientColorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();

        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;
        // The centre is the start point and the radius is the distance to the end point; start
        // (0,0) and end (3,4) give 5.
        float r = (float) Math.hypot(x1 - x0, y1 - y0);
        // Android's RadialGradient rejects a radius of zero or less, so coinciding points get a
        // tiny positive radius instead.
        r = r <= 0 ? 0.001f : r;

        gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(gradientHash, gradient);

        return gradient;
    }

    private int getCacheKey() {
        // Each progress from 0 to 1 is scaled by cachedScale and rounded; progress 0.5 with a
        // scale of 62 gives 31.
        int startPointProgress = Math.round(startPointAnimation.getProgress() * cachedScale);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * cachedScale);
        int colorProgress = Math.round(gradientColorAnimation.getProgress() * cachedScale);

        // Zero terms are skipped so they do not zero the product. Start 31, end 31 and colour 0
        // give 17 × 31 × 31 × 31 × 31 = 15699857. Products wrap on int overflow, and because
        // multiplication commutes, the same values give the same key whichever animation they came
        // from.
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    private int[] resolveColors(int[] colors) {
        // Without a colour-stop callback, the keyframe colours are returned unchanged.
        if (colorStopsAnimation != null) {
            Integer [] colorFilter = (Integer[]) colorStopsAnimation.getValue();

            // When the lengths match, the passed array is overwritten in place. Otherwise a new
            // array sized to the callback's colours is built.
            if (colors.length == colorFilter.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = colorFilter[i];
                }
            } else {
                colors = new int[colorFilter.length];
                for (int i = 0; i < colorFilter.length; i++) {
                    colors[i] = colorFilter[i];
                }
            }
        }
        return colors;
    }

    @Override
    public void resolveKeyPath(
            com.airbnb.lottie.model.KeyPath keyPath,
            int depth,
            List<com.airbnb.lottie.model.KeyPath> accumulator,
            com.airbnb.lottie.model.KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(
            T property, LottieValueCallback<T> callback) {
        // OPACITY sets a callback on the existing animation. COLOR_FILTER and GRADIENT_COLOR
        // remove their old animation from the layer before replacing it, and a null callback just
        // drops it.
        if (property == com.airbnb.lottie.LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == com.airbnb.lottie.LottieProperty.COLOR_FILTER) {
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        } else if (property == com.airbnb.lottie.LottieProperty.GRADIENT_COLOR) {
            if (colorStopsAnimation != null) {
                layer.removeAnimation(colorStopsAnimation);
            }
            if (callback == null) {
                colorStopsAnimation = null;
            } else {
                // Cached shaders are keyed only by progress and would keep the old colours, so
                // both caches are emptied to force a rebuild with the callback's colours.
                linearGradientCache.clear();
                radialGradientCache.clear();
                colorStopsAnimation = new ValueCallbackKeyframeAnimation<>(callback);
                colorStopsAnimation.addUpdateListener(this);
                layer.addAnimation(colorStopsAnimation);
            }
        } else if (property == com.airbnb.lottie.LottieProperty.BLUR_RADIUS) {
            // If the layer had no blur effect, a callback-only animation is created here so that
            // draw starts applying blur.
            if (blurAnimation != null) {
                blurAnimation.setValueCallback((LottieValueCallback<Float>) callback);
            } else {
                blurAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Float>) callback);
                blurAnimation.addUpdateListener(this);
                layer.addAnimation(blurAnimation);
            }
        } else if (property == com.airbnb.lottie.LottieProperty.DROP_SHADOW_COLOR && dropShadowAnimation != null) {
            dropShadowAnimation.setColorCallback((LottieValueCallback) callback);
        } else if (property == com.airbnb.lottie.LottieProperty.DROP_SHADOW_OPACITY && dropShadowAnimation != null) {
            dropShadowAnimation.setOpacityCallback((LottieValueCallback) callback);
        } else if (property == com.airbnb.lottie.LottieProperty.DROP_SHADOW_DIRECTION && dropShadowAnimation != null) {
            dropShadowAnimation.setDirectionCallback((LottieValueCallback) callback);
        } else if (property == com.airbnb.lottie.LottieProperty.DROP_SHADOW_DISTANCE && dropShadowAnimation != null) {
            dropShadowAnimation.setDistanceCallback((LottieValueCallback) callback);
        } else if (property == com.airbnb.lottie.LottieProperty.DROP_SHADOW_RADIUS && dropShadowAnimation != null) {
            dropShadowAnimation.setRadiusCallback((LottieValueCallback) callback);
        }
    }
}
