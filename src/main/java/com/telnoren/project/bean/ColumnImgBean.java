package com.telnoren.project.bean;

/**
 * 专栏期数图片: the same record as QiShuBean (image_url, periods_no).
 */
public class ColumnImgBean extends QiShuBean {
}
