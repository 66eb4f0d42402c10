package com.telnoren.project.bean;

/**
 * 专栏视频: the same record as VideoBean (url, image_url, title, remark, read_num, like_num, play).
 */
public class ColumVideoBean extends VideoBean {
}
