/*
 * Writes nullable values into a parcel in forms that keep null distinguishable when read back.
 */
package marshal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    /** 1 and the parcelable, or 0 for null. */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }

    public static void writeBinder(Parcel parcel, IInterface iface) {
        // A null interface writes a null binder instead of throwing.
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
