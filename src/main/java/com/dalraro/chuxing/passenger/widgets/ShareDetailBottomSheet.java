/*
 * Shows a share-detail bottom sheet whose one wired action is a confirm text view that dismisses
 * it. The text view is bound with ButterKnife in onCreateView and released in onDestroy. A
 * listener can be stored with setOnItemClickListener.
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

import com.dalraro.chuxing.passenger.R;

/**
 * 分享详情弹出框
 */

public class ShareDetailBottomSheet extends BottomSheetDialogFragment {


    private Unbinder mButterBind;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Returns a new instance with no arguments set.
     */
    public static ShareDetailBottomSheet getInstance() {
        return new ShareDetailBottomSheet();
    }

    @BindView(R.id.tv_confrim)
    TextView tvConfrim;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_share_sheet_detail, container,false);
        // The Unbinder is kept so onDestroy can clear tvConfrim and its click listener.
        mButterBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Throws if the binding was already cleared, so this must run once per bind.
        mButterBind.unbind();
    }



    public interface OnItemClickListener {
        /**
         * 分享类型的回调
         *
         * @param index 分享类型的索引
         */
        void onItemClicked(int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Tapping confirm only closes the sheet and reports nothing.
     */
    @OnClick(R.id.tv_confrim)
    public void onViewClicked() {
        dismiss();
    }
}
