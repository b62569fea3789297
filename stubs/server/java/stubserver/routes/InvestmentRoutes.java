// Stand-in for the department's services of investment (lease contracts, new leases), pre-approved
// designs (with their land usages) and my documents, and for the signing services the contracts
// use (the signature canvas page and the UAE PASS digital-signing service: plain stand-ins).
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Json;
import stubserver.Request;
import stubserver.Response;
import stubserver.Store;
import stubserver.StubServer;

public final class InvestmentRoutes {

    private static final String HTML = "text/html; charset=utf-8";
    private static final String PDF = "application/pdf";
    private static final String ESIGN = "/trustedx-resources/esignsp/v2/";

    private InvestmentRoutes() {
    }

    public static void register(StubServer s) {
        s.api("GetLandUsageList", r -> landUsages(s, r));
        // Lease contracts and signing
        s.api("GetLeaseDetailsList", r -> leases(s, r));
        s.path("/annotation/Canvas.aspx", r -> canvas(s, r));
        s.path("/annotation/sign.aspx", r -> annotate(s, r));
        s.path("/annotation/success.aspx", r -> page("Signature", "The signature was added.", null, false));
        s.path("/annotation/documents/", r -> contractDocument(s, r));
        s.path("/trustedx-authserver/oauth/main-as/token", r -> signToken(s, r));
        s.path(ESIGN + "signer_processes", r -> signProcess(s, r));
        s.path("/trustedx-gateway/signer", r -> signerPage(s, r));
        s.path("/trustedx-gateway/signer/sign", r -> signDocument(s, r));
        s.path(ESIGN + "documents/", r -> signedDocument(s, r));
        s.api("DigitalSignatureMergeAndAcceptApproval", r -> acceptSigned(s, r));
        // New lease
        s.api("GetTermsAndConditionList", r -> leaseTerms(s, r));
        s.api("GetInvestmentUsageList", r -> lookup(s, r, "usages", "InvestmentUsageList", "Id", "Id", "Name"));
        s.api("GetInvestmentPurposeList", r -> lookup(s, r, "purposes", "InvestmentPurposeList", "Id", "Id", "Name"));
        s.api("GetLeasingPeriodList", r -> lookup(s, r, "periods", "LeasingPeriodList", "Id", "Id", "Name"));
        s.api("GetLeaseAppTypeList", r -> lookup(s, r, "appTypes", "leaseAppTypeList", "appTypeId", "appTypeId", "appTypeName"));
        s.api("GetLeaseContractTypeList", r -> lookup(s, r, "contractTypes", "contractTypeList", "contractTypeId", "contractTypeId", "contractType"));
        s.api("GetCalculateFeeAllModules", r -> leaseFee(s, r));
        s.api("EnablePaymentInvestment", r -> Json.obj("Status", "0", "enabled", String.valueOf(leaseLookups(s).get("paymentEnabled").getAsBoolean())));
        s.api("RecordLeaseInvestmentRequest", r -> recordLease(s, r));
        s.api("SubmitLeaseInvestmentRequest", r -> submit(s, r, "lease_requests"));
        // Pre-approved designs
        s.api("GetTemplateCategoryList", r -> named(designLookups(s).getAsJsonArray("categories"), "designOwnerId", "designOwnerName", r));
        s.api("GetHeightList", r -> named(designLookups(s).getAsJsonArray("heights"), "heightId", "heightName", r));
        s.api("GetTemplateList", r -> templates(s, r));
        s.api("GetTemplateDetails", r -> templateDetails(s, r));
        s.api("GetTermsAndConditionsPreapproved", r -> Json.obj("Status", "0", "text",
                Json.str(designLookups(s).getAsJsonObject("terms"), arabic(r) ? "ar" : "en")));
        s.api("GetCalculateFeePreapprovedDesignNew", r -> designFee(s, r));
        s.api("EnablePaymentPreapproved", r -> Json.obj("Status", "0", "enabled",
                String.valueOf(designLookups(s).get("paymentEnabled").getAsBoolean()), "defaultStatusId", "1"));
        s.api("RecordPaymentPreapprovedDesignNew", r -> recordDesign(s, r));
        s.api("SubmitPaymentPreapprovedDesignNew", r -> submit(s, r, "design_requests"));
        // My documents
        s.api("GetUserDocuments", r -> userDocuments(s, r));
        s.api("GetMyDocumentsAttachmentTypes", r -> documentTypes(s, r));
        s.api("GetMyDocumentsConfig", r -> documentConfig(s, r));
        s.api("RecordMyDocuments", r -> recordDocument(s, r));
        s.path("/WebAPI/Documents/", r -> new Response(200, PDF, pdf("Document " + r.path.substring(r.path.lastIndexOf('/') + 1))));
    }

    // ---------------------------------------------------------------- shared helpers

    private static boolean arabic(Request r) {
        String l = r.str("CurrentLanguage") != null ? r.str("CurrentLanguage") : r.str("locale");
        return "1".equals(l) || "ar".equalsIgnoreCase(l);
    }

    private static JsonObject ok(String listName, JsonArray list) {
        JsonObject answer = Json.status(0, "Success");
        answer.add(listName, list);
        return answer;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String required(Request r, String... fields) {
        for (String f : fields) {
            if (blank(r.str(f))) {
                return f + " is required";
            }
        }
        return null;
    }

    /**
     * An HTML page with a text and a link to next; with go, the browser follows the link at once,
     * else the link waits for the user.
     */
    private static Response page(String title, String text, String next, boolean go) {
        String link = next == null ? "" : next.replace("&", "&amp;");
        String body = "<html><head><title>" + title + "</title>"
                + (go ? "<meta http-equiv=\"refresh\" content=\"0;url=" + link + "\">" : "") + "</head><body><p>" + text + "</p>"
                + (next == null ? "" : "<a id=\"next\" href=\"" + link + "\">Continue</a>") + "</body></html>";
        return Response.of(200, HTML, body);
    }

    /** A small PDF-shaped placeholder holding the text. */
    private static byte[] pdf(String text) {
        return ("%PDF-1.4\n% " + text + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    private static String date(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    // ---------------------------------------------------------------- land usages (of the group ID, else the general group 0)

    private static Object landUsages(StubServer s, Request r) {
        JsonArray out = new JsonArray();
        s.store.table("land_usages").all().stream()
                .filter(u -> "1".equals(Json.str(u, "active")) && Json.str(u, "Group").equals(r.str("ID") == null ? "0" : r.str("ID")))
                .forEach(out::add);
        return out.size() == 0 ? null : ok("LandUsgaeList", out);
    }

    /** A government plot number of the land guide, in the area when one is given. */
    private static boolean plotExists(StubServer s, String area, String govNo) {
        return s.store.table("land_plots").all().stream().anyMatch(p -> Json.str(p, "GovNumber").equals(govNo)
                && (blank(area) || area.equals(Json.str(p, "AreaCode"))));
    }

    // ---------------------------------------------------------------- payment

    /**
     * Completes a recorded request: a fee that needs payment needs a paid gateway receipt of the
     * reference. The request gets its transaction number, and a lease request becomes a contract.
     */
    private static Object submit(StubServer s, Request r, String table) {
        JsonObject request = s.store.table(table).find("ReferenceNo", r.str("ReferenceNo"));
        if (request == null) {
            return Json.status(1, "Unknown reference number");
        }
        if (!"0".equals(r.str("StatusCode"))) {
            return Json.status(1, "The payment was not completed");
        }
        if (request.get("PaymentRequired").getAsBoolean()) {
            if (!GatewayRoutes.confirms(GatewayRoutes.payment(s, r.str("ReferenceNo")), r.str("StatusCode"),
                    r.str("ReceiptNo"), r.str("PayVCode"))) {
                return Json.status(1, "No payment was received for this reference");
            }
            request.addProperty("ReceiptNo", r.str("ReceiptNo"));
        }
        if (Json.str(request, "TransactionNo") == null) {
            request.addProperty("TransactionNo", String.valueOf(2024100000L + s.store.table("transaction_numbers").nextId()));
            if (table.equals("lease_requests")) {
                s.store.table("lease_contracts").add(newContract(request));
            }
        }
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("StatusCode", "0");
        answer.addProperty("TransactionNo", Json.str(request, "TransactionNo"));
        answer.addProperty("ReceiptNo", Json.str(request, "ReceiptNo"));
        return answer;
    }

    // ---------------------------------------------------------------- lease contracts

    private static JsonObject leaseLookups(StubServer s) {
        return s.store.load("investment_lookups.json").getAsJsonObject();
    }

    private static Object leases(StubServer s, Request r) {
        if (blank(r.str("userName"))) {
            return Json.status(1, "userName is required");
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : s.store.table("lease_contracts").where(r, "userName", "trxNo")) {
            JsonObject contract = c.deepCopy();
            for (JsonElement a : contract.getAsJsonArray("LeaseAttachments")) {
                String url = Json.str(a.getAsJsonObject(), "fileURL");
                a.getAsJsonObject().addProperty("fileURL", url.startsWith("/") ? s.url() + url : url);
            }
            list.add(contract);
        }
        return ok("leaseDetailsList", list);
    }

    private static JsonObject contract(StubServer s, String trxNo) {
        JsonObject c = s.store.table("lease_contracts").find("trxNo", trxNo);
        if (c == null) {
            throw new StubServer.Fail(404, "No lease contract " + trxNo);
        }
        return c;
    }

    /** The signature canvas of a contract: the user signs, and the page adds the signature. */
    private static Object canvas(StubServer s, Request r) {
        JsonObject c = contract(s, r.str("docNo"));
        return page("Sign contract", "Lease contract " + Json.str(c, "trxNo") + ": sign below.",
                s.url() + "/annotation/sign.aspx?docNo=" + enc(r.str("docNo")) + "&file=" + enc(String.valueOf(r.str("file"))), false);
    }

    /** Adds the signature to the contract document and returns the signed copy's address (Base64). */
    private static Object annotate(StubServer s, Request r) {
        JsonObject c = contract(s, r.str("docNo"));
        long id = s.store.table("annotations").nextId();
        String name = "annotated-" + id + ".pdf";
        s.store.files.put("annotation/" + name, pdf("Lease contract " + Json.str(c, "trxNo") + ", signed on the canvas"));
        s.store.table("annotations").add(Json.obj("Id", id, "trxNo", Json.str(c, "trxNo"), "file", name));
        String url = s.url() + "/annotation/documents/" + name;
        return page("Signature", "Signature added.", s.url() + "/annotation/success.aspx?id=" + id + "&file="
                + enc(Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8))), true);
    }

    private static Object contractDocument(StubServer s, Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        byte[] stored = s.store.files.get("annotation/" + name);
        if (stored != null) {
            return new Response(200, PDF, stored);
        }
        if (!name.matches("contract-.+\\.pdf")) {
            throw new StubServer.Fail(404, "No document " + name);
        }
        JsonObject c = contract(s, name.substring("contract-".length(), name.length() - 4));
        return new Response(200, PDF, pdf("Lease contract " + Json.str(c, "trxNo") + " for " + Json.str(c, "textAttribute3")));
    }

    private static String bearer(StubServer s, Request r) {
        String auth = r.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        // Only whether the token appears in sign_tokens is checked here, so a token issued by
        // signToken has no time limit, although it is advertised with expires_in of 3600 seconds;
        // an OAuth 2.0 authorization server refuses an access token once its lifetime has passed.
        if (token == null || s.store.table("sign_tokens").find("token", token) == null) {
            throw new StubServer.Fail(401, "invalid_token");
        }
        return token;
    }

    private static Object signToken(StubServer s, Request r) {
        String auth = r.header("Authorization");
        // Only the "Basic " prefix of the Authorization header is checked, so any client id and
        // secret get a token, unlike a client_credentials token endpoint in OAuth 2.0, which
        // authenticates the client before it issues a token.
        if (auth == null || !auth.startsWith("Basic ") || !"client_credentials".equals(r.str("grant_type"))
                || blank(r.str("scope"))) {
            throw new StubServer.Fail(401, "invalid_client");
        }
        String token = UUID.randomUUID().toString();
        s.store.table("sign_tokens").add(Json.obj("token", token, "scope", r.str("scope")));
        return Json.obj("access_token", token, "token_type", "Bearer", "expires_in", 3600);
    }

    /** Starts a signing process for the uploaded PDF: one document, one pending signer task. */
    private static Object signProcess(StubServer s, Request r) {
        bearer(s, r);
        Request.Upload document = r.files.get("document");
        if (document == null || r.str("process") == null) {
            throw new StubServer.Fail(400, "process and document are required");
        }
        JsonObject process = JsonParser.parseString(r.str("process")).getAsJsonObject();
        String callback = Json.str(process, "finish_callback_url");
        if (callback == null || !process.has("signer")) {
            throw new StubServer.Fail(400, "The process needs a signer and a finish_callback_url");
        }
        Store.Table processes = s.store.table("sign_processes");
        long id = processes.nextId();
        s.store.files.put("esign/" + id, document.data);
        processes.add(Json.obj("Id", id, "callback", callback, "signed", false));
        JsonObject doc = Json.obj("id", String.valueOf(id), "content", s.url() + ESIGN + "documents/" + id + "/content");
        JsonArray docs = new JsonArray();
        docs.add(doc);
        JsonArray pending = new JsonArray();
        pending.add(Json.obj("url", s.url() + "/trustedx-gateway/signer?process=" + id));
        JsonObject answer = Json.obj("id", String.valueOf(id), "documents", docs);
        answer.add("tasks", Json.obj("pending", pending));
        return answer;
    }

    private static JsonObject process(StubServer s, String id) {
        JsonObject p = s.store.table("sign_processes").find("Id", id);
        if (p == null) {
            throw new StubServer.Fail(404, "No signing process " + id);
        }
        return p;
    }

    private static Object signerPage(StubServer s, Request r) {
        process(s, r.str("process"));
        return page("UAE PASS", "Sign the document with your digital identity.",
                s.url() + "/trustedx-gateway/signer/sign?process=" + enc(r.str("process")), false);
    }

    /** The signer confirms: the document is signed and the browser goes to the finish callback. */
    private static Object signDocument(StubServer s, Request r) {
        JsonObject p = process(s, r.str("process"));
        String id = Json.str(p, "Id");
        byte[] original = s.store.files.get("esign/" + id);
        // Signing here only appends a plain PDF comment line naming the process after the uploaded
        // bytes, so the document fetched afterwards carries no digital signature, unlike a PDF
        // signed with a certificate, where the signature is embedded in the file's structure and
        // can be verified.
        byte[] mark = ("% Digitally signed, process " + id + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] signed = new byte[original.length + mark.length];
        System.arraycopy(original, 0, signed, 0, original.length);
        System.arraycopy(mark, 0, signed, original.length, mark.length);
        s.store.files.put("esign/" + id, signed);
        p.addProperty("signed", true);
        return page("UAE PASS", "Signed.", Json.str(p, "callback") + "?status=finished&signer_process_id=" + id, true);
    }

    private static Object signedDocument(StubServer s, Request r) {
        bearer(s, r);
        String[] parts = r.path.substring(r.path.indexOf("/documents/") + 11).split("/");
        JsonObject p = process(s, parts[0]);
        if ("DELETE".equals(r.method)) {
            s.store.files.remove("esign/" + parts[0]);
            p.addProperty("deleted", true);
            return null;
        }
        if (p.has("deleted") || !p.get("signed").getAsBoolean()) {
            throw new StubServer.Fail(409, "The document is not signed");
        }
        return new Response(200, PDF, s.store.files.get("esign/" + parts[0]));
    }

    /** Keeps the uploaded signed contract: the contract moves to signed and lists the document. */
    private static Object acceptSigned(StubServer s, Request r) {
        String missing = required(r, "trxNo", "documentUrl", "username");
        if (missing != null) {
            return Json.status(1, missing);
        }
        JsonObject c = s.store.table("lease_contracts").find("trxNo", r.str("trxNo"));
        if (c == null || !Json.str(c, "userName").equals(r.str("username"))) {
            return Json.status(1, "No such contract for this user");
        }
        if (s.store.table("uploads").find("FileName", r.str("documentUrl")) == null) {
            return Json.status(1, "The signed document was not uploaded");
        }
        s.store.table("signed_contracts").add(Json.obj("trxNo", r.str("trxNo"), "documentUrl", r.str("documentUrl"),
                "attachmentTypeId", r.str("attachmentTypeId"), "userId", r.str("userId"), "previousStatusId", r.str("statusId")));
        c.addProperty("statusId", 4);
        c.addProperty("statusEn", "Signed");
        c.addProperty("statusAr", "موقع");
        c.getAsJsonArray("LeaseAttachments").add(Json.obj("fileName", "Signed contract " + r.str("trxNo") + ".pdf",
                "fileURL", "/WebAPI/" + r.str("documentUrl")));
        return Json.status(0, "Success");
    }

    // ---------------------------------------------------------------- new lease

    private static Object leaseTerms(StubServer s, Request r) {
        for (JsonElement e : leaseLookups(s).getAsJsonArray("terms")) {
            JsonObject t = e.getAsJsonObject();
            if (Json.str(t, "leaseUsageId").equals(r.str("leaseUsageId")) && Json.str(t, "appTypeId").equals(r.str("appTypeId"))) {
                return Json.obj("Status", "0", "termsandConditions", Json.str(t, arabic(r) ? "ar" : "en"));
            }
        }
        return Json.obj("Status", "1", "termsandConditions", "");
    }

    /** A lookup list (of the request's lease usage, where rows name one) with id and name by language. */
    private static Object lookup(StubServer s, Request r, String list, String listName, String sourceId, String id, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : leaseLookups(s).getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject();
            String usage = Json.str(row, "leaseUsageId");
            if (usage == null || usage.equals(r.str("leaseUsageId"))) {
                out.add(Json.obj(id, Json.str(row, sourceId), name, Json.str(row, arabic(r) ? "NameAr" : "NameEn")));
            }
        }
        return ok(listName, out);
    }

    private static JsonObject leaseFeeRow(StubServer s, Request r) {
        for (JsonElement e : leaseLookups(s).getAsJsonArray("fees")) {
            JsonObject f = e.getAsJsonObject();
            if (Json.str(f, "ModuleID").equals(r.str("moduleID")) && Json.str(f, "TrxTypeID").equals(r.str("trxTypeID"))
                    && Json.str(f, "LandUsageID").equals(r.str("landUsageID")) && Json.str(f, "AppTypeID").equals(r.str("appTypeID"))) {
                return f;
            }
        }
        return PlanningRoutes.feeRow(s, r::str); // the other modules' fee table
    }

    private static Object leaseFee(StubServer s, Request r) {
        JsonObject f = leaseFeeRow(s, r);
        if (f == null) {
            return Json.status(1, "No fee for this service");
        }
        JsonObject answer = Json.status(0, "Success");
        answer.addProperty("Amount", Json.str(f, "Amount"));
        answer.addProperty("serviceFee", Json.str(f, "ServiceFee"));
        return answer;
    }

    private static Object recordLease(StubServer s, Request r) {
        String missing = required(r, "userName", "lesseName", "mobileNumber", "contractType", "durationDateFrom",
                "leaseDurationInMonths", "leaseUsageId", "purposeOfLocation", "cityCode", "suburbCode", "govNo");
        if (missing != null) {
            return Json.obj("Status", "1", "Message", missing, "ReferenceNo", "");
        }
        if (!plotExists(s, r.str("areaCode"), r.str("govNo"))) {
            return Json.obj("Status", "1", "Message", "Unknown plot " + r.str("govNo"), "ReferenceNo", "");
        }
        boolean emiratesId = false;
        for (JsonElement a : r.json.has("attachmentList") ? r.json.getAsJsonArray("attachmentList") : new JsonArray()) {
            String name = Json.str(a.getAsJsonObject(), "content");
            if (s.store.table("uploads").find("FileName", name) == null) {
                return Json.obj("Status", "1", "Message", "Attachment not uploaded: " + name, "ReferenceNo", "");
            }
            emiratesId |= "6".equals(Json.str(a.getAsJsonObject(), "attachmentTypeId"));
        }
        if (!emiratesId) {
            return Json.obj("Status", "1", "Message", "The Emirates ID copy is required", "ReferenceNo", "");
        }
        JsonObject fee = leaseLookups(s).getAsJsonArray("fees").get(0).getAsJsonObject();
        Store.Table requests = s.store.table("lease_requests");
        JsonObject row = r.json.deepCopy();
        long id = requests.nextId();
        row.addProperty("Id", id);
        row.addProperty("ReferenceNo", "LI-" + (5000 + id));
        row.addProperty("PaymentRequired", leaseLookups(s).get("paymentEnabled").getAsBoolean() && fee.get("Amount").getAsDouble() > 0);
        requests.add(row);
        return Json.obj("Status", "0", "Message", "Success", "ReferenceNo", Json.str(row, "ReferenceNo"));
    }

    private static JsonObject newContract(JsonObject request) {
        JsonObject c = Json.obj("userName", Json.str(request, "userName"), "trxNo", Json.str(request, "TransactionNo"),
                "statusId", 1, "statusEn", "Submitted", "statusAr", "مقدم", "textAttribute3", Json.str(request, "lesseName"),
                "applicantName", Json.str(request, "applicantName"), "leaseDurationInMonths", Json.str(request, "leaseDurationInMonths"),
                "durationDateFrom", Json.str(request, "durationDateFrom"), "reqArea", Json.str(request, "reqArea"),
                "remarks", Json.str(request, "remarks"), "leasedGovNo", Json.str(request, "govNo"));
        c.add("leasePaymentCollection", new JsonArray());
        c.add("LeaseAttachments", new JsonArray());
        return c;
    }

    // ---------------------------------------------------------------- pre-approved designs

    private static JsonObject designLookups(StubServer s) {
        return s.store.load("design_lookups.json").getAsJsonObject();
    }

    private static Object named(JsonArray rows, String id, String name, Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            out.add(Json.obj(id, Json.str(e.getAsJsonObject(), id), name, Json.str(e.getAsJsonObject(), arabic(r) ? "ar" : "en")));
        }
        return Json.obj("Status", "0", "Message", "Success", "list", out);
    }

    private static boolean servesPlot(JsonObject t, Request r) {
        for (JsonElement e : t.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            Predicate<String> same = f -> blank(r.str(f)) || r.str(f).equals(Json.str(c, f));
            if (same.test("cityCode") && same.test("suburbCode") && same.test("areaCode")) {
                return true;
            }
        }
        return false;
    }

    /** Designs by owner, land usage, location and a plot area inside the design's area range. */
    private static Object templates(StubServer s, Request r) {
        String size = r.str("areaSize");
        if (!blank(size) && !size.matches("\\d+(\\.\\d+)?")) {
            return Json.status(1, "areaSize must be a number");
        }
        List<JsonObject> found = s.store.table("design_templates").all().stream()
                .filter(t -> blank(r.str("designOwnerType")) || r.str("designOwnerType").equals(Json.str(t, "designCategoryId")))
                .filter(t -> blank(r.str("landUsageType")) || r.str("landUsageType").equals(Json.str(t, "landUsageId")))
                .filter(t -> servesPlot(t, r))
                .filter(t -> blank(size) || (Double.parseDouble(size) >= t.get("templateAreaFrom").getAsDouble()
                        && Double.parseDouble(size) <= t.get("templateAreaTo").getAsDouble()))
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject t : found) {
            JsonObject d = new JsonObject();
            for (String f : new String[]{"templateId", "designCategoryId", "templateEn", "templateAr", "templateDescEn", "templateDescAr",
                    "templateAreaFrom", "templateAreaTo", "containsPump", "noOfShops", "isDesignBuyEnable", "designImages"}) {
                d.add(f, t.get(f));
            }
            d.add("designThumbnailUrl", t.getAsJsonArray("designImages").get(0));
            JsonObject category = category(s, Json.str(t, "designCategoryId"));
            d.addProperty("designCategoryEn", Json.str(category, "en"));
            d.addProperty("designCategoryAr", Json.str(category, "ar"));
            list.add(d);
        }
        return list.size() == 0 ? Json.obj("Status", "0", "Message", "No designs", "list", list)
                : Json.obj("Status", "0", "Message", "Success", "list", list);
    }

    private static JsonObject category(StubServer s, String id) {
        for (JsonElement e : designLookups(s).getAsJsonArray("categories")) {
            if (id.equals(Json.str(e.getAsJsonObject(), "designOwnerId"))) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static Object templateDetails(StubServer s, Request r) {
        JsonObject t = s.store.table("design_templates").find("templateId", r.str("ID"));
        if (t == null) {
            return null;
        }
        JsonObject d = t.deepCopy();
        d.remove("cities");
        d.remove("fee");
        d.add("templateCitiesAreasDetails", t.getAsJsonArray("cities").get(0));
        JsonObject category = category(s, Json.str(t, "designCategoryId"));
        d.addProperty("designCategoryEn", Json.str(category, "en"));
        d.addProperty("designCategoryAr", Json.str(category, "ar"));
        d.addProperty("Status", "0");
        d.addProperty("Message", "Success");
        return d;
    }

    /** The designs' fees plus the plot area at the rate per square metre. */
    private static double designFee(StubServer s, JsonArray templateIds, String plotArea) {
        double fee = 0;
        for (JsonElement id : templateIds) {
            JsonObject t = s.store.table("design_templates").find("templateId", id.getAsString());
            if (t == null) {
                throw new IllegalArgumentException("Unknown design " + id.getAsString());
            }
            fee += t.get("fee").getAsDouble();
        }
        return fee + Double.parseDouble(plotArea) * designLookups(s).get("ratePerSquareMetre").getAsDouble();
    }

    private static Object designFee(StubServer s, Request r) {
        JsonElement ids = r.json.get("TemplateIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0 || blank(r.str("plotArea"))
                || !r.str("plotArea").matches("\\d+(\\.\\d+)?")) {
            return Json.status(1, "Designs and a numeric plot area are required");
        }
        try {
            JsonObject answer = Json.status(0, "Success");
            answer.addProperty("Amount", String.valueOf(designFee(s, ids.getAsJsonArray(), r.str("plotArea"))));
            answer.addProperty("serviceFee", "10");
            return answer;
        } catch (IllegalArgumentException e) {
            return Json.status(1, e.getMessage());
        }
    }

    private static Object recordDesign(StubServer s, Request r) {
        String missing = required(r, "userId", "applicantName", "mobile", "ownerName", "emiratesId", "cityId", "areaId", "govNo", "plotArea");
        if (missing != null) {
            return Json.obj("Status", "1", "Message", missing, "ReferenceNo", "");
        }
        JsonElement ids = r.json.get("templateIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return Json.obj("Status", "1", "Message", "Choose at least one design", "ReferenceNo", "");
        }
        if (!plotExists(s, r.str("areaId"), r.str("govNo")) || !r.str("emiratesId").matches("\\d{15}")) {
            return Json.obj("Status", "1", "Message", "Invalid plot number or Emirates ID", "ReferenceNo", "");
        }
        boolean sitePlan = false, markedLocation = false;
        for (JsonElement a : r.json.has("attachments") ? r.json.getAsJsonArray("attachments") : new JsonArray()) {
            String type = Json.str(a.getAsJsonObject(), "attachmentTypeId"), name = Json.str(a.getAsJsonObject(), "content");
            if (s.store.table("uploads").find("FileName", name) == null) {
                return Json.obj("Status", "1", "Message", "Attachment not uploaded: " + name, "ReferenceNo", "");
            }
            sitePlan |= "3".equals(type);
            markedLocation |= "631".equals(type);
        }
        if (!sitePlan || !markedLocation) {
            return Json.obj("Status", "1", "Message", "The site plan and the marked location are required", "ReferenceNo", "");
        }
        double fee;
        try {
            fee = designFee(s, ids.getAsJsonArray(), r.str("plotArea"));
        } catch (IllegalArgumentException e) {
            return Json.obj("Status", "1", "Message", e.getMessage(), "ReferenceNo", "");
        }
        Store.Table requests = s.store.table("design_requests");
        JsonObject row = r.json.deepCopy();
        long id = requests.nextId();
        row.addProperty("Id", id);
        row.addProperty("ReferenceNo", "PAD-" + (8000 + id));
        row.addProperty("Fee", fee);
        row.addProperty("PaymentRequired", designLookups(s).get("paymentEnabled").getAsBoolean() && fee > 0);
        requests.add(row);
        return Json.obj("Status", "0", "Message", "Success", "ReferenceNo", Json.str(row, "ReferenceNo"));
    }

    // ---------------------------------------------------------------- my documents

    private static JsonObject documentData(StubServer s) {
        return s.store.load("document_types.json").getAsJsonObject();
    }

    private static Object userDocuments(StubServer s, Request r) {
        String id = r.query.containsKey("emiratesId") ? r.query.get("emiratesId") : r.str("IdNumber");
        if (blank(id)) {
            return Json.status(1, "IdNumber is required");
        }
        JsonArray docs = new JsonArray();
        s.store.table("user_documents").all().stream().filter(d -> id.equals(Json.str(d, "IdNumber"))).forEach(docs::add);
        return ok("UserDocuments", docs);
    }

    private static Object documentTypes(StubServer s, Request r) {
        JsonArray types = new JsonArray();
        for (JsonElement e : documentData(s).getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            if ("1".equals(Json.str(t, "IsActive")) && Json.str(t, "ModuleId").equals(r.str("moduleId"))
                    && (blank(r.str("attachmentTypeId")) || r.str("attachmentTypeId").equals(Json.str(t, "AttachmentTypeId")))) {
                types.add(t);
            }
        }
        return ok("MyDocAttachTypesMapping", types);
    }

    private static List<JsonObject> config(StubServer s, String module, String type) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : documentData(s).getAsJsonArray("config")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.str(c, "ModuleId").equals(module) && Json.str(c, "AttachmentTypeId").equals(type)) {
                out.add(c);
            }
        }
        return out;
    }

    private static Object documentConfig(StubServer s, Request r) {
        JsonArray fields = new JsonArray();
        config(s, r.str("moduleId"), r.str("attachmentTypeId")).forEach(fields::add);
        return ok("MyDocumentsConfig", fields);
    }

    /** A date the form sends ("d-M-yyyy") as the service keeps it ("yyyy-MM-dd'T'HH:mm:ss"). */
    private static String isoDate(String value) throws ParseException {
        SimpleDateFormat in = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH);
        in.setLenient(false);
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(in.parse(value));
    }

    /**
     * Adds the user's document of a type with its file, or (ModifiedBy set) updates the one the
     * user has, keeping its file unless a new one is sent.
     */
    private static Object recordDocument(StubServer s, Request r) {
        boolean edit = !blank(r.str("ModifiedBy"));
        String missing = edit ? required(r, "TypeId", "IdNumber", "ModuleId") : required(r, "TypeId", "IdNumber", "ModuleId", "FilePath");
        if (missing != null) {
            return Json.status(1, missing);
        }
        JsonObject type = null;
        for (JsonElement e : documentData(s).getAsJsonArray("types")) {
            if (Json.str(e.getAsJsonObject(), "AttachmentTypeId").equals(r.str("TypeId"))) {
                type = e.getAsJsonObject();
            }
        }
        List<JsonObject> fields = config(s, r.str("ModuleId"), r.str("TypeId"));
        if (type == null || fields.isEmpty()) {
            return Json.status(1, "Unknown document type " + r.str("TypeId"));
        }
        for (String file : blank(r.str("FilePath")) ? new String[0] : r.str("FilePath").split(",")) {
            if (s.store.table("uploads").find("FileName", file) == null) {
                return Json.status(1, "File not uploaded: " + file);
            }
        }
        Store.Table docs = s.store.table("user_documents");
        JsonObject doc = docs.all().stream().filter(d -> r.str("IdNumber").equals(Json.str(d, "IdNumber"))
                && r.str("TypeId").equals(Json.str(d, "TypeId"))).findFirst().orElse(null);
        if (edit != (doc != null)) {
            return Json.status(1, edit ? "No document of this type to update" : "A document of this type is already stored");
        }
        JsonObject values = new JsonObject();
        for (JsonObject f : fields) {
            String name = Json.str(f, "FieldName"), value = r.str(name);
            if (blank(value)) {
                if ("1".equals(Json.str(f, "IsMandatory"))) {
                    return Json.status(1, name + " is required");
                }
                continue;
            }
            try {
                values.addProperty(name, "5".equals(Json.str(f, "ControlTypeId")) ? isoDate(value) : value);
            } catch (ParseException e) {
                return Json.status(1, name + " is not a date: " + value);
            }
        }
        if (doc == null) {
            long id = docs.nextId();
            doc = Json.obj("DocumentId", String.valueOf(id), "Id", id, "IdNumber", r.str("IdNumber"), "TypeId", r.str("TypeId"),
                    "TypeNameEn", Json.str(type, "Name_En"), "TypeNameAr", Json.str(type, "Name_Ar"), "ModuleId", r.str("ModuleId"),
                    "CreatedBy", r.str("CreatedBy"), "CreatedDate", date("yyyy-MM-dd'T'HH:mm:ss"));
            docs.add(doc);
        } else {
            doc.addProperty("ModifiedBy", r.str("ModifiedBy"));
            doc.addProperty("ModifiedDate", date("yyyy-MM-dd'T'HH:mm:ss"));
        }
        for (String name : values.keySet()) {
            doc.add(name, values.get(name));
        }
        if (!blank(r.str("FilePath"))) {
            doc.addProperty("FilePath", r.str("FilePath"));
        }
        return Json.status(0, "Success");
    }
}
