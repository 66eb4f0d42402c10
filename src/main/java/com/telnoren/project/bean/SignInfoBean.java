/*
 * Serializable sign-in summary: how many days have been signed, a list of SignDateBean dates, and
 * a points score.
 */
package com.telnoren.project.bean;

import java.io.Serializable;
import java.util.List;

public class SignInfoBean implements Serializable {
    private int    num;//已签天数
    /**
     * Null until setTimes is called, and stored without a copy.
     */
    private List<SignDateBean> times; //时间
    private int point_score;//积分

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<SignDateBean> getTimes() {
        return times;
    }

    public void setTimes(List<SignDateBean> times) {
        this.times = times;
    }

    public int getPoint_score() {
        return point_score;
    }

    public void setPoint_score(int point_score) {
        this.point_score = point_score;
    }
}
