/*
 * Carries one banner as five strings (id, picture, link, type and title), each set and read
 * through plain accessors with no checks; unset fields read null, and Serializable lets a whole
 * banner go into an Intent extra.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String id;//主键
    private String image_url;//图片地址
    private String url;//链接
    /**
     * type is free text, and any value set comes back unchanged.
     */
    private String type;//类型
    private String title;//标题

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
