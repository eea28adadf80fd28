/*
 * One shopping-cart item. Product, category and pricing fields are private behind getter and
 * setter pairs; sumPrice, taxes, commodityNo, rightItemName and specialFlag are public; the
 * selection flag is protected. Ids, attr, upState and buyNum are primitive ints and the two times
 * are longs, so all read 0 until set, while price and the other Strings stay null. No method
 * computes anything; each accessor only stores or returns its field.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class GwcBean extends BaseBean {


		/**
		 * attr : 0.默认产品，1.虚拟产品，2.实体产品
		 */

		private String loginName;
		private int cdId;
		private String cdName;
		private String appImag;
		/**
		 * price is a String while sumPrice and taxes are Doubles, so it needs converting first.
		 * Double.parseDouble("12.5") gives 12.5, but it throws NumberFormatException on
		 * non-numeric text and NullPointerException on null.
		 */
		private String price;
		private int attr;
		private int productId;
		private String productName;
		private int categoryId1;
		private String categoryName1;
		private int categoryId2;
		private String categoryName2;
		private int upState;
		private int buyNum;
		private String dbkey;
		private int id;
		private String delFlag;
		private long createTime;
		private long updateTime;
		/**
		 * sumPrice and taxes are boxed Doubles, so they are null until set. Using one in primitive
		 * arithmetic unboxes it and throws NullPointerException on null.
		 */
		public Double sumPrice;
		public Double taxes;

	public String commodityNo;

	public String rightItemName;

	public String specialFlag;

	public boolean isChoosed(){
		return isChoosed;
	}

	public void setChoosed(boolean choosed){
		isChoosed=choosed;
	}
	/**
	 * Protected, so subclasses and classes in this package can read it directly. It starts false,
	 * and isChoosed and setChoosed are the public way to read and change it.
	 */
	protected boolean isChoosed;//是否选中状态

	public String getCommodityNo() {
		return commodityNo;
	}

	public void setCommodityNo(String commodityNo) {
		this.commodityNo = commodityNo;
	}

	public void setLoginName(String loginName) {
				this.loginName = loginName;
		}
		public String getLoginName() {
				return loginName;
		}

		public void setCdId(int cdId) {
				this.cdId = cdId;
		}
		public int getCdId() {
				return cdId;
		}

		public void setCdName(String cdName) {
				this.cdName = cdName;
		}
		public String getCdName() {
				return cdName;
		}

		public void setAppImag(String appImag) {
				this.appImag = appImag;
		}
		public String getAppImag() {
				return appImag;
		}

		public void setPrice(String price) {
				this.price = price;
		}
		public String getPrice() {
				return price;
		}

		public void setAttr(int attr) {
				this.attr = attr;
		}
		public int getAttr() {
				return attr;
		}

		public void setProductId(int productId) {
				this.productId = productId;
		}
		public int getProductId() {
				return productId;
		}

		public void setProductName(String productName) {
				this.productName = productName;
		}
		public String getProductName() {
				return productName;
		}

		public void setCategoryId1(int categoryId1) {
				this.categoryId1 = categoryId1;
		}
		public int getCategoryId1() {
				return categoryId1;
		}

		public void setCategoryName1(String categoryName1) {
				this.categoryName1 = categoryName1;
		}
		public String getCategoryName1() {
				return categoryName1;
		}

		public void setCategoryId2(int categoryId2) {
				this.categoryId2 = categoryId2;
		}
		public int getCategoryId2() {
				return categoryId2;
		}

		public void setCategoryName2(String categoryName2) {
				this.categoryName2 = categoryName2;
		}
		public String getCategoryName2() {
				return categoryName2;
		}

		public void setUpState(int upState) {
				this.upState = upState;
		}
		public int getUpState() {
				return upState;
		}

		public void setBuyNum(int buyNum) {
				this.buyNum = buyNum;
		}
		public int getBuyNum() {
				return buyNum;
		}

		public void setDbkey(String dbkey) {
				this.dbkey = dbkey;
		}
		public String getDbkey() {
				return dbkey;
		}

		public void setId(int id) {
				this.id = id;
		}
		public int getId() {
				return id;
		}

		public void setDelFlag(String delFlag) {
				this.delFlag = delFlag;
		}
		public String getDelFlag() {
				return delFlag;
		}

		public void setCreateTime(long createTime) {
				this.createTime = createTime;
		}
		public long getCreateTime() {
				return createTime;
		}

		public void setUpdateTime(long updateTime) {
				this.updateTime = updateTime;
		}
		public long getUpdateTime() {
				return updateTime;
		}

}
