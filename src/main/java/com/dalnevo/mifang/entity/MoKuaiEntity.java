/*
 * Serializable bean of four int fields, mark, channel, iv_1 and iv_2, each with a plain getter and
 * setter.
 */
package com.dalnevo.mifang.entity;

import java.io.Serializable;

public class MoKuaiEntity implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private int mark;

	private int channel;

	private int iv_1;
	private int iv_2;


	public int getMark() {
		return mark;
	}

	public void setMark(int mark) {
		this.mark = mark;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getIv_1() {
		return iv_1;
	}

	public void setIv_1(int iv_1) {
		this.iv_1 = iv_1;
	}

	public int getIv_2() {
		return iv_2;
	}

	public void setIv_2(int iv_2) {
		this.iv_2 = iv_2;
	}

}
