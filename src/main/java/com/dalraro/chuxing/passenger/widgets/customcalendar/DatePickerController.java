package com.dalraro.chuxing.passenger.widgets.customcalendar;

/**
 * Receives single-day and range selections from the month picker, and supplies its upper year
 * limit.
 */
public interface DatePickerController {

    /**
     * 改变月历时，选择该天触发该函数
     * @param year - 选择的年
     * @param month - 选择的月
     * @param day - 选择的号数
     */
    void onDayOfMonthSelected(int year, int month, int day);

    /**
     * 得到一组日期由{@link SimpleMonthAdapter.SelectedDays#getFirst()}
     * 和{@link SimpleMonthAdapter.SelectedDays#getLast()}
     */
    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

    /**
     * 得到最大年
     * @return 最大年
     */
    int getMaxYear();
}
