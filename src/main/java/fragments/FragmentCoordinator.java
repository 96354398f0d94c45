/*
 * Keeps an index of hosted fragments keyed by who and a queue of launch records, each naming a
 * fragment id and request code.
 */
package fragments;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class FragmentCoordinator {
    public static final class Index {
        public final HashMap<String, HostedFragment> fragments = new HashMap<>();

        public void add(HostedFragment fragment) {
            // A fragment with a who already present replaces the earlier one.
            fragments.put(fragment.who, fragment);
        }

        /**
         * Null when no fragment has that who.
         */
        public HostedFragment findByWho(String who) {
            return fragments.get(who);
        }
    }

    /** Oldest first. */
    public final ArrayDeque<LaunchRecord> launchedIntentSenders = new ArrayDeque<>();
    public final Index index = new Index();
}
