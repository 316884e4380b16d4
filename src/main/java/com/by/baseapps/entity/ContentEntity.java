/*
 * Local copy of an article in the ActiveAndroid table "content". content_id is the server's id,
 * while Model's own row Id counts insertions, and ListActivity sorts on the row Id. loadContents
 * resumes after the highest content_id stored.
 */
package com.by.baseapps.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A stored article, keyed by content_id; fav is 1 when the user saved it.
 */
@Table(name = "content")
public class ContentEntity extends Model {
	@Column(name = "content_id")
	private Integer content_id;
	@Column(name = "channel_id")
	private Integer channel_id;
	@Column(name = "title")
	private String title;
	@Column(name = "txt")
	private String txt;
	@Column(name = "type_img")
	private Integer type_img;
	/**
	 * MainActivityTest expects 1 here after one tap on the hot page, for a row whose views was
	 * never set.
	 */
	@Column(name = "views")
	private Integer views;
	@Column(name = "downloads")
	private Integer downloads;
	@Column(name = "downs")
	private Integer downs;
	@Column(name = "ups")
	private Integer ups;
	/**
	 * 0 by default; 1 marks a saved article, which ListActivity lists for id -1. A refresh that
	 * rewrites a known row keeps this value, as MainActivityTest checks for 1002.
	 */
	@Column(name = "fav")
	private Integer fav = 0;

	public Integer getContent_id() {
		return content_id;
	}

	public void setContent_id(Integer content_id) {
		this.content_id = content_id;
	}

	public void setChannel_id(Integer channel_id) {
		this.channel_id = channel_id;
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

	public void setViews(Integer views) {
		this.views = views;
	}

	public void setDownloads(Integer downloads) {
		this.downloads = downloads;
	}

	public void setDowns(Integer downs) {
		this.downs = downs;
	}

	public void setUps(Integer ups) {
		this.ups = ups;
	}

	public Integer getFav() {
		return fav;
	}

	public void setFav(Integer fav) {
		this.fav = fav;
	}
}
