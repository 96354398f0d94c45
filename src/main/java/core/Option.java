package core;

/** A config key; options are compared by identity. */
public final class Option {
    public final String name;

    public Option(String name) {
        this.name = name;
    }
}
