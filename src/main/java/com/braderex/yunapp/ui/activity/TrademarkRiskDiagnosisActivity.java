/*
 * Collects a trademark name and a choice among 45 categories, then starts
 * TrademarkRiskCheckActivity with the name and the chosen category values joined by commas. The
 * categories are parsed from an inline JSON string into riskList, which backs the two-column grid.
 * The adapter reports changes through checkChild, while the select-all box rewrites every bean's
 * flag. After each change the label is rebuilt from the selection and the all box is kept in step.
 * Tapping the category row folds the grid open or shut, and another entry opens the diagnosis
 * record list after a login check.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.TrademarkRiskBean;
import com.braderex.yunapp.ui.adapter.TrademarkRiskDiagnosisAdapter;
import com.braderex.yunapp.util.ThrottleUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商标风险诊断
 */
public class TrademarkRiskDiagnosisActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.bt_detect_immediately)
    Button btDetectImmediately;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_diagnostic_record)
    TextView tvDiagnosticRecord;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.rl_recycler_view)
    RecyclerView rlRecyclerView;
    @BindView(R.id.iv_jian_tou)
    ImageView ivJianTou;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.rl_rl_category)
    RelativeLayout rlRlCategory;
    @BindView(R.id.tv_seleted_type)
    TextView tvSeletedType;

    /**
     * Handed to the adapter and read back in checkChild, buildBrandTypeParam and
     * hasSelectedCategory; the select-all branch writes its flags and then calls
     * notifyDataSetChanged.
     */
    private List<TrademarkRiskBean> riskList;
    private TrademarkRiskDiagnosisAdapter riskAdapter;


    /**
     * Each tap on the category row flips this together with the grid's visibility and the arrow
     * icon.
     */
    private boolean flag = false;//类别列表是否展开


    /**
     * Unquoted keys and single-quoted strings are accepted by Android's org.json parser; only name
     * and value are read, into each bean's typeName and typeValue.
     */
    String categoryJson = "[" +
            "{name:'01化学原料', value: '01',checked: true},\n" +
            "      {name: '02颜料油漆', value: '02',checked: true},\n" +
            "      {name: '03日化用品', value: '03',checked: true},\n" +
            "      {name: '04燃料油脂', value: '04',checked: true},\n" +
            "      {name: '05医药试剂', value: '05',checked: true},\n" +
            "      {name: '06金属材料', value: '06',checked: true},\n" +
            "      {name: '07机械设备', value: '07',checked: true},\n" +
            "      {name: '08手工器械', value: '08',checked: true},\n" +
            "      {name: '09科学仪器', value: '09',checked: true},\n" +
            "      { name: '10医疗器械', value: '10',checked: true},\n" +
            "      { name: '11灯具空调', value: '11',checked: true},\n" +
            "      { name: '12运输工具', value: '12',checked: true},\n" +
            "      { name: '13军火烟火', value: '13',checked: true},\n" +
            "      { name: '14珠宝钟表', value: '14',checked: true},\n" +
            "      { name: '15乐器', value: '15', checked: true},\n" +
            "      { name: '16办公用品', value: '16',checked: true},\n" +
            "      { name: '17橡胶制品', value: '17',checked: true},\n" +
            "      { name: '18皮革皮具', value: '18',checked: true},\n" +
            "      { name: '19建筑材料', value: '19', checked: true },\n" +
            "      { name: '20家具工艺', value: '20', checked: true },\n" +
            "      { name: '21厨房洁具', value: '21', checked: true },\n" +
            "      { name: '22绳网袋篷', value: '22', checked: true },\n" +
            "      { name: '23纱线丝毛', value: '23', checked: true },\n" +
            "      { name: '24布料床单', value: '24', checked: true },\n" +
            "      { name: '25服装鞋帽', value: '25', checked: true },\n" +
            "      { name: '26服饰用品', value: '26', checked: true },\n" +
            "      { name: '27地毯席垫', value: '27', checked: true },\n" +
            "      { name: '28健身器材', value: '28', checked: true },\n" +
            "      { name: '29食品油脂', value: '29', checked: true },\n" +
            "      { name: '30方便食品', value: '30', checked: true },\n" +
            "      { name: '31饲料种籽', value: '31', checked: true },\n" +
            "      { name: '32啤酒饮料', value: '32', checked: true },\n" +
            "      { name: '33白酒酒精', value: '33', checked: true },\n" +
            "      { name: '34烟草烟具', value: '34', checked: true },\n" +
            "      { name: '35广告销售', value: '35', checked: true },\n" +
            "      { name: '36金融物管', value: '36', checked: true },\n" +
            "      { name: '37建筑修理', value: '37', checked: true },\n" +
            "      { name: '38通讯服务', value: '38', checked: true },\n" +
            "      { name: '39运输贮藏', value: '39', checked: true },\n" +
            "      { name: '40材料加工', value: '40', checked: true },\n" +
            "      { name: '41教育娱乐', value: '41', checked: true },\n" +
            "      { name: '42科研服务', value: '42', checked: true },\n" +
            "      { name: '43餐饮住宿', value: '43', checked: true },\n" +
            "      { name: '44医疗园艺', value: '44', checked: true },\n" +
            "      { name: '45社会服务', value: '45', checked: true }]";


    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        riskList = new ArrayList<>();

        // Each entry is turned back into text and parsed again as its own JSONObject. An exception
        // stops the loop, keeps the beans added so far, skips the label setup and is only printed.
        try {
            JSONArray jsonArray = new JSONArray(categoryJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                TrademarkRiskBean bean = new TrademarkRiskBean();
                Object item = jsonArray.get(i);
                String json = item.toString();
                JSONObject jsonObject = new JSONObject(json);
                bean.typeName = jsonObject.optString("name");
                bean.typeValue = jsonObject.optString("value");
                riskList.add(bean);
            }

            // The first label comes from this fixed array, not from the beans' flags, and ends
            // with a trailing slash after 45.
            String selectedStr = "商标应用类别：";
            String[] strArray = {"01", "02", "03", "04", "05", "06", "07", "08", "09",
                    "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
                    "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
                    "31", "32", "33", "34", "35", "36", "37", "38", "39", "40",
                    "41", "42", "43", "44", "45"};
            for (String str : strArray) {
                selectedStr += str + "/";
            }
            tvSeletedType.setText(selectedStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two columns, so the 45 categories fill 23 rows with one item in the last.
        rlRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        riskAdapter = new TrademarkRiskDiagnosisAdapter(this, riskList);
        rlRecyclerView.setAdapter(riskAdapter);
        riskAdapter.setCheckListener(new TrademarkRiskDiagnosisAdapter.CheckInterface() {
            @Override
            public void checkChild(int pos, boolean isChecked) {
                // Rebuilds the label from every flag on each change: with 03 and 25 selected it
                // reads the prefix then 03/25/. The all box is checked only when no bean is
                // unselected; setChecked does not fire its click handler, so onViewClicked does
                // not run from here.
                boolean allChildSelected = true;
                String selectedStr = "";
                for (int i = 0; i < riskList.size(); i++) {
                    if (riskList.get(i).selected) {
                        selectedStr += riskList.get(i).typeValue + "/";
                    } else {
                        allChildSelected = false;
                    }
                }
                if (allChildSelected) {
                    cbAll.setChecked(true);
                } else {
                    cbAll.setChecked(false);
                }
                tvSeletedType.setText("商标应用类别：" + selectedStr);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trademark_risk_diagnosis;
    }

    @OnClick({R.id.bt_detect_immediately, R.id.tv_diagnostic_record, R.id.cb_all, R.id.rl_rl_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_detect_immediately:

                // Taps act only while ThrottleUtil.isLongIntervalPassed returns true; the name is
                // trimmed, so spaces alone count as empty.
                if (ThrottleUtil.isLongIntervalPassed()) {

                    String keyWord = etCompanyName.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.showToast(this, "请输入商标名称");
                        return;
                    }

                    // Must pass before buildBrandTypeParam, which needs at least one selected
                    // category.
                    if (!hasSelectedCategory()) {
                        ToastUtils.showToast(this, "请选择商标应用类别");
                        return;
                    }

                    // checkLoginStatus(false) returning false ends the tap without starting the
                    // check.
                    if (!checkLoginStatus(false)) {
                        return;
                    }


                    Intent intent = new Intent(this, TrademarkRiskCheckActivity.class);
                    intent.putExtra(TrademarkRiskCheckActivity.KEYWORD_EXTRA, keyWord);
                    // The brand type has the form "03,25", the values in list order.
                    intent.putExtra(TrademarkRiskCheckActivity.BRAND_TYPE_EXTRA, buildBrandTypeParam());

                    startActivity(intent);
                }
                break;

            case R.id.tv_diagnostic_record:
                // The record list also needs a logged-in user.
                if (!checkLoginStatus(false)) {
                    return;
                }
                Intent intent = new Intent(this, RiskDiagnosisRecordActivity.class);
                startActivity(intent);
                break;

            case R.id.cb_all:
                // The box has already toggled when the click arrives, so isChecked is the new
                // state. Checked sets every flag and lists all 45 values; unchecked clears every
                // flag and leaves only the prefix.
                if (cbAll.isChecked()) {//全选
                    for (int i = 0; i < riskList.size(); i++) {
                        riskList.get(i).selected = true;
                    }

                    riskAdapter.notifyDataSetChanged();

                    String selectedStr = "商标应用类别：";
                    String[] strArray = {"01", "02", "03", "04", "05", "06", "07", "08", "09",
                            "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
                            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
                            "31", "32", "33", "34", "35", "36", "37", "38", "39", "40",
                            "41", "42", "43", "44", "45"};
                    for (String str : strArray) {
                        selectedStr += str + "/";
                    }
                    tvSeletedType.setText(selectedStr);

                } else {
                    for (int i = 0; i < riskList.size(); i++) {
                        riskList.get(i).selected = false;
                    }
                    riskAdapter.notifyDataSetChanged();
                    tvSeletedType.setText("商标应用类别：");
                }
                break;

            case R.id.rl_rl_category:
                if (flag) {
                    llCategory.setVisibility(View.GONE);
                    ivJianTou.setBackgroundResource(R.mipmap.icon_jiantou_right);
                    flag = false;
                } else {
                    llCategory.setVisibility(View.VISIBLE);
                    ivJianTou.setBackgroundResource(R.mipmap.icon_jiantou_bottom);
                    flag = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Appends each selected value and a comma, then cuts at the last comma: 03 and 25 give
     * "03,25," then "03,25". With nothing selected lastIndexOf is -1 and substring throws, so
     * callers check hasSelectedCategory first.
     */
    private String buildBrandTypeParam() {
        StringBuilder param = new StringBuilder();
        for (int i = 0; i < riskList.size(); i++) {
            if (riskList.get(i).selected) {
                param.append(riskList.get(i).typeValue);
                param.append(",");
            }
        }

        return param.substring(0, param.lastIndexOf(","));
    }

    /**
     * Stops at the first selected bean; an empty list gives false.
     */
    private boolean hasSelectedCategory() {
        boolean hasSelected = false;

        for (int i = 0; i < riskList.size(); i++) {
            if (riskList.get(i).selected) {
                hasSelected = true;
                break;
            }
        }
        return hasSelected;
    }
}
