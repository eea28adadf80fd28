package com.braderex.common.util;

/**
 * Price text with two decimals (StringUtils.formatMoney).
 */
public class FormatUtil {

    public static String formatPrice(Object price) {
        return StringUtils.formatMoney(price);
    }
}
