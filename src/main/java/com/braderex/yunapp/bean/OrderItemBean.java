/*
 * Describes the submitted data for one order item. synOperData and synSubject hold nested details,
 * fileList holds the attached file records, and the remaining fields are text identifiers. The
 * nested types are non-static inner classes, so building one by hand needs an OrderItemBean
 * instance, as in item.new FileListBean().
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

@SuppressWarnings("unused")
public class OrderItemBean extends BaseBean {

    /**
     * orderNo : A-171012-W00001
     * synOperData : {"docType":"1","registCategory":"G3","clientCountry":"USA","brandImg":"","brandDesc":"data_C",
     * "brandName":"1111","trademarkDesc":"2222222222222222222222222222222"}
     * synSubject : {"city":"","address":"smile","name":"每个人都是独立"}
     * serviceNo : 123456789013456701
     * idNum : 1111111111111111
     * leinum :  [20,21,22,25]
     * fileList : [{"downLoadPath":"17de8587-67d8-43fc-8df3-8b2c72e55b59.png","fileName":"12313","fileType":12}]
     * msg : success
     * code : success
     */


    public String orderNo;
    public SynOperDataBean synOperData;
    public SynSubjectBean synSubject;
    public String serviceNo;
    public String idNum;
    /**
     * A single String; when it holds a bracketed list like the sample's, callers must split out
     * the values themselves.
     */
    public String leinum;
    public List<FileListBean> fileList;
    public String certCode;

    public class SynOperDataBean extends BaseBean {
        /**
         * docType : 1
         * registCategory : G3
         * clientCountry : USA
         * brandImg :
         * brandDesc : data_C
         * brandName : 1111
         * trademarkDesc : 2222222222222222222222222222222
         */

        public String docType;
        /**
         * Typed as Object, so its runtime type is open; check it before casting.
         */
        public Object registCategory;
        public String clientCountry;
        public String brandImg;
        public String brandDesc;
        public String brandName;
        public String trademarkDesc;
    }

    public class SynSubjectBean extends BaseBean {
        /**
         * city :
         * address : smile
         * name : 每个人都是独立
         */

        public String city;
        public String address;
        public String name;
        public String email;
        public String mobile;
        public String coApplicants;
    }

    public class FileListBean extends BaseBean {
        /**
         * downLoadPath : 17de8587-67d8-43fc-8df3-8b2c72e55b59.png
         * fileName : 12313
         * fileType : 12
         */

        public String downLoadPath;
        public String fileName;
        /**
         * Kept as text even though the sample value is numeric, so parse it before comparing it as
         * a number.
         */
        public String fileType;
    }
}
