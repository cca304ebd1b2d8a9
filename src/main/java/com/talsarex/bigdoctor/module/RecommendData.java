/*
 * Response body of recommendList: a single, uninitialized list of RecommendBean entries.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class RecommendData {

    public List<RecommendBean> list;
}
