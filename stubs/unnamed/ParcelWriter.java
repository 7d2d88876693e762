// Stands in for Compose's EncodeHelper: writes span-style values into a Parcel.
package unnamed;

import android.os.Parcel;

public final class ParcelWriter {
    public Parcel parcel;

    /** flags is unused; the parcel is set by the caller. */
    public ParcelWriter(int flags) {
    }

    public void writeByte(byte value) {
        parcel.writeByte(value);
    }

    public void writeFloat(float value) {
        parcel.writeFloat(value);
    }

    /** A packed colour as one long. */
    public void writeColor(long color) {
        parcel.writeLong(color);
    }

    /**
     * A packed TextUnit: a type byte (1 sp, 2 em, 0 unspecified), then the float value unless the
     * type is 0. The type sits in bits 32 and up, the float's bits in the low 32.
     */
    public void writeUnit(long unit) {
        long type = unit & 0xFF00000000L;
        byte code = type == 0x100000000L ? (byte) 1 : type == 0x200000000L ? (byte) 2 : (byte) 0;
        writeByte(code);
        if (code != 0) {
            writeFloat(Float.intBitsToFloat((int) unit));
        }
    }
}
