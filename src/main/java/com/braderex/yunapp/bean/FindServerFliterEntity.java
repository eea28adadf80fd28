/*
 * Holds the second-level service categories for a filter, each an id and name pair as in the
 * sample.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class FindServerFliterEntity extends BaseBean {

    /*
       "categoryTwo": [
            {
                "id": "111",
                "categoryName": "企业服务"
            },
            {
                "id": "112",
                "categoryName": "注册服务"
            }
        ]
    */
    public List<FliterEntity> categoryTwo;

    /**
     * Static nested, so it can be created without an enclosing FindServerFliterEntity.
     */
    public static class FliterEntity extends BaseBean {
        public String id;
        public String categoryName;
    }
}
