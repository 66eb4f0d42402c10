/*
 * Holds one user's profile: nickname, signature, avatar address, points, level, VIP flag and
 * period, birthday, phone and sex. Each value is kept as set and returned unchanged by its getter,
 * with no checks or conversion, and Serializable lets a whole profile go into an Intent extra or a
 * Bundle.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {
    private String name;//昵称
    private String signature_info;//个性签名
    private String head_pic;//头像地址
    /**
     * rank_points and is_vip are ints that read 0 when unset, while member_level is a string, not
     * a number.
     */
    private int rank_points;//积分
    private String member_level;//会员等级
    private int is_vip;//是否VIP
    /**
     * The VIP period and birthday are plain strings; nothing here parses them or checks that the
     * end comes after the start.
     */
    private String vip_start_time;//VIP开始时间
    private String vip_end_time;//VIP到期时间
    private String birthday;//生日
    private String mobile_phone;//手机号
    /**
     * sex is a string, so compare it with "1", not with the number 1; any other value is stored
     * unchanged.
     */
    private String sex;//性别 1男 2女 3保密

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignature_info() {
        return signature_info;
    }

    public void setSignature_info(String signature_info) {
        this.signature_info = signature_info;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public int getRank_points() {
        return rank_points;
    }

    public void setRank_points(int rank_points) {
        this.rank_points = rank_points;
    }

    public String getMember_level() {
        return member_level;
    }

    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_start_time() {
        return vip_start_time;
    }

    public void setVip_start_time(String vip_start_time) {
        this.vip_start_time = vip_start_time;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
