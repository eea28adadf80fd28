/*
 * Holds one contract's full detail as nested groups: contract terms and file data in ContractInfo,
 * linked agreements, the two parties' contact and bank data, invoice data, three tiers of
 * installment amounts, and a ContractModify block. ContractModify carries the same modifiable
 * clause fields as ContractInfo, minus the delivery clause and the file and audit data. All fields
 * are public and mutable with no logic, so readers must handle null for any reference or String
 * field. The nested groups are non-static inner classes, so each instance needs an enclosing
 * HeTongDetailBean.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class HeTongDetailBean extends BaseBean{
    public ContractInfo contractInfo;
    /**
     * May be null when unset, so check it before iterating.
     */
    public List<Agreement> agreements;
    public LitigantInfo litigantInfo;
    public InvoiceInfo invoiceInfo;
    public HuiInstallment huiInstallment;
    public String techPick;

    public ContractModify contractModify;

    /**
     * Plain int, so it reads 0 when never set, which cannot be told apart from a real status of 0.
     */
    public int contractStatus;

    /**
     * Non-static inner class: creating one with new needs an outer instance, as in detail.new
     * ContractInfo().
     */
    public class ContractInfo extends BaseBean{
        /**
         * Integer here, unlike the String id in Agreement, so it may be null, and unboxing it to
         * int then throws NullPointerException.
         */
        public Integer id;
        public String contractName;
        public String commodityTypeId;
        public String commodityTypeName;
        public String modifiableRightsObligationsAb2;
        public String modifiableRightsObligationsAb1;
        public String modifiableRightsObligationsAb3;
        public String modifiableRightsObligationsAb4;
        public String modifiableRightsObligations;
        public String modifiableDeliveryClause;
        public String modifiableLiabilityBreach;
        public String modifiableForceMajeure;
        public String modifiableIntellectualPropertyRight;
        public String modifiableConfidentialityClause;
        public String modifiableOthers;
        public String commodityId;
        public String isMember;
        public String fileUrl;
        public String isNew;
        public String createUser;
        public String createTime;
        public String fileSize;
    }

    public class Agreement extends BaseBean{
        public String classify;
        public String id;
        public String type;
    }

    public class LitigantInfo extends BaseBean{
        public String bankName;
        public String bankAccount;
        public String invoiceTaxNum;
        public String bankCompName;
        public String partyA;
        public String partyB;

        public String contact2;
        public String contact1;
        public String contactTel1;
        public String contactTel2;
        public String contactAddr1;
        public String contactAddr2;
        public String contactEmail1;

        public String signHuijuerAccount;
    }

    public class InvoiceInfo extends BaseBean{
        public String invoiceTaxNum;
        public String invoiceAdd;
        public String invoiceTel;
        public String invoiceBank;
        public String invoiceAcc;
    }

    public class HuiInstallment extends BaseBean{
        /**
         * Each of the three tiers, marked one, two and three by prefix, has a pair of text fields;
         * nothing here parses them or checks them as numbers.
         */
        public String one_conDisAmount;
        public String one_disAmountUpper;
        public String two_conDisAmount;
        public String two_disAmountUpper;
        public String three_conDisAmount;
        public String three_disAmountUpper;
    }

    /**
     * Same clause fields as ContractInfo without modifiableDeliveryClause, so a field-by-field
     * copy from ContractInfo leaves one field with no target here.
     */
    public class ContractModify extends BaseBean{

        public String modifiableRightsObligationsAb2;
        public String modifiableRightsObligationsAb1;
        public String modifiableRightsObligationsAb3;
        public String modifiableRightsObligationsAb4;
        public String modifiableRightsObligations;
        public String modifiableLiabilityBreach;
        public String modifiableForceMajeure;
        public String modifiableIntellectualPropertyRight;
        public String modifiableConfidentialityClause;
        public String modifiableOthers;
    }
}
