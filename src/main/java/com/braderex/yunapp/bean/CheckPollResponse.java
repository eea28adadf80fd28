/*
 * Poll result for a check process: completion and empty flags, a process id, a score and items
 * each with id, name, type and risk status.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.ArrayList;

public class CheckPollResponse extends BaseBean{
    public boolean completed;
    public String processId;
    /**
     * Boxed Float, so it stays null until set, unlike the primitive flags.
     */
    public Float checkScore;
    public boolean empty;
    public ArrayList<PromiseEntity> promises;

    public static class PromiseEntity extends BaseBean{
        public int itemId;
        public String itemName;
        public int itemType;
        public int riskStatus;
    }
}
