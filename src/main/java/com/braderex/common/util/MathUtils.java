package com.braderex.common.util;

import java.math.BigDecimal;

/**
 * Rounding of numbers.
 */
public class MathUtils {

    /** Rounds half up to the given decimals: round(12.345, 2) is 12.35. */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
