// Stand-in for the department's feedback and notification services: happiness questions and
// answers, the chairman hotline and suggestions forms, survey and poll, the notification list and
// details, and the SOAP service's transaction status and type lists.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import stubserver.Json;
import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

public final class FeedbackRoutes {

    private static final int PAGE = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter FILTER_DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private FeedbackRoutes() {
    }

    public static void register(StubServer s) {
        s.api("GetFeedbackQuestion", r -> feedbackQuestion(s, r));
        s.api("PostFeedbackQuestion", r -> postFeedback(s, r));
        s.api("ChairmanHotline", r -> chairmanHotline(s, r));
        s.api("Suggestions", r -> suggestion(s, r));
        s.api("GetSurveyQuestions", r -> survey(s, r));
        s.api("SubmitSurveyQuestions", r -> submitSurvey(s, r));
        s.api("GetPollQuestions", r -> poll(s, r));
        s.api("SubmitPoll", r -> vote(s, r));
        s.api("GetNotificationsAll", r -> notifications(s, r));
        s.api("NotificationGetDetail", r -> notificationDetail(s, r));
        s.soap("getStatusList", r -> s.store.table("statuses").all());
        s.soap("getTrxTypeList", r -> trxTypes(s));
    }

    private static boolean arabic(Request r) {
        return "1".equals(r.str("CurrentLanguage"));
    }

    private static String text(JsonObject row, String field, boolean ar) {
        return Json.str(row, field + (ar ? "Ar" : "En"));
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** RequestFactory's answer: "message" "1" is success, anything else is the error. */
    private static JsonObject message(String message) {
        return Json.obj("message", message);
    }

    /** The active question of ModuleID, with its three answers (sad, neutral, happy). */
    private static Object feedbackQuestion(StubServer s, Request r) {
        JsonObject q = s.store.table("happiness_questions").find("ModuleID", r.str("ModuleID"));
        if (q == null || !q.get("IsActive").getAsBoolean()) {
            JsonObject answer = Json.status(1, "No active question for this module");
            answer.addProperty("IsActive", false);
            return answer;
        }
        JsonArray options = new JsonArray();
        q.getAsJsonArray("Options").forEach(o -> options.add(Json.obj("OptionId", o.getAsString())));
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("IsActive", true);
        answer.addProperty("QuestionID", Json.str(q, "QuestionID"));
        answer.addProperty("Question", text(q, "Question", arabic(r)));
        answer.add("Options", options);
        return answer;
    }

    /** Stores an answer that is one of the question's options. */
    private static Object postFeedback(StubServer s, Request r) {
        JsonObject q = s.store.table("happiness_questions").find("QuestionID", r.str("QuestionID"));
        if (q == null || !q.getAsJsonArray("Options").contains(Json.GSON.toJsonTree(r.str("SelectedOptionId")))) {
            return Json.status(1, "Unknown question or answer");
        }
        Store.Table table = s.store.table("happiness_feedback");
        JsonObject row = r.json.deepCopy();
        row.addProperty("Id", table.nextId());
        table.add(row);
        return Json.status(0, "Success");
    }

    /** The hotline form; each attachment must be a file uploaded to this server. */
    private static Object chairmanHotline(StubServer s, Request r) {
        for (String f : new String[]{"name", "details", "email", "subject_category", "department", "response"}) {
            if (empty(r.str(f))) {
                return message(f + " is required");
            }
        }
        if (empty(r.str("emiratesId")) || !r.str("emiratesId").matches("\\d{15}")) {
            return message("emiratesId must be 15 digits");
        }
        if (!empty(r.str("attachmentUrl"))) {
            for (String file : r.str("attachmentUrl").split(",")) {
                if (s.store.table("uploads").find("FileName", file) == null) {
                    return message("No uploaded file " + file);
                }
            }
        }
        return stored(s.store.table("chairman_hotline"), r);
    }

    /** The suggestions form; the photo, when sent, must be Base64. */
    private static Object suggestion(StubServer s, Request r) {
        if (empty(r.str("name")) || empty(r.str("feedback"))) {
            return message("name and feedback are required");
        }
        if (r.str("image") != null) {
            try {
                Base64.getDecoder().decode(r.str("image").replaceAll("\\s", ""));
            } catch (IllegalArgumentException e) {
                return message("image is not Base64");
            }
        }
        return stored(s.store.table("suggestions_feedback"), r);
    }

    private static Object stored(Store.Table table, Request r) {
        JsonObject row = Json.GSON.toJsonTree(r.form).getAsJsonObject();
        long id = table.nextId();
        row.addProperty("Id", id);
        table.add(row);
        JsonObject answer = message("1");
        answer.addProperty("id", id);
        return answer;
    }

    private static JsonObject active(StubServer s, String table) {
        return s.store.table(table).all().stream().filter(t -> t.get("Active").getAsBoolean()).findFirst().orElse(null);
    }

    private static boolean answered(StubServer s, String table, String key, String id, String device) {
        return s.store.table(table).all().stream()
                .anyMatch(a -> id.equals(Json.str(a, key)) && device.equals(Json.str(a, "DeviceId")));
    }

    /** The active survey; a device that answered it gets ErrorCode 5. */
    private static Object survey(StubServer s, Request r) {
        JsonObject survey = active(s, "surveys");
        if (survey == null) {
            return Json.status(1, "No active survey");
        }
        if (answered(s, "survey_answers", "SurveyId", Json.str(survey, "SurveyId"), String.valueOf(r.str("DeviceId")))) {
            return Json.status(5, "Already submitted");
        }
        boolean ar = arabic(r);
        JsonArray questions = new JsonArray();
        for (JsonElement e : survey.getAsJsonArray("Questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonArray options = new JsonArray();
            for (JsonElement o : q.getAsJsonArray("Options")) {
                options.add(Json.obj("OptionId", Json.str(o.getAsJsonObject(), "OptionId"), "OptionTitle", text(o.getAsJsonObject(), "Title", ar)));
            }
            JsonObject question = Json.obj("QuestionId", Json.str(q, "QuestionId"), "QuestionType", Json.str(q, "QuestionType"),
                    "Mandatory", Json.str(q, "Mandatory"), "QuestionTitle", text(q, "Title", ar));
            question.add("Options", options);
            questions.add(question);
        }
        JsonObject body = Json.obj("SurveyId", Json.str(survey, "SurveyId"));
        body.add("Questions", questions);
        JsonObject answer = Json.status(0, "Success");
        answer.add("Survey", body);
        return answer;
    }

    /** Stores the answers of the active survey once per device; every mandatory question needs one. */
    private static Object submitSurvey(StubServer s, Request r) {
        JsonObject survey = active(s, "surveys");
        String device = r.str("DeviceId");
        if (survey == null || !Json.str(survey, "SurveyId").equals(r.str("SurveyId")) || empty(device)) {
            return Json.status(2, "Unknown survey");
        }
        if (answered(s, "survey_answers", "SurveyId", r.str("SurveyId"), device)) {
            return Json.status(1, "Already submitted");
        }
        JsonArray sent = r.json.has("Questions") ? r.json.getAsJsonArray("Questions") : new JsonArray();
        for (JsonElement e : survey.getAsJsonArray("Questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject a = null;
            for (JsonElement x : sent) {
                a = Json.str(q, "QuestionId").equals(Json.str(x.getAsJsonObject(), "QuestionId")) ? x.getAsJsonObject() : a;
            }
            boolean given = a != null && (!empty(Json.str(a, "AnswerText"))
                    || a.has("Options") && a.get("Options").isJsonArray() && a.getAsJsonArray("Options").size() > 0);
            if ("2".equals(Json.str(q, "Mandatory")) && !given) {
                return Json.status(2, "Question " + Json.str(q, "QuestionId") + " is mandatory");
            }
        }
        Store.Table table = s.store.table("survey_answers");
        JsonObject row = r.json.deepCopy();
        row.addProperty("Id", table.nextId());
        table.add(row);
        return Json.status(0, "Success");
    }

    private static JsonArray pollOptions(JsonObject poll, boolean ar, List<JsonObject> votes) {
        JsonArray options = new JsonArray();
        int total = 0;
        for (JsonElement o : poll.getAsJsonArray("Options")) {
            total += o.getAsJsonObject().get("Votes").getAsInt();
        }
        total += votes.size();
        for (JsonElement e : poll.getAsJsonArray("Options")) {
            JsonObject o = e.getAsJsonObject();
            String id = Json.str(o, "OptionId");
            long count = o.get("Votes").getAsInt() + votes.stream().filter(v -> id.equals(Json.str(v, "SelectedOptionId"))).count();
            options.add(Json.obj("OptionId", id, "OptionTitle", text(o, "Title", ar),
                    "Percentage", total == 0 ? "0" : String.format(Locale.ROOT, "%.2f", 100.0 * count / total)));
        }
        return options;
    }

    /** The active poll; a device that voted gets ErrorCode 5. */
    private static Object poll(StubServer s, Request r) {
        JsonObject poll = active(s, "polls");
        if (poll == null) {
            return Json.status(1, "No active poll");
        }
        if (answered(s, "poll_votes", "PollId", Json.str(poll, "PollId"), String.valueOf(r.str("DeviceId")))) {
            return Json.status(5, "Already voted");
        }
        JsonArray options = new JsonArray();
        for (JsonElement e : poll.getAsJsonArray("Options")) {
            options.add(Json.obj("OptionId", Json.str(e.getAsJsonObject(), "OptionId"), "OptionTitle", text(e.getAsJsonObject(), "Title", arabic(r))));
        }
        JsonObject body = Json.obj("PollId", Json.str(poll, "PollId"), "Title", text(poll, "Title", arabic(r)));
        body.add("Options", options);
        JsonObject answer = Json.status(0, "Success");
        answer.add("Poll", body);
        return answer;
    }

    private static List<String> optionIds(JsonObject poll) {
        List<String> ids = new ArrayList<>();
        poll.getAsJsonArray("Options").forEach(o -> ids.add(Json.str(o.getAsJsonObject(), "OptionId")));
        return ids;
    }

    /** Records one vote per device for an option of the active poll and answers the results. */
    private static Object vote(StubServer s, Request r) {
        JsonObject poll = active(s, "polls");
        String device = r.str("DeviceId");
        if (poll == null || !Json.str(poll, "PollId").equals(r.str("PollId")) || empty(device)
                || !optionIds(poll).contains(r.str("SelectedOptionId"))) {
            return Json.status(2, "Unknown poll or option");
        }
        Store.Table votes = s.store.table("poll_votes");
        if (answered(s, "poll_votes", "PollId", r.str("PollId"), device)) {
            return Json.status(1, "Already voted");
        }
        votes.add(Json.obj("Id", votes.nextId(), "PollId", r.str("PollId"), "DeviceId", device, "SelectedOptionId", r.str("SelectedOptionId")));
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("PollId", r.str("PollId"));
        answer.addProperty("QuestionText", text(poll, "Title", arabic(r)));
        answer.add("Options", pollOptions(poll, arabic(r), votes.all().stream()
                .filter(v -> r.str("PollId").equals(Json.str(v, "PollId"))).collect(Collectors.toList())));
        return answer;
    }

    private static LocalDate day(String text, DateTimeFormatter f) {
        return empty(text) ? null : LocalDate.parse(text.trim(), f);
    }

    /** The user's notifications, newest first, a page of ten; Filter is a module, dates are dd-MM-yyyy. */
    private static Object notifications(StubServer s, Request r) {
        if (empty(r.str("UserId"))) {
            return Json.status(1, "UserId is required");
        }
        LocalDate from = day(r.str("StartDate"), FILTER_DAY), to = day(r.str("EndDate"), FILTER_DAY);
        String module = r.str("Filter");
        List<JsonObject> mine = s.store.table("notifications").where(r, "UserId").stream()
                .filter(n -> empty(module) || module.equals(Json.str(n, "ModuleType")))
                .filter(n -> from == null || !day(Json.str(n, "RecordDate"), DAY).isBefore(from))
                .filter(n -> to == null || !day(Json.str(n, "RecordDate"), DAY).isAfter(to))
                .sorted(Comparator.comparing((JsonObject n) -> day(Json.str(n, "RecordDate"), DAY))
                        .thenComparing(n -> Long.parseLong(Json.str(n, "Id"))).reversed())
                .collect(Collectors.toList());
        int page = empty(r.str("CurrentPage")) ? 1 : Integer.parseInt(r.str("CurrentPage"));
        JsonArray list = new JsonArray();
        mine.stream().skip((long) (page - 1) * PAGE).limit(PAGE).forEach(n -> list.add(n.deepCopy()));
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("Total", mine.size());
        answer.add("NotificationList", list);
        return answer;
    }

    /** One notification, marked read; an appointment or suggestion comes with its record. */
    private static Object notificationDetail(StubServer s, Request r) {
        JsonObject n = s.store.table("notifications").find("Id", r.str("Id"));
        if (n == null) {
            return Json.status(1, "No such notification");
        }
        n.addProperty("isRead", "1");
        JsonObject answer = Json.status(0, "Success");
        String record = Json.str(n, "RecordId");
        if ("11".equals(Json.str(n, "ModuleType"))) {
            JsonObject a = s.store.table("appointments").find("Id", record);
            if (a != null) {
                boolean ar = arabic(r);
                JsonObject svc = s.store.table("appointment_services").find("Id", Json.str(a, "ServiceTypeId"));
                JsonObject dept = s.store.table("appointment_departments").find("Id", Json.str(a, "DepartmentId"));
                JsonObject status = s.store.table("appointment_statuses").find("Id", Json.str(a, "StatusId"));
                JsonObject appointment = a.deepCopy();
                appointment.addProperty("ServiceTypeID", Json.str(a, "ServiceTypeId"));
                appointment.addProperty("ServiceTypeName", text(svc, "Name", ar));
                appointment.addProperty("DepartmentName", text(dept, "Name", ar));
                appointment.addProperty("Status", text(status, "Name", ar));
                answer.add("Appointment", appointment);
            }
        } else if ("12".equals(Json.str(n, "ModuleType"))) {
            PlanWithUsRoutes.suggestions(s).stream().filter(x -> record.equals(Json.str(x, "Id"))).findFirst()
                    .ifPresent(x -> answer.add("Suggestion", PlanWithUsRoutes.item(s, r, x, Json.str(n, "UserId"))));
        }
        return answer;
    }

    /** SOAP: the transaction types under the names the SOAP service gives them. */
    private static Object trxTypes(StubServer s) {
        return s.store.table("trx_types").all().stream()
                .map(t -> Json.obj("trxTypeId", Json.str(t, "trxTypeID"), "trxTypeDescEn", Json.str(t, "trxTypeNameEn"),
                        "trxTypeDescAr", Json.str(t, "trxTypeNameAr")))
                .collect(Collectors.toList());
    }
}
