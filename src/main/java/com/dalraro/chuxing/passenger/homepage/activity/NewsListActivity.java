/*
 * Lists the user's messages of one category, chosen by the "action" extra ("first", "second" or
 * "third"), with pull-to-refresh and paged loading. initView sets the title, adapter and
 * listeners, and onResume then loads page 0. Pull-to-refresh and load-more change page before
 * calling getMessage. getMessage's callback clears the list on page 0, appends each page, tells
 * the adapter whether more may follow, and switches between the list and the empty view. Tapping
 * an item opens a screen or shows a toast, chosen by the category and the item's notify type.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalraro.chuxing.passenger.Bean.MessageBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.NewsAdapter;
import com.dalraro.chuxing.passenger.minepage.activity.DriverAuthenticationActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    private NewsAdapter adapter;
    /**
     * The adapter was given this same list object, so getMessage changes it in place and then
     * notifies the adapter.
     */
    private List<MessageBean.DataBean> list;
    private String action, title;//消息类型:交易（first）/活动（second）/系统（third）
    /**
     * Zero-based page index sent to getMessageList. It is reset to 0 on resume and refresh, raised
     * by load-more, and lowered again if a load-more request fails.
     */
    private int page = 0;
    private Intent it;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_news_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        it = getIntent();
        action = it.getStringExtra("action");
        // An action other than the three known values leaves title null. The same action string is
        // sent to the server as the message type.
        switch (action) {
            case "first":
                title = "交易消息";
                break;
            case "second":
                title = "精选活动";
                break;
            case "third":
                title = "系统消息";
                break;
        }
        tvTitle.setText(title);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_theme));
        // A pull resets to page 0; the swipe spinner is the progress cue, so no loading dialog is
        // shown here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getMessage();
            }
        });
        list = new ArrayList<>();
        adapter = new NewsAdapter(R.layout.layout_message_item, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page: after pages 0 and 1 have loaded, this requests page 2.
                page++;
                showLoadingDialog();
                getMessage();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (action) {
                    case "first":
                        // 交易消息，点击跳转详情
                        if (list.get(position).getNotifyType() == 19) {
                            Intent intent = new Intent(NewsListActivity.this, WebViewActivity.class);
                            intent.putExtra("URL", Constant.H5_WALLET);
                            NewsListActivity.this.startActivity(intent);
                        } else {
                            Intent intent = new Intent(NewsListActivity.this, DealMessageDetailActivity.class);
                            intent.putExtra("pushId", list.get(position).getPushId());
                            NewsListActivity.this.startActivity(intent);
                        }
                        break;
                    case "second":
                        // Activity messages open their own linkUrl in the web view.
                        Intent intent = new Intent(NewsListActivity.this, WebViewActivity.class);
                        intent.putExtra("URL", list.get(position).getLinkUrl());
                        startActivity(intent);
                        break;
                    case "third":
                        // System messages of type 90 open driver authentication and type 91 shows
                        // a toast; other types do nothing.
                        if (list.get(position).getNotifyType() == 90) {
                            Intent passIntent = new Intent(NewsListActivity.this, DriverAuthenticationActivity.class);
                            NewsListActivity.this.startActivity(passIntent);
                        } else if (list.get(position).getNotifyType() == 91) {
                            ToastHelper.getInstance()._toast("您的信息审核已经通过，请前往个人中心查看");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, reloading from the first
        // page.
        page = 0;
        showLoadingDialog();
        getMessage();
    }

    @OnClick(R.id.ivBack)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
        }
    }

    public void getMessage() {
        // Requests one page of Constant.SIZE messages for the current action and page, with the
        // final argument 1 passed as it is. Both callbacks stop the refresh spinner and hide the
        // dialog, even when neither was showing.
        serviceApi.getMessageList(SPUtils.getToken(this), action, page, Constant.SIZE, 1).enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                hiddenLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    MessageBean messageBean = response.body();
                    int code = messageBean.getCode();
                    if (code == 2000) {
                        // Page 0 replaces the list and later pages append, so a refresh after
                        // scrolling far down shows only the first page again.
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(messageBean.getData());
                        adapter.notifyDataSetChanged();
                        // A page shorter than Constant.SIZE marks the end. If SIZE were 10, a page
                        // of 7 items would call loadMoreEnd and load-more would stop, while a full
                        // page of 10 would allow another request.
                        if (messageBean.getData().size() < Constant.SIZE) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // The empty state is judged on the whole list, not the last page, so an
                        // empty later page keeps the earlier items on screen.
                        if (list.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        RetrofitError.showErrorToast(NewsListActivity.this, code, messageBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {
                hiddenLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
                // Only a failed load-more is rolled back. If page 2 fails, page returns to 1 so
                // the next load-more asks for 2 again; if page 0 fails, the old list stays.
                if (page > 0) {
                    page--;
                    adapter.loadMoreFail();
                }
                RetrofitError.showErrorToast(NewsListActivity.this, 0, t.toString());
            }
        });
    }
}
