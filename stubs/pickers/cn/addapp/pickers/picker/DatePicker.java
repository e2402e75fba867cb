// Stand-in for AndroidPicker, addapp fork (cn.addapp.pickers): year-month(-day) picker, written from the app's callers.
// Picked values are handed over as zero-padded strings ("2024", "03", "07").
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends WheelPicker {

    public static final int YEAR_MONTH = 1;
    private static final int YEAR_MONTH_DAY = 0;

    private final int mode;
    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear = -1;
    private int selectedMonth = 1;
    private int selectedDay = 1;
    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";
    private OnDatePickListener listener;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month) {
        endYear = year;
        endMonth = month;
        endDay = daysIn(year, month);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        if (selectedYear < 0) {
            selectedYear = startYear;
            selectedMonth = startMonth;
            selectedDay = startDay;
        }
        yearWheel = addWheel(row, yearLabel, dp(80));
        monthWheel = addWheel(row, monthLabel, dp(60));
        // Any mode other than YEAR_MONTH builds a day wheel, so this stub has no month-and-day
        // mode, which the library's DatePicker offers.
        if (mode != YEAR_MONTH) {
            dayWheel = addWheel(row, dayLabel, dp(60));
        }
        NumberPicker.OnValueChangeListener changed = (picker, oldVal, newVal) -> {
            if (picker == yearWheel) {
                selectedYear = startYear + newVal;
            } else if (picker == monthWheel) {
                selectedMonth = firstMonth() + newVal;
            } else {
                selectedDay = firstDay() + newVal;
            }
            refresh();
        };
        yearWheel.setOnValueChangedListener(changed);
        monthWheel.setOnValueChangedListener(changed);
        if (dayWheel != null) {
            dayWheel.setOnValueChangedListener(changed);
        }
        refresh();
    }

    private void refresh() {
        selectedYear = clamp(selectedYear, startYear, endYear);
        selectedMonth = clamp(selectedMonth, firstMonth(), lastMonth());
        selectedDay = clamp(selectedDay, firstDay(), lastDay());
        setItems(yearWheel, numbers(startYear, endYear, "%04d"), selectedYear - startYear);
        setItems(monthWheel, numbers(firstMonth(), lastMonth(), "%02d"), selectedMonth - firstMonth());
        if (dayWheel != null) {
            setItems(dayWheel, numbers(firstDay(), lastDay(), "%02d"), selectedDay - firstDay());
        }
    }

    private int firstMonth() {
        return selectedYear == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return selectedYear == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private int lastDay() {
        int days = daysIn(selectedYear, selectedMonth);
        return selectedYear == endYear && selectedMonth == endMonth ? Math.min(endDay, days) : days;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }

    @Override
    protected void onSubmit() {
        String year = String.format(Locale.US, "%04d", selectedYear);
        String month = String.format(Locale.US, "%02d", selectedMonth);
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, String.format(Locale.US, "%02d", selectedDay));
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(year, month);
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
