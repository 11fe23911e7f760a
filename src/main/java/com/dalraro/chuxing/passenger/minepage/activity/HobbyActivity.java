/*
 * Shows twelve hobby tags in a grid and lets the user choose at most four, then sends the choice
 * to the server. Tags are built from the parallel arrays names and hobbyImage. A tag starts
 * selected when its name occurs in the "hobby" intent extra. Each tap flips the tag's isSelect
 * flag and updates mIntegers, which enforces the limit. On submit, getData joins the selected
 * names with commas in grid order and passes the string to personalInfo. personalInfo posts it as
 * "interest" and closes the screen when the reply code is 2000.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.HobbyBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 兴趣标签
 */

public class HobbyActivity extends BaseActivity{
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private List<HobbyBean> mHobbyBeenList = new ArrayList<>();
    /**
     * names and hobbyImage are parallel: index i of each describes the same tag, and the loop
     * reads hobbyImage by names.length, so both must have the same length.
     */
    private String[] names = {"美食", "摄影", "旅行", "唱歌", "逛街", "电影", "酒", "游戏", "体育", "手工", "看剧", "读书"};
    private int[] hobbyImage = {R.drawable.hobby_food,R.drawable.hobby_photography,R.drawable.hobby_travel,
            R.drawable.hobby_sing,R.drawable.hobby_shopping,R.drawable.hobby_movie,R.drawable.hobby_wine,
            R.drawable.hobby_game,R.drawable.hobby_sports,R.drawable.hobby_handwork,R.drawable.hobby_looktv,
            R.drawable.hobby_readbook};
    private HobbyAdapter hobbyAdapter;
    /**
     * Names currently selected, in tap order; only its size is used for the four-tag limit, while
     * submission reads the beans' flags.
     */
    private List<String> mIntegers = new ArrayList<>();
    private String selectHobby;
    private Intent intent;
    private StringBuffer mStringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hobby);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        intent = getIntent();
        selectHobby = intent.getStringExtra("hobby");
        for (int i = 0; i < names.length; i++) {
            HobbyBean hobbyBean = new HobbyBean();
            hobbyBean.setBobbyName(names[i]);
            hobbyBean.setHobbyImage(hobbyImage[i]);
            // Matching is a substring test, e.g. an extra of "美食,电影" preselects 美食 and 电影; a null
            // or empty extra leaves every tag unselected.
            if (isNotEmpty(selectHobby)&&selectHobby.contains(names[i])) {
                hobbyBean.setIsSelect(true);
                mIntegers.add(names[i]);
            } else {
                hobbyBean.setIsSelect(false);
            }
            mHobbyBeenList.add(hobbyBean);
        }
        tvTitle.setText("兴趣标签");
        hobbyAdapter = new HobbyAdapter(this, mHobbyBeenList);
        gridView.setAdapter(hobbyAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Deselecting is always allowed; selecting is refused with a toast once four names
                // are held.
                if (mHobbyBeenList.get(position).getIsSelect()) {
                    mIntegers.remove(mHobbyBeenList.get(position).getBobbyName());
                    mHobbyBeenList.get(position).setIsSelect(!mHobbyBeenList.get(position).getIsSelect());
                    hobbyAdapter.notifyDataSetChanged();
                } else {
                    // With four tags already chosen, the tapped tag stays unselected and the
                    // adapter is not refreshed.
                    if (mIntegers.size() == 4) {
                        showToast("最多添加四个兴趣标签");
                    } else {
                        mIntegers.add(mHobbyBeenList.get(position).getBobbyName());
                        mHobbyBeenList.get(position).setIsSelect(!mHobbyBeenList.get(position).getIsSelect());
                        hobbyAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick({R.id.ivBack,R.id.submit})
    public void backView(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.submit:
                // A new buffer on each submit keeps names from earlier taps of submit from piling
                // up; appending "" adds nothing.
                mStringBuffer = new StringBuffer();
                mStringBuffer.append("");
                getData();
                break;
        }
    }

    public void getData() {
        // Order follows the grid, not the order of selection.
        for (int i = 0; i < mHobbyBeenList.size(); i++) {
            if (mHobbyBeenList.get(i).getIsSelect() == true) {
                mStringBuffer.append(mHobbyBeenList.get(i).getBobbyName() + ",");
            }
        }
        // The buffer is empty only when no tag is selected; otherwise it ends with a comma.
        if (isEmpty(mStringBuffer.toString())) {
            showToast("请至少选择一项");
        } else {
            // Drops the trailing comma, e.g. "美食,电影," becomes "美食,电影".
            personalInfo(mStringBuffer.toString().substring(0, mStringBuffer.toString().length() - 1));
        }
    }

    public void personalInfo(final String mInterest) {
        showLoadingDialog();
        Map<String,Object> map=new HashMap<>();
        map.put("interest",mInterest);
        ServiceApi serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
        // The request carries the stored token and the map holding only the interest string.
        Call<NoDataBean> call=serviceApi.updatePersonInfo(SPUtils.getToken(HobbyActivity.this),map,1);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                hiddenLoadingDialog();
                // On an unsuccessful HTTP status, only the loading dialog is hidden and the screen
                // stays open.
                if(response.isSuccessful()){
                    NoDataBean noDataBean=response.body();
                    // Reply code 2000 closes the screen; any other code and its message go to
                    // RetrofitError for display.
                    if(noDataBean.getCode()== 2000){
                        finish();
                    }else {
                        RetrofitError.showErrorToast(HobbyActivity.this,noDataBean.getCode(),noDataBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                hiddenLoadingDialog();
                // Transport failures are reported with code 0 and the exception's text.
                RetrofitError.showErrorToast(HobbyActivity.this,0,t.toString());
            }
        });

    }

}
