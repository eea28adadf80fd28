package com.braderex.yunapp.search.bean;

/**
 * The bean package's name for com.braderex.yunapp.model.TechnologyProject: same fields and members, one copy.
 */
public class TechnologyProject extends com.braderex.yunapp.model.TechnologyProject {
}
