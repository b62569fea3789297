// Stands in for ksoap2-android (not served): writes SoapObject requests and reads answers into SoapObject trees.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Base64;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** Puts the method element's namespace on its parameters too (the ASMX way). */
    public boolean dotNet;
    /** Leaves out the xsi:type attributes. */
    public boolean implicitTypes;
    boolean base64;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** No id/root labels are ever written, so there is nothing to switch. */
    public void setAddAdornments(boolean addAdornments) {
    }

    /** The first property of the answer's body element; throws the fault when the answer was one. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        // An answer with several properties still gives only the first here, where ksoap2 returns
        // them all in a Vector.
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    public void write(XmlSerializer s) throws IOException {
        s.setPrefix("xsi", XSI);
        s.setPrefix("xsd", XSD);
        s.setPrefix("soap", ENV);
        s.startTag(ENV, "Envelope");
        if (headerOut != null) {
            s.startTag(ENV, "Header");
            for (Element element : headerOut) {
                element.write(s);
            }
            s.endTag(ENV, "Header");
        }
        s.startTag(ENV, "Body");
        SoapObject body = (SoapObject) bodyOut;
        if (body != null) {
            String ns = body.getNamespace() == null ? "" : body.getNamespace();
            if (dotNet) {
                s.setPrefix("", ns);
            }
            s.startTag(ns, body.getName());
            if (encodingStyle != null) {
                s.attribute(ENV, "encodingStyle", encodingStyle);
            }
            writeProperties(s, body, dotNet ? ns : "");
            s.endTag(ns, body.getName());
        }
        s.endTag(ENV, "Body");
        s.endTag(ENV, "Envelope");
    }

    private void writeProperties(XmlSerializer s, SoapObject object, String ns) throws IOException {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            String name = object.names.get(i);
            Object value = object.values.get(i);
            s.startTag(ns, name);
            if (value == null) {
                s.attribute(XSI, "nil", "true");
            } else if (value instanceof SoapObject) {
                writeProperties(s, (SoapObject) value, ns);
            } else {
                // Any value type not named here is typed xsd:string from its toString, where
                // ksoap2 needs a registered marshal for types such as Double.
                String type = value instanceof Integer ? "int" : value instanceof Long ? "long"
                        : value instanceof Boolean ? "boolean" : "string";
                String text = value.toString();
                if (value instanceof byte[]) {
                    if (!base64) {
                        throw new IllegalArgumentException("byte[] needs MarshalBase64: " + name);
                    }
                    type = "base64Binary";
                    text = Base64.getEncoder().encodeToString((byte[]) value);
                }
                if (!implicitTypes) {
                    s.attribute(XSI, "type", "xsd:" + type);
                }
                s.text(text);
            }
            s.endTag(ns, name);
        }
    }

    /** Reads an answer envelope: bodyIn becomes the body's first element, or a SoapFault. */
    public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
        bodyIn = null;
        p.nextTag();
        p.require(XmlPullParser.START_TAG, ENV, "Envelope");
        while (p.nextTag() == XmlPullParser.START_TAG) {
            // Header and other non-Body children are skipped, so no incoming header is kept, where
            // ksoap2 keeps the header elements in headerIn.
            if (!"Body".equals(p.getName())) {
                skip(p);
                continue;
            }
            while (p.nextTag() == XmlPullParser.START_TAG) {
                boolean fault = ENV.equals(p.getNamespace()) && "Fault".equals(p.getName());
                SoapObject element = (SoapObject) read(p, true);
                // Only the first body element is kept; later ones, such as multiRef parts that
                // ksoap2 would resolve, are read and dropped.
                if (bodyIn == null) {
                    bodyIn = fault ? new SoapFault(text(element, "faultcode"), text(element, "faultstring")) : element;
                }
            }
        }
    }

    /** Element children make a SoapObject; a leaf makes a SoapPrimitive of its text, or null when xsi:nil. */
    private Object read(XmlPullParser p, boolean complex) throws IOException, XmlPullParserException {
        String ns = p.getNamespace();
        String name = p.getName();
        boolean nil = "true".equals(p.getAttributeValue(XSI, "nil"));
        SoapObject object = complex ? new SoapObject(ns, name) : null;
        StringBuilder text = new StringBuilder();
        for (int event = p.next(); event != XmlPullParser.END_TAG; event = p.next()) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(ns, name);
                }
                object.addProperty(p.getName(), read(p, false));
            } else if (event == XmlPullParser.TEXT) {
                text.append(p.getText());
            }
        }
        if (object != null) {
            return object;
        }
        return nil ? null : new SoapPrimitive(ns, name, text.toString());
    }

    private static String text(SoapObject object, String name) {
        return object.hasProperty(name) ? object.getPropertyAsString(name) : null;
    }

    private static void skip(XmlPullParser p) throws IOException, XmlPullParserException {
        for (int depth = 1; depth > 0; ) {
            int event = p.next();
            depth += event == XmlPullParser.START_TAG ? 1 : event == XmlPullParser.END_TAG ? -1 : 0;
        }
    }
}
