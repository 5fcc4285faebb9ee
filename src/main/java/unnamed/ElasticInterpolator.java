/*
 * Returns 2^(-10v)·sin((v − a/4)·2π/a) + 1 for amplitude a: 0 at v=0, oscillating and decaying
 * toward 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    private float amplitude;

    public ElasticInterpolator(float amplitude) {
        this.amplitude = amplitude;
    }

    @Override
    public float getInterpolation(float v) {
        return (float) (Math.pow(2, -10 * v) * Math.sin((v - amplitude / 4) *
                (2 * Math.PI) / amplitude) + 1);
    }
}
