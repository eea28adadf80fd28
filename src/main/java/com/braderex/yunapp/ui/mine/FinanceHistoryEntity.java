package com.braderex.yunapp.ui.mine;

import com.braderex.yunapp.model.BaseEntity;

import java.util.List;

/**
 * A company's financing rounds.
 */
public class FinanceHistoryEntity extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends BaseEntity {
        private String financeDate;
        private String financeInvestor;
        private String financeValue;
        private String financeAmount;
        private String financeRate;
        private String financeRound;

        public String getFinanceDate() {
            return financeDate;
        }

        public String getFinanceInvestor() {
            return financeInvestor;
        }

        public String getFinanceValue() {
            return financeValue;
        }

        public String getFinanceAmount() {
            return financeAmount;
        }

        public String getFinanceRate() {
            return financeRate;
        }

        public String getFinanceRound() {
            return financeRound;
        }
    }
}
