package com.braderex.yunapp.search.bean;

import android.os.Parcel;

/**
 * The bean package's name for com.braderex.yunapp.model.SBCompany: same fields and members, one copy.
 * Its own CREATOR, so an unparcelled one keeps this type.
 */
public class SBCompany extends com.braderex.yunapp.model.SBCompany {
    protected SBCompany(Parcel in) {
        super(in);
    }

    public static final Creator<SBCompany> CREATOR = new Creator<SBCompany>() {
        @Override
        public SBCompany createFromParcel(Parcel in) {
            return new SBCompany(in);
        }

        @Override
        public SBCompany[] newArray(int size) {
            return new SBCompany[size];
        }
    };
}
