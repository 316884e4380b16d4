/*
 * Returned by ImageDao.findImagesByCategory for one category, page and page size; datas holds that
 * page's images.
 */
package com.by.piwigo.rpc;

import com.by.piwigo.entity.Image;

import java.io.Serializable;
import java.util.List;

/**
 * One page of images as the server returns it.
 */
public class ImageRpc implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<Image> datas;

	public List<Image> getDatas() {
		return datas;
	}
}
