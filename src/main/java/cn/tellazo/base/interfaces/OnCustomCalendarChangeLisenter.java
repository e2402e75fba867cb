package cn.tellazo.base.interfaces;

/**
 * Day callbacks pass dates as yyyy-MM-dd strings; month and year callbacks pass plain ints, for
 * example 3 and 2017.
 */
public interface OnCustomCalendarChangeLisenter {

        /**
         * 当天被选中
         * @param day 被选中的完整日期 yyyy-MM-dd
         */
        void onDaySelected(String day);

        /**
         * 当天取消选中
         * @param day 被取消的完整日期 yyyy-MM-dd
         */
        void onDayUnselected(String day);

        /**
         * 当当前所显示日历月份改变时，显示当前月份
         * @param month 当前显示的月份 M月
         */
        void onMonthChanged(int month);

        /**
         * 当当前年份改变时，显示当前所显示月 yyyy 年
         * @param year 当前显示的年 2017年
         */
        void onYearChanged(int year);
}
