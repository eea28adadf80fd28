/*
 * Lists technology projects that match the search keyword, 10 per page, and links them to a shared
 * filter panel through EventBus. onAttach reads the keyword and creates the presenter. initData
 * attaches this view and installs a callback that replaces or appends to the projects list
 * depending on isLoadingMore, then increments page. The two filter buttons clear the panel and
 * either repost the cached filter conditions (extraData) or ask the presenter to load them again.
 * filterResultEvent turns the chosen filters into a JSON secondaryKeyword and reloads, either
 * immediately or when the page next becomes visible.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.braderex.yunapp.ImageLoader;
import com.braderex.yunapp.R;
import com.braderex.yunapp.event.ClearFilterEvent;
import com.braderex.yunapp.event.EventKey;
import com.braderex.yunapp.event.FilterEvent;
import com.braderex.yunapp.event.FilterEvent2;
import com.braderex.yunapp.view.ProjectView;
import com.braderex.yunapp.presenter.TechProjectPresenter;
import com.braderex.yunapp.util.CommonUtils;
import com.braderex.yunapp.util.HighlightUtils;
import com.braderex.yunapp.util.ToastUtil;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.yunapp.model.TechnologyProject;
import com.braderex.yunapp.net.callback.RenewCallback;
import com.braderex.yunapp.ui.adapter.recycler.CommonAdapter;
import com.braderex.yunapp.ui.adapter.recycler.base.ViewHolder;
import com.braderex.yunapp.ui.adapter.recycler.wrapper.EmptyWrapperAdapter;
import com.braderex.yunapp.ui.activity.TecProDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 科技项目
 */

public class TechProjectFragment extends BaseSerachFragment implements ProjectView {

    /**
     * It is created in onAttach, so it exists before initData attaches the view and before any
     * load.
     */
    private TechProjectPresenter presenter;
    /**
     * This is the list shown by the CommonAdapter; handleResult changes it in place and then
     * notifies the wrapper adapter.
     */
    private List<TechnologyProject.ListBean> projects = new ArrayList<>();
    /**
     * Together with projectId, it is set only when an item is tapped and is then sent as an extra
     * to the detail screen.
     */
    private String applyTime;
    private String projectId;
    @BindView(R.id.filter_btn_txt1)
    public TextView filterBtn1;
    @BindView(R.id.top_data_nub_ly)
    public LinearLayout ll_title_main;
    @BindView(R.id.top_data_nub_lr)
    public LinearLayout ll_title_noresult;

    public static Fragment newInstance(Bundle bundle) {
        TechProjectFragment searchHeaderFragment = new TechProjectFragment();
        searchHeaderFragment.setArguments(bundle);
        return searchHeaderFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The search keyword is read from the bundle returned by getArguments(), under the key "keyword".
        this.keyword = getArguments().getString("keyword");
        presenter = new TechProjectPresenter();
    }

    /**
     * Caches the received data as extraData and resets keywordChanged, so the next filter tap
     * reposts this cache instead of calling the presenter. Null data is stored but nothing is
     * posted.
     */
    @Override
    public void onResultReady(Object data) {
        this.extraData = data;
        if (this.extraData != null) {
            keywordChanged = false;
            // The value 23 is the same page type that filterResultEvent checks, so results from
            // the panel come back to this fragment.
            EventBus.getDefault().post(new FilterEvent2(new EventKey("TechProjectFragment", 23), this.extraData));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    protected void refreshData() {
        // Setting page to 1 and isLoadingMore to false makes handleResult replace the list instead
        // of appending to it.
        isLoadingMore = false;
        page = 1;
        presenter.loadProjects(page.toString(), "10", this.keyword, secondaryKeyword, getActivity());
    }

    @Override
    protected void loadMore() {
        // The current page is used because handleResult has already incremented it. Example: after
        // a refresh loads page 1, page becomes 2, so the next loadMore asks for "2".
        isLoadingMore = true;
        presenter.loadProjects(page.toString(), "10", this.keyword, secondaryKeyword, getActivity());
    }

    public CommonAdapter createAdapter() {
        return new CommonAdapter<TechnologyProject.ListBean>(getContext(), R.layout.tech_pro_list_item, projects) {
            @Override
            protected void convert(ViewHolder holder, TechnologyProject.ListBean technologyProject, int position) {
                // Matches of the search keyword are highlighted in the project title.
                holder.setText(R.id.tec_pro_item_title, HighlightUtils.highlight(technologyProject.product, keyword));
                holder.setText(R.id.tec_pro_main_text, technologyProject.applyUnit);
                holder.setText(R.id.tec_pro_reg_text, technologyProject.level);
                holder.setText(R.id.tec_pro_area_text, technologyProject.province);
                // Only the first apply date is shown; if there are no dates the field is set to an
                // empty string, so a recycled row does not keep an old date.
                if (technologyProject.applyDates != null) {
                    holder.setText(R.id.tec_pro_time_text, CommonUtils.formatDate("" + String.valueOf(technologyProject.applyDates.get(0))));
                } else {
                    holder.setText(R.id.tec_pro_time_text, "");
                }
                // ifDeclare values 1 to 6 each choose a status color, label and background. Any
                // other value leaves empty text, color 0 and a null drawable.
                int selectType = Integer.parseInt(technologyProject.ifDeclare);
                int type = 0;
                String text = "";
                Drawable drawable=null;
                switch (selectType){
                    case 1:
                        type = mContext.getResources().getColor(R.color.tec_pro_status_1);
                        text = "即将申报";
                        drawable=mContext.getResources().getDrawable(R.drawable.tec_status);

                        break;
                    case 2:
                        type = mContext.getResources().getColor(R.color.tec_pro_status_2);
                        text = "即将截止";
                        drawable=mContext.getResources().getDrawable(R.drawable.tec_status1);

                        break;
                    case 3:
                        type = mContext.getResources().getColor(R.color.tec_pro_status_3);
                        text = "申报中";
                        drawable=mContext.getResources().getDrawable(R.drawable.tec_status2);
                        break;
                    case 4:
                        type = mContext.getResources().getColor(R.color.tec_pro_status_4);
                        text = "常年培育";
                        drawable=mContext.getResources().getDrawable(R.drawable.tec_status3);

                        break;
                    case 5:
                        type = mContext.getResources().getColor(R.color.tec_pro_status_5);
                        text = "明年可申报";
                        drawable=mContext.getResources().getDrawable(R.drawable.tec_status4);

                        break;
                    case 6:
                        type = mContext.getResources().getColor(R.color.tec_pro_status_6);
                        text = "已过期";
                        drawable=mContext.getResources().getDrawable(R.drawable.tec_status5);

                        break;
                    default:
                        break;
                }
                holder.setText(R.id.tec_pro_item_status, text);
                holder.setTextColor(R.id.tec_pro_item_status, type);
                holder.setBackground(R.id.tec_pro_item_status,drawable);

                //加载图片
                ImageView imageView = (ImageView) holder.getView(R.id.tec_image_icon);
                ImageLoader.with(TechProjectFragment.this.getActivity())
                        .load(technologyProject.imgSmallUrl)
                        .placeholder(R.mipmap.doc)
                        .centerCrop()
                        .error(R.mipmap.doc)
                        .into(imageView);
                // The tag holds the bound item, and the click handler reads the item from the view
                // instead of capturing it.
                holder.itemView.setTag(technologyProject);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation happens only when isActionAllowed(true) returns true.
                        if (TechProjectFragment.this.isActionAllowed(true)) {
                            TechnologyProject.ListBean issue = (TechnologyProject.ListBean) v.getTag();
                            if (issue.applyDates == null) {
                                // "--" is passed as the time when the project has no apply dates.
                                applyTime = "--";
                            } else {
                                applyTime = issue.applyDates.get(0).toString();
                            }
                            projectId = String.valueOf(issue.id);
                            Intent intent = new Intent(TechProjectFragment.this.getContext(), TecProDetailActivity.class);
                            intent.putExtra("tecProId", projectId);
                            intent.putExtra("time", applyTime);
                            intent.putExtra("province", issue.province);
                            intent.putExtra("city", issue.city);
                            TechProjectFragment.this.startActivity(intent);
                        }
                    }
                });
            }
        };
    }

    @Override
    public void initViews() {
        super.initViews();
        // Both filter buttons do the same thing: clear the panel, then show either the cached
        // filter conditions or freshly loaded ones.
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClearFilterEvent("TechProjectFragment"));
                // The cache is reused only if it exists and the keyword has not changed since it
                // was loaded; otherwise the filter conditions are requested again for the current
                // keyword.
                if (extraData != null&&!keywordChanged) {
                    EventBus.getDefault().post(new FilterEvent2(new EventKey("TechProjectFragment", 23), extraData));
                } else {
                    presenter.loadFilterConditions(keyword, getActivity());
                }

            }
        });
        filterBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClearFilterEvent("TechProjectFragment"));
                if (extraData != null&&!keywordChanged) {
                    EventBus.getDefault().post(new FilterEvent2(new EventKey("TechProjectFragment", 23), extraData));
                } else {
                    presenter.loadFilterConditions(keyword, getActivity());
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(FilterEvent event) {
        if (event != null) {
            // Only events for page type 23 are handled. Action 16 clears the filters, action 32
            // applies the selected ones, and any other action just reloads with the current
            // secondaryKeyword.
            if (event.getFilterInfo().pageType == 23) {
                if (event.getFilterInfo().action == 16) {
                    //clear secondaryKeyword
                    secondaryKeyword = "";
                } else if (event.getFilterInfo().action == 32) {

                    List<SelectedEntity> selectedEntities = event.getFilterInfo().selectedList;

                    Map<String, String> params = new HashMap<>();
                    // Maps each selection's name to its text; if a name appears twice, the later
                    // entry wins. Example: a selection named "level" with text "A" produces
                    // {"level":"A"}.
                    for (int i = 0; i < selectedEntities.size(); i++) {
                        params.put(selectedEntities.get(i).name, "" + selectedEntities.get(i).text);
                    }
                    Gson gson = new Gson();
                    String s = gson.toJson(params);
                    secondaryKeyword = s;
                }
                // Hidden pages do not load now; needsLoad records that a reload is pending, and
                // handleResult clears it after the next success.
                if (isVisibleToUser) {
                    refreshData();
                } else {
                    needsLoad = true;
                }
            }
        }
    }


    @Override
    public void initData() {
        presenter.attachView(this);

        // The callback runs after each page request and updates the list and the header in the
        // same order every time.
        presenter.setCallback(new RenewCallback<TechnologyProject>() {
            @Override
            public void onSuccess(TechnologyProject object) {
                handleResult(object);
            }

            public void handleResult(TechnologyProject result) {
                // finishLoading runs before the null check, so the loading state ends even when
                // the result is null.
                finishLoading();
                if (result != null) {
                    if (isLoadingMore) {
                        projects.addAll(result.data.list);
                    } else {
                        projects.clear();
                        projects.addAll(result.data.list);
                    }
                    needsLoad = false;
                    adapter.notifyDataSetChanged();
                    // Incremented only after a non-null result, so a failed request is retried
                    // with the same page number.
                    page++;

                    // State "0" shows the match count. Any other state shows a message that no
                    // matching projects were found and other popular projects are recommended
                    // instead, and swaps the header rows.
                    if (result.state.equals("0")) {
                        ll_title_main.setVisibility(View.VISIBLE);
                        ll_title_noresult.setVisibility(View.INVISIBLE);
                        data_nub_txt.setText("" + result.data.count);
                        data_nub_txt.setTextColor(getResources().getColor(R.color.tec_pro_title_desc));
                    } else {
                        data_nub_txt.setText("您搜索的科技项目还未发现哦， 当前为您推荐其它热门项目!");
                        data_nub_txt.setTextColor(getResources().getColor(R.color.tec_pro_title_gray));
                        ll_title_main.setVisibility(View.INVISIBLE);
                        ll_title_noresult.setVisibility(View.VISIBLE);
                    }
                }
            }

            // On an error the list is left unchanged; only the loading state ends and the message
            // is shown in a toast.
            @Override
            public void onError(int code, String message) {
                finishLoading();
                ToastUtil.show(getContext(), message);
            }
        });

        // The empty wrapper shows R.layout.empty_layout when projects is empty. It is assigned
        // here, before any callback can call notifyDataSetChanged on it.
        adapter = new EmptyWrapperAdapter<>(createAdapter());
        adapter.setEmptyView(R.layout.empty_layout);
        mRcyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy() runs.
        presenter.disposeAll();
        super.onDestroy();
    }
}
