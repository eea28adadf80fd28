package com.braderex.yunapp.bean;

/**
 * The bean package's name for com.braderex.yunapp.model.TecProDetailComQAFile: same fields and members, one copy.
 */
public class TecProDetailComQAFile extends com.braderex.yunapp.model.TecProDetailComQAFile {
}
