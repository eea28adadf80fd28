/*
 * Carries a level string and a list of strings named infoShow.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class SolutionLevelBean extends BaseBean {
    public String level;//	客户级别
    public List<String> infoShow;//	是否显示联系人信息
}
