/*
 * Immutable pair of a text and an integer type code.
 */
package entries;

public final class FirstEntry {
    public final String text;
    public final int type;

    public FirstEntry(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
