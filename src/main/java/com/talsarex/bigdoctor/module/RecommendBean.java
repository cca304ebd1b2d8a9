/*
 * Plain holder for one entry of RecommendData's list, as returned by the recommendList call; every
 * field is public, mutable and unvalidated.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class RecommendBean {

    public boolean global;
    public String linkId;
    public String linkContent;
    public String authors;
    public int sourceCount;
    public float sourcePrice;
    public int commentCount;
    public String linkAvatar;
    public String id;
    public String createBy;
    public long createDate;
    public String delFlag;

    public String location;
    /**
     * Not initialized here, so null unless set.
     */
    public List<String> imgList;

    public String level;
    public String proven;
    public String vipLevel;
    public String expertInfo;
    public int collectCount;

}
