package com.braderex.yunapp.ui.activity.newsafebox;

/**
 * Documents of a patent-certificate case in the safe box. Takes the same "id", "titleName",
 * "fileType" and "caseCount" extras as SafeRenewPatentDocActivity and shows them the same way.
 */
public class PatentCertificateActivity extends SafeRenewPatentDocActivity {
}
