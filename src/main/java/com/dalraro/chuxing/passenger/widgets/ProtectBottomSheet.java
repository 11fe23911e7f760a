/*
 * Bottom sheet of passenger safety actions. Four of its five rows open a screen and close the
 * sheet; the help row first asks the server for the user's emergency contacts. ButterKnife binds
 * the rows in onCreateView and routes their clicks to onViewClicked, and the binding is released
 * in onDestroy. toHelper fills the two emergency phone fields from the response, and
 * onRequestPermissionsResult later dials the first of them when PermissionManager reports the
 * permission granted.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.homepage.activity.AddContactActivity;
import com.dalraro.chuxing.passenger.homepage.activity.ContactListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.VirtualNumberActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProtectBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.ll_call_police)
    LinearLayout llCallPolice;
    @BindView(R.id.ly_protect_phone)
    LinearLayout rlProtectPhone;
    @BindView(R.id.ly_protect_share)
    LinearLayout rlProtectShare;
    @BindView(R.id.ly_protect_safe)
    LinearLayout lyProtectSafe;

    /**
     * Holds the binding created in onCreateView; onDestroy unbinds it, so onCreateView must have
     * run first.
     */
    private Unbinder mButterBind;
    private OnItemClickListener mOnItemClickListener;
    private PersionInfoBean persionInfoBean;
    /**
     * Set only when a toHelper response reaches the user info; until then both stay null.
     */
    private String userInfoEmergencyPhone;
    private String userInfoEmergency2Phone;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Takes no arguments, so a sheet built here carries no state until the setters are called.
     */
    public static ProtectBottomSheet getInstance() {
        return new ProtectBottomSheet();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_sheet_protect, container, false);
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
        // Unbinding happens in onDestroy, not onDestroyView, so the row fields stay set while the
        // view is gone and the fragment lives on.
        mButterBind.unbind();
    }

    @OnClick({R.id.ll_call, R.id.ll_call_police, R.id.ly_protect_phone, R.id.ly_protect_share,R.id.ly_protect_safe})
    public void onViewClicked(View view) {
        // Clicks for which Functions.isFastClick() returns false are dropped before any branch
        // runs.
        if (!Functions.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_call://一键帮帮

                // The help row does not dismiss the sheet; the contact screen opens over it once
                // the request returns.
                toHelper();
                break;
            case R.id.ll_call_police://报警
                // WebViewActivity reads the page to load from the "URL" extra; the alarm and
                // safety guide rows differ only in the constant passed.
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("URL", Constant.H5_ONETOUCHALARM));
                dismiss();
                break;
            case R.id.ly_protect_phone://虚拟号码
                Intent intent = new Intent(getContext(), VirtualNumberActivity.class);
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.ly_protect_safe://安全指南
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("URL", Constant.H5_SAFETYGUIDE));
                dismiss();
                break;
            case R.id.ly_protect_share://分享
                // The share sheet is shown on this fragment's manager before this sheet is
                // dismissed.
                ShareDetailBottomSheet.getInstance().show(getFragmentManager(), null);
                dismiss();
            default:
                break;
        }
    }

    public PersionInfoBean getPersionInfoBean() {
        return persionInfoBean;
    }

    public void setPersionInfoBean(PersionInfoBean persionInfoBean) {
        this.persionInfoBean = persionInfoBean;
    }

    /**
     * 查询紧急联系人，没有则去添加，有则打开联系人列表
     */
    private void toHelper() {
        // The request is enqueued, so the chosen activity opens only after the server replies, not
        // during the click.
        RetrofitUtil.createBeanService(ServiceApi.class)
                .getPersionInfo(SPUtils.getToken(getContext()), 1).enqueue(new Callback<PersionInfoBean>() {
            @Override
            public void onResponse(Call<PersionInfoBean> call, Response<PersionInfoBean> response) {
                // An unsuccessful status, a code other than 2000, null data, null user info or
                // onFailure all leave the user on this sheet with no message. A sheet closed
                // meanwhile opens nothing.
                if (isAdded() && response.isSuccessful()) {
                    final PersionInfoBean infoBean = response.body();
                    if (infoBean.getCode() == 2000) {
                        PersionInfoBean.DataBean data = infoBean.getData();
                        if (data != null) {
                            PersionInfoBean.DataBean.UserInfoBean userInfoBean = data.getUserInfo();
                            if (userInfoBean != null) {
                                userInfoEmergencyPhone = userInfoBean.getEmergencyPhone();
                                userInfoEmergency2Phone = userInfoBean.getEmergency2Phone();
                                // When both phones are null or empty the user is sent to add a
                                // contact; one non-empty phone is enough to open the contact list,
                                // e.g. an empty first phone with a set second phone.
                                if (TextUtils.isEmpty(userInfoEmergencyPhone) && TextUtils.isEmpty(userInfoEmergency2Phone)) {
                                    startActivity(new Intent(getContext(), AddContactActivity.class));
                                } else {
                                    startActivity(new Intent(getContext(), ContactListActivity.class));
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PersionInfoBean> call, Throwable t) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager decides grant or refusal from grantResults and passes the request code
        // through to both callbacks, neither of which reads it.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults, new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void isGranted(int requestCode) {
                // Dials only the first emergency phone, which is filled solely by toHelper; the
                // dial screen opens with the number but does not place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userInfoEmergencyPhone)));
            }

            @Override
            public void isRefuse(int requestCode) {
                // On refusal the user gets PermissionManager's missing-permission dialog instead
                // of the dialer.
                PermissionManager.getInstance().showMissingPermissionDialog(getContext());
            }
        });
    }

    /**
     * Callback type stored by setOnItemClickListener, taking the position of the clicked item.
     */
    public interface OnItemClickListener {
        /**
         * 点击某个条目
         */
        void onItemClicked(int position);
    }
}
