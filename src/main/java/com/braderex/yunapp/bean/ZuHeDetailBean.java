package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * A combination offer: the main commodity (cdInfo), the commodities that go with it (goodsList)
 * and how they combine (combType 1 or 2).
 */
public class ZuHeDetailBean extends BaseBean {
    private int combType;
    private CdInfo cdInfo;
    private List<CdInfo> goodsList;

    public int getCombType() {
        return combType;
    }

    public CdInfo getCdInfo() {
        return cdInfo;
    }

    public List<CdInfo> getGoodsList() {
        return goodsList;
    }

    /**
     * One commodity with its ordinary (commemProduct) and member (memberProduct) specifications.
     * buyNum, the chosen flag, postion (the chosen specification), price, pricehy, productName,
     * realPrice, taxes and sumPrice are filled in on the device while the user picks.
     */
    public static class CdInfo extends BaseBean {
        private int id;
        private String cdName;
        private String appImag;
        private String categoryId1;
        private String categoryId2;
        private String categoryName1;
        private List<CommemProductListBean> commemProduct;
        private List<MemberProductListBean> memberProduct;
        private int buyNum;
        private String price;
        private String pricehy;
        private String productName;
        public boolean isChoosed;
        public int postion;
        public Double realPrice;
        public Double taxes;
        public Double sumPrice;

        public int getId() {
            return id;
        }

        public String getCdName() {
            return cdName;
        }

        public String getAppImag() {
            return appImag;
        }

        public String getCategoryId1() {
            return categoryId1;
        }

        public String getCategoryId2() {
            return categoryId2;
        }

        public String getCategoryName1() {
            return categoryName1;
        }

        public List<CommemProductListBean> getCommemProduct() {
            return commemProduct;
        }

        public List<MemberProductListBean> getMemberProduct() {
            return memberProduct;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPricehy() {
            return pricehy;
        }

        public void setPricehy(String pricehy) {
            this.pricehy = pricehy;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }
    }

    /**
     * One ordinary specification of a commodity.
     */
    public static class CommemProductListBean extends BaseBean {
        public String id;
        public String commodityNo;
        public String productName;
        public String price;
    }

    /**
     * One member specification of a commodity.
     */
    public static class MemberProductListBean extends BaseBean {
        public String id;
        public String commodityNo;
        public String commoditySpecifiNo;
        public String productName;
        public String rightItmeName;
        public String price;
    }
}
