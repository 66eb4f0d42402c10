/*
 * Holds one information item (title, description, image, link and read count) behind unchecked
 * accessors; ColumnInfoBean extends it without adding fields, so both share this layout.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class InformationBean implements Serializable {
    private String title;//标题
    private String remark;//描述
    private String image_url;//图片地址
    private String url;//链接
    /**
     * This int count reads 0 when unset and cannot hold values above 2147483647.
     */
    private int read_num;//阅读数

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

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }
}
