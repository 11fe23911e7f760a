/*
 * Lets the user tick saved contacts as passengers and return them to the caller, capped by the
 * "count" extra. On every resume, and on the refresh button, the contact list is fetched from the
 * server and shown in a fresh adapter. The adapter reports ticks back through checked, which keeps
 * contactList in tick order. Confirming returns contactList as the result only if it is within the
 * cap. A row's delete action calls the server and, on success, drops the contact from both the
 * shown list and the selection.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalraro.chuxing.passenger.Bean.ContactBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.homepage.adapter.ContactListAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectAddDbusUser extends BaseActivity implements View.OnClickListener, ContactListAdapter.OnCheckBoxSelectListener, OnListItemClickListner {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dbus_user_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAddDbus)
    TextView tvAddDbus;
    @BindView(R.id.tv_detail)
    TextView tvConfirm;
    @BindView(R.id.tvFlushData)
    TextView tvFlushData;
    /**
     * The server's contact list, which is also the adapter's data. itemClick positions index into
     * it.
     */
    private List<ContactBean.DataBean> mContactBeanList;
    /**
     * The most contacts that may be returned. It defaults to 0 without the extra, so then only an
     * empty selection can be confirmed.
     */
    private int mCount;
    /**
     * Ticked contacts in tick order, and the list returned in the result. Only onCreate creates
     * it, and each reload clears it.
     */
    private ArrayList<ContactBean.DataBean> contactList;
    /**
     * The current adapter, which getContactList replaces on every successful load.
     */
    private ContactListAdapter mContactListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selctadd_dbus);
        ButterKnife.bind(this);
        tvConfirm.setText("确定");
        tvConfirm.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.mipmap.close2);
        title.setText("选择乘客");
        tvAddDbus.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvFlushData.setOnClickListener(this);
        // The cap is read once here; later intents do not change it.
        mCount = this.getIntent().getIntExtra("count",0);
        contactList = new ArrayList<>();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // The list reloads each time the activity comes back to the front, such as after returning
        // from EnterTicketOrderActivity, so a contact added there shows up.
        showLoadingDialog();
        getContactList();

        // A new layout manager is set on every resume, replacing the previous one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    private void getContactList() {
        // This assigns the inherited serviceApi, which itemClick later uses for deletes.
        serviceApi = RetrofitUtil.createRetrofit(ServiceApi.class);
        Call<String> contactCall = serviceApi.selectContactList(SPUtils.getToken(getApplicationContext()));

        contactCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                System.out.println("查询常用联系人" + response.body());
                // The dialog is hidden before the success check, so it also closes on an error
                // status.
                hiddenLoadingDialog();

                // On a non-success status the old list and selection stay as they were, with no
                // message.
                if (response.isSuccessful()) {
                    ContactBean contactBean = MyApplication.get(getApplicationContext()).getGson().fromJson(response.body(), ContactBean.class);
                    mContactBeanList = contactBean.getData();
                    contactList.clear();

                    // A fresh adapter is built on every load. contactList is cleared, as the
                    // new rows start unticked.
                    mContactListAdapter = new ContactListAdapter(R.layout.contact_item, mContactBeanList);
                    recyclerView.setAdapter(mContactListAdapter);

                    //设置 checkbox 监听
                    mContactListAdapter.setOnCheckBoxSelectListener(SelectAddDbusUser.this);
                    //点击删除按钮的监听事件
                    mContactListAdapter.setOnListItemClickListner(SelectAddDbusUser.this);

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvAddDbus:
                Bundle bundle = new Bundle();
                bundle.putInt("enType", 3);
                startActivity(new Intent(this, EnterTicketOrderActivity.class).putExtras(bundle));
                break;

            case R.id.ivBack:
                this.finish();
                overridePendingTransition(0, R.anim.slide_out_down);
                break;

            case R.id.tvFlushData:
                showLoadingDialog();
                getContactList();
                break;

            case R.id.tv_detail:
                // The check is inclusive. With mCount 2, two ticked contacts are returned; a third
                // ticked contact shows a toast instead and stays on the screen.
                if(contactList.size()<=mCount) {
                    Intent intent = new Intent();
                    // ContactBean.DataBean must be Serializable or Parcelable for this ArrayList
                    // extra to compile.
                    intent.putExtra("contactList", contactList);
                    // The caller reads result code 0 and the list under the key "contactList".
                    setResult(0, intent);
                    finish();
                    overridePendingTransition(0, R.anim.slide_out_down);
                }else{
                    ToastHelper.getInstance()._toast("最多只能选择"+mCount+"个常用旅客");
                }
                break;

        }
    }

    @Override
    public void checked(boolean enable, ContactBean.DataBean contactBean) {
        if (enable) {
            //说明此时应该添加到元素
            System.out.println("当前选择数据" + contactBean.getName());
            contactList.add(contactBean);
        } else {
            if (contactList.contains(contactBean)) {
                contactList.remove(contactBean);
            }
        }
    }


    @Override
    public void itemClick(ViewGroup parent, View view, final int position, Object data) {

        showLoadingDialog();
        // The idCard at this position identifies the contact to delete, and the callback reuses
        // the same position once the request returns.
        serviceApi.deleteContact(SPUtils.getToken(getApplicationContext()), mContactBeanList.get(position).getIdCard()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();
                System.out.println("删除常用联系人返回" + response.body());
                if (response.isSuccessful()) {
                    // The contact is removed from the selection first, while position still points
                    // at it. Removing it from mContactBeanList first would make get(position)
                    // return the next contact.
                    contactList.remove(mContactBeanList.get(position));
                    mContactBeanList.remove(position);
                    // All rows are rebound, because every row after the deleted one shifts up by
                    // one.
                    mContactListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
            }
        });

    }
}
