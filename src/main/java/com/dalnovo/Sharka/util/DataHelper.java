/*
 * Converts between JSON and Java objects with Gson, checks whether a ksoap2 SOAP object has a
 * named property, and holds PEM-armored key and certificate text as constants. Deserialization
 * goes through getGson, which builds a new Gson on every call. That Gson reads only @Expose fields
 * and sends every Boolean and Integer value, boxed or primitive, through the two lenient adapters
 * below, so JSON strings are accepted where booleans or numbers are expected. Serialization uses a
 * separate plain Gson without those adapters. The only shared state is the stateless adapter
 * instances and the constants.
 */
package com.dalnovo.Sharka.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

import org.ksoap2.serialization.SoapObject;

public class DataHelper {
	/**
	 * The exact strings the boolean adapter writes, and the only non-numeric string it reads as
	 * true; the comparison is case-sensitive, so "TRUE" reads as false.
	 */
	public static final String FLAG_TRUE = "true";
	public static final String FLAG_FALSE = "false";

	/**
	 * Returns -1 for any string that Integer.parseInt rejects, such as "abc", "", or "1.0".
	 * Callers therefore cannot tell a failed parse from the literal "-1".
	 */
	private static int getNumber(String str) {
		int result = -1;
		try {
			result = Integer.parseInt(str);
		} catch (NumberFormatException nfe) {
			// ignore
		}
		return result;
	}

	/**
	 * Reads a boolean from a JSON boolean, number or string, and always writes a JSON string.
	 * Registered only through nullSafe(), so write never receives null and a JSON null reads as
	 * null without reaching read.
	 */
	private static TypeAdapter<Boolean> booleanAsStringAdapter = new TypeAdapter<Boolean>() {

		@Override
		public void write(JsonWriter out, Boolean value) throws IOException {
			// Unboxing is safe here because the nullSafe wrapper filters out null values first.
			if (value)
				out.value(FLAG_TRUE);
			else
				out.value(FLAG_FALSE);
		}

		@Override
		public Boolean read(JsonReader in) throws IOException {
			JsonToken t = in.peek();
			switch (t) {
				case BOOLEAN:
					return in.nextBoolean();
				case STRING:
					// Numeric strings are checked before text. "1" gives true, while "0", "2" and
					// "-5" give false. "-1" comes back from getNumber as -1, the same as a failed
					// parse, so it falls through to the text test and gives false, as do "yes" and
					// "".
					String s = in.nextString();
					int n = getNumber(s);
					if (n != -1)
						return (n == 1);
					else
						return s.equals(FLAG_TRUE);
				// Only the number 1 is true, so 0 and 7 are both false.
				case NUMBER:
					return in.nextInt() == 1;
				default:
					// Arrays, objects and other tokens are rejected rather than coerced.
					throw new IllegalStateException("Expected BOOLEAN or String but was " + t);
			}
		}
	};

	/**
	 * Reads an int from a JSON number or a numeric string, and writes it back as a JSON string, so
	 * 42 is written as "42". It is wrapped with nullSafe() when registered, like the boolean
	 * adapter.
	 */
	private static TypeAdapter<Integer> numberAsStringAdapter = new TypeAdapter<Integer>() {

		@Override
		public void write(JsonWriter out, Integer value) throws IOException {
			out.value(value.toString());
		}

		@Override
		public Integer read(JsonReader in) throws IOException {
			JsonToken t = in.peek();
			switch (t) {
				case STRING:
					String s = in.nextString();
					// An empty string reads as 0. Any other string that is not a plain integer,
					// such as " 5" or "1.5", makes parseInt throw NumberFormatException, which is
					// not caught here.
					if (s.length() == 0)
						s = "0";
					return Integer.parseInt(s);
				case NUMBER:
					return in.nextInt();
				default:
					throw new IllegalStateException("Expected Integer or String but was " + t);
			}
		}
	};

	private static Gson getGson() {
		GsonBuilder builder = new GsonBuilder();
		// Each adapter is registered for both the wrapper class and the primitive TYPE, because
		// Gson looks these up separately; without both, int and boolean fields would bypass the
		// lenient parsing.
		builder
			.excludeFieldsWithoutExposeAnnotation()
			.setDateFormat("MMM dd, yyyy")
			.registerTypeAdapter(Boolean.class, booleanAsStringAdapter.nullSafe())
			.registerTypeAdapter(Boolean.TYPE, booleanAsStringAdapter.nullSafe())
			.registerTypeAdapter(Integer.class, numberAsStringAdapter.nullSafe())
			.registerTypeAdapter(Integer.TYPE, numberAsStringAdapter.nullSafe());
		return builder.create();
	}

	public static <T> String serialize(Object src) {
		GsonBuilder builder = new GsonBuilder();
		// Null fields are written as explicit JSON nulls instead of being left out.
		builder.serializeNulls();
		Gson gson = builder.create();
		return gson.toJson(src);
	}

	/**
	 * Use this overload for non-generic target classes. It returns null when json is null or
	 * empty, and Gson throws JsonSyntaxException on malformed input.
	 */
	public static <T> T deserialize(String json, Class<T> clazz) {
		Gson gson = getGson();
		return gson.fromJson(json, clazz);
	}

	/**
	 * Use this overload for generic targets such as a List of some model, where the Type keeps the
	 * element type that a Class would lose.
	 */
	public static <T> T deserialize(String json, Type type) {
		Gson gson = getGson();
		return gson.fromJson(json, type);
	}

	/**
	 * Treats any exception from getProperty as a missing property. That includes a
	 * NullPointerException when object is null, so a null object gives false rather than an error.
	 */
	public static boolean soapPropertyExists(String property, SoapObject object){
		boolean exists = false;
	   	try{
	   		// The returned value is discarded; the call only matters for whether it throws.
	   		object.getProperty(property);
	   		exists = true;
	   	}catch(Exception e){
	   		// property is missing
	   	}
	   	return  exists;
	}
	
	/**
	 * PEM text in which each base64 line ends with "\n", including the final footer line. Code
	 * that strips the header, footer and line breaks before decoding must handle that trailing
	 * newline.
	 */
	public static final String PUBLIC_KEY_STG = "-----BEGIN PUBLIC KEY-----\n" +
			"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAi3oQZ4A6yihAFcqrnoA9\n" +
			"jZZNhKZYVUqZOiAIdis6rYN8ULRPOva0EoBiREywMEkSAC4g4+D4ZKjcwOBoOLSG\n" +
			"NufHxc4em55NLvgm7tnAcmcOA7nuNyBGJHl4pagLqd1w1VX0A/aLYbZg2sbPF8P0\n" +
			"ruQVtOASJ7xIQi4fyiCWHixoKhfjGVGiAzzGWnThrOB1Mpl71qn0UhqkgtE/Ff8m\n" +
			"szwmLrnqmdVrYj+9YVc0fo7OMkWS/dVjti/QvDcTsiGQrHSoCsCwdr7o7hPKZIqB\n" +
			"NdvmEHzwIXRe1yqXCo1VDU5tksyunzl+1CQh6Fywv9ePiXci25Rna3GJzEJH3UU6\n" +
			"cwIDAQAB\n" +
			"-----END PUBLIC KEY-----\n";
	
	/**
	 * An X.509 certificate in PEM form. The first base64 line is joined directly to the header
	 * after "\n", and later lines break at uneven widths.
	 */
	public static final String SmartPassStagingCertificate = "-----BEGIN CERTIFICATE-----\nMIIGIDCCBQigAwIBAgITTgAAAILIaHaHe5WGOQAEAAAAgjANBgkqhkiG9w0BAQsFADBgMRUwEw\n" +
			"YKCZImiZPyLGQBGRYFaW50cmExFjAUBgoJkiaJk/IsZAEZFgZmZWRuZXQxEzARBgoJkiaJk/IsZAE\n" +
			"ZFgNzZ2kxGjAYBgNVBAMTEUZFRG5ldCBJc3N1aW5nIENBMB4XDTE2MDQxMjA2MzUyOVoXDTIx\n" +
			"MDQxMTA2MzUyOVowbjELMAkGA1UEBhMCQUUxDjAMBgNVBAgTBUR1YmFpMQ4wDAYDVQQH\n" +
			"EwVEdWJhaTEMMAoGA1UEChMDVFJBMQwwCgYDVQQLEwNUUkExIzAhBgNVBAMTGlNtYXJ0U\n" +
			"GFzcy1Bc3NlcnRpb25zLVN0YWdlMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAi3oQZ4\n" +
			"A6yihAFcqrnoA9jZZNhKZYVUqZOiAIdis6rYN8ULRPOva0EoBiREywMEkSAC4g4+D4ZKjcwOBoOLS\n" +
			"GNufHxc4em55NLvgm7tnAcmcOA7nuNyBGJHl4pagLqd1w1VX0A/aLYbZg2sbPF8P0ruQVtOASJ7xI\n" +
			"Qi4fyiCWHixoKhfjGVGiAzzGWnThrOB1Mpl71qn0UhqkgtE/Ff8mszwmLrnqmdVrYj+9YVc0fo7OMkWS/\n" +
			"dVjti/QvDcTsiGQrHSoCsCwdr7o7hPKZIqBNdvmEHzwIXRe1yqXCo1VDU5tksyunzl+1CQh6Fywv9ePi\n" +
			"Xci25Rna3GJzEJH3UU6cwIDAQABo4ICwzCCAr8wHQYDVR0OBBYEFNR4IpUA368YUg1Rc0m5BG\n" +
			"uVkrj0MB8GA1UdIwQYMBaAFLfxfkKVvaZH2rAAGFuAPbLaNbxoMIIBFwYDVR0fBIIBDjCCAQowggE\n" +
			"GoIIBAqCB/4aBymxkYXA6Ly8vQ049RkVEbmV0JTIwSXNzdWluZyUyMENBKDEpLENOPU1FWS1H\n" +
			"SUNBMDEsQ049Q0RQLENOPVB1YmxpYyUyMEtleSUyMFNlcnZpY2VzLENOPVNlcnZpY2VzLENO\n" +
			"PUNvbmZpZ3VyYXRpb24sREM9c2dpLERDPWZlZG5ldCxEQz1pbnRyYT9jZXJ0aWZpY2F0ZVJldm9j\n" +
			"YXRpb25MaXN0P2Jhc2U/b2JqZWN0Q2xhc3M9Y1JMRGlzdHJpYnV0aW9uUG9pbnSGMGh0dHA6Ly\n" +
			"9wa2kuc2dpLmZlZG5ldC5pbnRyYS9jZHAvSXNzdWluZ0NBKDEpLmNybDCCARAGCCsGAQUFBwE\n" +
			"BBIIBAjCB/zCBvAYIKwYBBQUHMAKGga9sZGFwOi8vL0NOPUZFRG5ldCUyMElzc3VpbmclMjBDQS\n" +
			"xDTj1BSUEsQ049UHVibGljJTIwS2V5JTIwU2VydmljZXMsQ049U2VydmljZXMsQ049Q29uZmlndXJhd\n" +
			"GlvbixEQz1zZ2ksREM9ZmVkbmV0LERDPWludHJhP2NBQ2VydGlmaWNhdGU/YmFzZT9vYmplY3R\n" +
			"DbGFzcz1jZXJ0aWZpY2F0aW9uQXV0aG9yaXR5MD4GCCsGAQUFBzAChjJodHRwOi8vcGtpLnNna\n" +
			"S5mZWRuZXQuaW50cmEvYWlhL1RHSXNzdWluZ0NBKDQpLmNydDAOBgNVHQ8BAf8EBAMCBeA\n" +
			"wPgYJKwYBBAGCNxUHBDEwLwYnKwYBBAGCNxUIg8/GAYelkluEoZEfho//J4Lir3mBbYKw7yCFyqk\n" +
			"wAgFkAgEEMA0GCSqGSIb3DQEBCwUAA4IBAQBbJO9fWv7MwTgjdTlX5foh1Hf7YgnhfvWSKmR6ill\n" +
			"W4/fUXy92IpXk16yjOIvkNyXLcuTYzYIfThVibaNisu9D0c5o3G4QNazvXgO3jmROS4sTQQlRTE8Dme\n" +
			"B3NoXUFWfduUwWtkWvXds2Zw9ENxsSj01ESdM3Q9QmTJuYFCJyClKjx2ZLuKFF3Q1pXmeUDtckc\n" +
			"8KGipodAHMGSvbuPb0UxZ4aFSnnzqgqE/SbCVvB77JzBMw0b45AlHoVfIBG0KQORJuRpQsc6CKvr\n" +
			"qqtLGYQLvn0EAWNLOvmt07BmTzlrO5MBTR7Ulg2QvfoM+v7B54Hn8ND/0EBVvAn6wYmZXXH\n" +
			"-----END CERTIFICATE-----\n";
	
	/**
	 * Same PEM layout as the certificate above, with the header, line breaks and a trailing
	 * newline after the footer.
	 */
	public static final String SmartpassProductionCertificate = "-----BEGIN CERTIFICATE-----\nMIIGJTCCBQ2gAwIBAgITTgAAAIEHz+k1SswMTAAEAAAAgTANBgkqhkiG9w0BAQsFADBgMRUwE\n" +
			"wYKCZImiZPyLGQBGRYFaW50cmExFjAUBgoJkiaJk/IsZAEZFgZmZWRuZXQxEzARBgoJkiaJk/IsZA\n" +
			"EZFgNzZ2kxGjAYBgNVBAMTEUZFRG5ldCBJc3N1aW5nIENBMB4XDTE2MDQwNzEyMDc0M1oXD\n" +
			"TIxMDQwNjEyMDc0M1owczELMAkGA1UEBhMCQUUxDjAMBgNVBAgTBUR1YmFpMQ4wDAYDVQ\n" +
			"QHEwVEdWJhaTEMMAoGA1UEChMDVFJBMQwwCgYDVQQLEwNUUkExKDAmBgNVBAMTH1NtY\n" +
			"XJ0UGFzcy1Bc3NlcnRpb25zLVByb2R1Y3Rpb24wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggE\n" +
			"KAoIBAQDSALTa0hS/MXgLvD3yEZ2HPkY/pY+suvys4wGId6FQCpmabGu8FC5r5Tb/MMPc/J2LLOy\n" +
			"NrARq8aMyJsgfMpoEkPExEYWlP0w1VuF1jSvDv2Q8KtQrIKNCQDjGODZ+rWkT0l/k9yGqQ3tGzDrX\n" +
			"DAE4YB3PBVlq24nr1IhrdJYrcPueITPVlPRUI/m8/5+Kg8rQntK9bW4rGHydkrMXs449ywETQMNjuinqH\n" +
			"5x6naKKMsI7M489G/lzjpB8X6PdjgbfVrkZVeAmQBWG2itSv4negFs/tEOVh+OE1Y3C32izZiUcmrqMiv\n" +
			"0a6jdHs1mtyD4GDpwCc+I1ujDyKAqNZhe7AgMBAAGjggLDMIICvzAdBgNVHQ4EFgQUsPUjz9Vi/wV\n" +
			"5DVctXA+91aLnswcwHwYDVR0jBBgwFoAUt/F+QpW9pkfasAAYW4A9sto1vGgwggEXBgNVHR8Egg\n" +
			"EOMIIBCjCCAQagggECoIH/hoHKbGRhcDovLy9DTj1GRURuZXQlMjBJc3N1aW5nJTIwQ0EoMSksQ0\n" +
			"49TUVZLUdJQ0EwMSxDTj1DRFAsQ049UHVibGljJTIwS2V5JTIwU2VydmljZXMsQ049U2VydmljZXM\n" +
			"sQ049Q29uZmlndXJhdGlvbixEQz1zZ2ksREM9ZmVkbmV0LERDPWludHJhP2NlcnRpZmljYXRlUmV2\n" +
			"b2NhdGlvbkxpc3Q/YmFzZT9vYmplY3RDbGFzcz1jUkxEaXN0cmlidXRpb25Qb2ludIYwaHR0cDovL3Br\n" +
			"aS5zZ2kuZmVkbmV0LmludHJhL2NkcC9Jc3N1aW5nQ0EoMSkuY3JsMIIBEAYIKwYBBQUHAQEEgg\n" +
			"ECMIH/MIG8BggrBgEFBQcwAoaBr2xkYXA6Ly8vQ049RkVEbmV0JTIwSXNzdWluZyUyMENBLENOP\n" +
			"UFJQSxDTj1QdWJsaWMlMjBLZXklMjBTZXJ2aWNlcyxDTj1TZXJ2aWNlcyxDTj1Db25maWd1cmF0a\n" +
			"W9uLERDPXNnaSxEQz1mZWRuZXQsREM9aW50cmE/Y0FDZXJ0aWZpY2F0ZT9iYXNlP29iamVjdE\n" +
			"NsYXNzPWNlcnRpZmljYXRpb25BdXRob3JpdHkwPgYIKwYBBQUHMAKGMmh0dHA6Ly9wa2kuc2dp\n" +
			"LmZlZG5ldC5pbnRyYS9haWEvVEdJc3N1aW5nQ0EoNCkuY3J0MA4GA1UdDwEB/wQEAwIF4DA+B\n" +
			"gkrBgEEAYI3FQcEMTAvBicrBgEEAYI3FQiDz8YBh6WSW4ShkR+Gj/8nguKveYFtgrDvIIXKqTACAW\n" +
			"QCAQQwDQYJKoZIhvcNAQELBQADggEBANsBo2OfZru3UJTSU/8rWwbFSwP0mKW3Ax6FEn9a3s\n" +
			"Dly82tF7IXMkwU4KNxiky4lP17cZw8+qWw1M5Bn66YB3/EZoqxdxuB+holDCjU7KogqwmoWDcrsOoZ\n" +
			"wGYQ3SMDotFdQl8TPfyU48PFkOsa9w0z323JU3yklIhqvfpJOYYVmsZAu4+2eBhdW0WZpgOMpNzZ\n" +
			"VaVgS+La9p3Sw1htL9KaZRRwMDiwELdEqA4whSCvumjLiWxrGcomQoHQzQiEA0JrIfBiZcRcOtaSIle\n" +
			"BMFczxA7PqTDYxn9nTtoQVtie39gmi57CKhfRtz6BBKpaezEFz7KVv9L0du1PcMpmhDA=\n" +
			"-----END CERTIFICATE-----\n";
	
	/**
	 * Unlike the two certificates above, the whole base64 body sits on a single line between the
	 * header and the footer.
	 */
	public static final String SmartpassProductionSecurityTestCertificate = "-----BEGIN CERTIFICATE-----\nMIIDaDCCAlCgAwIBAgIDcB/YMA0GCSqGSIb3DQEBCwUAMGUxCzAJBgNVBAYTAlVLMRAwDgYDVQQIEwdCcmlzdG9sMRAwDgYDVQQHEwdCcmlzdG9sMRIwEAYDVQQKEwlGb3JnZVJvY2sxDzANBgNVBAsTBk9wZW5BTTENMAsGA1UEAxMEdGVzdDAeFw0xNjAzMTgxMTU2MjhaFw0yNjAzMTYxMTU2MjhaMGUxCzAJBgNVBAYTAlVLMRAwDgYDVQQIEwdCcmlzdG9sMRAwDgYDVQQHEwdCcmlzdG9sMRIwEAYDVQQKEwlGb3JnZVJvY2sxDzANBgNVBAsTBk9wZW5BTTENMAsGA1UEAxMEdGVzdDCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAKNbl89eP6B8kZATNSPe3+OZ3esLx31hjX+dakHtPwXCAaCKqJFwjwKdxyRuPdsVG+8Dbk3PGhk26aJrSE93EpxeqmQqxNPMeD+N0/8pjkuVYWwPIQ/ts2iTiWOVn7wzlE4ASfvupqOR5pjuYMWNo/pd4L7QNjUCKoAt9H11HMyiP+6roo/EYgX4AH7OAhfUMncYsopWhkW/ze9z8wTXc8BAEgDmt8zFCez1CtqJB/MlSBUGDgk8oHYDsHKmx05baBaOBQ8LRGP5SULSbRtu34eLFootBIn0FvUZSnwTiSpbaHHRgWrMOVm07oSLWBuO3h/bj38zBuuqqVsAK8YuyoECAwEAAaMhMB8wHQYDVR0OBBYEFHxfAbr6PQ5Xgc+jVx+AGTPnnpWZMA0GCSqGSIb3DQEBCwUAA4IBAQAZBMJ29/2idv1ztC6ArHtB4kw/nHHwthXFwtWAN7sRPB8tLW7fD8aJ43RQr5107Bg1Lgkmt+FZxpafqUC/mukjIzGzbW0COMSOTcWUGss+HxK6M6Fl9aOzKJMct1uOSpPFgjItcGqydGZXR2FH93vXWoAotUwtZ119IixIdxpOJwYJg0HFn+GEfpU1PmiLfq2/uwqJ0hGCNfNcm9puagzhQrcDFOnolxjnYPSfSkU5wxlGo99yE5eJwoHXXU7csaZVttmx7sPj1lUENogXUM6JMqzSyEIm1XCOCL8rZJkZ781W5CwZhuJTNzV31sBREs8FaaCeksu7Y48BmkUqw6E9==\n" +
			"-----END CERTIFICATE-----\n";
}
