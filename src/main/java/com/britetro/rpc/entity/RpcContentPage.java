/*
 * Fetched through ContentApi.findByLastId; LoadDataService keeps asking for pages until getDatas()
 * comes back empty.
 */
package com.britetro.rpc.entity;

import java.util.List;

/**
 * One page of contents as the server returns it.
 */
public class RpcContentPage extends RpcSerializable {
	private static final long serialVersionUID = 1L;
	private List<Content> datas;

	public List<Content> getDatas() {
		return datas;
	}
}
