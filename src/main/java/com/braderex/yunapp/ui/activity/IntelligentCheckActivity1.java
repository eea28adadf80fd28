package com.braderex.yunapp.ui.activity;

/**
 * Company report for accounts without the new-report permission ("查看新版报告"): the PDF report
 * of ZSZReportActivity for the "company_id" extra, under the name those callers use.
 */
public class IntelligentCheckActivity1 extends ZSZReportActivity {
}
