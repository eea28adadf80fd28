/*
 * Drives the shopping-cart screen: it loads the member's equities, the cart count and the cart
 * list, shows the goods grouped by shop, and turns the user's selections into a checkout. The list
 * callback rebuilds the shared `stores` list and the `goodsByStore` map, and gives both to a new
 * ShopcartAdapter. The adapter reports checks, quantity changes and deletions back through the
 * three listener interfaces, and each of those updates the choose flags and recomputes
 * `checkedCount` and the total price. Checkout validates the selection against category rules and
 * equity limits before starting the payment activity. `editMode` switches the bottom bar between
 * paying and managing, and the host activity hears each change through OnMessageCallback.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DialogHelper;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.EquitiesBean;
import com.braderex.yunapp.bean.GwcBean;
import com.braderex.yunapp.bean.StoreInfo;
import com.braderex.yunapp.presenter.BrandQuestionPresenter;
import com.braderex.yunapp.presenter.CartPresenter;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.activity.QuanYiSelectDiaogActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandConfirPayActivity1;
import com.braderex.yunapp.ui.activity.mycoupon.GetCouponDialogActivity;
import com.braderex.yunapp.ui.activity.shoppingcart.ShoppingCartRevActivity;
import com.braderex.yunapp.ui.adapter.shopping.ShopcartAdapter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

public class ShoppingCartFragment extends BaseBindingFragment implements ShopcartAdapter.CheckInterface, ShopcartAdapter.GroupEdtorListener, ShopcartAdapter.ModifyCountInterface {

    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_bar)
    LinearLayout topBar;
    @BindView(R.id.exListView)
    ExpandableListView exListView;
    @BindView(R.id.all_chekbox)
    CheckBox allChekbox;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_total_price)
    AutofitTextView tvTotalPrice;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.image_qy)
    ImageView imageQy;
    @BindView(R.id.ly_pay)
    LinearLayout lyPay;
    @BindView(R.id.ll_shar)
    LinearLayout llShar;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.login_go_btn)
    TextView loginGoBtn;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * These two views live in the list header that initHeaderView inflates, so they are looked up
     * by hand rather than bound by ButterKnife.
     */
    private TextView cartNum;
    private ImageView couponIcon;
    /**
     * Per-category quantity limits, filled in only during checkout from the selected equity; an
     * entry reading "不限" becomes 50. A limit whose category is absent from that equity keeps its
     * value from an earlier checkout, or 0 if none.
     */
    private int copyrightLimit = 0;
    private int patentLimit = 0;
    private int brandLimit = 0;
    private int techLimit = 0;

    /**
     * Holds only equities whose inner list is non-empty, with the first one flagged through
     * aBoolean. The list is replaced wholesale when the equity dialog (request 100) returns result
     * 666.
     */
    private List<EquitiesBean> equities = new ArrayList<>();

    /**
     * Groups shown by the adapter; each StoreInfo id is a key in goodsByStore. Several methods
     * call goodsByStore.get(id).size() with no null check, so every group added here must have a
     * map entry.
     */
    private List<StoreInfo> stores = new ArrayList<>();
    /**
     * Maps a group id to its goods. Ids are the shop's position as a string for normal goods, and
     * that position plus 1000 for special goods.
     */
    private Map<String, List<GwcBean>> goodsByStore = new HashMap<>();

    //0:普通状态 1:编辑状态
    private int editMode = 0;


    /**
     * Built again on every successful list parse and null until then, which is why callers check
     * it before notifyDataSetChanged.
     */
    private ShopcartAdapter adapter;

    /**
     * Set only when the fragment is attached to ShoppingCartRevActivity; otherwise it stays null
     * and every notification to the host is skipped.
     */
    private OnMessageCallback messageCallback;

    private CartPresenter cartPresenter = new CartPresenter();

    private BrandQuestionPresenter equityPresenter = new BrandQuestionPresenter();

    /**
     * Read once in initData and passed to every cart request.
     */
    private String userId;

    @Override
    public void onAttach(Context context) {
        // The instanceof test is made on the attach context, but the cast is applied to
        // getActivity().
        super.onAttach(context);
        if (context instanceof ShoppingCartRevActivity) {
            messageCallback = (OnMessageCallback) getActivity();
        }
    }

    /**
     * Places the task id in the arguments under the key "taskId".
     */
    public static ShoppingCartFragment newInstance(@NonNull String taskId) {
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Guards the three startup requests so they run once per visible period; every cart-list
     * outcome (data, null or error) sets it back to false, so the next time the fragment becomes
     * visible it reloads.
     */
    private boolean loaded = false;

    /**
     * Runs the requests only on the first visibility after a reset, but logs the analytics event
     * and re-evaluates the equity button on every visibility, because equities may have arrived
     * since the last check.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            if (!loaded) {
                loaded = true;
                showLoading();
                equityPresenter.loadEquities(getContext());
                cartPresenter.getCartNum(getContext(), userId);
                cartPresenter.getCartList(getContext(), userId);
            }
            MobclickAgent.onEvent(getContext(), "gouwuche");
            // The equity button's parent row is shown when the identity string contains the given
            // text, or when at least one equity has loaded.
            if (UserUtils.getIdentity(getContext()).contains("汇桔云") || equities.size() > 0) {
                ((View) imageQy.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) imageQy.getParent()).setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void initData() {
        // userId must be read before any presenter call that uses it.
        userId = UserUtils.getUserId(getContext());
        initHeaderView();
        // Acts only when no token is stored, sending the user to log in; any exception from the
        // token lookup is printed and ignored.
        loginGoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (UserUtils.getToken(getContext()).equals("")) {
                        checkLogin(false);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Uses the same visibility rule as onVisibilityChanged, evaluated against whatever
        // equities are loaded at this moment.
        if (UserUtils.getIdentity(getContext()).contains("汇桔云") || equities.size() > 0) {
            ((View) imageQy.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) imageQy.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the list header holding the cart count and the coupon icon, and attaches the equity
     * button's click handler.
     */
    private void initHeaderView() {
        View headView = View.inflate(getContext(), R.layout.lay_inverter_head1, null);
        cartNum = headView.findViewById(R.id.tv_num);
        couponIcon = headView.findViewById(R.id.iv_hongbao_coupon);
        // The coupon entry is shown or hidden once, when the header is built, from the stored
        // hasCoupon flag.
        if (UserUtils.hasCoupon(getContext())) {
            ((View) couponIcon.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) couponIcon.getParent()).setVisibility(View.GONE);
        }
        couponIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GetCouponDialogActivity.class);
                StoreInfo storeInfo;
                // Joins the cdId of the first item of every group with commas; for cdIds 7 and 9
                // the buffer becomes "7,9," and the trailing comma is cut below to give "7,9".
                // With no groups the empty string is sent.
                StringBuffer sb = new StringBuffer();
                String cdids = "";
                for (int i = 0; i < stores.size(); i++) {
                    storeInfo = stores.get(i);
                    cdids = sb.append(goodsByStore.get(storeInfo.getId()).get(0).getCdId() + ",").toString();
                }
                intent.putExtra("cdid",  !StringUtils.isEmpty(cdids)?cdids.substring(0,cdids.length()-1):"");
                startActivity(intent);
            }
        });
        exListView.addHeaderView(headView);
        imageQy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkedCount comes from the last updateTotalPrice run, so at least one chosen
                // unit is required before the equity dialog opens.
                if (equities.size() == 0) {
                    ToastUtils.showToast(getContext(), "权益获取失败");
                    return;
                }
                if (checkedCount == 0) {
                    Toast.makeText(getContext(), "请选择要支付的商品", Toast.LENGTH_LONG).show();
                    return;
                }
                // Sums the buyNum of goods that are chosen and have attr 1, per group name: 版权
                // into gCount, 商标 into pCount, 科技项目 into bCount, 品牌 into zCount, 专利 into kCount.
                // Groups with an empty or other name add nothing.
                int pCount = 0;
                int bCount = 0;
                int zCount = 0;
                int kCount = 0;
                int gCount = 0;
                for (StoreInfo storeInfo : stores) {
                    if (!TextUtils.isEmpty(storeInfo.getName())) {
                        List<GwcBean> gwcBeans = goodsByStore.get(storeInfo.getId());
                        switch (storeInfo.getName()) {
                            case "版权":
                                for (GwcBean gwcBean : gwcBeans) {
                                    if (gwcBean.isChoosed() && gwcBean.getAttr() == 1) {
                                        gCount += gwcBean.getBuyNum();
                                    }
                                }
                                break;
                            case "商标":
                                for (GwcBean gwcBean : gwcBeans) {
                                    if (gwcBean.isChoosed() && gwcBean.getAttr() == 1) {
                                        pCount += gwcBean.getBuyNum();
                                    }
                                }
                                break;
                            case "科技项目":
                                for (GwcBean gwcBean : gwcBeans) {
                                    if (gwcBean.isChoosed() && gwcBean.getAttr() == 1) {
                                        bCount += gwcBean.getBuyNum();
                                    }
                                }
                                break;
                            case "品牌":
                                for (GwcBean gwcBean : gwcBeans) {
                                    if (gwcBean.isChoosed() && gwcBean.getAttr() == 1) {
                                        zCount += gwcBean.getBuyNum();
                                    }
                                }
                                break;
                            case "专利":
                                for (GwcBean gwcBean : gwcBeans) {
                                    if (gwcBean.isChoosed() && gwcBean.getAttr() == 1) {
                                        kCount += gwcBean.getBuyNum();
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                    }
                }

                // Example: chosen attr-1 goods of 商标 x4 and 版权 x2 give pCount 4 and gCount 2, so
                // shangbiaoCount is 6 and allCount is 6.
                Intent intent1 = new Intent(getContext(), QuanYiSelectDiaogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("hyList", (Serializable) equities);
                bundle.putInt("allCount", pCount + bCount + zCount + kCount + gCount);
                bundle.putInt("shangbiaoCount", pCount + gCount);
                bundle.putInt("pinPaiCount", zCount);
                bundle.putInt("zhuanliCount", kCount);
                bundle.putInt("kejiCount", bCount);
                intent1.putExtras(bundle);
                // Request code 100 is matched in onActivityResult, where result 666 replaces the
                // equity list with the dialog's returned list.
                startActivityForResult(intent1, 100);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shoppingcart;
    }

    @Override
    public void onResume() {
        // Each resume copies the select-all box state onto every group's flag.
        super.onResume();
        updateCheckedState();
    }

    @Override
    public void initView() {
        // Equity load errors are ignored, which leaves the previous list in place.
        equityPresenter.setEquitiesCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                setEquities((List<EquitiesBean>) o);
            }

            @Override
            public void onError(int i, String msg) {
            }

            // Drops equities whose inner list is null or empty, then marks only the first survivor
            // as selected. Example: three returned, the second empty, so two are kept, the first
            // with aBoolean true and the other false. Checkout reads aBoolean to pick the limits
            // to apply.
            private void setEquities(List<EquitiesBean> equities1) {
                equities.clear();
                for (int i = 0; i < equities1.size(); i++) {
                    if (equities1.get(i).getList() != null && equities1.get(i).getList().size() > 0) {
                        equities.add(equities1.get(i));
                    }
                }
                for (int i = 0; i < equities.size(); i++) {
                    equities.get(i).aBoolean = i == 0;
                }
            }
        });
        cartPresenter.setCartNumCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                updateCartNum(((ResponseData<String>) data));
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.showToast(getContext(), s);
            }

            // The count label changes only on response code 1; any other code leaves the old
            // number.
            private void updateCartNum(ResponseData<String> data) {
                if (data.getCode() == 1) {
                    cartNum.setText(data.getData() + "");
                }
            }
        });

        // Rebuilds the cart from the list response, or shows the empty state when the data is null
        // or the request fails.
        cartPresenter.setCartListCallBack(new IDataCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // A null response shows the empty state and leaves manage mode if it is active.
                // stores and goodsByStore are not touched here, so they keep the previous groups.
                if (data == null) {
                    subtitle.setVisibility(View.INVISIBLE);
                    if (messageCallback != null) {
                        messageCallback.onMessage(4);
                    }
                    rlEmpty.setVisibility(View.VISIBLE);
                    if (!UserUtils.getToken(getContext()).equals("")) {
                        text1.setText("购物车暂无商品");
                        loginGoBtn.setVisibility(View.GONE);
                        if (editMode == 1) {
                            llInfo.setVisibility(View.VISIBLE);
                            tvGoToPay.setVisibility(View.VISIBLE);
                            llShar.setVisibility(View.GONE);
                            lyPay.setVisibility(View.VISIBLE);
                            subtitle.setText("管理");
                            if (messageCallback != null) {
                                messageCallback.onMessage("管理");
                            }
                            // Only reached when editMode is 1, so this always lands on 0, the
                            // normal mode.
                            editMode = (editMode + 1) % 2;
                        }
                    } else {
                        loginGoBtn.setVisibility(View.VISIBLE);
                        text1.setText("购物车为空,点击登录查看购物车商品");
                    }
                    hideLoading();
                    loaded = false;
                } else {
                    // Only a Gson LinkedTreeMap body is parsed; any other type skips straight to
                    // hiding the loading view.
                    if (data instanceof LinkedTreeMap) {
                        LinkedTreeMap<String, Object> resData = (LinkedTreeMap<String, Object>) data;
                        // Both collections are cleared first and refilled only after every shop
                        // parses. An exception part-way through therefore leaves them empty and
                        // the old adapter in place.
                        stores.clear();
                        goodsByStore.clear();

                        Iterator iterator;
                        Object obj = new Object();

                        // 遍历resData获取data的值
                        for (iterator = resData.keySet().iterator(); iterator.hasNext(); ) {
                            String key = (String) iterator.next();
                            if ("data".equals(key)) {
                                obj = resData.get(key);
                                break;
                            }
                        }

                        // Inside "data", each key is a shop name and each value is that shop's
                        // goods array; the array is re-serialized with Gson and parsed into a
                        // List<GwcBean>.
                        if (obj instanceof LinkedTreeMap) {
                            LinkedTreeMap<String, Object> dataMap = (LinkedTreeMap<String, Object>) obj;
                            final List<StoreInfo> storeInfos = new ArrayList<>();
                            final List<StoreInfo> storeInfos2 = new ArrayList<>();
                            final Map<String, List<GwcBean>> goodsByStore = new HashMap<>();
                            final Map<String, List<GwcBean>> goodsByStore2 = new HashMap<>();
                            // index counts shops in key order through the for-loop update. The
                            // shop at index 2 yields group ids "2" for normal goods and "1002" for
                            // special goods; with at most 1000 shops the two ranges cannot meet.
                            int index = 0;
                            // Passed as true only to the first special group created; every later
                            // special group gets false.
                            boolean flag = true;
                            try {
                                for (Iterator it = dataMap.keySet().iterator(); it.hasNext(); index++) {
                                    Object shopName = it.next();
                                    Object shop = dataMap.get(shopName);
                                    String str1 = new Gson().toJson(shop);

                                    List<GwcBean> goodsBeans = new Gson().fromJson(str1, new TypeToken<List<GwcBean>>() {
                                    }.getType());
                                    List<GwcBean> goodsBeans1 = new ArrayList<>();
                                    List<GwcBean> goodsBeans2 = new ArrayList<>();
                                    GwcBean goods;
                                    for (int j = 0; j < goodsBeans.size(); j++) {
                                        goods = goodsBeans.get(j);
                                        // Goods whose specialFlag is exactly "1" go to the special
                                        // list; everything else, including null, goes to the
                                        // normal list.
                                        if ("1".equals(goods.specialFlag)) {
                                            goodsBeans1.add(goods);
                                        } else {
                                            goodsBeans2.add(goods);
                                        }
                                    }
                                    // A list that is empty creates no group, so every group starts
                                    // with at least one item.
                                    if (goodsBeans2.size() > 0) {
                                        storeInfos.add(new StoreInfo("" + index, shopName.toString()));
                                        goodsByStore.put("" + index, goodsBeans2);
                                    }
                                    if (goodsBeans1.size() > 0) {
                                        storeInfos2.add(new StoreInfo("" + (index + 1 + 999), shopName.toString(), flag));
                                        goodsByStore2.put("" + (index + 1 + 999), goodsBeans1);
                                        flag = false;
                                    }
                                }
                                // The locals shadow the fields, which is why the fields are
                                // reached through ShoppingCartFragment.this. Normal groups go
                                // first and special groups are appended after them.
                                ShoppingCartFragment.this.stores.addAll(storeInfos);
                                ShoppingCartFragment.this.stores.addAll(storeInfos2);
                                ShoppingCartFragment.this.goodsByStore.putAll(goodsByStore);
                                ShoppingCartFragment.this.goodsByStore.putAll(goodsByStore2);

                                // A new adapter is wired to this fragment for checks, quantity
                                // changes and group editing, and then every group is expanded.
                                adapter = new ShopcartAdapter(ShoppingCartFragment.this.stores, ShoppingCartFragment.this.goodsByStore, getContext());
                                adapter.setCheckListener(ShoppingCartFragment.this);
                                adapter.setModifyListener(ShoppingCartFragment.this);
                                adapter.setGroupEditorListener(ShoppingCartFragment.this);
                                exListView.setAdapter(adapter);

                                for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
                                    exListView.expandGroup(i);
                                }

                                // A non-empty cart hides the empty view and sends 0 to the host.
                                // An empty one shows it, sends 4, and for a logged-in user leaves
                                // manage mode.
                                if (stores.size() == 0 || ShoppingCartFragment.this.goodsByStore.size() == 0) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    if (!UserUtils.getToken(getContext()).equals("")) {
                                        text1.setText("购物车暂无商品");
                                        loginGoBtn.setVisibility(View.GONE);
                                        restoreManageMode();
                                    } else {
                                        text1.setText("购物车为空,点击登录查看购物车商品");
                                        loginGoBtn.setVisibility(View.VISIBLE);
                                    }
                                    subtitle.setVisibility(View.INVISIBLE);
                                    if (messageCallback != null) {
                                        messageCallback.onMessage(4);
                                    }
                                } else {
                                    rlEmpty.setVisibility(View.GONE);
                                    subtitle.setVisibility(View.VISIBLE);
                                    if (messageCallback != null) {
                                        messageCallback.onMessage(0);
                                    }
                                }

                                // If the select-all box is clickable, its current checked state is
                                // applied to the new data, which also recomputes checkedCount and
                                // the total.
                                if (allChekbox.isClickable()) {
                                    selectAll();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    hideLoading();
                    loaded = false;
                }
            }

            @Override
            public void onError(int i, String s) {
                // Because stores is cleared first, the empty-state branch is the one taken here.
                // goodsByStore keeps its entries.
                stores.clear();
                if (stores.size() == 0 || goodsByStore.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    if (!UserUtils.getToken(getContext()).equals("")) {
                        text1.setText("购物车暂无商品");
                        loginGoBtn.setVisibility(View.GONE);
                        restoreManageMode();
                    } else {
                        text1.setText("购物车为空,点击登录查看购物车商品");
                        loginGoBtn.setVisibility(View.VISIBLE);
                    }
                    subtitle.setVisibility(View.INVISIBLE);
                    if (messageCallback != null) {
                        messageCallback.onMessage(4);
                    }
                } else {
                    rlEmpty.setVisibility(View.GONE);
                    subtitle.setVisibility(View.VISIBLE);
                    if (messageCallback != null) {
                        messageCallback.onMessage(0);
                    }
                }
                hideLoading();
                loaded = false;
                ToastUtils.showToast(getContext(), s);
            }
        });
        // A successful delete reloads both the count and the list from the server, so the rebuilt
        // adapter replaces the locally trimmed data.
        cartPresenter.setDeleteCartNumCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleDeleteResult((ResponseData<String>) data);
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.showToast(getContext(), s);
            }

            // A response code other than 1 does nothing, not even a toast.
            private void handleDeleteResult(ResponseData<String> data) {
                if (data.getCode() == 1) {
                    ToastUtils.showToast(getContext(), data.getMessage());
                    cartPresenter.getCartNum(getContext(), userId);
                    cartPresenter.getCartList(getContext(), userId);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        cartPresenter.setAddCartCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleAddResult((ResponseData) data);
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.showToast(getContext(), s);
            }

            // A successful quantity update refreshes only the count badge; the list is not
            // reloaded, so local quantities stay as the user set them.
            private void handleAddResult(ResponseData data) {
                if (data != null && data.getCode() == 1) {
                    cartPresenter.getCartNum(getContext(), userId);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Copies the select-all state onto every group flag. It changes neither the goods flags nor
     * the totals.
     */
    private void updateCheckedState() {
        int count = 0;
        StoreInfo storeInfo;
        GwcBean goods;
        for (int i = 0; i < stores.size(); i++) {
            stores.get(i).setChoosed(allChekbox.isChecked());
            storeInfo = stores.get(i);
            for (int j = 0; j < goodsByStore.get(storeInfo.getId()).size(); j++) {
                goods = goodsByStore.get(storeInfo.getId()).get(j);
                count++;
            }
        }
    }

    /**
     * Applies the group's check to all its goods, then syncs the select-all box from the group
     * flags alone and recomputes totals.
     */
    @Override
    public void checkGroup(int position, boolean isChecked) {
        StoreInfo storeInfo = stores.get(position);
        for (GwcBean goods : goodsByStore.get(storeInfo.getId())) {
            goods.setChoosed(isChecked);
        }
        if (isAllChecked()) {
            allChekbox.setChecked(true);
        } else {
            allChekbox.setChecked(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateTotalPrice();
    }

    /**
     * Lets childDelete run updateCheckedState on a later pass of the message loop, after the
     * adapter has been notified.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateCheckedState();
        }
    };

    /**
     * Removes the item from local data only; no server call is made here. The group is dropped
     * once its list is empty, which keeps the rule that every shown group has at least one item.
     */
    @Override
    public void childDelete(int groupPosition, int childPosition) {
        goodsByStore.get(stores.get(groupPosition).getId()).remove(childPosition);
        StoreInfo storeInfo = stores.get(groupPosition);
        if (goodsByStore.get(storeInfo.getId()).size() == 0) {
            stores.remove(groupPosition);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        StoreInfo storeInfo = stores.get(groupPosition);
        List<GwcBean> goods = goodsByStore.get(storeInfo.getId());
        boolean allChildSameState = true;
        for (int i = 0; i < goods.size(); i++) {
            GwcBean good = goods.get(i);
            if (good.isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            storeInfo.setChoosed(isChecked);
        } else {
            storeInfo.setChoosed(false);
        }

        if (isAllChecked()) {
            allChekbox.setChecked(true);
        } else {
            allChekbox.setChecked(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateTotalPrice();
    }

    /**
     * Looks only at group flags and returns true when there are no groups.
     */
    private boolean isAllChecked() {
        for (StoreInfo store : stores) {
            if (!store.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts chosen units (the sum of buyNum), not lines. It gates delete, checkout and the equity
     * dialog.
     */
    private int checkedCount = 0;

    /**
     * Example: a chosen item at "12.5" x2 and one at "3" x1 give 28.0 and a checkedCount of 3,
     * shown as "¥28.00" and "结算(3)".
     */
    private void updateTotalPrice() {
        double totalPrice = 0;
        checkedCount = 0;
        for (int i = 0; i < stores.size(); i++) {
            StoreInfo storeInfo = stores.get(i);
            List<GwcBean> children = goodsByStore.get(storeInfo.getId());
            for (int j = 0; j < children.size(); j++) {
                GwcBean child = children.get(j);
                if (child.isChoosed()) {
                    checkedCount += child.getBuyNum();
                    totalPrice += (Double.valueOf(child.getPrice()) * child.getBuyNum());
                }
            }
        }
        // "#0.00" always prints two decimals and at least one integer digit, so an empty selection
        // shows "¥0.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        tvTotalPrice.setText("¥" + df.format(totalPrice));
        tvGoToPay.setText("结算(" + checkedCount + ")");
    }

    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        GwcBean goods = (GwcBean) adapter.getChild(groupPosition, childPosition);
        int currentCount = goods.getBuyNum();
        // Quantity is kept within 1..50 by this check and the one in doDecrease. The local count
        // and label change before the server replies. On a failed addCart only a toast is shown
        // and the local count keeps the new value.
        if (currentCount == 50) {
            ToastUtils.showToast(getContext(), "购物车至多添加50件商品");
            return;
        }
        currentCount++;
        goods.setBuyNum(currentCount);
        ((TextView) showCountView).setText("" + currentCount);
        // The request carries the full new quantity as a string rather than a step, together with
        // the item's ids, equity name, special flag and price.
        cartPresenter.addCart(getContext(), userId, "" + goods.getCdId(), "" + goods.getProductId(), "" + goods.getCategoryId1(),
                "" + goods.getCategoryId2(), "" + currentCount, "" + goods.getId(), goods.rightItemName, goods.specialFlag,
                goods.getPrice());
        updateTotalPrice();
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        GwcBean goods = (GwcBean) adapter.getChild(groupPosition, childPosition);
        int currentCount = goods.getBuyNum();
        if (currentCount == 1) return;
        currentCount--;
        goods.setBuyNum(currentCount);
        ((TextView) showCountView).setText("" + currentCount);
        cartPresenter.addCart(getContext(), userId, "" + goods.getCdId(), "" + goods.getProductId(), "" + goods.getCategoryId1(),
                "" + goods.getCategoryId2(), "" + currentCount, "" + goods.getId(), goods.rightItemName, goods.specialFlag,
                goods.getPrice());
        updateTotalPrice();
    }

    @Override
    public void groupEdit(int groupPosition) {
        stores.get(groupPosition).setIsEdtor(true);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.all_chekbox, R.id.subtitle, R.id.tv_delete, R.id.tv_go_to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_chekbox:
                selectAll();
                break;
            case R.id.subtitle:
                // Mode 0 hides the price info and pay button and shows llShar with the label "完成";
                // mode 1 restores the pay bar with "管理". The host hears the same label.
                if (editMode == 0) {
                    llInfo.setVisibility(View.INVISIBLE);
                    tvGoToPay.setVisibility(View.GONE);
                    lyPay.setVisibility(View.GONE);
                    llShar.setVisibility(View.VISIBLE);
                    subtitle.setText("完成");
                    if (messageCallback != null) {
                        messageCallback.onMessage("完成");
                    }

                } else if (editMode == 1) {
                    llInfo.setVisibility(View.VISIBLE);
                    tvGoToPay.setVisibility(View.VISIBLE);
                    llShar.setVisibility(View.GONE);
                    lyPay.setVisibility(View.VISIBLE);
                    subtitle.setText("管理");
                    if (messageCallback != null) {
                        messageCallback.onMessage("管理");
                    }
                }
                // (x + 1) % 2 alternates editMode between 0 and 1.
                editMode = (editMode + 1) % 2;
                break;
            case R.id.tv_delete:
                // Requires at least one chosen unit before the confirmation dialog opens; the
                // removal itself happens only when the user confirms.
                if (checkedCount == 0) {
                    Toast.makeText(getContext(), "请选择要移除的商品", Toast.LENGTH_LONG).show();
                    return;
                }
                DialogUtils.Builder builder = new DialogUtils.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("您确定要将商品从购物车中移除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteSelected();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setLayout(R.layout.dialog_custom_normal).show();
                break;
            case R.id.tv_go_to_pay:
                // Checkout builds the category counts, enforces the "alone only" rules for patent
                // and special goods, then checks quantities against equity limits before opening
                // the payment screen.
                if (checkedCount == 0) {
                    Toast.makeText(getContext(), "请选择要支付的商品", Toast.LENGTH_LONG).show();
                    return;
                }
                // gwcBeans gathers chosen special goods, allCount counts chosen lines, and zlCount
                // counts chosen lines in 专利 groups. The per-category counters sum buyNum for
                // attr-1 items: 专利 into kCount, 商标 into zCount, 品牌 into pCount, 科技项目 into bCount,
                // 版权 into gCount.
                List<GwcBean> gwcBeans = new ArrayList<>();
                int pCount = 0;
                int bCount = 0;
                int zCount = 0;
                int kCount = 0;
                int gCount = 0;
                int zlCount = 0;
                int allCount = 0;
                for (int i = 0; i < stores.size(); i++) {
                    StoreInfo storeInfo = stores.get(i);
                    if (!TextUtils.isEmpty(storeInfo.getName())) {
                        List<GwcBean> gwcBean = goodsByStore.get(storeInfo.getId());
                        switch (storeInfo.getName()) {
                            case "专利":
                                for (GwcBean gwcBean1 : gwcBean) {
                                    if (gwcBean1.isChoosed()) {
                                        if (gwcBean1.getAttr() == 1)
                                            kCount = kCount + gwcBean1.getBuyNum();
                                        if ("1".equals(gwcBean1.specialFlag)) {
                                            gwcBeans.add(gwcBean1);
                                        }
                                        zlCount = zlCount + 1;
                                        allCount = allCount + 1;
                                    }
                                }
                                break;
                            case "商标":
                                for (GwcBean gwcBean1 : gwcBean) {
                                    if (gwcBean1.isChoosed()) {
                                        if (gwcBean1.getAttr() == 1)
                                            zCount = zCount + gwcBean1.getBuyNum();
                                        if ("1".equals(gwcBean1.specialFlag)) {
                                            gwcBeans.add(gwcBean1);
                                        }
                                        allCount = allCount + 1;
                                    }
                                }
                                break;
                            case "品牌":
                                for (GwcBean gwcBean1 : gwcBean) {
                                    if (gwcBean1.isChoosed()) {
                                        if (gwcBean1.getAttr() == 1)
                                            pCount = pCount + gwcBean1.getBuyNum();
                                        if ("1".equals(gwcBean1.specialFlag)) {
                                            gwcBeans.add(gwcBean1);
                                        }
                                        allCount = allCount + 1;
                                    }
                                }
                                break;
                            case "科技项目":
                                for (GwcBean gwcBean1 : gwcBean) {
                                    if (gwcBean1.isChoosed()) {
                                        if (gwcBean1.getAttr() == 1)
                                            bCount = bCount + gwcBean1.getBuyNum();
                                        if ("1".equals(gwcBean1.specialFlag)) {
                                            gwcBeans.add(gwcBean1);
                                        }
                                        allCount = allCount + 1;
                                    }
                                }
                                break;
                            case "版权":
                                for (GwcBean gwcBean1 : gwcBean) {
                                    if (gwcBean1.isChoosed()) {
                                        if (gwcBean1.getAttr() == 1)
                                            gCount = gCount + gwcBean1.getBuyNum();
                                        if ("1".equals(gwcBean1.specialFlag)) {
                                            gwcBeans.add(gwcBean1);
                                        }
                                        allCount = allCount + 1;
                                    }
                                }
                                break;
                            default:
                                for (GwcBean gwcBean1 : gwcBean) {
                                    if (gwcBean1.isChoosed()) {
                                        if ("1".equals(gwcBean1.specialFlag)) {
                                            gwcBeans.add(gwcBean1);
                                        }
                                        allCount = allCount + 1;
                                    }
                                }
                                break;
                        }
                    }
                }

                //是否有专利
                boolean isZhuanLi = false;
                // Patent lines must be the whole selection. Example: two 专利 lines plus one 商标 line
                // give allCount 3 and zlCount 2, so the dialog shows and checkout stops.
                if (zlCount > 0) {
                    if (allCount != zlCount) {
                        String mag = "当前所选商品中专利业务商品只能单独下单\r\n不可同其它商品一同支付\r\n请重新选择商品下单";
                        showReselectDialog(mag);
                        return;
                    } else {
                        isZhuanLi = true;
                    }
                }
                String name = "";
                String price = "";
                // Defaults to "2", with empty name and price; it becomes "1" only when a special
                // item matches a selected equity category.
                String flag = "2";
                boolean is_special_produce = false;
                // Special goods must likewise make up the whole selection; allCount and
                // gwcBeans.size() both count lines, so they are directly comparable.
                if (gwcBeans.size() > 0) {
                    if (allCount != gwcBeans.size()) {
                        String mag = "当前所选商品中特殊商品只能单独下单\r\n不可同其它商品一同支付\r\n请重新选择商品下单";
                        showReselectDialog(mag);
                        return;
                    } else {
                        is_special_produce = true;
                    }
                }

                // list starts as the first equity's list and is used as is if no equity has
                // aBoolean set.
                if (equities != null && equities.size() > 0) {
                    List<EquitiesBean.ListBean> list = equities.get(0).getList();
                    // Each special item with a rightItemName is matched against the ";"-separated
                    // categories of every selected equity. Example: category "A;B" with count "3"
                    // and item B x4 fails because 3 < 4. The break leaves only the split loop, so
                    // a later match overwrites name and price.
                    if (is_special_produce) {
                        for (GwcBean gwcBean1 : gwcBeans) {
                            if (gwcBean1.rightItemName == null) {
                                continue;
                            }
                            for (EquitiesBean equitiesBean : equities) {
                                if (!equitiesBean.aBoolean) {
                                    continue;
                                }
                                List<EquitiesBean.ListBean> list1 = equitiesBean.getList();
                                for (EquitiesBean.ListBean listBean : list1) {
                                    String category = listBean.getCategory();
                                    if (category == null) {
                                        continue;
                                    }
                                    String[] split = category.split(";");
                                    for (String se : split) {
                                        if (gwcBean1.rightItemName.equals(se)) {
                                            int count = listBean.getCount().contains("不限") ? 50 : Integer.valueOf(listBean.getCount());
                                            if (count < gwcBean1.getBuyNum()) {
                                                showUpgradeDialog("当前权益不足\r\n请选择普通商品购买或升级会员");
                                                return;
                                            }
                                            flag = "1";
                                            price = gwcBean1.getPrice();
                                            name = gwcBean1.rightItemName;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Switches to the list of the first equity whose aBoolean is set.
                        for (int i = 0; i < equities.size(); i++) {
                            if (!equities.get(i).aBoolean) {
                                continue;
                            }
                            list = equities.get(i).getList();
                            break;
                        }
                        // Fills limits by substring, tested in the order 专利, 品牌, 版权, 科技. A
                        // category containing two of these only sets the first one tested.
                        for (EquitiesBean.ListBean listBean : list) {
                            if (listBean.getCategory().contains("专利")) {
                                if (listBean.getCount().contains("不限")) {
                                    patentLimit = 50;
                                } else if (!listBean.getCount().contains("不限")) {
                                    patentLimit = Integer.valueOf(listBean.getCount());
                                }
                            } else if (listBean.getCategory().contains("品牌")) {
                                if (listBean.getCount().contains("不限")) {
                                    brandLimit = 50;
                                } else if (!listBean.getCount().contains("不限")) {
                                    brandLimit = Integer.valueOf(listBean.getCount());
                                }
                            } else if (listBean.getCategory().contains("版权")) {
                                if (listBean.getCount().contains("不限")) {
                                    copyrightLimit = 50;
                                } else if (!listBean.getCount().contains("不限")) {
                                    copyrightLimit = Integer.valueOf(listBean.getCount());
                                }
                            } else if (listBean.getCategory().contains("科技")) {
                                if (listBean.getCount().contains("不限")) {
                                    techLimit = 50;
                                } else if (!listBean.getCount().contains("不限")) {
                                    techLimit = Integer.valueOf(listBean.getCount());
                                }
                            }
                        }
                        if (patentLimit < kCount) {
                            showUpgradeDialog("当前权益不足\r\n请选择普通商品购买或升级会员");
                            return;
                        }
                        if (copyrightLimit < zCount + gCount) {
                            showUpgradeDialog("当前权益不足\r\n请选择普通商品购买或升级会员");
                            return;
                        }
                        if (techLimit < bCount) {
                            showUpgradeDialog("当前权益不足\r\n请选择普通商品购买或升级会员");
                            return;
                        }
                        if (brandLimit < pCount) {
                            showUpgradeDialog("当前权益不足\r\n请选择普通商品购买或升级会员");
                            return;
                        }
                    }
                } else {
                    // With no equities loaded, any category quantity above 1 blocks checkout; one
                    // unit per category is allowed.
                    if (kCount > 1 || zCount > 1 || pCount > 1 || bCount > 1 || gCount > 1) {
                        showUpgradeDialog("当前权益不足\r\n请选择普通商品购买或升级会员");
                        return;
                    }
                }


                // All groups and goods go to the payment screen, chosen or not, with their choose
                // flags set. The equity name, price and flag come from the special-goods match, or
                // stay "", "", "2".
                Intent intent = new Intent(getContext(), BrandConfirPayActivity1.class);
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isZhuanLi", isZhuanLi);
                mBundle.putSerializable("shoppingCartList", (Serializable) goodsByStore);
                mBundle.putSerializable("groups", (Serializable) stores);
                mBundle.putString("identity", UserUtils.getIdentity(getContext()));
                mBundle.putBoolean("is_special_produce", is_special_produce);
                intent.putExtra("quan_yi_name", name);
                intent.putExtra("quan_yi_price", price);
                intent.putExtra("quan_yi_flag", flag);
                intent.putExtras(mBundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Lets the host hide this fragment's own top bar.
     */
    public void setTopBarVisibility(int visibility) {
        topBar.setVisibility(visibility);
    }

    /**
     * Public form of the subtitle toggle, so the host can switch modes with the same view changes
     * and notifications.
     */
    public void toggleEditMode() {
        if (editMode == 0) {
            llInfo.setVisibility(View.INVISIBLE);
            tvGoToPay.setVisibility(View.GONE);
            lyPay.setVisibility(View.GONE);
            llShar.setVisibility(View.VISIBLE);
            subtitle.setText("完成");
            if (messageCallback != null) {
                messageCallback.onMessage("完成");
            }

        } else if (editMode == 1) {
            llInfo.setVisibility(View.VISIBLE);
            tvGoToPay.setVisibility(View.VISIBLE);
            llShar.setVisibility(View.GONE);
            lyPay.setVisibility(View.VISIBLE);
            subtitle.setText("管理");
            if (messageCallback != null) {
                messageCallback.onMessage("管理");
            }
        }
        editMode = (editMode + 1) % 2;
    }

    /**
     * Leaves manage mode if it is active; in normal mode it does nothing.
     */
    private void restoreManageMode() {
        if (editMode == 1) {
            llInfo.setVisibility(View.VISIBLE);
            tvGoToPay.setVisibility(View.VISIBLE);
            llShar.setVisibility(View.GONE);
            lyPay.setVisibility(View.VISIBLE);
            subtitle.setText("管理");
            if (messageCallback != null) {
                messageCallback.onMessage("管理");
            }
            editMode = (editMode + 1) % 2;
        }
    }

    /**
     * Removes chosen goods from every group locally and joins their ids, so 5 and 8 give "5,8". A
     * group is removed only if its own flag is chosen, so an unflagged group whose items were all
     * removed stays with an empty list. The server delete then triggers a full reload on success.
     */
    protected void deleteSelected() {
        List<StoreInfo> deleteStores = new ArrayList<>();
        StoreInfo storeInfo;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < stores.size(); i++) {
            storeInfo = stores.get(i);
            if (storeInfo.isChoosed()) {
                deleteStores.add(storeInfo);
            }
            List<GwcBean> removeGwcBeans = new ArrayList<>();
            List<GwcBean> gwcBeans = goodsByStore.get(storeInfo.getId());
            for (int j = 0; j < gwcBeans.size(); j++) {
                if (gwcBeans.get(j).isChoosed()) {
                    removeGwcBeans.add(gwcBeans.get(j));
                    sb.append(gwcBeans.get(j).getId()).append(",");
                }
            }
            gwcBeans.removeAll(removeGwcBeans);
        }
        String substring = "";
        if (!StringUtils.isEmpty(sb.toString())) {
            substring = sb.substring(0, sb.length() - 1);
        }
        stores.removeAll(deleteStores);
        cartPresenter.deleteCartNum(getContext(), substring);
        updateTotalPrice();
    }

    /**
     * Copies the box's checked state to every group and every item, redraws, and recomputes
     * totals.
     */
    private void selectAll() {
        StoreInfo storeInfo;
        for (int i = 0; i < stores.size(); i++) {
            stores.get(i).setChoosed(allChekbox.isChecked());
            storeInfo = stores.get(i);
            List<GwcBean> children = goodsByStore.get(storeInfo.getId());
            for (int j = 0; j < children.size(); j++) {
                children.get(j).setChoosed(allChekbox.isChecked());
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateTotalPrice();
    }

    /**
     * Receives the mode label ("完成" or "管理") as a String, and an int status: 0 when the cart has
     * goods and 4 when it is empty.
     */
    public interface OnMessageCallback {
        void onMessage(String status);
        void onMessage(int status);
    }

    @Override
    public void onDestroy() {
        if (cartPresenter != null) {
            cartPresenter.disposeAll();
        }
        if (equityPresenter != null) {
            equityPresenter.disposeAll();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == 4) {
            equityPresenter.loadEquities(getContext());
            cartPresenter.getCartNum(getContext(), userId);
            cartPresenter.getCartList(getContext(), userId);
        } else if (requestCode == 100 && resultCode == 666) {
            equities = (List<EquitiesBean>) data.getSerializableExtra("hyList");
        }
    }

    @Override
    protected void showUpgradeDialog(String msg) {
        DialogHelper.Builder dialogBuilder = new DialogHelper.Builder(getContext());
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage(msg);
        dialogBuilder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setNeutralButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setLayout(R.layout.dialog_cart_normal).show();
    }

    /**
     * The purchase button opens BrandCloudActivity with a fixed commodity id and an empty name;
     * "重新选择" only dismisses.
     */
    protected void showMemberDialog(String msg) {
        DialogHelper.Builder dialogBuilder = new DialogHelper.Builder(getContext());
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage(msg);
        dialogBuilder.setPositiveButton("购买会员", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), BrandCloudActivity.class);
                intent.putExtra("commodityId", "2642");
                intent.putExtra("commodityName", "");
                startActivity(intent);
            }
        });
        dialogBuilder.setNegativeButton("重新选择", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setNeutralButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setLayout(R.layout.dialog_cart_custom_normal).show();
    }

    /**
     * Both buttons, and the unlabeled neutral one, only dismiss; checkout has already returned, so
     * the user must change the selection and tap pay again.
     */
    protected void showReselectDialog(String msg) {
        DialogHelper.Builder dialogBuilder = new DialogHelper.Builder(getContext());
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage(msg);
        dialogBuilder.setPositiveButton("重新选择", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setNeutralButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setLayout(R.layout.dialog_cart2_normal).show();
    }
}
