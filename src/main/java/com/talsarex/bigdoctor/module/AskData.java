/*
 * Holds one page of AskBean entries, plus the paging fields inherited from CommData.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class AskData extends CommData {

    public List<AskBean> list;
}
