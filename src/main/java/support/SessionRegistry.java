package support;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SessionRegistry {
    public final Object lock = new Object();
    /** The active sessions in the order they were added; change it under lock. */
    public final LinkedHashSet<SessionState> active = new LinkedHashSet<>();

    public ArrayList<SessionState> snapshot() {
        synchronized (lock) {
            return new ArrayList<>(active);
        }
    }
}
