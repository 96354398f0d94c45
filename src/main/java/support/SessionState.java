/*
 * Mutable session state: its surfaces, a finish tracker, its registry and a lock object.
 */
package support;

import core.SurfaceHandle;

import java.util.List;

public class SessionState {
    public interface Tracker {
        void finish();
    }

    public final Object lock = new Object();
    public List<SurfaceHandle> surfaces;
    public Tracker tracker;
    public SessionRegistry registry;
}
