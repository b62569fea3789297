/*
 * Holds the app's shared compile-time constants. These cover strings naming web service calls, the
 * field keys of their records, intent, preference and cache key strings, fixed social profile
 * addresses, and small int codes for flags, question types and notification types, plus two nested
 * holders for service result values. Nothing here runs logic: a key written by one class and read
 * by another match only because both name the same constant. Every field is static final and set
 * from a literal, so javac copies the value into each class that uses it, and changing a value
 * means recompiling those classes as well.
 */
package com.dalnovo.Sharka.util;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one; every member is
 * static and is reached as Defines.NAME without an instance.
 */
public class Defines {
    public static final String GOOGLE_SENDER_ID = "YOUR_GOOGLE_SENDER_ID";

    public static final int APPLICATION_NOTIFICATION_ID = 1;


    //Content Related
    public static final String FACEBOOK_URL = "https://www.facebook.com/pages/ExampleDept/100000000000000";
    /**
     * These are complete absolute addresses with scheme and host, unlike the relative catalog and
     * land-info paths further down, which carry neither.
     */
    public static final String TWITTER_URL = "https://twitter.com/ExampleDept";
    public static final String YOUTUBE_URL = "https://www.youtube.com/user/exampledept";
    public static final String INSTAGRAM_URL = "http://instagram.com/exampleDept";

    //Instagram Feed Url
    public static final String INSTAGRAM_FEEDS_URL = "instagram_url";

    //Languages
    public static final String DATABASE_LANGUAGE_AR = "ar";
    /**
     * The two database language values are the lower-case two-letter ISO 639-1 codes; an equals()
     * check against them is case-sensitive, so "EN" or "Ar" matches neither.
     */
    public static final String DATABASE_LANGUAGE_EN = "en";

    /**
     * A key string rather than a language code, so it never equals either value above.
     */
    public static final String APP_LANGUAGE = "app_language";


    /**
     * Equals ALSHARQA_PREF followed by ".notification", so the two are distinct names sharing a
     * prefix, and a startsWith test on ALSHARQA_PREF also matches this one.
     */
    public static final String ALSHARQA_PREF_NOTIFICATION = "com.dalnovo.Sharka.notification";

    /**
     * Preference names here start with "com.dalnovo.Sharka" (capital S), while the cache keys
     * below start with "com.dalnovo.sharka". Java string comparison is case-sensitive, so the two
     * families never equal each other.
     */
    public static final String ALSHARQA_PREF = "com.dalnovo.Sharka";


    /**
     * Several constants share one string: "id" is also OTHERS_RULES_ID, and "content" is also
     * LOGIN_IMAGE, OTHERS_RULES_CONTENT and SHARE_CONTENT. Wherever a key is looked up they are
     * interchangeable, so two of them used in one map or bundle land on the same entry.
     */
    public static final String NEWS_ID = "id";
    public static final String NEWS_TITLE = "title";
    public static final String NEWS_DESCRITPION = "description";
    public static final String NEWS_ICON = "icon";
    public static final String CONTENT = "content";
    /**
     * Same value, "language", as OTHERS_RULES_LANGUAGE, but not OTHERS_SECTIONS_LANGUAGE, which is
     * "CurrentLanguage" with a capital C.
     */
    public static final String NEWS_LANGUAGE = "language";
    public static final String MIME_TYPE = "mimeType";
    public static final String FILE_NAME = "fileName";

    /**
     * The value "serial" is a different key from the "serial_number" used by the notification,
     * confirm-login, poll and survey constants, so neither reads the other's entry.
     */
    public static final String SERIAL = "serial";

    ///News Details

    public static final String NEWS_DETAILS_ID = "newsId";


    //intent references
    public static final String SELECTED_NEWS = "selected_news";

    /**
     * Distinct from SELECTED_NEWS above, so both names can sit in one set of intent extras without
     * overwriting each other.
     */
    public static final String SELECTED_SERVICE = "selected_service";

    /**
     * LAST_LOGGED_IN_USER_KEY, LAST_LOGGED_IN_USER_ID and USER_MODEL_CACHE_KEY each begin with
     * USER_CACHE_KEY plus a dot. A prefix match on USER_CACHE_KEY therefore covers all four keys.
     */
    public static final String LAST_LOGGED_IN_USER_KEY = "com.dalnovo.sharka.userCache.lastloggedinuser";

    public static final String LAST_LOGGED_IN_USER_ID = "com.dalnovo.sharka.userCache.userID";

    /**
     * Each reference-data group pairs a request name with the field keys of its records; the
     * English and Arabic name keys differ only in their En or Ar suffix.
     */
    public static final String GET_EMIRATES_LIST = "getEmiratesList";
    public static final String EMIRATES_LIST_EMIRATE_ID = "emiratesId";
    public static final String EMIRATES_LIST_EMIRATE_NAME_EN = "emiratesNameEn";
    public static final String EMIRATES_LIST_EMIRATE_NAME_AR = "emiratesNameAr";

    //Service Center
    public static final String GET_USER_DETAILS = "geUserDetail";
    public static final String CREATE_USER = "createUser";

    /**
     * "userPassword" is distinct from LOGIN_PASSWORD's "password", so the two never address the
     * same field.
     */
    public static final String USER_PASSWORD = "userPassword";

    /**
     * "userName" is shared with LOGIN_USERNAME and FORGOT_USERNAME. NOTIFICATION_USERNAME,
     * CONFIRM_LOGIN_USERNAME, MY_LAND_INFO_USERNAME, POLL_USERNAME and SURVEY_USERNAME hold
     * "username" with a lower-case n, which equals() treats as a different key.
     */
    public static final String USER_NAME = "userName";

    //Notification Webservices
    public static final String GET_NOTIFICATION_TYPE_LIST = "getNotificationTypeList";
    public static final String NOTIIFICATION_TYPE_ID = "notificationTypeId";
    public static final String NOTIIFICATION_TYPE_EN = "notificationTypeEn";
    public static final String NOTIIFICATION_TYPE_AR = "notificationTypeAr";

    //Countries
    public static final String GET_COUNTRIES_LIST = "getCountriesList";
    public static final String GET_COUNTRIES_BY_ID = "getCountriesById";
    public static final String COUNTRIES_COUNTRYID = "countryId";
    public static final String COUNTRIES_COUNTRYNAME_EN = "countryNameEn";
    public static final String COUNTRIES_COUNTRYNAME_AR = "countryNameAr";
    public static final String COUNTRIES_ACTIVE = "active";

    //Citizen Classification
    public static final String GET_CITIZEN_CLASSIFICATION_LIST = "getCitizenClassificationList";
    public static final String GET_CITIZEN_CLASSIFICATION_BY_ID = "getCitizenClassificationById";
    public static final String CITIZEN_CLASSIFICATION_CITIZEN_TYPE_ID = "citizenTypeId";
    public static final String CITIZEN_CLASSIFICATION_CITIZEN_TYPE_EN = "citizenTypeEn";
    public static final String CITIZEN_CLASSIFICATION_CITIZEN_TYPE_AR = "citizenTypeAr";
    /**
     * Same "active" value as COUNTRIES_ACTIVE, so a record that carries either flag answers to
     * both constants.
     */
    public static final String CITIZEN_CLASSIFICATION_ACTIVE = "active";

    //Identity Type
    public static final String GET_IDENTITY_TYPE_LIST = "getIdentityTypesList";
    public static final String IDENTITY_TYPE_ID = "identityTypeId";
    public static final String IDENTITY_TYPE_EN = "identityTypeEn";
    public static final String IDENTITY_TYPE_AR = "identityTypeAr";

    //Gender
    public static final String GET_GENDER_LIST = "getGenderList";
    /**
     * Gender is fetched by code rather than by id, matching GENDER_CODE below; there is no gender
     * id key here.
     */
    public static final String GET_GENDER_BY_CODE = "getGenderByCode";
    public static final String GENDER_DESC_EN = "genderDescEn";
    public static final String GENDER_DESC_AR = "genderDescAr";
    public static final String GENDER_CODE = "genderCode";

    //Attachment Types
    public static final String GET_ATTACHMENT_TYPE_LIST = "getAttachmentTypesList";
    public static final String ATTACHMENT_TYPE_ID = "attachmentTypeId";
    //Preferred Language
    public static final String GET_PREFERED_LANGUAGE_LIST = "getPreferredLanguageList";
    public static final String GET_PREFERED_LANGUAGE_BY_CODE = "getPreferredLanguageByCode";

    /////////////////////////////////Transaction History Map ///////////////////////
    public static final String GET_TRANSACTIONS_HISTORY = "getTransactionsList";
    public static final String TRANSACTION_HISTORY_ELEMENT = "arg0";

    public static final String TRANSACTION_HISTORY_AMOUNT = "amount";
    public static final String TRANSACTION_HISTORY_APP_TYPE_ID = "appTypeId";
    public static final String TRANSACTION_HISTORY_APP_TYPE_NAME_AR = "appTypeNameAr";
    public static final String TRANSACTION_HISTORY_APP_TYPE_NAME_EN = "appTypeNameEn";
    public static final String TRANSACTION_HISTORY_AREA_CODE = "areaCode";
    public static final String TRANSACTION_HISTORY_CITY_CODE = "cityCode";
    public static final String TRANSACTION_HISTORY_EXPECTED_DELIVERY_DATE = "expectedDeliveryDate";
    public static final String TRANSACTION_HISTORY_GOVERNMENT_NUMBER = "govNum";
    public static final String TRANSACTION_HISTORY_LAND_USAGE_ID = "landUsageId";
    public static final String TRANSACTION_HISTORY_LOGGEN_IN_USER = "loggedInUser";
    public static final String TRANSACTION_HISTORY_MOBILE_NUMBER = "mobileNo";
    public static final String TRANSACTION_HISTORY_ORDER_NUMBER = "orderNo";
    public static final String TRANSACTION_HISTORY_OWNER_NAME = "ownerName";
    public static final String TRANSACTION_HISTORY_PLOT_AREA = "plotArea";

    public static final String TRANSACTION_HISTORY_PROPERTY_NUMBER = "propertyNo";
    public static final String TRANSACTION_HISTORY_RECEIPT_DATE = "receiptDate";

    public static final String TRANSACTION_HISTORY_RECEIPT_NUMBER = "receiptNo";

    public static final String TRANSACTION_HISTORY_REJECTED_REMARKS = "rejectedRemarks";

    public static final String TRANSACTION_HISTORY_REJECTED_TRANSACTION_NUMBER = "rejectedTrxNo";

    public static final String TRANSACTION_HISTORY_NUMBER = "trxNo";

    public static final String TRANSACTION_HISTORY_STATUS_ID = "statusId";
    public static final String TRANSACTION_HISTORY_STATUS_NAME_AR = "statusNameAr";
    public static final String TRANSACTION_HISTORY_STATUS_NAME_EN = "statusNameEn";
    /**
     * An int, while TRANSACTION_HISTORY_STATUS_ID names a field. A field value held as the String
     * "3" never equals Integer 3 under equals(), so it must be compared as an int.
     */
    public static final int TRANSACTION_HISTORY_STATUS_PAYMENT = 3;
    public static final String TRANSACTION_HISTORY_SUBURB_CODE = "suburbCode";

    public static final String TRANSACTION_HISTORY_TRANSACTION_TYPE_AR = "trxTypeDescAr";
    public static final String TRANSACTION_HISTORY_TRANSACTION_TYPE_EN = "trxTypeDescEn";
    public static final String TRANSACTION_HISTORY_TRANSACTION_TYPE_ID = "trxTypeId";
    public static final String TRANSACTION_HISTORY_WORKFLOW_STATUS_ID = "workflowStatusId";
    /**
     * "transactionNo" is shared with CHAIRMAN_TRANACTION_NUMBER, while TRANSACTION_HISTORY_NUMBER
     * is the separate key "trxNo".
     */
    public static final String TRANSACTION_NUM = "transactionNo";

    public static final String TRANSACTION_SUBMISSION_DATE = "submissionDate";

    //Get Application Type
    public static final String GET_APPLICATION_TYPE_LIST = "getApplicationTypeList";
    /**
     * Despite the _ID suffix, its value is a by-id request name like the other GET_*_BY_ID
     * constants, not a field key.
     */
    public static final String GET_APPLICATION_TYPE_ID = "getApplicationTypeById";

    //Get Status Type
    public static final String GET_STATUS_LIST = "getStatusList";
    public static final String GET_STATUS_BY_ID = "getStatusById";

    //Get Land Status
    public static final String GET_LAND_STATUS_LIST = "getlandStatusList";
    public static final String GET_LAND_STATUS_BY_ID = "getlandStatusById";

    //Get Trx Type
    public static final String GET_TRX_TYPE_LIST = "getTrxTypeList";
    public static final String GET_TRX_TYPE_BY_ID = "getTrxTypeById";

    //Get Attachment Type List
    public static final String GET_ATTACHMENT_TYPE_BY_ID = "getAttachmentTypeById";

    //Get Identity Type List
    public static final String GET_IDENTITY_TYPE_BY_ID = "getIdentityTypeById";

    //Get Notification Type List
    public static final String GET_NOTIFICATION_TYPE_BY_ID = "getNotificationTypeById";

    //Get Land Usage List
    public static final String GET_LAND_USAGE_LIST = "getLandUsageList";
    public static final String GET_LAND_USAGE_BY_ID = "getLandUsageById";

    //Generate Random Password
    public static final String GENERATE_RANDOM_PASSWORD = "generateRandomPassword";


    //Build Transaction Map
    public static final String CREATE_MY_LOCATION_TRX = "createMyLocationTrx";

    //Fetch Transaction Status
    public static final String FETCH_TRANSACTION_STATUS = "fetchTransactionStatus";

    //Dalnovo Login Post Webservices
    public static final String lOGIN = "login";

    public static final String LOGIN_USERNAME = "userName";
    public static final String LOGIN_PASSWORD = "password";

    public static final String LOGIN_FIRST_NAME = "firstName";
    public static final String LOGIN_FATHER_NAME = "fatherName";
    public static final String LOGIN_GRAND_FATHER = "grandFatherName";
    public static final String LOGIN_FAMILY_NAME = "familyName";
    public static final String LOGIN_IDENTITY_NUMBER = "identityNumber";
    public static final String LOGIN_EMAIL = "email";
    public static final String LOGIN_MOBILE_NUMBER = "mobileNumber";
    /**
     * Holds "content" rather than an image-named key, so it addresses the same entry as CONTENT
     * and SHARE_CONTENT.
     */
    public static final String LOGIN_IMAGE = "content";
    public static final String LOGIN_COMPANY_TYPE = "companyType";
    public static final String LOGIN_IS_SURVEYOR = "isSurveryor";

    public static final String LOGIN_PHOTO_URL = "photoUrl";
    public static final String LOGIN_PHOTO_ID = "photoId";

    public static final String FORGOT_USERNAME = "userName";
    public static final String FORGOT_EMAIL = "password";

    //Dalnovo Notification Post Webservices
    public static final String NOTIFICATION_TOKEN = "token";
    public static final String NOTIFICATION_PLATFORM = "platform";
    /**
     * PLATFORM holds a value, "android", while NOTIFICATION_PLATFORM holds the key "platform";
     * RATING_PLATFORM and RATING_ANDROID repeat the same two strings.
     */
    public static final String PLATFORM = "android";
    public static final String NOTIFICATION_LANGUAGE = "lang";
    /**
     * "serial_number" recurs in CONFIRM_LOGIN_SERIAL_NUMBER, POLL_SERIAL_NUMBER and
     * SURVEY_SERIAL_NUMBER, and "lang" in POLL_LANGUAGE and SURVEY_LANGUAGE, so these groups build
     * identically named fields.
     */
    public static final String NOTIFICATION_SERIAL_NUMBER = "serial_number";

    public static final String NOTIFICATION_USERNAME = "username";
    public static final String NOTIFICATION_STATUS = "status";
    public static final String GET_RULES_LIST = "getRulesList";
    public static final String OTHERS_RULES_ID = "id";
    public static final String OTHERS_RULES_RULE_ID = "ruleId";
    public static final String OTHERS_RULES_LANGUAGE = "language";
    public static final String OTHERS_RULES_CONTENT = "content";
    public static final String OTHERS_PARENT_ID = "parent_id";
    public static final String OTHERS_SECTION_ID = "section_id";
    public static final String OTHERS_RULES_PAGE_TITLE = "pageTitle";
    public static final String GET_RULES_DETAILS = "getRulesDetails";

    /**
     * Two distinct int literals, so both can be case labels in one switch; any value other than 0
     * or 1 matches neither.
     */
    public static final int OTHERS_RULES = 0;
    public static final int OTHERS_SECTIONS = 1;

    //Map Download
    public static final String GET_MAP_DETAILS = "getMapDetails";
    /**
     * "country" is a separate key from COUNTRIES_COUNTRYID's "countryId".
     */
    public static final String COUNTRY = "country";

    public static final String GET_NEWS_LIST = "getNewsList";
    public static final String GET_NEWS_DETAILS = "getNewsDetails";

    public static final String GET_NEWS_COUNT = "getNewsCount";

    public static final String USER_DETAILS = "userDetails";
    public static final String OPEN_SETTINGS = "open_settings";
    public static final String USER_CACHE_KEY = "com.dalnovo.sharka.userCache";

    /**
     * Uses the same lower-case prefix as the other cache keys but is not nested under
     * USER_CACHE_KEY, so a prefix match on the user cache key leaves it out.
     */
    public static final String CHAIRMAN_CACHE_KEY = "com.dalnovo.sharka.chairmanCache";
    public static final String USER_MODEL_CACHE_KEY = "com.dalnovo.sharka.userCache.full_user_model";

    public static final String NOTIFICAITON_COUNT = "notification_count";
    /**
     * Four distinct codes, 1 through 4. Being constant expressions, they can serve together as
     * switch case labels; 0 or anything above 4 matches none of them.
     */
    public static final int GENDER_FLAG = 1;
    public static final int COUNTRY_FLAG = 2;
    public static final int CITIZEN_FLAG = 3;
    public static final int IDENTITY_FLAG = 4;

    /**
     * A string key with no link to the int flags just above.
     */
    public static final String LOGIN_FLAG = "login_flag";

    public static final String CONFIRM_LOGIN_USERNAME = "username";
    public static final String CONFIRM_LOGIN_SERIAL_NUMBER = "serial_number";

    public static final String ID_TYPE = "identityType2";

    /**
     * Same "identityNumber" value as LOGIN_IDENTITY_NUMBER.
     */
    public static final String ID_NUMBER = "identityNumber";

    public static final String CITIZEN_CLASSIFICATIOIN = "citizenClassification2";

    public static final String GENDER = "gender";

    public static final String PREFERED_LANGUAGE = "preferedLanguage";


    public static final String FIRST_NAME = "firstName";

    public static final String FATHER_NAME = "fatherName";

    /**
     * "grandfatherName" differs from LOGIN_GRAND_FATHER's "grandFatherName" only in the case of
     * one letter, and equals() treats them as two keys; FIRST_NAME and FATHER_NAME, by contrast,
     * equal their LOGIN_ counterparts exactly.
     */
    public static final String GRANDFATHER_NAME = "grandfatherName";


    /**
     * "email" is shared with LOGIN_EMAIL, CHAIRMAN_EMAIL and SUGGESTION_EMAIL.
     */
    public static final String EMAIL = "email";

    /**
     * Equals LOGIN_MOBILE_NUMBER, while CHAIRMAN_MOBILE is the shorter "mobile" and
     * TRANSACTION_HISTORY_MOBILE_NUMBER is "mobileNo".
     */
    public static final String MOBILE_NUMBER = "mobileNumber";

    //Rating
    public static final String RATING_PLATFORM = "platform";

    public static final String RATING_ANDROID = "android";


    public static final String OTHERS_SECTIONS_LANGUAGE = "CurrentLanguage";

    //Constants
    public static final String CONDITION_TRUE = "true";

    /**
     * These match what Boolean.toString produces. Boolean.parseBoolean turns "true" into true,
     * ignoring case, and any other string, including "false" and null, into false.
     */
    public static final String CONDITION_FALSE = "false";

    public static final String CHANGE_PASSWORD = "changePassword";

    public static final String MY_LAND_INFO_USERNAME = "username";

    public static final String PUSH_NOTIFICATION_PAYLOAD = "payload";

    public static final String PUSH_NOTIFICATION_PAYLOAD_APPOINTMENT_KEY = "appointment_push_key";
    public static final String PUSH_NOTIFICATION_PAYLOAD_OLD_KEY = "old_push_key";

    /**
     * Each path is relative and ends in a slash, so appending a file name needs no separator:
     * SERVICE_CATALOG_PATH_EN + "index.html" gives "serviceCatalog/en/index.html". The en and ar
     * variants differ only in a segment equal to DATABASE_LANGUAGE_EN or DATABASE_LANGUAGE_AR.
     */
    public static final String SERVICE_CATALOG_PATH_EN = "serviceCatalog/en/";
    public static final String SERVICE_CATALOG_PATH_AR = "serviceCatalog/ar/";
    public static final String LAND_INFO_PATH_EN = "landInfo/en/";
    public static final String LAND_INFO_PATH_AR = "landInfo/ar/";

    public static final String SUBMIT_MAP_DETAILS = "submitMapDetails";

    public static final String IMAGE_MODEL = "imageModel";

    public static final String PUSH_NOTIFICATION_TYPE = "notification_type";
    /**
     * These push keys use snake case, so PUSH_NOTIFICATION_TYPE ("notification_type") and
     * NOTIFICATION_TYPE ("notificationType") further down are different keys.
     */
    public static final String PUSH_NOTIFICATION_ID = "notification_id";
    public static final String PUSH_NOTIFICATION_DATE = "date";


    /**
     * A String, not an int, so it matches only through equals(); Integer.parseInt on it gives 0.
     */
    public static final String NOTIFICATION_DEFAULT_MESSAGE_ID = "0";

    public static final String NOTIFICATION_LAST_MESSAGE_ID = "last_message_id";

    //Chairman WS Body Params
    public static final String CHAIRMAN_TRANACTION_NUMBER = "transactionNo";
    public static final String CHAIRMAN_USER_ID = "userId";
    public static final String CHAIRMAN_NAME = "name";
    public static final String CHAIRMAN_EMIRATES_ID = "emiratesId";
    public static final String CHAIRMAN_DEPARTMENT = "department";


    /**
     * "subject_category" is also SUGGESTION_SUBJECT's value, while CHAIRMAN_SUBJECT is the
     * separate key "subject".
     */
    public static final String CHAIRMAN_SUBJECT_CATEGORY = "subject_category";
    public static final String CHAIRMAN_SUBJECT = "subject";

    public static final String CHAIRMAN_DETAILS = "details";

    public static final String CHAIRMAN_ATTACHMENTS = "attachmentUrl";

    public static final String CHAIRMAN_EMAIL = "email";
    public static final String CHAIRMAN_MOBILE = "mobile";


    public static final String CHAIRMAN_RESPONSE = "response";

    //Suggestion WS Body Params
    public static final String SUGGESTION_CACHE_KEY = "com.dalnovo.sharka.suggestionCache";
    /**
     * Same "name" value as CHAIRMAN_NAME.
     */
    public static final String SUGGESTION_NAME = "name";
    public static final String SUGGESTION_EMAIL = "email";
    public static final String SUGGESTION_SUBJECT = "subject_category";
    public static final String SUGGESTION_FEEDBACK = "feedback";

    public static final String SUGGESTION_IMAGE = "image";


    //Poll Response Constants
    public static final String POLL_USERNAME = "username";
    public static final String POLL_SERIAL_NUMBER = "serial_number";
    public static final String POLL_ID = "poll_id";
    public static final String POLL_CHOICE_ID = "choice_id";
    public static final String POLL_LANGUAGE = "lang";
    public static final String POLL_URL = "poll_url";

    public static final String REGISTRATION_ID = "registration_id";
    public static final String REGISTRATION_MODEL = "registration_model";

    public static final String REGISTRATION_KEY = "regKey";

    //Survey
    public static final String SURVEY_URL = "survey_url";
    /**
     * Same "answers" value as WSParams.SURVEY_ANSWER.
     */
    public static final String SURVEY_ANSWERS = "answers";
    /**
     * Question type codes run 1 to 3; a 0 or any other value matches none of them.
     */
    public static final int SURVEY_QUESTION_TYPE_SINGLE_SELECTION = 1;
    public static final int SURVEY_QUESTION_TYPE_MULTIPLE_SELECTION = 2;
    public static final int SURVEY_QUESTION_TYPE_TEXT_SELECTION = 3;

    public static final String SURVEY_SERIAL_NUMBER = "serial_number";
    public static final String SURVEY_USERNAME = "username";
    public static final String SURVEY_LANGUAGE = "lang";


    public static final String NOTIFICATION_TYPE = "notificationType";
    /**
     * Text is 0 and file is 1, so an unset int field, which defaults to 0, reads as the text type.
     */
    public static final int NOTIFICATION_TYPE_TEXT = 0;

    public static final int NOTIFICATION_TYPE_FILE = 1;


    public static final String SHARE_CONTENT = "content";

    public static final String SURVEY_CACHE_KEY = "com.dalnovo.sharka.surveyCache";
    public static final String INTENTSENDER = "sender";

    public static final int REGISTRATION_VERIFY_DELAY = 10000;

    /**
     * The image prefix keeps IMAGE_NAME, IMAGE_CONTENT and IMAGE_MIME_TYPE apart from FILE_NAME,
     * CONTENT and MIME_TYPE, so both sets can sit in one bundle.
     */
    public static final String IMAGE_PATH = "imagePath";
    public static final String IMAGE_NAME = "imageName";
    public static final String IMAGE_CONTENT = "imageContent";
    public static final String IMAGE_MIME_TYPE = "imageMimeType";
    public static final String ATTACHEMENT_LIST = "attachementList";

    public static final String UAE_PASS = "enable_uaepass";

    //Web service error codes
    public static class WSErrorCodes {
        /**
         * Codes run from -3 to 0, with no positive value. WSParams below carries ALREADY_ANSWERED,
         * NO_DATA and MISSING_PARAM as the same numbers in string form:
         * Integer.parseInt(WSParams.NO_DATA) gives -1, equal to NO_DATA_EXCEPTION, while
         * EMPTY_RESPONSE_EXCEPTION has no string twin.
         */
        public static final int ALREADY_ANSWERED_EXCEPTION = -2;
        public static final int EMPTY_RESPONSE_EXCEPTION = -3;
        public static final int MISSING_PARAM_EXCEPTION = 0;
        public static final int NO_DATA_EXCEPTION = -1;
    }

    //Web service response values and keys
    public static class WSParams {
        /**
         * Result values here are strings, so they match a response value only through equals().
         * SUCCESS "1" has no counterpart in WSErrorCodes, and MESSAGE and SURVEY_ANSWER are keys
         * rather than result values.
         */
        public static final String ALREADY_ANSWERED = "-2";
        public static final String MESSAGE = "message";
        public static final String MISSING_PARAM = "0";
        public static final String NO_DATA = "-1";
        public static final String SUCCESS = "1";
        public static final String SURVEY_ANSWER = "answers";
    }
}
