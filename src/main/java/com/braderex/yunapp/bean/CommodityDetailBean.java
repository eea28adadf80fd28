/*
 * Commodity detail: identifiers, prices, category ids and names, installment settings, images and
 * descriptions, plus lists of member-level offers, signed-member offers, member products, combined
 * products with their own installment data, and a plain product list. All fields are public and
 * there are no methods; prices and ratios are strings, while a few flags and counts are ints.
 * Every nested type is a non-static inner class, so each nested object needs an enclosing
 * instance, and the installment type needs a combined product instance in turn.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class CommodityDetailBean extends BaseBean {
    public String dbkey;
    public String update;
    public String downPaymentRatio;
    public String isNew;
    public String limitTime;
    public String updateTime;
    public String skuCount;
    public String delFlag;
    public String id;
    public String cdName;
    public String installmentRatio;
    public String salesCount;
    public String cdPrice;
    public String categoryName2;
    /**
     * Primitive ints such as combType, installmentPeriod, isInstallment and isForever read 0 when
     * absent, the same as an explicit 0.
     */
    public int combType;
    public String isLimit;
    public int installmentPeriod;
    public int isInstallment;
    public String categoryId1;
    public String appDetail;
    public String cdNo;
    public String pcDetail;
    public String categoryId2;
    public String appImag;
    public String upState;
    public String createTime;
    public String categoryName1;
    public String pcImag;
    public int isForever;
    public List<CommemProductListBean> commemProduct;
    public List<MemberLevel> memberLevel;
    public List<VipMemberLevel> vipMemberLevel;
    public List<MemberProductListBean> memberProduct;
    public String cdDescribe;
    public String upStateStr;
    public String userId;
    public List<ProductListBean> productList;

    public class VipMemberLevel extends BaseBean { //签约会员商品
        public String levelName;
        public String price;
        public String describe;
        public String count;
        public String id;
        public String rightItmeName;
        public String conId;
        public String expirTime;
        public String conNo;
        public boolean isSpecial;
        public boolean aBoolean;
    }

    public class MemberLevel extends BaseBean { //注册会员商品
        public String levelName;
        public String price;
        public String describe;
        public String conId;
        public String expirTime;
        public String totalCount;
        public String count;
        public String id;
        public boolean aBoolean;
    }

    public class MemberProductListBean extends BaseBean{
        public String productNo;
        public String attr;
        public String productName;
        public int id;
        public String  stages;
        public String commoditySpecifiNo;
        public String rightPrice;
        /**
         * Boxed Boolean, so it may be null as well as true or false; unboxing a null value in a
         * condition throws NullPointerException.
         */
        public Boolean update;
        public String price;
        public String commodityNo;
    }

    public class CommemProductListBean extends BaseBean {
        public String productNo;
        public String productName;
        public String attr;
        public String stages;
        public int id;
        public String price;
        public String commoditySpecifiNo;
        public HuiInstallmentBean huiInstallment;
        public Boolean update;
        public String commodityNo;

        public class HuiInstallmentBean extends BaseBean { //会分期
            public String downPaymentRatio;
            public String installmentRatio;
            public int installmentPeriod;
            public int id;
        }
    }

    public class ProductListBean extends BaseBean {
        public String productName;
        public int id;
        public String price;
    }
}
