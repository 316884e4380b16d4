// Stand-in for the app's JSON-RPC server (handlers contentApi, channelApi and imageDao behind
// RpcUtils.url) and for its image host (FirstActivity.SERVERPATH), which can't be had here. It
// serves stubs/server/data.json and the files under stubs/server/piwigo/ on 127.0.0.1, answers
// JSON-RPC 2.0 requests whose method is "handler.method", keeps the counters in memory, and points
// the app at itself through the system properties mifang.rpc.url and mifang.image.url.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StubServer {
	private static final Path ROOT = Paths.get("stubs", "server");
	private static StubServer running;

	private final JsonObject data;
	private final HttpServer http;

	/** Starts the server once for this JVM and returns it. */
	public static synchronized StubServer start() throws IOException {
		if (running == null) {
			running = new StubServer();
		}
		return running;
	}

	private StubServer() throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(ROOT.resolve("data.json")), StandardCharsets.UTF_8))
				.getAsJsonObject();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/piwigo/", this::file);
		http.createContext("/ipiwigo/v1", this::rpc);
		http.start();
		String base = "http://127.0.0.1:" + http.getAddress().getPort();
		System.setProperty("mifang.rpc.url", base + "/ipiwigo/v1");
		System.setProperty("mifang.image.url", base + "/piwigo/");
	}

	/** The stored content with this id, counters included. */
	public synchronized JsonObject content(int id) {
		return find("contents", "id", id).get(0);
	}

	private void file(HttpExchange exchange) throws IOException {
		Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
		if (file.startsWith(ROOT.resolve("piwigo")) && Files.isRegularFile(file)) {
			send(exchange, Files.readAllBytes(file));
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		}
	}

	private synchronized void rpc(HttpExchange exchange) throws IOException {
		// A body that is not a single JSON object, such as a JSON-RPC 2.0 batch array, gets no
		// JSON-RPC answer here, because getAsJsonObject throws; the standard calls for a batch
		// reply or the parse error -32700.
		JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
				.getAsJsonObject();
		// Params given by name, which JSON-RPC 2.0 allows, fail here, because only a positional
		// array is read.
		JsonArray params = request.getAsJsonArray("params");
		JsonObject response = new JsonObject();
		response.addProperty("jsonrpc", "2.0");
		// A notification has no id, yet it is still answered here with id null; under JSON-RPC 2.0
		// a server sends no reply to a notification.
		response.add("id", request.get("id"));
		JsonElement result = call(request.get("method").getAsString(), params);
		if (result == null) {
			JsonObject error = new JsonObject();
			error.addProperty("code", -32601);
			error.addProperty("message", "Method not found");
			response.add("error", error);
		} else {
			response.add("result", result);
		}
		send(exchange, response.toString().getBytes(StandardCharsets.UTF_8));
	}

	private JsonElement call(String method, JsonArray params) {
		switch (method) {
		case "channelApi.findClild":
			return page(find("channels", "parent_id", params.get(0).getAsInt()));
		case "contentApi.view":
			return count(params.get(0).getAsInt(), "views");
		case "contentApi.up":
			return count(params.get(0).getAsInt(), "ups");
		case "contentApi.fav":
			return count(params.get(0).getAsInt(), "favs");
		case "contentApi.rand": {
			JsonArray ids = params.get(0).getAsJsonObject().getAsJsonArray("datas");
			List<JsonObject> drawn = new ArrayList<>();
			for (JsonElement content : data.getAsJsonArray("contents")) {
				if (ids.contains(content.getAsJsonObject().get("channel_id"))) {
					drawn.add(content.getAsJsonObject());
				}
			}
			Collections.shuffle(drawn);
			return page(drawn.subList(0, Math.min(params.get(1).getAsInt(), drawn.size())));
		}
		case "contentApi.findByLastId": {
			// Contents come in id order; type and flag are not used by this stand-in.
			List<JsonObject> newer = new ArrayList<>();
			for (JsonElement content : data.getAsJsonArray("contents")) {
				if (content.getAsJsonObject().get("id").getAsInt() > params.get(0).getAsInt()
						&& newer.size() < params.get(1).getAsInt()) {
					newer.add(content.getAsJsonObject());
				}
			}
			return page(newer);
		}
		case "imageDao.findImagesByCategory": {
			List<JsonObject> images = find("images", "category", params.get(0).getAsInt());
			int size = params.get(1).getAsInt();
			int from = Math.min(params.get(2).getAsInt() * size, images.size());
			return page(images.subList(from, Math.min(from + size, images.size())));
		}
		default:
			return null;
		}
	}

	private List<JsonObject> find(String table, String key, int value) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement row : data.getAsJsonArray(table)) {
			if (row.getAsJsonObject().get(key).getAsInt() == value) {
				rows.add(row.getAsJsonObject());
			}
		}
		return rows;
	}

	private JsonElement count(int id, String counter) {
		JsonObject content = content(id);
		content.addProperty(counter, content.get(counter).getAsInt() + 1);
		return new JsonObject();
	}

	private static JsonObject page(List<JsonObject> rows) {
		JsonArray datas = new JsonArray();
		rows.forEach(datas::add);
		JsonObject page = new JsonObject();
		page.add("datas", datas);
		return page;
	}

	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
