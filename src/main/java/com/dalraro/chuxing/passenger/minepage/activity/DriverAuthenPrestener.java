/*
 * Drives the driver-certification screen for a BaseActivity through the IView interface. It loads
 * the current certification record, opens pickers and the camera, uploads licence photos and
 * submits the form, and each result goes back to the screen through IView. Every network call is
 * sent through Retrofit: the loading state is shown before the call is queued and hidden first in
 * each callback. A body code of 2000 counts as success, and other codes go to RetrofitError. The
 * three date fields share one time picker, and camera captures return to the activity through
 * startActivityForResult with request code 21 or 22.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.dalraro.chuxing.passenger.Bean.DriverCertificationBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.UploadFileBean;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.SelectDateUtils;
import com.dalraro.chuxing.passenger.utils.TakePhotoUtils;
import com.dalraro.chuxing.passenger.widgets.SelectorCarColor;
import com.dalraro.chuxing.passenger.widgets.SelectorCarType;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no form data of its own: values picked or uploaded here are handed to IView at once, and
 * the map that gotoSubmitData receives is built by the caller.
 */
public class DriverAuthenPrestener implements DriverAuthenConstract.DriverAuthenIPrestener {
    /**
     * Used for the token lookup, toasts, the fragment manager for dialogs, starting the camera
     * activity and finishing the screen after a submit.
     */
    private BaseActivity context;
    /**
     * Built once in the constructor and shown by gotoSelectFirstGetListenceDate,
     * gotoSelectCutOffData and gotoSelectRegistDate alike.
     */
    private TimePickerView pickerView;
    private DriverAuthenConstract.DriverAuthenIView IView;
    /**
     * Holds the single date listener; each date method overwrites it, so the most recent call
     * decides which field receives the picked date.
     */
    private SelectDateUtils selectDateUtils;
    /**
     * Holds the most recent certification lookup call, replaced on each getDriverAuthenData.
     */
    private Call<DriverCertificationBean> driverAuthenCall;

    /**
     * The picker is created here rather than per click, so all date selections reuse the same
     * dialog.
     */
    public DriverAuthenPrestener(DriverAuthenConstract.DriverAuthenIView IView, BaseActivity context) {
        this.IView = IView;
        this.context=context;
        selectDateUtils=new SelectDateUtils(context);
        pickerView=selectDateUtils.initTimePicker();
    }

    @Override
    public void getDriverAuthenData() {
        IView.showLoading();
        String token=SPUtils.getToken(context);
        driverAuthenCall= RetrofitUtil.createBeanService(ServiceApi.class).getDriverAuthenInfo(token,1, Functions.getVersionName());
        driverAuthenCall.enqueue(new Callback<DriverCertificationBean>() {
            @Override
            public void onResponse(Call<DriverCertificationBean> call, Response<DriverCertificationBean> response) {
                // Hiding comes before the status check so the spinner closes on every outcome,
                // including non-2xx responses.
                IView.hideLoading();
                 if(response.isSuccessful()){
                     DriverCertificationBean driverCertificationBean=response.body();
                     if(driverCertificationBean.getCode()==2000){
                         IView.showDriverAuthenData(driverCertificationBean);
                     }else{
                         RetrofitError.showErrorToast(context,driverCertificationBean.getCode(),driverCertificationBean.getMessage());
                     }
                 }
            }

            @Override
            public void onFailure(Call<DriverCertificationBean> call, Throwable t) {
                IView.hideLoading();
                // Network failures pass code 0 with the throwable's text, so the toast shows the
                // exception string.
                RetrofitError.showErrorToast(context,0,t.toString());
            }
        });

    }

    @Override
    public void gotoSelectDrivertype() {
        final SelectorCarType selectorCarType=new SelectorCarType();
        selectorCarType.show(context.getSupportFragmentManager(),null);
        selectorCarType.setOnDataClickedListener(new SelectorCarType.OnCarTypeClickedListener() {
            @Override
            public void onCarTypeClicked(String cartype) {
                IView.showSelectDriverType(cartype);
            }
        });

    }

    @Override
    public void gotoSelectFirstGetListenceDate() {
        // Showing the shared picker and then replacing its listener routes the next picked date to
        // the first-issue field. If another date method runs before the user picks, the date goes
        // to that method's field instead.
        pickerView.show();
        selectDateUtils.setOnClickListenerSub(new SelectDateUtils.OnClickListenerSub() {
            @Override
            public void getStringData(String dateStrings) {
                IView.showFirstGetListenceDate(dateStrings);
            }
        });

    }

    @Override
    public void gotoSelectCutOffData() {
        pickerView.show();
        selectDateUtils.setOnClickListenerSub(new SelectDateUtils.OnClickListenerSub() {
            @Override
            public void getStringData(String dateStrings) {
                IView.showCutOffDate(dateStrings);
            }
        });

    }

    @Override
    public void gotoSelectTravelListenceImage(TakePhotoUtils photoUtils,String savePath) {

        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath", savePath);
        intent.putExtra("contentType", "general");
        context.startActivityForResult(intent,22);

    }

    @Override
    public void gotoSelectDriverListenceImage(TakePhotoUtils photoUtils,String savePath) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath", savePath);
        intent.putExtra("contentType", "general");
        context.startActivityForResult(intent,21);

    }

    @Override
    public void gotoDriveingListenceScan(String savePath) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath", savePath);
        intent.putExtra("contentType", "general");
        context.startActivityForResult(intent,22);
    }

    @Override
    public void gotoDriverListenceScan(String savePath) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath", savePath);
        intent.putExtra("contentType", "general");
        context.startActivityForResult(intent,21);
    }

    @Override
    public void gotoSelectCarType(int request_code) {
        Toast.makeText(context,"缺少获取车型的接口",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void gotoSelectCarColor() {
        final SelectorCarColor  selectorCarColor= new SelectorCarColor();
        selectorCarColor.setOnItemClickedListener(new SelectorCarColor.OnItemClickedListener() {
            @Override
            public void onItemClicked(String color) {
                selectorCarColor.dismiss();
                IView.showCarColor(color);
            }
        });
        selectorCarColor.show(context.getSupportFragmentManager(), null);

    }

    @Override
    public void gotoSelectRegistDate() {
        pickerView.show();
        selectDateUtils.setOnClickListenerSub(new SelectDateUtils.OnClickListenerSub() {
            @Override
            public void getStringData(String dateStrings) {
                IView.showRegistDate(dateStrings);
            }
        });

    }

    @Override
    public void uploadDriverListenceFile(File file) {
        IView.showLoading();
        MultipartBody.Part part= Functions.fileChangePart(file);
        RetrofitUtil.createBeanService(ServiceApi.class)
                .uploadFile(SPUtils.getToken(context),part,1)
                .enqueue(new Callback<UploadFileBean>() {
                    @Override
                    public void onResponse(Call<UploadFileBean> call, Response<UploadFileBean> response) {
                        IView.hideLoading();
                        if(response.isSuccessful()) {
                            UploadFileBean uploadFileBean=response.body();
                            // Prints the raw body to standard output before the code is read.
                            System.out.println("输出上传图片的返回"+String.valueOf(response.body()));
                            int code = uploadFileBean.getCode();
                            if (code == 2000) {
                                IView.showDriverListenceUploadUrl(uploadFileBean.getData().getUrl());
                            } else
                                RetrofitError.showErrorToast(context, code, uploadFileBean.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(Call<UploadFileBean> call, Throwable t) {
                        IView.hideLoading();
                        Toast.makeText(context,"上传失败，请重试",Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void uploadTravelListenceFile(File file)  {
        IView.showLoading();
        MultipartBody.Part part= Functions.fileChangePart(file);
        RetrofitUtil.createBeanService(ServiceApi.class)
                .uploadFile(SPUtils.getToken(context),part,1)
                .enqueue(new Callback<UploadFileBean>() {
                    @Override
                    public void onResponse(Call<UploadFileBean> call, Response<UploadFileBean> response) {
                        IView.hideLoading();
                        System.out.println("输出上传图片的返回"+String.valueOf(response.body()));
                        if(response.isSuccessful()) {
                            UploadFileBean uploadFileBean=response.body();
                            int code = uploadFileBean.getCode();
                            if (code == 2000) {
                                IView.showDriveingListenceUploadUrl(uploadFileBean.getData().getUrl());
                            } else
                                RetrofitError.showErrorToast(context, code, uploadFileBean.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(Call<UploadFileBean> call, Throwable t) {
                        IView.hideLoading();
                        Toast.makeText(context,"上传失败，请重试",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void gotoSubmitData(Map<String, Object> map) {
        IView.showLoading();
        RetrofitUtil.createBeanService(ServiceApi.class).submitDriverAuthenData(map, Functions.getVersionName()).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                IView.hideLoading();
                // Logs the body under the "info" tag for every response, before the HTTP status is
                // checked.
                Log.i("info","response.body()=="+String.valueOf(response.body()));
                if(response.isSuccessful()){
                    NoDataBean noDataBean=response.body();
                    int code=noDataBean.getCode();
                    if(code==2000){
                        Toast.makeText(context,"已提交，请等待审核",Toast.LENGTH_SHORT).show();
                        context.finish();
                    }else {
                        RetrofitError.showErrorToast(context,code, noDataBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                IView.hideLoading();
                RetrofitError.showErrorToast(context,0,t.toString());
            }
        });

    }
}
