package com.braderex.yunapp.ui.mine;

import android.os.Parcel;

/**
 * The mine package's name for com.braderex.yunapp.model.CompanyInfoDetailEntity: same fields and members, one copy.
 * Its own CREATOR, so an unparcelled one keeps this type.
 */
public class CompanyInfoDetailEntity extends com.braderex.yunapp.model.CompanyInfoDetailEntity {

    protected CompanyInfoDetailEntity(Parcel in) {
        super(in);
    }

    public static final Creator<CompanyInfoDetailEntity> CREATOR = new Creator<CompanyInfoDetailEntity>() {
        @Override
        public CompanyInfoDetailEntity createFromParcel(Parcel in) {
            return new CompanyInfoDetailEntity(in);
        }

        @Override
        public CompanyInfoDetailEntity[] newArray(int size) {
            return new CompanyInfoDetailEntity[size];
        }
    };
}
