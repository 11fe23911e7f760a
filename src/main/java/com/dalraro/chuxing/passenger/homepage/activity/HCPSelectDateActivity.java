/*
 * Lets the user pick a travel date and returns it to the caller as a yyyy-MM-dd string under the
 * "date" extra with RESULT_OK. onCreate reads any preselected "date" extra. showDate then fills a
 * CustomCalendar with the current month and the two after it, built by setDate, and on a tap puts
 * the chosen day into the incoming intent and returns it. The activity is also the
 * DatePickerController of a DayPickerView; that picker's day callback accepts only dates from
 * today up to 28 days ahead and otherwise shows a toast. The back button finishes without setting
 * any result.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.utils.DateStringUtils;
import com.dalraro.chuxing.passenger.widgets.customcalendar.CustomCalendar;
import com.dalraro.chuxing.passenger.widgets.customcalendar.DatePickerController;
import com.dalraro.chuxing.passenger.widgets.customcalendar.DayPickerView;
import com.dalraro.chuxing.passenger.widgets.customcalendar.SimpleMonthAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 火车票选择日期界面
 * A Simple Calendar
 */

public class HCPSelectDateActivity extends BaseActivity implements DatePickerController {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.customCalendar)
    CustomCalendar customCalendar;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * The incoming intent. A tapped calendar day is written into it and the same object is
     * returned as the result, so any other extras it carried go back to the caller too.
     */
    private Intent it;
    /**
     * Holds the three MonthBean entries from setDate; a tap's monthIndex indexes this list and its
     * position indexes that month's days list.
     */
    private List<CustomCalendar.MonthBean> list;

    @BindView(R.id.dayPickerView)
    DayPickerView dayPickerView;

    /**
     * Stays null when the extra is missing, empty or unparsable; whatever it holds is handed to
     * customCalendar.setList as the day to mark.
     */
    private Date selectDate;//需要选中的日期对象

    private SimpleDateFormat dateFormat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hcp_select_date);
        ButterKnife.bind(HCPSelectDateActivity.this);
        tvTitle.setText("出发时间");
        it = getIntent();
        dayPickerView.setController(HCPSelectDateActivity.this);
        dayPickerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Created before the extra is parsed and before showDate, because the parse below and the
        // tap handler both use it.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = it.getStringExtra("date");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(date)){
            try {
                selectDate = dateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        showDate();
    }

    public void showDate() {
        // setDate must run first, because the tap handler and setList both read list.
        setDate();
        customCalendar.setOnDayItemClick(new CustomCalendar.onDayItemClick() {

            @Override
            public void onDayItemClickListener(int monthIndex, int position, View view) {

                // Builds an unpadded string, e.g. year Y, month 3, day 5 gives "Y-3-5"; formatting
                // the parsed Date with dateFormat below turns it into the padded "Y-03-05".
                String dateStr = list.get(monthIndex).getYear() + "-" + list.get(monthIndex).getMonth() + "-" + list.get(monthIndex).getDays().get(position);

                it.setClass(HCPSelectDateActivity.this, HCPFragment.class);

                Date selectedDate = DateStringUtils.getDateSUtils().StringToDate(dateStr, "yyyy-MM-dd");
                String datesss = dateFormat.format(selectedDate);
                System.out.println("将要传递的日期对象" + datesss);
                it.putExtra("date", datesss);

                // Days before today are ignored; today and later ones, next year's included, are taken.
                if (customCalendar.getDateDifference(new Date(), selectedDate) > 0) {
                } else {
                    setResult(RESULT_OK, it);
                    view.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue));
                    finish();
                }
            }
        });
        customCalendar.setList(list, selectDate);

    }

    /**
     * Fills list with the current month and the next two. Each month's days list starts with
     * DAY_OF_WEEK - 1 zeros, so day 1 lands in its weekday column of a Sunday-first grid, followed
     * by 1 to the month's length. For example, a 30-day month starting on a Wednesday (DAY_OF_WEEK
     * 4) gives three zeros followed by 1..30.
     */
    public void setDate() {
        list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            CustomCalendar.MonthBean bean = new CustomCalendar.MonthBean();

            bean.setYear(calendar.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, so +1 makes it a 1-based month for MonthBean.
            bean.setMonth(calendar.get(Calendar.MONTH) + 1);
            // 获取某一天
            calendar.set(Calendar.DATE, 1);
            //设置第一天为星期几
            int week = calendar.get(Calendar.DAY_OF_WEEK);

            List<Integer> days = new ArrayList<>();
            //添加空数据 凑第一天 其中以周日为第一天
            for (int j = 0; j < week - 1; j++) {
                days.add(0);
            }
            //设置月的最大天数
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            for (int j = 1; j <= maxDay; j++) {
                days.add(j);
            }

            bean.setDays(days);
            list.add(bean);
            // The day is already 1, so a long month cannot overflow into the one after; December
            // rolls over into January of the next year.
            calendar.add(Calendar.MONTH, 1);
        }

    }

    @Override
    public int getMaxYear() {
        // Fixed year reported to the DayPickerView through the DatePickerController interface.
        return 2033;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        String selectedMonth;
        String selectedDay;
        if (month <9){
            selectedMonth = "0"+(month+1);
        }else {
            selectedMonth = "" + (month+1);
        }
        if (day<=9){
            selectedDay = "0"+(day);
        }else {
            selectedDay = "" + (day);
        }
        String dateStr = year + "-" + selectedMonth + "-" + selectedDay;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long space=0;
        try {
            // Counts whole days from now to local midnight of the chosen date, truncated toward
            // zero. Today and tomorrow both give 0, yesterday gives -1, and a date 29 days ahead
            // usually gives 28.
            space = (format.parse(dateStr).getTime() - new Date().getTime())/(1000*60*60*24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //如果选择的时间为之前置为今天或者大于28天
        if (space<0||space>28){
            Toast.makeText(this,"请选择正确出行日期",Toast.LENGTH_LONG).show();
        }else {
            // Unlike the calendar tap, this path returns a fresh intent that carries only the
            // padded date.
            setResult(RESULT_OK, new Intent().putExtra("date", year + "-" + selectedMonth + "-" + selectedDay));
            finish();
        }
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
    }
}
