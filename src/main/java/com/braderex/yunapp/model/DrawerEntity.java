/*
 * Pairs a label and field string with a list of filter items.
 */
package com.braderex.yunapp.model;

import java.util.ArrayList;

public class DrawerEntity {
        public String text;
        public String field;
        public ArrayList<DrawerFilterEntity> itemList;
}
