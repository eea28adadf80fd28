/*
 * Groups a title string with a list of GridInfoEntity items, extending BaseEntity.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class CompanyInfoEntity extends BaseEntity {

    public String gridTitle;//title
    public List<GridInfoEntity> gridList;


}
