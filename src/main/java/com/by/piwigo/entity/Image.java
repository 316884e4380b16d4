/*
 * Comes inside ImageRpc pages; with only a getter, path holds whatever the server reply held.
 */
package com.by.piwigo.entity;

import java.io.Serializable;

/**
 * An image of the image host; path is relative to the host's base address.
 */
public class Image implements Serializable {
	private static final long serialVersionUID = 1L;
	private String path;

	public String getPath() {
		return path;
	}
}
