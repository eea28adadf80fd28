package com.braderex.yunapp.ui.mine;

import com.braderex.yunapp.model.BaseEntity;

import java.util.List;

/**
 * How many IP assets a company holds, by kind (ip: Brand, Patent, IcpRecord, ProductCopyright,
 * SoftwareCopyright) and how many it asks for (needIp: NeedBrand, NeedPatent). Counts are text
 * such as "0", "12" or "99+".
 */
public class CompanyCountEntity extends BaseEntity {
    private List<IpBean> ip;
    private List<NeedIpBean> needIp;
    private String techProject;

    public List<IpBean> getIp() {
        return ip;
    }

    public List<NeedIpBean> getNeedIp() {
        return needIp;
    }

    public String getTechProject() {
        return techProject;
    }

    public static class IpBean extends BaseEntity {
        private String name;
        private String count;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }

    public static class NeedIpBean extends BaseEntity {
        private String name;
        private String count;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}
