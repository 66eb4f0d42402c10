/*
 * Holds one assistance record: id, title, description, image and link strings, four int counters
 * and two date strings, each read and written through a getter and setter that store the value
 * with no checks. Because it is Serializable, a whole record can be put into an Intent extra or a
 * Bundle.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class AssistanceBean implements Serializable {
    private String id;//主键
    private String title;//标题
    private String remark;//描述
    private String image_url;//图片地址
    private String url;//链接
    /**
     * Java starts every int field at 0, so a record that was never filled reads the same as one
     * holding 0.
     */
    private int is_sign_up;//是否已支持
    /**
     * sign_num, alreadyl_num, target_num and score are stored separately; nothing here derives
     * score from the counts or keeps them in step.
     */
    private int sign_num;//已支持人数
    private int alreadyl_num;//支持人数
    private int target_num;//目标人数
    private int score;//完成进度
    /**
     * Both dates stay strings in whatever format they were set, and no parsing or comparison
     * happens here.
     */
    private String activity_time;//截止日期
    private String activity_finished_time;//完成日期

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getIs_sign_up() {
        return is_sign_up;
    }

    public void setIs_sign_up(int is_sign_up) {
        this.is_sign_up = is_sign_up;
    }

    public int getSign_num() {
        return sign_num;
    }

    public void setSign_num(int sign_num) {
        this.sign_num = sign_num;
    }

    public int getAlreadyl_num() {
        return alreadyl_num;
    }

    public void setAlreadyl_num(int alreadyl_num) {
        this.alreadyl_num = alreadyl_num;
    }

    public int getTarget_num() {
        return target_num;
    }

    public void setTarget_num(int target_num) {
        this.target_num = target_num;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getActivity_finished_time() {
        return activity_finished_time;
    }

    public void setActivity_finished_time(String activity_finished_time) {
        this.activity_finished_time = activity_finished_time;
    }
}
