/*
 * Holds one page of CategoryBean entries, plus the paging fields inherited from CommData.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class CategoryData extends CommData {

    public List<CategoryBean> list;

}
