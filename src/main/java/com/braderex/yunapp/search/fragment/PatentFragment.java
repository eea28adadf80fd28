/*
 * Shows keyword search results for patents as a paged list with per-row renewal, renewal-list and
 * monitoring actions. initView registers every presenter callback and binds patentList to
 * PlatentAdapter. Search pages from refreshData and loadMoreData land in one callback that
 * replaces or appends rows and advances pageNo. The renew and add-to-list buttons store the chosen
 * patent, set actionType and run the same verification. The verification callback then branches on
 * actionType to open the payment screen or submit to the renewal list. Monitor toggles and
 * detail-screen results flip a row's addStatus between "0" and "1", and GHolder events of type 18
 * rebuild filterText and reload.
 */
package com.braderex.yunapp.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.model.PatentEntity;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.common.network.callback.AddTrademarkCallBack;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentInfo;
import com.braderex.yunapp.bean.RenewInfoNumBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.presenter.PatentOpenInfoPresenter;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.adapter.fragment.PlatentAdapter;
import com.braderex.yunapp.search.model.FilterCondition;
import com.braderex.yunapp.search.model.GHolder;
import com.braderex.yunapp.search.model.Pair;
import com.braderex.yunapp.search.model.TextHolder;
import com.braderex.yunapp.search.presenter.CompanyPatentSearchPresenter;
import com.braderex.yunapp.search.presenter.PatentRenewVerifyPresenter;
import com.braderex.yunapp.ui.activity.PatentInfoActivity;
import com.braderex.yunapp.ui.activity.person.PatentRenewPayActivity;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.dialog.patentrenew.PatentRemindDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.RenewConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatentFragment extends BaseSerachFragment {

    /**
     * Identifies this page in the FilterCondition posted with type 18 and in the TextHolder sent
     * when the filter button is pressed.
     */
    public static final String PATENT_PAGE_TAG = "PlatentFragment";
    /**
     * This same list instance is given to PlatentAdapter, so callbacks edit it in place. Positions
     * from clicks, presenter indexes and activity results all index into it.
     */
    private List<PatentEntity.ListBean> patentList = new ArrayList<>();
    private CompanyPatentSearchPresenter patentSearchPresenter;
    private PlatentAdapter patentAdapter;
    private PatentOpenInfoPresenter patentInfoPresenter;

    /**
     * 专利续费
     */
    private PatentRenewVerifyPresenter patentRenewPresenter;
    /**
     * Id of the patent whose renew or add-to-list button was pressed last. The verification
     * callback reads it, so a second press before the answer arrives changes the target.
     */
    private String selectedPatentId;
    private RenewInfoNumBean renewInfo;
    /**
     * Reassigned for each renewal-list result; its click listener reads this field, so it
     * dismisses whichever dialog the field holds at that moment.
     */
    private PatentRemindDialog renewTipDialog;
    private RenewConfirmDialog renewConfirmDialog;
    private String applicationType;
    /**
     * Set only by the renew button. When actionType is 2, the verification callback reads it for
     * the application code and type sent to the payment screen.
     */
    private PatentEntity.ListBean selectedPatent = null;
    private int actionType = 0;         //0：无动作，1：加入清单，2：一键续费
    /**
     * Written both by the add-to-list button and by the patent info callback; submitRenewal sends
     * whatever value it holds when verification succeeds.
     */
    private String applicationDate = "";
    private String inventionTitle = "";
    private String legalStatus = "";

    public static PatentFragment newInstance(Bundle args) {
        PatentFragment patentFragment = new PatentFragment();
        patentFragment.setArguments(args);
        return patentFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here; newInstance sets the arguments, and they are
        // expected to carry "keyword".
        keyword = getArguments().getString("keyword");
        // Both presenters are built at attach time because initData and initView register handlers
        // on them. patentInfoPresenter is created later, in initData, and onDestroy disposes all
        // three.
        patentRenewPresenter = new PatentRenewVerifyPresenter();
        patentSearchPresenter = new CompanyPatentSearchPresenter();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void initData() {
        super.initData();

        data_nub_txt_unit.setText("条专利");

        //点击筛选
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TextHolder(PatentFragment.PATENT_PAGE_TAG));
                // Filter groups cached by the filter listener are reposted while hasKeyChange is
                // false; otherwise they are requested again, and the answer reaches the listener
                // registered in initView.
                if (pendingData != null && !hasKeyChange) {
                    EventBus.getDefault().post(new Pair(new FilterCondition(PatentFragment.PATENT_PAGE_TAG, 18), pendingData));
                } else {
                    // This loading indicator is hidden by the filter listener on both success and
                    // error.
                    showLoading();
                    patentSearchPresenter.loadPatentGroups(keyword, "", getActivity());
                }
            }
        });


        // Fills the application date and type. Only the first legal-status entry is read; a fixed
        // "being updated" text stands in when the list is null or empty, or when that entry has no
        // status.
        patentInfoPresenter = new PatentOpenInfoPresenter(new IDataCallBack<PatentInfo>() {
            @Override
            public void onSuccess(PatentInfo data) {
                if (data != null) {
                    applicationDate = data.application.applicationDate;
                    applicationType = data.application.applicationType;

                    List<PatentInfo.PtLegalStatus> legalStatuses = data.legalStatuses;
                    if (legalStatuses != null && legalStatuses.size() > 0) {
                        PatentInfo.PtLegalStatus status = legalStatuses.get(0);
                        if (status.legalStatus != null) {
                            legalStatus = status.legalStatus;
                        } else {
                            legalStatus = "法律状态正在更新中";
                        }
                    } else {
                        legalStatus = "法律状态正在更新中";
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void initView() {

        patentSearchPresenter.setPatentCallBack(new IDataCallBack<PatentEntity>() {
            @Override
            public void onSuccess(PatentEntity patentEntity) {
                resetScrollPosition();//重置下拉和上啦状态
                // A null response leaves rows, count, needsRefresh and pageNo untouched, so the
                // next load repeats the same page.
                if (patentEntity != null) {
                    // loadingMore separates an append from loadMoreData from a first-page replace
                    // from refreshData. An empty appended page only marks the list as exhausted.
                    if (loadingMore) {
                        if (patentEntity.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            patentList.addAll(patentEntity.getList());
                        }
                    } else {
                        // The analytics event and the total count are updated only on a first-page
                        // load, not while paging.
                        MobclickAgent.onEvent(getContext(),"zhuanlisousuo");
                        if (patentEntity.getList().size() == 0) {
                            patentList.clear();
                            mRecyclerView.setEmptyView(mEmptyView);
                        } else {
                            patentList.clear();
                            patentList.addAll(patentEntity.getList());
                        }
                        dataCount = patentEntity.getCount();
                        data_nub_txt.setText(dataCount.toString());
                    }
                    needsRefresh = false;
                    adapter.getInnerAdapter().notifyDataSetChanged();
                    // Advances only after a non-null response: refreshData sets pageNo to 1, this
                    // makes it 2, and the next loadMoreData requests "2".
                    pageNo++;
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On failure the rows stay and pageNo does not advance, so another load-more
                // requests the same page.
                resetScrollPosition();
                mRecyclerView.setEmptyView(mEmptyView);
            }

        });

        // Receives the groups requested by the filter button, hides the loading indicator, caches
        // them in pendingData and posts them with type 18. It clears hasKeyChange so the next
        // press reuses the cache.
        patentSearchPresenter.setFilterListener(new FilterDataListener() {
            @Override
            public void getFilterData(Object result) {
                hideLoading();
                pendingData = result;
                if (pendingData != null) {
                    hasKeyChange = false;
                    EventBus.getDefault().post(new Pair(new FilterCondition(PatentFragment.PATENT_PAGE_TAG, 18), pendingData));
                }
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });

        // The adapter receives keyword as it is now; a later reassignment of the field by a filter
        // event does not reach it.
        patentAdapter = new PlatentAdapter(getContext(), patentList,keyword);
        adapter = new LRecyclerViewAdapter(patentAdapter);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty accountList lets every user open the detail; otherwise the list must
                // contain the exact detail-feature name. Rows with a null id do nothing. The row
                // position goes out as "postion" with request code 1, and onActivityResult later
                // uses the returned "postion2" to update that row.
                if (LoginActivity.accountList.size()==0){
                    PatentEntity.ListBean patent = patentList.get(position);
                    if (patent.getId() != null) {
                        Intent intent = new Intent(getActivity(), PatentInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("patent_id", patent.getId());
                        bundle.putString("type", "1");
                        bundle.putString("bottomType", "1");
                        bundle.putString("patentName", patent.getInventionTitle());
                        bundle.putInt("postion", position);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,1);
                    }
                } else {
                    Boolean flags = false;
                    for (String name : LoginActivity.accountList) {
                        if (name.equals("专利详情查看")) {
                            flags = true;
                        }
                    }

                    if (flags) {
                        PatentEntity.ListBean patent = patentList.get(position);
                        if (patent.getId() != null) {
                            Intent intent = new Intent(getActivity(), PatentInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("patent_id", patent.getId());
                            bundle.putString("type", "1");
                            bundle.putString("bottomType", "1");
                            bundle.putString("patentName", patent.getInventionTitle());
                            bundle.putInt("postion", position);
                            intent.putExtras(bundle);
                            startActivityForResult(intent,1);
                        }
                    } else {
                        ToastUtils.showToast(getContext(), "您当前暂时不能使用专利详情查看功能!");
                    }
                }
            }
        });

        //点击一键续费
        patentAdapter.setOnRenewClickListener(new PlatentAdapter.OnIntelligateListener() {
            @Override
            public void onIntelligateClick(PatentEntity.ListBean listBean, int position) {
                // Runs only when checkLogin(false) returns true. It records the patent for the
                // payment screen and sets actionType to 2, then starts verification; the answer
                // arrives in the verify callback.
                if (checkLogin(false)) {
                    actionType = 2;
                    PatentEntity.ListBean selected = patentList.get(position);
                    selectedPatentId = selected.getId();
                    selectedPatent = selected;
                    patentRenewPresenter.loadVerifyStatus(selectedPatentId, getContext());
                }
            }
        });

        //点击加入清单
        patentAdapter.setOnAddListClickListener(new PlatentAdapter.OnIntelligateListener() {
            @Override
            public void onIntelligateClick(PatentEntity.ListBean listBean, int position) {
                // Sets actionType to 1 and stores the id, title and application date that
                // submitRenewal sends once verification succeeds; selectedPatent is left as it
                // was.
                if (checkLogin(false)) {
                    actionType = 1;
                    PatentEntity.ListBean selected = patentList.get(position);
                    selectedPatentId = selected.getId();
                    inventionTitle = selected.getInventionTitle();
                    applicationDate = selected.getApplication().getApplicationDate();
                    patentRenewPresenter.loadVerifyStatus(selectedPatentId, getContext());
                }
            }
        });

        //点击托管监测
        patentAdapter.setOnMonitorClickListener(new PlatentAdapter.OnMonitorClickListener() {
            @Override
            public void onMonitorClick(PatentEntity.ListBean listBean, int position, TextView textView) {
                if (checkLogin(false)) {
                    // A logged-in user still needs a non-empty stored user id. addStatus "0" adds
                    // monitoring, "1" cancels it, and any other value does nothing. position
                    // passes through the presenter and comes back as the callback's index.
                    if (!StringUtils.isEmpty(UserUtils.getUserId(getContext())) ) {
                        if (listBean.getAddStatus().equals("0")) {
                            patentRenewPresenter.addTrademarkWithFlag(listBean.getId(),"2", position, getContext());
                        } else if (listBean.getAddStatus().equals("1")) {
                            patentRenewPresenter.cancelTrademarkWithFlag(listBean.getId(),"2", position, getContext());
                        }
                    } else {
                        ToastUtils.showToast(getContext(), "您当前暂时不能使用加入托管功能!");
                    }
                }
            }
        });

        patentRenewPresenter.setRenewCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // A null success value shows no dialog.
                if (data != null) {
                    renewTipDialog = new PatentRemindDialog(getContext(), R.style.selfDefDialog,
                            "已成功加入续费清单，请到【续费清单】完成专利缴费下一步操作", new CustomDialogListener() {
                        @Override
                        public void OnClick(View view) {
                            renewTipDialog.dismiss();
                        }
                    });
                    renewTipDialog.show();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Error code 2 gets a dialog saying the patent is already in the renewal list;
                // every other code shows the message as a toast.
                if (errorCode == 2) {
                    renewTipDialog = new PatentRemindDialog(getContext(), R.style.selfDefDialog,
                            "专利已加入了续费清单，请到【续费清单】去查看", new CustomDialogListener() {
                        @Override
                        public void OnClick(View view) {
                            renewTipDialog.dismiss();
                        }
                    });
                    renewTipDialog.show();
                } else {
                    ToastUtils.showToast(getContext(), msg.toString());
                }
            }
        });

        patentRenewPresenter.setVerifyCallback(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // actionType picks the follow-up: 2 opens the payment screen from selectedPatent's
                // application data, and 1 submits the stored title and date, whose result reaches
                // the renewal callback. With actionType 0 nothing happens.
                if (actionType == 2) {
                    Intent intent = new Intent(getContext(), PatentRenewPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("patent_id", selectedPatentId);
                    bundle.putString("patent_number", selectedPatent.getApplication().getApplicationCode());
                    bundle.putString("patent_type", selectedPatent.getApplication().getApplicationType());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (actionType == 1) {
                    patentRenewPresenter.submitRenewal(selectedPatentId, inventionTitle, applicationDate, getContext());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Both actions show the same confirmation dialog when verification fails; with
                // actionType 0 nothing is shown.
                if (actionType == 2) {
                    renewConfirmDialog = new RenewConfirmDialog(getContext(), R.style.selfDefDialog, new CustomDialogListener() {
                        @Override
                        public void OnClick(View view) {
                            renewConfirmDialog.dismiss();
                        }
                    });
                    renewConfirmDialog.show();
                } else if (actionType == 1) {
                    renewConfirmDialog = new RenewConfirmDialog(getContext(), R.style.selfDefDialog, new CustomDialogListener() {
                        @Override
                        public void OnClick(View view) {
                            renewConfirmDialog.dismiss();
                        }
                    });
                    renewConfirmDialog.show();
                }
            }
        });

        patentRenewPresenter.setTrademarkCallback(new AddTrademarkCallBack<String>() {
            @Override
            public void onSuccess(String data, String id,int index) {
                // index is the position given to addTrademarkWithFlag, so it addresses the same
                // patentList row. The row object goes as the change payload, so only that item is
                // rebound.
                PatentEntity.ListBean selected = patentList.get(index);
                selected.setAddStatus("1");
                ToastUtils.showToast(getContext(), data);
                patentAdapter.notifyItemChanged(index,selected);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(getContext(), "加入失败");
            }
        });

        patentRenewPresenter.setCancelTrademarkCallback(new AddTrademarkCallBack<String>() {
            @Override
            public void onSuccess(String data, String id,int index) {
                // Mirrors the add callback: the row at the index passed to cancelTrademarkWithFlag
                // goes back to addStatus "0".
                PatentEntity.ListBean selected = patentList.get(index);
                selected.setAddStatus("0");
                ToastUtils.showToast(getContext(), data);
                patentAdapter.notifyItemChanged(index,selected);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(getContext(), "取消失败");
            }
        });
    }


    @Override
    protected void refreshData() {
        // Resets to page one in replace mode; the page size is always "10", and filterText carries
        // the current filter JSON.
        loadingMore = false;
        pageNo = 1;
        patentSearchPresenter.searchPatents(keyword, pageNo.toString(), "10", filterText, getActivity());
    }

    @Override
    protected void loadMoreData() {
        // Requests the current pageNo, which the previous success already advanced, and appends
        // the result.
        loadingMore = true;
        patentSearchPresenter.searchPatents(keyword, pageNo.toString(), "10", filterText, getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view_new;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 2 is handled, whatever the request code. The row at "postion2" (0 when
        // absent) toggles: "0" becomes "1", and any other value becomes "0". The adapter is
        // notified only while the list view exists.
        if (resultCode == 2) {
            int position = data.getIntExtra("postion2", 0);
            PatentEntity.ListBean selected = patentList.get(position);
            if (selected.getAddStatus().equals("0")) {
                selected.setAddStatus("1");
                if (mRecyclerView != null) {
                    patentAdapter.notifyItemChanged(position);
                }
            } else {
                selected.setAddStatus("0");
                if (mRecyclerView != null) {
                    patentAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(GHolder holder) {
        // 18: patent filter; status 16 clears the filter, 32 applies the selection
        if (holder != null && holder.getValue().type == 18) {
            if (holder.getValue().status == 16) {
                filterText = "";
            } else if (holder.getValue().status == 32) {
                // Each selected entry becomes one pair: a repeated name keeps its last text, and a
                // null text becomes "null". For example, (a, x) and (b, y) give {"a":"x","b":"y"}.
                List<SelectedEntity> selectMap = holder.getValue().selectedList;
                Map<String, String> queryMap = new HashMap<>();

                for (int i = 0; i < selectMap.size(); i++) {
                    queryMap.put(selectMap.get(i).name, "" + selectMap.get(i).text);
                }
                filterText = new Gson().toJson(queryMap);
                // Only the apply status replaces keyword; the clear status keeps the current one.
                keyword = holder.getValue().keyword;
            }
            // A hidden page only sets needsRefresh, which the page callback clears after its next
            // non-null response.
            if (visible) {
                showLoading();
                refreshData();
            } else {
                needsRefresh = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Presenter work is disposed before the base class teardown in super.onDestroy.
        patentSearchPresenter.disposeAll();
        patentRenewPresenter.disposeAll();
        patentInfoPresenter.disposeAll();
        super.onDestroy();
    }
}
