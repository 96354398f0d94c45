/*
 * Preview settings that answer every lookup from a fixed OptionsSnapshot, throwing as it does for
 * a missing option.
 */
package core;

public final class PreviewSettings implements UseCaseSettings {
    public final OptionsSnapshot options;

    public PreviewSettings(OptionsSnapshot options) {
        this.options = options;
    }

    @Override
    public Object retrieve(Option option) {
        return options.retrieve(option);
    }
}
