/*
 * Holds one vote entry as six strings (title, description, image, link and the start and end
 * times), each stored and returned unchanged through a getter and setter pair.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class VoteBean implements Serializable {
    private String title;//标题
    private String remark;//描述
    private String image_url;//图片地址
    private String url;//链接
    /**
     * The times stay strings in whatever format they were set, and nothing here compares them or
     * checks that the end comes after the start.
     */
    private String activity_time;//开始时间
    private String activity_end_time;//结束时间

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

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getActivity_end_time() {
        return activity_end_time;
    }

    public void setActivity_end_time(String activity_end_time) {
        this.activity_end_time = activity_end_time;
    }
}
