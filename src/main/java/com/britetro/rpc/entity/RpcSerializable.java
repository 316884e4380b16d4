/*
 * Also the base of RpcChannelList, RpcContentPage and RpcIntegerList, which inherit Serializable
 * from it.
 */
package com.britetro.rpc.entity;

import java.io.Serializable;

/**
 * What the server answers to a call that returns no data (add, work, up, down, fav, view).
 */
public class RpcSerializable implements Serializable {
	private static final long serialVersionUID = 1L;
}
