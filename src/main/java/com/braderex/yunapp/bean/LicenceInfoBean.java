/*
 * Holds a list of licence entries with validity range, number, name, authority, item and ids as
 * text, and gives each entry a readable toString.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class LicenceInfoBean extends BaseBean {

    public List<LicenceListBean> list;

    public class LicenceListBean extends BaseBean {

        public String valTo;
        public String valFrom;
        public String licNo;
        public String licName;
        public String licAnth;
        public String licItem;
        public String id;
        public String enterpriseId;

        /**
         * Lists every field in declaration order, each in single quotes; a null field prints as
         * 'null', so licNo null with licName "A" gives ", licNo='null', licName='A'".
         */
        @Override
        public String toString() {
            return "LicenceListBean{" +
                    "valTo='" + valTo + '\'' +
                    ", valFrom='" + valFrom + '\'' +
                    ", licNo='" + licNo + '\'' +
                    ", licName='" + licName + '\'' +
                    ", licAnth='" + licAnth + '\'' +
                    ", licItem='" + licItem + '\'' +
                    ", id='" + id + '\'' +
                    ", enterpriseId='" + enterpriseId + '\'' +
                    '}';
        }
    }
}
