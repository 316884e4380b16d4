// Stand-in for the JSON-RPC client org.json.rpc.client, which no registry serves: posts one request
// to the server's URL and returns the answer's body.
package org.json.rpc.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Each call opens one connection, posts the request as UTF-8 JSON, returns the body decoded as
 * UTF-8, then disconnects.
 */
public class HttpJsonRpcClientTransport {
	private final URL url;

	public HttpJsonRpcClientTransport(URL url) {
		this.url = url;
	}

	public String call(String requestData) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(requestData.getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			}
		} finally {
			connection.disconnect();
		}
	}
}
