/*
 * Holds a captured Image so its owner can release it through close.
 */
package capture;

import android.media.Image;

public final class CloseableImage {
    public final Image image;

    public CloseableImage(Image image) {
        this.image = image;
    }

    public void close() {
        image.close();
    }
}
