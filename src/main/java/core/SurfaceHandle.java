/*
 * Holds a session's Surface; release frees it through Surface.release.
 */
package core;

import android.view.Surface;

public final class SurfaceHandle {
    public final Surface surface;

    public SurfaceHandle(Surface surface) {
        this.surface = surface;
    }

    public void release() {
        surface.release();
    }
}
