// Stand-in for the camera library's extra-cropping quirk type, which no registry here serves.
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraCroppingQuirk {
}
