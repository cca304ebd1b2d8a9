/*
 * Holds one page of OrgBean entries, plus the paging fields inherited from CommData.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

public class OrgData extends CommData {

   public List<OrgBean> list;
}
