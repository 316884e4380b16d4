/*
 * Declares the remote content service used by the app. One group of calls adds content and bumps
 * vote, favourite and view counters for an article id; CountTast calls view, up and fav on a
 * background thread. The other group reads content: one article by id, a random page built from a
 * list of ids, or pages filtered by type.
 */
package com.britetro.rpc.api;

import com.britetro.rpc.entity.Content;
import com.britetro.rpc.entity.RpcContentPage;
import com.britetro.rpc.entity.RpcIntegerList;
import com.britetro.rpc.entity.RpcSerializable;

/**
 * Every query except findByid returns an RpcContentPage. The paged FindOrderBy calls take a page
 * number, page size and type. findByLastId instead continues from a previous id and takes an extra
 * flag.
 */
public interface ContentApi {

    // CMS API
    /**
     * add 添加一个内容
     */
    RpcSerializable add(int type_img, String title, String txt);

    /**
     * work
     */
    RpcSerializable work(String url1, int url2, int type_img);

    /**
     * up 对一个文章的投票
     */
    RpcSerializable up(Integer id);

    /**
     * down 对一个文章的投票
     */
    RpcSerializable down(Integer id);

    /**
     * fav 对一个文章的收藏
     */
    RpcSerializable fav(Integer id);

    /**
     * view 对一个文章的阅读
     */
    RpcSerializable view(Integer id);

    /**
     * findByLastId 根据上一个ID返回数据
     */
    RpcContentPage findByLastId(Integer id, Integer pageSize, Integer type, Integer flag);

    /**
     * findByid 获取一个文章
     */
    Content findByid(Integer id);

    /**
     * rand 随机获取内容
     */
    RpcContentPage rand(RpcIntegerList ids, int size);

    /**
     * FindOrderByUp
     */
    RpcContentPage FindOrderByUp(Integer page, Integer pageSize, Integer type);

    /**
     * FindOrderByView
     */
    RpcContentPage FindOrderByView(Integer page, Integer pageSize, Integer type);

    /**
     * FindOrderByFav
     */
    RpcContentPage FindOrderByFav(Integer page, Integer pageSize, Integer type);

    /**
     * FindOrderBynew
     */
    RpcContentPage FindOrderBynew(Integer page, Integer pageSize, Integer type);

}
