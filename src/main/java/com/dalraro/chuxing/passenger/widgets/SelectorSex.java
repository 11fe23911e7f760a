/*
 * Shows a bottom sheet whose wheel picker offers two fixed entries and reports the chosen entry's
 * string through a listener. ButterKnife binds the picker, the title and the two buttons in
 * onCreateView. onViewCreated then fills the picker, so the data exists only after both lifecycle
 * steps have run. Confirm reads the row at the picker's current position, hands its string to the
 * listener if one is set, and dismisses; cancel only dismisses.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.chuxing.passenger.R;

import java.util.ArrayList;

/**
 * 底部弹窗。
 */

public class SelectorSex extends BottomSheetDialogFragment {

    @BindView(R.id.wp_wheel_picker)
    public WheelPicker mPicker;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Optional; when null, confirming still closes the sheet but reports nothing.
     */
    private OnDataClickedListener mOnDataClickedListener;

    private Unbinder mButterBind;

    public void setOnDataClickedListener(OnDataClickedListener onDataClickedListener) {
        mOnDataClickedListener = onDataClickedListener;
    }

    @OnClick(R.id.tvConfirm)
    public void onConfirmClicked() {
       if (this.mOnDataClickedListener != null){
           // Indexes the picker's own data list by its current position, so the reported string is
           // exactly the row shown as selected.
           mOnDataClickedListener.onSeatsClicked(mPicker.getData().get(mPicker.getCurrentItemPosition()).toString());
        }
        dismiss();
    }

    @OnClick(R.id.tvCancel)
    public void onCancelClicked() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.widget_select_seats, container, false);
        // The Unbinder is kept so onDestroy can clear the bound fields and click listeners.
        mButterBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ArrayList<String> datas = new ArrayList<>();
        datas.add("男");
        datas.add("女");
        tvTitle.setText("请选择");
        // Safe to touch tvTitle and mPicker here only because onCreateView has already bound them.
        mPicker.setData(datas);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Unbinder throws if unbound twice, so this must run exactly once per bind.
        mButterBind.unbind();
    }


    /**
     * Receives the string of the row selected when confirm is tapped.
     */
    public interface OnDataClickedListener {
        void onSeatsClicked(String seats);
    }

}
