/*
 * A channel as received over RPC. It has no setters, and LoadDataService.toEntity copies its
 * fields into a ChannelEntity. A child's lft and rgt lie inside its parent's: 170 has 25–26 under
 * 168's 24–29.
 */
package com.britetro.rpc.entity;

import java.io.Serializable;

/**
 * A channel of the server's channel tree; lft and rgt are its nested-set bounds.
 */
public class Channel implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer id;
	private Integer parent_id;
	private String name;
	private Integer lft;
	private Integer rgt;

	public Integer getId() {
		return id;
	}

	public Integer getParent_id() {
		return parent_id;
	}

	public String getName() {
		return name;
	}

	public Integer getLft() {
		return lft;
	}

	public Integer getRgt() {
		return rgt;
	}
}
