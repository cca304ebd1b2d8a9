/*
 * Describes one order as plain public fields; price is a BigDecimal, so decimal amounts keep their
 * exact value and scale.
 */
package com.talsarex.bigdoctor.module;

import java.math.BigDecimal;

public class OrderBean {

    public String orderCode;
    public String type;
    public String waresName;
    public BigDecimal  price;
    public String waresImg;
    public String id;
    public String typeName;
    public String userId;
    public String status;
    public String waresId;
    public String userName;
}
