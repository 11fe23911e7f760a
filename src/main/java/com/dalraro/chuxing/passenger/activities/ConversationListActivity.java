/*
 * ACTIONS, TITLES and latest are parallel arrays indexed by row position, so the adapter, the
 * click handler and getLatest all address a row by the same index. onResume sends one request per
 * kind. Each answer writes only its own slot of latest and redraws the list, and the answers may
 * arrive in any order.
 */
package com.dalraro.chuxing.passenger.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.MessageBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.activity.NewsListActivity;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's message list: one row per message kind (the "action" values of NewsListActivity),
 * each showing the title of its newest message. A tap opens that kind in NewsListActivity.
 */
public class ConversationListActivity extends BaseActivity {
    /**
     * Index i here must match TITLES[i], because rows, requests and the click extra are all looked
     * up by position.
     */
    private static final String[] ACTIONS = {"first", "second", "third"};
    private static final int[] TITLES = {R.string.conversation_deal, R.string.conversation_activity,
            R.string.conversation_system};
    /** Newest message title per row; null until its request has answered. */
    private final String[] latest = new String[ACTIONS.length];
    /**
     * Set in onCreate, which runs before onResume, so the callbacks started from getLatest always
     * find it set when they call notifyDataSetChanged.
     */
    private ConversationAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvConversation = findViewById(R.id.lvConversation);
        adapter = new ConversationAdapter();
        lvConversation.setAdapter(adapter);
        lvConversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(ConversationListActivity.this, NewsListActivity.class)
                        .putExtra("action", ACTIONS[position]));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every return, so messages read or received meanwhile show up.
        for (int i = 0; i < ACTIONS.length; i++) {
            getLatest(i);
        }
    }

    /** Asks for the first page of one kind with a page size of 1: its newest message. */
    private void getLatest(final int index) {
        // index is final so the anonymous callback can capture it, which keeps each answer tied to
        // its own row.
        serviceApi.getMessageList(SPUtils.getToken(this), ACTIONS[index], 0, 1, 1).enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                MessageBean bean = response.body();
                // Only code 2000 counts as success. An HTTP error, an empty body or any other code
                // leaves the row's previous text in place, or null on the first load.
                if (response.isSuccessful() && bean != null && bean.getCode() == 2000) {
                    // A null or empty data list shows the empty placeholder; otherwise the first
                    // entry supplies the title. For example, an empty data array for "second" sets
                    // latest[1] to the conversation_empty text.
                    latest[index] = bean.getData() == null || bean.getData().isEmpty()
                            ? getString(R.string.conversation_empty) : bean.getData().get(0).getTitle();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {
                // The row keeps its last preview; the list itself opens NewsListActivity anyway.
            }
        });
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return ACTIONS.length;
        }

        @Override
        public Object getItem(int position) {
            return ACTIONS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so a reused view is not inflated again, and both texts are set on
            // every call so no stale text stays; a null preview shows as empty until its answer
            // arrives.
            if (convertView == null) {
                convertView = LayoutInflater.from(ConversationListActivity.this)
                        .inflate(R.layout.item_conversation, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tvConversationTitle)).setText(TITLES[position]);
            ((TextView) convertView.findViewById(R.id.tvConversationContent)).setText(latest[position]);
            return convertView;
        }
    }
}
