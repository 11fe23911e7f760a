/*
 * Edits one profile field chosen by the "type" intent extra: init maps the type to a screen title,
 * and submit reads the single text box, validates it and hands it to EditUserInfoPresenter. The
 * presenter calls the server and finishes the screen on success. The nickname goes through
 * updateNickName. Company, signature and email go through updatePersonInfo as a one-entry map
 * keyed by the server field name. The presenter reports progress back through showLoading and
 * hideLoading, which this class maps onto the base dialog.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 编辑个人信息
 */
public class EditUserInfoActivity extends BaseActivity implements EditUserInfoContract.EditUserInfoViewInterface {

    private EditUserInfoContract.EditUserInfoPresenterInterface mPresenterInterface;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Read once in init from SPUtils; the presenter reads the token again on its own for each
     * request.
     */
    private String token;

    /**
     * Set from the "type" extra in init and used twice: for the title and to pick the request in
     * submit.
     */
    private String type;

    //邮箱的正则

    public static final String REGEX_EMAIL = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        token = SPUtils.getToken(this);
        mPresenterInterface = new EditUserInfoPresenter(this, this);
        type = getIntent().getStringExtra("type");
        if ("nickName".equals(type)) {
            tvTitle.setText("修改昵称");
        } else if ("signature".equals(type)) {
            tvTitle.setText("个性签名");
        } else if ("company".equals(type)) {
            tvTitle.setText("公司名称");
        } else if ("emil".equals(type)) {
            tvTitle.setText("输入邮箱");
        } else if ("business".equals(type)) {  //行业
            tvTitle.setText("输入行业");
        } else if ("emotion".equals(type)) {   //情感状况
            tvTitle.setText("输入情感状况");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter only if it is missing; init normally sets it during onCreate, so
        // this is a guard rather than the usual path.
        if (mPresenterInterface == null) {
            mPresenterInterface = new EditUserInfoPresenter(this, this);
        }
    }

    @OnClick({R.id.ivBack, R.id.tv_sumbit})
    public void onViewClicked(View view) {
        // The click is dropped unless Functions.isFastClick() returns true, so the back and submit
        // buttons share one throttle.
        if (!Functions.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_sumbit:
                submit();
                break;
        }
    }

    private void submit() {
        // Hides the soft keyboard before any validation toast or request.
        Functions.closeInputSoft(this);
        String content = "";
        // A fresh map on each submit holds the single field sent by updatePersonInfo, for example
        // {"company": content}.
        Map<String, Object> info = new HashMap<>();
        switch (type) {
            case "nickName":  //修改昵称
                content = etContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // Nicknames use their own presenter call rather than the field map.
                    mPresenterInterface.updateNickName(content);
                } else {
                    showToast("内容不能为空");
                }
                break;
            case "company":
                content = etContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    info.put("company", content);
                    mPresenterInterface.updatePersonInfo(info);
                    showLoading();
                } else {
                    showToast("内容不能为空");
                }
                break;
            case "signature":  //修改个性签名
                content = etContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    info.put("personalitySign", content);
                    mPresenterInterface.updatePersonInfo(info);
                } else {
                    showToast("内容不能为空");
                }
                break;
            case "emil":  //修改邮箱
                content = etContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // Emptiness is checked before format, so a blank field shows the empty-content
                    // message, not the format one.
                    if (isEmail(content)) {
                        info.put("email", content);
                        mPresenterInterface.updatePersonInfo(info);
                    } else {
                        showToast("邮箱格式错误");
                    }
                } else {
                    showToast("内容不能为空");
                }
                break;

        }

    }

    /**
     * 邮箱正则判断
     */
    public static boolean isEmail(String string) {
        return Pattern.matches(REGEX_EMAIL, string);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hiddenLoadingDialog();
    }
}
