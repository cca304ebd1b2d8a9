/*
 * Pairs a title with an id and makes the pair Parcelable, writing and reading the two strings in
 * the same order.
 */
package com.talsarex.bigdoctor.module;

import android.os.Parcel;
import android.os.Parcelable;

public class CloseTimeData implements Parcelable {
    public String title;
    public  String id;

    public CloseTimeData() {
    }

    /**
     * Builds an entry directly from both values; the no-argument constructor leaves both fields
     * null.
     */
    public CloseTimeData(String title,String id) {
        this.title = title;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.id);
    }

    /**
     * Reads title before id to match writeToParcel; swapping either side silently exchanges the
     * two values.
     */
    protected CloseTimeData(Parcel in) {
        this.title = in.readString();
        this.id = in.readString();
    }

    public static final Creator<CloseTimeData> CREATOR = new Creator<CloseTimeData>() {
        @Override
        public CloseTimeData createFromParcel(Parcel source) {
            return new CloseTimeData(source);
        }

        @Override
        public CloseTimeData[] newArray(int size) {
            return new CloseTimeData[size];
        }
    };
}
