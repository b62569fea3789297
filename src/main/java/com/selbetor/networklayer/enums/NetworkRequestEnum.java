/*
 * Lists each server endpoint the app calls as an enum constant holding a numeric code, a path
 * relative to the web API root, and a text label. Callers look up a constant by code through
 * getStatus, which builds a code-to-constant map on its first call, and then read the path through
 * getRelativeUrl. The code-0 constant is a special case: getRelativeUrl ignores its stored value
 * and builds the API root from the shared scheme prefix and the isProduction flag, then passes it
 * through NetworkUtil.getServerURL, as the two catalog URL helpers also do. The public static
 * flags isHttps and isProduction are shared mutable state, but they are read at different times:
 * isHttps is read once at class initialization, and isProduction is read on every call.
 */
package com.selbetor.networklayer.enums;

import android.annotation.SuppressLint;

import com.selbetor.utils.network.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Stops Android lint from suggesting a SparseArray in place of the Integer-keyed HashMap that maps
 * codes to constants.
 */
@SuppressLint("UseSparseArrays")
public enum NetworkRequestEnum {

    //Base Server Url
    BASE_REQUEST(0, "http://appserver1.devserver.example/WebAPI/", "Base server url request"),
    /**
     * Codes are lookup keys, not ordinals. After BASE_REQUEST's 0 the codes jump to 24, so
     * getStatus returns null for 1 to 23 and for any other code that no constant declares.
     */
    APPOINTMENT_LIST_APPOINTMENTS(24, "api/Service/GetAppointmentList", "Get Appointment List"),
    APPOINTMENT_LIST_DEPARTMENTS(25, "api/Service/GetDepartmentList", "Get Department List"),
    APPOINTMENT_LIST_APPOINTMENTS_BY_DATE(26, "api/Service/GetAppointmentListByDate", "Get Appointment List By Date"),
    APPOINTMENT_LIST_SERVICES(27, "api/Service/GetServiceList", "Get Service List"),
    APPOINTMENT_LIST_HOLIDAY_CALENDER(28, "api/Service/GetHolidayCalendar", "Get Holiday Calendar"),
    APPOINTMENT_LIST_NOTIFICATION(29, "api/Service/GetNotificationList", "Get Notification"),
    APPOINTMENT_NOTIFICATION_DETAIL(30, "api/Service/GetNotificationDetail", "Get Notification Detail"),
    APPOINTMENT_ADD_APPOINTMENT(31, "api/Service/AddAppointment", "Add Appointment"),
    APPOINTMENT_UPLOAD_IMAGE(32, "api/Service/PostFileiOS", "Upload Image"),
    APPOINTMENT_NOTIFICATION_COUNT(33, "api/Service/GetUnreadNotifcationCount", "Notification Count"),
    APPOINTMENT_LOGIN_USER(34, "api/Service/AddUser", "Add User"),
    REGISTRATION_REGISTER_NOTIFICATION(35, "api/Service/RegisterForNotification", "RegisterForNotification"),
    REGISTRATION_GET_VERIFICATION_CODE(36, "api/Service/GetVerificationCodeNew", "GetVerificationCodeNew"),
    REGISTRATION_VERIFY_CODE(37, "api/Service/VerifyCodeNew", "VerifyCodeNew"),
    REGISTRATION_CHECK_USER(38, "api/Service/CheckUser", "CheckUser"),

    POLL_GET_QUESTIONS(39, "api/Service/GetPollQuestions", "GetPollQuestions"),
    POLL_SUBMIT_QUESTIONS(40, "api/Service/SubmitPoll", "SubmitPoll"),
    SURVEY_GET_QUESTIONS(41, "api/Service/GetSurveyQuestions", "GetSurveyQuestions"),
    SURVEY_SUBMIT_QUESTIONS(42, "api/Service/SubmitSurveyQuestions", "SubmitSurveyQuestions"),
    CALC_SERV_FEE_GET_DEPARTMENTS(43, "api/Service/GetDepartments", "GetDepartments"),
    CALC_SERV_FEE_GET_SERVICE_TYPE(44, "api/Service/GetServiceType", "GetServiceType"),
    CALC_SERV_FEE_GET_SERVICE(45, "api/Service/GetService", "GetService"),
    CALC_SERV_FEE_GET_SERVICE_BY_ID(46, "api/Service/GetServiceByID", "GetServiceByID"),
    LAND_GUIDE_GET_CITY_LIST(47, "api/Service/getCityList", "getCityList"),
    LAND_GUIDE_GET_SUBURB_LIST(48, "api/Service/GetSuburbList", "GetSuburbList"),
    LAND_GUIDE_GET_AREA_LIST(49, "api/Service/GetAreaList", "GetAreaList"),
    LAND_GUIDE_RECORD_LAND_INFO_DATA(50, "api/Service/RecordLandInfoData", "RecordLandInfoData"),
    LAND_GUIDE_SUBMIT_LAND_INFO_DATA(51, "api/Service/submitLandInfoDataAnonymous", "submitLandInfoDataAnonymous"),
    LAND_GUIDE_GET_PLOTS_NUMBER(52, "api/Service/GetPlotsNumber", "GetPlotsNumber"),


    // Dummy request for autocomplete textview
    DUMMY_FOR_AUTOCOMPLETE_TEXTVIEW(53, "api/Service/GetService", "GetService"),


    LAND_GUIDE_GET_LAND_COORDINATE(54, "api/Service/GetLandCoordinate", "GetLandCoordinate"),
    LAND_INFO_GET_LAND_LIST(55, "api/Service/GetLandInfoAnonymous", "GetLandInfoAnonymous"),
    PAD_GET_DESIGN_TYPE_LIST(56, "api/Service/GetDesignTypeList", "GetDesignTypeList"),
    PAD_GET_HEIGHT_OF_DESIGN_REQUEST(57, "api/Service/GetHeightOfDesignList", "GetHeightOfDesignList"),
    PAD_GET_DESIGN_OWNER_LIST(58, "api/Service/GetDesignOwnerList", "GetDesignOwnerList"),
    PAD_POST_CUSTOMER_INFO_CONSULTANT(59, "api/Service/PostCostumerInfotoConsultant", "PostCostumerInfotoConsultant"),
    PAD_GET_MY_REQUESTS(60, "api/Service/GetMyRequests", "GetMyRequests"),
    PAD_GET_MY_REQUEST_DETAIL(61, "api/Service/getMyRequestDetail", "getMyRequestDetail"),
    PAD_GET_DESIGN_LIST(62, "api/Service/GetDesignList", "GetDesignList"),

    /**
     * Uses the same CheckUser path as REGISTRATION_CHECK_USER but under its own code, 63. Only the
     * code and description tell the two constants apart, so the path alone cannot identify which
     * one a request came from.
     */
    REGISTRATION_CHECK_USER_NEXT(63, "api/Service/CheckUser", "CheckUser"),

    GET_MESSAGES(64, "api/Service/Messages", "Messages"),
    GET_SECTIONS(65, "api/Service/Sections", "Sections"),


    LAND_GUIDE_SUBMIT_LAND_INFO_DATA_LOGGED_IN(66, "api/Service/SubmitLandInfoData", "Submit Land Info Data Logged In"),
    GET_NOTIFICATION_ALL(67, "api/Service/GetNotificationsAll", "GetNotificationsAll"),
    GET_NOTIFICATION_DETAIL(68, "api/Service/NotificationGetDetail", "NotificationGetDetail"),
    GET_UNREAD_NOTIFICATION_COUNT(69, "api/Service/GetUnreadAllNotifcationCount", "GetUnreadAllNotifcationCount"),
    RENEWAL_OF_MAP_GET_AREA_CODES(70, "api/Service/GetAreaCodes", "GetAreaCodes"),
    APPOINTNMENT_CANCEL(71, "api/Service/CancelAppointment", "CancelAppointment"),
    TESTING_SOAP_REQUEST(72, "", "TestingSoapCountryList"),
    PROPERTY_NUMBERING_LAND_USAGE(73, "api/Service/GetLandUsageList", "GetLandUsageList"),
    /**
     * Codes 75 to 77 are declared before 74, which appears on
     * PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE below. Declaration order and ordinal() therefore do
     * not follow the codes, and lookups must go through getStatus.
     */
    HAPPINESS_GET_QUESTION(75, "api/Service/GetFeedbackQuestion", "GetFeedbackQuestion"),
    HAPPINESS_SUBMIT_FEEDBACK(76, "api/Service/PostFeedbackQuestion", "PostFeedbackQuestion"),
    RENEWAL_OF_MAP_CALCULATE_SERVICE_FEE(77, "api/Service/GetFeeChargesForRnewalOfMaps_New", "GetFeeChargesForRnewalOfMaps_New"),
    /**
     * The GetCalculateFeeAllModules path is shared by codes 74, 79, 83 and 128, so each of these
     * constants differs only by its code and description.
     */
    PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE(74, "api/Service/GetCalculateFeeAllModules", "GetCalculateFeeForPropertyNumbering"),
    GET_CONFIGURATIONS_REQUEST(78, "api/Service/GetConfigurations", "GetConfigurations"),
    GET_CALCULATE_FEE_REQUEST_INFO(79, "api/Service/GetCalculateFeeAllModules", "Get fee amount in request for info"),
    RECORD_PAYMENT_REQUEST_INFO(80, "api/Service/RecordPaymentRequestInfo", "Get record payment request info"),
    SUBMIT_PAYMENT_REQUEST_INFO(81, "api/Service/SubmitPaymentRequestInfo", "SubmitPaymentRequestInfo in webview"),
    GET_GIS_SETTINGS_ENABLE(82, "api/Service/GetGISSettingsEnable", "Get status of GIS Map"),
    /**
     * From here several constants use the path itself as the description, so getDescription
     * returns the endpoint path for them instead of a readable label.
     */
    GET_CALCULATE_FEE_PHYSICAL_PLANNING(83, "api/Service/GetCalculateFeeAllModules", "api/Service/GetCalculateFeeAllModules"),
    GET_LAND_USAGE_PHYSICAL_PLANNING(84, "api/Service/GetLandUsageList", "api/Service/GetLandUsageList"),
    PROPERTY_NUMBERING_RECORD_PAYMENT(85, "api/Service/RecordPaymentPropertyNumbering", "RecordPaymentForPropertyNumbering"),
    PROPERTY_NUMBERING_SUBMIT_PAYMENT(86, "api/Service/SubmitPaymentPropertyNumbering", "SubmitPaymentPropertyNumbering"),
    GET_PROPERTY_NUMBERING_DETAILS(87, "api/Service/getPropertyNumberingDetail", "PropertyNumberingDetail"),
    GET_REQUEST_INFO_DETAILS(88, "api/Service/GetRequestInfoDetail", "Get details for request in my services."),
    RECORD_PAYMENT_PHYSICAL_PLANNING(89, "api/Service/RecordPaymentPhysicalPlanning", "api/Service/RecordPaymentPhysicalPlanning"),
    SUBMIT_PAYMENT_PHYSICAL_PLANNING(90, "api/Service/SubmitPaymentPhysicalPlanning", "api/Service/SubmitPaymentPhysicalPlanning"),
    GET_MY_SERVICE_DETAIL_PHYSICAL_PLANNING(91, "api/Service/getPhysicalPlanningDetail", "api/Service/getPhysicalPlanningDetail"),
    GET_SITE_PLAN_DETAILS_PHYSICAL_PLANNING(92, "api/Service/GetSitePlanDetails", "api/Service/GetSitePlanDetails"),
    MY_SERVICES_GET_LIST(93, "api/Service/getMyServicesListProd", "api/Service/getMyServicesListProd"),
    MY_SERVICES_GET_STATUS_LIST(94, "api/Service/getMyServicesTransactionStatus", "api/Service/getMyServicesTransactionStatus"),
    MY_SERVICES_GET_TRAX_TYPE_LIST(95, "api/Service/getMyServicesTransactionTypes", "api/Service/getMyServicesTransactionTypes"),
    PROPERTY_NUMBERING_IS_PAY_VOUCHER_ENABLED(96, "api/Service/isPayorVoucherEnablePropertyNumbering", "isPayorVoucherEnablePropertyNumbering"),
    RENEWAL_OF_MAP_IS_PERIODIC_FEE(97, "api/Service/IsPeriodicFeeofGrantedMapsEnabled", "IsPeriodicFeeofGrantedMapsEnabled"),
    GET_EMIRATES_LIST(98, "api/Service/GetEmiratesList", "GetEmiratesList"),
    GET_COMPANY_ACTIVITY_LIST(99, "api/Service/GetCompanyActivityList", "GetCompanyActivityList"),
    GET_ORGANIZATION_ACTIVITY_LIST(100, "api/Service/GetOrganizationActivity", "GetOrganizationActivity"),
    GET_GENDER_LIST(101, "api/Service/GetGenderList", "GetGenderList"),
    GET_IDENTITY_TYPES_LIST(102, "api/Service/GetIdentityTypesList", "GetIdentityTypesList"),
    GET_OCCUPATION_LIST(103, "api/Service/GetOccupationList", "GetOccupationList"),
    GET_PREFERRED_LANGUAGE_LIST(104, "api/Service/GetPreferredLanguageList", "GetPreferredLanguageList"),
    CREATE_PRIVATE_COMPANY_USER(105, "api/Service/CreatePrivateCompanyUser", "CreatePrivateCompanyUser"),
    CREATE_GOVERNMENT_USER(106, "api/Service/CreateGovernmentUser", "CreateGovernmentUser"),
    GET_REQD_DOCS_FOR_REGISTRATION(107, "api/Service/GetRequiredDocumentsForRegistration", "GetRequiredDocumentsForRegistration"),
    REGISTRATION_CHECK_USERNAME_NEW(108, "api/Service/CheckUsername", "CheckUsername"),
    GET_TEMPLATE_CATEGORY_LIST(109, "api/Service/GetTemplateCategoryList", "GetTemplateCategoryList"),
    GET_TEMPLATE_ITEM_LIST(110, "api/Service/GetTemplateItemList", "GetTemplateItemList"),
    GET_TEMPLATE_LIST(111, "api/Service/GetTemplateList", "GetTemplateList"),
    GET_TEMPLATE_DETAILS(112, "api/Service/GetTemplateDetails", "GetTemplateDetails"),
    GET_HEIGHT_LIST(113, "api/Service/GetHeightList", "GetHeightList"),
    GET_CALCULATE_FEE_PRE_APPROVED(114, "api/Service/GetCalculateFeePreapprovedDesign", "GetCalculateFeePreapprovedDesign"),
    ENABLE_PAYMENT_PRE_APPROVED(115, "api/Service/EnablePaymentPreapproved", "EnablePaymentPreapproved"),
    RECORD_PAYMENT_PRE_APPROVED(116, "api/Service/RecordPaymentPreapprovedDesign", "RecordPaymentPreapprovedDesign"),
    SUBMIT_PAYMENT_PRE_APPROVED(117, "api/Service/SubmitPaymentPreapprovedDesign", "SubmitPaymentPreapprovedDesign"),
    TERMS_CONDITIONS_PRE_APPROVED(118, "api/Service/GetTermsAndConditionsPreapproved", "GetTermsAndConditionsPreapproved"),
    TERMS_CONDITIONS_INVESTMENT(119, "api/Service/GetTermsAndConditionList", "GetTermsAndConditionList"),
    TERMS_CONDITIONS_INVESTMENT_CONTRACT_LISTING(120, "api/Service/GetLeaseDetailsList", "GetLeaseDetailsList"),
    /**
     * Reuses the city, suburb and area paths of the land guide constants (codes 47 to 49) under
     * the separate codes 121 to 123.
     */
    TERMS_CONDITIONS_INVESTMENT_CONTRACT_LAND_CITY_LIST(121, "api/Service/getCityList", "getCityList"),
    TERMS_CONDITIONS_INVESTMENT_CONTRACT_LAND_GET_SUBURB_LIST(122, "api/Service/GetSuburbList", "GetSuburbList"),
    TERMS_CONDITIONS_INVESTMENT_CONTRACT_LAND_GET_AREA_LIST(123, "api/Service/GetAreaList", "GetAreaList"),
    TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_INVESTMENTPURPOSE(124, "api/Service/GetInvestmentPurposeList", "GetInvestmentPurposeList"),
    TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_INVESTMENTUSAGE(125, "api/Service/GetInvestmentUsageList", "GetInvestmentUsageList"),
    TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_GetLeasingPeriodList(126, "api/Service/GetLeasingPeriodList", "GetLeasingPeriodList"),
    TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_GetLeaseAppTypeList(127, "api/Service/GetLeaseAppTypeList", "GetLeaseAppTypeList"),
    INVESTMENT_CONTRACT_ATTACHMENT_GetCalculateFeeAllModules(128, "api/Service/GetCalculateFeeAllModules", "GetCalculateFeeAllModules"),
    INVESTMENT_CONTRACT_ATTACHMENT_EnablePaymentInvestment(129, "api/Service/EnablePaymentInvestment", "EnablePaymentInvestment"),
    INVESTMENT_CONTRACT_PAYMENT_RecordLeaseInvestmentRequest(130, "api/Service/RecordLeaseInvestmentRequest", "RecordLeaseInvestmentRequest"),
    INVESTMENT_CONTRACT_PAYMENT_SubmitLeaseInvestmentRequest(131, "api/Service/SubmitLeaseInvestmentRequest", "SubmitLeaseInvestmentRequest"),
    TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_GetLeaseContractTypeList(132, "api/Service/GetLeaseContractTypeList", "GetLeaseContractTypeList"),
    GET_CALCULATE_FEE_PRE_APPROVED_NEW(133, "api/Service/GetCalculateFeePreapprovedDesignNew", "GetCalculateFeePreapprovedDesignNew"),
    RECORD_PAYMENT_PRE_APPROVED_NEW(134, "api/Service/RecordPaymentPreapprovedDesignNew", "RecordPaymentPreapprovedDesignNew"),
    SUBMIT_PAYMENT_PRE_APPROVED_NEW(135, "api/Service/SubmitPaymentPreapprovedDesignNew", "SubmitPaymentPreapprovedDesignNew"),
    /**
     * Stores a complete absolute URL with its own host and a plain http scheme, not a path.
     * getRelativeUrl returns it unchanged, because only code 0 is rewritten, so isHttps and
     * isProduction have no effect on it.
     */
    GET_LAND_DEMARCATION_LIST(136, "http://www.townplanning.example/UITest/Land_Demarcation.json", "GetLandDemarcationList"),
    LAND_DEMARCATION_GET_TYPE_LIST(137, "api/Service/GetApplicationTypesList", "GetApplicationTypesList"),
    LAND_DEMARCATION_CALCULATE_FEE(138, "api/Service/GetCalculateFeeForLandDemarcations", "GetCalculateFeeForLandDemarcations"),
    LAND_DEMARCATION_RECORD_BEFORE_PAYMENT(139, "api/Service/RecordLandDemarcations", "RecordLandDemarcations"),
    ENABLE_PAYMENT_LAND_DEMARCATION(140, "api/Service/EnablePaymentLandDemarcations", "EnablePaymentLandDemarcations"),
    SUBMIT_LAND_DEMARCATION(141, "api/Service/SubmitLandDemarcations", "SubmitLandDemarcations"),
    LOCATING_INTERLOCK_CALCULATE_FEE(142, "api/Service/GetCalculateFeeForLocatingInterlock", "GetCalculateFeeForLocatingInterlock"),
    ENABLE_PAYMENT_LOCATING_INTERLOCK(143, "api/Service/EnablePaymentLocatingInterlock", "EnablePaymentLocatingInterlock"),
    LOCATING_INTERLOCK_RECORD_BEFORE_PAYMENT(144, "api/Service/RecordLocatingInterlock", "RecordLocatingInterlock"),
    SUBMIT_LOCATION_INTERLOCK(145, "api/Service/SubmitLocatingInterlock", "SubmitLocatingInterlock"),
    LAND_DEMARCATION_ATTACHMENT_TYPE(146, "api/Service/GetAttachmentTypesList", "GetAttachmentTypesList"),
    LAND_DEMARCATION_GET_SURVEYOR(147, "api/Service/GetSurveyorAppointmentsList", "GetSurveyorAppointmentsList"),
    LAND_DEMARCATION_NOTIFY_OWNER(148, "api/Service/NotifyOwner", "NotifyOwner"),
    LAND_DEMARCATION_NO_RESPONSE(149, "api/Service/UpdateVisitStatus", "UpdateVisitStatus"),
    LAND_DEMARCATION_RESCHEDULE_VISIT(150, "api/Service/ReScheduleVisit", "ReScheduleVisit"),
    LAND_DEMARCATION_GET_TRANSACTION_COORDINATES(151, "api/Service/GetTransactionCoordinates", "GetTransactionCoordinates"),
    LAND_DEMARCATION_VISIT_DETAILS(152, "api/Service/SubmitVisitDetailsNew", "SubmitVisitDetailsNew"),
    LAND_DEMARCATION_SERVICE_DETAILS(153, "api/Service/GetDemarcationsServiceDetail", "GetDemarcationsServiceDetail"),
    GET_LAND_DEMARCATION_DETAILS(154, "api/Service/GetOldTransaction", "GetOldTransaction"),
    GET_RECEIVER_LIST(155, "api/Service/getreceiverlist", "getreceiverlist"),
    GET_BRANCHES_LIST(156, "api/Service/getbrancheslist", "getbrancheslist"),
    GRANTED_LAND_CALCULATE_FEE(157, "api/Service/GetCalculateFeeForGrantedLands", "GetCalculateFeeForGrantedLands"),
    ENABLE_PAYMENT_GRANTED_LAND(158, "api/Service/EnablePaymentGrantedLands", "EnablePaymentGrantedLands"),
    GRANTED_LAND_RECORD_PAYMENT(159, "api/Service/RecordGrantedLandsIssuingCertificates", "RecordGrantedLandsIssuingCertificates"),
    GRANTED_LAND_SUBMIT_PAYMENT(160, "api/Service/SubmitGrantedLandsIssuingCertificates", "SubmitGrantedLandsIssuingCertificates"),
    /**
     * Code 162 is declared before 161, another place where declaration order and codes differ.
     */
    LAND_DEMARCATION_GET_BASE_SURVEYOR_DETAILS(162, "api/Service/GetDetailSurveyorAppointmentsList", "GetDetailSurveyorAppointmentsList"),
    LAND_DEMARCATION_GET_BASE_SURVEYOR(161, "api/Service/GetBaseSurveyorAppointmentsList", "GetBaseSurveyorAppointmentsList"),
    LAND_DEMARCATION_GET_BASE_SURVEYOR_MAP(163, "api/Service/GetSurveyorTrxListWithCoor", "GetSurveyorTrxListWithCoor"),
    LAND_DEMARCATION_GET_BASE_SURVEYOR_ATTACHMENTS(164, "api/Service/GetVisitLandAttachmentsList", "GetVisitLandAttachmentsList"),
    GET_PROCESS_FTP_FILE(165, "api/Service/ProcessFTPFiles", "ProcessFTPFiles"),
    GET_MY_DOCUMENTS(166, "api/Service/GetMyDocuments", "GetMyDocuments"),
    DOCUMENT_TYPES_LIST(167, "api/Service/GetDoumentTypesList", "GetDoumentTypesList"),
    GET_USER_DOCUMENTS(168, "api/Service/GetUserDocuments", "GetUserDocuments"),
    /**
     * Code 181, the highest in the enum, is declared between 168 and 169. Any new constant needs a
     * code not already taken anywhere in the list, not just one after its neighbour.
     */
    RECORD_USER_DOCUMENTS(181, "api/Service/RecordMyDocuments", "RecordMyDocuments"),
    GET_USER_DOCUMENTS_ATTACHMENT_TYPE(169, "api/Service/GetMyDocumentsAttachmentTypes", "GetMyDocumentsAttachmentTypes"),
    GET_USER_DOCUMENTS_ATTACHMENT_CONFIG(170, "api/Service/GetMyDocumentsConfig", "GetMyDocumentsConfig"),
    GET_TOWN_NO_LIST(171, "api/Service/GetTownNoList", "GetTownNoList"),
    GET_RENEWAL_YEARS(172, "api/Service/GetRenewalYears", "GetRenewalYears"),
    PROCESS_SMARTPASS_ATTRIBUTES(173, "api/Service/ProcessSmartPassAttributes", "ProcessSmartPassAttributes"),
    SMARTPASS_LOGIN_REQUEST(174, "api/Service/AuthenticateToSdtps", "AuthenticateToSdtps"),
    REGISTER_TO_SDTPS(175, "api/Service/RegisterToSdtps", "RegisterToSdtps"),
    GET_APPLICATION_TYPE_LIST(176, "api/Service/GetLKRenewalOfMapsApplicationTypesList", "GetLKRenewalOfMapsApplicationTypesList"),
    UPDATE_USER_DTPS_DETAILS(177, "api/Service/UpdateUserDtpsDetails", "UpdateUserDtpsDetails"),
    GET_MOBILE_FROM_EID(178, "api/Service/GetEmiratesIdDetails", "GetEmiratesIdDetails"),
    GET_OTP(179, "api/Service/SendVerificationCode", "SendVerificationCode"),

    /**
     * Code 180 is the last constant declared, although it is not the highest code.
     */
    DIGITAL_SIGNATURE_SIGNED_DOCUMENT_SUBMIT(180, "api/Service/DigitalSignatureMergeAndAcceptApproval", "DigitalSignatureMergeAndAcceptApproval"),

    /**
     * The lone semicolon closes the constant list. Java requires it before an enum's fields and
     * methods, and the trailing comma before it is legal.
     */
    ;


    /*
    *
    * WEB REST addresses
    * */

    private static Map<Integer, NetworkRequestEnum> codeToStatusMapping;
    /**
     * Read only once, when the class initializes HTTPS_HTTP on the next line. Assigning a new
     * value later does not change the scheme used by getRelativeUrl or the catalog helpers.
     */
    public static boolean isHttps = true;

    public static String HTTPS_HTTP = (isHttps) ? "https://" : "http://";
    /**
     * Builds the scheme, host and service catalog endpoint, taking the WebAPI path when
     * isProduction is true and WebAPITest otherwise. The flag is read on every call, so toggling
     * it at runtime switches the result, which is whatever NetworkUtil.getServerURL returns for
     * the assembled string.
     */
    public static String getServiceCatalogURL() {
        if (isProduction)
            return NetworkUtil.getServerURL(HTTPS_HTTP + "www.townplanning.example/WebAPI/api/Service/GetServiceCatalogContent");
        else
            return NetworkUtil.getServerURL(HTTPS_HTTP + "www.townplanning.example/WebAPITest/api/Service/GetServiceCatalogContent");
    }

    /**
     * Follows the same pattern as getServiceCatalogURL, but for the about-us content endpoint. It
     * reads isProduction at call time and shares the HTTPS_HTTP prefix.
     */
    public static String getAboutUsURL() {
        if (isProduction)
            return NetworkUtil.getServerURL(HTTPS_HTTP + "www.townplanning.example/WebAPI/api/Service/GetServiceCatalogAboutUs");
        else
            return NetworkUtil.getServerURL(HTTPS_HTTP + "www.townplanning.example/WebAPITest/api/Service/GetServiceCatalogAboutUs");
    }


    /**
     * Declared after the methods that read it, but its initializer runs during class loading,
     * before any outside code can call those methods. They therefore see true unless someone
     * reassigns it. The enum constructors do not read it, so running the constants first does not
     * matter here.
     */
    public static boolean isProduction = true;

    /**
     * The key getStatus looks up. Every constant is declared with a different code, so the map
     * gets one entry per constant.
     */
    private int code;
    /**
     * For most constants, a path under the API root. The code-0 value is never returned by
     * getRelativeUrl, and GET_LAND_DEMARCATION_LIST holds an absolute URL instead.
     */
    private String relativeUrl;
    /**
     * Label shown by toString and returned by getDescription. For many constants it repeats the
     * endpoint name or the full path.
     */
    private String description;

    /**
     * Enum constructors are implicitly private, and each constant's arguments pass through here
     * exactly once, at class initialization.
     */
    NetworkRequestEnum(int code, String relativeUrl, String description) {
        this.code = code;
        this.relativeUrl = relativeUrl;
        this.description = description;
    }

    /**
     * Returns the constant whose code equals i, or null when none does, because HashMap.get
     * returns null for an absent key. For example, getStatus(74) returns
     * PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE even though it is declared after code 77, while
     * getStatus(5) returns null.
     */
    public static NetworkRequestEnum getStatus(int i) {
        // The map is built lazily on the first lookup and reused on every later call, since
        // initMapping is skipped once the field is non-null.
        if (codeToStatusMapping == null) {
            initMapping();
        }
        // The int is autoboxed to an Integer key. Equal Integer values hash and compare equal, so
        // boxing does not affect the match.
        return codeToStatusMapping.get(i);
    }

    /**
     * The suppression is repeated here because this method creates the Integer-keyed HashMap that
     * lint would flag.
     */
    @SuppressLint("UseSparseArrays")
    private static void initMapping() {
        // Replaces the whole map rather than adding to it, so a repeated call would rebuild the
        // same contents from values().
        codeToStatusMapping = new HashMap<>();
        // values() returns a fresh array in declaration order. If two constants ever shared a
        // code, put would keep the later-declared one and silently drop the earlier.
        for (NetworkRequestEnum s : values()) {
            codeToStatusMapping.put(s.code, s);
        }
    }

    /**
     * Returns the lookup key passed to the constructor. getRelativeUrl also uses it to detect the
     * base entry.
     */
    public int getCode() {
        return code;
    }

    /**
     * For code 0 this ignores the stored URL and builds the full API root: the scheme prefix, the
     * host, then WebAPI/ in production or WebAPITest/ otherwise, passed through
     * NetworkUtil.getServerURL. Every other constant returns its stored value exactly as declared.
     */
    public String getRelativeUrl() {
        // Tests the code rather than identity with BASE_REQUEST, so any constant given code 0
        // would take this branch. As declared, only BASE_REQUEST does.
        if (getCode() == 0) {
            // WebService Url with namespace
            if (isProduction) {
                // The production root, using HTTPS_HTTP as it stands at the time of the call.
                return NetworkUtil.getServerURL(HTTPS_HTTP + "www.townplanning.example/WebAPI/");
            } else {
                // The test root, which differs from production only by the WebAPITest path
                // segment.
                return NetworkUtil.getServerURL(HTTPS_HTTP + "www.townplanning.example/WebAPITest/");
            }
        }
        // Returned as stored, with no scheme, host or prefix added.
        return relativeUrl;
    }

    /**
     * Returns the label exactly as declared. For many constants this is the endpoint path rather
     * than readable text.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Prints the raw fields, not getRelativeUrl. For BASE_REQUEST it therefore shows the stored
     * http address instead of the root that requests actually use, so its output should not be
     * read as the live endpoint.
     */
    @Override
    public String toString() {
        return "NetworkRequestEnum{" +
                "code=" + code +
                ", relativeUrl='" + relativeUrl + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
