/*
 * Plain public fields for one poll result; nothing computes them.
 */
package com.braderex.yunapp.model.response;

import com.braderex.yunapp.model.PromiseEntity;

import java.util.ArrayList;

public class CheckPollResponse {

    public String processId; // 创建检测id
    public boolean empty;// 返回空
    public boolean completed; // 是否检测完成
    /**
     * Boxed Float, so it may be null; unboxing a null throws NullPointerException.
     */
    public Float checkScore;//得分
    public ArrayList<PromiseEntity> promises;  //失败  接口地址
}
