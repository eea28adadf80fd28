/*
 * Collects a company's details for an in-depth check and passes them to
 * IntelligentCheckProjectActivity. initViews reads the company id and name from the launching
 * intent, fills three TagFlowLayouts from fixed label lists, and installs the click, scroll and
 * input-filter listeners. When the check button is pressed, onClick turns the employee count, the
 * revenue ratio and the tag selections into codes, validates them in a fixed order, and starts the
 * next screen with them as extras. Each label list's index order decides the letter code sent
 * onward. DecimalInputFilter limits what can be typed into the ratio field.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements OnClickListener itself, so the check button and both toolbars share the one onClick
 * switch keyed on view id.
 */
public class DepthOfAmedicalActivity extends BaseActivity implements View.OnClickListener{


    /**
     * These package-private fields are assigned directly by DepthOfAmedicalActivity_ViewBinding,
     * which lives in the same package, and are set back to null when it unbinds.
     */
    @BindView(R.id.cominfo_name)
    TextView cominfoName;
    @BindView(R.id.cominfo_num)
    EditText cominfoNum;
    @BindView(R.id.cominfo_bili)
    EditText cominfoBili;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.ren)
    TextView ren;
    @BindView(R.id.cominfo_check)
    TextView cominfoCheck;
    @BindView(R.id.id_flowlayout_money)
    TagFlowLayout idFlowlayoutMoney;
    @BindView(R.id.linear_banner)
    FrameLayout linearBanner;
    @BindView(R.id.tool_bar3)
    Toolbar toolBar3;
    @BindView(R.id.tool_bar2)
    Toolbar toolBar2;
    @BindView(R.id.cominfo_title_layout2)
    RelativeLayout cominfoTitleLayout2;
    @BindView(R.id.cominfo_title_layout)
    RelativeLayout cominfoTitleLayout;
    @BindView(R.id.cominfo_scrollview)
    NestedScrollView cominfoScrollview;
    @BindView(R.id.id_flowlayout_li)
    TagFlowLayout idFlowlayoutLi;
    /**
     * Read once in initViews. It is null when the intent has no extras or no company_id, and it is
     * forwarded unchanged as enterpriseId.
     */
    private String companyId;  //企业id
    List<String> salesRanges = new ArrayList<>();
    List<String> researchItems = new ArrayList<>();
    TagAdapter salesAdapter;
    TagAdapter researchAdapter;
    TagAdapter levelAdapter;
    List<String> levelOptions = new ArrayList<>();
    /**
     * Shown in cominfoName and also forwarded as the companyName extra, separately from the
     * enterpriseName that onClick reads back from the view.
     */
    private String companyName;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            companyId = bundle.getString("company_id",null);
            companyName = bundle.getString("companyName");
        }
        cominfoName.setText(companyName);
        setTransparentStatusBar();
        initScrollListener();
        toolBar3.setOnClickListener(this);
//        研发状况
        researchItems.add("制定了企业研究开发的组织管理制度");
        researchItems.add("建立了研发投入核算体系");
        researchItems.add("编制了研发费用的辅助帐");
        researchItems.add("设立了内部科学技术研究开发机构");
        researchItems.add("具备相应的科研条件");
        researchItems.add("与国外研究开发机构开展多种形式产学研合作");
        researchItems.add("建立了科技成果转化的组织实施与激励奖励制度");

//        创新能力
        researchItems.add("建立开放式的创新创业平台");

//        人员情况
        researchItems.add("建立了科技人员的培养进修制度");
        researchItems.add("职工技能培训制度");
        researchItems.add("优秀人才引进制度");
        researchItems.add("人才绩效评价奖励制度");

        // Positions 0 to 4 become lastYearSales codes A to E in onClick. For example, the third
        // range has index 2 and is sent as C.
        salesRanges.add("500万元以下");
        salesRanges.add("500万元-1000万元");
        salesRanges.add("1000万元-5000万元");
        salesRanges.add("5000万元-1亿");
        salesRanges.add("1亿以上");

//        科技成果转化能力
        levelOptions.add("   强   ");
        levelOptions.add(" 较强 ");
        levelOptions.add(" 一般 ");
        levelOptions.add(" 较弱 ");
        levelOptions.add("   弱   ");
        final LayoutInflater inflater = LayoutInflater.from(this);
        // getView inflates one TextView per label. setSelected compares the label with "Android",
        // which none of these labels equals, so every tag starts unselected.
        researchAdapter = new TagAdapter<String>(researchItems) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) inflater.inflate(R.layout.tv,idFlowlayout,false);
                tv.setText(o);
                return tv;
            }
            @Override
            public boolean setSelected(int position, String o) {
                return o.equals("Android");
            }
        };
        idFlowlayout.setAdapter(researchAdapter);
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // Each select listener only writes the selected positions into the activity title, for
        // example "choose:[0, 3]". The values that are submitted are read again from
        // getSelectedList in onClick.
        idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                DepthOfAmedicalActivity.this.setTitle("choose:"+selectPosSet.toString());
            }
        });
        salesAdapter = new TagAdapter<String>(salesRanges) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) inflater.inflate(R.layout.tv_money,idFlowlayoutMoney,false);
                tv.setText(o);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String o) {
                return o.equals("Android");
            }
        };
        // Limited to a single choice, so onClick can take the first and only element of the
        // selected set as the answer.
        idFlowlayoutMoney.setMaxSelectCount(1);
        idFlowlayoutMoney.setAdapter(salesAdapter);
        idFlowlayoutMoney.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                DepthOfAmedicalActivity.this.setTitle("choose:"+selectPosSet.toString());
            }
        });
        levelAdapter = new TagAdapter<String>(levelOptions) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) inflater.inflate(R.layout.tv,idFlowlayoutMoney,false);
                tv.setText(o);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String o) {
                return o.equals("Android");
            }
        };
        // Single choice here as well, giving at most one transformation level.
        idFlowlayoutLi.setMaxSelectCount(1);
        idFlowlayoutLi.setAdapter(levelAdapter);
        idFlowlayoutLi.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                DepthOfAmedicalActivity.this.setTitle("choose:"+selectPosSet.toString());
            }
        });
        cominfoCheck.setOnClickListener(this);
        toolBar3.setOnClickListener(this);
        toolBar2.setOnClickListener(this);
        // setFilters replaces the field's whole filter array, so this filter becomes the only one
        // on the ratio field.
        DecimalInputFilter inputFilter = new DecimalInputFilter();
        cominfoBili.setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    public void initData() {
        idFlowlayout.getSelectedList();
        idFlowlayoutMoney.getSelectedList();
        idFlowlayoutLi.getSelectedList();
        MobclickAgent.onEvent(getApplicationContext(),"shendutijian");
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_depthofamedical;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * All inputs are gathered first and validated afterwards. The first failing check shows its
     * toast and returns, so the next screen is never started with a missing value.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cominfo_check:
                //公司id
                String id = companyId;
                //公司名称
                String name = cominfoName.getText().toString();
                //人数
                int employee = 0;
                // An empty employee field leaves the count at 0, and the check below rejects 0.
                if(!StringUtils.isEmpty(cominfoNum.getText().toString())){
                    employee = Integer.valueOf(cominfoNum.getText().toString());
                }
                //占比
                double bili = new  Double(0);
                // An empty ratio field leaves 0, which is rejected below. Otherwise the text has
                // already passed DecimalInputFilter.
                if(!StringUtils.isEmpty(cominfoBili.getText().toString())){
                    bili = Double.parseDouble(cominfoBili.getText().toString());
                }

                //最近一年销售额
                String lastYearSales = "";
                // The set is copied into a list because Set has no index access. An empty
                // selection leaves lastYearSales empty, and the validation reports that.
                Set<Integer> selectSale = idFlowlayoutMoney.getSelectedList();
                List<Integer> finalSales = new ArrayList<>(selectSale);
                if(finalSales.size()>0){
                    switch (finalSales.get(0)){
                        case 0:
                            lastYearSales = "A";
                            break;
                        case 1:
                            lastYearSales = "B";
                            break;
                        case 2:
                            lastYearSales = "C";
                            break;
                        case 3:
                            lastYearSales = "D";
                            break;
                        case 4:
                            lastYearSales = "E";
                            break;

                    }
                }
                //转化能力
                String transformationTechnology = "";
                Set<Integer> selectLi = idFlowlayoutLi.getSelectedList();
                List<Integer> finalLi = new ArrayList<>(selectLi);
                if(finalLi.size()>0){
                    switch (finalLi.get(0)){
                        case 0:
                            transformationTechnology = "A";
                            break;
                        case 1:
                            transformationTechnology = "B";
                            break;
                        case 2:
                            transformationTechnology = "C";
                            break;
                        case 3:
                            transformationTechnology = "D";
                            break;
                        case 4:
                            transformationTechnology = "E";
                            break;

                    }
                }

                //信息化管理
                Set<Integer> select = idFlowlayout.getSelectedList();
                List<Integer> finalInfo = new ArrayList<>(select);
                String informationManagement = "";
                StringBuilder builder = new StringBuilder();
                String chiose = "B";
                if(finalInfo == null || !(finalInfo.size()>0)){
                    informationManagement = "";
                }else {
                    // Each selected position becomes a letter followed by a comma, in the set's
                    // iteration order. For example, positions 0, 3 and 11 build "A,D,L,", which
                    // becomes "A,D,L" once the trailing comma is cut.
                    for (int i=0;i<finalInfo.size();i++){
                        switch (finalInfo.get(i)){
                            case 0:
                                chiose = "A";
                                break;
                            case 1:
                                chiose = "B";
                                break;
                            case 2:
                                chiose = "C";
                                break;
                            case 3:
                                chiose = "D";
                                break;
                            case 4:
                                chiose = "E";
                                break;
                            case 5:
                                chiose = "F";
                                break;
                            case 6:
                                chiose = "G";
                                break;
                            case 7:
                                chiose = "H";
                                break;
                            case 8:
                                chiose = "I";
                                break;
                            case 9:
                                chiose = "J";
                                break;
                            case 10:
                                chiose = "K";
                                break;
                            case 11:
                                chiose = "L";
                                break;
                        }
                        builder = builder.append(chiose+",");
                    }
                    // This is reached only with at least one selection, so the builder holds at
                    // least "X,", and dropping its last character removes the trailing comma.
                    if(!StringUtils.isEmpty(builder.toString())){
                        informationManagement = builder.substring(0,builder.length()-1);
                    }else{
                        informationManagement="";
                    }

                }

                if(StringUtils.isEmpty(name)){
                    ToastUtils.show(getApplicationContext(),"公司名称不能为空");
                    return;
                }
                if(employee == 0){
                    ToastUtils.show(getApplicationContext(),"职工人数要大于0");
                    return;
                }
                if(bili<=0 || bili==0){
                    ToastUtils.show(getApplicationContext(),"近一年高新技术产品(服务)收入占企业同期总收入的比例不能为空");
                    return;
                }

                if(StringUtils.isEmpty(lastYearSales)){
                    ToastUtils.show(getApplicationContext(),"企业最近一年销售收入不能为空");
                    return;
                }
                if(StringUtils.isEmpty(transformationTechnology)){
                    ToastUtils.show(getApplicationContext(),"公司科技成果转化能力不能为空");
                    return;
                }
                if(StringUtils.isEmpty(informationManagement)){
                    ToastUtils.show(getApplicationContext(),"公司信息化管理不能为空");
                    return;
                }
                // The extras carry the validated values, with employee as an int, technicalRatio
                // as a double and the rest as strings.
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this,IntelligentCheckProjectActivity.class);
                bundle.putString("enterpriseId",id);
                bundle.putString("enterpriseName",name);
                bundle.putInt("employee",employee);
                bundle.putDouble("technicalRatio",bili);
                bundle.putString("lastYearSales",lastYearSales);
                bundle.putString("transformationTechnology",transformationTechnology);
                bundle.putString("informationManagement",informationManagement);
                bundle.putString("companyName",companyName);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing removes this form from the back stack, so leaving the next screen does
                // not return here.
                finish();
                break;

            // Both toolbars close the screen without submitting anything.
            case R.id.tool_bar3:
                finish();
                break;
            case R.id.tool_bar2:
                finish();
                break;
        }
    }



    /**
     * Switches between the two title bars based on scroll distance. With a first title 150 px
     * tall, a scrollY of 151 shows cominfoTitleLayout2, and scrolling back to 150 or less restores
     * the first title.
     */
    private void initScrollListener() {
        cominfoScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(scrollY>cominfoTitleLayout.getHeight()){
                    cominfoTitleLayout2.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the first title's space in the layout, while the second
                    // title uses GONE when hidden and takes no space.
                    cominfoTitleLayout.setVisibility(View.INVISIBLE);
                }else{
                    cominfoTitleLayout2.setVisibility(View.GONE);
                    cominfoTitleLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private static final int MAX_DECIMAL_DIGITS = 2;
    /**
     * Input filter for the ratio field. It allows digits and a single decimal point, at most two
     * places after the point, and a value no greater than 99. It refuses an edit by returning an
     * empty string or the replaced text.
     */
    public class DecimalInputFilter implements InputFilter {

        /**
         * 允许用户输入的最大值
         */
        private static final int MAX_AMOUNT = 99;
        /**
         * 小数点后保留的位数
         */
        private static final int MAX_DECIMAL_PLACES = 2;

        /**
         * 不能为负数的小数正则表达式
         */
        Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");
        /**
         * 小数点
         */
        private static final String DECIMAL_POINT = ".";

        /**
         * 零
         */
        private static final String ZERO = "0";

        /**
         * @param source 表示即将输入的字符
         * @param start  表示输入字符源的开始位置
         * @param end    表示输入字符源的结束位置
         * @param dest   表示输入框中原有的内容
         * @param dstart 表示将插入字符在输入框中的位置
         * @param dend   表示将要被替换的字符在输入框中结束的位置
         * @return CharSequence 如果不能接受，则返回一个空字符串""，
         * 否则返回替换进输入框的内容
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String incoming = source.toString();//即将输入字符
            String origin = dest.toString();//输入框中原内容
            // Deletions arrive with an empty source, and returning an empty string lets them go
            // through as deletions.
            if(StringUtils.isEmpty(incoming)){
                return "";
            }
            // Only the inserted text is matched, not the resulting field content.
            Matcher matcher = numberPattern.matcher(source);

            if (origin.contains(DECIMAL_POINT)) {
                if(!matcher.matches()){
                    return "";
                }else{
                    if(DECIMAL_POINT.equals(incoming)){//已有小数点时不能再输入小数点
                        return "";
                    }
                    // 验证小数位精度是否正确
                    int index = origin.indexOf(DECIMAL_POINT);
                    // This is the number of characters after the point up to the end of the edit.
                    // With "12.34" and typing at the end, dend is 5 and the point is at 2, so len
                    // is 3 and the digit is refused.
                    int len = dend - index;
                    if (len > MAX_DECIMAL_PLACES) {
                        // Returning the text being replaced leaves the field unchanged.
                        return dest.subSequence(dstart, dend);
                    }
                }
            } else {
                if(!matcher.matches()){
                    return "";
                }else{
                    // The rest of the field, outside the replaced range, is tested for emptiness.
                    // In an empty field, typing "0" or "." is refused, while "5" is allowed. This
                    // also keeps a lone "." from reaching Double.parseDouble.
                    if((DECIMAL_POINT.equals(incoming) || ZERO.equals(incoming)) && StringUtils.isEmpty(origin.substring(0, dstart) + origin.substring(dend))){//首位不能输入小数点,首位不能输入0
                        return "";
                    }
                }


            }

            // 验证输入金额的大小
            double sumText = Double.parseDouble((origin.substring(0, dstart) + incoming + origin.substring(dend)));

            //如果验证大小后，小数位数也正确直接返回
            if(sumText > MAX_AMOUNT) {
                // The value is the text as it reads after the edit. Typing "9" after "9" gives 99
                // and is accepted, while "1" after "99" gives 991 and is refused, leaving the field as it was.
                return dest.subSequence(dstart, dend);
            }else{
                // Accepted as typed.
                return incoming;
            }

        }
    }
}
