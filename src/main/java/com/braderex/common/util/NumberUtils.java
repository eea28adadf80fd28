/*
 * Collects number parsing and formatting (handed to StringUtils), version and date comparison,
 * input checks for phone, e-mail, ID card and bank card numbers, click throttling and soft
 * keyboard helpers. The only state is lastClickTime, which all isFastClick callers share.
 */
package com.braderex.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Numbers, versions, dates, input checks and the soft keyboard.
 */
public class NumberUtils {
    /**
     * Shared by every caller of isFastClick, so a click on one button can make a click on another
     * look too fast.
     */
    private static long lastClickTime;

    // ---- numbers ----

    public static double parseNumber(Object value) {
        return StringUtils.toDouble(value);
    }

    public static double parseAmount(Object value) {
        return parseNumber(value);
    }

    public static double round(double value) {
        return StringUtils.round(value);
    }

    /** An amount with at most two decimals and no trailing zeros: 100, 20.5. */
    public static String formatAmount(Object value) {
        return StringUtils.formatPrice(value);
    }

    public static String format(Object value) {
        return formatAmount(value);
    }

    public static String formatPrice(Object value) {
        return formatAmount(value);
    }

    public static String formatNumber(Object value) {
        return formatAmount(value);
    }

    /** Two decimals: 26.50. */
    public static String formatMoney(Object value) {
        return StringUtils.formatMoney(value);
    }

    public static String formatDecimal(Object value) {
        return formatMoney(value);
    }

    /**
     * Compares two versions ("2.3.12" and "2.3.4": 1) or two numbers: 1 when a is greater, 0 when
     * equal, -1 when smaller.
     */
    public static int compare(Object a, Object b) {
        String x = StringUtils.nullToEmpty(a).trim();
        String y = StringUtils.nullToEmpty(b).trim();
        // Values with at most one dot are first compared as decimals. This means "1.10" and "1.9"
        // give -1, because 1.10 < 1.90. "2.3.12" has two dots and is compared part by part
        // instead.
        if (x.indexOf('.') == x.lastIndexOf('.') && y.indexOf('.') == y.lastIndexOf('.')) {
            try {
                // signum turns compareTo's result into exactly -1, 0 or 1.
                return Integer.signum(new BigDecimal(x).compareTo(new BigDecimal(y)));
            } catch (NumberFormatException e) {
                // not plain numbers: compared part by part below
            }
        }
        // Reached for values with two or more dots, and for one-dot values that BigDecimal cannot
        // parse.
        return compareVersion(x, y);
    }

    public static int compareVersion(String a, String b) {
        String[] x = StringUtils.nullToEmpty(a).split("\\.");
        String[] y = StringUtils.nullToEmpty(b).split("\\.");
        // A missing part counts as 0, so "1.2" and "1.2.0" are equal. Each part is compared as a
        // number, so 12 is greater than 4.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? StringUtils.toInt(x[i]) : 0;
            int q = i < y.length ? StringUtils.toInt(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    // ---- dates ----

    private static Date parseDate(String text) {
        // Slashes and dots become dashes, so "2020/1/5"-style and "2020.1.5"-style text both parse
        // as yyyy-MM-dd.
        String t = StringUtils.nullToEmpty(text).trim().replace('/', '-').replace('.', '-');
        try {
            // parse reads only the start of the text, so a time after the date is ignored and only
            // whole days are compared.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(t);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 1 when date a is after date b, 2 when they are the same day, 0 when before or unreadable. */
    public static int compareDate(String a, String b) {
        Date x = parseDate(a);
        Date y = parseDate(b);
        if (x == null || y == null) {
            return 0;
        }
        int c = x.compareTo(y);
        // The result codes are not ordered: after gives 1, the same day gives 2, and before gives
        // 0, just like unreadable input.
        return c > 0 ? 1 : c == 0 ? 2 : 0;
    }

    public static String formatDate(Object value) {
        return StringUtils.formatDate(value);
    }

    public static String formatApplyDate(Object value) {
        return formatDate(value);
    }

    // ---- checks ----

    public static boolean isMobile(String phone) {
        // Needs exactly 11 digits that start with 1 followed by a digit from 3 to 9. Surrounding
        // spaces are trimmed first.
        return phone != null && phone.trim().matches("^1[3-9]\\d{9}$");
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isEmail(String email) {
        return email != null && email.trim().matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** 18-digit ID card number (last may be X) with its check digit, or the old 15-digit form. */
    public static boolean isIdCard(String id) {
        if (id == null) {
            return false;
        }
        // Uppercasing lets a final lowercase x pass.
        String s = id.trim().toUpperCase(Locale.ROOT);
        // 15-digit numbers are accepted with no check digit.
        if (s.matches("^\\d{15}$")) {
            return true;
        }
        if (!s.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String check = "10X98765432";
        int sum = 0;
        // Each of the first 17 digits is multiplied by its weight and the products are summed. The
        // sum mod 11 picks a character from check, and that character must equal the 18th.
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * weight[i];
        }
        return check.charAt(sum % 11) == s.charAt(17);
    }

    public static boolean isIdCardNumber(String id) {
        return isIdCard(id);
    }

    /** 12 to 19 digits passing the Luhn check. */
    public static boolean isBankCardNumber(String card) {
        if (card == null) {
            return false;
        }
        // Only spaces are removed, so dashes make the number fail.
        String s = card.replace(" ", "");
        if (!s.matches("^\\d{12,19}$")) {
            return false;
        }
        int sum = 0;
        // Walking from the right, every second digit is doubled, and 9 is taken off results over
        // 9: 8 becomes 16, then 7. The total must end in 0.
        for (int i = s.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = s.charAt(i) - '0';
            if (n % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** True when the last accepted click was less than interval ms ago. */
    public static boolean isFastClick(int interval) {
        long now = System.currentTimeMillis();
        // The time is stored only when a click is accepted, so quick repeats do not push the
        // window on. With interval 500, clicks at t, t+300 and t+600 give false, true, false.
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    // ---- views ----

    public static void copyToClipboard(Context context, String text, String toast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            // The toast shows only after the copy, when the clipboard service is present.
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    public static void clearViewFocus(View view) {
        if (view != null) {
            view.clearFocus();
        }
    }

    /** Takes the view's bitmap off it and frees the bitmap. */
    public static void recycleBitmap(Context context, ImageView view) {
        if (view == null || !(view.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The view drops the bitmap before it is recycled, so the view never draws a recycled
        // bitmap.
        view.setImageDrawable(null);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(Context context, View view) {
        if (view != null && imm(context) != null) {
            // Needs a view that is attached to a window, since its window token names the window
            // whose keyboard is hidden.
            imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void showSoftInput(Context context, View view) {
        if (view != null && imm(context) != null) {
            // Focus is requested first because the input method shows the keyboard only for the
            // focused view.
            view.requestFocus();
            imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftKeyboard(Context context, View view) {
        showSoftInput(context, view);
    }

    public static void toggleSoftInput(Context context, View view) {
        if (imm(context) != null) {
            // Shows the keyboard if it is hidden and hides it if it is showing, whichever view has
            // focus.
            imm(context).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
