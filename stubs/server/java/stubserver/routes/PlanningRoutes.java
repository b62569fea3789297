// Stand-in for the department's granted-map renewal, physical planning statement and property
// numbering services: map details, fees from the fee tables, requests, payments, records
// and their report PDFs.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import stubserver.Json;
import stubserver.Request;
import stubserver.Response;
import stubserver.Store;
import stubserver.StubServer;

public final class PlanningRoutes {

    private static final String STATEMENTS = "physical_planning_requests", NUMBERINGS = "property_numbering_requests";
    private static final String[] MAP_ATTACHMENTS = {"image_attachment", "BuildingGrantForm", "OtherAttachment", "BuildingCompletionCertificate"};

    private PlanningRoutes() {
    }

    public static void register(StubServer s) {
        // Granted maps
        s.soap("getMapDetails", r -> mapDetails(s, r));
        s.api("GetAreaCodes", r -> areaCodes(s, r));
        s.api("IsPeriodicFeeofGrantedMapsEnabled", r -> Json.obj("Status", 0, "Message", "Success", "IsPeriodicFeeEnable",
                lookups(s).getAsJsonArray("periodicFeeLandUsages").contains(Json.GSON.toJsonTree(r.str("LandUsageID")))));
        s.api("GetLKRenewalOfMapsApplicationTypesList", r -> applicationTypes(s, r));
        s.api("GetFeeChargesForRnewalOfMaps_New", r -> mapFees(s, r));
        s.api("RecordPayments", r -> recordMapRequest(s, r));
        s.api("SetPaymentDetails", r -> submitMapRequest(s, r));
        // Physical planning statement
        s.api("GetSitePlanDetails", r -> sitePlan(s, r));
        s.api("RecordPaymentPhysicalPlanning", r -> recordStatement(s, r));
        s.api("SubmitPaymentPhysicalPlanning", r -> submit(s, r, STATEMENTS, "PP"));
        s.api("getPhysicalPlanningDetail", r -> statementDetail(s, r));
        // Property numbering
        s.api("isPayorVoucherEnablePropertyNumbering", r -> {
            JsonObject answer = Json.status(0, "Success");
            lookups(s).getAsJsonObject("payOrVoucher").entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            return answer;
        });
        s.api("RecordPaymentPropertyNumbering", r -> recordNumbering(s, r));
        s.api("SubmitPaymentPropertyNumbering", r -> submit(s, r, NUMBERINGS, "PN"));
        s.api("getPropertyNumberingDetail", r -> numberingDetail(s, r));
        s.path("/ReportServer", r -> report(s, r));
    }

    /**
     * The module fee row (module_fees.json) whose every key, the amounts aside, equals the request's
     * value of that name; null when none does. GetCalculateFeeAllModules answers from it.
     */
    public static JsonObject feeRow(StubServer s, Function<String, String> field) {
        for (JsonObject f : s.store.table("module_fees").all()) {
            if (f.keySet().stream().allMatch(k -> k.equals("Amount") || k.equals("ServiceFee") || Json.str(f, k).equals(field.apply(k)))) {
                return f;
            }
        }
        return null;
    }

    // ---- helpers ----

    private static JsonObject lookups(StubServer s) {
        return s.store.load("planning_lookups.json").getAsJsonObject();
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static boolean arabic(Request r) {
        return "1".equals(r.str("CurrentLanguage"));
    }

    private static JsonObject fail(String message) {
        return Json.status(1, message);
    }

    private static String missing(Request r, String... fields) {
        for (String f : fields) {
            if (blank(r.str(f))) {
                return f + " is required";
            }
        }
        return null;
    }

    private static boolean uploaded(StubServer s, String name) {
        return s.store.table("uploads").find("FileName", name) != null;
    }

    /** The first comma-joined file name that was not uploaded, or null. */
    private static String notUploaded(StubServer s, String names) {
        for (String n : blank(names) ? new String[0] : names.split(",")) {
            if (!uploaded(s, n.trim())) {
                return n;
            }
        }
        return null;
    }

    private static boolean plotExists(StubServer s, String area, String govNo) {
        return s.store.table("land_plots").all().stream().anyMatch(p -> Json.str(p, "AreaCode").equals(area) && Json.str(p, "GovNumber").equals(govNo));
    }

    private static double amount(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String name(StubServer s, String table, String field, String code, String prefix, boolean ar) {
        JsonObject row = s.store.table(table).find(field, code);
        return row == null ? null : Json.str(row, prefix + (ar ? "Ar" : "En"));
    }

    private static JsonObject landUsage(StubServer s, String id) {
        return s.store.table("land_usages").all().stream().filter(u -> Json.str(u, "LandUsageId").equals(id)).findFirst().orElse(null);
    }

    private static JsonObject map(StubServer s, String user, String trxNo) {
        JsonObject m = s.store.table("granted_maps").find("trxNo", trxNo == null ? null : trxNo.trim());
        return m != null && Json.str(m, "userName").equals(user) ? m : null;
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString();
    }

    /** Lists a completed request among the user's services (My Services). */
    private static void listInMyServices(StubServer s, String user, JsonObject req, String module, String nameEn, String nameAr) {
        if (!blank(user)) {
            s.store.table("my_services_records").add(Json.obj("Username", user, "trxNo", Json.str(req, "TransactionNo"), "RecordID", Json.str(req, "Id"),
                    "moduleID", module, "statusID", Json.str(req, "StatusID"), "createDate", Json.str(req, "RequestDate").replace('T', ' '),
                    "TrxTypeNameEn", nameEn, "TrxTypeNameAr", nameAr));
        }
    }

    // ---- granted maps ----

    /** SOAP getMapDetails(userName, trxNo): the user's map record, or an empty answer. */
    private static Object mapDetails(StubServer s, Request r) {
        JsonObject m = map(s, r.str("arg0"), r.str("arg1"));
        if (m == null) {
            return Json.obj();
        }
        JsonObject usage = landUsage(s, Json.str(m, "landUsageId"));
        JsonObject plot = Json.obj("cityCode", Json.str(m, "cityCode"), "suburbCode", Json.str(m, "suburbCode"), "areaCode", Json.str(m, "areaCode"),
                "govNum", Json.str(m, "govNum"), "plotArea", Json.str(m, "plotArea"), "withPlanningCondition", Json.str(m, "withPlanningCondition"),
                "cityNameEn", name(s, "land_cities", "CityCode", Json.str(m, "cityCode"), "CityName", false),
                "cityNameAr", name(s, "land_cities", "CityCode", Json.str(m, "cityCode"), "CityName", true),
                "areaNameEn", name(s, "land_areas", "AreaCode", Json.str(m, "areaCode"), "AreaName", false),
                "areaNameAr", name(s, "land_areas", "AreaCode", Json.str(m, "areaCode"), "AreaName", true));
        return Json.obj("return", Json.obj("trxNo", Json.str(m, "trxNo"), "trxTypeId", Json.str(m, "trxTypeId"), "apptypeId", Json.str(m, "apptypeId"),
                "statusId", Json.str(m, "statusId"), "applicantName", Json.str(m, "applicantName"), "landUsageId", Json.str(m, "landUsageId"),
                "landUsageEn", Json.str(usage, "LandUsageDescription"), "landUsageAr", Json.str(usage, "LandUsageDescriptionAR"),
                "lastRenewalMapDate", Json.str(m, "lastRenewalMapDate"), "ownerId", Json.str(m, "ownerId"),
                "ownerList", Json.obj("ownerId", Json.str(m, "ownerId"), "ownerName", Json.str(m, "ownerName")), "plotsList", plot));
    }

    /** The area codes where the map services are not offered (of AreaCode alone when given). */
    private static Object areaCodes(StubServer s, Request r) {
        JsonArray codes = new JsonArray();
        lookups(s).getAsJsonArray("blockedAreaCodes").forEach(c -> {
            if (blank(r.str("AreaCode")) || c.getAsString().equals(r.str("AreaCode"))) {
                codes.add(c);
            }
        });
        JsonObject answer = Json.status(0, "Success");
        answer.add("AreaCodes", codes);
        return answer;
    }

    private static Object applicationTypes(StubServer s, Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : lookups(s).getAsJsonArray("applicationTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (Json.str(t, "TrxTypeId").equals(r.str("TrxTypeId"))) {
                list.add(Json.obj("ID", Json.str(t, "ID"), "Name", Json.str(t, arabic(r) ? "NameAr" : "NameEn")));
            }
        }
        if (list.size() == 0) {
            return fail("No application types for transaction type " + r.str("TrxTypeId"));
        }
        JsonObject answer = Json.status(0, "Success");
        answer.add("RenewalOfMapsApplicationTypesList", list);
        return answer;
    }

    private static JsonObject row(JsonArray rows, String k1, String v1, String k2, String v2) {
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (Json.str(o, k1).equals(v1) && (k2 == null || Json.str(o, k2).equals(v2))) {
                return o;
            }
        }
        return null;
    }

    /**
     * The fee items of a map request: the application type's fee (Type 1), then each option asked
     * for (flag "1") that the plot's map does not already carry. An unknown type gives one item of
     * Status "1". For the six-month period (RequestType "1") a type with a six-month fee charges that.
     */
    private static List<JsonObject> mapFeeItems(StubServer s, String trxType, String appType, String period, Function<String, String> flags, String area, String govNo) {
        JsonObject lk = lookups(s);
        List<JsonObject> items = new ArrayList<>();
        JsonObject fee = row(lk.getAsJsonArray("fees"), "TrxTypeId", trxType, "AppTypeId", appType);
        JsonObject type = row(lk.getAsJsonArray("applicationTypes"), "TrxTypeId", trxType, "ID", appType);
        if (fee == null || type == null) {
            items.add(Json.obj("Type", "1", "Status", "1", "Amount", "0"));
            return items;
        }
        items.add(Json.obj("Type", "1", "Status", "0", "Amount", Json.str(fee, "1".equals(period) && fee.has("SixMonthsAmount") ? "SixMonthsAmount" : "Amount"), "TasheelServiceCode", Json.str(fee, "TasheelServiceCode"),
                "TasheelSubserviceCode", Json.str(fee, "TasheelSubserviceCode"), "WithNameEn", Json.str(type, "NameEn"),
                "WithNameAr", Json.str(type, "NameAr"), "WithYear", Json.str(type, "Year")));
        JsonObject map = s.store.table("granted_maps").all().stream()
                .filter(m -> Json.str(m, "areaCode").equals(area) && Json.str(m, "govNum").equals(govNo)).findFirst().orElse(new JsonObject());
        for (JsonElement e : lk.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            String flag = Json.str(o, "Flag");
            if ("1".equals(flags.apply(flag)) && !"1".equals(Json.str(map, flag))) {
                items.add(Json.obj("Type", Json.str(o, "Type"), "Status", "0", "Amount", Json.str(o, "Amount"),
                        "TasheelServiceCode", Json.str(o, "TasheelServiceCode"), "TasheelSubserviceCode", Json.str(o, "TasheelSubserviceCode"),
                        "WithNameEn", Json.str(o, "NameEn"), "WithNameAr", Json.str(o, "NameAr"), "WithYear", ""));
            }
        }
        return items;
    }

    private static Object mapFees(StubServer s, Request r) {
        JsonObject answer = Json.obj("Status", "0", "Message", "Success");
        answer.add("FeeChargesForRnewalOfMapsResponseList", Json.GSON.toJsonTree(mapFeeItems(s, r.str("trxTypeID"), r.str("appTypeID"), r.str("RequestType"), r::str,
                r.str("areaCode"), r.str("govNumber"))));
        return answer;
    }

    /** Records a map request: the user's map, the fee of its items, the attachments and courier it needs. */
    private static Object recordMapRequest(StubServer s, Request r) {
        JsonObject map = map(s, r.str("userName"), r.str("trxNo"));
        JsonElement plotElement = r.json.get("plotsList");
        if (map == null || plotElement == null || !plotElement.isJsonObject()) {
            return fail("No map " + r.str("trxNo") + " of " + r.str("userName"));
        }
        JsonObject plot = plotElement.getAsJsonObject();
        // The record names no period: a renewal item of the type's six-month fee is a six-month renewal.
        String period = r.str("RenewalOfMapAmount") != null && r.str("RenewalOfMapAmount").equals(Json.str(row(lookups(s).getAsJsonArray("fees"),
                "TrxTypeId", r.str("trxTypeId"), "AppTypeId", r.str("apptypeId")), "SixMonthsAmount")) ? "1" : "2";
        long fee = 0;
        for (JsonObject item : mapFeeItems(s, r.str("trxTypeId"), r.str("apptypeId"), period, f -> Json.str(plot, f), Json.str(plot, "areaCode"), Json.str(plot, "govNum"))) {
            if (!"0".equals(Json.str(item, "Status"))) {
                return fail("No fee for application type " + r.str("apptypeId"));
            }
            fee += Long.parseLong(Json.str(item, "Amount"));
        }
        if (amount(r.str("paymentAmount")) != fee) {
            return fail("The payment amount " + r.str("paymentAmount") + " is not the fee " + fee);
        }
        if (fee == 0 && !uploaded(s, r.str("image_attachment"))) {
            return fail("The building grant form is required");
        }
        if ("4".equals(r.str("ServiceId")) && !uploaded(s, r.str("BuildingCompletionCertificate"))) {
            return fail("The building completion certificate is required");
        }
        for (String f : MAP_ATTACHMENTS) {
            if (!blank(r.str(f)) && !uploaded(s, r.str(f))) {
                return fail("Attachment not uploaded: " + r.str(f));
            }
        }
        if ("true".equals(r.str("IsCourrier"))) {
            JsonObject post = r.json.get("empostList") instanceof JsonObject ? r.json.getAsJsonObject("empostList") : new JsonObject();
            for (String f : new String[]{"customerName", "cusTelephoneOne", "cusMailingAddress"}) {
                if (blank(Json.str(post, f))) {
                    return fail("Courier " + f + " is required");
                }
            }
        }
        Store.Table requests = s.store.table("map_requests");
        JsonObject req = r.json.deepCopy();
        long id = requests.nextId();
        req.addProperty("Id", String.valueOf(id));
        req.addProperty("ReferenceNo", String.format("RM%06d", id));
        req.addProperty("Fee", String.valueOf(fee));
        requests.add(req);
        return Json.obj("Status", 0, "Message", "Success", "referenceNo", Json.str(req, "ReferenceNo"), "PaymentId", id);
    }

    /**
     * Completes a recorded map request: a fee needs the gateway's record of its payment. It becomes
     * a transaction numbered after its type, as the app reads the type back from the number; a
     * resubmission marks the returned transaction as submitted again.
     */
    private static Object submitMapRequest(StubServer s, Request r) {
        JsonObject req = s.store.table("map_requests").find("ReferenceNo", r.str("ReferenceNo"));
        if (req == null) {
            return fail("Unknown reference number " + r.str("ReferenceNo"));
        }
        if (Json.str(req, "TransactionNo") == null) {
            boolean owes = !"0".equals(Json.str(req, "Fee"));
            JsonObject payment = GatewayRoutes.payment(s, r.str("ReferenceNo"));
            if (owes && !GatewayRoutes.confirms(payment, r.str("StatusCode"), r.str("RecieptNo"), r.str("PayVCode"))) {
                return fail("The payment was not completed");
            }
            Store.Table transactions = s.store.table("transactions");
            String trxNo = String.format("%s%013d", Json.str(req, "trxTypeId"), 1000 + transactions.nextId());
            JsonObject plot = req.getAsJsonObject("plotsList");
            JsonObject owner = req.get("ownerList") instanceof JsonObject ? req.getAsJsonObject("ownerList") : new JsonObject();
            JsonObject t = Json.obj("trxNo", trxNo, "trxTypeId", Json.str(req, "trxTypeId"), "statusId", "1", "userName", Json.str(req, "userName"),
                    "ownerName", Json.str(owner, "ownerName"), "submissionDate", now(), "amount", Json.str(req, "Fee"), "appTypeId", Json.str(req, "apptypeId"),
                    "landUsageId", Json.str(req, "landUsageId"), "cityCode", Json.str(plot, "cityCode"), "suburbCode", Json.str(plot, "suburbCode"),
                    "areaCode", Json.str(plot, "areaCode"), "govNum", Json.str(plot, "govNum"), "plotArea", Json.str(plot, "plotArea"),
                    "moduleID", "10", "workflowStatusId", "1", "feeDiff", "0", "alreadySubmitted", "0");
            if (owes) {
                t.addProperty("receiptNo", Json.str(payment, "ReceiptNo"));
                t.addProperty("receiptDate", now());
            }
            transactions.add(t);
            JsonElement re = r.json.get("iReSubmission");
            JsonObject old = re instanceof JsonObject ? transactions.find("trxNo", Json.str(re.getAsJsonObject(), "oldtrxno")) : null;
            if (old != null) {
                old.addProperty("alreadySubmitted", "1");
                req.addProperty("OldTransactionNo", Json.str(old, "trxNo"));
            }
            req.addProperty("TransactionNo", trxNo);
        }
        return Json.obj("Status", 0, "Message", "Success", "transactionNo", Json.str(req, "TransactionNo"));
    }

    // ---- physical planning statement ----

    /** The site plan of the user's earlier (map) application; no data when there is none. */
    private static Object sitePlan(StubServer s, Request r) {
        JsonObject m = map(s, r.str("Username"), r.str("TrxNo"));
        if (m == null) {
            return null;
        }
        JsonObject answer = Json.status(0, "Success");
        for (String[] f : new String[][]{{"trxNo", "trxNo"}, {"trxTypeId", "trxTypeId"}, {"appTypeId", "apptypeId"}, {"statusId", "statusId"},
                {"cityCode", "cityCode"}, {"suburbCode", "suburbCode"}, {"areaCode", "areaCode"}, {"govNum", "govNum"}, {"plotArea", "plotArea"},
                {"propertyNo", "propertyNo"}, {"landUsageId", "landUsageId"}, {"ownerNameEn", "ownerName"}, {"ownerNameAr", "ownerNameAr"},
                {"applicantName", "applicantName"}}) {
            answer.addProperty(f[0], Json.str(m, f[1]));
        }
        return answer;
    }

    /** Records a statement request: the plot, the request type's rules, the uploads and the fee of the fee table. */
    private static Object recordStatement(StubServer s, Request r) {
        String missing = missing(r, "Username", "cityCode", "AreaCode", "govNumber", "ploatarea", "landUsageId", "RequestType");
        if (missing != null) {
            return fail(missing);
        }
        if (!plotExists(s, r.str("AreaCode"), r.str("govNumber"))) {
            return fail("No plot " + r.str("govNumber") + " in area " + r.str("AreaCode"));
        }
        if ("3".equals(r.str("RequestType")) && blank(r.str("ownerShipName"))) {
            return fail("The owner's name is required for a conditions request");
        }
        if (!blank(r.str("EmirateID")) && r.str("EmirateID").trim().length() < 15 || !blank(r.str("MapTransactionNo")) && !r.str("MapTransactionNo").matches("\\d{16}")) {
            return fail("Invalid Emirates ID or map transaction number");
        }
        if (!blank(r.str("customerName")) && (blank(r.str("TelephoneOne")) || blank(r.str("MailingAddress")))) {
            return fail("The courier's mobile number and address are required");
        }
        for (String f : new String[]{"sitePlanAttachments", "emiratesIdAttachments", "otherAttachments"}) {
            if (notUploaded(s, r.str(f)) != null) {
                return fail("Attachment not uploaded: " + notUploaded(s, r.str(f)));
            }
        }
        JsonObject fee = feeRow(s, k -> k.equals("ModuleID") ? "14" : r.str(k));
        if (fee == null || amount(r.str("CalculatedFeeAmount")) != Math.max(0, amount(Json.str(fee, "Amount")))) {
            return fail(fee == null ? "No fee for this request" : "The fee is " + Json.str(fee, "Amount"));
        }
        return record(s, r, STATEMENTS, "PP", amount(Json.str(fee, "Amount")) >= 1);
    }

    private static Object record(StubServer s, Request r, String table, String prefix, boolean paymentRequired) {
        Store.Table requests = s.store.table(table);
        JsonObject req = r.json.deepCopy();
        long id = requests.nextId();
        req.addProperty("Id", String.valueOf(id));
        req.addProperty("ReferenceNo", String.format("%s%06d", prefix, id));
        req.addProperty("PaymentRequired", paymentRequired);
        req.addProperty("StatusID", "1");
        req.addProperty("RequestDate", now());
        requests.add(req);
        return Json.obj("Status", 0, "Message", "Success", "ErrorCode", 0, "ReferenceNo", Json.str(req, "ReferenceNo"));
    }

    /**
     * Submits a recorded statement or numbering request: one that needs payment needs the gateway's
     * record of it. The request gets its transaction number (a voucher request, its voucher) and
     * is listed among the user's services.
     */
    private static Object submit(StubServer s, Request r, String table, String prefix) {
        JsonObject req = s.store.table(table).find("ReferenceNo", r.str("ReferenceNo"));
        if (req == null) {
            return fail("Unknown reference number " + r.str("ReferenceNo"));
        }
        if (!"0".equals(r.str("StatusCode"))) {
            return fail("The payment was not completed");
        }
        if (Json.str(req, "TransactionNo") == null) {
            if (req.get("PaymentRequired").getAsBoolean()) {
                if (!GatewayRoutes.confirms(GatewayRoutes.payment(s, r.str("ReferenceNo")), r.str("StatusCode"), r.str("ReceiptNo"), r.str("PayVCode"))) {
                    return fail("No payment was received for this reference");
                }
                req.addProperty("ReceiptNo", r.str("ReceiptNo"));
            }
            req.addProperty("TransactionNo", String.format("%s-%d-%04d", prefix, LocalDateTime.now().getYear(), Long.parseLong(Json.str(req, "Id"))));
            req.addProperty("StatusID", "2");
            if (table.equals(STATEMENTS)) {
                listInMyServices(s, Json.str(req, "Username"), req, "14", "Physical planning statement", "بيان التخطيط العمراني");
            } else {
                JsonObject user = s.store.table("users").find("Id", Json.str(req, "UserID"));
                listInMyServices(s, Json.str(user, "userName"), req, "18", "Property numbering", "ترقيم العقارات");
            }
        }
        JsonObject answer = Json.obj("Status", "0", "Message", "Success", "ErrorCode", "0", "StatusCode", "0",
                "TransactionNo", Json.str(req, "TransactionNo"), "ReceiptNo", Json.str(req, "ReceiptNo"));
        if (voucher(req)) {
            answer.addProperty("VoucherPDFUrl", "/SDTPS/PropertyNumberingVoucher&RecordID=" + Json.str(req, "Id"));
        }
        return answer;
    }

    private static String status(StubServer s, JsonObject req, boolean ar) {
        return name(s, "statuses", "statusId", Json.str(req, "StatusID"), "statusName", ar);
    }

    private static String paymentStatus(JsonObject req, boolean ar) {
        return Json.str(req, "ReceiptNo") != null ? (ar ? "مدفوع" : "Paid") : req.get("PaymentRequired").getAsBoolean() || voucher(req)
                ? (ar ? "غير مدفوع" : "Not paid") : (ar ? "بدون رسوم" : "No fee");
    }

    private static boolean voucher(JsonObject req) {
        return "1".equals(Json.str(req, "IsPaymentVoucherorPay"));
    }

    private static JsonObject detail(StubServer s, JsonObject req, String city, String suburb, String area, String landUsage, boolean ar) {
        JsonObject usage = landUsage(s, Json.str(req, landUsage));
        return Json.obj("Status", "0", "Message", "Success", "ErrorCode", "0", "RequestDate", Json.str(req, "RequestDate"),
                "StatusId", Json.str(req, "StatusID"), "StatusName", status(s, req, ar), "PaymentStatus", paymentStatus(req, ar),
                "CityName", name(s, "land_cities", "CityCode", Json.str(req, city), "CityName", ar),
                "SubUrbName", name(s, "land_suburbs", "SuburbCode", Json.str(req, suburb), "SuburbName", ar),
                "AreaName", name(s, "land_areas", "AreaCode", Json.str(req, area), "AreaName", ar),
                "LandUsageNameEN", Json.str(usage, "LandUsageDescription"), "LandUsageNameAR", Json.str(usage, "LandUsageDescriptionAR"),
                "CalculatedFeeAmount", Json.str(req, "CalculatedFeeAmount"), "Comments", Json.str(req, "Comments"));
    }

    private static Object statementDetail(StubServer s, Request r) {
        JsonObject req = s.store.table(STATEMENTS).find("Id", r.str("RecordID"));
        if (req == null) {
            return fail("No physical planning request " + r.str("RecordID"));
        }
        JsonObject d = detail(s, req, "cityCode", "suburbCode", "AreaCode", "landUsageId", arabic(r));
        for (String[] f : new String[][]{{"PhysicalPlanningID", "Id"}, {"RequestType", "RequestType"}, {"PropertyNumber", "propertyNo"},
                {"GovNumber", "govNumber"}, {"PlotArea", "ploatarea"}, {"ApplicantName", "applicantName"}}) {
            d.addProperty(f[0], Json.str(req, f[1]));
        }
        if (Json.str(req, "ReceiptNo") != null) {
            d.addProperty("ReceiptPDFUrl", "/SDTPS/PhysicalPlanningReceipt&RecordID=" + Json.str(req, "Id"));
        }
        return d;
    }

    // ---- property numbering ----

    /** Records a numbering request: the plot, both attachments, the fee of the fee table and the route (pay or voucher). */
    private static Object recordNumbering(StubServer s, Request r) {
        String missing = missing(r, "UserID", "CityCode", "AreaCode", "GovNumber", "LandUsageId", "AcceptanceCertificateType", "IsPaymentVoucherorPay");
        if (missing != null) {
            return fail(missing);
        }
        if (!plotExists(s, r.str("AreaCode"), r.str("GovNumber"))) {
            return fail("No plot " + r.str("GovNumber") + " in area " + r.str("AreaCode"));
        }
        JsonElement list = r.json.get("attachments");
        List<String> types = new ArrayList<>();
        for (JsonElement a : list instanceof JsonArray ? list.getAsJsonArray() : new JsonArray()) {
            if (!uploaded(s, Json.str(a.getAsJsonObject(), "content"))) {
                return fail("Attachment not uploaded: " + Json.str(a.getAsJsonObject(), "content"));
            }
            types.add(Json.str(a.getAsJsonObject(), "attachmentTypeId"));
        }
        if (!types.contains("86") || !types.contains("404")) {
            return fail("The site plan and the building permit are required");
        }
        boolean voucher = "1".equals(r.str("IsPaymentVoucherorPay"));
        if (voucher && !"true".equals(Json.str(lookups(s).getAsJsonObject("payOrVoucher"), "isVoucherEnable"))) {
            return fail("Payment vouchers are not offered");
        }
        JsonObject fee = feeRow(s, k -> k.equals("ModuleID") ? "18" : k.equals("RequestType") ? r.str("AcceptanceCertificateType") : r.str(k));
        if (fee == null || amount(r.str("CalculatedFeeAmount")) != Math.max(0, amount(Json.str(fee, "Amount")))) {
            return fail(fee == null ? "No fee for this request" : "The fee is " + Json.str(fee, "Amount"));
        }
        return record(s, r, NUMBERINGS, "PN", !voucher && amount(Json.str(fee, "Amount")) >= 1);
    }

    private static Object numberingDetail(StubServer s, Request r) {
        JsonObject req = s.store.table(NUMBERINGS).find("Id", r.str("RecordID"));
        if (req == null) {
            return fail("No property numbering request " + r.str("RecordID"));
        }
        boolean ar = arabic(r), newBuilding = "1".equals(Json.str(req, "AcceptanceCertificateType"));
        JsonObject d = detail(s, req, "CityCode", "SubUrbCode", "AreaCode", "LandUsageId", ar);
        for (String[] f : new String[][]{{"PropertyNumberingID", "Id"}, {"GovNumber", "GovNumber"}, {"OwnerShipNumber", "OwnerShipNo"},
                {"PropertyNumber", "PropertyNumber"}, {"InfoDescription", "InfoDescription"}, {"AcceptanceCertificateTypeID", "AcceptanceCertificateType"},
                {"ReferenceNo", "ReferenceNo"}}) {
            d.addProperty(f[0], Json.str(req, f[1]));
        }
        d.addProperty("AcceptanceCerfiticateTypeName", newBuilding ? (ar ? "بناء جديد" : "New construction") : (ar ? "توسعة" : "Extension"));
        boolean receipt = Json.str(req, "ReceiptNo") != null, showVoucher = voucher(req) && Json.str(req, "TransactionNo") != null && !receipt;
        d.addProperty("ShowReceipt", receipt ? "1" : "0");
        d.addProperty("ShowVoucher", showVoucher ? "1" : "0");
        d.addProperty("ReceiptPDFUrl", receipt ? "/SDTPS/PropertyNumberingReceipt&RecordID=" + Json.str(req, "Id") : "");
        d.addProperty("VoucherPDFUrl", showVoucher ? "/SDTPS/PropertyNumberingVoucher&RecordID=" + Json.str(req, "Id") : "");
        return d;
    }

    /** The report server: a receipt of a paid request, or the voucher of a voucher request, as a PDF. */
    private static Object report(StubServer s, Request r) {
        String report = r.query.keySet().stream().filter(k -> k.startsWith("/SDTPS/")).findFirst().orElse("");
        JsonObject req = s.store.table(report.contains("PhysicalPlanning") ? STATEMENTS : NUMBERINGS).find("Id", r.str("RecordID"));
        boolean ok = req != null && (report.endsWith("Receipt") ? Json.str(req, "ReceiptNo") != null
                : report.equals("/SDTPS/PropertyNumberingVoucher") && voucher(req) && Json.str(req, "TransactionNo") != null);
        if (!ok || !report.startsWith("/SDTPS/P")) {
            throw new StubServer.Fail(404, "No report " + report + " for record " + r.str("RecordID"));
        }
        String text = report.substring(7) + " " + Json.str(req, "TransactionNo") + " amount " + Json.str(req, "CalculatedFeeAmount")
                + (Json.str(req, "ReceiptNo") == null ? "" : " receipt " + Json.str(req, "ReceiptNo"));
        return new Response(200, "application/pdf", ("%PDF-1.4\n% " + text + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8));
    }
}
