/*
 * Lets the user pick travellers from the account's saved contacts and returns the picks to the
 * calling screen. onCreate reads how many passengers are needed and caps the selection limit, then
 * initview splits the stored user info and getDate fetches the contact list. Each successful fetch
 * rebuilds the adapter, and fetches happen on start, on every onResume and on refresh. Item clicks
 * keep positionId and addContanctsBean in step by adding or removing the same row in both. The
 * finish button and the back key both put addContanctsBean under "contants" with RESULT_OK.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.TravelerBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.AddTravelerContantsAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加出行人
 */
public class AddTravelerContantsActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.compele)
    TextView compele;
    @BindView(R.id.add_contants)
    RelativeLayout addContants;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.list_pepople)
    RecyclerView listPepople;

    /**
     * Parts of the stored "userinfo" string cut at "#". getDate sends the first two parts as
     * request arguments, so initview must fill this before any fetch.
     */
    private String[] split;
    private List<TravelerBean.DataBean.MemberLinkersBean> memberLinkers;

    /**
     * Adapter positions of the rows now checked. The click handler compares its size with
     * mPassegerCount to enforce the limit.
     */
    private ArrayList<Integer> positionId;
    /**
     * Contacts behind the checked rows, in the order they were picked. This is the list the result
     * intent carries back.
     */
    private ArrayList<TravelerBean.DataBean.MemberLinkersBean> addContanctsBean;
    // 最多能添加5个旅客，如果剩下的不足5个，显示剩余的个数
    private int mPassegerCount = 5;

    /**
     * Passenger count passed in by the caller. It is used only to lower the selection limit.
     */
    private int count;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);

        // 获取一共要有多少出行人
        String passegerCount = getIntent().getStringExtra("passegerCount");
        // parseInt throws if the extra is missing or not numeric, so the caller must always pass a
        // numeric string.
        count = Integer.parseInt(passegerCount);

        // The limit drops to the count so no more travellers can be picked than are needed. For
        // example, a count of 3 gives a limit of 3, while a count of 8 keeps the limit at 5.
        if (count < mPassegerCount) {
            mPassegerCount = count;
        }

        initview();
    }

    private void initview() {

        // Shows the finish button that returns the current selection.
        compele.setVisibility(View.VISIBLE);
        compele.setTextColor(getResources().getColor(R.color.color_blue));

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this);
        listPepople.setLayoutManager(verticalLayoutManager);

        positionId = new ArrayList<>();
        addContanctsBean = new ArrayList<>();

        ServiceApi commonGuest = RetrofitUtil.createRetrofit(ServiceApi.class);
        String token = SPUtils.getToken(this);
        String userinfo = (String) SPUtils.get(this, "userinfo", "");
        // The split must happen before getDate, which reads split[0] and split[1].
        split = userinfo.split("#");
        getDate(commonGuest, token);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = SPUtils.getToken(this);
        // Refetching here makes contacts added on the ToAddTravelerInformation screen appear on
        // return. Because onResume also follows the first onCreate, opening the screen starts a
        // fetch from both methods.
        getDate(serviceApi, token);
    }

    /**
     * Requests the contact list with the token, the two userinfo parts and "0", and shows a
     * loading dialog until either callback hides it. Only a successful reply whose JSON has code
     * 2000 and a non-empty list replaces the adapter. Any other reply leaves the shown list and
     * the selection as they were.
     */
    private void getDate(ServiceApi commonGuest, String token) {

        Call<String> commonGuest1 = commonGuest.getCommonGuest(token, split[0], split[1], "0");
        showLoadingDialog();
        commonGuest1.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    String body = response.body();
                    System.out.println("=========乘客人===== " + body);
                    Gson gson = new Gson();
                    // The body arrives as a raw string and is parsed here with Gson into
                    // TravelerBean.
                    TravelerBean travelerBean = gson.fromJson(body, TravelerBean.class);
                    if (travelerBean.getCode() == 2000) {
                        final List<TravelerBean.DataBean.MemberLinkersBean> memberLinkers = travelerBean.getData().getMemberLinkers();

                        // An empty list keeps the previous adapter, so rows and picks from an
                        // earlier fetch stay on screen.
                        if (memberLinkers.size() > 0) {
                            // The new adapter shows every row unchecked, so the selection restarts.
                            positionId.clear();
                            addContanctsBean.clear();
                            final AddTravelerContantsAdapter addTravelerContantsAdapter = new AddTravelerContantsAdapter(AddTravelerContantsActivity.this, R.layout.item_add_contants, memberLinkers);
                            listPepople.setAdapter(addTravelerContantsAdapter);

                            // 回调点击事件
                            addTravelerContantsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only rows whose check status is "1" can be picked. A click
                                    // on any other row just shows a toast.
                                    if (!memberLinkers.get(position).getCheckStatus().equals("1")) {
                                        showToast("没有通过审核");
                                        return;
                                    }
                                    // At the limit, a click on an unchecked row is refused with a
                                    // toast, but a click on a checked row still unchecks it.
                                    if (positionId.size() >= mPassegerCount) {
                                        if (!positionId.contains(position)) {
                                            // A limit below 5 can only come from the passenger
                                            // count, so the toast speaks of tickets left.
                                            // Otherwise it names the cap of 5 travellers.
                                            if (mPassegerCount < 5) {
                                                Toast.makeText(AddTravelerContantsActivity.this, "亲只剩下" + mPassegerCount + "票了哦", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(AddTravelerContantsActivity.this, "最多只能添加" + mPassegerCount + "个旅客", Toast.LENGTH_SHORT).show();
                                            }
                                            return;
                                        } else {
                                            // Wrapping the position in an Integer makes remove
                                            // search for the value instead of treating it as an
                                            // index.
                                            positionId.remove(new Integer(position));
                                            // Drops the same contact from the picked list so both
                                            // lists stay matched.
                                            addContanctsBean.remove(memberLinkers.get(position));
                                            CheckBox viewById = view.findViewById(R.id.checked_contant);
                                            viewById.setChecked(false);
                                        }

                                    } else {
                                        // Below the limit, a click toggles the row. A checked row
                                        // is removed from both lists, and an unchecked row is
                                        // added to both.
                                        CheckBox check = view.findViewById(R.id.checked_contant);
                                        if (positionId.contains(position)) {
                                            positionId.remove(new Integer(position));
                                            addContanctsBean.remove(memberLinkers.get(position));
                                            check.setChecked(false);
                                        } else {
                                            positionId.add(position);
                                            check.setChecked(true);
                                            addContanctsBean.add(memberLinkers.get(position));
                                        }
                                    }
                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
            }
        });
    }

    /**
     * ivBack closes without setting a result, unlike the back key. add_contants opens the screen
     * for entering a new contact, and refresh repeats the fetch.
     */
    @OnClick({R.id.ivBack, R.id.compele, R.id.add_contants, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.compele:
                Intent addContant = new Intent();
                // The caller reads the picked contacts under the key "contants".
                addContant.putExtra("contants", addContanctsBean);
                System.out.println("=======================集合" + addContanctsBean);
                setResult(RESULT_OK, addContant);

                finish();
                break;
            case R.id.add_contants:
                Intent intent = new Intent(AddTravelerContantsActivity.this, ToAddTravelerInformation.class);
                startActivity(intent);
                break;
            case R.id.refresh:
                getDate(serviceApi, SPUtils.getToken(this));
                break;
        }
    }


    /**
     * The system back key returns the current picks with RESULT_OK, just as the finish button
     * does, so leaving this way still delivers the selection.
     */
    @Override
    public void onBackPressed() {
        Intent addContant = new Intent();
        addContant.putExtra("contants", addContanctsBean);
        System.out.println("=======================集合" + addContanctsBean);
        setResult(RESULT_OK, addContant);

        finish();
        super.onBackPressed();
    }
}
