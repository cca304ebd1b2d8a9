/*
 * Holds one page of OrderBean entries, with its own copy of the paging fields that CommData
 * declares rather than inheriting them.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class OrderData {

    public int startRow;
    public int endRow;
    public int pageSize;
    public boolean isLastPage;
    public boolean isFirstPage;
    public int nextPage;
    public boolean hasNextPage;
    public int lastPage;
    public List<OrderBean> list;


}
