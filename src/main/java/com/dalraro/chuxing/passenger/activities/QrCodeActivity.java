/*
 * Lets the passenger set a start place, destination, seat count and price, posts them to the
 * server as a common route, and opens a result screen with the value the server returns. On
 * creation it fetches the last saved route and fills both LocationInfoBean fields, the seat count
 * and the price in the location widget. Places are picked in SelectPlaceActivity with request
 * codes 1012 and 1013, and onActivityResult routes the result back by that code. The seat dialog
 * and the swap action update the same fields, which the submit handler checks and sends with
 * addCommonRoutes.
 */
package com.dalraro.chuxing.passenger.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.Bean.QRCodeCommonRoutes;
import com.dalraro.chuxing.passenger.Bean.QRCodeCommonRoutesRes;
import com.dalraro.chuxing.passenger.Bean.QRCodeRes;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.activity.SelectPlaceActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.MyHistoryUtils;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.GeneralChooseLocationWidget;
import com.dalraro.chuxing.passenger.widgets.SelectorSeats;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述： 二维码
 */

public class QrCodeActivity extends BaseActivity {

    private GeneralChooseLocationWidget chooseLocationWidget;
    /**
     * Starts as an empty bean, so its name stays empty until a place is picked or the saved route
     * fills it; submit checks that name.
     */
    private LocationInfoBean mStartPlace = new LocationInfoBean();
    private LocationInfoBean mEndPlace = new LocationInfoBean();
    /**
     * Defaults to 1 and is shown in the widget at once; it is replaced by the server's initial
     * seat value or the seat dialog, and sent as a string on submit.
     */
    private int mSelectSeats = 1; //选择座位


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        chooseLocationWidget = findViewById(R.id.general_GeneralChooseLocationWidget);
        chooseLocationWidget.setOnGeneralChooseLocationClickListener(chooseLocationClickListener);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.qrcode_submit_Button).setOnClickListener(clickListener);
        // Shows the default seat count before the saved route arrives.
        chooseLocationWidget.setCountText(mSelectSeats + "个座位");
        TextView qrcodeHintTextView = findViewById(R.id.qrcode_hint_TextView);
        // Html.fromHtml renders the markup kept in the string resource, so the hint can carry
        // formatting.
        qrcodeHintTextView.setText(Html.fromHtml(getString(R.string.qr_code_hint)));

        // Loads the last common route so the form opens already filled when the server has one.
        getCommonRoutes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns no Intent when it closes without a choice; only the presence of data
        // decides here, and resultCode is not consulted.
        if (data == null) return;
        switch (requestCode) {
            case 1012:
                // 出发地
                mStartPlace = (LocationInfoBean) data.getSerializableExtra("place");
                // Stores the picked place as JSON with every semicolon removed, under the same
                // history key used for destinations.
                MyHistoryUtils.insertHistory(this, "newHistoryKey", new Gson().toJson(mStartPlace).replace(";", ""));
                // Labels use the form "city • name", the same format used by the prefill and swap
                // code.
                chooseLocationWidget.setStartText(mStartPlace.getCity() + " • " + mStartPlace.getName());

                Log.v(QrCodeActivity.class.getSimpleName(), mStartPlace.toString());
                break;
            case 1013:
                // 目的地
                mEndPlace = (LocationInfoBean) data.getSerializableExtra("place");
                MyHistoryUtils.insertHistory(this, "newHistoryKey", new Gson().toJson(mEndPlace).replace(";", ""));
                chooseLocationWidget.setEndText(mEndPlace.getCity() + " • " + mEndPlace.getName());

                Log.v(QrCodeActivity.class.getSimpleName(), mEndPlace.toString());
                break;
        }
    }

    /**
     * 上次选择的常用路线
     */
    private void getCommonRoutes() {
        // The dialog is hidden in both callbacks, so every finished request clears it.
        showLoadingDialog();
        RetrofitUtil.createRetrofit(ServiceApi.class).getCommonRoutes(SPUtils.getToken(this)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull final Response<String> response) {
                hiddenLoadingDialog();
                if (response.isSuccessful()) {
                    // The body is a raw string parsed by Gson; code 2000 is the only value treated
                    // as success.
                    QRCodeCommonRoutesRes res = new Gson().fromJson(response.body(), QRCodeCommonRoutesRes.class);
                    if (res.getCode() == 2000) {
                        QRCodeCommonRoutes data = res.getData();
                        if (data != null) {

                            // This is the same object as mStartPlace, so each setter below changes
                            // the field itself rather than a copy.
                            LocationInfoBean locationInfoBean = mStartPlace;
                            locationInfoBean.setAdCode(data.getStartCode());
                            locationInfoBean.setProvince(data.getStartProvince());
                            locationInfoBean.setCity(data.getStartCity());
                            locationInfoBean.setAddress(data.getStartAddress());
                            locationInfoBean.setLatitude(data.getStartLatitude());
                            locationInfoBean.setLongitude(data.getStartLongitude());
                            // Name is set to the address, so the label and the later submit send
                            // the address as the title.
                            locationInfoBean.setName(data.getStartAddress()); //跟标题相同
                            chooseLocationWidget.setStartText(mStartPlace.getCity() + " • " + mStartPlace.getName());

                            // Aliases mEndPlace in the same way as the start place above.
                            LocationInfoBean endLocation = mEndPlace;
                            endLocation.setAdCode(data.getEndCode());
                            endLocation.setProvince(data.getEndProvince());
                            endLocation.setCity(data.getEndCity());
                            endLocation.setAddress(data.getEndAddress());
                            endLocation.setLatitude(data.getEndLatitude());
                            endLocation.setLongitude(data.getEndLongitude());
                            endLocation.setName(data.getEndAddress()); //跟标题相同
                            chooseLocationWidget.setEndText(mEndPlace.getCity() + " • " + mEndPlace.getName());

                            // The server's initial seat value replaces the default of 1.
                            mSelectSeats = data.getInitSeat();
                            chooseLocationWidget.setCountText(mSelectSeats + "个座位");
                            // The price is held in the widget's time slot; submit reads it back
                            // from there with getTimeText.
                            chooseLocationWidget.setTimeText(String.valueOf(data.getPrice()));

                        }
                    } else {
                        // Any other code shows the server's message; an unsuccessful HTTP response
                        // only hides the dialog.
                        showToast(res.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                hiddenLoadingDialog();
                // Network or parsing failures from Retrofit show a generic error toast with the
                // throwable text.
                RetrofitError.showErrorToast(QrCodeActivity.this, 0, t.toString());
            }
        });
    }

    /**
     * 选择出发地或目的地
     *
     * @param flag
     */
    private void selectPlace(String flag, int requestCode) {
        // The flag tells the picker which end is being chosen, and the request code routes its
        // result in onActivityResult.
        Intent intent = new Intent(this, SelectPlaceActivity.class);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, requestCode);
        // Slides the picker in from the bottom and gives the current screen no exit animation.
        overridePendingTransition(R.anim.slide_in_up, 0);
    }

    /**
     * 选择座位
     */
    private void selectPersonNam() {
        //选择座位
        SelectorSeats fragment = new SelectorSeats();
        fragment.show(getSupportFragmentManager(), null);
        // The listener stores the chosen value and redraws the label, so submit always sends the
        // last value picked.
        fragment.setOnSeatsClickedListener(value -> {
            mSelectSeats = value;
            chooseLocationWidget.setCountText(value + "个座位");
        });
    }

    /**
     * 切换出发地和目的地
     */
    private void switchDepartOrDestination() {
        // Swaps the two references rather than their contents; with start A and end B, start
        // becomes B and end becomes A, and both labels are redrawn.
        LocationInfoBean tempPlace = mStartPlace;
        mStartPlace = mEndPlace;
        mEndPlace = tempPlace;
        chooseLocationWidget.setStartText(mStartPlace.getCity() + " • " + mStartPlace.getName());
        chooseLocationWidget.setEndText(mEndPlace.getCity() + " • " + mEndPlace.getName());
    }

    /**
     * Maps the widget's four actions: start picks with code 1012, end with 1013, count opens the
     * seat dialog, change swaps the places.
     */
    private GeneralChooseLocationWidget.OnGeneralChooseLocationClickListener chooseLocationClickListener = new GeneralChooseLocationWidget.OnGeneralChooseLocationClickListener() {
        @Override
        public void onStartClick() {
            selectPlace("depart", 1012);
        }

        @Override
        public void onEndClick() {
            selectPlace("destination", 1013);
        }

        @Override
        public void onCountClick() {
            selectPersonNam();
        }

        @Override
        public void onChangeClick() {
            switchDepartOrDestination();
        }
    };

    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.qrcode_submit_Button:
                // Checks run in order start, destination, price; the first one that fails shows
                // its toast and stops the submit.
                if (mStartPlace == null || TextUtils.isEmpty(mStartPlace.getName())) {
                    showToast("请选择从哪儿出发");
                    return;
                }
                if (mEndPlace == null || TextUtils.isEmpty(mEndPlace.getName())) {
                    showToast("请选择将要去哪儿");
                    return;
                }
                if (TextUtils.isEmpty(chooseLocationWidget.getTimeText())) {
                    showToast("请输入您的价格");
                    return;
                }

                showLoadingDialog();
                // Argument order is token, then province, city, name, longitude, latitude and
                // adcode for the start, the same six for the destination, then price and seat
                // count.
                RetrofitUtil.createRetrofit(ServiceApi.class).addCommonRoutes(SPUtils.getToken(this), //token
                        mStartPlace.getProvince(),  // 出发地 省
                        mStartPlace.getCity(),  // 出发地  市
                        mStartPlace.getName(),  // 出发地 地址  标题   跟address 相同
                        mStartPlace.getLongitude(),  //出发地  经度 x
                        mStartPlace.getLatitude(),  // 出发地 纬度  y
                        mStartPlace.getAdCode(),  // 出发地code
                        mEndPlace.getProvince(),  //目的地 省
                        mEndPlace.getCity(),  //目的地 市
                        mEndPlace.getName(),  //目的地  地址 标题  跟address 相同
                        mEndPlace.getLongitude(),  // 目的地 经度 x
                        mEndPlace.getLatitude(),   // 目的地  纬度 y
                        mEndPlace.getAdCode(),    // 目的地 code
                        chooseLocationWidget.getTimeText(), //价格
                        String.valueOf(mSelectSeats)       //座位
                ).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NotNull Call<String> call, @NotNull final retrofit2.Response<String> response) {
                        hiddenLoadingDialog();
                        if (response.isSuccessful()) {
                            QRCodeRes res = new Gson().fromJson(response.body(), QRCodeRes.class);
                            // On success the returned data is both saved under "URL" in SPUtils
                            // and passed as the "URL" extra to the result screen.
                            if (res.getCode() == 2000) {
                                Intent intent = new Intent(QrCodeActivity.this, QrCodeResultActivity.class);
                                intent.putExtra("URL", res.getData());
                                SPUtils.put(QrCodeActivity.this, "URL", res.getData());
                                startActivity(intent);
                            } else {
                                // Server-side rejection shows the message from the response.
                                showToast(res.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<String> call, @NotNull Throwable t) {
                        hiddenLoadingDialog();
                        RetrofitError.showErrorToast(QrCodeActivity.this, 0, t.toString());
                    }
                });

                break;
        }
    };
}
