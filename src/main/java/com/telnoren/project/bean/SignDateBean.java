/*
 * Holds one day of the sign-in calendar: the date as a string, the points as an int and an int
 * flag, with both ints reading 0 until set.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class SignDateBean implements Serializable {
    private String time;//日期
    private int score;//积分
    private int is_sign;//是否签到

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }
}
