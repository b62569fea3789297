// Stand-in for the department's web services that can't be had here (WebAPI, the SOAP integration
// service, RequestFactory's JSON methods, the legacy PHP and locations services, payment pages,
// news feed, distance matrix). The app reaches it through -Dsharka.server; it routes by path.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubserver.routes.CoreRoutes;

public final class StubServer {

    /** Answers one request; the result is written as described in Response.from. */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** A registration class of one part of the app. */
    interface Part {
        void register(StubServer s);
    }

    /** The parts, one line each. */
    private static final Part[] PARTS = {
            CoreRoutes::register,
            stubserver.routes.InfoRoutes::register,
            stubserver.routes.AppointmentRoutes::register,
            stubserver.routes.LandRoutes::register,
            stubserver.routes.GatewayRoutes::register,
            stubserver.routes.AccountRoutes::register,
            stubserver.routes.FeedbackRoutes::register,
            stubserver.routes.PlanWithUsRoutes::register,
            stubserver.routes.InvestmentRoutes::register,
            stubserver.routes.DemarcationRoutes::register,
            stubserver.routes.PlanningRoutes::register,
            stubserver.routes.RequestRoutes::register,
            stubserver.routes.LegacyRoutes::register,
    };

    /** An error answer: HTTP status and message, or a SOAP Fault on the SOAP path. */
    public static class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final String SOAP_PATH = "/DTPSIntegrationService/MobileAppIntegrationServicePort";

    public final Store store;
    /** The payment gateway's answer: unpaid, unless test code replaces this object. */
    public volatile Billing billing = Billing.UNPAID;

    private final Map<String, Handler> paths = new ConcurrentHashMap<>();
    private final Map<String, Handler> soapMethods = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public StubServer() {
        this(Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    public StubServer(Path dataDir) {
        store = new Store(dataDir);
        path(SOAP_PATH, this::soapCall);
        for (Part part : PARTS) {
            part.register(this);
        }
    }

    /** A WebAPI method: /WebAPI/api/Service/NAME, and the same under /WebAPITest/. */
    public void api(String name, Handler h) {
        path("/WebAPI/api/Service/" + name, h);
    }

    /** Any path (case-insensitive); a path ending in "/" also takes everything below it. */
    public void path(String path, Handler h) {
        paths.put(key(path), h);
    }

    /** The handler registered for exactly this path, or null; a part that shares a path wraps it. */
    public Handler handler(String path) {
        return paths.get(key(path));
    }

    /** A method of the SOAP integration service. */
    public void soap(String method, Handler h) {
        soapMethods.put(method, h);
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    private static String key(String path) {
        String p = path.replaceAll("/{2,}", "/").toLowerCase(Locale.ROOT);
        return p.startsWith("/webapitest/") ? "/webapi/" + p.substring("/webapitest/".length()) : p;
    }

    private Handler find(String path) {
        String k = key(path);
        if (paths.containsKey(k)) {
            return paths.get(k);
        }
        String best = null;
        for (String p : paths.keySet()) {
            if (p.endsWith("/") && k.startsWith(p) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? null : paths.get(best);
    }

    private void serve(HttpExchange ex) throws IOException {
        Response res;
        try {
            Handler h = find(ex.getRequestURI().getPath());
            res = h == null ? Response.of(404, Response.TEXT, "No route for " + ex.getRequestURI().getPath())
                    : Response.from(h.handle(new Request(this, ex)));
        } catch (Fail f) {
            res = Response.of(f.status, Response.TEXT, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            res = Response.of(500, Response.TEXT, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    /** The SOAP integration service: checks the WS-Security credentials, then calls the method. */
    private Object soapCall(Request r) {
        try {
            Soap call = Soap.parse(r.body);
            JsonObject settings = store.settings();
            if (!Json.str(settings, "soapUserName").equals(call.user)
                    || !Json.str(settings, "soapPassword").equals(call.password)) {
                throw new Fail(401, "The security token could not be authenticated");
            }
            String action = r.header("SOAPAction");
            if (action != null && !action.replace("\"", "").isEmpty()
                    && !action.replace("\"", "").equals(Soap.NS + call.method)) {
                throw new Fail(400, "SOAPAction " + action + " does not match " + call.method);
            }
            Handler h = soapMethods.get(call.method);
            if (h == null) {
                throw new Fail(400, "Cannot find dispatch method for {" + Soap.NS + "}" + call.method);
            }
            r.soap = call.params;
            return Response.of(200, Response.XML, Soap.answer(Soap.NS, call.method, h.handle(r)));
        } catch (Fail f) {
            return Response.of(500, Response.XML, Soap.fault(f.status < 500 ? "S:Client" : "S:Server", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            return Response.of(500, Response.XML, Soap.fault("S:Server", String.valueOf(e)));
        }
    }
}
