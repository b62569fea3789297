// Stand-in for the department's account services (log in, user details, forgot password, the
// registrations with their lists and verification codes, linking a UAE PASS identity to an account)
// and a plain stand-in for the SmartPass / UAE PASS sign-in provider (sign-in pages, authorize, token
// with an RS256 id_token, userinfo, end session, logout), whose identities are in smartpass.json.
package stubserver.routes;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.Json;
import stubserver.Request;
import stubserver.Response;
import stubserver.Store;
import stubserver.StubServer;

public final class AccountRoutes {

    private static final String HTML = "text/html; charset=utf-8";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    public static void register(StubServer s) {
        s.soap("login", r -> String.valueOf(user(s, r.str("userName"), r.str("password")) != null));
        s.soap("geUserDetail", r -> details(known(s, r.str("userName"))));
        s.soap("generateRandomPassword", r -> resetPassword(s, r));
        s.soap("createUser", r -> createUser(s, r));
        s.soap("getIdentityTypesList", r -> active(s, "identityTypes"));
        s.soap("getGenderList", r -> active(s, "genders"));
        s.soap("getCountriesList", r -> active(s, "countries"));
        s.soap("getCitizenClassificationList", r -> active(s, "citizenClassifications"));
        s.soap("getNotificationTypeList", r -> active(s, "notificationTypes"));

        s.api("CheckUser", r -> Json.obj("Status", taken(s, r.str("Username")) ? "1" : "0"));
        s.api("CheckUsername", r -> Json.obj("Status", "0", "exist", taken(s, r.str("username"))));
        s.api("GetVerificationCodeNew", r -> sendCode(s, r));
        s.api("VerifyCodeNew", r -> verifyCode(s, r));
        s.api("GetEmiratesList", r -> list(s, r, "emirates", "emiratesId", "emiratesName"));
        s.api("GetCompanyActivityList", r -> list(s, r, "companyActivities", "fieldID", "fieldName"));
        s.api("GetOrganizationActivity", r -> list(s, r, "organizationActivities", "fieldID", "fieldName"));
        s.api("GetGenderList", r -> list(s, r, "genders", "genderCode", "genderDesc"));
        s.api("GetIdentityTypesList", r -> list(s, r, "identityTypes", "identityTypeId", "identityType"));
        s.api("GetOccupationList", r -> list(s, r, "occupations", "fieldID", "fieldName"));
        s.api("GetPreferredLanguageList", r -> list(s, r, "languages", "languageCode", "languageDesc"));
        s.api("GetRequiredDocumentsForRegistration", r -> requiredDocuments(s, r));
        s.api("CreatePrivateCompanyUser", r -> createCompany(s, r, "2", "compNameEn", "11", "4", "9"));
        s.api("CreateGovernmentUser", r -> createCompany(s, r, "3", "orgaNameEn", "11", "4"));
        s.api("ProcessSmartPassAttributes", r -> linkedAccount(s, r));
        s.api("AuthenticateToSdtps", r -> linkAccount(s, r));
        s.api("RegisterToSdtps", r -> registerIdentity(s, r));

        s.path("/secure/oauth2/authorize", r -> authorize(s, r));
        s.path("/secure/oauth2/access_token", r -> token(s, r));
        s.path("/secure/oauth2/userinfo", r -> userInfo(s, r));
        s.path("/secure/oauth2/connect/endSession", r -> endSession(s, r));
        s.path("/smartpass.app/Account/Login.aspx", r -> portalLogin(s, r));
        s.path("/idshub/logout", r -> redirect(r.str("redirect_uri")));
    }

    // ---- accounts ----

    private static Store.Table users(StubServer s) {
        return s.store.table("users");
    }

    /** The user with this name and password, or null. */
    private static JsonObject user(StubServer s, String name, String password) {
        JsonObject u = users(s).find("userName", name);
        return u != null && password != null && password.equals(Json.str(u, "password")) ? u : null;
    }

    private static boolean taken(StubServer s, String name) {
        return name != null && users(s).all().stream().anyMatch(u -> name.equalsIgnoreCase(Json.str(u, "userName")));
    }

    private static JsonObject known(StubServer s, String name) {
        JsonObject u = users(s).find("userName", name);
        if (u == null) {
            throw new StubServer.Fail(400, "No user " + name);
        }
        return u;
    }

    private static Object details(JsonObject u) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"userName", "firstName", "fatherName", "identityNumber", "email", "mobileNumber",
                "companyType", "isSurveryor", "content"}) {
            d.addProperty(f, Json.str(u, f));
        }
        d.addProperty("userId", Json.str(u, "Id"));
        return Json.obj("return", d);
    }

    private static JsonObject newUser(StubServer s, String name, String password) {
        Store.Table users = users(s);
        return Json.obj("Id", String.valueOf(users.nextId()), "userName", name, "password", password, "isSurveryor", "0", "uuid", "");
    }

    /** A new password for the user named by userName, or by the e-mail the app sends under "password". */
    private static Object resetPassword(StubServer s, Request r) {
        String name = r.str("userName"), email = r.str("password");
        JsonObject u = name != null && !name.isEmpty() ? users(s).find("userName", name) : users(s).find("email", email);
        if (u == null) {
            throw new StubServer.Fail(400, "No user " + (name != null ? name : email));
        }
        String password = "p" + (1000000 + RANDOM.nextInt(9000000));
        u.addProperty("password", password);
        send(s, Json.str(u, "email"), "Your new password: " + password);
        return "true";
    }

    private static void send(StubServer s, String to, String text) {
        if (to != null && !to.isEmpty()) {
            s.store.table("sent_messages").add(Json.obj("To", to, "Text", text));
        }
    }

    /** A 4-digit code for Username, sent by SMS (1), e-mail (2) or both (3). */
    private static Object sendCode(StubServer s, Request r) {
        String name = r.str("Username"), type = r.str("NotificationType"), mobile = r.str("Mobileno"), email = r.str("Email");
        boolean sms = "1".equals(type) || "3".equals(type), mail = "2".equals(type) || "3".equals(type);
        if (name == null || name.isEmpty() || taken(s, name) || !sms && !mail || sms && (mobile == null || !mobile.matches("05\\d{8}"))) {
            return Json.obj("Status", "1", "Message", "The code could not be sent");
        }
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        Store.Table codes = s.store.table("verification_codes");
        codes.add(Json.obj("Id", String.valueOf(codes.nextId()), "Username", name, "Code", code, "Mobileno", mobile,
                "Email", email, "NotificationType", type, "Verified", false));
        send(s, sms ? mobile : null, "Verification Code: " + code);
        send(s, mail ? email : null, "Verification Code: " + code);
        return Json.obj("Status", "0", "Message", "Success");
    }

    /** The latest code sent to the user name. */
    private static JsonObject lastCode(StubServer s, String name) {
        JsonObject last = null;
        for (JsonObject c : s.store.table("verification_codes").all()) {
            last = name != null && name.equals(Json.str(c, "Username")) ? c : last;
        }
        return last;
    }

    private static Object verifyCode(StubServer s, Request r) {
        JsonObject code = lastCode(s, r.str("Username"));
        if (code == null || !Json.str(code, "Code").equals(r.str("Code"))) {
            return Json.obj("Status", "1", "Message", "Wrong code");
        }
        code.addProperty("Verified", true);
        return Json.obj("Status", "0", "Message", "Success");
    }

    /** SOAP createUser: a verified, free user name; answers the new user id. */
    @SuppressWarnings("unchecked")
    private static Object createUser(StubServer s, Request r) {
        Object d = r.soap().get("userDetails");
        if (!(d instanceof Map)) {
            throw new StubServer.Fail(400, "userDetails is required");
        }
        Map<String, Object> in = (Map<String, Object>) d;
        String name = text(in.get("userName")), password = text(in.get("userPassword"));
        JsonObject code = lastCode(s, name);
        if (name == null || password == null || taken(s, name)) {
            throw new StubServer.Fail(400, "The user name is not available");
        }
        if (code == null || !Json.get(code, "Verified").getAsBoolean()) {
            throw new StubServer.Fail(400, "The mobile number or e-mail is not verified");
        }
        JsonObject u = newUser(s, name, password);
        for (String f : new String[]{"email", "firstName", "fatherName", "grandfatherName", "identityNumber", "gender",
                "country", "citizenClassification2", "mobileNumber", "notificationType", "preferedLanguage"}) {
            u.addProperty(f, text(in.get(f)));
        }
        u.addProperty("identityType", text(in.get("identityType2")));
        u.addProperty("companyType", "1");
        JsonArray attachments = new JsonArray();
        Object list = in.get("attachementList");
        for (Object a : list instanceof List ? (List<Object>) list : list == null ? List.of() : List.of(list)) {
            Map<String, Object> m = (Map<String, Object>) a;
            attachments.add(Json.obj("attachmentTypeId", text(m.get("attachmentTypeId")), "fileName", text(m.get("fileName"))));
            if ("8".equals(text(m.get("attachmentTypeId")))) {
                u.addProperty("content", text(m.get("content")));
            }
        }
        u.add("attachments", attachments);
        users(s).add(u);
        return Json.str(u, "Id");
    }

    private static String text(Object o) {
        return o instanceof String ? (String) o : null;
    }

    /** A consultant (2) or government (3) account: free user name and the required attachments uploaded. */
    private static Object createCompany(StubServer s, Request r, String type, String nameField, String... requiredTypes) {
        String name = r.str("userName"), password = r.str("password");
        if (name == null || password == null || r.str(nameField) == null || taken(s, name)) {
            return Json.obj("Status", "1", "Message", "The user name is not available");
        }
        JsonArray attachments = r.json.has("attachementList") ? r.json.getAsJsonArray("attachementList") : new JsonArray();
        List<String> types = new ArrayList<>();
        for (JsonElement a : attachments) {
            String file = Json.str(a.getAsJsonObject(), "content");
            if (s.store.table("uploads").find("FileName", file) == null) {
                return Json.obj("Status", "1", "Message", "Attachment " + file + " was not uploaded");
            }
            types.add(Json.str(a.getAsJsonObject(), "attachmentTypeId"));
        }
        for (String t : requiredTypes) {
            if (!types.contains(t)) {
                return Json.obj("Status", "1", "Message", "Attachment type " + t + " is required");
            }
        }
        JsonObject u = r.json.deepCopy();
        u.remove("conPassword");
        newUser(s, name, password).entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
        u.addProperty("companyType", type);
        users(s).add(u);
        return Json.obj("Status", "0", "Message", "The account " + name + " was created");
    }

    private static JsonArray rows(StubServer s, String list) {
        return s.store.load("registration_lists.json").getAsJsonObject().getAsJsonArray(list);
    }

    /** A SOAP lookup list: its active rows, each a "return" element. */
    private static Object active(StubServer s, String list) {
        List<JsonElement> out = new ArrayList<>();
        rows(s, list).forEach(e -> {
            if (!"0".equals(Json.str(e.getAsJsonObject(), "active"))) {
                out.add(e);
            }
        });
        return out;
    }

    /** A WebAPI lookup list: id and name (NAME + "En" / "Ar" by currentLanguage "0" / "1"). */
    private static Object list(StubServer s, Request r, String list, String id, String name) {
        boolean ar = "1".equals(r.str("currentLanguage"));
        JsonArray items = new JsonArray();
        for (JsonElement e : rows(s, list)) {
            JsonObject row = e.getAsJsonObject();
            if (!"0".equals(Json.str(row, "active"))) {
                items.add(Json.obj(id, Json.str(row, id), name, Json.str(row, name + (ar ? "Ar" : "En"))));
            }
        }
        JsonObject answer = Json.status(0, "Success");
        answer.add("list", items);
        return answer;
    }

    private static Object requiredDocuments(StubServer s, Request r) {
        boolean ar = "1".equals(r.str("currentLanguage"));
        JsonObject answer = Json.status(0, "Success");
        answer.add("registration", Json.obj(
                "termsConditions", ar ? "<html><body><p>الشروط والأحكام</p></body></html>" : "<html><body><p>Terms and conditions</p></body></html>",
                "privacyPolicy", ar ? "<html><body><p>سياسة الخصوصية</p></body></html>" : "<html><body><p>Privacy policy</p></body></html>",
                "templateUrl", "Uploads/official_letter_template.doc"));
        return answer;
    }

    // ---- UAE PASS identities and accounts ----

    private static Object linkedAccount(StubServer s, Request r) {
        JsonObject u = users(s).find("uuid", r.str("uuid"));
        return u == null || r.str("uuid") == null || r.str("uuid").isEmpty()
                ? Json.obj("Status", 1, "Message", "No account holds this identity")
                : Json.obj("Status", 0, "Message", Json.str(u, "userName"));
    }

    private static Object linkAccount(StubServer s, Request r) {
        JsonObject u = user(s, r.str("userName"), r.str("password"));
        if (u == null || r.str("uuid") == null) {
            return Json.obj("Status", 1, "Message", "Wrong user name or password");
        }
        u.addProperty("uuid", r.str("uuid"));
        u.addProperty("userType", r.str("userType"));
        return Json.obj("Status", 0, "Message", Json.str(u, "userName"));
    }

    private static Object registerIdentity(StubServer s, Request r) {
        String name = r.str("userName");
        if (name == null || taken(s, name) || r.str("uuid") == null) {
            return Json.obj("Status", 1, "Message", "The account could not be created");
        }
        JsonObject u = newUser(s, name, r.str("password"));
        u.addProperty("uuid", r.str("uuid"));
        u.addProperty("firstName", r.str("firstnameEN"));
        u.addProperty("familyName", r.str("lastnameEN"));
        u.addProperty("identityNumber", r.str("idn"));
        u.addProperty("email", r.str("email"));
        u.addProperty("mobileNumber", r.str("mobile"));
        u.addProperty("gender", r.str("gender"));
        u.addProperty("companyType", "1");
        users(s).add(u);
        return Json.obj("Status", 0, "Message", name);
    }

    // ---- the sign-in provider ----

    private static JsonObject provider(StubServer s) {
        return s.store.load("smartpass.json").getAsJsonObject();
    }

    /** The identity whose e-mail, ID number or mobile and password match, or null. */
    private static JsonObject identity(StubServer s, String login, String password) {
        for (JsonElement e : provider(s).getAsJsonArray("identities")) {
            JsonObject i = e.getAsJsonObject();
            boolean named = login != null && (login.equalsIgnoreCase(Json.str(i, "email")) || login.equals(Json.str(i, "idn"))
                    || login.equals(Json.str(i, "mobile")));
            if (named && Json.str(i, "password").equals(password)) {
                return i;
            }
        }
        return null;
    }

    private static String enc(String v) {
        return URLEncoder.encode(v == null ? "" : v, StandardCharsets.UTF_8);
    }

    private static String attr(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** A page that sends the browser on to the URL at once. */
    private static Response redirect(String url) {
        if (url == null || url.isEmpty()) {
            return Response.of(400, HTML, "<html><body><p>redirect_uri is required</p></body></html>");
        }
        String link = attr(url);
        return Response.of(200, HTML, "<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0;url=" + link
                + "\"></head><body><a href=\"" + link + "\">Continue</a></body></html>");
    }

    /** The sign-in form, posting back to PATH with the hidden fields. */
    private static Response form(String path, String error, String... hidden) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><body>");
        if (error != null) {
            sb.append("<p class=\"error\">").append(attr(error)).append("</p>");
        }
        sb.append("<form method=\"post\" action=\"").append(path).append("\">");
        for (int i = 0; i < hidden.length; i += 2) {
            sb.append("<input type=\"hidden\" name=\"").append(hidden[i]).append("\" value=\"").append(attr(hidden[i + 1])).append("\">");
        }
        sb.append("<input name=\"username\" placeholder=\"E-mail, ID number or mobile\"><input name=\"password\" type=\"password\">")
                .append("<button type=\"submit\">Sign in</button></form></body></html>");
        return Response.of(error == null ? 200 : 401, HTML, sb.toString());
    }

    /** Authorization code flow: the form, then a code for the redirect_uri with the state. */
    private static Object authorize(StubServer s, Request r) {
        String client = r.str("client_id"), back = r.str("redirect_uri"), state = r.str("state"), acr = r.str("acr_values");
        if (client == null || back == null || !"code".equals(r.str("response_type"))) {
            return Response.of(400, HTML, "<html><body><p>invalid_request</p></body></html>");
        }
        String[] hidden = {"client_id", client, "redirect_uri", back, "state", state, "acr_values", acr, "response_type", "code"};
        if (!"POST".equals(r.method)) {
            return form(r.path, null, hidden);
        }
        JsonObject i = identity(s, r.str("username"), r.str("password"));
        if (i == null) {
            return form(r.path, "Wrong credentials", hidden);
        }
        String chain = "usernamepassword_chain";
        for (String a : (acr == null ? "" : acr).split(" ")) {
            chain = a.startsWith("usernamepassword_chain") ? a : chain;
        }
        String code = UUID.randomUUID().toString();
        s.store.table("smartpass_codes").add(Json.obj("Code", code, "Uuid", Json.str(i, "uuid"), "ClientId", client,
                "RedirectUri", back, "Acr", chain, "Used", false));
        return redirect(back + (back.contains("?") ? "&" : "?") + "code=" + enc(code) + (state == null ? "" : "&state=" + enc(state)));
    }

    private static Object token(StubServer s, Request r) throws Exception {
        JsonObject p = provider(s);
        JsonObject code = s.store.table("smartpass_codes").find("Code", r.str("code"));
        if (!("Basic " + Json.str(p, "clientSecret")).equals(r.header("Authorization"))) {
            return new Response(401, Response.JSON, Json.GSON.toJson(Json.obj("error", "invalid_client")).getBytes(StandardCharsets.UTF_8));
        }
        if (!"authorization_code".equals(r.str("grant_type")) || code == null || Json.get(code, "Used").getAsBoolean()
                || !Json.str(code, "RedirectUri").equals(r.str("redirect_uri"))) {
            return new Response(400, Response.JSON, Json.GSON.toJson(Json.obj("error", "invalid_grant")).getBytes(StandardCharsets.UTF_8));
        }
        code.addProperty("Used", true);
        long now = System.currentTimeMillis(), seconds = p.get("tokenSeconds").getAsLong();
        String access = UUID.randomUUID().toString(), client = Json.str(code, "ClientId");
        s.store.table("smartpass_tokens").add(Json.obj("Token", access, "Uuid", Json.str(code, "Uuid"), "Active", true));
        String idToken = JWT.create().withIssuer(Json.str(p, "issuer")).withAudience(client).withClaim("azp", client)
                .withClaim("acr", Json.str(code, "Acr")).withSubject(Json.str(code, "Uuid")).withIssuedAt(new Date(now))
                .withExpiresAt(new Date(now + seconds * 1000)).sign(Algorithm.RSA256(null, signingKey(p)));
        return Json.obj("access_token", access, "id_token", idToken, "token_type", "Bearer", "expires_in", seconds, "scope", "openid profile");
    }

    /** The provider's RSA signing key (PKCS#8, Base64) from smartpass.json; the app holds its certificate. */
    private static RSAPrivateKey signingKey(JsonObject provider) throws Exception {
        byte[] key = Base64.getDecoder().decode(Json.str(provider, "signingKey"));
        return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
    }

    private static JsonObject bearer(StubServer s, Request r) {
        String auth = r.header("Authorization");
        JsonObject t = auth == null ? null : s.store.table("smartpass_tokens").find("Token", auth.replaceFirst("^Bearer ", ""));
        return t != null && Json.get(t, "Active").getAsBoolean() ? t : null;
    }

    private static Object userInfo(StubServer s, Request r) {
        JsonObject t = bearer(s, r);
        if (t == null) {
            return Response.of(401, Response.JSON, "{\"error\":\"invalid_token\"}");
        }
        for (JsonElement e : provider(s).getAsJsonArray("identities")) {
            if (Json.str(e.getAsJsonObject(), "uuid").equals(Json.str(t, "Uuid"))) {
                JsonObject info = e.getAsJsonObject().deepCopy();
                info.remove("password");
                return info;
            }
        }
        return Response.of(404, Response.JSON, "{\"error\":\"no identity\"}");
    }

    private static Object endSession(StubServer s, Request r) {
        JsonObject t = bearer(s, r);
        if (t == null) {
            return Response.of(401, Response.JSON, "{\"error\":\"invalid_token\"}");
        }
        t.addProperty("Active", false);
        return null;
    }

    /** The older SmartPass portal page: on sign-in it sends the browser back to itself with mode=Success. */
    private static Object portalLogin(StubServer s, Request r) {
        if ("Success".equals(r.str("mode"))) {
            return Response.of(200, HTML, "<html><body><p>Signed in</p></body></html>");
        }
        String[] hidden = {"lang", r.str("lang")};
        if (!"POST".equals(r.method)) {
            return form(r.path, null, hidden);
        }
        JsonObject i = identity(s, r.str("username"), r.str("password"));
        if (i == null) {
            return form(r.path, "Wrong credentials", hidden);
        }
        return redirect(s.url() + r.path + "?mode=Success&cmsLoginId=" + enc(Json.str(i, "uuid"))
                + "&spLogOutUrl=" + enc(s.url() + "/idshub/logout") + "&idpEntityID=" + enc(Json.str(provider(s), "issuer")));
    }
}
