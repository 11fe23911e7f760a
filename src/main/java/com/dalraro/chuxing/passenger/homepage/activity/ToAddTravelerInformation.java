/*
 * Collects a traveller's name and certificate number and submits them, together with stored
 * account credentials, to the addNewTraveler service. The credentials come from the "userinfo"
 * preference, which initView splits on "#" into username and password. Submit validates the
 * inputs, encrypts the certificate number with Functions.RSAEncrypt, serializes a field map to
 * JSON with Gson and sends it with the saved token. The response's code field decides which toast
 * appears, and the screen closes after any response that parses.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ToAddTravelerInformation extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.compele)
    TextView compele;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.tv_cert_number)
    TextView tvCertNumber;
    @BindView(R.id.edt_cert_number)
    EditText edtCertNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String name;
    private String certNumber;
    /**
     * Set once in onCreate from the stored "userinfo" string; index 0 is sent as username and
     * index 1 as userpwd.
     */
    private String[] split;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_addtraveler);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The name and number read at creation are only logged; submit reads both fields again.
        name = edtName.getText().toString().trim();
        certNumber = edtCertNumber.getText().toString().trim();
        String userinfo = (String) SPUtils.get(this, "userinfo", "");
        // String.split always returns at least one element. An empty "userinfo" gives [""] with
        // length 1, which submit treats as not logged in, while "a#b" gives ["a","b"].
        split = userinfo.split("#");
        Logger.i("=================name" + name);
        Logger.i("=================certNumber" + certNumber);

    }


    @OnClick({R.id.tv_submit, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                name = edtName.getText().toString().trim();
                certNumber = edtCertNumber.getText().toString().trim();
                // Checks run in order, and the first failure shows its toast and stops, so nothing
                // is sent.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(certNumber)) {
                    Toast.makeText(this, "证件号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both a username part and a password part are needed before the request can be
                // built.
                if (split == null || split.length < 2) {
                    Toast.makeText(this, "请先登录12306账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the certificate number is encrypted; the name and the credentials go into
                // the map unchanged.
                String RSAEncrypt = Functions.RSAEncrypt(certNumber);
                Map<String, String> map = new HashMap<>();
                map.put("username", split[0]);
                map.put("userpwd", split[1]);

                map.put("passengerName", name);
                // These fields are fixed: sexCode "M", certType "1" and passengeType "1", with the
                // contact and birth fields sent as empty strings.
                map.put("sexCode", "M");
                map.put("certNo", RSAEncrypt);

                map.put("certType", "1");
                map.put("passengeType", "1");
                map.put("mobileNo", "");
                map.put("phoneNo", "");
                map.put("email", "");
                map.put("address", "");
                map.put("postalCode", "");
                map.put("bornDate", "");
                map.put("stuInfo", "");
                // The whole map travels as a single JSON string argument, alongside the token from
                // SPUtils.
                String s = new Gson().toJson(map);
                Logger.i("====添加旅客===========" + split[0]);
                RetrofitUtil.createRetrofit(ServiceApi.class).addNewTraveler(s,
                        SPUtils.getToken(this)).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Retrofit leaves body null for a non-success HTTP status; that case is
                        // reported as a failure and the screen stays open.
                        String body = response.body();
                        Logger.i("====添加旅客===========" + body);
                        if (body == null) {
                            Toast.makeText(ToAddTravelerInformation.this, "添加失败", Toast
                                    .LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            String meassage = jsonObject.getString("message");
                            // Code 2000 counts as success; any other code shows the server's
                            // message field instead.
                            if (code == 2000) {
                                Toast.makeText(ToAddTravelerInformation.this, "添加成功", Toast
                                        .LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ToAddTravelerInformation.this, meassage,
                                        Toast.LENGTH_SHORT).show();
                            }
                            // Reached for every response that parses with both code and message,
                            // so a rejected add also closes the screen.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(ToAddTravelerInformation.this, "添加失败", Toast
                                    .LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(ToAddTravelerInformation.this, "添加失败", Toast
                                .LENGTH_SHORT).show();

                    }
                });
                break;
            case R.id.ivBack:
                // Closes without sending anything.
                finish();
                break;
        }

    }
}
