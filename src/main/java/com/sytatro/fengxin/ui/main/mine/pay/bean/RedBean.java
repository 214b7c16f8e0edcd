/*
 * Holds one red-packet summary: count fields kept as unparsed strings, a nickname and an avatar
 * thumbnail, plus the RedRecordBean entries that RedRecordAdapter lists.
 */
package com.sytatro.fengxin.ui.main.mine.pay.bean;

import java.util.List;

public class RedBean {
	private String gift_count;
	private String count;
	private String nickname;
	private String user_logo_thumb;
	/**
	 * Stays null until set; the getter returns the stored list itself, so changes made through it
	 * are seen by every holder.
	 */
	private List<RedRecordBean> gift_list;
	
	public String getGift_count() {
		return gift_count;
	}
	
	public void setGift_count(String gift_count) {
		this.gift_count = gift_count;
	}
	
	public String getCount() {
		return count;
	}
	
	public void setCount(String count) {
		this.count = count;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public String getUser_logo_thumb() {
		return user_logo_thumb;
	}
	
	public void setUser_logo_thumb(String user_logo_thumb) {
		this.user_logo_thumb = user_logo_thumb;
	}
	
	public List<RedRecordBean> getGift_list() {
		return gift_list;
	}
	
	public void setGift_list(List<RedRecordBean> gift_list) {
		this.gift_list = gift_list;
	}
}
