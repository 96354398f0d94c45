/*
 * Wraps one object of several unrelated types behind a set of interfaces, with the integer kind
 * deciding which wrapped type is expected and which branch callRemote, onFailure and the int
 * constructor take. Each constructor sets kind and value together, and each accessor casts value
 * to the one type it needs: barcode parcel, image plane, mutable config, fragment coordinator,
 * session state, fragment handle or closeable image. Barcode accessors turn nested parcel fields
 * into model objects and return null where a nested parcel is absent. An instance must only be
 * used through the methods that match its stored value, because a mismatched cast throws
 * ClassCastException at call time. The file also fills in default preview options and looks up a
 * camera's dynamic range profiles.
 */
package app.ui.adapters;

import activity.ResultData;
import activity.ResultListener;
import api.ApiCallback;
import api.ApiClient;
import api.ApiHost;
import api.ApiRequest;
import binder.ProxyBase;
import camerainfo.CharacteristicsWrapper;
import capture.CloseableImage;
import capture.PlaneAccess;
import capture.PreviewUseCase;
import core.CaptureType;
import core.ConfigBuilder;
import core.ConfigView;
import core.ImageSettings;
import core.MutableConfig;
import core.OptionsSnapshot;
import core.PreviewSettings;
import core.SurfaceHandle;
import core.UseCaseSettings;
import details.InfoDetails;
import dynamicrange.DynamicRangeDefaults;
import dynamicrange.ProfileRanges;
import entries.FirstEntry;
import entries.MultiEntry;
import entries.RecordEntry;
import entries.SecondEntry;
import entries.TypedEntry;
import fragments.FragmentCoordinator;
import fragments.FragmentHandle;
import fragments.HostedFragment;
import fragments.LaunchRecord;
import futures.CompletionCallback;
import input.PlatformContentInfo;
import links.Link;
import marshal.ParcelHelper;
import model.KeyValue;
import model.Payload;
import options.TargetOptions;
import parcels.BarcodeParcel;
import parcels.Checks;
import parcels.ExtendedMetadataParcel;
import parcels.FirstEntryParcel;
import parcels.InfoParcel;
import parcels.KeyValueParcel;
import parcels.MetadataParcel;
import parcels.MultiEntryParcel;
import parcels.RecordParcel;
import parcels.SecondEntryParcel;
import parcels.SecondaryKeyValueParcel;
import parcels.TypedEntryParcel;
import quirks.QuirkRegistry;
import remote.RemoteTask;
import scan.BarcodeData;
import service.ServiceClient;
import support.EditTextHelper;
import support.SessionRegistry;
import support.SessionState;
import tasks.ResultSource;

import android.content.ClipDescription;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.widget.EditText;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Multi-purpose adapter: {@code kind} selects the role of the instance and {@code value} holds the wrapped object.
 */
public final class CompatAdapter implements Delegate, RemoteTask, CompletionCallback, BarcodeData, PlaneAccess, ConfigBuilder, ResultListener {
    /**
     * Branch selector for the int constructor, callRemote, onFailure and onResult; constructors
     * here store 1, 6, 7, 12 or 16, or whatever value the caller passes.
     */
    public int kind;
    /**
     * Wrapped object, whose runtime type must match the cast made by whichever method is called.
     */
    public Object value;

    public CompatAdapter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 13 leaves value null, kind 16 starts from a fresh config with preview defaults, and any
     * other kind stores the entry registered in the quirk registry under the extra-cropping quirk
     * class.
     */
    public CompatAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                return;
            case 16:
                initPreview(MutableConfig.create());
                return;
            default:
                {
                    this.value = QuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
                    return;
                }
        }
    }

    /**
     * Kind 6 keeps only the request, which the default branch of callRemote later writes into the
     * outgoing parcel.
     */
    public CompatAdapter(ApiHost host, ApiRequest request) {
        this.kind = 6;
        this.value = request;
    }

    /**
     * Kind 12 wraps a helper built around the given edit text.
     */
    public CompatAdapter(EditText editText) {
        this.kind = 12;
        this.value = new EditTextHelper(editText);
    }

    /**
     * kind is set to 16 inside initPreview, not here.
     */
    public CompatAdapter(MutableConfig config) {
        initPreview(config);
    }

    // Fills in the preview defaults: capture type, target class, a generated target name and the mode option.
    private void initPreview(MutableConfig config) {
        this.kind = 16;
        this.value = config;
        Object targetName = null;
        Object configuredClass = null;
        // retrieve throws IllegalArgumentException for an absent option, so each lookup is wrapped
        // and an absent option keeps the local default (null here).
        try {
            configuredClass = config.retrieve(TargetOptions.TARGET_CLASS);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        Class cls = (Class) configuredClass;
        // A config that already names another target class is rejected before any default is
        // written, so on this error the config is left unchanged.
        if (cls != null && !cls.equals(PreviewUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        config.insert(UseCaseSettings.CAPTURE_TYPE, CaptureType.PREVIEW);
        config.insert(TargetOptions.TARGET_CLASS, PreviewUseCase.class);
        try {
            targetName = config.retrieve(TargetOptions.TARGET_NAME);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        // A name is generated only when none was given, from the canonical class name plus a
        // random UUID, so previews built from separate configs get different names.
        if (targetName == null) {
            String name = PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            config.insert(TargetOptions.TARGET_NAME, name);
        }
        // -1 stands for unset: whether the option is missing or explicitly stored as -1, the mode
        // becomes 2. Example: retrieve throws, mode stays -1 and 2 is inserted; a stored 0 is left
        // as 0.
        Object mode = -1;
        try {
            mode = config.retrieve(ImageSettings.MODE);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        // A stored mode that is not an Integer throws ClassCastException here.
        if (((Integer) mode).intValue() == -1) {
            config.insert(ImageSettings.MODE, 2);
        }
    }

    /**
     * Kind 1; from API 25 (N_MR1) on the platform content info holds the three arguments, below
     * that the N_2 type holds them in the same order.
     */
    public CompatAdapter(Uri uri, ClipDescription clipDescription, Uri otherUri) {
        this.kind = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.value = new PlatformContentInfo(uri, clipDescription, otherUri);
        } else {
            this.value = new io.flutter.plugins.webviewflutter.N_2(uri, clipDescription, otherUri);
        }
    }

    /**
     * Returns a kind-7 adapter over the camera's profiles only on API 33 or higher and only when
     * the characteristic is non-null; in every other case the shared standard defaults are
     * returned.
     */
    public static CompatAdapter dynamicRangesFrom(CharacteristicsWrapper characteristics) {
        int sdk = Build.VERSION.SDK_INT;
        CompatAdapter ranges = null;
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles dynamicRangeProfiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                Checks.check("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", sdk >= Build.VERSION_CODES.TIRAMISU);
                ranges = new CompatAdapter(7, new ProfileRanges(dynamicRangeProfiles));
            }
        }
        return ranges == null ? DynamicRangeDefaults.standard : ranges;
    }

    @Override
    public UseCaseSettings getCameraConfig() {
        // Builds preview settings from a snapshot taken of the kind-16 config at the moment of
        // this call.
        return new PreviewSettings(OptionsSnapshot.from((MutableConfig) value));
    }

    @Override
    public ConfigView getConfig() {
        // Hands back the live mutable config itself, so inserts made through it change this
        // adapter's value.
        return (MutableConfig) value;
    }

    @Override
    public RecordEntry getRecord() {
        // Returns null when the barcode has no record; otherwise all fourteen record fields are
        // passed through in declaration order.
        RecordParcel record = ((BarcodeParcel) value).record;
        if (record == null) {
            return null;
        }
        return new RecordEntry(record.first, record.second, record.third, record.fourth, record.fifth, record.sixth, record.seventh, record.eighth, record.ninth, record.tenth, record.eleventh, record.twelfth, record.thirteenth, record.fourteenth);
    }

    @Override
    public Rect getBounds() {
        // Computes the axis-aligned box around the corner points: smallest x and y give left and
        // top, largest give right and bottom. Example: corners (10,5), (30,8), (28,40), (9,37)
        // give Rect(9, 5, 30, 40). Null corners give null; an empty array gives a Rect with left
        // and top at Integer.MAX_VALUE and right and bottom at Integer.MIN_VALUE.
        BarcodeParcel barcode = (BarcodeParcel) value;
        if (barcode.corners != null) {
            int index = 0;
            int right = Integer.MIN_VALUE;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int bottom = Integer.MIN_VALUE;
            while (true) {
                Point[] pointArr = barcode.corners;
                if (index >= pointArr.length) {
                    return new Rect(left, top, right, bottom);
                }
                Point point = pointArr[index];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
                index++;
            }
        }
        return null;
    }

    @Override
    public Metadata getExtendedMetadata() {
        ExtendedMetadataParcel extended = ((BarcodeParcel) value).extendedMetadata;
        if (extended == null) {
            return null;
        }
        // Each link is built only when its parcel is present, always with 1 as the second
        // argument.
        Link firstLink = extended.firstLink == null ? null : new Link(extended.firstLink.text, 1);
        Link secondLink = extended.secondLink == null ? null : new Link(extended.secondLink.text, 1);
        return new Metadata(extended.first, extended.second, extended.third, extended.fourth, extended.fifth, firstLink, secondLink);
    }

    @Override
    public InfoDetails getInfo() {
        InfoParcel info = ((BarcodeParcel) value).info;
        // Null when no info parcel is present; otherwise its type and two fields are copied.
        return info != null ? new InfoDetails(info.type, info.first, info.second) : null;
    }

    @Override
    public String getLabel() {
        return ((BarcodeParcel) value).label;
    }

    @Override
    public KeyValue getKeyValue() {
        KeyValueParcel keyValue = ((BarcodeParcel) value).keyValue;
        // The key and value are copied with false as the third argument.
        return keyValue != null ? new KeyValue(keyValue.key, keyValue.value, false) : null;
    }

    @Override
    public int getLevel() {
        return ((BarcodeParcel) value).level;
    }

    @Override
    public Metadata getMetadata() {
        // The header and each of the three entry arrays are optional: a null array becomes an
        // empty list and null elements inside an array are skipped, so a source {a, null, b}
        // yields a list of two entries.
        MetadataParcel metadata = ((BarcodeParcel) value).metadata;
        if (metadata == null) {
            return null;
        }
        Metadata header = metadata.header != null ? new Metadata(metadata.header.first, metadata.header.second, metadata.header.third, metadata.header.fourth, metadata.header.fifth, metadata.header.sixth, metadata.header.seventh) : null;
        List firstEntries = new ArrayList();
        if (metadata.firstEntries != null) {
            for (int j = 0; j < metadata.firstEntries.length; j += 1) {
                FirstEntryParcel entry = metadata.firstEntries[j];
                if (entry != null) {
                    firstEntries.add(new FirstEntry(entry.text, entry.type));
                }
            }
        }
        List secondEntries = new ArrayList();
        if (metadata.secondEntries != null) {
            for (int j = 0; j < metadata.secondEntries.length; j += 1) {
                SecondEntryParcel entry = metadata.secondEntries[j];
                if (entry != null) {
                    secondEntries.add(new SecondEntry(entry.type, entry.first, entry.second, entry.third));
                }
            }
        }
        // Arrays.asList gives a fixed-size list backed by the parcel's array, while the other
        // three lists are new ArrayLists.
        List values = metadata.values != null ? Arrays.asList(metadata.values) : new ArrayList();
        List multiEntries = new ArrayList();
        if (metadata.multiEntries != null) {
            for (int j = 0; j < metadata.multiEntries.length; j += 1) {
                MultiEntryParcel entry = metadata.multiEntries[j];
                if (entry != null) {
                    multiEntries.add(new MultiEntry(entry.type, entry.values));
                }
            }
        }
        return new Metadata(header, metadata.first, metadata.second, firstEntries, secondEntries, values, multiEntries);
    }

    @Override
    public byte[] getData() {
        return ((BarcodeParcel) value).data;
    }

    @Override
    public TypedEntry getTypedEntry() {
        TypedEntryParcel typedEntry = ((BarcodeParcel) value).typedEntry;
        return typedEntry != null ? new TypedEntry(typedEntry.first, typedEntry.second) : null;
    }

    @Override
    public int getPixelStride2() {
        // The plane accessors require value to be an Image.Plane and forward to it unchanged.
        return ((Image.Plane) value).getPixelStride();
    }

    @Override
    public Point[] getCorners() {
        return ((BarcodeParcel) value).corners;
    }

    @Override
    public KeyValue getSecondaryKeyValue() {
        SecondaryKeyValueParcel keyValue = ((BarcodeParcel) value).secondaryKeyValue;
        return keyValue != null ? new KeyValue(keyValue.key, keyValue.value, false) : null;
    }

    @Override
    public FirstEntry getFirstEntry() {
        FirstEntryParcel entry = ((BarcodeParcel) value).firstEntry;
        return entry != null ? new FirstEntry(entry.text, entry.type) : null;
    }

    @Override
    public SecondEntry getSecondEntry() {
        SecondEntryParcel entry = ((BarcodeParcel) value).secondEntry;
        return entry != null ? new SecondEntry(entry.type, entry.first, entry.second, entry.third) : null;
    }

    @Override
    public String getName() {
        return ((BarcodeParcel) value).name;
    }

    @Override
    public int getCode() {
        return ((BarcodeParcel) value).code;
    }

    @Override
    public int getRowStride2() {
        return ((Image.Plane) value).getRowStride();
    }

    @Override
    public void callRemote(Object client, Object result) {
        // Kind 3 sends its payload one-way with transact code 1 and completes the result source
        // with null right away, without waiting for any reply. Every other kind writes a callback
        // binder wrapping the source, then the request, then a null binder, and sends with code 2,
        // so completion comes through that callback.
        try {
            switch (kind) {
                case 3:
                    {
                        ServiceClient serviceClient = (ServiceClient) client;
                        ResultSource source = (ResultSource) result;
                        ProxyBase proxy = serviceClient.getProxy();
                        Parcel parcel = Parcel.obtain();
                        parcel.writeInterfaceToken(proxy.descriptor);
                        ParcelHelper.writeParcelable(parcel, (Payload) value);
                        try {
                            proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                        } finally {
                            // Recycling in finally returns the parcel to the pool even when
                            // transact throws.
                            parcel.recycle();
                        }
                        source.setResult(null);
                        return;
                    }
                default:
                    {
                        ApiClient apiClient = (ApiClient) client;
                        ResultSource source = (ResultSource) result;
                        ApiCallback callback = new ApiCallback(source, 1);
                        ProxyBase proxy = apiClient.getProxy();
                        ApiRequest request = (ApiRequest) value;
                        Parcel parcel = Parcel.obtain();
                        parcel.writeInterfaceToken(proxy.descriptor);
                        ParcelHelper.writeBinder(parcel, callback);
                        ParcelHelper.writeParcelable(parcel, request);
                        parcel.writeStrongBinder(null);
                        proxy.send(parcel, 2);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked ones from the binder calls, leaves this method
            // unchanged without being declared.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ResultData resultData = (ResultData) obj;
        FragmentCoordinator coordinator = (FragmentCoordinator) value;
        // pollFirst takes the oldest pending launch, so results are matched to launches in the
        // order they were started; the record is consumed even when its fragment is then not
        // found.
        LaunchRecord record = coordinator.launchedIntentSenders.pollFirst();
        if (record == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String fragmentId = record.fragmentId;
        HostedFragment fragment = coordinator.index.findByWho(fragmentId);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + fragmentId);
            return;
        }
        // The request code comes from the stored launch record, while the result code and data
        // come from the delivered result.
        fragment.deliverResult(record.requestCode, resultData.resultCode, resultData.data);
    }

    @Override
    public void onFailure(Throwable error) throws Exception {
        // Kind 5 releases resources; every other kind closes the wrapped image.
        switch (kind) {
            case 5:
                {
                    SessionState session = (SessionState) value;
                    // Surfaces are released under the session lock and the list is set to null, so
                    // any later pass over the same session finds nothing left to release.
                    synchronized (session.lock) {
                        List<SurfaceHandle> surfaces = session.surfaces;
                        if (surfaces != null) {
                            for (SurfaceHandle surface : surfaces) {
                                surface.release();
                            }
                            session.surfaces = null;
                        }
                    }
                    // The tracker is finished outside the session lock.
                    session.tracker.finish();
                    SessionRegistry registry = session.registry;
                    // Release the sessions registered before this one.
                    for (SessionState other : registry.snapshot()) {
                        // If this session is absent from the snapshot, every session in the
                        // snapshot is released.
                        if (other == session) {
                            break;
                        }
                        synchronized (other.lock) {
                            List<SurfaceHandle> surfaces = other.surfaces;
                            if (surfaces != null) {
                                for (SurfaceHandle surface : surfaces) {
                                    surface.release();
                                }
                                other.surfaces = null;
                            }
                        }
                        other.tracker.finish();
                    }
                    // The session leaves the active set only after its own cleanup and that of the
                    // sessions before it.
                    synchronized (registry.lock) {
                        registry.active.remove(session);
                    }
                    return;
                }
            default:
                ((CloseableImage) value).close();
                return;
        }
    }

    @Override
    public void onResult(Object result) {
        // Both branches ignore the result; the cast to Void succeeds only for null.
        switch (kind) {
            case 5:
                {
                    Void ignored = (Void) result;
                    return;
                }
            default:
                {
                    Void ignored = (Void) result;
                    return;
                }
        }
    }

    /**
     * Forwards to the owner of the wrapped fragment handle.
     */
    public void refresh() {
        ((FragmentHandle) value).owner.refresh();
    }

    @Override
    public ByteBuffer getBuffer2() {
        return ((Image.Plane) value).getBuffer();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw in front of the call so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
