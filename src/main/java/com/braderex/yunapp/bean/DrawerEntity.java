/*
 * One filter group for a side drawer: a field key, a label and its options. Each option carries a
 * count, a value, a label and a selection flag.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.ArrayList;

public class DrawerEntity extends BaseBean {

    /**
     * field : category1
     * text : 一级分类
     * itemList : [{"count":5,"value":1,"text":"初创阶段"}]
     */

    public String field;
    public String text;
    /**
     * Declared as ArrayList, so whatever assigns it must supply that concrete type.
     */
    public ArrayList<DrawerFilterEntity> itemList;

    public static class DrawerFilterEntity extends BaseBean {
        /**
         * count : 5
         * value : 1
         * text : 初创阶段
         */

        public int count;
        public String value;
        public String text;
        /**
         * Private with an accessor pair, unlike the public fields. It starts false and changes
         * only through setSelected.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
