package com.braderex.yunapp.bean;

/**
 * The bean package's name for com.braderex.yunapp.model.TechProItemEntity: same fields and members, one copy.
 */
public class TechProItemEntity extends com.braderex.yunapp.model.TechProItemEntity {
}
