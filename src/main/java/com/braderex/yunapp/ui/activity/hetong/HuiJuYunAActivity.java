/*
 * Shows one contract screen: it supplies its layout, fills three note views with fixed payment and
 * expense text, underlines one clause view, loads two fixed images and sets an inherited flag.
 * initViews writes straight into the bound view fields, so those fields must already be set when
 * it runs.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

public class HuiJuYunAActivity extends BaseHeTongActivity {
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.tv_fujian1_title)
    TextView tv_fujian1_title;
    @BindView(R.id.tv_hetong_bianhao1)
    TextView tv_hetong_bianhao1;
    @BindView(R.id.tv_feiyong_buhan)
    TextView tv_feiyong_buhan;
    @BindView(R.id.tv_quanyi_zhuanrang_tiaokuan)
    TextView tv_quanyi_zhuanrang_tiaokuan;
    @BindView(R.id.tv_te_bie_shuo_ming)
    TextView tv_te_bie_shuo_ming;
    @BindView(R.id.tv_zhi_fu_shi_jian)
    TextView tv_zhi_fu_shi_jian;
    /**
     * Fixed multi-line note texts shown as they are; each \n starts a new line in the TextView.
     */
    private String expenseNote = "1、履行合同过程中乙方工作人员跨市跨省产生的交通差旅费及第三方机构评审差旅费；\n" +
            "2、服务过程中所产生的材料制作费用、审计、公证等第三方费用；\n" +
            "3、案件申报所需缴纳国家或海内外合作机构的官费或相关费用。";

    private String cashPaymentNote="1、本合同不支持现金支付，请勿将费用交给乙方经办个人代收，否则，视为甲方未支付相关费用，相关资金风险由甲方自行承担。\n" +
            "2、甲方自本合同签订之日起六个月内未支付任何款项的，本合同自动失效。";
    private String serviceFeeNote = "本协议服务费用，甲方于本协议签订之日起 5 日内一次性支付给乙方，乙方收取款项即开展相应工作。";

    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_ju_yun_a;
    }

    @Override
    public void initViews() {
        // Base setup runs first, and only then does this screen overwrite its own views.
        super.initViews();
        MobclickAgent.onEvent(this,"hetongaactivity");
        tv_te_bie_shuo_ming.setText(cashPaymentNote);
        tv_zhi_fu_shi_jian.setText(serviceFeeNote);
        tv_feiyong_buhan.setText(expenseNote);
        // OR-ing the underline flag onto the current paint flags keeps every flag already set;
        // assigning the underline flag alone would clear them.
        tv_quanyi_zhuanrang_tiaokuan.getPaint().setFlags(tv_quanyi_zhuanrang_tiaokuan.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ImageLoader.loadImage(getApplicationContext(), R.mipmap.huijuyun_a_qian,img_1);
        ImageLoader.loadImage(getApplicationContext(), R.mipmap.huijuyun_a_hou,img_2);
    }

    @Override
    public void initData() {
        // Sets the inherited flag to true for this contract screen; nothing else is initialised
        // here.
        hasSpecialAgreement = true;
    }
}
