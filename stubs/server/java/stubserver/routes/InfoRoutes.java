// Stand-in for the home's information services: the news feed (an Instagram Graph API media list),
// the service catalogue's contents, the CMS sections and their content, the rules (SOAP), and the
// content pages and media files these link to.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import stubserver.Json;
import stubserver.Request;
import stubserver.Response;
import stubserver.StubServer;

public final class InfoRoutes {

    private InfoRoutes() {
    }

    public static void register(StubServer s) {
        s.path("/me/media", r -> media(s, r));
        s.path("/media/", r -> file(s, r.path.substring(1)));
        s.path("/WebAPI/Content/", r -> file(s, "content/" + r.path.substring(r.path.toLowerCase(Locale.ROOT).indexOf("/content/") + 9)));
        s.api("GetServiceCatalogContent", r -> catalogContent(s, r));
        s.api("Sections", r -> sections(s, r));
        s.api("SectionContent", r -> sectionContent(s, r));
        s.soap("getRulesList", r -> rules(s, r));
        s.soap("getRulesDetails", r -> ruleDetails(s, r));
    }

    /** A data file by its extension's content type; 404 when there is none. */
    private static Object file(StubServer s, String name) {
        byte[] data = s.store.file(name);
        if (data == null) {
            throw new StubServer.Fail(404, "No file " + name);
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = ext.equals("html") ? "text/html; charset=utf-8" : ext.equals("pdf") ? "application/pdf"
                : ext.equals("png") ? "image/png" : "application/octet-stream";
        return new Response(200, type, data);
    }

    /**
     * The account's posts, newest first, with the fields asked for ("children{a,b}" gives the album
     * items' fields), at most "limit" (25 by default); an access token is required.
     */
    private static Object media(StubServer s, Request r) {
        String token = r.str("access_token");
        if (token == null || token.isEmpty()) {
            return new Response(400, Response.JSON, Json.GSON.toJson(Json.obj("error",
                    Json.obj("message", "An active access token must be used", "type", "OAuthException", "code", 2500))).getBytes());
        }
        String fields = r.str("fields") == null ? "id" : r.str("fields");
        int limit = r.str("limit") == null ? 25 : Integer.parseInt(r.str("limit").trim());
        JsonArray data = new JsonArray();
        s.store.table("news").all().stream()
                .sorted(Comparator.comparing((JsonObject p) -> Json.str(p, "timestamp")).reversed())
                .limit(limit)
                .forEach(p -> data.add(pick(s, p, fields)));
        return Json.obj("data", data);
    }

    private static JsonObject pick(StubServer s, JsonObject item, String fields) {
        JsonObject out = new JsonObject();
        for (String field : split(fields)) {
            int brace = field.indexOf('{');
            String name = brace < 0 ? field : field.substring(0, brace);
            JsonElement value = item.get(name);
            if (value == null) {
                continue;
            }
            if (value.isJsonArray()) {
                JsonArray items = new JsonArray();
                for (JsonElement child : value.getAsJsonArray()) {
                    items.add(pick(s, child.getAsJsonObject(), brace < 0 ? "id" : field.substring(brace + 1, field.length() - 1)));
                }
                out.add(name, Json.obj("data", items));
            } else {
                out.add(name, linked(s, value));
            }
        }
        return out;
    }

    /** The comma-separated fields, commas inside braces kept. */
    private static List<String> split(String fields) {
        List<String> out = new ArrayList<>();
        int depth = 0, start = 0;
        for (int i = 0; i <= fields.length(); i++) {
            char c = i < fields.length() ? fields.charAt(i) : ',';
            depth += c == '{' ? 1 : c == '}' ? -1 : 0;
            if (c == ',' && depth == 0) {
                if (i > start) {
                    out.add(fields.substring(start, i).trim());
                }
                start = i + 1;
            }
        }
        return out;
    }

    /** A path on this server becomes its URL. */
    private static JsonElement linked(StubServer s, JsonElement value) {
        String v = value.isJsonPrimitive() ? value.getAsString() : null;
        return v != null && v.startsWith("/") ? Json.GSON.toJsonTree(s.url() + v) : value;
    }

    /** The section's entries not deleted, by SortOrder, with their page and file links. */
    private static Object catalogContent(StubServer s, Request r) {
        String section = r.str("sectionId");
        if (section == null || section.trim().isEmpty()) {
            return Json.status(1, "sectionId is required");
        }
        JsonArray items = new JsonArray();
        s.store.table("service_catalog").all().stream()
                .filter(c -> section.trim().equals(Json.str(c, "SectionId")) && "0".equals(Json.str(c, "IsDeleted")))
                .sorted(Comparator.comparingInt(c -> c.get("SortOrder").getAsInt()))
                .forEach(c -> {
                    JsonObject item = c.deepCopy();
                    for (String f : new String[]{"FileAr", "FileEn", "HtmlAr", "HtmlEn"}) {
                        item.add(f, linked(s, item.get(f)));
                    }
                    items.add(item);
                });
        JsonObject answer = Json.status(0, "Success");
        answer.add("ServiceCatalogContent", items);
        return answer;
    }

    /** Arabic for "ar" (the app's language) or "1" (the WebAPI's CurrentLanguage), else English. */
    private static boolean arabic(String language) {
        return "ar".equalsIgnoreCase(language) || "1".equals(language);
    }

    /** The sections under parent_id, each telling whether sections lie under it. */
    private static Object sections(StubServer s, Request r) {
        String parent = r.str("parent_id");
        if (parent == null || parent.trim().isEmpty()) {
            return Json.status(1, "parent_id is required");
        }
        boolean ar = arabic(r.str("CurrentLanguage"));
        List<JsonObject> all = s.store.table("sections").all();
        JsonArray list = new JsonArray();
        for (JsonObject section : all) {
            if (parent.trim().equals(Json.str(section, "parent_id"))) {
                String id = Json.str(section, "Id");
                list.add(Json.obj("id", Long.parseLong(id), "name", Json.str(section, ar ? "NameAr" : "NameEn"),
                        "have_leaf", all.stream().anyMatch(c -> id.equals(Json.str(c, "parent_id")))));
            }
        }
        JsonObject answer = Json.status(0, "Success");
        answer.add("SectionsList", list);
        return answer;
    }

    /** A RequestFactory method: a section's HTML ("" when it only holds sections); message -1 when unknown. */
    private static Object sectionContent(StubServer s, Request r) {
        String id = r.str("section_id");
        JsonObject section = id == null ? null : s.store.table("sections").find("Id", id.trim());
        if (section == null) {
            return Json.obj("message", "-1");
        }
        String content = Json.str(section, arabic(r.str("CurrentLanguage")) ? "ContentAr" : "ContentEn");
        return Json.obj("message", "1", "id", Long.parseLong(id.trim()), "content", content == null ? "" : content);
    }

    /** The rules' ids and titles in the language asked for. */
    private static Object rules(StubServer s, Request r) {
        boolean ar = arabic(r.str("language"));
        return s.store.table("rules").all().stream()
                .map(rule -> Json.obj("id", Json.str(rule, "Id"), "pageTitle", Json.str(rule, ar ? "TitleAr" : "TitleEn")))
                .collect(Collectors.toList());
    }

    /** One rule (its content in the language asked for); an unknown rule answers none. */
    private static Object ruleDetails(StubServer s, Request r) {
        String id = r.str("ruleId");
        if (id == null || !id.trim().matches("\\d+")) {
            throw new StubServer.Fail(400, "Malformed rule id: " + id);
        }
        JsonObject rule = s.store.table("rules").find("Id", id.trim());
        return rule == null ? null : Collections.singletonList(Json.obj("content", Json.str(rule, arabic(r.str("language")) ? "ContentAr" : "ContentEn")));
    }
}
