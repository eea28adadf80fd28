package com.braderex.yunapp.search.bean;

/**
 * The bean package's name for com.braderex.yunapp.model.SearchDrawerFilter: same fields and members, one copy.
 */
public class SearchDrawerFilter extends com.braderex.yunapp.model.SearchDrawerFilter {
}
