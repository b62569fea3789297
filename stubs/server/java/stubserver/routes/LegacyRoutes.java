// Stand-in for the legacy home's services: the PHP tracking service (SDTPS_track.php), the Tahseel
// payment references and status (index.php/api/tahseel/...), whose payment page is a billing
// stand-in, and the locations web service (locations.asmx: Cities, Areas, LandCoord, PlotLandUse),
// which answers a DataSet's XML as its result string.
package stubserver.routes;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Json;
import stubserver.Request;
import stubserver.Response;
import stubserver.Soap;
import stubserver.Store;
import stubserver.StubServer;

public final class LegacyRoutes {

    private static final String TEMPURI = "http://tempuri.org/";
    private static final String PAID = "The Payment done successfully";

    private LegacyRoutes() {
    }

    public static void register(StubServer s) {
        s.path("/SDTPS_track.php", r -> track(s, r));
        s.path("/SDTPS/index.php/api/tahseel/refrences", r -> reference(s, r));
        s.path("/SDTPS/index.php/api/tahseel/status", r -> status(s, r));
        s.path("/SDTPS/index.php/api/tahseel/send/", r -> payPage(s, r));
        s.path("/Landdeptsharjah/locations.asmx", r -> locations(s, r));
        s.path("/locations.asmx", r -> locations(s, r));
    }

    /** A transaction's type, status, owner, area, date and plot area; an unknown number answers message -1. */
    private static Object track(StubServer s, Request r) {
        String no = r.str("transaction_number");
        JsonObject t = no == null ? null : s.store.table("transactions").find("trxNo", no.trim());
        if (t == null) {
            return Json.obj("message", "-1");
        }
        JsonObject type = s.store.table("trx_types").find("trxTypeID", Json.str(t, "trxTypeId"));
        JsonObject status = s.store.table("statuses").find("statusId", Json.str(t, "statusId"));
        JsonObject area = s.store.table("land_areas").find("AreaCode", Json.str(t, "areaCode"));
        return Json.obj("Transaction_Type_EN", Json.str(type, "trxTypeNameEn"), "Transaction_Type_AR", Json.str(type, "trxTypeNameAr"),
                "Transaction_Status_EN", Json.str(status, "statusNameEn"), "Transaction_Status_AR", Json.str(status, "statusNameAr"),
                "Owner_Name", Json.str(t, "ownerName"), "Area_Desc_EN", Json.str(area, "AreaNameEn"),
                "Area_Desc_AR", Json.str(area, "AreaNameAr"), "Submission_Date", Json.str(t, "submissionDate").substring(0, 10),
                "Plot Area", Json.str(t, "plotArea"));
    }

    /** A new payment reference for the payer's name. */
    private static Object reference(StubServer s, Request r) {
        String en = r.str("name_en"), ar = r.str("name_ar");
        if ((en == null || en.trim().isEmpty()) && (ar == null || ar.trim().isEmpty())) {
            return Json.obj("message", "-1");
        }
        Store.Table refs = s.store.table("tahseel_references");
        String id = String.valueOf(700000 + refs.nextId());
        refs.add(Json.obj("Id", id, "NameEn", en, "NameAr", ar));
        return Json.obj("id", id);
    }

    /** Whether a reference was paid, as the billing stand-in says. */
    private static Object status(StubServer s, Request r) {
        String ref = r.str("RefNo");
        if (s.store.table("tahseel_references").find("Id", ref) == null) {
            return Json.obj("message", "Reference not found");
        }
        return Json.obj("message", s.billing.paid(ref) ? PAID : "The Payment not done yet");
    }

    /** The payment page of send/LANG/ID: says whether the billing stand-in has it paid. */
    private static Object payPage(StubServer s, Request r) {
        String ref = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject row = s.store.table("tahseel_references").find("Id", ref);
        String text = row == null ? "Reference not found" : Json.str(row, "NameEn") + ": " + (s.billing.paid(ref) ? "Paid" : "Not paid");
        return Response.of(row == null ? 404 : 200, "text/html; charset=utf-8", "<html><body><p>" + text + "</p></body></html>");
    }

    /** A tempuri.org method; its result is the DataSet's XML: a Table element per row. */
    private static Object locations(StubServer s, Request r) throws Exception {
        Soap call = Soap.parse(r.body);
        Map<String, Object> p = call.params;
        List<Map<String, String>> rows = new ArrayList<>();
        switch (call.method) {
            case "Cities":
                for (JsonObject c : s.store.table("land_cities").all()) {
                    if (blank(p, "CITY_CODE") || arg(p, "CITY_CODE").equals(Json.str(c, "CityCode"))) {
                        rows.add(row("CITY_CODE", Json.str(c, "CityCode"), "CITY_NAME_ENG", Json.str(c, "CityNameEn"),
                                "CITY_NAME_ARA", Json.str(c, "CityNameAr")));
                    }
                }
                break;
            case "Areas":
                for (JsonObject a : s.store.table("land_areas").all()) {
                    if (matches(p, "CITY_CODE", a, "CityCode") && matches(p, "AREA_CODE", a, "AreaCode")
                            && matches(p, "SUBURB_CODE", a, "SuburbCode")) {
                        rows.add(row("AREA_CODE", Json.str(a, "AreaCode"), "AREA_NAME_ENG", Json.str(a, "AreaNameEn"),
                                "AREA_NAME_ARA", Json.str(a, "AreaNameAr"), "SUBURB_CODE", Json.str(a, "SuburbCode")));
                    }
                }
                break;
            case "LandCoord":
                JsonObject plot = plot(s, p);
                if (plot != null && Json.str(plot, "Latitude") != null) {
                    rows.add(row("AREA_CODE", arg(p, "AREA_CODE"), "GOV_NUM", arg(p, "GOV_NUM"), "GOOGLEMAP",
                            "http://maps.example.com/?q=" + Json.str(plot, "Latitude") + "," + Json.str(plot, "Longitude") + "&z=17"));
                }
                break;
            case "PlotLandUse":
                if (blank(p, "GOV_NUM")) {
                    for (JsonObject l : s.store.table("land_plots").all()) {
                        if (arg(p, "AREA_CODE").equals(Json.str(l, "AreaCode"))) {
                            rows.add(row("GOV_NUM", Json.str(l, "GovNumber")));
                        }
                    }
                } else if (plot(s, p) != null) {
                    JsonObject size = s.store.table("plot_dimensions").all().stream()
                            .filter(d -> Json.str(d, "AreaCode").equals(arg(p, "AREA_CODE")) && Json.str(d, "GovNumber").equals(arg(p, "GOV_NUM")))
                            .findFirst().orElse(new JsonObject());
                    JsonObject area = s.store.table("land_areas").find("AreaCode", arg(p, "AREA_CODE"));
                    JsonObject use = s.store.table("land_usages").find("LandUsageId", Json.str(area, "LandUsageId"));
                    rows.add(row("LU_HEIGHT", Json.str(size, "Height"), "LEN", Json.str(size, "Length"), "AREA", Json.str(size, "Area"),
                            "ARABIC_NAME", Json.str(use, "LandUsageDescriptionAR"), "LU_SUB_TYPE", Json.str(use, "LandUsageDescription")));
                }
                break;
            default:
                throw new StubServer.Fail(400, "Unknown method " + call.method);
        }
        StringBuilder set = new StringBuilder("<NewDataSet>");
        for (Map<String, String> row : rows) {
            set.append("<Table>");
            row.forEach((k, v) -> set.append('<').append(k).append('>')
                    .append(v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</").append(k).append('>'));
            set.append("</Table>");
        }
        return Response.of(200, Response.XML, Soap.answer(TEMPURI, call.method, Collections.singletonMap(call.method + "Result", set.append("</NewDataSet>").toString())));
    }

    private static JsonObject plot(StubServer s, Map<String, Object> p) {
        return s.store.table("land_plots").all().stream().filter(l -> arg(p, "AREA_CODE").equals(Json.str(l, "AreaCode"))
                && arg(p, "GOV_NUM").equals(Json.str(l, "GovNumber"))).findFirst().orElse(null);
    }

    private static Map<String, String> row(String... nameValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < nameValues.length; i += 2) {
            row.put(nameValues[i], nameValues[i + 1]);
        }
        return row;
    }

    private static String arg(Map<String, Object> p, String name) {
        Object v = p.get(name);
        return v instanceof String ? ((String) v).trim() : "";
    }

    private static boolean blank(Map<String, Object> p, String name) {
        return arg(p, name).isEmpty();
    }

    private static boolean matches(Map<String, Object> p, String arg, JsonObject row, String field) {
        return blank(p, arg) || arg(p, arg).equals(Json.str(row, field));
    }
}
