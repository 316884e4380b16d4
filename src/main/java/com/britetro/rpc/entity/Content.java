/*
 * Carries one article in both directions. LoadDataService copies each received Content field by
 * field into a new ContentEntity. The list screens turn a stored entity back into a Content
 * through ContentUtils.getContent, so it can be passed as a Serializable extra.
 */
package com.britetro.rpc.entity;

import java.io.Serializable;

/**
 * One article as the server sends it; WebActivity receives it as the "content" extra.
 */
public class Content implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The server's id, stored as ContentEntity.content_id and not as the entity's row Id.
	 */
	private Integer id;
	private Integer channel_id;
	private String title;
	private String txt;
	private Integer type_img;
	private Integer views;
	private Integer downloads;
	private Integer downs;
	private Integer ups;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getChannel_id() {
		return channel_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public Integer getType_img() {
		return type_img;
	}

	public void setType_img(Integer type_img) {
		this.type_img = type_img;
	}

	public Integer getViews() {
		return views;
	}

	public Integer getDownloads() {
		return downloads;
	}

	public Integer getDowns() {
		return downs;
	}

	public Integer getUps() {
		return ups;
	}
}
