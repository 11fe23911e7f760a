/*
 * Shows a security-services panel. onCreateView inflates the layout, binds the row and image with
 * ButterKnife and records the instance in the static field, and onViewCreated then starts an
 * animated image load. A tap on the row opens the shared ProtectBottomSheet. onDestroy clears the
 * static field only if it still refers to this instance.
 */
package com.dalraro.chuxing.passenger.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.widgets.ProtectBottomSheet;

public class OneClickAlarmFragment extends BaseFragment {

    @BindView(R.id.rl_security_services)
    RelativeLayout layout;

    @BindView(R.id.img_security)
    ImageView ivSecurity;

    /**
     * Holds the fragment whose view was created most recently; overwritten on every onCreateView
     * and cleared when that fragment is destroyed.
     */
    public static OneClickAlarmFragment fragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View      view      = inflater.inflate(R.layout.layout_security_services, null);
        ButterKnife.bind(this, view);
        fragment = this;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        // The identity check stops an older instance that is being destroyed from clearing the
        // reference to a newer one that replaced it.
        if (fragment == this) {
            fragment = null;
        }
        super.onDestroy();
    }

    private void init() {

        // Runs from onViewCreated, after binding, so ivSecurity is already assigned;
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(R.drawable.protect_gif).into(ivSecurity);

    }

    @OnClick({R.id.rl_security_services})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_security_services:
                ProtectBottomSheet.getInstance().show(getFragmentManager(), null);
                break;
        }
    }
}
