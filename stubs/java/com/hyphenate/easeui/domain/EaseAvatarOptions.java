// Stand-in for the EaseUI chat UI library: avatar look (shape 0 none, 1 round, 2 rounded rectangle).
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {
    private int avatarShape;

    public int getAvatarShape() {
        return avatarShape;
    }

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }
}
