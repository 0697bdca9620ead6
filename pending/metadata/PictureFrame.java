/*
 * Holds one picture taken from media metadata: a type code, MIME type, description, pixel size,
 * colour depth and count, and the image bytes. parse reads it from a length-prefixed byte stream.
 * writeToParcel and the Parcel constructor move it between Android components field by field in
 * the same order. populateMediaMetadata hands the bytes and type code to a MediaDetails builder as
 * artwork, and equality and hashing cover every field.
 */
package metadata;

import text.TextCharsets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import common.ParsableBytes;
import common.SystemInfo;

import media.MediaDetails;
import media.TrackFormat;

import java.util.Arrays;

import metadatacore.MetadataList.MetadataEntry;

/**
 * A picture entry carried in media metadata.
 */
public final class PictureFrame implements MetadataEntry {

  public final int pictureType;
  public final String mimeType;
  public final String description;
  public final int width;
  public final int height;
  public final int colorDepth;
  public final int colorCount;
  /**
   * The constructor stores the array it is given, not a copy, so later writes to that array change
   * this frame's bytes, equality and hash.
   */
  public final byte[] pictureData;

  public PictureFrame(
      int pictureType,
      String mimeType,
      String description,
      int width,
      int height,
      int colorDepth,
      int colorCount,
      byte[] pictureData) {
    this.pictureType = pictureType;
    this.mimeType = mimeType;
    this.description = description;
    this.width = width;
    this.height = height;
    this.colorDepth = colorDepth;
    this.colorCount = colorCount;
    this.pictureData = pictureData;
  }

  /**
   * Reads fields in a fixed order from the current position: type, a length then the MIME string,
   * a length then the description, width, height, colour depth, colour count, then a length
   * followed by the image bytes. On return the position sits just past the image.
   */
  public static PictureFrame parse(ParsableBytes data) {
    int pictureType = data.readInt();
    String mimeType =
        data.readString(
            data.readInt(), TextCharsets.BASIC);
    String description = data.readText(data.readInt());
    int width = data.readInt();
    int height = data.readInt();
    int colorDepth = data.readInt();
    int colorCount = data.readInt();
    int pictureDataLength = data.readInt();
    // Rejects a negative length, or one longer than the bytes left, before allocating; with 100
    // bytes, position 40 and length 70, only 60 remain, so it throws.
    if (pictureDataLength < 0 || pictureDataLength > data.data.length - data.position) {
      throw new IndexOutOfBoundsException(
          "Picture data length " + pictureDataLength + " exceeds available bytes");
    }
    byte[] pictureData = new byte[pictureDataLength];
    System.arraycopy(data.data, data.position, pictureData, 0,
        pictureDataLength);
    // The bytes were copied straight from the backing array rather than through a read call, so
    // the position has to be advanced by hand.
    data.position += pictureDataLength;

    return new PictureFrame(
        pictureType,
        mimeType,
        description,
        width,
        height,
        colorDepth,
        colorCount,
        pictureData
    );
  }

  // MetadataEntry implementation.

  @Override
  public byte[] getWrappedMetadataBytes() {
    return metadatacore.MetadataEntries.getWrappedBytes(this);
  }

  @Override
  public TrackFormat getWrappedMetadataFormat() {
    return metadatacore.MetadataEntries.getWrappedFormat(this);
  }

  @Override
  public void populateMediaMetadata(MediaDetails.Builder mediaMetadataBuilder) {
    mediaMetadataBuilder.setArtwork(pictureData, pictureType);
  }

  // Object  overrides.

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    PictureFrame other = (PictureFrame) obj;
    // Arrays.equals compares the images byte by byte, so two frames built from separate arrays
    // with equal content are equal.
    return pictureType == other.pictureType
        && mimeType.equals(other.mimeType)
        && description.equals(other.description)
        && width == other.width
        && height == other.height
        && colorDepth == other.colorDepth
        && colorCount == other.colorCount
        && Arrays.equals(pictureData, other.pictureData);
  }

  @Override
  public int hashCode() {
    // Combines the same fields that equals checks, so equal frames always hash alike.
    int result = 17;
    result = 31 * result + pictureType;
    result = 31 * result + mimeType.hashCode();
    result = 31 * result + description.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + colorDepth;
    result = 31 * result + colorCount;
    result = 31 * result + Arrays.hashCode(pictureData);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the image bytes and the numeric fields.
    return "Picture: mimeType=" + mimeType + ", description=" + description;
  }

  // Parcelable implementation.

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the reads in the Parcel constructor exactly, since a Parcel
    // carries no field names.
    dest.writeInt(pictureType);
    dest.writeString(mimeType);
    dest.writeString(description);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(colorDepth);
    dest.writeInt(colorCount);
    dest.writeByteArray(pictureData);
  }

  public static final Parcelable.Creator<PictureFrame> CREATOR =
      new Parcelable.Creator<PictureFrame>() {

        @Override
        public PictureFrame createFromParcel(Parcel in) {
          return new PictureFrame(in);
        }

        @Override
        public PictureFrame[] newArray(int size) {
          return new PictureFrame[size];
        }
      };

  @Override
  public int describeContents() {
    // Zero: the parcel holds no file descriptors.
    return 0;
  }

  public PictureFrame(Parcel in) {
    pictureType = in.readInt();
    String mimeType = in.readString();
    int sdkLevel = SystemInfo.API_LEVEL;
    this.mimeType = mimeType;
    description = in.readString();
    width = in.readInt();
    height = in.readInt();
    colorDepth = in.readInt();
    colorCount = in.readInt();
    pictureData = in.createByteArray();
  }
}
