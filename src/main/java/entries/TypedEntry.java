/*
 * Immutable pair of an integer and a text, named first and second.
 */
package entries;

public final class TypedEntry {
    public final int first;
    public final String second;

    public TypedEntry(int first, String second) {
        this.first = first;
        this.second = second;
    }
}
