/*
 * Serializable holder for one comment: the author's avatar address and name, the comment text, its
 * creation time, the like count and whether it has been liked. Every field is private and read or
 * written only through plain getters and setters, which do no checking or copying.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {
    private String    head_pic;//头像地址
    private String    id;//主键
    private String    evaluate_content; //评论内容
    private String    create_time;//创建时间
    /**
     * An int, so an unset count reads 0, while the String fields read null.
     */
    private int point_num;//点赞数
    private String uname;//用户名字
    /**
     * Stored as an int, not a boolean; only the comment marks it as a liked flag.
     */
    private int is_look;//是否点赞

    public int getIs_look() {
        return is_look;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEvaluate_content() {
        return evaluate_content;
    }

    public void setEvaluate_content(String evaluate_content) {
        this.evaluate_content = evaluate_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getPoint_num() {
        return point_num;
    }

    public void setPoint_num(int point_num) {
        this.point_num = point_num;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
