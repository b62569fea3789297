// Stand-in for the department's shared services: WebAPI cache control, file upload, unread
// notification count and about-us pages, and the SOAP service's transaction status.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;

import stubserver.Json;
import stubserver.Request;
import stubserver.Response;
import stubserver.Store;
import stubserver.StubServer;

public final class CoreRoutes {

    private CoreRoutes() {
    }

    public static void register(StubServer s) {
        // RequestFactory method: RequestExecutor checks "message", CacheResponse reads remaining_hours.
        s.api("CacheControl", r -> Json.obj("message", "1", "remaining_hours", s.store.settings().get("remainingHours")));
        s.api("PostFileiOS", r -> upload(s, r));
        s.path("/WebAPI/Uploads/", r -> uploaded(s, r));
        s.api("GetUnreadAllNotifcationCount", r -> unreadCount(s, r));
        s.api("GetServiceCatalogAboutUs", r -> aboutUs(s));
        s.api("GetGISSettingsEnable", r -> gisSettings(s));
        s.api("Messages", r -> messages(s, r));
        s.soap("fetchTransactionStatus", r -> transactionStatus(s, r));
    }

    /** The GIS map switch of the request-for-info screens, from the settings file. */
    private static Object gisSettings(StubServer s) {
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("IsGISEnabe", s.store.settings().get("gisEnabled").getAsBoolean());
        return answer;
    }

    /** The broadcast messages newer than last_message_id, newest first; none newer answers no content. */
    private static Object messages(StubServer s, Request r) {
        String last = r.str("last_message_id");
        long after = last == null || last.isEmpty() ? 0 : Long.parseLong(last.trim());
        JsonArray newer = new JsonArray();
        s.store.table("messages").all().stream()
                .filter(m -> Long.parseLong(Json.str(m, "id")) > after)
                .sorted(Comparator.comparingLong(m -> -Long.parseLong(Json.str(m, "id"))))
                .forEach(newer::add);
        if (newer.size() == 0) {
            return null;
        }
        JsonObject answer = Json.status(0, "Success");
        answer.add("nMessageList", newer);
        return answer;
    }

    /** Stores the file; callers read FileName and fetch it at the WebAPI base + FileName. */
    private static Object upload(StubServer s, Request r) {
        if (r.files.isEmpty()) {
            throw new StubServer.Fail(400, "No file in the upload");
        }
        Request.Upload file = r.files.values().iterator().next();
        Store.Table uploads = s.store.table("uploads");
        long id = uploads.nextId();
        int dot = file.fileName.lastIndexOf('.');
        String name = "Uploads/" + id + (dot < 0 ? "" : file.fileName.substring(dot));
        s.store.files.put(name, file.data);
        uploads.add(Json.obj("Id", id, "FileName", name, "OriginalName", file.fileName, "ContentType", file.contentType));
        return Json.obj("FileName", name);
    }

    private static Object uploaded(StubServer s, Request r) {
        String name = r.path.substring(r.path.toLowerCase().indexOf("/uploads/") + 1);
        JsonObject row = s.store.table("uploads").find("FileName", name);
        if (row == null) {
            throw new StubServer.Fail(404, "No file " + name);
        }
        String type = Json.str(row, "ContentType");
        return new Response(200, type != null ? type : "application/octet-stream", s.store.files.get(name));
    }

    /** Unread notifications of UserId; Type "0" or empty counts every module, else that ModuleType. */
    private static Object unreadCount(StubServer s, Request r) {
        String user = r.str("UserId"), type = r.str("Type");
        if (user == null || user.isEmpty()) {
            return Json.status(1, "UserId is required");
        }
        long count = s.store.table("notifications").where(r, "UserId").stream()
                .filter(n -> "0".equals(Json.str(n, "isRead")))
                .filter(n -> type == null || type.isEmpty() || "0".equals(type) || type.equals(Json.str(n, "ModuleType")))
                .count();
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("Count", String.valueOf(count));
        return answer;
    }

    /** The pages not deleted, by SortOrder; page paths on this server become its URLs. */
    private static Object aboutUs(StubServer s) {
        JsonArray pages = new JsonArray();
        s.store.table("about_us").all().stream()
                .filter(p -> "0".equals(Json.str(p, "IsDeleted")))
                .sorted(Comparator.comparingInt(p -> p.get("SortOrder").getAsInt()))
                .forEach(p -> {
                    JsonObject page = p.deepCopy();
                    for (String f : new String[]{"FileAr", "FileEn", "HtmlAr", "HtmlEn"}) {
                        String v = Json.str(page, f);
                        if (v != null && v.startsWith("/")) {
                            page.addProperty(f, s.url() + v);
                        }
                    }
                    pages.add(page);
                });
        JsonObject answer = Json.status(0, "Success");
        answer.add("ServiceCatalogAboutUs", pages);
        return answer;
    }

    /**
     * "EN###AR" status text (TransactionModel.parseSoapStatusObject); an unknown number answers a
     * text with "Invalid", which the screen shows as an invalid number; a malformed one is a fault.
     */
    private static Object transactionStatus(StubServer s, Request r) {
        String no = r.str("transactionNo");
        if (no == null || !no.trim().matches("\\d+")) {
            throw new StubServer.Fail(400, "Malformed transaction number: " + no);
        }
        JsonObject trx = s.store.table("transactions").find("trxNo", no.trim());
        if (trx == null) {
            return "Invalid transaction number";
        }
        JsonObject status = s.store.table("statuses").find("statusId", Json.str(trx, "statusId"));
        return Json.str(status, "statusNameEn") + "###" + Json.str(status, "statusNameAr");
    }
}
