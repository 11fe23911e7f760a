package com.dalraro.chuxing.passenger.utils;

import android.Manifest;

import com.dalraro.chuxing.passenger.request.RetrofitUtil;

/**
 * App-wide constants: the H5 pages (served under the API host), broadcast actions, permissions,
 * the page size of list requests and the industries a profile can name.
 */
public class Constant {
    private static final String H5 = RetrofitUtil.BASE_API_URL + "h5/";

    public static final String H5_BUYTIKETMUAGREEMENT = H5 + "buy_ticket_agreement.html";
    public static final String H5_BUYTIKETMUSTKONW = H5 + "buy_ticket_must_know.html";
    public static final String H5_CAEPOOL_PASSENGER_QUSTION = H5 + "carpool_passenger_question.html";
    public static final String H5_CAR_GAGREEMENT = H5 + "carpool_agreement.html";
    public static final String H5_CAR_OWENER_CERT_QUSTION = H5 + "car_owner_cert_question.html";
    public static final String H5_CAR_QUSTON = H5 + "car_question.html";
    public static final String H5_DETAIL_DBUS = H5 + "detail_dbus.html";
    public static final String H5_DRIVER_RECRUIT = H5 + "driver_recruit.html";
    public static final String H5_IDENTITY_VERIFY_NOTICE = H5 + "identity_verify_notice.html";
    public static final String H5_MERCHANTS_JOIN = H5 + "merchants_join.html";
    public static final String H5_NET_CAR_AGREEMNET = H5 + "net_car_agreement.html";
    public static final String H5_NET_CAR_PASSENGER_QUSTION = H5 + "net_car_passenger_question.html";
    public static final String H5_NET_CAR_RULE = H5 + "net_car_rule.html";
    public static final String H5_NEWUSERGUIDE = H5 + "new_user_guide.html";
    public static final String H5_ONETOUCHALARM = H5 + "one_touch_alarm.html";
    public static final String H5_PALANE_TICKET_QUSTION = H5 + "plane_ticket_question.html";
    public static final String H5_PRIVITE_PROTECT_LAW = H5 + "privacy_protect_law.html";
    public static final String H5_QI_CHE_AGREEMRNT = H5 + "coach_agreement.html";
    public static final String H5_QUESION_CARPOOL_OWNER = H5 + "question_carpool_owner.html";
    public static final String H5_QUESION_TRAIN = H5 + "question_train.html";
    public static final String H5_SAFETYGUIDE = H5 + "safety_guide.html";
    public static final String H5_SHARETRAVEL = H5 + "share_travel.html?";
    public static final String H5_USER_PLATFORM = H5 + "user_platform.html";
    public static final String H5_USER_SERVICE_AGREEMENT = H5 + "user_service_agreement.html";
    public static final String H5_VALUATION_RULE = H5 + "valuation_rule.html";
    public static final String H5_WALLET = H5 + "wallet.html";
    public static final String H5_WALLET_TRANS = H5 + "wallet_trans.html";

    /** Sent by NettyClientHandler for each message of the long connection. */
    public static final String MESSEGER_ACTION = "com.dalraro.chuxing.passenger.MESSEGER_ACTION";
    /** Tells MainActivity1 whether the net car page is showing. */
    public static final String MAIV_MESSEGER_ACTION = "com.dalraro.chuxing.passenger.MAIV_MESSEGER_ACTION";

    public static final String PERMISSION_CALL = Manifest.permission.CALL_PHONE;
    public static final String PERMISSION_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /** The backend's RSA public key (X.509, Base64): ID numbers and 12306 logins are sent encrypted with it. */
    public static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDAmqAtWfqKPv730t6HnxbMHiOTssV1S4zizBzEh0FpleANrv62qnX6XjO+m5COscYiid6LAtPja/pOTKwoAbBgotNq53/mdaD5972Swmb0piTFMnDPIoNzjDbE3yWPBmr58bdMYmyDD18bPE3+c2+ejpO9YNsmmuGVdULhpKbdeQIDAQAB";

    /** Page size of the paged list requests. */
    public static final int SIZE = 10;

    /** Industries of the profile; the profile's industry is a 1-based index into it. */
    public static final String[] business = {"IT/互联网/通信", "金融", "房地产/建筑", "商业服务",
            "贸易/批发/零售", "文化/传媒/教育", "制造业", "医疗/生物", "能源/交通/物流", "政府/非盈利机构", "其他"};
}
