package com.braderex.common.bean;

import java.io.Serializable;

/**
 * 接口数据实体的基类，使实体可序列化（Intent 传递）
 */
public class BaseBean implements Serializable {
}
