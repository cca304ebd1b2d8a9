/*
 * Describes one expert list entry as plain public fields; expertPrice is a double, so amounts such
 * as 0.1 are held as binary approximations rather than exact decimals.
 */
package com.talsarex.bigdoctor.module;

public class ExpertListBean {

    public String isPay;
    public String cardNum;
    public String categoryId;
    public String expertName;
    public String id;
    public String expertImg;
    public String status;
    public String remarks;
    public String expertInfo;
    public int followCount;
    public double expertPrice;
    public String cardUrlNegative;
    public String cardUrlPositive;
    public int payCount;
    public String isFollow;

    public String categoryName;
    public String cardType;
    public String expertAvatar;


}
