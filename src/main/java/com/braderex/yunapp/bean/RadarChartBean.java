/*
 * Holds the numbers for a radar chart: five counts of new items, plus totalCount and maxCount, all
 * as boxed Integers.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class RadarChartBean extends BaseBean {

    /**
     * newBrandCount : 0
     * newPatentCount : 0
     * newCopyrightCount : 0
     * newDomainCount : 0
     * newEnterpriseCount : 0
     * totalCount : 0
     * maxCount : 0
     */

    public Integer newBrandCount;
    /**
     * Boxed Integer, so an unset count is null, not 0, and unboxing it in arithmetic throws
     * NullPointerException.
     */
    public Integer newPatentCount;
    public Integer newCopyrightCount;
    public Integer newDomainCount;
    public Integer newEnterpriseCount;
    public Integer totalCount;
    public Integer maxCount;


}
