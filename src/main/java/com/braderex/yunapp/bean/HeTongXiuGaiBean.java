/*
 * Holds one selectable list entry with its name, key, selection mode and agreement id.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 合同修改列表
 */
public class HeTongXiuGaiBean extends BaseBean{
    public String name;
    public String key;
    public String single; // 　1 单选 0 多选
    /**
     * Starts false, so a fresh entry is unselected until code sets it.
     */
    public boolean isSelected = false;
    public String agreementId;
}
