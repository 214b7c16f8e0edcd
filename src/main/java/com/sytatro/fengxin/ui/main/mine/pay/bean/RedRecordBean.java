/*
 * Carries one red-packet record for a RedRecordAdapter row. add_time and gift_money are always
 * shown as given, and nickname and user_logo_thumb are shown only in type "1" lists. gift_type is
 * stored here, but the adapter chooses its style from its own redType.
 */
package com.sytatro.fengxin.ui.main.mine.pay.bean;

public class RedRecordBean {
	private String add_time;
	private String gift_money;
	private String nickname;
	private String gift_type;
	private String user_logo_thumb;
	
	public String getGift_type() {
		return gift_type;
	}
	
	public void setGift_type(String gift_type) {
		this.gift_type = gift_type;
	}
	
	public String getAdd_time() {
		return add_time;
	}
	
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	
	public String getGift_money() {
		return gift_money;
	}
	
	public void setGift_money(String gift_money) {
		this.gift_money = gift_money;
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
}
