/*
 * Plans bus transfers between an origin and a destination. Location fixes, place picks returned
 * through onActivityResult and the swap button all write the shared name and point fields.
 * Whenever both ends have a name, an asynchronous bus route query goes out through mRouteSearch,
 * and onBusRouteSearched then fills or refreshes the result list adapter. Input-tip results become
 * drop-down adapters for whichever field searchType selects. mRouteSearch is created in
 * onViewCreated, so no query may be triggered before the view exists.
 */
package com.dalraro.chuxing.passenger.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.homepage.activity.SelectPlaceActivity;
import com.dalraro.chuxing.passenger.ui.adapter.BusResultListAdapter;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.MyHistoryUtils;

import java.util.ArrayList;
import java.util.List;

public class TraffictransferFragment extends BaseFragment implements Inputtips.InputtipsListener, RouteSearch.OnRouteSearchListener {

    /**
     * Holds the second binding, made in onViewCreated, and is released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Holds the binding made in onCreateView and is released in onDestroyView, so the view is
     * bound twice with two independent unbinders.
     */
    Unbinder unbinder1;

    @BindView(R.id.keyWord)
    AutoCompleteTextView keyWordFrom;

    @BindView(R.id.keyWordTo)
    AutoCompleteTextView keyWordTo;

    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.ivVoiceTube)
    ImageView ivVoiceTube;
    @BindView(R.id.btnQuery)
    Button btnQuery;
    @BindView(R.id.tvDepart)
    TextView tvDepart;
    @BindView(R.id.tvDestination)
    TextView tvDestination;
    int searchType = 0;//0代表还没有开始输入，1代表开始输入搜索始发地，2代表开始输入搜索目的地

    /**
     * Last places returned by the picker; their latitude and longitude strings are parsed into
     * mStartPoint and mEndPoint.
     */
    private LocationInfoBean mStartPlace = new LocationInfoBean();
    private LocationInfoBean mEndPlace = new LocationInfoBean();

    /**
     * Start point and name. A non-null name is what marks the origin as set, and every route query
     * is gated on the names, not the points.
     */
    private LatLonPoint mStartPoint;

    private String mStartName;

    private LatLonPoint mEndPoint;

    private String mEndName;

    /**
     * Passed as the city argument of every bus route query built here, regardless of where the
     * device is.
     */
    private String mCurrentCityName = "太原";

    /**
     * Gets one entry per tip on every successful input-tips callback.
     */
    private ArrayList<LatLonPointName> latLonPointArrayList;

    /**
     * Pairs a tip's coordinates with its display name.
     */
    class LatLonPointName {
        LatLonPoint point;
        String pointName;

        public LatLonPointName(LatLonPoint point, String pointName) {
            this.point = point;

            this.pointName = pointName;
        }
    }

    /**
     * Created lazily on the first non-empty bus result and reused afterwards through setData.
     */
    private BusResultListAdapter mBusResultListAdapter = null;
    @BindView(R.id.bus_result_list)
    ListView mBusResultList;


    private RouteSearch mRouteSearch;
    private BusRouteResult mBusRouteResult;

    private String currentCity;

    private LocationUtil locationUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.traffictransfer_fragment, null);

        locationUtil = LocationUtil.getInstance(getActivity());
        // The list must exist before any input-tips callback appends to it.
        latLonPointArrayList = new ArrayList<>();
        getLocation();

        unbinder1 = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        // Created after the view exists; every query path goes through this instance and reports
        // back to this fragment's OnRouteSearchListener methods.
        mRouteSearch = new RouteSearch(getActivity());
        mRouteSearch.setRouteSearchListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment lifecycle runs onDestroyView first, so by now the onCreateView binding is
        // already released and only the onViewCreated binding remains.
        unbinder.unbind();
    }

    @OnClick({R.id.ivSwitch, R.id.tvDepart, R.id.tvDestination, R.id.btnQuery})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivSwitch:
                // Swaps origin and destination names and points through temporaries, e.g. start
                // A/end B becomes start B/end A, then posts message 0 so the handler re-queries if
                // both ends are set.
                final String tmpStartName = mStartName;
                final LatLonPoint tmpStartLatLng = mStartPoint;

                mStartName = mEndName;
                mStartPoint = mEndPoint;
                tvDepart.setText(mStartName);

                mEndName = tmpStartName;
                mEndPoint = tmpStartLatLng;
                tvDestination.setText(mEndName);
                handler.sendEmptyMessage(0);
                CommonUtils.rotateAnimation(ivSwitch);
                break;
            case R.id.tvDepart:
                // The request code comes back in onActivityResult: 1012 fills the origin, 1013 the
                // destination.
                selectPlace("depart", 1012);
                break;
            case R.id.tvDestination:
                selectPlace("destination", 1013);

                break;
            case R.id.btnQuery:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result Intent is applied; resultCode is not checked, and other request
        // codes are ignored.
        if (null != data) {
            if (requestCode == 1012) {
                mStartPlace = (LocationInfoBean) data.getSerializableExtra("place");
                // Latitude and longitude arrive as strings; Double.parseDouble throws
                // NumberFormatException on non-numeric text and NullPointerException on null.
                mStartPoint = new LatLonPoint(Double.parseDouble(mStartPlace.getLatitude()),
                        Double.parseDouble(mStartPlace.getLongitude()));
                // The picked place is stored as Gson JSON with every ';' removed, under the key
                // newHistoryKey.
                MyHistoryUtils.insertHistory(getContext(), "newHistoryKey", new Gson().toJson(mStartPlace).toString().replace(";", ""));
                tvDepart.setText(mStartPlace.getCity() + " • " + mStartPlace.getName());
                mStartName = mStartPlace.getName();
                // A query goes out only once the other end has a name; e.g. picking the
                // destination first just stores it, and the later origin pick starts the search.
                if (mEndName != null) {
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                            mStartPoint, mEndPoint);
                    // 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
                    RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo,
                            0, mCurrentCityName, 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
                    mRouteSearch.calculateBusRouteAsyn(query);
                }
            } else if (requestCode == 1013) {
                mEndPlace = (LocationInfoBean) data.getSerializableExtra("place");
                mEndPoint = new LatLonPoint(Double.parseDouble(mEndPlace.getLatitude()),
                        Double.parseDouble(mEndPlace.getLongitude()));
                MyHistoryUtils.insertHistory(getContext(), "newHistoryKey", new Gson().toJson(mEndPlace).toString().replace(";", ""));
                tvDestination.setText(mEndPlace.getCity() + " • " + mEndPlace.getName());
                mEndName = mEndPlace.getName();
                // Mirror of the origin case: the search starts only if an origin name already
                // exists from location or an earlier pick.
                if (mStartName != null) {
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                            mStartPoint, mEndPoint);
                    RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo,
                            0, mCurrentCityName, 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
                    mRouteSearch.calculateBusRouteAsyn(query);
                }
            }
        }
    }

    /**
     * Uses the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the fragment; messages from the swap button are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Names and points are always written together in this class, so a set name means its
            // point was assigned in the same step.
            if (mStartName != null && mEndName != null) {
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                        mStartPoint, mEndPoint);
                RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo,
                        0, mCurrentCityName, 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
                mRouteSearch.calculateBusRouteAsyn(query);

                // Only schedules a list refresh; the new result arrives later in
                // onBusRouteSearched.
                mBusResultList.deferNotifyDataSetChanged();

            }
        }
    };

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
        // Results are handled only for code 1000; any other code is dropped without a message.
        if (1000 == rCode) {
            if (busRouteResult != null && busRouteResult.getPaths() != null) {
                // A non-empty path list replaces the shown routes; an empty list leaves the list
                // as it was.
                if (busRouteResult.getPaths().size() > 0) {
                    System.out.println("每次查询都会执行吗aaa");
                    mBusRouteResult = busRouteResult;
                    // The first result creates and attaches the adapter with 1-pixel dividers;
                    // later results hand the new data to the same adapter.
                    if (null == mBusResultListAdapter) {
                        System.out.println("每次查询都会执行吗bbb");
                        mBusResultListAdapter = new BusResultListAdapter(getActivity(), mBusRouteResult);
                        mBusResultList.setAdapter(mBusResultListAdapter);
                        mBusResultList.setDividerHeight(1);

                    } else {
                        mBusResultListAdapter.setData(mBusRouteResult);
                    }
                } else if (busRouteResult != null && busRouteResult.getPaths() == null) {
                    showToast("对不起没有搜索到相关数据！");
                }
            } else {
                // A null result or a null path list shows the not-found toast.
                showToast("对不起没有搜索到相关数据！");
            }
        }
    }

    private void selectPlace(String flag, int requestCode) {
        // Opens SelectPlaceActivity with the flag extra; its reply arrives in onActivityResult
        // under requestCode, and a slide-up enter animation replaces the default transition.
        Intent intent = new Intent(getContext(), SelectPlaceActivity.class);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.slide_in_up, 0);


    }

    //开始定位
    private void getLocation() {
        locationUtil.setmLocationListener(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 marks a successful fix: its POI name and coordinates become the
                    // origin, and the departure label shows the city and that name.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        currentCity = "全国";
                        mStartName = aMapLocation.getPoiName();
                        mStartPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                        tvDepart.setText(aMapLocation.getCity() + "·" + mStartName);

                    } else {
                        //定位失败
                        Log.i("info", "AmapError location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        showToast("定位失败");


                    }
                } else {
                    showToast("定位失败");
                }
            }
        });
        locationUtil.startLocation();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding from onCreateView, which clears the same view fields the
        // onViewCreated binding also set.
        unbinder1.unbind();

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // 1000 is the success code; any other code is shown raw as a toast.
        if (rCode == 1000) {// 正确返回

            List<String> listString = new ArrayList<String>();

            // Each tip adds its name to the drop-down list and a name/point pair to
            // latLonPointArrayList.
            for (int i = 0; i < tipList.size(); i++) {

                listString.add(tipList.get(i).getName());
                latLonPointArrayList.add(new LatLonPointName(tipList.get(i).getPoint(), tipList.get(i).getName()));
            }

            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                    getActivity().getApplicationContext(),
                    R.layout.route_inputs, listString);

            // searchType picks the field: 1 is the origin and 2 the destination, while 0 gives
            // neither field the new adapter.
            if (searchType == 1) { //搜索出发地的
                keyWordFrom.setAdapter(aAdapter);
                aAdapter.notifyDataSetChanged();
            } else if (searchType == 2) {
                keyWordTo.setAdapter(aAdapter);
                aAdapter.notifyDataSetChanged();
            }
        } else {
            showToast("" + rCode);
        }
    }

    /**
     * Only bus routes are requested here, so the drive, ride and walk callbacks are empty.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }


}
