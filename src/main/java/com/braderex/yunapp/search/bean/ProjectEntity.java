/*
 * Carries one page of deep-check records. The page list has both a getter and a setter, while each
 * MyList row is read-only and keeps enterprise id, organisation name, login name, create time and
 * grade as strings.
 */
package com.braderex.yunapp.search.bean;

import com.braderex.yunapp.model.BaseEntity;

import java.util.List;

/**
 * One page of deep-check records.
 */
public class ProjectEntity extends BaseEntity {
    private List<MyList> list;

    public List<MyList> getList() {
        return list;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getList; passing null makes getList return null.
     */
    public void setList(List<MyList> list) {
        this.list = list;
    }

    public static class MyList extends BaseEntity {
        private String enterpriseId;
        private String orgName;
        private String loginName;
        private String createTime;
        private String deepGrade;

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeepGrade() {
            return deepGrade;
        }
    }
}
