/*
 * Lays out a route form with start and end points, a change icon, count, time, remark and a train
 * range radio group, and forwards user input to one OnGeneralChooseLocationClickListener. Each
 * constructor inflates the layout into this LinearLayout and wires the children, so every setter
 * works right away. Clicks are routed by view id, remark edits are passed on after each change,
 * and range choices are passed as the checked id. With no listener set, all input is ignored.
 * setTransportationMode hides the rows that a mode does not use.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.R;

public class GeneralChooseLocationWidget extends LinearLayout
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {

    /**
     * Passed to setTransportationMode. The carpool modes only change the count hint, while the
     * other modes hide rows.
     */
    public enum TransportationMode {CARPOOL_PASSENGER, CARPOOL_DRIVER, TRAIN, COACH, AIRPLANE, BUS}

    private TextView startTextView;
    private TextView endTextView;
    private View countDivider;
    private TextView countTextView;
    private View timeDivider;
    private EditText timeEditText;
    private View remarkDivider;
    private EditText remarkEditText;
    private View rangeDivider;
    private RadioGroup trainRangeRadioGroup;

    /**
     * Null until setOnGeneralChooseLocationClickListener is called, and every callback checks it
     * first.
     */
    private OnGeneralChooseLocationClickListener clickListener;

    public GeneralChooseLocationWidget(Context context) {
        super(context);
        init();
    }

    public GeneralChooseLocationWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GeneralChooseLocationWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout as children of this view and then sets vertical orientation. The change
     * icon is kept as a local because only its listener is needed.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_general_choose_location, this);
        setOrientation(LinearLayout.VERTICAL);
        startTextView = findViewById(R.id.general_choose_location_start_point_TextView);
        endTextView = findViewById(R.id.general_choose_location_end_point_TextView);
        countDivider = findViewById(R.id.general_choose_location_count_divider);
        ImageView changeImageView = findViewById(R.id.general_choose_location_change_ImageView);
        countTextView = findViewById(R.id.general_choose_location_count_TextView);
        timeDivider = findViewById(R.id.general_choose_location_time_divider);
        timeEditText = findViewById(R.id.general_choose_location_time_EditText);
        remarkDivider = findViewById(R.id.general_choose_location_remark_divider);
        remarkEditText = findViewById(R.id.general_choose_location_remark_EditText);
        rangeDivider = findViewById(R.id.general_choose_location_range_divider);
        trainRangeRadioGroup = findViewById(R.id.general_choose_location_train_range_RadioGroup);

        startTextView.setOnClickListener(this);
        endTextView.setOnClickListener(this);
        changeImageView.setOnClickListener(this);
        countTextView.setOnClickListener(this);
        // Time is reported as a click, not as typed text. Its text is written with setTimeText and
        // read with getTimeText.
        timeEditText.setOnClickListener(this);
        remarkEditText.addTextChangedListener(this);
        trainRangeRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            switch (view.getId()) {
                case R.id.general_choose_location_change_ImageView:
                    clickListener.onChangeClick();
                    break;
                case R.id.general_choose_location_count_TextView:
                    clickListener.onCountClick();
                    break;
                case R.id.general_choose_location_end_point_TextView:
                    clickListener.onEndClick();
                    break;
                case R.id.general_choose_location_start_point_TextView:
                    clickListener.onStartClick();
                    break;
                case R.id.general_choose_location_time_EditText:
                    clickListener.onTimeClick();
                default:
                    break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (clickListener != null) {
            clickListener.afterRemarkChanged(editable);
        }
    }

    /**
     * Only hides views, except that TRAIN shows the range divider. Nothing is made visible again,
     * so a second call with another mode adds its hiding to the first.
     */
    public void setTransportationMode(TransportationMode mode) {
        switch (mode) {
            case CARPOOL_DRIVER:
                countTextView.setHint(R.string.carpool_remaining_seat_hint);
                break;
            case CARPOOL_PASSENGER:
                countTextView.setHint(R.string.carpool_count_hint);
                break;
            case TRAIN:
                // Checking the "all" button fires onCheckedChanged, so a listener set before this
                // call receives onTrainRangeSelected with that button's id.
                RadioButton checkAllRadioButton = trainRangeRadioGroup.findViewById(R.id.train_range_all_RadioButton);
                checkAllRadioButton.setChecked(true);
                timeDivider.setVisibility(GONE);
                countTextView.setVisibility(GONE);
                remarkDivider.setVisibility(GONE);
                remarkEditText.setVisibility(GONE);
                rangeDivider.setVisibility(VISIBLE);
                break;
            // Coach and airplane hide the time divider, the count and the remark rows, but keep
            // the time field.
            case COACH:
            case AIRPLANE:
                timeDivider.setVisibility(GONE);
                countTextView.setVisibility(GONE);
                remarkDivider.setVisibility(GONE);
                remarkEditText.setVisibility(GONE);
                break;
            // Bus hides the count, time and remark rows together with their dividers.
            case BUS:
                countDivider.setVisibility(GONE);
                countTextView.setVisibility(GONE);
                timeDivider.setVisibility(GONE);
                timeEditText.setVisibility(GONE);
                remarkDivider.setVisibility(GONE);
                remarkEditText.setVisibility(GONE);
            default:
                break;
        }
    }

    public void setStartText(String text) {
        startTextView.setText(text);
    }

    public void setEndText(String text) {
        endTextView.setText(text);
    }

    public void setTimeText(String text) {
        timeEditText.setText(text);
    }

    public String getTimeText() {
        return timeEditText.getText().toString();
    }

    public void setCountText(String text) {
        countTextView.setText(text);
    }

    public void setOnGeneralChooseLocationClickListener(OnGeneralChooseLocationClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (clickListener != null) {
            clickListener.onTrainRangeSelected(i);
        }
    }

    /**
     * Only the start, end and change clicks must be implemented. The other callbacks default to
     * doing nothing.
     */
    public interface OnGeneralChooseLocationClickListener {
        void onStartClick();

        void onEndClick();

        void onChangeClick();

        default void onTimeClick() {
        }

        default void onCountClick() {
        }

        default void afterRemarkChanged(Editable s) {
        }

        default void onTrainRangeSelected(int checkedId) {
        }
    }
}
