/*
 * Shows the full record of one trademark and lets a signed-in user start or cancel hosting it.
 * initData reads the "id", "type" and "postion" extras, starts five presenter loads and registers
 * callbacks that fill the header, the detail fields and four RecyclerViews. initViews wires five
 * collapsible section headers whose click handlers read the lists those callbacks store. A type of
 * "2", which this screen passes when a similar mark is opened from it, hides lyLinear and skips
 * the 160-pixel bottom margin used otherwise. Hosting results go to showMessage, which reloads the
 * detail and returns the new status with the caller's position.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BrandInfoDetailEntity;
import com.braderex.yunapp.bean.LogoInfoPublic;
import com.braderex.yunapp.bean.LogoInfoSame;
import com.braderex.yunapp.bean.LogoInfoService;
import com.braderex.yunapp.bean.LogoInfoState;
import com.braderex.yunapp.presenter.BrandPresenter;
import com.braderex.yunapp.ui.adapter.LogoDynamicAdapter;
import com.braderex.yunapp.ui.adapter.LogoInfoSimilarAdapter;
import com.braderex.yunapp.ui.adapter.LogoNoticeAdapter;
import com.braderex.yunapp.ui.adapter.LogoProAdapter;

import java.util.List;

public class LogoInfoActivity extends BaseActivity {

    /**
     * Category labels indexed from zero: entry i names class i + 1, so the 45 entries cover
     * classes 1 to 45 and getCategoryName(8) gives the label for class 9. bindBrandDetail checks
     * the class number against this array's length before indexing.
     */
    String[] categoryNames = {"化工原料试剂", "颜料涂料", "日化用品", "工业油脂燃料", "医药制品", "金属材料器具", "机械设备", "手动机械",
            "软件产品、科学仪器", "医疗器械", "家用电器", "交通工具", "军火烟花", "珠宝钟表", "乐器", "书刊、办公用品", "绝缘材料", "皮革、雨伞",
            "非金属建材", "家具、非金属工艺品", "厨房器皿洁具", "袋篷绳网", "纺织用纱、线", "布料床上用品", "服装鞋帽", "服饰用品", "地毯挂毯",
            "玩具、体育用品", "肉、蛋、奶、食用油", "糖、茶、糕点、调味品", "新鲜蔬果", "饮料啤酒", "酒", "烟草烟具", "广告、销售、商业服务",
            "保险、金融、不动产服务", "安装修理、建筑装潢服务", "电讯、通信服务", "旅游、物流服务", "材料加工", "教育、娱乐服务", "科研服务",
            "餐饮、住宿服务", "医疗、园艺服务", "社交、法律服务"};

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.logo_info_icon)
    public ImageView logoIcon;

    @BindView(R.id.lg_info_sqh_txt)
    public TextView applyCodeTxt;

    @BindView(R.id.lg_info_lb_txt)
    public TextView logoTypeTxt;

    @BindView(R.id.lg_info_state_txt)
    public TextView logoStateTxt;

    @BindView(R.id.logo_info_base_title)
    public LinearLayout baseLayout;

    @BindView(R.id.logo_info_pull1)
    public ImageView pullIcon1;

    @BindView(R.id.lg_info_base_ly)
    public RelativeLayout baseListLy;

    @BindView(R.id.lg_info_sqr_txt)
    public TextView applyerTxt;

    @BindView(R.id.lg_info_apply_time_txt)
    public TextView applyTimeTxt;

    @BindView(R.id.lg_info_once_r_txt)
    public TextView firstAuditTimeTxt;

    @BindView(R.id.lg_info_register_r_txt)
    public TextView regTimeTxt;

    @BindView(R.id.lg_info_once_h_txt)
    public TextView firstCodeTxt;

    @BindView(R.id.lg_info_register_h_txt)
    public TextView regCodeTxt;

    @BindView(R.id.lg_info_apply_name_txt)
    public TextView applyerNameTxt;

    @BindView(R.id.lg_info_proxy_name_txt)
    public TextView proxyNameTxt;

    @BindView(R.id.lg_info_apply_site_txt)
    public TextView applyerAddCNTxt;

    @BindView(R.id.lg_info_y_site_txt)
    public TextView applyerAddENTxt;

    @BindView(R.id.lg_info_priority_r_txt)
    public TextView priorityTimeTxt;

    @BindView(R.id.lg_info_assign_r_txt)
    public TextView lastTimeTxt;

    @BindView(R.id.lg_info_sos_r_txt)
    public TextView intRegTimeTxt;

    @BindView(R.id.lg_info_patent_r_txt)
    public TextView validityTimeTxt;

    @BindView(R.id.lg_info_is_not_txt)
    public TextView ispublicTxt;

    @BindView(R.id.lg_info_image_factor_txt)
    public TextView isHaveImageTxt;

    @BindView(R.id.logo_info_pro_title)
    public LinearLayout proLayout;

    @BindView(R.id.logo_info_pull2)
    public ImageView pullIcon2;

    @BindView(R.id.pro_list_view)
    public RecyclerView proListView;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.tv_no_data2)
    TextView tvNoData2;

    @BindView(R.id.tv_no_data3)
    TextView tvNoData3;

    @BindView(R.id.tv_no_data4)
    TextView tvNoData4;

    /**
     * Last list delivered to the services section. It stays null until a load returns a non-null
     * list, and the header's click handler treats null and empty alike, showing tvNoData.
     */
    List<LogoInfoService> serviceList;

    @BindView(R.id.logo_info_state_title)
    public LinearLayout stateLayout;

    @BindView(R.id.state_list_view)
    public RecyclerView stateListView;

    @BindView(R.id.logo_info_pull3)
    public ImageView pullIcon3;

    /**
     * Flow-state rows kept for the state header's handler, which shows tvNoData2 when this is null
     * or empty.
     */
    List<LogoInfoState> stateList;

    @BindView(R.id.logo_info_notice_title)
    public LinearLayout noticeLayout;

    @BindView(R.id.notice_list_view)
    public RecyclerView noticeListView;

    @BindView(R.id.ly_linear)
    LinearLayout lyLinear;

    @BindView(R.id.logo_info_pull4)
    public ImageView pullIcon4;

    /**
     * Notice rows checked by the notice header's handler; null or empty shows tvNoData3.
     */
    List<LogoInfoPublic> publicList;

    @BindView(R.id.logo_info_similar_title)
    public LinearLayout similarLayout;

    @BindView(R.id.similar_list_view)
    public RecyclerView similarListView;

    @BindView(R.id.logo_info_pull5)
    public ImageView pullIcon5;

    @BindView(R.id.hosting_btn)
    TextView hostingBtn;

    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Similar marks from the approx load. The similar header uses it for its no-data check, and
     * the row click handler reads ids from it by adapter position, so it must stay the list the
     * adapter was built with.
     */
    List<LogoInfoSame.ListBean> similarList;

    private BrandPresenter presenter;

    private String type;

    /**
     * Row index handed in by the caller under the "postion" key; it is only written back out into
     * the result intent built by showMessage.
     */
    private int position =0;
    private BrandInfoDetailEntity brandDetail;
    /**
     * Trademark id from the "id" extra; every presenter call here uses it, including the detail
     * reloads after a hosting change.
     */
    String logoId;

    /**
     * Each of the first four headers flips its own content between VISIBLE and GONE and swaps the
     * arrow icon: xiangshang when open, pull_icon when closed. The list headers also decide
     * whether their no-data text shows. Collapsing always hides that text too, so the next expand
     * recomputes it from the current list.
     */
    @Override
    public void initViews() {


        //设置透明状态栏
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // The base section starts expanded, so the first tap on its header collapses it.
        baseListLy.setVisibility(View.VISIBLE);

        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (baseListLy.getVisibility() == View.GONE) {

                    baseListLy.setVisibility(View.VISIBLE);
                    pullIcon1.setImageResource(R.mipmap.xiangshang);
                } else {
                    baseListLy.setVisibility(View.GONE);
                    pullIcon1.setImageResource(R.mipmap.pull_icon);
                }
                // When type is "1" and the similar section is closed (its list and tvNoData4 both
                // GONE), the 160 bottom margin is reapplied to similarLayout after the toggle. The
                // same check follows each of the other three list headers.
                if (type.equals("1") && similarListView.getVisibility()==View.GONE
                        &&tvNoData4.getVisibility()==View.GONE){
                    LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) similarLayout.getLayoutParams();
                    para.bottomMargin = 160;
                    similarLayout.setLayoutParams(para);
                }
            }
        });

        proLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (proListView.getVisibility() == View.GONE) {

                    proListView.setVisibility(View.VISIBLE);
                    pullIcon2.setImageResource(R.mipmap.xiangshang);

                    // Expanding always makes proListView VISIBLE, even with no rows. The no-data
                    // text shows alongside the empty list rather than replacing it.
                    if (serviceList == null ||serviceList.size() == 0){
                        tvNoData.setVisibility(View.VISIBLE);
                    }else {
                        tvNoData.setVisibility(View.GONE);
                    }
                } else {
                    proListView.setVisibility(View.GONE);
                    pullIcon2.setImageResource(R.mipmap.pull_icon);
                    tvNoData.setVisibility(View.GONE);
                }
                if (type.equals("1") && similarListView.getVisibility()==View.GONE
                        &&tvNoData4.getVisibility()==View.GONE){
                    LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) similarLayout.getLayoutParams();
                    para.bottomMargin = 160;
                    similarLayout.setLayoutParams(para);
                }
            }
        });

        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (stateListView.getVisibility() == View.GONE) {

                    stateListView.setVisibility(View.VISIBLE);
                    pullIcon3.setImageResource(R.mipmap.xiangshang);

                    if (stateList == null ||stateList.size() == 0){
                        tvNoData2.setVisibility(View.VISIBLE);
                    }else {
                        tvNoData2.setVisibility(View.GONE);
                    }
                } else {
                    stateListView.setVisibility(View.GONE);
                    tvNoData2.setVisibility(View.GONE);
                    pullIcon3.setImageResource(R.mipmap.pull_icon);
                }
                if (type.equals("1") && similarListView.getVisibility()==View.GONE
                        &&tvNoData4.getVisibility()==View.GONE){
                    LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) similarLayout.getLayoutParams();
                    para.bottomMargin = 160;
                    similarLayout.setLayoutParams(para);
                }
            }
        });

        noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (noticeListView.getVisibility() == View.GONE) {

                    noticeListView.setVisibility(View.VISIBLE);
                    pullIcon4.setImageResource(R.mipmap.xiangshang);

                    if (publicList == null ||publicList.size() == 0){
                        tvNoData3.setVisibility(View.VISIBLE);
                    }else {
                        tvNoData3.setVisibility(View.GONE);
                    }
                } else {
                    noticeListView.setVisibility(View.GONE);
                    pullIcon4.setImageResource(R.mipmap.pull_icon);
                    tvNoData3.setVisibility(View.GONE);
                }
                if (type.equals("1") && similarListView.getVisibility()==View.GONE
                        &&tvNoData4.getVisibility()==View.GONE){
                    LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) similarLayout.getLayoutParams();
                    para.bottomMargin = 160;
                    similarLayout.setLayoutParams(para);
                }
            }
        });

        // The similar header behaves differently by type. For "1" the section counts as open when
        // either the list or tvNoData4 is visible; opening sets similarLayout's bottom margin to 0
        // and closing sets it back to 160. For "2" only the list's visibility is tested, and the
        // margin changed is the list's own. Any other type makes the tap do nothing.
        similarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("1")){
                    if (similarListView.getVisibility()==View.GONE
                            &&tvNoData4.getVisibility()==View.GONE){
                        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) similarLayout.getLayoutParams();
                        para.bottomMargin = 0;
                        similarLayout.setLayoutParams(para);
                        pullIcon5.setImageResource(R.mipmap.xiangshang);
                        // With type "1" a null or empty list keeps the RecyclerView GONE and shows
                        // only tvNoData4. If a response had no similar marks, the first tap shows
                        // the no-data text, and the second tap sees it VISIBLE and closes the
                        // section.
                        if (similarList == null ||similarList.size() == 0){
                            similarListView.setVisibility(View.GONE);
                            tvNoData4.setVisibility(View.VISIBLE);
                        }else {
                            similarListView.setVisibility(View.VISIBLE);
                            tvNoData4.setVisibility(View.GONE);
                        }
                    }else {
                        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) similarLayout.getLayoutParams();
                        para.bottomMargin = 160;
                        similarLayout.setLayoutParams(para);
                        similarListView.setVisibility(View.GONE);
                        pullIcon5.setImageResource(R.mipmap.pull_icon);
                        tvNoData4.setVisibility(View.GONE);
                    }
                }else if (type.equals("2")){
                    if (similarListView.getVisibility()==View.GONE
                            ){

                        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) similarListView.getLayoutParams();
                        para.bottomMargin = 0;
                        similarListView.setLayoutParams(para);

                        similarListView.setVisibility(View.VISIBLE);
                        pullIcon5.setImageResource(R.mipmap.xiangshang);
                        // The list was made VISIBLE before this check, so with no rows both the
                        // empty list and tvNoData4 show.
                        if (similarList == null ||similarList.size() == 0){
                            tvNoData4.setVisibility(View.VISIBLE);
                        }else {
                            tvNoData4.setVisibility(View.GONE);
                        }
                    }else {
                        similarListView.setVisibility(View.GONE);
                        tvNoData4.setVisibility(View.GONE);
                        pullIcon5.setImageResource(R.mipmap.pull_icon);
                    }
                }

            }
        });
    }

    /**
     * If the intent or the id is missing, nothing loads and the type-based layout step at the end
     * is skipped too.
     */
    @Override
    public void initData() {

        Intent intent = getIntent();
        // Logs the analytics event through Umeng before the intent is checked, so it fires even
        // when no id was supplied.
        MobclickAgent.onEvent(getApplicationContext(), "shangbiaoxiangqing");
        if (intent != null) {
            logoId = intent.getStringExtra("id");
            type = intent.getStringExtra("type");
            // The key "postion" is read exactly as spelled; showMessage writes the position back
            // under the same key.
            position = intent.getIntExtra("postion", 0);
            if (logoId != null) {
                presenter = new BrandPresenter();
                // Five loads start for the same id: detail, services, flow status, publications
                // and approximate marks, the last with the arguments "1" and "10". The callbacks
                // set below consume their results.
                presenter.loadBrandInfo(logoId, this);
                presenter.loadServiceList(logoId,this);
                presenter.loadFlowStatusList(logoId,this);
                presenter.loadPublicationList(logoId,this);
                presenter.loadApproxLogos(logoId, "1", "10",this);
                // Detail results are cast to BrandInfoDetailEntity and bound. Errors are ignored,
                // leaving the header and fields as the layout or the last successful bind left
                // them.
                presenter.setBrandInfoCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        bindDetail((BrandInfoDetailEntity) o);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }

                    public void bindDetail(BrandInfoDetailEntity o) {
                        bindBrandDetail(o);
                    }
                });
                presenter.setServiceListCallBack(new IListCallBack<LogoInfoService>() {
                    @Override
                    public void onSuccess(List<LogoInfoService> list) {

                        // A null list is ignored, so serviceList keeps its earlier value. An empty
                        // list still installs an adapter and is stored, which makes the header
                        // show tvNoData on expand.
                        if (list!=null) {
                            showServiceList(list);
                        }
                        if (list!=null && list.size()==0){

                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
                presenter.setFlowStatusCallBack(new IListCallBack<LogoInfoState>() {
                    @Override
                    public void onSuccess(List<LogoInfoState> list) {
                        if (list!=null) {
                            showStateList(list);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
                presenter.setPublicationCallBack(new IListCallBack<LogoInfoPublic>() {
                    @Override
                    public void onSuccess(List<LogoInfoPublic> list) {
                        if (list!=null){
                            showPublicList(list);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
                // The approx result is a LogoInfoSame wrapper. A null wrapper or a null inner list
                // leaves similarList unchanged, so unless an earlier load succeeded, the header
                // treats the section as empty.
                presenter.setApproxCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        showSimilar((LogoInfoSame) o);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                    public void showSimilar(LogoInfoSame o){
                        if (o==null){
                            return;
                        }
                        if (o.list!=null){
                            showSimilarList(o.list);
                        }
                    }
                });
                // Both hosting calls report their outcome as a String, which is passed to
                // showMessage; errors show nothing.
                presenter.setAddPatentCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        showText((String) o);

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                    public void showText(String o){
                        showMessage(o);
                    }
                });
                presenter.setCancelTrustCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object o) {

                        showText((String) o);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                    public void showText(String o){
                        showMessage(o);
                    }
                });
                // Type "2" hides lyLinear entirely. Any other type keeps it and starts
                // similarLayout with a 160 bottom margin, matching the collapsed state that the
                // header handlers maintain.
                if (type.equals("2")){
                    lyLinear.setVisibility(View.GONE);
                }else {
                    LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) similarLayout.getLayoutParams();
                    para.bottomMargin = 160;
                    similarLayout.setLayoutParams(para);
                }
            }

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logo_info;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Every message is shown as a toast. A message containing the "icon_pay_success" marker also
     * sets RESULT_OK with the caller's position. If it further contains the cancel-success or
     * hosting-success text, the detail is reloaded so the button relabels, and the status extra is
     * "0" or "1". A marked message matching neither text still returns RESULT_OK, but without a
     * status extra.
     */
    public void showMessage(String tip) {
        if (tip.contains("icon_pay_success")) {
            Intent intent = new Intent();
            intent.putExtra("postion", position);
            if (tip.contains("单个知产取消托管成功")) {
                presenter.loadBrandInfo(logoId,this);
                intent.putExtra("status", "0");
            } else if (tip.contains("单个知产托管成功")) {
                presenter.loadBrandInfo(logoId,this);
                intent.putExtra("status", "1");
            }
            setResult(Activity.RESULT_OK, intent);
        }
        ToastUtils.show(this, tip);
    }

    /**
     * Fills the header and base fields from one detail record. It runs again after each successful
     * hosting change, so the button listener it sets replaces the previous one.
     */
    private void bindBrandDetail(BrandInfoDetailEntity entity) {
        // addStatus "0" labels the button as an offer to host, and a tap calls addTrademarkPatent.
        // "1" labels it as hosted, and a tap calls cancelTrust. Any other value leaves the
        // previous text and listener in place. Both taps act only when checkLoginStatus(true)
        // returns true.
        if (entity.getAddStatus().equals("0")) {
            hostingBtn.setText("托管该商标");
        } else if (entity.getAddStatus().equals("1")) {
            hostingBtn.setText("已托管");
        }
        if (entity.getAddStatus().equals("0")) {
            hostingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkLoginStatus(true))
                        presenter.addTrademarkPatent(logoId, "1", LogoInfoActivity.this);
                }
            });
        } else if (entity.getAddStatus().equals("1")) {
            hostingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkLoginStatus(true))
                        presenter.cancelTrust(logoId, "1", LogoInfoActivity.this);
                }
            });
        }
        // brandplaceholder is passed for both of ImageLoader's placeholder arguments.
        ImageLoader.load(this, entity.getImgurl(), logoIcon, R.mipmap.brandplaceholder,
                R.mipmap.brandplaceholder);
        String regCode = entity.getRegCode();
        applyCodeTxt.setText(StringUtils.displayText(regCode));
        String intCls = entity.getIntCls();
        // intCls is parsed as a 1-based class number. "9" shows "9 类 软件产品、科学仪器". A missing or
        // non-numeric value, or a number outside 1 to 45, shows "--".
        int cls = 0;
        try {
            cls = Integer.parseInt(intCls);
        } catch (NumberFormatException e) {
            // stays 0 and shows the placeholder
        }
        logoTypeTxt.setText(cls >= 1 && cls <= categoryNames.length ?
                (intCls + " 类 " + getCategoryName(cls - 1)) : "--");
        tvName.setText(StringUtils.displayText(entity.getBrandName()));
        // Status codes 1 to 4 map to valid, invalid, pending and undetermined; any other number
        // keeps the unknown-state label. The comparison unboxes the Double, so 1.0 matches 1.
        Double status = entity.getStatus();
        String s = "未知状态";
        if (status == 1) {
            s = "有效";

        } else if (status == 2) {
            s = "无效";
        } else if (status == 3) {
            s = "待审";
        } else if (status == 4) {
            s = "不定";
        }
        logoStateTxt.setText(StringUtils.displayText(s));

        String applicantCN = entity.getApplicantCN();
        applyerTxt.setText(StringUtils.displayText(applicantCN));
        String applyDate = entity.getApplyDate();
        applyTimeTxt.setText(StringUtils.displayText(applyDate));
        String firstAuditTime = entity.getAnnouncementDate();
        firstAuditTimeTxt.setText(StringUtils.displayText(firstAuditTime));
        String regTime = entity.getRegDate();
        regTimeTxt.setText(StringUtils.displayText(regTime));
        String applyName = entity.getApplicantEN();
        applyerNameTxt.setText(StringUtils.displayText(applyName));
        String proxyName = entity.getAgent();
        proxyNameTxt.setText(StringUtils.displayText(proxyName));
        String applyerAddCN = entity.getAddressCN();
        applyerAddCNTxt.setText(StringUtils.displayText(applyerAddCN));
        String applyerAddEN = entity.getAddressEN();
        applyerAddENTxt.setText(StringUtils.displayText(applyerAddEN));
        // Overrides the earlier setText whenever the English address is empty, so an empty value
        // always shows "--" whatever displayText returned.
        if (StringUtils.isEmpty(applyerAddEN)) applyerAddENTxt.setText("--");
        // Priority, assignment and international dates are set to "无" unconditionally, not read
        // from the record.
        priorityTimeTxt.setText("无");
        lastTimeTxt.setText("无");
        intRegTimeTxt.setText("无");
        String validityTime = entity.getPrivateDateStart();
        String validityTime1 = entity.getPrivateDateEnd();
        // The sharing and image fields are filled only when at least one validity date is
        // non-null; with both null they keep their layout text. The range itself shows only when
        // both dates are non-empty: start A and end B give "A 至 B".
        if (validityTime != null || validityTime1 != null) {
            if (validityTime != null && validityTime1 != null
                    && validityTime.length() > 0 && validityTime1.length() > 0)
                validityTimeTxt.setText(validityTime + " 至 " + validityTime1);
            // isShare 0 shows "否", 1 shows "是", and any other value shows an empty string.
            String isPublic = "";
            double isPublicNumber = entity.getIsShare();
            if (isPublicNumber == 0) {
                isPublic = "否";
            } else if (isPublicNumber == 1) {
                isPublic = "是";
            }
            ispublicTxt.setText(isPublic != null ? isPublic : "--");
            // Shows "有" when the record carries at least one brand image, and "无" for a null or
            // empty list.
            List<BrandInfoDetailEntity.BrandImagesEntity> image = entity.getBrandImages();
            if (image != null && image.size() > 0) {
                isHaveImageTxt.setText("有");
            } else {
                isHaveImageTxt.setText("无");
            }
        }
    }

    /**
     * Stores the list for the header's no-data check and installs a fresh adapter and layout
     * manager on each delivery; the other three show methods follow the same pattern.
     */
    private void showServiceList(List<LogoInfoService> list) {
        serviceList = list;
        LogoProAdapter logoProAdapter = new LogoProAdapter(this, list);
        proListView.setLayoutManager(new LinearLayoutManager(this));
        proListView.setAdapter(logoProAdapter);
    }

    private void showStateList(List<LogoInfoState> list) {
        stateList = list;
        LogoDynamicAdapter logoDynamicAdapter = new LogoDynamicAdapter(this, list);
        stateListView.setLayoutManager(new LinearLayoutManager(this));
        stateListView.setAdapter(logoDynamicAdapter);
    }

    private void showPublicList(List<LogoInfoPublic> list) {
        publicList = list;
        LogoNoticeAdapter logoNoticeAdapter = new LogoNoticeAdapter(this, list);
        noticeListView.setLayoutManager(new LinearLayoutManager(this));
        noticeListView.setAdapter(logoNoticeAdapter);
    }

    /**
     * Opening a similar mark starts another instance of this screen with type "2" and no position
     * extra, so that instance uses position 0 and hides lyLinear.
     */
    private void showSimilarList(List<LogoInfoSame.ListBean> list) {
        similarList = list;
        LogoInfoSimilarAdapter logoInfoSimilarAdapter = new LogoInfoSimilarAdapter(this, similarList);
        logoInfoSimilarAdapter.setOnItemClickListener(new LogoInfoSimilarAdapter.IOnItemClick() {
            @Override
            public void onClick(int i) {
                // i is the adapter position, used directly as an index into similarList.
                Intent intent = new Intent(getApplication(), LogoInfoActivity.class);
                intent.putExtra("id", similarList.get(i).id);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        similarListView.setLayoutManager(new LinearLayoutManager(this));
        similarListView.setAdapter(logoInfoSimilarAdapter);
    }

    @Override
    protected void onDestroy() {
        // presenter stays null when no id was supplied, hence the check before disposeAll, which
        // runs before the activity's own teardown.
        if (presenter != null) {
            presenter.disposeAll();
        }
        super.onDestroy();
    }

    /**
     * Zero-based lookup into categoryNames. An index outside 0 to 44 throws
     * ArrayIndexOutOfBoundsException, so the caller passes the class number minus one after
     * checking the range.
     */
    public String getCategoryName(int index) {
        return categoryNames[index];
    }
}
