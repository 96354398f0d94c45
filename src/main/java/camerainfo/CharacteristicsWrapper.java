/*
 * Holds one CameraCharacteristics and forwards typed key lookups to it; an absent key yields null,
 * as the platform returns.
 */
package camerainfo;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsWrapper {
    public final CameraCharacteristics characteristics;

    public CharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
