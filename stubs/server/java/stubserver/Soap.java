// SOAP 1.1 envelopes of the stand-in for the department's SOAP integration service: reads a call
// (method, parameters, WS-Security user and password) and writes answers and faults.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class Soap {
    public static final String NS = "http://integration.esi.dtps.gov.ae/";
    private static final String ENVELOPE = "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>";

    public final String method, user, password;
    /** Child elements by local name: text, a Map for nested elements, a List for repeated names. */
    public final Map<String, Object> params;

    private Soap(String method, Map<String, Object> params, String user, String password) {
        this.method = method;
        this.params = params;
        this.user = user;
        this.password = password;
    }

    /** Reads an envelope by local names, so any prefix (bound or not) is accepted. */
    public static Soap parse(byte[] envelope) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element root = f.newDocumentBuilder().parse(new ByteArrayInputStream(envelope)).getDocumentElement();
        Element body = find(root, "Body"), header = find(root, "Header");
        Element call = body == null ? null : firstChild(body);
        if (call == null) {
            throw new StubServer.Fail(400, "No call in the SOAP Body");
        }
        Element user = header == null ? null : find(header, "Username");
        Element password = header == null ? null : find(header, "Password");
        return new Soap(local(call), tree(call), user == null ? null : user.getTextContent().trim(),
                password == null ? null : password.getTextContent().trim());
    }

    /**
     * The answer to METHOD: a Map (or JsonObject) gives the response element's children; any other
     * tree is its "return" child(ren). In a tree a Map/JsonObject is child elements, a List/JsonArray
     * repeats the element, null is left out, anything else is text.
     */
    public static String answer(String ns, String method, Object tree) {
        StringBuilder sb = new StringBuilder(ENVELOPE).append("<ns2:").append(method)
                .append("Response xmlns:ns2=\"").append(ns).append("\">");
        if (tree instanceof Map || tree instanceof JsonObject) {
            children(sb, tree);
        } else {
            write(sb, "return", tree);
        }
        return sb.append("</ns2:").append(method).append("Response></S:Body></S:Envelope>").toString();
    }

    public static String fault(String code, String message) {
        return ENVELOPE + "<S:Fault><faultcode>" + escape(code) + "</faultcode><faultstring>"
                + escape(String.valueOf(message)) + "</faultstring></S:Fault></S:Body></S:Envelope>";
    }

    private static void children(StringBuilder sb, Object map) {
        if (map instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) map).entrySet()) {
                write(sb, e.getKey(), e.getValue());
            }
        } else {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) map).entrySet()) {
                write(sb, String.valueOf(e.getKey()), e.getValue());
            }
        }
    }

    private static void write(StringBuilder sb, String name, Object value) {
        if (value == null || value instanceof JsonElement && ((JsonElement) value).isJsonNull()) {
            return;
        }
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                write(sb, name, item);
            }
            return;
        }
        sb.append('<').append(name).append('>');
        if (value instanceof Map || value instanceof JsonObject) {
            children(sb, value);
        } else {
            sb.append(escape(value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value)));
        }
        sb.append("</").append(name).append('>');
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String local(Node n) {
        String name = n.getNodeName();
        return name.substring(name.indexOf(':') + 1);
    }

    private static Element firstChild(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    /** The first element named LOCAL at or below e, depth first. */
    private static Element find(Element e, String local) {
        if (local(e).equals(local)) {
            return e;
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            Element found = n instanceof Element ? find((Element) n, local) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> tree(Element e) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element child = (Element) n;
                Object value = firstChild(child) != null ? tree(child) : child.getTextContent();
                Object old = map.get(local(child));
                if (old == null) {
                    map.put(local(child), value);
                } else {
                    List<Object> list = old instanceof List ? (List<Object>) old : new ArrayList<>(List.of(old));
                    list.add(value);
                    map.put(local(child), list);
                }
            }
        }
        return map;
    }
}
