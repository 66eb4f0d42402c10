/*
 * Holds one image entry: id, address and title as strings plus an int flag, each with a plain
 * getter and setter.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class ImgBean implements Serializable {
    private String id;//主键
    private String image_url;//图片地址
    private String title;//标题
    /**
     * This flag is an int, not a boolean, and it reads 0 until set, like every unset int field.
     */
    private int is_vip;//是否VIP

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }
}
