/*
 * Mutable holder of one barcode's raw parts as public fields; any object field may be left null,
 * and the int fields default to zero.
 */
package parcels;

import android.graphics.Point;

public class BarcodeParcel {
    public RecordParcel record;
    public Point[] corners;
    public ExtendedMetadataParcel extendedMetadata;
    public InfoParcel info;
    public String label;
    public KeyValueParcel keyValue;
    public int level;
    public MetadataParcel metadata;
    public byte[] data;
    public TypedEntryParcel typedEntry;
    public SecondaryKeyValueParcel secondaryKeyValue;
    public FirstEntryParcel firstEntry;
    public SecondEntryParcel secondEntry;
    public String name;
    public int code;
}
