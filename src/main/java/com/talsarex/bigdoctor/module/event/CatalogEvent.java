/*
 * Carries a CatalogData list; the constructor stores the given reference uncopied, null included.
 */
package com.talsarex.bigdoctor.module.event;

import com.talsarex.bigdoctor.module.CatalogData;

import java.util.List;

public class CatalogEvent {

    public List<CatalogData> sourceList;

    public CatalogEvent(List<CatalogData> sourceList) {
        this.sourceList = sourceList;
    }


}
