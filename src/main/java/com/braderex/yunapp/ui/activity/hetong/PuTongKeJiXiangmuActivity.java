/*
 * Shows one contract screen whose text is all fixed in code. getLayoutId supplies the layout
 * resource, and initViews fills each contract section's TextView with constant clauses before
 * handing control to BaseHeTongActivity. The @BindView fields are assigned by
 * PuTongKeJiXiangmuActivity_ViewBinding, so they hold views only between binding and unbind.
 * Nothing is loaded at runtime.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.R;

/**
 * 合同 之  简单科技项目合同
 */
public class PuTongKeJiXiangmuActivity extends BaseHeTongActivity {

    /**
     * The returned layout must contain every id bound for this screen, because the binding class
     * looks each one up as required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_putong_kejixiangmu;
    }

    /**
     * Three numbered clauses are joined with newline characters so the TextView shows each on its
     * own line; initViews writes this into tv_te_bie_shuo_ming.
     */
    final String paymentTerms = "1、本合同不支持现金支付，请勿将费用交给乙方经办个人代收，否则，视为甲方未支付相关费用，相关资金风险由甲方自行承担。\n" +
            "2、甲方自本合同签订之日起六个月内未支付任何款项的，本合同自动失效。\n" +
            "3、知商创新券支付，是指甲方通过互联网金融平台发布借款需求获得融资资金后，授权该平台将款项直接支付给乙方的一种支付方式。";

    /**
     * 服务费
     */
    final String serviceFeeNotice = "本协议服务费用，甲方于本协议签订之日起 5 日内一次性支付给乙方，乙方收取款项即开展相应工作。";

    /**
     * 云服务
     */
    @BindView(R.id.tv_huijuyun_fuwu)
    public TextView tv_huijuyun_fuwu;
    /**
     * 科技服务项目
     */
    @BindView(R.id.tv_kejifuwu_xiangmu)
    public TextView tv_kejifuwu_xiangmu;
    /**
     * 增值服务费
     */
    @BindView(R.id.tv_zengzhi_fuwufei)
    public TextView tv_zengzhi_fuwufei;
    /**
     * 费用不含
     */
    @BindView(R.id.tv_feiyong_buhan)
    public TextView tv_feiyong_buhan;
    /**
     * 云服务内容
     */
    @BindView(R.id.tv_yunfuwu_neirong)
    public TextView tv_yunfuwu_neirong;
    /**
     * 服务使用注意事项
     */
    @BindView(R.id.tv_fuwu_shiyong_xuzhi)
    public TextView tv_fuwu_shiyong_xuzhi;

    /**
     * Sets every section text first and calls super.initViews last, so whatever the base class
     * does in its own initViews runs with these texts already in place.
     */
    @Override
    public void initViews() {
        // Records a Umeng analytics custom event under this id each time the screen's views are
        // set up.
        MobclickAgent.onEvent(this, "putongkjhetongactivity");

        // tv_te_bie_shuo_ming and tv_zhi_fu_shi_jian are not declared in this class, so they are
        // inherited from BaseHeTongActivity and must already be bound when this runs.
        tv_te_bie_shuo_ming.setText(paymentTerms);
        tv_zhi_fu_shi_jian.setText(serviceFeeNotice);
        tv_huijuyun_fuwu.setText("服务期限自本协议签订之日起 1 年内。");
        tv_kejifuwu_xiangmu.setText("服务期限自协议签订之日起至服务结束之日止。");
        // The embedded newline and run of spaces before the % sign are part of the clause text, so
        // the percentage shows as a gap on its own line when rendered.
        tv_zengzhi_fuwufei.setText("1、协议约定为项目申请申报服务，如通过立项公示或取得认证认定的，甲方按政府公示立项补助金额\n的    %同等金额支付给乙方作为增值服务费。\n" +
                "2、如上述横线处未填写内容，视为甲方无需支付增值服务费。");
        tv_feiyong_buhan.setText("乙方已收取服务费用不含服务过程中可能产生审计报告、公证、评估报告或检测报告费用，除合同签署\n业务为代办审计报告、公证、评估报告或检测报告外。");
        tv_yunfuwu_neirong.setText("1、项目申报进度查询，仅限于本合同甲方委托乙方申报项目；\n" +
                "2、项目申报所涉及知识产权预警服务；\n" +
                "3、企业深度检测分析报告下载；\n" +
                "4、企业雷达监控、风险提醒；\n" +
                "5、知产银行-项目申报材料云储存，仅限于本合同甲方委托乙方申报项目；\n" +
                "6、知产银行-项目申报下证、资料证件自动保存、管理、提醒，仅限于本合同甲方委托乙方申报项目；\n" +
                "7、专家在线答疑服务。");
        tv_fuwu_shiyong_xuzhi.setText("1、甲方签署本协议后，联系乙方开通云服务账号及权限，乙方为甲方开通账号及权限，甲方登陆指定网站（https://cloudservice.example）体验服务，即视为云服务交付完成。\n" +
                "2、甲方不得利用云服务功能或提供云服务网站进行侵权、违法违规、违反相关政策或违反协议目的之行为，否则乙方有权终止云服务功能，冻结甲方云服务账号及权限。\n" +
                "3、经乙方开通权限后，甲方应当妥善保管账号密码，并对该账号密码所产生行为承担法律责任。\n" +
                "4、甲方理解及同意，乙方基于第三方数据信息或国家相关网站数据信息提供本次云服务，其中存在查询盲期、信息录入或公布时间滞后之风险，不属于乙方主观过错，不应由乙方承担风险及后果。\n" +
                "5、乙方提供相关信息检索功能，查询及检索所得结果仅供参考，乙方不负完全担保责任，甲方未依法核实直接将前述信息用作商业用途或学术研究而导致产生不良后果的，乙方不承担任何责任。\n" +
                "6、乙方提供信息检索功能、监控预警功能、托管保管功能，以非人工方式按照有限规则，在一定可搜索范围内，根据甲方键入/输入/上传的信息资料进行判断，存在一定局限性，该服务结果仅供参考，乙方不负完全担保责任。\n" +
                "7、乙方提供云服务平台日常维护工作，保证平台正常运行及使用。如因自然灾害、罢工、暴动、服务器电信系统故障、计算机故障或病毒等不可控因素导致云服务迟延或未能履行的，不属于乙方违约责任，待相关不可控因素消失，乙方尽力恢复云服务正常运行。\n" +
                "8、乙方保留对功能升级、数据参数、使用方式/端口、其他增值服务等调整的权利，乙方对前述重大调整及变更，通过平台公示页面向甲方展示，甲方经阅读平台公示页面仍然继续使用云服务的，视为甲方同意调整。");

        super.initViews();
    }

    /**
     * Left empty because every value shown on this screen is a constant set in initViews.
     */
    @Override
    public void initData() {

    }
}
