/*
 * Mutable raw form of a type code with several values.
 */
package parcels;

public class MultiEntryParcel {
    public int type;
    public String[] values;
}
