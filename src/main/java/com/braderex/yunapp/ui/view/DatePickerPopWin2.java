/*
 * Lets the user pick two dates with two independent sets of year, month and day LoopView wheels;
 * each set keeps its own indexes and its own day list. The constructor copies the Builder
 * settings. setDate gives both sets the same starting indexes, and initView then inflates the
 * layout, fills both sets and wires the listeners. A year or month change rebuilds only the day
 * list of its own set. On confirm the listener receives one set of numbers and one formatted
 * string; both confirm and cancel slide the picker down before dismissing.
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
 * Full-screen PopupWindow that is built through Builder. Fields with suffix 1 belong to the first
 * date's wheels and fields with suffix 2 to the second date's.
 */
public class DatePickerPopWin2 extends PopupWindow implements View.OnClickListener {
    /**
     * Year shown at index 0 of both year wheels unless Builder.setStartYear replaces it.
     */
    private static final int DEFAULT_START_YEAR = 1900;

    public View contentView;
    public Button cancelBtn;
    public Button confirmBtn;

    /**
     * The second set is looked up by the layout ids that end in 2; the first set uses the plain
     * ids.
     */
    public LoopView yearPicker1;
    public LoopView yearPicker2;
    public LoopView monthPicker1;
    public LoopView monthPicker2;
    public LoopView dayPicker1;
    public LoopView dayPicker2;
    public View pickerContainer;
    /**
     * Zero-based indexes for each set. The year index counts from startYear, month 0 is January
     * and day 0 is the first of the month. The wheel listeners, setDate and the day clamping write
     * them, and onClick reads them.
     */
    private int selectedYearIndex1 = 0;
    private int selectedYearIndex2 = 0;
    private int selectedMonthIndex1 = 0;
    private int selectedMonthIndex2 = 0;
    private int selectedDayIndex1 = 0;
    private int selectedDayIndex2 = 0;
    /**
     * Each wheel gets its own list instance, even though years1 and years2 hold the same strings.
     * The day lists are replaced each time their set is rebuilt.
     */
    List<String> years1 = new ArrayList<>();
    List<String> months1 = new ArrayList<>();
    List<String> days1 = new ArrayList<>();

    List<String> years2 = new ArrayList<>();
    List<String> months2 = new ArrayList<>();
    List<String> days2 = new ArrayList<>();
    //configurable data
    private int startYear;
    /**
     * Exclusive bound: both year wheels list startYear through endYear - 1.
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
     * setDate needs startYear, so every setting is copied first. setDate then runs before
     * initView, so both sets open at the requested date.
     */
    public DatePickerPopWin2(Builder builder) {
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
        this.inverted = builder.inverted;
        setDate(builder.currentDate);
        initView();
    }

    private void initView() {
        // Inflated with no parent; setContentView at the end of initView attaches it to the popup.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_date_picker2, null);
        cancelBtn = (Button) contentView.findViewById(R.id.btn_cancel);
        cancelBtn.setTextColor(cancelTextColor);
        cancelBtn.setTextSize(textSize);

        confirmBtn = (Button) contentView.findViewById(R.id.btn_confirm);
        confirmBtn.setTextColor(confirmTextColor);
        confirmBtn.setTextSize(textSize);

        yearPicker1 = (LoopView) contentView.findViewById(R.id.picker_year);
        yearPicker2 = (LoopView) contentView.findViewById(R.id.picker_year2);
        monthPicker1 = (LoopView) contentView.findViewById(R.id.picker_month);
        monthPicker2 = (LoopView) contentView.findViewById(R.id.picker_month2);
        dayPicker1 = (LoopView) contentView.findViewById(R.id.picker_day);
        dayPicker2 = (LoopView) contentView.findViewById(R.id.picker_day2);
        pickerContainer = contentView.findViewById(R.id.container_picker);

        //scroll item listener
        yearPicker1.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                selectedYearIndex1 = item;
                // Rebuilds only the first set's days, e.g. February 2020 has 29 entries and
                // February 2021 has 28.
                updateDayPicker1();
            }
        });

        yearPicker2.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                selectedYearIndex2 = item;
                // Same as the first year wheel but for the second set; the first set's day list is
                // left untouched.
                updateDayPicker2();
            }
        });

        monthPicker1.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                selectedMonthIndex1 = item;
                // A month change can shorten the list, e.g. from 31 days in January to 30 in
                // April, so the first set's days are rebuilt.
                updateDayPicker1();
            }
        });

        monthPicker2.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                selectedMonthIndex2 = item;
                // Rebuilds the second set's days for its new month.
                updateDayPicker2();
            }
        });

        dayPicker1.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // Only the index is stored, because no list depends on the day.
                selectedDayIndex1 = item;
            }
        });

        dayPicker2.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // Only the index is stored for the second date's day.
                selectedDayIndex2 = item;
            }
        });

        //initDataList
        initPickerData();
        // Both day wheels are filled after initPickerData, because their length depends on each
        // set's year and month indexes.
        updateDayPicker1();
        updateDayPicker2();
        //click listener
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // Taps that reach contentView itself are handled like cancel in onClick.
        contentView.setOnClickListener(this);
        // An empty or null text keeps the label from the layout.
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
        // Match-parent size makes the popup cover the window, so contentView lies under everything
        // outside the picker.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Fills both year lists and both month lists with the same values and places each wheel at its
     * own set's index. Example: startYear 1900 and endYear 2025 give 125 years in each list, 1900
     * to 2024.
     */
    private void initPickerData() {
        //years
        int yearCount = endYear - startYear;
        for (int i = 0; i < yearCount; i++) {
            years1.add(formatTwoDigits(startYear + i));
            years2.add(formatTwoDigits(startYear + i));
        }
        //init months
        for (int i = 0; i < 12; i++) {
            months1.add(formatTwoDigits(i + 1));
            months2.add(formatTwoDigits(i + 1));
        }

        // The casts hold because these fields are initialized with ArrayList instances and never
        // reassigned.
        yearPicker1.setDataList((ArrayList<String>) years1);
        yearPicker1.setInitPosition(selectedYearIndex1);

        yearPicker2.setDataList((ArrayList<String>) years2);
        yearPicker2.setInitPosition(selectedYearIndex2);

        monthPicker1.setDataList((ArrayList<String>) months1);
        monthPicker1.setInitPosition(selectedMonthIndex1);

        monthPicker2.setDataList((ArrayList<String>) months2);
        monthPicker2.setInitPosition(selectedMonthIndex2);
    }

    /**
     * Rebuilds the first set's day list from its year and month. Example: startYear 1900, year
     * index 120 and month index 1 are February 2020, so getActualMaximum gives 29 and the list
     * runs from 01 to 29.
     */
    private void updateDayPicker1() {
        Calendar calendar = Calendar.getInstance();
        days1 = new ArrayList<>();
        // start from the first day so a late current day does not roll into the next month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, startYear + selectedYearIndex1);
        // Calendar months are zero-based, matching the wheel index.
        calendar.set(Calendar.MONTH, selectedMonthIndex1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dayCount; i++) {
            days1.add(formatTwoDigits(i + 1));
        }
        // Clamps the kept day to the new month's last index before reloading. For example, day
        // index 30 (the 31st) becomes 29 when the month changes to April, so the index stays
        // inside the list the wheel is given.
        selectedDayIndex1 = Math.min(selectedDayIndex1, dayCount - 1);
        dayPicker1.setDataList((ArrayList<String>) days1);
        dayPicker1.setInitPosition(selectedDayIndex1);
    }

    /**
     * Same steps as updateDayPicker1 for the second set. Example: with February 2021, 28 days, a
     * day index of 29 is clamped to 27.
     */
    private void updateDayPicker2() {
        Calendar calendar = Calendar.getInstance();
        days2 = new ArrayList<>();
        // start from the first day so a late current day does not roll into the next month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, startYear + selectedYearIndex2);
        calendar.set(Calendar.MONTH, selectedMonthIndex2);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dayCount; i++) {
            days2.add(formatTwoDigits(i + 1));
        }
        selectedDayIndex2 = Math.min(selectedDayIndex2, dayCount - 1);
        dayPicker2.setDataList((ArrayList<String>) days2);
        dayPicker2.setInitPosition(selectedDayIndex2);
    }

    /**
     * Parses a yyyy-MM-dd string and gives both sets the same indexes. Example: "2021-03-15" with
     * startYear 1900 gives year 121, month 2 and day 14 for each. Empty, null or unparseable input
     * leaves all indexes unchanged.
     */
    public void setDate(@Nullable String date) {
        if (!TextUtils.isEmpty(date)) {
            long ms = parseDateToMillis(date);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // parseDateToMillis returns -1 when parsing fails.
            if (ms != -1) {
                calendar.setTimeInMillis(ms);
                selectedYearIndex1 = calendar.get(Calendar.YEAR) - startYear;
                selectedMonthIndex1 = calendar.get(Calendar.MONTH);
                selectedDayIndex1 = calendar.get(Calendar.DATE) - 1;
                selectedYearIndex2 = calendar.get(Calendar.YEAR) - startYear;
                selectedMonthIndex2 = calendar.get(Calendar.MONTH);
                selectedDayIndex2 = calendar.get(Calendar.DATE) - 1;
            }
        }
    }

    /**
     * Shows the window at the bottom of the activity's decor view, then slides pickerContainer up
     * from one own height below into place over 400 ms. A null activity shows nothing.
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
     * Slides pickerContainer down by its own height over 400 ms and calls dismiss only when the
     * animation ends.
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
     * Builds both dates from their indexes, e.g. 121, 2 and 14 with startYear 1900 give 2021, 3,
     * 15. It calls the listener when one is set and then dismisses the same way cancel does.
     */
    @Override
    public void onClick(View v) {
        if (v == contentView || v == cancelBtn) {
            dismissWithAnimation();
        } else if (v == confirmBtn) {
            if (listener != null) {
                int year1 = startYear + selectedYearIndex1;
                int month1 = 1 + selectedMonthIndex1;
                int day1 = 1 + selectedDayIndex1;
                // Formatted string for the first date: the year unpadded and month and day padded
                // to two digits.
                StringBuffer pickerValueBuffer = new StringBuffer()
                        .append(String.valueOf(year1)).append("-")
                        .append(formatTwoDigits(month1)).append("-")
                        .append(formatTwoDigits(day1));
                int year2 = startYear + selectedYearIndex2;
                int month2 = 1 + selectedMonthIndex2;
                int day2 = 1 + selectedDayIndex2;
                // Formatted string for the second date, built the same way from the suffix 2
                // indexes.
                StringBuffer pickerValueBuffer2 = new StringBuffer()
                        .append(String.valueOf(year2)).append("-")
                        .append(formatTwoDigits(month2)).append("-")
                        .append(formatTwoDigits(day2));
                // the numbers are the first date, the text is the second date
                listener.onDatePickCompleted(year1, month1, day1, pickerValueBuffer2.toString());
            }
            dismissWithAnimation();
        }
    }

    /**
     * Parses with the default locale and time zone and returns epoch milliseconds for midnight of
     * that day. It returns -1 when SimpleDateFormat throws ParseException. The format is lenient
     * by default, so "2021-02-30" becomes 2 March.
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
     * Today in the yyyy-MM-dd pattern, used as the Builder's default starting date.
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Adds one leading zero to values below 10, e.g. 7 gives "07"; 10 and above come back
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
     * month and day are one-based, and dateDesc is a dash-joined year, two-digit month and
     * two-digit day.
     */
    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    /**
     * Multiplies by scaledDensity and adds 0.5 so the int cast rounds to nearest, e.g. 15 sp at
     * scale 1.5 gives 23 px.
     */
    public static int sp2px(Context context, int spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private boolean inverted;

    /**
     * Collects the settings the constructor copies. The defaults are years from 1900 through the
     * current year, today as the starting date for both sets, and fixed labels, colors and sizes.
     */
    public static class Builder {
        private Context context;
        private OnDatePickedListener listener;
        private boolean inverted = false;
        private int startYear = DEFAULT_START_YEAR;
        /**
         * endYear is exclusive, so current year + 1 makes the current year the last entry.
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

        /**
         * Throws IllegalArgumentException, with no message, when startYear is greater than
         * endYear; otherwise it passes this Builder to the constructor.
         */
        public DatePickerPopWin2 build() {
            if (startYear > endYear) {
                throw new IllegalArgumentException();
            }
            return new DatePickerPopWin2(this);
        }

        public Builder setInverted(boolean inverted) {
            this.inverted = inverted;
            return this;
        }
    }
}
