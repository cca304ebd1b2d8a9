/*
 * Holds one page of CommentBean entries, plus the paging fields inherited from CommData.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class CommentData extends CommData {

    public List<CommentBean> list;
}
