/*
 * Lets the user pick an entry from the application's airport list and returns it to the caller as
 * an activity result. onCreate binds views and calls initView, which reads the required "type"
 * extra to choose the title, wires the adapter and starts setData. setData builds the list on a
 * worker thread and hands it to MyHandler, which refills dataList on the main thread. Typing in
 * the search box swaps the indexed RecyclerView for a plain ListView of serachData matches, and
 * tapping one stores it as history and finishes. The side letter bar scrolls the list and flashes
 * the touched letter through showCurrentWord.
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

import com.dalraro.chuxing.passenger.Bean.AirportBean;
import com.dalraro.chuxing.passenger.Bean.AirportList;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.utils.PinYinUitls;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.QuickIndexBar;
import com.dalraro.chuxing.passenger.widgets.customaddresslist.SelPlaneAirportAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class HCPSelectAirportStationActivity extends BaseActivity {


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


    Intent it;
    PinYinUitls pinYinUitls;
    /**
     * True while the letter bubble is shown at full size, so repeated touches do not restart the
     * grow animation. The delayed hide task resets it.
     */
    private boolean isScale = false;
    /**
     * This handler is created when the activity is constructed, so it posts to the main thread. It
     * is used only for the delayed hide of the bubble.
     */
    private Handler handler = new Handler();
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Receives the loaded list from the worker thread in setData, so it must exist before setData
     * starts.
     */
    MyHandler myHandler;

    SelPlaneAirportAdapter airportAdapter;
    /**
     * The backing list is shared by the adapter, the letter-bar lookup and serachData. MyHandler
     * only refills it in place, so all three keep seeing the same object.
     */
    ArrayList<AirportBean> dataList;

   LinearLayoutManager linearLayoutManager;

    String type;//起始地址还是结束地址


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_trainstation);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        it = getIntent();
        // The starting intent must carry "type", or this is null and the equals call below throws.
        // "start" selects the departure title, and any other value selects the destination title.
        type = it.getStringExtra("type");
        if (type.equals("start")) {
            tvTitle.setText("选择出发城市");
        } else {
            tvTitle.setText("选择目的地城市");
        }
        pinYinUitls = new PinYinUitls();
        // dataList and myHandler are created before the adapter and setData, because the adapter
        // receives this list and the worker thread posts to the handler.
        dataList = new ArrayList<>();
        myHandler = new MyHandler();
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        airportAdapter = new SelPlaneAirportAdapter(this, dataList);
        recyclerView.setAdapter(airportAdapter);
         setData();
        //手指在右边抬起的监听
        quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String word) {
                // The three non-letter index entries jump to fixed rows: 定位 to 0, 历史 to 1 and 热门
                // to 2.
                if(word.equals("历史")){
                    recyclerView.scrollToPosition(1);
                }else if(word.equals("热门")){
                    recyclerView.scrollToPosition(2);
                } else if(word.equals("定位")){
                    recyclerView.scrollToPosition(0);
                }

                // For a letter, the loop finds the first bean whose pre value, uppercased, equals
                // it and pins that row to the top with zero offset. For example, touching "B"
                // lands on the first entry whose pre is "b" or "B". If no bean matches, the list
                // stays where it is.
                for (int i = 0; i < dataList.size(); i++) {
                    if(word.equals((dataList.get(i).getPre()+"").toUpperCase())){
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
                //显示中间黑色字母提示框
                showCurrentWord(word);
            }
        });
        //设置一开始scaleX为0
        ViewHelper.setScaleX(currentWord, 0);
        //设置一开始为scaleY为0
        ViewHelper.setScaleY(currentWord, 0);

        //输入内容的监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are dropped, so a box holding only spaces counts as empty and
                // restores the full list.
                String key = s.toString().trim();
                if (TextUtils.isEmpty(key)) {
                    listView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    airportAdapter.setData(dataList);
                } else {
                     // serachList keeps the full entries for the result, while serachListNew holds
                     // only the displayed text. Positions match one to one, so a tapped row
                     // indexes straight back into serachList.
                     final List<String> serachList = serachData(key);
                    List<String> serachListNew = new ArrayList<>();
                    for (String suggestion : serachList) {
                        // Entries added in the code#city#name form split into three parts, and
                        // index 2 is the name that is displayed.
                        String[] planeKey = suggestion.split("#");
                        serachListNew.add(planeKey[2]);
                    }
                    recyclerView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(HCPSelectAirportStationActivity.this,
                            android.R.layout.simple_list_item_1, serachListNew);
                    listView.setAdapter(adapter);
                    // A new listener is set on every text change and captures that change's
                    // serachList. Clicks therefore resolve against the matches currently shown.
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The full selected entry, not just the displayed name, is saved to
                            // history and returned under "stationName".
                            airportAdapter.putHistory(serachList.get(position));
                            // The class given here only fills the intent's component. setResult
                            // delivers the intent to the activity that started this one for a
                            // result.
                            Intent intent = new Intent(HCPSelectAirportStationActivity.this, HCPFragment.class);
                            intent.putExtra("stationName", serachList.get(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }

            }
        });
    }

    protected void showCurrentWord(String word) {
        //第一步先将内容显示到TextView上
        currentWord.setText(word);

        //判断isScale，只让动画执行一次。
        if (!isScale) {
            // The grow animation runs only when the bubble is hidden. While the bubble is visible,
            // a new letter just replaces its text.
            isScale = true;
            //第二步进行动画，要x，y一起进行
            ViewPropertyAnimator.animate(currentWord).scaleX(1.0f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
            ViewPropertyAnimator.animate(currentWord).scaleY(1.0f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
        }

        //显示之后在0.5s之后进行隐藏 ，移除之前的handler的回调函数
        handler.removeCallbacksAndMessages(null);

        // Pending hides are cancelled just before this is posted, so the bubble stays up while
        // letters keep changing. It shrinks over 450 ms, starting 500 ms after the last letter.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(currentWord).scaleX(0).setDuration(450).start();
                ViewPropertyAnimator.animate(currentWord).scaleY(0).setDuration(450).start();
                isScale = false;
            }
        }, 500);
    }

    @OnClick({ R.id.ivBack })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                this.finish();
                break;
            default:
                break;
        }
    }


    private void setData() {
        // The loading dialog stays up until MyHandler receives the list.
        showLoadingDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs off the main thread, so it only builds data; views are touched after
                // the handoff to MyHandler.
                AirportList airportList = MyApplication.get(HCPSelectAirportStationActivity.this).getAirportList();

                final ArrayList<AirportBean> loaded = new ArrayList<>();
                // Three beans built from fixed strings join the list before sorting, so where they
                // end up depends on AirportBean's ordering.
                loaded.add(new AirportBean("aaaaa"));
                loaded.add(new AirportBean("aaabb"));
                loaded.add(new AirportBean("aaacc"));
                //获取热门城市
                String cities = new String();
                for (AirportBean userBeanNew : airportList.getAirportList()) {
                    // Only entries whose hot value is exactly 100 go into the saved string, each
                    // as code#city followed by a comma. Two such entries give "c1#x,c2#y," with a
                    // trailing comma.
                    if(userBeanNew.getHot()==100){
                        cities = cities + userBeanNew.getCode() + "#" + userBeanNew.getCity() + ",";
                    }

                }
                loaded.addAll(airportList.getAirportList());
                System.out.println("热门城市"+cities);
                // The hot-entry string is rewritten on every load, so the stored value follows the
                // latest list.
                SPUtils.put(HCPSelectAirportStationActivity.this, "airport_station_common" , cities);
                // Collections.sort uses AirportBean's natural ordering, so the type must implement
                // Comparable.
                Collections.sort(loaded);
                // The message carries what 1 and the sorted list as obj; MyHandler reads obj
                // without checking what.
                myHandler.obtainMessage(1, loaded).sendToTarget();
            }
        }).start();

    }

    /**
     * MyHandler is created in initView on the main thread, so handleMessage runs there and may
     * update the adapter and dismiss the dialog.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hiddenLoadingDialog();
            // The shared list is cleared and refilled in place rather than replaced, keeping the
            // reference held by the adapter and used by serachData.
            dataList.clear();
            dataList.addAll((ArrayList<AirportBean>) msg.obj);
            airportAdapter.setData( dataList);
        }
    }

    public List<String> serachData(String s) {
        // The query goes through pinYinUitls.getSelling, but only the first character of that
        // result is used. The containment tests below use the raw query.
        String selling = pinYinUitls.getSelling(s);

        List<String> list = new ArrayList<>();
        // charAt(0) needs a non-empty result; afterTextChanged calls this only with non-empty
        // trimmed text.
        char c = selling.charAt(0);
        String pre = String.valueOf(c);
        String p = pre.toUpperCase();
        for (int i = 0; i < dataList.size(); i++) {
            String match = dataList.get(i).getCity();
            String cityName = dataList.get(i).getName();
            String matchName = dataList.get(i).getMatch();

            // Beans with an empty city field are skipped entirely.
            if (!TextUtils.isEmpty(match)) {
                // When the city field equals the uppercased first character of the converted
                // query, the bean's bare name is added. For example, a conversion starting with
                // "t" matches city "T".
                if (match.equals(p)) {
                    list.add(dataList.get(i).getName());
                }
                if(!TextUtils.isEmpty(cityName)){
                    // Both conditions must hold: the query occurs in city, name or match, and at
                    // least one of those fields starts with the query's first character. For
                    // example, query "ab" hits a bean whose match is "abcd". It misses one whose
                    // match is "cabd" if neither other field starts with 'a'.
                    if ((match.contains(s) || cityName.contains(s) || matchName.contains(s))&&
                            (match.charAt(0)==s.charAt(0) || cityName.charAt(0)==s.charAt(0) || matchName.charAt(0)==s.charAt(0))) {
                        // Hits are added as code#city#name, the form that afterTextChanged splits
                        // on "#".
                        list.add(dataList.get(i).getCode() + "#" + dataList.get(i).getCity() + "#" + dataList.get(i).getName());
                    }
                }

            }
        }
        return list;
    }

    /**
     * Groups beans into sections keyed by the uppercased first character of match, with a header
     * bean for each key, then rebuilds the given list with fixed header beans first.
     */
    private ArrayList<AirportBean> orderData(ArrayList<AirportBean> list) {
        Map<String, List<AirportBean>> map = new HashMap();
        for(int i = 0 ;i<list.size();i++){
           AirportBean currentUser = list.get(i);
            String key = String.valueOf(list.get(i).getMatch().charAt(0)).toUpperCase(Locale.ENGLISH);
            // For a one-character string, hashCode equals that character's code, so only keys from
            // 'A' (65) to 'Z' (90) pass. A key such as "1" (49) is skipped.
            int c = key.hashCode();
            int a = "A".hashCode();
            int z = "Z".hashCode();
            if(c < a || c > z){
                continue;
            }
            if (map.keySet().contains(key)) {
                map.get(key).add(currentUser);
            } else {
                List<AirportBean> userList = new ArrayList<>();
                userList.add(currentUser);
                map.put(key, userList);
            }
        }
        Set<String> keySet = map.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);

        // This exchange sort puts the keys in ascending order; for example, {"C","A","B"} becomes
        // {"A","B","C"}.
        for (int i = 0; i < keyArray.length - 1; i++) {
            for (int j = i + 1; j < keyArray.length; j++) {
                if (keyArray[i].compareTo(keyArray[j]) > 0) {
                    String temp = keyArray[i];
                    keyArray[i] = keyArray[j];
                    keyArray[j] = temp;
                }
            }
        }
        List<AirportBean> list1 = new ArrayList<>();
        for(int i = 0;i<keyArray.length;i++){
            // Bean type 0 marks a section header whose city holds the key, and the beans beneath
            // it are set to type 1.
            AirportBean itemHeader = new AirportBean();
            itemHeader.setBeanType(0);
            itemHeader.setCity(keyArray[i]);
            list1.add(itemHeader);
            List<AirportBean> user = map.get(keyArray[i]);
            for(int j =0;j<user.size();j++){
                user.get(j).setBeanType(1);
            }
            list1.addAll(user);
        }
        // The caller's list is cleared and refilled in place. The order is a type -2 bean first,
        // then a type -1 bean when stored history is non-empty, then the sections.
        list.clear();
        AirportBean header0 = new AirportBean();
        header0.setBeanType(-2);
        header0.setCity("太原");
        header0.setMatch("taiyuan");
        list.add(header0);

        // History is read with an empty default, so a missing key adds no history header.
        String history = (String) SPUtils.get(this, "airport_history", "");
        if (!TextUtils.isEmpty(history)) {
            AirportBean header = new AirportBean();
            header.setBeanType(-1);
            list.add(header);
        }
        list.addAll(list1);
        return list;
    }
}
