// Stand-in for the department's appointment services (departments, services, holidays, a day's
// bookings, booking, cancelling, appointment notifications) and the smart queue's (QMS) web pages.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import stubserver.Json;
import stubserver.Request;
import stubserver.Response;
import stubserver.Store;
import stubserver.StubServer;

public final class AppointmentRoutes {

    /** The server's clock: past slots and "now" come from it. */
    public static volatile Clock clock = Clock.systemDefaultZone();

    private static final int PAGE = 10;
    private static final String CANCELLED = "8";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String HTML = "text/html; charset=utf-8";

    private AppointmentRoutes() {
    }

    public static void register(StubServer s) {
        s.api("GetDepartmentList", r -> departments(s, r));
        s.api("GetServiceList", r -> services(s, r));
        s.api("GetHolidayCalendar", r -> holidays(s));
        s.api("GetAppointmentListByDate", r -> dayBookings(s, r));
        s.api("AddAppointment", r -> add(s, r));
        s.api("GetAppointmentList", r -> list(s, r));
        s.api("CancelAppointment", r -> cancel(s, r));
        s.api("GetNotificationList", r -> notifications(s, r));
        s.api("GetNotificationDetail", r -> notificationDetail(s, r));
        s.api("GetUnreadNotifcationCount", r -> unread(s, r));
        s.path("/QMS/qmsMonitor.aspx", r -> monitor(s, r));
        s.path("/QMS/qmsRequest.aspx", r -> takeTicket(s, r));
        s.path("/QMS/qmsResponse.aspx", r -> ticketPage(s, r));
    }

    private static boolean arabic(Request r) {
        return "1".equals(r.str("CurrentLanguage"));
    }

    private static String text(JsonObject row, String field, boolean ar) {
        return Json.str(row, field + (ar ? "Ar" : "En"));
    }

    private static LocalDateTime now() {
        return LocalDateTime.now(clock).withNano(0);
    }

    private static Object departments(StubServer s, Request r) {
        JsonArray list = new JsonArray();
        s.store.table("appointment_departments").all()
                .forEach(d -> list.add(Json.obj("Id", Json.str(d, "Id"), "Name", text(d, "Name", arabic(r)))));
        JsonObject answer = Json.status(0, "Success");
        answer.add("Departments", list);
        return answer;
    }

    /** The department's services, with their working days and hours in the app's date-time form. */
    private static Object services(StubServer s, Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject svc : s.store.table("appointment_services").where(r, "DeptId")) {
            JsonArray days = new JsonArray();
            for (JsonElement e : svc.getAsJsonArray("WorkingDays")) {
                JsonObject d = e.getAsJsonObject();
                days.add(Json.obj("WorkingDay", Json.str(d, "WorkingDay"),
                        "WorkingHoursFrom", "1900-01-01T" + Json.str(d, "From") + ":00",
                        "WorkingHoursTo", "1900-01-01T" + Json.str(d, "To") + ":00"));
            }
            JsonObject item = Json.obj("Id", Json.str(svc, "Id"), "Name", text(svc, "Name", arabic(r)), "IconUrl", "");
            item.add("WorkingDays", days);
            list.add(item);
        }
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("Total", String.valueOf(list.size()));
        answer.add("AppointmentTypeList", list);
        return answer;
    }

    private static Object holidays(StubServer s) {
        JsonArray list = new JsonArray();
        s.store.table("appointment_holidays").all().forEach(h -> list.add(Json.obj("Day", Json.str(h, "Day"))));
        JsonObject answer = Json.status(0, "Success");
        answer.add("HolidaysList", list);
        return answer;
    }

    private static JsonObject service(StubServer s, String id, String deptId) {
        JsonObject svc = s.store.table("appointment_services").find("Id", id);
        return svc != null && (deptId == null || deptId.equals(Json.str(svc, "DeptId"))) ? svc : null;
    }

    private static LocalDateTime at(JsonObject row, String field) {
        return LocalDateTime.parse(Json.str(row, field), ISO);
    }

    private static int slots(LocalDateTime from, LocalDateTime to, JsonObject svc) {
        return (int) (Duration.between(from, to).toMinutes() / svc.get("SlotMinutes").getAsInt());
    }

    /** The bookings (not cancelled) of a service on a day. */
    private static List<JsonObject> booked(StubServer s, String serviceId, LocalDate day) {
        return s.store.table("appointments").all().stream()
                .filter(a -> serviceId.equals(Json.str(a, "ServiceTypeId")) && !CANCELLED.equals(Json.str(a, "StatusId")))
                .filter(a -> at(a, "StartTime").toLocalDate().equals(day))
                .collect(Collectors.toList());
    }

    /** MaxSlots a user may hold in a service on one day, less the slots the user already holds. */
    private static int remaining(JsonObject svc, List<JsonObject> booked, String userId) {
        int held = booked.stream().filter(a -> Json.str(a, "UserId").equals(userId))
                .mapToInt(a -> slots(at(a, "StartTime"), at(a, "EndTime"), svc)).sum();
        return Math.max(0, svc.get("MaxSlots").getAsInt() - held);
    }

    /** A day's bookings of a service, the user's slot limits and the server time. */
    private static Object dayBookings(StubServer s, Request r) {
        JsonObject svc = service(s, r.str("ServiceId"), r.str("DepId"));
        LocalDate day;
        try {
            day = LocalDate.parse(r.str("AppointmentDate"), DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
        } catch (RuntimeException e) {
            return Json.status(1, "AppointmentDate must be like 05 Mar 2025");
        }
        if (svc == null) {
            return Json.status(1, "Unknown service");
        }
        List<JsonObject> booked = booked(s, Json.str(svc, "Id"), day);
        JsonArray list = new JsonArray();
        booked.forEach(a -> list.add(Json.obj("Id", Json.str(a, "Id"), "StartTime", Json.str(a, "StartTime"),
                "EndTime", Json.str(a, "EndTime"))));
        JsonObject answer = Json.status(0, "Success");
        answer.add("Appointments", list);
        answer.addProperty("MaxSlots", Json.str(svc, "MaxSlots"));
        answer.addProperty("RemainingSlots", String.valueOf(remaining(svc, booked, r.str("UserId"))));
        answer.addProperty("ServerDateTime", now().format(ISO));
        return answer;
    }

    private static JsonObject refused(String errorCode, String message) {
        return Json.obj("Status", "1", "ErrorCode", errorCode, "Message", message);
    }

    /**
     * Books a run of slots. ErrorCode 1: not valid (fields, working hours, holiday, unknown file),
     * 2: the time is over, 0: overlaps the user's own booking, 7: the slots are taken or exceed
     * the user's remaining slots.
     */
    private static Object add(StubServer s, Request r) {
        String user = r.str("UserId"), description = r.str("Description");
        JsonObject svc = service(s, r.str("ServiceTypeId"), r.str("DepartmentId"));
        LocalDateTime from, to;
        try {
            LocalDate day = LocalDate.parse(r.str("Date"));
            from = day.atTime(LocalTime.parse(r.str("StartTime")));
            to = day.atTime(LocalTime.parse(r.str("EndTime")));
        } catch (RuntimeException e) {
            return refused("1", "Date, StartTime and EndTime are required");
        }
        if (user == null || user.isEmpty() || svc == null || description == null || description.trim().isEmpty()
                || !to.isAfter(from)) {
            return refused("1", "UserId, a known service, a description and a time range are required");
        }
        if (!withinWorkingHours(s, svc, from, to)) {
            return refused("1", "The service does not work at that time");
        }
        if (from.isBefore(now())) {
            return refused("2", "The time is over");
        }
        String attachments = r.str("Attachments");
        if (attachments != null && !attachments.isEmpty()) {
            for (String name : attachments.split(",")) {
                if (!s.store.files.containsKey(name)) {
                    return refused("1", "Unknown attachment " + name);
                }
            }
        }
        List<JsonObject> booked = booked(s, Json.str(svc, "Id"), from.toLocalDate());
        for (JsonObject a : booked) {
            if (at(a, "StartTime").isBefore(to) && from.isBefore(at(a, "EndTime"))) {
                return user.equals(Json.str(a, "UserId")) ? refused("0", "Already booked") : refused("7", "The slots are taken");
            }
        }
        if (slots(from, to, svc) > remaining(svc, booked, user)) {
            return refused("7", "No slots remain for this day");
        }
        Store.Table table = s.store.table("appointments");
        long id = table.nextId();
        String reference = "APT" + from.getYear() + "-" + String.format("%05d", id);
        JsonObject row = Json.obj("Id", String.valueOf(id), "ReferenceNumber", reference, "UserId", user,
                "DepartmentId", Json.str(svc, "DeptId"), "ServiceTypeId", Json.str(svc, "Id"), "StatusId", "6",
                "StartTime", from.format(ISO), "EndTime", to.format(ISO), "CreatedDate", now().format(ISO),
                "Description", description, "TransactionNumber", r.str("TransactionNumber"),
                "Attachments", attachments == null ? "" : attachments, "FirstName", r.str("FirstName"),
                "LastName", r.str("LastName"));
        table.add(row);
        notify(s, row, "Appointment request received", "تم استلام طلب الموعد",
                "Your appointment request " + reference + " on " + from.format(ISO) + " is pending",
                "طلب موعدك " + reference + " بتاريخ " + from.format(ISO) + " قيد الانتظار", null, null);
        JsonObject answer = Json.obj("Status", "0", "ErrorCode", "", "Message", "Success");
        answer.addProperty("ReferenceNumber", reference);
        return answer;
    }

    /** A working day of the service, not a holiday (month and day), inside its working hours. */
    private static boolean withinWorkingHours(StubServer s, JsonObject svc, LocalDateTime from, LocalDateTime to) {
        String monthDay = String.format("%02d/%02d/", from.getMonthValue(), from.getDayOfMonth());
        if (!from.toLocalDate().equals(to.toLocalDate()) || s.store.table("appointment_holidays").all().stream()
                .anyMatch(h -> Json.str(h, "Day").startsWith(monthDay))) {
            return false;
        }
        String weekDay = String.valueOf(from.getDayOfWeek().getValue() % 7);
        for (JsonElement e : svc.getAsJsonArray("WorkingDays")) {
            JsonObject d = e.getAsJsonObject();
            if (weekDay.equals(Json.str(d, "WorkingDay")) && !from.toLocalTime().isBefore(LocalTime.parse(Json.str(d, "From")))
                    && !to.toLocalTime().isAfter(LocalTime.parse(Json.str(d, "To")))) {
                return true;
            }
        }
        return false;
    }

    private static <T> List<T> page(List<T> all, Request r) {
        String p = r.str("CurrentPage");
        int page = p == null || !p.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(p));
        return all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE));
    }

    /** The user's appointments, newest first, a page of ten, with names in the asked language. */
    private static Object list(StubServer s, Request r) {
        String user = r.str("UserId");
        if (user == null || user.isEmpty()) {
            return Json.status(1, "UserId is required");
        }
        boolean ar = arabic(r);
        List<JsonObject> mine = s.store.table("appointments").where(r, "UserId").stream()
                .sorted(Comparator.comparing((JsonObject a) -> Json.str(a, "CreatedDate"))
                        .thenComparing(a -> Long.parseLong(Json.str(a, "Id"))).reversed())
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject a : page(mine, r)) {
            JsonObject svc = s.store.table("appointment_services").find("Id", Json.str(a, "ServiceTypeId"));
            JsonObject dept = s.store.table("appointment_departments").find("Id", Json.str(a, "DepartmentId"));
            JsonObject status = s.store.table("appointment_statuses").find("Id", Json.str(a, "StatusId"));
            JsonObject item = a.deepCopy();
            item.addProperty("UserID", user);
            item.addProperty("ServiceTypeID", Json.str(a, "ServiceTypeId"));
            item.addProperty("ServiceTypeName", text(svc, "Name", ar));
            item.addProperty("DepartmentName", text(dept, "Name", ar));
            item.addProperty("Status", text(status, "Name", ar));
            item.addProperty("IconUrl", "");
            list.add(item);
        }
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("TotalCount", mine.size());
        answer.add("Appointments", list);
        return answer;
    }

    private static Object cancel(StubServer s, Request r) {
        JsonObject a = s.store.table("appointments").find("Id", r.str("AppointmentID"));
        if (a == null) {
            return Json.status(1, "No such appointment");
        }
        synchronized (a) {
            if (CANCELLED.equals(Json.str(a, "StatusId"))) {
                return Json.status(1, "The appointment is already cancelled");
            }
            a.addProperty("StatusId", CANCELLED);
            a.addProperty("Reason", "Cancelled by the applicant");
        }
        String ref = Json.str(a, "ReferenceNumber");
        notify(s, a, "Appointment cancelled", "تم إلغاء الموعد", "Your appointment " + ref + " was cancelled",
                "تم إلغاء موعدك " + ref, "Cancelled by the applicant", "ألغاه مقدم الطلب");
        return Json.status(0, "Success");
    }

    private static void notify(StubServer s, JsonObject appointment, String titleEn, String titleAr, String en,
                               String ar, String reasonEn, String reasonAr) {
        Store.Table table = s.store.table("appointment_notifications");
        table.add(Json.obj("Id", String.valueOf(table.nextId()), "UserId", Json.str(appointment, "UserId"),
                "AppointmentId", Json.str(appointment, "Id"), "StatusId", Json.str(appointment, "StatusId"),
                "IsRead", "0", "NotificationDate", now().format(ISO), "TitleEn", titleEn, "TitleAr", titleAr,
                "DescriptionEn", en, "DescriptionAr", ar, "ReasonEn", reasonEn, "ReasonAr", reasonAr));
    }

    /** The user's appointment notifications, newest first, a page of ten. */
    private static Object notifications(StubServer s, Request r) {
        if (r.str("UserId") == null || r.str("UserId").isEmpty()) {
            return Json.status(1, "UserId is required");
        }
        boolean ar = arabic(r);
        List<JsonObject> mine = s.store.table("appointment_notifications").where(r, "UserId").stream()
                .sorted(Comparator.comparing((JsonObject n) -> Json.str(n, "NotificationDate"))
                        .thenComparing(n -> Long.parseLong(Json.str(n, "Id"))).reversed())
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject n : page(mine, r)) {
            list.add(Json.obj("Id", Json.str(n, "Id"), "Title", text(n, "Title", ar), "Description", text(n, "Description", ar),
                    "Reason", text(n, "Reason", ar), "NotificationDate", Json.str(n, "NotificationDate"),
                    "StatusId", Json.str(n, "StatusId"), "IsRead", Json.str(n, "IsRead")));
        }
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("TotalCount", mine.size());
        answer.add("NotificationList", list);
        return answer;
    }

    /** One notification's text; reading it marks it read. */
    private static Object notificationDetail(StubServer s, Request r) {
        JsonObject n = s.store.table("appointment_notifications").find("Id", r.str("NotificationId"));
        if (n == null) {
            return Json.status(1, "No such notification");
        }
        n.addProperty("IsRead", "1");
        JsonObject answer = Json.status(0, "Success");
        answer.add("NotificationDetail", Json.obj("Description", text(n, "Description", arabic(r)),
                "Reason", text(n, "Reason", arabic(r))));
        return answer;
    }

    private static Object unread(StubServer s, Request r) {
        if (r.str("UserId") == null || r.str("UserId").isEmpty()) {
            return Json.status(1, "UserId is required");
        }
        long count = s.store.table("appointment_notifications").where(r, "UserId").stream()
                .filter(n -> "0".equals(Json.str(n, "IsRead"))).count();
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("Count", String.valueOf(count));
        return answer;
    }

    private static Response page(int status, boolean ar, String title, String body) {
        return Response.of(status, HTML, "<!DOCTYPE html><html lang=\"" + (ar ? "ar\" dir=\"rtl" : "en")
                + "\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>");
    }

    private static List<JsonObject> waiting(StubServer s, String serviceId) {
        return s.store.table("qms_tickets").all().stream()
                .filter(t -> serviceId.equals(Json.str(t, "ServiceId")) && "waiting".equals(Json.str(t, "Status")))
                .collect(Collectors.toList());
    }

    /** Each service's counter, the ticket being served and how many wait. */
    private static Object monitor(StubServer s, Request r) {
        boolean ar = "ar".equalsIgnoreCase(r.str("locale"));
        StringBuilder rows = new StringBuilder("<table><tr><th>" + (ar ? "الخدمة" : "Service") + "</th><th>"
                + (ar ? "الشباك" : "Counter") + "</th><th>" + (ar ? "الرقم الحالي" : "Now serving") + "</th><th>"
                + (ar ? "في الانتظار" : "Waiting") + "</th></tr>");
        for (JsonObject svc : s.store.table("qms_services").all()) {
            String id = Json.str(svc, "Id");
            String serving = s.store.table("qms_tickets").all().stream()
                    .filter(t -> id.equals(Json.str(t, "ServiceId")) && "serving".equals(Json.str(t, "Status")))
                    .map(t -> Json.str(t, "Ticket")).reduce((a, b) -> b).orElse("-");
            rows.append("<tr id=\"service-").append(id).append("\"><td>").append(text(svc, "Name", ar))
                    .append("</td><td>").append(Json.str(svc, "Counter")).append("</td><td>").append(serving)
                    .append("</td><td class=\"waiting\">").append(waiting(s, id).size()).append("</td></tr>");
        }
        return page(200, ar, ar ? "شاشة الانتظار" : "Queue monitor", rows + "</table>");
    }

    /**
     * data = language:username:first name:identity number:mobile. Without a service it lists the
     * services to take a ticket for; with one it issues the next ticket of that service (or the
     * user's waiting one) and moves on to the response page.
     */
    private static Object takeTicket(StubServer s, Request r) {
        String data = r.str("data");
        String[] user = data == null ? new String[0] : data.split(":", -1);
        boolean ar = user.length > 0 && "ar".equalsIgnoreCase(user[0]);
        if (user.length != 5 || user[1].isEmpty() || "null".equals(user[1])) {
            return page(400, ar, ar ? "خطأ" : "Error", "<p>" + (ar ? "سجل الدخول لأخذ رقم" : "Sign in to take a ticket") + "</p>");
        }
        String serviceId = r.str("service");
        if (serviceId == null) {
            StringBuilder links = new StringBuilder("<ul>");
            for (JsonObject svc : s.store.table("qms_services").all()) {
                links.append("<li><a href=\"qmsRequest.aspx?data=").append(URLEncoder.encode(data, StandardCharsets.UTF_8))
                        .append("&amp;service=").append(Json.str(svc, "Id")).append("\">").append(text(svc, "Name", ar))
                        .append("</a></li>");
            }
            return page(200, ar, ar ? "أخذ رقم" : "Take a ticket", links + "</ul>");
        }
        JsonObject svc = s.store.table("qms_services").find("Id", serviceId);
        if (svc == null) {
            return page(404, ar, ar ? "خطأ" : "Error", "<p>Unknown service</p>");
        }
        Store.Table tickets = s.store.table("qms_tickets");
        JsonObject ticket;
        synchronized (tickets) {
            ticket = waiting(s, serviceId).stream().filter(t -> user[1].equals(Json.str(t, "Username"))).findFirst().orElse(null);
            if (ticket == null) {
                long id = tickets.nextId();
                long seq = tickets.all().stream().filter(t -> serviceId.equals(Json.str(t, "ServiceId"))).count() + 1;
                ticket = tickets.add(Json.obj("Id", String.valueOf(id), "Ref", String.format("Q%06d", id),
                        "Ticket", Json.str(svc, "Prefix") + String.format("%03d", seq), "ServiceId", serviceId,
                        "Username", user[1], "FirstName", user[2], "IdentityNumber", user[3], "Mobile", user[4],
                        "Status", "waiting", "Created", now().format(ISO)));
            }
        }
        String next = "qmsResponse.aspx?ref=" + Json.str(ticket, "Ref") + "&ticket=" + Json.str(ticket, "Ticket");
        return Response.of(200, HTML, "<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0;url="
                + next.replace("&", "&amp;") + "\"></head><body><a href=\"" + next.replace("&", "&amp;") + "\">"
                + Json.str(ticket, "Ticket") + "</a></body></html>");
    }

    /** The issued ticket and how many wait before it. */
    private static Object ticketPage(StubServer s, Request r) {
        JsonObject ticket = s.store.table("qms_tickets").find("Ref", r.str("ref"));
        if (ticket == null || !Json.str(ticket, "Ticket").equals(r.str("ticket"))) {
            return page(404, false, "Error", "<p>Unknown ticket</p>");
        }
        long id = Long.parseLong(Json.str(ticket, "Id"));
        long ahead = waiting(s, Json.str(ticket, "ServiceId")).stream()
                .filter(t -> Long.parseLong(Json.str(t, "Id")) < id).count();
        return page(200, false, "Your ticket", "<p class=\"ticket\">" + Json.str(ticket, "Ticket") + "</p><p>"
                + ahead + " waiting before you</p>");
    }
}
