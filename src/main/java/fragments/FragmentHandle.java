/*
 * Holds a settable owner that can be told to refresh; null until set.
 */
package fragments;

public final class FragmentHandle {
    public interface Owner {
        void refresh();
    }

    public Owner owner;
}
