/*
 * Runs the real-name verification screen: the user types or scans a name and ID number, or scans a
 * bank card to fill the bank fields, then submits the ID for verification. Scans go through a
 * runtime permission check, then the camera activity, then BaiduYunDiscernUtil, which reports back
 * through discernSuccess or discernFailed. A successful submit, or a name and ID passed in the
 * launching intent, swaps the input layout for a read-only view with the ID masked. The view
 * fields are filled by the ButterKnife binding before initView runs.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.ResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.NameAuthenBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.BaiduYunDiscernUtil;
import com.dalraro.chuxing.passenger.utils.FileUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.io.File;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DiscernListener so the recognition helper can hand OCR results for both card types
 * back to this activity.
 */
public class NameAuthenticationActivity extends BaseActivity implements BaiduYunDiscernUtil.DiscernListener{

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.ll_authentication)
    LinearLayout ll_authentication; //未认证时显示的布局
    @BindView(R.id.ll_pass_certification)
    LinearLayout ll_pass_certification; //认证通过后显示的布局

    /**
     * Launching intent; initView reads the optional "name" and "idsn" extras from it.
     */
    Intent intent;
    String name; //保存姓名
    String idsn; //保存身份证号
    @BindView(R.id.tv_name)
    TextView tv_name;  //实名认证后  显示已认证的姓名
    @BindView(R.id.tv_idsn)
    TextView tv_idsn;  //实名认证后  显示已认证的身份证

    @BindView(R.id.ivMore)
    ImageView ivMore;
    /**
     * Output image of the most recent scan; each gotoScan or gotoScanBank call replaces it, and
     * onActivityResult hands it to the recognition helper.
     */
    private File file;
    /**
     * ID number with its suffix appended, kept from the last submit before it is RSA-encrypted for
     * the request.
     */
    private String updateId;
    /**
     * Trimmed ID from the last submit, kept as a field so the success callback can show it masked.
     */
    private String id;
    @BindView(R.id.tv_brank)
    TextView tv_brank; //银行卡认证 显示
    @BindView(R.id.et_bank_name)
    EditText et_bank_name; //银行机构名字
    @BindView(R.id.et_bank_num)
    EditText et_bank_num; //银行卡号码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_name_authentication);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("实名认证");

        // If both extras are non-empty, the end of initView skips input and shows the verified
        // view straight away.
        intent = getIntent();
        name = intent.getStringExtra("name");
        idsn = intent.getStringExtra("idsn");

        ivMore.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.scan));
        ivMore.setVisibility(View.VISIBLE);

        //默认认证按钮不可点击
        btn_submit.setClickable(false);
        btn_submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_rect_gray_bg));

        // Each of the two watchers checks the field it watches through editable and the other
        // field directly, so the button is enabled only while both fields are non-empty, whichever
        // field changed last.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //监听edittext，两个都输入的时候才可点击认证按钮
                if (!TextUtils.isEmpty(et_id_card.getText().toString()) && !TextUtils.isEmpty(editable.toString())) {
                    btn_submit.setClickable(true);
                    btn_submit.setBackground(getResources().getDrawable(R.drawable.shape_orange_rect_orange_bg));
                } else {
                    btn_submit.setClickable(false);
                    btn_submit.setBackground(getResources().getDrawable(R.drawable.shape_gray_rect_gray_bg));
                }
            }
        });
        et_id_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //监听edittext，两个都输入的时候才可点击认证按钮
                if (!TextUtils.isEmpty(et_name.getText().toString()) && !TextUtils.isEmpty(editable.toString())) {
                    btn_submit.setClickable(true);
                    btn_submit.setBackground(getResources().getDrawable(R.drawable.shape_orange_rect_orange_bg));
                } else {
                    btn_submit.setClickable(false);
                    btn_submit.setBackground(getResources().getDrawable(R.drawable.shape_gray_rect_gray_bg));
                }
            }
        });

        // Both values must be non-empty, because showNameAndIsdn takes substrings of the ID.
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idsn)) {
            showNameAndIsdn( name,idsn);
        }

    }

    /**
     * One handler for the four bound views: back closes the keyboard and finishes, the scan icons
     * start the ID-card (type 1) or bank-card (type 2) flow, and submit closes the keyboard and
     * sends the request.
     */
    @OnClick({R.id.ivBack,R.id.btn_submit,R.id.ivMore,R.id.iv_bank})
    public void onClick(View v){
        switch(v.getId()){
            case R.id.ivBack:
                Functions.closeInputSoft(this);
              finish();
                break;
            case R.id.iv_bank:
                gotoScanAndCheckPermission(2);
                break;
            case R.id.ivMore:
                gotoScanAndCheckPermission(1);
                break;
            case R.id.btn_submit:
                Functions.closeInputSoft(this);
                submitNameAuthentication();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Every result is forwarded with the file from the latest scan launch; the helper
            // decides from the request code and data whether to run recognition.
            BaiduYunDiscernUtil.onActivityResult(this, requestCode, resultCode, file, data, NameAuthenticationActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant result of 0 is PERMISSION_GRANTED. The ID-card or bank-card scan starts only when every
        // requested permission was granted; an empty grantResults array also passes this check.
        if (requestCode == 101 || requestCode == 23) {
            int index = 0;
            for (int grantResult : grantResults) {
                if (grantResult == 0) {
                    index++;
                }
            }
            if (index == grantResults.length) {
                if (requestCode == 23) {
                    gotoScanBank();
                } else {
                    gotoScan();
                }
            }
        }
    }

    /**
     * Type 1 asks for camera and storage permissions with code 101, and type 2 with code 23. If
     * checkMultiplePermissions returns true the scan opens at once; otherwise
     * onRequestPermissionsResult starts the matching scan for that code once every permission is
     * granted.
     */
    private void gotoScanAndCheckPermission(int type) {
        if(type == 1) {
            if (PermissionManager.getInstance().checkMultiplePermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},101))
                gotoScan();
        } else if(type == 2) {
            if (PermissionManager.getInstance().checkMultiplePermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},23))
                gotoScanBank();
        }
    }

    //扫描 银行卡
    private void gotoScanBank() {
        Intent intent = new Intent(this, CameraActivity.class);
        // A millisecond timestamp names the file, so each scan writes a new image under
        // FileUtil.initPath().
        file = new File(FileUtil.initPath(), System.currentTimeMillis() + ".jpg");
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                file.getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                "bankCard");
        // Uses request code 101 like the ID-card scan; discernSuccess tells the two results apart
        // by whether the result is a BankCardResult.
        startActivityForResult(intent, 101);
    }

    //扫描身份证
    private void gotoScan() {
        Intent intent = new Intent(this, CameraActivity.class);
        file = new File(FileUtil.initPath(), System.currentTimeMillis() + ".jpg");
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                file.getAbsolutePath());
        // Asks the camera screen for the front side of an ID card, the side that holds the name
        // and ID number read in discernSuccess.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        startActivityForResult(intent, 101);
    }

    /**
     * 实名认证
     */
    private void submitNameAuthentication() {
        showLoadingDialog();
        // This local name hides the field of the same name; the success callback uses this trimmed
        // input.
        String name = et_name.getText().toString().trim();
        id = et_id_card.getText().toString().trim();
        //生成0~9中的一个随机数
        Random random = new Random();
        int randomInt = random.nextInt(10);
        //加上口令token
        updateId = id+"lhpc"+randomInt;
        String token = SPUtils.getToken(this);
        // Sends the saved login token, the encrypted ID value, the plain name and the constant 1.
        // The callback hides the loading dialog on every path.
        RetrofitUtil.createBeanService(ServiceApi.class)
                .nameAuthentication(token, Functions.RSAEncrypt(updateId),name,1)
                .enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        hiddenLoadingDialog();
                        // An unsuccessful HTTP response only hides the dialog; no toast is shown.
                        if(response.isSuccessful()) {
                            NoDataBean bean = response.body();
                            int code = bean.getCode();
                            // Code 2000 means success; any other code is shown through
                            // RetrofitError with the server message.
                            if(code == 2000) {
                                showToast("认证成功");
                                // Result code 100 tells the calling screen that verification
                                // succeeded.
                                setResult(100);
                                showNameAndIsdn( name,id);
                            } else {
                                RetrofitError.showErrorToast(NameAuthenticationActivity.this, code, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        hiddenLoadingDialog();
                    RetrofitError.showErrorToast(NameAuthenticationActivity.this, 0, "认证失败，请重试");
                    }
                });
    }

    /**
     * Hides the input layout, the submit button and the scan icon, and shows the verified layout
     * with the name and a masked ID.
     */
    private void showNameAndIsdn(String name,String id) {
        ll_authentication.setVisibility(View.GONE);
        btn_submit.setVisibility(View.GONE);
        ll_pass_certification.setVisibility(View.VISIBLE);
        tv_name.setHint("真实姓名");
        tv_name.setText(name);
        // Keeps the first three and last four characters around eleven asterisks:
        // 123456789012345678 shows as 123***********5678. The ID needs at least four characters
        // for these substrings.
        tv_idsn.setText(id.substring(0, 3)+"***********"+id.substring(id.length()-4));
        ivMore.setVisibility(View.GONE);
    }

    /**
     * An empty JSON response changes nothing. Otherwise a bank-card result fills the bank fields,
     * and any other result is read as an ID-card result.
     */
    @Override
    public void discernSuccess(int requestCode, ResponseResult result, File outPutFile) {
        hiddenLoadingDialog();
        if(!TextUtils.isEmpty(result.getJsonRes())) {
            if (result instanceof BankCardResult) {
                try {
                    // Reads result.bank_name and result.bank_card_number; a JSONException is only
                    // printed and leaves both fields unchanged.
                    JSONObject json = new JSONObject(result.getJsonRes());
                    JSONObject resultBean = json.getJSONObject("result");
                    String bankName = resultBean.getString("bank_name");
                    String bankNum = resultBean.getString("bank_card_number");
                    et_bank_name.setText(bankName);
                    et_bank_num.setText(bankNum);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Gson maps the OCR JSON to NameAuthenBean, whose words_result has the name and
                // ID-number entries read below.
                NameAuthenBean mNameAuthenBean = new Gson().fromJson(result.getJsonRes(), NameAuthenBean.class);
                String name = mNameAuthenBean.getWords_result().get姓名().getWords();
                // Setting the text fires the watchers, so a scan that fills both fields also
                // enables the submit button; the selection then moves the cursor to the end of the
                // name.
                et_name.setText(TextUtils.isEmpty(name) ? "" : name);
                et_name.setSelection(TextUtils.isEmpty(name) ? 0 : name.length());
                String id = mNameAuthenBean.getWords_result().get公民身份号码().getWords();
                et_id_card.setText(TextUtils.isEmpty(id) ? "" : id);
            }
        }
    }

    /**
     * Recognition failure only hides the dialog and logs the OCR message; the fields stay
     * unchanged.
     */
    @Override
    public void discernFailed(int requestCode, OCRError exception, File outPutFile) {
        hiddenLoadingDialog();
        Log.i("info", "失败result==" + exception.getMessage());
    }

}
