/*
 * Shows the payment screen for a trip order. On creation it reads the order numbers and order kind
 * from the launching intent and asks PayActivityPrestener for fare details, which come back
 * through showPayDetail. The fare, any chosen coupon and the first-order flag feed setPrice, which
 * keeps finalPrice, the amount label and the pay button text in step. Tapping pay hands the chosen
 * method, the amount and an optional coupon id back to the presenter. For bus orders (detailType
 * 3), leaving the page goes through a confirmation dialog, and confirming loads the unpaid order
 * and opens NextActivity.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.PayDetailBean;
import com.dalraro.chuxing.passenger.Bean.RedInfoBean;
import com.dalraro.chuxing.passenger.Bean.UNDbusOrderBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.MyCouponActivity;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.CustomPopupPrompts;

import java.io.Serializable;
import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayActivity extends BaseActivity implements PayActivityConstract.PayActivityIView {


  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvShowPayTime) TextView tvShowPayTime;
  @BindView(R.id.checkAlipay) CheckBox checkAlipay;
  @BindView(R.id.checkWeChatPay) CheckBox checkWeChatPay;
  @BindView(R.id.tv_order_type) TextView tvOrderType;
  @BindView(R.id.tvShowTypeAndStartCityEndCity) TextView tvShowTypeAndStartCityEndCity;
  @BindView(R.id.tvShowPrice) TextView tvShowPrice;
  @BindView(R.id.tv_pay_money) TextView tvPayMoney;
  @BindView(R.id.btPay) Button btnPay;
  @BindView(R.id.tv_coupon) TextView tvCoupon;



  Intent it;
  /**
   * Order kind: 1 intercity car, 2 train, 3 bus, 4 plane, as labelled in showPayDetail. The
   * presenter only builds payment requests for kinds 1 and 3.
   */
  int detailType = 1;
  String passengerTradeNo;
  String driverTradeNo;
  PayActivityPrestener payActivityPrestener;

  /**
   * 1 means Alipay and 2 means WeChat Pay. This screen only ever sets those two values, and it
   * starts on Alipay.
   */
  int  payType = 1;
  /**
   * Amount sent to the presenter. It starts as the intent value and is replaced by setPrice once
   * the details load.
   */
  double finalPrice;
  double price;
  /**
   * Holds the server's first-order flag, where 1 means half price. It is not an amount.
   */
  int firstPrice;
  /**
   * Coupon picked in MyCouponActivity; null until one is returned.
   */
  private RedInfoBean.DataBean bean;
  private boolean isUseRed;
  private CustomPopupPrompts mCustomPopupPrompts;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_pay);
    ButterKnife.bind(this);
    addDestroyActivity(this, PayActivity.class.getSimpleName());
    addDestroyActivity(this, BaseActivity.class.getSimpleName());
    initView();
  }

  private void initView() {
    tvTitle.setText("支付订单");
    it = getIntent();
    detailType = it.getIntExtra("detailType",1);
    passengerTradeNo = it.getStringExtra("passengerTradeNo");
    driverTradeNo = it.getStringExtra("driverTradeNo");
    finalPrice = it.getDoubleExtra("finalPrice",0);
    payActivityPrestener = new PayActivityPrestener(PayActivity.this, this);
    // Details arrive asynchronously. Until showPayDetail runs, finalPrice is the intent value and
    // the coupon row does nothing because isUseRed is still false.
    payActivityPrestener.getPayDetail(detailType,passengerTradeNo,driverTradeNo);
  }

  @OnClick({R.id.ivBack, R.id.llAlipay, R.id.llWeChatPay, R.id.btPay,R.id.ll_coupon}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ivBack:
        if(detailType == 3){
          showPayDialog();
        }else{
          finish();
        }
        break;
      case R.id.llAlipay:
        payType = 1;
        selectPayType(payType);
        break;
      case R.id.llWeChatPay:
        payType = 2;
        selectPayType(payType);
        break;
      case R.id.btPay:
        // Some launches carry the order under orderNumber instead of passengerTradeNo, so the code
        // falls back to that extra at pay time.
        if(passengerTradeNo == null){
          passengerTradeNo = it.getStringExtra("orderNumber");
        }
        // A coupon id is sent only when a coupon was chosen and the order is not first-order half
        // price. This matches setPrice, which ignores the coupon discount in that case.
        String couponId = bean != null && firstPrice != 1 ? bean.id : null;
        payActivityPrestener.gotoPay(detailType,payType,passengerTradeNo,driverTradeNo,finalPrice,couponId);
        break;
      case R.id.ll_coupon:
        if (isUseRed) {
          MyCouponActivity.payStart(this);
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A null result leaves the current price and coupon label untouched.
    RedInfoBean.DataBean b = MyCouponActivity.payResult(requestCode, resultCode, data);
    if (b != null) {
      bean = b;
      setPrice(price, bean.redAmount,firstPrice);
      tvCoupon.setText("-￥" + bean.redAmount);
    }
  }

  @Override public void showLoading() {
    showLoadingDialog();
  }

  @Override public void hideLoading() {
    hiddenLoadingDialog();
  }

  @Override public void showPayDetail(PayDetailBean bean) {

    String orderType = "";
    switch(detailType){
      case 1:
        orderType = "城际快车";
        break;
      case 2:
        orderType = "火车";
        break;
      case 3:
        orderType = "大巴";
        break;
      case 4:
        orderType = "飞机";
        break;

    }
    tvOrderType.setText(orderType);
    PayDetailBean.DataBean data = bean.getData();
    tvShowTypeAndStartCityEndCity.setText("(" + data.getStartCity() + "—" +data.getEndCity() + ")");
    // Coupons are offered only for intercity orders that have at least one coupon available.
    isUseRed = detailType == 1 && data.getRedCount() > 0;
    price = data.getPrice();
    firstPrice = data.getFirstOrder();
    // The first-order half-price label takes precedence over the coupon count.
    if (firstPrice == 1) {
      tvCoupon.setText("首单半价");
      tvCoupon.setTextColor(Color.parseColor("#EF604B"));
    } else {
      if (isUseRed) {
        tvCoupon.setText(data.getRedCount() + "张可用");
        tvCoupon.setTextColor(Color.parseColor("#EF604B"));
      } else {
        tvCoupon.setText("暂无可用");
        tvCoupon.setTextColor(Color.parseColor("#CBCBCB"));
      }
    }
    setPrice(price, 0,firstPrice);
  }
  /**
   * Recomputes finalPrice from the base price: it halves the price when firstWorld is 1, and
   * otherwise subtracts redPrice. Example: price 30 with redPrice 5 gives 25.0; price 30 on a
   * first order gives 15.0.
   */
  private void setPrice(double price, double redPrice,int firstWorld) {
    tvShowPrice.setText("￥" + price);
    if(firstWorld == 1){
      finalPrice = parseFirstPrice(price, 2);
    }else{
      finalPrice = parsePrice(price, redPrice);
    }
    // A coupon larger than the fare, such as 10 minus 12, would give -2.0. The 0.01 floor keeps
    // the amount positive and payable.
    if (finalPrice <= 0) finalPrice = 0.01;
    tvPayMoney.setText("￥" + finalPrice);
    btnPay.setText("支付" + finalPrice + "元");

  }

  /**
   * Divides a by b and keeps b decimal places, rounding half up. With b = 2, as setPrice passes,
   * 35.55 gives 17.775 and rounds to 17.78. Going through Double.toString keeps the decimal as
   * printed rather than the exact binary value of the double.
   */
  private double parseFirstPrice(double a,int b){
    //四舍五入，b:保留小数点几位
    BigDecimal bg = new BigDecimal(Double.toString(a));
    return bg.divide(new BigDecimal(Double.toString(b)),b,BigDecimal.ROUND_HALF_UP).doubleValue();
  }


  private double parsePrice(double a, double b) {
    if (b == 0) {
      return a;
    }
    // Subtracting as BigDecimal avoids binary artefacts: 0.3 minus 0.1 yields 0.2 instead of
    // 0.19999999999999998.
    BigDecimal bg1 = new BigDecimal(Double.toString(a));
    BigDecimal bg2 = new BigDecimal(Double.toString(b));
    return bg1.subtract(bg2).doubleValue();
  }

  @Override public void selectPayType(int payType) {
    checkAlipay.setChecked(payType == 1);
    checkWeChatPay.setChecked(payType==2);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only bus orders intercept the hardware back key. Returning true consumes the key, so the
    // page stays open until the dialog is answered.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && detailType == 3) {
      showPayDialog();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void showPayDialog() {
    mCustomPopupPrompts = CustomPopupPrompts.getInstance();
    mCustomPopupPrompts.setEventType(6);
    mCustomPopupPrompts.setCancel("继续支付");
    mCustomPopupPrompts.setTitle("提示");
    mCustomPopupPrompts.setContent("您的订单还未支付完成,超过支付时效后订单将被取消,是否继续支付?");
    mCustomPopupPrompts.setConfirm("退出");

    // Confirm leaves through getNoPaySeeDetail, which closes this page only if the order lookup
    // succeeds. Cancel just dismisses the dialog so the user can keep paying.
    mCustomPopupPrompts.setClinkListener(new CustomPopupPrompts.PopupPromptsOnClinkListener() {
      @Override public void popupPromptsConfirmOnClink() {
        getNoPaySeeDetail();
        mCustomPopupPrompts.dismiss();
      }

      @Override public void popuCancleOnClick() {
        mCustomPopupPrompts.dismiss();
      }
    });
    mCustomPopupPrompts.show(getSupportFragmentManager(), "exitPayPage");
  }

  private void getNoPaySeeDetail() {
    // Assigns the inherited serviceApi field with createRetrofit, whose calls here deliver the raw
    // response body as a String.
    serviceApi = RetrofitUtil.createRetrofit(ServiceApi.class);
    // Looks the order up by the orderNumber extra, not by passengerTradeNo.
    serviceApi.selectOrderDetail(SPUtils.getToken(getApplicationContext()),it.getStringExtra("orderNumber")).enqueue(new Callback<String>() {
      @Override public void onResponse(Call<String> call, Response<String> response) {
        // 2000 is the success code used throughout. Any other code, or a failed call, leaves the
        // user on this page.
        if(2000 == Functions.getCodeFromJSon(response.body(), "code")){
          UNDbusOrderBean unDbusOrderBean = MyApplication.get(PayActivity.this).getGson().fromJson(response.body(),UNDbusOrderBean.class);
          Intent intent = new Intent(PayActivity.this,NextActivity.class);
          Bundle bundle = new Bundle();
          bundle.putInt("enType",1);
          // Only the first entry of the returned order list is passed on, cast to Serializable for
          // the bundle.
          bundle.putSerializable("unBusOrderInfo",(Serializable) unDbusOrderBean.getData().get(0));
          intent.putExtras(bundle);
          startActivity(intent);
          finish();
        }
      }

      @Override public void onFailure(Call<String> call, Throwable t) {

      }
    });
  }
}
