/*
 * Shows the details of one coach-bus order taken from the host activity's intent extras, and lets
 * the passenger pay, cancel, refund or refresh it depending on the order's status type.
 * onViewCreated reads the order bean, fills every view, computes the total price and starts a
 * payment countdown for unpaid orders. onResume then asks the server for the latest order state,
 * which is the only data changed after binding. Button clicks go through one handler that opens
 * the price breakdown popup or confirmation dialogs, calls the cancel and refund endpoints, or
 * moves on to PayActivity, NextActivity or MainActivity1.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.DBusLineBean;
import com.dalraro.chuxing.passenger.Bean.UNDbusOrderBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.homepage.activity.PayActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.DbusUnContactListAdapter;
import com.dalraro.chuxing.passenger.utils.DateStyle;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;
import com.dalraro.chuxing.passenger.widgets.MPopWindow;
import com.dalraro.chuxing.passenger.widgets.MyListView;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound by ButterKnife in onCreateView, so the fields below are usable only after that
 * call and until the view is destroyed.
 */
public class NoPayFragment extends BaseFragment {
	@BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.tvTickIdCard)
    TextView tvTickIdCard;
    @BindView(R.id.tvTickName)
    TextView tvTickName;
    @BindView(R.id.tvTickNo)
    TextView tvTickNo;
    @BindView(R.id.tvTickPass)
    TextView tvTickPass;
    @BindView(R.id.tvTickPhone)
    TextView tvTickPhone;
    @BindView(R.id.tvRefund)TextView tvRefund;
    @BindView(R.id.lv_contact_List)MyListView lv_contact_List;
    @BindView(R.id.tvTickVerifyCode) TextView tvTickVerifyCode;
    @BindView(R.id.ll_bottom1)LinearLayout ll_bottom1;
    @BindView(R.id.ll_bottom2)LinearLayout ll_bottom2;
    @BindView(R.id.tvNextSubmit)TextView tvNextSubmit;
    @BindView(R.id.tvOrderPrice)TextView tvOrderPrice;
    @BindView(R.id.tvOrderNo)TextView tvOrderNo;
    @BindView(R.id.tvStartCity)TextView tvStartCity;
    @BindView(R.id.tvEndCity)TextView tvEndCity;
    @BindView(R.id.tvTime)TextView tvTime;
    @BindView(R.id.tvOrderStatus)TextView tvOrderStatus;
    @BindView(R.id.tvOrderCreateTime)TextView tvOrderCreateTime;
    @BindView(R.id.tvBusType)TextView tvBusType;
    @BindView(R.id.tvStation)TextView tvStation;
    @BindView(R.id.tvOrderStartTime)TextView tvOrderStartTime;
    @BindView(R.id.tvEndStation)TextView tvEndStation;
    @BindView(R.id.tvRefundDesc)TextView tvRefundDesc;
    @BindView(R.id.tvTickOrderNum)TextView tvTickOrderNum;
    @BindView(R.id.tvTickOrderSeatNum)TextView tvTickOrderSeatNum;
    @BindView(R.id.tvTickOrderCheckInNos)TextView tvTickOrderCheckInNos;
    @BindView(R.id.llTicketNo)LinearLayout llTicketNo;
    @BindView(R.id.llTicketPass)LinearLayout llTicketPass;
    @BindView(R.id.llTickOrderNum)LinearLayout llTickOrderNum;
    @BindView(R.id.llTickOrderSeatNum)LinearLayout llTickOrderSeatNum;
    @BindView(R.id.llTickOrderCheckInNos)LinearLayout llTickOrderCheckInNos;
    @BindView(R.id.llReserveClause)LinearLayout llReserveClause;
	
	/**
	 * Extras of the host activity's intent; the order bean is read from the "unBusOrderInfo" key
	 * in onViewCreated.
	 */
	private Bundle mBundle;
	/**
	 * Order being shown; it must be set in onViewCreated before onResume triggers
	 * refereshOrderStatus, which reads its order number.
	 */
	private UNDbusOrderBean.DataBean mUnBusOrderInfo;
	/**
	 * One builder reused for the total price, the refund notice and each countdown tick; it is
	 * cleared before each reuse, after the previous text has been set on its view.
	 */
	private SpannableStringBuilder mShowPrice;
	private CustomPopupPrompts mCustomPopupPrompts;
	/**
	 * Created only for status type 1 and cancelled in onDestroyView so ticks stop touching views
	 * that no longer exist.
	 */
	private CountDownTimer mTimer;
	/**
	 * Milliseconds left until 15 minutes after the order's creation time; negative once that
	 * window has passed.
	 */
	private long timeStamp;
	private DBusLineBean.DataBean mDBusBean; // 跳转到支付页
	/**
	 * Sum of ticket and service price for all passengers, passed to PayActivity and shown in the
	 * price popup.
	 */
	private Double mFinalPrice; // 跳转到支付页
	/**
	 * Copied from the bean and used by the cancel and refund requests.
	 */
	private  String mOrderNumber;

    @Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// The layout is inflated without a parent, so layout params from the container are not
		// applied to the root.
		View view = inflater.inflate(R.layout.fragment_no_pay, null);
		 ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
    public void onResume() {
    	super.onResume();
    	// Runs on every return to the screen, so the status text and refund button follow the
    	// server after the passenger comes back from another page.
    	refereshOrderStatus();
    }

	@Override
	public void onDestroyView() {
		// Null when the order was not in status type 1, since no timer was created then.
		if (mTimer != null) {
			mTimer.cancel();
		}
		super.onDestroyView();
	}
   

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Throws if the activity was started without extras or without an order under
		// "unBusOrderInfo", because both are used without a null check.
		mBundle = getActivity().getIntent().getExtras();
		mUnBusOrderInfo = (UNDbusOrderBean.DataBean) mBundle.getSerializable("unBusOrderInfo");
		System.out.println("创建大巴订单的订单号查看订单详情"+mUnBusOrderInfo.getOrderNumber());
		mBundle.getBoolean("isCancle");
		
		// 底部布局显示处理
		if (mUnBusOrderInfo.getStatusType() != 1 && mUnBusOrderInfo.getStatusType() != 3) {
			// Only status types 1 and 3 keep the first bottom bar; any other type swaps to the
			// second bar, where type 4 also shows refund and type 2 relabels the next button as a
			// refresh.
			ll_bottom1.setVisibility(View.GONE);
			ll_bottom2.setVisibility(View.VISIBLE);
			if (mUnBusOrderInfo.getStatusType() == 4) {
				tvRefund.setVisibility(View.VISIBLE);
			} else if (mUnBusOrderInfo.getStatusType() == 2) { // 刷新订单
				tvNextSubmit.setText("刷新订单");
			}
		}
		
		
		// Kept in a field so the cancel and refund callbacks send the same number that is shown
		// here.
		mOrderNumber = mUnBusOrderInfo.getOrderNumber();
		// 基本信息及创单时间
		tvOrderNo.setText(mOrderNumber);
		tvStartCity.setText(mUnBusOrderInfo.getDeparture());
		tvEndCity.setText(mUnBusOrderInfo.getDestination());
		tvOrderStatus.setText(mUnBusOrderInfo.getStatus());
		tvOrderCreateTime.setText(mUnBusOrderInfo.getCreateTime());
		
		// 总计金额
		mShowPrice = new SpannableStringBuilder();
		// Total is passengers × ticket price plus passengers × service price, turned into a
		// string; for example 2 passengers, ticket "50" and service "5" give 100.0 + 10.0 =
		// "110.0". A non-numeric price string makes Double.parseDouble throw.
		mShowPrice.append("￥").append(Functions.getSpanTextAny((mUnBusOrderInfo.getPassengerinfo().size()*Double.parseDouble(mUnBusOrderInfo.getTicketPrice())+ mUnBusOrderInfo.getPassengerinfo().size() * Double.parseDouble(mUnBusOrderInfo.getServicePrice())+ ""), "#FF5B45", 12));
		tvOrderPrice.setText(mShowPrice);
		
		// 车次信息
		tvBusType.setText(mUnBusOrderInfo.getCoachType());
		tvStation.setText(mUnBusOrderInfo.getDptStation());
		tvEndStation.setText(mUnBusOrderInfo.getArrStation());
		// Departure date formatted with the MM_DD_CN style followed by the weekday in parentheses,
		// both derived from the same departure date-time string.
		tvOrderStartTime.setText(DateUtil.StringToString(mUnBusOrderInfo.getDptDateTime(), DateStyle.MM_DD_CN)+"("+DateUtil.getWeek(DateUtil.StringToDate(mUnBusOrderInfo.getDptDateTime()))+")");
		
		// 乘车信息设置
		tvTickName.setText(mUnBusOrderInfo.getContactName());
		tvTickIdCard.setText(Functions.encryptString(mUnBusOrderInfo.getContactIdCard()));
		tvTickPhone.setText(mUnBusOrderInfo.getContactMobileNo());
        tvTickNo.setText(mUnBusOrderInfo.getTicketNo());
        tvTickPass.setText(mUnBusOrderInfo.getPassword());
        startTime.setText(DateUtil.getTimeMinute(mUnBusOrderInfo.getDptDateTime()));
        tvTickVerifyCode.setText(mUnBusOrderInfo.getTicketVerifyCode());
        // Same sum as the displayed total but kept as a Double, so the popup shows it with
        // Double's default formatting, e.g. 110.0.
        mFinalPrice = Double.parseDouble(mUnBusOrderInfo.getServicePrice()) * mUnBusOrderInfo.getPassengerinfo().size() + Double.parseDouble(mUnBusOrderInfo.getTicketPrice()) * mUnBusOrderInfo.getPassengerinfo().size();
        
        // The refund notice replaces the layout's text only when the minutes-before-departure
        // value is positive; the value must be an integer string, or parseInt throws.
        if (Integer.parseInt(mUnBusOrderInfo.getRefundBeforeDepart()) > 0) {
	        mShowPrice.clear();
	      mShowPrice.append("发车前").append(Functions.getSpanTextAny(mUnBusOrderInfo.getRefundBeforeDepart()+"分钟", "#FF5B45", 12)).append("可在线申请退票");
	        tvRefundDesc.setText(mShowPrice);
        }
        
        // 支付剩余时间倒计时（创单后15分钟）
        timeStamp = DateUtil.StringToDate(mUnBusOrderInfo.getCreateTime()).getTime() + 15*60*1000 - System.currentTimeMillis();
        // Only unpaid orders (type 1) run the countdown; every other type shows the server's
        // status string in the same view instead.
        if (mUnBusOrderInfo.getStatusType() == 1) {
	        mTimer = new CountDownTimer(timeStamp, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					// Unit sizes in milliseconds: 1000 per second, 60000 per minute, 3600000 per
					// hour, 86400000 per day.
					final Integer ss = 1000;
					final Integer mi = ss * 60;
					final Integer hh = mi * 60;
					final Integer dd = hh * 24;
					
					// Splits the remaining time into units; for example 125000 ms gives day 0,
					// hour 0, minute 2, second 5. Only minutes and seconds are shown, which covers
					// the 15-minute window.
					Long day = millisUntilFinished / dd;
					Long hour = (millisUntilFinished - day * dd) / hh;
					Long minute = (millisUntilFinished - day * dd - hour * hh) / mi;
					Long second = (millisUntilFinished - day * dd - hour * hh - minute * mi) / ss;

					// The builder's previous content is discarded each second so the message is
					// rebuilt rather than appended to.
					mShowPrice.clear();
					mShowPrice.append("余票变动频繁，请在").append(Functions.getSpanTextAny(minute+"分"+second+"秒", "#FF5B45", 12)).append("内完成支付");
                
					tvTime.setText(mShowPrice);
				}
				
				@Override
				public void onFinish() {
				}
			};
			mTimer.start();
        } else {
        	// Reached for every status type other than 1, so no timer exists and onDestroyView
        	// skips cancelling.
        	tvTime.setText(mUnBusOrderInfo.getStatusString());
        }
        
        // 取票信息，为空时隐藏对应行
        if (mUnBusOrderInfo.getTicketOrderNum() != null && !"".equals(mUnBusOrderInfo.getTicketOrderNum())) {
        	// Each pickup row is shown only when its value is non-null and non-empty; otherwise
        	// its whole row is hidden rather than showing a blank value.
        	tvTickOrderNum.setText(mUnBusOrderInfo.getTicketOrderNum());
        } else {
        	llTickOrderNum.setVisibility(View.GONE);
        }
        
        if (mUnBusOrderInfo.getSeatNums() != null && !"".equals(mUnBusOrderInfo.getSeatNums())) {
        	tvTickOrderSeatNum.setText(mUnBusOrderInfo.getSeatNums());
        } else {
        	llTickOrderSeatNum.setVisibility(View.GONE);
        }
        
        if (mUnBusOrderInfo.getCheckInNos() != null && !"".equals(mUnBusOrderInfo.getCheckInNos())) {
        	tvTickOrderCheckInNos.setText(mUnBusOrderInfo.getCheckInNos());
        } else {
        	llTickOrderCheckInNos.setVisibility(View.GONE);
        }
        
        if (mUnBusOrderInfo.getTicketNo() != null && !"".equals(mUnBusOrderInfo.getTicketNo())) {
        	tvTickNo.setText(mUnBusOrderInfo.getTicketNo());
        } else {
        	llTicketNo.setVisibility(View.GONE);
        }
        
        if (mUnBusOrderInfo.getPassword() != null && !"".equals(mUnBusOrderInfo.getPassword())) {
        	tvTickPass.setText(mUnBusOrderInfo.getPassword());
        } else {
        	llTicketPass.setVisibility(View.GONE);
        }
        
        
        // 乘车人信息列表显示
		DbusUnContactListAdapter adapter = new DbusUnContactListAdapter(getActivity(), mUnBusOrderInfo.getPassengerinfo());
		// Lists each passenger from the order's passenger info, the same list whose size
		// multiplies the prices above.
		lv_contact_List.setAdapter(adapter);
	}
	
	/**
	 * Shows the loading dialog, then on a response whose JSON code is 2000 replaces the status
	 * text with the "OrderState" field; any other code, or a failure, just hides the dialog.
	 */
	private void refereshOrderStatus() {
		showLoadingDialog();
		this.serviceStringApi.refereshDbusOrder(SPUtils.getToken(getActivity().getApplicationContext()), mUnBusOrderInfo.getOrderNumber()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            	hiddenLoadingDialog();
            	if (2000 == Functions.getCodeFromJSon(response.body(), "code")) {
            		tvOrderStatus.setText(Functions.getStringFromJSon(response.body(), "OrderState"));
            		// Only the ticket-issued state reveals the refund button; other states leave
            		// its current visibility as it is.
            		if ("出票成功".equals(Functions.getStringFromJSon(response.body(), "OrderState"))) {
            			tvRefund.setVisibility(View.VISIBLE);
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
	 * Single handler for six views; each case below matches one of the ids listed here.
	 */
	@OnClick({R.id.tvCancle, R.id.tvConfirmPay, R.id.llOrderPrice, R.id.tvRefund, R.id.tvNextSubmit,R.id.llReserveClause})
	public void clickView(View view) {
		switch (view.getId()) {
		case R.id.llOrderPrice:
			// Builds a popup the size of the screen, centred on the window's decor view, with a
			// breakdown of the total.
			final MPopWindow mPopWindow = new MPopWindow(getActivity());
			mPopWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopWindow.setOutsideTouchable(true);
			mPopWindow.setLayoutId(R.layout.tariff_dbus_dialog);
			Point size = new Point();
			getActivity().getWindowManager().getDefaultDisplay().getSize(size);
			mPopWindow.setWindow(size.x, size.y);
			mPopWindow.setContentAnimationStyleId(R.anim.slide_in_up);
			mPopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			// The content view exists only after showAtLocation, so the price fields are filled
			// after showing the popup. Ticket price is shown with one decimal and service price as
			// the raw string, each followed by "X" and the passenger count.
			View contentView = mPopWindow.getContentView();
			((TextView)contentView.findViewById(R.id.tvCountPrice)).setText("￥"+mFinalPrice);
			((TextView)contentView.findViewById(R.id.tvTicketPrice)).setText("￥"+new DecimalFormat("######0.0").format(Double.valueOf(mUnBusOrderInfo.getTicketPrice()))+"X"+mUnBusOrderInfo.getPassengerinfo().size());
			((TextView)contentView.findViewById(R.id.tvServicePrice)).setText("￥"+mUnBusOrderInfo.getServicePrice()+"X"+mUnBusOrderInfo.getPassengerinfo().size());
			// Tapping anywhere on the popup's root layout closes it.
			contentView.findViewById(R.id.rootLayout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPopWindow.dismiss();
				}
			});
			break;
		case R.id.tvCancle:
			// Confirming in this dialog sends the cancel request; the cancel button only dismisses
			// it.
			mCustomPopupPrompts = CustomPopupPrompts.getInstance();
            mCustomPopupPrompts.setEventType(6);
            mCustomPopupPrompts.setCancel("点错了");
            mCustomPopupPrompts.setTitle("提示");
            mCustomPopupPrompts.setContent("您预定的车次还未出发，确认取消订单吗?");
            mCustomPopupPrompts.setConfirm("确认");
            mCustomPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
                @Override
                public void popupPromptsConfirmOnClink() {
                	showLoadingDialog();
                	serviceStringApi.deleteDbusOrder(SPUtils.getToken(getActivity().getApplicationContext()),  mOrderNumber).enqueue(new Callback<String>() {
						
						@Override
						public void onResponse(Call<String> call, Response<String> response) {
							hiddenLoadingDialog();
							// Any successful HTTP response counts as cancelled, without checking
							// the JSON code, and returns to MainActivity1 with enType 2 while
							// closing this screen.
							if (response.isSuccessful()) {
								startActivity(new Intent(getActivity(), MainActivity1.class).putExtra("enType", 2));
	                            getActivity().finish();
							}
						}
						
						@Override
						public void onFailure(Call<String> call, Throwable t) {
							ToastHelper.getInstance()._toast("网络错误");
	                        
							hiddenLoadingDialog();
						}
					});
                }

                @Override
                public void popuCancleOnClick() {
                	mCustomPopupPrompts.dismiss();
                }
            });
            mCustomPopupPrompts.show(getActivity().getSupportFragmentManager(), "exitPayPage");
			break;
		case R.id.tvConfirmPay: // 继续支付还是关闭当当前页
			
			if (mUnBusOrderInfo.getStatusType() == 1 || mUnBusOrderInfo.getStatusType() == 3) { // 支付
				// Builds a minimal line bean from the order, with an empty departure time, for
				// PayActivity to show alongside the price and order number; detailType 3 is passed
				// with them.
				mDBusBean = new DBusLineBean.DataBean();
				mDBusBean.setDeparture(mUnBusOrderInfo.getDeparture());
				mDBusBean.setDestination(mUnBusOrderInfo.getDestination());
				mDBusBean.setDepartureDate(mUnBusOrderInfo.getDptDateTime());
				mDBusBean.setDepartureTime("");
				Intent intent = new Intent(getActivity(), PayActivity.class);
				intent.putExtra("detailType", 3);
				intent.putExtra("finalPrice", mFinalPrice);
				intent.putExtra("orderNumber", mUnBusOrderInfo.getOrderNumber());
				intent.putExtra("mDBusBean", mDBusBean);
				startActivity(intent);
				getActivity().finish();
				System.out.println("大巴页面关闭");
			} else { // 关闭当前页
				getActivity().finish();
			}
			break;
		case R.id.tvRefund:
			// The labels are swapped here: the cancel-side button reads "确认" and runs the refund
			// in popuCancleOnClick, while the confirm-side button reads "点错了" and only dismisses.
			mCustomPopupPrompts = CustomPopupPrompts.getInstance();
            mCustomPopupPrompts.setEventType(6);
            mCustomPopupPrompts.setCancel("确认");
            mCustomPopupPrompts.setTitle("提示");
            mCustomPopupPrompts.setContent("您确定要退票吗?");
            mCustomPopupPrompts.setConfirm("点错了");
            mCustomPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
                @Override
                public void popupPromptsConfirmOnClink() {
                	mCustomPopupPrompts.dismiss();
                }

                @Override
                public void popuCancleOnClick() {
                	showLoadingDialog();
                	serviceStringApi.refundBusOrder(SPUtils.getToken(getActivity().getApplicationContext()), mOrderNumber).enqueue(new Callback<String>() {
						
						@Override
						public void onResponse(Call<String> call, Response<String> response) {
							hiddenLoadingDialog();
							if (response.isSuccessful()) {
								  // A successful HTTP status alone is not enough; the JSON code
								  // must be 2000 before the screen closes. The activity is checked
								  // for null because the callback can arrive after the fragment
								  // has been detached.
								  if (2000 == Functions.getCodeFromJSon(response.body(), "code")) {
									  ToastHelper.getInstance()._toast("退票成功!");
									  if (getActivity() != null) {
										  getActivity().finish();
									  }
								  } else {
									  ToastHelper.getInstance()._toast("退票失败,请联系客服");
								  }
							} else {
								ToastHelper.getInstance()._toast("服务器错误");
							}
						}
						
						@Override
						public void onFailure(Call<String> call, Throwable t) {
							ToastHelper.getInstance()._toast("网络错误");
                           hiddenLoadingDialog();
						}
					});
                }
            });
            mCustomPopupPrompts.show(getActivity().getSupportFragmentManager(), "exitPayPage");
			break;
		case R.id.llReserveClause:
			// Opens NextActivity with enType 3, passing the departure station under the
			// "unBusOrderInfo" key and the minutes-before-departure value as "refundType".
			Intent intent2 = new Intent(getActivity(), NextActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("enType", 3);
			bundle.putSerializable("unBusOrderInfo", mUnBusOrderInfo.getDptStation() );
			bundle.putString("refundType", mUnBusOrderInfo.getRefundBeforeDepart());
			intent2.putExtras(bundle);
			startActivity(intent2);
			break;
		case R.id.tvNextSubmit: // 刷新订单状态或关闭当前页
			// Type 2 is the state where the button was relabelled to refresh in onViewCreated; for
			// every other type the same button closes the screen.
			if (mUnBusOrderInfo.getStatusType() == 2) {
				refereshOrderStatus();
			} else {
				getActivity().finish();
			}
			break;
		}
	}
}
