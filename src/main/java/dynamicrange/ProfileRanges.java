/*
 * Wraps dynamic range profiles as the value of a kind-7 adapter.
 */
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class ProfileRanges {
    public final DynamicRangeProfiles profiles;

    public ProfileRanges(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
