package quirks;

import java.util.HashMap;

/** The device's quirks by class; the caller that knows the device puts them here. */
public final class QuirkRegistry {
    public static final HashMap<Class<?>, Object> quirks = new HashMap<>();
}
