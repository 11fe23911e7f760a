/*
 * Drives the ride-hailing home map. It locates the passenger and fills a start place from the fix,
 * or from a nearby POI under the map centre. The user picks start and destination through
 * SelectPlaceActivity, then the screen fetches a price and creates an order. State is shared
 * through mStartPlace, mEndPlace and the flags noLocation and isFirst, which decide whether camera
 * moves re-search the start point. Control runs from the location fix to hasOrder and
 * getCarPostion, then from the destination pick to getPrice, changeStatues and toCreatOrder, while
 * MessageEvent rolls the UI back to place selection; map and location lifecycles are forwarded
 * from the fragment callbacks, and EventBus registration spans onStart to onStop.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.CarPosionBean;
import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.Bean.NetCarCreateOrder;
import com.dalraro.chuxing.passenger.Bean.NetCarOrderInformationBean;
import com.dalraro.chuxing.passenger.Bean.NetCarPriceBean;
import com.dalraro.chuxing.passenger.Bean.Result;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.homepage.activity.SelectPlaceActivity;
import com.dalraro.chuxing.passenger.homepage.activity.WaitOerderActivity;
import com.dalraro.chuxing.passenger.homepage.fragment.presenter.NetMakeCarPresenter;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.MyHistoryUtils;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ProtectBottomSheet;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the presenter's view and as the listener for its own POI searches; the contract view
 * methods are empty, so every UI change happens inside this class's map, location and network
 * callbacks.
 */
public class NetMakeCarFragment extends BaseFragment implements PoiSearch.OnPoiSearchListener, NetMakeCarContract.View {

    /**
     * This map must receive onCreate, onResume, onPause, onSaveInstanceState and onDestroy from
     * the fragment, which the lifecycle overrides below forward to it.
     */
    @BindView(R.id.mapView)
    TextureMapView mapView;
    /**
     * Shown by hasOrder when the answer has isopened 0, and hidden on isopened 1 or when a
     * location fix fails.
     */
    @BindView(R.id.img_noservice)
    ImageView img_noservice;
    /**
     * Centre pin bounced by jumpAnimation after each camera move; hidden once a destination is
     * picked and shown again by clearMarker.
     */
    @BindView(R.id.img_jump)
    ImageView img_jump;
    /**
     * Shown instead of the selection panel when a fix fails; tapping it retries locationCity if
     * the location permission is held.
     */
    @BindView(R.id.img_no_location)
    ImageView img_no_location;
    /**
     * Field name differs from the view id; it triggers moveToCencerPoiont and is hidden while the
     * confirm panel is up.
     */
    @BindView(R.id.img_location)
    ImageView get_location;

    /**
     * Receives the price string from getPrice.
     */
    @BindView(R.id.about_menoy)
    TextView about_menoy;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.img_protect)
    ImageView img_protect;
    @BindView(R.id.img_rule)
    ImageView img_rule;

    /**
     * Confirm panel, visible from changeStatues until the next MessageEvent, always the opposite
     * of ll_select_place.
     */
    @BindView(R.id.ll_comfirm)
    LinearLayout ll_comfirm;
    @BindView(R.id.ll_select_place)
    LinearLayout ll_select_place;

    /**
     * Visible when the last order query returned a non-empty orderId; tapping it reopens that
     * order.
     */
    @BindView(R.id.rl_order_tip)
    RelativeLayout rl_order_tip;
    /**
     * Its ABOVE rule points at ll_comfirm after changeStatues and back at ll_select_place after
     * MessageEvent.
     */
    @BindView(R.id.rl_protect)
    RelativeLayout rl_protect;

    @BindView(R.id.tvDestination)
    TextView tvDestination;
    @BindView(R.id.tvDepart)
    TextView tvDepart;

    private NetMakeCarContract.Preesenter mMakeCarPresenter;

    private UiSettings aMapUiSettings;
    private AMap aMap;

    /**
     * Start place, filled by a location fix, replaced by a pick with request code 1012, and
     * overwritten field by field in onPoiSearched while the map is dragged. Its coordinates are
     * decimal-degree strings parsed with Double.valueOf wherever they are used.
     */
    private LocationInfoBean mStartPlace = new LocationInfoBean();
    /**
     * Destination, set only by a pick with request code 1013; changeStatues, getPrice and
     * getLatLngBounds parse its coordinates, so they need that pick first.
     */
    private LocationInfoBean mEndPlace = new LocationInfoBean();

    private Unbinder unbinder;
    /**
     * Route markers are built only while null, so clearMarker nulls them to let the next
     * changeStatues draw fresh ones.
     */
    private Marker stratMarker;
    private Marker endMarker;
    private Marker screenMarker = null;

    private Text stratText;
    private Text endText;

    /**
     * Coordinates multiplied by 1e6 and printed through BigDecimal; getPrice writes them and
     * toCreatOrder reads them, so an order carries the coordinates of the last priced trip.
     */
    private String mStartLongitude;
    private String mStartLatitude;
    private String mEndPlaceLongitude;
    private String mEndPlaceLatitude;

    /**
     * Last price from getPrice; toCreatOrder returns at once while it is empty and parses it with
     * Double.valueOf.
     */
    private String price;

    /**
     * While true, every finished camera move after the first takes the POI under the map centre as
     * the new start; onActivityResult clears it once a destination is chosen so map moves no
     * longer change the start, and MessageEvent sets it back.
     */
    private boolean noLocation = true;
    /**
     * Makes the first finished camera move only relabel the start from mStartPlace instead of
     * searching; after that call it stays false.
     */
    private boolean isFirst = true;

    /**
     * POI type filter for doSearch, with categories joined by the pipe character.
     */
    private String poiAdrress = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

    /**
     * Latest location result, stored whether or not it reports an error; moveToCencerPoiont
     * centres on it.
     */
    private AMapLocation MapLocation = null;
    /**
     * Zoom used for every re-centre on the start or on the fix.
     */
    private int aMapZoom = 16;

    /**
     * Set once the view is inflated; setUserVisibleHint checks it only before logging.
     */
    private boolean loadResoce = false;
    private String orderId;
    /**
     * Set false when location fails or the service is not open at the location.
     */
    private boolean canBack = true;

    private LocationUtil locationUtil;

    /**
     * Moving car markers from the last nearby-driver query; emptied before each refill and when
     * the confirm panel opens.
     */
    private ArrayList<SmoothMoveMarker> markers = new ArrayList<>();
    private boolean isFirstLocation = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the layout's root are not resolved
        // against the container.
        View root = inflater.inflate(R.layout.homepage_netmake_layout, null);
        unbinder = ButterKnife.bind(this, root);
        Logger.i("=======onCreateView===");

        // The presenter holds this view; init calls its initMap before the map is read.
        mMakeCarPresenter = new NetMakeCarPresenter(this);
        loadResoce = true;

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map needs onCreate with the saved state before init calls getMap.
        mapView.onCreate(savedInstanceState);
        // Location helper from getInstance; init and locationCity start it, onHiddenChanged and
        // onDestroy stop it.
        locationUtil = LocationUtil.getInstance(getContext());

        Logger.i("===onViewCreated===");
        init();

    }

    @Override
    public void onAttach(Context context) {
        Logger.i("=======onAttach====");
        super.onAttach(context);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (loadResoce) {
                Logger.i("=======setUserVisibleHint===========");
            }
        }
    }

    /**
     * Removes both route markers and labels and shows the centre pin again, undoing what
     * changeStatues and the destination pick did; markers are nulled so changeStatues rebuilds
     * them next time.
     */
    private void clearMarker() {
        Logger.i("===clearMarker===");
        if (img_jump.getVisibility() == View.GONE) {
            img_jump.setVisibility(View.VISIBLE);
        }
        if (stratMarker != null) {
            stratMarker.destroy();
            stratMarker = null;
        }
        if (endMarker != null) {
            endMarker.destroy();
            endMarker = null;
        }
        if (stratText != null) {
            stratText.destroy();
        }
        if (endText != null) {
            endText.destroy();
        }
    }

    /**
     * Sets up the map each time the fragment is created or shown again; the listener setters here
     * replace those installed by the previous call.
     */
    private void init() {
        Glide.with(this).load(R.drawable.protect_gif).into(img_protect);
        mMakeCarPresenter.initMap();
        // The map object is fetched once and reused on later init calls.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

            }
        });
        aMapUiSettings = aMap.getUiSettings();
        aMapUiSettings.setZoomControlsEnabled(false);
        aMapUiSettings.setLogoBottomMargin(-50);
        // With the permission already held, locationCity installs the fix listener; otherwise the
        // request with code 10 is answered in onRequestPermissionsResult, which calls locationCity
        // on a grant.
        if (PermissionManager.getInstance().checkSinglePermission(getActivity(), Constant.PERMISSION_LOCATION, 10)) {
            locationCity();
        }
        // Runs whether or not the permission check passed; locationCity also starts the helper
        // when it runs.
        locationUtil.startLocation();

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            // After each pan or zoom settles, the centre pin bounces and, from the second call on,
            // the POI under the new centre becomes the start.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng screenPosition = aMap.getCameraPosition().target;
                jumpAnimation();
                if (!isFirst) {
                    doSearch(screenPosition);
                } else {
                    // The first call only writes the label from whatever mStartPlace holds at that
                    // moment.
                    tvDepart.setText(mStartPlace.getCity() + " • " + mStartPlace.getName());
                }
                isFirst = false;
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });

    }

    /**
     * Hiding stops location updates and hides the map and pin; showing again re-runs init, which
     * restarts location and rebinds the map listeners.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("info", "我的hidden==" + hidden);
        if (hidden == true) {
            mapView.setVisibility(View.GONE);
            img_jump.setVisibility(View.GONE);
            locationUtil.stopLocation();

        } else {
            Logger.i("==========显示，可以重新加载数据");
            mapView.setVisibility(View.VISIBLE);
            img_jump.setVisibility(View.VISIBLE);
            init();
        }
    }


    /**
     * Acts only while noLocation is true, that is before a destination is chosen. It reloads
     * nearby cars for the current start, then starts an async search whose answer arrives in
     * onPoiSearched.
     */
    private void doSearch(LatLng screenPosition) {
        if (noLocation) {
            getCarPostion();
            PoiSearch.Query query = new PoiSearch.Query("", poiAdrress, mStartPlace.getCityCode());
            query.setPageSize(5);
            query.setPageNum(0);
            PoiSearch poiSearch = new PoiSearch(getContext(), query);
            // Searches the start's city for up to five POIs of the listed types within 500 metres
            // of the screen centre, first page only.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(screenPosition.latitude, screenPosition.longitude), 500));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } else {
            // With a destination chosen, moving the map leaves the start as it is.
            System.out.println("=======获取价格===不需要定位==");
        }
    }

    /**
     * Takes the first POI as the new start and overwrites name, address, ad code, city code, city
     * and coordinates of mStartPlace in place; a null or empty result leaves the start unchanged.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
            return;
        }
        PoiItem poiItem = poiResult.getPois().get(0);
        mStartPlace.setAdCode(poiItem.getAdCode());
        mStartPlace.setAddress(poiItem.getTitle());
        mStartPlace.setName(poiItem.getTitle());
        mStartPlace.setCityCode(poiItem.getCityCode());
        mStartPlace.setCity(poiItem.getCityName());
        LatLonPoint point = poiItem.getLatLonPoint();

        mStartPlace.setLatitude(String.valueOf(point.getLatitude()));
        System.out.println("获取价格=000==" + mStartPlace.getLongitude() + "=======" + mStartPlace.getLatitude());

        mStartPlace.setLongitude(String.valueOf(point.getLongitude()));
        tvDepart.setText(poiItem.getTitle());


    }

    /**
     * Adds a marker at the camera target and pins it to that target's screen pixel, so it stays at
     * the screen centre while the map pans.
     */
    private void addMarkersToMap() {
        LatLng latLng = aMap.getCameraPosition().target;
        Point point = aMap.getProjection().toScreenLocation(latLng);
        screenMarker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_jump)));
        screenMarker.setPositionByPixels(point.x, point.y);

        Logger.i("addMarkersToMap0000000000000==========addMarkersToMap" + screenMarker);
        Logger.i("addMarkersToMap0000000000000==========screenPosition" + latLng);

    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        Logger.i("===onPause===");
    }

    /**
     * Besides resuming the map, re-queries for an open order so the order tip matches the server
     * each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        refreshOrder();
        Logger.i("===onResume=locationCity===");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Tears down the map, the view bindings and the location listener; the helper comes from
     * getInstance, so its listener is cleared to stop it calling back into this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁资源
        if (mapView != null) {
            mapView.onDestroy();
        }
        unbinder.unbind();
        locationUtil.stopLocation();
        locationUtil.setmLocationListener(null);
        Logger.i("===onDestroy===");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNodata() {

    }


    @Override
    public void showError() {

    }

    @Override
    public void showResult(String result) {

    }



    /**
     * Dispatches taps by view id; the start and destination picks use request codes 1012 and 1013,
     * which onActivityResult matches.
     */
    @OnClick({R.id.tvDepart, R.id.tvDestination, R.id.img_location, R.id.tv_confirm, R.id.rl_order_tip, R.id.img_no_location, R.id.rl_protect, R.id.img_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDepart:
                selectPlace("depart", 1012);
                break;
            case R.id.tvDestination:
                selectPlace("destination", 1013);
                break;
            case R.id.img_location:
                moveToCencerPoiont();
                break;
            case R.id.rl_order_tip:
                // Reopens the pending order whose id came from hasOrder or refreshOrder.
                Intent intent = new Intent(getContext(), WaitOerderActivity.class);
                intent.putExtra("mStartPlace", mStartPlace);
                intent.putExtra("mEndPlace", mEndPlace);
                intent.putExtra("orderId", orderId);
                intent.putExtra("cityCode", mStartPlace.getCityCode());
                startActivity(intent);

                break;
            case R.id.img_no_location:

                if (PermissionManager.getInstance().checkSinglePermission(getActivity(), Constant.PERMISSION_LOCATION, 10)) {
                    locationCity();
                }
                break;
            case R.id.img_protect:

                if (PermissionManager.getInstance().checkSinglePermission(getActivity(), Constant.PERMISSION_LOCATION, 10)) {
                    locationCity();
                }
                break;
            case R.id.img_rule:
                // The rule page receives the start's ad code as its address query parameter.
                Functions.openH5(getContext(), Constant.H5_NET_CAR_RULE + "?address=" + mStartPlace.getAdCode());
                break;

            case R.id.rl_protect:
                ProtectBottomSheet.getInstance().show(getFragmentManager(), null);
                break;
            case R.id.tv_confirm:
                toCreatOrder();
                break;
        }
    }

    /**
     * Opens the place picker with a flag naming which end is being picked; the chosen place comes
     * back in onActivityResult under the given request code.
     */
    private void selectPlace(String flag, int requestCode) {
        Intent startIntent = new Intent(getContext(), SelectPlaceActivity.class);
        startIntent.putExtra("flag", flag);
        startActivityForResult(startIntent, requestCode);
    }

    /**
     * A null data intent is ignored and the result code is not examined. A start pick only
     * replaces mStartPlace and its label. A destination pick also freezes the start by clearing
     * noLocation, hides the centre pin, tells the host screen through a broadcast with isNetcar
     * true, and requests the price.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1012:
                    mStartPlace = (LocationInfoBean) data.getSerializableExtra("place");
                    // Each chosen place is stored in history as JSON with every semicolon removed.
                    MyHistoryUtils.insertHistory(getContext(), "newHistoryKey", new Gson().toJson(mStartPlace).toString().replace(";", ""));
                    tvDepart.setText(mStartPlace.getCity() + " • " + mStartPlace.getName());
                    break;
                case 1013:
                    img_jump.setVisibility(View.GONE);
                    mEndPlace = (LocationInfoBean) data.getSerializableExtra("place");
                    Logger.i("终点经纬度" + mEndPlace);

                    tvDestination.setText(mEndPlace.getName());
                    MyHistoryUtils.insertHistory(getContext(), "newHistoryKey", new Gson().toJson(mEndPlace).toString().replace(";", ""));
                    noLocation = false;

                    //通知首页刷新数据
                    Intent intent = new Intent();
                    // The same action goes out with isNetcar false after an order is created.
                    intent.setAction(Constant.MAIV_MESSEGER_ACTION);//用action标识
                    intent.putExtra("isNetcar", true);
                    getActivity().sendBroadcast(intent);//将内容发送出去
                    // The price request needs both places' coordinates, so it runs only after
                    // mEndPlace is set.
                    getPrice();
                    break;
            }
        }
    }

    /**
     * Switches from place selection to the confirm panel. It moves the protect banner above the
     * panel, draws start and end markers with bold black labels on a transparent background, and
     * fits the camera to both points. Car markers are removed so only the trip is shown.
     */
    private void changeStatues() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_protect.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, R.id.ll_comfirm);
        rl_protect.setLayoutParams(params);
        ll_select_place.setVisibility(View.GONE);
        get_location.setVisibility(View.GONE);
        ll_comfirm.setVisibility(View.VISIBLE);
        // Existing route markers are kept as they are; only null ones are created.
        if (stratMarker == null) {
            MarkerOptions startOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_start))
                    .position(new LatLng(Double.valueOf(mStartPlace.getLatitude()), Double.valueOf(mStartPlace.getLongitude())))
                    .draggable(true);
            stratMarker = aMap.addMarker(startOptions);
            //起点位置
            TextOptions textOptions = new TextOptions();
            textOptions.text(mStartPlace.getName()).visible(true).align(1, 8)
                    .zIndex(1.f).typeface(Typeface.DEFAULT_BOLD);
            textOptions.fontSize(CommonUtils.dp2px(getContext(), 12));
            textOptions.backgroundColor(Color.parseColor("#00000000")).fontColor(Color.parseColor("#000000"))
                    .position(new LatLng(Double.valueOf(mStartPlace.getLatitude()), Double.valueOf(mStartPlace.getLongitude())));
            stratText = aMap.addText(textOptions);

        }
        if (endMarker == null) {
            MarkerOptions endOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end))
                    .position(new LatLng(Double.valueOf(mEndPlace.getLatitude()), Double.valueOf(mEndPlace.getLongitude())))
                    .draggable(true);
            endMarker = aMap.addMarker(endOptions);
            //终点位置
            TextOptions secondTextOption = new TextOptions();
            secondTextOption.text(mEndPlace.getName()).align(1, 8).zIndex(1.f).
                    typeface(Typeface.DEFAULT_BOLD);
            secondTextOption.fontSize(CommonUtils.dp2px(getContext(), 12));
            secondTextOption.fontColor(Color.parseColor("#000000"));
            secondTextOption.visible(true).backgroundColor(Color.parseColor("#00000000"))
                    .position(new LatLng(Double.valueOf(mEndPlace.getLatitude()), Double.valueOf(mEndPlace.getLongitude())));
            endText = aMap.addText(secondTextOption);
        }
        LatLngBounds latLngBounds = getLatLngBounds(mStartPlace, mEndPlace);
        // The 50 is the padding in pixels around the two-point box.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 50));
        Logger.i(aMap + "地图围栏" + latLngBounds);
        if (markers.size() > 0) {
            for (int i = 0; i < markers.size(); i++) {
                markers.get(i).removeMarker();
                markers.get(i).destroy();
                Logger.i("获取附近汽车===" + i);

            }
            markers.clear();
        }
    }

    /**
     * Distance from the price reply, sent with the order as a string.
     */
    private double totalDistance;

    /**
     * Converts both ends to coordinate strings scaled by 1e6, stores them in the fields
     * toCreatOrder reuses, and asks the server for a price. The loading dialog opened here is
     * closed in both callbacks.
     */
    private void getPrice() {

        Double startLongitude1 = Double.valueOf(mStartPlace.getLongitude());
        Double startLatitude1 = Double.valueOf(mStartPlace.getLatitude());
        // new BigDecimal(double) prints the exact binary value of the product, so a longitude of
        // 116.397 becomes a string near 116397000 that may carry a long fractional tail rather
        // than a plain integer.
        mStartLongitude = new BigDecimal(startLongitude1 * 1e6).toString();
        mStartLatitude = new BigDecimal(startLatitude1 * 1e6).toString();

        Double endLongitude1 = Double.valueOf(mEndPlace.getLongitude());
        Double endLatitude1 = Double.valueOf(mEndPlace.getLatitude());
        mEndPlaceLongitude = new BigDecimal(endLongitude1 * 1e6).toString();
        mEndPlaceLatitude = new BigDecimal(endLatitude1 * 1e6).toString();
        System.out.println("=====获取价格" + mStartPlace);
        System.out.println("======获取价格==11111====mStartLongitude==" + mStartLongitude + "=mStartLatitude==" + mStartLatitude + "=mEndPlaceLongitude==" + mEndPlaceLongitude + "=mEndPlaceLatitude==" + mEndPlaceLatitude);
        
        showLoadingDialog();
        RetrofitUtil.createRetrofit(ServiceApi.class).
                getPassengerPrice(SPUtils.getToken(getContext()),
                        mStartPlace.getCityCode(),
                        mStartPlace.getAdCode(),
                        mStartLongitude,
                        String.valueOf(mStartLatitude),
                        String.valueOf(mEndPlaceLongitude),
                        String.valueOf(mEndPlaceLatitude)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    String body = response.body();
                    System.out.println("=======获取价格接口===" + body);
                    NetCarPriceBean netCarPriceBean = new Gson().fromJson(body, NetCarPriceBean.class);
                    int code = netCarPriceBean.getCode();
                    // On code 2000 the distance and price are stored and the confirm panel opens;
                    // on any other code the server message is toasted and also handed to
                    // RetrofitError.showErrorToast.
                    if (code == 2000) {
                        totalDistance = netCarPriceBean.getData().getTotalDistance();
                        price = netCarPriceBean.getData().getPrice();
                        about_menoy.setText("" + price);

                        changeStatues();
                    } else {
                        showToast(netCarPriceBean.getMessage());
                        RetrofitError.showErrorToast(getContext(), code, netCarPriceBean.getMessage());
                    }

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed request still opens the confirm panel without touching price, so if no
                // price was ever received tv_confirm does nothing.
                changeStatues();
                hiddenLoadingDialog();
            }
        });
    }

    /**
     * Depends on getPrice for the price, distance and scaled coordinates. It sends the start codes
     * and name, the four scaled coordinates, the distance, the price as a double, the destination
     * label text and the stored phone number.
     */
    private void toCreatOrder() {
        if (TextUtils.isEmpty(price)) {
            return;
        }
        showLoadingDialog();

        Logger.i("=====获取价格==2222====mStartLongitude==" + mStartLongitude + "=mStartLatitude==" + mStartLatitude);
        RetrofitUtil.createRetrofit(ServiceApi.class).creatNetCarOrder(SPUtils.getToken(getContext()),
                mStartPlace.getCityCode(),
                mStartPlace.getAdCode(),
                "", mStartPlace.getName(),
                mStartLongitude,
                mStartLatitude,
                mEndPlaceLongitude,
                mEndPlaceLatitude,
                "" + totalDistance,
                Double.valueOf(price),
                tvDestination.getText().toString(),
                SPUtils.getPhone(getContext())).enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();
                Logger.i("====创建订单===" + response.body());
                if (response.isSuccessful()) {
                    NetCarCreateOrder netCarCreateOrder = new Gson().fromJson(response.body(), NetCarCreateOrder.class);
                    int code = netCarCreateOrder.getCode();
                    if (code == 2000) {
                        // This local shadows the orderId field, which keeps the value from the
                        // last order query.
                        String orderId = netCarCreateOrder.getData().getOrderId();

                        Intent intent = new Intent(getContext(), WaitOerderActivity.class);
                        intent.putExtra("mStartPlace", mStartPlace);
                        intent.putExtra("mEndPlace", mEndPlace);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("cityCode", mStartPlace.getCityCode());
                        startActivity(intent);
                        // Calling the subscriber directly resets this screen to place selection at
                        // once, without posting an event.
                        Result result = new Result();
                        MessageEvent(result);
                        //通知首页点击回去
                        Intent intent2 = new Intent();
                        intent2.setAction(Constant.MAIV_MESSEGER_ACTION);//用action标识
                        intent2.putExtra("isNetcar", false);
                        getActivity().sendBroadcast(intent2);//将内容发送出去
                    }
                    // Code 4013 shows the server message; other codes besides 2000 give no
                    // feedback.
                    if (code == 4013) {
                        showToast(netCarCreateOrder.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
            }
        });

    }

    /**
     * 在地图范围内显示起终点全览
     */
    private LatLngBounds getLatLngBounds(LocationInfoBean startPlace, LocationInfoBean endPlace) {
        // The result is the smallest box holding both points; for example start (30.1, 120.2) and
        // end (30.3, 120.0) give south-west (30.1, 120.0) and north-east (30.3, 120.2).
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(Double.valueOf(startPlace.getLatitude()), Double.valueOf(startPlace.getLongitude())))
                .include(new LatLng(Double.valueOf(endPlace.getLatitude()), Double.valueOf(endPlace.getLongitude())));
        return builder.build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Result events reach MessageEvent only between this register and the unregister in
        // onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted Result and is also called directly after an order is
     * created. It restores place selection: camera moves may re-search the start again, the
     * confirm panel hides and the banner moves back above the selection panel, the destination
     * label clears, the camera re-centres on the start at zoom 16 and the route markers go.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(Result result) {
        noLocation = true;
        if (ll_comfirm.getVisibility() == View.VISIBLE) {
            ll_comfirm.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_protect.getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, R.id.ll_select_place);
            rl_protect.setLayoutParams(params);
        }
        if (ll_select_place.getVisibility() == View.GONE) {
            ll_select_place.setVisibility(View.VISIBLE);
        }
        if (get_location.getVisibility() == View.GONE) {
            get_location.setVisibility(View.VISIBLE);
        }
        if (rl_protect.getVisibility() == View.GONE) {
            rl_protect.setVisibility(View.VISIBLE);
        }
        tvDestination.setText("");
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(mStartPlace.getLatitude()), Double.valueOf(mStartPlace.getLongitude())), aMapZoom));
        clearMarker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationEvent(AMapLocation aMapLocation) {

    }

    /**
     * Installs the fix listener and starts location. A good fix (error code 0) fills mStartPlace
     * and its label, moves the camera to the fix at zoom 16, then checks for an open order and
     * loads nearby cars for the new start. A fix with an error code, or a null fix, swaps the
     * selection controls for the no-location image.
     */
    private void locationCity() {

        locationUtil.setmLocationListener(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {

                    // Stored before the error check, so moveToCencerPoiont uses the latest result
                    // whether or not it succeeded.
                    MapLocation = aMapLocation;
                    if (aMapLocation.getErrorCode() == 0) {

                        mStartPlace.setAdCode(aMapLocation.getAdCode());
                        mStartPlace.setAddress(aMapLocation.getCity() + aMapLocation.getPoiName().trim());
                        mStartPlace.setCity(aMapLocation.getCity());
                        // The ad code, not getCityCode, is stored through putCityCode, while
                        // mStartPlace keeps the real city code.
                        SPUtils.putCityCode(getContext(), aMapLocation.getAdCode());
                        mStartPlace.setCityCode(aMapLocation.getCityCode());
                        mStartPlace.setName(aMapLocation.getPoiName().trim());
                        mStartPlace.setLongitude(String.valueOf(aMapLocation.getLongitude()));
                        mStartPlace.setLatitude(String.valueOf(aMapLocation.getLatitude()));
                        mStartPlace.setProvince(aMapLocation.getProvince());
                        tvDepart.setText(aMapLocation.getCity() + " • " + aMapLocation.getPoiName());
                        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        Logger.i("==定位aMapLocation==" + aMapLocation);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, aMapZoom));
                        // These locals shadow the fields of the same name and are only logged.
                        Double startLongitude1 = Double.valueOf(mStartPlace.getLongitude());
                        Double startLatitude1 = Double.valueOf(mStartPlace.getLatitude());
                        String mStartLongitude = new BigDecimal(startLongitude1 * 1e6).toString();
                        String mStartLatitude = new BigDecimal(startLatitude1 * 1e6).toString();
                        Logger.i("==定位StartLongitude==" + mStartLongitude);
                        hasOrder();
                        getCarPostion();
                    } else {
                        //定位失败
                        Log.i("info", "AmapError location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        Logger.i("定位00");
                        img_jump.setVisibility(View.GONE);
                        ll_select_place.setVisibility(View.GONE);
                        img_noservice.setVisibility(View.GONE);
                        img_no_location.setVisibility(View.VISIBLE);
                        get_location.setVisibility(View.GONE);
                        // Unlike the null-fix branch below, this one also hides the protect
                        // animation and clears canBack.
                        img_protect.setVisibility(View.GONE);canBack= false;

                    }
                } else {
                    Logger.i("定位111111111111111");
                    Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
                    img_jump.setVisibility(View.GONE);
                    ll_select_place.setVisibility(View.GONE);
                    img_noservice.setVisibility(View.GONE);
                    img_no_location.setVisibility(View.VISIBLE);
                    get_location.setVisibility(View.GONE);
                }
            }
        });
        locationUtil.startLocation();
    }

    /**
     * 获取附近汽车
     */
    private void getCarPostion() {
        // Asks for drivers near the start, sending its unscaled coordinate strings, the literal
        // 2000 and the ad code. On code 2000 with a driver list, old car markers are removed and
        // each driver gets a car marker sliding along a short path from its position; a null list
        // shows the server message, and failures are ignored.
        RetrofitUtil.createRetrofit(ServiceApi.class).
                nearDriver(SPUtils.getToken(getContext()), mStartPlace.getCityCode(), mStartPlace.getLatitude(), mStartPlace.getLongitude(), 2000, mStartPlace.getAdCode()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.i("获取附近汽车" + response.body());
                if (response.isSuccessful()) {
                    CarPosionBean carPosionBean = new Gson().fromJson(response.body(), CarPosionBean.class);
                    int code = carPosionBean.getCode();

                    if (code == 2000) {
                        List<CarPosionBean.DataBean.DetailBean> detail = carPosionBean.getData().getDetail();
                        if (detail != null) {

                            // Old markers must be removed from the map and destroyed before the
                            // list is cleared, or they would stay drawn with nothing left to
                            // remove them.
                            if (markers.size() > 0) {
                                for (int i = 0; i < markers.size(); i++) {
                                    markers.get(i).removeMarker();
                                    markers.get(i).destroy();
                                    Logger.i("获取附近汽车===" + i);

                                }
                                markers.clear();
                            }

                            for (int i = 0; i < detail.size(); i++) {


                                LatLng start = new LatLng(detail.get(i).getLatitude(),detail.get(i).getLongitude());

                                // The path is the driver's point plus one point offset by 0.0001
                                // degree on each axis, so each car drifts a few metres.
                                List list = randomGenerateLatLngs(start,start);

                                SmoothMoveMarker smoothMarker = new SmoothMoveMarker(aMap);
                                // 设置滑动的图标
                                smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.ic_car));



                                LatLng drivePoint = (LatLng) list.get(0);
                                // The returned index is where the path is cut; the point at that
                                // index is replaced by the driver's own point, so the slide begins
                                // exactly at the driver.
                                Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint((List<LatLng>) list , drivePoint);
                                list.set(pair.first, drivePoint);
                                List<LatLng> subList = list.subList(pair.first, list.size());

                                // 设置滑动的轨迹左边点
                                smoothMarker.setPoints(subList);
                                // 设置滑动的总时间
                                smoothMarker.setTotalDuration(30);
                                // 开始滑动
                                smoothMarker.startSmoothMove();
                                markers.add(smoothMarker);


                            }
                        } else {
                            showToast(carPosionBean.getMessage());
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * Hands the result to PermissionManager: a grant runs locationCity, a refusal shows its
     * missing-permission dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults, new PermissionManager.RequestPermissionCallBack() {

            @Override
            public void isGranted(int requestCode) {
                locationCity();
            }

            @Override
            public void isRefuse(int requestCode) {
                PermissionManager.getInstance().showMissingPermissionDialog(getActivity());
            }
        });
    }

    /**
     * Bounces the centre pin once over 600 ms unless it is gone; the translation targets minus one
     * view height, scaled by the curve below.
     */
    public void jumpAnimation() {

        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        ta.setInterpolator(new Interpolator() {

            // With x=0 the curve gives 0, x=0.25 gives 0.375, x=0.5 gives 0.5, x=0.75 about 0.067
            // and x=1 gives 0, so the pin rises at most half its height and lands where it began.
            @Override
            public float getInterpolation(float x) {
                // 先上跳后回落：x为（0，0.5）时上升，x为（0.5，1.0）时回落
                return (float) (x <= 0.5 ? 0.5f - 2.0 * (0.5f - x) * (0.5f - x)
                        : 0.5f - Math.sqrt((x - 0.5f) * (1.5f - x)));
            }
        });
        ta.setDuration(600);
        if (img_jump.getVisibility() != View.GONE) {
            img_jump.startAnimation(ta);
        }

    }

    /**
     * Animates back to the latest location result at zoom 16 with bearing and tilt 0; with no
     * result yet it only shows a toast.
     */
    public void moveToCencerPoiont() {
        Logger.i("=====移动到地图中心点========000000000" + MapLocation);
        if (MapLocation == null) {
            Toast.makeText(getContext(), "定位失败", Toast.LENGTH_SHORT).show();
            return;
        }
        double longitude = MapLocation.getLongitude();
        double latitude = MapLocation.getLatitude();

        LatLng cenpt = new LatLng(latitude, longitude);
        //点击定位按钮 能够将地图的中心移动到定位点
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(cenpt, aMapZoom, 0, 0));
        aMap.animateCamera(mCameraUpdate);

    }

    /**
     * Asks whether the user has an open order for the start's city and ad code, then shows or
     * hides the order tip from the returned orderId; unlike hasOrder it leaves the service-open
     * controls alone.
     */
    public void refreshOrder() {

        String cityCode = mStartPlace.getCityCode();
        RetrofitUtil.createRetrofit(ServiceApi.class).isHaveOrder(SPUtils.getToken(getContext()), cityCode, mStartPlace.getAdCode()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A detached fragment has no context, so the callback stops before touching views.
                if (getContext() == null) {
                    return;
                }
                Logger.i("===首页订单===" + response.body());
                if (response.isSuccessful()) {
                    NetCarOrderInformationBean netCarOrderInformationBean = new Gson().fromJson(response.body(), NetCarOrderInformationBean.class);
                    int code1 = netCarOrderInformationBean.getCode();
                    if (code1 == 2000) {
                        if (netCarOrderInformationBean.getData() != null) {
                            // The field changes only when data is present, so a null data keeps
                            // the previous id and the tip state that follows from it.
                            orderId = netCarOrderInformationBean.getData().getOrderId();
                        }
                        if (!TextUtils.isEmpty(orderId)) {
                            rl_order_tip.setVisibility(View.VISIBLE);
                        } else {
                            rl_order_tip.setVisibility(View.GONE);

                        }
                    } else {
                        RetrofitError.showErrorToast(getContext(), code1, netCarOrderInformationBean.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }


    /**
     * Same query as refreshOrder, run after each good fix; it also reads isopened, where 1 shows
     * the map and selection controls and 0 replaces them with the no-service image and clears
     * canBack.
     */
    public void hasOrder() {

        String cityCode = mStartPlace.getCityCode();
        RetrofitUtil.createRetrofit(ServiceApi.class).isHaveOrder(SPUtils.getToken(getContext()), cityCode, mStartPlace.getAdCode()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getContext() == null) {
                    return;
                }
                Logger.i("===首页订单===" + response.body());
                if (response.isSuccessful()) {
                    NetCarOrderInformationBean netCarOrderInformationBean = new Gson().fromJson(response.body(), NetCarOrderInformationBean.class);
                    int code1 = netCarOrderInformationBean.getCode();
                    if (code1 == 2000) {
                        if (netCarOrderInformationBean.getData() != null) {
                            orderId = netCarOrderInformationBean.getData().getOrderId();
                            int isopened = netCarOrderInformationBean.getData().getIsopened();
                            if (isopened == 1) {
                                mapView.setVisibility(View.VISIBLE);
                                img_noservice.setVisibility(View.GONE);
                                ll_select_place.setVisibility(View.VISIBLE);
                                rl_protect.setVisibility(View.VISIBLE);
                                get_location.setVisibility(View.VISIBLE);

                            } else if (isopened == 0) {
                                canBack = false;
                                get_location.setVisibility(View.GONE);
                                img_jump.setVisibility(View.GONE);
                                ll_select_place.setVisibility(View.GONE);
                                rl_protect.setVisibility(View.GONE);
                                img_noservice.setVisibility(View.VISIBLE);
                            }
                        }
                        if (!TextUtils.isEmpty(orderId)) {
                            if (rl_order_tip.getVisibility() == View.GONE) {
                                rl_order_tip.setVisibility(View.VISIBLE);

                            }
                        } else {
                            if (rl_order_tip.getVisibility() == View.VISIBLE) {
                                rl_order_tip.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        RetrofitError.showErrorToast(getContext(), code1, netCarOrderInformationBean.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 生成直线移动的线路
     */
    private ArrayList<LatLng> randomGenerateLatLngs(LatLng startPoint, LatLng desPoint) {
        // Returns the start followed by the destination shifted by 0.0001 degree in latitude and
        // in longitude, each direction chosen at random.
        ArrayList<LatLng> points = new ArrayList<LatLng>();

        LatLng start = startPoint;
        double disLat = desPoint.latitude;
        double disLng = desPoint.longitude;

        points.add(start);

        if (points.size() == 1) {
            // Math.random() > 0.5 picks +1 or -1, divided by 10^4, so a latitude of 30.0 becomes
            // 30.0001 or 29.9999.
            double lat = disLat + (Math.random() > 0.5 ? 1 : -1) / Math.pow(10, 4);
            double lng = disLng + (Math.random() > 0.5 ? 1 : -1) / Math.pow(10, 4);
            points.add(new LatLng(lat, lng));
            return points;
        }

        return points;
    }


}
