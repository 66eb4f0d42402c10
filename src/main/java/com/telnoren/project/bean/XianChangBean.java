/*
 * Holds one entry as five strings (title, description, images, link and creation time) behind
 * plain getters and setters.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class XianChangBean implements Serializable {
    private String title;//标题
    private String remark;//描述
    /**
     * The bean keeps the joined string as given, so a caller splitting "a.jpg,b.jpg" on "," gets
     * two addresses.
     */
    private String image_url;//图片地址,多张以逗号分隔
    private String url;//链接
    private String create_time;//创建时间

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
