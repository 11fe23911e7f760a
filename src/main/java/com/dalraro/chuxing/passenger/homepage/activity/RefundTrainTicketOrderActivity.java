/*
 * Shows the refund screen for one passenger's train ticket. The passenger comes from the "refund"
 * intent extra and supplies the name, masked ID number, seat number and seat type. The ticket
 * price, fee and refund amount are then fetched from the server. Confirm opens a dialog whose
 * positive button sends the refund request. On code 2000 the server's message is shown and the
 * screen closes. Both requests send the saved token and wrap the call in the loading dialog.
 * mPassengersBean, set in onCreate, supplies the order number and passenger id to both.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.RefundReturnBean;
import com.dalraro.chuxing.passenger.Bean.TrainOrderInformationBean.DataBean.PassengersBean;
import com.dalraro.chuxing.passenger.Bean.TrainReturnFee;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.CommonUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundTrainTicketOrderActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_certno)
    TextView tvCertno;
    @BindView(R.id.tv_seat_hava)
    TextView tvSeatHava;
    @BindView(R.id.tv_seat_havaed)
    TextView tvSeatHavaed;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_confirm_refund)
    TextView tvConfirmRefund;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.tv_maybe_price)
    TextView tvMaybePrice;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    /**
     * Set once in onCreate from the intent; toRefundOrder reads it again later for the order
     * number and passenger id.
     */
    private PassengersBean mPassengersBean;
    /**
     * Holds the last parsed fee reply; each successful response replaces it, even when its code is
     * not 2000.
     */
    private TrainReturnFee trainReturnFee;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_money);
        ButterKnife.bind(this);
        // The activity needs a Serializable PassengersBean under the key "refund"; without it the
        // field is null and the next call throws NullPointerException.
        mPassengersBean = (PassengersBean) getIntent().getSerializableExtra("refund");
        //乘客
        tvName.setText(mPassengersBean.getPassengerName());
        //身份证号
        String idCard = mPassengersBean.getIdCard();
        // Keeps the first three characters and everything from index 15 on. For example,
        // "ABCDEFGHIJKLMNOPQR" becomes "ABC*****PQR". An ID shorter than 15 characters throws
        // StringIndexOutOfBoundsException.
        tvCertno.setText(idCard.substring(0, 3) + "*****" + idCard.substring(15));
        //已定座位
        tvSeatHavaed.setText(mPassengersBean.getSeatNo());
        //标题
        title.setText("退票");
        //座位类型
        setSeat(mPassengersBean);
        // The fee request starts after the passenger fields are filled, so they are visible while
        // the prices load.
        initDate(mPassengersBean);
    }


    /**
     * 获取请求参数，查询退票
     */
    private void initDate(PassengersBean passengersBean) {
        showLoadingDialog();
        Logger.i("=======获取退票接口数据=====" + "OrderNo" + passengersBean.getOrderNo() + "======getPassengerId====" + passengersBean.getPassengerId());
        RetrofitUtil.createRetrofit(ServiceApi.class)
                .getReturnFee(SPUtils.getToken(this), passengersBean.getOrderNo(), passengersBean.getPassengerId())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The dialog is hidden first, so it closes whatever the status or code
                        // turns out to be.
                        hiddenLoadingDialog();
                        Logger.i("=======获取退票接口数据=====" + response.body());
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            trainReturnFee = gson.fromJson(response.body(), TrainReturnFee.class);
                            // Only code 2000 fills the price views; other codes show a toast and
                            // leave the prices blank.
                            if (trainReturnFee.getCode() == 2000) {
                                System.out.println("=======获取退票接口数据=====" + String.valueOf(trainReturnFee));
                                initView(trainReturnFee);
                            } else showToast("获取数据失败...");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hiddenLoadingDialog();
                        showToast("获取数据失败...");
                    }
                });


    }

    private void initView(TrainReturnFee trainReturnFee) {
        // Each amount is shown as returned, prefixed with the yuan sign. getData must not be null
        // here.
        tvTicketPrice.setText("￥" + trainReturnFee.getData().getPrice());
        tvMaybePrice.setText("￥" + trainReturnFee.getData().getFee());
        tvRefundPrice.setText("￥" + trainReturnFee.getData().getReturnPrice());
    }

    //座位总类型表
    private void setSeat(PassengersBean result) {
        // A switch on a String throws NullPointerException when seatClass is null. Two code
        // schemes share this switch: word codes and numeric strings, and any other value falls to
        // the default label.
        String seatClass = result.getSeatClass();
        switch (seatClass) {
            case "hardseat":
                tvSeatHava.setText("硬座");
                break;
            case "softseat":
                tvSeatHava.setText("软座");
                break;
            case "firstseat":
                tvSeatHava.setText("一等座");
                break;
            case "secondseat":
                tvSeatHava.setText("二等座");
                break;
            case "hardsleepermid":
                tvSeatHava.setText("硬卧");
                break;
            case "softsleeperdown":
                tvSeatHava.setText("软卧");
                break;
            case "noseat":
                tvSeatHava.setText("无座");
                break;
            case "businessseat":
                tvSeatHava.setText("商务座");
                break;
            case "specialseat":
                tvSeatHava.setText("特等座");
                break;
            case "dsleeperdown":
                tvSeatHava.setText("动卧");
                break;
            case "advancedsoftsleeperup":
                tvSeatHava.setText("高级软卧");
                break;
            case "adsleeperup":
                tvSeatHava.setText("高级动卧");
                break;

            // Numeric codes tell berths apart where word codes do not. For example, "5" shows hard
            // sleeper upper berth and "7" lower berth, while "hardsleepermid" shows plain hard
            // sleeper.
            case "1":
                tvSeatHava.setText("硬座");
                break;
            case "2":
                tvSeatHava.setText("软座");
                break;
            case "3":
                tvSeatHava.setText("一等座");
                break;
            case "4":
                tvSeatHava.setText("二等座");
                break;
            case "5":
                tvSeatHava.setText("硬卧上铺");
                break;
            case "6":
                tvSeatHava.setText("硬卧");
                break;
            case "7":
                tvSeatHava.setText("硬卧下铺");
                break;
            case "8":
                tvSeatHava.setText("软卧上铺");
                break;
            case "9":
                tvSeatHava.setText("软卧");
                break;
            case "10":
                tvSeatHava.setText("无座");
                break;
            case "11":
                tvSeatHava.setText("商务座");
                break;
            case "12":
                tvSeatHava.setText("特等座");
                break;
            case "13":
                tvSeatHava.setText("其它");
                break;
            case "14":
                tvSeatHava.setText("高级软卧");
                break;
            case "15":
                tvSeatHava.setText("动卧上铺");
                break;
            case "16":
                tvSeatHava.setText("动卧下铺");
                break;
            case "17":
                tvSeatHava.setText("高级动卧上铺");
                break;
            case "18":
                tvSeatHava.setText("高级动卧下铺");
                break;
            case "19":
                tvSeatHava.setText("高级软卧上铺");
                break;
            case "20":
                tvSeatHava.setText("高级软卧下铺");
                break;
            default:
                tvSeatHava.setText("其他");
        }

    }


    /**
     * One handler serves both the back button and the confirm button and dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.ivBack, R.id.tv_confirm_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_confirm_refund:
                // The negative button has no listener, so tapping it only dismisses the dialog.
                // The refund is sent only from the positive button.
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("退票")
                        .setMessage("您确定要退票吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                toRefundOrder();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                // show comes before getButton, because an AlertDialog builds its buttons when
                // first shown and getButton returns null before that.
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                CommonUtils.setAlterDialog(dialog, 14, 14);
                break;
        }
    }

    /**
     * 确认退票
     */
    private void toRefundOrder() {
        // Sends the order number and passenger id of the bean read in onCreate, not values from
        // the fee reply.
        showLoadingDialog();
        RetrofitUtil.createRetrofit(ServiceApi.class).refundTrainOrder(
                SPUtils.getToken(this), mPassengersBean.getOrderNo(),
                mPassengersBean.getPassengerId())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Logger.i("======退票返回=====" + response.body());
                        hiddenLoadingDialog();
                        // A non-2xx status gets the same toast as a bad code, and the screen stays
                        // open.
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            RefundReturnBean refundReturnBean = gson.fromJson(response.body(), RefundReturnBean.class);
                            // The activity closes only on code 2000, showing the server's message.
                            // Other codes hide the dialog, show a toast and keep the screen
                            // open.
                            if (refundReturnBean.getCode() == 2000) {
                                // The toast text is msgInfo from the server's data object, shown
                                // just before the activity closes.
                                showToast(refundReturnBean.getData().getMsgInfo());
                                finish();
                            } else showToast("获取数据失败...");
                        } else showToast("获取数据失败...");
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hiddenLoadingDialog();
                        showToast("获取数据失败...");
                    }
                });
    }
}
