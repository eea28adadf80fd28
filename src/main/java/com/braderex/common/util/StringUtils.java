/*
 * Turns bean fields into display text. Every text helper funnels into nullToEmpty, which relies on
 * isEmpty, so null, an empty string and the literal text "null" all count as missing. Number
 * helpers parse a value's text, round it half up to two decimals through round, and then format it
 * with a root-locale DecimalFormat, showing 0 for missing values. toPriceText takes an already
 * formatted price and shrinks everything from its decimal point on.
 */
package com.braderex.common.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers for showing bean fields: null becomes empty text, numbers are formatted as prices.
 */
public class StringUtils {

    /**
     * A CharSequence is tested by its toString, so a StringBuilder holding "null" also counts as
     * empty, while text of only spaces does not.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0 || "null".equals(str.toString());
    }

    /**
     * Goes through toString, so any object whose text is "" or "null" counts as empty, and a
     * Double 0.0 ("0.0") does not.
     */
    public static boolean isEmpty(Object obj) {
        return obj == null || isEmpty(obj.toString());
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean hasValue(Object obj) {
        return !isEmpty(obj);
    }

    /** Text of a value, or "" for null (and for the string "null"). */
    public static String nullToEmpty(Object obj) {
        return isEmpty(obj) ? "" : obj.toString();
    }

    /**
     * This alias and the ones down to formatMessage return exactly nullToEmpty's result, so
     * changing nullToEmpty changes all of them.
     */
    public static String toDisplayText(Object obj) {
        return nullToEmpty(obj);
    }

    public static String safeText(Object obj) {
        return nullToEmpty(obj);
    }

    public static String toText(Object obj) {
        return nullToEmpty(obj);
    }

    public static String safeString(Object obj) {
        return nullToEmpty(obj);
    }

    public static String formatText(Object obj) {
        return nullToEmpty(obj);
    }

    public static String displayText(Object obj) {
        return nullToEmpty(obj);
    }

    public static String toSafeString(Object obj) {
        return nullToEmpty(obj);
    }

    public static String nonNull(Object obj) {
        return nullToEmpty(obj);
    }

    public static String toDisplayString(Object obj) {
        return nullToEmpty(obj);
    }

    public static String plainText(Object obj) {
        return nullToEmpty(obj);
    }

    public static String emptyIfNull(Object obj) {
        return nullToEmpty(obj);
    }

    public static String toDisplayName(Object obj) {
        return nullToEmpty(obj);
    }

    public static String formatDisplay(Object obj) {
        return nullToEmpty(obj);
    }

    public static String toFeeText(Object obj) {
        return nullToEmpty(obj);
    }

    public static String formatMessage(Object obj) {
        return nullToEmpty(obj);
    }

    /** Trimmed text, "" for null. */
    public static String normalize(String str) {
        // The emptiness check runs before trimming, so null gives "" with no NullPointerException,
        // but " null " passes the check and comes back as "null".
        return nullToEmpty(str).trim();
    }

    /** The phone number without spaces and dashes. */
    public static String formatPhone(String phone) {
        // Only plain spaces and hyphens are removed: "138 1234-5678" becomes "13812345678", while
        // tabs or parentheses stay.
        return nullToEmpty(phone).replace(" ", "").replace("-", "");
    }

    /** A count as text, "0" when missing. */
    public static String formatCount(Object obj) {
        // Missing means null, "" or "null"; any other text, even text that is not a number, is
        // returned as it is.
        return isEmpty(obj) ? "0" : obj.toString();
    }

    public static String toCountText(Object obj) {
        return formatCount(obj);
    }

    public static String safeCount(Object obj) {
        return formatCount(obj);
    }

    /**
     * The text is trimmed before parsing, so " 3.5 " gives 3.5, and text that is not a number,
     * such as "abc", gives 0 instead of throwing.
     */
    public static double toDouble(Object obj) {
        if (isEmpty(obj)) {
            return 0;
        }
        try {
            return Double.parseDouble(obj.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The value is parsed as a double and then cast, so "12.9" gives 12 and "-2.7" gives -2;
     * values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE through the cast.
     */
    public static int toInt(Object obj) {
        if (isEmpty(obj)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(obj.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rounds half up to two decimals. */
    public static double round(double value) {
        // Building from Double.toString uses the shortest decimal text of the double, so 2.675
        // rounds to 2.68, where a BigDecimal built from the binary value (2.67499…) would give
        // 2.67.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double roundPrice(double value) {
        return round(value);
    }

    /**
     * Missing values print as zero ("0" for "0.##", "0.00" for "0.00"). Numbers and numeric text
     * are rounded half up first, so DecimalFormat's default half-even rounding has nothing left to
     * round. Text that is not a number is returned unchanged. Locale.ROOT keeps '.' as the decimal
     * point and ',' as the grouping mark whatever the device locale.
     */
    private static String format(String pattern, Object value) {
        if (isEmpty(value)) {
            return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(0);
        }
        if (value instanceof Number) {
            return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(round(((Number) value).doubleValue()));
        }
        try {
            return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(round(Double.parseDouble(value.toString().trim())));
        } catch (NumberFormatException e) {
            return value.toString();
        }
    }

    /** A price with at most two decimals and no trailing zeros: 26.5, 12, 0.35. */
    public static String formatPrice(Object value) {
        // For example, the text "26.499" is parsed, rounded to 26.5 and printed as "26.5", 0.005
        // prints as "0.01", and "abc" comes back as "abc".
        return format("0.##", value);
    }

    /** An amount with two decimals: 26.50. */
    public static String formatMoney(Object value) {
        // For example, 3 gives "3.00", 2.675 gives "2.68" and null gives "0.00".
        return format("0.00", value);
    }

    /**
     * This alias and the ones down to toMoneyText all return formatMoney's two-decimal text.
     */
    public static String formatAmount(Object value) {
        return formatMoney(value);
    }

    public static String formatDouble(Object value) {
        return formatMoney(value);
    }

    public static String formatDecimal(Object value) {
        return formatMoney(value);
    }

    public static String formatFee(Object value) {
        return formatMoney(value);
    }

    public static String formatStampDuty(Object value) {
        return formatMoney(value);
    }

    public static String formatBoxedAmount(Object value) {
        return formatMoney(value);
    }

    public static String toMoneyText(Object value) {
        return formatMoney(value);
    }

    /** A number with thousands separators: 12,345.6. */
    public static String formatNumber(Object value) {
        // 12345.678 rounds to 12345.68 and prints as "12,345.68"; a missing value prints "0".
        return format("#,##0.##", value);
    }

    /** Date text yyyy-MM-dd from a time in milliseconds or from a longer date text. */
    public static String formatDate(Object value) {
        // Date objects and Number values are formatted in the device time zone, and any Number
        // counts as milliseconds. A text of 11 or more digits is also read as milliseconds. Any
        // other text keeps at most its first ten characters, which cuts the time off a yyyy-MM-dd
        // text followed by a time. A 10-digit text is returned unchanged.
        if (isEmpty(value)) {
            return "";
        }
        if (value instanceof Date) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format((Date) value);
        }
        String text = value.toString().trim();
        if (value instanceof Number || text.matches("\\d{11,}")) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text)));
        }
        return text.length() > 10 ? text.substring(0, 10) : text;
    }

    /** A whole HTML page around a fragment, images kept to the screen's width. */
    public static String wrapHtml(String html) {
        // The viewport tag and the img rule scale pictures in the fragment down to the page width;
        // null gives an empty body.
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + nullToEmpty(html) + "</body></html>";
    }

    /** A price text such as "¥ 26.50" whose decimals are drawn smaller than the whole part. */
    public static CharSequence toPriceText(String text) {
        // Only the first '.' is used: in "¥ 26.50" the span covers ".50", drawn at 70% of the text
        // size, and text with no dot gets no styling.
        String str = nullToEmpty(text);
        SpannableString span = new SpannableString(str);
        int dot = str.indexOf('.');
        if (dot >= 0) {
            span.setSpan(new RelativeSizeSpan(0.7f), dot, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * priceText, formatFloatPrice and formatPriceText all return toPriceText's styled text.
     */
    public static CharSequence priceText(String text) {
        return toPriceText(text);
    }

    public static CharSequence formatFloatPrice(String text) {
        return toPriceText(text);
    }

    public static CharSequence formatPriceText(String text) {
        return toPriceText(text);
    }
}
