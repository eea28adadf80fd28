/*
 * Holds one balance as a BigDecimal, keeping decimal amounts like 0.00 exact.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.math.BigDecimal;

public class QianBaoBean extends BaseBean {
    /**
     * availableMoney : 0.00
     */

    public BigDecimal availableMoney;

}
