/*
 * Holds one contract list entry: a nullable Integer id plus name, commodity type and commodity
 * text, with no logic.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class HeTongListBean extends BaseBean{
    public Integer id;
    public String contractName;
    public String commodityTypeId;
    public String commodityTypeName;
    public String commodityId;
}
