package com.talsarex.bigdoctor.module;

/**
 * A category; type marks the chosen entry where a list needs one ("1" chosen, "0" not).
 */
public class CategoryBean {

    public String id;
    public String name;
    public String type;

    /**
     * Leaves type null, which is neither "1" nor "0".
     */
    public CategoryBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CategoryBean(String id, String name, String type) {
        this(id, name);
        this.type = type;
    }
}
