/*
 * Marker interface giving a Lottie KeyPathElementContent type a local name.
 */
package unnamed;

public interface AnimationLayer extends com.airbnb.lottie.animation.content.KeyPathElementContent {}
