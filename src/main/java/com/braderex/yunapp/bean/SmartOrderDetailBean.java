package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * Full view of one order: contract fields at the top level, with the goods order, invoice and
 * account data nested. Every nested class is non-static and needs an enclosing instance to be
 * created with new.
 */
public class SmartOrderDetailBean extends BaseBean {
    public String id;
    public String orderNum;
    public String conNo; // 合同编号
    public String payClause; // 支付条款
    public String conName; // 合同名
    public String partyName; // 服务机构名称，签约主体
    /**
     * Money is kept as text. Convert it before any sum or comparison; the same applies to every
     * amount field below.
     */
    public String conCount; // 合同金额
    public String expire; // 有效期
    public String createTime; // 创建时间
    public String dealTime; // 系统落款时间
    public String status; // 订单状态
    public String conSource; // 合同来源，字典
    public String conSourceName; // 订单来源, 字典
    public String goodsType; // 商品类型, 字典
    public String batchGenerate; // 是否批量生成, 字典
    public String imagePath; // 合同缩略图
    public String paymentMethod; // 付款方式， 字典
    public String createBy; // 建档人
    public String loginName; // 手机号, 关联账户信息
    /**
     * Flag held as text, so compare it with equals, not ==.
     */
    public String isEidtTk; // 是否可以编辑回款计划
    /**
     * Carries its own conNo and orderNum besides the outer fields of the same name. They are
     * separate values.
     */
    public GoodOrder goodsOrder;

    public InvoiceInfoBean invoiceInfo;

    public  List<AccountLists> accountDataList;

    public class AccountLists extends BaseBean{

        /**
         * Text amount; null when unset.
         */
        public String amount;	//	余额
        public String bookId;
        public String bookName;
        public String bookType;
        public String resId;
    }

    public class GoodOrder extends BaseBean {
        /**
         * Flags here are strings, so test with "1".equals(isInstallment). == compares references.
         */
        public String isInstallment	;//	是否分期	String	：0不分期1分期
        public String memLevel	;//	是否会员	String	0/1 普通会员/高级会员
        public String conNo	;//	合同编号	String
        public String conId	;//	合同id	String
        public String tax	;//	税点	String
        public String price	;//	售价	String 无税价格
        public String result;
        public String totalAccount	;//	总金额	String
        public String payAccount	;//	支付账号	String 充值的帐户
        public String payTime;
        public String payNum	;//	支付流水号	String
        public String cdNo;
        public String cdType	;//	商品细项ID	String	 商品细项ID
        public String crmId	;//	crmId	String	CRM订单号
        public String createTime	;//	订单创建时间	String	时间
        public String buyNum	;//	购买数量	String	3
        public String vouchers	;//	发票信息	String
        public String perfected	;//		String	是否申请补正，0否1是
        public String orderSourceName;
        public String orderStatusName;
        public String orderTypeName;
        public String orderDealStatusName;
        public String submitMaterial;
        public String cdName	;//	商品名字	String	超级食品，超级食品
        public String companyName	;//	公司名字	String
        public String id	;//	订单ID	String	3
        public String orderSync	;//	订单同步	String
        public String updateTime;
        public String invoice	;//	是否需要发票	String
        public String loginName	;//	loginName	String
        public String payTypeName	;//	支付类型名字	String
        public String orderDealStatus;
        public String payType	;//	支付类型	String
        public String orderStatus	;//	订单状态	String
        public String orderNum	;//	订单号	String
        public String productNo	;//	产品单号	String	1484794142964
        public String payUserAccount;
        public String productName	;//	产品名字	String	 基础配方食品，基础配方食品
        public String orderSource	;//	订单来源	String 0总代订单，1crm回写
        public String offlinePayStatus ;
        public String businessNum ;
        public String deviceInfo ;
        public String serviceVo;
        public String remainSec;
        public String maxTime ;
        public String orderType;
        public String appImag;
        public String pcImag;
        public String relationPeople;
        public String relationPhone;

        /**
         * DetailListBean is nested inside GoodOrder, so new needs a GoodOrder instance, not just
         * the outer bean.
         */
        public List<DetailListBean> detailList;
        public class DetailListBean extends BaseBean{

            public String id;
            public String orderFileSync;
            public String refundTime	;//	退款时间	String
            public String isInstallment;
            public String huiInstallment;
            /**
             * The notes say BigDecimal or Integer for some fields, but every field here is a
             * String. Parse before arithmetic.
             */
            public String totalAccount	;//	总金额	BigDecimal
            public String cdType	;//	商品细项ID	String	IC1000
            public String cdName	;//	商品细项	String
            public String updateTime	;//	修改时间	String	2017-01-19 10:11:24
            public String productNo	;//	产品单号	String
            public String tax	;//	税点	BigDecimal	10
            public String reason	;//	退款原因	String	退款
            public String buyNum	;//	购买数量	Integer
            public String orderItemData;
            public String price	;//	售价	BigDecimal
            public String memLevel	;//	是否会员	String	0/1 普通会员/高级会员
            public String loginName	;//	登录名	String
            public String payType	;//	支付类型
            public String cdNo	;//	商品编号	String	IC1000
            public String orderNum	;//	订单编号	String	1453689768756
            public String createTime	;//	创建时间	String
            public String orderItemSync	;//	订单细项同步	String	1: 同步成功, 0：同步失败
            public String serviceNo	;//	服务包编号	String	serv234
            public String orderType	;//	订单类型	String	1:材料升级,2:申请补正，3:退款
            public String submitMaterial	;//	待提交材料	String	1：是，0：否
            public String orderStatus	;//	订单状态

            public String sellingPrice	;//	最新售价	BigDecimal
            public String orderDealStatus;
            public String orderStatusName;
            public String savedItem;
            public String productType;
            public String period;
            public String categoryType;
            public String appImag;
            public String pcImag;
            public String commoditySpecifiNo;
            public String cdTypeName	;//	商品细项名称	String	商品细项名称
            public String auditOpinion;
            public String productName;
            public String detailNum;
            public String downPaymentDetailNum;
        }



    }

    /**
     * Status and type codes are strings such as "01" or "0". Compare them as text so the leading
     * zero counts.
     */
    public class InvoiceInfoBean extends BaseBean {
        public String id;	//	主键	String	主键
        public String invoiceHead	;//	发票抬头	String	发票抬头
        public String invoiceType	;//	发票类型	String
        public String certifType	;//	证件类型 企业(01)、其他(03)	String	01：企业，03：无证件类型;04：个人
        public String content	;//	发票内容	String	发票内容
        public String invoiceStatus	;//	发票状态 0, '未开具' 1, '已开具' 2, '已邮寄' 3, '已确认' 4, '退票终结'	String	 0, '未开具' 1, '已开具' 2, '已邮寄' 3, '已确认' 4, '退票终结'
        public String invoiceTypeStr;	//	发票类型-增值税专票/增值税普票/增值税电子发票	String	增值税普票
        public String sendNo;	//	快递号	String
        public String sendStatus;	//	发送状态 0 不需要/ 1 需要	String	发送状态 0 不需要/ 1 需要
    }
}
