/*
 * Models one page of patent records: the outer class carries the paging numbers, and list holds
 * one ListBean per patent. Each ListBean nests further beans for the abstract drawing, citations,
 * application, publication, legal statuses, applicants, assignees, inventors, drawings and
 * domestic priority claims, so a reader walks from page to record to nested bean. Every class
 * extends BaseEntity and is a plain mutable holder whose setters store the given value or
 * reference unchanged, with no validation, copying or derived data. No call order is required;
 * object fields read as null and numeric fields as 0 until set.
 */
package com.braderex.yunapp.model;

import java.util.List;

/**
 * The four paging numbers are independent ints set by whoever fills the object, and nothing here
 * ties totalPage to count and pageSize. If they are meant to agree, 45 records at 20 per page call
 * for totalPage 3, the ceiling of 45/20, and that value has to be set explicitly, as does any
 * check that pageNo lies in range.
 */
public class PatentEntity extends BaseEntity {

    private int count;
    private int pageNo;
    private int pageSize;
    private int totalPage;
    /**
     * Holds the caller's list by reference: setList does not copy it, so later changes to that
     * list show through getList. The field stays null until setList runs, so check for null before
     * iterating.
     */
    private List<ListBean> list;

    public void setCount(int count) {
        this.count = count;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the int field widened to double, so a stored 3 comes back as 3.0; callers that need
     * an int page count must cast it back, which is exact for any int value.
     */
    public double getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One patent record on the page. Scalars sit directly on it; application, publication, cited
     * and abstractDrawing are single nested beans; the rest are lists. Any object field may be
     * null if never set, so a chain such as getApplication().getApplicationCode() needs a null
     * check at each step.
     */
    public static class ListBean extends BaseEntity {

        private AbstractDrawingBean abstractDrawing;
        /**
         * Carries a trailing underscore because abstract is a reserved word in Java and cannot be
         * used as a field name; the accessors keep the same suffix.
         */
        private String abstract_;
        private String addStatus;
        private String applicationTypeCode;
        private CitedBean cited;
        /**
         * Stored as a double, so a whole number stays exact only up to 2^53. Beyond that the
         * lowest digits round, and casting back to long returns the rounded value.
         */
        private double createTime;
        private String id;
        private String inventionTitle;
        private String mainClassification;
        private String path;
        private double pathYear;
        private ApplicationBean application;
        private PublicationBean publication;
        private List<LegalStatusesBean> legalStatuses;

        public String getPatentLanguage() {
            return patentLanguage;
        }

        public void setPatentLanguage(String patentLanguage) {
            this.patentLanguage = patentLanguage;
        }

        public String getPatentCountry() {
            return patentCountry;
        }

        public void setPatentCountry(String patentCountry) {
            this.patentCountry = patentCountry;
        }

        /**
         * Declared after the accessors that use them. Java resolves field names across the whole
         * class body, so moving these lines changes nothing at runtime.
         */
        private String patentLanguage;
        private String patentCountry;

        public String getPatentType() {
            return patentType;
        }

        public void setPatentType(String patentType) {
            this.patentType = patentType;
        }

        /**
         * Independent of LegalStatusesBean.patentType: a record and each of its status entries
         * keep their own value, and setting one never updates the other.
         */
        private String patentType;

        public String getMainClassification() {
            return mainClassification;
        }

        public void setMainClassification(String mainClassification) {
            this.mainClassification = mainClassification;
        }

        /**
         * These lists start null and are replaced wholesale by their setters. An empty list and a
         * missing one are therefore different states, and code that only calls isEmpty() will
         * throw a NullPointerException in the missing case.
         */
        private List<ApplicantsBean> applicants;
        private List<AssigneesBean> assignees;
        /**
         * Plain strings, held apart from mainClassification; nothing checks that
         * mainClassification also appears in this list.
         */
        private List<String> classifications;
        private List<InventorsBean> inventors;
        private List<DrawingsBean> drawings;
        /**
         * Unlike the typed lists, priorityClaims, relatedPublications and agents use List<?>.
         * Reading them yields Object elements that callers must test and cast, and nothing but
         * null can be added through a wildcard reference.
         */
        private List<?> priorityClaims;
        private List<DomesticPriorityClaimsBean> domesticPriorityClaims;
        private List<?> relatedPublications;
        private List<?> agents;


        /**
         * A double like createTime, with the same exact range up to 2^53; no code here compares it
         * with createTime or checks their order.
         */
        private double updateTime;

        public void setAbstractDrawing(AbstractDrawingBean abstractDrawing) {
            this.abstractDrawing = abstractDrawing;
        }

        public void setAbstract_(String abstract_) {
            this.abstract_ = abstract_;
        }

        public void setAddStatus(String addStatus) {
            this.addStatus = addStatus;
        }

        public void setApplicationTypeCode(String applicationTypeCode) {
            this.applicationTypeCode = applicationTypeCode;
        }

        public void setCited(CitedBean cited) {
            this.cited = cited;
        }

        public void setCreateTime(double createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInventionTitle(String inventionTitle) {
            this.inventionTitle = inventionTitle;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPathYear(double pathYear) {
            this.pathYear = pathYear;
        }

        public void setUpdateTime(double updateTime) {
            this.updateTime = updateTime;
        }

        public AbstractDrawingBean getAbstractDrawing() {
            return abstractDrawing;
        }

        public String getAbstract_() {
            return abstract_;
        }

        public String getAddStatus() {
            return addStatus;
        }

        public String getApplicationTypeCode() {
            return applicationTypeCode;
        }

        public CitedBean getCited() {
            return cited;
        }

        public double getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getInventionTitle() {
            return inventionTitle;
        }

        public String getPath() {
            return path;
        }

        public double getPathYear() {
            return pathYear;
        }

        public double getUpdateTime() {
            return updateTime;
        }

        public ApplicationBean getApplication() {
            return application;
        }

        public void setApplication(ApplicationBean application) {
            this.application = application;
        }

        public PublicationBean getPublication() {
            return publication;
        }

        public void setPublication(PublicationBean publication) {
            this.publication = publication;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this record's statuses directly; the same holds for every list getter here.
         */
        public List<LegalStatusesBean> getLegalStatuses() {
            return legalStatuses;
        }

        public void setLegalStatuses(List<LegalStatusesBean> legalStatuses) {
            this.legalStatuses = legalStatuses;
        }

        public List<ApplicantsBean> getApplicants() {
            return applicants;
        }

        public void setApplicants(List<ApplicantsBean> applicants) {
            this.applicants = applicants;
        }

        public List<AssigneesBean> getAssignees() {
            return assignees;
        }

        public void setAssignees(List<AssigneesBean> assignees) {
            this.assignees = assignees;
        }

        public List<InventorsBean> getInventors() {
            return inventors;
        }

        public void setInventors(List<InventorsBean> inventors) {
            this.inventors = inventors;
        }

        public List<DrawingsBean> getDrawings() {
            return drawings;
        }

        public void setDrawings(List<DrawingsBean> drawings) {
            this.drawings = drawings;
        }

        public List<?> getPriorityClaims() {
            return priorityClaims;
        }

        public void setPriorityClaims(List<?> priorityClaims) {
            this.priorityClaims = priorityClaims;
        }

        public List<String> getClassifications() {
            return classifications;
        }

        public void setClassifications(List<String> classifications) {
            this.classifications = classifications;
        }

        public List<DomesticPriorityClaimsBean> getDomesticPriorityClaims() {
            return domesticPriorityClaims;
        }

        public void setDomesticPriorityClaims(List<DomesticPriorityClaimsBean> domesticPriorityClaims) {
            this.domesticPriorityClaims = domesticPriorityClaims;
        }

        public List<?> getRelatedPublications() {
            return relatedPublications;
        }

        public void setRelatedPublications(List<?> relatedPublications) {
            this.relatedPublications = relatedPublications;
        }

        public List<?> getAgents() {
            return agents;
        }

        public void setAgents(List<?> agents) {
            this.agents = agents;
        }

        /**
         * Describes the abstract's drawing with the same five fields as DrawingsBean. The two are
         * separate classes, so an instance of one cannot be stored where the other is expected,
         * and converting between them means copying field by field.
         */
        public static class AbstractDrawingBean extends BaseEntity {

            private String file;
            private String he;
            /**
             * num is a double, so a value of 1 reads back as 1.0 and must be cast to int before it
             * can index a list or array.
             */
            private double num;
            private String url;
            private String wi;

            public void setFile(String file) {
                this.file = file;
            }

            public void setHe(String he) {
                this.he = he;
            }

            public void setNum(double num) {
                this.num = num;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWi(String wi) {
                this.wi = wi;
            }

            public String getFile() {
                return file;
            }

            public String getHe() {
                return he;
            }

            public double getNum() {
                return num;
            }

            public String getUrl() {
                return url;
            }

            public String getWi() {
                return wi;
            }
        }

        /**
         * Wraps a single untyped citations list. getCitations returns whatever reference was set,
         * or null, and its elements have no fixed type.
         */
        public static class CitedBean extends BaseEntity {
            private List<?> citations;

            public void setCitations(List<?> citations) {
                this.citations = citations;
            }

            public List<?> getCitations() {
                return citations;
            }
        }

        /**
         * Application details held as three strings. applicationDate is text rather than a date
         * type, so ordering or date arithmetic requires the caller to parse it. applicationType is
         * separate from ListBean.applicationTypeCode, and nothing keeps the two in step.
         */
        public static class ApplicationBean extends BaseEntity {

            private String applicationCode;
            private String applicationDate;
            private String applicationType;

            public void setApplicationCode(String applicationCode) {
                this.applicationCode = applicationCode;
            }

            public void setApplicationDate(String applicationDate) {
                this.applicationDate = applicationDate;
            }

            public void setApplicationType(String applicationType) {
                this.applicationType = applicationType;
            }

            public String getApplicationCode() {
                return applicationCode;
            }

            public String getApplicationDate() {
                return applicationDate;
            }

            public String getApplicationType() {
                return applicationType;
            }
        }

        /**
         * Publication details held as four strings. Both dates are plain text, so comparing them
         * as strings orders by characters, not by calendar, unless their format happens to sort
         * the same way.
         */
        public static class PublicationBean extends BaseEntity {

            private String publicationCode;
            private String publicationDate;
            private String publicationGazetteDate;
            private String publicationGazetteNum;

            public void setPublicationCode(String publicationCode) {
                this.publicationCode = publicationCode;
            }

            public void setPublicationDate(String publicationDate) {
                this.publicationDate = publicationDate;
            }

            public void setPublicationGazetteDate(String publicationGazetteDate) {
                this.publicationGazetteDate = publicationGazetteDate;
            }

            public void setPublicationGazetteNum(String publicationGazetteNum) {
                this.publicationGazetteNum = publicationGazetteNum;
            }

            public String getPublicationCode() {
                return publicationCode;
            }

            public String getPublicationDate() {
                return publicationDate;
            }

            public String getPublicationGazetteDate() {
                return publicationGazetteDate;
            }

            public String getPublicationGazetteNum() {
                return publicationGazetteNum;
            }
        }

        /**
         * One legal-status entry for the record. Apart from id, every field is a String that is
         * stored and returned unchanged, so any dates, numbers or codes inside these fields are
         * neither parsed nor checked here.
         */
        public static class LegalStatusesBean extends BaseEntity {

            private String beianrq;
            private String biangengh;
            private String biangengq;
            private String biangengr;
            private String biangengsx;
            private String chuzhir;
            private String dengjih;
            private String dengjisxr;
            private String detail;
            private String dshenqingh;
            private String fangqisxr;
            private String hetongbah;
            /**
             * This id is a double, unlike ListBean's String id, so relating the two needs an
             * explicit conversion. For example, String.valueOf on a stored 7 yields "7.0", not
             * "7".
             */
            private double id;
            private String ipc;
            private String jiechur;
            private String legalDate;
            private String legalStatus;
            private String legalStatusInfo;
            private String num;
            private String pag;
            private String patentType;
            private String rangyur;
            private String shenqingh;
            private String shenqingr;
            private String shoujianr;
            private String shourangr;
            private String sourceId;
            private String vol;
            private String wuxiaoxgjdh;
            private String wuxiaoxgjdr;
            private String xukezl;
            private String yuangonggr;
            private String yuanmingc;
            private String zhiquanr;
            private String zhongzhir;
            private String zhuanlimc;

            public void setBeianrq(String beianrq) {
                this.beianrq = beianrq;
            }

            public void setBiangengh(String biangengh) {
                this.biangengh = biangengh;
            }

            public void setBiangengq(String biangengq) {
                this.biangengq = biangengq;
            }

            public void setBiangengr(String biangengr) {
                this.biangengr = biangengr;
            }

            public void setBiangengsx(String biangengsx) {
                this.biangengsx = biangengsx;
            }

            public void setChuzhir(String chuzhir) {
                this.chuzhir = chuzhir;
            }

            public void setDengjih(String dengjih) {
                this.dengjih = dengjih;
            }

            public void setDengjisxr(String dengjisxr) {
                this.dengjisxr = dengjisxr;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setDshenqingh(String dshenqingh) {
                this.dshenqingh = dshenqingh;
            }

            public void setFangqisxr(String fangqisxr) {
                this.fangqisxr = fangqisxr;
            }

            public void setHetongbah(String hetongbah) {
                this.hetongbah = hetongbah;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setIpc(String ipc) {
                this.ipc = ipc;
            }

            public void setJiechur(String jiechur) {
                this.jiechur = jiechur;
            }

            public void setLegalDate(String legalDate) {
                this.legalDate = legalDate;
            }

            public void setLegalStatus(String legalStatus) {
                this.legalStatus = legalStatus;
            }

            public void setLegalStatusInfo(String legalStatusInfo) {
                this.legalStatusInfo = legalStatusInfo;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setPag(String pag) {
                this.pag = pag;
            }

            public void setPatentType(String patentType) {
                this.patentType = patentType;
            }

            public void setRangyur(String rangyur) {
                this.rangyur = rangyur;
            }

            public void setShenqingh(String shenqingh) {
                this.shenqingh = shenqingh;
            }

            public void setShenqingr(String shenqingr) {
                this.shenqingr = shenqingr;
            }

            public void setShoujianr(String shoujianr) {
                this.shoujianr = shoujianr;
            }

            public void setShourangr(String shourangr) {
                this.shourangr = shourangr;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }

            public void setVol(String vol) {
                this.vol = vol;
            }

            public void setWuxiaoxgjdh(String wuxiaoxgjdh) {
                this.wuxiaoxgjdh = wuxiaoxgjdh;
            }

            public void setWuxiaoxgjdr(String wuxiaoxgjdr) {
                this.wuxiaoxgjdr = wuxiaoxgjdr;
            }

            public void setXukezl(String xukezl) {
                this.xukezl = xukezl;
            }

            public void setYuangonggr(String yuangonggr) {
                this.yuangonggr = yuangonggr;
            }

            public void setYuanmingc(String yuanmingc) {
                this.yuanmingc = yuanmingc;
            }

            public void setZhiquanr(String zhiquanr) {
                this.zhiquanr = zhiquanr;
            }

            public void setZhongzhir(String zhongzhir) {
                this.zhongzhir = zhongzhir;
            }

            public void setZhuanlimc(String zhuanlimc) {
                this.zhuanlimc = zhuanlimc;
            }

            public String getBeianrq() {
                return beianrq;
            }

            public String getBiangengh() {
                return biangengh;
            }

            public String getBiangengq() {
                return biangengq;
            }

            public String getBiangengr() {
                return biangengr;
            }

            public String getBiangengsx() {
                return biangengsx;
            }

            public String getChuzhir() {
                return chuzhir;
            }

            public String getDengjih() {
                return dengjih;
            }

            public String getDengjisxr() {
                return dengjisxr;
            }

            public String getDetail() {
                return detail;
            }

            public String getDshenqingh() {
                return dshenqingh;
            }

            public String getFangqisxr() {
                return fangqisxr;
            }

            public String getHetongbah() {
                return hetongbah;
            }

            public double getId() {
                return id;
            }

            public String getIpc() {
                return ipc;
            }

            public String getJiechur() {
                return jiechur;
            }

            public String getLegalDate() {
                return legalDate;
            }

            public String getLegalStatus() {
                return legalStatus;
            }

            public String getLegalStatusInfo() {
                return legalStatusInfo;
            }

            public String getNum() {
                return num;
            }

            public String getPag() {
                return pag;
            }

            public String getPatentType() {
                return patentType;
            }

            public String getRangyur() {
                return rangyur;
            }

            public String getShenqingh() {
                return shenqingh;
            }

            public String getShenqingr() {
                return shenqingr;
            }

            public String getShoujianr() {
                return shoujianr;
            }

            public String getShourangr() {
                return shourangr;
            }

            public String getSourceId() {
                return sourceId;
            }

            public String getVol() {
                return vol;
            }

            public String getWuxiaoxgjdh() {
                return wuxiaoxgjdh;
            }

            public String getWuxiaoxgjdr() {
                return wuxiaoxgjdr;
            }

            public String getXukezl() {
                return xukezl;
            }

            public String getYuangonggr() {
                return yuangonggr;
            }

            public String getYuanmingc() {
                return yuanmingc;
            }

            public String getZhiquanr() {
                return zhiquanr;
            }

            public String getZhongzhir() {
                return zhongzhir;
            }

            public String getZhuanlimc() {
                return zhuanlimc;
            }
        }

        /**
         * One applicant. sequence is a double, so a position of 2 is held as 2.0 and needs a cast
         * to int before use as a list index. Nothing reorders the applicants list by it.
         */
        public static class ApplicantsBean extends BaseEntity {

            private String address;
            private String name;
            private double sequence;
            private String zipCode;

            public void setAddress(String address) {
                this.address = address;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSequence(double sequence) {
                this.sequence = sequence;
            }

            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public double getSequence() {
                return sequence;
            }

            public String getZipCode() {
                return zipCode;
            }
        }

        /**
         * Same shape as ApplicantsBean minus sequence and plus lang. With no ordering field, the
         * only order among assignees is their order in the assignees list.
         */
        public static class AssigneesBean extends BaseEntity {

            private String address;
            private String lang;
            private String name;
            private String zipCode;

            public void setAddress(String address) {
                this.address = address;
            }

            public void setLang(String lang) {
                this.lang = lang;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }

            public String getAddress() {
                return address;
            }

            public String getLang() {
                return lang;
            }

            public String getName() {
                return name;
            }

            public String getZipCode() {
                return zipCode;
            }
        }

        /**
         * notToBePublished is kept as a String rather than a boolean, so callers decide how its
         * text maps to a flag, and a null value must be handled separately. sequence is again a
         * double, needing a cast for index use.
         */
        public static class InventorsBean extends BaseEntity {

            private String name;
            private String notToBePublished;
            private double sequence;

            public void setName(String name) {
                this.name = name;
            }

            public void setNotToBePublished(String notToBePublished) {
                this.notToBePublished = notToBePublished;
            }

            public void setSequence(double sequence) {
                this.sequence = sequence;
            }

            public String getName() {
                return name;
            }

            public String getNotToBePublished() {
                return notToBePublished;
            }

            public double getSequence() {
                return sequence;
            }
        }

        /**
         * Element type of ListBean.drawings. num is a double, so a value of 3 reads as 3.0 and
         * needs a cast to int when used as a count or an index.
         */
        public static class DrawingsBean extends BaseEntity {

            private String file;
            private String he;
            private double num;
            private String url;
            private String wi;

            public void setFile(String file) {
                this.file = file;
            }

            public void setHe(String he) {
                this.he = he;
            }

            public void setNum(double num) {
                this.num = num;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWi(String wi) {
                this.wi = wi;
            }

            public String getFile() {
                return file;
            }

            public String getHe() {
                return he;
            }

            public double getNum() {
                return num;
            }

            public String getUrl() {
                return url;
            }

            public String getWi() {
                return wi;
            }
        }

        /**
         * Its only content is an untyped children list, which may be null, and whose elements
         * callers must inspect and cast.
         */
        public static class DomesticPriorityClaimsBean extends BaseEntity {
            private List<?> children;

            public void setChildren(List<?> children) {
                this.children = children;
            }

            public List<?> getChildren() {
                return children;
            }
        }
    }
}
