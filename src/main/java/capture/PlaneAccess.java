/*
 * Reads pixel stride, row stride and buffer of one image plane.
 */
package capture;

import java.nio.ByteBuffer;

public interface PlaneAccess {
    int getPixelStride2();

    int getRowStride2();

    ByteBuffer getBuffer2();
}
