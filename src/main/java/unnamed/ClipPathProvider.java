package unnamed;

import android.graphics.Path;

interface ClipPathProvider extends AdItem {
    Path getPath();
}
