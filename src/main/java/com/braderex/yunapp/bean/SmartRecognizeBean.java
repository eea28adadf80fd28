package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * Form data for one contract: dropdown sources, receivable plans, accounts, order lines and
 * invoice. Every nested class except OrderDetailList is non-static and needs a SmartRecognizeBean
 * instance to be created with new.
 */
public class SmartRecognizeBean extends BaseBean {
    public String id;
    public String orderNum;
    //	订单编号,星款号
    public String payClause;
    //	支付条款id,下拉
    public String conNo;	//	合同编号
    public String conName;
    public String cluaseId;	//	付款条款,选中id
    public String partyName;	//	签约主体,服务提供商名称
    public String conCount;	//	合同金额
    public String expire;	//	有效期,年
    public String dealTime;	//	系统落款时间
    public String conSource;	//	合同来源,下拉
    public String goodsType;	//	商品类型,下拉
    public String goodsTypeId;	//	商品类型值,提交表单用
    public String paymentMethod;	//	付款方式,下拉
    public String conSourceName;
    public String imagePath;	//	缩略图地址imagePath
    public String conId;
    public String isEidtTk;
    public String custId;
    public String billId;
    public String billName;
    public String loginName;
    /**
     * Every list stays null until assigned, so check each one before iterating.
     */
    public List<ConSourcesList> conSources;    //下拉列表
    public List<ContRecivablesList> contRecivables;
    public String invoice;
    /**
     * accountData and accountList hold different element types and are separate lists.
     */
    public List<AccountDataList> accountData;
    public List<OrderDetailList> orderDetail;


    public InvoiceBean invoiceInfo;
    public String conAccount    ;
    public List<AccountList> accountList;

    /**
     * Codes come with a matching Desc text field: type/typeDesc, bookType/bookTypeDesc,
     * status/statusDesc, unit/unitDesc and currency/currencyDesc. Change both together.
     */
    public class AccountList extends BaseBean{
        public String accountId;
        public String memberId;
        public String type;
        public String typeDesc;
        public String bookId;
        public String bookType;
        public String bookTypeDesc;
        public String bookNumber;
        public String balance;
        public String status;
        public String statusDesc;
        public String unit;
        public String unitDesc;
        public String currency;
        public String currencyDesc;
        public String accountNumber;
        public String custName;
        public String custId;
        public String updateId;
        public String updateName;
        public String updateTime;
        public String memberAccount;
        public String createName;
        public String createId;
        public String createTime;
    }
    public class ContRecivablesList extends BaseBean {

        /**
         * id               主键id
         * confirmAmount    已确认金额
         * unconfirmAmount  待确认金额
         * amount           金额
         * confirmedRights  已确认权益
         * unconfirmRights  待确认权益
         * uncertainty      待确定权益
         * receName         收款账号名
         * conRecName       合同收款名
         * conRecPlanTime   计划时间
         * title            标题
         * conStatus        状态
         * createdAt        创建时间
         * updatedAt        最后一次更新时间
         * creator          创建者姓名
         * updater          更新人姓名
         * conId            渠道(客户)编号
         * orderId          订单编号
         * sourceName       资源或者父类权益
         * tranAccount      转账账号
         * conAmount        签约金额
         * conRemark        常摊备注
         * conDisAmount     常摊签约差额
         * creatorName      创建人名称
         * updaterName      更新人名称
         * downPayment      0 => 非原比例 , 5 => 原比例
         **/

        public String id;
        public String confirmAmount;
        public String unconfirmAmount;
        public String amount;
        public String confirmedRights;
        public String unconfirmRights;
        public String uncertainty;
        public String receName;
        public String conRecName;
        public String conRecPlanTime;
        public String title;
        public String conStatus;
        public String createdAt;
        public String updatedAt;
        public String creator;
        public String updater;
        public String lianrtAmount;
        public String huijtAmount;
        public String chuangxjAmount;
        public String source;
        public String conId	;
        public String orderId;
        public String sourceName;
        public String tranAccount;
        public String conAmount;
        public String conRemark;
        public String conDisAmount;
        public String creatorName;
        public String updaterName;
        public String dataSources;
        public String delStatus;
        /**
         * Held as text, so compare it with "5".equals(downPayment). Any value other than 0 or 5
         * matches neither case in the note above.
         */
        public String downPayment;
        public String newHuijtAmount;
    }
    public class ConSourcesList extends BaseBean {
        public String dictName;    //名称
        public String dictValue;    //值
    }
    public class AccountDataList extends BaseBean {

        public String amount;	//	余额  可以计算
        public String balance;
        public String bookId;
        public String bookName;
        public String bookType;
        public String resId;
    }
    /**
     * Static, so it can be created without a SmartRecognizeBean instance, unlike the other nested
     * classes.
     */
    public static class OrderDetailList extends BaseBean {

        /**
         * Prices here are yuan text such as 60.00, unlike SmartSkuListBean.price, which is in fen.
         */
        public String price;	//	售价	String	60.00，表示60.00元
        public String sellingPrice;	//	最新售价	String	60.00，表示60.00元
        public String serviceNo;	//	服务包编号	String	1438679951357
        public String attrs;	//	属性	String	Object
        public String buyNum;	//	购买数量	Integer	1
        public String totalAccount;	//	总金额	String	60.00，表示60.00元
        public String cdId;	//	商品细项ID	String	T76
        public String cdName;	//	商品细项名称	String	商品细项名称
        public String productId;	//	主键ID	String	主键ID
        public String productName;	//	产品名称	String	产品名称
    }
    /**
     * certifType codes are strings with a leading zero, such as "01". Compare them as text.
     */
    public class InvoiceBean extends BaseBean{
        public String id;	//	主键	String	主键
        public String orderNo;	//	订单号	String	22
        public String invoiceCode;
        public String money;	//	金额	String
        public String invoiceHead;	//	抬头  	String	互联网搜索
        public String taxpayerProve;	//	纳税人证明	String
        public String businessLicence;	//	营业执照号/纳税人识别号	String
        public String bank;	//	开户银行	String	中国银行
        public String bankId;	//	银行账号	String
        public String phone;	//	手机号	String
        public String address;	//	地址	String
        public String certifType;	//	证件类型 企业(01)、其他(03)	String	01：企业，03：无证件类型
        public String userName;	//	用户名	String	不愿意透露姓名
        public String acceptName;	//	收件人姓名	String
        public String content;	//	发票内容	String	发票内容
        public String remarks;	//	备注	String	备注1
        public String createTime	;//	订单创建时间	String	时间
        public String invoiceAddress	;//	发票接收人地址
        public String email;	//	email	String	email
        public String updateTime;
        public String invoiceType;
        public String invoiceStatus;	//	发票状态	String
        public String  invoiceStatusStr;
        public String custPhone;	//	电话(绑定)
        public String custAddr;	//	税务登记地址(绑定)
        public String invoiceDataImg;	//	发票资料
        public String idAddress;	//	退票回寄值
        public String unionId;
    }
}
