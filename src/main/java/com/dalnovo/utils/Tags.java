/*
 * Gathers app-wide static constants: Intent extra and cache key names, int codes for image picks,
 * callers and network responses, string codes for documents and services, regex patterns and
 * length limits for input checks, and web addresses. Most are plain literals. The payment gateway
 * addresses, the portal page addresses and the api/Service endpoints are built while Tags is being
 * initialized, so the NetworkRequestEnum, NetworkUtil and SoapUtil code they call runs at that
 * moment. URLBuilder and URLBuilder2 switch on WRITE_MODE and APPEND_MDOE to choose how they join
 * URL parts.
 */
package com.dalnovo.utils;

import com.dalnovo.Sharka.Dev.web_services.SoapUtil;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.utils.network.NetworkUtil;

public class Tags {
    /**
     * Extra and key values are matched as exact, case-sensitive strings, so the string value, not
     * the constant name, must agree wherever a value is written and read back.
     */
    public static final String SECTION_INTENT_EXTRA_CODE = "sectionRequestType";

    public static final String CUR_CALLER_OF_SECTIONS_EXTRA_TAG = "caller";

    public static final String SECTION_ID_TAG = "sectionID";
    public static final String SECTION_NAME_TAG = "sectionName";

    /**
     * The pick/capture codes form pairs with pick odd and capture even: 1 and 2, 3 and 4, 5 and 6
     * here, and 7 and 8 further down. All eight are distinct, so a compared request code tells
     * them apart. A new pair should take unused values.
     */
    public static final int CAPTURE_IMAGE = 2;
    public static final int PICK_IMAGE = 1;
    public static final int CAPTURE_IMAGE_RENEWAL_OF_MAP = 4;
    public static final int PICK_IMAGE_RENEWAL_OF_MAP = 3;
    public static final int CAPTURE_IMAGE_RENEWAL_OF_MAP_OPTIONAL = 6;
    public static final int PICK_IMAGE_RENEWAL_OF_MAP_OPTIONAL = 5;
    /**
     * These two values are the case labels in URLBuilder.getURL and URLBuilder2.getURL. 1 puts a
     * query string after the first part, and 0 joins all parts with '/'. Switch labels must be
     * distinct constants, so giving both the same value stops both builders from compiling.
     */
    public static final int WRITE_MODE = 1;
    public static final int APPEND_MDOE = 0;
    /**
     * Both extensions include the leading dot, so they go directly after a base name with no
     * separator added.
     */
    public static final String JSONFILE_EXTENSION = ".json";
    public static final String TEXTFILE_EXTENSION = ".txt";
    /**
     * These document and category codes are Strings, not ints, so comparisons need equals rather
     * than ==.
     */
    public static final String EXCEPTIONS = "91";
    public static final int SECTION_BY_BRANCH = 2;
    public static final int SECTION_GENERAL = 3;
    public static final String OFFICIAL_LETTER_FROM_COMPANY = "11";
    public static final String KHOLASET_ALSAED_COPY = "10";
    public static final String REPRESENTATIVE_PERSONAL_ID_COPY = "4";
    public static final String TRADE_LICENSE_COPY = "9";

    public static final String PAD_LAND_USAGE = "103";
    public static final String PAD_MARK_LOCATION = "631";
    public static final String PAD_OTHERS = "235";
    public static final String PAD_PHYSICAL_PLANNING = "49";
    public static final String PAD_SITE_PLAN = "86";
    public static final String PAD_TRADE_LICENSE_COPY = "9";

    public static final String NOTIFICATION_EXCEPTION_1 = "26";
    public static final String NOTIFICATION_EXCEPTION_2 = "24";
    public static final String NOTIFICATION_EXCEPTION_3 = "20";
    public static final String NOTIFICATION_EXCEPTION_4 = "16";
    public static final String PAYMENT_NOTIFICATION_MAPPING = "13";
    public static final String CONSULTANT_APPOINTMENT_LETTER = "77";
    public static final String ORGANIZATION_LOGO = "19";
    public static final String OTHERS_NOTIFICATION_MAPPING = "14";
    public static final String APPOINTMENT_NOTIFICATION_MAPPING = "11";
    public static final String SUGGESTION_NOTIFICATION_MAPPING = "12";
    public static final String LAND_GUIDE_NOTIFICATION_MAPPING = "15";
    public static final String PLANNING_CONDITIONS_STATEMENT = "18";


    public static final int CALLER_MEDICAL_INFORMATION = 5;
    public static final int CALLER_QUESTIONS_AND_ANSWERS = 6;
    public static final int CALLER_MEDICAL_CONSULTATION = 7;
    public static final int CALLER_APPOINTMENT_RESERVATION = 8;

    /**
     * Unlike the gateway addresses below, this is a fixed literal and does not depend on
     * NetworkRequestEnum.isProduction.
     */
    public static final String CREDIT_CARD_URL = "https://migs.mastercard.com.au";

    public static final String LAND_GUIDE_SERVICE_TYPE = "2";

    //---------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------
    //                     PAYMENT GATEWAY SERVICES
    //---------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------

    public static final String PAYMENT_GATEWAY_REQUEST_URL = NetworkUtil.getServerURL(NetworkRequestEnum.isProduction
            ? SoapUtil.HTTPS_HTTP + "www.planning-portal.example/SDTPS.Payment/Request.aspx"
            : SoapUtil.HTTPS_HTTP + "www.planning-portal.example/SDTPS.PaymentTest/Request.aspx");

    /**
     * Each gateway request address, including the one above, is chosen once, when Tags is
     * initialized. NetworkRequestEnum.isProduction picks the SDTPS.Payment path or the
     * SDTPS.PaymentTest path, the choice is prefixed with SoapUtil.HTTPS_HTTP, and the result is
     * passed through NetworkUtil.getServerURL. A later change to the flag does not update these
     * fields.
     */
    public static final String NEW_PAYMENT_GATEWAY_REQUEST_URL = NetworkUtil.getServerURL(NetworkRequestEnum.isProduction
            ? SoapUtil.HTTPS_HTTP + "www.planning-portal.example/SDTPS.Payment/PaymentRequest.aspx"
            : SoapUtil.HTTPS_HTTP + "www.planning-portal.example/SDTPS.PaymentTest/PaymentRequest.aspx");

    /**
     * This uses the same host and folders as the two addresses above, and only the page name
     * differs. Keep the production and test branches in step when editing either one.
     */
    public static final String NEW_PAYMENT_GATEWAY_REQUEST_URL_NEW = NetworkUtil.getServerURL(NetworkRequestEnum.isProduction
            ? SoapUtil.HTTPS_HTTP + "www.planning-portal.example/SDTPS.Payment/RequestNew.aspx"
            : SoapUtil.HTTPS_HTTP + "www.planning-portal.example/SDTPS.PaymentTest/RequestNew.aspx");

    /**
     * Unlike the request addresses, this is a bare path with no scheme or host, and it does not go
     * through NetworkUtil.getServerURL.
     */
    public static final String PAYMENT_GATEWAY_RESPONSE_URL = NetworkRequestEnum.isProduction
            ? "/SDTPS.PAYMENT/Respose.aspx"
            : "/SDTPS.PaymentTest/Respose.aspx";

    /**
     * Service constants come in groups under one prefix: a SERVICE_TYPE code plus TRX_TYPE_ID,
     * LAND_USAGE_ID and APP_TYPE values. A new service should add the full set.
     */
    public static final String FEE_PAYMENT_SERVICE_TYPE = "3";
    public static final String FEE_PAYMENT_TRX_TYPE_ID = "";
    public static final String FEE_PAYMENT_LAND_USAGE_ID = "";
    public static final String FEE_PAYMENT_APP_TYPE = "";

    public static final String LAND_GUIDE_TRX_TYPE_ID = "";
    public static final String LAND_GUIDE_LAND_USAGE_ID = "";
    public static final String LAND_GUIDE_APP_TYPE = "";

    public static final String MY_SERVICES_SERVICE_TYPE = "4";
    public static final String MY_SERVICES_TRX_TYPE_ID = "";
    public static final String MY_SERVICES_LAND_USAGE_ID = "";
    public static final String MY_SERVICES_APP_TYPE = "";

    public static final String LAND_GUIDE_ANONYMOUS = "anonymous";
    public static final String LAND_GUIDE_MOBILE_NUMBER = "land_guide_mobile_number";

    public static final String REGISTRATION_SMS_NUMBER = "559985516";
    public static final String REGISTRATION_SMS_TEXT = "Verification Code:";

    // Saving information cache
    public static final String SHARED_EMAIL = "email";
    public static final String SHARED_MOBILE_NO = "mobile_no";
    public static final String SHARED_NAME = "name";
    /**
     * The stored key spellings mix styles (ApplicationNo, Landno, UserId, referenceNo). Because
     * keys are case-sensitive, every lookup must use these exact strings.
     */
    public static final String SHARED_APPLICATION_NO = "ApplicationNo";
    public static final String SHARED_LAND_NO = "Landno";
    public static final String SHARED_USER_ID = "UserId";
    public static final String SHARED_REFERENCE_NO = "referenceNo";

    public static final String HAPPINESS_OS_KEY_ANDROID = "11";
    public static final String HAPPINESS_SHOW_MY_SERVICES = "show_my_services";
    public static final String HAPPINESS_REDIRECT_LAND_INFO = "show_land_info";
    public static final String HAPPINESS_QUESTION_RESPONSE_MODEL = "question_response_model";
    public static final String HAPPINESS_MODULE_ID = "happiness_module_id";
    public static final String HAPPINESS_TRANSACTION_NUMBER = "trans_number";
    public static final String HAPPINESS_ACTION_BAR_TITLE = "action_bar_title";
    public static final String HAPPINESS_IS_APPOINTMENT = "isAppointment";
    public static final String LAND_DEMARCATION_EMIRATES_ID = "198";
    public static final String PROPERTY_NUMBERING_BUILDING_PERMIT = "404";
    public static final String PROPERTY_NUMBERING_SERVICE_TYPE = "5";
    public static final String PROPERTY_NUMBERING_TRX_TYPE_ID = "";
    public static final String PROPERTY_NUMBERING_LAND_USAGE_ID = "";
    public static final String PROPERTY_NUMBERING_APP_TYPE = "";
    public static final String RENEWAL_OF_MAPS_SERVICE_TYPE = "1";

    public static final String RENEWAL_OF_MAPS_TRX_TYPE_ID = "";
    public static final String RENEWAL_OF_MAPS_LAND_USAGE_ID = "";
    public static final String RENEWAL_OF_MAPS_APP_TYPE = "";
    public static final String RENEWAL_OF_MAPS_IMAGE_ATTACHMENT_KEY = "image_attachment";

    /**
     * Unlike the other service groups, pre-approval also carries a REQUEST_TYPE and has a value
     * set for its TRX_TYPE_ID.
     */
    public static final String PRE_APPROVED_SERVICE_TYPE = "5";
    public static final String PRE_APPROVED_REQUEST_TYPE = "1";
    public static final String PRE_APPROVED_TRX_TYPE_ID = "100";
    public static final String PRE_APPROVED_LAND_USAGE_ID = "";
    public static final String PRE_APPROVED_APP_TYPE = "";

    public static final String PHYSICAL_PLANNING_TRX_TYPE_ID = "102";
    public static final String PHYSICAL_PLANNING_MODULE_ID = "15";

    // VALIDATION PATTERNS
    public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * This matches one character that is not a Unicode decimal digit. replaceAll with an empty
     * string therefore keeps only digits from any script, turning "a1٢b" into "1٢". Used with
     * matches(), it would accept only a single non-digit character.
     */
    public static final String NUMERIC_PATTERN = "[^\\p{Nd}]";
    /**
     * This matches runs of characters that are neither letters nor decimal digits, so replaceAll
     * with an empty string turns "ab-12 c!" into "ab12c".
     */
    public static final String SYMBOLS_PATTERN = "[^\\p{L}\\p{Nd}]+";
    /**
     * This matches a single non-letter character, so stripping with it removes digits and spaces
     * alike: "ab 2c" becomes "abc".
     */
    public static final String ALPHA_PATTERN = "[^\\p{L}]";
    /**
     * This works like SYMBOLS_PATTERN but also spares whitespace, so "ab-12 c!" becomes "ab12 c".
     */
    public static final String ALPHA_NUMERIC_SPACE = "[^\\p{L}\\p{Nd}\\s]+";
    /**
     * The pattern is anchored at both ends. It takes an optional +971, 00971 or 0, then 50 to 59
     * or one of 2, 3, 4, 6, 7, 9, then exactly seven digits. "0501234567" matches as 0, 50,
     * 1234567, and "+97141234567" matches as +971, 4, 1234567. Input containing spaces or dashes
     * does not match.
     */
    public static final String UAE_NUMBER_PATTERN = "^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$";

    // VALIDATION LENGTHS
    public static final int REGISTRATION_CODE_LENGTH = 4;
    /**
     * These limits pair by name with the KEY_ id types further down: passport, national id,
     * driving license and labour card.
     */
    public static final int LIMIT_PASSPORT_NO = 25;
    public static final int LIMIT_NATIONAL_ID = 15;
    public static final int LIMIT_DRIVING_LICENSE = 25;
    public static final int LIMIT_LABOUR_CARD = 25;
    public static final int LIMIT_MAP_TRANSACTION_ID = 16;

    /**
     * This is a String, unlike the int limits above, so arithmetic on it needs Integer.parseInt
     * first.
     */
    public static final String GET_TRANSACTION_LIST_PAGE_SIZE = "25";

    public static final int LAND_GUIDE_FEES = 100;

    //---------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------
    // Offline updateables
    //---------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------
    public static final String EVENTS_UPDATE_SHAREDpREF_TAG = "events_last_update";
    public static final String OFFERS_UPDATE_SHAREDpREF_TAG = "offers_last_update";
    public static final String NEWS_UPDATE_SHAREDpREF_TAG = "news_last_update";

    // Mobile Registration Keys
    public static final String KEY_PASSPORT_NO = "1";
    /**
     * Registration id types are the strings "1" to "4", one for each document kind, and they are
     * compared with equals like the other string codes.
     */
    public static final String KEY_NATIONAL_ID = "2";
    public static final String KEY_DRIVING_LICENSE = "3";
    public static final String KEY_LABOUR_CARD = "4";

    // Land Map Types
    public static final String LAND_MAP = "3";

    /**
     * This line declares two response codes. Across all RESPONSE_ constants, each value from 9 to
     * 29 is used exactly once, so a new code should start at 30 to stay distinct.
     */
    public static final int RESPONSE_ADD_NEW_USER = 20, RESPONSE_GET_SAVE_APPLICATION_DETAIL = 22;
    public static final int RESPONSE_GET_SAVE_APPLICATION_PAYMENT = 23;
    public static final int RESPONSE_GET_MAPS_BY_USERNAME = 25;
    public static final int RESPONSE_GET_COORD_BY_TRX_ID = 26;
    public static final int RESPONSE_GET_ATTACHMENTS_BY_TRX_NO = 27;
    public static final int RESPONSE_GET_APPLICATION_TYPE_LIST = 28;
    public static final int RESPONSE_POST_FILE_BUILDING_COMPLETION_CERTIFICATE = 29;
    public static final int PICK_IMAGE_BUILDING_COMPLETION_CERTIFICATE = 7;
    public static final int CAPTURE_IMAGE_BUILDING_COMPLETION_CERTIFICATE = 8;

    public static final String PLAN_WITH_US_USERNAME = "plan_with_us_username";
    public static final String PLAN_WITH_US_MOBILE = "plan_with_us_mobile";
    public static final String PLAN_WITH_US_EMAIL = "plan_with_us_email";
    public static final String PLAN_WITH_US_ID = "plan_with_us_id";
    /**
     * Each page address is SoapUtil.HTTPS_HTTP followed by a host path, with spaces already
     * written as %20, so the strings must not be encoded again. Unlike the gateway addresses,
     * these do not switch on isProduction.
     */
    public static final String PRIVACY_POLICY_URL = SoapUtil.HTTPS_HTTP  + "www.planning-portal.example/portal/page/portal/DTPS/Privacy%20Policy";
    public static final String TERMS_AND_CONDITIONS_URL = SoapUtil.HTTPS_HTTP + "www.planning-portal.example/portal/page/portal/DTPS/Terms";
    public static final String REGISTRATION_TEMPLATE_URL_EN = SoapUtil.HTTPS_HTTP  + "www.planning-portal.example/images/Files/Authorization%20Letter_en.doc";
    public static final String REGISTRATION_TEMPLATE_URL_AR = SoapUtil.HTTPS_HTTP  + "www.planning-portal.example/images/Files/Authorization%20Letter_ar.doc";
    /**
     * The value holds a platform label in front of the link, so it is not a bare URL.
     */
    public final static String DTPS_APPSTORE_URL = "iOS URL: https://itunes.apple.com/ae/app/sdtps/id973033208?mt=8";
    public final static String DTPS_PLAYSTORE_URL = "Android URL: https://play.google.com/store/apps/details?id=com.dalnovo.Sharka&hl=en";
    public static final int RESPONSE_GET_MAP_DETAILS = 9;

    /**
     * This is computed at class initialization from NetworkRequestEnum.BASE_REQUEST. The URL_
     * constants below read it, and static fields initialize in textual order, so it must stay
     * above them. Moved below, the simple-name references would be rejected as forward references.
     */
    public static final String BASE_URL = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl();

    /**
     * Each endpoint is BASE_URL followed directly by an api/Service path with no separator added.
     * The joined address has a slash between the two only if BASE_URL ends with one.
     */
    public static final String URL_GET_ALL_SUGGESTION_CATEGORY = BASE_URL
            + "api/Service/GetAllSuggestionCategory";
    public static final String URL_GET_VOTE_FOR_SUGGESTION = BASE_URL
            + "api/Service/GetAllSuggestions";

    public static final String URL_VOTE_FOR_SUGGESTION = BASE_URL
            + "api/Service/VoteforSuggestion";
    public static final String URL_GET_MY_SUGGESTION = BASE_URL
            + "api/Service/GetSuggestionByUser";
    public static final String URL_ADD_SUGGESTION = BASE_URL
            + "api/Service/AddSuggestion";
    public static final String URL_POST_FILE = BASE_URL
            + "api/Service/PostFileiOS";
    public static final String URL_RECORD_PAYMENT = BASE_URL
            + "api/Service/RecordPayments";
    public static final String URL_SUBMIT_RECORD_PAYMENT = BASE_URL
            + "api/Service/SetPaymentDetails";
    public static final String URL_ADD_NEW_USER = BASE_URL
            + "api/Service/AddNewUser";
    public static final String URL_SAVE_APPLICATION_DETAIL = BASE_URL
            + "api/Service/SaveApplicationDetail";
    public static final String URL_SAVE_APPLICATION_PAYMENT = BASE_URL
            + "api/Service/SaveApplicationPayment";

    /**
     * Several of these codes pair by name with an endpoint above, for example
     * RESPONSE_ADD_SUGGESTION with URL_ADD_SUGGESTION.
     */
    public static final int RESPONSE_GET_ALL_SUGGESTION_CATEGORY = 10;
    public static final int RESPONSE_GET_FEES = 11;
    public static final int RESPONSE_LOGIN = 12;
    public static final int RESPONSE_GET_VOTE_FOR_SUGGESTION = 13;
    public static final int RESPONSE_VOTE_FOR_SUGGESTION = 14;
    public static final int RESPONSE_GET_MY_SUGGESTION = 15;
    public static final int RESPONSE_ADD_SUGGESTION = 16;
    public static final int RESPONSE_POST_FILE = 17;
    public static final int RESPONSE_RECORD_PAYMENT = 18;
    public static final int RESPONSE_SUBMIT_RECORD_PAYMENT = 19;
    public static final int RESPONSE_GET_TRANSACTION = 21;
    public static final int RESPONSE_POST_FILE_OPTIONAL = 24;

}
