/*
 * Turns today's date and the controller's maximum year into a list of month rows, each holding a
 * grid adapter that lays out one month's cells. onBindViewHolder derives a year and month from the
 * row position, and DayAdapter derives its blank and day counts from Calendar. Each tappable day
 * cell calls back into onDayTapped on the outer adapter. mSelectedDays is shared by all month
 * grids: onDayTapped updates it and rebinds every row so the highlight follows. mToday is fixed
 * when the adapter is built.
 */
package com.dalraro.chuxing.passenger.widgets.customcalendar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.MyGridView;

import java.util.Calendar;

/**
 * Months of {@link DayPickerView}, one row per month from the current one to December of
 * {@link DatePickerController#getMaxYear()}. Each month is a Sunday-first grid of seven columns
 * under a weekday header. Days before today are gray and cannot be tapped.
 * <p>
 * A tap reports the day through onDayOfMonthSelected. Taps also build a range: the first tap
 * sets its start, the next one its end, and a complete range goes to onDateRangeSelected; a
 * tap after that starts a new range.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthViewHolder> {

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Context mContext;
    private final DatePickerController mController;
    /**
     * Captured once in the constructor. Both the first month of the list and the graying of past
     * days are measured against it.
     */
    private final CalendarDay mToday;
    /**
     * The same instance is passed to onDateRangeSelected, so the listener sees any later taps that
     * change it.
     */
    private final SelectedDays<CalendarDay> mSelectedDays = new SelectedDays<>();

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        mContext = context;
        mController = controller;
        Calendar calendar = Calendar.getInstance();
        mToday = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.calendar_month_item_layout, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        // position 0 is the current month; months past December roll into the next year.
        int monthIndex = mToday.month + position;
        // For example, today in November (month 10) at position 3 gives monthIndex 13, so year
        // plus one and month 1, shown as February of the next year.
        int year = mToday.year + monthIndex / 12;
        int month = monthIndex % 12;
        holder.tvMonth.setText(year + "年" + (month + 1) + "月");
        // A new DayAdapter is built on every bind, so a rebind picks up the current selection.
        holder.gridView.setAdapter(new DayAdapter(year, month));
    }

    @Override
    public int getItemCount() {
        // A maximum year before today's year gives an empty list instead of a negative count.
        if (mController.getMaxYear() < mToday.year) {
            return 0;
        }
        // Counts the full years after this one plus the rest of this year, current month included.
        // With the maximum year one past today's and today in November, this gives 12 + 2 = 14
        // rows.
        return (mController.getMaxYear() - mToday.year) * 12 + (12 - mToday.month);
    }

    private void onDayTapped(CalendarDay day) {
        mController.onDayOfMonthSelected(day.year, day.month, day.day);
        // Only a pending start without an end makes this tap the end. For example, tapping the 5th
        // and then the 9th reports a 5 to 9 range, and a third tap on the 12th makes it the new
        // start and clears the end.
        if (mSelectedDays.getFirst() != null && mSelectedDays.getLast() == null) {
            mSelectedDays.setLast(day);
            mController.onDateRangeSelected(mSelectedDays);
        } else {
            mSelectedDays.setFirst(day);
            mSelectedDays.setLast(null);
        }
        // Rebinds every month, because the old and new highlighted days may lie in different rows.
        notifyDataSetChanged();
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {
        final TextView tvMonth;
        final MyGridView gridView;

        MonthViewHolder(View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tvShowMonth);
            gridView = itemView.findViewById(R.id.myGridView);
            // Seven columns matching WEEKS, so the header fills the first row and each later row
            // is one week.
            gridView.setNumColumns(WEEKS.length);
        }
    }

    /**
     * Cells of one month: the weekday header, blanks before the 1st, then the days.
     */
    private class DayAdapter extends BaseAdapter {
        private final int year;
        private final int month;
        private final int blanks;
        private final int dayCount;

        DayAdapter(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar calendar = Calendar.getInstance();
            // Dropping the current time fields leaves only the given date set, so the weekday and
            // length below come from that date alone.
            calendar.clear();
            calendar.set(year, month, 1);
            // DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday gets three blanks.
            blanks = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            // 28 to 31, following the month and leap years.
            dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        @Override
        public int getCount() {
            // Seven header cells, then the blanks, then the days. For example, a 31-day month with
            // three blanks has 41 cells.
            return WEEKS.length + blanks + dayCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A reused cell keeps the background, listener and clickability of its earlier use, so
            // all of these are reset before it is filled.
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            cell.setBackgroundColor(0);
            cell.setOnClickListener(null);
            cell.setClickable(false);
            if (position < WEEKS.length) {
                cell.setText(WEEKS[position]);
                cell.setTextColor(color(position == 0 || position == WEEKS.length - 1 ? R.color.color_theme : R.color.color_dark_gray));
                return cell;
            }
            // Position 7 is the first cell after the header. With three blanks, positions 7 to 9
            // give day numbers below 1 and stay empty, and position 10 gives day 1.
            int dayNumber = position - WEEKS.length - blanks + 1;
            if (dayNumber < 1) {
                cell.setText("");
                return cell;
            }
            final CalendarDay day = new CalendarDay(year, month, dayNumber);
            cell.setText(String.valueOf(dayNumber));
            // Past days return before a listener is attached, so the cleared listener leaves them
            // untappable.
            if (day.compareTo(mToday) < 0) {
                cell.setTextColor(color(R.color.color_light_gray));
                return cell;
            }
            // A null first or last simply fails equals, because instanceof is false for null.
            if (day.equals(mSelectedDays.getFirst()) || day.equals(mSelectedDays.getLast())) {
                cell.setBackgroundColor(color(R.color.color_theme));
                cell.setTextColor(color(R.color.color_white));
            } else {
                cell.setTextColor(color(R.color.color_text_dark_gray));
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayTapped(day);
                }
            });
            return cell;
        }

        private int color(int colorRes) {
            return ContextCompat.getColor(mContext, colorRes);
        }
    }

    /**
     * A day of the calendar; month is zero-based, as in {@link Calendar}.
     */
    public static class CalendarDay implements Comparable<CalendarDay> {
        private final int year;
        private final int month;
        private final int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        @Override
        public int compareTo(CalendarDay other) {
            if (year != other.year) {
                // Orders by year, then by month, then by day.
                return year < other.year ? -1 : 1;
            }
            if (month != other.month) {
                return month < other.month ? -1 : 1;
            }
            return day < other.day ? -1 : (day == other.day ? 0 : 1);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            // Equal dates have the same year, month and day, so they get the same hash, as equals
            // requires.
            return (year * 12 + month) * 31 + day;
        }
    }

    /**
     * Start and end of a range of days; the end is null until the range is complete.
     */
    public static class SelectedDays<K> {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
