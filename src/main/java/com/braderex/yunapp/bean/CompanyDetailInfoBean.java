/*
 * Company detail holder that can travel between Android components as a Parcel: an enterprise
 * block with registration, industry, listing and contact data, and a business value block with a
 * value and a time. writeToParcel writes the enterprise block, then the business block, each of
 * which writes its own fields in a fixed order. The Parcel constructors, called through the
 * CREATOR objects, read them back in that same order. A Parcel is a plain sequence with no field
 * names, so the read and write lists in each class must stay in step.
 */
package com.braderex.yunapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 公司详情对象
 */

public class CompanyDetailInfoBean extends BaseBean implements Parcelable {

    /**
     * May be null; writeParcelable records a null marker and readParcelable then returns null, so
     * receivers must check before use.
     */
    public ComapanyBasicBean enterprise;

    public businessValueBean businessValue;

    /**
     * Only reached through CREATOR when a Parcel is unpacked; the reads must follow writeToParcel,
     * enterprise first and business value second.
     */
    protected CompanyDetailInfoBean(Parcel in) {
        // The nested class's loader lets the Parcel find ComapanyBasicBean.CREATOR from the class
        // name written alongside the object.
        enterprise = in.readParcelable(ComapanyBasicBean.class.getClassLoader());
        businessValue = in.readParcelable(businessValueBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name when rebuilding the object, so renaming it
     * or making it non-static breaks unparceling.
     */
    public static final Creator<CompanyDetailInfoBean> CREATOR = new Creator<CompanyDetailInfoBean>() {
        @Override
        public CompanyDetailInfoBean createFromParcel(Parcel in) {
            return new CompanyDetailInfoBean(in);
        }

        @Override
        public CompanyDetailInfoBean[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for the caller to fill.
            return new CompanyDetailInfoBean[size];
        }
    };

    /**
     * 0 declares that no file descriptors are carried in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed down unchanged to the nested objects' writeToParcel.
        dest.writeParcelable(enterprise, flags);
        dest.writeParcelable(businessValue, flags);
    }


    /**
     * Returns the same reference as the public field, so both access paths see the same object.
     */
    public ComapanyBasicBean getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(ComapanyBasicBean enterprise) {
        this.enterprise = enterprise;
    }

    public businessValueBean getBusinessValue() {
        return businessValue;
    }

    public void setBusinessValue(businessValueBean businessValue) {
        this.businessValue = businessValue;
    }

    public static class businessValueBean extends BaseBean implements Parcelable {
        public String businessValue;
        public String businessTime;

        /**
         * Reads businessValue, then businessTime, the order writeToParcel writes them; swapping
         * either side alone would exchange the two values.
         */
        protected businessValueBean(Parcel in) {
            businessValue = in.readString();
            businessTime = in.readString();
        }

        public static final Creator<businessValueBean> CREATOR = new Creator<businessValueBean>() {
            @Override
            public businessValueBean createFromParcel(Parcel in) {
                return new businessValueBean(in);
            }

            @Override
            public businessValueBean[] newArray(int size) {
                return new businessValueBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(businessValue);
            dest.writeString(businessTime);
        }
    }

    /**
     * Largest Parcelable here; its constructor and writeToParcel each list 47 values in one shared
     * order.
     */
    public static class ComapanyBasicBean extends BaseBean implements Parcelable {
        public String gaoXinStartYear;      //高新企业认定年份
        public String corporationImage;     //法人照片
        public String orgLogo;              //组织logo
        public String regCapital;
        public String regCapitalUnit;
        public String city;
        public boolean gaoXin;
        public String regDate;
        public String industry;
        public String lon;
        public String taxpayerIdNo;
        public String corporationEnterpriseId;
        public String creditCode;
        public String ipoType;
        public String registrationAuthority;
        public List<String> oldOrgNames;
        public String province;
        public String orgCode;
        public String enterpriseStatus;
        public String corporationType;
        public String id;
        public String industryBig;
        public String businessRegCode;
        public String industryPhy;
        public String email;
        public String introduction;
        public String lat;
        public String area;
        public String website;
        public String address;
        public String orgName;
        public String engagedNumber;
        public String gaoXinExpireDate;
        public String corporation;
        public String businessScope;
        public String businessTerm;
        public String hasIpo;
        public String checkDate;
        public String enterpriseType;
        public String orgNameEn;
        public String areaCode;    //省市区
        public String telphone;
        /**
         * Private, unlike the rest, so outside code uses getInMonitor and setInMonitor; it still
         * travels in the Parcel as an int.
         */
        private int inMonitor;  //是否加入舆情监控
        /**
         * Separate from oldOrgNames; both lists are parceled, each at its own position, so neither
         * can be dropped from one side without the other.
         */
        public List<String> oldOrgName;    //以前的公司名

        public String ipoCode;    //股票代码
        public String snapshot;
        public String orgNameSimple;    //公司简称

        /**
         * If writeToParcel moved gaoXin after regDate but this constructor did not, the reader
         * would take regDate's data as the flag, every later field would shift, and the result
         * would be wrong values or a failed read.
         */
        protected ComapanyBasicBean(Parcel in) {
            gaoXinStartYear = in.readString();
            corporationImage = in.readString();
            orgLogo = in.readString();
            regCapital = in.readString();
            regCapitalUnit = in.readString();
            city = in.readString();
            // Any non-zero value becomes true; the writer only ever emits 1 or 0.
            gaoXin = in.readByte() != 0;
            regDate = in.readString();
            industry = in.readString();
            lon = in.readString();
            taxpayerIdNo = in.readString();
            corporationEnterpriseId = in.readString();
            creditCode = in.readString();
            ipoType = in.readString();
            registrationAuthority = in.readString();
            // createStringArrayList pairs with writeStringList; a null list is written as -1 and
            // read back as null, and an empty list comes back empty.
            oldOrgNames = in.createStringArrayList();
            province = in.readString();
            orgCode = in.readString();
            enterpriseStatus = in.readString();
            corporationType = in.readString();
            id = in.readString();
            industryBig = in.readString();
            businessRegCode = in.readString();
            industryPhy = in.readString();
            email = in.readString();
            introduction = in.readString();
            lat = in.readString();
            area = in.readString();
            website = in.readString();
            address = in.readString();
            orgName = in.readString();
            engagedNumber = in.readString();
            gaoXinExpireDate = in.readString();
            corporation = in.readString();
            businessScope = in.readString();
            businessTerm = in.readString();
            hasIpo = in.readString();
            checkDate = in.readString();
            enterpriseType = in.readString();
            orgNameEn = in.readString();
            areaCode = in.readString();
            telphone = in.readString();
            // readInt pairs with the writeInt in writeToParcel; reading it as a byte or string
            // here would shift every later field.
            inMonitor = in.readInt();
            oldOrgName = in.createStringArrayList();
            ipoCode = in.readString();
            snapshot = in.readString();
            orgNameSimple = in.readString();
        }

        /**
         * Nested CREATOR used by the outer class's readParcelable call.
         */
        public static final Creator<ComapanyBasicBean> CREATOR = new Creator<ComapanyBasicBean>() {
            @Override
            public ComapanyBasicBean createFromParcel(Parcel in) {
                return new ComapanyBasicBean(in);
            }

            @Override
            public ComapanyBasicBean[] newArray(int size) {
                return new ComapanyBasicBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gaoXinStartYear);
            dest.writeString(corporationImage);
            dest.writeString(orgLogo);
            dest.writeString(regCapital);
            dest.writeString(regCapitalUnit);
            dest.writeString(city);
            // Booleans are written as a byte, 1 for true and 0 for false, because the constructor
            // reads the value back with readByte.
            dest.writeByte((byte) (gaoXin ? 1 : 0));
            dest.writeString(regDate);
            dest.writeString(industry);
            dest.writeString(lon);
            dest.writeString(taxpayerIdNo);
            dest.writeString(corporationEnterpriseId);
            dest.writeString(creditCode);
            dest.writeString(ipoType);
            dest.writeString(registrationAuthority);
            dest.writeStringList(oldOrgNames);
            dest.writeString(province);
            dest.writeString(orgCode);
            dest.writeString(enterpriseStatus);
            dest.writeString(corporationType);
            dest.writeString(id);
            dest.writeString(industryBig);
            dest.writeString(businessRegCode);
            dest.writeString(industryPhy);
            dest.writeString(email);
            dest.writeString(introduction);
            dest.writeString(lat);
            dest.writeString(area);
            dest.writeString(website);
            dest.writeString(address);
            dest.writeString(orgName);
            dest.writeString(engagedNumber);
            dest.writeString(gaoXinExpireDate);
            dest.writeString(corporation);
            dest.writeString(businessScope);
            dest.writeString(businessTerm);
            dest.writeString(hasIpo);
            dest.writeString(checkDate);
            dest.writeString(enterpriseType);
            dest.writeString(orgNameEn);
            dest.writeString(areaCode);
            dest.writeString(telphone);
            dest.writeInt(inMonitor);
            dest.writeStringList(oldOrgName);
            dest.writeString(ipoCode);
            dest.writeString(snapshot);
            // Last value written; a new field must be appended here and read at the end of the
            // constructor, or inserted at the same position on both sides.
            dest.writeString(orgNameSimple);
        }

        public int getInMonitor() {
            return inMonitor;
        }

        public void setInMonitor(int inMonitor) {
            this.inMonitor = inMonitor;
        }
    }
}
