/*
 * Carries a single public string, the process id.
 */
package com.braderex.yunapp.model.response;

public class CheckStartResponse {

    public String processId;// 流程ID
}
