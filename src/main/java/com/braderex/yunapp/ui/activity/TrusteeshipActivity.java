/*
 * Lists the enterprises returned by TrustEnterprisePresenter in a swipeable RecyclerView. From it
 * the user can cancel trusteeship through a confirm dialog, open an enterprise's detail screen,
 * open the search history screen, or photograph a card and search for a recognized company name.
 * initViews wires the click handlers and starts the OCR token request. initData creates the
 * presenter, whose callback builds or refreshes the adapter, and onActivityResult brings the
 * shared enterprises list in line with results from the detail, search and camera screens. The
 * enterprises list, the adapter and companyNames are shared by the list callback, the delete
 * dialog, the result handler and the recognition dialog.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.FileUtil;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.widgets.CommomDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.ImageResIds;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.TrustEnterprisePresenter;
import com.braderex.yunapp.presenter.TrustOrgPresenter;
import com.braderex.yunapp.search.SearchActivity;
import com.braderex.yunapp.search.SearchRequestBase;
import com.braderex.yunapp.search.activity.HotSearchHistoryActivity;
import com.braderex.yunapp.ui.adapter.recyclerview.CommonAdapter;
import com.braderex.yunapp.ui.adapter.recyclerview.base.ViewHolder;
import com.braderex.yunapp.ui.dialog.CommomCardDialog;
import com.braderex.yunapp.ui.mine.TrustEnterPrise;
import com.braderex.yunapp.ui.service.RecognizeService;
import com.braderex.yunapp.ui.view.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TrusteeshipActivity extends BaseActivity {
    /**
     * Request code for both the search history and detail screens; onActivityResult treats result
     * code 3 under this code as a removal.
     */
    private static final int INFO_REQUEST_CODE = 1;
    /**
     * Request code for the camera screen; its OK result starts general text recognition of the
     * saved photo file.
     */
    private static final int CAMERA_REQUEST_CODE = 128;// 拍照的requestCode
    @BindView(R.id.button_back)
    public ImageView buttonBack;
    @BindView(R.id.scan)
    public ImageView scan;
    @BindView(R.id.list_view)
    public SlideRecyclerView recyclerView;
    @BindView(R.id.error_data_txt)
    public LinearLayout noDataTxt;
    @BindView(R.id.seach_edit)
    TextView seachEdit;
    /**
     * Created in initData, reloaded from onActivityResult for results no other branch handles, and
     * disposed in onDestroy.
     */
    public TrustEnterprisePresenter presenter;
    private CommonAdapter adapter;
    /**
     * Backing list for the adapter; removals from the delete dialog and from detail results change
     * this same object in place, so the adapter sees them.
     */
    private List<TrustEnterPrise> enterprises;
    private Integer pageNum = 1;
    /**
     * When true, onSuccess refills the existing list and adapter instead of creating a new
     * adapter.
     */
    private boolean isRefresh ;
    /**
     * Recognized text lines containing 公司 from the last photo; cleared before each recognition,
     * and read by the recognized-company dialog, which searches only the first entry.
     */
    private List<String> companyNames = new ArrayList<>();
    private CommomCardDialog cardDialog;
    private CommomDialog cancelDialog;
    private TrustOrgPresenter cancelPresenter;
    /**
     * Advances on each failed logo load, so fallback name badges cycle through six backgrounds;
     * e.g. the seventh failure gives 6 % 6 = 0 and reuses the first.
     */
    private int colorIndex = 0;
    /**
     * Set only when the OCR access token request succeeds; after an error it stays false and scan
     * taps keep showing the toast.
     */
    private boolean tokenReady = false;//Ocr认证接口是否成功调用

    @Override
    public int getLayoutId() {
        return R.layout.activity_trusteeship;
    }

    @Override
    public void initViews() {
        MobclickAgent.onEvent(this, "qiyesousuo");
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The loading indicator is hidden only by the presenter callbacks set up in initData.
        showLoading();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider_trust));
        recyclerView.addItemDecoration(dividerItemDecoration);

        seachEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberUtils.hideKeyboard(TrusteeshipActivity.this, seachEdit);
                NumberUtils.clearViewFocus(seachEdit);

                // The search history screen reuses INFO_REQUEST_CODE, so its return takes the same
                // branch in onActivityResult as the detail screen.
                Intent intent = new Intent(TrusteeshipActivity.this, HotSearchHistoryActivity.class);
                startActivityForResult(intent, INFO_REQUEST_CODE);
            }
        });

        // The token request runs asynchronously; until it succeeds, isTokenReady rejects scan
        // taps.
        initOcr();///初始化ocr,获取使用AK，SK生成的token

        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isTokenReady()){
                    Intent intent = new Intent(TrusteeshipActivity.this, CameraActivity.class);
                    // The camera screen writes the photo to the same save file that
                    // onActivityResult later passes to recognition, so both calls must resolve to
                    // the same path.
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
                    intent.putExtra("contentType", "general");

                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Returns the flag and, when it is false, also shows a long toast saying the token has not
     * been obtained yet.
     */
    private boolean isTokenReady(){
        if(!tokenReady){
            ToastUtils.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }

        return tokenReady;
    }

    private void initOcr() {
        // Requests an OCR access token from an API key and secret key pair; the returned token is
        // not kept here, and only the ready flag changes.
        OCR.getInstance(getApplicationContext()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                tokenReady = true;
            }
            @Override
            public void onError(OCRError error) {
                // Only the stack trace is printed; tokenReady stays false.
                error.printStackTrace();
            }
        }, getApplicationContext(),"YOUR_OCR_API_KEY",
                "YOUR_OCR_SECRET_KEY");
    }

    @Override
    public void initData() {
        // A null list or an error shows the empty view; an empty list installs an adapter that
        // binds nothing; a non-empty list either refills the existing list or builds the full
        // adapter.
        presenter = new TrustEnterprisePresenter(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                List<TrustEnterPrise> enterPrises = (List<TrustEnterPrise>) data;
                if (enterPrises == null) {//为空
                    noDataTxt.setVisibility(View.VISIBLE);
                }
                if(enterPrises != null && enterPrises.size() > 0){
                    noDataTxt.setVisibility(View.GONE);
                    // The refresh path keeps the list object the adapter already holds, so clear,
                    // addAll and notifyDataSetChanged update the rows without a new adapter.
                    if (isRefresh){
                        TrusteeshipActivity.this.enterprises.clear();
                            TrusteeshipActivity.this.enterprises.addAll(enterPrises);
                            adapter.notifyDataSetChanged();
                    }else{
                        // The delivered list becomes the shared backing list, so the adapter, the
                        // delete dialog and onActivityResult all work on the same object.
                        TrusteeshipActivity.this.enterprises = enterPrises;
                        adapter = new CommonAdapter<TrustEnterPrise>(TrusteeshipActivity.this, R.layout.item_trusteeship, enterprises) {

                            @Override
                            protected void convert(ViewHolder holder, final TrustEnterPrise enterPrise, final int position) {
                                holder.setText(R.id.trust_name_txt, enterPrise.name);
                                if (enterPrise.operName == null || enterPrise.operName
                                        .equals("") || enterPrise.operName.equals("null")) {
                                    holder.setText(R.id.trust_represent_txt, "--");
                                } else {
                                    holder.setText(R.id.trust_represent_txt, StringUtils.toDisplayText(enterPrise.operName));
                                }
                                // A capital of "0" shows 0 plus its unit, or 0万元 when the unit is
                                // missing; any other value gets its unit appended when present,
                                // e.g. "100" with unit "万元" shows 100万元; a missing capital shows
                                // "--" whatever the unit.
                                if (!TextUtils.isEmpty(enterPrise.getRegCapital()) && !enterPrise.getRegCapital()
                                        .equals("null")) {
                                    if (enterPrise.getRegCapital().equals("0")) {
                                        if (!TextUtils.isEmpty(enterPrise.regCapitalUnit) &&
                                                !enterPrise.regCapitalUnit.equals("null")) {
                                            holder.setText(R.id.trust_capital_txt, "0" + enterPrise
                                                    .regCapitalUnit);
                                        } else {
                                            holder.setText(R.id.trust_capital_txt, "0万元");
                                        }
                                    } else {
                                        holder.setText(R.id.trust_capital_txt, enterPrise.getRegCapital() +
                                                (TextUtils.isEmpty(enterPrise.regCapitalUnit) || enterPrise.regCapitalUnit
                                                        .equals("null") ? "" : enterPrise.regCapitalUnit));
                                    }

                                } else {
                                    if (!TextUtils.isEmpty(enterPrise.regCapitalUnit) &&
                                            !enterPrise.regCapitalUnit.equals("null")) {
                                        holder.setText(R.id.trust_capital_txt, "--");
                                    } else {
                                        holder.setText(R.id.trust_capital_txt, "--");
                                    }
                                }
                                if (enterPrise.regDate == null || enterPrise.regDate.equals("") ||
                                        enterPrise.regDate.equals("null")) {
                                    holder.setText(R.id.trust_build_time_txt, "--");
                                } else {
                                    holder.setText(R.id.trust_build_time_txt, StringUtils.toDisplayText(enterPrise.regDate));
                                }
                                // The name badge is hidden on every bind, so a recycled row does
                                // not keep the badge from an earlier failed load.
                                holder.getView(R.id.tv_name).setVisibility(View.GONE);
                                ImageView logo = (ImageView) holder.getView(R.id.trust_company_logo);
                                ImageLoader.loadImage(TrusteeshipActivity.this, enterPrise.orgLogo,
                                        logo, R.mipmap.company_default2, R.mipmap.company_default2);

                                // A second load with a listener: on failure, the company name
                                // passed to SearchRequestBase is read back as keyword and shown in
                                // a colored badge.
                                ImageLoader.loadImageWithListener(context.getApplicationContext(), enterPrise.getOrgLogo(), logo,
                                        R.mipmap.company_default2, R.mipmap.company_default2,
                                        new SearchRequestBase(enterPrise.name, position){
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                                                tv_name.setVisibility(View.VISIBLE);
                                                tv_name.setText(keyword);
                                                int index = colorIndex % 6;
                                                tv_name.setBackgroundResource(ImageResIds.IMAGE_RES_IDS[index]);
                                                colorIndex++;
                                                // Returning false leaves the failure unhandled, so
                                                // Glide still shows the error placeholder.
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Object resource, Object model, Target target,
                                                    DataSource dataSource, boolean isFirstResource) {
                                                return false;
                                            }
                                        });
                                // Captured per bind, so the click handlers use this row's values.
                                final String companyId = enterPrise.companyId;
                                final String name = enterPrise.name;
                                TextView deleteTv = (TextView) holder.getView(R.id.tv_delete);
                                deleteTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // position is the adapter position at bind time; it
                                        // indexes the shared list when the delete is confirmed.
                                        showCancelDialog(companyId, position, enterprises);
                                    }
                                });
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Rows without a companyId do nothing on tap; the detail
                                        // screen receives the name, id and position, and it
                                        // returns the position for removal.
                                        if (companyId != null) {
                                            Intent intent = new Intent(TrusteeshipActivity.this,
                                                    TrusteeshipInfoActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("company_name", name);
                                            bundle.putString("company_id", companyId);
                                            bundle.putInt("position" , position);
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, INFO_REQUEST_CODE);
                                        }
                                    }
                                });
                            }
                        };
                        recyclerView.setAdapter(adapter);
                    }
                }else if(enterPrises != null && enterPrises.size() == 0){
                    // For an empty result, an adapter that binds nothing replaces the old one so
                    // earlier rows disappear, and the empty view is shown.
                    enterprises = enterPrises;
                    adapter = new CommonAdapter<TrustEnterPrise>(TrusteeshipActivity.this, R.layout.item_trusteeship, enterprises) {

                        @Override
                        protected void convert(ViewHolder holder, TrustEnterPrise enterPrise, int position) {

                        }
                    };
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    if (enterPrises.size() == 0){
                        noDataTxt.setVisibility(View.VISIBLE);
                    }
                } else if (enterprises == null) {
                    noDataTxt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errcode, String msg) {
                // Any load error shows the empty view.
                noDataTxt.setVisibility(View.VISIBLE);
                hideLoading();
            }
        });
        // Starts the first load; its result arrives in the callback above.
        presenter.loadTrustEnterprises(this);
    }

    /**
     * Asks for confirmation, then calls the cancel API for companyId; on success the row at
     * position is removed from the given list, which callers pass as the shared enterprises list;
     * on failure the message is shown and the activity finishes.
     */
    public void showCancelDialog(final String companyId, final int position ,final List<TrustEnterPrise> enterPrises) {
        cancelDialog = new CommomDialog(TrusteeshipActivity.this, R.style.dialog, "是否确认取消托管该企业名下全部知识产权?",
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Each confirm replaces this field with a new presenter, and onDestroy
                            // disposes only the latest one.
                            cancelPresenter = new TrustOrgPresenter(new IDataCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    if (data != null) {
                                        ToastUtils.showText(getApplicationContext(), data.toString());
                                    }
                                    // Removing by index shifts later rows down;
                                    // notifyDataSetChanged rebinds them, so the positions they
                                    // capture match the list again.
                                    enterPrises.remove(position);
                                    // Closes the swiped-open delete menu before the rows change.
                                    recyclerView.closeMenu();
                                    adapter.notifyDataSetChanged();
                                    adapter.notifyItemChanged(position);
                                    if (enterPrises == null || enterPrises.size() == 0){
                                        noDataTxt.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onError(int errcode, String msg) {
                                    ToastUtils.showText(getApplicationContext(), msg);
                                    finish();
                                }
                            });
                            cancelPresenter.cancelTrustByOrgCode(companyId, TrusteeshipActivity.this);
                            // The dialog is dismissed right after the request starts; the outcome
                            // arrives later through the callback.
                            dialog.dismiss();
                        }
                    }
                });
        cancelDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls disposeAll on each presenter that was created.
        if (presenter != null) {
            presenter.disposeAll();
        }
        if (cancelPresenter != null) {
            cancelPresenter.disposeAll();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 from the detail screen means the enterprise at the returned position was
        // removed; a missing extra defaults to 0, and -1 skips removal.
        if (requestCode == INFO_REQUEST_CODE && resultCode == 3) {
            int index = data.getIntExtra("position", 0);
            if (index != -1) {
                enterprises.remove(index);
                adapter.notifyItemRemoved(index);
                adapter.notifyDataSetChanged();
                if (enterprises == null || enterprises.size() == 0) {
                    noDataTxt.setVisibility(View.VISIBLE);
                }
            }
        }else if(requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK){//拍照返回
            // Cleared first, so names from an earlier photo do not mix into this result.
            companyNames.clear();
            RecognizeService.recognizeGeneral(getApplicationContext(),
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String s) {

                        }

                        @Override
                        public void onResults(List<WordSimple> resultStrings) {

                            // Keeps every recognized line that contains 公司, in recognition order;
                            // other lines are dropped.
                            if(resultStrings.size() > 0){
                                for(int i = 0; i < resultStrings.size(); i++) {
                                    if (resultStrings.get(i).getWords().contains("公司")) {
                                        companyNames.add(resultStrings.get(i).getWords());
                                    }
                                }
                            }

                            // Only the first match is offered; with no match, the dialog shows a
                            // not-recognized message instead.
                            if(companyNames.size() > 0){
                                showRecognizedCompanyDialog(companyNames.get(0));
                            }else{
                                showRecognizedCompanyDialog("未能识别到公司信息");
                            }
                        }
                    });
        }else {
            // Any other result, including a cancelled camera or a detail return without code 3,
            // reloads the list through the presenter.
            presenter.loadTrustEnterprises(this);
        }
    }

    /**
     * Shows coName in a card dialog; confirming searches for the first entry of companyNames
     * rather than for coName, so with no match, confirm only dismisses.
     */
    public void showRecognizedCompanyDialog(String coName){
        cardDialog = new CommomCardDialog(this, R.style.dialog, coName, new CommomCardDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if(companyNames.size() > 0){
                        String companyName = companyNames.get(0);
                        if (companyName != null) {
                            MobclickAgent.onEvent(getApplicationContext(), "sousuo");
                            Intent intent = new Intent(TrusteeshipActivity.this, SearchActivity.class);
                            intent.putExtra("searchKey", companyName);
                            intent.putExtra("from_type", 1);
                            startActivity(intent);
                        }
                    }
                    dialog.dismiss();
                }
            }
        });
        cardDialog.show();
    }
}
