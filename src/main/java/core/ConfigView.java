package core;

public interface ConfigView {
    /** Throws IllegalArgumentException when the option is absent. */
    Object retrieve(Option option);
}
