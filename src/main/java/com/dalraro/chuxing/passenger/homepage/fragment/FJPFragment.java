/*
 * Lets the user choose a departure place, a destination and a date, then opens
 * FJPSelectAirportsActivity with the chosen codes and date. Departure and destination come back
 * from HCPSelectAirportStationActivity under request codes 100 and 101, and the date from
 * HCPSelectDateActivity under 102, all handled in onActivityResult. On view creation the date
 * defaults to tomorrow and a location request starts; its callback fills in the departure from the
 * airport list kept in MyApplication. airpFormCode, airpToCode and selectDate are the state the
 * query button checks, and the swap button exchanges the two codes along with their labels.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dalraro.chuxing.passenger.Bean.AirportBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.homepage.activity.FJPSelectAirportsActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectAirportStationActivity;
import com.dalraro.chuxing.passenger.homepage.activity.HCPSelectDateActivity;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.DateStyle;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.Week;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FJPFragment extends BaseFragment {
    @BindView(R.id.tvDepart)
    TextView tvDepart;
    @BindView(R.id.tvDestination)
    TextView tvDestination;
    @BindView(R.id.tvDepartTime)
    TextView tvDepartTime;
    @BindView(R.id.btnQuery)
    Button btnQuery;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
  /**
   * Departure value, either "code#city" built from the location or the whole stationName string
   * returned by the picker; airpToCode below holds the destination in the same way. Both stay null
   * until set.
   */
  private   String airpFormCode;
   private String airpToCode;
   private  String stvDepart ;
    private  String stvDestination ;
    private  String stvDepartTime;
    private SimpleDateFormat dateFormat;
    private LocationUtil locationUtil;
    /**
     * Today's date as the string DateUtil.getDate returns; it is the base for the default date and
     * for the today/tomorrow labels.
     */
    private String today;
    /**
     * The chosen departure date, in the same string form; it is passed to the date picker so the
     * picker opens on the current choice.
     */
    String selectDate;
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homepage_fjp_layout,null);
        ButterKnife.bind(this,view);
        // today must be set before addDay uses it and before any date result is compared against
        // it.
        today=DateUtil.getDate(new Date());
        locationUtil = LocationUtil.getInstance(getActivity());
        tvDepartTime.setText(DateUtil.addDay(today,1)+"  明天");
        // Setting a default date here means a query can be made without opening the date picker.
        selectDate=DateUtil.addDay(today,1);
        getLocation();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {

    }

    @Override
    public void onDestroyView() {
        // onCreateView registers the listener again when the view is recreated.
        locationUtil.setmLocationListener(null);
        super.onDestroyView();
    }

    @OnClick({R.id.tvDepart, R.id.tvDepartTime, R.id.tvDestination, R.id.btnQuery, R.id.ivSwitch})
    public void onClick(View view) {
        // Built up front for the station picker; only the tvDepart and tvDestination branches use
        // it, and their "type" extra tells the picker which end is being chosen.
        Intent intent = new Intent(getContext(), HCPSelectAirportStationActivity.class);
        switch (view.getId()) {
            case R.id.tvDepart:
                intent.putExtra("type", "start");
                startActivityForResult(intent, 100);
                getActivity().overridePendingTransition(R.anim.slide_in_up, 0);
                break;
            case R.id.tvDepartTime:
                Intent intent2 = new Intent(getContext(), HCPSelectDateActivity.class);
                intent2.putExtra("date",selectDate);
                startActivityForResult(intent2, 102);
                getActivity().overridePendingTransition(R.anim.slide_in_up, 0);

                break;
            case R.id.tvDestination:
                intent.putExtra("type", "end");
                startActivityForResult(intent, 101);
                getActivity().overridePendingTransition(R.anim.slide_in_up, 0);
                break;
            case R.id.ivSwitch:
                switchDepartOrDestination();
                CommonUtils.rotateAnimation(ivSwitch);
                break;
            case R.id.btnQuery:
                Intent intent1 = new Intent(getContext(), FJPSelectAirportsActivity.class);
                // The checks run in the order departure, destination, date; the first empty value
                // shows a toast and returns without starting the query.
                if (TextUtils.isEmpty(airpFormCode)){
                    showToast("请选择出发地");
                    return;
                }
                if (TextUtils.isEmpty(airpToCode)){
                    showToast("请选择目的地");
                    return;
                }
                if (TextUtils.isEmpty(selectDate)){
                    showToast("请选择出发日期");
                    return;
                }
                intent1.putExtra("orgCity", airpFormCode);
                intent1.putExtra("dstCity", airpToCode);
                intent1.putExtra("flightDate", selectDate);
                // pageType 3 and action "aircraft" are fixed values sent with every query.
                intent1.putExtra("pageType", 3);
                intent1.putExtra("action", "aircraft");
                System.out.println("当前传递出发地和目的地"+airpFormCode);

                startActivity(intent1);
                break;
            default:
                break;
        }

    }
    //切换地址
    private void switchDepartOrDestination() {
        // Text, station name and code are swapped together so the labels on screen keep matching
        // the codes the query sends.
        String departCity = tvDepart.getText().toString();
        String destinationCity = tvDestination.getText().toString();
        tvDepart.setText(destinationCity);
        tvDestination.setText(departCity);
        String departStation =  stvDepart;
        stvDepart =stvDestination;
        stvDestination =departStation;
        String start =  airpFormCode;
        airpFormCode =  airpToCode;
        airpToCode = start;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no Intent, leaves every field unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                String stringExtra = data.getStringExtra("stationName");
                // The label shown is the second part of the '#'-split, so a result "A#B" displays
                // B while the whole "A#B" is stored as the code.
                String[] split = stringExtra.split("#");
                tvDepart.setText(split[1]);
                airpFormCode=stringExtra;
            }
            if (requestCode == 101) {
                String stringExtra = data.getStringExtra("stationName");
                String[] split = stringExtra.split("#");
                tvDestination.setText(split[1]);
                airpToCode=stringExtra;
            }
            if (requestCode == 102) {
             selectDate  = data.getStringExtra("date");
                // The label depends on the gap from today: 1 day shows "明天", 0 shows "今天", and any
                // other gap shows the weekday, so a date two days ahead is labelled with its
                // weekday.
                int intervalDays = DateUtil.getIntervalDays(today, selectDate);
                if (intervalDays==1){
                    tvDepartTime.setText(selectDate+ "  明天");
                }else  if (intervalDays==0){
                    tvDepartTime.setText(selectDate+ "  今天");
                }else {
                    Week week = DateUtil.getWeek(DateUtil.StringToDate(selectDate, DateStyle.YYYY_MM_DD));
                    tvDepartTime.setText(selectDate + "  " + week);
                }
            }
        }
    }
    private void getLocation() {
        //设置返回的监听
        locationUtil.setmLocationListener(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        // The character "市" is removed from the city name so it can be compared
                        // with AirportBean.getCity values; for example "X市" becomes "X".
                        final String cityName = amapLocation.getCity().replace("市", "");
                        List<AirportBean> airportList = MyApplication.get(getActivity()).getAirportList().getAirportList();
                        // Every airport is checked and the last one whose city matches wins; with
                        // no match, airpFormCode keeps its previous value while the city name is
                        // still shown.
                        for (AirportBean airportBean : airportList) {
                            if (airportBean.getCity().equals(cityName)){
                                airpFormCode =  airportBean.getCode() + "#" +airportBean.getCity();
                            }
                        }
                        // The city is stored in preferences as "name#name", the same two-part form
                        // the codes use.
                        SPUtils.putCity(getContext(), cityName + "#" + cityName);
                        tvDepart.setText(cityName);
                    } else {
                        // A location error is logged with the code and message from AMapLocation
                        // and a toast is shown; a null result also only shows the toast, and the
                        // departure stays as it was.
                        Log.i("info", "AmapError location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        showToast("定位失败");
                    }
                } else {
                    showToast("定位失败");
                }
            }
        });
        locationUtil.startLocation();
    }
}
