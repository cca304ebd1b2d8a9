package com.talsarex.bigdoctor.module;

/**
 * One tab of a pager: its title and its id.
 */
public class ChannelData {

    public String title;
    public String id;

    /**
     * Takes title before id, the reverse of CategoryBean's id, name order.
     */
    public ChannelData(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
