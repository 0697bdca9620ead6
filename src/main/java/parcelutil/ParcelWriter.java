package parcelutil;

import android.os.Parcel;

/**
 * Writes a nullable int as a presence flag followed by its value; the readers read the flag and
 * then, when it is not 0, the value.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeFlaggedInt(Parcel out, int flag, int value) {
        out.writeInt(flag);
        if (flag != 0) {
            out.writeInt(value);
        }
    }

    public static void writeWithFlag(Parcel out, int flag, int value) {
        writeFlaggedInt(out, flag, value);
    }
}
