/*
 * Holds one pushed message: id, title, content and creation time as strings, an int read flag and
 * a boolean selection flag.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class PushMsgBean implements Serializable {
    private String id;//主键
    private String title;//标题
    private String content;//内容
    private String create_time;//创建时间
    /**
     * This reads 0 until it is set.
     */
    private int is_read;//是否已读
    /**
     * This starts false, and isChecked and setChecked follow the bean naming for a boolean
     * property named checked, so the selection can be toggled on the record itself.
     */
    private boolean isChecked;//是否选中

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
