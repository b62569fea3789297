package com.dalnovo.Sharka.Dev.web_services;

import com.selbetor.utils.network.NetworkUtil;

/**
 * Addresses and credentials of the department's SOAP integration service and of its report and
 * queue pages. The hosts go through NetworkUtil.getServerURL, so the server setting can move them.
 */
public class SoapUtil {

    public static final String HTTPS_HTTP = "https://";

    public static final String URL = NetworkUtil.getServerURL("http://www.integration.example:80/DTPSIntegrationService/MobileAppIntegrationServicePort");

    /** The WS-Security UsernameToken sent with every call. */
    public static final String SOAP_USER_NAME = "mobileapp";
    public static final String SOAP_PASSWORD = "mobileapp-password";

    /** A PDF is PDF_REPORT_BASE_URL + the report's path from the server's answer + PDF_REPORT_EXPORT. */
    public static final String PDF_REPORT_BASE_URL = NetworkUtil.getServerURL(HTTPS_HTTP + "www.planning-portal.example/ReportServer?");
    public static final String PDF_REPORT_EXPORT = "&rs:Format=PDF";

    /** Queue pages, opened with ?locale=.. and ?data=.. appended. */
    public static final String QMS_MONITOR_URL = NetworkUtil.getServerURL(HTTPS_HTTP + "www.planning-portal.example/QMS/qmsMonitor.aspx");
    public static final String QMS_REQUEST_URL = NetworkUtil.getServerURL(HTTPS_HTTP + "www.planning-portal.example/QMS/qmsRequest.aspx");
}
