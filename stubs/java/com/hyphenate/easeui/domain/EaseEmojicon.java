// Stand-in for the EaseUI chat UI library: one emoticon (a custom one is found by its identity code); no view here draws it, so its pictures are not kept.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    public enum Type { NORMAL, BIG_EXPRESSION }

    private String identityCode;
    private String name;
    private Type type = Type.NORMAL;

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconPath(String iconPath) {
    }

    public void setBigIconPath(String bigIconPath) {
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
