/*
 * Holds one membership option as four strings (code, id, name and parentId), each replaced as
 * given by its own setter with no checks.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class MembearVipBean implements Serializable {
    private String code;//价格
    private String id;//主键
    private String name;//year/season/month
    private String parentId;//父id

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
