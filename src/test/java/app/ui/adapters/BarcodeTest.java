/*
 * Robolectric tests that wrap a BarcodeParcel in a CompatAdapter of kind 0 and check each barcode
 * getter against the raw fields. One test gives every part a distinct marker and follows it
 * through its getter, including bounds computed from corner points and contact lists that skip
 * null elements. The other leaves every part unset and expects null results, then empty lists and
 * null links once empty metadata parcels are attached.
 */
package app.ui.adapters;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.graphics.Rect;

import entries.FirstEntry;
import entries.MultiEntry;
import entries.SecondEntry;
import parcels.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
    /**
     * Sets only text; type keeps its default 0 and no assertion reads it.
     */
    static FirstEntryParcel firstEntry(String text) {
        FirstEntryParcel entry = new FirstEntryParcel();
        entry.text = text;
        return entry;
    }

    @Test
    public void gettersReadTheParcel() {
        BarcodeParcel parcel = new BarcodeParcel();
        // Left 10 comes from the first point, top 5 and right 30 from the second, bottom 40 from
        // the third, so the bounds check fails if any edge is taken from the wrong point or axis.
        parcel.corners = new Point[] {new Point(10, 20), new Point(30, 5), new Point(15, 40)};
        parcel.record = new RecordParcel();
        // Setting only the fourteenth field checks that the last position is carried over.
        parcel.record.fourteenth = "r14";
        parcel.extendedMetadata = new ExtendedMetadataParcel();
        parcel.extendedMetadata.fifth = "e5";
        // Links are given as FirstEntryParcel values and come back as Link objects with the same
        // text.
        parcel.extendedMetadata.firstLink = firstEntry("https://a");
        parcel.extendedMetadata.secondLink = firstEntry("https://b");
        parcel.info = new InfoParcel();
        parcel.info.second = "i2";
        parcel.keyValue = new KeyValueParcel();
        parcel.keyValue.value = "v";
        parcel.secondaryKeyValue = new SecondaryKeyValueParcel();
        parcel.secondaryKeyValue.key = "k2";
        parcel.firstEntry = firstEntry("f");
        parcel.secondEntry = new SecondEntryParcel();
        parcel.secondEntry.third = "s3";
        parcel.typedEntry = new TypedEntryParcel();
        parcel.typedEntry.second = "t";
        parcel.label = "label";
        parcel.name = "name";
        // 256 does not fit in a byte, so the check also shows the code is carried at full int
        // width.
        parcel.code = 256;
        parcel.level = 5;
        parcel.data = new byte[] {1, 2};
        // The chained assignment attaches the metadata parcel and keeps a local handle for filling
        // it.
        MetadataParcel metadata = parcel.metadata = new MetadataParcel();
        metadata.header = new RecordParcel();
        metadata.header.seventh = "h7";
        metadata.second = "m2";
        // Nulls sit at different positions in each array; the size-1 checks below expect them
        // dropped and the remaining element kept.
        metadata.firstEntries = new FirstEntryParcel[] {null, firstEntry("mail")};
        // Reuses parcel.secondEntry, so the contact entry also reads third as s3.
        metadata.secondEntries = new SecondEntryParcel[] {parcel.secondEntry, null};
        metadata.values = new String[] {"a", "b"};
        MultiEntryParcel multi = new MultiEntryParcel();
        multi.type = 9;
        metadata.multiEntries = new MultiEntryParcel[] {null, multi};
        // The adapter keeps the parcel itself, as the assertSame checks below show.
        CompatAdapter barcode = new CompatAdapter(0, parcel);

        assertEquals(new Rect(10, 5, 30, 40), barcode.getBounds());
        assertSame(parcel.corners, barcode.getCorners());
        assertEquals("r14", barcode.getRecord().fourteenth);
        Metadata extended = barcode.getExtendedMetadata();
        assertEquals("e5", extended.fifth);
        assertEquals("https://a", extended.firstLink.text);
        assertEquals("https://b", extended.secondLink.text);
        assertEquals("i2", barcode.getInfo().second);
        assertEquals("v", barcode.getKeyValue().value);
        assertEquals("k2", barcode.getSecondaryKeyValue().key);
        assertEquals("f", barcode.getFirstEntry().text);
        assertEquals("s3", barcode.getSecondEntry().third);
        assertEquals("t", barcode.getTypedEntry().second);
        assertEquals("label", barcode.getLabel());
        assertEquals("name", barcode.getName());
        assertEquals(256, barcode.getCode());
        assertEquals(5, barcode.getLevel());
        // assertSame: the getter returns the parcel's own array, not a copy.
        assertSame(parcel.data, barcode.getData());

        Metadata contact = barcode.getMetadata();
        assertEquals("h7", contact.header.seventh);
        assertEquals("m2", contact.second);
        // Index 0 holds mail because the null first element of the parcel array was skipped.
        assertEquals("mail", ((FirstEntry) contact.firstEntries.get(0)).text);
        assertEquals(1, contact.firstEntries.size());
        assertEquals("s3", ((SecondEntry) contact.secondEntries.get(0)).third);
        assertEquals(1, contact.secondEntries.size());
        // Compared with List.equals, so any List holding a then b passes.
        assertEquals(List.of("a", "b"), contact.values);
        assertEquals(9, ((MultiEntry) contact.multiEntries.get(0)).type);
        assertEquals(1, contact.multiEntries.size());
    }

    @Test
    public void absentPartsGiveNullOrEmpty() {
        BarcodeParcel parcel = new BarcodeParcel();
        CompatAdapter barcode = new CompatAdapter(0, parcel);
        // No corners give no bounds rather than an empty Rect.
        assertNull(barcode.getBounds());
        assertNull(barcode.getRecord());
        assertNull(barcode.getExtendedMetadata());
        assertNull(barcode.getInfo());
        assertNull(barcode.getKeyValue());
        assertNull(barcode.getSecondaryKeyValue());
        assertNull(barcode.getFirstEntry());
        assertNull(barcode.getSecondEntry());
        assertNull(barcode.getTypedEntry());
        assertNull(barcode.getMetadata());

        // Set after the adapter was built; the getters below still see them, so the adapter reads
        // the parcel on each call.
        parcel.metadata = new MetadataParcel();
        parcel.extendedMetadata = new ExtendedMetadataParcel();
        Metadata contact = barcode.getMetadata();
        // A null header parcel gives a null header, while the null arrays below become empty
        // lists, not null.
        assertNull(contact.header);
        assertTrue(contact.firstEntries.isEmpty());
        assertTrue(contact.secondEntries.isEmpty());
        assertTrue(contact.values.isEmpty());
        assertTrue(contact.multiEntries.isEmpty());
        // Null link parcels give null links, not Links with null text.
        assertNull(barcode.getExtendedMetadata().firstLink);
        assertNull(barcode.getExtendedMetadata().secondLink);
    }
}
