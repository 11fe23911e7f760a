/*
 * Takes a train number and a travel date and opens NextActivity with both. The date starts as
 * tomorrow; tapping it opens HCPSelectDateActivity, and onActivityResult stores the returned date
 * string and updates the label. ButterKnife binds the views in onCreateView and unbinds them in
 * onDestroyView.
 */
package com.dalraro.chuxing.passenger.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectDateActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.utils.DateStyle;
import com.dalraro.chuxing.passenger.utils.DateUtil;

import java.util.Date;

public class TrainNoInquryFragment extends BaseFragment {



    /**
     * Returned by ButterKnife.bind; used once in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_train_no)
    TextView tvTrainNo;
    @BindView(R.id.edt_train_no)
    EditText edtTrainNo;
    @BindView(R.id.tv_train_go_time)
    TextView tvTrainGoTime;
    @BindView(R.id.tv_inqury)
    TextView tvInqury;
    @BindView(R.id.tvStarTime)
    TextView tvStarTime;
    /**
     * Used only to derive the first date; later picks update mCurrentDay but not mDate.
     */
    private Date mDate;
    private String mCurrentDay;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tomorrow, counted from the moment the view is created.
        mDate = DateUtil.addDay(new Date(), 1);
        String date = DateUtil.DateToString(mDate, DateStyle.MM_DD);
        tvStarTime.setText(date);
        // mCurrentDay, the string sent as trainDate and given to the date picker, is the day shown.
        mCurrentDay = DateUtil.getDateTimed(mDate);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_station_inqury, null);
        // Binding happens before the view is returned, so the fields are set by the time
        // onViewCreated runs.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so no view access may follow onDestroyView.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_inqury, R.id.edt_train_no, R.id.tvStarTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_inqury:
                Bundle bundle = new Bundle();
                // The train number is sent as typed, possibly empty, with no check before launch.
                bundle.putInt("enType", 5);
                bundle.putString("trainNum",edtTrainNo.getText().toString());
                // String concatenation turns a null mCurrentDay into the text "null" instead of a
                // missing extra.
                bundle.putString("trainDate",""+mCurrentDay);
                startActivity(new Intent(getActivity(), NextActivity.class).putExtras(bundle));

                break;
            case R.id.edt_train_no:
                // Clicking the input field does nothing beyond the normal focus handling.
                break;
            case R.id.tvStarTime:
                // Passes the current date string under "date" and waits for a result under request
                // code 102.
                startActivityForResult(new Intent(getActivity(), HCPSelectDateActivity.class).putExtra("date", mCurrentDay), 102);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither request code nor result code is checked, so any result carrying data replaces
        // the date, and a missing "date" extra makes mCurrentDay null.
        if (data != null) {
            String date = data.getStringExtra("date");
            System.out.println("传递回来的日期--" + date);
            mCurrentDay = date;
            System.out.println("传递回来的日期aaa" + mCurrentDay);
            // The full date string is converted back to the MM_DD form shown on the label.
            String s = DateUtil.StringToString(mCurrentDay, DateStyle.MM_DD);
            tvStarTime.setText(s);
        }

    }
}
