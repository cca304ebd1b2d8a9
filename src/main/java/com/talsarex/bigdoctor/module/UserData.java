/*
 * User record returned by both loginauth and myDetail; isVip is a String while vipLevel is an int,
 * so the two are read differently.
 */
package com.talsarex.bigdoctor.module;

public class UserData {

    public String name;
    public String email;
    public String photo;
    public String loginName;
    public String mobile;
    public String userId;
    public String id;
    public String isVip;
    public int orgCount;
    public int expertCount;
    public int lessonCount;
    public String endTime;
    public String token;
    public String uuid;
    public int vipLevel;
}
