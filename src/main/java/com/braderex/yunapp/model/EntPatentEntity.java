package com.braderex.yunapp.model;

/**
 * 专利
 */

public class EntPatentEntity {
}
