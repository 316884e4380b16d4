/*
 * Creates JSON-RPC client proxies for the server at url, with a fresh HTTP transport and invoker
 * on every call. getDao takes the remote object name and interface; the other three methods fix
 * these for the channel, content and comment APIs.
 */
package com.dalnevo.mifang;

import com.britetro.rpc.api.ChannelApi;
import com.britetro.rpc.api.CommentApi;
import com.britetro.rpc.api.ContentApi;

import java.net.URL;

import org.json.rpc.client.HttpJsonRpcClientTransport;
import org.json.rpc.client.JsonRpcInvoker;

public class RpcUtils {
	/**
	 * The mifang.rpc.url system property overrides this endpoint for every factory method here.
	 */
	static String url = System.getProperty("mifang.rpc.url", "http://media.example:8080/ipiwigo/v1");
	static String url1 = "http://ads.example:8080/britetro/RpcServlet";
	/**
	 * Any exception while building the transport or proxy, such as a malformed URL, is printed and
	 * null is returned, so callers must check for null before use.
	 */
	public static <T> T getDao(String name,Class<T> cl){
		T dao = null;
		try {
			HttpJsonRpcClientTransport transport = new HttpJsonRpcClientTransport(new URL(url));// 服务端
			JsonRpcInvoker invoker = new JsonRpcInvoker();
			dao =  invoker.get(transport, name, cl);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return dao;
	}
	/**
	 * Same steps as getDao with the name fixed to "channelApi", and likewise null on failure.
	 */
	public static ChannelApi getChannelApi(){
		ChannelApi dao = null;
		try {
			HttpJsonRpcClientTransport transport = new HttpJsonRpcClientTransport(new URL(url));// 服务端
			JsonRpcInvoker invoker = new JsonRpcInvoker();
			dao =  invoker.get(transport, "channelApi", ChannelApi.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return dao;
	}
	
	public static ContentApi getContentApi(){
		ContentApi dao = null;
		try {
			HttpJsonRpcClientTransport transport = new HttpJsonRpcClientTransport(new URL(url));// 服务端
			JsonRpcInvoker invoker = new JsonRpcInvoker();
			dao =  invoker.get(transport, "contentApi", ContentApi.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return dao;
	}
	public static CommentApi getCommentApi(){
		CommentApi dao = null;
		try {
			HttpJsonRpcClientTransport transport = new HttpJsonRpcClientTransport(new URL(url));// 服务端
			JsonRpcInvoker invoker = new JsonRpcInvoker();
			dao =  invoker.get(transport, "commentApi", CommentApi.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return dao;
	}

	
}
