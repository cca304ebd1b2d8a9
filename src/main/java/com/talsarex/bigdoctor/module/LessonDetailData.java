/*
 * Carries a lesson's detail as plain public fields, including sourceList, the lesson's CatalogData
 * entries.
 */
package com.talsarex.bigdoctor.module;

import java.util.ArrayList;

public class LessonDetailData {

    public String lessonName;
    public String expertId;
    public String orgId;
    public String roomId;
    public String delFlag;
    public String isStore;
    public String category2;
    public String category1Id;
    public long createDate;
    public String teacherPw;
    public String isPay;
    public String id;
    public boolean global;
    public String vipLevel;
    public String lessonImg;
    public String remarks;
    public String lessonType;
    public String lessonInfo;
    public String lessonLabel;
    public String isVipOrPrice;
    public String authorName;
    public String category2Id;
    public String category1;
    public int collectCount;
    public String isCollect;
    public long publishTime;
    public String publisherId;
    public String publisherName;
    public String shopState;
    /**
     * lessonPrice is a double and may not hold decimal amounts exactly, unlike the BigDecimal
     * price in OrderBean.
     */
    public double lessonPrice;
    public int payCount;
    public String isReadable;
    /**
     * The field is declared as ArrayList rather than List, so its Parcelable entries can be handed
     * straight to APIs such as Intent.putParcelableArrayListExtra.
     */
    public ArrayList<CatalogData> sourceList;
    public String loginUserId;
}
