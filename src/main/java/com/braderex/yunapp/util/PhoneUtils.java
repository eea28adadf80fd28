package com.braderex.yunapp.util;

import com.braderex.common.util.NumberUtils;

/**
 * Phone number check.
 */
public class PhoneUtils {

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhoneNumber(String phone) {
        return NumberUtils.isMobile(phone);
    }
}
