// Stand-in for the JSON-RPC client org.json.rpc.client, which no registry serves: a proxy of the
// handler's interface that sends each call as a JSON-RPC 2.0 request, method "handle.method" with
// the arguments as positional params, and reads the result back with Gson.
package org.json.rpc.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

public class JsonRpcInvoker {
	private static final AtomicInteger ids = new AtomicInteger();
	private final Gson gson = new Gson();

	public <T> T get(final HttpJsonRpcClientTransport transport, final String handle, Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				JsonObject request = new JsonObject();
				request.addProperty("jsonrpc", "2.0");
				request.addProperty("id", ids.incrementAndGet());
				request.addProperty("method", handle + "." + method.getName());
				request.add("params", gson.toJsonTree(args == null ? new Object[0] : args));
				JsonObject response = JsonParser.parseString(transport.call(request.toString())).getAsJsonObject();
				if (response.has("error")) {
					throw new IllegalStateException(method.getName() + ": " + response.get("error"));
				}
				return gson.fromJson(response.get("result"), method.getGenericReturnType());
			}
		}));
	}
}
