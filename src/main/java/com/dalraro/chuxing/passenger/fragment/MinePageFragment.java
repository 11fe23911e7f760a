/*
 * Shows the signed-in passenger's profile page. On resume, and whenever the page is unhidden, it
 * asks the presenter to fetch profile data; the presenter calls back into showPerSionInfo, which
 * caches the bean and fills the header views. Clicks on the bound rows either open other screens
 * directly or go through the presenter. Several clicks read the cached bean, so they do nothing
 * until a fetch has succeeded. ButterKnife fills the view fields in onCreateView and they are
 * released in onDestroy, while the presenter is created in onViewCreated, before onResume first
 * uses it.
 */
package com.dalraro.chuxing.passenger.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.minepage.activity.CallCenterActivity;
import com.dalraro.chuxing.passenger.minepage.activity.CarpoolGuideActivity;
import com.dalraro.chuxing.passenger.minepage.activity.DalraRoAboutActivity;
import com.dalraro.chuxing.passenger.minepage.activity.UserInfoActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.AppManager;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

/**
 * Acts as the view side of the profile-page contract: it only renders data and forwards clicks,
 * while fetching and most navigation checks live in the presenter.
 */
public class MinePageFragment extends BaseFragment implements MinePageFragmentConstract.MinePageIView {
    @BindView(R.id.civHeadImg)
    CircleImageView civHeadImg;
    @BindView(R.id.ivShowSex)
    ImageView ivShowSex;
    @BindView(R.id.tvShowNickName)
    TextView tvShowNickName;
    @BindView(R.id.llDriverType)
    LinearLayout llDriverType;
    @BindView(R.id.tvShowCount)
    TextView tvShowCount;
    @BindView(R.id.tvShowSignature)
    TextView tvShowSignature;
    /**
     * Handle returned by ButterKnife.bind; its unbind nulls the bound view fields and detaches the
     * click listeners, so it must be set before onDestroy runs.
     */
    Unbinder unbinder;
    @BindView(R.id.tvShowHome)
    TextView tvShowHome;
    @BindView(R.id.tvShowCompany)
    TextView tvShowCompany;
    /**
     * Created in initView; onResume and onHiddenChanged both call it, so it has to exist before
     * either of them runs.
     */
    private MinePageFragmentConstract.MinePageIPrestener prestener;
    /**
     * Last profile shown, null until the first successful fetch; the name, driver and QR-code
     * clicks skip their work while it is null.
     */
    private PersionInfoBean persionInfoBean;

    public MinePageFragment() {
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout_ attributes are not resolved
        // against the container, and the fragment manager attaches the view itself.
        View view = inflater.inflate(R.layout.minepage_layout, null);
        // Must run before any bound field is read; it sets the @BindView fields and wires every
        // @OnClick id to OnClick.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initView() {
        // The presenter keeps both this view and the host activity; it uses the activity for the
        // token lookup, toasts and starting screens.
        prestener = new MinePageFragmentPrestener(this, getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so each return to this page shows the loading dialog and
        // issues a new request.
        prestener.getInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("info", "我的hidden==" + hidden);
        // A fragment switched with show/hide gets no onResume, so becoming visible again triggers
        // the refresh here instead.
        if (!hidden) {
            prestener.getInfo();
        }

    }

    /**
     * One handler serves all eleven clickable ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.civHeadImg, R.id.rlMyWallet, R.id.rlNameAuthentication, R.id.rlDriverAuthentication,
            R.id.rlDriverRecruit, R.id.rlCarpoolGuide, R.id.rlMerchans, R.id.rlCallCenter, R.id.rlAboutOur,
            R.id.tvLoginout, R.id.ivQrCode})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.civHeadImg:
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case R.id.rlMyWallet:
                Functions.openH5(getContext(), Constant.H5_WALLET);
                break;
            case R.id.rlNameAuthentication:
                // The stored real name and ID number are handed on, so the authentication screen
                // opens with whatever the last fetch returned.
                if (persionInfoBean != null)
                    prestener.gotoNameAuthentication(persionInfoBean.getData().getUserInfo().getName(), persionInfoBean.getData().getUserInfo().getIdsn());
                break;
            case R.id.rlDriverAuthentication:
                if (persionInfoBean != null)
                    prestener.gotoDriverAuthen(persionInfoBean.getData().getUserInfo().getName());
                break;
            case R.id.rlDriverRecruit:
                System.out.println("车主招募111");

                System.out.println("车主招募==");
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // The token is appended as-is with no separator, so the constant's own ending
                // decides how the token is read in the URL.
                intent.putExtra("URL", Constant.H5_DRIVER_RECRUIT + SPUtils.getToken(getContext()));
                startActivity(intent);
                break;
            case R.id.rlCarpoolGuide:
                startActivity(new Intent(getContext(), CarpoolGuideActivity.class));
                break;
            case R.id.rlMerchans:
                Functions.openH5(getContext(), Constant.H5_MERCHANTS_JOIN);
                break;
            case R.id.rlCallCenter:
                startActivity(new Intent(getContext(), CallCenterActivity.class));
                break;
            case R.id.rlAboutOur:
                startActivity(new Intent(getContext(), DalraRoAboutActivity.class));
                break;
            case R.id.tvLoginout:
                logoutTip();
                break;

            case R.id.ivQrCode:
                if (persionInfoBean == null)
                    break;
                Log.i("info","==="+persionInfoBean.getData().getUserInfo().getQrcode());
                // A QR-code URL already in the profile is shown at once; an empty one triggers a
                // separate fetch whose result reaches showTwoCode but is not written back into the
                // cached bean, so the next click fetches again.
                if(!TextUtils.isEmpty(persionInfoBean.getData().getUserInfo().getQrcode()))
                    showTwoCode(persionInfoBean.getData().getUserInfo().getQrcode());
                else
                    prestener.getQRCode();
                break;

        }
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hiddenLoadingDialog();
    }

    @Override
    public void showPerSionInfo(PersionInfoBean bean) {
        // Cached for the click handlers, which read name, ID number and QR code from it.
        this.persionInfoBean = bean;
        int sex = bean.getData().getUserInfo().getSex();
        String avatar = bean.getData().getUserInfo().getAvatar();
        // A remote avatar wins; otherwise the default picture follows sex, where only 1 selects
        // the male image and any other value, such as 0 or 2, selects the female one.
        if (!TextUtils.isEmpty(avatar)) {
            Picasso.with(getContext()).load(avatar).into(civHeadImg);
        } else if (sex == 1) {
            civHeadImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_mine_moren_man));
        } else {
            civHeadImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_mine_moren_nv));
        }

        // Same rule for the sex icon: for example, sex 2 shows the female icon.
        if (sex == 1) {
            ivShowSex.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_sex_man));
        } else {
            ivShowSex.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_sex_woman));
        }
        tvShowNickName.setText(bean.getData().getUserInfo().getNickName());
        int fullTimeDriver = bean.getData().getUserInfo().getFullTimeDriver();
        // INVISIBLE rather than GONE keeps the badge's space, so the header layout does not shift
        // between driver and non-driver profiles.
        llDriverType.setVisibility(fullTimeDriver == 0 ? View.INVISIBLE : View.VISIBLE);

        String signature = bean.getData().getUserInfo().getPersonalitySign();
        if (TextUtils.isEmpty(signature)) {
            tvShowSignature.setText(getResources().getString(R.string.text_signature_describe));
        } else {
            tvShowSignature.setText(signature);

        }
        int carpoolCount = bean.getData().getUserInfo().getCarpoolCount();
        // A zero count shows a plain label instead of a number; a count of 3, for example, shows
        // "3次".
        tvShowCount.setText(carpoolCount == 0 ? "乘车次数" : carpoolCount + "次");

        String liveCity = bean.getData().getUserInfo().getLiveCity();
        System.out.println("输出当前位置" + liveCity);
        // Empty city and company fall back to fixed placeholder labels rather than leaving the
        // fields blank.
        tvShowHome.setText(TextUtils.isEmpty(liveCity) ? "家" : liveCity);

        String company = bean.getData().getUserInfo().getCompany();
        tvShowCompany.setText(TextUtils.isEmpty(company) ? "公司" : company);

    }

    @Override
    public void logoutTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.yes_or_no_layout, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvEnter = (TextView) view.findViewById(R.id.tvEnter);
        tvTitle.setText("注销");
        tvContent.setText("确认退出登录？");

        tvCancel.setTextColor(getResources().getColor(R.color.color_theme));
        tvEnter.setText("注销");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs first, then the login screen is opened, and the dialog is dismissed
                // last.
                RetrofitError.logout(getContext());
                AppManager.getInstance().toLogin(4, getActivity(), false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showTwoCode(String url) {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        // show() has to come before setContentView on the window, because AlertDialog installs its
        // own content while showing and would replace a layout set earlier.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_two_code);
            window.setGravity(Gravity.CENTER);
        }
        ImageView ivTwoCode = window != null ? (ImageView) window.findViewById(R.id.iv_two_code) : null;
        // Picasso loads the image asynchronously into the dialog's image view once the window
        // content exists.
        Picasso.with(getContext()).load(url).into(ivTwoCode);
    }

}
