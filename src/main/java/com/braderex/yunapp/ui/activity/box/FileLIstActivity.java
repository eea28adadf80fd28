/*
 * Shows one folder of a remote file box as a paged list and lets the user delete checked files,
 * upload a file from the device, or pick a file to hand back to a material-submission flow.
 * initData builds the presenter and the adapter, which share fileList, and registers the list,
 * delete and upload callbacks before the first refresh is forced, so every result has a handler.
 * handleBoxFiles is the single place that fills fileList, advances pageNumber and, after a delete,
 * closes edit mode. Picking a file goes through openFile, which either returns the file id at once
 * or downloads image files first, then broadcasts the choice and closes the calling screens.
 */
package com.braderex.yunapp.ui.activity.box;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.BroadcastHelper;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.FileUtils;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UriFileUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BoxFileBean;
import com.braderex.yunapp.presenter.ApiServiceHolder;
import com.braderex.yunapp.presenter.BoxFilePresenter;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.bean.SearchDrawer;
import com.braderex.yunapp.search.presenter.CompanySearchPresenter;
import com.braderex.yunapp.ui.activity.newsafebox.MySafeBoxActivity;
import com.braderex.yunapp.ui.activity.newsafebox.PatentCertificateActivity;
import com.braderex.yunapp.ui.activity.newsafebox.SafeRenewPatentDocActivity;
import com.braderex.yunapp.ui.activity.newsafebox.WorkMaterialActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.BoxFileListAdapter;
import com.braderex.yunapp.ui.adapter.DrawerAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on RefreshActivity, whose inherited mRecyclerView, recyclerAdapter, pageNumber,
 * loadingMore and finishRefresh drive the paging; loadFirstPage and loadNextPage here override its
 * hooks.
 */
public class FileLIstActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.linear_bottom_delete)
    public LinearLayout linear_bottom_delete;
    @BindView(R.id.linear_bottom_wrap)
    public LinearLayout linear_bottom_wrap;
    @BindView(R.id.linear_top_layout)
    public LinearLayout linear_top_layout;
    @BindView(R.id.tv_filter)
    LinearLayout tv_filter;
    @BindView(R.id.tv_upload)
    LinearLayout tv_upload;
    @BindView(R.id.tv_delete_filelist)
    public TextView tv_delete_filelist;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;

    private PopupWindow filterPopup;
    private View popupView;
    private RecyclerView filterRecyclerView;
    private List<SearchDrawer> filterDrawers;
    private DrawerAdapter filterAdapter;
    private CompanySearchPresenter filterManager;
    private TextView resetButton, confirmButton;
    private BoxFilePresenter boxPresenter;
    private BoxFileListAdapter fileAdapter;
    private Intent intent;
    /**
     * Overwritten by getStringExtra, which yields null when the extra is absent, so every
     * comparison first goes through StringUtils.isEmpty.
     */
    private String subMatCompany = "";
    private String subMatCompanyBrandPatent = "";
    /**
     * The same list instance is handed to the adapter in initData, so it is only changed in place
     * with clear and addAll and never reassigned.
     */
    private List<BoxFileBean.Bean> fileList = new ArrayList<>();
    /**
     * Folder id taken from EXTRA_PARENT_ID; it is sent with every page request and parsed as a
     * long for uploads.
     */
    private String parentId = "";
    private boolean editMode = false;
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_PARENT_ID = "parent_id";
    private static final int FILE_PICK_REQUEST = 0; //选择文件返回值
    /**
     * Rebuilt on every delete tap from the beans whose isCheckId is non-empty.
     */
    List<String> selectedIds = new ArrayList<String>(); //所有选中项的文件id
    /**
     * Ids joined with a trailing comma; selectedIdsParam holds the same text with that comma
     * removed.
     */
    private String selectedIdsJoined = "";
    private String selectedIdsParam = "";
    /**
     * A running count driven by the adapter's check and uncheck callbacks, not recomputed from the
     * list; it is reset to 0 after a successful delete.
     */
    int checkedCount = 0;
    private InputStream downloadStream;
    /**
     * "1" after a successful delete, so each following list load forces edit mode off; only the
     * edit toggle sets it back to "0".
     */
    private String refreshState = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Records an analytics event each time the screen's views are set up.
        MobclickAgent.onEvent(this, "baoxianxiang_zhuanli_activity");
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //初始化相关属性，跳转获取
        intent = getIntent();
        // Both extras stay null when the launching intent did not supply them, and openFile then
        // matches no branch.
        if (intent != null) {
            subMatCompany = intent.getStringExtra("sub_mat_company");
            subMatCompanyBrandPatent = intent.getStringExtra("sub_mat_company_brand_patent");
        }

        //切换编辑（删除）状态
        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag here stops later list loads from closing the edit mode the
                // user is about to open.
                refreshState = "0";
                try {
                    // With no files the toggle does nothing, so edit mode cannot open on an empty
                    // folder.
                    if (fileList == null) {
                        return;
                    } else if (fileList.size() == 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!editMode) {
                    editMode = true;
                    linear_bottom_delete.setVisibility(View.VISIBLE);
                    // Raises the bottom wrapper by 52 pixels (layout margins are raw pixels) to
                    // leave room for the delete bar shown under it; the else branch puts it back
                    // to 0.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linear_bottom_wrap.getLayoutParams();
                    layoutParams.bottomMargin = 52;
                    linear_bottom_wrap.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linear_bottom_wrap.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    linear_bottom_wrap.setLayoutParams(layoutParams);
                    editMode = false;
                    linear_bottom_delete.setVisibility(View.GONE);
                }
                if (fileAdapter != null) {
                    fileAdapter.setEditMode(editMode);
                }
            }
        });

        //删除事件
        linear_bottom_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is read from the beans themselves: any item whose isCheckId is
                // non-empty counts as checked.
                selectedIds.clear();
                int p = 0;
                //删除
                for (int i = 0; i < fileList.size(); i++) {
                    if (!StringUtils.isEmpty(fileList.get(i).isCheckId)) {
                        // p always equals the current size, so ids are appended in list order.
                        selectedIds.add(p, fileList.get(i).isCheckId);
                        p ++;
                    }
                }
                StringBuffer idsBuffer = new StringBuffer();
                selectedIdsJoined = "";
                // For checked ids 12 and 15 the buffer ends as "12,15," and the substring below
                // sends "12,15".
                for (int i=0; i<selectedIds.size(); i++) {
                    selectedIdsJoined = idsBuffer.append(selectedIds.get(i)).append(",").toString();
                }
                // Stays empty when nothing is checked, which leads to the prompt instead of a
                // request.
                if (!StringUtils.isEmpty(selectedIdsJoined)) {
                    selectedIdsParam = selectedIdsJoined.substring(0, selectedIdsJoined.length() - 1);
                    deleteFiles(selectedIdsParam);
                } else {
                    ToastUtils.show(FileLIstActivity.this, "请选择您要删除的文件");
                }
            }

        });

        //上传
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilePicker();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    //删除文件
    private void deleteFiles(String ids) {
        // The delete result comes back through the callback registered just below, which replaces
        // any callback set by an earlier delete.
        boxPresenter.deleteSafeFileList(FileLIstActivity.this, ids);
        boxPresenter.setDeleteCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    String msg = obj.toString();
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtils.show(FileLIstActivity.this, msg);

                        // A non-empty success message reloads page one and resets the selection
                        // state; with refreshState at "1", that reload also closes edit mode.
                        loadFirstPage();

                        refreshState = "1";
                        selectedIds.clear();
                        fileAdapter.setStatusFilter("1");
                        selectedIdsJoined = "";
                        checkedCount = 0;
                        tv_delete_filelist.setText("删除");
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Falls back to a fixed failure text when the server sends no message.
                ToastUtils.show(FileLIstActivity.this, StringUtils.isEmpty(msg) ? "删除失败" : msg);
            }
        });
    }

    @Override
    protected void loadFirstPage() {
        // loadingMore false tells handleBoxFiles to replace the list rather than append; the page
        // size is always "10".
        loadingMore = false;
        pageNumber = 1;
        boxPresenter.loadBoxFiles(getApplicationContext(), pageNumber.toString(), "10", parentId, "");
    }

    @Override
    protected void loadNextPage() {
        // pageNumber is not changed here; handleBoxFiles increments it after each load, so after
        // page 1 arrives it is 2 and this call requests page 2.
        loadingMore = true;
        boxPresenter.loadBoxFiles(getApplicationContext(), pageNumber.toString(), "10", parentId, "");
    }

    @Override
    public void initData() {
        // Fetches the filter options shown in the popup; results reach the FilterDataListener set
        // below.
        filterManager = new CompanySearchPresenter<>();
        boxPresenter = new BoxFilePresenter();
        fileAdapter = new BoxFileListAdapter(getApplicationContext(), fileList);
        // The wrapper is what the RecyclerView sees, so data changes are announced through
        // recyclerAdapter, not fileAdapter.
        recyclerAdapter = new LRecyclerViewAdapter(fileAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        //列表点击回调
        fileAdapter.setOnItemClickListener(new BoxFileListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BoxFileBean.Bean fileBean, int pos) {

                // If subMatCompany is company, person, proxy or patent_material, any item is
                // handed to openFile. Otherwise fileBelong "0" and "2" open
                // SafeRenewPatentDocActivity, "1" opens PatentCertificateActivity, and only "1"
                // and "2" pass the position. A null or other fileBelong does nothing.
                if (fileBean.fileBelong != null && fileBean.fileBelong.equals("0")) {
                    if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("company")) {
                        openFile(fileBean);
                    } else if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("person")) {
                        openFile(fileBean);
                    } else if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("proxy")) {
                        openFile(fileBean);
                    } else if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("patent_material")) {
                        openFile(fileBean);
                    } else {
                        Intent intent = new Intent(FileLIstActivity.this, SafeRenewPatentDocActivity.class);
                        intent.putExtra("id", fileBean.id);
                        intent.putExtra("titleName", fileBean.name);
                        intent.putExtra("fileType", fileBean.type);
                        intent.putExtra("caseCount", fileBean.number);
                        startActivity(intent);
                    }
                } else if (fileBean.fileBelong != null && fileBean.fileBelong.equals("1")) {
                    if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("company")) {
                        openFile(fileBean);
                    } else if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("person")) {
                        openFile(fileBean);
                    } else if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("proxy")) {
                        openFile(fileBean);
                    } else if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("patent_material")) {
                        openFile(fileBean);
                    } else {
                        Intent intent = new Intent(FileLIstActivity.this, PatentCertificateActivity.class);
                        intent.putExtra("id", fileBean.id);
                        intent.putExtra("titleName", fileBean.name);
                        intent.putExtra("fileType", fileBean.type);
                        intent.putExtra("caseCount", fileBean.number);
                        intent.putExtra("position", pos);
                        startActivity(intent);
                    }
                } else if (fileBean.fileBelong != null && fileBean.fileBelong.equals("2")) {
                    if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("company")) {
                        openFile(fileBean);
                    } else if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("person")) {
                        openFile(fileBean);
                    } else if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("proxy")) {
                        openFile(fileBean);
                    } else if (!StringUtils.isEmpty(subMatCompany) && subMatCompany.equals("patent_material")) {
                        openFile(fileBean);
                    } else {
                        Intent intent = new Intent(FileLIstActivity.this, SafeRenewPatentDocActivity.class);
                        intent.putExtra("id", fileBean.id);
                        intent.putExtra("titleName", fileBean.name);
                        intent.putExtra("fileType", fileBean.type);
                        intent.putExtra("caseCount", fileBean.number);
                        intent.putExtra("position", pos);
                        startActivity(intent);
                    }
                }
            }
        });
        filterManager.setFilterDataListener(new FilterDataListener() {
            @Override
            public void getFilterData(Object objData) {
                // The listener receives an untyped object and casts it to the drawer list.
                showFilterDrawers((List<SearchDrawer>) objData);
            }

            @Override
            public void onError() {
            }

            public void showFilterDrawers(List<SearchDrawer> filterDrawers) {
                // Cached so refreshFilterList can rebuild the adapter later without reloading;
                // filterRecyclerView is created in showFilterPopup.
                FileLIstActivity.this.filterDrawers = filterDrawers;
                filterAdapter = new DrawerAdapter(getApplicationContext(), filterDrawers);
                filterRecyclerView.setAdapter(filterAdapter);
            }
        });

        //获取文件列表
        boxPresenter.setFileCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                handleBoxFiles((BoxFileBean) obj);
            }

            @Override
            public void onError(int code, String msg) {
                // Shows the empty view but leaves fileList as it was.
                finishRefresh();
                empty_view.setVisibility(View.VISIBLE);
            }

            public void handleBoxFiles(final BoxFileBean data) {
                // Stops the refresh indicator first so it ends even when the response carries no
                // list.
                finishRefresh();
                if (data != null && data.list != null) {
                    // When paging, an empty page marks the end of the list and the items are
                    // appended. On a first-page load the list is replaced and the empty view
                    // follows the page size.
                    if (loadingMore) {
                        if (data.list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        }
                        fileList.addAll(data.list);
                    } else {
                        if (data.list.size() == 0) {
                            empty_view.setVisibility(View.VISIBLE);
                        }else{
                            empty_view.setVisibility(View.GONE);
                        }
                        fileList.clear();
                        fileList.addAll(data.list);
                    }
                    // Incremented after every non-null response, including an empty page, so the
                    // next request always asks for the page after the last one requested.
                    pageNumber++;
                    FileLIstActivity.this.tv_count.setText(data.count);
                    recyclerAdapter.notifyDataSetChanged();
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                }
                //勾选数量变化时更新删除按钮文字
                fileAdapter.setOnItemCheckChangeListener(new BoxFileListAdapter.OnItemCheckChangeListener() {
                    @Override
                    public void OnCheckChangeListener(int pos) {
                        checkedCount ++;
                        tv_delete_filelist.setText("删除" + "(" + checkedCount + ")");
                    }

                    @Override
                    public void OnCheckChangeListener2(int pos) {
                        // The guard keeps the count from going below zero.
                        if (checkedCount > 0) {
                            checkedCount --;
                        }
                        tv_delete_filelist.setText("删除" + "(" + checkedCount + ")");
                    }
                });
                //加载完之后，把编辑状态关闭
                if ("1".equals(refreshState)) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linear_bottom_wrap.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    linear_bottom_wrap.setLayoutParams(layoutParams);
                    editMode = false;
                    linear_bottom_delete.setVisibility(View.GONE);
                    fileAdapter.setEditMode(false);
                }
            }
        });

        //获取点击时的文件夹类型id和filename
        Bundle extras = getIntent().getExtras();
        // Without extras no folder id or title is set and no first load is started here.
        if (extras != null) {
            // getString returns null if this key is absent, which replaces the "" default.
            parentId = extras.getString(EXTRA_PARENT_ID); //文件夹id
            String name = extras.getString(EXTRA_NAME, "");
            tv_title.setText(name);
            // Runs after the file callback is registered, so the first page result has a handler.
            mRecyclerView.forceToRefresh();
        }

        //上传的回调
        boxPresenter.setUploadCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // The upload result is cast to String but only used as a signal; the list reloads
                // from page one.
                handleUploadSuccess((String) obj);
            }

            @Override
            public void onError(int code, String msg) {
                // Only hides the loading indicator and logs; the user sees no message.
                hideLoading();
                LogUtil2.log("上传失败");
            }

            public void handleUploadSuccess(String data) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), "上传成功");
                //重新加载文件列表
                loadFirstPage();
            }
        });

    }

    //根据提交资料类型处理选中的文件
    public void openFile(final BoxFileBean.Bean fileBean) {
        // Chooses by subMatCompanyBrandPatent. png, jpg and jpeg files, matched exactly and
        // case-sensitively, are downloaded and returned with a local path. Other types are refused
        // with a toast for company_brand and person_brand, and returned by id only for the rest. A
        // null type or an unmatched value does nothing.
        if (!StringUtils.isEmpty(subMatCompanyBrandPatent) && subMatCompanyBrandPatent.equals("company_brand")) {
            if (fileBean.type != null) { //企业商标
                if (fileBean.type.equals("png") || fileBean.type.equals("jpg") || fileBean.type.equals("jpeg")) {
                    downloadFile(fileBean, "0");
                } else {
                    ToastUtils.show(FileLIstActivity.this, "请选择图片");
                }
            }
        } else if (!StringUtils.isEmpty(subMatCompanyBrandPatent) && subMatCompanyBrandPatent.equals("company_patent")) {
            if (fileBean.type != null) {
                if (fileBean.type.equals("png") || fileBean.type.equals("jpg") || fileBean.type.equals("jpeg")) {
                    // This branch passes "1" as the type; every other branch passes "0".
                    downloadFile(fileBean, "1");
                } else {
                    returnFileResult(fileBean);
                }
            }
        } else if (!StringUtils.isEmpty(subMatCompanyBrandPatent) && subMatCompanyBrandPatent.equals("person_brand")) {
            if (fileBean.type != null) { //个人商标
                if (fileBean.type.equals("png") || fileBean.type.equals("jpg") || fileBean.type.equals("jpeg")) {
                    downloadFile(fileBean, "0");
                } else {
                    ToastUtils.show(FileLIstActivity.this, "请选择图片");
                }
            }
        } else if (!StringUtils.isEmpty(subMatCompanyBrandPatent) && subMatCompanyBrandPatent.equals("person_idfront")) {
            if (fileBean.type != null) { //个人身份证正面
                if (fileBean.type.equals("png") || fileBean.type.equals("jpg") || fileBean.type.equals("jpeg")) {
                    downloadFile(fileBean, "0");
                } else {
                    returnFileResult(fileBean);
                }
            }
        } else if (!StringUtils.isEmpty(subMatCompanyBrandPatent) && subMatCompanyBrandPatent.equals("person_idback")) {
            if (fileBean.type != null) { //个人身份证反面
                if (fileBean.type.equals("png") || fileBean.type.equals("jpg") || fileBean.type.equals("jpeg")) {
                    downloadFile(fileBean, "0");
                } else {
                    returnFileResult(fileBean);
                }
            }
        } else if (!StringUtils.isEmpty(subMatCompanyBrandPatent) && subMatCompanyBrandPatent.equals("person_business")) {
            if (fileBean.type != null) { //营业执照
                if (fileBean.type.equals("png") || fileBean.type.equals("jpg") || fileBean.type.equals("jpeg")) {
                    downloadFile(fileBean, "0");
                } else {
                    returnFileResult(fileBean);
                }
            }
        } else if (!StringUtils.isEmpty(subMatCompanyBrandPatent) && subMatCompanyBrandPatent.equals("company_weituoshu")) {
            if (fileBean.type != null) {
                if (fileBean.type.equals("png") || fileBean.type.equals("jpg") || fileBean.type.equals("jpeg")) {
                    downloadFile(fileBean, "0");
                } else {
                    returnFileResult(fileBean);
                }
            }
        } else if (!StringUtils.isEmpty(subMatCompanyBrandPatent) && subMatCompanyBrandPatent.equals("patmaterial_view")) {
            if (fileBean.type != null) {
                if (fileBean.type.equals("png") || fileBean.type.equals("jpg") || fileBean.type.equals("jpeg")) {
                    downloadFile(fileBean, "0");
                } else {
                    returnFileResult(fileBean);
                }
            }
        }
    }

    //返回选中的文件
    public void returnFileResult(BoxFileBean.Bean fileBean) {
        // save_file is empty because no local copy exists for non-image files; receivers get the
        // id, name, type and both selection modes under the action "send_boxmessage".
        Intent intent = new Intent();
        intent.putExtra("fileId", fileBean.id);
        intent.putExtra("fileName", fileBean.name);
        intent.putExtra("submit_mat_type", subMatCompanyBrandPatent);
        intent.putExtra("isfrom_box_type", subMatCompany);
        intent.putExtra("file_type", fileBean.type);
        intent.putExtra("save_file", "");
        intent.setAction("send_boxmessage");
        BroadcastHelper.getInstance().sendBroadcast(FileLIstActivity.this, intent);
        // Besides closing this screen, it closes the open WorkMaterialActivity and
        // MySafeBoxActivity through their static helpers.
        FileLIstActivity.this.finish();
        WorkMaterialActivity.finishOpenInstance();
        MySafeBoxActivity.closeInstance();
    }

    private void showFilterPopup() {
        // The popup layout is inflated and wired only once and reused, but configurePopup builds a
        // new PopupWindow around it on every call.
        if (popupView == null) {
            popupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_box_filter, null);
            filterRecyclerView = popupView.findViewById(R.id.recylerview_filter);
            filterRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            resetButton = popupView.findViewById(R.id.tv_reset_btn);
            confirmButton = popupView.findViewById(R.id.tv_confire_btn);
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        configurePopup(popupView);
        // Fills the popup list, either from the cached drawers or by starting a new load.
        refreshFilterList();
    }

    //下载图片
    public void downloadFile(final BoxFileBean.Bean fileBean, final String type) {
        // The loading indicator set here is cleared in onError or onComplete.
        showLoading();
        // Integer.parseInt throws before any request is made if the bean id is not numeric.
        // subscribeOn(io) with no observeOn means the Observer callbacks run off the main thread,
        // which is why the UI work below is posted with runOnUiThread.
        ApiServiceHolder.getApiServiceApp().downloadSafeboxFile(UserUtils.getToken(FileLIstActivity.this), Integer.parseInt(fileBean.id)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Writes the body to disk on the background thread before onComplete runs.
                        saveResponse(responseBody);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        FileLIstActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                        // Only logs the message; no broadcast is sent and the screen stays open.
                        LogUtils.log(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        FileLIstActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                // Points at the file that saveResponse writes, named name.type
                                // inside the download directory.
                                final String fullPath = HttpUtils.getPdfDirectory() + "/" + fileBean.name + "." + fileBean.type;
                                // The broadcast is sent only when name.type still resolves inside
                                // the download directory. Otherwise nothing is sent and the screen
                                // stays open.
                                if (!StringUtils.isEmpty(fullPath) && fileBean.type != null
                                        && isInsideDirectory(HttpUtils.getPdfDirectory(), fileBean.name + "." + fileBean.type)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("fileId", fileBean.id);
                                    intent.putExtra("fileName", fileBean.name);
                                    intent.putExtra("submit_mat_type", subMatCompanyBrandPatent);
                                    intent.putExtra("isfrom_box_type", subMatCompany);
                                    intent.putExtra("file_type", fileBean.type);
                                    intent.putExtra("save_file", fullPath);
                                    intent.setAction("send_boxmessage");
                                    BroadcastHelper.getInstance().sendBroadcast(FileLIstActivity.this, intent);
                                    FileLIstActivity.this.finish();
                                    WorkMaterialActivity.finishOpenInstance();
                                    MySafeBoxActivity.closeInstance();
                                }
                            }
                        });
                    }

                    public void saveResponse(ResponseBody body) {
                        try {
                            downloadStream = body.byteStream();
                            // The directory is emptied before each write, so it holds only the
                            // latest download.
                            FileUtils.clearDirectory(HttpUtils.getPdfDirectory().getPath(), false);
                            // The same containment check as in onComplete; a name that resolves
                            // outside the directory is never written.
                            if (isInsideDirectory(HttpUtils.getPdfDirectory(), fileBean.name + "." + fileBean.type)) {
                                HttpUtils.writeStreamToFile(HttpUtils.getPdfDirectory().getPath(), fileBean.name + "." + fileBean.type,
                                        downloadStream);
                            }
                        } finally {
                            // The body is closed even if clearing or writing throws.
                            body.close();
                        }
                    }
                });
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved before the check. For dir
     * /d/pdf, "a.png" gives /d/pdf/a.png and returns true, while "../a.png" gives /d/a.png and
     * returns false. The trailing separator keeps a sibling such as /d/pdf2 from matching. An
     * IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, String fileName) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void configurePopup(View popupView) {
        // Spans the full width and wraps its content height; the transparent background keeps the
        // layout's own look.
        filterPopup = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        filterPopup.setContentView(popupView);
        filterPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        filterPopup.setOutsideTouchable(true);
        filterPopup.setTouchable(true);
        filterPopup.setAnimationStyle(0);
        filterPopup.setClippingEnabled(true);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the field, so filterPopup is null whenever no popup is showing.
                filterPopup = null;
            }
        });
        filterPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the popup are consumed here, so the default outside-touch
                // dismissal does not run.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }

    private void refreshFilterList() {
        // The first call starts an asynchronous load whose result arrives in the
        // FilterDataListener; later calls build a fresh adapter from the cached drawers.
        if (filterDrawers == null) {
            filterManager.loadEnterpriseFilter("小米", getApplicationContext());
        } else {
            filterAdapter = new DrawerAdapter(getApplicationContext(), filterDrawers);
            filterRecyclerView.setAdapter(filterAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes both presenters' pending requests before the activity is torn down.
        boxPresenter.disposeAll();
        filterManager.disposeAll();
        super.onDestroy();
    }

    //------------打开文件------
    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted; CATEGORY_OPENABLE limits results to content that can be
        // opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_PICK_REQUEST);
        } catch (ActivityNotFoundException ex) {
            ToastUtils.show(getApplicationContext(), "没有找到文件管理应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        JSONObject jo = null;
        switch (requestCode) {
            case FILE_PICK_REQUEST:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    LogUtil2.debug("File Uri: " + uri.toString());
                    // When a file path can be resolved, the file on disk is uploaded with a
                    // multipart/form-data body. A path that is empty or the literal text "null"
                    // falls back to reading the content bytes from the URI.
                    String path = UriFileUtils.getPath(this, uri);
                    LogUtil2.debug("File Path: " + path);
                    if (!StringUtils.isEmpty(path) && !"null".equals(path)) {
                        String parent = null;
                        jo = new JSONObject();
                        try {
                            // For parentId "42" the JSON is {"parentId":42}, which is encrypted
                            // into the parent field of the upload. A JSONException leaves parent
                            // null and the upload still goes ahead.
                            jo.put("parentId", Long.parseLong(parentId));
                            LogUtil2.logWithTag("FileListActivity", jo.toString());
                            parent = EncryptUtils.encrypt(jo.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // create RequestBody instance from file
                        File file = new File(path);
                        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // The server reads the file from the form field "file", named after the
                        // local file.
                        MultipartBody.Part photoBody = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);

                        // The upload callback hides this indicator on both success and error.
                        showLoading();
                        boxPresenter.uploadFile(getApplicationContext(), parent, photoBody);
                    } else { // 路径取不到时直接读取内容
                        // Read through the content URI when no path exists; a null result means
                        // the content could not be read and only a toast is shown.
                        byte[] fileContent = UriFileUtils.readBytes(getApplicationContext(), uri);
                        String fileName = UriFileUtils.getFileName(uri);
                        if (fileContent != null) {
                            String parent = null;
                            jo = new JSONObject();
                            try {
                                jo.put("parentId", Long.parseLong(parentId));
                                LogUtil2.logWithTag("FileListActivity", jo.toString());
                                parent = EncryptUtils.encrypt(jo.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Sent as application/octet-stream, with the name taken from the URI.
                            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), fileContent);
                            MultipartBody.Part photoBody = MultipartBody.Part.createFormData("file", fileName, photoRequestBody);
                            showLoading();
                            boxPresenter.uploadFile(getApplicationContext(), parent, photoBody);
                        } else {
                            ToastUtils.show(getApplicationContext(), "文件不存在");
                        }
                    }
                }
                break;
        }
        // The base class sees every result, including request codes not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
