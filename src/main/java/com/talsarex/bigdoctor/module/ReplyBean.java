/*
 * One reply record, the element type of ReplyData's list; fields are public and unvalidated, and
 * createDate is a raw long.
 */
package com.talsarex.bigdoctor.module;

public class ReplyBean {

    public String commentId;
    public String linkId;
    public String toUserId;
    public String type;
    public String id;
    public String toUserName;
    public String toUserImg;
    public String userId;
    public String userImg;
    public String userName;
    public String content;
    public long createDate;
}
