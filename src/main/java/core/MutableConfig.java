/*
 * HashMap-backed option store: insert overwrites an existing value, and retrieve throws
 * IllegalArgumentException for a missing key.
 */
package core;

import java.util.HashMap;

public final class MutableConfig implements ConfigView {
    public final HashMap<Option, Object> options = new HashMap<>();

    public static MutableConfig create() {
        return new MutableConfig();
    }

    public void insert(Option option, Object value) {
        options.put(option, value);
    }

    @Override
    public Object retrieve(Option option) {
        // Uses containsKey, so a key stored with a null value returns null instead of throwing.
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.name);
        }
        return options.get(option);
    }
}
