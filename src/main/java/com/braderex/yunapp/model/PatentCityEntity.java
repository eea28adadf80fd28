/*
 * A deprecated container with public fields: a field name, its text, and items that each carry a
 * count, text and value.
 */
package com.braderex.yunapp.model;

import java.util.List;

@Deprecated
public class PatentCityEntity {

    public String field;
    public String text;
    public List<ItemListBean> itemList;

    public static class ItemListBean {

        public int count;
        public String text;
        public String value;
    }
}
