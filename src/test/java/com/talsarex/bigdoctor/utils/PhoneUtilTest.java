/*
 * Pins the acceptance rules of PhoneUtil for mobile numbers and passwords, with a case on each
 * side of every bound.
 */
package com.talsarex.bigdoctor.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneUtilTest {

    @Test
    public void mobileNumberIsElevenDigitsFromThirteenUp() {
        assertTrue(PhoneUtil.isMobileNO("13912345678"));
        assertFalse(PhoneUtil.isMobileNO(""));
        // A number starting 12 fails while one starting 13 passes.
        assertFalse(PhoneUtil.isMobileNO("12912345678"));
        // Ten and twelve digits bracket the required eleven.
        assertFalse(PhoneUtil.isMobileNO("1391234567"));
        assertFalse(PhoneUtil.isMobileNO("139123456789"));
    }

    @Test
    public void passwordIsEightToSixteenLettersAndDigits() {
        assertTrue(PhoneUtil.isPassword("abc12345"));
        assertTrue(PhoneUtil.isPassword("abcdefgh12345678"));
        assertFalse(PhoneUtil.isPassword("abc1234"));
        assertFalse(PhoneUtil.isPassword("abcdefgh123456789"));
        // Letters alone and digits alone both fail, so a password needs at least one of each.
        assertFalse(PhoneUtil.isPassword("abcdefgh"));
        assertFalse(PhoneUtil.isPassword("12345678"));
        // A symbol fails even at a valid length of eight.
        assertFalse(PhoneUtil.isPassword("abc1234!"));
    }
}
