/*
 * Collects feedback text, a contact string and an optional picture, then submits them through
 * FeedBackPresenter; it also offers a call to customer service. Picking a picture opens the
 * SelectPhoto dialog, which hands off to TakePhotoUtils for camera or album. Results return
 * through onActivityResult and onRequestPermissionsResult, which this class forwards, and finally
 * through takePhotoSuccess, which stores the file and shows a preview. When the presenter reports
 * success via submitSussess, both inputs and the stored picture are reset.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.TakePhotoUtils;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;
import com.dalraro.chuxing.passenger.widgets.SelectPhoto;

import java.io.File;

/**
 * 意见反馈界面
 */
public class FeedBackActivity extends BaseActivity implements FeedBackContract.CallBackCenterView, TakePhotoUtils.TakePhotoListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.commit_btn)
    ImageView mCommitBtn;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.contract)
    EditText mContract;
    private FeedBackContract.CallBackCenterPresenter mPresenter;
    private TakePhotoUtils takePhotoUtils;

    /**
     * The picture file to attach; null means no picture, and the presenter then sends no file
     * part.
     */
    private File screenShot = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callback_center);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Argument order is view first, context second, the reverse of EditUserInfoPresenter.
        mPresenter = new FeedBackPresenter(this,this);
        tvTitle.setText("意见反馈");

        takePhotoUtils = new TakePhotoUtils();
        // The listener is set before any photo flow can start, since results arrive through
        // takePhotoSuccess or takePhotoFailed.
        takePhotoUtils.setTakePhotoListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter == null){
            mPresenter = new FeedBackPresenter(this,this);
        }
    }

    @OnClick({R.id.ivBack, R.id.submit, R.id.commit_btn,R.id.tv_serviceTel})
    public void OnClickView(View view) {
        // All four views share this throttle; a click is dropped unless Functions.isFastClick()
        // returns true.
        if (!Functions.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.commit_btn:
                selectPhoto();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.submit:
                String content = mContent.getText().toString().trim();
                String contract = mContract.getText().toString().trim();
                // Only the contact is checked here, as a phone number or an email; empty content
                // is rejected later by the presenter. For example "abc" fails both checks and
                // shows the toast without calling the presenter.
                if (Functions.isPhone(contract) || Functions.isEmail(contract)){
                    mPresenter.submitSuggest(content, contract,screenShot);
                }else {
                    showToast("请输入正确的联系方式");
                }
                break;
            case R.id.tv_serviceTel:
                // When the check returns true the call is placed at once; the same request code is
                // matched in onRequestPermissionsResult, which places the call after a grant.
                if ( (Boolean) PermissionManager.getInstance().checkSinglePermission(this, Constant.PERMISSION_CALL,
                        CustomPopupPrompts.CALL_PERMISSION_REQUEST_CODE)) {
                    Log.i("info", "拥有权限");
                    Functions.ContactCustomerService(this);
                }
                break;
        }
    }

    private void selectPhoto() {
        SelectPhoto selectPhoto = new SelectPhoto();
        selectPhoto.show(getSupportFragmentManager(),null);
        selectPhoto.setOnClickedListener(new SelectPhoto.OnClickedListener() {
            @Override
            public void takePhoto() {
                takePhotoUtils.openCameraForPhoto(FeedBackActivity.this);
            }

            @Override
            public void pickPhoto() {
                takePhotoUtils.openAlbumForPhoto(FeedBackActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to TakePhotoUtils, whatever the request code.
        takePhotoUtils.onActivityResult(this,requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CustomPopupPrompts.CALL_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial
            // and shows the missing-permission dialog.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionManager.getInstance().showMissingPermissionDialog(this);
            } else {
                Functions.ContactCustomerService(this);
            }
        }else {
            // Any other request code is treated as part of the photo flow and forwarded.
            takePhotoUtils.onRequestPermissionsResult(this,requestCode,grantResults);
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
    public void getPhoto() {

    }

    @Override
    public void submitSussess() {
        // Clears both fields, restores the placeholder image and drops the file, so the next
        // submission starts empty.
        showToast("提交反馈成功");
        mContent.setText("");
        mContract.setText("");
        mCommitBtn.setImageResource(R.drawable.ic_pic);
        screenShot = null;
    }

    @Override
    public void takePhotoSuccess(File screenShot, Uri mCaptureImage) {
        try {
            // Decoding comes first. If it throws, screenShot keeps its earlier value and the
            // preview stays unchanged, so the shown image and the attached file still match.
            Bitmap bitmap = takePhotoUtils.getBitmapFormUri(this, mCaptureImage);
            this.screenShot = screenShot;
            mCommitBtn.setImageBitmap(bitmap);
        }catch (Exception e){
            Log.i("info","e="+e.toString());
        }
    }

    @Override
    public void takePhotoFailed(String reason) {
        // The reason string is not shown; the user sees a fixed message.
        showToast("选择照片失败");
    }
}
