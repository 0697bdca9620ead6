/*
 * Carries one splash ad record, filled from JSON through the JsonField keys and passed between
 * Android components as a Parcelable. The parcel constructor, readFromParcel and writeToParcel all
 * walk the six fields in the same fixed order: img, showTime, id, title, type, supply. CREATOR
 * rebuilds instances through the parcel constructor.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

public class SplashAdBean implements Parcelable {

    /**
     * Parcelable needs this static CREATOR to unmarshal; createFromParcel delegates to the parcel
     * constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<SplashAdBean> CREATOR = new Creator<SplashAdBean>() {
        @Override
        public SplashAdBean createFromParcel(Parcel in) {
            return new SplashAdBean(in);
        }

        @Override
        public SplashAdBean[] newArray(int size) {
            return new SplashAdBean[size];
        }
    };
    @JsonField("img")
    private String img;
    @JsonField("show_time")
    private int showTime;
    @JsonField("id")
    private int id;
    @JsonField("title")
    private String title;
    @JsonField("type")
    private int type;
    @JsonField("supply")
    private String supply;

    public SplashAdBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly, because strings and ints share one stream; swapping
     * any two reads shifts every later value into the wrong field.
     */
    public SplashAdBean(Parcel in) {
        img = in.readString();
        showTime = in.readInt();
        id = in.readInt();
        title = in.readString();
        type = in.readInt();
        supply = in.readString();
    }

    /**
     * Adding a field means writing it here and reading it at the same position in both the parcel
     * constructor and readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeInt(showTime);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(supply);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Zero says the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance using the same field order as the parcel constructor, so the
     * two must change together.
     */
    public void readFromParcel(Parcel in) {
        img = in.readString();
        showTime = in.readInt();
        id = in.readInt();
        title = in.readString();
        type = in.readInt();
        supply = in.readString();
    }
}
