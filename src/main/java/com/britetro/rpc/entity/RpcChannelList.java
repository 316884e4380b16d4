/*
 * LoadDataService and SelectActivity iterate getDatas() directly; an empty list ends the walk
 * below that channel.
 */
package com.britetro.rpc.entity;

import java.util.List;

/**
 * The child channels of one channel, as ChannelApi.findClild returns them.
 */
public class RpcChannelList extends RpcSerializable {
	private static final long serialVersionUID = 1L;
	private List<Channel> datas;

	public List<Channel> getDatas() {
		return datas;
	}
}
