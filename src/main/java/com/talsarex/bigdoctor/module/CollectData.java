/*
 * Holds one page of CollectBean entries and carries only the first-page and last-page flags, not
 * CommData's full set of paging fields.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class CollectData {

    public boolean isLastPage;
    public boolean isFirstPage;
    public List<CollectBean> list;

}
