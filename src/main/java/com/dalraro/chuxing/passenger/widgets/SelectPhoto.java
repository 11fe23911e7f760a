/*
 * Shows a bottom sheet offering take-photo, pick-photo and cancel, and reports the chosen photo
 * action to a registered listener. onCreateView inflates the layout and binds it, which routes
 * clicks on the three controls into onViewClicked. onDestroyView releases that binding. With no
 * listener set, every control only closes the sheet.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalraro.chuxing.passenger.R;

public class SelectPhoto extends BottomSheetDialogFragment {


    /**
     * Optional and replaced on each set call; while null, the two photo rows dismiss without
     * reporting anything.
     */
    private OnClickedListener mOnClickedListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_selector_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        mOnClickedListener = onClickedListener;
    }

    /**
     * Holds the binding from onCreateView until onDestroyView; unbinding it a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rlTakePhoto, R.id.rlPickPhoto, R.id.btnCancel})
    public void onViewClicked(View view) {
        // Each photo branch calls the listener before dismiss, so the callback runs while the
        // sheet is still attached. An id outside these three matches no case and does nothing.
        switch (view.getId()) {
            case R.id.rlTakePhoto:
                if (mOnClickedListener != null) {
                    mOnClickedListener.takePhoto();
                }
                dismiss();
                break;
            case R.id.rlPickPhoto:
                if (mOnClickedListener != null) {
                    mOnClickedListener.pickPhoto();
                }
                dismiss();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    public interface OnClickedListener {
        void takePhoto();

        void pickPhoto();
    }
}
