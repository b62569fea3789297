// Stand-in for the department's plan-with-us services: suggestion categories, plan-with-us users,
// suggestions with their photos, a user's own suggestions, and votes on the suggestions of others.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Json;
import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

public final class PlanWithUsRoutes {

    /** The server's clock: suggestion dates and the voting period come from it. */
    public static volatile Clock clock = Clock.systemDefaultZone();

    /** Days a suggestion open for voting takes votes after it was made. */
    private static final int VOTING_DAYS = 60;
    private static final String UNDER_REVIEW = "1", OPEN = "2", CLOSED = "3";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private PlanWithUsRoutes() {
    }

    public static void register(StubServer s) {
        s.api("GetAllSuggestionCategory", r -> categories(s, r));
        s.api("AddNewUser", r -> addUser(s, r));
        s.api("AddSuggestion", r -> addSuggestion(s, r));
        s.api("GetSuggestionByUser", r -> list(s, r, true));
        s.api("GetAllSuggestions", r -> list(s, r, false));
        s.api("VoteforSuggestion", r -> vote(s, r));
    }

    private static LocalDateTime now() {
        return LocalDateTime.now(clock).withNano(0);
    }

    private static String text(JsonObject row, String field, Request r) {
        return Json.str(row, field + ("1".equals(r.str("CurrentLanguage")) ? "Ar" : "En"));
    }

    private static String field(Request r, String name) {
        String v = r.str(name);
        return v == null ? "" : v.trim();
    }

    private static Object categories(StubServer s, Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : s.store.table("plan_categories").all()) {
            JsonObject type = s.store.table("plan_types").find("Id", Json.str(c, "SuggestionType"));
            list.add(Json.obj("Id", c.get("Id"), "SuggestionCategory", text(c, "Name", r), "ImageURL", "",
                    "ImageURLRelative", "", "SuggestionType", c.get("SuggestionType"),
                    "SuggestionTypeText", text(type, "Name", r)));
        }
        JsonObject answer = Json.status(0, "Success");
        answer.add("SuggestionCategory", list);
        return answer;
    }

    /** Status 0 and a new id, or 1 and the id already registered for the mobile number. */
    private static Object addUser(StubServer s, Request r) {
        String name = field(r, "name"), email = field(r, "email"), mobile = field(r, "mobile");
        if (name.isEmpty() || mobile.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Json.status(2, "A name, a valid e-mail and a mobile number are required");
        }
        Store.Table users = s.store.table("plan_users");
        JsonObject user = users.find("Mobile", mobile);
        JsonObject answer = user != null ? Json.status(1, "The mobile number is already registered")
                : Json.status(0, "User registered");
        if (user == null) {
            user = users.add(Json.obj("Id", users.nextId(), "Name", name, "Email", email, "Mobile", mobile));
        }
        answer.add("UserId", user.get("Id"));
        return answer;
    }

    /**
     * Stores a suggestion under review, under its UserId when that names a plan-with-us user or an
     * account. Without a known UserId the contact's mobile number finds or registers its user.
     * Images are names the upload answered.
     */
    private static Object addSuggestion(StubServer s, Request r) {
        JsonObject category = s.store.table("plan_categories").find("Id", field(r, "SuggestionCategoryId"));
        if (category == null) {
            return Json.status(1, "Unknown suggestion category");
        }
        for (String f : new String[]{"city", "area", "address", "nearestlandmark", "description"}) {
            if (field(r, f).isEmpty()) {
                return Json.status(1, f + " is required");
            }
        }
        JsonArray images = new JsonArray();
        for (String name : field(r, "images").split(",")) {
            if (!name.trim().isEmpty() && !s.store.files.containsKey(name.trim())) {
                return Json.status(1, "Unknown image " + name);
            }
            if (!name.trim().isEmpty()) {
                images.add(name.trim());
            }
        }
        Store.Table users = s.store.table("plan_users");
        JsonObject user = users.find("Id", field(r, "UserId"));
        if (user == null) {
            user = s.store.table("users").find("Id", field(r, "UserId"));
        }
        if (user == null) {
            JsonObject registered = (JsonObject) addUser(s, r);
            if (!registered.has("UserId")) {
                return Json.status(1, "A name, a valid e-mail and a mobile number are required");
            }
            user = users.find("Id", Json.str(registered, "UserId"));
        }
        Store.Table table = s.store.table("plan_suggestions");
        JsonObject row = Json.obj("Id", table.nextId(), "SuggestionCategoryId", category.get("Id"),
                "CreatedBy", user.get("Id"), "SuggestionStatusId", Integer.parseInt(UNDER_REVIEW),
                "CreatedDate", now().format(ISO), "City", field(r, "city"), "Area", field(r, "area"),
                "Address", field(r, "address"), "NearestLandmark", field(r, "nearestlandmark"),
                "Description", field(r, "description"), "latitude", number(field(r, "latitude")),
                "longitude", number(field(r, "longitude")), "Images", images, "Reason", "",
                "Contact", Json.obj("Name", field(r, "name"), "Email", field(r, "email"), "Mobile", field(r, "mobile"),
                        "FirstName", field(r, "firstName"), "LastName", field(r, "lastName")));
        table.add(row);
        JsonObject answer = Json.status(0, "Suggestion submitted");
        answer.add("UserId", user.get("Id"));
        answer.add("SuggestionId", row.get("Id"));
        return answer;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The suggestions; seeded ones give their age in days (DaysAgo) instead of a date. */
    static List<JsonObject> suggestions(StubServer s) {
        Store.Table table = s.store.table("plan_suggestions");
        synchronized (table) {
            for (JsonObject row : table.all()) {
                if (!row.has("CreatedDate")) {
                    row.addProperty("CreatedDate", now().minusDays(row.remove("DaysAgo").getAsLong()).format(ISO));
                }
            }
            return table.all();
        }
    }

    private static LocalDateTime expiry(JsonObject row) {
        return LocalDateTime.parse(Json.str(row, "CreatedDate"), ISO).plusDays(VOTING_DAYS);
    }

    private static boolean votingActive(JsonObject row) {
        return OPEN.equals(Json.str(row, "SuggestionStatusId")) && now().isBefore(expiry(row));
    }

    private static List<JsonObject> votes(StubServer s, String suggestionId, String userId) {
        return s.store.table("plan_votes").all().stream()
                .filter(v -> v.get("Active").getAsBoolean() && suggestionId.equals(Json.str(v, "SuggestionId")))
                .filter(v -> userId == null || userId.equals(Json.str(v, "UserId")))
                .collect(Collectors.toList());
    }

    /** A suggestion as the app reads it: names in the request's language, photo URLs, the votes. */
    static JsonObject item(StubServer s, Request r, JsonObject row, String userId) {
        JsonObject item = row.deepCopy();
        item.remove("Images");
        item.remove("Contact");
        JsonObject category = s.store.table("plan_categories").find("Id", Json.str(row, "SuggestionCategoryId"));
        JsonObject type = s.store.table("plan_types").find("Id", Json.str(category, "SuggestionType"));
        item.addProperty("SuggestionCategoryText", text(category, "Name", r));
        item.addProperty("SuggestionTypeText", text(type, "Name", r));
        item.addProperty("SuggestionStatusText",
                text(s.store.table("plan_statuses").find("Id", Json.str(row, "SuggestionStatusId")), "Name", r));
        JsonArray relative = new JsonArray(), absolute = new JsonArray();
        for (JsonElement image : row.getAsJsonArray("Images")) {
            relative.add(image.getAsString());
            absolute.add(s.url() + "/WebAPI/" + image.getAsString());
        }
        item.add("ImageURL Relative", relative);
        item.add("ImageURL Absolute", absolute);
        boolean active = votingActive(row);
        Duration left = active ? Duration.between(now(), expiry(row)) : Duration.ZERO;
        item.addProperty("IsVotingActive", active);
        item.addProperty("VotingExpDate", expiry(row).format(ISO));
        item.addProperty("Time Remaining", left.toDays() + "," + left.toHoursPart() + "," + left.toMinutesPart());
        String id = Json.str(row, "Id");
        item.addProperty("VoteCount", votes(s, id, null).size());
        JsonArray mine = new JsonArray();
        votes(s, id, userId).forEach(v -> mine.add(Json.obj("Id", v.get("Id"), "UserId", v.get("UserId"),
                "SuggestionId", v.get("SuggestionId"))));
        item.add("SuggestionVotes", mine);
        return item;
    }

    /**
     * One page, newest first: the user's own suggestions, or the others' that are or were open
     * for voting, with the user's votes on them.
     */
    private static Object list(StubServer s, Request r, boolean own) {
        String user = field(r, "UserId");
        int pageNo, size;
        try {
            pageNo = Integer.parseInt(field(r, "PageNo"));
            size = Integer.parseInt(field(r, "Pagesize"));
        } catch (NumberFormatException e) {
            return Json.status(1, "PageNo and Pagesize must be numbers");
        }
        if (user.isEmpty() || pageNo < 1 || size < 1) {
            return Json.status(1, "UserId, PageNo and Pagesize are required");
        }
        Predicate<JsonObject> mine = row -> user.equals(Json.str(row, "CreatedBy"));
        Predicate<JsonObject> shown = own ? mine : mine.negate().and(row ->
                OPEN.equals(Json.str(row, "SuggestionStatusId")) || CLOSED.equals(Json.str(row, "SuggestionStatusId")));
        JsonArray page = new JsonArray();
        suggestions(s).stream().filter(shown)
                .sorted(Comparator.comparing((JsonObject row) -> Json.str(row, "CreatedDate"))
                        .thenComparing(row -> row.get("Id").getAsLong()).reversed())
                .skip((long) (pageNo - 1) * size).limit(size)
                .forEach(row -> page.add(item(s, r, row, user)));
        JsonObject answer = Json.status(0, "Success");
        answer.add("Suggestions", page);
        return answer;
    }

    /** Vote "true" adds the user's vote, "false" withdraws it; the answer carries the new count. */
    private static Object vote(StubServer s, Request r) {
        String user = field(r, "UserId"), id = field(r, "SuggestionId");
        boolean add = "true".equalsIgnoreCase(field(r, "Vote"));
        JsonObject row = suggestions(s).stream().filter(x -> id.equals(Json.str(x, "Id"))).findFirst().orElse(null);
        String refused = user.isEmpty() || user.equals("0") || user.startsWith("-") ? "A registered user is required"
                : row == null ? "Unknown suggestion"
                : user.equals(Json.str(row, "CreatedBy")) ? "A suggestion can't be voted for by its author"
                : !votingActive(row) ? "Voting is closed" : null;
        Store.Table table = s.store.table("plan_votes");
        synchronized (table) {
            List<JsonObject> mine = refused == null ? votes(s, id, user) : null;
            if (refused == null && add && !mine.isEmpty()) {
                refused = "Already voted";
            } else if (refused == null && !add && mine.isEmpty()) {
                refused = "No vote to withdraw";
            }
            if (refused != null) {
                return Json.status(1, refused);
            }
            if (add) {
                table.add(Json.obj("Id", table.nextId(), "SuggestionId", row.get("Id"), "UserId", user,
                        "Active", true));
            } else {
                mine.get(0).addProperty("Active", false);
            }
        }
        JsonObject answer = Json.status(0, add ? "Vote saved" : "Vote withdrawn");
        answer.add("SuggestionId", row.get("Id"));
        answer.addProperty("VoteCount", votes(s, id, null).size());
        return answer;
    }
}
