/*
 * Lets the user pick a departure or arrival train station, chosen by the "type" extra, and returns
 * it under "stationName" with RESULT_OK. setData builds the station list on a worker thread from
 * the application's TrainStationListBean. MyHandler then appends that list to dataList on the main
 * thread, and MyAdapter shows it in the RecyclerView. A QuickIndexBar scrolls the list to the
 * first entry for a touched letter and flashes that letter in currentWord. Typing in etSearch
 * swaps the RecyclerView for a ListView of matches from serachData, and picking one records it
 * through MyAdapter.putHistory before returning it.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.TrainStationListBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.utils.PinYinUitls;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.AddressStationAdapter;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.AddressStationBean;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.MyAdapter;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.QuickIndexBar;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class HCPSelectTrainStationActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.quickIndexBar)
    QuickIndexBar quickIndexBar;
    @BindView(R.id.currentWord)
    TextView currentWord;
    @BindView(R.id.listView)
    ListView listView;

    Intent it;
    LinearLayoutManager linearLayoutManager;
    String type;
    AddressStationAdapter addressStationAdapter;
    /**
     * Shared by MyAdapter, the index-bar lookup and serachData; it stays empty until MyHandler
     * receives the worker thread's list.
     */
    List<AddressStationBean> dataList;
    private static String message;
    /**
     * Created in initView on the main thread before setData starts the worker, so the worker's
     * message is handled on the main thread.
     */
    MyHandler myHandler;
    /**
     * True while currentWord is shown or growing, so repeated letter touches do not restart the
     * grow animation.
     */
    private boolean isScale = false;
    /**
     * Used only to schedule hiding currentWord; showCurrentWord clears every pending callback on
     * it.
     */
    private Handler handler = new Handler();
    /**
     * 拼音转换工具类
     */
    PinYinUitls pinYinUitls;
    private MyAdapter myAdapter;
    private TrainStationListBean trainStationListBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_trainstation);
        ButterKnife.bind(HCPSelectTrainStationActivity.this);
        trainStationListBean = MyApplication.get(this).getTrainStationListBean();
        initView();
    }

    @OnClick(R.id.ivBack)
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    private void initView() {
        it = getIntent();
        type = it.getStringExtra("type");
        // Any value other than "start" sets the destination title.
        if (type.equals("start")) {
            tvTitle.setText("选择出发站点");
        } else {
            tvTitle.setText("选择目的地站点");
        }
        pinYinUitls = new PinYinUitls();
        dataList = new ArrayList<>();
        myHandler = new MyHandler();
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        addressStationAdapter = new AddressStationAdapter(this, dataList);
        myAdapter = new MyAdapter(this, dataList);
        recyclerView.setAdapter(myAdapter);
        setData();
        quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String chars) {
                //将角标转换为list中对应字母的位置
                if (chars.equals("历史")) {
                    // The three fixed labels jump to the top rows. The loop below still runs for
                    // them and scrolls again if some entry's getPre equals the label.
                    recyclerView.scrollToPosition(1);
                } else if (chars.equals("热门")) {
                    recyclerView.scrollToPosition(2);
                } else if (chars.equals("定位")) {
                    recyclerView.scrollToPosition(0);
                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (chars.equals("" + dataList.get(i).getPre())) {
                        // Puts the first entry whose getPre matches the letter at the top of the
                        // list; with no match the list stays where it is.
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
                showCurrentWord(chars);
            }
        });

        // currentWord starts hidden at zero scale until showCurrentWord grows it.
        ViewHelper.setScaleX(currentWord, 0);
        ViewHelper.setScaleY(currentWord, 0);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String etString = s.toString().trim();
                // An empty or all-space query restores the full list.
                if (TextUtils.isEmpty(etString)) {
                    listView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    myAdapter.setData(dataList);
                } else {
                    final List<String> serachList = serachData(etString);
                    //listview展示搜索结果，并监听点击事件
                    recyclerView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    List<String> data = new ArrayList<>();
                    for (String station : serachList) {
                        // Results are either "name#city" or a bare name; only the part before '#'
                        // is shown, while the full string is what a click returns.
                        data.add(station.split("#")[0]);
                    }
                    ArrayAdapter listAdapter = new ArrayAdapter<>(HCPSelectTrainStationActivity.this, android.R.layout.simple_list_item_1, data);
                    listView.setAdapter(listAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            Intent intent = new Intent(HCPSelectTrainStationActivity.this, HCPFragment.class);
                            // The full result string, city part included, is both stored as
                            // history and returned.
                            myAdapter.putHistory(serachList.get(position));
                            intent.putExtra("stationName", serachList.get(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Each call shows the letter, cancels any pending hide and schedules a new one 500 ms later.
     * While touches come less than 500 ms apart the letter stays up, and it shrinks over 450 ms
     * after the last one. The grow animation runs only when isScale is false, that is, on the
     * first touch after a hide.
     */
    protected void showCurrentWord(String chars) {
        currentWord.setText(chars);
        //判断当前角标是否是更换状态，如果是就执行放大动画
        if (!isScale) {
            isScale = true;//如果没有更新过则调用更新方法
            //两组动画（放大缩小循环）
            ViewPropertyAnimator.animate(currentWord).scaleX(1f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
            ViewPropertyAnimator.animate(currentWord).scaleY(1f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(currentWord).scaleX(0f).setDuration(450).start();
                ViewPropertyAnimator.animate(currentWord).scaleY(0f).setDuration(450).start();
                // Cleared when the shrink starts, so the next touch grows the letter again even
                // mid-shrink.
                isScale = false;
            }
        }, 500);
    }

    /**
     * Runs off the main thread. It collects three fixed entries plus every station from
     * trainStationListBean, then sorts the whole list with AddressStationBean's own ordering. For
     * each station it also stores a first-letter string, and when getHot is 100 it appends
     * "name#city," to a string saved under "train_station_common".
     */
    private void setData() {
        showLoadingDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<AddressStationBean> list = new ArrayList<>();
                list.add(new AddressStationBean("AAAA"));
                list.add(new AddressStationBean("AABB"));
                list.add(new AddressStationBean("AACCC"));
                String CommonStation = new String();
                for (AddressStationBean bean : trainStationListBean.getStations()) {
                    if (bean.getHot() == 100) {
                        CommonStation += bean.getStationName() + "#" + bean.getCityName() + ",";
                    }
                    StringBuilder stationPinYinBuilder = new StringBuilder();
                    //汉字转换成拼音(拼音检索)
                    for (int j = 0; j < bean.getStationName().length(); j++) {
                        // Takes the first character of getSelling's result for each character of
                        // the name, so a three-character name gives a three-letter string.
                        stationPinYinBuilder.append(pinYinUitls.getSelling(String.valueOf(bean.getStationName().charAt(j))).charAt(0));
                    }
                    bean.setStationPinYinFirstZimu(stationPinYinBuilder.toString());
                    list.add(bean);
                }
                // Saved even when empty, so a run with no hot stations overwrites any earlier
                // value with an empty string.
                SPUtils.put(HCPSelectTrainStationActivity.this, "train_station_common", CommonStation);
                Collections.sort(list);
                // The list is built on this worker thread. The message hands it to the main
                // thread, which copies it into dataList and updates the adapter.
                myHandler.obtainMessage(1, list).sendToTarget();

            }
        }).start();
    }

    /**
     * An entry with a non-empty name can add up to two results. The first adds the bare name when
     * the name equals the upper-cased first letter of getSelling(keyword). The second adds
     * "name#city" once when getStationName, getStationCode or getMatch starts with the keyword as
     * typed. These tests are case-sensitive.
     */
    public List<String> serachData(String keyword) {
        String serachKey = pinYinUitls.getSelling(keyword);
        List<String> searchResult = new ArrayList<>();
        //将首字母转换成大写字母
        String upperCase = String.valueOf(serachKey.charAt(0)).toUpperCase();
        for (int i = 0; i < dataList.size(); i++) {
            String stationName = dataList.get(i).getStationName();
            String stationPinYinFirstZimu = dataList.get(i).getMatch();
            String stationPinYinQuanpin = dataList.get(i).getStationCode();
            if (!(TextUtils.isEmpty(stationName))) {
                if (stationName.equals(upperCase)) {
                    searchResult.add(dataList.get(i).getStationName());
                }
                if (stationName.startsWith(keyword) || stationPinYinQuanpin.startsWith(keyword) || stationPinYinFirstZimu.startsWith(keyword)) {
                    searchResult.add(dataList.get(i).getStationName() + "#" + dataList.get(i).getCityName());
                }
            }
        }
        return searchResult;
    }

    //对字母进行分组
    private List<AddressStationBean> orderData(List<AddressStationBean> stationList) {
        //分组方式
        Map<String, List<AddressStationBean>> maps = new HashMap<>();

        //第一次分组
        for (int i = 0; i < stationList.size(); i++) {
            // Groups stations by the upper-cased first character of getStationCode, keeping each
            // group in input order.
            AddressStationBean stationBean = stationList.get(i);
            String startCharString = String.valueOf(stationList.get(i).getStationCode().charAt(0)).toUpperCase(Locale.ENGLISH);

            // For a one-character string hashCode equals the character's code, so this is an
            // A-to-Z range test; codes starting with any other character are left out of every
            // group.
            if (startCharString.hashCode() >= "A".hashCode() && startCharString.hashCode() <= "Z".hashCode()) {
                if (maps.keySet().contains(startCharString)) {
                    maps.get(startCharString).add(stationBean);
                } else {
                    List<AddressStationBean> temp = new ArrayList<>();
                    temp.add(stationBean);
                    maps.put(startCharString, temp);
                }
            }
        }

        Set<String> keySet = maps.keySet();
        String[] initialLetters = keySet.toArray(new String[keySet.size()]);

        /**对以字母分类的地址进行排序**/
        for (int i = 0; i < initialLetters.length - 1; i++) {
            // Exchange sort: after pass i, position i holds the smallest remaining letter, so the
            // letters end up ascending, e.g. [Q, B, H] becomes [B, H, Q].
            for (int j = i + 1; j < initialLetters.length; j++) {
                if (initialLetters[i].compareTo(initialLetters[j]) > 0) {
                    String temp = initialLetters[i];
                    initialLetters[i] = initialLetters[j];
                    initialLetters[j] = temp;
                }
            }
        }

        List<AddressStationBean> orderDatas = new ArrayList<>();
        //对分组好的字母进行排序，并对拼音首字母相同的地址，进行逐个加入分组，
        //填进排序好的容器中
        //当前容器的第一个值即为定位地址
        Collections.sort(stationList);
        // Each letter contributes a type 0 header named after the letter, followed by its stations
        // retagged as type 1.
        for (int i = 0; i < initialLetters.length; i++) {
            //对地址进行封装

            AddressStationBean addressCommunityBean = new AddressStationBean();
            addressCommunityBean.setBeanType(0);
            addressCommunityBean.setStationName(initialLetters[i]);
            orderDatas.add(addressCommunityBean);

            List<AddressStationBean> st = maps.get(initialLetters[i]);
            for (int j = 0; j < st.size(); j++) {
                st.get(j).setBeanType(1);
            }
            orderDatas.addAll(st);
        }
        // The caller's list is cleared and reused as the result. It gets the fixed type -2 entry
        // first, then a type -1 history marker only when the saved "train_station_history" string
        // is non-empty, then the grouped entries.
        stationList.clear();
        AddressStationBean bean = new AddressStationBean();
        bean.setBeanType(-2);
        bean.setStationName("太原");
        bean.setStationCode("taiyuan");
        stationList.add(bean);
        //如果历史站点不为空，则添加历史元素
        if (!TextUtils.isEmpty((String) SPUtils.get(this, "train_station_history", ""))) {
            AddressStationBean station_history = new AddressStationBean();
            station_history.setBeanType(-1);
            stationList.add(station_history);
        }
        stationList.addAll(orderDatas);
        return stationList;
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Appends rather than replaces, so dataList gets one copy per setData run. The
            // unchecked cast relies on setData sending a List<AddressStationBean> as obj.
            dataList.addAll((List<AddressStationBean>) msg.obj);
            hiddenLoadingDialog();
            myAdapter.setData(dataList);
        }
    }
}
