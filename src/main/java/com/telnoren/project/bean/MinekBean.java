package com.telnoren.project.bean;

import java.io.Serializable;

/**
 * Public fields with no accessors, read and written directly.
 */
public class MinekBean implements Serializable{

    public String  image_url;//图片路径

    public String url;//跳转路径

    public String remark;//内容

    public String  title;//标题

    public int read_num;//阅读数

    public int like_num;//点赞数
    public String  id;//id

    public String activity_time;//时间
}
