/*
 * Builds encrypted order payloads, picks the contract screen to open, and supplies the views and
 * text of supplementary agreements. The two order builders fill an org.json JSONObject, log its
 * plain text, pass it through EncryptUtils.encrypt and return the result; any exception is printed
 * and an empty string comes back instead. getContractIntent maps a numeric contract type and a
 * membership flag to an Intent for one of the contract activities. inflateSupplementLayout and
 * getSupplementText both switch on the contract number string and then on contract type "1" or
 * "8", so a caller usually inflates the layout and fills it with the matching text. All methods
 * are static and share no state.
 */
package com.braderex.yunapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HeTongDetailBean;
import com.braderex.yunapp.ui.activity.hetong.HuiJuYunAActivity;
import com.braderex.yunapp.ui.activity.hetong.HuiJuYunBanQuanctivity;
import com.braderex.yunapp.ui.activity.hetong.HuiJuYunKeJiXiangMuctivity;
import com.braderex.yunapp.ui.activity.hetong.HuiJuYunPinPaictivity;
import com.braderex.yunapp.ui.activity.hetong.HuiJuYunShangBiaoctivity;
import com.braderex.yunapp.ui.activity.hetong.HuiJuYunXActivity;
import com.braderex.yunapp.ui.activity.hetong.HuiJuYunXOneActivity;
import com.braderex.yunapp.ui.activity.hetong.HuiYuanZhuanLiActivity;
import com.braderex.yunapp.ui.activity.hetong.KeJiBaoActivity;
import com.braderex.yunapp.ui.activity.hetong.KeJiBaoOneActivity;
import com.braderex.yunapp.ui.activity.hetong.PuTongBanquanActivity;
import com.braderex.yunapp.ui.activity.hetong.PuTongKeJiXiangmuActivity;
import com.braderex.yunapp.ui.activity.hetong.PuTongPingPaiHeTongActivity;
import com.braderex.yunapp.ui.activity.hetong.PuTongShangBiaoHeTongActivity;
import com.braderex.yunapp.ui.activity.hetong.PuTongZhuanLiHeTongActivity;
import com.braderex.yunapp.ui.activity.hetong.QueQuanBaoAActivity;
import com.braderex.yunapp.ui.activity.hetong.QueQuanBaoBActivity;
import com.braderex.yunapp.ui.activity.hetong.QueQuanBaoCActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContractUtils {
    
    /**
     * Assembles the commodity order body: a one-element commodityId array, isMember, an
     * isInstallment flag as 1 or 0, an optional orderNum and skuId. The result is the encrypted
     * JSON text, or "" if encryption or a put fails.
     */
    public static String buildCommodityOrderJson(String id, String skuId, int isMember, String orderNum, boolean
            isInstallment) {
        JSONObject jobject = new JSONObject();
        JSONArray commodityIdArray = new JSONArray();
        // Stays "" unless encryption completes, so callers get an empty string rather than null on
        // any failure.
        String json = "";
        try {
            // Integer.valueOf throws on null or non-numeric input such as "abc"; that is caught
            // here on its own, so the payload is still built with an empty commodityId array. For
            // "42" the array is [42].
            commodityIdArray.put(Integer.valueOf(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Second try block: a failure while building or encrypting is caught here and leaves json
        // as "".
        try {
            jobject.put("commodityId", commodityIdArray);
            // isMember is written as the int the caller passes, with no range check.
            jobject.put("isMember", isMember);

            // The boolean is sent as a number: true gives "isInstallment":1 and false gives 0.
            if (isInstallment) {
                jobject.put("isInstallment", 1);
            } else {
                jobject.put("isInstallment", 0);
            }

            // orderNum is only added when it is neither null nor empty, so a missing order number
            // leaves the key absent rather than sending "".
            Boolean check = !TextUtils.isEmpty(orderNum);
            if (check) {
                jobject.put("orderNum", orderNum);
            }
            // With Android's JSONObject, putting a null value removes the key, so a null skuId
            // leaves skuId out of the payload.
            jobject.put("skuId", skuId);

            // The log line shows the plain JSON before encryption. Only the encrypted form is
            // returned.
            LogUtil2.d(jobject.toString());
            json = EncryptUtils.encrypt(jobject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the smaller installment payload with just orderNum and isInstallment (1 or 0),
     * encrypted the same way. It returns "" if anything throws.
     */
    public static String buildInstallmentOrderJson(String orderNum, boolean isInstallment) {
        JSONObject jobject = new JSONObject();
        String json = "";
        try {
            // A null orderNum removes the key instead of storing null.
            jobject.put("orderNum", orderNum);
            // The log runs before isInstallment is added, so the logged text holds only orderNum.
            LogUtil2.d(jobject.toString());

            if (isInstallment) {
                jobject.put("isInstallment", 1);
            } else {
                jobject.put("isInstallment", 0);
            }

            // The encrypted text includes both keys, because the encryption step comes after the
            // isInstallment put.
            json = EncryptUtils.encrypt(jobject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Chooses the activity for a contract type code 1 to 18 and returns an Intent that is not yet
     * started. Any other code returns null, so callers must check before calling startActivity.
     * isMember matters only for types 2 and 18. Example: type 3 gives HuiJuYunXActivity with extra
     * "type"=2, whatever isMember is.
     */
    public static Intent getContractIntent(Activity context, int type, boolean isMember) {

        // null is the result for every code the switch does not list.
        Intent intent = null;
        switch (type) {

            case 1://A协议
                intent = new Intent(context, HuiJuYunAActivity.class);
                break;
            case 2://X协议-一期
                // Members of type 2 share HuiJuYunXActivity with types 3 and 4, told apart by the
                // "type" extra 1, 2 or 3. Non-members get a separate activity with no extra.
                if (isMember)
                {
                    intent = new Intent(context, HuiJuYunXActivity.class);
                    intent.putExtra("type", 1);
                }
                else
                {
                    intent = new Intent(context, HuiJuYunXOneActivity.class);
                }


                break;
            case 3://X协议-二期
                intent = new Intent(context, HuiJuYunXActivity.class);
                intent.putExtra("type", 2);
                break;


            case 4://X协议-三期
                intent = new Intent(context, HuiJuYunXActivity.class);
                intent.putExtra("type", 3);
                break;
            case 5://版权协议
                intent = new Intent(context, HuiJuYunBanQuanctivity.class);
                break;
            case 6://科技项目协议
                intent = new Intent(context, HuiJuYunKeJiXiangMuctivity.class);
                break;
            case 7://品牌协议
                intent = new Intent(context, HuiJuYunPinPaictivity.class);
                break;
            case 8://商标协议
                intent = new Intent(context, HuiJuYunShangBiaoctivity.class);
                break;
            case 9://会员专利协议
                intent = new Intent(context, HuiYuanZhuanLiActivity.class);
                break;
            case 10://普通版权合同
                intent = new Intent(context, PuTongBanquanActivity.class);
                break;
            case 11://普通项目合同
                intent = new Intent(context, PuTongKeJiXiangmuActivity.class);
                break;
            case 12://普通品牌合同
                intent = new Intent(context, PuTongPingPaiHeTongActivity.class);
                break;
            case 13://普通商标合同
                intent = new Intent(context, PuTongShangBiaoHeTongActivity.class);
                break;
            case 14://普通专利合同
                intent = new Intent(context, PuTongZhuanLiHeTongActivity.class);
                break;
            case 15://确权宝A协议
                intent = new Intent(context, QueQuanBaoAActivity.class);
                break;
            case 16://确权宝B协议
                intent = new Intent(context, QueQuanBaoBActivity.class);
                break;
            case 17://确权宝C协议
                intent = new Intent(context, QueQuanBaoCActivity.class);
                break;
            case 18://科技宝协议
                // Type 18 splits on membership the same way as type 2, but neither branch adds an
                // extra.
                if (isMember) {
                    intent = new Intent(context, KeJiBaoActivity.class);
                } else {
                    intent = new Intent(context, KeJiBaoOneActivity.class);
                }
                break;
        }
        return intent;
    }

    /**
     * Inflates the supplement layout for a contract number and type. attachToRoot is false, so
     * viewGroup only supplies layout parameters and the caller must add the returned view itself.
     * The result is null for numbers not listed and for types other than "1" or "8". A null
     * contractNo makes the String switch throw NullPointerException.
     */
    public static View inflateSupplementLayout(Context context, ViewGroup viewGroup,String contractNo,String contractType){
        View view = null;
        // getSupplementText has cases for 1, 2, 3, 4, 5, 146, 148, 149 and 170. For 147, 229 or
        // 234 this method still inflates a view, but getSupplementText returns "" for them.
        switch (contractNo){
            case "1":
            case "2":
            case "3":
            case "5":
            case "147":
            case "148"://确权宝B
            case "149"://确权宝C
            case "170":
            case "229":
            case "234":
                // Type "1" and type "8" inflate different layouts in this group. Any other type
                // leaves view null.
                if ("1".equals(contractType))
                    view = LayoutInflater.from(context).inflate(R.layout.layout_bu_chong_xie_yi_1_1,viewGroup,false);
                else if ("8".equals(contractType)){
                    view = LayoutInflater.from(context).inflate(R.layout.layout_fu_jian_hui_ju_yun_a,viewGroup,false);
                }
                break;
            case "4":
            case "146"://科技宝
                // For "4" and "146" both types use the same layout, unlike the group above.
                if ("1".equals(contractType) || "8".equals(contractType))
                    view = LayoutInflater.from(context).inflate(R.layout.layout_bu_chong_xie_yi_1_1,viewGroup,false);
                break;
        }
        return view;
    }

    /**
     * Returns the supplementary clause text for a contract number and type, with amounts filled
     * in. Unmatched numbers or types give "". A null contractNo throws in the String switch. Only
     * case "4" with type "8" uses proportion; the installment branches read two or three periods
     * from installment.
     */
    public static String getSupplementText(String contractNo,String contractType,HeTongDetailBean.HuiInstallment installment,String proportion){
        String supplement = "";
        switch (contractNo){
            case "1":
            case "2":
            case "3":
            case "5":
                // Numbers 1, 2, 3 and 5 only have a type "1" text, with two installment periods;
                // any other type leaves the text empty.
                if ("1".equals(contractType)) {
                    // Each placeholder name sits inside 【 】 followed by a space. replace swaps
                    // only the name, so "【one_conDisAmount 】" with "5000" becomes "【5000 】".
                    supplement = "一、补充约定 1\n1、原合同约定付款方式具体如下：甲方按分期付款方式支付至乙方指定账户："
                    +"\n第一期费用人民币【one_conDisAmount 】元（大写：【one_disAmountUpper 】元），"
                    +"\n甲方于合同签订后五日内支付给乙方；"
                    +"\n第二期费用人民币【two_conDisAmount 】元（大写：【two_disAmountUpper 】元），"
                    +"\n甲方于取得受理通知书之日起五日内支付给乙方。"
                    +"\n2、以下情形所合作业务不得使用上述分期付款方式"
                    +"\n1）原合同业务为历史单业务转换的；"
                    +"\n2）原合同业务已选择使用付款方式为星联卡余额消费、创新券支付方式的；"
                    +"\n3）原合同业务价款非原价的或甲方使用其他优惠券、增值权等其他优惠方式抵扣价款的。";

                    // fill the installment amounts into the placeholders
                    if (installment != null)
                        supplement = supplement.replace("one_conDisAmount",installment.one_conDisAmount)
                                .replace("one_disAmountUpper",installment.one_disAmountUpper)
                                .replace("two_conDisAmount",installment.two_conDisAmount)
                                .replace("two_disAmountUpper",installment.two_disAmountUpper);
                }
                // If installment is null, the placeholder names stay in the returned text. If it
                // is non-null, every field used must be non-null, because String.replace throws
                // NullPointerException on a null replacement.
                break;
            case "4":
                // Number 4 type "1" has three periods, so the three_ fields of installment are
                // read as well as one_ and two_.
                if ("1".equals(contractType)) {
                    supplement = "一、补充约定 1\n1、原合同约定付款方式具体如下：\n甲方按分期付款方式支付至乙方指定账户：第一期款项人民币【one_conDisAmount 】元（大写：\n【one_disAmountUpper 】元），甲方于合同签订后五日内支付给乙方；第二期款项人民币\n【two_conDisAmount 】元（大写：【two_disAmountUpper 】元），甲方于合同\n签订后三个月内支付给乙方；第三期款项人民币【three_conDisAmount 】元（大写：\n【three_disAmountUpper 】元），甲方于合同签订后六个月内支付给乙方。\n甲方应当按照上述约定时间向乙方支付款项，除原合同出现解除或终止事由以外，甲方不得以任何理由拒不支付款\n项；如每期应付款期限内甲方未按约支付当期款项的，则乙方有权中止服务事项，直至甲方付款之日继续提供服务，\n中止期间因此所导致的损失由甲方自行承担；如自每期应付款期限届满之日起算六个月内甲方未按约支付当期款项\n的，则乙方有权终止原合同，乙方无需承担任何违约责任，同时乙方已收取款项不予退还甲方。\n2、以下情形所合作业务不得与上述分期付款方式混同使用：\n1）原合同业务为历史单业务转换的；2）原合同业务已选择使用付款方式为星联卡余额消费、助贷创新券支付方式\n的；3）原合同业务价款非原价的或甲方使用其他优惠券、增值券等其他优惠方式抵扣价款的。";
                    if (installment != null)
                        supplement = supplement.replace("one_conDisAmount",installment.one_conDisAmount)
                                .replace("one_disAmountUpper",installment.one_disAmountUpper)
                                .replace("two_conDisAmount",installment.two_conDisAmount)
                                .replace("two_disAmountUpper",installment.two_disAmountUpper)
                                .replace("three_conDisAmount",installment.three_conDisAmount)
                                .replace("three_disAmountUpper",installment.three_disAmountUpper);
                }
                else if ("8".equals(contractType)){
                    // Number 4 type "8" has a percentage clause instead of installments. Only
                    // techPick is replaced, so proportion "30" turns "【techPick%】" into "【30%】".
                    // installment is ignored here.
                    supplement = "一、补充约定\n" +
                            "1、就协议约定项目申请/申报项目，如甲方通过立项公示或取得认证认定的，甲方按政府公示立项补助金额的\n" +
                            "【techPick%】支付给乙方作为超额服务费。\n" +
                            "2、合同服务期限结束后，如乙方在服务过程中已提供服务但申请事项/请求事项被全部驳回或者未通过认定（认证）\n" +
                            "的，甲方向乙方退还发票或协助办理发票冲红手续后，可向乙方申请退款，乙方将该项目服务费用按原路径退还给甲\n" +
                            "方，如服务过程当中甲方享受赠品、赠券的，退款时乙方将按赠品、赠券对应价值抵扣可退金额。";
                    // A null proportion leaves the techPick name in the text.
                    if (proportion != null)
                        supplement = supplement.replace("techPick",proportion);
                }
                break;
            case "146"://科技宝
                // Number 146 type "1" combines a fixed price list with three installment periods.
                // It is filled the same way as number 4.
                if ("1".equals(contractType)) {
                    supplement = "一、补充约定 1\n" +
                            "1、科技宝产品价格列表\n" +
                            "科技宝（常规）一级:服务费用 5.8 万元，甲方按已申报项目公示立项补助总金额超过 50 万元部分的 30%向乙方支付\n" +
                            "超额服务费。\n" +
                            "科技宝（常规）二级:服务费用 9.8 万元，甲方按已申报项目公示立项补助总金额超过 100 万元部分的 25%向乙方支\n" +
                            "付超额服务费。\n" +
                            "科技宝（常规）三级:服务费用 18 万元，甲方按已申报项目公示立项补助总金额超过 200 万元部分的 20%向乙方支付\n" +
                            "超额服务费。\n" +
                            "科技宝（常规）四级:服务费用 28 万元，甲方按已申报项目公示立项补助总金额超过 350 万元部分的 15%向乙方支付\n" +
                            "超额服务费。\n" +
                            "科技宝（常规）五级:服务费用 58 万元，甲方按已申报项目公示立项补助总金额超过 800 万元部分的 10%向乙方支付\n" +
                            "超额服务费。\n" +
                            "甲方于已申报项目公示立项补助金额超过上述约定金额之日起即开始向乙方支付超额服务费。\n" +
                            "2、原合同约定付款方式具体如下：\n" +
                            "甲方按分期付款方式支付至乙方指定账户：\n" +
                            "第一期费用人民币【one_conDisAmount 】元（大写：【one_disAmountUpper 】元），甲方于合同签订后五日内\n" +
                            "支付给乙方；\n" +
                            "第二期费用人民币【two_conDisAmount 】元（大写：【two_disAmountUpper 】元），甲方于乙方协助申报项目\n" +
                            "最早通过主管部门审核之日五日内支付给乙方，主管部门审核通过包含主管部门公示/公布/公告结果、以其他方式通\n" +
                            "知甲方结果等；\n" +
                            "第三期费用人民币【three_conDisAmount 】元（大写：【three_disAmountUpper 】元），甲方于立项补助金额累积\n" +
                            "到原合同约定服务费用总额之日五日内支付给乙方，甲方立项补助金额以项目相关主管部门公示/公布或其他手段通\n" +
                            "知甲方获得立项补助金额为准。\n" +
                            "2、以下情形所合作业务不得使用上述分期付款方式：\n" +
                            "1）原合同业务为历史单业务转换的；" +
                            " 2）原合同业务已选择使用付款方式为星联卡余额消费、创新券支付方式的；\n" +
                            "3）原合同业务价款非原价的或甲方使用其他优惠券、增值权等其他优惠方式抵扣价款的。";
                    if (installment != null)
                        supplement = supplement.replace("one_conDisAmount",installment.one_conDisAmount)
                                .replace("one_disAmountUpper",installment.one_disAmountUpper)
                                .replace("two_conDisAmount",installment.two_conDisAmount)
                                .replace("two_disAmountUpper",installment.two_disAmountUpper)
                                .replace("three_conDisAmount",installment.three_conDisAmount)
                                .replace("three_disAmountUpper",installment.three_disAmountUpper);
                }else if ("8".equals(contractType)){
                    // Number 146 type "8" is fixed text with no placeholders, so neither
                    // installment nor proportion is read.
                    supplement = "一、补充约定\n" +
                            "1、合同服务期限结束且合同期内所申报的项目结果全部公示后，如甲方就乙方在科技宝服务过程中已申报项目所获\n" +
                            "得政府补助资金未达乙方协助申报项目预期补助金额的，乙方将服务期限自动延期一年，延期服务届满且合同期内所\n" +
                            "申报的项目结果全部公示后，具体费用结算方式如下：\n" +
                            "1）当甲方立项补助资金金额小于或等于乙方已收取服务费用的十倍时，甲乙双方按甲方立项补助资金的 10%结算合\n" +
                            "同服务费用，如出现差额部分，甲方可选择退款或业务转换：\n" +
                            "2）退款：甲方向乙方书面申请退款，甲方退还发票或协助办理发票冲红手续后，乙方将按甲方原付款路径进行退\n" +
                            "款，退款金额为乙方已收取服务费用减去甲方立项补助金额的 10%；\n" +
                            "3）业务转换：甲方可向乙方申请业务转换，业务转换金额为乙方已收取服务费用减去甲方立项补助金额的 10%，甲\n" +
                            "乙双方另行签订业务转换文件及业务合同。";
                }
                break;
            case "148"://确权宝B
                // Numbers 148 and 149 only have a type "1" text. Type "8" returns "" for them,
                // although inflateSupplementLayout still inflates a layout.
                if ("1".equals(contractType)) {
                    supplement = "一、补充约定 1\n" +
                            "1、确权宝 B 版产品价格列表\n" +
                            "确权宝 B 版（基础版），服务费用 4800 元，消费权益 9 星。\n" +
                            "确权宝 B 版（一级），服务费用 9800 元，消费权益 20 星。\n" +
                            "确权宝 B 版（二级），服务费用 23800 元，消费权益 50 星。\n" +
                            "确权宝 B 版（三级），服务费用 46800 元，消费权益 100 星。\n" +
                            "确权宝 B 版（四级），服务费用 82800 元，消费权益 180 星。\n" +
                            "确权宝 B 版（五级），服务费用 135800 元，消费权益 300 星。\n" +
                            "确权宝 B 版（六级），服务费用 221800 元，消费权益 500 星。\n" +
                            "确权宝 B 版（七级），服务费用 344800 元，消费权益 800 星。\n" +
                            "增购星级：500 元/星，甲方可在原购买星数基础上额外增购星数，原有星数加上增购星数不到下一级别星数时可增\n" +
                            "购星数。\n" +
                            "2、原合同约定付款方式具体如下：\n" +
                            "甲方按分期付款方式支付至乙方指定账户：\n" +
                            "第一期款项人民币【one_conDisAmount 】元（大写：【one_disAmountUpper 】元），甲方于合同签订后五日内支付给\n" +
                            "乙方；\n" +
                            "第二期款项人民币【two_conDisAmount 】元（大写：【two_disAmountUpper 】元），甲方于合同签订后三个月内支付\n" +
                            "给乙方；\n" +
                            "第三期款项人民币【three_conDisAmount 】元（大写：【three_disAmountUpper 】元），甲方于合同签订后六个月内支付\n" +
                            "给乙方。\n" +
                            "甲方应当按照上述约定时间向乙方支付款项，除原合同出现解除或终止事由以外，甲方不得以任何理由拒不支付款\n" +
                            "项；如每期应付款期限内甲方未按约支付当期款项的，则乙方有权中止服务事项，直至甲方付款之日继续提供服务，\n" +
                            "中止期间因此所导致的损失由甲方自行承担；如自每期应付款期限届满之日起算六个月内甲方未按约支付当期款项\n" +
                            "的，则乙方有权终止原合同，乙方无需承担任何违约责任，同时乙方已收取款项不予退还甲方。\n" +
                            "3、以下情形所合作业务不得与上述分期付款方式混同使用：\n" +
                            "1）原合同业务为历史单业务转换的；2）原合同业务已选择使用付款方式为星联卡余额消费、创新券支付方式的；\n" +
                            "3）原合同业务价款非原价的或甲方使用其他优惠券、增值券等其他优惠方式抵扣价款的。";
                    // Same six-field replacement as numbers 4 and 146. A null installment keeps
                    // the placeholder names.
                    if (installment != null)
                        supplement = supplement.replace("one_conDisAmount",installment.one_conDisAmount)
                                .replace("one_disAmountUpper",installment.one_disAmountUpper)
                                .replace("two_conDisAmount",installment.two_conDisAmount)
                                .replace("two_disAmountUpper",installment.two_disAmountUpper)
                                .replace("three_conDisAmount",installment.three_conDisAmount)
                                .replace("three_disAmountUpper",installment.three_disAmountUpper);
                }
                break;
            case "149"://确权宝C
                if ("1".equals(contractType)) {
                    // The number 149 text has the same structure and placeholders as 148, with its
                    // own price list, and ends in a trailing newline.
                    supplement = "一、补充约定 1\n" +
                            "1、确权宝 C 版产品价格列表\n" +
                            "确权宝 C 版（基础版），服务费用 4800 元，消费权益 9 星。\n" +
                            "确权宝 C 版（一级），服务费用 9800 元，消费权益 20 星。\n" +
                            "确权宝 C 版（二级），服务费用 23800 元，消费权益 50 星。\n" +
                            "确权宝 C 版（三级），服务费用 46800 元，消费权益 100 星。\n" +
                            "确权宝 C 版（四级），服务费用 82800 元，消费权益 180 星。\n" +
                            "确权宝 C 版（五级），服务费用 135800 元，消费权益 300 星。\n" +
                            "确权宝 C 版（六级），服务费用 221800 元，消费权益 500 星。\n" +
                            "确权宝 C 版（七级），服务费用 344800 元，消费权益 800 星。\n" +
                            "增购星级：500 元/星，甲方可在原购买星数基础上额外增购星数，原有星数加上增购星数不到下一级别星数时可增\n" +
                            "购星数。\n" +
                            "2、原合同约定付款方式具体如下：\n" +
                            "甲方按分期付款方式支付至乙方指定账户：\n" +
                            "第一期款项人民币【one_conDisAmount 】元（大写：【one_disAmountUpper 】元），甲方于合同签订后五日内支付给\n" +
                            "乙方；\n" +
                            "第二期款项人民币【two_conDisAmount 】元（大写：【two_disAmountUpper 】元），甲方于合同签订后三个月内支付\n" +
                            "给乙方；\n" +
                            "第三期款项人民币【three_conDisAmount 】元（大写：【three_disAmountUpper 】元），甲方于合同签订后六个月内支付\n" +
                            "给乙方。\n" +
                            "甲方应当按照上述约定时间向乙方支付款项，除原合同出现解除或终止事由以外，甲方不得以任何理由拒不支付款\n" +
                            "项；如每期应付款期限内甲方未按约支付当期款项的，则乙方有权中止服务事项，直至甲方付款之日继续提供服务，\n" +
                            "中止期间因此所导致的损失由甲方自行承担；如自每期应付款期限届满之日起算六个月内甲方未按约支付当期款项\n" +
                            "的，则乙方有权终止原合同，乙方无需承担任何违约责任，同时乙方已收取款项不予退还甲方。\n" +
                            "3、以下情形所合作业务不得与上述分期付款方式混同使用：\n" +
                            "1）原合同业务为历史单业务转换的；2）原合同业务已选择使用付款方式为星联卡余额消费、创新券支付方式的；\n" +
                            "3）原合同业务价款非原价的或甲方使用其他优惠券、增值券等其他优惠方式抵扣价款的。\n";
                    if (installment != null)
                        supplement = supplement.replace("one_conDisAmount",installment.one_conDisAmount)
                                .replace("one_disAmountUpper",installment.one_disAmountUpper)
                                .replace("two_conDisAmount",installment.two_conDisAmount)
                                .replace("two_disAmountUpper",installment.two_disAmountUpper)
                                .replace("three_conDisAmount",installment.three_conDisAmount)
                                .replace("three_disAmountUpper",installment.three_disAmountUpper);
                }
                break;
            case "170":
                // Number 170 type "1" uses the same three-period placeholders as number 4 type
                // "1", so the same installment fields must be present.
                if ("1".equals(contractType)) {
                    supplement = "一、补充约定 1\n" +
                            "1、原合同约定付款方式具体如下：\n" +
                            "甲方按分期付款方式支付至乙方指定账户：第一期款项人民币【one_conDisAmount 】元（大写：\n" +
                            "【one_disAmountUpper 】元），甲方于合同签订后五日内支付给乙方；第二期款项人民币\n" +
                            "【two_conDisAmount 】元（大写：【two_disAmountUpper 】元），甲方于合同签订\n" +
                            "后三个月内支付给乙方；第三期款项人民币【three_conDisAmount 】元（大写：\n" +
                            "【three_disAmountUpper 】元），甲方于合同签订后六个月内支付给乙方。\n" +
                            "甲方应当按照上述约定时间向乙方支付款项，除原合同出现解除或终止事由以外，甲方不得以任何理由拒不支付款项；如\n" +
                            "每期应付款期限内甲方未按约支付当期款项的，则乙方有权中止服务事项，直至甲方付款之日继续提供服务，中止期间因\n" +
                            "此所导致的损失由甲方自行承担；如自每期应付款期限届满之日起算六个月内甲方未按约支付当期款项的，则乙方有权终\n" +
                            "止原合同，乙方无需承担任何违约责任，同时乙方已收取款项不予退还甲方。\n" +
                            "2、以下情形所合作业务不得与上述分期付款方式混同使用：\n" +
                            "1）原合同业务为历史单业务转换的；2）原合同业务已选择使用付款方式为星联卡余额消费、助贷创新券支付方式的；3）\n" +
                            "原合同业务价款非原价的或甲方使用其他优惠券、增值券等其他优惠方式抵扣价款的。";
                    if (installment != null)
                        supplement = supplement.replace("one_conDisAmount",installment.one_conDisAmount)
                                .replace("one_disAmountUpper",installment.one_disAmountUpper)
                                .replace("two_conDisAmount",installment.two_conDisAmount)
                                .replace("two_disAmountUpper",installment.two_disAmountUpper)
                                .replace("three_conDisAmount",installment.three_conDisAmount)
                                .replace("three_disAmountUpper",installment.three_disAmountUpper);
                }
                break;

        }
        // Empty for any number or type the switch does not fill; no exception is thrown apart from
        // the null cases above.
        return supplement;
    }
}
