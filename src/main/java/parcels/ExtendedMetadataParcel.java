package parcels;

public class ExtendedMetadataParcel {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    /** Only the text of each link is read. */
    public FirstEntryParcel firstLink;
    public FirstEntryParcel secondLink;
}
