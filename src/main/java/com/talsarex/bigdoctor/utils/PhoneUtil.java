/*
 * Regex checks for a phone number and a password. A null input is rejected, and String.matches
 * requires the whole string to match.
 */
package com.talsarex.bigdoctor.utils;

/**
 * 手机号、密码校验
 */
public class PhoneUtil {

    /**
     * 11位手机号，1开头、第二位3-9
     */
    public static boolean isMobileNO(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 8-16位字母和数字，两者都要有
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}");
    }
}
