/*
 * Describes one catalog entry of a lesson and makes it Parcelable, so lists of entries can move
 * between components. writeToParcel emits every field in declaration order, and the Parcel
 * constructor reads them back in that order. The two methods therefore form one positional format
 * and must change together. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.talsarex.bigdoctor.module;

import android.os.Parcel;
import android.os.Parcelable;

public class CatalogData implements Parcelable{
    public String createBy;
    public long createDate;
    public String delFlag;
    public String expertId;
    public String fileUrl;
    public boolean global;
    public String handoutUrl;
    public String id;
    public String isReserve;
    public String isTrial;
    public String lessonId;
    public String lessonNum;
    public String liveId;
    public String liveStatus;
    public String name;
    public String operateUserId;
    public String recordId;
    public String remarks;
    public String roomId;
    public String sourceImg;
    public int sourceSort;
    public String sourceType;

    public long liveStartTime;
    public long duration;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeString(this.delFlag);
        dest.writeString(this.expertId);
        dest.writeString(this.fileUrl);
        // global travels as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.global ? (byte) 1 : (byte) 0);
        dest.writeString(this.handoutUrl);
        dest.writeString(this.id);
        dest.writeString(this.isReserve);
        dest.writeString(this.isTrial);
        dest.writeString(this.lessonId);
        dest.writeString(this.lessonNum);
        dest.writeString(this.liveId);
        dest.writeString(this.liveStatus);
        dest.writeString(this.name);
        dest.writeString(this.operateUserId);
        dest.writeString(this.recordId);
        dest.writeString(this.remarks);
        dest.writeString(this.roomId);
        dest.writeString(this.sourceImg);
        dest.writeInt(this.sourceSort);
        dest.writeString(this.sourceType);
        dest.writeLong(this.liveStartTime);
        // liveStartTime and duration come last, as declared; keep them at the end on both sides.
        dest.writeLong(this.duration);
    }

    public CatalogData() {
    }

    /**
     * Reads back in exactly the write order; adding a field on one side only misaligns every later
     * value, for example reading a string slot where sourceSort's int was written.
     */
    protected CatalogData(Parcel in) {
        this.createBy = in.readString();
        this.createDate = in.readLong();
        this.delFlag = in.readString();
        this.expertId = in.readString();
        this.fileUrl = in.readString();
        this.global = in.readByte() != 0;
        this.handoutUrl = in.readString();
        this.id = in.readString();
        this.isReserve = in.readString();
        this.isTrial = in.readString();
        this.lessonId = in.readString();
        this.lessonNum = in.readString();
        this.liveId = in.readString();
        this.liveStatus = in.readString();
        this.name = in.readString();
        this.operateUserId = in.readString();
        this.recordId = in.readString();
        this.remarks = in.readString();
        this.roomId = in.readString();
        this.sourceImg = in.readString();
        this.sourceSort = in.readInt();
        this.sourceType = in.readString();
        this.liveStartTime = in.readLong();
        this.duration = in.readLong();
    }

    /**
     * Parcel readers such as readParcelable and createTypedArrayList find this static field by
     * name, so it must stay public, static and named CREATOR.
     */
    public static final Creator<CatalogData> CREATOR = new Creator<CatalogData>() {
        @Override
        public CatalogData createFromParcel(Parcel source) {
            return new CatalogData(source);
        }

        @Override
        public CatalogData[] newArray(int size) {
            return new CatalogData[size];
        }
    };
}
