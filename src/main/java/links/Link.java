/*
 * Immutable pair of link text and an integer type.
 */
package links;

public final class Link {
    public final String text;
    public final int type;

    public Link(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
