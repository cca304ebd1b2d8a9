/*
 * Describes one carousel slide as plain public fields; sort is an int and defaults to 0 when
 * unset.
 */
package com.talsarex.bigdoctor.module;

public class CarouselBean {

    public String id;
    public String title;
    public String url;

    public String type;
    public String location;
    public String linkId;
    public String linkContent;
    public int sort;


}
