/*
 * Shows a bottom sheet with a wheel picker over nine fixed car-type codes. Confirm reports the
 * code at the wheel's current position to the listener and closes the sheet; cancel only closes
 * it. Binding assigns the three view fields and wires both buttons, and onViewCreated then loads
 * the list into the picker that binding supplied.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.chuxing.passenger.R;

import java.util.ArrayList;
import java.util.List;

public class SelectorCarType extends BottomSheetDialogFragment {
    @BindView(R.id.picker)
    public WheelPicker mPicker;
    @BindView(R.id.cancel)
    public View mCancel;
    @BindView(R.id.confirm)
    public View mConfirm;
    private Unbinder mButterBind;


    private OnCarTypeClickedListener mOnCarTypeClickedListener;

    /**
     * Replaces any earlier listener; while it is null, confirm closes the sheet without reporting.
     */
    public void setOnDataClickedListener(OnCarTypeClickedListener onDataClickedListener) {

        mOnCarTypeClickedListener = onDataClickedListener;
    }

    @OnClick(R.id.confirm)
    public void onConfirmClicked() {
        if (mOnCarTypeClickedListener != null) {
            // Reads from the picker's own data at its current position. For example, a wheel
            // resting on the fourth entry gives position 3 and reports "B1".
            mOnCarTypeClickedListener.onCarTypeClicked(mPicker.getData().get(mPicker.getCurrentItemPosition()).toString());
        }
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onCancelClicked() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_selector_car_type, container, false);
        mButterBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order of the adds is the wheel order, so position 0 is "A1" and position 8 is "C4".
        List<String> sss = new ArrayList<>();
        sss.add("A1");
        sss.add("A2");
        sss.add("A3");
        sss.add("B1");
        sss.add("B2");
        sss.add("C1");
        sss.add("C2");
        sss.add("C3");
        sss.add("C4");
        mPicker.setData(sss);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the picker and both button fields back to null.
        mButterBind.unbind();
    }

    public interface OnCarTypeClickedListener {
        void onCarTypeClicked(String cartype);
    }
}
