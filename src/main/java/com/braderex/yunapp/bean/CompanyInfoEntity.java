/*
 * Grid section with a title and a list of cells, each holding an icon id, a flag, a name and
 * another string.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class CompanyInfoEntity extends BaseBean
{
    public List<GridInfoEntity> gridList;
    public String gridTitle;
    
    public static class GridInfoEntity extends BaseBean
    {
        public int iconId;
        public boolean isOk;
        public String name;
        public String nub;
    }
}
