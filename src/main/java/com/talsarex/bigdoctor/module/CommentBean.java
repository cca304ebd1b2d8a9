/*
 * Holds one comment with its author, target link and score, and makes it Parcelable. writeToParcel
 * and the Parcel constructor share one field order that differs from the declaration order.
 */
package com.talsarex.bigdoctor.module;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentBean implements Parcelable {

    public String id;
    public String userId;
    public String userName;
    public String userImg;
    public String type;
    public String linkId;
    public String linkContent;
    public String content;
    public long createDate;

    public boolean global;
    public int score;
    /**
     * replyCount is kept as a string, so it travels through writeString rather than writeInt.
     */
    public String replyCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userImg);
        dest.writeString(this.type);
        dest.writeInt(this.score);
        dest.writeString(this.linkId);
        dest.writeString(this.linkContent);
        dest.writeString(this.content);
        dest.writeString(this.replyCount);
        // global is sent as a single byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.global ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createDate);
    }

    public CommentBean() {
    }

    protected CommentBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userImg = in.readString();
        this.type = in.readString();
        this.score = in.readInt();
        this.linkId = in.readString();
        this.linkContent = in.readString();
        this.content = in.readString();
        this.replyCount = in.readString();
        this.global = in.readByte() != 0;
        this.createDate = in.readLong();
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
