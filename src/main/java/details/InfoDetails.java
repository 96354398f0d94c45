/*
 * Immutable record of a type code and two texts from an info section.
 */
package details;

public final class InfoDetails {
    public final int type;
    public final String first;
    public final String second;

    public InfoDetails(int type, String first, String second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
