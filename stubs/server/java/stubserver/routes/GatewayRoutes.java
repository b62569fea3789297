// Stand-in for the payment gateway's pages (billing is not rebuilt): Request.aspx records the
// payment asked for and sends the browser on to Respose.aspx with the result, the way the app's
// payment WebViews read it. Paid only when the server's billing object says so (unpaid by default).
package stubserver.routes;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import stubserver.Json;
import stubserver.Request;
import stubserver.Response;
import stubserver.Store;
import stubserver.StubServer;

public final class GatewayRoutes {

    private static final String HTML = "text/html; charset=utf-8";
    private static final DateTimeFormatter PAID_AT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    private GatewayRoutes() {
    }

    public static void register(StubServer s) {
        for (String dir : new String[]{"/SDTPS.Payment/", "/SDTPS.PaymentTest/"}) {
            for (String page : new String[]{"Request.aspx", "RequestNew.aspx", "PaymentRequest.aspx"}) {
                s.path(dir + page, r -> pay(s, r, dir));
            }
            s.path(dir + "Respose.aspx", GatewayRoutes::result);
        }
    }

    /**
     * The payment of RefNo, read by the services that record a payment: the latest one asked for,
     * or null. Paid means StatusCode "0" with the ReceiptNo and payVCode the browser was sent back.
     */
    public static JsonObject payment(StubServer s, String refNo) {
        JsonObject last = null;
        for (JsonObject p : s.store.table("gateway_payments").all()) {
            last = refNo != null && refNo.equals(Json.str(p, "RefNo")) ? p : last;
        }
        return last;
    }

    /** Whether the browser's result (StatusCode, receipt, code) is the gateway's record of a payment. */
    public static boolean confirms(JsonObject payment, String statusCode, String receiptNo, String payVCode) {
        return payment != null && "0".equals(Json.str(payment, "StatusCode")) && "0".equals(statusCode)
                && Json.str(payment, "ReceiptNo").equals(receiptNo) && Json.str(payment, "PayVCode").equals(payVCode);
    }

    /** Records what a reference owes, for the pages asked without an Amount (RequestNew.aspx). */
    public static void due(StubServer s, String refNo, String amount) {
        s.store.table("gateway_dues").add(Json.obj("RefNo", refNo, "Amount", amount));
    }

    private static Object pay(StubServer s, Request r, String dir) {
        JsonObject due = s.store.table("gateway_dues").find("RefNo", r.str("RefNo"));
        String ref = r.str("RefNo"), amount = r.str("Amount") != null ? total(r.str("Amount")) : due == null ? null : Json.str(due, "Amount");
        if (ref == null || ref.trim().isEmpty() || "null".equals(ref) || amount == null || !amount.matches("\\d+(\\.\\d+)?")
                || Double.parseDouble(amount) <= 0) {
            return Response.of(400, HTML, "<html><body><p>Invalid payment request: RefNo and a positive Amount are required</p></body></html>");
        }
        Store.Table payments = s.store.table("gateway_payments");
        long id = payments.nextId();
        boolean paid = s.billing.paid(ref);
        JsonObject p = payments.add(Json.obj("Id", String.valueOf(id), "RefNo", ref, "Amount", amount,
                "ServiceType", r.str("ServiceType"), "Name", r.str("Name"), "StatusCode", paid ? "0" : "1",
                "ReceiptNo", paid ? String.valueOf(5000000 + id) : "", "PayVCode", paid ? UUID.randomUUID().toString().substring(0, 8) : "",
                "PaymentDate", LocalDateTime.now().format(PAID_AT), "PayMethod", paid ? "CreditCard" : ""));
        String back = s.url() + (dir.contains("Test") ? dir : "/SDTPS.PAYMENT/") + "Respose.aspx?StatusCode=" + Json.str(p, "StatusCode")
                + "&payVCode=" + Json.str(p, "PayVCode") + "&ReceiptNo=" + Json.str(p, "ReceiptNo")
                + "&PaymentDate=" + URLEncoder.encode(Json.str(p, "PaymentDate"), StandardCharsets.UTF_8)
                + "&PayMethod=" + Json.str(p, "PayMethod");
        String link = back.replace("&", "&amp;");
        return Response.of(200, HTML, "<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0;url=" + link
                + "\"></head><body><a href=\"" + link + "\">" + (paid ? "Paid" : "Not paid") + "</a></body></html>");
    }

    /** An Amount of Tasheel items (service HASH subservice HASH amount, joined by PIPE) is their sum. */
    private static String total(String amount) {
        if (!amount.contains("HASH")) {
            return amount;
        }
        long sum = 0;
        for (String item : amount.split("PIPE")) {
            String[] part = item.split("HASH");
            if (part.length != 3 || !part[2].matches("\\d+")) {
                return amount;
            }
            sum += Long.parseLong(part[2]);
        }
        return String.valueOf(sum);
    }

    private static Object result(Request r) {
        return Response.of(200, HTML, "<html><body><p>" + ("0".equals(r.str("StatusCode")) ? "Payment complete" : "Payment not completed")
                + "</p></body></html>");
    }
}
