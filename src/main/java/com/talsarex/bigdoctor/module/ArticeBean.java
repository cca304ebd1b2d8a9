/*
 * Holds one article list entry as public fields with no logic; counts default to 0, and strings
 * and imgList default to null, when a source leaves them unset.
 */
package com.talsarex.bigdoctor.module;

import java.util.List;

/**
 * Article list item.
 */
public class ArticeBean {

    public String id;
    public String articleImg;
    public String articleName;
    public String authorName;
    public String articleProven;
    public String category;
    public String categoryId;
    public String content;
    public String createName;
    public String sourceType;
    public String sourceUrl;
    public List<String> imgList;
    public String isCollected;
    public int commentCount;
    public int collectCount;


}
