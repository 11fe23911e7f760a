/*
 * Shows a share bottom sheet with six tappable containers and turns a tap on any of them into an
 * index from 0 to 5 for a listener. ButterKnife binds the containers in onCreateView.
 * onViewCreated registers the fragment itself as their click listener, and onClick maps the view
 * id to the index. The sheet does not dismiss itself on a tap.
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
import butterknife.Unbinder;

import com.dalraro.chuxing.passenger.R;

/**
 * 分享弹出框
 */

public class ShareBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {


    private Unbinder mButterBind;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Returns a new instance with no arguments set.
     */
    public static ShareBottomSheet getInstance() {
        return new ShareBottomSheet();
    }

    /**
     * Each container reports its number minus one as the index, so share1 reports 0 and share6
     * reports 5.
     */
    @BindView(R.id.share1_container)
    ViewGroup mShare1Container;
    @BindView(R.id.share2_container)
    ViewGroup mShare2Container;
    @BindView(R.id.share3_container)
    ViewGroup mShare3Container;
    @BindView(R.id.share4_container)
    ViewGroup mShare4Container;
    @BindView(R.id.share5_container)
    ViewGroup mShare5Container;
    @BindView(R.id.share6_container)
    ViewGroup mShare6Container;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_bottom_sheet_share, container, false);
        mButterBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // 单击事件绑定
        mShare1Container.setOnClickListener(this);
        // All six containers share one listener, the fragment, so onClick has to tell them apart
        // by id; registering must follow binding or the fields would be null.
        mShare2Container.setOnClickListener(this);
        mShare3Container.setOnClickListener(this);
        mShare4Container.setOnClickListener(this);
        mShare5Container.setOnClickListener(this);
        mShare6Container.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Unbinder throws if unbound twice, so this must run once per bind.
        mButterBind.unbind();
    }


    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored before the id is even checked.
        if (this.mOnItemClickListener == null) {
            return;
        }
        // For example, tapping share4_container sets index 3.
        int index = 0;
        switch (v.getId()) {
            case R.id.share1_container:
                index = 0;
                break;
            case R.id.share2_container:
                index = 1;
                break;
            case R.id.share3_container:
                index = 2;
                break;
            case R.id.share4_container:
                index = 3;
                break;
            case R.id.share5_container:
                index = 4;
                break;
            case R.id.share6_container:
                index = 5;
                break;
            // Any other id returns without calling back, so index 0 is reported only for
            // share1_container.
            default:
                return;
        }
        this.mOnItemClickListener.onItemClicked(index);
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
}
