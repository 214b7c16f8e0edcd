/*
 * A plain data holder with twelve package-private String fields, each exposed through a getter and
 * setter that store or return the value unchanged, with no parsing or validation. In the code
 * shown, LuckRedBag.sendRed gets an instance as the result of the giveGift response, wrapped in
 * LazyResponse. It reads only id_3, which it posts as the new packet's id.
 */
package com.sytatro.fengxin.ui.main.contact.red;

/**
 * Every field stays null until its setter runs or the response is mapped onto it. Fields keep the
 * server's string form, so numeric or flag values such as is_enabled or gender still have to be
 * parsed by callers.
 */
public class GroupRedBean {

    /**
     * Because the fields are package-private, other classes in this package can read or write them
     * directly without going through the accessors.
     */
    String id;
    String name;
    String user_logo;
    String user_logo_thumb;
    String is_enabled;
    String gender;
    String gift_id;
    String verify_id;
    String ids;
    String ids_1;
    String id_s;
    String id_3;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }

    public String getIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(String is_enabled) {
        this.is_enabled = is_enabled;
    }


    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(String verify_id) {
        this.verify_id = verify_id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getIds_1() {
        return ids_1;
    }

    public void setIds_1(String ids_1) {
        this.ids_1 = ids_1;
    }

    public String getId_s() {
        return id_s;
    }

    public void setId_s(String id_s) {
        this.id_s = id_s;
    }

    /**
     * Read by LuckRedBag.sendRed after a successful send, and passed on as the id in event 20.
     */
    public String getId_3() {
        return id_3;
    }

    public void setId_3(String id_3) {
        this.id_3 = id_3;
    }
}
