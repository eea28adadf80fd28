package com.braderex.yunapp.ui.activity.hetong;

import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.R;

public class PuTongBanquanActivity extends BaseHeTongActivity {

    /**
     * Assigned by PuTongBanquanActivity_ViewBinding, which fails if the layout lacks this id; it
     * must stay non-private so the binding can set it.
     */
    @BindView(R.id.tv_fuwuqixian)
    public TextView tv_fuwuqixian;
    @BindView(R.id.tv_fuwufeiyong)
    public TextView tv_fuwufeiyong;
    @BindView(R.id.tv_yunfuwu_neirong)
    public TextView tv_yunfuwu_neirong;
    @BindView(R.id.tv_yun_fuwu_xuzhi)
    public TextView tv_yun_fuwu_xuzhi;
    /**
     * Clauses shown in the inherited tv_te_bie_shuo_ming: no cash payment, lapse after six months
     * without payment, and a definition of the voucher payment method.
     */
    final String paymentTerms="1、本合同不支持现金支付，请勿将费用交给乙方经办个人代收，否则，视为甲方未支付相关费用，相关资金风险由甲方自行承担。" +
            "\n2、甲方自本合同签订之日起六个月内未支付任何款项的，本合同自动失效。" +
            "\n3、知商创新券支付，是指甲方通过互联网金融平台发布借款需求获得融资资金后，授权该平台将款项直接支付给乙方的一种支付方式。";

    /**
     * Shown in the inherited tv_zhi_fu_shi_jian: the fee is paid in one sum within 5 days of
     * signing.
     */
    final String serviceFeeNotice="本协议服务费用，甲方于本协议签订之日起 5 日内一次性支付给乙方，乙方收取款项即开展相应工作。";



    @Override
    public void initViews() {
        // Runs first so the base class's setup comes before the texts below are set.
        super.initViews();
        // Records a Umeng analytics event each time this screen's views are set up.
        MobclickAgent.onEvent(this,"putongbanquanhetongactivity");
        tv_te_bie_shuo_ming.setText(paymentTerms);
        tv_zhi_fu_shi_jian.setText(serviceFeeNotice);
        tv_fuwuqixian.setText("示例平台服务：服务期限自本协议签订之日起 1 年内。" +
                "\n版权类服务：服务期限自协议签订之日起至服务结束之日止。");
        tv_fuwufeiyong.setText("本协议服务费用不包含服务过程中可能产生审计、公证、评估或检测费用。");
        tv_yunfuwu_neirong.setText("1.版权信息查询、检索。\n" +
                "2.版权服务案件进度查询、通知，针对甲方委托乙方完成版权案件。\n" +
                "3.知产银行：版权申报材料自动保存，针对甲方委托乙方完成版权案件\n"  +
                "4.知产银行：版权下证、通知材料自动保存、通知、在线查看，针对甲方委托乙方完成版权案件。");
        // The embedded \n breaks start each numbered clause on its own line.
        tv_yun_fuwu_xuzhi.setText("1.甲方签署本协议后，联系乙方开通云服务账号及权限，乙方为甲方开通账号及权限，甲方登陆指定网站\n" +
                "（https://platform.example）体验服务，即视为云服务交付完成。\n" +
                "2.甲方不得利用云服务功能或提供云服务网站进行侵权、违法违规、违反相关政策或违反协议目的之行为，否则乙方有权终止云服务功能，冻结甲方云服务账号及权限。\n" +
                "3.经乙方开通权限后，甲方应当妥善保管账号密码，并对该账号密码所产生行为承担法律责任。\n" +
                "4.甲方理解及同意，乙方基于第三方数据信息或国家相关网站数据信息提供本次云服务，其中存在查询盲期、信息录入或公布时间滞后之风险，不属于乙方主观过错，不应由乙方承担风险及后果。\n" +
                "5.乙方提供相关信息检索功能，查询及检索所得结果仅供参考，乙方不负完全担保责任，甲方未依法核实直接将前述信息用作商业用途或学术研究而导致产生不良后果的，乙方不承担任何责任。\n" +
                "6.乙方提供信息检索功能、监控预警功能、托管保管功能，以非人工方式按照有限规则，在一定可搜索范围内，根据甲方键入/输入/上传的信息资料进行判断，存在一定局限性，该服务结果仅供参考，乙方不负完全担保责任。\n" +
                "7.乙方提供云服务平台日常维护工作，保证平台正常运行及使用。如因自然灾害、罢工、暴动、服务器电信系统故障、计算机故障或病毒等不可控因素导致云服务迟延或未能履行的，不属于乙方违约责任，待相关不可控因素消失，乙方尽力恢复云服务正常运行。\n" +
                "8.乙方保留对功能升级、数据参数、使用方式/端口、其他增值服务等调整的权利，乙方对前述重大调整及变更，通过平台公示页面向甲方展示，甲方经阅读平台公示页面仍然继续使用云服务的，视为甲方同意调整。");
    }

    /**
     * Left empty because every text is a constant already set in initViews.
     */
    @Override
    public void initData() {

    }

    /**
     * The layout must contain the four ids bound here plus any the base binding requires.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_putong_banquan;
    }
}
