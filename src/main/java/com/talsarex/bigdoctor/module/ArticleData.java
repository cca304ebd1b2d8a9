/*
 * Holds one page of ArticeBean entries, with the paging fields inherited from CommData.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class ArticleData extends CommData {

    public List<ArticeBean> list;
}
