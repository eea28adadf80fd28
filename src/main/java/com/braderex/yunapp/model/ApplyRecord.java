package com.braderex.yunapp.model;

/**
 * @describe 申请记录
 */

public class ApplyRecord {
}
