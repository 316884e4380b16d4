/*
 * Converts a local ContentEntity into an RPC Content by copying its content id, title, text and
 * image type into a new object.
 */
package com.dalnevo.mifang.util;

import com.by.baseapps.entity.ContentEntity;
import com.britetro.rpc.entity.Content;

public class ContentUtils {

    public static Content getContent(ContentEntity entity){
        Content c = new Content();
        c.setId(entity.getContent_id());
        c.setTitle(entity.getTitle());
        c.setTxt(entity.getTxt());
        c.setType_img(entity.getType_img());
        return c;
    }
}
