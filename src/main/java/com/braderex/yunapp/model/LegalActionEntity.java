package com.braderex.yunapp.model;

/**
 * One legal action of a company, an element of GetLegalActionResponse's list.
 */
public class LegalActionEntity extends BaseEntity {
}
