/*
 * Pairs a name with a score, both kept as strings, so whoever needs the score as a number must
 * parse it.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class InnerIntegrayBean implements Serializable {
    private String name;//名称
    private String score;//积分

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
