/*
 * Copies a config's entries once, in from, so later inserts into the source do not show here.
 */
package core;

/** An unchangeable copy of a MutableConfig. */
public final class OptionsSnapshot implements ConfigView {
    private final MutableConfig copy = MutableConfig.create();

    public static OptionsSnapshot from(MutableConfig config) {
        OptionsSnapshot snapshot = new OptionsSnapshot();
        // putAll copies entries, not values; mutable values stay shared with the source.
        snapshot.copy.options.putAll(config.options);
        return snapshot;
    }

    @Override
    public Object retrieve(Option option) {
        return copy.retrieve(option);
    }
}
