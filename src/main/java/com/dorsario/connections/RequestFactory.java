package com.dorsario.connections;

import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Calls a named JSON method of the web API: the parameters are POSTed form-encoded to
 * api/Service/&lt;method&gt; and the answer's text is returned. Runs on the caller's thread.
 */
public class RequestFactory {

	public static String performRequest(String method, Map<String, String> params) throws IOException {
		StringBuilder form = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
			}
		}
		return NetworkManager.send(NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + "api/Service/" + method,
				"application/x-www-form-urlencoded; charset=UTF-8", form.toString().getBytes(StandardCharsets.UTF_8));
	}
}
