package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

import app.ui.adapters.CompatAdapter;

public final class DynamicRangeDefaults {
    /** STANDARD is always in a DynamicRangeProfiles, so an empty profile map holds it alone. */
    public static final CompatAdapter standard = new CompatAdapter(7, new ProfileRanges(new DynamicRangeProfiles(new long[0])));
}
