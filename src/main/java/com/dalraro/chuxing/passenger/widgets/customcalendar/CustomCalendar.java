/*
 * Renders a vertically scrolling calendar: a fixed weekday row on top and, below it, one titled
 * grid of day cells per MonthBean. A caller passes the months and a selected date to setList. The
 * child views are built lazily in onLayout, using the width and height stored by onMeasure.
 * DayAdapter greys out days up to and including today, shows a marker on days at least
 * differenceDay days ahead, circles the selected day and forwards taps to the onDayItemClick
 * listener. getDateDifference counts whole days between two dates and drives both the marker and
 * the selection check.
 */
package com.dalraro.chuxing.passenger.widgets.customcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.MyGridView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能：自定义日历控件
 */

public class CustomCalendar extends LinearLayout {

    /**
     * Minimum number of days after today for a day cell to show its tvQiang marker;
     * DayAdapter.getView compares against it.
     */
    private int differenceDay = 30;

    private Context mContext;
    
    private LayoutInflater layoutInflater;

    private List<MonthBean> monthBeans;

    /**
     * Weekday labels from Sunday to Saturday; the array length of 7 also sets the label count and
     * divides the width into itemWidth.
     */
    private String[] weeks = new String[]{ "日", "一", "二", "三", "四", "五", "六" };

    private SimpleDateFormat simpleDateFormat;

    /**
     * Captured once, with the clock set to 12:00:00; a cell date parsed to midnight is later than
     * this only when it falls on a following day.
     */
    private Date today;//今天
    /**
     * The day drawn with the orange circle; setList replaces null with the current moment.
     */
    private Date selectDate;

    /**
     * Height in pixels of the weekday row; the scroll area takes the measured height minus this.
     */
    private int weekHeight = 50;
    private int width, height;
    private int itemWidth;

    onDayItemClick onDayItemClick;

    public CustomCalendar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        today = cal.getTime();
        setOrientation(VERTICAL);
    }

    public void setOnDayItemClick(CustomCalendar.onDayItemClick onDayItemClick) {
        this.onDayItemClick = onDayItemClick;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Clearing the children makes the next onLayout find none and rebuild both rows from the new
     * list and date.
     */
    public void setList(List<MonthBean> list, Date date) {
        this.monthBeans = list;
        selectDate = date == null ? new Date() : date;
        removeAllViews();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the sizes are stored here; the children built from them come later, in onLayout.
        // For example, a 720 px width gives itemWidth 720 / 7 = 102.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        itemWidth = (int) (width / weeks.length);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Built at a layout that finds no children, when the size is known. Views added during a layout
        // are not measured in it, so another layout pass is asked for.
        if (getChildCount() == 0) {
            addWeekTitle();
            addDateView();
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private void addDateView() {
        // With no list set, only the weekday row is shown.
        if (monthBeans == null) return;
        // A measured height of 1000 px leaves 1000 - 50 = 950 px for the scrolling months.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height - weekHeight);
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setLayoutParams(layoutParams);
        scrollView.setScrollBarSize(0);
        addMonthView(scrollView);
        addView(scrollView);
    }

    private void addMonthView(ScrollView scrollView) {
        scrollView.removeAllViews();
        LinearLayout layout = new LinearLayout(mContext);
        
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height - weekHeight));
        layout.setOrientation(VERTICAL);
        
        // The index i goes to each DayAdapter so that a tap can report which month it came from.
        for (int i = 0; i < monthBeans.size(); i++) {
            MonthBean monthBean = monthBeans.get(i);
            View view = layoutInflater.inflate(R.layout.calendar_month_item_layout, layout, false);
            TextView textView = (TextView) view.findViewById(R.id.tvShowMonth);
            // Shows the MonthBean year and month as given, so month is expected to be 1-based
            // here, as the comparison in DayAdapter also assumes.
            textView.setText(monthBean.getYear() + "年" + monthBean.getMonth() + "月");
            MyGridView dayGridView = (MyGridView) view.findViewById(R.id.myGridView);
            DayAdapter dayAdapter = new DayAdapter(monthBean.getYear(), monthBean.getMonth(), monthBean.getDays(), i);
            dayGridView.setAdapter(dayAdapter);
            layout.addView(view);
        }
        scrollView.addView(layout);
    }

    private void addWeekTitle() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, weekHeight);
        MyGridView weekView = new MyGridView(mContext);
        weekView.setLayoutParams(layoutParams);
        weekView.setNumColumns(7);
        WeekAdapter weekAdapter = new WeekAdapter();
        weekView.setAdapter(weekAdapter);
        addView(weekView);
    }

    class WeekAdapter extends BaseAdapter {

        /**
         * Created once per adapter from itemWidth as it stood at that moment and shared by all
         * seven labels; onMeasure sets itemWidth before onLayout builds this row.
         */
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        @Override
        public int getCount() {
            return weeks.length;
        }

        @Override
        public Object getItem(int position) {
            return weeks[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(layoutParams);
            // The first and last labels, Sunday and Saturday, use the theme colour.
            if (position == 0 || position == weeks.length - 1) {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_theme));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_dark_gray));
            }
            textView.setGravity(Gravity.CENTER);
            textView.setText(weeks[position]);
            return textView;
        }
    }

    class DayAdapter extends BaseAdapter {
        List<Integer> days;
        int year, month, parentPosition;

        public DayAdapter(int year, int month, List<Integer> mList, int parentPosition) {
            this.year = year;
            this.month = month;
            days = mList;
            this.parentPosition = parentPosition;
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Object getItem(final int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A value of 0 in days marks a cell that shows no date.
            final int day = days.get(position);
            DayViewHolder view;
            // Rows are recycled through the holder tag, so each branch below resets the
            // background, listener and marker that a previous day may have set.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.custom_day_item, null);
                view = new DayViewHolder();
                view.tvShowDay = (TextView) convertView.findViewById(R.id.tvShowDay);
                view.tvQiang = (TextView) convertView.findViewById(R.id.tvQiang);
                convertView.setTag(view);
            } else {
                view = (DayViewHolder) convertView.getTag();
            }
            if (day == 0) {
                convertView.setBackground(null);
                convertView.setOnClickListener(null);
                convertView.setClickable(false);
                view.tvShowDay.setText("");
                view.tvQiang.setVisibility(View.INVISIBLE);
            } else {
                view.tvShowDay.setText(day + "");
                DateFormat dateFormat = DateFormat.getTimeInstance(SimpleDateFormat.MEDIUM);
                try {
                    // The text is built without zero padding, such as year-3-5, and is parsed to
                    // midnight of that day.
                    Date date = simpleDateFormat.parse(year+"-"+month+"-"+day);
                    System.out.println("正在输出今天"+selectDate);
                    System.out.println("正在输出下一天"+date);
                    if (today.getTime()<date.getTime()){
                        view.tvShowDay.setTextColor(mContext.getResources().getColor(R.color.color_dark_gray));
                        convertView.setClickable(true);
                    }else{
                        view.tvShowDay.setTextColor(mContext.getResources().getColor(R.color.color_curren_gray));
                        convertView.setClickable(false);
                    }
                    // The marker shows only when the cell date is at least differenceDay days
                    // after today, because getDateDifference subtracts today from date.
                    if (getDateDifference(date,today)>=differenceDay){
                        view.tvQiang.setVisibility(View.VISIBLE);
                    }else{
                        view.tvQiang.setVisibility(View.INVISIBLE);
                    }
                    Log.i("infodiff","nextDate="+date);
                    // A difference of 0 means selectDate and the cell fall on the same calendar
                    // day.
                    if (getDateDifference(selectDate,date)==0){
                        int currentMonth= Calendar.getInstance().get(Calendar.MONTH)+1;
                        if (selectDate!=null){
                            // Date.getMonth is zero-based, so 1 is added to match the 1-based
                            // month.
                            currentMonth=selectDate.getMonth()+1;
                        }
                        if (month==currentMonth){
                            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_orange));
                        }
                    }else{
                        // Resets a recycled cell that may still carry the circle.
                        convertView.setBackground(new ColorDrawable(Color.TRANSPARENT));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The listener reports the month index and the cell index into days, and blank
                // cells count toward that index.
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDayItemClick != null) {
                            onDayItemClick.onDayItemClickListener(parentPosition, position, v);
                        }
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Sets both dates to 12:00:00.000 on their own day, subtracts date2 from date1 and divides by
     * the milliseconds in a day, truncating toward zero. For example, day 10 against day 3 of the
     * same month gives 7, and swapping the arguments gives -7.
     */
    public int getDateDifference(Date date1,Date date2)  {  
        int retTime;
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        Log.i("infodiff","today="+sd.format(date1)+",,nextDay=="+sd.format(date2));
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar1.set(Calendar.HOUR_OF_DAY, 12);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        long starTime =calendar1.getTimeInMillis();
        Calendar calendar2 = Calendar.getInstance();
         calendar2.setTime(date2);

        calendar2.set(Calendar.HOUR_OF_DAY, 12);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);

        long endTime = calendar2.getTimeInMillis();
        long Time=(starTime-endTime)/(1000*60*60*24);
        retTime = (int)Time;
        Log.i("infodiff","difference="+retTime);
        return retTime;
    }

    class DayViewHolder {
        TextView tvShowDay;
        TextView tvQiang;
    }

    /**
     * One month section: year, a 1-based month, and day numbers laid out in grid order, with 0 for
     * an empty cell.
     */
    public static class MonthBean {
        int year;
        int month;
        List<Integer> days;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public List<Integer> getDays() {
            return days;
        }

        public void setDays(List<Integer> days) {
            this.days = days;
        }
    }

    /**
     * Receives the month index, the cell position within that month's days list, and the tapped
     * view.
     */
    public interface onDayItemClick {
        public void onDayItemClickListener(int parentPosition, int position, View view);
    }

}
