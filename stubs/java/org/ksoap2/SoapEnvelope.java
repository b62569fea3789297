// Stands in for ksoap2-android (not served): the SOAP 1.1 envelope's shared state.
package org.ksoap2;

import org.kxml2.kdom.Element;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public final int version;
    /** The parsed answer: the body's first element, or a SoapFault. */
    public Object bodyIn;
    /** The request's body element (a SoapObject). */
    public Object bodyOut;
    public Element[] headerOut;
    /** Written as soap:encodingStyle on the request's method element when set. */
    public String encodingStyle;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
