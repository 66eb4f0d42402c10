/*
 * Holds one task's title, explanation, button text and done flag, all set together by the
 * constructor.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {
    private String title;//任务名称
    private String content;//任务说明
    private String btName;//按钮文字
    private boolean isDone;//是否完成

    /**
     * title has no setter, so it stays as constructed, while content and btName can be replaced
     * later through their setters.
     */
    public TaskBean(String title, String content, String btName, boolean isDone) {
        this.title = title;
        this.content = content;
        this.btName = btName;
        this.isDone = isDone;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtName() {
        return btName;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }
}
