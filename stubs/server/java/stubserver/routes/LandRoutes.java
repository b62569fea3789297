// Stand-in for the department's land and fee services: land guide (cities, suburbs, areas, plots,
// recording and paying a request), my land info, granted maps, the fee calculator, application
// fee payment, my services, and the documents (map PDFs, receipts) and document viewer they link.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Json;
import stubserver.Request;
import stubserver.Response;
import stubserver.Store;
import stubserver.StubServer;

public final class LandRoutes {

    private static final int PAGE = 10;
    private static final String DOCS = "/SDTPS/Documents/";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private LandRoutes() {
    }

    public static void register(StubServer s) {
        s.api("getCityList", r -> list("CityList", s.store.table("land_cities").all(), r, "CityCode", "CityName"));
        s.api("GetSuburbList", r -> list("SuburbList", rows(s, "land_suburbs", "CityCode", required(r, "CityCode")), r, "SuburbCode", "SuburbName"));
        s.api("GetAreaList", r -> list("AreaList", s.store.table("land_areas").where(r, "CityCode", "SuburbCode"), r,
                "AreaCode", "AreaName", "LandUsageId", "PlotCoordinateTrxNo"));
        s.api("GetPlotsNumber", r -> plots(s, r));
        s.api("GetLandCoordinate", r -> coordinate(s, r));
        s.api("RecordLandInfoData", r -> recordLand(s, r));
        s.api("submitLandInfoDataAnonymous", r -> submitLand(s, r));
        s.api("SubmitLandInfoData", r -> submitLand(s, r));
        s.api("GetLandInfoAnonymous", r -> myLands(s, r));
        s.soap("getMapsByUsername", r -> maps(s, r));
        s.api("GetDepartments", r -> list("Department", s.store.table("fee_departments").all(), r, "DepartmentID", "Departmentname:Name"));
        s.api("GetServiceType", r -> list("ServiceType", rows(s, "fee_service_types", "DepartmentID", required(r, "DepartmentID")), r,
                "ServiceTypeID", "ServiceTypeName:Name"));
        s.api("GetService", r -> list("Service", rows(s, "fee_services", "ServiceTypeID", required(r, "ServiceTypeID")), r,
                "ServiceID", "ServiceName:Name"));
        s.api("GetServiceByID", r -> serviceById(s, r));
        s.soap("getfees", r -> fees(s, r));
        s.soap("getTransactionsList", r -> transactions(s, r));
        s.api("SaveApplicationDetail", r -> saveDetail(s, r));
        s.api("SaveApplicationPayment", r -> savePayment(s, r));
        s.api("getMyServicesTransactionStatus", r -> list("statusList", s.store.table("statuses").all(), r, "statusID:statusId", "statusName"));
        s.api("getMyServicesTransactionTypes", r -> list("trxTypesList", s.store.table("trx_types").all(), r, "trxTypeID", "trxTypeName", "isSDTPS"));
        s.api("getMyServicesListProd", r -> myServices(s, r));
        s.api("GetDemarcationsServiceDetail", r -> demarcation(s, r));
        s.path(DOCS, r -> document(s, r));
        s.path("/gview", r -> Response.of(200, "text/html; charset=utf-8", "<html><body><iframe src=\"" + r.str("url")
                + "\"></iframe><a href=\"" + r.str("url") + "\">" + r.str("url") + "</a></body></html>"));
    }

    // ---- helpers ----

    private static boolean arabic(Request r) {
        return "1".equals(r.str("CurrentLanguage"));
    }

    /** A name column in the request's language: NAME + "En" / "Ar", or NAME itself. */
    private static String name(JsonObject row, String name, boolean ar) {
        String v = Json.str(row, name + (ar ? "Ar" : "En"));
        return v != null ? v : Json.str(row, name);
    }

    private static String required(Request r, String field) {
        String v = r.str(field);
        if (v == null || v.trim().isEmpty()) {
            throw new StubServer.Fail(400, field + " is required");
        }
        return v.trim();
    }

    private static List<JsonObject> rows(StubServer s, String table, String field, String value) {
        return s.store.table(table).all().stream().filter(row -> value.equals(Json.str(row, field))).collect(Collectors.toList());
    }

    private static Object ok(String list, JsonArray items) {
        JsonObject answer = Json.status(0, "Success");
        answer.add(list, items);
        return answer;
    }

    /**
     * The rows as LIST with the given columns, each "OUT" or "OUT:IN" (a row column IN given as
     * OUT); a column whose name ends in "name" is the row's IN + "En" / "Ar" by the request's language.
     */
    private static Object list(String list, List<JsonObject> rows, Request r, String... columns) {
        JsonArray items = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            for (String c : columns) {
                String out = c.split(":")[0], in = c.substring(c.indexOf(':') + 1);
                item.addProperty(out, out.toLowerCase(Locale.ROOT).endsWith("name") ? name(row, in, arabic(r)) : Json.str(row, in));
            }
            items.add(item);
        }
        return ok(list, items);
    }

    private static String plain(BigDecimal fee) {
        return fee.stripTrailingZeros().toPlainString();
    }

    private static String docUrl(StubServer s, String name) {
        return name == null || name.isEmpty() ? null : s.url() + DOCS + name;
    }

    // ---- land guide and my land info ----

    private static Object plots(StubServer s, Request r) {
        JsonArray items = new JsonArray();
        rows(s, "land_plots", "AreaCode", required(r, "Area_Code")).forEach(p -> items.add(Json.obj("GovNumber", Json.str(p, "GovNumber"))));
        return ok("Gov_Number", items);
    }

    private static JsonObject plot(StubServer s, String area, String govNum) {
        return s.store.table("land_plots").all().stream()
                .filter(p -> Json.str(p, "AreaCode").equals(area) && Json.str(p, "GovNumber").equals(govNum)).findFirst().orElse(null);
    }

    /** A map link to the plot ("q=latitude,longitude"), as the app reads it; empty for a plot without coordinates. */
    private static String mapLink(JsonObject plot) {
        return plot == null || Json.str(plot, "Latitude") == null ? ""
                : "https://maps.google.com/maps?q=" + Json.str(plot, "Latitude") + "," + Json.str(plot, "Longitude");
    }

    private static Object coordinate(StubServer s, Request r) {
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("LandCoordinateURL", mapLink(plot(s, required(r, "AreaCode"), required(r, "GovNum"))));
        return answer;
    }

    private static BigDecimal serviceFee(StubServer s, String serviceId, String units) {
        JsonObject svc = s.store.table("fee_services").find("ServiceID", serviceId);
        if (svc == null) {
            throw new StubServer.Fail(400, "Unknown service " + serviceId);
        }
        BigDecimal n = new BigDecimal(units);
        if (n.signum() < 0 || "true".equals(Json.str(svc, "IsExtraField")) && n.signum() == 0) {
            throw new StubServer.Fail(400, "A positive value is required for " + Json.str(svc, "HintEn"));
        }
        return new BigDecimal(Json.str(svc, "BaseFee")).add(new BigDecimal(Json.str(svc, "UnitFee")).multiply(n));
    }

    private static Object recordLand(StubServer s, Request r) {
        String area = required(r, "AreaCode"), gov = required(r, "GovNum");
        required(r, "CityCode");
        required(r, "Username");
        if (!required(r, "MobileNo").matches("^(?:\\+971|00971|0)?(?:5\\d|[234679])\\d{7}$")) {
            throw new StubServer.Fail(400, "Invalid mobile number");
        }
        if (plot(s, area, gov) == null) {
            throw new StubServer.Fail(400, "No plot " + gov + " in area " + area);
        }
        Store.Table records = s.store.table("land_records");
        long id = records.nextId();
        JsonObject row = Json.obj("Id", String.valueOf(id), "ReferenceNo", String.valueOf(700000 + id), "Fee", plain(serviceFee(s, "900", "0")),
                "Paid", "false", "ReceiptNo", "", "TransactionNo", "");
        for (String f : new String[]{"CityCode", "SuburbCode", "AreaCode", "GovNum", "PropertyNo", "LandUsageId", "PlotCoordinateTrxNo",
                "LandCoordinateURL", "MobileNo", "Username", "DeviceId"}) {
            row.addProperty(f, r.str(f));
        }
        records.add(row);
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("ReferenceNo", Json.str(row, "ReferenceNo"));
        return answer;
    }

    /** Records the gateway's payment of a land guide request; a logged-in user's gets a transaction number. */
    private static Object submitLand(StubServer s, Request r) {
        JsonObject rec = s.store.table("land_records").find("ReferenceNo", r.str("ReferenceNo"));
        JsonObject pay = GatewayRoutes.payment(s, r.str("ReferenceNo"));
        if (rec == null || !GatewayRoutes.confirms(pay, r.str("StatusCode"), r.str("RecieptNo"), r.str("PayVCode"))
                || new BigDecimal(Json.str(pay, "Amount")).compareTo(new BigDecimal(Json.str(rec, "Fee"))) != 0) {
            return Json.obj("Status", "1", "Message", rec == null ? "Unknown reference number" : "Payment not completed");
        }
        synchronized (rec) {
            if (!"true".equals(Json.str(rec, "Paid"))) {
                rec.addProperty("Paid", "true");
                rec.addProperty("ReceiptNo", r.str("RecieptNo"));
                rec.addProperty("TransactionNo", r.path.endsWith("Anonymous") ? "" : "2042" + (100000000000L + Long.parseLong(Json.str(rec, "Id"))));
            }
        }
        return Json.obj("Status", "0", "Message", "Success", "ReceiptNo", Json.str(rec, "ReceiptNo"), "TransactionNo", Json.str(rec, "TransactionNo"));
    }

    /** The paid land guide requests of the user name or, for anyone, of the mobile number given there. */
    private static Object myLands(StubServer s, Request r) {
        String user = r.str("Username"), mobile = r.str("Mobile");
        boolean ar = arabic(r);
        JsonArray items = new JsonArray();
        for (JsonObject rec : s.store.table("land_records").all()) {
            boolean mine = user != null && !user.isEmpty() && user.equals(Json.str(rec, "Username"))
                    || mobile != null && !mobile.isEmpty() && mobile.equals(Json.str(rec, "MobileNo"));
            if (mine && "true".equals(Json.str(rec, "Paid"))) {
                JsonObject p = plot(s, Json.str(rec, "AreaCode"), Json.str(rec, "GovNum"));
                JsonObject item = Json.obj("cityName", name(s.store.table("land_cities").find("CityCode", Json.str(rec, "CityCode")), "CityName", ar),
                        "areaName", name(s.store.table("land_areas").find("AreaCode", Json.str(rec, "AreaCode")), "AreaName", ar),
                        "GovNo", Json.str(rec, "GovNum"), "LandCoordinateURL", mapLink(p));
                items.add(item);
            }
        }
        return ok("LandInfoList", items);
    }

    /** SOAP: the user's granted maps, each a "return" element; the map's PDF once it is issued. */
    private static Object maps(StubServer s, Request r) {
        String user = r.str("arg0");
        if (user == null || user.trim().isEmpty() || "null".equals(user)) {
            throw new StubServer.Fail(400, "A user name is required");
        }
        List<Object> items = new ArrayList<>();
        for (JsonObject m : rows(s, "land_maps", "userName", user.trim())) {
            JsonObject city = s.store.table("land_cities").find("CityCode", Json.str(m, "cityCode"));
            JsonObject area = s.store.table("land_areas").find("AreaCode", Json.str(m, "areaCode"));
            items.add(Json.obj("trxNo", Json.str(m, "trxNo"), "trxTypeId", Json.str(m, "trxTypeId"), "statusId", Json.str(m, "statusId"),
                    "cityCode", Json.str(m, "cityCode"), "areaCode", Json.str(m, "areaCode"), "govNum", Json.str(m, "govNum"),
                    "cityNameEn", Json.str(city, "CityNameEn"), "cityNameAr", Json.str(city, "CityNameAr"),
                    "areaNameEn", Json.str(area, "AreaNameEn"), "areaNameAr", Json.str(area, "AreaNameAr"),
                    "finalProductUrl", docUrl(s, Json.str(m, "finalProduct")), "PaymentReceiptUrl", docUrl(s, Json.str(m, "receipt"))));
        }
        return items;
    }

    // ---- fees ----

    private static Object serviceById(StubServer s, Request r) {
        JsonObject svc = s.store.table("fee_services").find("ServiceID", required(r, "ServiceID"));
        if (svc == null) {
            return Json.status(1, "Unknown service");
        }
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("IsExtraField", Json.str(svc, "IsExtraField"));
        answer.addProperty("Hint", name(svc, "Hint", arabic(r)));
        return answer;
    }

    /** SOAP getfees(serviceId, value): the service's base fee plus its unit fee times the value. */
    private static Object fees(StubServer s, Request r) {
        String id = r.str("arg0"), units = r.str("arg1");
        if (id == null || !id.trim().matches("\\d+") || units == null || !units.trim().matches("\\d+(\\.\\d+)?")) {
            throw new StubServer.Fail(400, "Malformed fee request: " + id + ", " + units);
        }
        String serviceId = id.trim().replaceFirst("^0+(?=\\d)", "");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("anyType", List.of("ServiceId=" + serviceId, "Amount=" + plain(serviceFee(s, serviceId, units.trim()))));
        return Map.of("getfeesResult", result);
    }

    // ---- transactions, application payment, my services ----

    private static String trxTypeName(StubServer s, String id, boolean ar) {
        return name(s.store.table("trx_types").find("trxTypeID", id), "trxTypeName", ar);
    }

    /** A transaction as the services give it: its columns, the document addresses and the type's name. */
    private static JsonObject transaction(StubServer s, JsonObject t) {
        JsonObject out = new JsonObject();
        t.entrySet().stream().filter(e -> !e.getKey().matches("userName|finalProduct|visit.*")).forEach(e -> out.add(e.getKey(), e.getValue()));
        out.addProperty("paymentReceiptUrl", docUrl(s, "Receipt-" + Json.str(t, "trxNo") + ".pdf"));
        if (Json.str(t, "finalProduct") != null) {
            out.addProperty("finalProductUrl", docUrl(s, Json.str(t, "finalProduct")));
        }
        return out;
    }

    private static LocalDate date(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim().replace('/', '-');
        if (!t.matches("\\d{4}-\\d{2}-\\d{2}.*|\\d{2}-\\d{2}-\\d{4}")) {
            throw new StubServer.Fail(400, "Malformed date: " + text);
        }
        return t.matches("\\d{4}-.*") ? LocalDate.parse(t.substring(0, 10)) : LocalDate.parse(t, DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private static boolean within(String value, String from, String to) {
        LocalDate v = date(value), f = date(from), t = date(to);
        return (f == null || v != null && !v.isBefore(f)) && (t == null || v != null && !v.isAfter(t));
    }

    private static <T> List<T> page(List<T> all, String pageNo, String pageSize) {
        int page = pageNo == null || !pageNo.trim().matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(pageNo.trim()));
        int size = pageSize == null || !pageSize.trim().matches("\\d+") ? PAGE : Math.max(1, Integer.parseInt(pageSize.trim()));
        return all.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList());
    }

    /** SOAP getTransactionsList(arg0 filter): the user's transactions, or the one numbered; nothing without either. */
    @SuppressWarnings("unchecked")
    private static Object transactions(StubServer s, Request r) {
        Object arg = r.soap().get("arg0");
        Map<String, Object> f = arg instanceof Map ? (Map<String, Object>) arg : Map.of();
        String user = text(f.get("loggedInUser")), trxNo = text(f.get("trxNo")), status = text(f.get("statusId"));
        if (user.isEmpty() && trxNo.isEmpty()) {
            return List.of();
        }
        List<JsonObject> found = s.store.table("transactions").all().stream()
                .filter(t -> user.isEmpty() || user.equals(Json.str(t, "userName")))
                .filter(t -> trxNo.isEmpty() || trxNo.equals(Json.str(t, "trxNo")))
                .filter(t -> status.isEmpty() || status.equals(Json.str(t, "statusId")))
                .filter(t -> within(Json.str(t, "submissionDate"), text(f.get("fromDate")), text(f.get("toDate"))))
                .map(t -> transaction(s, t)).collect(Collectors.toList());
        return page(found, text(f.get("pageNo")), text(f.get("pageSize")));
    }

    private static String text(Object o) {
        return o instanceof String && !"null".equals(o) ? ((String) o).trim() : "";
    }

    /** Opens the payment of a transaction awaiting its fee: numbered by ReferenceNo, paid at the gateway under its OrderNo. */
    private static Object saveDetail(StubServer s, Request r) {
        JsonObject t = s.store.table("transactions").find("trxNo", r.str("TrxNo"));
        if (t == null) {
            return Json.obj("Status", 1, "Message", "Unknown transaction");
        }
        if (!"3".equals(Json.str(t, "statusId")) || new BigDecimal(Json.str(t, "amount")).signum() <= 0) {
            return Json.obj("Status", 1, "Message", "No fee is due on this transaction");
        }
        if (r.str("Amount") == null || !r.str("Amount").matches("\\d+(\\.\\d+)?")
                || new BigDecimal(r.str("Amount")).compareTo(new BigDecimal(Json.str(t, "amount"))) != 0) {
            return Json.obj("Status", 1, "Message", "The amount does not match the fee due");
        }
        Store.Table details = s.store.table("application_details");
        long id = details.nextId();
        JsonObject d = details.add(Json.obj("Id", String.valueOf(id), "ReferenceNo", String.valueOf(800000 + id), "TrxNo", Json.str(t, "trxNo"),
                "OrderNo", Json.str(t, "orderNo"), "Amount", Json.str(t, "amount"), "UserName", r.str("UserName"), "Paid", "false"));
        return Json.obj("Status", 0, "Message", "Success", "ReferenceNo", Json.str(d, "ReferenceNo"), "ApplicationPaymentId", id);
    }

    /** Records the gateway's payment of an opened application payment; the transaction moves on to review. */
    private static Object savePayment(StubServer s, Request r) {
        JsonObject d = s.store.table("application_details").find("ReferenceNo", r.str("ReferenceNo"));
        JsonObject pay = d == null ? null : GatewayRoutes.payment(s, Json.str(d, "OrderNo"));
        if (d == null || !GatewayRoutes.confirms(pay, r.str("StatusCode"), r.str("RecieptNo"), r.str("PayVCode"))
                || new BigDecimal(Json.str(pay, "Amount")).compareTo(new BigDecimal(Json.str(d, "Amount"))) != 0) {
            return Json.obj("Status", 1, "booleanServerStatus", false, "Message", d == null ? "Unknown reference number" : "Payment not completed");
        }
        JsonObject t = s.store.table("transactions").find("trxNo", Json.str(d, "TrxNo"));
        synchronized (t) {
            d.addProperty("Paid", "true");
            t.addProperty("statusId", "2");
            t.addProperty("receiptNo", Json.str(pay, "ReceiptNo"));
            t.addProperty("receiptDate", LocalDateTime.now().format(ISO));
        }
        s.store.table("documents").add(Json.obj("Name", "Receipt-" + Json.str(t, "trxNo") + ".pdf",
                "Title", "Payment receipt " + Json.str(t, "trxNo") + " no. " + Json.str(pay, "ReceiptNo"), "Pages", "1"));
        return Json.obj("Status", 0, "booleanServerStatus", true, "Message", "Success", "transactionNo", Json.str(t, "trxNo"));
    }

    /** The user's requests, SDTPS transactions and other modules' records, filtered and paged. */
    private static Object myServices(StubServer s, Request r) {
        String user = required(r, "username");
        boolean ar = arabic(r);
        String kind = r.str("sdtpsStatus");
        List<JsonObject> items = new ArrayList<>();
        if (!"false".equals(kind)) {
            Predicate<JsonObject> match = t -> user.equals(Json.str(t, "userName"))
                    && within(Json.str(t, "submissionDate"), r.str("submissionDateFrom"), r.str("submissionDateTo"))
                    && within(Json.str(t, "receiptDate"), r.str("PaymentDateFrom"), r.str("PaymentDateTo"))
                    && (empty(r.str("PaymentDateFrom")) && empty(r.str("PaymentDateTo")) || Json.str(t, "receiptDate") != null)
                    && (empty(r.str("OwnerName")) || Json.str(t, "ownerName").toLowerCase(Locale.ROOT).contains(r.str("OwnerName").trim().toLowerCase(Locale.ROOT)));
            s.store.table("transactions").where(r, "trxNo", "statusID", "trxTypeID", "CityCode", "AreaCode", "PropertyNo", "ReceiptNo").stream()
                    .filter(t -> empty(r.str("GovNo")) || r.str("GovNo").equals(Json.str(t, "govNum"))).filter(match)
                    .forEach(t -> items.add(Json.obj("sdtps", transaction(s, t))));
        }
        if (!"true".equals(kind) && empty(r.str("PaymentDateFrom")) && empty(r.str("PaymentDateTo")) && empty(r.str("ReceiptNo"))) {
            s.store.table("my_services_records").where(r, "trxNo", "statusID").stream()
                    .filter(n -> empty(r.str("trxTypeID")) || r.str("trxTypeID").equals(Json.str(n, "moduleID")))
                    .filter(n -> user.equals(Json.str(n, "Username")) && within(Json.str(n, "createDate"), r.str("submissionDateFrom"), r.str("submissionDateTo")))
                    .forEach(n -> {
                        JsonObject out = n.deepCopy();
                        out.remove("Username");
                        out.addProperty("TrxTypeName", name(n, "TrxTypeName", ar));
                        out.addProperty("StatusName", name(s.store.table("statuses").find("statusId", Json.str(n, "statusID")), "statusName", ar));
                        items.add(Json.obj("notsdtps", out));
                    });
        }
        JsonObject answer = Json.status(0, "Success");
        answer.add("myServicesList", Json.GSON.toJsonTree(page(items, r.str("currentPage"), null)));
        return answer;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static Object demarcation(StubServer s, Request r) {
        JsonObject t = s.store.table("transactions").find("trxNo", required(r, "trxNo"));
        if (t == null || !"10".equals(Json.str(t, "trxTypeId"))) {
            return Json.status(1, "No land demarcation request " + r.str("trxNo"));
        }
        boolean ar = arabic(r);
        JsonObject d = Json.obj("Message", "Success", "ErrorCode", 0);
        JsonObject tx = transaction(s, t);
        String receipt = Json.str(t, "receiptNo");
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("ReferenceNo", Json.str(t, "trxNo"));
        v.put("Date", Json.str(t, "visitDate"));
        v.put("Time", Json.str(t, "visitTime"));
        v.put("Status", Json.str(t, ar ? "visitStatusAr" : "visitStatusEn"));
        v.put("Notes", Json.str(t, "visitNotes"));
        v.put("SubmissionDate", Json.str(t, "submissionDate"));
        v.put("Name", Json.str(t, "ownerName"));
        v.put("Type", trxTypeName(s, Json.str(t, "trxTypeId"), ar));
        v.put("PaymentStatus", receipt != null ? (ar ? "مدفوع" : "Paid") : (ar ? "غير مدفوع" : "Not paid"));
        v.put("PaymentAmount", Json.str(t, "amount"));
        v.put("PaymentDate", Json.str(t, "receiptDate"));
        v.put("City", name(s.store.table("land_cities").find("CityCode", Json.str(t, "cityCode")), "CityName", ar));
        v.put("Suburb", name(s.store.table("land_suburbs").find("SuburbCode", Json.str(t, "suburbCode")), "SuburbName", ar));
        v.put("Area", name(s.store.table("land_areas").find("AreaCode", Json.str(t, "areaCode")), "AreaName", ar));
        v.put("PropertyNo", Json.str(t, "propertyNo"));
        v.put("PlotNo", Json.str(t, "govNum"));
        v.put("LandUsage", Json.str(t, "landUsageId"));
        v.put("FinalProductUrl", Json.str(tx, "finalProductUrl"));
        v.put("PaymentReceiptUrl", receipt != null ? Json.str(tx, "paymentReceiptUrl") : null);
        v.forEach((k, val) -> d.addProperty(k, (String) val));
        return d;
    }

    // ---- documents ----

    /** A document the department has issued, as a PDF of its title with its number of pages; 404 until issued. */
    private static Object document(StubServer s, Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject doc = s.store.table("documents").find("Name", name);
        if (doc == null) {
            throw new StubServer.Fail(404, "No document " + name);
        }
        int pages = Integer.parseInt(Json.str(doc, "Pages"));
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        String kids = "";
        for (int i = 0; i < pages; i++) {
            kids += (3 + 2 * i) + " 0 R ";
        }
        List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [" + kids.trim() + "] /Count " + pages + " >>"));
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 14 Tf 40 780 Td (" + Json.str(doc, "Title").replaceAll("[()\\\\]", "") + " - page " + (i + 1) + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (4 + 2 * i)
                    + " 0 R /Resources << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> pdf.append(String.format("%010d 00000 n \n", o)));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Response(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
