package com.dalraro.chuxing.passenger.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.dalraro.chuxing.passenger.Bean.CustomerPhoneBean;
import com.dalraro.chuxing.passenger.Bean.LocationInfoBean;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App-wide helpers: H5 pages, the version name, the soft keyboard, the tap guard, coloured and
 * sized text, answer fields, dialling, input checks, date texts, upload parts, masked and
 * RSA-encrypted ID numbers.
 */
public class Functions {
    /** Taps closer together than this are dropped by isFastClick. */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** Opens an H5 page in WebViewActivity. */
    public static void openH5(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("URL", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The app's version name, sent with many requests. */
    public static String getVersionName() {
        return getVersionName(MyApplication.context());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Hides the soft keyboard of the activity's window. */
    public static void closeInputSoft(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when a tap may act: more than a second has passed since the last tap that was let
     * through. Taps in between give false.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /** text at textSize dp, followed by rest at the view's own size, e.g. a small "¥" before a price. */
    public static SpannableStringBuilder getSpanText(String text, int textSize, String rest) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(textSize, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder.append(rest);
    }

    /** text in color at textSize dp, followed by rest in the view's own style. */
    public static SpannableStringBuilder getSpanText(String text, String color, int textSize, String rest) {
        SpannableStringBuilder builder = new SpannableStringBuilder(getSpanTextAny(text, color, textSize));
        return builder.append(rest);
    }

    /** text in color ("#RRGGBB") at textSize dp. */
    public static SpannableString getSpanTextAny(String text, String color, int textSize) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(textSize, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** The int under key in a JSON answer, or -1 when the answer or the key is missing. */
    public static int getCodeFromJSon(String json, String key) {
        try {
            return new JSONObject(json).optInt(key, -1);
        } catch (JSONException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * The text under key in a JSON answer, looked up at the top level and then in its "data"
     * object; null when it is in neither.
     */
    public static String getStringFromJSon(String json, String key) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.has(key)) {
                return object.optString(key);
            }
            JSONObject data = object.optJSONObject("data");
            return data != null && data.has(key) ? data.optString(key) : null;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** Opens the dialler with the number filled in. */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Asks the server for the customer service numbers and opens the dialler with the one of the
     * chosen city, or the first one when that city has none.
     */
    public static void ContactCustomerService(final Activity activity) {
        RetrofitUtil.createRetrofit(ServiceApi.class).customerPhone(SPUtils.getToken(activity))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String phone = null;
                        if (response.isSuccessful() && getCodeFromJSon(response.body(), "code") == 2000) {
                            CustomerPhoneBean bean = new Gson().fromJson(response.body(), CustomerPhoneBean.class);
                            phone = pickCustomerPhone(bean.data, SPUtils.getCity(activity));
                        }
                        if (TextUtils.isEmpty(phone)) {
                            Toast.makeText(activity, "获取客服电话失败", Toast.LENGTH_SHORT).show();
                        } else {
                            callPhone(phone, activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(activity, "获取客服电话失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private static String pickCustomerPhone(List<List<CustomerPhoneBean.DataBean>> groups, String city) {
        String first = null;
        if (groups == null) {
            return null;
        }
        for (List<CustomerPhoneBean.DataBean> group : groups) {
            if (group == null) {
                continue;
            }
            for (CustomerPhoneBean.DataBean entry : group) {
                if (TextUtils.isEmpty(entry.phone)) {
                    continue;
                }
                if (first == null) {
                    first = entry.phone;
                }
                // "杭州" and "杭州市" name the same city.
                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(entry.city)
                        && (city.startsWith(entry.city) || entry.city.startsWith(city))) {
                    return entry.phone;
                }
            }
        }
        return first;
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** The epoch milliseconds of a date text, as text; "0" when it does not fit the format. */
    public static String date2TimeStamp(String date, String format) {
        try {
            return String.valueOf(new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime());
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    /** Rewrites a date text from one pattern to another; a text that does not fit comes back unchanged. */
    public static String simpleDateTime(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.CHINA)
                    .format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** A distance in metres as shown on a match, e.g. 1234 gives "< 1.23km". */
    public static String getDistence(double distence) {
        return "< " + new DecimalFormat("0.00").format(distence / 1000) + "km";
    }

    /** A running time in minutes as "2时30分". */
    public static String minuteChangehour(int minute) {
        return minute / 60 + "时" + minute % 60 + "分";
    }

    /** The places of a POI search, in the form the place pickers hand back. */
    public static ArrayList<LocationInfoBean> preparePlaces(List<PoiItem> pois) {
        ArrayList<LocationInfoBean> places = new ArrayList<>();
        if (pois == null) {
            return places;
        }
        for (PoiItem poi : pois) {
            LocationInfoBean place = new LocationInfoBean();
            place.setName(poi.getTitle());
            place.setAddress(poi.getSnippet());
            place.setProvince(poi.getProvinceName());
            place.setCity(poi.getCityName());
            place.setCityCode(poi.getCityCode());
            place.setAdCode(poi.getAdCode());
            if (poi.getLatLonPoint() != null) {
                place.setLatitude(String.valueOf(poi.getLatLonPoint().getLatitude()));
                place.setLongitude(String.valueOf(poi.getLatLonPoint().getLongitude()));
            }
            places.add(place);
        }
        return places;
    }

    /** An image file as the "file" part of a multipart upload. */
    public static MultipartBody.Part fileChangePart(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    /** An ID number for display, all but its first 4 and last 4 characters masked. */
    public static String encryptString(String idCard) {
        if (idCard == null || idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder masked = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * Encrypts a value with the server's RSA public key (Constant.RSA_PUBLIC_KEY, PKCS#1 padding)
     * and gives it as Base64.
     */
    public static String RSAEncrypt(String value) {
        try {
            byte[] keyBytes = Base64.decode(Constant.RSA_PUBLIC_KEY, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
