/*
 * Converts web service replies into the app's bean objects, by two routes. Methods that take a
 * ksoap2 SoapObject walk its named properties, mostly under a child called "return", and copy each
 * value as a string into a new bean; an absent property either becomes "" or leaves its setter
 * uncalled. Methods that take a raw XML string drive the one shared static XmlPullParser through
 * START_TAG, TEXT and END_TAG events. They keep the latest text and write it into the current bean
 * when a matching end tag closes. init() must run before any string-based method, since those use
 * the parser it creates; their XML and I/O errors are printed, and whatever was built so far is
 * returned.
 */
package com.dalnovo.Sharka.Dev.web_services;

import android.util.Log;

import com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail.TransactionListBean;
import com.dalnovo.Sharka.Dev.land_demarcation.model.SoapAttachmentModel;
import com.dalnovo.Sharka.Dev.land_maps.model.GetLandMapsBean;
import com.dalnovo.Sharka.Dev.my_request.TransactionTypeBean;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BaseLandInfoBean;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.OwnerList;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.PaymentInfo;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.PlotsList;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model.AppTypeListModel;
import com.dalnovo.utils.CommonObjects;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SoapParser {
    /**
     * Set only by init(); kept so the parser below can be created from it.
     */
    private static XmlPullParserFactory factory;
    /**
     * One instance is reused by all three string-based methods, and each call points it at its own
     * input with setInput before reading.
     */
    private static XmlPullParser parser;

    /**
     * Must run before parseGetFeesResponse, parseTransactionListMyServices or
     * parseTransactionList. If it has not run, parser is null, and their setInput call throws a
     * NullPointerException that their catch blocks do not handle. A failure here is only printed,
     * which leaves parser unset in the same way.
     */
    public static void init() {
        try {
            factory = XmlPullParserFactory.newInstance();
            // With namespace awareness on, getName returns the local name without any prefix, so
            // the tag checks below can compare against plain names such as "return".
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns a new bean, never null. Fields are filled only when the response has a
     * "return" child. Each listed property is then copied as a string, or set to "" when absent,
     * so callers see "" rather than null for missing values. With a null or empty response, or no
     * "return", the bean comes back with no setter called.
     */
    public static BaseLandInfoBean parseLandInfoResponse(SoapObject response) {
        BaseLandInfoBean gettMobileUpdateMap = new BaseLandInfoBean();
        if (response != null && response.getPropertyCount() > 0) {
            if (response.hasProperty("return")) {
                // The cast expects "return" to hold a nested object; a plain value here would
                // throw ClassCastException.
                SoapObject object = (SoapObject) response.getProperty("return");
                gettMobileUpdateMap.setApplicantDesignationId(!object.hasProperty("applicantDesignationId") ? "" : object.getPropertyAsString("applicantDesignationId"));
                gettMobileUpdateMap.setApplicantName(!object.hasProperty("applicantName") ? "" : object.getPropertyAsString("applicantName"));
                gettMobileUpdateMap.setApptypeId(!object.hasProperty("apptypeId") ? "" : object.getPropertyAsString("apptypeId"));

                gettMobileUpdateMap.setBuildingLicenseQuestion(!object.hasProperty("buildingLicenseQuestion") ? "" : object.getPropertyAsString("buildingLicenseQuestion"));
                gettMobileUpdateMap.setFirstIssueDate(!object.hasProperty("firstIssueDate") ? "" : object.getPropertyAsString("firstIssueDate"));
                gettMobileUpdateMap.setIssuanceRenewalBldgGrantDt(!object.hasProperty("issuanceRenewalBldgGrantDt") ? "" : object.getPropertyAsString("issuanceRenewalBldgGrantDt"));
                // Not read from the response: Landno is set to "--" whenever "return" exists.
                gettMobileUpdateMap.setLandno("--");
                gettMobileUpdateMap.setLandUsageId(!object.hasProperty("landUsageId") ? "" : object.getPropertyAsString("landUsageId"));
                gettMobileUpdateMap.setLastRenewalMapDate(!object.hasProperty("lastRenewalMapDate") ? "" : object.getPropertyAsString("lastRenewalMapDate"));
                gettMobileUpdateMap.setStatusId(!object.hasProperty("statusId") ? "" : object.getPropertyAsString("statusId"));
                gettMobileUpdateMap.setTrxNo(!object.hasProperty("trxNo") ? "" : object.getPropertyAsString("trxNo"));
                gettMobileUpdateMap.setTrxTypeId(!object.hasProperty("trxTypeId") ? "" : object.getPropertyAsString("trxTypeId"));
                gettMobileUpdateMap.setPlannAppTypeId(!object.hasProperty("plannApptypeId") ? "" : object.getPropertyAsString("plannApptypeId"));
                gettMobileUpdateMap.setPlannLandUsageId(!object.hasProperty("plannLandUsageId") ? "" : object.getPropertyAsString("plannLandUsageId"));
                gettMobileUpdateMap.setPlannTrxType(!object.hasProperty("plannTrxType") ? "" : object.getPropertyAsString("plannTrxType"));
                gettMobileUpdateMap.setInterlockApptypeId(!object.hasProperty("interlockApptypeId") ? "" : object.getPropertyAsString("interlockApptypeId"));
                gettMobileUpdateMap.setInterlockLandUsageId(!object.hasProperty("interlockLandUsageId") ? "" : object.getPropertyAsString("interlockLandUsageId"));
                gettMobileUpdateMap.setInterlockTrxType(!object.hasProperty("interlockTrxType") ? "" : object.getPropertyAsString("interlockTrxType"));
                gettMobileUpdateMap.setCivilApptypeId(!object.hasProperty("civilApptypeId") ? "" : object.getPropertyAsString("civilApptypeId"));
                gettMobileUpdateMap.setCivilLandUsageId(!object.hasProperty("civilLandUsageId") ? "" : object.getPropertyAsString("civilLandUsageId"));
                gettMobileUpdateMap.setCivilTrxType(!object.hasProperty("civilTrxType") ? "" : object.getPropertyAsString("civilTrxType"));
                gettMobileUpdateMap.setAngelsApptypeId(!object.hasProperty("angelsApptypeId") ? "" : object.getPropertyAsString("angelsApptypeId"));
                gettMobileUpdateMap.setAngelsLandUsageId(!object.hasProperty("angelsLandUsageId") ? "" : object.getPropertyAsString("angelsLandUsageId"));
                gettMobileUpdateMap.setAngelsTrxType(!object.hasProperty("angelsTrxType") ? "" : object.getPropertyAsString("angelsTrxType"));
                gettMobileUpdateMap.setSoilApptypeId(!object.hasProperty("soilApptypeId") ? "" : object.getPropertyAsString("soilApptypeId"));
                gettMobileUpdateMap.setSoilLandUsageId(!object.hasProperty("soilLandUsageId") ? "" : object.getPropertyAsString("soilLandUsageId"));
                gettMobileUpdateMap.setSoilTrxType(!object.hasProperty("soilTrxType") ? "" : object.getPropertyAsString("soilTrxType"));

                gettMobileUpdateMap.setOwnershipCertDate(!object.hasProperty("ownershipCertDate") ? "" : object.getPropertyAsString("ownershipCertDate"));
                gettMobileUpdateMap.setOwnershipCertNo(!object.hasProperty("ownershipCertNo") ? "" : object.getPropertyAsString("ownershipCertNo"));
                gettMobileUpdateMap.setOwnerId(!object.hasProperty("ownerId") ? "" : object.getPropertyAsString("ownerId"));

                gettMobileUpdateMap.setLandUsageEn(!object.hasProperty("landUsageEn") ? "" : object.getPropertyAsString("landUsageEn"));
                gettMobileUpdateMap.setLandUsageAr(!object.hasProperty("landUsageAr") ? "" : object.getPropertyAsString("landUsageAr"));


                // The ownerList property is cast to a single SoapObject, and one OwnerList is
                // built from it, with missing fields set to "" as above. Without an ownerList
                // property, setOwnerList is never called.
                if (object.hasProperty("ownerList")) {
                    OwnerList ownerBean = new OwnerList();
                    SoapObject soapObjectOwnerList = (SoapObject) object.getProperty("ownerList");

                    ownerBean.setFamilyNo(!soapObjectOwnerList.hasProperty("familyNo") ? "" : soapObjectOwnerList.getPropertyAsString("familyNo"));
                    ownerBean.setMaritalStatus(!soapObjectOwnerList.hasProperty("maritalStatus") ? "" : soapObjectOwnerList.getPropertyAsString("maritalStatus"));
                    ownerBean.setMobileNo(!soapObjectOwnerList.hasProperty("mobileNo") ? "" : soapObjectOwnerList.getPropertyAsString("mobileNo"));
                    ownerBean.setNoOfChildrens(!soapObjectOwnerList.hasProperty("noOfChildrens") ? "" : soapObjectOwnerList.getPropertyAsString("noOfChildrens"));
                    ownerBean.setOwnerId(!soapObjectOwnerList.hasProperty("ownerId") ? "" : soapObjectOwnerList.getPropertyAsString("ownerId"));
                    ownerBean.setOwnerName(!soapObjectOwnerList.hasProperty("ownerName") ? "" : soapObjectOwnerList.getPropertyAsString("ownerName"));
                    ownerBean.setOwnerType(!soapObjectOwnerList.hasProperty("ownerType") ? "" : soapObjectOwnerList.getPropertyAsString("ownerType"));
                    ownerBean.setTownNo(!soapObjectOwnerList.hasProperty("townNo") ? "" : soapObjectOwnerList.getPropertyAsString("townNo"));
                    gettMobileUpdateMap.setOwnerList(ownerBean);

                }


                // Same pattern as ownerList: one PlotsList is built from the nested object, with
                // absent fields as "". The bean's plots stay unset when plotsList is missing.
                if (object.hasProperty("plotsList")) {
                    PlotsList plotBean = new PlotsList();
                    SoapObject soapObjectPlotList = (SoapObject) object.getProperty("plotsList");
                    plotBean.setAreaCode(!soapObjectPlotList.hasProperty("areaCode") ? "" : soapObjectPlotList.getPropertyAsString("areaCode"));
                    plotBean.setCityCode(!soapObjectPlotList.hasProperty("cityCode") ? "" : soapObjectPlotList.getPropertyAsString("cityCode"));
                    plotBean.setGovNum(!soapObjectPlotList.hasProperty("govNum") ? "" : soapObjectPlotList.getPropertyAsString("govNum"));
                    plotBean.setGovNumEntered(!soapObjectPlotList.hasProperty("govNumEntered") ? "" : soapObjectPlotList.getPropertyAsString("govNumEntered"));
                    plotBean.setPlotArea(!soapObjectPlotList.hasProperty("plotArea") ? "" : soapObjectPlotList.getPropertyAsString("plotArea"));

                    plotBean.setSuburbCode(!soapObjectPlotList.hasProperty("suburbCode") ? "" : soapObjectPlotList.getPropertyAsString("suburbCode"));
                    plotBean.setWithPlanningCondition(!soapObjectPlotList.hasProperty("withPlanningCondition") ? "" : soapObjectPlotList.getPropertyAsString("withPlanningCondition"));
                    plotBean.setAreaNameAr(!soapObjectPlotList.hasProperty("areaNameAr") ? "" : soapObjectPlotList.getPropertyAsString("areaNameAr"));
                    plotBean.setAreaNameEn(!soapObjectPlotList.hasProperty("areaNameEn") ? "" : soapObjectPlotList.getPropertyAsString("areaNameEn"));
                    plotBean.setCityNameAr(!soapObjectPlotList.hasProperty("cityNameAr") ? "" : soapObjectPlotList.getPropertyAsString("cityNameAr"));
                    plotBean.setCityNameEn(!soapObjectPlotList.hasProperty("cityNameEn") ? "" : soapObjectPlotList.getPropertyAsString("cityNameEn"));


                    gettMobileUpdateMap.setPlotsList(plotBean);

                }

            }
        }
        return gettMobileUpdateMap;
    }

    /**
     * Returns true only when "return" reads "true" in any letter case, such as "TRUE". A value
     * like "1", a missing "return", or a null or empty response all give false.
     */
    public static boolean parseLoginResponse(SoapObject soap) {

        if (soap != null && soap.getPropertyCount() > 0) {
            if (soap.hasProperty("return")) {
                if (soap.getPropertyAsString("return").equalsIgnoreCase("true")) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the "return" value as a string, unchanged. Returns null when the response is null,
     * has no properties, or lacks "return".
     */
    public static String parseCoordByTrxNoResponse(SoapObject soap) {
        new ArrayList<>();

        if (soap != null && soap.getPropertyCount() > 0) {
            if (soap.hasProperty("return")) {
                return soap.getPropertyAsString("return");
            }
            return null;
        }
        return null;
    }


    /**
     * Builds one AppTypeListModel per child of "return", in order. Each child is cast to
     * SoapObject, so a plain-valued child throws ClassCastException. A property absent from a
     * child leaves that setter uncalled rather than setting "". Returns an empty list, never null,
     * when there is no response, no "return", or no children.
     */
    public static ArrayList<AppTypeListModel> parseAppTypeIdList(SoapObject response) {
        ArrayList<AppTypeListModel> arrayList = new ArrayList<>();
        if (response != null && response.getPropertyCount() > 0) {
            if (response.hasProperty("return")) {
                SoapObject obj = (SoapObject) response.getProperty("return");
                if (obj.getPropertyCount() > 0) {
                    for (int i = 0; i < obj.getPropertyCount(); i++) {
                        SoapObject t = (SoapObject) obj.getProperty(i);
                        AppTypeListModel m = new AppTypeListModel();
                        if (t.hasProperty("active")) {
                            m.setActive(t.getPropertyAsString("active"));
                        }
                        if (t.hasProperty("appTypeId")) {
                            m.setAppTypeId(t.getPropertyAsString("appTypeId"));
                        }
                        if (t.hasProperty("appTypeNameAr")) {
                            m.setAppTypeNameAr(t.getPropertyAsString("appTypeNameAr"));
                        }
                        if (t.hasProperty("appTypeNameEn")) {
                            m.setAppTypeNameEn(t.getPropertyAsString("appTypeNameEn"));
                        }
                        if (t.hasProperty("trxTypeId")) {
                            m.setTrxTypeId(t.getPropertyAsString("trxTypeId"));
                        }
                        arrayList.add(m);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns a list that is empty, not null, when the response, its "return" object or that
     * object's children are missing.
     */
    public static ArrayList<SoapAttachmentModel> parseAttachments(SoapObject response) {
        ArrayList<SoapAttachmentModel> arrayList = new ArrayList<>();
        if (response != null && response.getPropertyCount() > 0) {
            if (response.hasProperty("return")) {
                SoapObject obj = (SoapObject) response.getProperty("return");
                if (obj.getPropertyCount() > 0) {
                    for (int i = 0; i < obj.getPropertyCount(); i++) {
                        // This checks the "return" object itself, not child i, so it gives the
                        // same answer on every pass. If attachementList is present, every child of
                        // "return" is cast and turned into a model; if it is absent, the list
                        // stays empty.
                        if (obj.hasProperty("attachementList")) {
                            SoapObject t = (SoapObject) obj.getProperty(i);
                            SoapAttachmentModel m = new SoapAttachmentModel();
                            // As with app types, an absent property leaves the matching model
                            // field unset.
                            if (t.hasProperty("active")) {
                                m.setActive(t.getPropertyAsString("active"));
                            }
                            if (t.hasProperty("attachmentTypeId")) {
                                m.setAttachmentTypeId(t.getPropertyAsString("attachmentTypeId"));
                            }
                            if (t.hasProperty("fileName")) {
                                m.setFileName(t.getPropertyAsString("fileName"));
                            }
                            if (t.hasProperty("fileURL")) {
                                m.setFileURL(t.getPropertyAsString("fileURL"));
                            }
                            if (t.hasProperty("mimeType")) {
                                m.setMimeType(t.getPropertyAsString("mimeType"));
                            }
                            if (t.hasProperty("serial")) {
                                m.setSerial(t.getPropertyAsString("serial"));
                            }
                            arrayList.add(m);
                        }
                    }
                }

            }
        }
        return arrayList;
    }


    /**
     * Unlike the other SoapObject methods, this reads the response's own children directly, with
     * no "return" level, and makes one bean per child. Area and city names fall back to "" when
     * absent; the other fields are set only when present. Each child is cast to SoapObject, so a
     * plain-valued child throws ClassCastException.
     */
    public static ArrayList<GetLandMapsBean> parseGetLandMap(SoapObject response) {
        ArrayList<GetLandMapsBean> arrayList = new ArrayList<>();

        if (response != null && response.getPropertyCount() > 0) {

            for (int i = 0; i < response.getPropertyCount(); i++) {
                SoapObject object = (SoapObject) response.getProperty(i);
                GetLandMapsBean gettMobileUpdateMap = new GetLandMapsBean();
                if (object.hasProperty("areaCode"))
                    gettMobileUpdateMap.setAreaCode(object.getPropertyAsString("areaCode"));
                if (object.hasProperty("cityCode"))
                    gettMobileUpdateMap.setCityCode(object.getPropertyAsString("cityCode"));

                if (object.hasProperty("cityNameAr")) {
                    gettMobileUpdateMap.setCityNameAr(object.getPropertyAsString("cityNameAr"));
                } else {
                    gettMobileUpdateMap.setCityNameAr("");
                }

                if (object.hasProperty("cityNameEn")) {
                    gettMobileUpdateMap.setCityNameEn(object.getPropertyAsString("cityNameEn"));
                } else {
                    gettMobileUpdateMap.setCityNameEn("");
                }

                if (object.hasProperty("areaNameAr")) {
                    gettMobileUpdateMap.setAreaNameAr(object.getPropertyAsString("areaNameAr"));
                } else {
                    gettMobileUpdateMap.setAreaNameAr("");
                }

                if (object.hasProperty("areaNameEn")) {
                    gettMobileUpdateMap.setAreaNameEn(object.getPropertyAsString("areaNameEn"));
                } else {
                    gettMobileUpdateMap.setAreaNameEn("");
                }


                if (object.hasProperty("finalProductUrl"))
                    gettMobileUpdateMap.setFinalProductUrl(object.getPropertyAsString("finalProductUrl"));
                if (object.hasProperty("govNum"))
                    gettMobileUpdateMap.setGovNum(object.getPropertyAsString("govNum"));
                // Looked up with a leading capital P, unlike the other property names in this
                // method.
                if (object.hasProperty("PaymentReceiptUrl"))
                    gettMobileUpdateMap.setPaymentReceiptUrl(object.getPropertyAsString("PaymentReceiptUrl"));
                if (object.hasProperty("statusId"))
                    gettMobileUpdateMap.setStatusId(object.getPropertyAsString("statusId"));
                if (object.hasProperty("trxNo"))
                    gettMobileUpdateMap.setTrxNo(object.getPropertyAsString("trxNo"));
                if (object.hasProperty("trxTypeId"))
                    gettMobileUpdateMap.setTrxTypeId(object.getPropertyAsString("trxTypeId"));
                arrayList.add(gettMobileUpdateMap);
            }
        }
        return arrayList;
    }


    /**
     * Returns null unless a getfeesResult start tag is seen. At each anyType end tag, the most
     * recent text is split on "=". When the key is Amount in any case, the part after "=" becomes
     * the total fee: text "Amount=150.5" gives keyValue ["Amount", "150.5"] and a total fee of
     * "150.5". Other keys are ignored.
     */
    public static PaymentInfo parseGetFeesResponse(String responseXMLData) {

        StringReader sr = new StringReader(responseXMLData);

        PaymentInfo paymentInfo = null;
        try {
            parser.setInput(sr);
            String s = null;
            // Loops until END_DOCUMENT. getName is null on TEXT events, but it is only used in the
            // two tag cases.
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // Matched against the local tag name in any case; a later getfeesResult
                        // start tag would replace the object built so far.
                        if (name.equalsIgnoreCase("getfeesResult")) {
                            paymentInfo = new PaymentInfo();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("anyType")) {
                            // s holds the last TEXT event seen anywhere. It is not cleared between
                            // tags, so it can carry text from an earlier element.
                            String[] keyValue = s.split("=");

                            if (keyValue != null && keyValue.length > 0) {
                                if (keyValue[0].equalsIgnoreCase("Amount")) {
                                    // Writes to the object made at the latest getfeesResult start
                                    // tag, so that tag must come before the anyType elements.
                                    paymentInfo.setTotalFee(keyValue[1]);
                                }
                            }

                        }
                        break;
                    case XmlPullParser.TEXT:
                        s = parser.getText();
                        break;

                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return paymentInfo;
    }

    /**
     * Turns each "return" element of a transactions list reply into a TransactionListBean. The
     * bean is created at the getTransactionsListResponse start tag, and each field's end tag
     * copies the latest text into it. The "return" end tag then appends the bean and starts a
     * fresh one, so the fields closed between two "return" end tags belong to one entry. statusId
     * and trxTypeId are also looked up in TrxStatus and TrxType to fill their display names.
     */
    public static ArrayList<TransactionListBean> parseTransactionListMyServices(String responseXMLData, Map<Integer, String> TrxType, Map<Integer, String> TrxStatus, String trxTypeId, TransactionTypeBean transactionTypeBean) {
        // Logs the whole raw reply at error level before parsing.
        Log.e("SoapParser", "" + responseXMLData);
        StringReader sr = new StringReader(responseXMLData);
        TransactionListBean s = null;
        String text = null;
        ArrayList<TransactionListBean> list = new ArrayList<TransactionListBean>();
        try {
            parser.setInput(sr);

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (name.equalsIgnoreCase("getTransactionsListResponse")) {
                            // Until this start tag, s is null, so a field end tag that came before
                            // it would throw NullPointerException.
                            s = new TransactionListBean();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // amount, appTypeId and landUsageId are parsed as doubles, while statusId
                        // and trxTypeId are parsed as ints. An element with empty text is skipped;
                        // other non-numeric text throws NumberFormatException, which the catch
                        // blocks below do not handle.
                        if (name.equalsIgnoreCase("amount") && !CommonObjects.testEmpty(text)) {
                            s.setAmount(Double.parseDouble(text));
                        }
                        if (name.equalsIgnoreCase("appTypeId") && !CommonObjects.testEmpty(text)) {
                            s.setAppTypeId(Double.parseDouble(text));

                        }
                        // String fields take the text as is, including surrounding whitespace.
                        // text holds the last TEXT event since the previous end tag, or "" if
                        // there was none, so an empty areaCode element right after another end tag
                        // is set to "".
                        if (name.equalsIgnoreCase("areaCode")) {
                            s.setAreaCode(text);
                        }
                        if (name.equalsIgnoreCase("cityCode")) {
                            s.setCityCode(text);
                        }
                        if (name.equalsIgnoreCase("expectedDeliveryDate")) {
                            s.setExpectedDeliveryDate(text);
                        }
                        if (name.equalsIgnoreCase("govNum")) {
                            s.setGovNum(text);
                        }
                        if (name.equalsIgnoreCase("landUsageId") && !CommonObjects.testEmpty(text)) {
                            s.setLandUsageId(Double.parseDouble(text));
                        }
                        if (name.equalsIgnoreCase("mobileNo")) {
                            s.setMobileNo(text);
                        }
                        if (name.equalsIgnoreCase("orderNo")) {
                            s.setOrderNo(text);
                        }
                        if (name.equalsIgnoreCase("ownerName")) {
                            s.setOwnerName(text);
                        }
                        if (name.equalsIgnoreCase("plotArea")) {
                            s.setPlotArea(text);
                        }

                        if (name.equalsIgnoreCase("propertyNo")) {
                            s.setPropertyNo(text);
                        }

                        if (name.equalsIgnoreCase("statusId") && !CommonObjects.testEmpty(text)) {
                            // The text is trimmed before parsing, so " 3 " gives 3. statusName is
                            // set only when TrxStatus has that key; otherwise it is left unset.
                            s.setStatusId(Integer.parseInt(text.trim()));
                            Integer value = s.getStatusId();
                            if (TrxStatus.containsKey(value)) {
                                s.setStatusName(TrxStatus.get(value));
                            }
                        }
                        if (name.equalsIgnoreCase("submissionDate")) {
                            s.setSubmissionDate(text);
                        }
                        if (name.equalsIgnoreCase("suburbCode")) {
                            s.setSuburbCode(text);
                        }
                        if (name.equalsIgnoreCase("trxNo")) {
                            s.setTrxNo(text);
                        }
                        if (name.equalsIgnoreCase("trxTypeId") && !CommonObjects.testEmpty(text)) {
                            // Works like statusId: "12" is parsed to 12, and if TrxType maps 12,
                            // trxTypeName takes the mapped name.
                            s.setTrxTypeId(Integer.parseInt(text.trim()));
                            Integer value = s.getTrxTypeId();
                            if (TrxType.containsKey(value)) {
                                s.setTrxTypeName(TrxType.get(value));
                            }
                        }
                        // These two names are matched case-sensitively with equals, unlike the
                        // equalsIgnoreCase checks around them.
                        if (name.equals("finalProductUrl")) {
                            s.setFinalProductUrl(text);
                        }
                        if (name.equals("paymentReceiptUrl")) {
                            s.setPaymentReceiptUrl(text);
                        }
                        if (name.equalsIgnoreCase("workflowStatusId")) {
                            s.setWorkflowStatusId(text);
                        }
                        // Adding the bean and then replacing it means each "return" element yields
                        // exactly one entry, and later fields never touch an entry already in the
                        // list.
                        if (name.equalsIgnoreCase("return")) {
                            list.add(s);
                            s = new TransactionListBean();
                        }

                        // Reset after every end tag, so text from one element does not carry into
                        // a later element that has no text of its own.
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        // Kept until the next end tag uses it and clears it.
                        text = parser.getText();
                        break;

                }
                event = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;

    }


    /**
     * Uses the same event loop and field rules as parseTransactionListMyServices, but without the
     * status and type name lookups, so statusId and trxTypeId are stored only as ints. Empty
     * numeric fields are skipped, and non-numeric text throws NumberFormatException, which passes
     * through the catch blocks. Returns the beans closed by "return" end tags, or an empty list.
     */
    public static ArrayList<TransactionListBean> parseTransactionList(String responseXMLData) {
        Log.e("SoapParser", "" + responseXMLData);
        StringReader sr = new StringReader(responseXMLData);
        TransactionListBean s = null;
        String text = null;
        ArrayList<TransactionListBean> list = new ArrayList<>();
        try {
            parser.setInput(sr);

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (name.equalsIgnoreCase("getTransactionsListResponse")) {
                            s = new TransactionListBean();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("amount") && !CommonObjects.testEmpty(text)) {
                            s.setAmount(Double.parseDouble(text));
                        }
                        if (name.equalsIgnoreCase("appTypeId") && !CommonObjects.testEmpty(text)) {
                            s.setAppTypeId(Double.parseDouble(text));

                        }
                        if (name.equalsIgnoreCase("areaCode")) {
                            s.setAreaCode(text);
                        }
                        if (name.equalsIgnoreCase("cityCode")) {
                            s.setCityCode(text);
                        }
                        if (name.equalsIgnoreCase("expectedDeliveryDate")) {
                            s.setExpectedDeliveryDate(text);
                        }
                        if (name.equalsIgnoreCase("govNum")) {
                            s.setGovNum(text);
                        }
                        if (name.equalsIgnoreCase("landUsageId") && !CommonObjects.testEmpty(text)) {
                            s.setLandUsageId(Double.parseDouble(text));
                        }
                        if (name.equalsIgnoreCase("mobileNo")) {
                            s.setMobileNo(text);
                        }
                        if (name.equalsIgnoreCase("orderNo")) {
                            s.setOrderNo(text);
                        }
                        if (name.equalsIgnoreCase("ownerName")) {
                            s.setOwnerName(text);
                        }
                        if (name.equalsIgnoreCase("plotArea")) {
                            s.setPlotArea(text);
                        }

                        if (name.equalsIgnoreCase("propertyNo")) {
                            s.setPropertyNo(text);
                        }

                        if (name.equalsIgnoreCase("statusId") && !CommonObjects.testEmpty(text)) {
                            s.setStatusId(Integer.parseInt(text.trim()));
                        }
                        if (name.equalsIgnoreCase("submissionDate")) {
                            s.setSubmissionDate(text);
                        }
                        if (name.equalsIgnoreCase("suburbCode")) {
                            s.setSuburbCode(text);
                        }
                        if (name.equalsIgnoreCase("trxNo")) {
                            s.setTrxNo(text);
                        }
                        if (name.equalsIgnoreCase("trxTypeId") && !CommonObjects.testEmpty(text)) {
                            s.setTrxTypeId(Integer.parseInt(text.trim()));
                        }
                        // Case-sensitive matches, as in parseTransactionListMyServices.
                        if (name.equals("finalProductUrl")) {
                            s.setFinalProductUrl(text);
                        }
                        if (name.equals("paymentReceiptUrl")) {
                            s.setPaymentReceiptUrl(text);
                        }
                        if (name.equalsIgnoreCase("workflowStatusId")) {
                            s.setWorkflowStatusId(text);
                        }
                        if (name.equalsIgnoreCase("return")) {
                            list.add(s);
                            s = new TransactionListBean();
                        }

                        // Cleared after each end tag, so an element with no text does not inherit
                        // the previous element's text.
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;

                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }

}
