/*
 * Mutable raw contact metadata; any array may be null or hold null elements.
 */
package parcels;

public class MetadataParcel {
    public RecordParcel header;
    public String first;
    public String second;
    public FirstEntryParcel[] firstEntries;
    public SecondEntryParcel[] secondEntries;
    public String[] values;
    public MultiEntryParcel[] multiEntries;
}
