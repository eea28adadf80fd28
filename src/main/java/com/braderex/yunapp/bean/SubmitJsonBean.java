/*
 * Nests an order number and certificate code with a subject, operation data, a category tree and a
 * file list, each held in a public field of an inner class type.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class SubmitJsonBean extends BaseBean {
    public String orderNo;
    public String certCode;
    public SynSubject synSubject;
    public SynOperData synOperData;
    public RegistCategory registCategory;
    public List<FileList> fileList;


    /**
     * Declared private, so only code inside SubmitJsonBean can name this type or read its fields,
     * even though the synSubject field itself is public.
     */
    private class SynSubject extends BaseBean{
        public String city;
        public String name;
        public String address;
        public String mobile;
    }
    public class SynOperData extends BaseBean{
        public String brandName;
        public String brandDesc;
        public String trademarkDesc;
        public String clientCountry;
        public String brandImg;
        public String docType;
    }
    /**
     * twoList and threeList are two separate flat lists of code and title pairs rather than one
     * nested hierarchy.
     */
    public class RegistCategory  extends BaseBean{
        public String title;
        public List<TwoList> twoList;
        public List<ThreeList> threeList;
        public class TwoList  extends BaseBean{
            public String code;
            public String title;
        }
        public class ThreeList    extends BaseBean{
            public String code;
            public String title;
        }
    }
    public class FileList     extends BaseBean{
        public String fileName;
        public String fileType;
        public String downLoadPath;
    }
}
