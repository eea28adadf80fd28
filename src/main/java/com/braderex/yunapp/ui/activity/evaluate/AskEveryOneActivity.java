package com.braderex.yunapp.ui.activity.evaluate;

import com.braderex.yunapp.ui.activity.QuestionForPeopleActivity;

/**
 * 大家问 of a commodity (the "commodityId" extra); the same screen as QuestionForPeopleActivity
 * under the name its callers use.
 */
public class AskEveryOneActivity extends QuestionForPeopleActivity {
}
