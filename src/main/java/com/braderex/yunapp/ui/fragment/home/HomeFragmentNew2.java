/*
 * Drives the home page. Five top tabs set searchType, which openSearch maps into SearchActivity's
 * position extra. The search, voice and scan views share one click handler, and each service group
 * sends a fixed page number to the host through FragmentListener. initView wires these clicks and
 * starts voice recognition, whose recognized text opens a search. initData asks HotReadPresenter
 * for the latest news and the banners and fills the marquee and banner from its callbacks. A scan
 * result returns through onActivityResult and opens either an order or the rescan screen.
 * onDestroy releases the voice manager, banner and presenter.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.iflytek.cloud.RecognizerResult;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HomeBannerBean;
import com.braderex.yunapp.model.HotRead;
import com.braderex.yunapp.presenter.HotReadPresenter;
import com.braderex.yunapp.search.SearchActivity;
import com.braderex.yunapp.speech.FlyTekVoiceManager;
import com.braderex.yunapp.ui.activity.BannerH5Activity;
import com.braderex.yunapp.ui.activity.HotReadInfoActivity;
import com.braderex.yunapp.ui.activity.HotReadListActivity;
import com.braderex.yunapp.ui.activity.smartorder.ContractReScanActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartOrderRecognizeActivity;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;
import com.braderex.yunapp.ui.view.NestedScrollViewForPull2Refresh;
import com.braderex.yunapp.ui.view.UpMarqueeLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * First tab of MainActivity: search box with its five search types, voice search, code scan, the
 * service groups that open the find-service tab through FragmentListener, and the latest news.
 */
public class HomeFragmentNew2 extends BaseBindingFragment implements View.OnClickListener {

    /**
     * Request code passed to CaptureActivity; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_SCAN = 0;

    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.ll_top_tab)
    LinearLayout llTopTab;
    @BindView(R.id.tv_qiye2)
    TextView tvQiye2;
    @BindView(R.id.line_qiye2)
    View lineQiye2;
    @BindView(R.id.rl_qiye2)
    RelativeLayout rlQiye2;
    @BindView(R.id.tv_brand2)
    TextView tvBrand2;
    @BindView(R.id.line_brand2)
    View lineBrand2;
    @BindView(R.id.rl_brand2)
    RelativeLayout rlBrand2;
    @BindView(R.id.tv_patent2)
    TextView tvPatent2;
    @BindView(R.id.line_patent2)
    View linePatent2;
    @BindView(R.id.rl_patent2)
    RelativeLayout rlPatent2;
    @BindView(R.id.tv_project2)
    TextView tvProject2;
    @BindView(R.id.line_project2)
    View lineProject2;
    @BindView(R.id.rl_project2)
    RelativeLayout rlProject2;
    @BindView(R.id.tv_banqu2)
    TextView tvBanqu2;
    @BindView(R.id.line_banqu2)
    View lineBanqu2;
    @BindView(R.id.rl_banqu2)
    RelativeLayout rlBanqu2;
    @BindView(R.id.tv_serach)
    TextView tvSerach;
    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.marquee_layout_id)
    UpMarqueeLayout marqueeLayoutId;
    @BindView(R.id.im_kuaixun)
    ImageView imKuaixun;
    @BindView(R.id.linear_new_data)
    LinearLayout linearNewData;
    @BindView(R.id.scrollView)
    NestedScrollViewForPull2Refresh scrollView;
    @BindView(R.id.ly_layout)
    LinearLayout lyLayout;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.scan_contract)
    ImageView scan_contract;
    @BindView(R.id.scan_contract2)
    ImageView scan_contract2;
    @BindView(R.id.image_shangbiao_d)
    ImageView imageShangbiaoD;
    @BindView(R.id.line_sb_jiaji)
    LinearLayout lineSbJiaji;
    @BindView(R.id.line_sb_zhuche)
    LinearLayout lineSbZhuche;
    @BindView(R.id.line_sb_yiyi)
    LinearLayout lineSbYiyi;
    @BindView(R.id.line_sb_baohui_fushen)
    LinearLayout lineSbBaohuiFushen;
    @BindView(R.id.image_zhuli_d)
    ImageView imageZhuliD;
    @BindView(R.id.image_zl_faming)
    ImageView imageZlFaming;
    @BindView(R.id.image_zl_waiguan)
    ImageView imageZlWaiguan;
    @BindView(R.id.image_zl_shiyong)
    ImageView imageZlShiyong;
    @BindView(R.id.image_zl_wuxiao)
    ImageView imageZlWuxiao;
    @BindView(R.id.image_banquan_d)
    ImageView imageBanquanD;
    @BindView(R.id.line_bq_ruanzhudengji)
    LinearLayout lineBqRuanzhudengji;
    @BindView(R.id.line_bq_yinyuedengji)
    LinearLayout lineBqYinyuedengji;
    @BindView(R.id.line_bq_meishudengji)
    LinearLayout lineBqMeishudengji;
    @BindView(R.id.line_bq_zhuanran)
    LinearLayout lineBqZhuanran;
    @BindView(R.id.image_pinpai_d)
    ImageView imagePinpaiD;
    @BindView(R.id.line_pinpai_wuqizhuangbei)
    LinearLayout linePinpaiWuqizhuangbei;
    @BindView(R.id.line_pinpai_lianghuaronghe)
    LinearLayout linePinpaiLianghuaronghe;
    @BindView(R.id.line_pinpai_zhiliangrenzheng)
    LinearLayout linePinpaiZhiliangrenzheng;
    @BindView(R.id.line_pinpai_xixinfuwu)
    LinearLayout linePinpaiXixinfuwu;
    @BindView(R.id.image_kj_d)
    ImageView imageKjD;
    @BindView(R.id.line_kj_shenji)
    LinearLayout lineKjShenji;
    @BindView(R.id.line_kj_rending)
    LinearLayout lineKjRending;
    @BindView(R.id.line_kj_pingjia)
    LinearLayout lineKjPingjia;
    @BindView(R.id.line_kj_kejibao)
    LinearLayout lineKjKejibao;
    @BindView(R.id.image_zc_d)
    ImageView imageZcD;
    @BindView(R.id.line_zc_shangbiao)
    LinearLayout lineZcShangbiao;
    @BindView(R.id.line_zc_zhuanli)
    LinearLayout lineZcZhuanli;
    @BindView(R.id.line_zc_chuanyeshengji)
    LinearLayout lineZcChuanyeshengji;
    @BindView(R.id.horizontal_recycler)
    RecyclerView horizontalRecycler;
    @BindView(R.id.view_indicator)
    View view_indicator;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_serach2)
    TextView tvSerach2;
    @BindView(R.id.voice2)
    ImageView voice2;
    @BindView(R.id.scan2)
    ImageView scan2;
    @BindView(R.id.rel_top2)
    LinearLayout relTop2;
    @BindView(R.id.ll_search2)
    LinearLayout llSearch2;
    @BindView(R.id.line_dingwei)
    LinearLayout lineDingwei;
    @BindView(R.id.tv_chengshi)
    TextView tvChengshi;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.banner2)
    MZBannerView banner2;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.line_sb_zhuanrang)
    LinearLayout lineSbZhuanrang;
    @BindView(R.id.line_sb_xuzhang)
    LinearLayout lineSbXuzhang;
    @BindView(R.id.line_bq_wenzi_zuoping)
    LinearLayout lineBqWenziZuoping;
    @BindView(R.id.line_bq_tuxing)
    LinearLayout lineBqTuxing;
    @BindView(R.id.line_kj_xinbaogao)
    LinearLayout lineKjXinbaogao;
    @BindView(R.id.line_kj_jihuashu)
    LinearLayout lineKjJihuashu;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.image_a)
    ImageView imageA;
    @BindView(R.id.recycler_coupon)
    RecyclerView recyclerCoupon;
    @BindView(R.id.iv_more_coupon)
    ImageView iv_more_coupon;
    @BindView(R.id.linear_coupon_home_wrap)
    LinearLayout linear_coupon_home_wrap;

    /**
     * Null when the host does not implement FragmentListener; service group taps then do nothing.
     */
    private FragmentListener listener;
    private FlyTekVoiceManager voiceManager;
    private HotReadPresenter newsPresenter;
    /**
     * Search type picked in the top tabs, 0 to 4 (company, trademark, patent, project, copyright).
     */
    private int searchType = 0;
    /**
     * tabTexts and tabLines are parallel and indexed by search type: index i belongs to searchType
     * i. Both are filled in initView before selectSearchType first reads them.
     */
    private TextView[] tabTexts;
    private View[] tabLines;

    /**
     * Implemented by the hosting activity to switch its tabs.
     */
    public interface FragmentListener {
        /**
         * Opens the find-service tab; 5 and up pick its sub-tab i - 5.
         */
        void toFindServerPage(int i);

        void toProjectPage();
    }

    /**
     * The data argument is not read; every instance starts the same way.
     */
    public static HomeFragmentNew2 newInstance(@Nullable String data) {
        return new HomeFragmentNew2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast only when it implements the interface, so any activity can host this
        // page.
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new2;
    }

    @Override
    public void initView() {
        // The order of these three arrays defines the search type numbers. It must stay in step
        // with the searchType field and with the mapping in openSearch.
        tabTexts = new TextView[]{tvQiye2, tvBrand2, tvPatent2, tvProject2, tvBanqu2};
        tabLines = new View[]{lineQiye2, lineBrand2, linePatent2, lineProject2, lineBanqu2};
        RelativeLayout[] tabs = {rlQiye2, rlBrand2, rlPatent2, rlProject2, rlBanqu2};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int type = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSearchType(type);
                }
            });
        }
        // Starts on the company tab. This call must come after the array setup above, since
        // selectSearchType walks those arrays.
        selectSearchType(0);

        View[] searchViews = {llSearch, tvSerach, llSearch2, tvSerach2};
        for (View view : searchViews) {
            // These views share onClick. Any id without a case there falls to the default branch,
            // which opens the scanner, so a new view given this listener needs its own case.
            view.setOnClickListener(this);
        }
        View[] voiceViews = {voice, voice2};
        for (View view : voiceViews) {
            view.setOnClickListener(this);
        }
        View[] scanViews = {rlScan, scan, scan2, scan_contract, scan_contract2};
        // The scan views have no case of their own in onClick; they reach the scanner only through
        // its default branch.
        for (View view : scanViews) {
            view.setOnClickListener(this);
        }
        imKuaixun.setOnClickListener(this);
        linearNewData.setOnClickListener(this);

        // Each service group opens its sub-tab of the find-service page, in the order of the
        // groups on this page: trademark, patent, copyright, brand, technology, assets.
        View[][] groups = {
                {imageShangbiaoD, lineSbJiaji, lineSbZhuche, lineSbYiyi, lineSbBaohuiFushen, lineSbZhuanrang, lineSbXuzhang},
                {imageZhuliD, imageZlFaming, imageZlWaiguan, imageZlShiyong, imageZlWuxiao},
                {imageBanquanD, lineBqRuanzhudengji, lineBqYinyuedengji, lineBqMeishudengji, lineBqZhuanran, lineBqWenziZuoping, lineBqTuxing},
                {imagePinpaiD, linePinpaiWuqizhuangbei, linePinpaiLianghuaronghe, linePinpaiZhiliangrenzheng, linePinpaiXixinfuwu},
                {imageKjD, lineKjShenji, lineKjRending, lineKjPingjia, lineKjKejibao, lineKjXinbaogao, lineKjJihuashu},
                {imageZcD, lineZcShangbiao, lineZcZhuanli, lineZcChuanyeshengji}
        };
        for (int i = 0; i < groups.length; i++) {
            final int page = 5 + i;
            for (View view : groups[i]) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked on each tap because listener may be null.
                        if (listener != null) {
                            listener.toFindServerPage(page);
                        }
                    }
                });
            }
        }

        voiceManager = new FlyTekVoiceManager(getContext());
        // A recognized phrase goes straight to openSearch with whichever tab is selected at that
        // moment. Partial results and errors leave the page unchanged.
        voiceManager.setCallBack(new FlyTekVoiceManager.IRecognizerCallBack() {
            @Override
            public void onResult(String text) {
                openSearch(text);
            }

            @Override
            public void onTransResult(RecognizerResult result) {
            }

            @Override
            public void onError() {
            }
        });
        // Started during setup; onDestroy stops it.
        voiceManager.start();
    }

    @Override
    public void initData() {
        newsPresenter = new HotReadPresenter();
        // Each callback is registered before its matching load call. Both error callbacks are
        // empty, so a failure leaves the marquee or banner as it was.
        newsPresenter.setHotReadCallBack(new IDataCallBack<HotRead>() {
            @Override
            public void onSuccess(HotRead data) {
                showNews(data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        newsPresenter.loadLastNews("1", "5", getContext());
        newsPresenter.setHomeBannerCallBack(new IDataCallBack<List<HomeBannerBean>>() {
            @Override
            public void onSuccess(List<HomeBannerBean> data) {
                showBanners(data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        newsPresenter.loadHomeBanner(getContext());
    }

    /**
     * One banner page per picture; a tap opens the banner's page in BannerH5Activity.
     */
    private void showBanners(List<HomeBannerBean> banners) {
        // Returns early on a null list or an unbound banner view; an empty list still reaches
        // setPages.
        if (banners == null || banner == null) {
            return;
        }
        // The creator makes a fresh BannerHolder for each page the banner asks for.
        banner.setPages(banners, new MZHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createViewHolder() {
                return new BannerHolder();
            }
        });
        banner.start();
    }

    /**
     * Static, so it holds no reference to the fragment. createView builds page and image, and
     * onBind fills them, so createView must run first for each holder.
     */
    private static class BannerHolder implements MZViewHolder<HomeBannerBean> {
        private View page;
        private ImageView image;

        @Override
        public View createView(Context context) {
            page = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            image = (ImageView) page.findViewById(R.id.banner_image);
            return page;
        }

        @Override
        public void onBind(final Context context, int position, final HomeBannerBean data) {
            // The click listener is set again on every bind with that bean, so the intent carries
            // the banner's own linkUrl under bannerurl.
            ImageLoader.loadImage(context, data.imageUrl, image);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BannerH5Activity.class);
                    intent.putExtra("bannerurl", data.linkUrl);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * One line per headline in the marquee; a tap opens that news item.
     */
    private void showNews(HotRead data) {
        // A null result, a null list or an unbound marquee leaves the current headlines in place.
        if (data == null || data.list == null || marqueeLayoutId == null) {
            return;
        }
        List<View> views = new ArrayList<>();
        // One view per entry, in list order; an empty list gives the marquee no views.
        for (final HotRead.HotNewBean news : data.list) {
            // Inflated against the marquee without being attached, so the view gets layout params
            // that fit the marquee but is not added yet.
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, marqueeLayoutId, false);
            textView.setText(news.newsHeadline);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), HotReadInfoActivity.class);
                    // news is final per iteration, so each listener opens its own item by id.
                    intent.putExtra("id", news.id);
                    startActivity(intent);
                }
            });
            views.add(textView);
        }
        marqueeLayoutId.setViews(views);
    }

    private void selectSearchType(int type) {
        searchType = type;
        // The selected tab turns orange and shows its underline; the others turn grey with
        // INVISIBLE lines that still keep their space. For example, type 2 highlights only the
        // patent tab.
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(Color.parseColor(i == type ? "#FF9400" : "#666666"));
            tabLines[i].setVisibility(i == type ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void openSearch(String key) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra(SearchActivity.selectPositionKey, new int[]{0, 1, 2, 4, 3}[searchType]);
        // The key is added only when non-empty, so taps on the search box open SearchActivity
        // without one.
        if (!TextUtils.isEmpty(key)) {
            intent.putExtra("key", key);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
            case R.id.tv_serach:
            case R.id.ll_search2:
            case R.id.tv_serach2:
                openSearch(null);
                break;
            case R.id.voice:
            case R.id.voice2:
                // voiceManager is created in initView, so this relies on that setup having run.
                voiceManager.startRecognition();
                break;
            case R.id.im_kuaixun:
            case R.id.linear_new_data:
                startActivity(new Intent(getContext(), HotReadListActivity.class));
                break;
            default:
                // Any id not listed above, in practice the scan views, opens the scanner and waits
                // for REQUEST_CODE_SCAN.
                startActivityForResult(new Intent(getContext(), CaptureActivity.class), REQUEST_CODE_SCAN);
                break;
        }
    }

    /**
     * A scanned contract code ("...huijuer...=no") opens its order; any other code opens the
     * rescan screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold; a cancelled scan or a result without extras does nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            String content = data.getExtras().getString("extra_string");
            // Content containing both huijuer and = opens the order. Any other content, including
            // a null string, opens ContractReScanActivity.
            if (content != null && content.contains("huijuer") && content.contains("=")) {
                if (content.contains("=")) {
                    Intent intent = new Intent(getContext(), SmartOrderRecognizeActivity.class);
                    // The contract number is the text between the first and second '='. For
                    // example, huijuer=123 gives 123, and a=1=2 gives 1. Limit -1 keeps an empty
                    // trailing field, so content ending in '=' sends an empty number instead of
                    // throwing.
                    intent.putExtra("contractNo", content.split("=", -1)[1]);
                    startActivity(intent);
                }
            } else {
                startActivity(new Intent(getContext(), ContractReScanActivity.class));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each release is null-guarded, so the fragment can be destroyed even if setup never
        // created these objects.
        if (voiceManager != null) {
            voiceManager.stop();
        }
        if (banner != null) {
            banner.pause();
        }
        if (newsPresenter != null) {
            // Called before super.onDestroy so no presenter callback is left pending for a
            // destroyed page.
            newsPresenter.disposeAll();
        }
        super.onDestroy();
    }
}
