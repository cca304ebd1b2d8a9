/*
 * Wraps the carousel list alone, without the paging fields that CommData adds.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class CarouselData {

    public List<CarouselBean> list;



}
