/*
 * Carries company detail data across Android Parcel boundaries as two nested parts: an enterprise
 * record of 27 strings and a business-value record of two strings. Each Parcelable type here
 * writes its fields in writeToParcel and reads them back in its Parcel constructor, in exactly the
 * same order. Android calls each type's public static CREATOR to rebuild it. The outer
 * writeToParcel hands both parts to writeParcelable, so a parcel holds the enterprise block first
 * and the business-value block second. A third nested type has its own fixed layout of nine
 * date-and-time numbers.
 */
package com.braderex.yunapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel, so Java supplies no no-argument constructor.
 * Instances come from CREATOR.createFromParcel or from code that can reach the protected
 * constructor. Either field may be null after reading.
 */
public class CompanyInfoDetailEntity implements Parcelable {

    private EnterpriseBean enterprise;
    private BusinessValueBean businessValue;

    /**
     * Reads in the order writeToParcel writes: enterprise, then businessValue. readParcelable
     * first reads the stored class name and then calls that class's CREATOR. Swapping these two
     * lines would put each object into the other's field and fail the cast.
     */
    protected CompanyInfoDetailEntity(Parcel in) {
        // The class loader given here is the one used to resolve the class name that
        // writeParcelable stored. A null written by writeParcelable comes back here as null, not
        // as an empty bean.
        enterprise = in.readParcelable(getClass().getClassLoader());
        businessValue = in.readParcelable(getClass().getClassLoader());
    }

    public BusinessValueBean getBusinessValue() {
        return businessValue;
    }

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public void setBusinessValue(BusinessValueBean businessValue) {
        this.businessValue = businessValue;
    }

    public void setEnterprise(EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }

    /**
     * Two strings, read and written in the order businessValue then businessTime. readString
     * returns null where writeString wrote null, so both fields keep their set or unset state
     * across a round trip.
     */
    public static class BusinessValueBean implements Parcelable {
        private String businessValue;
        /**
         * Held as text. Nothing here parses it or converts it to the nested BusinessTimeBean type.
         */
        private String businessTime;

        /**
         * Must mirror writeToParcel below, businessValue first and businessTime second. Both are
         * strings, so a swapped order would not throw; it would silently exchange the two values.
         */
        protected BusinessValueBean(Parcel in) {
            businessValue = in.readString();
            businessTime = in.readString();
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public String getBusinessValue() {
            return businessValue;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public void setBusinessValue(String businessValue) {
            this.businessValue = businessValue;
        }

        /**
         * Nine numeric fields with a positional parcel layout of eight ints and one double: date,
         * hours, seconds, month, timezoneOffset, year, minutes, time as a double, then day. The
         * constructor and writeToParcel must stay in step field by field.
         */
        public static class BusinessTimeBean implements Parcelable {
            /**
             * Android's unparceling looks up a public static field named exactly CREATOR, so
             * renaming or removing it breaks reading this type. newArray only allocates an array
             * of nulls of the requested size.
             */
            public static final Creator<BusinessTimeBean> CREATOR = new Creator<BusinessTimeBean>() {
                @Override
                public BusinessTimeBean createFromParcel(Parcel in) {
                    return new BusinessTimeBean(in);
                }

                @Override
                public BusinessTimeBean[] newArray(int size) {
                    return new BusinessTimeBean[size];
                }
            };
            private int date;
            private int hours;
            private int seconds;
            private int month;
            private int timezoneOffset;
            private int year;
            private int minutes;
            /**
             * The one double in the layout, read with readDouble and written with writeDouble.
             * Changing it to int on only one side would misalign the later bytes, so day would be
             * read from the wrong place.
             */
            private double time;
            private int day;

            /**
             * Reads the values in the same sequence writeToParcel writes them. Reordering two ints
             * here would not throw but would store one value in the other's field; for example,
             * hours and seconds would swap.
             */
            protected BusinessTimeBean(Parcel in) {
                date = in.readInt();
                hours = in.readInt();
                seconds = in.readInt();
                month = in.readInt();
                timezoneOffset = in.readInt();
                year = in.readInt();
                minutes = in.readInt();
                time = in.readDouble();
                day = in.readInt();
            }

            /**
             * Returns 0 because no field is a file descriptor. The same holds for every
             * describeContents in this file, since the types hold only strings, numbers and each
             * other.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            public int getDate() {
                return date;
            }

            public int getDay() {
                return day;
            }

            public int getHours() {
                return hours;
            }

            public int getMinutes() {
                return minutes;
            }

            public int getMonth() {
                return month;
            }

            public int getSeconds() {
                return seconds;
            }

            public double getTime() {
                return time;
            }

            public int getTimezoneOffset() {
                return timezoneOffset;
            }

            public int getYear() {
                return year;
            }

            public void setDate(int date) {
                this.date = date;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }

            public void setTime(double time) {
                this.time = time;
            }

            public void setTimezoneOffset(int timezoneOffset) {
                this.timezoneOffset = timezoneOffset;
            }

            public void setYear(int year) {
                this.year = year;
            }

            /**
             * Writes 40 bytes of payload: eight 4-byte ints (32) plus one 8-byte double (8), in
             * the order the Parcel constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(date);
                dest.writeInt(hours);
                dest.writeInt(seconds);
                dest.writeInt(month);
                dest.writeInt(timezoneOffset);
                dest.writeInt(year);
                dest.writeInt(minutes);
                dest.writeDouble(time);
                dest.writeInt(day);
            }
        }
        /**
         * Used by readParcelable in the outer constructor once it has read this class's name from
         * the parcel.
         */
        public static final Creator<BusinessValueBean> CREATOR = new Creator<BusinessValueBean>() {
            @Override
            public BusinessValueBean createFromParcel(Parcel in) {
                return new BusinessValueBean(in);
            }

            @Override
            public BusinessValueBean[] newArray(int size) {
                return new BusinessValueBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags go unused here because only strings are written and there are no nested
         * Parcelables to pass them to.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(businessValue);
            dest.writeString(businessTime);
        }
    }

    /**
     * An enterprise record of 27 String fields with no parsing or validation. Values such as lat,
     * lon, regDate and regCapital are kept as text exactly as set or read.
     */
    public static class EnterpriseBean implements Parcelable {
        /**
         * Called by the outer class's readParcelable after it reads this class's name. newArray
         * returns an array of nulls.
         */
        public static final Creator<EnterpriseBean> CREATOR = new Creator<EnterpriseBean>() {
            @Override
            public EnterpriseBean createFromParcel(Parcel in) {
                return new EnterpriseBean(in);
            }

            @Override
            public EnterpriseBean[] newArray(int size) {
                return new EnterpriseBean[size];
            }
        };
        /**
         * Fields are declared in the same order the constructor reads and writeToParcel writes, so
         * this list can be checked line by line against both methods.
         */
        private String orgLogo;
        private String regCapital;
        private String regCapitalUnit;
        private String city;
        private String regDate;
        private String industry;
        private String lon;
        private String taxpayerIdNo;
        private String creditCode;
        private String registrationAuthority;
        private String province;
        private String orgCode;
        private String enterpriseStatus;
        private String id;
        private String businessRegCode;
        private String email;
        private String lat;
        private String address;
        private String orgName;
        private String corporation;
        private String businessScope;
        private String businessTerm;
        private String checkDate;
        private String enterpriseType;
        private String areaCode;
        private String telphone;
        private String orgNameEn;


        /**
         * Reads 27 strings in the same order writeToParcel writes them. Adding a field means
         * adding it at the same position in both methods.
         */
        protected EnterpriseBean(Parcel in) {
            orgLogo = in.readString();
            regCapital = in.readString();
            regCapitalUnit = in.readString();
            city = in.readString();
            regDate = in.readString();
            industry = in.readString();
            lon = in.readString();
            taxpayerIdNo = in.readString();
            creditCode = in.readString();
            registrationAuthority = in.readString();
            province = in.readString();
            orgCode = in.readString();
            enterpriseStatus = in.readString();
            id = in.readString();
            businessRegCode = in.readString();
            email = in.readString();
            lat = in.readString();
            address = in.readString();
            orgName = in.readString();
            corporation = in.readString();
            businessScope = in.readString();
            businessTerm = in.readString();
            checkDate = in.readString();
            enterpriseType = in.readString();
            areaCode = in.readString();
            telphone = in.readString();
            orgNameEn = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each writeString stores either the text or a null marker. Null fields therefore come
         * back as null rather than as text when the constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orgLogo);
            dest.writeString(regCapital);
            dest.writeString(regCapitalUnit);
            dest.writeString(city);
            dest.writeString(regDate);
            dest.writeString(industry);
            dest.writeString(lon);
            dest.writeString(taxpayerIdNo);
            dest.writeString(creditCode);
            dest.writeString(registrationAuthority);
            dest.writeString(province);
            dest.writeString(orgCode);
            dest.writeString(enterpriseStatus);
            dest.writeString(id);
            dest.writeString(businessRegCode);
            dest.writeString(email);
            dest.writeString(lat);
            dest.writeString(address);
            dest.writeString(orgName);
            dest.writeString(corporation);
            dest.writeString(businessScope);
            dest.writeString(businessTerm);
            dest.writeString(checkDate);
            dest.writeString(enterpriseType);
            dest.writeString(areaCode);
            dest.writeString(telphone);
            dest.writeString(orgNameEn);
        }

        /**
         * The getters and setters below are plain field accessors with no checks. Changing a value
         * after writeToParcel does not alter what was already written.
         */
        public String getAddress() {
            return address;
        }

        public String getOrgNameEn() {
            return orgNameEn;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getBusinessRegCode() {
            return businessRegCode;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getBusinessTerm() {
            return businessTerm;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public String getCity() {
            return city;
        }

        public String getCorporation() {
            return corporation;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getEmail() {
            return email;
        }

        public String getEnterpriseStatus() {
            return enterpriseStatus;
        }

        public String getEnterpriseType() {
            return enterpriseType;
        }

        public String getId() {
            return id;
        }

        public String getIndustry() {
            return industry;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgLogo() {
            return orgLogo;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getProvince() {
            return province;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getRegCapitalUnit() {
            return regCapitalUnit;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getRegistrationAuthority() {
            return registrationAuthority;
        }

        public String getTaxpayerIdNo() {
            return taxpayerIdNo;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setBusinessRegCode(String businessRegCode) {
            this.businessRegCode = businessRegCode;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setBusinessTerm(String businessTerm) {
            this.businessTerm = businessTerm;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCorporation(String corporation) {
            this.corporation = corporation;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEnterpriseStatus(String enterpriseStatus) {
            this.enterpriseStatus = enterpriseStatus;
        }

        public void setEnterpriseType(String enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrgLogo(String orgLogo) {
            this.orgLogo = orgLogo;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegCapital(String regCapital) {
            this.regCapital = regCapital;
        }

        public void setRegCapitalUnit(String regCapitalUnit) {
            this.regCapitalUnit = regCapitalUnit;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setRegistrationAuthority(String registrationAuthority) {
            this.registrationAuthority = registrationAuthority;
        }

        public void setTaxpayerIdNo(String taxpayerIdNo) {
            this.taxpayerIdNo = taxpayerIdNo;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }
    }

    /**
     * Rebuilding the whole entity from a parcel starts here. This CREATOR calls the Parcel
     * constructor, which in turn reaches the two nested CREATORs through readParcelable.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to each nested writeToParcel. A null field is written as a
        // null marker that the constructor's readParcelable turns back into null.
        dest.writeParcelable(enterprise, flags);
        // Must stay second to match the constructor's read order.
        dest.writeParcelable(businessValue, flags);
    }
}
