/*
 * Mutable raw form of a type code and three texts.
 */
package parcels;

public class SecondEntryParcel {
    public int type;
    public String first;
    public String second;
    public String third;
}
