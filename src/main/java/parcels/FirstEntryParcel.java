/*
 * Mutable raw form of a text with an integer type.
 */
package parcels;

public class FirstEntryParcel {
    public String text;
    public int type;
}
