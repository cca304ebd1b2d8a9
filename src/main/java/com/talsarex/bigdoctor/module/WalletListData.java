/*
 * Result of walletDetailList: inherited CommData members plus a WalletBean list.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class WalletListData extends CommData {

    public List<WalletBean> list;
}
