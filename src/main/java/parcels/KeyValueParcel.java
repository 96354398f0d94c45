/*
 * Mutable raw key and value strings, without the flag KeyValue carries.
 */
package parcels;

public class KeyValueParcel {
    public String key;
    public String value;
}
