/*
 * Holds one entry of a user's collected items in three groups of fields: a source group, a target
 * group with follow and price data, and a generic group of date, image, name and link.
 * writeToParcel and the Parcel constructor move all of these through a Parcel in one fixed order,
 * and CREATOR is how Android rebuilds instances from it. Fields that an entry lacks stay null or 0
 * and still take their slot in the parcel.
 */
package com.talsarex.bigdoctor.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CollectBean implements Parcelable{

    public String id;
    public String userId;
    public String sourceId;
    public String sourceType;
    public String childType;
    public String sourceImg;
    public String sourceName;
    public String proven;
    public int collectCount;
    public int commentCount;
    public String authorName;
    public long createDate;
    public List<String> imgList;
    public String articleProven;

    /**
     * This second group is written and read as one contiguous run, right after articleProven.
     */
    public String targetId;
    public String targetType;
    public String targetName;
    public int followCount;
    public String targetImg;
    public String targetInfo;
    public String isSub;
    public String targetPrice;

    /**
     * This third group is always written last; new fields added here must also be appended at the
     * end of the reader.
     */
    public String date;
    public String img;
    public String name;
    public String lessonType;
    public String type;
    public String linkId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceType);
        dest.writeString(this.childType);
        dest.writeString(this.sourceImg);
        dest.writeString(this.sourceName);
        dest.writeString(this.proven);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.commentCount);
        dest.writeString(this.authorName);
        dest.writeLong(this.createDate);
        // writeStringList records a null list so that createStringArrayList returns null again; a
        // non-null list comes back as a new ArrayList.
        dest.writeStringList(this.imgList);
        dest.writeString(this.articleProven);
        dest.writeString(this.targetId);
        dest.writeString(this.targetType);
        dest.writeString(this.targetName);
        dest.writeInt(this.followCount);
        dest.writeString(this.targetImg);
        dest.writeString(this.targetInfo);
        dest.writeString(this.isSub);
        dest.writeString(this.targetPrice);

        dest.writeString(this.date);
        dest.writeString(this.img);
        dest.writeString(this.name);
        dest.writeString(this.lessonType);
        dest.writeString(this.type);
        dest.writeString(this.linkId);
    }

    public CollectBean() {
    }

    /**
     * Mirrors writeToParcel position by position; a read added or removed on one side shifts every
     * later field.
     */
    protected CollectBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.sourceId = in.readString();
        this.sourceType = in.readString();
        this.childType = in.readString();
        this.sourceImg = in.readString();
        this.sourceName = in.readString();
        this.proven = in.readString();
        this.collectCount = in.readInt();
        this.commentCount = in.readInt();
        this.authorName = in.readString();
        this.createDate = in.readLong();
        this.imgList = in.createStringArrayList();
        this.articleProven = in.readString();

        this.targetId = in.readString();
        this.targetType = in.readString();
        this.targetName = in.readString();
        this.followCount = in.readInt();
        this.targetImg = in.readString();
        this.targetInfo = in.readString();
        this.isSub = in.readString();
        this.targetPrice = in.readString();

        this.date = in.readString();
        this.img = in.readString();
        this.name = in.readString();
        this.lessonType = in.readString();
        this.type = in.readString();
        this.linkId = in.readString();
    }

    public static final Creator<CollectBean> CREATOR = new Creator<CollectBean>() {
        @Override
        public CollectBean createFromParcel(Parcel source) {
            return new CollectBean(source);
        }

        @Override
        public CollectBean[] newArray(int size) {
            return new CollectBean[size];
        }
    };
}
