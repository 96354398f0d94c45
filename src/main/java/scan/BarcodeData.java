/*
 * Read-only view of one decoded barcode's parts as domain objects.
 */
package scan;

import android.graphics.Point;
import android.graphics.Rect;

import app.ui.adapters.Metadata;
import details.InfoDetails;
import entries.FirstEntry;
import entries.RecordEntry;
import entries.SecondEntry;
import entries.TypedEntry;
import model.KeyValue;

public interface BarcodeData {
    RecordEntry getRecord();

    /**
     * Tested as the box around getCorners: corners (10,20), (30,5) and (15,40) give Rect(10, 5,
     * 30, 40); no corners give null.
     */
    Rect getBounds();

    Metadata getExtendedMetadata();

    InfoDetails getInfo();

    String getLabel();

    KeyValue getKeyValue();

    int getLevel();

    Metadata getMetadata();

    byte[] getData();

    TypedEntry getTypedEntry();

    Point[] getCorners();

    KeyValue getSecondaryKeyValue();

    FirstEntry getFirstEntry();

    SecondEntry getSecondEntry();

    String getName();

    int getCode();
}
