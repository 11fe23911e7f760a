/*
 * Shows and edits the signed-in passenger's profile screen. Every onResume asks the presenter for
 * user info, and the view callback showUserInfo stores the result in personInfoBean and fills each
 * row, using placeholder text where a field is empty. Row taps open an edit screen, a picker
 * dialog, or the WeChat bind/unbind flow. Picker results are packed into a one-key map and sent
 * through updatePersonInfo, and the next resume or refresh shows the new value. Several tap
 * handlers read personInfoBean, so they return early until the first load has finished.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.activity.SelectIconActivity;
import com.dalraro.chuxing.passenger.utils.CityListUtils;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.SelectDateUtils;
import com.dalraro.chuxing.passenger.utils.TakePhotoUtils;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;
import com.dalraro.chuxing.passenger.widgets.SelectorEmotionState;
import com.dalraro.chuxing.passenger.widgets.SelectorSex;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the presenter's view contract, which receives loading state and user info, and the
 * photo listener, which receives picked or taken avatar files from TakePhotoUtils.
 */
public class UserInfoActivity extends BaseActivity implements UserInfoContract.UserInfoViewInterface, TakePhotoUtils.TakePhotoListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.civ_head_img)
    CircleImageView civHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_emotion)
    TextView tv_emotion;
    @BindView(R.id.tv_emil)
    TextView tvEmil;
    @BindView(R.id.tvWeChat)
    TextView tvWeChat;
    @BindView(R.id.tv_business)
    TextView tv_business;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_loginPhone)
    TextView tvLoginPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    /**
     * Created in init, which runs from onCreate, so it already exists when onResume calls
     * getUserInfo.
     */
    private UserInfoContract.UserInfoPresenterInterface mPrestener;
    private SelectDateUtils selectDateUtils;
    private TimePickerView pickerView;
    private CityListUtils cityListUtils;
    private TakePhotoUtils selectCameraUtils;
    /**
     * Null until the first showUserInfo call, then replaced on each refresh; the sex, birthday,
     * hobby and WeChat handlers depend on it.
     */
    private PersionInfoBean personInfoBean;
    public static int businessType = 0;
    private UMShareAPI mShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because init writes to tvTitle and tvLoginPhone, which are
        // null before binding.
        init();

    }

    private void init() {
        mPrestener = new UserInfoPresenter(this, this);
        tvTitle.setText("个人信息");
        String phone = SPUtils.getPhone(this);
        // Keeps the first three characters and everything from index 7, so "13812345678" shows as
        // "138****5678". The stored phone needs at least 7 characters for these substring calls.
        if (!TextUtils.isEmpty(phone))
            tvLoginPhone.setText(String.format("%s****%s", phone.substring(0, 3), phone.substring(7)));
        selectDateUtils = new SelectDateUtils(this);
        // The time picker is built once here and reused; selectBirthdayData only shows it and
        // swaps in a fresh result listener.
        pickerView = selectDateUtils.initTimePicker();
        cityListUtils = new CityListUtils(this);
        selectCameraUtils = new TakePhotoUtils();
        // Registering the listener is what routes takePhotoSuccess and takePhotoFailed back to
        // this activity.
        selectCameraUtils.setTakePhotoListener(this);
        mShareAPI = UMShareAPI.get(this);
    }

    @OnClick({R.id.rl_head_img, R.id.rl_name, R.id.ivBack, R.id.rl_birthday, R.id.rl_emil, R.id.rlWeChat,
            R.id.rl_sex, R.id.rl_signature, R.id.rl_emotion, R.id.rl_company, R.id.rl_hobby, R.id.rl_home, R.id.rl_hometown,
            R.id.rl_business})
    public void onViewClicked(View view) {
        // The switch runs only when Functions.isFastClick() returns true; any other tap is dropped
        // without feedback.
        if (Functions.isFastClick())
            switch (view.getId()) {
                case R.id.ivBack:
                    finish();
                    break;
                case R.id.rl_head_img:
                    // The avatar is chosen on SelectIconActivity. Any change appears here through
                    // the getUserInfo call in onResume when the user returns.
                    startActivity(new Intent(this, SelectIconActivity.class));
                    break;
                case R.id.rl_name:
                    // The only extra sent is the "type" string, which tells EditUserInfoActivity
                    // which field the row stands for.
                    jumpActivity("nickName", EditUserInfoActivity.class);
                    break;
                case R.id.rl_sex:
                    // Sex and birthday are locked once real-name verification is recorded
                    // (getRealNameAuth() == 1). This reads personInfoBean, which is only assigned
                    // in showUserInfo, so the tap is ignored until the user info has loaded.
                    if (personInfoBean == null) break;
                    if (personInfoBean.getData().getUserInfo().getRealNameAuth() == 1) {
                        showToast("您已实名认证，不可修改");
                    } else
                        selectSex();
                    break;
                case R.id.rl_emotion:
                    // Unlike sex and birthday, the emotion row is not gated on personInfoBean or
                    // real-name status. The chosen string is sent unchanged under the "emotion"
                    // key.
                    SelectorEmotionState selectorEmotionState = new SelectorEmotionState();
                    selectorEmotionState.setOnDataClickedListener(new SelectorEmotionState.OnDataClickedListener() {
                        @Override
                        public void onSeatsClicked(String data) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("emotion", data);
                            mPrestener.updatePersonInfo(map);
                        }
                    });
                    selectorEmotionState.show(getSupportFragmentManager(), null);
                    break;
                case R.id.rl_birthday:
                    if (personInfoBean == null) break;
                    if (personInfoBean.getData().getUserInfo().getRealNameAuth() == 1) {
                        showToast("您已实名认证，不可修改");
                    } else
                        selectBirthdayData();
                    break;
                case R.id.rl_signature:
                    jumpActivity("signature", EditUserInfoActivity.class);
                    break;
                case R.id.rl_company:
                    jumpActivity("company", EditUserInfoActivity.class);
                    break;
                case R.id.rl_hometown:
                    // The argument 1 stores the picked place as "hometown", and 2 stores it as
                    // "liveCity" (see selectHome).
                    selectHome(1);
                    break;
                case R.id.rl_home:
                    selectHome(2);
                    break;
                case R.id.rl_emil:
                    jumpActivity("emil", EditUserInfoActivity.class);
                    break;
                case R.id.rl_hobby:
                    if (personInfoBean == null) break;
                    Intent intent = new Intent(this, HobbyActivity.class);
                    // The current interest is passed as the "hobby" extra only when it is
                    // non-empty, so the hobby screen opens blank for users who have none.
                    if (isNotEmpty(personInfoBean.getData().getUserInfo().getInterest())) {
                        intent.putExtra("hobby", personInfoBean.getData().getUserInfo().getInterest());
                    }
                    startActivity(intent);
                    break;
                case R.id.rl_business:
                    startActivity(new Intent(this, BusinessActivity.class));
                    break;
                case R.id.rlWeChat:
                    if (personInfoBean == null) break;
                    // A stored WeChat name counts as a binding, so the tap asks to unbind; with no
                    // name it starts authorization instead.
                    if (isNotEmpty(personInfoBean.getData().getUserInfo().getWxName())) {
                        showTipDialogForUnBindWX();
                    } else
                        bindWeChat();
                    break;
            }
    }

    /**
     * Shared launcher for the text-edit rows: the target class receives one extra, "type", holding
     * the field key.
     */
    private void jumpActivity(String type, Class mClass) {
        Intent intent = new Intent(this, mClass);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 绑定微信
     */
    public void bindWeChat() {
        // Authorizes with WeChat through the Umeng share SDK and receives the profile map. Only
        // the "openid", "screen_name" and "iconurl" entries are forwarded to the presenter, and a
        // missing key is passed on as null.
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                //获取用户信息 最重要的是获取openid
                mPrestener.bindWeChat(map.get("openid"), map.get("screen_name"), map.get("iconurl"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // The throwable's text is appended to the toast, so the user sees the raw SDK
                // error.
                showToast("授权失败" + throwable.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                showToast("授权取消");
            }
        });
    }

    /**
     * 解绑提示
     */
    public void showTipDialogForUnBindWX() {
        // The prompt is configured through setters before show; the confirm button runs the
        // unbind, and cancel does nothing beyond closing.
        CustomPopupPrompts customPopupPrompts = CustomPopupPrompts.getInstance();
        customPopupPrompts.setEventType(6);
        customPopupPrompts.setCancel("取消");
        customPopupPrompts.setTitle("提示");
        customPopupPrompts.setContent("是否解除已绑定的微信?");
        customPopupPrompts.setConfirm("解绑");
        customPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
            @Override
            public void popupPromptsConfirmOnClink() {
                // Unbinding starts before the dialog is dismissed; the result arrives later
                // through the Umeng callbacks in unbindWeChat.
                unbindWeChat();
                customPopupPrompts.dismiss();
            }

            @Override
            public void popuCancleOnClick() {
            }
        });
        customPopupPrompts.show(getSupportFragmentManager(), "showTipDialogForUnBindWX");
    }

    private void unbindWeChat() {
        // The Umeng-side authorization is removed first. The server unbind with the saved token
        // runs only from onComplete, so an error or cancel here leaves the server binding
        // untouched.
        mShareAPI.deleteOauth(UserInfoActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The presenter receives the session token read from SPUtils at this moment, not
                // one cached earlier.
                mPrestener.unbindWeChat(SPUtils.getToken(UserInfoActivity.this));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                showToast("解绑失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                showToast("取消解绑");
            }
        });
    }

    public void selectSex() {
        SelectorSex selectorSex = new SelectorSex();
        // The listener is attached after show(); this works because the choice can only fire on a
        // later user tap.
        selectorSex.show(getSupportFragmentManager(), null);
        selectorSex.setOnDataClickedListener(new SelectorSex.OnDataClickedListener() {
            @Override
            public void onSeatsClicked(String data) {
                Map<String, Object> map = new HashMap<>();
                // "男" maps to 1 and any other choice maps to 0. This matches showUserInfo, which
                // shows 男 for 1 and 女 for every other value.
                int sex = data.equals("男") ? 1 : 0;
                map.put("sex", sex);
                mPrestener.updatePersonInfo(map);
            }
        });
    }

    private void selectBirthdayData() {
        pickerView.show();
        // Each call replaces the listener on the shared SelectDateUtils, so only the most recent
        // one sends the chosen date string as "birthday".
        selectDateUtils.setOnClickListenerSub(new SelectDateUtils.OnClickListenerSub() {
            @Override
            public void getStringData(String data) {
                Map<String, Object> map = new HashMap<>();
                map.put("birthday", data);
                mPrestener.updatePersonInfo(map);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the permission result to TakePhotoUtils so a pending camera or gallery request
        // can continue after the user grants access.
        selectCameraUtils.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void selectHome(final int type) {
        // The picker is shown before the submit listener is swapped. Each call replaces the
        // listener, so the type captured by the latest selectHome decides which key is written.
        cityListUtils.ShowPickerView();
        cityListUtils.setOnSubmitItemClick(new CityListUtils.OnSubmitItemClick() {
            @Override
            public void getAllName(String provance, String city, String district) {
                Map<String, Object> map = new HashMap<>();
                if (type == 1)
                    map.put("hometown", city + district);
                else
                    map.put("liveCity", city + district);
                mPrestener.updatePersonInfo(map);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return from the edit, hobby, business or avatar
        // screens, so changes made there are reloaded from the presenter.
        mPrestener.getUserInfo();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets TakePhotoUtils handle its own camera and crop request codes before the base class
        // sees the result.
        selectCameraUtils.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hiddenLoadingDialog();
    }

    /**
     * Expects a message with what == 0 and a PersionInfoBean in obj, which it hands to fillUser;
     * other message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                PersionInfoBean persionInfoBean = (PersionInfoBean) msg.obj;
                System.out.println("handler获取用户");
                fillUser(persionInfoBean);
            }
        }
    };

    private void fillUser(PersionInfoBean persionInfoBean) {


    }

    @Override
    public void showUserInfo(PersionInfoBean persionInfoBean) {
        // Stored before any view work, so the gated click handlers can use it as soon as this
        // callback has run.
        personInfoBean = persionInfoBean;
        System.out.println("当前用户头像--" + persionInfoBean.getData().getUserInfo() + "---" + persionInfoBean.getData().getUserInfo().getAvatar());
        String avatar = persionInfoBean.getData().getUserInfo().getAvatar();
        // An empty or null avatar URL falls back to the bundled default image instead of asking
        // Picasso to load an empty path.
        if (TextUtils.isEmpty(avatar)) {
            Picasso.with(this).load(R.drawable.ic_mine_moren_man).into(civHeadImg);
        } else {
            Picasso.with(this).load(avatar).into(civHeadImg);
        }

        if (!TextUtils.isEmpty(persionInfoBean.getData().getUserInfo().getNickName())) {
            tvName.setText(persionInfoBean.getData().getUserInfo().getNickName());
        } else {
            tvName.setText("来回用户");
        }
        if (!TextUtils.isEmpty(persionInfoBean.getData().getUserInfo().getPersonalitySign())) {
            tvSignature.setText(persionInfoBean.getData().getUserInfo().getPersonalitySign());
        } else {
            tvSignature.setText("你还没有签名哟");
        }
        // Only 1 shows 男; 0 and any other value show 女, so an unset sex shows as 女.
        if (persionInfoBean.getData().getUserInfo().getSex() == 1) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        if (!TextUtils.isEmpty(persionInfoBean.getData().getUserInfo().getEmotion())) {
            tv_emotion.setText(persionInfoBean.getData().getUserInfo().getEmotion());
        } else {
            tv_emotion.setText("未填写");
        }

        if (!TextUtils.isEmpty(persionInfoBean.getData().getUserInfo().getBirthday())) {
            tvBirthday.setText(persionInfoBean.getData().getUserInfo().getBirthday());
        } else {
            tvBirthday.setText("未填写");
        }

        if (!TextUtils.isEmpty(persionInfoBean.getData().getUserInfo().getEmail())) {
            tvEmil.setText(persionInfoBean.getData().getUserInfo().getEmail());
        } else {
            tvEmil.setText("未添加");
        }
        if (!TextUtils.isEmpty(persionInfoBean.getData().getUserInfo().getWxName())) {
            tvWeChat.setText(persionInfoBean.getData().getUserInfo().getWxName());
        } else {
            tvWeChat.setText("未绑定");
        }

        // The industry is a 1-based index into Constant.business. For example, industry 3 shows
        // business[2], while 0 or below shows the placeholder.
        if ((persionInfoBean.getData().getUserInfo().getIndustry() - 1) >= 0) {
            tv_business.setText(Constant.business[persionInfoBean.getData().getUserInfo().getIndustry() - 1]);
        } else {
            tv_business.setText("未填写");
        }
        if (isNotEmpty(persionInfoBean.getData().getUserInfo().getCompany())) {
            tvCompany.setText(persionInfoBean.getData().getUserInfo().getCompany());
        } else {
            tvCompany.setText("未填写");
        }
        if (isNotEmpty(persionInfoBean.getData().getUserInfo().getInterest())) {
            tv_hobby.setText(persionInfoBean.getData().getUserInfo().getInterest());
        } else {
            tv_hobby.setText("未填写");
        }
        if (isNotEmpty(persionInfoBean.getData().getUserInfo().getHometown())) {
            tvHometown.setText(persionInfoBean.getData().getUserInfo().getHometown());
        } else {
            tvHometown.setText("未填写");
        }
        if (isNotEmpty(persionInfoBean.getData().getUserInfo().getLiveCity())) {
            tvHome.setText(persionInfoBean.getData().getUserInfo().getLiveCity());
        } else {
            tvHome.setText("未填写");
        }

    }

    @Override
    public void getPhoto() {

    }

    @Override
    public void takePhotoSuccess(File file, Uri requestUri) {
        try {
            // Any exception from the upload call is only logged under the "info" tag; the user
            // gets no toast.
            mPrestener.avatarPhoto(file);
        } catch (Exception e) {
            Log.i("info", "选择图片：" + e.toString());
        }
    }

    @Override
    public void takePhotoFailed(String failed) {
        // The failure text from TakePhotoUtils is shown to the user unchanged.
        showToast(failed);
    }
}
