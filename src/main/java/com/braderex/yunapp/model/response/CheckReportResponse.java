package com.braderex.yunapp.model.response;

/**
 * 商标检测报告类的基类
 */
public class CheckReportResponse {
}
