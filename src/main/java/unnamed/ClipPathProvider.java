/*
 * Contract for drawable content that can supply an outline path.
 */
package unnamed;

import android.graphics.Path;

interface ClipPathProvider extends com.airbnb.lottie.animation.content.Content {
    Path getPath();
}
