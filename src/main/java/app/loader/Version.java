/*
 * Immutable major.minor.patch triple that sorts numerically, works as a hash key and moves through
 * a Parcel. All three parts take part in ordering, equality, hashing and text form, so two
 * versions with the same numbers are interchangeable.
 */
package app.loader;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class Version implements Comparable, Parcelable {

    public static final Creator<Version> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Version(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new Version[size];
        }
    };
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public int compareTo(Object obj) {
        Version version = (Version) obj;
        int i = this.major - version.major;
        if (i == 0) {
            i = this.minor - version.minor;
            if (i == 0) {
                return this.patch - version.patch;
            }
        }
        return i;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact Version class, so a subclass instance never compares equal.
        if (obj == null || Version.class != obj.getClass()) {
            return false;
        }
        Version version = (Version) obj;
        return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
    }

    public int hashCode() {
        // Uses the same three fields as equals, so equal versions hash alike; 1.2.3 gives
        // (31+2)*31+3 = 1026.
        return (((this.major * 31) + this.minor) * 31) + this.patch;
    }

    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes major, minor, patch in this order; Version(Parcel) must read them back in the same
     * order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
        parcel.writeInt(this.patch);
    }

    public Version(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }
}
