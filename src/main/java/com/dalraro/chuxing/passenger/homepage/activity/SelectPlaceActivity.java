/*
 * Lets the user pick a departure or destination place and returns it to the caller. The screen
 * locates the user's city, keeps a stored search history and runs keyword POI searches within a
 * chosen city. onCreate reads the "flag" extra, and init wires up location, the city picker and
 * the search box. The search box switches between the history list when it is empty and live
 * search results when it has text. A city picked in SelectSortCityActivity comes back through
 * onActivityResult and starts a new search. Tapping an item in either list finishes with result
 * code 1011 and the chosen LocationInfoBean under "place".
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.idst.nls.internal.utils.L;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.SelectPlaceAdapter;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.MyHistoryUtils;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPlaceActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields through SelectPlaceActivity_ViewBinding, so
     * they are null before that call.
     */
    @BindView(R.id.etSearch)
    ClearEditText etSearch;
    @BindView(R.id.tvLocationCity)
    TextView tvLocationCity;
    @BindView(R.id.search_area_center)
    TextView searchAreaCenter;
    @BindView(R.id.llSearchHistory)
    TextView searchHistory;
    @BindView(R.id.ll_search_tip)
    LinearLayout llSearchTip;
    @BindView(R.id.rvSearchHistory)
    RecyclerView rvSearchHistory;
    @BindView(R.id.rvSearchContent)
    RecyclerView rvSearchContent;
    //定位结果：城市和地址
    private String city, address = null;
    //定位工具类
    private LocationUtil locationUtil;

    //历史记录
    private SelectPlaceAdapter searchHistoryAdapter;
    //定位城市匹配的地址列表
    private SelectPlaceAdapter searchContentAdapter;

    /**
     * Backing list for the history adapter. setHistoryData clears and refills this same list in
     * place, so the history click handler reads the current entries by position.
     */
    private ArrayList<LocationInfoBean> mLocationInfoBeanList = new ArrayList<>();

    /**
     * Holds the "flag" extra; the city picker opens only when it equals "depart" or "destination".
     */
    private String typePlace;

    //最近一次发起的POI搜索
    private PoiSearch latestPoiSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_place);
        // Binding must happen before init, which uses tvLocationCity, etSearch and the other bound
        // views.
        ButterKnife.bind(this);
        //地点类型：出发地或目的地
        typePlace = getIntent().getStringExtra("flag");

        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //实例化历史记录长度
        MyHistoryUtils.setHistoryLength(SelectPlaceActivity.this, "newHistoryKey", 10);

        //定位
        locationUtil = LocationUtil.getInstance(this);
        //权限申请
        if (PermissionManager.getInstance().checkSinglePermission(this, Constant.PERMISSION_LOCATION, 10)) {
            // If the permission is not yet held, location starts later from
            // onRequestPermissionsResult when the permission is granted.
            locationCity();
        }
        //选择城市
        tvLocationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request codes 1012 and 1013 tell the two place types apart. onActivityResult
                // does not check the code, so either result updates the city in the same way.
                if (typePlace.equals("depart")) {
                    selectCity(typePlace, 1012);
                } else if (typePlace.equals("destination")) {
                    selectCity(typePlace, 1013);
                }
            }
        });

        //搜索获取焦点：展示历史
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus refreshes the history; losing focus leaves the current list
                // on screen.
                if (hasFocus) {
                    getHistoryListAndShow();
                }
            }
        });
        //搜索关键字：展示结果
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text brings back the history list. Any other text searches for that
                // text within the city shown in tvLocationCity, so each keystroke starts a new
                // search and latestPoiSearch keeps only the newest result.
                if (TextUtils.isEmpty(s.toString())) {
                    getHistoryListAndShow();
                } else {
                    llSearchTip.setVisibility(View.GONE);
                    rvSearchHistory.setVisibility(View.GONE);
                    rvSearchContent.setVisibility(View.VISIBLE);
                    // When location has failed, the label holds the failure string rather than a
                    // city, so the common_locating_city string is passed as the city instead.
                    if (getString(R.string.common_location_failure).equals(tvLocationCity.getText())) {
                        gotoSearchAndShow(getString(R.string.common_locating_city), s.toString());
                    } else {
                        gotoSearchAndShow(tvLocationCity.getText().toString(), s.toString());
                    }
                }
            }
        });
    }

    /**
     * 选择城市
     */
    private void selectCity(String type, int requestCode) {
        // SelectSortCityActivity receives the place type under "type", and its chosen city comes
        // back under "provinceName".
        Intent starter = new Intent(SelectPlaceActivity.this, SelectSortCityActivity.class);
        starter.putExtra("type", type);
        startActivityForResult(starter, requestCode);
        //点击城市，弹出动画
        overridePendingTransition(R.anim.slide_in_up, 0);
    }

    @OnClick({R.id.etSearch, R.id.search_area_center, R.id.llSearchHistory, R.id.tvCancel})
    public void onViewClicked(View view) {
        // The click is handled only when Functions.isFastClick returns true; otherwise the tap is
        // ignored.
        if (Functions.isFastClick()) {
            switch (view.getId()) {
                case R.id.etSearch:
                    llSearchTip.setVisibility(View.GONE);
                    rvSearchHistory.setVisibility(View.GONE);
                    rvSearchContent.setVisibility(View.VISIBLE);
                    if (getString(R.string.common_location_failure).equals(tvLocationCity.getText())) {
                        // Tapping the search box uses the city text as both the city and the
                        // keyword, listing places whose names match the city.
                        gotoSearchAndShow(getString(R.string.common_locating_city), getString(R.string.common_locating_city));
                    } else {
                        gotoSearchAndShow(tvLocationCity.getText().toString(), tvLocationCity.getText().toString());
                    }
                    break;
                case R.id.search_area_center:
                    // Highlights the area tab and dims the history tab, the reverse of what
                    // getHistoryListAndShow does.
                    searchAreaCenter.setTextColor(getResources().getColor(R.color.color_theme));
                    searchHistory.setTextColor(getResources().getColor(R.color.color_dark_gray));
                    rvSearchContent.setVisibility(View.VISIBLE);
                    llSearchTip.setVisibility(View.VISIBLE);
                    rvSearchHistory.setVisibility(View.GONE);
                    //搜索定位所在城市
                    if (getString(R.string.common_location_failure).equals(tvLocationCity.getText())) {
                        gotoSearchAndShow(getString(R.string.common_locating_city), getString(R.string.common_locating_city));
                    } else {
                        gotoSearchAndShow(tvLocationCity.getText().toString(), tvLocationCity.getText().toString());
                    }
                    break;
                case R.id.llSearchHistory:
                    getHistoryListAndShow();
                    break;
                case R.id.tvCancel:
                    // The soft keyboard is closed before finish so it does not stay open over the
                    // next screen.
                    Functions.closeInputSoft(SelectPlaceActivity.this);
                    finish();
                    overridePendingTransition(0, R.anim.slide_out_down);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the current city and lists
        // unchanged.
        if (data != null && resultCode == RESULT_OK) {
            String provinceName = data.getStringExtra("provinceName");
            System.out.println("当前位置" + provinceName);
            tvLocationCity.setText(provinceName);
            searchAreaCenter.setTextColor(getResources().getColor(R.color.color_theme));
            searchHistory.setTextColor(getResources().getColor(R.color.color_dark_gray));
            rvSearchContent.setVisibility(View.VISIBLE);
            llSearchTip.setVisibility(View.VISIBLE);
            rvSearchHistory.setVisibility(View.GONE);
            // Like the area tab, this searches the new city with its own name as the keyword.
            gotoSearchAndShow(tvLocationCity.getText().toString(), tvLocationCity.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 定位当前城市
     */
    private void locationCity() {
        // On each fix the listener does one of three things. An error code of 0 updates the label
        // and saved city. A nonzero code only logs and toasts, leaving the label as it was. A null
        // fix shows the failure string, which the search paths check for.
        locationUtil.setmLocationListener(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //解析定位结果
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        address = aMapLocation.getAddress();
                        city = aMapLocation.getCity();
                        SPUtils.putCity(SelectPlaceActivity.this, city);
                        tvLocationCity.setText(city);
                        L.e("===SearchCity:" + tvLocationCity.getText().toString() +
                                " address:" + address);
                    } else {
                        Log.i("info", "AmapError location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        showToast("定位失败");
                    }
                } else {
                    tvLocationCity.setText(R.string.common_location_failure);
                }
            }
        });
        locationUtil.startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager maps the grant results to one of two callbacks: a grant starts
        // location, and a refusal shows the missing-permission dialog.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults, new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void isGranted(int requestCode) {
                locationCity();
            }

            @Override
            public void isRefuse(int requestCode) {
                PermissionManager.getInstance().showMissingPermissionDialog(SelectPlaceActivity.this);
            }
        });
    }

    /**
     * Each stored history entry is a JSON string, parsed by Gson into one LocationInfoBean. The
     * raw string list is returned so callers can test for emptiness, and its size equals that of
     * mLocationInfoBeanList.
     */
    private List<String> setHistoryData() {
        //获取历史搜索数据
        List historyList = MyHistoryUtils.readHistory(SelectPlaceActivity.this, "newHistoryKey");
        System.out.println("获取的地址" + historyList);
        mLocationInfoBeanList.clear();
        for (int i = 0; i < historyList.size(); i++) {
            System.out.println("获取的地址" + (String) historyList.get(i));
            mLocationInfoBeanList.add(new Gson().fromJson((String) historyList.get(i), LocationInfoBean.class));
        }

        return historyList;

    }

    /**
     * 刷新历史记录数据并且展示
     */
    private void getHistoryListAndShow() {
        searchHistory.setTextColor(getResources().getColor(R.color.color_theme));
        searchAreaCenter.setTextColor(getResources().getColor(R.color.color_dark_gray));
        if (setHistoryData().size() > 0) {
            rvSearchContent.setVisibility(View.GONE);
            llSearchTip.setVisibility(View.VISIBLE);
            rvSearchHistory.setVisibility(View.VISIBLE);
            // Each call builds a new adapter and new listeners, replacing the old ones; the third
            // argument is 0 here and 1 for search results.
            searchHistoryAdapter = new SelectPlaceAdapter(R.layout.item_select_place_list, mLocationInfoBeanList, 0);
            rvSearchHistory.setLayoutManager(new LinearLayoutManager(SelectPlaceActivity.this));
            rvSearchHistory.setAdapter(searchHistoryAdapter);
            //点击历史记录
            searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Functions.closeInputSoft(SelectPlaceActivity.this);
                    // Both lists return result code 1011, with the bean passed as Serializable
                    // under "place".
                    setResult(1011, new Intent().putExtra("place", (Serializable) mLocationInfoBeanList.get(position)));
                    finish();
                }
            });
            //删除的item回调
            searchHistoryAdapter.setDelClickListener(new SelectPlaceAdapter.DelClickListener() {
                @Override
                public void OnDelClickedListener(String place) {
                    // After deleting by the place string the adapter reports, the history is
                    // reread and the refilled list is pushed back into the adapter.
                    MyHistoryUtils.deleteCertainHistory(SelectPlaceActivity.this, "newHistoryKey", place);
                    setHistoryData();
                    searchHistoryAdapter.setNewData(mLocationInfoBeanList);
                }
            });

        } else {//历史搜索记录为空
            // An empty history still shows the history area, which keeps whatever adapter it had
            // before, or none on first use.
            rvSearchContent.setVisibility(View.GONE);
            llSearchTip.setVisibility(View.VISIBLE);
            rvSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在指定城市内按关键字搜索POI并展示结果
     */
    private void gotoSearchAndShow(String cityText, String keyword) {
        // The query passes the keyword, an empty type string and the city text.
        PoiSearch.Query poiSearchQuery = new PoiSearch.Query(keyword, "", cityText);
        final PoiSearch poiSearch = new PoiSearch(this, poiSearchQuery);
        // Recorded before the asynchronous call, so this search counts as the newest until another
        // one starts.
        latestPoiSearch = poiSearch;
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only the most recently started search may replace the content list.
                if (poiSearch != latestPoiSearch) {
                    return;
                }
                // Failed or null responses are dropped, leaving the previous results on screen.
                if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                    return;
                }
                // Functions.preparePlaces turns the POI items into the beans the adapter displays.
                ArrayList<LocationInfoBean> locationInfos = Functions.preparePlaces(poiResult.getPois());
                showPlaceList(locationInfos);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 展示搜索的数据
     */
    private void showPlaceList(ArrayList<LocationInfoBean> locationInfoBeans) {

        // Each result set gets a new adapter. Its click handler reads from this call's list, so a
        // tap returns the bean shown at that position.
        searchContentAdapter = new SelectPlaceAdapter(R.layout.item_select_place_list, locationInfoBeans, 1);

        rvSearchContent.setLayoutManager(new LinearLayoutManager(SelectPlaceActivity.this));
        rvSearchContent.setAdapter(searchContentAdapter);
        searchContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Functions.closeInputSoft(SelectPlaceActivity.this);
                setResult(1011, new Intent().putExtra("place", (Serializable) locationInfoBeans.get(position)));
                finish();
            }
        });
    }

}
