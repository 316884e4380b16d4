package com.by.piwigo.dao;

import com.by.piwigo.rpc.ImageRpc;

/**
 * The server's images, served under the handler name "imageDao".
 */
public interface ImageDao {

	/**
	 * One page of pageSize images of a category; page counts from 0.
	 */
	ImageRpc findImagesByCategory(int categoryId, int pageSize, int page);

}
