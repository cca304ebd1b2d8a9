/*
 * Result of replyList: the members inherited from CommData plus a list of ReplyBean.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class ReplyData extends CommData {

    public List<ReplyBean> list;
}
