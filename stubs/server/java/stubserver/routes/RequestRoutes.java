// Stand-in for the department's request-for-information, certificate-of-granted-land and locating
// interlock services: lookups, Emirates ID holders and SMS codes, fees from the fee table,
// requests recorded, paid at the gateway and submitted, records and their report PDFs.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.Json;
import stubserver.Request;
import stubserver.Response;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Registers handlers on the StubServer for request-for-information, granted-land certificate and
 * locating-interlock calls, checking each request against the Store's tables, request_lookups.json
 * and the fee row from PlanningRoutes.feeRow. Recording a request stores a copy with StatusID 1
 * and a ReferenceNo built from its table id (for example, id 7 with prefix GL gives GL000007).
 * Submitting finds that request by ReferenceNo and, where payment is required, checks the payment
 * with GatewayRoutes. It then sets a year-stamped transaction number and StatusID 2, and a repeat
 * submit returns the same number. /ReportServer queries that do not start with /SDTPS/RequestInfo
 * go to whatever handler held that path when register ran.
 */
public final class RequestRoutes {

    private static final String INFO = "info_requests", CERTIFICATES = "certificate_requests", INTERLOCKS = "interlock_requests";
    private static final DateTimeFormatter AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private RequestRoutes() {
    }

    public static void register(StubServer s) {
        // Request for information
        s.api("RecordPaymentRequestInfo", r -> recordInfo(s, r));
        s.api("SubmitPaymentRequestInfo", r -> submitInfo(s, r));
        s.api("GetRequestInfoDetail", r -> infoDetail(s, r));
        StubServer.Handler reports = s.handler("/ReportServer");
        s.path("/ReportServer", r -> r.query.keySet().stream().anyMatch(k -> k.startsWith("/SDTPS/RequestInfo")) ? infoReport(s, r)
                : reports == null ? Response.of(404, Response.TEXT, "No report") : reports.handle(r));
        // Certificate of granted land
        s.api("getreceiverlist", r -> list(s, r, "receivers", "receiverId", "receiverName", "isCourt", "isFree", "active"));
        s.api("getbrancheslist", r -> list(s, r, "branches", "branchId", "branchName"));
        s.api("GetTownNoList", r -> list(s, r, "towns", "townId", "townName"));
        s.api("EnablePaymentGrantedLands", r -> Json.obj("Status", "0", "Message", "Success", "enabled", String.valueOf(lookups(s).get("grantedLandPayment").getAsBoolean())));
        s.api("GetEmiratesIdDetails", r -> holder(s, r));
        s.api("SendVerificationCode", r -> sendCode(s, r));
        s.api("RecordGrantedLandsIssuingCertificates", r -> recordCertificate(s, r));
        s.api("SubmitGrantedLandsIssuingCertificates", r -> submit(s, r, CERTIFICATES, "GL"));
        // Locating interlock (its fee service also prices the certificate, by module and transaction type)
        s.api("EnablePaymentLocatingInterlock", r -> Json.obj("Status", "0", "Message", "Success", "enabled", String.valueOf(lookups(s).get("interlockPayment").getAsBoolean())));
        s.api("GetCalculateFeeForLocatingInterlock", r -> fee(s, r));
        s.api("RecordLocatingInterlock", r -> recordInterlock(s, r));
        s.api("SubmitLocatingInterlock", r -> submit(s, r, INTERLOCKS, "LI"));
    }

    // ---- helpers ----

    private static JsonObject lookups(StubServer s) {
        return s.store.load("request_lookups.json").getAsJsonObject();
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static boolean arabic(Request r) {
        String l = r.str("CurrentLanguage");
        return "1".equals(l) || "ar".equalsIgnoreCase(l);
    }

    private static JsonObject fail(String message) {
        return Json.status(1, message);
    }

    private static double amount(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String text(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String now() {
        return LocalDateTime.now().format(AT);
    }

    private static JsonObject row(JsonArray rows, String field, String value) {
        for (JsonElement e : rows) {
            if (Json.str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first of the comma-joined file names or URLs that was not uploaded, or null. */
    private static String notUploaded(StubServer s, String files) {
        for (String f : blank(files) ? new String[0] : files.split(",")) {
            int at = f.toLowerCase().lastIndexOf("/uploads/");
            if (s.store.table("uploads").find("FileName", at < 0 ? f.trim() : f.substring(at + 1).trim()) == null) {
                return f;
            }
        }
        return null;
    }

    private static JsonObject stored(StubServer s, String table, Request r, String prefix, boolean paymentRequired) {
        Store.Table requests = s.store.table(table);
        JsonObject req = r.json.deepCopy();
        long id = requests.nextId();
        req.addProperty("Id", String.valueOf(id));
        req.addProperty("ReferenceNo", String.format("%s%06d", prefix, id));
        req.addProperty("PaymentRequired", paymentRequired);
        req.addProperty("StatusID", "1");
        req.addProperty("RequestDate", now());
        return requests.add(req);
    }

    /** A lookup list of request_lookups.json, active rows only, named in the request's language. */
    private static Object list(StubServer s, Request r, String name, String id, String label, String... more) {
        JsonArray out = new JsonArray();
        for (JsonElement e : lookups(s).getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject();
            if (!"0".equals(Json.str(o, "active"))) {
                JsonObject item = Json.obj(id, Json.str(o, id), label, Json.str(o, arabic(r) ? "nameAr" : "nameEn"));
                for (String m : more) {
                    item.addProperty(m, Json.str(o, m));
                }
                out.add(item);
            }
        }
        JsonObject answer = Json.status(0, "Success");
        answer.add("list", out);
        return answer;
    }

    /** The fee row (module_fees.json) of the request's module, transaction type and land usage. */
    private static Object fee(StubServer s, Request r) {
        JsonObject f = PlanningRoutes.feeRow(s, r::str);
        if (f == null) {
            return fail("No fee for this service");
        }
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("Amount", Json.str(f, "Amount"));
        answer.addProperty("serviceFee", Json.str(f, "ServiceFee"));
        return answer;
    }

    private static JsonObject user(StubServer s, String field, String value) {
        return s.store.table("users").find(field, value);
    }

    /**
     * Submits a recorded certificate or interlock request: one that needs payment needs the
     * gateway's record of it. The request gets its transaction number.
     */
    private static Object submit(StubServer s, Request r, String table, String prefix) {
        JsonObject req = s.store.table(table).find("ReferenceNo", r.str("ReferenceNo"));
        if (req == null) {
            return fail("Unknown reference number " + r.str("ReferenceNo"));
        }
        if (Json.str(req, "TransactionNo") == null) {
            if (req.get("PaymentRequired").getAsBoolean()) {
                if (!GatewayRoutes.confirms(GatewayRoutes.payment(s, r.str("ReferenceNo")), r.str("StatusCode"), r.str("ReceiptNo"), r.str("PayVCode"))) {
                    return fail("The payment was not completed");
                }
                req.addProperty("ReceiptNo", r.str("ReceiptNo"));
            }
            req.addProperty("TransactionNo", String.format("%s-%d-%04d", prefix, LocalDateTime.now().getYear(), Long.parseLong(Json.str(req, "Id"))));
            req.addProperty("StatusID", "2");
        }
        return Json.obj("Status", "0", "Message", "Success", "ErrorCode", "0", "StatusCode", "0",
                "TransactionNo", Json.str(req, "TransactionNo"), "ReceiptNo", Json.str(req, "ReceiptNo"));
    }

    // ---- request for information ----

    /** Records a request: the applicant, the location or the plot of its type, the uploads and the fee of the fee table. */
    private static Object recordInfo(StubServer s, Request r) {
        String type = r.str("RequestType");
        JsonObject user = user(s, "Id", r.str("UserId"));
        if (user == null || blank(r.str("RequestReason")) || !"1".equals(type) && !"2".equals(type)) {
            return fail("A known user, the request reason and its type are required");
        }
        if (blank(r.str("ApplicantEmirateID")) || r.str("ApplicantEmirateID").trim().length() != 15) {
            return fail("Invalid Emirates ID");
        }
        if ("1".equals(type) && (amount(r.str("Latitude")) == -1 || amount(r.str("Longitude")) == -1)) {
            return fail("The location is required");
        }
        if ("2".equals(type)) {
            if (s.store.table("land_plots").all().stream().noneMatch(p -> Json.str(p, "AreaCode").equals(r.str("AreaCode")) && Json.str(p, "GovNumber").equals(r.str("GovNumber")))) {
                return fail("No plot " + r.str("GovNumber") + " in area " + r.str("AreaCode"));
            }
            if (blank(r.str("TransactionNo")) || r.str("TransactionNo").trim().length() < 16) {
                return fail("The transaction number is required");
            }
        }
        if (notUploaded(s, r.str("LocationAttachmentsUrls")) != null) {
            return fail("Attachment not uploaded: " + notUploaded(s, r.str("LocationAttachmentsUrls")));
        }
        JsonObject fee = PlanningRoutes.feeRow(s, k -> k.equals("ModuleID") ? "16" : r.str(k));
        if (fee == null || amount(r.str("CalculatedFeeAmount")) != amount(Json.str(fee, "Amount"))) {
            return fail(fee == null ? "No fee for this request" : "The fee is " + Json.str(fee, "Amount"));
        }
        JsonObject req = stored(s, INFO, r, "RI", amount(Json.str(fee, "Amount")) >= 1);
        req.addProperty("Username", Json.str(user, "userName"));
        return Json.obj("Status", "0", "Message", "Success", "ErrorCode", "0", "ReferenceNo", Json.str(req, "ReferenceNo"));
    }

    /**
     * Completes a recorded request: a fee needs the gateway's record of its payment, of that
     * amount. It gets its transaction number (TrxNo: the request's own transactionNo is the map's)
     * and is listed among the user's services.
     */
    private static Object submitInfo(StubServer s, Request r) {
        JsonObject req = s.store.table(INFO).find("ReferenceNo", r.str("ReferenceNo"));
        if (req == null) {
            return Json.obj("Status", "-1", "Message", "Unknown reference number", "ErrorCode", "1");
        }
        if (Json.str(req, "TrxNo") == null) {
            if (req.get("PaymentRequired").getAsBoolean()) {
                JsonObject payment = GatewayRoutes.payment(s, r.str("ReferenceNo"));
                if (!GatewayRoutes.confirms(payment, r.str("StatusCode"), r.str("ReceiptNo"), r.str("PayVCode"))
                        || amount(Json.str(payment, "Amount")) != amount(Json.str(req, "CalculatedFeeAmount"))) {
                    return Json.obj("Status", "-1", "Message", "The payment was not completed", "ErrorCode", "1");
                }
                req.addProperty("ReceiptNo", r.str("ReceiptNo"));
            }
            req.addProperty("TrxNo", String.format("RI-%d-%04d", LocalDateTime.now().getYear(), Long.parseLong(Json.str(req, "Id"))));
            req.addProperty("StatusID", "2");
            s.store.table("my_services_records").add(Json.obj("Username", Json.str(req, "Username"), "trxNo", Json.str(req, "TrxNo"),
                    "RecordID", Json.str(req, "Id"), "moduleID", "20", "statusID", "2", "createDate", Json.str(req, "RequestDate").replace('T', ' '),
                    "TrxTypeNameEn", "Request for information", "TrxTypeNameAr", "طلب معلومات"));
        }
        return Json.obj("Status", "0", "Message", "Success", "ErrorCode", "0", "TransactionNo", Json.str(req, "TrxNo"));
    }

    private static String name(StubServer s, String table, String field, String code, String prefix, boolean ar) {
        JsonObject row = blank(code) ? null : s.store.table(table).find(field, code);
        return row == null ? null : Json.str(row, prefix + (ar ? "Ar" : "En"));
    }

    private static Object infoDetail(StubServer s, Request r) {
        JsonObject req = s.store.table(INFO).find("Id", r.str("RecordID") == null ? null : r.str("RecordID").trim());
        if (req == null) {
            return fail("No request for information " + r.str("RecordID"));
        }
        boolean ar = arabic(r), receipt = Json.str(req, "ReceiptNo") != null, reply = Json.str(req, "Reply") != null;
        JsonObject type = lookups(s).getAsJsonObject("requestTypes").getAsJsonObject(Json.str(req, "RequestType"));
        String paid = receipt ? (ar ? "مدفوع" : "Paid") : req.get("PaymentRequired").getAsBoolean() ? (ar ? "غير مدفوع" : "Not paid") : (ar ? "بدون رسوم" : "No fee");
        JsonObject d = Json.obj("Status", "0", "Message", "Success", "ErrorCode", "0", "RequestInfoID", Json.str(req, "Id"),
                "RequestDate", Json.str(req, "RequestDate"), "StatusName", name(s, "statuses", "statusId", Json.str(req, "StatusID"), "statusName", ar),
                "TransactionNumber", Json.str(req, "TrxNo"), "RequestType", Json.str(req, "RequestType"),
                "RequestTypeName", Json.str(type, ar ? "nameAr" : "nameEn"), "PaymentStatus", paid,
                "CityName", name(s, "land_cities", "CityCode", Json.str(req, "CityCode"), "CityName", ar),
                "SuburbName", name(s, "land_suburbs", "SuburbCode", Json.str(req, "SuburbCode"), "SuburbName", ar),
                "AreaName", name(s, "land_areas", "AreaCode", Json.str(req, "AreaCode"), "AreaName", ar));
        for (String f : new String[]{"OwnershipNo", "CalculatedFeeAmount", "GovNumber", "ApplicantName", "RequestDescription", "RequestReason", "Comments"}) {
            d.addProperty(f, Json.str(req, f));
        }
        if (!blank(Json.str(req, "Latitude"))) {
            d.addProperty("Latitude", Json.str(req, "Latitude"));
            d.addProperty("Longitude", Json.str(req, "Longitude"));
        }
        d.addProperty("ShowReceipt", receipt ? "1" : "0");
        d.addProperty("PrintReceiptPDFUrl", receipt ? "/SDTPS/RequestInfoReceipt&RecordID=" + Json.str(req, "Id") : "");
        d.addProperty("ShowFinalProduct", reply ? "1" : "0");
        d.addProperty("PdfURL", reply ? "/SDTPS/RequestInfoReply&RecordID=" + Json.str(req, "Id") : "");
        return d;
    }

    /** The receipt of a paid request, or the department's reply to an answered one, as a PDF. */
    private static Object infoReport(StubServer s, Request r) {
        JsonObject req = s.store.table(INFO).find("Id", r.str("RecordID"));
        boolean receipt = r.query.containsKey("/SDTPS/RequestInfoReceipt");
        String text = req == null ? null : receipt ? Json.str(req, "ReceiptNo") == null ? null
                : "Receipt " + Json.str(req, "ReceiptNo") + " of " + Json.str(req, "TrxNo") + " amount " + Json.str(req, "CalculatedFeeAmount")
                : Json.str(req, "Reply") == null ? null : "Reply to " + Json.str(req, "TrxNo") + ": " + Json.str(req, "Reply");
        if (text == null) {
            throw new StubServer.Fail(404, "No report for record " + r.str("RecordID"));
        }
        return new Response(200, "application/pdf", ("%PDF-1.4\n% " + text + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8));
    }

    // ---- certificate of granted land ----

    /** The registered holder of an Emirates ID: mobile number and name; unknown answers an empty mobile. */
    private static Object holder(StubServer s, Request r) {
        String id = r.str("EmiratesId");
        if (id == null || !id.trim().matches("\\d{15}")) {
            return Json.obj("Status", 1, "Message", "Invalid Emirates ID");
        }
        JsonObject u = user(s, "identityNumber", id.trim());
        return Json.obj("Status", 0, "Message", "Success", "MobileNumber", u == null ? "" : Json.str(u, "mobileNumber"),
                "DisplayName", u == null ? "" : Json.str(u, "firstName") + " " + Json.str(u, "fatherName") + " " + Json.str(u, "grandfatherName"));
    }

    /** Sends a 4-digit code by SMS to a registered mobile number; the answer's Message carries it, as the app reads it. */
    private static Object sendCode(StubServer s, Request r) {
        String mobile = r.str("MobileNo");
        if (blank(mobile) || user(s, "mobileNumber", mobile.trim()) == null) {
            return Json.obj("Status", 1, "Message", "Unknown mobile number");
        }
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        Store.Table codes = s.store.table("mobile_codes");
        codes.add(Json.obj("Id", String.valueOf(codes.nextId()), "MobileNo", mobile.trim(), "Code", code, "Used", false));
        s.store.table("sent_messages").add(Json.obj("To", mobile.trim(), "Text", "Verification Code: " + code));
        return Json.obj("Status", 0, "Message", code);
    }

    /** The latest unused code sent to the mobile number, or null. */
    private static JsonObject unusedCode(StubServer s, String mobile) {
        JsonObject last = null;
        for (JsonObject c : s.store.table("mobile_codes").all()) {
            last = Json.str(c, "MobileNo").equals(mobile) ? c : last;
        }
        return last == null || last.get("Used").getAsBoolean() ? null : last;
    }

    /**
     * Records a certificate request: the receiver (and its court letter), the beneficiary (someone
     * else's Emirates ID needs a code sent to the holder's mobile, or a copy of the ID), the fee of
     * the fee table. The gateway is told what a paid one owes.
     */
    private static Object recordCertificate(StubServer s, Request r) {
        JsonObject user = user(s, "userName", r.str("UserName"));
        JsonObject receiver = row(lookups(s).getAsJsonArray("receivers"), "receiverId", r.str("LetterReceiver"));
        String id = r.str("EmiratesIdNumber");
        if (user == null || receiver == null || "0".equals(Json.str(receiver, "active"))) {
            return fail("A known user and letter receiver are required");
        }
        if (id == null || !id.trim().matches("\\d{15}")) {
            return fail("Invalid Emirates ID");
        }
        if ("1".equals(Json.str(receiver, "isCourt")) && (blank(r.str("CourtLetterNumber")) || blank(r.str("CourtLegacyNumber")) || blank(r.str("CourtLetterDate")))) {
            return fail("The court letter details are required");
        }
        for (String f : new String[]{"PassportCopyAttachments", "EmiratesIdCopyAttachments", "AlKaedCopyAttachments", "LetterGrantedPlotAttachments"}) {
            if (notUploaded(s, r.str(f)) != null) {
                return fail("Attachment not uploaded: " + notUploaded(s, r.str(f)));
            }
        }
        JsonObject code = null;
        if (!id.trim().equals(Json.str(user, "identityNumber")) && blank(r.str("EmiratesIdCopyAttachments"))) {
            JsonObject holder = user(s, "identityNumber", id.trim());
            code = holder == null ? null : unusedCode(s, Json.str(holder, "mobileNumber"));
            if (code == null) {
                return fail("The Emirates ID holder's verification code was not sent");
            }
        }
        JsonObject fee = PlanningRoutes.feeRow(s, k -> k.equals("ModuleID") ? "3" : k.equals("TrxTypeID") ? "106" : r.str(k));
        double due = fee == null ? -1 : "1".equals(Json.str(receiver, "isFree")) ? 0 : amount(Json.str(fee, "Amount"));
        if (due < 0 || amount(r.str("FeeAmount")) != due) {
            return fail("The fee is " + text(due));
        }
        if (code != null) {
            code.addProperty("Used", true);
        }
        boolean pay = due > 0 && lookups(s).get("grantedLandPayment").getAsBoolean();
        JsonObject req = stored(s, CERTIFICATES, r, "GL", pay);
        if (pay) {
            GatewayRoutes.due(s, Json.str(req, "ReferenceNo"), text(due + amount(Json.str(fee, "ServiceFee"))));
        }
        return Json.obj("Status", "0", "Message", "Success", "ErrorCode", "0", "ReferenceNo", Json.str(req, "ReferenceNo"));
    }

    // ---- locating interlock ----

    /** Records an interlock request: the plot, the owner, the required uploads and the fee of the fee table. */
    private static Object recordInterlock(StubServer s, Request r) {
        for (String f : new String[]{"UserName", "CityCode", "AreaCode", "GovNum", "LandUsageId", "PlotArea", "OwnerName", "SitePlanAttachments", "EmiratesIdAttachments"}) {
            if (blank(r.str(f))) {
                return fail(f + " is required");
            }
        }
        if (s.store.table("land_plots").all().stream().noneMatch(p -> Json.str(p, "AreaCode").equals(r.str("AreaCode")) && Json.str(p, "GovNumber").equals(r.str("GovNum")))) {
            return fail("No plot " + r.str("GovNum") + " in area " + r.str("AreaCode"));
        }
        if (r.str("EmiratesId") == null || !r.str("EmiratesId").matches("\\d{15}") || amount(r.str("PlotArea")) <= 0) {
            return fail("Invalid Emirates ID or plot area");
        }
        for (String f : new String[]{"SitePlanAttachments", "EmiratesIdAttachments", "EntraceExitAttachments", "PublicSiteAttachments"}) {
            if (notUploaded(s, r.str(f)) != null) {
                return fail("Attachment not uploaded: " + notUploaded(s, r.str(f)));
            }
        }
        JsonObject fee = PlanningRoutes.feeRow(s, k -> k.equals("ModuleID") ? "12" : k.equals("TrxTypeID") ? "401" : r.str(k));
        if (fee == null || amount(r.str("calculatedFeeAmount")) != amount(Json.str(fee, "Amount"))) {
            return fail(fee == null ? "No fee for this land usage" : "The fee is " + Json.str(fee, "Amount"));
        }
        double due = amount(Json.str(fee, "Amount"));
        boolean pay = due > 0 && lookups(s).get("interlockPayment").getAsBoolean();
        JsonObject req = stored(s, INTERLOCKS, r, "LI", pay);
        if (pay) {
            GatewayRoutes.due(s, Json.str(req, "ReferenceNo"), text(due + amount(Json.str(fee, "ServiceFee"))));
        }
        return Json.obj("Status", "0", "Message", "Success", "ErrorCode", "0", "ReferenceNo", Json.str(req, "ReferenceNo"));
    }
}
