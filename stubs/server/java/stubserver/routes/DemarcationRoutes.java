// Stand-in for the department's land demarcation services (customer requests and the surveyors'
// visits), the distance matrix the surveyor's map asks, and the land allocation GIS pages.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Json;
import stubserver.Request;
import stubserver.Response;
import stubserver.Store;
import stubserver.StubServer;

public final class DemarcationRoutes {

    private static final String HTML = "text/html; charset=utf-8";
    private static final String TRX_TYPE = "10";
    private static final String COMPLETED = "5";

    private DemarcationRoutes() {
    }

    public static void register(StubServer s) {
        // Customer request
        s.api("GetOldTransaction", r -> oldTransaction(s, r));
        s.api("GetApplicationTypesList", r -> appTypes(s, r));
        s.api("GetAttachmentTypesList", r -> attachmentTypes(s, r));
        s.api("EnablePaymentLandDemarcations", r -> Json.obj("Status", "0", "enabled", String.valueOf(lookups(s).get("paymentEnabled").getAsBoolean()),
                "defaultStatusId", Json.str(lookups(s), "defaultStatusId")));
        s.api("GetCalculateFeeForLandDemarcations", r -> fee(s, r));
        s.api("RecordLandDemarcations", r -> record(s, r));
        s.api("SubmitLandDemarcations", r -> submit(s, r));
        // Surveyor visits
        s.api("GetBaseSurveyorAppointmentsList", r -> visits(s, r, "AppointmentsList", r.str("Date"), r.str("WorkFlowStatus")));
        s.api("GetSurveyorTrxListWithCoor", r -> visits(s, r, "TrxList", r.str("Date"), null));
        s.api("GetVisitLandAttachmentsList", r -> visitAttachments(s, r));
        s.soap("getCoordByTrxId", r -> Json.str(visit(s, "TransactionNo", r.str("arg0")), "PlotCoordinate"));
        s.soap("getAttachmentsByTrxNo", r -> sitePlan(s, r));
        s.path("/maps/api/distancematrix/json", DemarcationRoutes::distance);
        s.api("NotifyOwner", r -> notifyOwner(s, r));
        s.api("UpdateVisitStatus", r -> visitStatus(s, r));
        s.api("ReScheduleVisit", r -> reschedule(s, r));
        s.api("GetTransactionCoordinates", r -> coordinates(s, r.str("TransactionNo")));
        s.api("ProcessFTPFiles", r -> processFtp(s, r));
        s.api("SubmitVisitDetailsNew", r -> visitResults(s, r));
        s.path("/Portal.WebAPI/api/Service/GetTrxFinalProductURLEx", r -> finalProductUrl(s, r));
        s.path("/Portal.WebAPI/FinalProducts/", r -> new Response(200, "application/pdf",
                pdf("Final product of transaction " + r.path.replaceAll(".*/|\\.pdf$", ""))));
        // Land allocation pages
        s.path("/ui/LandAllocationTC.html", r -> new Response(200, HTML, s.store.file("content/LandAllocation/terms.html")));
        s.path("/Html5Viewer/index.html", r -> grantMap(s, r));
        s.path("/portal/dtps/Home", r -> Response.of(200, HTML, "<html><body><p>Plot location confirmed for grant "
                + grant(s, r.str("GrantedID")).get("GrantedID").getAsString() + "</p></body></html>"));
    }

    private static JsonObject lookups(StubServer s) {
        return s.store.load("ld_lookups.json").getAsJsonObject();
    }

    private static boolean arabic(Request r) {
        return "1".equals(r.str("CurrentLanguage"));
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static JsonObject byId(JsonArray rows, String field, String value) {
        for (JsonElement e : rows) {
            if (value != null && value.equals(Json.str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject fail(String message) {
        return Json.status(1, message);
    }

    // ---- customer request ----

    private static Object oldTransaction(StubServer s, Request r) {
        String no = r.str("OldTransactionNo");
        JsonObject t = blank(no) ? null : s.store.table("transactions").find("trxNo", no.trim());
        if (t == null || !TRX_TYPE.equals(Json.str(t, "trxTypeId"))) {
            return fail("No land demarcation request " + no);
        }
        return Json.obj("Status", "0", "Message", "Success", "oldTrxNo", Json.str(t, "trxNo"), "AppTypeId", Json.str(t, "appTypeId"),
                "CityCode", Json.str(t, "cityCode"), "SuburbCode", Json.str(t, "suburbCode"), "AreaCode", Json.str(t, "areaCode"),
                "GovNum", Json.str(t, "govNum"), "LandUsageId", Json.str(t, "landUsageId"), "PropertyNo", Json.str(t, "propertyNo"),
                "PlotArea", Json.str(t, "plotArea"), "OwnerName", Json.str(t, "ownerName"), "MobileNo", Json.str(t, "mobileNo"));
    }

    private static Object appTypes(StubServer s, Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : lookups(s).getAsJsonArray("appTypes")) {
            JsonObject t = e.getAsJsonObject();
            out.add(Json.obj("ID", Json.str(t, "ID"), "Name", Json.str(t, arabic(r) ? "NameAr" : "NameEn")));
        }
        JsonObject answer = Json.status(0, "Success");
        answer.add("ApplicationTypesList", out);
        return answer;
    }

    /** The attachment types of the application type, each mandatory for it or not. */
    private static Object attachmentTypes(StubServer s, Request r) {
        String app = r.str("appTypeID");
        if (byId(lookups(s).getAsJsonArray("appTypes"), "ID", app) == null) {
            return Json.status(1, "Unknown application type " + app);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : lookups(s).getAsJsonArray("attachmentTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.getAsJsonArray("AppTypes").toString().contains("\"" + app + "\"")) {
                out.add(Json.obj("ID", Json.str(t, "ID"), "Name_En", Json.str(t, "Name_En"), "Name_Ar", Json.str(t, "Name_Ar"),
                        "IsMandatory", t.getAsJsonArray("Mandatory").toString().contains("\"" + app + "\"")));
            }
        }
        JsonObject answer = Json.status(0, "Success");
        answer.add("AttachmentTypesList", out);
        return answer;
    }

    /** The application type's base fee plus its rate per square metre of the plot, up to its cap; null when unknown. */
    private static Long computeFee(StubServer s, String appType, String plotArea) {
        JsonObject t = byId(lookups(s).getAsJsonArray("appTypes"), "ID", appType);
        if (t == null || plotArea == null || !plotArea.trim().matches("\\d+(\\.\\d+)?")) {
            return null;
        }
        double fee = t.get("Base").getAsDouble() + t.get("PerSqm").getAsDouble() * Double.parseDouble(plotArea.trim());
        return Math.round(Math.min(fee, t.get("Max").getAsDouble()));
    }

    private static Object fee(StubServer s, Request r) {
        Long fee = computeFee(s, r.str("AppTypeID"), r.str("PlotArea"));
        if (fee == null) {
            return fail("A known application type and a plot area are required");
        }
        return Json.obj("Status", "0", "Message", "Success", "Amount", String.valueOf(fee), "serviceFee", lookups(s).get("serviceFee").getAsString());
    }

    /** Stores the request under a new reference; the gateway is told what it owes (fee and service fee). */
    private static Object record(StubServer s, Request r) {
        for (String f : new String[]{"UserName", "ApplicantType", "CityCode", "AreaCode", "GovNum", "LandUsageId", "PlotArea", "OwnerName", "ContactMobileNo"}) {
            if (blank(r.str(f))) {
                return fail(f + " is required");
            }
        }
        if (s.store.table("land_plots").where(r, "AreaCode").stream().noneMatch(p -> r.str("GovNum").equals(Json.str(p, "GovNumber")))) {
            return fail("No plot " + r.str("GovNum") + " in area " + r.str("AreaCode"));
        }
        for (JsonElement e : lookups(s).getAsJsonArray("attachmentTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.getAsJsonArray("Mandatory").toString().contains("\"" + r.str("ApplicantType") + "\"") && blank(r.str(Json.str(t, "Field")))) {
                return fail(Json.str(t, "Name_En") + " is required");
            }
        }
        Long fee = computeFee(s, r.str("ApplicantType"), r.str("PlotArea"));
        if (fee == null) {
            return fail("A known application type and a plot area are required");
        }
        Store.Table requests = s.store.table("ld_requests");
        JsonObject row = r.json.deepCopy();
        String ref = String.format("LD%06d", requests.nextId());
        long due = lookups(s).get("paymentEnabled").getAsBoolean() && fee > 0 ? fee + lookups(s).get("serviceFee").getAsLong() : 0;
        row.addProperty("ReferenceNo", ref);
        row.addProperty("Fee", String.valueOf(fee));
        row.addProperty("Due", String.valueOf(due));
        requests.add(row);
        if (due > 0) {
            GatewayRoutes.due(s, ref, String.valueOf(due));
        }
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("ReferenceNo", ref);
        return answer;
    }

    /**
     * Submits a recorded request: one with something due needs the gateway's record of its payment,
     * one without needs the default status; it then becomes a transaction of the user's services.
     */
    private static Object submit(StubServer s, Request r) {
        JsonObject req = s.store.table("ld_requests").find("ReferenceNo", r.str("ReferenceNo"));
        if (req == null) {
            return fail("No land demarcation request " + r.str("ReferenceNo"));
        }
        boolean owes = !"0".equals(Json.str(req, "Due"));
        JsonObject payment = GatewayRoutes.payment(s, r.str("ReferenceNo"));
        if (Json.str(req, "TransactionNo") == null) {
            if (owes ? !GatewayRoutes.confirms(payment, r.str("StatusCode"), r.str("ReceiptNo"), r.str("PayVCode"))
                    : !Json.str(lookups(s), "defaultStatusId").equals(r.str("StatusCode"))) {
                return fail(owes ? "Payment not completed" : "Unknown status " + r.str("StatusCode"));
            }
            Store.Table transactions = s.store.table("transactions");
            String trxNo = String.format("%d%012d", LocalDate.now().getYear(), 5000 + transactions.nextId());
            String now = LocalDateTime.now().withNano(0).toString();
            JsonObject t = Json.obj("trxNo", trxNo, "trxTypeId", TRX_TYPE, "statusId", "1", "userName", Json.str(req, "UserName"),
                    "ownerName", Json.str(req, "OwnerName"), "submissionDate", now, "amount", Json.str(req, "Fee"), "appTypeId", Json.str(req, "ApplicantType"),
                    "landUsageId", Json.str(req, "LandUsageId"), "cityCode", Json.str(req, "CityCode"), "suburbCode", Json.str(req, "SuburbCode"),
                    "areaCode", Json.str(req, "AreaCode"), "govNum", Json.str(req, "GovNum"), "propertyNo", Json.str(req, "PropertyNo"),
                    "plotArea", Json.str(req, "PlotArea"), "mobileNo", Json.str(req, "ContactMobileNo"), "moduleID", "8", "workflowStatusId", "1",
                    "feeDiff", "0", "alreadySubmitted", "0");
            if (owes) {
                t.addProperty("receiptNo", Json.str(payment, "ReceiptNo"));
                t.addProperty("receiptDate", now);
            }
            transactions.add(t);
            req.addProperty("TransactionNo", trxNo);
            req.addProperty("ReceiptNo", owes ? Json.str(payment, "ReceiptNo") : "");
        }
        return Json.obj("Status", "0", "Message", "Success", "StatusCode", r.str("StatusCode"), "TransactionNo", Json.str(req, "TransactionNo"),
                "ReceiptNo", Json.str(req, "ReceiptNo"));
    }

    // ---- surveyor visits ----

    private static JsonObject visit(StubServer s, String field, String value) {
        return s.store.table("ld_visits").find(field, value == null ? null : value.trim());
    }

    /** A visit as the app's list item; its status and type in the request's language. */
    private static JsonObject item(StubServer s, JsonObject v, boolean ar) {
        JsonObject status = byId(lookups(s).getAsJsonArray("visitStatuses"), "Id", Json.str(v, "WorkFlowStatus"));
        String[] at = Json.str(v, "PlotCoordinate").split(",");
        LocalDate date = LocalDate.parse(Json.str(v, "Date"));
        JsonObject out = Json.obj("TransactionNo", Json.str(v, "TransactionNo"), "trxNo", Json.str(v, "TransactionNo"),
                "ReferenceNo", Json.str(v, "ReferenceNo"), "Date", Json.str(v, "Date"), "Time", Json.str(v, "Time"),
                "appointmentDate", date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), "appointmentTime", Json.str(v, "Time"),
                "workflowStatusId", Json.str(v, "WorkFlowStatus"), "Status", Json.str(status, ar ? "NameAr" : "NameEn"),
                "Type", Json.str(v, ar ? "TypeAr" : "TypeEn"), "ownerName", Json.str(v, "OwnerName"), "Name", Json.str(v, "OwnerName"),
                "plotCoordinate", Json.str(v, "PlotCoordinate"), "Lattitude", at[0], "Longitude", at[1],
                "SitePlanImageUrl", blank(Json.str(v, "SitePlan")) ? null : Json.str(v, "SitePlan"));
        for (String f : new String[]{"PhoneNumber", "PhoneNumber2", "ApplicantEmail", "ApplicantPhoneNumber", "Area", "PlotNo", "PropertyNo",
                "LandUsage", "AddressDetails", "SubmissionDate"}) {
            out.addProperty(f, Json.str(v, f));
        }
        return out;
    }

    /** The surveyor's visits on the day asked (all days when none) in the statuses asked (all when none). */
    private static Object visits(StubServer s, Request r, String list, String day, String statuses) {
        String surveyor = r.str("LoginID");
        if (blank(surveyor)) {
            return fail("LoginID is required");
        }
        List<JsonObject> mine = s.store.table("ld_visits").all().stream()
                .filter(v -> surveyor.equals(Json.str(v, "Surveyor"))).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        mine.stream().filter(v -> blank(day) || day.trim().equals(Json.str(v, "Date")))
                .filter(v -> blank(statuses) || List.of(statuses.split(",")).contains(Json.str(v, "WorkFlowStatus")))
                .forEach(v -> out.add(item(s, v, arabic(r))));
        JsonObject answer = Json.status(0, "Success");
        answer.add(list, out);
        answer.addProperty("RecordsCount", mine.size());
        answer.addProperty("RecordsToday", mine.stream().filter(v -> LocalDate.now().toString().equals(Json.str(v, "Date"))).count());
        return answer;
    }

    private static JsonObject attachment(StubServer s, String fileName, String type, String mime, int serial) {
        return Json.obj("fileName", fileName, "fileURL", s.url() + "/WebAPI/" + fileName, "mimeType", mime,
                "attachmentTypeId", type, "active", "1", "serial", String.valueOf(serial));
    }

    /** The request's documents, then the files the surveyor attached to the visit results. */
    private static Object visitAttachments(StubServer s, Request r) {
        JsonObject v = visit(s, "TransactionNo", r.str("TransactionNo"));
        if (v == null) {
            return fail("No visit for transaction " + r.str("TransactionNo"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("Attachments")) {
            JsonObject a = e.getAsJsonObject();
            out.add(attachment(s, Json.str(a, "fileName"), Json.str(a, "attachmentTypeId"), Json.str(a, "mimeType"), out.size() + 1));
        }
        JsonObject results = s.store.table("ld_visit_results").all().stream()
                .filter(x -> Json.str(v, "TransactionNo").equals(Json.str(x, "TransactionNo"))).reduce((a, b) -> b).orElse(null);
        for (String name : results == null || blank(Json.str(results, "VisitAttachments")) ? new String[0] : Json.str(results, "VisitAttachments").split(",")) {
            JsonObject upload = s.store.table("uploads").find("FileName", name);
            out.add(attachment(s, name, "0", upload == null ? "application/octet-stream" : Json.str(upload, "ContentType"), out.size() + 1));
        }
        JsonObject answer = Json.status(0, "Success");
        answer.add("VisitAttachments", out);
        return answer;
    }

    /** SOAP getAttachmentsByTrxNo(arg0): the site plan of the transaction; no return when it has none. */
    private static Object sitePlan(StubServer s, Request r) {
        JsonObject v = visit(s, "TransactionNo", r.str("arg0"));
        if (v == null || blank(Json.str(v, "SitePlan"))) {
            return Map.of();
        }
        return Map.of("return", Map.of("attachementList", List.of(attachment(s, Json.str(v, "SitePlan"), "3", "image/png", 1))));
    }

    /** The great-circle distance from each origin to each destination ("lat,lng", several split by |), driven at 40 km/h. */
    private static Object distance(Request r) {
        // In this stub, unlike Google's Distance Matrix API, the key parameter is never read or
        // checked, and each location must be a "lat,lng" pair: the real service also takes
        // addresses and place IDs and geocodes them.
        String[] from = String.valueOf(r.str("origins")).split("\\|"), to = String.valueOf(r.str("destinations")).split("\\|");
        JsonArray rows = new JsonArray();
        try {
            for (String o : from) {
                JsonArray elements = new JsonArray();
                for (String d : to) {
                    double[] a = latLng(o), b = latLng(d);
                    double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
                    double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
                    // Here the distance is the straight great-circle line on a 6371 km sphere and
                    // the time assumes a steady 40 km/h, so 10 km gives 900 seconds, or 15 mins;
                    // the real service measures the driving route on roads. Each element is always
                    // OK here, where the real service can answer ZERO_RESULTS when no route
                    // exists.
                    long metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))), seconds = Math.round(metres / (40000 / 3600.0));
                    long minutes = Math.max(1, Math.round(seconds / 60.0));
                    elements.add(Json.obj("status", "OK", "distance", Json.obj("text", String.format("%.1f km", metres / 1000.0), "value", metres),
                            "duration", Json.obj("text", minutes >= 60 ? minutes / 60 + " hours " + minutes % 60 + " mins" : minutes + " mins", "value", seconds)));
                }
                rows.add(Json.obj("elements", elements));
            }
        } catch (RuntimeException e) {
            return Json.obj("status", "INVALID_REQUEST", "rows", new JsonArray());
        }
        // The input strings are echoed back as the origin and destination addresses, where the
        // real service returns the formatted addresses it found for them.
        return Json.obj("status", "OK", "origin_addresses", from, "destination_addresses", to, "rows", rows);
    }

    private static double[] latLng(String text) {
        String[] p = text.split(",");
        double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
        if (p.length != 2 || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new IllegalArgumentException(text);
        }
        return new double[]{lat, lng};
    }

    /** Sends the message to the owner on each channel asked: 1 push, 2 SMS, 3 e-mail. */
    private static Object notifyOwner(StubServer s, Request r) {
        JsonObject v = visit(s, "ReferenceNo", r.str("ReferenceNo"));
        if (v == null) {
            return fail("No visit " + r.str("ReferenceNo"));
        } else if (blank(r.str("Message")) || blank(r.str("NotificationTypes")) || !r.str("NotificationTypes").matches("[123](,[123])*")) {
            return fail("A message and the channels 1, 2 or 3 are required");
        } else if (r.str("NotificationTypes").contains("3") && blank(Json.str(v, "ApplicantEmail"))) {
            return fail("The owner has no e-mail address");
        }
        String[] to = {null, Json.str(v, "OwnerUser"), Json.str(v, "PhoneNumber"), Json.str(v, "ApplicantEmail")};
        String[] channel = {null, "Push", "SMS", "Email"};
        for (String type : r.str("NotificationTypes").split(",")) {
            int c = Integer.parseInt(type);
            s.store.table("ld_notifications").add(Json.obj("ReferenceNo", Json.str(v, "ReferenceNo"), "Channel", channel[c], "To", to[c],
                    "Message", r.str("Message"), "Sent", LocalDateTime.now().withNano(0).toString()));
        }
        return Json.status(0, "The owner was notified");
    }

    private static Object visitStatus(StubServer s, Request r) {
        JsonObject v = visit(s, "ReferenceNo", r.str("ReferenceNo"));
        if (v == null || byId(lookups(s).getAsJsonArray("visitStatuses"), "Id", r.str("VisitStatus")) == null) {
            return fail("No visit " + r.str("ReferenceNo") + " or no status " + r.str("VisitStatus"));
        }
        v.addProperty("WorkFlowStatus", r.str("VisitStatus"));
        return Json.status(0, "The visit status was updated");
    }

    /** Moves the visit to the new day and time (today or later); it is valid again. */
    private static Object reschedule(StubServer s, Request r) {
        JsonObject v = visit(s, "ReferenceNo", r.str("ReferenceNo"));
        LocalDateTime at;
        try {
            at = LocalDateTime.parse(String.valueOf(r.str("VisitReScheduleDate")), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        } catch (DateTimeParseException e) {
            return fail("The new date must be yyyy-MM-dd HH:mm");
        }
        if (v == null) {
            return fail("No visit " + r.str("ReferenceNo"));
        } else if (at.toLocalDate().isBefore(LocalDate.now())) {
            return fail("The new date has passed");
        }
        v.addProperty("Date", at.toLocalDate().toString());
        v.addProperty("Time", at.toLocalTime().toString());
        v.addProperty("WorkFlowStatus", "4");
        v.addProperty("RescheduleComments", r.str("VisitReScheduleComments"));
        return Json.status(0, "The visit was rescheduled");
    }

    private static Object coordinates(StubServer s, String trxNo) {
        JsonArray out = new JsonArray();
        s.store.table("ld_coordinates").all().stream().filter(c -> trxNo != null && trxNo.equals(Json.str(c, "TransactionNo")) && !c.has("Replaced"))
                .forEach(out::add);
        JsonObject answer = Json.status(0, "Success");
        answer.add("VisitCoordinates", out);
        return answer;
    }

    private static void saveCoordinates(StubServer s, String trxNo, JsonArray points, String remarks) {
        Store.Table table = s.store.table("ld_coordinates");
        table.all().stream().filter(c -> trxNo.equals(Json.str(c, "TransactionNo"))).forEach(c -> c.addProperty("Replaced", true));
        for (JsonElement e : points) {
            JsonObject p = e.getAsJsonObject();
            table.add(Json.obj("ID", String.valueOf(table.nextId()), "TransactionNo", trxNo, "ReferenceNo", Json.str(visit(s, "TransactionNo", trxNo), "ReferenceNo"),
                    "Point", Json.str(p, "Point"), "CoordE", Json.str(p, "CoordE"), "CoordN", Json.str(p, "CoordN"), "Lvl", Json.str(p, "Lvl"),
                    "surveyorRemarks", remarks));
        }
    }

    /** Reads the surveyor's unprocessed instrument files into the coordinates of their transactions. */
    private static Object processFtp(StubServer s, Request r) {
        List<JsonObject> files = s.store.table("ld_ftp_files").all().stream()
                .filter(f -> !blank(r.str("SurveyorName")) && r.str("SurveyorName").equals(Json.str(f, "SurveyorName")) && !f.has("Processed"))
                .collect(Collectors.toList());
        if (files.isEmpty()) {
            return Json.status(1, "No new files of surveyor " + r.str("SurveyorName"));
        }
        for (JsonObject f : files) {
            saveCoordinates(s, Json.str(f, "TransactionNo"), f.getAsJsonArray("Points"), null);
            f.addProperty("Processed", LocalDateTime.now().withNano(0).toString());
        }
        return Json.status(0, files.size() + " file(s) processed");
    }

    /** Stores the visit's results; approving (flag 1) completes the visit and its transaction and issues the final product. */
    private static Object visitResults(StubServer s, Request r) {
        JsonObject v = visit(s, "TransactionNo", r.str("TransactionNo"));
        JsonArray points = r.json.getAsJsonArray("VisitCoordinates");
        String flag = r.str("approveFlag");
        if (v == null) {
            return fail("No visit for transaction " + r.str("TransactionNo"));
        } else if (points == null || points.size() == 0 || !"1".equals(flag) && !"2".equals(flag)) {
            return fail("Coordinates and an approve flag of 1 or 2 are required");
        }
        for (JsonElement e : points) {
            if (!String.valueOf(Json.str(e.getAsJsonObject(), "CoordE")).matches("-?\\d+(\\.\\d+)?")
                    || !String.valueOf(Json.str(e.getAsJsonObject(), "CoordN")).matches("-?\\d+(\\.\\d+)?")) {
                return fail("Coordinate " + Json.str(e.getAsJsonObject(), "Point") + " is not a number");
            }
        }
        saveCoordinates(s, Json.str(v, "TransactionNo"), points, r.str("VisitComments"));
        JsonObject row = r.json.deepCopy();
        row.addProperty("Submitted", LocalDateTime.now().withNano(0).toString());
        s.store.table("ld_visit_results").add(row);
        if ("1".equals(flag)) {
            v.addProperty("WorkFlowStatus", COMPLETED);
            JsonObject t = s.store.table("transactions").find("trxNo", Json.str(v, "TransactionNo"));
            if (t != null) {
                t.addProperty("statusId", "4");
            }
        }
        JsonObject answer = Json.status(0, "1".equals(flag) ? "The visit was approved" : "The visit details were submitted");
        answer.add("VisitCoordinates", ((JsonObject) coordinates(s, Json.str(v, "TransactionNo"))).get("VisitCoordinates"));
        return answer;
    }

    /** The quoted address of the final product of a completed visit, else an empty quoted string. */
    private static Object finalProductUrl(StubServer s, Request r) {
        JsonObject v = visit(s, "TransactionNo", r.str("trxNo"));
        String url = v != null && COMPLETED.equals(Json.str(v, "WorkFlowStatus"))
                ? s.url() + "/Portal.WebAPI/FinalProducts/" + Json.str(v, "TransactionNo") + ".pdf" : "";
        return Response.of(200, Response.JSON, Json.GSON.toJson(url));
    }

    /** A one-page PDF showing the title. */
    private static byte[] pdf(String title) {
        String text = "BT /F1 14 Tf 40 780 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 5 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- land allocation ----

    private static JsonObject grant(StubServer s, String id) {
        JsonObject g = s.store.table("land_allocations").find("GrantedID", id);
        if (g == null) {
            throw new StubServer.Fail(404, "No grant " + id);
        }
        return g;
    }

    /** The GIS viewer's page of the granted plot, with the link that confirms its location. */
    private static Object grantMap(StubServer s, Request r) {
        JsonObject g = grant(s, r.str("GrantedID"));
        String home = s.url() + "/portal/dtps/Home?GrantedID=" + Json.str(g, "GrantedID");
        return Response.of(200, HTML, "<!DOCTYPE html><html><body><h2>" + Json.str(g, "Area") + ", plot " + Json.str(g, "PlotNo") + "</h2><p>"
                + Json.str(g, "PlotArea") + " m&sup2; at " + Json.str(g, "PlotCoordinate") + "</p><a href=\"" + home + "\">Confirm location</a></body></html>");
    }
}
