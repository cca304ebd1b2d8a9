/*
 * Carries a single article's detail as plain string fields with no behaviour; publishDate and the
 * flag isCollected are kept as strings rather than parsed values.
 */
package com.talsarex.bigdoctor.module;

public class ArticleDetailData {

    public String articleName;
    public String articleProven;
    public String authorId;
    public String authorImg;
    public String authorName;
    public String content;
    public String expertId;
    public String isCollected;
    public String publishDate;
    private String sourceType;
    public String articleImg;
    public String sourceUrl;

}
