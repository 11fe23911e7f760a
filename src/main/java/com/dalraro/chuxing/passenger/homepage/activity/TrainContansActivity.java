/*
 * Shows the passenger's saved travel companions in a vertical list, loaded once when the screen is
 * built. initView finds the views, reads a '#'-separated login string stored under "userinfo", and
 * passes its first two parts with the session token to ServiceApi.getCommonGuest. The asynchronous
 * callback parses the JSON body with Gson and installs a TravelerContantsAdapter only when the
 * code is 2000 and the list is non-empty. onClick handles going back, opening
 * ToAddTravelerInformation to add a contact, and a refresh button that shows the loading dialog
 * for three seconds.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.TravelerBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.TravelerContantsAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CustomProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//个人联系人页面
public class TrainContansActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private RelativeLayout addContants;
    private RecyclerView list_pepople;
    /**
     * Parts of the stored login string after splitting on '#'; the request reads indexes 0 and 1,
     * so the stored value needs at least two parts.
     */
    private String[] split;
    private TextView refresh;
    private CustomProgressDialog mCustomProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        // initView must run before initLisenner, because the listeners are set on view fields that
        // initView assigns; the network request also starts inside initView.
        initView();
        initLisenner();
        initData();
    }

    private void initLisenner() {
        ivBack.setOnClickListener(this);
        addContants.setOnClickListener(this);
        refresh.setOnClickListener(this);
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        addContants = (RelativeLayout) findViewById(R.id.add_contants);
        refresh = (TextView) findViewById(R.id.refresh);
        list_pepople = (RecyclerView) findViewById(R.id.list_pepople);
        LinearLayoutManager layoutManage = new LinearLayoutManager(this);
        list_pepople.setLayoutManager(layoutManage);
        // An empty default means nothing is stored; the toast is shown and the method returns
        // before any request, so the list never gets an adapter.
        String user = (String) SPUtils.get(this, "userinfo", "");
        if (TextUtils.isEmpty(user)) {
            Toast.makeText(this, "没有登录12306", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // For example, a stored value "a#b" gives split = {"a", "b"}, which become the second
            // and third arguments of getCommonGuest.
            split = user.split("#");
        }
        ServiceApi apiService = RetrofitUtil.createRetrofit(ServiceApi.class);
        String token = SPUtils.getToken(TrainContansActivity.this);
        // The dialog shown here is hidden in both onResponse and onFailure, so it is dismissed
        // whether or not the call succeeds.
        showLoadingDialog();
        apiService.getCommonGuest(token, split[0], split[1], "0").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // On a non-successful HTTP status body() is null, and Gson.fromJson returns null
                // for a null string, which the null check below handles.
                String resopnseBody = response.body();
                hiddenLoadingDialog();
                Gson gson = new Gson();
                TravelerBean travelerBean = gson.fromJson(resopnseBody, TravelerBean.class);
                if (travelerBean != null && travelerBean.getCode() == 2000) {
                    List<TravelerBean.DataBean.MemberLinkersBean> memberLinkers = travelerBean.getData().getMemberLinkers();
                    // An empty list leaves the RecyclerView without an adapter, so nothing is
                    // drawn.
                    if (memberLinkers.size() > 0) {
                        TravelerContantsAdapter contantsAdapter = new TravelerContantsAdapter(TrainContansActivity.this,
                                R.layout.item_contants, memberLinkers);
                        list_pepople.setAdapter(contantsAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only hides the dialog; no message is shown and the list stays
                // as it was.
                hiddenLoadingDialog();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            //添加联系人
            case R.id.add_contants:
                startActivity(new Intent(TrainContansActivity.this, ToAddTravelerInformation.class));
                break;
            case R.id.refresh:
                showLoadingDialog();
                // Runs for 3000 ms with 1000 ms ticks; onTick does nothing and onFinish hides the
                // dialog, so the dialog stays up about three seconds and this branch sends no
                // request.
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        hiddenLoadingDialog();
                    }
                }.start();
                break;
        }
    }

    private void initData() {

    }

}
