/*
 * Returned by walletGet; frzBalance is a float while balance is a double.
 */
package com.talsarex.bigdoctor.module;

public class WalletData {

    public String userId;
    public String isVip;
    public float frzBalance;
    public long createDate;
    public double balance;
    public String id;
}
