/*
 * Collects shared constants: request parameter names, fixed parameter values, a preference key
 * name, and dialog and timing settings. Most are compile-time constants, but CURRENT_TOKEN,
 * NICKNAME_KEY, AVATAR_URL_KEY and SIGNATURE_KEY are mutable statics. DEFAULT_USER_INFO and
 * CURRENT_TOKEN take their values from AppSessionState when this class initialises.
 */
package com.obronia.cashload.navigation.common;

public class AppParamKeys {
    /**
     * Style code passed to both the forced and the optional update dialogs in
     * AppService.checkAppUpdate.
     */
    public static final int DEFAULT_DIALOG_STYLE = 3;
    public static final String MESSAGE_PUSH_KEY = "messagePush";
    public static final String OBJ_ID_KEY = "objId";
    public static final String SHARE_TYPE_KEY = "shareType";
    public static final String PHONE_KEY = "phone";
    public static final String TOKEN_KEY = "token";
    public static final String USER_ID_KEY = "userId";
    public static final String PRODUCT_KEY = "product";
    public static final String USER_REAL_NAME_KEY = "userRealName";
    public static final String USER_ID_NUMBER_KEY = "userIdNumber";
    public static final String USER_EDUCATION_KEY = "userEducation";
    public static final String CREDIT_STATUS_KEY = "creditStatus";
    public static final String USER_MARITAL_KEY = "userMarital";
    public static final String CAR_PROPERTY_KEY = "carProperty";
    public static final String HAS_SUCC_LOAN_KEY = "isHasSuccLoan";
    public static final String HAS_CREDIT_CARD_KEY = "isHasCreditCard";
    public static final String EMPTY_VALUE_1 = "";
    public static final String IDENTITY_TYPE_KEY = "identityType";
    public static final String HOUSE_PROPERTY_KEY = "houseProperty";
    public static final String PLATFORM_ANDROID = "android";
    public static final String APP_VERSION_KEY = "appVersion";
    public static final String CHANNEL_KEY = "channel";
    /**
     * Sent as appType when binding a push channel and as appId in the update check; it has the
     * same text as AppSessionState.APP_TYPE but is a separate constant.
     */
    public static final String APP_TYPE_ID = "17";
    /**
     * Preference key holding the time, in milliseconds since the epoch, when an optional update
     * prompt was last ignored.
     */
    public static final String APP_UPDATE_KEY_NAME = "APP_UPDATE_KEY";
    public static final String APP_NAME = "examplecorp";
    /**
     * Equals 86,400,000 ms, and the int product 24*60*60*1000 fits before widening to long.
     * Automatic update checks skip the optional prompt until this long has passed since it was
     * last ignored.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    public static final String COOPERATION_URL = "https://api.example/cooperation.html";
    public static final String PARAM_URL_KEY = "param_url";
    public static final String PARAM_TITLE_KEY = "param_title";
    public static final String IS_SHARE_KEY = "isShare";
    /**
     * Parameter name under which the request builders send the fixed platform text.
     */
    public static final String APP_KEY_KEY = "appKey";
    public static final String OPERATOR_KEY = "operator";

    public static final String EMPTY_VALUE_2 = "";
    public static final String EMPTY_VALUE_3 = "";
    /**
     * Sent as clientType in the update check request.
     */
    public static final long CLIENT_TYPE_VALUE = 2;
    public static final String EMPTY_VALUE_4 = "";
    public static final int CONSTANT_ONE = 1;
    public static final String EMPTY_VALUE_5 = "";
    public static final String EMPTY_VALUE_6 = "";
    public static final String EMPTY_VALUE_7 = "";
    public static final String EMPTY_VALUE_8 = "";
    public static final String EMPTY_VALUE_9 = "";
    public static final String EMPTY_VALUE_10 = "";
    public static final String EMPTY_VALUE_11 = "";
    public static final String EMPTY_VALUE_12 = "";
    public static final String EMPTY_VALUE_13 = "";
    public static final String EMPTY_VALUE_14 = "";
    /**
     * Read once when this class initialises, so later assignments to AppSessionState.SESSION_PHONE
     * are not seen here.
     */
    public static final String DEFAULT_USER_INFO = AppSessionState.SESSION_PHONE;

    // 设备信息
    public static final String DEVICE_IMEI_KEY = "dIMEI";
    public static final String DEVICE_SERIAL_KEY = "dSerial";
    public static final String DEVICE_NAME_KEY = "dName";
    public static final String OUTER_NET_IP_KEY = "outerNetIp";

    public static final String PUSH_CHANNEL_ID_KEY = "PUSH_CHANNELID";
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    /**
     * 当前用户 token
     */
    public static String CURRENT_TOKEN = AppSessionState.USER_TOKEN;
    public static String NICKNAME_KEY = "nickname";
    public static String AVATAR_URL_KEY = "avator_url";
    public static String SIGNATURE_KEY = "signure";
    // 退出应用action
    public static final String APP_EXIT_ACTION = "app_exit";
    public static final long EXIT_DELAY_MILLIS = 1500;

}
