/*
 * Holds paging metadata shared by list responses; subclasses add a list field for their own item
 * type.
 */
package com.talsarex.bigdoctor.module;

public class CommData {
    public int startRow;
    public int endRow;
    public int pageSize;
    public boolean isLastPage;
    public boolean hasNextPage;
    public int nextPage;
    public boolean isFirstPage;
    public int lastPage;
}
