/*
 * Holds one reminder entry: type, title, content and time, plus a list of content strings that
 * starts empty.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class RadarBean extends BaseBean {

    /**
     * 提醒类型
     */
    public String type;
    /**
     * 标题
     */
    public String title;
    /**
     * 内容（具体信息）
     */
    public String content;
    /**
     * Created empty with room for three entries, but the list still grows past three if more are
     * added.
     */
    public List<String> contents = new ArrayList<>(3);
    /**
     * 提醒时间
     */
    public String time;

}
