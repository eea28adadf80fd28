/*
 * Holds one patent's details as public fields that callers read and assign directly, with nested
 * holders for applicants, inventors, publication, application, agents, legal statuses and
 * drawings. The nested classes are inner rather than static, so each instance must be created from
 * an enclosing PatentInfo, for example info.new Inventor(), and it keeps a reference to that outer
 * object.
 */
package com.braderex.yunapp.model;

import java.util.List;

/**
 * 专利详情
 */

public class PatentInfo {

    public String addStatus;
    /**
     * Typed as PtDescription, whose single content field matches Description's; the two are
     * distinct classes and cannot be assigned to each other.
     */
    public PtDescription description;
    public String id;
    public String claims;
    public List<Applicant> applicants;
    public Publication publication;
    public List<Inventor> inventors;
    public String pdfUrl;
    public String abstract_;
    public String inventionTitle;
    public AbstractDrawing abstractDrawing;
    public String patentType;
    public String patentCountry;
    public PtApplication application;
    public List<PtAgent> agents;
    public List<PtLegalStatus> legalStatuses;
    public List<Drawings> drawings;

    public List<String> classifications;


    public class Inventor {

        public String name;
        public String notToBePublished;
    }

    public class Applicant {

        public String address;
        public String name;
    }

    public class Description {

        public String content;
    }

    public class PtAgent {
        public String agencyCode;
        public String agencyName;
        public String agentName;
    }

    public class PtApplication {

        public String applicationCode;
        public String applicationDate;
        public String applicationType;
    }

    public class Publication {

        public String publicationCode;
        public String publicationDate;
        public String publicationGazetteDate;
        public String publicationGazetteNum;
    }

    public class PtDescription {
        public String content;
    }

    /**
     * Carries its own pdfUrl, separate from the outer PatentInfo.pdfUrl; assigning one leaves the
     * other untouched.
     */
    public class AbstractDrawing {

        public String pdfUrl;
        public String file;
        public String url;
    }

    public class PtLegalStatus {

        private String id;
        public String shenqingh;
        public String legalDate;
        public String dshenqingh;
        public String legalStatus;
        public String legalStatusInfo;
    }

    public class Drawings {

        public String url;
        public String file;
    }


}
