/*
 * Holds an organisation's profile fields together with a second group of lesson fields, and makes
 * the whole object Parcelable. writeToParcel writes every field in declaration order, and the
 * Parcel constructor reads them back in the same order. The pair therefore defines one positional
 * format and must change together. CREATOR is what Android calls to rebuild instances, and
 * newArray sizes the arrays it fills. Fields that an instance does not use still take their slot,
 * written as null strings or zero numbers.
 */
package com.talsarex.bigdoctor.module;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgBean implements Parcelable {

    public String id;
    public String name;
    public String adminId;
    public String orgInfo;
    public String orgImg;
    public String orgPhone;
    public String orgEmail;
    public String loginName;
    public String adminName;
    public String adminImg;
    public String categoryId;
    public String categoryName;
    public int followCount;
    public String isFollowed;


    //课程
    public boolean global;
    public String lessonId;
    public String lessonNum;
    public String sourceType;
    public int sourceSort;
    /**
     * liveStartTime, liveEndTime, publishTime, downTime and upTime are longs, and each takes an
     * 8-byte slot through writeLong and readLong.
     */
    public long liveStartTime;
    public long liveEndTime;
    public String sourceImg;
    public String expertId;
    public String roomId;
    public String liveId;
    public String liveStatus;
    public String isReserve;
    public String recordId;
    public String lessonName;
    public String category1Id;
    public String category2Id;
    public String category1;
    public String category2;
    public String lessonType;
    public String lessonImg;
    public String teacherPw;
    public String lessonInfo;
    public String lessonLabel;
    public long publishTime;
    public String publisherId;
    public String publisherName;
    public String shopState;
    public long downTime;
    public long upTime;
    /**
     * lessonPrice is a float, so it carries only float precision; a value like 19.9 comes back as
     * the nearest float, not an exact decimal.
     */
    public float lessonPrice;
    public String vipLevel;
    public String authorName;
    public int collectCount;
    public String isVipLesson;



    /**
     * Returns 0 since no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are identified only by position, so the writes from here on must stay in step
        // with the reads in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.adminId);
        dest.writeString(this.orgInfo);
        dest.writeString(this.orgImg);
        dest.writeString(this.orgPhone);
        dest.writeString(this.orgEmail);
        dest.writeString(this.loginName);
        dest.writeString(this.adminName);
        dest.writeString(this.adminImg);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeInt(this.followCount);
        dest.writeString(this.isFollowed);
        // global is encoded as one byte, 1 for true and 0 for false, and sits between the
        // organisation group and the lesson group.
        dest.writeByte(this.global ? (byte) 1 : (byte) 0);
        dest.writeString(this.lessonId);
        dest.writeString(this.lessonNum);
        dest.writeString(this.sourceType);
        dest.writeInt(this.sourceSort);
        dest.writeLong(this.liveStartTime);
        dest.writeLong(this.liveEndTime);
        dest.writeString(this.sourceImg);
        dest.writeString(this.expertId);
        dest.writeString(this.roomId);
        dest.writeString(this.liveId);
        dest.writeString(this.liveStatus);
        dest.writeString(this.isReserve);
        dest.writeString(this.recordId);
        dest.writeString(this.lessonName);
        dest.writeString(this.category1Id);
        dest.writeString(this.category2Id);
        dest.writeString(this.category1);
        dest.writeString(this.category2);
        dest.writeString(this.lessonType);
        dest.writeString(this.lessonImg);
        dest.writeString(this.teacherPw);
        dest.writeString(this.lessonInfo);
        dest.writeString(this.lessonLabel);
        dest.writeLong(this.publishTime);
        dest.writeString(this.publisherId);
        dest.writeString(this.publisherName);
        dest.writeString(this.shopState);
        dest.writeLong(this.downTime);
        dest.writeLong(this.upTime);
        // Writing lessonPrice as a float keeps it at four bytes; changing the field to double
        // means switching both this call and the matching readFloat.
        dest.writeFloat(this.lessonPrice);
        dest.writeString(this.vipLevel);
        dest.writeString(this.authorName);
        dest.writeInt(this.collectCount);
        dest.writeString(this.isVipLesson);
    }

    public OrgBean() {
    }

    /**
     * Reads fields in write order; adding a read here without the matching write shifts every
     * later value, for example putting the lessonId string into lessonNum.
     */
    protected OrgBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.adminId = in.readString();
        this.orgInfo = in.readString();
        this.orgImg = in.readString();
        this.orgPhone = in.readString();
        this.orgEmail = in.readString();
        this.loginName = in.readString();
        this.adminName = in.readString();
        this.adminImg = in.readString();
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.followCount = in.readInt();
        this.isFollowed = in.readString();
        // Any nonzero byte reads back as true, so only 0 yields false.
        this.global = in.readByte() != 0;
        this.lessonId = in.readString();
        this.lessonNum = in.readString();
        this.sourceType = in.readString();
        this.sourceSort = in.readInt();
        this.liveStartTime = in.readLong();
        this.liveEndTime = in.readLong();
        this.sourceImg = in.readString();
        this.expertId = in.readString();
        this.roomId = in.readString();
        this.liveId = in.readString();
        this.liveStatus = in.readString();
        this.isReserve = in.readString();
        this.recordId = in.readString();
        this.lessonName = in.readString();
        this.category1Id = in.readString();
        this.category2Id = in.readString();
        this.category1 = in.readString();
        this.category2 = in.readString();
        this.lessonType = in.readString();
        this.lessonImg = in.readString();
        this.teacherPw = in.readString();
        this.lessonInfo = in.readString();
        this.lessonLabel = in.readString();
        this.publishTime = in.readLong();
        this.publisherId = in.readString();
        this.publisherName = in.readString();
        this.shopState = in.readString();
        this.downTime = in.readLong();
        this.upTime = in.readLong();
        // This must stay readFloat to match writeFloat; reading a different width misaligns
        // vipLevel and every field after it.
        this.lessonPrice = in.readFloat();
        this.vipLevel = in.readString();
        this.authorName = in.readString();
        this.collectCount = in.readInt();
        this.isVipLesson = in.readString();
    }

    /**
     * Parcel readers find this static field by name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<OrgBean> CREATOR = new Creator<OrgBean>() {
        @Override
        public OrgBean createFromParcel(Parcel source) {
            return new OrgBean(source);
        }

        @Override
        public OrgBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new OrgBean[size];
        }
    };
}
