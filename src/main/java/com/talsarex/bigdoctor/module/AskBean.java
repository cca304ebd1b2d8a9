/*
 * Holds one question entry and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens the fields, and the Parcel constructor, reached through CREATOR, rebuilds
 * them in the same sequence.
 */
package com.talsarex.bigdoctor.module;

import android.os.Parcel;
import android.os.Parcelable;

public class AskBean implements Parcelable {

    public long createDate;
    public String  id;
    public String expertId;
    public String title;
    public String status;
    public int answerCount;

    public String userName;
    public String userImg;
    public String content;


    public String isExpert;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry no field tags, so values are read back purely by position; createDate is
        // written after userImg here, not in declaration order, and the reader must match that.
        dest.writeString(this.id);
        dest.writeString(this.expertId);
        dest.writeString(this.title);
        dest.writeString(this.status);
        dest.writeInt(this.answerCount);

        dest.writeString(this.userName);
        dest.writeString(this.userImg);
        dest.writeLong(this.createDate);
        dest.writeString(this.content);
        dest.writeString(this.isExpert);
    }

    public AskBean() {
    }

    /**
     * Mirrors the order in writeToParcel exactly; moving one read shifts every later value into
     * the wrong field.
     */
    protected AskBean(Parcel in) {
        this.id = in.readString();
        this.expertId  = in.readString();
        this.title = in.readString();
        this.status = in.readString();
        this.answerCount = in.readInt();
        this.userName = in.readString();
        this.userImg = in.readString();
        this.createDate = in.readLong();
        this.content = in.readString();
        this.isExpert = in.readString();
    }

    public static final Creator<AskBean> CREATOR = new Creator<AskBean>() {
        @Override
        public AskBean createFromParcel(Parcel source) {
            return new AskBean(source);
        }

        @Override
        public AskBean[] newArray(int size) {
            return new AskBean[size];
        }
    };
}
