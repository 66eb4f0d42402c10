package com.telnoren.project.bean;

/**
 * 专栏资讯: the same record as InformationBean (image_url, title, remark).
 */
public class ColumnInfoBean extends InformationBean {
}
