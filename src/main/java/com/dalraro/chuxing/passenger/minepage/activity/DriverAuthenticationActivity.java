/*
 * Runs the driver-certification screen, where a user enters driving-licence and vehicle-licence
 * details and submits them. On start it shows a loading dialog and asks the presenter for the
 * saved certification record. showDriverAuthenData fills the form from that record and sets which
 * fields are editable from the status. Photos come from the camera or gallery through
 * TakePhotoUtils, or from OCR scans through BaiduYunDiscernUtil. Each chosen photo is uploaded and
 * its returned URL is stored. Submit checks that every required field is set, then hands one
 * parameter map to the presenter.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.ResponseResult;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.CityModel;
import com.dalraro.chuxing.passenger.Bean.DriverCertificationBean;
import com.dalraro.chuxing.passenger.Bean.RivingLicenceDiscernBean;
import com.dalraro.chuxing.passenger.Bean.VehicleLicenceDiscernBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.utils.BaiduYunDiscernUtil;
import com.dalraro.chuxing.passenger.utils.CityUtil;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.FileUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.LocationUtil;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.TakePhotoUtils;
import com.dalraro.chuxing.passenger.widgets.SelectorCity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the view for DriverAuthenPrestener. It also receives OCR results from
 * BaiduYunDiscernUtil and picked photos from TakePhotoUtils. All three feed the same selection
 * fields, which the submit branch of Onclick later reads.
 */
public class DriverAuthenticationActivity extends BaseActivity implements DriverAuthenConstract.DriverAuthenIView, BaiduYunDiscernUtil.DiscernListener, TakePhotoUtils.TakePhotoListener {

    /**
     * Log tag used by the image-loading and date-parsing error paths.
     */
    private String TAG = "DriverAndTravelLiscenceAuthenticationActivity";

    @BindView(R.id.ivDriverAuthenStatus)
    ImageView ivDriverAuthenStatus;
    @BindView(R.id.driver_authentication_location_RelativeLayout)
    RelativeLayout locationRelativeLayout;
    @BindView(R.id.driver_authentication_location_TextView)
    TextView locationTextView;
    @BindView(R.id.llNoAuthen)
    LinearLayout llNoAuthen;
    @BindView(R.id.tvrenzheng)
    TextView tvrenzheng;
    @BindView(R.id.etDriverName)
    EditText etDriverName;
    @BindView(R.id.etDriverNumber)
    EditText etDriverNumber;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_first_issue_date)
    TextView tv_first_issue_date;
    @BindView(R.id.tv_effective_date)
    TextView tv_effective_date;
    @BindView(R.id.tv_add_licence)
    TextView tvAddPhoto;
    @BindView(R.id.tv_add_licence2)
    TextView tvAddPhoto2;
    @BindView(R.id.etCarNumber)
    EditText etCarNumber;
    @BindView(R.id.tvCarBrand)
    EditText tvCarBrand;
    @BindView(R.id.tvCarColor)
    TextView tvCarColor;
    @BindView(R.id.tv_car_owner)
    EditText tv_car_owner;
    @BindView(R.id.tv_register_date)
    TextView tv_register_date;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivShowDriverLicence)
    ImageView ivShowDriverLicence;
    @BindView(R.id.ivShowTravelLicenen)
    ImageView ivShowTravelLicenen;
    @BindView(R.id.ivDriverScan)
    ImageView ivDriverScan;
    @BindView(R.id.ivTrivelListenceScan)
    ImageView ivTrivelListenceScan;
    @BindView(R.id.iv_success)
    ImageView iv_success;
    @BindView(R.id.iv_tips)
    ImageView iv_tips;
    @BindView(R.id.iv_certification_status_2)
    ImageView iv_certification_status_2;
    @BindView(R.id.rlSelectDriveType)
    RelativeLayout rlSelectDriveType;
    @BindView(R.id.rlFirstGetDriverListenceTime)
    RelativeLayout rlFirstGetDriverListenceTime;
    @BindView(R.id.rlDriverListenceCutOffData)
    RelativeLayout rlDriverListenceCutOffData;
    @BindView(R.id.rlSelectCarType)
    RelativeLayout rlSelectCarType;
    @BindView(R.id.rlSelectCarColor)
    RelativeLayout rlSelectCarColor;
    @BindView(R.id.rlRegistrationDate)
    RelativeLayout rlRegistrationDate;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_check_info)
    TextView tv_check_info;

    /**
     * Created once in initView. Every picker, scan, upload and submit request goes through it.
     */
    private DriverAuthenConstract.DriverAuthenIPrestener prestener;
    private LocationUtil locationUtil;
    /**
     * Its listener is this activity, so picked photos come back through takePhotoSuccess and
     * takePhotoFailed.
     */
    private TakePhotoUtils takePhotoUtils;
    /**
     * Target file for the driving-licence photo. A new timestamped file is made before each pick
     * or scan, and takePhotoSuccess may replace it with the file it is given.
     */
    private File driverListenceFile;
    /**
     * Same role as driverListenceFile, but for the vehicle-licence photo.
     */
    private File driveingListenceFile;
    /**
     * OCR dates arrive as yyyyMMdd. formatTime parses them with this format and rewrites them with
     * simpleDateFormat2.
     */
    private DateFormat simpleDateFormat;
    private DateFormat simpleDateFormat2;
    /**
     * Request code for the car-brand picker. onActivityResult reads the car_brand extra only for
     * this code, and only with RESULT_OK and non-null data.
     */
    private final int selectCarBandRequestCode = 1003;
    /**
     * Tells takePhotoSuccess which licence a picked photo belongs to: 0 is the driving licence, 1
     * is the vehicle licence. It must be set before the pick is launched.
     */
    private int selectPhoto = 0;

    /**
     * Region code sent as adCode. It comes from the saved record, the city picker or a successful
     * location fix, whichever ran last.
     */
    private String adCode;

    /**
     * Remote URLs of the uploaded photos. They come from the saved record or an upload callback,
     * and submit refuses to send until both are non-empty.
     */
    private String driverListenceUrl;
    private String driveingListenceUrl;
    /**
     * Current form selections. They are set by the presenter's pickers, by OCR or by the saved
     * record, and are read directly by submit.
     */
    private String selectDriverType;
    private String firstGetListenceDate;
    private String cutOffDate;
    private String selectCarBand;
    private String selectCarColor;
    private String selectRegistDate;
    private SelectorCity selectorCity;

    /**
     * Full licence number and name. The licence field on screen may show a masked copy, so this
     * field keeps the real value. OCR results are checked against these two fields.
     */
    private String driverIdsn;
    private String drivername;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, or the @BindView fields stay unbound.
        setContentView(R.layout.layout_driver_authen);

        ButterKnife.bind(this);

        // initView starts loading the saved record, so it runs after binding. The screen is then
        // filled by showDriverAuthenData.
        initView();

        selectorCity = new SelectorCity(this);
        // When a city is picked, its adcode is looked up by city name. If no CityModel matches,
        // both adCode and the displayed city stay unchanged.
        selectorCity.setOnSubmitItemClick((province, city, district) -> {
            CityModel cityModel = CityUtil.getCityByName(this, city);
            if (null != cityModel) {
                adCode = cityModel.getAdcode();
                locationTextView.setText(city);
            }
        });
    }

    /**
     * Sets the title, makes the certification-help link visible, builds both date formats, and
     * wires the photo helper and presenter. It then shows the loading dialog and requests the
     * saved data.
     */
    private void initView() {
        tvTitle.setText("车主认证");
        tvrenzheng.setVisibility(View.VISIBLE);

        tvTitle.setTextSize(14);
        simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");

        takePhotoUtils = new TakePhotoUtils();
        takePhotoUtils.setTakePhotoListener(this);

        // The activity is passed twice, once as a context and once as the view, in the order the
        // presenter's constructor takes.
        prestener = new DriverAuthenPrestener(this, this);

        showLoading();
        prestener.getDriverAuthenData();
    }

    /**
     * 触发点击事件
     */
    @OnClick({R.id.ivDriverScan, R.id.ivTrivelListenceScan, R.id.rlSelectDriveType, R.id.rlFirstGetDriverListenceTime, R.id.rlDriverListenceCutOffData, R.id.rlSelectCarType, R.id.rlSelectCarColor, R.id.rlRegistrationDate, R.id.tv_add_licence, R.id.tv_add_licence2, R.id.tvrenzheng, R.id.ivBack, R.id.btn_submit,R.id.driver_authentication_location_RelativeLayout})
    public void Onclick(View view) {
        // The whole handler only acts when Functions.isFastClick() returns true, so any click it
        // rejects is dropped. The soft keyboard is closed before any branch runs.
        if (Functions.isFastClick()) {
            Functions.closeInputSoft(this);
            switch (view.getId()) {
                case R.id.driver_authentication_location_RelativeLayout:
                    selectorCity.ShowPickerView2();
                    break;
                case R.id.ivDriverScan:
                    // Scanning needs camera and storage permission. If the check does not pass at
                    // once, the scan starts later from onRequestPermissionsResult, using request
                    // code 103 or 104.
                    if (PermissionManager.getInstance().checkMultiplePermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, scanDriverPermissionRequestCode))
                        gotoDriverScan();
                    break;
                case R.id.ivTrivelListenceScan:
                    if (PermissionManager.getInstance().checkMultiplePermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, scanTravelPermissionRequestCode))
                        gotoTravelScan();
                    break;
                case R.id.ivBack:
                    finish();
                    break;
                case R.id.btn_submit:

                    // The licence field may show the masked number built in showDriverAuthenData.
                    // If the text still contains "**", the real number kept in driverIdsn is sent
                    // instead, and the masked text is used only when no real number is known.
                    // Unmasked text is taken as typed.
                    String driverListenceNum = etDriverNumber.getText().toString();
                    if (driverListenceNum.contains("**")) {
                        if (null == driverIdsn) {
                            driverIdsn = driverListenceNum;
                        }
                    } else {
                        driverIdsn = driverListenceNum;
                    }

                    // Name and car brand are re-read from their EditTexts here because the user
                    // can type into them. Other selections live only in fields set by callbacks.
                    drivername = etDriverName.getText().toString();
                    selectCarBand = tvCarBrand.getText().toString().trim();

                    // Checks run in a fixed order, and the first empty value shows its toast and
                    // stops the submit. For example, with a driver type chosen but no first-issue
                    // date, only the first-issue-date toast appears.
                    if (TextUtils.isEmpty(selectDriverType)) {
                        showToast("请选择准驾车型");
                    } else if (TextUtils.isEmpty(firstGetListenceDate)) {
                        showToast("请选择初次领证日期");
                    } else if (TextUtils.isEmpty(cutOffDate)) {
                        showToast("请选择截止日期");
                    } else if (TextUtils.isEmpty(driverListenceUrl)) {
                        showToast("请上传驾驶证照片");
                    } else if (TextUtils.isEmpty(etCarNumber.getText().toString().trim())) {
                        showToast("请输入车牌号");
                    } else if (etCarNumber.getText().toString().trim().length() == 0) {
                        showToast("请输入正确车牌号码");
                    } else if (TextUtils.isEmpty(selectCarBand)) {
                        showToast("请选择车的型号");
                    } else if (TextUtils.isEmpty(selectCarColor)) {
                        showToast("请选择车颜色");
                    } else if (TextUtils.isEmpty(tv_car_owner.getText().toString().trim())) {
                        showToast("请输入车辆所有人");
                    } else if (TextUtils.isEmpty(selectRegistDate)) {
                        showToast("请选择注册日期");
                    } else if (TextUtils.isEmpty(driveingListenceUrl)) {
                        showToast("请上传行驶证照片");
                    } else {
                        // Keys are the request parameters expected by the presenter's submit call.
                        // The plate number and owner are trimmed again here, so surrounding spaces
                        // are never sent.
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", SPUtils.getToken(this));
                        map.put("cityName", locationTextView.getText().toString());
                        map.put("adCode", adCode);
                        map.put("name", drivername);
                        map.put("licenseNumber", driverIdsn);
                        map.put("firstIssueDate", firstGetListenceDate);
                        map.put("allowCarType", selectDriverType);
                        // Both effective-date keys are filled from cutOffDate, because the form
                        // keeps only one date for the licence's validity.
                        map.put("effectiveDateStart", cutOffDate);
                        map.put("effectiveDateEnd", cutOffDate);
                        map.put("driverLicensePhoto", driverListenceUrl);
                        map.put("carLicenseNumber", etCarNumber.getText().toString().trim());
                        map.put("carColor", selectCarColor);
                        map.put("registrationDate", selectRegistDate);
                        map.put("carType", selectCarBand);
                        map.put("vehicleOwnerName", tv_car_owner.getText().toString().trim());
                        map.put("travelLicensePhoto", driveingListenceUrl);
                        map.put("source", 1);

                        prestener.gotoSubmitData(map);
                    }
                    break;
                case R.id.tvrenzheng:
                    Intent intent =new Intent(this, WebViewActivity.class);
                    // Opens the certification help page in WebViewActivity. The page address is
                    // built from RetrofitUtil.BASE_API_URL.
                    intent.putExtra("URL", RetrofitUtil.BASE_API_URL+"resource/rzcjwt/rzcjwt.html");
                    startActivity(intent);
                    break;
                case R.id.rlSelectDriveType:
                    prestener.gotoSelectDrivertype();
                    break;
                case R.id.rlFirstGetDriverListenceTime:
                    prestener.gotoSelectFirstGetListenceDate();
                    break;
                case R.id.rlDriverListenceCutOffData:
                    prestener.gotoSelectCutOffData();
                    break;
                case R.id.tv_add_licence://点击就开始获取图片
                    // The label reads 查看 once a photo has been shown, either from the saved
                    // record, a pick or a scan. Tapping it then shows the full-size preview
                    // instead of picking again.
                    if (tvAddPhoto.getText().toString().contains("查看")) {
                        showImageView(ivShowDriverLicence);
                    } else {
                        // The slot must be marked before the pick, because takePhotoSuccess reads
                        // it to decide which licence the returned photo belongs to.
                        selectPhoto = 0;
                        // Each new pick gets a fresh file named by the current time in
                        // milliseconds, so a later photo does not overwrite the file from an
                        // earlier one.
                        driverListenceFile = new File(FileUtil.initPath(), System.currentTimeMillis() + ".jpg");
                        prestener.gotoSelectDriverListenceImage(takePhotoUtils, driverListenceFile.getAbsolutePath());
                    }
                    break;
                case R.id.tv_add_licence2:
                    if (tvAddPhoto2.getText().toString().contains("查看")) {
                        showImageView(ivShowTravelLicenen);
                    } else {
                        // Marks the vehicle-licence slot, mirroring the driving-licence branch
                        // above.
                        selectPhoto = 1;
                        driveingListenceFile = new File(FileUtil.initPath(), System.currentTimeMillis() + ".jpg");
                        prestener.gotoSelectTravelListenceImage(takePhotoUtils, driveingListenceFile.getAbsolutePath());
                    }
                    break;
                case R.id.rlSelectCarType:
                    prestener.gotoSelectCarType(selectCarBandRequestCode);
                    break;
                case R.id.rlSelectCarColor:
                    prestener.gotoSelectCarColor();
                    break;
                case R.id.rlRegistrationDate:
                    prestener.gotoSelectRegistDate();
                    break;
            }
        }
    }

    /**
     * Shows a full-size preview. The preview closes when it is tapped, and onBackPressed also
     * closes it before leaving the screen.
     */
    private void showImageView(final ImageView photo) {
        photo.setVisibility(View.VISIBLE);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 21 carries a driving-licence scan. It is passed to the OCR helper together
        // with driverListenceFile. The photo is then shown and uploaded whatever the OCR outcome,
        // because showDriverListenceImage only checks that the file exists.
        if (requestCode == 21){
            BaiduYunDiscernUtil.onActivityResult(this, requestCode, resultCode, driverListenceFile, data, this);
            showDriverListenceImage();
        }else if (requestCode == 22){
            BaiduYunDiscernUtil.onActivityResult(this, requestCode, resultCode, driveingListenceFile, data, this);
            showDriveingListenceImage();
        }else if (null != data && requestCode == selectCarBandRequestCode && resultCode == RESULT_OK) {
            selectCarBand = data.getStringExtra("car_brand");
            showCarBand(selectCarBand);
        } else {
            // All other results go to TakePhotoUtils. This includes a car-brand result that was
            // cancelled or had no data.
            takePhotoUtils.onActivityResult(this, requestCode, resultCode, data);
        }

    }

    /**
     * 扫描证件的权限请求码
     */
    private int scanDriverPermissionRequestCode = 103;
    private int scanTravelPermissionRequestCode = 104;

    //权限管理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 10 is the location permission requested in driverListenceCanEdit. When it is
        // granted, the city is located, and when it is refused, PermissionManager shows its
        // dialog.
        if (requestCode == 10) {
            PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults, new PermissionManager.RequestPermissionCallBack() {
                @Override
                public void isGranted(int requestCode) {
                    //接受权限
                    locationCity();
                }

                @Override
                public void isRefuse(int requestCode) {
                    PermissionManager.getInstance().showMissingPermissionDialog(DriverAuthenticationActivity.this);
                }
            });
        } else {
            // Scanning starts only if every requested permission was granted. An empty result
            // array, from an interrupted request, starts nothing.
            int count = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    count += 1;
                }
            }
            if (grantResults.length > 0 && count == grantResults.length) {
                // Any code other than 10 and 103 falls to the vehicle-licence scan, once all of
                // its permissions are granted.
                if (requestCode == scanDriverPermissionRequestCode) {
                    gotoDriverScan();
                } else {
                    gotoTravelScan();
                }
            }
        }
    }

    /**
     * Makes a fresh timestamped target file, then asks the presenter to start the driving-licence
     * scan into that path.
     */
    public void gotoDriverScan() {
        driverListenceFile = new File(FileUtil.initPath(), System.currentTimeMillis() + ".jpg");
        prestener.gotoDriverListenceScan(driverListenceFile.getAbsolutePath());
    }

    /**
     * Same as gotoDriverScan, but for the vehicle licence and driveingListenceFile.
     */
    public void gotoTravelScan() {
        driveingListenceFile = new File(FileUtil.initPath(), System.currentTimeMillis() + ".jpg");
        prestener.gotoDriveingListenceScan(driveingListenceFile.getAbsolutePath());
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hiddenLoadingDialog();
    }

    /**
     * 获取图片完成
     */
    @Override
    public void takePhotoSuccess(File file, Uri uri) {
        // A pick always lands in the slot named by selectPhoto. The given file replaces the stored
        // one, the preview is drawn from the uri, the label becomes 查看, and the file is uploaded.
        Log.i("info", "获取图片成功：" + uri);
        Log.i("info", "selectPhoto==" + selectPhoto);
        Bitmap imgBitmap = null;
        try {
            if (selectPhoto == 0) {
                driverListenceFile = file;
                imgBitmap = takePhotoUtils.getBitmapFormUri(this, uri);
                ivShowDriverLicence.setImageBitmap(imgBitmap);
                tvAddPhoto.setText("查看");
                prestener.uploadDriverListenceFile(driverListenceFile);
            } else {
                driveingListenceFile = file;
                imgBitmap = takePhotoUtils.getBitmapFormUri(this, uri);
                ivShowTravelLicenen.setImageBitmap(imgBitmap);
                tvAddPhoto2.setText("查看");
                prestener.uploadTravelListenceFile(driveingListenceFile);
            }
        } catch (Exception e) {
            Log.i("info","e="+e.toString());
            showToast("照片获取失败");
        }
    }

    @Override
    public void takePhotoFailed(String errorString) {
        showToast(errorString);
    }

    /**
     * locationUtil must already be set. driverListenceCanEdit assigns it before this method can be
     * called, either directly or through the permission callback.
     */
    private void locationCity() {
        locationUtil.setmLocationListener(new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 means a fix. Only then are adCode and the city text replaced.
                    // Any other code keeps the old values and shows a toast.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        adCode = amapLocation.getAdCode();
                        locationTextView.setText(amapLocation.getCity());
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表
                        Log.i("info", "AmapError location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        showToast("定位失败");
                    }
                } else {
                    // A null location shows the failure text but keeps the previous adCode.
                    locationTextView.setText(R.string.common_location_failure);
                }
            }
        });
        //开启定位
        locationUtil.startLocation();
    }

    /**
     * 百度驾驶证、行驶证ocr识别成功回调信息
     */
    @Override
    public void discernSuccess(int requestCode, ResponseResult result, File file) {
        // The loading dialog is hidden first, whatever the result. Code 21 is parsed as a driving
        // licence, and any other code as a vehicle licence.
        hideLoading();
        String message = result.getJsonRes();

        Gson gson = new Gson();
        if (requestCode == 21){
            RivingLicenceDiscernBean rivingLicenceDiscernBean = gson.fromJson(message, RivingLicenceDiscernBean.class);
            // OCR fills the driving-licence fields only when a name and number are already known
            // and both match the scan exactly. If either is empty, the scan changes nothing and
            // shows no message.
            if (!TextUtils.isEmpty(drivername) && !TextUtils.isEmpty(driverIdsn)) {
                if (rivingLicenceDiscernBean.getWords_result().get姓名().getWords().equals(drivername) && rivingLicenceDiscernBean.getWords_result().get证号().getWords().equals(driverIdsn)) {

                    if (!TextUtils.isEmpty(rivingLicenceDiscernBean.getWords_result().get准驾车型().getWords()))
                        showSelectDriverType(rivingLicenceDiscernBean.getWords_result().get准驾车型().getWords());

                    String firstGetDate = rivingLicenceDiscernBean.getWords_result().get初次领证日期().getWords();
                    if (!TextUtils.isEmpty(firstGetDate))
                        showFirstGetListenceDate(formatTime(firstGetDate));

                    // This local variable hides the field of the same name. The field is updated
                    // only through showCutOffDate.
                    String cutOffDate = rivingLicenceDiscernBean.getWords_result().get至().getWords();
                    if (!TextUtils.isEmpty(cutOffDate))
                        showCutOffDate(formatTime(cutOffDate));
                } else {
                    showToast("驾驶证和实名认证不是同一人，请使用正确的驾驶证");
                }
            }

        }else{
            // Vehicle-licence values are applied one by one. Each field is set only when its OCR
            // value is non-empty, so a blank result keeps what the form already shows.
            VehicleLicenceDiscernBean vehicleLicenceDiscernBean = gson.fromJson(result.getJsonRes(), VehicleLicenceDiscernBean.class);
            String carNumPlat = vehicleLicenceDiscernBean.getWords_result().get号牌号码().getWords();
            // A plate shorter than 7 characters is ignored. For 7 characters, such as "AB12345",
            // it becomes "AB" + "12345". For 8 or more, only the first 7 characters are kept.
            if (!TextUtils.isEmpty(carNumPlat) && carNumPlat.length() >= 7) {
                String carNum1 = carNumPlat.substring(0, 2);
                String carNum2;
                if (carNumPlat.length() == 7) {
                    carNum2 = carNumPlat.substring(2);
                } else {
                    carNum2 = carNumPlat.substring(2, 7);
                }
                etCarNumber.setText(carNum1 + carNum2);
            }

            String carType = vehicleLicenceDiscernBean.getWords_result().get品牌型号().getWords();
            if (!TextUtils.isEmpty(carType)) {
                showCarBand(carType);
            }
            String carOwner = vehicleLicenceDiscernBean.getWords_result().get所有人().getWords();
            if (!TextUtils.isEmpty(carOwner)) {
                tv_car_owner.setText(carOwner);
            }

            // The registration date goes through formatTime, so an OCR date that does not parse is
            // stored as null.
            String carRegisterDate = vehicleLicenceDiscernBean.getWords_result().get注册登记日期().getWords();
            if (!TextUtils.isEmpty(carRegisterDate)) {
                showRegistDate(formatTime(carRegisterDate));
            }
        }

    }

    @Override
    public void discernFailed(int requestCode, OCRError ocrError, File file) {
        // A failed scan only hides the loading dialog. No form field changes, and no message is
        // shown.
        hideLoading();
    }

    /**
     * 设置，驾驶证信息可编辑
     */
    @Override
    public void driverListenceCanEdit() {
        // Enables the city picker and starts the location fix only once location permission is
        // held. Otherwise the result arrives on request code 10.
        locationRelativeLayout.setClickable(true);
        locationUtil = LocationUtil.getInstance(this);
        if (PermissionManager.getInstance().checkSinglePermission(DriverAuthenticationActivity.this, Constant.PERMISSION_LOCATION, 10)) {
            locationCity();
        }
        ivDriverScan.setVisibility(View.VISIBLE);
        // The name and licence-number fields stay unfocusable in both modes. Their values change
        // only through the saved record.
        etDriverName.setFocusable(false);
        etDriverNumber.setFocusable(false);
        rlSelectDriveType.setClickable(true);
        rlFirstGetDriverListenceTime.setClickable(true);
        rlDriverListenceCutOffData.setClickable(true);
        ivTrivelListenceScan.setVisibility(View.VISIBLE);
    }

    /**
     * 设置，驾驶证信息不可编辑
     */
    @Override
    public void driverListenceUnCanEdit() {
        // Locks the driving-licence part of the form and hides both scan buttons. The location
        // helper is left untouched.
        locationRelativeLayout.setClickable(false);
        ivDriverScan.setVisibility(View.GONE);
        etDriverName.setFocusable(false);
        etDriverNumber.setFocusable(false);
        rlSelectDriveType.setClickable(false);
        rlFirstGetDriverListenceTime.setClickable(false);
        rlDriverListenceCutOffData.setClickable(false);

        ivTrivelListenceScan.setVisibility(View.GONE);
    }

    /**
     * 设置，行驶证信息可编辑
     */
    @Override
    public void driveingListenceCanEdit() {
        // Unlocks plate, brand picker, colour picker, owner and registration date. Each one is
        // locked again by driveingListenceUnCanEdit.
        etCarNumber.setFocusable(true);
        rlSelectCarType.setClickable(true);
        rlSelectCarColor.setClickable(true);
        tv_car_owner.setFocusable(true);
        rlRegistrationDate.setClickable(true);

    }

    /**
     * 设置，行驶证信息不可编辑
     */
    @Override
    public void driveingListenceUnCanEdit() {
        etCarNumber.setFocusable(false);
        rlSelectCarType.setClickable(false);
        rlSelectCarColor.setClickable(false);
        tv_car_owner.setFocusable(false);
        rlRegistrationDate.setClickable(false);
    }

    /**
     * 司机认证信息，界面显示
     */
    @Override
    public void showDriverAuthenData(DriverCertificationBean data) {
        // Keeps the real name, licence number and region code from the saved record. The submit
        // branch and the OCR check both read these fields.
        drivername = data.getData().getName();
        driverIdsn = data.getData().getLicenseNumber();
        adCode = data.getData().getAdCode();

        String cityName = data.getData().getCityName();
        if (!TextUtils.isEmpty(cityName))
            locationTextView.setText(cityName);

        if (!TextUtils.isEmpty(drivername))
            etDriverName.setText(drivername);

        // Masks the number to its first 3 characters, eleven asterisks and its last 4. An
        // 18-character number therefore still shows 18 characters, and on submit the "**" check
        // restores the real value.
        if (!TextUtils.isEmpty(driverIdsn))
            etDriverNumber.setText(driverIdsn.substring(0, 3) + "***********" + driverIdsn.substring(driverIdsn.length() - 4));

        // The status selects which parts are editable and which badge appears. Statuses 0 and 3
        // unlock both parts, status 2 locks both, and status 1 locks both and also disables the
        // plate and brand fields. Any other value changes none of these.
        int authenStatus = data.getData().getAuthenStatus();
        switch (authenStatus) {
            case 0://未认证
                llNoAuthen.setVisibility(View.VISIBLE);
                driverListenceCanEdit();
                ivDriverAuthenStatus.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.certification_0));
                driveingListenceCanEdit();
                iv_certification_status_2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.certification_0));
                break;
            case 1://认证通过
                llNoAuthen.setVisibility(View.GONE);
                driverListenceUnCanEdit();
                ivDriverAuthenStatus.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.certification_3));
                driveingListenceUnCanEdit();
                iv_certification_status_2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.certification_3));

                etCarNumber.setEnabled(false);
                etCarNumber.setFocusable(false);
                tvCarBrand.setEnabled(false);
                tvCarBrand.setFocusable(false);
                break;
            case 2://认证中
                llNoAuthen.setVisibility(View.VISIBLE);
                driverListenceUnCanEdit();
                ivDriverAuthenStatus.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.certification_1));
                driveingListenceUnCanEdit();
                iv_certification_status_2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.certification_1));
                break;
            case 3://认证失败
                llNoAuthen.setVisibility(View.VISIBLE);
                driverListenceCanEdit();
                ivDriverAuthenStatus.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.certification_2));
                driveingListenceCanEdit();
                iv_certification_status_2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.certification_2));
                break;

        }

        // Every selection field is replaced by the saved value, even a null one. This makes the
        // submit checks reflect the record exactly.
        selectDriverType = data.getData().getAllowCarType();
        tv_car_type.setText(TextUtils.isEmpty(selectDriverType) ? "" : selectDriverType);

        firstGetListenceDate = data.getData().getFirstIssueDate();
        tv_first_issue_date.setText(TextUtils.isEmpty(firstGetListenceDate) ? "" : firstGetListenceDate);

        cutOffDate = data.getData().getEffectiveDateEnd();
        tv_effective_date.setText(TextUtils.isEmpty(cutOffDate) ? "" : cutOffDate);

        // A saved photo URL already counts as uploaded. The image is loaded with Picasso and the
        // label is switched, so tapping the label then shows the preview.
        driverListenceUrl = data.getData().getDriverLicensePhoto();
        if (!TextUtils.isEmpty(driverListenceUrl)) {
            Picasso.with(this).load(driverListenceUrl).into(ivShowDriverLicence);
            tvAddPhoto.setText("查看");
        }

        etCarNumber.setText(TextUtils.isEmpty(data.getData().getCarLicenseNumber()) ? "" : data.getData().getCarLicenseNumber());

        selectCarBand = data.getData().getCarType();
        tvCarBrand.setText(TextUtils.isEmpty(selectCarBand) ? "" : selectCarBand);

        selectCarColor = data.getData().getCarColor();
        tvCarColor.setText(TextUtils.isEmpty(selectCarColor) ? "" : selectCarColor);

        tv_car_owner.setText(TextUtils.isEmpty(data.getData().getVehicleOwnerName()) ? "" : data.getData().getVehicleOwnerName());

        selectRegistDate = data.getData().getRegistrationDate();
        tv_register_date.setText(TextUtils.isEmpty(selectRegistDate) ? "" : selectRegistDate);

        driveingListenceUrl = data.getData().getTravelLicensePhoto();
        if (!TextUtils.isEmpty(driveingListenceUrl)) {
            Picasso.with(this).load(driveingListenceUrl).into(ivShowTravelLicenen);
            tvAddPhoto2.setText("查看");
        }

        // Status 1 and status 2 hide the submit button. Every other status, including 0 and 3,
        // shows the tips used for failure and keeps submit visible.
        if (authenStatus == 1) {
            driverAuthenSuccess();
            btn_submit.setVisibility(View.GONE);
        }else if (authenStatus == 2){
            driverAuthening();
            btn_submit.setVisibility(View.GONE);
        } else {
            driverAuthenFailed();
            btn_submit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open licence preview, and only leaves the screen when neither
        // preview is showing.
        if (ivShowDriverLicence.getVisibility() == View.VISIBLE) {

            ivShowDriverLicence.setVisibility(View.GONE);

            return;
        }
        if (ivShowTravelLicenen.getVisibility() == View.VISIBLE) {

            ivShowTravelLicenen.setVisibility(View.GONE);

            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the success mark and text. driverAuthenFailed and driverAuthening below show the tips
     * icon, each with its own message.
     */
    @Override
    public void driverAuthenSuccess() {
        iv_success.setVisibility(View.VISIBLE);
        iv_tips.setVisibility(View.GONE);
        tv_check_info.setText(getResources().getString(R.string.authentication_tips_success));
    }

    @Override
    public void driverAuthenFailed() {
        iv_success.setVisibility(View.GONE);
        iv_tips.setVisibility(View.VISIBLE);
        tv_check_info.setText(getResources().getString(R.string.authentication_tips));

    }

    @Override
    public void driverAuthening() {
        iv_success.setVisibility(View.GONE);
        iv_tips.setVisibility(View.VISIBLE);
        tv_check_info.setText(getResources().getString(R.string.authentication_tips_authening));

    }

    @Override
    public void showSelectDriverType(String driverType) {
        // The setters below store each selection and show it. The submit branch reads these stored
        // fields, not the TextViews.
        selectDriverType = driverType;
        tv_car_type.setText(selectDriverType);
    }

    @Override
    public void showFirstGetListenceDate(String date) {
        firstGetListenceDate = date;
        tv_first_issue_date.setText(firstGetListenceDate);
    }

    @Override
    public void showCutOffDate(String date) {
        cutOffDate = date;
        tv_effective_date.setText(cutOffDate);
    }

    @Override
    public void showCarBand(String carBand) {
        selectCarBand = carBand;
        tvCarBrand.setText(selectCarBand);
    }

    @Override
    public void showCarColor(String carColor) {
        selectCarColor = carColor;
        tvCarColor.setText(selectCarColor);
    }

    @Override
    public void showRegistDate(String registDate) {
        selectRegistDate = registDate;
        tv_register_date.setText(selectRegistDate);
    }

    /**
     * Decodes the stored scan file into the preview and uploads it. It does nothing when the file
     * is null or was never written.
     */
    @Override
    public void showDriverListenceImage() {
        try {
            if (null != driverListenceFile && driverListenceFile.exists()) {
                Bitmap driverBitmap;
                // The stream is closed by try-with-resources before the bitmap is used. If
                // decodeStream cannot decode the file, it returns null and the preview is cleared.
                try (FileInputStream driverStream = new FileInputStream(driverListenceFile)) {
                    driverBitmap = BitmapFactory.decodeStream(driverStream);
                }

                ivShowDriverLicence.setImageBitmap(driverBitmap);

                tvAddPhoto.setText("查看");

                // The upload starts after the preview is set. Its URL comes back through
                // showDriverListenceUploadUrl.
                prestener.uploadDriverListenceFile(driverListenceFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG,""+e.toString());
        }
    }

    @Override
    public void getPhoto() {

    }

    /**
     * Vehicle-licence counterpart of showDriverListenceImage, reading driveingListenceFile.
     */
    @Override
    public void showDriveingListenceImage() {
        try {
            if (null != driveingListenceFile && driveingListenceFile.exists()) {
                Bitmap driverBitmap;
                try (FileInputStream driveingStream = new FileInputStream(driveingListenceFile)) {
                    driverBitmap = BitmapFactory.decodeStream(driveingStream);
                }

                ivShowTravelLicenen.setImageBitmap(driverBitmap);
                tvAddPhoto2.setText("查看");

                prestener.uploadTravelListenceFile(driveingListenceFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG,""+e.toString());
        }
    }

    /**
     * Stores the URL that submit checks and sends as driverLicensePhoto. Until it is set, submit
     * stops with the upload toast.
     */
    @Override
    public void showDriverListenceUploadUrl(String url) {
        driverListenceUrl = url;
    }

    /**
     * Stores the URL sent as travelLicensePhoto. It is the last value submit checks.
     */
    @Override
    public void showDriveingListenceUploadUrl(String url) {
        driveingListenceUrl = url;
    }


    /**
     * Converts an OCR date from yyyyMMdd to yyyy-MM-dd, for example eight digits become
     * year-month-day joined by dashes. If the text does not parse, the method logs the error and
     * returns null.
     */
    public String formatTime(String time) {
        try {
            Date date = simpleDateFormat.parse(time);
            return simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e(TAG,""+e.toString());
            return null;
        }
    }

}
