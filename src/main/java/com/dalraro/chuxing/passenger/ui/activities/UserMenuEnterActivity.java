/*
 * Shows one of three menus picked by the "type" extra: verification ("author"), customer service
 * ("callcenter") or settings ("setting"). It does this by showing one of three layout sections and
 * setting the title. onCreate binds the views, then initView reads the "persionInfo" bean from the
 * intent, then initListener routes every setting row's tap into click(int, boolean), which opens
 * H5 pages, other screens or verification flows. Each onResume calls toHelper, which requests the
 * personal info again. When that request succeeds, the response replaces persionInfoBean, the
 * shared field that decides driver verification and emergency-contact routing. The logout button
 * asks for confirmation in a dialog before logging out and going to login.
 */
package com.dalraro.chuxing.passenger.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.CustomServiceListActivity;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.activity.AddContactActivity;
import com.dalraro.chuxing.passenger.homepage.activity.ContactListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.LawsRegulationsActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.minepage.activity.DriverAuthenticationActivity;
import com.dalraro.chuxing.passenger.minepage.activity.FeedBackActivity;
import com.dalraro.chuxing.passenger.minepage.activity.DalraRoAboutActivity;
import com.dalraro.chuxing.passenger.minepage.activity.NameAuthenticationActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.AppManager;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.MarkUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.LSettingItem;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing OnLSettingItemClick lets the single click(int, boolean) receive taps from all the
 * rows registered in initListener, telling them apart by view id.
 */
public class UserMenuEnterActivity extends BaseActivity implements LSettingItem.OnLSettingItemClick {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.name_auther)
    LSettingItem name_auther;
    @BindView(R.id.driver_auther)
    LSettingItem driver_auther;
    @BindView(R.id.carpool_quiz)
    LSettingItem carpool_quiz;
    @BindView(R.id.contract_quiz)
    LSettingItem contract_quiz;
    @BindView(R.id.train_quiz)
    LSettingItem train_quiz;
    @BindView(R.id.plane_quiz)
    LSettingItem plane_quiz;
    @BindView(R.id.dbus_quiz)
    LSettingItem dbus_quiz;
    @BindView(R.id.bus_quiz)
    LSettingItem bus_quiz;
    @BindView(R.id.cost_quiz)
    LSettingItem cost_quiz;
    @BindView(R.id.other_quiz)
    LSettingItem other_quiz;
    @BindView(R.id.tvLoginout)
    TextView tvLoginout;
    @BindView(R.id.novice_guide)
    LSettingItem novice_guide;
    @BindView(R.id.feed_back)
    LSettingItem feed_back;
    @BindView(R.id.tv_service)
    LSettingItem tv_service;
    @BindView(R.id.to_evaluate)
    LSettingItem to_evaluate;
    @BindView(R.id.notice)
    LSettingItem notice;
    @BindView(R.id.legal_privacy)
    LSettingItem legal_privacy;
    @BindView(R.id.about_our)
    LSettingItem about_our;
    @BindView(R.id.novice_contact)
    LSettingItem novice_contact;
    @BindView(R.id.auth_carpool_quiz)
    LSettingItem auth_carpool_quiz;
    @BindView(R.id.net_car_quiz)
    LSettingItem net_car_quiz;
    @BindView(R.id.novice_question)
    LSettingItem noviceQuestion;

    /**
     * Request code passed to startActivityForResult when the real-name verification screen is
     * opened.
     */
    private static final int SET_REAL_NAME = 6;
    public static final int SET_CONTACT = 5;
    /**
     * Starts as the intent extra and is replaced by the server body in toHelper once a response
     * succeeds, so taps after a refresh read the server copy. It may be null when the extra is
     * absent.
     */
    private PersionInfoBean persionInfoBean;
    /**
     * In toHelper, a non-null, non-empty value marks the emergency contact row as set before the
     * request is sent.
     */
    private String mContact_phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_menu_enter);
        // Binding must come after setContentView so the views exist, and before initView and
        // initListener, which dereference the bound fields.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    /**
     * A row left out here would ignore taps, because its clicks reach click(int, boolean) only
     * through this listener.
     */
    private void initListener() {
        name_auther.setmOnLSettingItemClick(this);//实名认证
        driver_auther.setmOnLSettingItemClick(this);//司机认证
        carpool_quiz.setmOnLSettingItemClick(this);//拼车问题
        contract_quiz.setmOnLSettingItemClick(this);//约车问题
        train_quiz.setmOnLSettingItemClick(this);//火车票问题
        plane_quiz.setmOnLSettingItemClick(this);//机票问题
        dbus_quiz.setmOnLSettingItemClick(this);//专车问题
        bus_quiz.setmOnLSettingItemClick(this);//班车问题
        cost_quiz.setmOnLSettingItemClick(this);//账费相关
        other_quiz.setmOnLSettingItemClick(this);//其他问题
        novice_guide.setmOnLSettingItemClick(this);//新手指南
        feed_back.setmOnLSettingItemClick(this);//意见反馈
        tv_service.setmOnLSettingItemClick(this);//客服电话
        to_evaluate.setmOnLSettingItemClick(this);//去评价
        notice.setmOnLSettingItemClick(this);//使用协议
        legal_privacy.setmOnLSettingItemClick(this);//法律与隐私
        about_our.setmOnLSettingItemClick(this);//关于我们
        novice_contact.setmOnLSettingItemClick(this);//紧急联系人
        auth_carpool_quiz.setmOnLSettingItemClick(this);//认证拼车问题
        net_car_quiz.setmOnLSettingItemClick(this);//网约车问题
        noviceQuestion.setmOnLSettingItemClick(this);//新手提问
    }

    private void initView() {
        // A type that is null or matches none of the three branches leaves every section at the
        // layout's default visibility and leaves the title unchanged.
        String type = getIntent().getStringExtra("type");
        persionInfoBean = (PersionInfoBean) getIntent().getSerializableExtra("persionInfo");
        if ("author".equals(type)) {
            findViewById(R.id.ll_author).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_callcenter).setVisibility(View.GONE);
            findViewById(R.id.ll_setting).setVisibility(View.GONE);
            // Each flag marks its row as verified only when it equals 1; any other value keeps the
            // row's right text as laid out.
            if (persionInfoBean != null && persionInfoBean.getData() != null) {
                if (persionInfoBean.getData().getUserInfo().getRealNameAuth() == 1) {
                    name_auther.setRightText("已认证");
                }
                if (persionInfoBean.getData().getUserInfo().getDriverAuth() == 1) {
                    driver_auther.setRightText("已认证");
                }
            }
            tvTitle.setText("认证中心");
        } else if ("callcenter".equals(type)) {
            findViewById(R.id.ll_author).setVisibility(View.GONE);
            findViewById(R.id.ll_callcenter).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_setting).setVisibility(View.GONE);
            tvTitle.setText("客服中心");
        } else if ("setting".equals(type)) {
            findViewById(R.id.ll_author).setVisibility(View.GONE);
            findViewById(R.id.ll_callcenter).setVisibility(View.GONE);
            findViewById(R.id.ll_setting).setVisibility(View.VISIBLE);
            // The logout text is made visible only for the settings type, so only that menu can
            // reach logout().
            tvLoginout.setVisibility(View.VISIBLE);
            tvTitle.setText("设置");
        }
    }

    /**
     * Back and logout are wired through ButterKnife's OnClick, apart from the LSettingItem
     * listener used for the menu rows.
     */
    @OnClick({R.id.ivBack, R.id.tvLoginout})
    public void click(View view){
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvLoginout:
                logout();
                break;
        }
    }

    /**
     * 注销弹窗
     */
    public void logout() {
        // The inflated layout has no parent and becomes the dialog's whole content, so its own
        // cancel and confirm views replace the builder's buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.yes_or_no_layout, null);
        builder.setView(view);

        // Declared final so the two anonymous listeners below can dismiss this dialog.
        final AlertDialog dialog = builder.create();//创建Dialog
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvEnter = view.findViewById(R.id.tvEnter);

        tvTitle.setText("注销");
        tvContent.setText("确认退出登录？");
        tvCancel.setTextColor(getResources().getColor(R.color.color_theme));
        tvEnter.setText("确定");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout is performed before AppManager.toLogin navigates away; the dialog is
                // dismissed last.
                RetrofitError.logout(UserMenuEnterActivity.this);//注销
                AppManager.getInstance().toLogin(3,UserMenuEnterActivity.this,false);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void click(int id, boolean isLogin) {
        // Each case matches the id of the row that was tapped.
        switch (id) {
            case R.id.driver_auther:
                // Driver verification requires a non-empty real name first. A null data or user
                // info counts as no real name, so the tap then shows the warning.
                try {
                    if (persionInfoBean == null || persionInfoBean.getData() == null
                            || persionInfoBean.getData().getUserInfo() == null
                            || isEmpty(persionInfoBean.getData().getUserInfo().getName())) {
                        Toast.makeText(this, "请先进行实名认证", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        //认证司机
                        startActivity(new Intent(this, DriverAuthenticationActivity.class));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.name_auther://实名认证
                // Only a non-null bean opens the real-name screen, with the current name and idsn
                // as extras. An exception from the nested getters is caught and printed, so the
                // tap then does nothing.
                try {
                    if (persionInfoBean != null) {
                        Intent intent_name = new Intent(this, NameAuthenticationActivity.class);
                        System.out.println("实名认证参数" + persionInfoBean.getData().getUserInfo().getName());
                        intent_name.putExtra("name", persionInfoBean.getData().getUserInfo().getName());
                        intent_name.putExtra("idsn", persionInfoBean.getData().getUserInfo().getIdsn());
                        // Opened for a result under SET_REAL_NAME (6).
                        startActivityForResult(intent_name, SET_REAL_NAME);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // These rows open their H5 address through jumpWebView, which loads it in
            // WebViewActivity; auth_carpool_quiz and net_car_quiz use Functions.openH5 instead.
            case R.id.carpool_quiz://拼车问题
                jumpWebView(Constant.H5_QUESION_CARPOOL_OWNER);
                break;
            case R.id.contract_quiz://约车问题
                jumpWebView(Constant.H5_CAEPOOL_PASSENGER_QUSTION);
                break;
            case R.id.train_quiz://火车票问题
                jumpWebView(Constant.H5_QUESION_TRAIN);
                break;
            case R.id.plane_quiz://机票问题
                jumpWebView(Constant.H5_PALANE_TICKET_QUSTION);
                break;
            case R.id.dbus_quiz://专车问题
                jumpWebView(Constant.H5_CAR_QUSTON);
                break;
            case R.id.bus_quiz://班车问题

                break;
            case R.id.cost_quiz://账费相关

                break;
            case R.id.other_quiz:

                break;
            case R.id.novice_guide://新手指南
                jumpWebView(Constant.H5_NEWUSERGUIDE);
                break;
            case R.id.feed_back://意见反馈
                Intent intent3 = new Intent(UserMenuEnterActivity.this, FeedBackActivity.class);
                startActivity(intent3);

                break;
            case R.id.tv_service://客服电话
                startActivity(new Intent(UserMenuEnterActivity.this, CustomServiceListActivity.class));
                break;
            case R.id.to_evaluate://好评赞赏
                // MarkUtils builds the intent, and it is started only when MarkUtils.judge returns
                // false for it.
                Intent intent = MarkUtils.getIntent(this);
                if (!MarkUtils.judge(this, intent)) {
                    startActivity(intent);
                }

                break;
            case R.id.notice://使用协议
                jumpWebView(Constant.H5_USER_SERVICE_AGREEMENT);
                break;
            case R.id.legal_privacy://法律与隐私
                startActivity(new Intent(UserMenuEnterActivity.this, LawsRegulationsActivity.class));
                break;
            case R.id.about_our://关于我们
                startActivity(new Intent(UserMenuEnterActivity.this, DalraRoAboutActivity.class));
                break;
            case R.id.novice_contact://紧急联系人

                // Uses the bean as last refreshed. If either phone is non-empty the contact list
                // opens; if both are empty the add-contact screen opens. For example, an empty
                // first phone with a filled second phone still opens the list. A null bean, data
                // or user info makes the tap do nothing.
                if (persionInfoBean != null && persionInfoBean.getData() != null
                        && persionInfoBean.getData().getUserInfo() != null) {
                 String emergencyPhone =persionInfoBean.getData().getUserInfo().getEmergencyPhone();
                 String emergency2Phone = persionInfoBean.getData().getUserInfo().getEmergency2Phone();
                    if (!isEmpty(emergencyPhone) || !isEmpty(emergency2Phone)) {
                        startActivity(new Intent(UserMenuEnterActivity.this, ContactListActivity.class));
                    } else {

                        startActivity(new Intent(UserMenuEnterActivity.this, AddContactActivity.class));
                    }
                }



                break;
            case R.id.auth_carpool_quiz:
                Functions.openH5(this, Constant.H5_CAR_OWENER_CERT_QUSTION);
                break;
            case R.id.net_car_quiz:
                Functions.openH5(this, Constant.H5_NET_CAR_PASSENGER_QUSTION);
                break;
            case R.id.novice_question://新手提问
                // Passes enType 4 together with the current bean, which may be null.
                startActivity(new Intent(this,NextActivity.class).putExtra("enType",4).putExtra("persionInfo",persionInfoBean));
                break;
        }
    }

    /**
     * Refreshes the badge texts from the server. The request sends the saved token and the value
     * 1, and the loading dialog shown first is hidden in both onResponse and onFailure so it never
     * stays up.
     */
    private void toHelper(){
        if (mContact_phone != null && !mContact_phone.equals("")) {
            novice_contact.setRightText("已设置");
        }
        showLoadingDialog();
        Call<PersionInfoBean> persionInfoCall = serviceApi.getPersionInfo(SPUtils.getToken(UserMenuEnterActivity.this), 1);
        persionInfoCall.enqueue(new Callback<PersionInfoBean>() {
            @Override
            public void onResponse(Call<PersionInfoBean> call, Response<PersionInfoBean> response) {
                hiddenLoadingDialog();
                Logger.i(response.body() + "联系人设置");
                if (response.isSuccessful()){
                    // The bean is replaced as soon as the HTTP status is successful, even before
                    // the business code is checked.
                    persionInfoBean = response.body();
                    // Badges change only for code 2000; any other code leaves them as they were,
                    // although the bean has already been replaced.
                    if (persionInfoBean.getCode() == 2000){
                        PersionInfoBean.DataBean data = persionInfoBean.getData();
                        if (data!= null){
                            PersionInfoBean.DataBean.UserInfoBean userInfo = data.getUserInfo();
                            if (userInfo != null){
                                String emergencyPhone =userInfo.getEmergencyPhone();
                                if (userInfo.getRealNameAuth() == 1) {
                                    name_auther.setRightText("已认证");
                                }
                                if (userInfo.getDriverAuth() == 1) {
                                    driver_auther.setRightText("已认证");
                                }
                                // Here only the first emergency phone marks the contact row as
                                // set, while the tap handler checks both phones.
                                if (!isEmpty(emergencyPhone)) {
                                    novice_contact.setRightText("已设置");
                                    Logger.i(emergencyPhone+"联系人设置");
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PersionInfoBean> call, Throwable t) {
                hiddenLoadingDialog();
            }
        });

    }

    /**
     * 跳转到webview
     * @param uri
     */
    private void jumpWebView(String uri){
        Intent intent_carpool = new Intent(UserMenuEnterActivity.this, WebViewActivity.class);
        intent_carpool.putExtra("URL",uri);
        startActivity(intent_carpool);
    }

    /**
     * The refresh runs on every resume, both after onCreate and on return from screens such as
     * verification, so the badges follow the latest server state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        toHelper();
    }
}
