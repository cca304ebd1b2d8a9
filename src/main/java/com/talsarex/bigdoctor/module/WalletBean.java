/*
 * Element of WalletListData's list; balance is held as a double, createDate as a raw long.
 */
package com.talsarex.bigdoctor.module;

public class WalletBean {

    public String orderId;
    public String targetType;
    public String targetName;
    public long createDate;
    public String userId;
    public String walletId;
    public double balance;
    public String type;
    public String id;
}
