/*
 * Holds four text fields with plain getters and setters and no checks. create_time is kept as the
 * text received, not parsed into a date, and an unset field stays null.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

/** An article of an official account. */
public class ArticleBean {
    private String title;
    private String create_time;
    private String image;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
