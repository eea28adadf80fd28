/*
 * Submitted material record: ids, order and detail numbers, image path and creation time, an
 * integer sub type, and a nested object holding a brand image.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class CheckSubmitMaterialBean extends BaseBean {
    public String id;
    public String dbkey;
    public String imgPath;
    public String orderNum;
    public String detailNum;
    public String orderItem;
    public String loginName;
    public String createTime;
    /**
     * Primitive int, so it reads 0 when not set.
     */
    public int subType;
    public String itemType;
    public SynOperDataList synOperData;

    public class SynOperDataList extends BaseBean {
        public String brandImg;
    }
}
