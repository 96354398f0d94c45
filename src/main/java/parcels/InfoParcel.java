/*
 * Mutable raw form of an info section: a type and two texts.
 */
package parcels;

public class InfoParcel {
    public int type;
    public String first;
    public String second;
}
