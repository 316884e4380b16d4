package com.britetro.rpc.api;

import com.britetro.rpc.entity.RpcChannelList;

/**
 * The server's channel tree, served under the handler name "channelApi".
 */
public interface ChannelApi {

    /**
     * findClild 返回一个频道的子频道
     */
    RpcChannelList findClild(Integer id);

}
