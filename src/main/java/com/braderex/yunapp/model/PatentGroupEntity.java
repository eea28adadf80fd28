/*
 * Holds a labelled group of selectable items: field and text name the group, and itemList holds
 * ItemListBean entries, each with a count, a text, a value and a selection flag that callers can
 * toggle.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class PatentGroupEntity extends BaseEntity {

    private String field;
    private String text;
    private List<ItemListBean> itemList;

    public void setField(String field) {
        this.field = field;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public String getField() {
        return field;
    }

    public String getText() {
        return text;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public static class ItemListBean extends BaseEntity {

        private int count;
        private String text;
        private String value;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * The field is named isSelected, but its accessors are isSelected() and setSelected(), so
         * bean-style tools see a property called selected. It starts as false until
         * setSelected(true) is called.
         */
        private boolean isSelected;

        public void setCount(int count) {
            this.count = count;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getCount() {
            return count;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }
}
