/*
 * Lets the user build a list of up to 10 subscribed areas and submit it together with push
 * settings. initData asks SubscribePresenter for the saved subscription, fills the phone and push
 * flags, and parses the region JSON into regions, which backs a two-column grid. showAreaPicker
 * appends picked areas, and the adapter's delete callback removes them. The push-style screen is
 * opened for result with request code 1, and onActivityResult reads the new phone and flags back
 * from it. The confirm button turns everything into JSON, encrypts it and submits it through the
 * same presenter, whose success callback closes the screen.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SubscribeCityBean;
import com.braderex.yunapp.search.presenter.SubscribePresenter;
import com.braderex.yunapp.search.bean.Regions;
import com.braderex.yunapp.search.bean.SubscribeContentEntity;
import com.braderex.yunapp.ui.adapter.newpolicy.SubscribeContentAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeContentActivity extends BaseActivity {
    /**
     * Created on the first area pick and reused afterwards, so the listeners and styling set in
     * showAreaPicker apply to one dialog instance.
     */
    private AddressSelectDialog addressDialog;
    @BindView(R.id.recycler_subscribe_content)
    public RecyclerView recyclerSubscribeContent;
    @BindView(R.id.tool_bar)
    public Toolbar tool_bar;
    @BindView(R.id.tv_choose_area)
    public TextView tv_choose_area;
    @BindView(R.id.tv_confirm_subscribe)
    public TextView tv_confirm_subscribe;
    private SubscribePresenter presenter;
    private SubscribeContentAdapter adapter;

    @BindView(R.id.tv_push_style)
    public TextView tv_push_style;

    /**
     * Push settings that are sent to SubPushStyleActivity and put in the submit payload. They are
     * filled from the server content and replaced by the result of that screen. Defaults are used
     * only at submit time, when a value is null.
     */
    private String mobilePhone = "";
    private String open = "";
    private String openMessage = "0";

    /**
     * The loading indicator shown here is hidden by either branch of the content callback in
     * initData.
     */
    @Override
    public void initViews() {
        setStatusBarTransparent(tool_bar);
        showLoading();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_choose_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaPicker();
            }
        });
        tv_push_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult matches request code 1 to read back the edited settings.
                Intent i = new Intent(SubscribeContentActivity.this, SubPushStyleActivity.class);
                i.putExtra("mobilePhone", mobilePhone);
                i.putExtra("open", open);
                i.putExtra("openMessage", openMessage);
                startActivityForResult(i, 1);
            }
        });
    }

    /**
     * initData replaces this reference with the parsed server list and hands it to the adapter.
     * Picked areas are appended here and pushed to the adapter through setRegions.
     */
    private List<Regions> regions = new ArrayList<Regions>();

    /**
     * 地区选择器
     */
    private void showAreaPicker() {
        if (addressDialog == null) {
            addressDialog = new AddressSelectDialog(this);
        } else {
            addressDialog.show();
        }
        // The listeners and styling are registered on every call, once the dialog instance exists.
        addressDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(SubscribeCityBean province, SubscribeCityBean city, SubscribeCityBean district) {
                StringBuilder stringBuilder = new StringBuilder();
                if (province != null) {
                    stringBuilder.append(province.areaName);
                }
                if (city != null) {
                    stringBuilder.append(city.areaName);
                }
                if (district != null) {
                    stringBuilder.append(district.areaName);
                }
                // Caps the list at 10. With 10 entries already present, the pick is rejected with
                // a toast; with 9, it is added and the count becomes 10. In either case the dialog
                // is dismissed below.
                if (regions != null && regions.size() >= 10) {
                    ToastUtils.show(SubscribeContentActivity.this, "最多只能添加10个地区");
                } else if (regions != null) {
                    // A missing level leaves that field unset on the Regions object. The submit
                    // step later writes an empty string for a blank city or district.
                    Regions region = new Regions();
                    if (province != null) {
                        region.province = StringUtils.normalize(province.areaName);
                    }
                    if (city != null) {
                        region.city = StringUtils.normalize(city.areaName);
                    }
                    if (district != null) {
                        region.district = StringUtils.normalize(district.areaName);
                    }
                    regions.add(region);
                    if (adapter != null) {
                        adapter.setRegions(regions);
                    }
                }
                addressDialog.dismiss();
            }
        });
        addressDialog.setOnDialogCloseListener(new AddressSelector3.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                addressDialog.dismiss();
            }
        });
        addressDialog.setTextSize(14);
        addressDialog.setIndicatorColor(R.color.indicator_color);
        addressDialog.setNoSelectColor(R.color.no_select_color);
        addressDialog.setSelectColor(R.color.select_color);
        addressDialog.setOnSelectorAreaPositionListener(new AddressSelector3.onSelectorAreaPositionListener() {
            @Override
            public void selectorAreaPosition(int onelevel, int twolevel, int threelevel, int fourlevel) {
            }
        });
        addressDialog.show();
    }

    @Override
    public void initData() {
        // Two-column grid for the area items.
        recyclerSubscribeContent.setLayoutManager(new GridLayoutManager(this, 2));
        // Captured by handleContent to parse the region JSON string.
        Gson gson = new Gson();
        //内容回调
        presenter = new SubscribePresenter();
        presenter.loadSubscribeContent(this.getApplicationContext());
        presenter.setContentCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The presenter hands back the content as Object, and it is cast here to
                // SubscribeContentEntity before handling.
                handleContent((SubscribeContentEntity) data);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                if (msg != null) {
                    ToastUtils.show(SubscribeContentActivity.this, msg);
                }
            }

            // Copies the saved phone and push flags into fields. It then turns the region JSON
            // string into a list with a Gson TypeToken, because a generic List<Regions> type
            // cannot be written as a plain class literal.
            public void handleContent(SubscribeContentEntity subscribeContentEntity) {
                hideLoading();
                if (subscribeContentEntity != null) {
                    mobilePhone = subscribeContentEntity.mobilePhone;
                    open = subscribeContentEntity.open;
                    openMessage = subscribeContentEntity.openMessage;
                    String region = subscribeContentEntity.region;
                    Type regionListType = new TypeToken<List<Regions>>() {
                    }.getType();
                    regions = gson.fromJson(region, regionListType);
                    // Gson returns null for a null or empty region string. Putting an empty
                    // ArrayList in its place lets the later size checks and adds run on a real
                    // list.
                    if (regions == null) {
                        regions = new ArrayList<Regions>();
                    } else if (regions != null && regions.size() == 0)
                        regions = new ArrayList<>();
                    // A new adapter is built for each content response. Its delete callback
                    // removes the tapped position from the list it is given, then refreshes the
                    // whole grid.
                    adapter = new SubscribeContentAdapter(SubscribeContentActivity.this, regions);
                    recyclerSubscribeContent.setAdapter(adapter);
                    adapter.setOnItemDeleteClickListener(new SubscribeContentAdapter.OnItemDeleteClickListener() {
                        @Override
                        public void OnDeleteClick(List<Regions> regions, int position) {
                            regions.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        tv_confirm_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting with no areas is refused with a toast. Otherwise the payload is built
                // in the form {mobilePhone, open, openMessage, regionList:[{province, city,
                // district}, ...]} and encrypted as one string.
                if (regions != null && regions.size() > 0) {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray group = new JSONArray();
                    String s = null;
                    try {
                        // Null settings fall back to defaults: the phone becomes an empty string,
                        // open becomes "1" and openMessage becomes "0".
                        if (mobilePhone == null) {
                            jsonObject.put("mobilePhone", "");
                        } else {
                            jsonObject.put("mobilePhone", mobilePhone);
                        }
                        if (open == null) {
                            jsonObject.put("open", "1");
                        } else {
                            jsonObject.put("open", open);
                        }
                        if (openMessage == null) {
                            jsonObject.put("openMessage", "0");
                        } else {
                            jsonObject.put("openMessage", openMessage);
                        }
                        for (int i = 0; i < regions.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("province", regions.get(i).province);
                            // A blank city or district is written as an empty string, so every
                            // region object carries all three keys.
                            if (!StringUtils.isEmpty(regions.get(i).city)) {
                                object.put("city", regions.get(i).city);
                            } else {
                                object.put("city", "");
                            }
                            if (!StringUtils.isEmpty(regions.get(i).district)) {
                                object.put("district", regions.get(i).district);
                            } else {
                                object.put("district", "");
                            }
                            group.put(object);
                        }
                        jsonObject.put("regionList", group);
                        s = EncryptUtils.encrypt(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null)
                        presenter.submitSubscribe(SubscribeContentActivity.this, s);
                    // The loading indicator stays up until one of the submit callbacks below hides
                    // it.
                    showLoading();
                } else {
                    ToastUtils.show(SubscribeContentActivity.this, "请选择您要订阅的地区");
                }
            }
        });

        presenter.setSubmitCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Both success branches show a toast and close the screen. A non-null response is
                // shown in its string form.
                hideLoading();
                if (data != null) {
                    ToastUtils.show(SubscribeContentActivity.this, data.toString());
                    finish();
                } else {
                    ToastUtils.show(SubscribeContentActivity.this, "提交成功");
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                // Falls back to a generic retry message when the server gives no text.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(SubscribeContentActivity.this, msg);
                } else {
                    ToastUtils.show(SubscribeContentActivity.this, "出错了，请稍后再试~");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_content;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, from the push-style screen, is handled. On RESULT_OK the phone
        // comes back under the extra key "pushphone", though it was sent as "mobilePhone".
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    mobilePhone = data.getStringExtra("pushphone");
                    open = data.getStringExtra("open");
                    openMessage = data.getStringExtra("openMessage");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if initData never ran, so disposeAll is called only when it
        // exists.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}
