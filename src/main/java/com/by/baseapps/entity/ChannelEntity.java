/*
 * Local copy of a server channel in the ActiveAndroid table "channel"; Model supplies the row Id
 * and save(). LoadDataService.toEntity finds rows by channel_id, so a sync updates a channel's row
 * instead of adding a second one.
 */
package com.by.baseapps.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A stored channel, keyed by channel_id; lft and rgt are its nested-set bounds and fav is 1 for a
 * favourite.
 */
@Table(name = "channel")
public class ChannelEntity extends Model {
	@Column(name = "channel_id")
	private Integer channel_id;
	@Column(name = "parent_id")
	private Integer parent_id;
	@Column(name = "channel_name")
	private String channel_name;
	@Column(name = "lft")
	private Integer lft;
	@Column(name = "rgt")
	private Integer rgt;
	/**
	 * 0 for a new row. SelectActivity writes 1 or 0 for each checked or unchecked item, and
	 * toEntity leaves this field alone, so a resync keeps the choice.
	 */
	@Column(name = "fav")
	private Integer fav = 0;

	public Integer getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(Integer channel_id) {
		this.channel_id = channel_id;
	}

	public void setParent_id(Integer parent_id) {
		this.parent_id = parent_id;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public Integer getLft() {
		return lft;
	}

	public void setLft(Integer lft) {
		this.lft = lft;
	}

	public Integer getRgt() {
		return rgt;
	}

	public void setRgt(Integer rgt) {
		this.rgt = rgt;
	}

	public Integer getFav() {
		return fav;
	}

	public void setFav(Integer fav) {
		this.fav = fav;
	}
}
