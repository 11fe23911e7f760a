/*
 * Lets the user pick a city for a departure or destination field, either by scrolling an
 * alphabetical list with a letter index bar or by typing a search. City data comes from the
 * application object; setData flattens it on a worker thread and hands the result to the main
 * thread through PCHandler, which refreshes ProvinceAdapter. Typing switches the screen from the
 * RecyclerView to a ListView of matches built by serachData. Picking a match returns it as the
 * "provinceName" result with RESULT_OK. Touching a letter scrolls the list to the first matching
 * row and briefly pops that letter up in currentWord.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.ProvinceCityBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.utils.PinYinUitls;
import com.dalraro.chuxing.passenger.widgets.ClearEditText;
import com.dalraro.chuxing.passenger.widgets.MyListView;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.InterCityQuickIndexBar;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.ProvinceAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public class SelectSortCityActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.current_word)
    TextView currentWord;
    @BindView(R.id.rv_city_query)
    RecyclerView rvCityQuery;
    @BindView(R.id.lv_city_query)
    MyListView lvCityQuery;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.et_search_city)
    ClearEditText etSearchCity;
    @BindView(R.id.quickIndexBar)
    InterCityQuickIndexBar quickIndexBar;
    /**
     * Created in initView on the main thread, so its posted runnables and its messages both run
     * there; setData relies on this to fill the lists away from the worker thread.
     */
    private PCHandler myHandler;
    /**
     * Rows of the alphabetical list: the fixed entries first, then one row per city group. The
     * index bar scans their initial fields, and the adapter shows this list whenever the search
     * box is empty.
     */
    private List<ProvinceCityBean.CityBean> cityList = new ArrayList<>();
    /**
     * Every ListBean of every group, flattened into one list; serachData matches queries only
     * against this list, never against cityList.
     */
    private List<ProvinceCityBean.CityBean.ListBean> groupList = new ArrayList<>();
    private ProvinceAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    private ProvinceCityBean provinceListBean;
    /**
     * True while currentWord is shown or growing, so repeated letter touches update the text
     * without restarting the pop-in animation.
     */
    private boolean isScale = false;
    /**
     * Uses the main thread and carries only the delayed hide of currentWord.
     */
    private Handler handler = new Handler();
    PinYinUitls pinYinUitls;
    Intent it;
    /**
     * Intent extra that picks the title; only "depart" and "destination" set one, and any other
     * value leaves the layout's title text.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sort_city);
        ButterKnife.bind(this);
        // Must be read before initView, because setData iterates provinceListBean.city on its
        // worker thread.
        provinceListBean = MyApplication.get(this).getProvinceListBean();
        initView();

    }


    private void initView() {
        it = getIntent();
        type = it.getStringExtra("type");
        tvBack.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        if (type.equals("depart")) {
            tvTitle.setText("出发地");
        } else if (type.equals("destination")) {
            tvTitle.setText("目的地");
        }
        pinYinUitls = new PinYinUitls();
        myHandler = new PCHandler();
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCityQuery.setLayoutManager(linearLayoutManager);
        // Created over the still-empty cityList; rows appear once PCHandler calls setData on the
        // adapter.
        adapter = new ProvinceAdapter(this, cityList);
        rvCityQuery.setAdapter(adapter);
        setData();
        quickIndexBar.setOnTouchLetterListener(new InterCityQuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                // Linear scan for the first row whose initial equals the touched letter. For
                // example, if the first "B" row is at index 7, index 7 is scrolled to the very top
                // (offset 0). If no row matches, the list stays put but the letter is still shown.
                for (int i = 0; i < cityList.size(); i++) {
                    String sortKey = cityList.get(i).initial;
                    if (letter.equals(sortKey)) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
                showCurrentWord(letter);
            }
        });


        //为了方便操作，默认缩放为0
        ViewHelper.setScaleX(currentWord, 0f);
        ViewHelper.setScaleY(currentWord, 0f);

        etSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String city = editable.toString().trim();
                // Clearing the box restores the full list and hides both the match list and its
                // scroll container.
                if (TextUtils.isEmpty(city)) {
                    lvCityQuery.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    rvCityQuery.setVisibility(View.VISIBLE);
                    adapter.setData(cityList);
                } else {
                     // Final because the click listener below maps a tapped position back to a
                     // name; keyList keeps the same order, so position i is the same entry in both
                     // lists.
                     final List<String> serachList = serachData(city);
                    rvCityQuery.setVisibility(View.GONE);
                    lvCityQuery.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    List<String> keyList = new ArrayList<>();
                    for (String key : serachList) {
                        keyList.add(key);
                    }
                    // A new adapter and a new listener replace the previous ones on every
                    // keystroke.
                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(SelectSortCityActivity.this, android.R.layout.simple_list_item_1, keyList);
                    lvCityQuery.setAdapter(adapter);
                    lvCityQuery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The qualified access reaches the ProvinceAdapter field, because the
                            // local ArrayAdapter named adapter shadows it. The chosen name is
                            // recorded as history before the screen closes.
                            SelectSortCityActivity.this.adapter.putHistory(serachList.get(i));
                            Intent intent = new Intent(SelectSortCityActivity.this, SelectPlaceActivity.class);
                            // The caller reads the pick from the "provinceName" extra; setResult
                            // does not use the intent's target class to route the result.
                            intent.putExtra("provinceName",serachList.get(i));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
        });


    }

    /**
     * Returns the groupList names that equal the query or start with it. A name also matches when
     * its pinyin field starts with the query converted by pinYinUitls.getSelling, with its first
     * character upper-cased. For example, if getSelling yields "bei", upperCase becomes "Bei", and
     * every entry whose pinyin begins with "Bei" is added. Entries with an empty name are skipped,
     * and results keep groupList order.
     */
    public List<String> serachData(String serach) {
        String serachLetter = pinYinUitls.getSelling(serach);
        List<String> zz = new ArrayList<>();
        String upperCase = String.valueOf(serachLetter.charAt(0)).toUpperCase() + serachLetter.substring(1);
        for (int i = 0; i < groupList.size(); i++) {
            String letter0 = groupList.get(i).name;
            String letter = groupList.get(i).pinyin;
            if (!TextUtils.isEmpty(letter0)) {
                if (letter0.equals(serach)) {
                    zz.add(groupList.get(i).name);
                } else if (letter0.startsWith(serach) || letter.startsWith(upperCase)) {
                    zz.add(groupList.get(i).name);
                }
            }

        }
        return zz;
    }



    /**
     * 显示中间的提示字母
     */
    private void showCurrentWord(String text) {
        // The text is replaced on every touch, even while the popup is already showing.
        currentWord.setText(text);
        if (!isScale) {
            isScale = true;
            //显示动画
            ViewPropertyAnimator.animate(currentWord).scaleX(1f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
            ViewPropertyAnimator.animate(currentWord).scaleY(1f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
        }

        // Dropping the pending hide before posting a new one keeps the letter visible until 500 ms
        // after the last touch; the shrink then takes 450 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //隐藏动画
                ViewPropertyAnimator.animate(currentWord).scaleX(0f).setDuration(450).start();
                ViewPropertyAnimator.animate(currentWord).scaleY(0f).setDuration(450).start();
                // Reset so that the next touch replays the pop-in animation.
                isScale = false;
            }
        }, 500);
    }


    /**
     * Builds fresh local lists instead of writing into cityList and groupList. This way the fields
     * that the adapter and the index bar read are changed only on the main thread.
     */
    private void setData() {
        // Three fixed entries go ahead of the cities

        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ProvinceCityBean.CityBean> newCityList = new ArrayList<>();
                final List<ProvinceCityBean.CityBean.ListBean> newGroupList = new ArrayList<>();
                newCityList.add(0, new ProvinceCityBean.CityBean("AAAA"));
                newCityList.add(1, new ProvinceCityBean.CityBean("AABB"));
                newCityList.add(2, new ProvinceCityBean.CityBean("AACC"));
                // Each group adds all of its ListBean entries to the search list and adds itself
                // as one row of the index list.
                for (ProvinceCityBean.CityBean city : provinceListBean.city) {
                    for (ProvinceCityBean.CityBean.ListBean lists : city.list) {
                        newGroupList.add(lists);
                    }
                    newCityList.add((city));
                }
                // Runs on the main thread because myHandler was created there. The empty message
                // that follows makes PCHandler push the filled cityList into the adapter.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cityList.addAll(newCityList);
                        groupList.addAll(newGroupList);
                        myHandler.sendEmptyMessage(1);
                    }
                });
            }
        }).start();

    }


    /**
     * Ignores the message code; any message refreshes the adapter with cityList.
     */
    class PCHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.setData(cityList);
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                this.finish();
                // Called after finish so that closing plays slide_out_down as the exit animation,
                // with no enter animation for the screen below.
                overridePendingTransition(0, R.anim.slide_out_down);
                break;
        }
    }
}
