/*
 * Holds one contract list row with ids, file links, status texts and flags as public fields.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class HeTongListBean1 extends BaseBean{
    public Integer id;
    public Integer relationContractId;
    public String contractName;
    public String fileUrl;
    public String fileUrlNopact;
    /**
     * The boolean and int fields default to false and 0 when unset, so absent values look like
     * real ones.
     */
    public boolean canUpdate;
    public String applyStatus;
    public String statusType;
    public String installmentStatus;
    public String checkResult;
    public int isModify;//1有修改，0无修改
    public int showPact;
    public int status;
}
