/*
 * Builds and sends SOAP 1.1 calls with ksoap2. A request SoapObject is filled from a string map, a
 * map of nested SoapObjects or a Parameter list, then wrapped in an envelope that carries a
 * WS-Security UsernameToken header. It is posted over HttpTransportSE to SoapUtil.URL, with the
 * SOAP action formed as namespace plus method name. The object-returning calls hand back the
 * envelope body, while performSoapRequestForString returns the raw response XML. Each call builds
 * a fresh envelope, header and transport, so no state is shared between requests.
 */
package com.dorsario.connections;

import com.dalnovo.Sharka.Dev.web_services.SoapUtil;
import com.dalnovo.Sharka.data.params.Parameter;
import com.selbetor.utils.logger.Log4a;

import java.io.IOException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParserException;

public class SOAPRequestFactory {

	private static final String NAMESPACE = "http://integration.esi.dtps.gov.ae/";

	private static final String LAND_INFO_BASE_URL = "https://www.sdtps.gov.ae/Landdeptsharjah/locations.asmx?wsdl";
	private static final String SOAP_ACTION = "";
	private static final String SECURITY_NAMESPACE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	/**
	 * Connect and read timeout in milliseconds for every transport (30 s).
	 */
	private static int CONNECTION_TIME_OUT = 30000;
	/**
	 * Keeps transport debug on so responseDump is filled for the log lines after each call.
	 */
	private static boolean isDebug = true;
	private static boolean isDotNet = true;

	private static SoapSerializationEnvelope getSoapSerializationEnvelope(SoapObject soapObject) {
		// MarshalBase64 lets byte-array properties be sent as base64. Implicit types omit xsi:type
		// attributes, and ksoap2's id/root adornments are left out.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

		MarshalBase64 marshalBase64 = new MarshalBase64();
		marshalBase64.register(envelope);
		envelope.implicitTypes = true;
		envelope.setAddAdornments(false);


		envelope.headerOut = buildAuthHeader();
		envelope.setOutputSoapObject(soapObject);
		return envelope;
	}

	private static HttpTransportSE getHttpTransportSE() {
		// No proxy is used, even if the device has one configured.
		HttpTransportSE httpTransportSE = new HttpTransportSE(Proxy.NO_PROXY, SoapUtil.URL, CONNECTION_TIME_OUT);
		httpTransportSE.debug = isDebug;
		httpTransportSE.setXmlVersionTag("<!--?xml version=\"1.0\" encoding= \"UTF-8\" ?-->");
		return httpTransportSE;
	}

	// Builds the WS-Security UsernameToken header.
	private static Element[] buildAuthHeader() {
		// The header is one Security element marked mustUnderstand, holding a UsernameToken whose
		// Username and Password children come from SoapUtil. The password is sent as PasswordText,
		// and the children carry a literal n0: prefix in their names rather than a namespace.
		Element[] header = new Element[1];
		header[0] = new Element().createElement(SECURITY_NAMESPACE, "Security");
		header[0].setAttribute(null, "mustUnderstand", "1");

		Element usernametoken = new Element().createElement(SECURITY_NAMESPACE, "UsernameToken");
		usernametoken.setAttribute(null, "Id", "UsernameToken-4");
		header[0].addChild(Node.ELEMENT, usernametoken);

		Element username = new Element().createElement(null, "n0:" + "Username");
		username.addChild(Node.IGNORABLE_WHITESPACE, SoapUtil.SOAP_USER_NAME);
		usernametoken.addChild(Node.ELEMENT, username);

		Element password = new Element().createElement(null, "n0:" + "Password");
		password.setAttribute(null, "Type", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText");
		password.addChild(Node.TEXT, SoapUtil.SOAP_PASSWORD);
		usernametoken.addChild(Node.ELEMENT, password);

		return header;
	}

	/**
	 * The string map takes precedence: complexParam is read only when param is null, so the two
	 * are never mixed. With both null the request has no properties.
	 */
	private static SoapObject getSoapRequest(String methodName, Map<String, String> param, Map<String, SoapObject> complexParam) {
		SoapObject soapObject = new SoapObject(NAMESPACE, methodName);
		if (param != null)
		{
			for (Map.Entry<String, String> entry : param.entrySet())
			{
				soapObject.addProperty(entry.getKey(), entry.getValue());
			}
		}
		else if (complexParam != null)
		{
			for (Map.Entry<String, SoapObject> entry : complexParam.entrySet())
			{
				soapObject.addProperty(entry.getKey(), entry.getValue());
			}
		}
		return soapObject;
	}

	private static SoapObject getSoapRequest(String methodName, List<Parameter> parameters) {
		SoapObject soapObject = new SoapObject(NAMESPACE, methodName);
		if (parameters != null) {
			// Each Parameter adds itself to the request, in list order.
			for (Parameter parameter : parameters) {
				parameter.addParam(soapObject);
			}
		}
		return soapObject;
	}

	public static Object performSoapRequest(String method_name, Map<String, String> param, Map<String, SoapObject> complexParam)
			throws HttpResponseException, ConnectTimeoutException, SocketTimeoutException, IOException, XmlPullParserException {
		SoapObject soapObject = getSoapRequest(method_name, param, complexParam);
		SoapSerializationEnvelope soapSerializationEnvelope = getSoapSerializationEnvelope(soapObject);
		HttpTransportSE httpTransportSE = getHttpTransportSE();
		httpTransportSE.call(NAMESPACE + method_name, soapSerializationEnvelope);
		Log4a.e("SDTPS binding response dump", httpTransportSE.responseDump + "");

		// bodyIn can be a SoapFault instead of a SoapObject, so callers must check its type.
		return soapSerializationEnvelope.bodyIn;
	}

	public static Object performSoapRequest(String method_name, List<Parameter> parameters)
			throws HttpResponseException, ConnectTimeoutException, SocketTimeoutException, IOException, XmlPullParserException {
		SoapObject soapObject = getSoapRequest(method_name, parameters);
		SoapSerializationEnvelope soapSerializationEnvelope = getSoapSerializationEnvelope(soapObject);
		HttpTransportSE httpTransportSE = getHttpTransportSE();
		httpTransportSE.call(NAMESPACE + method_name, soapSerializationEnvelope);

		Log4a.e("SDTPS binding response dump", httpTransportSE.responseDump + "");

		return soapSerializationEnvelope.bodyIn;
	}

	/**
	 * Like performSoapRequest, but gives the answer's raw XML; a fault answer is thrown.
	 */
	public static String performSoapRequestForString(String method_name, List<Parameter> parameters)
			throws IOException, XmlPullParserException {
		SoapSerializationEnvelope soapSerializationEnvelope = getSoapSerializationEnvelope(getSoapRequest(method_name, parameters));
		HttpTransportSE httpTransportSE = getHttpTransportSE();
		// Forced on here because the returned responseDump is only captured with debug enabled.
		httpTransportSE.debug = true;
		httpTransportSE.call(NAMESPACE + method_name, soapSerializationEnvelope);
		// A fault answer would otherwise come back as its raw XML, so it is thrown instead.
		if (soapSerializationEnvelope.bodyIn instanceof SoapFault) {
			throw (SoapFault) soapSerializationEnvelope.bodyIn;
		}
		return httpTransportSE.responseDump;
	}

}
