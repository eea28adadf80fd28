/*
 * Represents a selectable, editable entry with an id, name, optional description and count, and an
 * optional list of ZuHeDetailBean.CdInfo items. Each of the four constructors sets id and name and
 * then at most one extra group of fields. Whatever a constructor does not set stays null or false
 * until a setter writes it.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class StoreInfo extends BaseBean {
    private boolean isChoosed;
    /**
     * Public and false by default; only the boolean constructor or a direct write changes it, and
     * it has no getter.
     */
    public boolean haveFilterImage = false;
    private boolean isEdtor;

    private List<ZuHeDetailBean.CdInfo> list;
    private String Id, name,desc,num;

    public StoreInfo(String storeId, String storeName) {
        Id = storeId;
        name = storeName;
    }

    public StoreInfo(String storeId, String storeName,String desc,String num){
        Id = storeId;
        name = storeName;
        this.desc = desc;
        this.num = num;
    }
    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getList.
     */
    public StoreInfo(String storeId, String storeName, List<ZuHeDetailBean.CdInfo> listzuhe){
        Id = storeId;
        this.list = listzuhe;
        name = storeName;
    }
    public StoreInfo(String storeId, String storeName, boolean haveFilterImage){
        Id = storeId;
        name = storeName;
        this.haveFilterImage = haveFilterImage;
    }

    public List<ZuHeDetailBean.CdInfo> getList() {
        return list;
    }

    public void setList(List<ZuHeDetailBean.CdInfo> list) {
        this.list = list;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    public boolean isEdtor() {
        return isEdtor;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsEdtor(boolean isEdtor) {
        this.isEdtor = isEdtor;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }


}
