/*
 * Picker item for category levels: public fields plus the three picker callbacks that give a
 * shortened title, a shortened display name and the code.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;
import com.braderex.common.view.wheel.IPickerItemViewData;

public class CateGrayLevelBean extends BaseBean implements IPickerItemViewData{
    public long id;
    public String materialId;
    public String status;
    public String typeCode;
    public String typeName;
    public String parentCode;
    public String parent;
    public String code;
    public String createTime;
    public String processType;
    public String version;
    public String title;

    @Override
    public String getPickerTitleText() {
        // Titles longer than five characters are cut to the first five plus "...", so
        // "Electronics" shows as "Elect..."; a null title passes through as null.
        return title != null && title.length() > 5 ? title.substring(0,5) + "..." : title;
    }

    @Override
    public String getPickerViewText() {
        // typeName wins whenever it is non-null, even if empty; only a null typeName falls back to
        // the same trimming applied to title.
        return typeName != null ? (typeName.length() > 5 ? typeName.substring(0,5) + "..." : typeName)
                : (title != null && title.length() > 5 ? title.substring(0,5) + "..." : title);
    }

    @Override
    public String getPickerCode() {
        return code;
    }


}
