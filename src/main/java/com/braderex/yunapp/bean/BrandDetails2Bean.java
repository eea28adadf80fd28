package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * One question and answer about a brand service.
 */
public class BrandDetails2Bean extends BaseBean {
    private String questions;
    private String answers;

    public String getQuestions() {
        return questions;
    }

    public String getAnswers() {
        return answers;
    }
}
