/*
 * Robolectric tests of CompatAdapter in its camera roles, in most tests chosen by an integer kind
 * passed first to its constructor. They check preview config defaults and their snapshot, dynamic
 * range lookup, quirk lookup from the static registry, plane getters, and the cleanup that session
 * and image failures trigger. Stubs subclass Image, Image.Plane and Surface so closes and releases
 * are counted instead of freeing real resources.
 */
package app.ui.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.media.Image;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import camerainfo.CharacteristicsWrapper;
import capture.*;
import core.*;
import dynamicrange.*;
import options.TargetOptions;
import quirks.QuirkRegistry;
import support.*;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Test
    public void previewDefaultsAreFilledAndSnapshotted() {
        // Kind 16 alone builds a preview config filled with defaults.
        CompatAdapter adapter = new CompatAdapter(16);
        ConfigView config = adapter.getConfig();
        assertEquals(CaptureType.PREVIEW, config.retrieve(UseCaseSettings.CAPTURE_TYPE));
        assertEquals(PreviewUseCase.class, config.retrieve(TargetOptions.TARGET_CLASS));
        // Image mode defaults to 2 when the caller gave none; the next test shows a caller's 0 is
        // kept.
        assertEquals(2, config.retrieve(ImageSettings.MODE));
        String name = (String) config.retrieve(TargetOptions.TARGET_NAME);
        // The target name is the class name plus a suffix; the next line shows two adapters get
        // different suffixes.
        assertTrue(name.startsWith("capture.PreviewUseCase-"));
        assertNotEquals(name, new CompatAdapter(16).getConfig().retrieve(TargetOptions.TARGET_NAME));

        UseCaseSettings settings = adapter.getCameraConfig();
        ((MutableConfig) config).insert(TargetOptions.TARGET_NAME, "later");
        // The cast works because getConfig returns the MutableConfig itself; inserting after
        // getCameraConfig leaves the settings unchanged, so they hold a snapshot.
        assertEquals(name, settings.retrieve(TargetOptions.TARGET_NAME));
        assertEquals(CaptureType.PREVIEW, settings.retrieve(UseCaseSettings.CAPTURE_TYPE));
    }

    @Test
    public void previewKeepsCallersValuesAndRefusesOtherTargets() {
        MutableConfig config = MutableConfig.create();
        config.insert(TargetOptions.TARGET_NAME, "mine");
        config.insert(ImageSettings.MODE, 0);
        // Building over a caller's config fills defaults only where keys are missing.
        new CompatAdapter(config);
        assertEquals("mine", config.retrieve(TargetOptions.TARGET_NAME));
        assertEquals(0, config.retrieve(ImageSettings.MODE));

        MutableConfig other = MutableConfig.create();
        // A target class other than PreviewUseCase makes the constructor throw.
        other.insert(TargetOptions.TARGET_CLASS, String.class);
        assertThrows(IllegalArgumentException.class, () -> new CompatAdapter(other));
        // Capture type was not inserted before the refusal.
        assertThrows(IllegalArgumentException.class, () -> other.retrieve(UseCaseSettings.CAPTURE_TYPE));
    }

    @Test
    public void dynamicRangesComeFromTheCameraOrTheDefaults() {
        // Fresh characteristics have no dynamic range profiles, so the shared default adapter is
        // returned.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        CharacteristicsWrapper wrapper = new CharacteristicsWrapper(characteristics);
        assertSame(DynamicRangeDefaults.standard, CompatAdapter.dynamicRangesFrom(wrapper));

        // Profiles set on the camera come back wrapped, the same object, in a new kind-7 adapter.
        DynamicRangeProfiles profiles = new DynamicRangeProfiles(new long[] {DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0});
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        CompatAdapter ranges = CompatAdapter.dynamicRangesFrom(wrapper);
        assertEquals(7, ranges.kind);
        assertSame(profiles, ((ProfileRanges) ranges.value).profiles);
    }

    @Test
    public void otherKindsHoldTheRegisteredQuirk() {
        ExtraCroppingQuirk quirk = new ExtraCroppingQuirk();
        // The registry is static and shared between tests, so the finally clears it.
        QuirkRegistry.quirks.put(ExtraCroppingQuirk.class, quirk);
        try {
            // Kind 4 returns the registered quirk; with the same registry kind 13 gives null, and
            // kind 4 gives null once the registry is cleared.
            assertSame(quirk, new CompatAdapter(4).value);
            assertNull(new CompatAdapter(13).value);
        } finally {
            QuirkRegistry.quirks.clear();
        }
        assertNull(new CompatAdapter(4).value);
    }

    @Test
    public void planeGettersReadThePlane() {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // Plane stub returning fixed values.
        Image.Plane plane = new Image.Plane() {
            public int getRowStride() { return 640; }
            public int getPixelStride() { return 2; }
            public ByteBuffer getBuffer() { return buffer; }
        };
        CompatAdapter adapter = new CompatAdapter(0, plane);
        // Distinct strides, 2 and 640, would expose swapped getters.
        assertEquals(2, adapter.getPixelStride2());
        assertEquals(640, adapter.getRowStride2());
        assertSame(buffer, adapter.getBuffer2());
    }

    /**
     * Session stub counting surface releases and tracker finishes.
     */
    static class Session extends SessionState {
        int releases;
        int finished;

        Session(SessionRegistry registry) {
            this.registry = registry;
            // A mutable list holding one surface whose release only counts.
            this.surfaces = new ArrayList<>(List.of(new SurfaceHandle(new Surface(new SurfaceTexture(0)) {
                @Override
                public void release() {
                    releases++;
                }
            })));
            this.tracker = () -> finished++;
        }
    }

    @Test
    public void sessionFailureReleasesItAndTheSessionsBeforeIt() throws Exception {
        SessionRegistry registry = new SessionRegistry();
        Session first = new Session(registry);
        Session failed = new Session(registry);
        Session later = new Session(registry);
        // Registry order is first, failed, later.
        registry.active.addAll(List.of(first, failed, later));
        CompatAdapter adapter = new CompatAdapter(5, failed);

        // A successful result releases nothing.
        adapter.onResult(null);
        assertEquals(0, failed.releases);

        // Failure finishes the failed session and nulls its surfaces, releases and finishes first,
        // and leaves later untouched.
        adapter.onFailure(new IllegalStateException());
        assertNull(failed.surfaces);
        assertEquals(1, failed.finished);
        assertEquals(1, first.releases);
        assertEquals(1, first.finished);
        assertEquals(0, later.releases);
        assertEquals(0, later.finished);
        // Only the failed session leaves the registry; first stays listed though it was released.
        assertEquals(List.of(first, later), registry.snapshot());

        // A second failure leaves failed at one release and first at one.
        adapter.onFailure(new IllegalStateException());
        assertEquals(1, failed.releases);
        assertEquals(1, first.releases);
    }

    @Test
    public void sessionMissingFromTheRegistryReleasesEverySession() throws Exception {
        SessionRegistry registry = new SessionRegistry();
        Session first = new Session(registry);
        Session second = new Session(registry);
        registry.active.addAll(List.of(first, second));
        // The failing session was never registered; every registered session is released, and the
        // second is also finished.
        new CompatAdapter(5, new Session(registry)).onFailure(new IllegalStateException());
        assertEquals(1, first.releases);
        assertEquals(1, second.releases);
        assertEquals(1, second.finished);
    }

    @Test
    public void failureOfAnotherKindClosesTheImage() throws Exception {
        boolean[] closed = new boolean[1];
        // Minimal Image stub whose close only records the call.
        Image image = new Image() {
            public int getFormat() { return 0; }
            public int getWidth() { return 0; }
            public int getHeight() { return 0; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return new Plane[0]; }
            public void close() { closed[0] = true; }
        };
        // Kind 2 over a CloseableImage closes the image on failure.
        new CompatAdapter(2, new CloseableImage(image)).onFailure(new IllegalStateException());
        assertTrue(closed[0]);
    }
}
