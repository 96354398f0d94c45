/*
 * Immutable key and value strings with a boolean flag, each stored as given.
 */
package model;

public final class KeyValue {
    public final String key;
    public final String value;
    public final boolean flag;

    public KeyValue(String key, String value, boolean flag) {
        this.key = key;
        this.value = value;
        this.flag = flag;
    }
}
