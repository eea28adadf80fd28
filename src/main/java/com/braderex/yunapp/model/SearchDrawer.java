/*
 * Groups a drawer section's two titles with its list of filter options.
 */
package com.braderex.yunapp.model;

import java.util.ArrayList;

public class SearchDrawer extends BaseEntity {
    public String title;
    public String titleCn;

    public ArrayList<SearchDrawerFilter> nameCounts;
}
