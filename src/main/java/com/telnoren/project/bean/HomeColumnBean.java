/*
 * Describes one home-page column entry as six strings (code, menu name, title, type, link and
 * image address), each stored and returned unchanged through a getter and setter pair.
 * Serializable lets a whole entry be passed in an Intent extra.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class HomeColumnBean implements Serializable {
    /**
     * Unset string fields read null, so callers need a null check before comparing code or type.
     */
    private String code;//栏目编码
    private String menu_name;//栏目名称
    private String title;//标题
    private String type;//类型
    private String url;//链接
    private String image_url;//图片地址

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
