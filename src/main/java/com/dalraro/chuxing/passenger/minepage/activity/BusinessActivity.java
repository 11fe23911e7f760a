/*
 * Shows the industries in Constant.business as a list, and a tap saves the chosen industry to the
 * user's profile. The row position becomes a 1-based industry number. That number is sent through
 * serviceApi.updatePersonInfo while a loading dialog is shown, and the screen closes only when the
 * server answers with code 2000. A failure shows a toast and leaves the list open for another
 * choice.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择行业: lists Constant.business; a tap saves the profile's "industry" as the 1-based index of
 * the row and closes the screen. UserInfoActivity reloads the profile when it resumes.
 */
public class BusinessActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvBusiness = findViewById(R.id.lvBusiness);
        // Row order follows Constant.business, so the saved number depends on that array's order.
        lvBusiness.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Constant.business));
        lvBusiness.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The save runs only when Functions.isFastClick() returns true.
                if (Functions.isFastClick()) {
                    // Rows count from 0 but the saved value counts from 1, so the first row saves
                    // 1.
                    saveIndustry(position + 1);
                }
            }
        });
    }

    private void saveIndustry(int industry) {
        // The dialog is hidden again on every path below: success, server error and network
        // failure.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("industry", industry);
        serviceApi.updatePersonInfo(SPUtils.getToken(this), map, 1).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                hiddenLoadingDialog();
                // Only an HTTP 2xx answer is examined further; any other status just hides the
                // dialog and keeps the screen open.
                if (response.isSuccessful()) {
                    NoDataBean noDataBean = response.body();
                    if (noDataBean.getCode() == 2000) {
                        // The screen closes only on code 2000, and the caller then sees the new
                        // value.
                        finish();
                    } else {
                        RetrofitError.showErrorToast(BusinessActivity.this, noDataBean.getCode(), noDataBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                hiddenLoadingDialog();
                // A transport failure has no server code, so 0 is passed with the exception text.
                RetrofitError.showErrorToast(BusinessActivity.this, 0, t.toString());
            }
        });
    }
}
