/*
 * Lets the user pick one calendar date on three LoopView wheels and returns it both as numbers and
 * as a yyyy-MM-dd string. The constructor copies the Builder settings. setDate then turns the
 * starting date string into three zero-based wheel indexes, and only after that does initView
 * inflate the layout and place each wheel at its index. Scrolling the year or month wheel rebuilds
 * the day list for the chosen month. Confirm, cancel or a tap on contentView all start the
 * slide-down animation, and the window is dismissed when that animation ends.
 */
package com.braderex.yunapp.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;

import com.braderex.yunapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Full-screen popup with year, month and day wheels that slide up from the bottom. The chosen date
 * goes to the listener on confirm. Build it through Builder, which rejects startYear >= endYear.
 */
public class DatePickerPopWin extends PopupWindow implements View.OnClickListener {
    /**
     * Year shown at index 0 of the year wheel unless Builder.setStartYear replaces it.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    public View contentView;
    public Button cancelBtn;
    public Button confirmBtn;

    public LoopView yearPicker;
    public LoopView monthPicker;
    public LoopView dayPicker;
    public View pickerContainer;
    /**
     * Zero-based wheel positions. The year index counts from startYear, month index 0 is January
     * and day index 0 is the first of the month. The wheel listeners and setDate write them, and
     * onClick reads them to build the result.
     */
    private int selectedYearIndex = 0;
    private int selectedMonthIndex = 0;
    private int selectedDayIndex = 0;
    /**
     * Display strings for the wheels. The day list is swapped for a new ArrayList each time
     * updateDayPicker runs.
     */
    List<String> years = new ArrayList<>();
    List<String> months = new ArrayList<>();
    List<String> days = new ArrayList<>();
    //configurable data
    private int startYear;
    /**
     * Exclusive bound: the year wheel lists startYear through endYear - 1.
     */
    private int endYear;
    private String cancelText;
    private String confirmText;
    private int cancelTextColor;
    private int confirmTextColor;
    private int textSize;
    private int loopTextSize;
    private Context context;
    /**
     * Called on confirm. When it is null, confirm only dismisses.
     */
    private OnDatePickedListener listener;

    /**
     * setDate needs startYear and initView needs every other field, so all settings are copied
     * first. setDate runs before initView so the wheels open at the requested date instead of at
     * index 0.
     */
    public DatePickerPopWin(Builder builder) {
        this.startYear = builder.startYear;
        this.endYear = builder.endYear;
        this.cancelText = builder.cancelText;
        this.confirmText = builder.confirmText;
        this.context = builder.context;
        this.listener = builder.listener;
        this.cancelTextColor = builder.cancelTextColor;
        this.confirmTextColor = builder.confirmTextColor;
        this.textSize = builder.textSize;
        this.loopTextSize = builder.loopTextSize;
        // Must be assigned before initView, which uses it to choose between the inverted and the
        // normal layout.
        this.inverted = builder.inverted;
        setDate(builder.currentDate);
        initView();
    }

    private void initView() {
        // Inflated with no parent; the popup takes ownership through setContentView at the end of
        // this method.
        contentView = LayoutInflater.from(context).inflate(inverted ? R.layout.layout_date_picker_inverted : R.layout.layout_date_picker, null);
        cancelBtn = (Button) contentView.findViewById(R.id.btn_cancel);
        cancelBtn.setTextColor(cancelTextColor);
        cancelBtn.setTextSize(textSize);

        confirmBtn = (Button) contentView.findViewById(R.id.btn_confirm);
        confirmBtn.setTextColor(confirmTextColor);
        confirmBtn.setTextSize(textSize);

        yearPicker = (LoopView) contentView.findViewById(R.id.picker_year);
        monthPicker = (LoopView) contentView.findViewById(R.id.picker_month);
        dayPicker = (LoopView) contentView.findViewById(R.id.picker_day);
        pickerContainer = contentView.findViewById(R.id.container_picker);

        //scroll item listener
        yearPicker.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                selectedYearIndex = item;
                // The year alone can change the day count, e.g. February has 29 days in 2020 and
                // 28 in 2021, so the day list is rebuilt.
                updateDayPicker();
            }
        });

        monthPicker.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                selectedMonthIndex = item;
                // Moving from January (31 days) to April (30) shortens the list, so the day wheel
                // is rebuilt for the new month.
                updateDayPicker();
            }
        });

        dayPicker.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // Only the index is stored, because no other list depends on the day.
                selectedDayIndex = item;
            }
        });

        //initDataList
        initPickerData();
        // Runs after initPickerData because the day count depends on the year and month indexes
        // that the other two wheels were placed at.
        updateDayPicker();
        //click listener
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // Taps that reach contentView itself are handled like cancel in onClick.
        contentView.setOnClickListener(this);
        // An empty or null text keeps the label from the layout. The Builder defaults are
        // non-empty, so the usual case replaces it.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setText(cancelText);
        }

        //setting
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.FadeInPopWin);
        this.setContentView(contentView);
        // Match-parent size makes the popup cover the whole window, so contentView lies under
        // everything outside the picker.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds the year and month lists and places both wheels at the indexes setDate left, or at 0
     * if no valid date was given. Example: startYear 1900 and endYear 2025 give yearCount 125,
     * entries 1900 to 2024.
     */
    private void initPickerData() {
        //years
        int yearCount = endYear - startYear;
        for (int i = 0; i < yearCount; i++) {
            // Four-digit years pass through formatTwoDigits unchanged; only values below 10 get a
            // leading zero.
            years.add(formatTwoDigits(startYear + i));
        }
        //init months
        for (int i = 0; i < 12; i++) {
            months.add(formatTwoDigits(i + 1));
        }

        // The casts hold because these fields are initialized with ArrayList instances and never
        // reassigned.
        yearPicker.setDataList((ArrayList<String>) years);
        yearPicker.setInitPosition(selectedYearIndex);

        monthPicker.setDataList((ArrayList<String>) months);
        monthPicker.setInitPosition(selectedMonthIndex);
    }

    /**
     * Rebuilds the day list for the selected year and month and reloads the day wheel. Example:
     * startYear 1900, year index 120 and month index 1 mean February 2020, so getActualMaximum
     * gives 29 and the list runs from 01 to 29.
     */
    private void updateDayPicker() {
        Calendar calendar = Calendar.getInstance();
        days = new ArrayList<>();
        // start from the first day so a late current day does not roll into the next month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, startYear + selectedYearIndex);
        // Calendar months are zero-based, so the month wheel index can be passed as is.
        calendar.set(Calendar.MONTH, selectedMonthIndex);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dayCount; i++) {
            days.add(formatTwoDigits(i + 1));
        }
        dayPicker.setDataList((ArrayList<String>) days);
        // The old day index is applied first and then read back from the wheel, so
        // selectedDayIndex ends up matching wherever LoopView settles after the list length
        // changed.
        dayPicker.setInitPosition(selectedDayIndex);
        selectedDayIndex = dayPicker.getCurrentItem();
    }

    /**
     * Parses a yyyy-MM-dd string and stores its parts as wheel indexes. Example: "2021-03-15" with
     * startYear 1900 gives year 121, month 2 and day 14. Empty, null or unparseable input leaves
     * the indexes unchanged. The wheels read these indexes in initView and updateDayPicker.
     */
    public void setDate(@Nullable String date) {
        if (!TextUtils.isEmpty(date)) {
            long ms = parseDateToMillis(date);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // parseDateToMillis returns -1 when parsing fails.
            if (ms != -1) {
                calendar.setTimeInMillis(ms);
                selectedYearIndex = calendar.get(Calendar.YEAR) - startYear;
                selectedMonthIndex = calendar.get(Calendar.MONTH);
                selectedDayIndex = calendar.get(Calendar.DATE) - 1;
            }
        }
    }

    /**
     * Shows the window at the bottom of the activity's decor view, then slides pickerContainer up
     * from one full own height below its resting place over 400 ms. A null activity shows nothing.
     */
    public void showFromBottom(Activity activity) {
        if (activity == null) return;
        TranslateAnimation showAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM,
                0, 0);
        showAnim.setDuration(400);
        showAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        pickerContainer.startAnimation(showAnim);
    }


    /**
     * Slides pickerContainer down by its own height over 400 ms and calls dismiss only in
     * onAnimationEnd, so the window stays open until the slide has finished.
     */
    public void dismissWithAnimation() {
        TranslateAnimation dismissAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        dismissAnim.setDuration(400);
        dismissAnim.setInterpolator(new AccelerateInterpolator());
        dismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
        pickerContainer.startAnimation(dismissAnim);
    }

    /**
     * Confirm turns the indexes back into a date, e.g. 121, 2 and 14 with startYear 1900 give
     * 2021, 3, 15 and "2021-03-15". It passes the date to the listener when one is set and then
     * dismisses the same way cancel does.
     */
    @Override
    public void onClick(View v) {
        if (v == contentView || v == cancelBtn) {
            dismissWithAnimation();
        } else if (v == confirmBtn) {
            if (listener != null) {
                int year = startYear + selectedYearIndex;
                int month = 1 + selectedMonthIndex;
                int day = 1 + selectedDayIndex;
                // The year is appended unpadded, while month and day are padded to two digits by
                // formatTwoDigits.
                StringBuffer pickerValueBuffer = new StringBuffer()
                        .append(String.valueOf(year)).append("-")
                        .append(formatTwoDigits(month)).append("-")
                        .append(formatTwoDigits(day));
                listener.onDatePickCompleted(year, month, day, pickerValueBuffer.toString());
            }
            dismissWithAnimation();
        }
    }

    /**
     * Parses with the default locale and time zone and returns epoch milliseconds for midnight of
     * that day. It returns -1 when SimpleDateFormat throws ParseException. The format is lenient
     * by default, so "2021-02-30" is read as 2 March.
     */
    public static long parseDateToMillis(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return date.getTime();
        }
        return -1;
    }

    /**
     * Today in the same yyyy-MM-dd pattern. The Builder uses it as the default starting date.
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Adds one leading zero to values below 10, e.g. 3 gives "03"; 10 and above come back
     * unchanged.
     */
    public static String formatTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * month and day are one-based, and dateDesc is the year followed by the two-digit month and
     * day, joined with dashes.
     */
    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    /**
     * Multiplies by the display's scaledDensity and adds 0.5 so the int cast rounds to nearest,
     * e.g. 14 sp at scale 2.0 gives 28 px.
     */
    public static int sp2px(Context context, int spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Set from the Builder in the constructor and read by initView to choose the layout.
     */
    private boolean inverted;

    /**
     * Collects the settings the constructor copies. The defaults are years from 1900 through the
     * current year, today as the starting date, the normal layout, and fixed labels, colors and
     * sizes.
     */
    public static class Builder {
        private Context context;
        private OnDatePickedListener listener;
        private boolean inverted = false;
        private int startYear = DEFAULT_START_YEAR;
        /**
         * endYear is exclusive, so current year + 1 makes the current year the last wheel entry.
         */
        private int endYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        private String cancelText = "取消";
        private String confirmText = "确定";
        /**
         * Evaluated when the Builder is created, so the default is the date at that moment.
         */
        private String currentDate = getToday();
        private int cancelTextColor = Color.parseColor("#333333");
        private int confirmTextColor = Color.parseColor("#FF9400");

        private int textSize = 14;
        private int loopTextSize = 15;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setStartYear(int startYear) {
            this.startYear = startYear;
            return this;
        }

        public Builder setEndYear(int endYear) {
            this.endYear = endYear;
            return this;
        }

        public Builder setCancelText(@NonNull String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(@NonNull String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCurrentDate(@NonNull String currentDate) {
            this.currentDate = currentDate;
            return this;
        }

        public Builder setCancelTextColor(@ColorInt int cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public Builder setConfirmTextColor(@ColorInt int confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder setTextSize(@IntRange(from = 1) int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setLoopTextSize(@IntRange(from = 1) int textSize) {
            this.loopTextSize = textSize;
            return this;
        }

        public DatePickerPopWin build() {
            // The end year is exclusive, so equal years would leave the year list empty.
            if (startYear >= endYear) {
                throw new IllegalArgumentException();
            }
            return new DatePickerPopWin(this);
        }

        public Builder setInverted(boolean inverted) {
            this.inverted = inverted;
            return this;
        }
    }
}
