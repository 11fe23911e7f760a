/*
 * Declares the Retrofit service interface the client uses to reach its backend for carpool trips,
 * payments, messages, profile edits, and train, bus and ride-hailing orders. A Retrofit instance
 * turns the interface into an implementation, and each method then only builds a Call; nothing
 * goes over the network until the caller runs execute or enqueue on it. Form-encoded methods send
 * their arguments as application/x-www-form-urlencoded fields. Multipart methods send named text
 * parts plus a prebuilt file part, and the GET methods send nothing or query parameters. Each
 * reply is converted into the bean named in the Call or left as a raw String for the caller to
 * parse. Most methods repeat a token field, so callers must hold one before calling them.
 */
package com.dalraro.chuxing.passenger.request;

import com.dalraro.chuxing.passenger.Bean.AlipayBean;
import com.dalraro.chuxing.passenger.Bean.DealMessageDetailBean;
import com.dalraro.chuxing.passenger.Bean.DriverCertificationBean;
import com.dalraro.chuxing.passenger.Bean.DriverDepartBean;
import com.dalraro.chuxing.passenger.Bean.DriverHomePageBean;
import com.dalraro.chuxing.passenger.Bean.DriverPublishBean;
import com.dalraro.chuxing.passenger.Bean.DriverPublishPriceBean;
import com.dalraro.chuxing.passenger.Bean.DriverTravelBean;
import com.dalraro.chuxing.passenger.Bean.DriverTravelDetailBean;
import com.dalraro.chuxing.passenger.Bean.HomePageMessageCount;
import com.dalraro.chuxing.passenger.Bean.LoginBackBean;
import com.dalraro.chuxing.passenger.Bean.MessageBean;
import com.dalraro.chuxing.passenger.Bean.NetCarFinishOrderDetailBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.Bean.OrderStatusBean;
import com.dalraro.chuxing.passenger.Bean.PassengerFinishOrderBena;
import com.dalraro.chuxing.passenger.Bean.PassengerHomePageBean;
import com.dalraro.chuxing.passenger.Bean.PassengerPublishBean;
import com.dalraro.chuxing.passenger.Bean.PassengerPublishPriceBean;
import com.dalraro.chuxing.passenger.Bean.PassengerTravelDetailBean;
import com.dalraro.chuxing.passenger.Bean.PassengerTravelListBean;
import com.dalraro.chuxing.passenger.Bean.PayDetailBean;
import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.Bean.QRCodeBean;
import com.dalraro.chuxing.passenger.Bean.RongYunPersionInfoBean;
import com.dalraro.chuxing.passenger.Bean.RongYunTokenBean;
import com.dalraro.chuxing.passenger.Bean.RouteExistBean;
import com.dalraro.chuxing.passenger.Bean.ShowNewCouponGiftBean;
import com.dalraro.chuxing.passenger.Bean.SplashScreenBean;
import com.dalraro.chuxing.passenger.Bean.TrainLoginBean;
import com.dalraro.chuxing.passenger.Bean.TravelRecommendBean;
import com.dalraro.chuxing.passenger.Bean.UnReadMessageCountBean;
import com.dalraro.chuxing.passenger.Bean.UploadFileBean;
import com.dalraro.chuxing.passenger.Bean.WeChatBean;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit resolves each path without a leading slash against the base URL of the instance that
 * created this proxy, so the whole interface can point at another server by changing that base
 * alone. A returned Call is single-use: executing or enqueueing it a second time throws
 * IllegalStateException, so a retry needs clone(). The server sees the names inside the Field,
 * Part and Query annotations, not the Java parameter names, which is why several Java names below
 * differ from what goes on the wire. Methods typed Call<String> need a converter on the Retrofit
 * instance that can produce a String.
 */
public interface ServiceApi {
    /**
     * Sends the mobile number, the code and the integer source as three form fields with no token,
     * so it can run before any token exists, unlike the token-bearing carpool calls below. An int
     * is written as its decimal text, so a source of 1 goes out as source=1. A null mobile or code
     * is dropped from the body rather than sent as an empty value, because Retrofit skips null
     * Field values. The result is converted into LoginBackBean, and a reply that converter cannot
     * map fails the Call rather than producing a partly filled bean.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginBackBean> login(@Field("mobile") String mobile,
                       @Field("code") String code,
                       @Field("source") int source);
    /**
     * 用户认证
     * @param token
     * @param identitySn
     * @param realName
     * @param source
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/verify/name")
    Call<NoDataBean>nameAuthentication(@Field("token")String token,
                                      @Field("idsn")String identitySn,
                                      @Field("name")String realName,
                                      @Field("source")int source);


    /**
     * 获取启动页
     * @return
     */
    @GET("splash_screen")
    Call<SplashScreenBean>getSplashScreen();

    /**
     * 乘客6种状态的信息
     * @param token
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/index")
    Call<PassengerHomePageBean>getPassengerHomePageData(@Field("token")String token,
                                                        @Field("source")int source,
                                                        @Field("version")String version);

    /**
     * 车主6种状态的信息
     * @param token
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/index")
    Call<DriverHomePageBean>getDriverHomePageData(@Field("token")String token,
                                                  @Field("source")int source,
                                                  @Field("version")String version);
    /**
     * 获取二维码连接
     * @param token
     * @param source
     * @return
     */
    @FormUrlEncoded
    @POST("api/qrcode/generate")
    Call<QRCodeBean>getQRcode(@Field("token")String token,
                              @Field("source")int source);

    /**
     * 获取乘客价格
     * @param token
     * @param cityCode
     * @param originLocation
     * @param destinationLocation
     * @param bookingSeats
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/getPrice")
    Call<PassengerPublishPriceBean>passengerGetPrice(@Field("token")String token,
                                                     @Field("cityCode")String cityCode,
                                                     @Field("originLocation")String originLocation,
                                                     @Field("destinationLocation")String destinationLocation,
                                                     @Field("bookingSeats")String bookingSeats,
                                                     @Field("source")int source,
                                                     @Field("version")String version);

    @FormUrlEncoded
    @POST("/v3/api/carpool/passenger/publish")
    Call<PassengerPublishBean>passengerPublish(@FieldMap Map<String,Object> params,
                                               @Field("version")String version);


    /**
     * 获取车主生成二维码
     * @param token
     * @param source
     * @return
     */
    @FormUrlEncoded
    @POST("api/qrcode/generate")
    Call<QRCodeBean> getCarpoolDriverQrCode(@Field("token")String token,
                                            @Field("source")int source);
    /**
     * 车主获取乘客价格
     * @param token
     * @param originLocation
     * @param destinationLocation
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/getPrice")
    Call<DriverPublishPriceBean> drivGetPrice(@Field("token")String token,
                                              @Field("originLocation")String originLocation,
                                              @Field("destinationLocation")String destinationLocation,
                                              @Field("source")int source,
                                              @Field("version")String version,
                                              @Field("startCode")String startCode,
                                              @Field("endCode")String endCode);

    /**
     * 车主发布行程
     * @param params
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/publish")
    Call<DriverPublishBean>driverPublish(@FieldMap Map<String,Object> params,
                                              @Field("version")String version);

    /**
     * 取消订单
     * @param token
     * @param passengerTradeNo
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("v3/api/carpool/passenger/cancel")
    Call<NoDataBean>passengerCancleOrder(@Field("token") String token,
                                         @Field("passengerTradeNo") String passengerTradeNo,
                                         @Field("source") int source,
                                         @Field("version") String version);

    /**
     * 乘客拼车状态
     * @param token
     * @param passengerTradeNo
     * @return
     */
    @FormUrlEncoded
    @POST("v3/api/carpool/passenger/order/status")
    Call<OrderStatusBean>passengerOrderStatus(@Field("token")String token,
                                              @Field("passengerTradeNo")String passengerTradeNo);

    /**
     * 乘客邀请车主
     * @param token
     * @param passengerTradeNo
     * @param driverTradeNo
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/invite")
    Call<NoDataBean>passengerInviteDriver(@Field("token")String token,
                                          @Field("passengerTradeNo")String passengerTradeNo,
                                          @Field("driverTradeNo")String driverTradeNo,
                                          @Field("source")int source,
                                          @Field("version")String version);

    /**
     * 乘客拒绝车主
     * @param token
     * @param passengerTradeNo
     * @param driverTradeNo
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/refuse")
    Call<NoDataBean> passengerRefuseDriver(@Field("token")String token,
                                           @Field("passengerTradeNo")String passengerTradeNo,
                                           @Field("driverTradeNo")String driverTradeNo,
                                           @Field("source")int source,
                                           @Field("version")String version);
    /**
     * Requests payment data for a carpool pair and converts the reply into WeChatBean. finalPrice
     * is a boxed Double written with Double.toString, so 12.5 goes out as finalPrice=12.5 and 20
     * as finalPrice=20.0. A null finalPrice, couponId or couponType is left out of the body
     * entirely instead of being sent empty, which lets a caller without a coupon pass null for
     * both coupon arguments. The seven fields match alipay one for one, so the same arguments can
     * feed either method depending on the chosen channel.
     */
    @FormUrlEncoded
    @POST("v3/api/carpool/pay/wxpay")
    Call<WeChatBean>wechatPay(@Field("token")String token,
                              @Field("passengerTradeNo")String passengerTradeNo,
                              @Field("driverTradeNo")String driverTradeNo,
                              @Field("finalPrice")Double finalPrice,
                              @Field("couponId")String couponId,
                              @Field("couponType")String couponType,
                              @Field("source")int source);
    /**
     * Takes the same seven fields in the same order as wechatPay, posts them to the alipay path
     * and converts the reply into AlipayBean. The two payment calls differ only in path and result
     * type. A field added to one and not the other would make the two channels send different
     * bodies for the same order, so their parameter lists have to change together. Null handling
     * and the Double formatting of finalPrice are the same as in wechatPay.
     */
    @FormUrlEncoded
    @POST("v3/api/carpool/pay/alipay")
    Call<AlipayBean>alipay(@Field("token")String token,
                           @Field("passengerTradeNo")String passengerTradeNo,
                           @Field("driverTradeNo")String driverTradeNo,
                           @Field("finalPrice")Double finalPrice,
                           @Field("couponId")String couponId,
                           @Field("couponType")String couponType,
                           @Field("source")int source);
    /**
     * 乘客获取支付信息
     * @param token
     * @param type
     * @param passengerTradeNo
     * @param driverTradeNo
     * @param phone
     * @param source
     * @return
     */
    @FormUrlEncoded
    @POST("api/payDetail")
    Call<PayDetailBean>getPayDetail(@Field("token") String token,
                                    @Field("type") int type,
                                    @Field("passengerTradeNo") String passengerTradeNo,
                                    @Field("driverTradeNo") String driverTradeNo,
                                    @Field("mobile") String phone,
                                    @Field("source") int source);

    /**
     * 获取个人信息
     * @param token
     * @param source
     * @return
     */
    @FormUrlEncoded
    @POST("api/getInfo")
    Call<PersionInfoBean>getPersionInfo(@Field("token")String token,
                                        @Field("source")int source);

    /**
     * 乘客取消邀请
     * @param token
     * @param passengerTradeNo
     * @param driverTradeNo
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/cancle")
    Call<String>passengerCancleInvite(@Field("token")String token,
                                      @Field("passengerTradeNo")String passengerTradeNo,
                                      @Field("driverTradeNo")String driverTradeNo,
                                      @Field("version")String version);

    /**
     * Sends an image as base64 text in a form field, together with a type string, and returns the
     * raw reply as a String. Form encoding percent-escapes the plus, slash and equals characters
     * of the base64 alphabet, so a payload ending in == travels as %3D%3D. Each such character
     * grows from one byte to three, which makes the body larger than the base64 text itself. A
     * null base64 would drop the field and post only token and type.
     */
    @FormUrlEncoded
    @POST("face/regisFace")
    Call<String>faceRegist(@Field("token")String token,
                           @Field("base64")String base64,
                           @Field("type")String type);

    /**
     * Has the same three fields and the same encoding as faceRegist but a different path. The
     * caller therefore picks between registering and checking a face by which method it calls; no
     * flag in the body separates the two. Parsing the String reply, including telling success from
     * failure, is left to the caller because no bean is bound here, and an HTTP error status still
     * reaches the caller as a Response whose body is null.
     */
    @FormUrlEncoded
    @POST("face/loginFace")
    Call<String>faceLogin(@Field("token")String token,
                          @Field("base64")String base64,
                          @Field("type")String type);

    /**
     * 司机同意拼车
     * @param token
     * @param passengerTradeNo
     * @param driverTradeNo
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/agree")
    Call<NoDataBean>driverAgreePassenger(@Field("token")String token,
                                         @Field("passengerTradeNo")String passengerTradeNo,
                                         @Field("driverTradeNo")String driverTradeNo,
                                         @Field("source")int source,
                                         @Field("version")String version);

    /**
     * 司机邀请乘客
     * @param token
     * @param passengerTradeNo
     * @param driverTradeNo
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/invite")
    Call<NoDataBean>driverInvitePassenger(@Field("token")String token,
                                          @Field("passengerTradeNo")String passengerTradeNo,
                                          @Field("driverTradeNo")String driverTradeNo,
                                          @Field("source")int source,
                                          @Field("version")String version);

    /**
     * 司机拒绝同意行程
     * @param token
     * @param passengerTradeNo
     * @param driverTradeNo
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/refuse")
    Call<NoDataBean> driverRefusePassenger(@Field("token")String token,
                                           @Field("passengerTradeNo")String passengerTradeNo,
                                           @Field("driverTradeNo")String driverTradeNo,
                                           @Field("source")int source,
                                           @Field("version")String version);

    /**
     * 司机取消订单
     * @param token
     * @param driverTradeNo
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/cancel")
    Call<NoDataBean> driverCancleOrder(@Field("token")String token,
                                       @Field("driverTradeNo")String driverTradeNo,
                                       @Field("source")int source,
                                       @Field("version")String version);

    /**
     * 寻找匹配的车主列表
     * @param token
     * @param passengerTradeNo
     * @param page
     * @param size
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/driverlist")
    Call<DriverTravelBean> findDriverList(@Field("token")String token,
                                          @Field("passengerTradeNo")String passengerTradeNo,
                                          @Field("page")int page,
                                          @Field("size")int size,
                                          @Field("source")int source,
                                          @Field("version")String version);

    /**
     * 获取用户行程
     * @param token
     * @param passengerTradeNo
     * @param driverTradeNo
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("v3/api/carpool/driver/orderDetail")
    Call<DriverTravelDetailBean>getDriverTravelDetail(@Field("token")String token,
                                                      @Field("passengerTradeNo")String passengerTradeNo,
                                                      @Field("driverTradeNo")String driverTradeNo,
                                                      @Field("source")int source,
                                                      @Field("version")String version);

    /**
     * 获取用户行程
     * @param token
     * @param passengerTradeNo
     * @param driverTradeNo
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/orderDetail")
    Call<PassengerTravelDetailBean>getPassengerTravelDetail(@Field("token")String token,
                                                            @Field("passengerTradeNo")String passengerTradeNo,
                                                            @Field("driverTradeNo")String driverTradeNo,
                                                            @Field("source")int source,
                                                            @Field("version")String version);


    /**
     * 乘客获取完成的行程详情
     * @param token
     * @param passengerTradeNo
     * @param driverTradeNo
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/completeorderDetail")
    Call<PassengerFinishOrderBena>getPassengerFinishOrderDetail(@Field("token")String token,
                                                                @Field("passengerTradeNo")String passengerTradeNo,
                                                                @Field("driverTradeNo")String driverTradeNo,
                                                                @Field("source")int source,
                                                                @Field("version")String version);


    /**
     * 寻找匹配的乘客列表
     * @param token
     * @param driverTradeNo
     * @param page
     * @param size
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/passengerlist")
    Call<PassengerTravelListBean> findPassengerList(@Field("token") String token,
                                                    @Field("driverTradeNo") String driverTradeNo,
                                                    @Field("page") int page,
                                                    @Field("size") int size,
                                                    @Field("source") int source,
                                                    @Field("version") String version);

    /**
     * 乘客获取拼车推荐
     * @param token
     * @param passengerTradeNo
     * @param action
     * @param source
     * @return
     */
    @FormUrlEncoded
    @POST("api/recommend")
    Call<TravelRecommendBean>getRecommendData(@Field("token") String token,
                                              @Field("passengerTradeNo") String passengerTradeNo,
                                              @Field("action") String action,
                                              @Field("source") int source);

    /**
     * 乘客邀请司机拼车
     * @param token
     * @param passengerTradeNo
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/invitePassenger")
    Call<String>invitePassenger(@Field("token") String token,
                                @Field("passengerTradeNo") String passengerTradeNo,
                                @Field("version") String version);

    /**
     * 乘客同意司机协议
     * @param token
     * @param passengerTradeNo
     * @param driverTradeNo
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/agree")
    Call<String>passengerAgreeInvite(@Field("token") String token,
                                     @Field("passengerTradeNo") String passengerTradeNo,
                                     @Field("driverTradeNo") String driverTradeNo,
                                     @Field("version") String version);

    /**
     * 乘客同意司机同意拼车
     * @param token
     * @param passengerTradeNo
     * @param driverTradeNo
     * @return
     */
    @FormUrlEncoded
    @POST("v3/api/carpool/passenger/agree/drive")
    Call<String>passengerAgreeDrive(@Field("token") String token,
                                     @Field("passengerTradeNo") String passengerTradeNo,
                                     @Field("driverTradeNo") String driverTradeNo);

    /**
     * Posts the token, both trade numbers and the version, with no source field, and returns the
     * unparsed body as a String. Its parameter list matches passengerAgreeInvite, so the same
     * arguments can feed both. Any status the server reports has to be read from the text by the
     * caller, since no converter maps it into a bean, and a failed HTTP status leaves body() null,
     * so callers should check isSuccessful first.
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/confirmPay")
    Call<String>passengerConfirmPay(@Field("token") String token,
                                    @Field("passengerTradeNo") String passengerTradeNo,
                                    @Field("driverTradeNo") String driverTradeNo,
                                    @Field("version") String version);

    /**
     * Posts an evaluation for a passenger and driver pair. The fields named sorce and source are
     * separate entries in the form body, each taking the value of the Java parameter of the same
     * name. Swapping the two int arguments at a call site compiles and still sends a well-formed
     * request with the values exchanged. The content text is form-encoded, so non-ASCII characters
     * in it travel as percent-escaped UTF-8 bytes. A null content is omitted from the body rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("api/carpool/passenger/evaluate")
    Call<NoDataBean> passengerEvaluation(@Field("token") String token,
                                         @Field("passengerTradeNo") String passengerTradeNo,
                                         @Field("driverTradeNo") String driverTradeNo,
                                         @Field("content") String content,
                                         @Field("sorce") int sorce,
                                         @Field("source") int source,
                                         @Field("version") String version);

    /**
     * Sends token first, then every map entry, then source, following the parameter order. A map
     * key that repeats token or source is not merged: the body carries that name twice, and the
     * server decides which copy it reads. Each map value goes out through toString. A null map,
     * key or value stops the request with IllegalArgumentException when it is built, so callers
     * must leave unset profile entries out of the map instead of storing null for them.
     */
    @FormUrlEncoded
    @POST("api/editInfo")
    Call<NoDataBean> updatePersonInfo(@Field("token") String token,
                                      @FieldMap Map<String, Object> params,
                                      @Field("source") int source);
    /**
     * Builds a multipart body from a named token part, the file part and a named source part, in
     * that order. The file parameter has no name in its annotation, which Retrofit requires for a
     * MultipartBody.Part, so the form name and filename must already be set when the part is
     * created, for example through MultipartBody.Part.createFormData. The token and source parts
     * are turned into bodies by the converter on the Retrofit instance, so their exact bytes and
     * content types depend on that converter and not on this interface.
     */
    @Multipart
    @POST("api/editAvatar")
    Call<NoDataBean>updateHeadImage(@Part("token")String token,
                                    @Part MultipartBody.Part file,
                                    @Part("source") int source);
    /**
     * Builds a multipart request from text parts for token, content and contact, one prebuilt file
     * part, and source, in that order. Retrofit skips a null file part instead of sending an empty
     * one, so feedback without an attachment can pass null. A null named text part disappears from
     * the body in the same way. As with updateHeadImage, the file part must carry its own form
     * name, and the text parts go through the configured converter.
     */
    @Multipart
    @POST("api/feedback")
    Call<NoDataBean>feedback(@Part("token")String token,
                             @Part("content")String content,
                             @Part("contact")String contact,
                             @Part MultipartBody.Part file,
                             @Part("source")int source);
    /**
     * Uploads one prebuilt file part with token and source, like updateHeadImage, but converts the
     * reply into UploadFileBean, whereas the avatar and feedback uploads only yield NoDataBean. A
     * caller that needs the upload result therefore has to use this method. The file part must
     * already carry its form name and filename, because the annotation supplies none.
     */
    @Multipart
    @POST("api/file/upload")
    Call<UploadFileBean>uploadFile(@Part("token")String token,
                                   @Part MultipartBody.Part file,
                                   @Part("source")int source);
    /**
     * Links an external account to the user by sending its identifier, display name and photo
     * value in form fields. The Java parameter openId travels under the lowercase field name
     * openid, so a renamed server field has to be changed in the annotation, not in the parameter.
     * A null wxName or wxPhoto is dropped from the body rather than sent empty, leaving the other
     * fields in place.
     */
    @FormUrlEncoded
    @POST("api/bindWX")
    Call<NoDataBean>bindWx(@Field("token")String token,
                           @Field("openid")String openId,
                           @Field("wxName")String wxName,
                           @Field("wxPhoto")String wxPhoto,
                           @Field("source")int source);
    /**
     * Carries only token and source. None of the identifier, name or photo sent by bindWx is sent
     * back when the link is removed, so the request depends on the token alone. The reply is
     * reduced to NoDataBean, which gives the caller the call outcome but no account data.
     */
    @FormUrlEncoded
    @POST("api/noBindWX")
    Call<NoDataBean>unBindWx(@Field("token")String token,
                             @Field("source")int source);
    /**
     * Changes only the nickname. updatePersonInfo can send arbitrary profile keys through its map,
     * while this method always sends exactly token, nickName and source. Both yield NoDataBean. A
     * null nickName drops that field from the body, so the request would go out with only token
     * and source.
     */
    @FormUrlEncoded
    @POST("api/update_nick_name")
    Call<NoDataBean>updateNickName(@Field("token")String token,
                                   @Field("nickName")String nickName,
                                   @Field("source")int source);

    /**
     * 获取司机认证信息
     * @param token
     * @param source
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/verifyInfo")
    Call<DriverCertificationBean> getDriverAuthenInfo(@Field("token") String token,
                                                      @Field("source") int source,
                                                      @Field("version") String version);

    /**
     * 上传司机信息
     * @param params
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/verify")
    Call<NoDataBean> submitDriverAuthenData(@FieldMap Map<String,Object> params,
                                            @Field("version") String version);

    /**
     * 我的页面
     * @param token
     * @param page
     * @param size
     * @param source
     * @return
     */
    @FormUrlEncoded
    @POST("api/carpool/all")
    Call<String> getOrderList(@Field("token") String token,
                              @Field("page") int page,
                              @Field("size") int size,
                              @Field("source") int source);
    /**
     * Sends the same four fields as getOrderList but to api/carpool/orderList, and likewise
     * returns the raw body as a String. Page and size are ints written as decimal text, so page 2
     * with size 10 produces page=2&size=10 after the token field and before source. Whether the
     * first page is 0 or 1 is settled between the server and the callers; nothing here checks or
     * adjusts either number.
     */
    @FormUrlEncoded
    @POST("api/carpool/orderList")
    Call<String> getPcOrderList(@Field("token") String token,
                                @Field("page") int page,
                                @Field("size") int size,
                                @Field("source") int source);
    /**
     * Posts token and source to api/messageIndex and converts the reply into
     * UnReadMessageCountBean. getMessageCount below sends the same two inputs to another path and
     * reads another bean. Replacing one call with the other changes both the endpoint reached and
     * the shape the caller receives, even though the call sites look identical.
     */
    @FormUrlEncoded
    @POST("api/messageIndex")
    Call<UnReadMessageCountBean> getUnReadMessageCouunt(@Field("token") String token,
                                                        @Field("source") int source);

    /**
     * Pages through messages filtered by an action string. The fields go out in the order token,
     * action, page, size, source, so page 1 with size 20 puts page=1&size=20 between action and
     * source. A null action is dropped from the body rather than sent empty, and the reply is
     * converted into MessageBean.
     */
    @FormUrlEncoded
    @POST("api/messageList")
    Call<MessageBean> getMessageList(@Field("token") String token,
                                     @Field("action") String action,
                                     @Field("page") int page,
                                     @Field("size") int size,
                                     @Field("source") int source);
    /**
     * Takes exactly the same arguments as getUnReadMessageCouunt but posts them to api/appIndex
     * and converts the reply into HomePageMessageCount. The two count calls cannot share a result
     * handler, because each returns its own bean type.
     */
    @FormUrlEncoded
    @POST("api/appIndex")
    Call<HomePageMessageCount> getMessageCount(@Field("token") String token,
                                              @Field("source") int source);

    /**
     * Fetches one message by its pushId string and converts the reply into DealMessageDetailBean.
     * A null pushId is dropped from the form, so the request would still go out carrying only
     * token and source.
     */
    @FormUrlEncoded
    @POST("api/messageDetail")
    Call<DealMessageDetailBean> getDealMessageDetail(@Field("token") String token,
                                                     @Field("pushId") String pushId,
                                                     @Field("source") int source);
    /**
     * Posts to the same api/recommend path as getRecommendData but sends fifteen String fields and
     * no source field, and leaves the reply as a raw String. Retrofit omits any Field whose value
     * is null, so a caller can pass null for the arguments that do not apply and the body carries
     * only the filled ones. Passing empty strings instead sends those names with empty values.
     * Because every parameter is a String, a swapped pair of arguments still compiles and goes out
     * under the wrong names.
     */
    @FormUrlEncoded
    @POST("api/recommend")
    Call<String> getMultipleData(@Field("token") String token,
                                 @Field("passengerTradeNo") String passengerTradeNo,
                                 @Field("action") String action,
                                 @Field("fromStation") String fromStation,
                                 @Field("toStation") String toStation,
                                 @Field("trainDate") String trainDate,
                                 @Field("ticketType") String ticketType,
                                 @Field("departure") String departure,
                                 @Field("destination") String destination,
                                 @Field("departuredate") String departuredate,
                                 @Field("fromCity") String fromCity,
                                 @Field("toCity") String toCity,
                                 @Field("orgCity") String orgCity,
                                 @Field("dstCity") String dstCity,
                                 @Field("flightDate") String flightDate);


    /**
     * Builds a request identical to driverDepart, with the same path and the same four fields. It
     * differs only in keeping the reply as a raw String instead of converting it into NoDataBean.
     * Since nothing in the request tells the two apart, both reach the server the same way; the
     * choice only affects what the caller gets back, and this variant suits code that needs body
     * content the bean does not hold.
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/depart")
    Call<String> driverDepartOne(@Field("token") String token,
                                 @Field("driverTradeNo") String driverTradeNo,
                                 @Field("source") int source,
                                 @Field("version") String version);

    /**
     * This is the typed form of driverDepartOne, with the reply converted into NoDataBean. A body
     * the converter cannot map makes execute throw or sends enqueue to onFailure, instead of
     * handing the text to the caller. The token, driverTradeNo, source and version arguments are
     * the same as those taken by driverArrive and getDriverDepartData.
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/depart")
    Call<NoDataBean> driverDepart(@Field("token") String token,
                                 @Field("driverTradeNo") String driverTradeNo,
                                 @Field("source") int source,
                                 @Field("version") String version);
    /**
     * Sends the same four fields as driverDepart to the confirm path. The departure step and this
     * step are therefore told apart only by URL, and calling the wrong method sends a well-formed
     * request for the other step. The reply is read as NoDataBean, which carries the outcome but
     * no trip data.
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/confirm")
    Call<NoDataBean> driverArrive(@Field("token") String token,
                                  @Field("driverTradeNo") String driverTradeNo,
                                  @Field("source") int source,
                                  @Field("version") String version);
    /**
     * Raw-String form of getDriverDepartData that sends an identical request. It fits callers that
     * need to inspect or log the reply text before, or instead of, binding it to DriverDepartBean.
     * An HTTP error status gives a null body here as well.
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/departPage")
    Call<String> getDriverDepartDataOne(@Field("token") String token,
                                        @Field("driverTradeNo") String driverTradeNo,
                                        @Field("source") int source,
                                        @Field("version") String version);


    /**
     * Converts the departPage reply into DriverDepartBean. The depart, confirm and departPage
     * calls all take token, driverTradeNo, source and version in the same order, so one set of
     * arguments built for a driver trip can feed every step of this group.
     */
    @FormUrlEncoded
    @POST("api/carpool/driver/departPage")
    Call<DriverDepartBean> getDriverDepartData(@Field("token") String token,
                                        @Field("driverTradeNo") String driverTradeNo,
                                        @Field("source") int source,
                                        @Field("version") String version);
    /**
     * 乘客获取我的完成订单接口参数说明
     * */
    @FormUrlEncoded
    @POST("api/passenger/travel/finish/details")
    Call<NetCarFinishOrderDetailBean> getNetCarPassengerFinishOrderDetail(@Field("token") String token,
                                                                          @Field("OrderId") String orderId);

    /**
     * 12306车票查询
     * */
    @FormUrlEncoded
    @POST("api/train/inquiry/train")
    Call<String> getTrainTicketsFnet(@Field("token") String token,
                                     @Field("fromStation") String fromStation,
                                     @Field("toStation") String toStation,
                                     @Field("trainDate") String trainDate,
                                     @Field("city") String city,
                                     @Field("ticketType") String ticketType);

    /**
     * 根据高级查询车次查询
     * */
    @FormUrlEncoded
    @POST("api/train/inquiry/trainStation")
    Call<String> getTrainStationInfos(@Field("token") String token,
                                      @Field("trainStation") String trainStation,//始终站
                                      @Field("fromTimeRange") String fromTimeRange,//出发时间
                                      @Field("toTimeRange") String toTimeRange,//到达时间
                                      @Field("sort") String sort,//发车时间默认排序字段departTime
                                      @Field("pageIndex") int pageIndex,//页码 默认1
                                      @Field("pageSize") int pageSize);//每页记录数

    /**
     * 12306车票下单
     * */
    @FormUrlEncoded
    @POST("api/train/bookTickets")
    Call<String> creatTrainTicketOrder(@Field("token") String token,
                                       @Field("runTimeSpan") String runTimeSpan,
                                       @Field("fromTime") String fromTime ,
                                       @Field("toTime") String toTime ,
                                       @Field("trainDate") String trainDate ,
                                       @Field("param") String param);

    /**
     * 12306验证身份证是否注册过
     *
     * */
    @FormUrlEncoded
    @POST("api/train/12306/login")
    Call<TrainLoginBean> login12306(@Field("token") String token,
                        @Field("accountNo") String accountNo,
                        @Field("accountPwd") String accountPwd,
                        @Field("loginModel") int loginModel,
                        @Field("source") int source);

    /**
     * 12306添加乘车人
     * */
    @FormUrlEncoded
    @POST("/api/train/12306/addTraveler")
    Call<String> addNewTraveler(@Field("param") String param,
                                @Field("token") String token);

    /**
     * 12306获取乘车人
     * */
    @FormUrlEncoded
    @POST("api/train/12306/queryTraveler")
    Call<String> getCommonGuest(@Field("token") String token,
                                @Field("accountNo") String accountNo,
                                @Field("accountPwd") String accountPwd,
                                @Field("queryType") String queryType);

    /**
     * 召回订单详情
     * */
    @FormUrlEncoded
    @POST("api/train/order/ticketInfo")
    Call<String> getTrainOrderInformation(@Field("token") String token,
                                          @Field("orderNo") String orderNo);

    /**
     * 获取召回列表
     * */
    @FormUrlEncoded
    @POST("api/train/order/orderList")
    Call<String> getTicketOrderList(@Field("token") String token,
                                    @Field("page") int page,
                                    @Field("size") String size);

    /**
     * 获取退款信息
     * */
    @FormUrlEncoded
    @POST("api/train/order/returnFee")
    Call<String> getReturnFee(@Field("token")String token,
                              @Field("orderNo") String orderNo,
                              @Field("passengerId") String passengerId);

    /**
     * 查询退票信息
     * */
    @FormUrlEncoded
    @POST("api/train/OPticket/queryRefundTicketInfo")
    Call<String> getRefundTicketOrderInfor(@Field("token") String token,
                                           @Field("orderNo") String orderNo);
    /**
     * 检查版本更新
     * */
    @GET("update/apk")
    Call<String> checkVersion();

    /**
     * 查询经停车次接口
     * */
    @FormUrlEncoded
    @POST("api/train/inquiry/getStopOverLateInfo")
    Call<String> getStopOverLateInfo(@Field("token") String token,
                                     @Field("from") String from,
                                     @Field("to") String to,
                                     @Field("trainNum") String trainNum,
                                     @Field("queryDate") String queryDate);
    /**
     * 改签
     * */
    @FormUrlEncoded
    @POST("api/train/OPticket/applyChangeTicket")
    Call<String> trainTicketOrderEndorse(@Field("token")String token,
                                         @Field("orderNo")String orderNo,
                                         @Field("fromStation")String fromStation,
                                         @Field("toStation")String toStation,
                                         @Field("trainNo")String trainNo,
                                         @Field("queryKey")String queryKey,
                                         @Field("seatClass")String seatClass,
                                         @Field("passengerId")String passengerId,
                                         @Field("isChangeStation")String isChangeStation,
                                         @Field("noticeType")String noticeType,
                                         @Field("isProduction")String productionType,
                                         @Field("fromStationCN") String fromStationCN,
                                         @Field("toStationCN") String toStationCN,
                                         @Field("toTime") String toTime,
                                         @Field("fromTime") String fromTime,
                                         @Field("trainDate") String trainDate,
                                         @Field("cellphone") String cellphone,
                                         @Field("runTimeSpan") String runTimeSpan);


    /**
     * 取消改签
     * */
    @FormUrlEncoded
    @POST("api/train/OPticket/cancelChangeTicket")
    Call<String> cancelEndrose(@Field("token") String token,
                               @Field("orderNo") String orderNo);
    /**
     * 11退票
     * */
    @FormUrlEncoded
    @POST("api/train/OPticket/applyRefundOrder")
    Call<String> refundTrainOrder(@Field("token") String token,
                                  @Field("orderNo") String orderNo,
                                  @Field("passengerId")String passengerId);
    /**
     * 取消订单
     * */
    @FormUrlEncoded
    @POST("api/train/OPticket/cancelOrder")
    Call<String> cancelTrainOrder(@Field("token") String token,
                                  @Field("orderNo") String orderNo);

    /**
     * 机场列表
     * */
    @FormUrlEncoded
    @POST("api/aircraft/sav")
    Call<String> getAirportTickets(@Field("token") String token,
                                   @Field("orgCity") String orgCity,
                                   @Field("dstCity") String dstCity,
                                   @Field("flightDate") String flightDate);
    /**
     * 获取网约车订单列表
     * */
    @FormUrlEncoded
    @POST("api/passenger/order/list")
    Call<String> netCarOrder(@Field("token") String token,
                             @Field("page") int page,
                             @Field("size") String size);

    /**
     * 网约车创建订单
     * */
    @FormUrlEncoded
    @POST("api/passenger/release/order")
    Call<String> creatNetCarOrder(@Field("token") String token ,
                                  @Field("address") String startSite,
                                  @Field("adcode") String adcode,
                                  @Field("passengerNote") String passengerNote,
                                  @Field("departure") String departure,
                                  @Field("depLongitude") String depLongitude,
                                  @Field("depLatitude") String depLatitude,
                                  @Field("destLongitude") String destLongitude,
                                  @Field("destLatitude") String destLatitude,
                                  @Field("totalDistance") String totalDistance,
                                  @Field("price") double price,
                                  @Field("destination") String destination,
                                  @Field("phone") String phone);



    /**
     * 网约车评价车主
     * */
    @FormUrlEncoded
    @POST("api/passenger/evaluation")
    Call<NoDataBean> netCarEvaluation(@Field("token") String token,
                                      @Field("orderId") String orderId,
                                      @Field("score") int score,
                                      @Field("content")String content);


    /**
     * 网约车支付
     * */
    @FormUrlEncoded
    @POST("api/pay/unfiedorder")
    Call<String> netCarPay(@Field("token") String token,
                           @Field("orderId") String orderId,
                           @Field("payType") String payType,
                           @Field("price") String price);


    /**
     * 网约车支付的订单详情
     * */
    @FormUrlEncoded
    @POST("api/passenger/payDetail")
    Call<String> netCarPayDetail(@Field("token") String token,
                                 @Field("orderId") String orderId);

    /**
     * 网约车获取车主信息
     * */
    @FormUrlEncoded
    @POST("api/passenger/travel/details")
    Call<String> netCarOrderDriverInformation(@Field("token") String token,
                                              @Field("orderId") String orderId);
    /**
     * 网约车的价格预估
     * */
    @FormUrlEncoded
    @POST("api/passenger/price")
    Call<String> getPassengerPrice(@Field("token") String token ,
                                   @Field("address") String startSite,
                                   @Field("adcode") String adcode,
                                   @Field("depLongitude") String depLongitude,
                                   @Field("depLatitude") String depLatitude,
                                   @Field("destLongitude") String destLongitude,
                                   @Field("destLatitude") String destLatitude);
    /**
     * 网约车获取乘客是否评价过订单，0为未评价，1为已评价
     * */
    @FormUrlEncoded
    @POST("api/check/Evaluation")
    Call<String> getNetCarPassengerEvaluation(@Field("token") String token,
                                              @Field("orderId") String orderId);
    /**
     * 获取11路线
     * */
    @FormUrlEncoded
    @POST("api/bus/index")
    Call<String> getDbusOrderStatus(@Field("token") String token);
    /**
     * 获取1-3代码,也就是始发城市和终点城市
     * */
    @FormUrlEncoded
    @POST("api/bus/startCity")
    Call<String> getFromDBStations(@Field("token")String token);
    /**
     * 获取是否1-3可开通
     * */
    @FormUrlEncoded
    @POST("api/passenger/order/CityOpened")
    Call<String> isHaveOrder(@Field("token")String token,
                             @Field("citycode")String citycode,
                             @Field("adcode")String adcode);
    /**
     * 获取真实车票价格
     * */
    @FormUrlEncoded
    @POST("api/bus/querySvcPrice")
    Call<String> selectServicePrice(@Field("token")String token,
                                    @Field("departure") String departure,
                                    @Field("destination") String destination,
                                    @Field("dptStation") String dptStation,
                                    @Field("arrStation") String arrStation);


    /**
     * 获取终点站
     * */
    @FormUrlEncoded
    @POST("api/bus/endCity")
    Call<String> getToDBStations(@Field("token")String token,
                                 @Field("departureCity")String departureCity,
                                 @Field("cityCode") String cityCode);
    /**
     * 获取日期
     * */
    @FormUrlEncoded
    @POST("api/bus/shifts")
    Call<String> getDbDeparturedateList(@Field("token")String token,
                                        @Field("departure")String departure,
                                        @Field("destination")String destination,
                                        @Field("departuredate")String departuredate);

    /**
     * 生成订单
     * */
    @FormUrlEncoded
    @POST("api/Order/createBusOrder")
    Call<String> createBusOrder(@Field("token")String token,
                                @Field("param")String param);
    /**
     * 查询订单详情
     * */
    @FormUrlEncoded
    @POST("api/Order/selectOrder")
    Call<String> selectOrderDetail(@Field("token")String token,
                                   @Field("orderNumber")String orderNumber);
    /**
     * 11路线获取最近订单的状态
     * */
    @FormUrlEncoded
    @POST("api/Order/selectOrder")
    Call<String> selectBusOrderList(@Field("token")String token,
                                    @Field("pageNo")int pageNo,
                                    @Field("pageSize") int pageSize);

    /**
     * 11路线获取通讯录列表
     * */
    @FormUrlEncoded
    @POST("api/user/selectContacts")
    Call<String> selectContactList(@Field("token")String token);
    /**
     * 11路线删除通讯录列表
     * */
    @FormUrlEncoded
    @POST("api/user/deleteContacts")
    Call<String> deleteContact(@Field("token")String token,
                               @Field("idCard")String idCard);
    /**
     * 11路线添加通讯录列表
     * */
    @FormUrlEncoded
    @POST("api/user/createContacts")
    Call<String> addCommonContacts(@Field("token")String token,
                                   @Field("name") String name,
                                   @Field("idType") String idType,
                                   @Field("idCard") String idCard,
                                   @Field("mobileNo") String mobileNo,
                                   @Field("isChild") int isChild);
    /**
     * 微信支付
     * */
    @FormUrlEncoded
    @POST("api/busPay/payByApp")
    Call<WeChatBean> WxinBusOrder(@Field("token")String token,
                                  @Field("payType") String type,
                                  @Field("orderNumber")String orderNumber);
    /**
     * 阿里支付
     * */
    @FormUrlEncoded
    @POST("api/busPay/payByApp")
    Call<AlipayBean> aliPayBusOrder(@Field("token")String token,
                                    @Field("payType") String type,
                                    @Field("orderNumber")String orderNumber);
    /**
     * 录入紧急信息
     * */
    @FormUrlEncoded
    @POST("v3/api/carpool/passenger/emergencyAdd")
    Call<NoDataBean> addEmergencyInfo(@Field("token")String token,
                                      @FieldMap Map<String, Object> params);

    /**
     * 删除紧急信息
     * */
    @FormUrlEncoded
    @POST("v3/api/carpool/passenger/emergencyDel")
    Call<NoDataBean> delEmergencyInfo(@Field("token")String token,
                                      @Field("phone")String phone);

    /**
     * 发送紧急消息
     * */
    @FormUrlEncoded
    @POST("v3/api/carpool/passenger/callPolice")
    Call<NoDataBean> toSendUrgentMsg(@Field("token")String token);

    /**
     * 回到订单状态
     * */
    @FormUrlEncoded
    @POST("api/train/index")
    Call<String> getTrainOrder(@Field("token")String token);
    /**
     * 查询订单
     * */
    @FormUrlEncoded
    @POST("api/bus/queryOrder")
    Call<String> refereshDbusOrder(@Field("token") String token,
                                   @Field("orderNumber") String orderNumber);

    /**
     * 退票
     * */
    @FormUrlEncoded
    @POST("api/bus/refundOrder")
    Call<String> refundBusOrder(@Field("token") String token,
                                @Field("orderNumber") String orderNumber);


    /**
     *删除订单
     * */
    @FormUrlEncoded
    @POST("api/Order/deleteOrder")
    Call<String> deleteDbusOrder(@Field("token") String token,
                                 @Field("orderNumber") String orderNumber);

    /**
     * 绑定手机
     * */
    @FormUrlEncoded
    @POST("vn/bindNumber")
    Call<String> bindNumber(@Field("token") String token,
                            @Field("aNumber") String aNumber,
                            @Field("bNumber") String bNumber,
                            @Field("cityCode") String cityCode);

    /**
     * 解绑手机号
     * */
    @FormUrlEncoded
    @POST("vn/unBindNumber")
    Call<String> unBindNumber(@Field("token") String token,
                              @Field("virtualNumber") String virtualNumber);
    /**
     * 获取客服电话
     * */
    @GET("api/customer/phone")
    Call<String> customerPhone(@Query("token")String token);

    /**
     * 获取用户的红包
     * */
    @FormUrlEncoded
    @POST("red/getRedCountAndAmount")
    Call<String> getRedCountAndAmount(@Field("token")String token,
                                      @Field("mobile")String mobile);

    /**
     * 获取高德分享的短链接
     * */
    @FormUrlEncoded
    @POST("api/red/generate")
    Call<String> getGenerate(@Field("token")String token,
                             @Field("tradeNo")String tradeNo,
                             @Field("cityCode")String cityCode);

    /**
     * 选择头像
     * */
    @FormUrlEncoded
    @POST("api/selectAvatar")
    Call<String> selectAvatar(@Field("token") String token);
    /**
     * 上传头像
     * */
    @FormUrlEncoded
    @POST("api/optAvatar")
    Call<String> upAvatar(@Field("token") String token,
                          @Field("avatarId") String avatarId);

    /**
     * 查询 用户是否是第一次
     * */
    @FormUrlEncoded
    @POST("api/activity/exist")
    Call<ShowNewCouponGiftBean> isShowNewActivity(@Field("token") String token,
                                                  @Field("cityCode") String cityCode);

    /**
     * 发送车次时刻
     * */
    @GET("api/train/inquiry/trainNo")
    Call<String> trainTimeColock(@Query("token")String token,
                                 @Query("trainNo")String trainNo,
                                 @Query("trainDate")String trainDate,
                                 @Query("version")String version);
    /**
     * 发送车次时刻
     * */
    @FormUrlEncoded
    @POST("api/train/inquiry/trainNo")
    Call<String> InquiryTrain(@Field("token")String token,
                              @Field("trainNo")String trainNo,
                              @Field("trainDate")String trainDate);

    /**
     * 司机出发去接乘客或开始行程
     * */
    @FormUrlEncoded
    @POST("/api/carpool/driver/meet ")
    Call<String> driverMeet(@Field("token")String token,
                            @Field("driverTradeNo")String driverTradeNo);





    /**
     * 获取融云用户信息 source 1是乘客 2 是司机
     * */
    @FormUrlEncoded
    @POST("api/carpool/getChatInfo")
    Call<RongYunPersionInfoBean> RongYungetPersionInfo(@Field("token")String token,
                                                       @Field("mobile")String mobile,
                                                       @Field("source")int source);

    /**
     * 验证车票是否被订阅
     * */
    @FormUrlEncoded
    @POST("api/bus/verify")
    Call<String> verifyBusTicket(@Field("token")String token,
                                 @Field("departure")String departure,
                                 @Field("destination")String destination,
                                 @Field("arrStation")String arrStation,
                                 @Field("dptStation")String dptStation,
                                 @Field("ticketPrice")String ticketPrice,
                                 @Field("departureDate")String departureDate,
                                 @Field("departureTime")String departureTime,
                                 @Field("scheduleNo")String scheduleNo,
                                 @Field("passengerCount")String passengerCount);
    /**
     * 获取融云token
     * */
    @FormUrlEncoded
    @POST("api/carpool/getToken")
    Call<RongYunTokenBean> getRongYunToken(@Field("token")String token,
                                           @Field("source")int source);

    /**
     * 更新经纬度
     * */
    @FormUrlEncoded
    @POST("api/order/position/upload")
    Call<String> uploadLocation(@Field("token")String token,
                                @Field("orderId")String orderId,
                                @Field("position")String position,
                                @Field("longitude")double longitude,
                                @Field("latitude")double latitude);


    /**
     * 乘客向协调员发信息，占座
     * */
    @FormUrlEncoded
    @POST("train/msg/informBook")
    Call<String> holdSeat(@Field("orderNo") String orderNo);

    /**
     * 查询附近的网约车
     * */
    @FormUrlEncoded
    @POST("api/networkCar/queryNearByDriver")
    Call<String> nearDriver(@Field("token") String token,
                            @Field("city_code") String cityCode,
                            @Field("order_latitude") String orderLatitude,
                            @Field("order_longitude") String orderLongitude,
                            @Field("radius") int radius,
                            @Field("adcode")String adcode);

    /**
     * 网约车取消订单
     * */
    @FormUrlEncoded
    @POST("api/cancel/order")
    Call<String> cancelNetCarOrder(@Field("token") String token,
                                   @Field("orderId") String orderId,
                                   @Field("operator") String operator,
                                   @Field("cancelTypeCode") String cancelTypeCode,
                                   @Field("cancelReason") String cancelReason);

    /**
     * 查询升级版本
     * */
    @FormUrlEncoded
    @POST("app/version/queryUpgradeVersion")
    Call<String> checkVersion1(@Field("source") int source);

    /**
     * 是否有时刻表
     * */
    @FormUrlEncoded
    @POST("api/common/proxy/route")
    Call<RouteExistBean> isRouteExist(@Field("token") String token,
                                      @Field("startCode") String startCode,
                                      @Field("endCode") String endCode);

    /**
     * 添加常用地址
     * */
    @FormUrlEncoded
    @POST("api/common/add")
    Call<String> addCommonRoutes(@Field("token")String token,
                                 @Field("startProvince") String startProvince,//出发地省份
                                 @Field("startCity") String startCity,//出发地城市
                                 @Field("startAddress") String startAddress,//出发地
                                 @Field("startLongitude") String startLongitude,//出发地经度
                                 @Field("startLatitude") String startLatitude,//出发地纬度
                                 @Field("startCode") String startCode,//出发地code码
                                 @Field("endProvince") String endProvince,//目的地省份
                                 @Field("endCity") String endCity,//目的地城市
                                 @Field("endAddress") String endAddress,//目的地
                                 @Field("endLongitude") String endLongitude,//目的地经度
                                 @Field("endLatitude") String endLatitude,//目的地纬度
                                 @Field("endCode") String endCode,//目的地code码
                                 @Field("price") String price,//价格
                                 @Field("initSeat") String initSeat);//用户选择的座位数

    /**
     * 获取常用地址
     * */
    @FormUrlEncoded
    @POST("api/common/view")
    Call<String> getCommonRoutes(@Field("token")String token);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("api/train/alipay")
    Call<AlipayBean> trainticketAlipay(@Field("token")String token,
                                       @Field("orderNo")String orderNo);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("api/train/wxpay")
    Call<WeChatBean> trainticketWxpay(@Field("token")String token,
                                      @Field("orderNo")String orderNo);
}
