/*
 * Serializable record for one periodical issue: its issue number, image address, periodical name
 * and code, id, title and description text. It has only private fields with plain getters and
 * setters.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class QiShuBean implements Serializable {
    /**
     * The issue number is kept as a String, so it is compared and sorted as text.
     */
    private String periods_no;//期数
    private String image_url;//图片路径
    private String menu_name;//期刊名称
    private String id;//id
    /**
     * Stored next to menu_name, so one issue carries both the periodical's code and its name.
     */
    private String menu_code;//期刊编码
    private String title;//标题
    /**
     * The description is read through getTdesc and set through setTdesc.
     */
    private String tdesc;//内容

    public String getTdesc() {
        return tdesc;
    }

    public void setTdesc(String tdesc) {
        this.tdesc = tdesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getPeriods_no() {
        return periods_no;
    }

    public void setPeriods_no(String periods_no) {
        this.periods_no = periods_no;
    }

    public String getMenu_code() {
        return menu_code;
    }

    public void setMenu_code(String menu_code) {
        this.menu_code = menu_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
