/*
 * Holds one page of ExpertListBean entries, plus the paging fields inherited from CommData.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class ExpertListData extends CommData {

    public List<ExpertListBean> list;

}
