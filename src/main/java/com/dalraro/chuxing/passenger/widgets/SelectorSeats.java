/*
 * Shows a wheel of seat counts from 1 to MAX_SEATS in a bottom sheet and hands the chosen count to
 * a listener registered beforehand. onViewCreated fills the wheel with the counts as strings and
 * wires the Confirm and Cancel buttons. Confirm turns the wheel's current position back into a
 * count. Both buttons close the sheet, and Confirm only reports when a listener is set.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.chuxing.passenger.R;

import java.util.ArrayList;

/**
 * Bottom sheet with one wheel for the number of seats (1 to 4). Confirm reports the chosen count
 * and closes the sheet.
 */
public class SelectorSeats extends BottomSheetDialogFragment {

    /**
     * Upper bound of the wheel. Entries run from 1 to this value inclusive, so changing it
     * lengthens or shortens the list without touching the position-to-count step in Confirm.
     */
    private static final int MAX_SEATS = 4;

    private WheelPicker mPicker;
    /**
     * Set through setOnSeatsClickedListener. When it is still null at Confirm time, the choice is
     * not reported but the sheet still closes.
     */
    private OnSeatsClickedListener mOnSeatsClickedListener;

    public void setOnSeatsClickedListener(OnSeatsClickedListener onSeatsClickedListener) {
        mOnSeatsClickedListener = onSeatsClickedListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_select_seats, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPicker = view.findViewById(R.id.wp_wheel_picker);
        ((TextView) view.findViewById(R.id.tvTitle)).setText("请选择座位数");
        // The wheel takes strings, so each count is added as text: position 0 shows "1" and the
        // last position shows MAX_SEATS.
        ArrayList<String> datas = new ArrayList<>();
        for (int i = 1; i <= MAX_SEATS; i++) {
            datas.add(String.valueOf(i));
        }
        mPicker.setData(datas);
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSeatsClickedListener != null) {
                    // Entry i holds the count i + 1.
                    mOnSeatsClickedListener.onSeatsClicked(mPicker.getCurrentItemPosition() + 1);
                }
                // Runs whether or not a listener was called, so Confirm always closes the sheet.
                dismiss();
            }
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnSeatsClickedListener {
        void onSeatsClicked(int seats);
    }
}
