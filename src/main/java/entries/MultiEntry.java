/*
 * Immutable type code with an array of values, kept as passed.
 */
package entries;

public final class MultiEntry {
    public final int type;
    public final String[] values;

    public MultiEntry(int type, String[] values) {
        this.type = type;
        this.values = values;
    }
}
