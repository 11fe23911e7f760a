/*
 * Shows a bottom sheet with a title, a four-entry wheel and confirm and cancel buttons. The caller
 * sets a listener and then shows the sheet; confirm hands the wheel's current text to that
 * listener and closes the sheet. The layout used is widget_select_seats, and the callback is
 * onSeatsClicked even though it carries a status.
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
import java.util.Arrays;

/**
 * Bottom sheet with one wheel for the relationship status shown on the profile. Confirm reports
 * the chosen text and closes the sheet, as SelectorSex does for the sex.
 */
public class SelectorEmotionState extends BottomSheetDialogFragment {

    private WheelPicker mPicker;
    /**
     * A plain field, so it must be set on the same instance that is shown; when it is null,
     * confirm only closes the sheet.
     */
    private OnDataClickedListener mOnDataClickedListener;

    public void setOnDataClickedListener(OnDataClickedListener onDataClickedListener) {
        mOnDataClickedListener = onDataClickedListener;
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
        ((TextView) view.findViewById(R.id.tvTitle)).setText("请选择");
        // The entries are set in onViewCreated, so the wheel is filled again each time the sheet's
        // view is built.
        mPicker.setData(new ArrayList<>(Arrays.asList("单身", "恋爱中", "已婚", "保密")));
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDataClickedListener != null) {
                    // Reads the entry at the wheel's position at tap time; for example, position 2
                    // gives 已婚.
                    mOnDataClickedListener.onSeatsClicked(mPicker.getData().get(mPicker.getCurrentItemPosition()).toString());
                }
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

    public interface OnDataClickedListener {
        void onSeatsClicked(String data);
    }
}
