/*
 * Mutable raw key and value for the secondary key-value part.
 */
package parcels;

public class SecondaryKeyValueParcel {
    public String key;
    public String value;
}
