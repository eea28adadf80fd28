/*
 * Describes one patent record. Simple text fields sit at the top level. Application, publication
 * and description data, plus the lists of agents, applicants, inventors, legal statuses and
 * drawings, live in non-static inner classes that need a PatentInfo instance to build by hand.
 * publications is an untyped Object beside the typed publication field.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class PatentInfo extends BaseBean{

    public String id;
    public String pdfUrl;
    public String addStatus;
    public String inventionTitle;
    public String claims;
    /**
     * Named with a trailing underscore because abstract is a Java keyword and cannot be used as a
     * field name.
     */
    public String abstract_;
    public Publication publication;
    public PtApplication application;
    public String patentHolder;
    public String patentType;
    public PtDescription description;
    public String designClassifications;
    public String patentCountry;
    public List<String> classifications;
    public List<PtAgent> agents;
    public List<Applicant> applicants;
    public List<Inventor> inventors;
    public List<PtLegalStatus> legalStatuses;
    public List<Drawings> drawings;
    /**
     * Typed as Object, so its shape is open; check its runtime type before casting.
     */
    public Object publications;

    public class PtDescription extends BaseBean{
        public String content;
    }

    public class PtLegalStatus extends BaseBean {
        /**
         * Private, unlike its sibling fields, so only code inside PatentInfo can reach it.
         */
        private String id;
        public String shenqingh;
        public String dshenqingh;

        public String legalDate;
        public String legalStatus;
        public String legalStatusInfo;
    }

    public class PtApplication extends BaseBean {
        public String applicationDate;
        public String applicationCode;
        public String applicationType;
    }

    public class PtAgent extends BaseBean {
        public String agentName;
        public String agencyName;
        public String agencyCode;
    }

        public class Publication extends BaseBean{
        public String publicationDate;
        public String publicationCode;
        public String publicationGazetteDate;
        public String publicationGazetteNum;
    }

    public class Drawings extends BaseBean {
        public String file;
        public String url;
    }


    public class Description extends BaseBean {
        public String content;

    }

    public class Applicant extends BaseBean {
        public String name;
        public String address;
    }

    public class Inventor extends BaseBean {
        public String name;
        public String notToBePublished;
    }
}
