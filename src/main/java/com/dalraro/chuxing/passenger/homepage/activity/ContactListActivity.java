/*
 * Shows the user's emergency contacts, at most two, in a list with a delete action on each row,
 * plus a 新增 button that opens AddContactActivity. UpdateUrgentInfo fetches the user record and
 * hands it to UpdateContactList. That method rebuilds mDataList from the two emergency phone and
 * name pairs and refreshes the adapter. The fetch runs in onCreate and again in every onResume.
 * Deleting a row calls DeleteUrgentInfo, which on success clears stored preference keys and
 * fetches again. The name and phone fields are shared state: the adapter's getView writes them and
 * the add button handler reads them.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.SideSlipDelListView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 紧急联系人列表
 */
public class ContactListActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.contact_list)
    SideSlipDelListView contactList;
    /**
     * Holds zero, one or two entries and is rebuilt on every successful fetch; the adapter reads
     * it directly.
     */
    private ArrayList<PersionInfoBean.ContactPersonBean> mDataList = new ArrayList<>();
    private CustomAdapter customAdapter;
    /**
     * Reused on every fetch instead of being recreated; userInfoBean carries the first contact and
     * userInfo2Bean the second.
     */
    private PersionInfoBean.ContactPersonBean userInfoBean = new PersionInfoBean.ContactPersonBean();
    private PersionInfoBean.ContactPersonBean userInfo2Bean = new PersionInfoBean.ContactPersonBean();
    /**
     * getView sets these two fields to the name and phone of the last row it drew; with one row,
     * that row's contact.
     */
    private String name;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        ButterKnife.bind(this);
        initView();
        UpdateUrgentInfo();
    }

    private void initView() {
        tvTitle.setText("紧急联系人");
        tvBack.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        tvMore.setText("新增");
        customAdapter = new CustomAdapter();
        contactList.setAdapter(customAdapter);

    }

    @OnClick({R.id.ivBack, R.id.tvMore})
    public void onViewClicked(View view) {
        // A click is acted on only when Functions.isFastClick() returns true; otherwise it is
        // ignored.
        if (Functions.isFastClick()) {
            switch (view.getId()) {
                case R.id.ivBack:
                    finish();
                    break;
                case R.id.tvMore:
                    Intent intent = new Intent(ContactListActivity.this, AddContactActivity.class);
                    // With exactly one contact and a phone recorded by getView, that contact goes
                    // to the add screen as the name and phone extras; otherwise the screen opens
                    // without extras. At two contacts the button is hidden, so that case never
                    // reaches here.
                    if (mDataList.size() == 1 && !TextUtils.isEmpty(phone)) {
                        intent.putExtra("name", name);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    } else {
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * 获取紧急联系人信息
     */
    private void UpdateUrgentInfo() {

        // The response is used only when the HTTP call succeeds, the code is 2000, and both data
        // and userInfo are non-null; in every other case the list keeps its previous rows.
        serviceApi.getPersionInfo(SPUtils.getToken(this), 1)
                .enqueue(new Callback<PersionInfoBean>() {
                    @Override
                    public void onResponse(Call<PersionInfoBean> call, Response<PersionInfoBean> response) {
                        if (response.isSuccessful()) {
                            PersionInfoBean persionInfoBean = response.body();
                            if (persionInfoBean.getCode() == 2000) {
                                PersionInfoBean.DataBean dataBean = persionInfoBean.getData();
                                if (dataBean != null && dataBean.getUserInfo() != null) {
                                    UpdateContactList(dataBean.getUserInfo());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PersionInfoBean> call, Throwable t) {
                        // On a network failure an error toast shows code 0 and the exception text,
                        // and the list is left unchanged.
                        RetrofitError.showErrorToast(ContactListActivity.this, 0, t.toString());
                    }
                });
    }

    //将数据添加到视图上
    private void UpdateContactList(PersionInfoBean.DataBean.UserInfoBean userInfo) {
        // Clearing first makes the list mirror the latest response instead of adding to earlier
        // rows.
        if (mDataList.size() > 0) {
            mDataList.clear();
        }
        // A contact is listed only when its phone is non-empty. A missing first name becomes an
        // empty string, while the second name is copied as given. Example: if only emergency2Phone
        // is set, the list has one entry, userInfo2Bean, and the add button stays visible.
        if (!TextUtils.isEmpty(userInfo.getEmergencyPhone())) {
            if(TextUtils.isEmpty(userInfo.getEmergencyName())){
                userInfoBean.setName("");
            }else {
                userInfoBean.setName(userInfo.getEmergencyName());
            }
            userInfoBean.setPhone(userInfo.getEmergencyPhone());
            mDataList.add(userInfoBean);
            Logger.e("user1:"+userInfoBean.getName());
        }

        if (!TextUtils.isEmpty(userInfo.getEmergency2Phone())) {
            userInfo2Bean.setName(userInfo.getEmergency2Name());
            userInfo2Bean.setPhone(userInfo.getEmergency2Phone());
            mDataList.add(userInfo2Bean);
            Logger.e("user2:"+userInfo2Bean.getName());
        }
        // Two contacts hide the add button; fewer, for example after a delete, show it again.
        if (mDataList.size() >= 2) {
            tvMore.setVisibility(View.GONE);
        } else {
            tvMore.setVisibility(View.VISIBLE);
        }
        customAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the list each time the screen comes back to the foreground, for example after
        // returning from AddContactActivity.
        UpdateUrgentInfo();
    }

    /**
     * 删除紧急联系人
     *
     * @param Phone 紧急联系人电话
     */
    private void DeleteUrgentInfo(String Phone) {
        // The dialog is hidden first in both callbacks below.
        showLoadingDialog();
        serviceApi.delEmergencyInfo(SPUtils.getToken(this), Phone)
                .enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        hiddenLoadingDialog();
                        if (response.isSuccessful()) {
                            NoDataBean noData = response.body();
                            // On code 2000 both the emergencyName and emergencyPhone preference
                            // keys are removed, whichever contact was deleted, and the list is
                            // fetched again; other codes show the server message through
                            // RetrofitError.
                            if (noData.getCode() == 2000) {
                                SPUtils.remove(getApplicationContext(), "emergencyName");
                                SPUtils.remove(getApplicationContext(), "emergencyPhone");
                                showToast(noData.getMessage());
                                UpdateUrgentInfo();
                            } else {
                                RetrofitError.showErrorToast(ContactListActivity.this, noData.getCode(), noData.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        hiddenLoadingDialog();
                        RetrofitError.showErrorToast(ContactListActivity.this, 0, t.toString());
                    }
                });
    }

    /**
     * Builds rows straight from mDataList; getItemId returns the position itself.
     */
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int i) {
            return mDataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call instead of reusing the view passed in.
            View item1 = LayoutInflater.from(ContactListActivity.this).inflate(R.layout.item_urgent_contact, null);
            TextView urgentName = (TextView) item1.findViewById(R.id.urgent_name);
            TextView urgentPhone = (TextView) item1.findViewById(R.id.urgent_phone);
            // Writes the activity-wide name and phone fields as a side effect; the add button
            // handler reads them later.
            name = mDataList.get(i).getName();

            phone = mDataList.get(i).getPhone();
            urgentName.setText(name);
            urgentPhone.setText(phone);
            TextView delete = (TextView) item1.findViewById(R.id.tv_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the phone at tap time, using the position captured when the row was
                    // drawn.
                    String Phone = mDataList.get(i).getPhone();
                    DeleteUrgentInfo(Phone);


                }
            });

            return item1;
        }
    }
}
