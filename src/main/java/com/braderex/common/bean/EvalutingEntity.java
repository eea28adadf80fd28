/*
 * Holds one company's intellectual-property evaluation: numeric scores and a growth level, a
 * letter grade for technology transfer, and two string lists for display.
 */
package com.braderex.common.bean;

import java.util.List;

/**
 * 企业知识产权评测结果
 */
public class EvalutingEntity extends BaseBean {

    /**
     * Until set, the int fields read 0 and the String and lists read null, so callers should check
     * the lists before iterating.
     */
    private int DEEPCHECKGRADE;            //知识产权得分
    private int INFORMATIONMANAGEMENT;     //管理得分
    private int GROWLEVEL;                 //成长等级
    private String TRANSFORMATIONTECHNOLOGY; //科技成果转化等级 A-E
    private List<String> biShow;
    private List<String> ipShow;

    public int getDEEPCHECKGRADE() {
        return DEEPCHECKGRADE;
    }

    public void setDEEPCHECKGRADE(int DEEPCHECKGRADE) {
        this.DEEPCHECKGRADE = DEEPCHECKGRADE;
    }

    public int getINFORMATIONMANAGEMENT() {
        return INFORMATIONMANAGEMENT;
    }

    public void setINFORMATIONMANAGEMENT(int INFORMATIONMANAGEMENT) {
        this.INFORMATIONMANAGEMENT = INFORMATIONMANAGEMENT;
    }

    public int getGROWLEVEL() {
        return GROWLEVEL;
    }

    public void setGROWLEVEL(int GROWLEVEL) {
        this.GROWLEVEL = GROWLEVEL;
    }

    public String getTRANSFORMATIONTECHNOLOGY() {
        return TRANSFORMATIONTECHNOLOGY;
    }

    public void setTRANSFORMATIONTECHNOLOGY(String TRANSFORMATIONTECHNOLOGY) {
        this.TRANSFORMATIONTECHNOLOGY = TRANSFORMATIONTECHNOLOGY;
    }

    /**
     * Returns the list itself, not a copy, so changes a caller makes are seen by every holder of
     * this entity.
     */
    public List<String> getBiShow() {
        return biShow;
    }

    public void setBiShow(List<String> biShow) {
        this.biShow = biShow;
    }

    public List<String> getIpShow() {
        return ipShow;
    }

    public void setIpShow(List<String> ipShow) {
        this.ipShow = ipShow;
    }
}
