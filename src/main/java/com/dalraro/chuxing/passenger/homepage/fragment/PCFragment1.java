/*
 * Home screen for carpool trips, where a passenger or a driver picks a start point, a destination,
 * a seat count and a departure time on an AMap map, then prices and publishes the trip. The start
 * point comes from a location fix, or from a POI search around the map centre once the camera
 * stops moving. The destination comes from a place-picker activity whose result arrives in
 * onActivityResult. Once both points carry an adCode, isRouteExist asks the server whether the
 * line is open, and an open line chains into the seat picker, then the time picker, then the price
 * display. The fields mStartPlace, mEndPlace, mSelectSeats, mDepartTime and areaPrice hold the
 * shared state that each step reads, and type or isPassenger chooses between the passenger and
 * driver calls.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.idst.nls.internal.utils.L;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.DriverHomePageBean;
import com.dalraro.chuxing.passenger.Bean.DriverPublishBean;
import com.dalraro.chuxing.passenger.Bean.DriverPublishPriceBean;
import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.Bean.PassengerHomePageBean;
import com.dalraro.chuxing.passenger.Bean.PassengerPublishBean;
import com.dalraro.chuxing.passenger.Bean.ReceiveOrderStatus;
import com.dalraro.chuxing.passenger.Bean.RouteExistBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.CustomServiceListActivity;
import com.dalraro.chuxing.passenger.activities.FaceDetectExpActivity;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverDepartActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCDriverTravelDetailActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCJourneyListActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PCMatchTravelModeActivity;
import com.dalraro.chuxing.passenger.homepage.activity.SelectPlaceActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.ui.fragment.OneClickAlarmFragment;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.MyHistoryUtils;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.SelectorSeats;
import com.dalraro.chuxing.passenger.widgets.SelectorTime;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PCFragment1 extends BaseFragment
		implements PCFragmentConstract.PCFragmentIView, PoiSearch.OnPoiSearchListener {

	/**
	 * Static handle assigned in onCreateView to the instance whose view was created last.
	 */
	public static PCFragment1 pcFragment;
	@BindView(R.id.pc_map)
	TextureMapView mapView;
	@BindView(R.id.pc_start_point)
	TextView tvDepart; // 出发地点
	@BindView(R.id.pc_end_point)
	TextView tvDestination; // 目的地点
	@BindView(R.id.pc_start_time)
	TextView tvDepartTime; // 出发时间
	@BindView(R.id.pc_person_num)
	TextView tvPersonNum; // 人数

	/*
	 * 提示信息
	 */
	@BindView(R.id.pc_order_tip)
	TextView orderTip; // 提示语句

	@BindView(R.id.pc_img_location)
	ImageView imgLocation;

	@BindView(R.id.pc_none_open)
	LinearLayout noneOpen; // 无开通线路

	@BindView(R.id.pc_none_open_tip)
	TextView noneOpenTip;

	/*
	 * 填写行程备注
	 */
	@BindView(R.id.pc_remark)
	EditText etJourneyRemark;

	/*
	 * 发布行程按钮
	 */
	@BindView(R.id.pc_confirm)
	Button btPush;
	@BindView(R.id.pc_select_time)
	LinearLayout llSelectTime;
	@BindView(R.id.pc_order_remark)
	LinearLayout llOrderRemark;
	@BindView(R.id.pc_order_remind)
	RelativeLayout orderRemind;
	@BindView(R.id.pc_img)
	ImageView imgIcon;

	@BindView(R.id.pc_about_menoy)
	TextView tvShowMoney;
	@BindView(R.id.pc_order_price)
	RelativeLayout ll_money;
	@BindView(R.id.tv_insurance)
	TextView tv_insurance;
	@BindView(R.id.rl_insurancemark)
	RelativeLayout insurancemark;
	private Unbinder unbinder;
	private PCFragmentConstract.PCFragmentIPrestener prestener;
	private LocationUtil locationUtil;
	private AMap pcAMap;
	private UiSettings aMapUiSettings;
	/**
	 * Filled by a location fix, by onPoiSearched or by the picker under request code 1012. The
	 * price checks treat it as not chosen while its latitude is null or empty.
	 */
	private LocationInfoBean mStartPlace = new LocationInfoBean(); // 出发地点
	private LocationInfoBean mEndPlace = new LocationInfoBean(); // 目的地点

	/**
	 * Starts at 1 and is reset to 1 by initDefaultData. clearSelectData sets it to 0, which every
	 * check method reads as unselected, so the next confirm opens the seat picker.
	 */
	private int mSelectSeats = 1; // 选择的座位数
	/**
	 * Holds the yyyy-MM-dd HH:mm:ss form sent to the server, while tvDepartTime shows the
	 * formatted display form. An empty value means no time has been chosen.
	 */
	private String mDepartTime; // 出发时间
	/**
	 * A value of 1 selects the passenger calls in onResume, onHiddenChanged, onClick and
	 * switchDepartOrDestination, and any other value selects the driver calls. The seat and time
	 * pickers branch on isPassenger instead.
	 */
	private int type = 1; // 进入首页类型（乘客/车主）
	/**
	 * Reset to 0 on every onResume and sent as "additional" in passengerPublish.
	 */
	private int thankMoney = 0; // 感谢费
	/**
	 * Set by isRouteExist when the line is open, and again by driverSetPrice. getPrice shows it
	 * only when it is non-empty, and both publish methods send it as "price".
	 */
	private String areaPrice; // 线路价格
	private String mLowPrice; // 最低价格
	private String mTopprice; // 最高价格
	private boolean isGetPrice; // 是否满足计价条件
	/**
	 * Sent as "ownPrice" by driverPublish. No code in this class assigns it a value other than 0.
	 */
	private int isOwenPrice = 0; // 是否自定价格
	/**
	 * Route count from the last isRouteExist reply: 0 shows the not-open panel, and a value above
	 * 0 continues into seat selection.
	 */
	private int count; // 线路开通数量
	private PassengerHomePageBean.DataBean.OrderBean passengerUnFinishOrder;
	private DriverHomePageBean.DataBean.OrderBean driverUnFinishOrder;
	/**
	 * Set only by a fix whose error code is 0. moveToCencerPoiont refuses to move the map while it
	 * is null.
	 */
	private AMapLocation MapLocation = null; // 最近一次定位结果
	/**
	 * The first camera stop after start-up only relabels tvDepart from mStartPlace. Later stops
	 * run a POI search.
	 */
	private boolean isFirst = true;
	/**
	 * Cleared when a destination is picked. After that, getSearch stops searching, so dragging the
	 * map no longer rewrites the start point. clearSelectData does not set it back.
	 */
	private boolean noLocation = true;
	private ReceiveOrderStatus receiveOrderStatus;
	/**
	 * Pipe-separated POI type filter used as the query type in getSearch. The keyword is empty, so
	 * results are chosen by type inside the search bound.
	 */
	private String poiAdrress = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
	/**
	 * Zoom level used by every camera move in this class.
	 */
	private int aMapZoom = 16;
	private boolean isPassenger = true;
	float numSmall = 0.0F;
	float numBig = 0.0F;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.homepage_pc_layout2, null);
		// Views are bound here before init or any callback touches them. The unbinder is released
		// in onDestroy.
		unbinder = ButterKnife.bind(this, view);
		pcFragment = this;
		// This uses the activity's fragment manager, so the alarm fragment belongs to the
		// activity. Each newly created view replaces the one added before.
		getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.pc_security_services, new OneClickAlarmFragment()).commit();
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The TextureMapView needs its lifecycle forwarded, and onCreate must come before init
		// calls getMap. onResume, onPause, onSaveInstanceState and onDestroy forward the remaining
		// calls.
		mapView.onCreate(savedInstanceState);
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		thankMoney = 0;
		// Reloads the unfinished-order data on every resume. showPassengerHomePageData and
		// showDriverHomePageData are the view methods here that consume it.
		if (type == 1) {
			System.out.println("获取了乘客首页数据");
			prestener.getPassengerHomePageData();
		} else {
			prestener.getDriverHomePageData();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Log.i("info", "我的hidden==" + hidden);
		// Location stops while the fragment is hidden so fixes do not keep moving the map. On
		// show, the seat and time labels are reset. mSelectSeats returns to 1 through
		// initDefaultData once passenger data arrives, and mDepartTime takes the shown time.
		if (hidden) {
			mapView.setVisibility(View.GONE);
			imgIcon.setVisibility(View.GONE);
			locationUtil.stopLocation();
		} else {
			mapView.setVisibility(View.VISIBLE);
			imgIcon.setVisibility(View.VISIBLE);
			locationUtil.startLocation();

			tvPersonNum.setText("1人");
			DateUtil.getMonth(new Date());
			Date now = new java.util.Date();
			String formatStartTime = CommonUtils.formatStartTime(
					CommonUtils.formatDateTString("yyyy-MM-dd HH:mm", now));
			tvDepartTime.setText(formatStartTime + "");
			// The label keeps the minute-precision display string, while the field gets the full
			// seconds format, so the price checks see a chosen time right after the fragment is
			// shown.
			mDepartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
			Functions.closeInputSoft(getActivity());
			if (type == 1) {
				prestener.getPassengerHomePageData();
			} else {
				prestener.getDriverHomePageData();
			}
		}
	}

	private void initMap() {
		// Each time the camera stops, the pin bounces through jumpAnimation. Every stop after the
		// first searches for POIs at the new centre, which can replace the start point.
		pcAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {

			}

			@Override
			public void onCameraChangeFinish(CameraPosition cameraPosition) {
				LatLng target = pcAMap.getCameraPosition().target;
				jumpAnimation();
				if (!isFirst) {
					getSearch(target);
				} else {
					tvDepart.setText(mStartPlace.getCity() + " • " + mStartPlace.getName());
				}
				isFirst = false;
			}
		});
	}

	/**
	 * Searches for up to 5 POIs (page 0) in the start city, within a 500 metre radius of the map
	 * centre. Results arrive asynchronously in onPoiSearched.
	 */
	private void getSearch(LatLng target) {
		if (noLocation) {
			PoiSearch.Query query = new PoiSearch.Query("", poiAdrress, mStartPlace.getCityCode());
			query.setPageSize(5);
			query.setPageNum(0);
			PoiSearch poiSearch = new PoiSearch(getContext(), query);
			poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(target.latitude, target.longitude), 500));
			poiSearch.setOnPoiSearchListener(this);
			poiSearch.searchPOIAsyn();
		} else {
			System.out.println("=======获取价格===不需要定位==");
		}
	}

	private void init() {
		// The presenter must exist before onResume calls it. onViewCreated runs init ahead of
		// resume, so this order holds.
		prestener = new PCFragmentPrestener(this, getContext());
		locationUtil = LocationUtil.getInstance(getContext());

		// On a fresh view the destination label is empty, so the time, remark, price, publish and
		// not-open rows all start hidden until a route check or a picker reveals them.
		if (TextUtils.isEmpty(tvDestination.getText())){
			llSelectTime.setVisibility(View.GONE);
			llOrderRemark.setVisibility(View.GONE);
			ll_money.setVisibility(View.GONE);
			btPush.setVisibility(View.GONE);
			noneOpen.setVisibility(View.GONE);
		}
		etJourneyRemark.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Shows the cursor only while the remark has text.
				if (editable.toString().length() == 0) {
					etJourneyRemark.setCursorVisible(false);
				} else {
					etJourneyRemark.setCursorVisible(true);
				}
			}
		});

		if (pcAMap == null) {
			pcAMap = mapView.getMap();
		}
		// 设置地图logo位置
		aMapUiSettings = pcAMap.getUiSettings();
		aMapUiSettings.setZoomControlsEnabled(false);
		// A negative bottom margin pushes the map logo down by 50.
		aMapUiSettings.setLogoBottomMargin(-50);
		// Uses request code 10. If this returns false, the location listener is attached only
		// later, when onRequestPermissionsResult reports a grant.
		if (PermissionManager.getInstance().checkSinglePermission(getActivity(), Constant.PERMISSION_LOCATION, 10)) {
			locationCity();
		}

		// Location starts either way. Only the listener registered in locationCity moves the map
		// and fills mStartPlace.
		locationUtil.startLocation();
		initMap();
	}


	@OnClick({R.id.pc_start_point, R.id.pc_end_point, R.id.pc_select_time, R.id.pc_person_num, R.id.pc_confirm,
			R.id.pc_none_open, R.id.pc_img_location, R.id.pc_order_tip})
	public void onClick(View v) {
		// Every branch below runs only when Functions.isFastClick returns true.
		if (Functions.isFastClick()) {
			switch (v.getId()) {
				case R.id.pc_none_open:
					startActivity(new Intent(getActivity(), CustomServiceListActivity.class));
					break;
				case R.id.pc_start_point: //选择出发地
					// The request codes 1012 and 1013 route the picker result to the start or
					// destination branch of onActivityResult.
					selectPlace("depart", 1012);
					break;
				case R.id.pc_end_point: //选择目的地
					selectPlace("destination", 1013);
					break;
				case R.id.pc_confirm:
					// The button text acts as state. While it reads "发布行程", a click prices the
					// trip. driverSetPrice and getPrice switch the text to R.string.push, so the
					// next click publishes, and onBackKeyPress switches it back.
					if (btPush.getText().equals("发布行程")) {
						if (type == 1) {
							passengerGetPrioce();
						} else {
							driverGetPrice();
						}
					} else {
						if (type == 1) {
							passengerPublish();//乘客发布
						} else {
							// A driver publish needs the "baiduislogin" flag to be true. Otherwise
							// baiduRe configures face detection and may start the face login,
							// whose result (code 1015) calls driverPublish. A successful
							// driverPublish resets the flag to false, so each driver publish needs
							// a new face login.
							boolean baiduisLogin = (boolean) SPUtils.get(getContext(), "baiduislogin", false);
							if (baiduisLogin) {
								driverPublish();//车主发布
							} else {
								baiduRe();
							}
						}
					}
					break;
				case R.id.pc_img_location:
					moveToCencerPoiont();
					break;
				case R.id.pc_order_tip:
					//点击查看未完成的行程
					if (type == 1) { //乘客
						if (passengerUnFinishOrder != null) {
							// Passenger routing: status 100 opens the journey list with type 1,
							// statuses 110 and 111 open NextActivity with enType 7, and any other
							// status opens the travel detail screen with both trade numbers.
							int orderStatus = passengerUnFinishOrder.getOrderStatus();
							Logger.i("城际快车订单状态码" + orderStatus);
							switch (orderStatus) {
								case 100:
									//等待接单 跳转到行程列表
									Intent intent = new Intent(getActivity(), PCJourneyListActivity.class);
									intent.putExtra("travelNo", passengerUnFinishOrder.getPassengerTradeNo());
									intent.putExtra("type", 1);
									startActivity(intent);
									break;
								case 110:
									//待确认
									Bundle bundle2 = new Bundle();
									bundle2.putString("travelNo", passengerUnFinishOrder.getPassengerTradeNo());
									System.out.println("当前乘客订单号码A" + passengerUnFinishOrder.getPassengerTradeNo());
									bundle2.putInt("enType", 7);
									startActivity(new Intent(getActivity(), NextActivity.class).putExtras(bundle2));
									break;
								case 111:
									//待确认
									Bundle bundle3 = new Bundle();
									bundle3.putString("travelNo", passengerUnFinishOrder.getPassengerTradeNo());
									bundle3.putInt("enType", 7);
									startActivity(new Intent(getActivity(), NextActivity.class).putExtras(bundle3));
									break;
								default:
									Intent intent1 = new Intent(getContext(), PCDriverTravelDetailActivity.class);
									Bundle bundle = new Bundle();
									bundle.putInt("enType", 2);
									intent1.putExtras(bundle);
									intent1.putExtra("passengerTradeNo", passengerUnFinishOrder.getPassengerTradeNo());
									intent1.putExtra("driverTradeNo", passengerUnFinishOrder.getDriverTradeNo());
									startActivity(intent1);
									break;
							}
						}
					} else { //车主
						if (driverUnFinishOrder != null) {
							// Driver routing: status 100 opens the journey list with type 2,
							// status 110 opens NextActivity with enType 8, and any other status
							// opens the depart screen.
							int order_status = driverUnFinishOrder.getOrder_status();
							System.out.println("没有关联的乘客订单" + order_status);
							switch (order_status) {
								case 100:
									//等待接单
									Intent intent = new Intent(getContext(), PCJourneyListActivity.class);
									intent.putExtra("travelNo", driverUnFinishOrder.getDriverTradeNo());
									intent.putExtra("type", 2);
									startActivity(intent);
									break;
								case 110:
									Bundle bundle = new Bundle();
									bundle.putString("travelNo", driverUnFinishOrder.getDriverTradeNo());
									bundle.putInt("enType", 8);
									startActivity(new Intent(getContext(), NextActivity.class).putExtras(bundle));
									break;
								default:
									Intent intent1 = new Intent(getContext(), PCDriverDepartActivity.class);
									intent1.putExtra("driverTradeNo", driverUnFinishOrder.getDriverTradeNo());
									startActivity(intent1);
									break;
							}
						}
					}
					break;
			}
		}
	}

	/**
	 * 切换出发地点和目的地点,计价
	 */
	private void switchDepartOrDestination() {
		String depart = tvDepart.getText().toString();
		String destination = tvDestination.getText().toString();
		tvDepart.setText(destination);
		tvDestination.setText(depart);
		// Swaps the bean references together with the labels, so both sides keep their coordinates
		// and adCodes before pricing again.
		LocationInfoBean departPlace = mStartPlace;
		mStartPlace = mEndPlace;
		mEndPlace = departPlace;
		if (type == 1) {
			passengerGetPrioce();//乘客计价
		} else {
			driverGetPrice();//车主计价
		}
	}

	/**
	 * 选择出发时间
	 */
	private void selectDepartTime() {
		SelectorTime dialog = new SelectorTime();
		dialog.setOnTimeConfirmedListener(new SelectorTime.OnTimeConfirmedListener() {
			@SuppressLint("SimpleDateFormat")
			@Override
			public void onTimeConfirmed(java.util.Date date) {
				// The field briefly holds the display string for the label, then gets the seconds
				// format used by the price checks and the publish request.
				mDepartTime = CommonUtils.formatStartTime(CommonUtils.formatDateTString("yyyy-MM-dd HH:mm", date));
				tvDepartTime.setText(mDepartTime);
				System.out.println("当前转换日期输出" + date);
				mDepartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);

				// On the passenger path the time, remark and publish rows are revealed even when
				// the price check fails.
				if (isPassenger) {
					isGetPrice = isPassengerGetPrioce();
					if (isGetPrice) {
						getPrice();//乘客计价
					}
					llSelectTime.setVisibility(View.VISIBLE);
					llOrderRemark.setVisibility(View.VISIBLE);
					btPush.setVisibility(View.VISIBLE);
				} else {
					isGetPrice = driverIsGetPrice();
					if (isGetPrice) {
						driverSetPrice();
					}
				}
			}
		});
		dialog.show(getFragmentManager(), null);
	}

	/**
	 * 选择乘客数量
	 */
	private void selectPersonNam() {
		final SelectorSeats selectorSeats = new SelectorSeats();
		selectorSeats.show(getFragmentManager(), null);
		selectorSeats.setOnSeatsClickedListener(new SelectorSeats.OnSeatsClickedListener() {
			@Override
			public void onSeatsClicked(int seats) {
				// Runs after a seat is tapped. On the passenger path it prices if possible, then
				// opens the time picker, which prices again. An open route therefore leads from
				// seats to time to price.
				mSelectSeats = seats;
				tvPersonNum.setText(String.format("%s人", String.valueOf(seats)));
				if (isPassenger) {
					isGetPrice = isPassengerGetPrioce();
					if (isGetPrice) {
						getPrice();//乘客计价
					}
					selectDepartTime();
				} else {
					isGetPrice = driverIsGetPrice();
					if (isGetPrice) {
						driverSetPrice();
					}
				}
			}
		});
	}

	/**
	 * 选择地点
	 *
	 * @param tag
	 * @param requestCode
	 */
	private void selectPlace(String tag, int requestCode) {
		Intent intent = new Intent(getContext(), SelectPlaceActivity.class);
		// The flag is "depart" or "destination". The slide-in animation applies to the activity
		// that hosts this fragment.
		intent.putExtra("flag", tag);
		startActivityForResult(intent, requestCode);
		getActivity().overridePendingTransition(R.anim.slide_in_up, 0);
	}

	/**
	 * 返回键监听
	 */
	public void onBackKeyPress() {
		// Acts only while the price panel is visible. Restoring the text makes the next confirm
		// price the trip again instead of publishing it.
		if (ll_money.isShown()) { //如果显示车费显示框,则先关闭车费显示框
			ll_money.setVisibility(View.GONE);
			btPush.setText("发布行程");
		}
	}

	public RelativeLayout getLlShowMoney() {
		return ll_money;
	}

	/**
	 * 界面重置
	 */
	public void clearSelectData() {
		// Resets only the destination side and the form. The start place stays, and the camera
		// returns to it when it has coordinates. Seats 0 and an empty time make the next confirm
		// open the pickers.
		onBackKeyPress();
		//直接清空初始化数据信息
		mEndPlace = new LocationInfoBean();
		mSelectSeats = 0;
		mDepartTime = "";
		tvDestination.setText("");
		tvPersonNum.setText("");
		tvDepartTime.setText("");
		etJourneyRemark.setText("");
		llSelectTime.setVisibility(View.GONE);
		llOrderRemark.setVisibility(View.GONE);
		ll_money.setVisibility(View.GONE);
		btPush.setVisibility(View.GONE);
		noneOpen.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(mStartPlace.getLatitude()) && !TextUtils.isEmpty(mStartPlace.getLongitude())) {
			pcAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
					new LatLng(Double.valueOf(mStartPlace.getLatitude()), Double.valueOf(mStartPlace.getLongitude())),
					aMapZoom));
		}
		locationUtil.startLocation();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// resultCode is not checked, and any result with data is used. Request code 1014 (face
		// registration) has no case, so a registration does not publish on its own.
		if (data != null) {
			switch (requestCode) {
				case 1012:
					mStartPlace = (LocationInfoBean) data.getSerializableExtra("place");
					System.out.println("起始位置" + mStartPlace + "=====" + new Gson().toJson(mStartPlace));
					// Stores the bean as JSON with every ";" removed, under "newHistoryKey".
					MyHistoryUtils.insertHistory(getContext(), "newHistoryKey", new Gson().toJson(mStartPlace).toString().replace(";", ""));
					tvDepart.setText(mStartPlace.getCity() + " • " + mStartPlace.getName());
					// The route check runs only when both adCodes are present. Picking a start
					// with no destination just updates the label.
					if (!TextUtils.isEmpty(mStartPlace.getAdCode()) && !TextUtils.isEmpty(mEndPlace.getAdCode())) {
						isRouteExist(mStartPlace.getAdCode(), mEndPlace.getAdCode());
					}
					break;
				case 1013:
					imgIcon.setVisibility(View.GONE);
					mEndPlace = (LocationInfoBean) data.getSerializableExtra("place");
					tvDestination.setText(mEndPlace.getCity() + " • " + mEndPlace.getName());
					MyHistoryUtils.insertHistory(getContext(), "newHistoryKey", new Gson().toJson(mEndPlace).replace(";", ""));
					// From here on, camera stops no longer search for POIs, so the start point
					// stays as chosen.
					noLocation = false;

					Logger.i("==出发地adCode" + mStartPlace.getAdCode());
					Logger.i("==目的地adCode" + mEndPlace.getAdCode());
					if (!TextUtils.isEmpty(mStartPlace.getAdCode()) && !TextUtils.isEmpty(mEndPlace.getAdCode())) {
						isRouteExist(mStartPlace.getAdCode(), mEndPlace.getAdCode());
					}
					break;
				case 1015:
					driverPublish();//车主发布
					break;
			}
		}
	}

	/**
	 * 该线路是否开通
	 *
	 * @param departPlaceCode
	 * @param destinationPlaceCode
	 */
	private void isRouteExist(String departPlaceCode, String destinationPlaceCode) {
		// The loading dialog is hidden in both callbacks. A response that is not successful only
		// hides the dialog and leaves the form as it was.
		showLoadingDialog();
		ServiceApi apiService = RetrofitUtil.createBeanService(ServiceApi.class);
		Logger.e("===RouteExist—mStartPlace:" + departPlaceCode + "mEndPlace:" + destinationPlaceCode);
		Call<RouteExistBean> routeExist = apiService.isRouteExist(SPUtils.getToken(getContext()), departPlaceCode, destinationPlaceCode);
		routeExist.enqueue(new Callback<RouteExistBean>() {
			@Override
			public void onResponse(Call<RouteExistBean> call, Response<RouteExistBean> response) {
				hiddenLoadingDialog();
				if (response.isSuccessful()) {
					RouteExistBean routeBean = response.body();
					int code = routeBean.getCode();
					Logger.e("===routeBean: code-" + code + "count-" + routeBean.data.count);
					// Only code 2000 reaches the count checks. Any other code shows the server
					// message through RetrofitError, and a negative count changes nothing.
					if (code == 2000) {
						count = routeBean.data.count;

						if (count == 0) { //该路线暂未开通
							noneOpen.setVisibility(View.VISIBLE);
							noneOpenTip.setText(Html.fromHtml("该线路暂未开通，如您有需要，点击<font color='#FF5B45'>【联系客服】</font>"));
							llSelectTime.setVisibility(View.GONE);
							llOrderRemark.setVisibility(View.GONE);
							btPush.setVisibility(View.GONE);
							ll_money.setVisibility(View.GONE);
						} else if (count > 0) { //该路线已开通
							areaPrice = routeBean.data.price;
							noneOpen.setVisibility(View.GONE);
							// Opens the seat picker only when both labels have text, which starts
							// the seat, time and price chain.
							if (!TextUtils.isEmpty(tvDepart.getText().toString()) && !TextUtils.isEmpty(tvDestination.getText().toString())) {
								selectPersonNam();
							}
						}
					} else {
						RetrofitError.showErrorToast(getContext(), code, routeBean.getMessage());
					}
				}
			}

			@Override
			public void onFailure(Call<RouteExistBean> call, Throwable t) {
				hiddenLoadingDialog();
				RetrofitError.showErrorToast(getContext(), 0, t.toString());

				// A network failure hides every form row, so the user has to pick again to retry.
				llSelectTime.setVisibility(View.GONE);
				llOrderRemark.setVisibility(View.GONE);
				btPush.setVisibility(View.GONE);
				ll_money.setVisibility(View.GONE);
			}
		});
	}

	private void driverSetPrice() {
		showLoadingDialog();
		// Both points are sent as "longitude,latitude" strings, together with the literal 1, the
		// app version name and both adCodes.
		RetrofitUtil.createBeanService(ServiceApi.class)
				.drivGetPrice(SPUtils.getToken(getContext()), mStartPlace.getLongitude() + "," + mStartPlace.getLatitude(),
						mEndPlace.getLongitude() + "," + mEndPlace.getLatitude(), 1, Functions.getVersionName(),
						mStartPlace.getAdCode(), mEndPlace.getAdCode())
				.enqueue(new Callback<DriverPublishPriceBean>() {
					@Override
					public void onResponse(Call<DriverPublishPriceBean> call, Response<DriverPublishPriceBean> response) {
						hiddenLoadingDialog();
						if (response.isSuccessful()) {
							DriverPublishPriceBean priceBean = response.body();
							int code = priceBean.getCode();
							// On code 2000 the server price replaces areaPrice, and the low and
							// top prices are kept. The panel shows the price per person, and the
							// button switches to publish.
							if (code == 2000) {
								ll_money.setVisibility(View.VISIBLE);
								tv_insurance.setText("来回出行提醒您注意安全驾驶");
								areaPrice = priceBean.getData().getPrice();
								mLowPrice = priceBean.getData().getLowPrice();
								mTopprice = priceBean.getData().getTopPrice();
								tvShowMoney.setText("￥" + priceBean.getData().getPrice() + "/人");
								btPush.setText(getResources().getString(R.string.push));
							} else {
								RetrofitError.showErrorToast(getContext(), code, priceBean.getMessage());
							}
						}
					}

					@Override
					public void onFailure(Call<DriverPublishPriceBean> call, Throwable t) {
						hiddenLoadingDialog();
						RetrofitError.showErrorToast(getContext(), 0, t.toString());
					}
				});
	}

	/**
	 * Checks the same four conditions as driverGetPrice but stays silent, for use inside picker
	 * callbacks where a toast or a new picker would get in the way.
	 */
	private boolean driverIsGetPrice() {
		if (TextUtils.isEmpty(mStartPlace.getLatitude())) {
			return false;
		}
		if (TextUtils.isEmpty(mEndPlace.getLatitude())) {
			return false;
		}
		if (mSelectSeats == 0) {
			return false;
		}
		if (TextUtils.isEmpty(mDepartTime)) {
			return false;
		}
		return true;
	}

	/**
	 * 车主计价
	 */
	private void driverGetPrice() {
		// The first missing item decides what happens: a missing place gives a toast, while a
		// missing seat count or time opens its picker, whose callback prices again. Only when all
		// four are present does pricing run.
		if (TextUtils.isEmpty(mStartPlace.getLatitude())) {
			showToast("请选择出发地");
			return;
		} else if (TextUtils.isEmpty(mEndPlace.getLatitude())) {
			showToast("请选择目的地");
			return;
		} else if (mSelectSeats == 0) {
			selectPersonNam();
			return;
		} else if (TextUtils.isEmpty(mDepartTime)) {
			selectDepartTime();
			return;
		} else {
			driverSetPrice();
		}

	}

	/**
	 * 车主发布
	 */
	private void driverPublish() {
		// Does not validate the fields itself. The confirm path reaches it when the button text is
		// not "发布行程", and the 1015 face-login result calls it directly.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", SPUtils.getToken(getContext()));
		params.put("startProvince", mStartPlace.getProvince());
		params.put("startCity", mStartPlace.getCity());
		params.put("startAddress", mStartPlace.getName());
		params.put("startLongitude", mStartPlace.getLongitude());
		params.put("startLatitude", mStartPlace.getLatitude());
		params.put("startCode", mStartPlace.getAdCode());
		params.put("endProvince", mEndPlace.getProvince());
		params.put("endCity", mEndPlace.getCity());
		params.put("endAddress", mEndPlace.getName());
		params.put("endLongitude", mEndPlace.getLongitude());
		params.put("endLatitude", mEndPlace.getLatitude());
		params.put("endCode", mEndPlace.getAdCode());
		// Drivers send their seats as "initSeats", while passengers send "bookSeats".
		params.put("initSeats", mSelectSeats);
		params.put("departureTime", mDepartTime);
		params.put("remark", TextUtils.isEmpty(etJourneyRemark.getText().toString().trim()) ? ""
				: etJourneyRemark.getText().toString().trim());
		System.out.println("当前价钱" + areaPrice);
		params.put("price", areaPrice);
		params.put("ownPrice", isOwenPrice);
		params.put("source", 1);
		showLoadingDialog();
		//发送请求
		ServiceApi apiService = RetrofitUtil.createBeanService(ServiceApi.class);
		Call<DriverPublishBean> driverPublish = apiService.driverPublish(params, Functions.getVersionName());
		driverPublish.enqueue(new Callback<DriverPublishBean>() {
			@Override
			public void onResponse(Call<DriverPublishBean> call, Response<DriverPublishBean> response) {
				System.out.println("当前服务器返回" + response.body());
				hiddenLoadingDialog();
				if (response.isSuccessful()) {
					DriverPublishBean driverPublishBean = response.body();
					int code = driverPublishBean.getCode();
					// On success it resets the face-login flag, opens the journey list with enType
					// 2 and type 2, and clears the form for the next trip.
					if (code == 2000) {
						SPUtils.put(getContext(), "baiduislogin", false);
						String travelNo = driverPublishBean.getData().getDriverTradeNo();
						Intent intent = new Intent(getContext(), PCJourneyListActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("enType", 2);
						intent.putExtras(bundle);
						intent.putExtra("travelNo", travelNo);
						intent.putExtra("type", 2);
						startActivity(intent);
						clearSelectData();
					} else {
						RetrofitError.showErrorToast(getContext(), code, driverPublishBean.getMessage());
					}
				}
			}

			@Override
			public void onFailure(Call<DriverPublishBean> call, Throwable t) {
				hiddenLoadingDialog();
				RetrofitError.showErrorToast(getContext(), 0, t.toString());
			}
		});
	}

	/**
	 * Silent form of the four checks in passengerGetPrioce, used by the seat and time callbacks.
	 */
	private boolean isPassengerGetPrioce() {
		if (TextUtils.isEmpty(mStartPlace.getLatitude())) {
			return false;
		}
		if (TextUtils.isEmpty(mEndPlace.getLatitude())) {
			return false;
		}
		if (mSelectSeats == 0) {
			return false;
		}
		if (TextUtils.isEmpty(mDepartTime)) {
			return false;
		}
		return true;
	}

	/**
	 * 乘客计价
	 */
	private void passengerGetPrioce() {
		if (TextUtils.isEmpty(mStartPlace.getLatitude())) {
			showToast("请选择出发地");
			return;
		} else if (TextUtils.isEmpty(mEndPlace.getLatitude())) {
			showToast("请选择目的地");
			return;
		} else if (mSelectSeats == 0) {
			selectPersonNam();
			return;
		} else if (TextUtils.isEmpty(mDepartTime)) {
			selectDepartTime();
			return;
		} else {
			getPrice();
		}
	}

	/**
	 * Passenger pricing shows the areaPrice stored by the route check and makes no request. With
	 * no stored price, the panel and button are left as they were.
	 */
	private void getPrice() {
		if (!TextUtils.isEmpty(areaPrice)) { //判断是否获得价格
			ll_money.setVisibility(View.VISIBLE);
			tv_insurance.setText(getResources().getString(R.string.tvPriceTip));
			tvShowMoney.setText("线路价格:  " + areaPrice + " 元/人");
			btPush.setText(getResources().getString(R.string.push));
		}
		L.e("===showPrice:" + tv_insurance.getText().toString());
	}

	private void passengerPublish() {
		// Repeats the passenger checks because the confirm button can reach publish without the
		// price step having run.
		if (TextUtils.isEmpty(mStartPlace.getLatitude())) {
			showToast("请选择出发地");
			return;
		} else if (TextUtils.isEmpty(mEndPlace.getLatitude())) {
			showToast("请选择目的地");
			return;
		} else if (mSelectSeats == 0) {
			selectPersonNam();
			return;
		} else if (TextUtils.isEmpty(mDepartTime)) {
			selectDepartTime();
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", SPUtils.getToken(getContext()));
		params.put("startProvince", mStartPlace.getProvince());
		params.put("startCity", mStartPlace.getCity());
		params.put("startAddress", mStartPlace.getName());
		params.put("startLongitude", mStartPlace.getLongitude());
		params.put("startLatitude", mStartPlace.getLatitude());
		params.put("startCode", mStartPlace.getAdCode());
		params.put("endProvince", mEndPlace.getProvince());
		params.put("endCity", mEndPlace.getCity());
		params.put("endAddress", mEndPlace.getName());
		params.put("endLongitude", mEndPlace.getLongitude());
		params.put("endLatitude", mEndPlace.getLatitude());
		params.put("endCode", mEndPlace.getAdCode());
		params.put("bookSeats", mSelectSeats);
		params.put("departureTime", mDepartTime);
		params.put("remark", TextUtils.isEmpty(etJourneyRemark.getText().toString().trim()) ? ""
				: etJourneyRemark.getText().toString().trim());
		params.put("price", areaPrice);
		params.put("additional", thankMoney); // 感谢费
		params.put("source", 1);
		showLoadingDialog();
		//发送请求
		ServiceApi apiService = RetrofitUtil.createBeanService(ServiceApi.class);
		Call<PassengerPublishBean> passengerPublish = apiService.passengerPublish(params, Functions.getVersionName());
		passengerPublish.enqueue(new Callback<PassengerPublishBean>() {
			@Override
			public void onResponse(Call<PassengerPublishBean> call, Response<PassengerPublishBean> response) {
				hiddenLoadingDialog();
				System.out.println("当前服务器返回" + response.body());
				if (response.isSuccessful()) {
					PassengerPublishBean publishBean = response.body();
					int code = publishBean.getCode();
					if (code == 2000) { //进行跳转逻辑

						// On success it saves the start and end names, the departure time and the
						// coordinates to SPUtils, and keeps the trade number as "pcNo" before
						// opening the match screen with action "carpool".
						String travelNo = publishBean.getData().getPassengerTradeNo();
						//乘客保存起点、目的地、出发时间
						SPUtils.put(getActivity().getApplicationContext(), "startAddress", mStartPlace.getName());//起点
						SPUtils.put(getActivity().getApplicationContext(), "endAddress", mEndPlace.getName());//目的地
						SPUtils.put(getActivity().getApplicationContext(), "mDepartTime", mDepartTime);//当前出发时间

						SPUtils.put(getContext(), "startLongitude", mStartPlace.getLongitude());
						SPUtils.put(getContext(), "startLatitude", mStartPlace.getLatitude());
						SPUtils.put(getContext(), "endLongitude", mEndPlace.getLongitude());
						SPUtils.put(getContext(), "endLatitude", mEndPlace.getLatitude());

						Intent intent = new Intent(getContext(), PCMatchTravelModeActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("enType", 2);
						intent.putExtras(bundle);
						intent.putExtra("token", SPUtils.getToken(getActivity().getApplicationContext()));
						intent.putExtra("travelNo", travelNo);

						String startName = mStartPlace.getName();
						String endName = mEndPlace.getName();
						System.out.println("======订单感谢费问题-----发布============" + startName + "==mEndPlacename===" + endName);

						SPUtils.put(getActivity().getApplicationContext(), "pcNo", travelNo);
						intent.putExtra("startCity", mStartPlace.getCity());
						intent.putExtra("endCity", mEndPlace.getCity());
						intent.putExtra("pageType", 0);

						intent.putExtra("action", "carpool");
						startActivity(intent);
						clearSelectData();
					} else {
						RetrofitError.showErrorToast(getContext(), code, publishBean.getMessage());
					}
				}
			}

			@Override
			public void onFailure(Call<PassengerPublishBean> call, Throwable t) {
				hiddenLoadingDialog();
				RetrofitError.showErrorToast(getContext(), 0, t.toString());
			}
		});

	}

	@Override
	public void showLoading() {
		showLoadingDialog();
	}

	@Override
	public void hideLoading() {
		hiddenLoadingDialog();
	}

	private String orderStatusTip;

	@Override
	public void showPassengerHomePageData(PassengerHomePageBean data) {
		// An order with a non-empty trade number and a status other than 165 shows the reminder
		// row. Status 150 hides only the tip text and leaves the row visible, and unknown statuses
		// show an empty tip.
		passengerUnFinishOrder = data.getData().getOrder();
		if (!TextUtils.isEmpty(passengerUnFinishOrder.getPassengerTradeNo())) { //有未完成订单
			if (passengerUnFinishOrder.getOrderStatus() != 165) {
				orderRemind.setVisibility(View.VISIBLE);
				orderTip.setVisibility(View.VISIBLE);
				orderStatusTip = "";
				switch (passengerUnFinishOrder.getOrderStatus()) {
					case 100:
						orderStatusTip = "您有订单<font color='#FF5B45'>等待接单</font>";
						break;
					case 110:
						orderStatusTip = "您有订单<font color='#FF5B45'>待确认</font>";
						break;
					case 111:
						orderStatusTip = "您有订单<font color='#FF5B45'>待确认</font>";
						break;
					case 120:
						orderStatusTip = "您有订单<font color='#FF5B45'>待支付</font>";
						break;
					case 125:
						orderStatusTip = "您有订单<font color='#FF5B45'>待接驾</font>";
						break;
					case 130:
						orderStatusTip = "您有行程<font color='#FF5B45'>等待发车</font>";
						break;
					case 140:
						orderStatusTip = "您当前<font color='#FF5B45'>在行程中</font>";
						break;
					case 145:
						orderStatusTip = "您已到达,请<font color='#FF5B45'>结束行程</font>";
						break;
					case 150:
						orderTip.setVisibility(View.GONE);
						break;
					default:
						break;
				}
				System.out.println("当前状态+passengerUnFinishOrder.getOrderStatus()" + orderStatusTip + passengerUnFinishOrder.getOrderStatus());
				orderTip.setText(Html.fromHtml(orderStatusTip));
			} else {
				orderRemind.setVisibility(View.GONE);
			}
		} else { //无未完成订单
			orderRemind.setVisibility(View.GONE);
		}
		// Runs whatever the order state, so every passenger data load resets the seat count to 1.
		initDefaultData(1);
	}

	/**
	 * The parameter shadows the type field, and only a value of 1 has any effect.
	 */
	private void initDefaultData(int type) {
		if (type == 1) {
			tvPersonNum.setText("1人");
			mSelectSeats = 1;
		}
	}

	@Override
	public void showDriverHomePageData(DriverHomePageBean data) {
		// The face settings in receiveOrderStatus are kept for baiduRe, which reports an error
		// while they are still null.
		driverUnFinishOrder = data.getData().getOrder();
		if (!TextUtils.isEmpty(driverUnFinishOrder.getDriverTradeNo())) {
			orderRemind.setVisibility(View.VISIBLE);
			switch (driverUnFinishOrder.getOrder_status()) {
				case 100:
					orderTip.setText("点击查看已发布行程");
					break;
				case 110:
					orderTip.setText("点击查看已发布行程");
					break;
				case 130:
					orderTip.setText("您当前正在接驾中");
					break;
				case 140:
					orderTip.setText("您当前正在行程中");
					break;
				case 145:
					orderTip.setText("订单已完请结束行程");
					break;
				default:
					orderTip.setText("点击查看已发布行程");
					break;
			}
		} else {
			orderRemind.setVisibility(View.GONE);
		}
		receiveOrderStatus = data.getData().getReceiveOrderStatus();
		Logger.i("人脸识别" + receiveOrderStatus);
	}


	//百度人脸识别
	private void baiduRe() {
		// The server supplies the liveness actions, and detection decodes on 2 threads. Then a
		// faceVerify of 0 publishes at once, a FaceUid of "0" starts registration (code 1014), and
		// any other uid starts the face login (code 1015) unless the flag is already set.
		List livenessTypeEnums;
		if (receiveOrderStatus != null) { //判断是否获取数据
			livenessTypeEnums = receiveOrderStatus.getFaceLivenessActionTypeList();
			FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
			// 设置人脸解码线程数
			config.setFaceDecodeNumberOfThreads(2);
			// 设置活体动作
			config.setLivenessTypeList(livenessTypeEnums);
			FaceSDKManager.getInstance().setFaceConfig(config);
			Logger.i("百度识别" + livenessTypeEnums);
		} else {
			ToastHelper.getInstance()._toast("服务器返回数据异常");
		}
		if (receiveOrderStatus != null) {
			String FaceUid = receiveOrderStatus.getFaceUid();
			if (receiveOrderStatus.getFaceVerify() == 0) {
				driverPublish();
			} else {
				if (FaceUid.equals("0")) { //未注册
					faceVerify();
				} else { //已注册，未登录时进行人脸登录
					boolean baiduisLogin = (boolean) SPUtils.get(getContext(), "baiduislogin", false);
					if (!baiduisLogin) {
						faceLogin();
					}
				}
				Logger.i("百度识别" + receiveOrderStatus);
			}
		}
	}

	//人脸注册
	private void faceVerify() {
		Intent intent = new Intent(getContext(), FaceDetectExpActivity.class);
		intent.putExtra("faceType", "1");
		startActivityForResult(intent, 1014);
	}

	//人脸登录
	private void faceLogin() {
		Intent intent = new Intent(getContext(), FaceDetectExpActivity.class);
		intent.putExtra("faceType", "2");
		startActivityForResult(intent, 1015);
	}


	private void jumpAnimation() {
		// Moves the pin up by its own height, scaled by the interpolated fraction, over 600 ms.
		Animation mJumpAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);//向上移动1倍自身高度
		mJumpAnimation.setInterpolator(new Interpolator() {
			@Override
			public float getInterpolation(float input) {
				// The fraction rises and falls: input 0 gives 0, input 0.25 gives 0.375, input 0.5
				// gives 0.5, input 0.75 gives about 0.067, and input 1 gives 0. The pin therefore
				// peaks at half its height and lands back in place.
				if (input <= 0.5) {
					return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
				} else {
					return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
				}
			}
		});
		mJumpAnimation.setDuration(600);

		// The pin is hidden once a destination is picked, and after that the bounce is skipped.
		if (imgIcon.getVisibility() == View.VISIBLE) {
			imgIcon.startAnimation(mJumpAnimation);
		}
	}

	@Override
	public void onPoiSearched(PoiResult poiResult, int i) {
		// Empty or missing results leave the start point unchanged, and the error code in the
		// second argument is not checked.
		if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
			return;
		}
		// The nearest-listed POI overwrites the start's adCode, name, city and coordinates. The
		// province is not touched, so it keeps the value from the last location fix.
		PoiItem poiItem = poiResult.getPois().get(0);
		mStartPlace.setAdCode(poiItem.getAdCode());
		mStartPlace.setAddress(poiItem.getTitle());
		mStartPlace.setName(poiItem.getTitle());
		mStartPlace.setCityCode(poiItem.getCityCode());
		mStartPlace.setCity(poiItem.getCityName());
		LatLonPoint latLonPoint = poiItem.getLatLonPoint();
		mStartPlace.setLatitude(String.valueOf(latLonPoint.getLatitude()));
		System.out.println("获取价格=000==" + mStartPlace.getLongitude() + "=======" + mStartPlace.getLatitude());
		mStartPlace.setLongitude(String.valueOf(latLonPoint.getLongitude()));
		tvDepart.setText(poiItem.getTitle());
	}

	@Override
	public void onPoiItemSearched(PoiItem poiItem, int i) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A grant attaches the location listener through locationCity, and a refusal shows the
		// missing-permission dialog.
		PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults,
				new PermissionManager.RequestPermissionCallBack() {
					@Override
					public void isGranted(int requestCode) {
						// 同意定位权限
						locationCity();
					}

					@Override
					public void isRefuse(int requestCode) {
						PermissionManager.getInstance().showMissingPermissionDialog(getActivity());
					}
				});
	}

	/**
	 * 高德定位
	 */
	private void locationCity() {
		// Every fix with error code 0 rewrites mStartPlace, including a start chosen in the
		// picker, and moves the camera. That camera move then triggers a POI search if searching
		// is still on.
		locationUtil.setmLocationListener(new LocationUtil.LocationListener() {
			@Override
			public void onLocationChanged(AMapLocation amapLocation) {
				if (amapLocation != null) {
					if (amapLocation.getErrorCode() == 0) {
						MapLocation = amapLocation;
						mStartPlace.setAdCode(amapLocation.getAdCode());
						mStartPlace.setAddress(amapLocation.getCity() + amapLocation.getAoiName().trim());
						mStartPlace.setCity(amapLocation.getCity());
						// Stores the adCode through putCityCode, and stores the whole start bean
						// as JSON only when its city is non-empty.
						SPUtils.putCityCode(getContext(), amapLocation.getAdCode());
						mStartPlace.setCityCode(amapLocation.getCityCode());
						mStartPlace.setName(amapLocation.getAoiName().trim());
						mStartPlace.setLongitude(String.valueOf(amapLocation.getLongitude()));
						mStartPlace.setLatitude(String.valueOf(amapLocation.getLatitude()));
						mStartPlace.setProvince(amapLocation.getProvince());
						tvDepart.setText(amapLocation.getCity() + " • " + amapLocation.getAoiName());

						if (!TextUtils.isEmpty(mStartPlace.getCity())) {
							SPUtils.putLocation(getContext(), new Gson().toJson(mStartPlace));
						}
						LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
						Logger.i("==定位aMapLocation==" + amapLocation);
						pcAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, aMapZoom));

						Double longitude = Double.valueOf(mStartPlace.getLongitude());
						Double latitude = Double.valueOf(mStartPlace.getLatitude());
						// The coordinates are scaled by 1,000,000 for the log line only.
						Logger.i("==定位StartLongitude=" + new BigDecimal(longitude * 1000000).toString() + "==StartLatitude:" + new BigDecimal(latitude * 1000000).toString());
					} else {
						Log.i("info",
								"AmapError location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
					}
				} else {
					Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
		locationUtil.startLocation();
	}

	public void moveToCencerPoiont() {
		Logger.i("=====移动到地图中心点========000000000" + MapLocation);
		// Without a successful fix there is nowhere to go, so the method shows a toast and
		// returns.
		if (MapLocation == null) {
			ToastHelper.getInstance()._toast("定位失败");
			return;
		}
		double longitude = MapLocation.getLongitude();
		double latitude = MapLocation.getLatitude();
		LatLng latLng = new LatLng(latitude, longitude);
		// Animates to the last fix at aMapZoom, with tilt 0 and bearing 0. The camera stop that
		// follows runs the same POI search as a manual drag.
		CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, aMapZoom, 0, 0));
		pcAMap.animateCamera(update);
	}

	/**
	 * No-op: this view shows none of these price dialogs.
	 */
	@Override
	public void showDialogForAddThanksMoney() {

	}

	@Override
	public void showDialogForOtherMoney(TextView tv_otherPrice) {

	}

	@Override
	public void showDialogForIndependentPrice() {

	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mapView != null) {
			mapView.onDestroy();
		}
		// The LocationUtil instance outlives this fragment, so location is stopped and the
		// listener cleared so that no further fixes reach this fragment's views.
		locationUtil.stopLocation();
		locationUtil.setmLocationListener(null);
		unbinder.unbind();
	}
}
