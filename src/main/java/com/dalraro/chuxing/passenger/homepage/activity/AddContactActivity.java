/*
 * Checks a name and phone, then sends them to addEmergencyInfo as one map, in the first slot or
 * the second depending on the intent's "phone" extra. With a saved contact the map carries both
 * slots, so the saved one is re-sent unchanged beside the new one. A 2000 reply closes the screen;
 * other replies show the server message, and a non-2xx reply only closes the dialog.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加紧急联系人. A user has two emergency slots. ContactListActivity passes the one saved contact
 * as "name" and "phone"; it is sent again as the first slot and the new contact takes the second.
 * Without those extras the new contact is the first slot.
 */
public class AddContactActivity extends BaseActivity {
    private EditText etContactName;
    private EditText etContactPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        etContactName = findViewById(R.id.etContactName);
        etContactPhone = findViewById(R.id.etContactPhone);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvContactSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveContact runs only when Functions.isFastClick() returns true.
                if (Functions.isFastClick()) {
                    saveContact();
                }
            }
        });
    }

    private void saveContact() {
        String name = etContactName.getText().toString().trim();
        String phone = etContactPhone.getText().toString().trim();
        // The name must be non-blank after trimming; the phone is checked next, and only by
        // Functions.isPhone.
        if (isEmpty(name)) {
            showToast("请输入联系人姓名");
            return;
        }
        if (!Functions.isPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The phone extra alone chooses the branch, so a "name" extra without a "phone" extra
        // still puts the new contact in the first slot.
        String savedPhone = getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(savedPhone)) {
            params.put("emergencyName", name);
            params.put("emergencyPhone", phone);
        } else {
            String savedName = getIntent().getStringExtra("name");
            // A saved phone with no saved name is re-sent with an empty name rather than a null
            // value in the map.
            params.put("emergencyName", savedName == null ? "" : savedName);
            // For example, saved contact A with phone P and a new contact B with phone Q give
            // emergencyName A, emergencyPhone P, emergency2Name B, emergency2Phone Q.
            params.put("emergencyPhone", savedPhone);
            params.put("emergency2Name", name);
            params.put("emergency2Phone", phone);
        }
        showLoadingDialog();
        // The token comes from SPUtils; the map becomes the request's fields.
        serviceApi.addEmergencyInfo(SPUtils.getToken(this), params).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                hiddenLoadingDialog();
                // A non-2xx reply only closes the dialog, with no message, and the screen stays
                // open.
                if (response.isSuccessful()) {
                    NoDataBean noData = response.body();
                    if (noData.getCode() == 2000) {
                        showToast("添加成功");
                        // ContactListActivity fetches the contacts again when it resumes.
                        finish();
                    } else {
                        RetrofitError.showErrorToast(AddContactActivity.this, noData.getCode(), noData.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                hiddenLoadingDialog();
                // Network failures report code 0 with the throwable's text.
                RetrofitError.showErrorToast(AddContactActivity.this, 0, t.toString());
            }
        });
    }
}
