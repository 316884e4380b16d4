/*
 * Ids travel in datas, which starts as an empty ArrayList, so callers can add to getDatas()
 * without setting a list first.
 */
package com.britetro.rpc.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of ids sent to the server, such as the channel ids that rand draws from.
 */
public class RpcIntegerList extends RpcSerializable {
	private static final long serialVersionUID = 1L;
	private List<Integer> datas = new ArrayList<Integer>();

	public List<Integer> getDatas() {
		return datas;
	}
}
