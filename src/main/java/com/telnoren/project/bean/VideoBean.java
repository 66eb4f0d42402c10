/*
 * Holds one video record: identifiers and names, a title and two descriptions, creation time and
 * duration, cover and video addresses, five further addresses by quality, counters and flags, plus
 * a local isPlay flag. Every field is read and written through a plain getter and setter with no
 * checks. ColumVideoBean extends this class without adding fields, so both share this layout, and
 * Serializable lets a whole record go into an Intent extra.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private String id;//主键
    /**
     * tname and menu_name are separate fields, so setting one leaves the other as it was.
     */
    private String tname;//栏目名称
    private String title;//标题
    private String tdesc;//简介
    private String remark;//描述
    private String create_time;//创建时间
    private String menu_name;//栏目名称
    /**
     * duration is a string, so the bean neither parses it nor adds durations together.
     */
    private String duration;//时长
    private String image_url;//封面地址
    /**
     * url is stored apart from the five quality addresses below, and nothing here picks one of
     * them or fills one from another.
     */
    private String url;//视频地址
    /**
     * Each quality address reads null until set, so a caller choosing among them must check each
     * one before use.
     */
    private String ldfile_url;//流畅
    private String fdfile_url;
    private String hdfile_url;//高清
    private String odfile_url;//原画
    private String sdfile_url;//标清
    /**
     * The counts and flags are ints that start at 0; setting is_like does not change like_num, so
     * callers must update both.
     */
    private int read_num;//播放数
    private int like_num;//点赞数
    private int is_like;//是否点赞
    private int is_vip;//是否VIP
    /**
     * isPlay starts false, and isPlay() and setPlay() follow bean naming for a boolean property
     * named play.
     */
    private boolean isPlay;//是否播放

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTdesc() {
        return tdesc;
    }

    public void setTdesc(String tdesc) {
        this.tdesc = tdesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

    public String getLdfile_url() {
        return ldfile_url;
    }

    public void setLdfile_url(String ldfile_url) {
        this.ldfile_url = ldfile_url;
    }

    public String getFdfile_url() {
        return fdfile_url;
    }

    public void setFdfile_url(String fdfile_url) {
        this.fdfile_url = fdfile_url;
    }

    public String getHdfile_url() {
        return hdfile_url;
    }

    public void setHdfile_url(String hdfile_url) {
        this.hdfile_url = hdfile_url;
    }

    public String getOdfile_url() {
        return odfile_url;
    }

    public void setOdfile_url(String odfile_url) {
        this.odfile_url = odfile_url;
    }

    public String getSdfile_url() {
        return sdfile_url;
    }

    public void setSdfile_url(String sdfile_url) {
        this.sdfile_url = sdfile_url;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
