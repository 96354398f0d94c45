/*
 * Mutable raw form of an integer and a text.
 */
package parcels;

public class TypedEntryParcel {
    public int first;
    public String second;
}
