/*
 * Immutable value holding one of three shapes of metadata: five texts with two links, seven plain
 * texts, or a nested header with two texts and four lists. Each public constructor delegates to
 * the private one and passes null for every field its shape lacks, so a reader can tell the shape
 * only from which fields are non-null.
 */
package app.ui.adapters;

import links.Link;

import java.util.List;

/** Extended, header or contact metadata; fields that a form does not use stay null. */
public final class Metadata {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;
    public final Link firstLink;
    public final Link secondLink;
    public final Metadata header;
    public final List firstEntries;
    public final List secondEntries;
    public final List values;
    public final List multiEntries;

    /**
     * Extended form; the barcode test reads its fifth text and both link texts.
     */
    public Metadata(String first, String second, String third, String fourth, String fifth, Link firstLink, Link secondLink) {
        this(first, second, third, fourth, fifth, null, null, firstLink, secondLink, null, null, null, null, null);
    }

    public Metadata(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        this(first, second, third, fourth, fifth, sixth, seventh, null, null, null, null, null, null, null);
    }

    /**
     * Contact form; the lists are stored by reference, so later changes made through the caller's
     * lists show here.
     */
    public Metadata(Metadata header, String first, String second, List firstEntries, List secondEntries, List values, List multiEntries) {
        this(first, second, null, null, null, null, null, null, null, header, firstEntries, secondEntries, values, multiEntries);
    }

    /**
     * Only place fields are assigned; a new field needs an argument here and a null in each public
     * constructor.
     */
    private Metadata(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, Link firstLink, Link secondLink, Metadata header, List firstEntries, List secondEntries, List values, List multiEntries) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.firstLink = firstLink;
        this.secondLink = secondLink;
        this.header = header;
        this.firstEntries = firstEntries;
        this.secondEntries = secondEntries;
        this.values = values;
        this.multiEntries = multiEntries;
    }
}
