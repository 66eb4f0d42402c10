/*
 * Serializable group for one time value, holding two lists of InnerIntegrayBean, lessList and
 * addList, plus an expanded flag.
 */
package com.telnoren.project.bean;

import java.io.Serializable;
import java.util.List;

public class MineIntegrayBean implements Serializable{
    private String time;

    /**
     * Both lists stay null until set, and the setters keep the caller's list without copying it.
     */
    private List<InnerIntegrayBean> lessList;

    private List<InnerIntegrayBean> addList;

    /**
     * Reads false until setExpaned(true) is called.
     */
    private boolean isExpaned; //是否展开

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<InnerIntegrayBean> getLessList() {
        return lessList;
    }

    public void setLessList(List<InnerIntegrayBean> lessList) {
        this.lessList = lessList;
    }

    public List<InnerIntegrayBean> getAddList() {
        return addList;
    }

    public void setAddList(List<InnerIntegrayBean> addList) {
        this.addList = addList;
    }

    /**
     * Following bean naming, the getter isExpaned and the setter setExpaned form the boolean
     * property "expaned".
     */
    public boolean isExpaned() {
        return isExpaned;
    }

    public void setExpaned(boolean expaned) {
        isExpaned = expaned;
    }
}
