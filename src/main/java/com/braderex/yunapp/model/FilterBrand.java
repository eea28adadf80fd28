package com.braderex.yunapp.model;

/**
 * 筛选 商标 id 类
 */
public class FilterBrand {
}
