/*
 * Holds one page of patent rows whose paging numbers are doubles and whose row fields are all
 * strings. The outer class exposes count, maxResults, pageNo, pageSize and totalPage through
 * getters and setters and keeps the rows in list, with nothing derived or checked. Because these
 * are doubles, integer use needs a cast, and a cast truncates: (int) 2.0 is 2 and (int) 2.9 is
 * also 2. ListBean adds patentPrice and tradeType to the usual patent fields, both stored as
 * strings.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class IntellectualPlatentEntity extends BaseEntity {

	/**
	 * Each paging value reads 0.0 until set, and a caller must cast it before using it as an index
	 * or loop bound.
	 */
	private double count;
	private double maxResults;
	private double pageNo;
	private double pageSize;
	/**
	 * Not derived: count 45.0 divided by pageSize 20.0 gives 2.25, so a caller that wants 3 pages
	 * has to round up and call setTotalPage itself.
	 */
	private double totalPage;
	/**
	 * setList stores the caller's reference and getList returns it; null until set.
	 */
	private List<ListBean> list;

	public double getCount() {
		return count;
	}

	public double getMaxResults() {
		return maxResults;
	}

	public double getPageNo() {
		return pageNo;
	}

	public double getPageSize() {
		return pageSize;
	}

	public double getTotalPage() {
		return totalPage;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setCount(double count) {
		this.count = count;
	}

	public void setMaxResults(double maxResults) {
		this.maxResults = maxResults;
	}

	public void setPageNo(double pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(double pageSize) {
		this.pageSize = pageSize;
	}

	public void setTotalPage(double totalPage) {
		this.totalPage = totalPage;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * All sixteen fields are strings, id and patentPrice included, so any numeric use needs
	 * parsing by the caller.
	 */
	public static class ListBean {

		private String createTime;
		private String description;
		private String id;
		private String mainCode;
		private String patentApplyName;
		private String patentDate;
		private String patentLegalStatus;
		/**
		 * Separate from patentLegalStatus; each setter changes only its own field.
		 */
		private String patentLegalStatusNew;
		private String patentName;
		private String patentNo;
		/**
		 * Separate from patentNo; setting one leaves the other as it was.
		 */
		private String patentNoNew;
		private String patentOpen;
		private String patentOpenDate;
		/**
		 * Kept as text, so a numeric comparison needs parsing first; as strings, "100" sorts
		 * before "20".
		 */
		private String patentPrice;
		private String patentType;
		/**
		 * Its getter and setter sit ahead of the others but work the same way, storing and
		 * returning the value unchanged.
		 */
		private String  tradeType;


		public String getTradeType() {
			return tradeType;
		}

		public void setTradeType(String tradeType) {
			this.tradeType = tradeType;
		}



		public String getCreateTime() {
			return createTime;
		}

		public String getDescription() {
			return description;
		}

		public String getId() {
			return id;
		}

		public String getMainCode() {
			return mainCode;
		}

		public String getPatentApplyName() {
			return patentApplyName;
		}

		public String getPatentDate() {
			return patentDate;
		}

		public String getPatentLegalStatus() {
			return patentLegalStatus;
		}

		public String getPatentLegalStatusNew() {
			return patentLegalStatusNew;
		}

		public String getPatentName() {
			return patentName;
		}

		public String getPatentNo() {
			return patentNo;
		}

		public String getPatentNoNew() {
			return patentNoNew;
		}

		public String getPatentOpen() {
			return patentOpen;
		}

		public String getPatentOpenDate() {
			return patentOpenDate;
		}

		public String getPatentPrice() {
			return patentPrice;
		}

		public String getPatentType() {
			return patentType;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMainCode(String mainCode) {
			this.mainCode = mainCode;
		}

		public void setPatentApplyName(String patentApplyName) {
			this.patentApplyName = patentApplyName;
		}

		public void setPatentDate(String patentDate) {
			this.patentDate = patentDate;
		}

		public void setPatentLegalStatus(String patentLegalStatus) {
			this.patentLegalStatus = patentLegalStatus;
		}

		public void setPatentLegalStatusNew(String patentLegalStatusNew) {
			this.patentLegalStatusNew = patentLegalStatusNew;
		}

		public void setPatentName(String patentName) {
			this.patentName = patentName;
		}

		public void setPatentNo(String patentNo) {
			this.patentNo = patentNo;
		}

		public void setPatentNoNew(String patentNoNew) {
			this.patentNoNew = patentNoNew;
		}

		public void setPatentOpen(String patentOpen) {
			this.patentOpen = patentOpen;
		}

		public void setPatentOpenDate(String patentOpenDate) {
			this.patentOpenDate = patentOpenDate;
		}

		public void setPatentPrice(String patentPrice) {
			this.patentPrice = patentPrice;
		}

		public void setPatentType(String patentType) {
			this.patentType = patentType;
		}
	}
}
