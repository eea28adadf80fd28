/*
 * Hosts the app's main screen: five fragments in a pager that cannot be swiped, switched by a
 * custom bottom bar whose look selectTab sets. At creation it registers a local broadcast
 * receiver, sets the push alias if needed and builds the pager. initData then wires presenters for
 * the version check, account details, menu rights and the unread message count. A version result
 * goes through a main-thread Handler to checkVersion, which may show an update dialog; that dialog
 * downloads an APK with DownloadManager and installs it only when its signatures match the
 * installed app. onStart runs a once-per-day profile check and a one-time promo dialog, onRestart
 * refreshes account data and the message count, and onDestroy unregisters receivers and disposes
 * the presenters.
 */
package com.braderex.yunapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.ocr.sdk.OCR;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.utils.ContextUtil;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IUserAccountCB;
import com.braderex.common.util.BroadcastHelper;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.NoScrollViewPager;
import com.braderex.yunapp.bean.ApplyVersionBean;
import com.braderex.yunapp.bean.HomeMsgCountBean;
import com.braderex.yunapp.bean.RenewEnterpriseBean;
import com.braderex.yunapp.bean.UserBean;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.login.model.AccountInfoEntity;
import com.braderex.yunapp.login.presenter.AccountPresenter;
import com.braderex.yunapp.login.presenter.LoginPresenter;
import com.braderex.yunapp.presenter.CompanyPresenter;
import com.braderex.yunapp.presenter.MessagePresenter;
import com.braderex.yunapp.presenter.UserInfoPresenter;
import com.braderex.yunapp.presenter.VersionPresenter;
import com.braderex.yunapp.ui.activity.CompleteInformationActivity;
import com.braderex.yunapp.ui.activity.PublicWebViewActivity;
import com.braderex.yunapp.ui.adapter.UpdateContentAdapter;
import com.braderex.yunapp.ui.dialog.UserRegisterDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.dialog.patentrenew.PatentTipsDialog;
import com.braderex.yunapp.ui.fragment.home.HomeFragmentNew2;
import com.braderex.yunapp.ui.fragment.home.MsgListFragment;
import com.braderex.yunapp.ui.fragment.home.PersonRevFragment;
import com.braderex.yunapp.ui.fragment.home.SeekServerFragment1;
import com.braderex.yunapp.ui.fragment.home.ShoppingCartFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements HomeFragmentNew2.FragmentListener so the home fragment can switch this activity to
 * the service page or the project page.
 */
public class MainActivity extends BaseActivity implements HomeFragmentNew2.FragmentListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * The only message code versionHandler acts on; it tells the handler to run checkVersion with
     * the stored applyVersionBean.
     */
    private static final int MSG_SHOW_UPDATE = 0;
    private Dialog updateDialog;
    public RenewEnterpriseBean renewEnterprise;
    private LocalReceiver localReceiver;
    /**
     * Filled from UserUtils in initViews and compared with the stored push alias; an empty value
     * means no alias is set.
     */
    private String userId = "";
    /**
     * Holds a 1-based tab number (1 to 5), while pager positions run from 0 to 4. The click
     * listeners, onPageSelected and the "type" extra in onNewIntent set it.
     */
    public int currentTab;
    /**
     * Set each time downloadApk registers a receiver; onDestroy unregisters it when it is
     * non-null.
     */
    private DownloadCompleteReceiver downloadReceiver;
    /**
     * Written by the version callback just before it posts MSG_SHOW_UPDATE, and read when
     * versionHandler runs checkVersion.
     */
    private ApplyVersionBean applyVersionBean;

    /**
     * Bottom bar views. Each tab has an icon, a label and a clickable container. selectTab
     * recolours the labels and swaps the icons, and tvGuc is the label that case 3 highlights.
     */
    @BindView(R.id.img_home)
    public ImageView img_home;
    @BindView(R.id.img_find_service)
    public ImageView img_find_service;
    @BindView(R.id.img_solution)
    public ImageView img_solution;
    @BindView(R.id.img_gwc)
    ImageView imgGwc;
    @BindView(R.id.img_my)
    public ImageView img_my;

    @BindView(R.id.tv_home)
    public TextView tv_home;
    @BindView(R.id.tv_find_service)
    public TextView tv_find_service;
    @BindView(R.id.tv_solution)
    public TextView tv_solution;
    @BindView(R.id.tv_my)
    public TextView tv_my;
    @BindView(R.id.rl_home)
    public RelativeLayout rl_home;
    @BindView(R.id.rl_find_service)
    public RelativeLayout rl_find_service;
    @BindView(R.id.rl_solution)
    public RelativeLayout rl_solution;
    @BindView(R.id.rl_gwc)
    RelativeLayout rlGwc;
    @BindView(R.id.rl_my)
    public RelativeLayout rl_my;
    @BindView(R.id.tv_guc)
    TextView tvGuc;

    /**
     * Hidden in initViews, and LocalReceiver keeps it hidden.
     */
    @BindView(R.id.textView_messagetip2)
    public TextView textViewMessagetip2;
    /**
     * Unread badge: it is shown when the four message counts add up to more than zero, and hidden
     * when they add up to zero.
     */
    @BindView(R.id.tv_count)
    public TextView tv_count;

    /**
     * Paging by swipe is turned off in setupViewPager, so pages change only through setCurrentItem
     * calls.
     */
    @BindView(R.id.viewPager)
    public NoScrollViewPager mViewPager;


    private UpdateContentAdapter updateNoteAdapter;
    /**
     * Prefix joined to the path that downloadApk receives to form the full download address.
     */
    private String downloadBaseUrl = "https://downloads.example";

    /**
     * A new instance is made on each onStart that passes the daily check, and onStop disposes it.
     */
    private UserInfoPresenter renewCheckPresenter;
    private UserRegisterDialog promoDialog; //活动弹出框
    /**
     * Loads the user account and delivers the list of menus the user may use, which handleMenus
     * stores as flags.
     */
    private LoginPresenter menuPresenter;
    private CompanyPresenter completeInfoPresenter;
    private VersionPresenter versionPresenter;
    private AccountPresenter accountPresenter;
    /**
     * Filled by setupViewPager at indexes 0 to 4. These indexes are the pager positions and the
     * indexes selectTab uses.
     */
    private List<Fragment> fragments = new ArrayList(4);
    /**
     * Kept so that toFindServerPage can pick the inner tab directly.
     */
    private SeekServerFragment1 seekServerFragment;
    /**
     * Kept so the account callback can call updateUserView after a refresh.
     */
    private PersonRevFragment personFragment;
    /**
     * Set in onRestart when account data is reloaded, and cleared once the account callback has
     * refreshed the profile fragment.
     */
    private boolean profileRefreshPending = false;

    // 返回键退出
    private long lastBackPressTime;

    /**
     * The permission-check mark is set before super.onCreate, so it is already in place during the
     * base class's create step. OCR is started with the application context, and onDestroy
     * releases it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.markPermissionCheckNeeded();
        super.onCreate(savedInstanceState);
        setTransparentStatusBar2();
        OCR.getInstance(getApplicationContext()).init(getApplicationContext());

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Registers LocalReceiver, wires the five tab containers and then builds the pager. A failure
     * while registering is caught and printed, so the rest of the view setup still runs.
     */
    @Override
    public void initViews() {
        textViewMessagetip2.setVisibility(View.INVISIBLE);
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("send_message");
            localReceiver = new LocalReceiver();
            BroadcastHelper.getInstance().register(this, localReceiver, intentFilter);
        } catch(Exception e) {
            e.printStackTrace();
        }

        rl_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab stores its 1-based number and moves the pager to the 0-based page; Home
                // stores 1 and shows page 0. The bar itself is restyled by onPageSelected.
                currentTab = 1;
                mViewPager.setCurrentItem(0);
            }
        });
        rl_find_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 2;
                mViewPager.setCurrentItem(1);
            }
        });
        rl_solution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 3;
                mViewPager.setCurrentItem(2);
            }
        });
        rlGwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 4;
                mViewPager.setCurrentItem(3);
            }
        });
        rl_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 5;
                mViewPager.setCurrentItem(4);
            }
        });

        // The alias is set again when the stored alias is empty or differs from the user id, and
        // only when a user id exists. For example, alias "" with user "42" sets it, alias "42"
        // with user "42" skips it, and an empty user id skips it.
        userId = UserUtils.getUserId(getApplicationContext());
        String alias = UserUtils.getAlias(getApplicationContext());
        // 别名未设置或与当前用户不一致时重新设置推送别名
        if (("".equals(alias) || !alias.equals(userId)) && !"".equals(userId)) {
            setPushAlias(userId);
        }
        setupViewPager();

    }

    /**
     * Reuses fragments the FragmentManager already holds, such as after the activity is recreated,
     * so the pager gets no duplicates. Only the missing ones are made with newInstance. The order
     * is fixed (home, service, messages, cart, profile), and the page listener maps each selected
     * position to currentTab as position + 1.
     */
    private void setupViewPager() {
        List fragmentList = getSupportFragmentManager().getFragments();
        LogUtil2.i(TAG, "大于零" + fragmentList.size());
        HomeFragmentNew2 homeFragment = null;
        SeekServerFragment1 findServerFragment = null;
        MsgListFragment solutionFragment = null;
        ShoppingCartFragment shoppingCartFragment = null;
        PersonRevFragment personal = null;
        // A cast is needed because getFragments was read into a raw List.
        for (Fragment fragment : (List<Fragment>) fragmentList) {
            if (fragment instanceof HomeFragmentNew2) {
                homeFragment = (HomeFragmentNew2) fragment;
            } else if (fragment instanceof SeekServerFragment1) {
                findServerFragment = (SeekServerFragment1) fragment;
            } else if (fragment instanceof MsgListFragment) {
                solutionFragment = (MsgListFragment) fragment;
            } else if (fragment instanceof ShoppingCartFragment) {
                shoppingCartFragment = (ShoppingCartFragment) fragment;
            } else if (fragment instanceof PersonRevFragment) {
                personal = (PersonRevFragment) fragment;
            }
        }
        if (homeFragment == null) {
            homeFragment = HomeFragmentNew2.newInstance(null);
        }
        // The list is empty at this point, so adding at indexes 0 to 4 in sequence gives the page
        // order the rest of the class relies on.
        fragments.add(0, homeFragment);

        if (findServerFragment == null) {
            findServerFragment = SeekServerFragment1.newInstance(null);
        }
        seekServerFragment = findServerFragment;
        fragments.add(1, seekServerFragment);

        if (solutionFragment == null) {
            solutionFragment = MsgListFragment.newInstance(0);
        }
        fragments.add(2, solutionFragment);
        if (shoppingCartFragment == null) {
            shoppingCartFragment = ShoppingCartFragment.newInstance(null);
        }
        fragments.add(3, shoppingCartFragment);

        if (personal == null) {
            personal = PersonRevFragment.newInstance(null);
        }
        personFragment = personal;
        fragments.add(4, personFragment);

        TabFragmentAdapter mTabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);//FragmentPagerAdapter与ViewPager传入的是getSupportFragmentManager()
        mViewPager.setOffscreenPageLimit(fragments.size());//ViewPager的缓存为5帧
        mViewPager.setAdapter(mTabFragmentAdapter);
        // With swiping off, only setCurrentItem calls (tab clicks, toFindServerPage,
        // toProjectPage, onNewIntent) move the pager.
        mViewPager.setNoScroll(true);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for programmatic page changes too, so the bar and currentTab stay in step;
                // position 3, for example, highlights the cart tab and stores 4.
                selectTab(position);

                if (position == 0) {
                    currentTab = 1;
                } else if (position == 1) {
                    currentTab = 2;
                } else if (position == 2) {
                    currentTab = 3;
                } else if (position == 3) {
                    currentTab = 4;
                } else if (position == 4) {
                    currentTab = 5;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Passes an empty tag set along with the alias; the result comes back through aliasCallback.
     */
    private void setPushAlias(String alias) {
        JPushInterface.setAliasAndTags(this, alias, new HashSet<>(), aliasCallback);
    }

    /**
     * Code 0 saves the alias, so later runs of initViews see it matches and skip the call. Code
     * 6002 and all other codes are only logged, so the alias stays unsaved and is tried again on
     * the next creation.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch(code) {
                case 0:
                    LogUtil2.i("TAG", "设置别名成功" + alias);
                    UserUtils.saveAlias(getApplicationContext(), alias.toString());
                    break;
                case 6002:
                    LogUtil2.i("TAG", "设置别名失败");
                    break;
                default:
                    LogUtil2.i("TAG", "极光推送设置失败，Failed with errorCode = " + code);
            }
        }
    };

    /**
     * Joins the given path to downloadBaseUrl, queues the APK with DownloadManager and registers a
     * receiver that installs the file when the download finishes. The notification stays visible
     * after completion.
     */
    public void downloadApk(String url) {
        File filePath = new File(getFilesDir(), "dl");
        String absolutePath = filePath.getAbsolutePath();
        url = downloadBaseUrl + url;
        LogUtil2.i("TAG", "------" + url);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("晨星");
        request.setMimeType("application/vnd.android.package-archive");

        // Built from the external Downloads directory plus the same subpath that
        // setDestinationInExternalFilesDir receives, so the receiver checks and installs the same
        // file DownloadManager writes. Any earlier file at that spot is deleted first.
        File apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), absolutePath);
        if(apkFile.exists()) {
            apkFile.delete();
        }

        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, absolutePath);
        long downloadId = downloadManager.enqueue(request);
        LogUtil2.i(TAG, "downloadId:" + downloadId);

        // The filter also covers notification clicks and the downloads view, but
        // DownloadCompleteReceiver acts only on ACTION_DOWNLOAD_COMPLETE.
        IntentFilter completeFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        completeFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        completeFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);

        downloadReceiver = new DownloadCompleteReceiver(apkFile);
        registerReceiver(downloadReceiver, completeFilter);
    }

    /**
     * Codes 5 to 14 pick inner tab code minus 5; code 7, for example, opens inner tab 2. Any other
     * code only switches to the service page. selectTab is called directly because setCurrentItem
     * to the page already shown does not fire onPageSelected.
     */
    @Override
    public void toFindServerPage(int i) {
        selectTab(1);
        mViewPager.setCurrentItem(1);
        switch (i) {
            case 5:
                seekServerFragment.setCurrentTab(0);
                break;
            case 6:
                seekServerFragment.setCurrentTab(1);
                break;
            case 7:
                seekServerFragment.setCurrentTab(2);
                break;
            case 8:
                seekServerFragment.setCurrentTab(3);
                break;
            case 9:
                seekServerFragment.setCurrentTab(4);
                break;
            case 10:
                seekServerFragment.setCurrentTab(5);
                break;
            case 11:
                seekServerFragment.setCurrentTab(6);
                break;
            case 12:
                seekServerFragment.setCurrentTab(7);
                break;
            case 13:
                seekServerFragment.setCurrentTab(8);
                break;
            case 14:
                seekServerFragment.setCurrentTab(9);
                break;
        }
    }

    /**
     * Shows pager page 2, and highlights that tab directly for the same reason toFindServerPage
     * does.
     */
    @Override
    public void toProjectPage() {
        selectTab(2);
        mViewPager.setCurrentItem(2);
    }

    /**
     * Sets the version callback before checkAppVersionHttp starts the request. accountPresenter is
     * only created here; onRestart starts its loads. The message count request is started last,
     * and its in-flight flag is set.
     */
    @Override
    public void initData() {
        menuPresenter = new LoginPresenter();
        versionPresenter = new VersionPresenter();
        versionPresenter.setLegacyVersionCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleVersion((ApplyVersionBean) data);
            }

            private void handleVersion(ApplyVersionBean data) {
                applyVersionBean = data;
                // Posting to versionHandler makes checkVersion and any dialog run on the thread
                // that owns the handler's looper, whatever thread the callback arrives on.
                Message msg = new Message();
                msg.what = MSG_SHOW_UPDATE;
                versionHandler.sendMessage(msg);
            }

            @Override
            public void onError(int i, String msg) {
                LogUtil2.i("TAG", "---" + msg);
            }
        });
        versionPresenter.checkAppVersionHttp(this);
        accountPresenter = new AccountPresenter(new IUserAccountCB() {
            @Override
            public void getOkData(Object obj) {
                handleAccount((AccountInfoEntity) obj);
            }

            private void handleAccount(AccountInfoEntity account) {
                // Each profile field is saved only when isPresent accepts it, so a null or empty
                // value leaves the stored one unchanged. The phone is stored from its getDefValue.
                if(account == null) return;

                if (account.getPhone() != null) {
                    UserUtils.savePhone(MainActivity.this, account.getPhone().getDefValue());
                }

                if (account.getUserInfo() != null) {
                    //存储用户信息
                    if (isPresent(account.getUserInfo().getLevelCode())) {
                        UserUtils.saveLevelCode(MainActivity.this, account.getUserInfo().getLevelCode());
                    }
                    if (isPresent(account.getUserInfo().getLevelName())) {
                        UserUtils.saveLevelName(MainActivity.this, account.getUserInfo().getLevelName());
                    }
                    if (isPresent(account.getUserInfo().getShowDetail())) {
                        UserUtils.saveShowDetail(getApplicationContext(), account.getUserInfo().getShowDetail());
                    }
                    if (isPresent(account.getUserInfo().getNickName())) {
                        UserUtils.saveNickName(MainActivity.this, account.getUserInfo().getNickName());
                    }
                    if (isPresent(account.getUserInfo().getEmail())) {
                        UserUtils.saveEmail(MainActivity.this, account.getUserInfo().getEmail());
                    }
                    if (isPresent(account.getUserInfo().getUserInfoCompany())) {
                        UserUtils.saveCompany(MainActivity.this, account.getUserInfo().getUserInfoCompany());
                    }
                    if (isPresent(account.getUserInfo().getIndustry())) {
                        UserUtils.saveIndustry(MainActivity.this, account.getUserInfo().getIndustry());
                    }
                    if (isPresent(account.getUserInfo().getJob())) {
                        UserUtils.saveJob(MainActivity.this, account.getUserInfo().getJob());
                    }
                    if (isPresent(account.getUserInfo().getLoginName())) {
                        UserUtils.saveLoginName(MainActivity.this, account.getUserInfo().getLoginName());
                    }
                    if (isPresent(account.getUserInfo().getAvatar())) {
                        UserUtils.saveAvatar(MainActivity.this, account.getUserInfo().getAvatar());
                    }

                    // Only a load started from onRestart sets the flag, so the profile fragment is
                    // refreshed once per such reload and then the flag is cleared.
                    if (profileRefreshPending) {
                        personFragment.updateUserView();
                        profileRefreshPending = false;
                    }

                }
            }

            // A value counts as present when it is neither null nor empty.
            private boolean isPresent(Object value) {
                // For example, null and "" both give false, while " " gives true because it is not
                // empty.
                return value != null && !"".equals(value.toString());
            }

            @Override
            public void getNoData(String errorMsg) {

            }
        });
        menuPresenter.loadUserAccount(getApplicationContext());
        menuPresenter.setUserAccountCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleMenus((List<UserBean>) data);
            }

            // All six menu flags are cleared to "" first, so a menu missing from this response
            // ends up cleared.
            private void handleMenus(List<UserBean> menus) {
                //存储用户菜单
                UserUtils.saveTrusteeMenu(MainActivity.this, "");
                UserUtils.saveRadarMenu(MainActivity.this, "");
                UserUtils.saveHealthMenu(MainActivity.this, "");
                UserUtils.saveAgentMenu(MainActivity.this, "");
                UserUtils.saveReportDetailMenu(MainActivity.this, "");
                UserUtils.saveReportDownloadMenu(MainActivity.this, "");
                for(int i = 0; i < menus.size(); i++) {
                    // Top-level names are compared with three fixed names, and each match saves
                    // the name itself as that flag. A fourth fixed name leads into its children,
                    // where two nested paths set the agent flag and the two report flags from
                    // grandchild names.
                    if (menus.get(i).getMenuName().equals("托管")) {
                        UserUtils.saveTrusteeMenu(MainActivity.this, menus.get(i).getMenuName());
                    } else if (menus.get(i).getMenuName().equals("雷达监控")) {
                        UserUtils.saveRadarMenu(MainActivity.this, menus.get(i).getMenuName());
                    } else if (menus.get(i).getMenuName().equals("深度体检")) {
                        UserUtils.saveHealthMenu(MainActivity.this, menus.get(i).getMenuName());
                    }
                    if (menus.get(i).getMenuName().equals("知产智能体检")) {
                        List<UserBean.Childs> menuList = menus.get(i).getChilds();
                        for (int j=0; j < menuList.size(); j++) {
                            if (menuList.get(j).getMenuName().equals("智能体检")) {
                                List<UserBean.Childs> childMenuList = menuList.get(j).getChilds();
                                for (int k=0; k < childMenuList.size(); k++) {
                                    if (childMenuList.get(k).getMenuName().equals("智能体检")) {
                                        UserUtils.saveAgentMenu(MainActivity.this, childMenuList.get(k).getMenuName());
                                    }
                                }
                            } else if (menuList.get(j).getMenuName().equals("体检报告")) {
                                List<UserBean.Childs> childMenuList = menuList.get(j).getChilds();
                                for (int k=0; k < childMenuList.size(); k++) {
                                    if (childMenuList.get(k).getMenuName().equals("报告详情查看")) {
                                        UserUtils.saveReportDetailMenu(MainActivity.this, childMenuList.get(k).getMenuName());
                                    }
                                    if (childMenuList.get(k).getMenuName().equals("下载报告")) {
                                        UserUtils.saveReportDownloadMenu(MainActivity.this, childMenuList.get(k).getMenuName());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });

        messageCountPresenter.setHomeMsgCountCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleMsgCount((HomeMsgCountBean) data);
            }

            // A null result leaves the badge as it is. Either way the in-flight flag is cleared,
            // so onRestart can start a new request.
            private void handleMsgCount(HomeMsgCountBean msgCount) {
                if(msgCount != null) {
                    // For example, counts 2, 0, 1 and 0 give 3, which shows the badge; all zeros
                    // hide it.
                    Integer msgCountInt = msgCount.trusteeInfoCount + msgCount.monitorInfoCount + msgCount.orderInfoCount + msgCount.systemInfoCount;
                    if(msgCountInt > 0) {
                        tv_count.setVisibility(View.VISIBLE);
                    } else {
                        tv_count.setVisibility(View.INVISIBLE);
                    }
                }
                messageCountLoading = false;
            }

            @Override
            public void onError(int code, String msg) {
                messageCountLoading = false;
            }
        });
        // The flag is set when the request starts; onRestart checks it so it does not start a
        // second count request while one is running.
        messageCountPresenter.loadHomeMsgCount(ContextUtil.getContext().getApplicationContext());
        messageCountLoading = true;
    }

    /**
     * value is either "version" or "version;flag". With "2.1.0;1", serverVersion is "2.1.0" and
     * forceUpdate is "1", so a result of -1 from compareVersion shows a dialog with no cancel. A
     * result of 1 or anything else is only logged. A value without ";" can only lead to an
     * optional update. remark is passed as the download path and name as the release notes.
     */
    private void checkVersion(ApplyVersionBean applyVersionBean) {
        String version = AppApplication.getVersionName(this);
        if(applyVersionBean != null) {
            if(applyVersionBean.value.contains(";")) {
                String[] split = applyVersionBean.value.split(";");
                String serverVersion = split[0];
                String forceUpdate = split[1];
                if(NumberUtils.compareVersion(version, serverVersion) == 1) {
                    LogUtil2.i("TAG", "当前版本大于服务器版本");
                } else if(NumberUtils.compareVersion(version, serverVersion) == -1) {
                    if((forceUpdate != null) && (forceUpdate.equals("1"))) {
                        showUpdateDialog(applyVersionBean.remark, applyVersionBean.name, "1");
                    } else {
                        showUpdateDialog(applyVersionBean.remark, applyVersionBean.name, "0");
                    }
                } else {
                    LogUtil2.i("TAG", "当前版本相同");
                }
            } else {
                if(NumberUtils.compareVersion(version, applyVersionBean.value) == 1) {
                    LogUtil2.i("TAG", "当前版本大于服务器版本");
                } else if(NumberUtils.compareVersion(version, applyVersionBean.value) == -1) {
                    showUpdateDialog(applyVersionBean.remark, applyVersionBean.name, "0");
                } else {
                    LogUtil2.i("TAG", "当前版本相同");
                }
            }
        }
    }

    private List updateNotes = new ArrayList();

    /**
     * url is the path later handed to downloadApk, and forceUpdate "1" makes the dialog mandatory.
     */
    private void showUpdateDialog(String url, String names, String forceUpdate) {
        AlertDialog.Builder updateBuilder = new AlertDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_app_download, null);
        TextView titleTextView = (TextView) layout.findViewById(R.id.tv_updatedialog_title);

        // The notes are split on ";" only when the text contains one. The first entry becomes the
        // title and every entry, the first included, is listed. For "v2;Fix A;Fix B" the title is
        // "v2" with three rows. For ";" the split gives an empty array, so the fallback title is
        // used.
        if(names != null && !names.equals("")) {
            if(names.contains(";")) {
                String[] allNames = names.split(";");
                updateNotes = Arrays.asList(allNames);
                updateNoteAdapter = new UpdateContentAdapter(getApplicationContext(), updateNotes);
                RecyclerView updateContentList = (RecyclerView) layout.findViewById(R.id.list_update_content);
                updateContentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                updateContentList.setAdapter(updateNoteAdapter);
                if((updateNotes != null) && (updateNotes.size() > 0)) {
                    titleTextView.setText(updateNotes.get(0).toString());
                } else {
                    titleTextView.setText("版本更新");
                }
            }
        }

        final TextView updateTextView = (TextView) layout.findViewById(R.id.update_submit);
        final TextView cancelTextView = (TextView) layout.findViewById(R.id.update_cancel);
        updateDialog = updateBuilder.create();
        updateDialog.show();
        // Done after show() so the custom layout replaces the content the dialog sets up while it
        // is being shown.
        updateDialog.getWindow().setContentView(layout);

        android.view.WindowManager.LayoutParams p = updateDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = DensityUtil.dp2px(getApplicationContext(), 300.0F);//宽度
        updateDialog.getWindow().setAttributes(p);     //设置生效
        // Clearing this flag lets the dialog window work with the soft input method.
        updateDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // A forced update hides cancel and blocks back and outside taps. Its button starts the
        // download and then greys out and disables itself, so the dialog stays up. An optional
        // update downloads and dismisses.
        if(forceUpdate.equals("1")) {
            cancelTextView.setVisibility(View.GONE);
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.setCancelable(false);
        } else {
            updateDialog.setCanceledOnTouchOutside(true);
            updateDialog.setCancelable(true);
            cancelTextView.setVisibility(View.VISIBLE);
            cancelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                }
            });
        }
        updateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(forceUpdate.equals("1")) {
                    downloadApk(url);
                    updateTextView.setText("正在下载…");
                    updateTextView.setTextColor(getResources().getColor(R.color.gray));
                    updateTextView.setClickable(false);
                } else {
                    downloadApk(url);
                    updateDialog.dismiss();
                }
            }
        });
    }

    public Calendar calendar = Calendar.getInstance();//创建Calendar实例
    /**
     * Day of the month read in onStart; it stays -1 until then.
     */
    private int currentDay = -1;
    /**
     * Created along with the activity, so initData, onRestart and onDestroy can use it without a
     * null check.
     */
    private MessagePresenter messageCountPresenter = new MessagePresenter();
    private boolean messageCountLoading = false;
    /**
     * The profile check runs when the login state is not -1 and the stored checked day is unset
     * (-1) or differs from today. Only the day of the month is compared, so a stored 5 also skips
     * the 5th of a later month. Only a non-null false result leads to showCompleteInfoDialog.
     */
    @Override
    protected void onStart() {
        super.onStart();
        calendar = Calendar.getInstance();
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = UserUtils.getCheckedDay(getApplicationContext());
        if((UserUtils.getLoginState(getApplicationContext()).intValue() != -1) && (currentDay != -1) && (currentDay != lastDay || lastDay == -1)) {
            renewCheckPresenter = new UserInfoPresenter();
            renewCheckPresenter.requestApproveInfo(this);
            renewCheckPresenter.setApproveCallback(new IDataCallBack() {
                @Override
                public void onSuccess(Object data) {
                    handleApproveResult((Boolean) data);
                }

                private void handleApproveResult(Boolean needFill) {
                    if(needFill != null && !needFill) {
                        showCompleteInfoDialog(currentDay);
                    }
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

        // A promotion or red-packet flag of "1" shows the dialog, at most once per activity
        // instance. Each flag that was "1" is then set to "0", so later starts do not show it
        // again.
        String promotionFlag = UserUtils.getPromoFlag(getApplicationContext());
        String hongbaoFlag = UserUtils.getHongbaoFlag(getApplicationContext());
        if (!promoShown && ("1".equals(promotionFlag) || "1".equals(hongbaoFlag))) {
            promoDialog = new UserRegisterDialog(this, R.style.selfDefDialog, new CustomDialogListener() {
                @Override
                public void OnClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_use_now:
                            promoDialog.dismiss();

                            break;

                        case R.id.tv_learn_more:
                            promoDialog.dismiss();

                            // Only the learn-more button opens a page; the other two buttons just
                            // dismiss the dialog.
                            Intent i = new Intent(ContextUtil.getContext(), PublicWebViewActivity.class);
                            i.putExtra("title", "晨星打响云端战“疫”，免费为企业提供智能大数据知识产权云服务！");
                            i.putExtra("url", "http://activity.example/pages/details1.html?id=210");
                            startActivity(i);
                            break;

                        case R.id.iv_hongbao_close:
                            promoDialog.dismiss();
                            break;

                    }
                }
            });
            promoDialog.show();
            promoShown = true;
            if ("1".equals(hongbaoFlag)) {
                UserUtils.setHongbaoFlag(this, "0");
            }
            if ("1".equals(promotionFlag)) {
                UserUtils.setPromoFlag(this, "0");
            }
        }
    }

    /**
     * Releases the profile-check request started in onStart when the screen stops;
     * completeInfoPresenter is disposed only in onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(renewCheckPresenter != null) {
            renewCheckPresenter.disposeAll();
        }
    }

    /**
     * Second step of the daily check. A true result stores today's day, so onStart skips the check
     * for the rest of that day, and shows a tip whose confirm button opens
     * CompleteInformationActivity. Any other result stores nothing, so the next onStart asks
     * again.
     */
    private void showCompleteInfoDialog(final int day) {
        completeInfoPresenter = new CompanyPresenter();
        completeInfoPresenter.requestCompanyInfo(this);
        completeInfoPresenter.setCompanyCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleCompanyResult((Boolean) data);
            }

            private void handleCompanyResult(Boolean complete) {
                if(complete != null && complete) {
                    UserUtils.saveCheckedDay(getApplicationContext(), Integer.valueOf(day));
                    new PatentTipsDialog(MainActivity.this, R.style.selfDefDialog
                            , "友情提示"
                            , Html.fromHtml("您的订单已提交，后续订单服务需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！"), "", "去完善"
                            , new CustomDialogListener() {
                        @Override
                        public void OnClick(View view) {
                            switch(view.getId()) {
                                case R.id.dlg_yes:
                                    Intent completeInfo = new Intent(MainActivity.this, CompleteInformationActivity.class);
                                    startActivity(completeInfo);
                                    break;
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onError(int i, String msg) {

            }
        });
    }

    /**
     * When the login state is -1 but a token is stored, the account is reloaded and the profile
     * fragment is flagged for refresh. The unread count is reloaded unless a request is already
     * running.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if ((UserUtils.getLoginState(this).intValue() == -1) && !"".equals(UserUtils.getAccountToken(this))) {
            profileRefreshPending = true;
            accountPresenter.loadAccountInfo(getApplicationContext());
        }
        if(!messageCountLoading) {
            messageCountPresenter.loadHomeMsgCount(ContextUtil.getContext().getApplicationContext());
            messageCountLoading = true;
        }
    }

    /**
     * Returns false; this activity sets its own transparent status bar in onCreate through
     * setTransparentStatusBar2.
     */
    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * The "type" extra is stored as currentTab, and values 1, 2 and 4 move to pages 0, 1 and 3.
     * Other values, including 0 when the extra is absent, move no page through that step. The
     * checks run in order, so the last match wins: type 1 with renewlistStatus 2 ends on page 4.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil2.i(TAG, "onNewIntent");
        currentTab = intent.getIntExtra("type", 0);

        // The key is spelled "postion" as written; only the values 5 to 9 are passed to
        // toFindServerPage.
        int position = intent.getIntExtra("postion", -1);
        if (position != -1) {
            if (position == 5 || position == 6 || position == 7 || position == 8 || position == 9) {
                toFindServerPage(position);
            }
        }

        if (currentTab == 1) {
            selectTab(0);
            mViewPager.setCurrentItem(0);
        }
        if (currentTab == 2) {
            selectTab(1);
            mViewPager.setCurrentItem(1);
        }
        if (currentTab == 4) {
            selectTab(3);
            mViewPager.setCurrentItem(3);
        }

        int myrenewLists = intent.getIntExtra("myrenewLists", -1);
        if (myrenewLists != -1) {
            if(myrenewLists == 1) {
                selectTab(2);
                mViewPager.setCurrentItem(2);
            }
        }

        int renewlistStatus = intent.getIntExtra("renewlistStatus", -1);
        if (renewlistStatus != -1) {
            if(renewlistStatus == 2) {
                selectTab(4);
                mViewPager.setCurrentItem(4);
            }
        }
    }

    /**
     * Receivers are unregistered and presenters disposed before super.onDestroy. The OCR release
     * is wrapped in catch Throwable, so a failure there does not skip the rest of the teardown.
     */
    @Override
    protected void onDestroy() {

        if (localReceiver != null) {
            BroadcastHelper.getInstance().unregister(this, localReceiver);
        }
        if (accountPresenter != null) {
            accountPresenter.disposeAll();
        }

        if(downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }

        if (versionPresenter != null) {
            versionPresenter.disposeAll();
        }

        if (completeInfoPresenter != null) {
            completeInfoPresenter.disposeAll();
        }

        try {
            OCR.getInstance(getApplicationContext()).release();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

        messageCountPresenter.disposeAll();
        super.onDestroy();
    }

    /**
     * Bound to the file chosen by downloadApk. Before any install intent is built, the file's
     * signatures must match the installed app's.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {

        private final File apkFile;

        public DownloadCompleteReceiver(File apk) {
            apkFile = apk;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                if(!matchesInstalledSignature(context, apkFile)) {
                    return;
                }
                Intent installApk = new Intent(Intent.ACTION_VIEW);
                installApk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    installApk.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(context, "com.braderex.yunapp.fileprovider", apkFile);

                    installApk.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    installApk.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                }
                // A failure to start the installer is caught and printed, so the broadcast does
                // not crash the app.
                try {
                    startActivity(installApk);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures or has another package
     * name. Otherwise it compares the two signature sets, which ignores order: archive [A,B]
     * against installed [B,A] matches. The installed set must not be empty, and a missing
     * installed package gives false.
     */
    private boolean matchesInstalledSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if(archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && installed.signatures.length > 0
                    && new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Made with no arguments during activity creation, so it is bound to the looper of the thread
     * that built the activity. Codes other than MSG_SHOW_UPDATE are ignored.
     */
    private Handler versionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case MSG_SHOW_UPDATE:
                    checkVersion(applyVersionBean);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only the first back event (repeat count 0) goes to exitOnDoubleBack and is consumed. Other
     * keys, and back events with a repeat count above 0, get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitOnDoubleBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * A two-second window: a press at 10000 ms shows the hint and stores the time, and a press at
     * 11500 ms (1500 ms later) finishes the activity. A press at 13000 ms (3000 ms later) shows
     * the hint again and restarts the window.
     */
    private void exitOnDoubleBack() {
        long currentTime = System.currentTimeMillis();
        if(currentTime - lastBackPressTime > 2000) {
            ToastUtils.show(getApplicationContext(), "再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * idx is the pager position. The chosen tab gets the orange label and its highlight icon, and
     * the other tabs get grey labels and plain icons. An index outside 0 to 4 leaves the bar
     * unchanged.
     */
    private void selectTab(int idx) {
        switch (idx) {
            case 0:
                tv_home.setTextColor(Color.parseColor("#FF9400"));
                tv_find_service.setTextColor(Color.parseColor("#666666"));
                tv_solution.setTextColor(Color.parseColor("#666666"));
                tv_my.setTextColor(Color.parseColor("#666666"));
                tvGuc.setTextColor(Color.parseColor("#666666"));

                img_home.setImageResource(R.mipmap.icon_bottom_home_highlight);
                img_find_service.setImageResource(R.mipmap.icon_bottom_service);
                img_solution.setImageResource(R.mipmap.icon_home_msg);
                imgGwc.setImageResource(R.mipmap.gwc);
                img_my.setImageResource(R.mipmap.icon_bottom_my);

                break;
            case 1:
                tv_home.setTextColor(Color.parseColor("#666666"));
                tv_find_service.setTextColor(Color.parseColor("#FF9400"));
                tv_solution.setTextColor(Color.parseColor("#666666"));
                tv_my.setTextColor(Color.parseColor("#666666"));
                tvGuc.setTextColor(Color.parseColor("#666666"));

                imgGwc.setImageResource(R.mipmap.gwc);
                img_home.setImageResource(R.mipmap.icon_bottom_home);
                img_find_service.setImageResource(R.mipmap.icon_bottom_service_highlight);
                img_solution.setImageResource(R.mipmap.icon_home_msg);
                img_my.setImageResource(R.mipmap.icon_bottom_my);

                break;
            case 2:
                tv_home.setTextColor(Color.parseColor("#666666"));
                tv_find_service.setTextColor(Color.parseColor("#666666"));
                tv_solution.setTextColor(Color.parseColor("#FF9400"));
                tv_my.setTextColor(Color.parseColor("#666666"));
                tvGuc.setTextColor(Color.parseColor("#666666"));

                img_home.setImageResource(R.mipmap.icon_bottom_home);
                imgGwc.setImageResource(R.mipmap.gwc);
                img_find_service.setImageResource(R.mipmap.icon_bottom_service);
                img_solution.setImageResource(R.mipmap.icon_home_msg_selected);
                img_my.setImageResource(R.mipmap.icon_bottom_my);

                break;
            case 3:
                tv_home.setTextColor(Color.parseColor("#666666"));
                tv_find_service.setTextColor(Color.parseColor("#666666"));
                tv_solution.setTextColor(Color.parseColor("#666666"));
                tv_my.setTextColor(Color.parseColor("#666666"));
                tvGuc.setTextColor(Color.parseColor("#FF9400"));

                img_home.setImageResource(R.mipmap.icon_bottom_home);
                img_find_service.setImageResource(R.mipmap.icon_bottom_service);
                img_solution.setImageResource(R.mipmap.icon_home_msg);
                imgGwc.setImageResource(R.mipmap.gwc_ed);
                img_my.setImageResource(R.mipmap.icon_bottom_my);

                break;
            case 4:
                tv_home.setTextColor(Color.parseColor("#666666"));
                tv_find_service.setTextColor(Color.parseColor("#666666"));
                tv_solution.setTextColor(Color.parseColor("#666666"));
                tv_my.setTextColor(Color.parseColor("#FF9400"));
                tvGuc.setTextColor(Color.parseColor("#666666"));

                imgGwc.setImageResource(R.mipmap.gwc);
                img_home.setImageResource(R.mipmap.icon_bottom_home);
                img_find_service.setImageResource(R.mipmap.icon_bottom_service);
                img_solution.setImageResource(R.mipmap.icon_home_msg);
                img_my.setImageResource(R.mipmap.icon_bottom_my_highlight);

                break;
        }
    }

    /**
     * Transparent status bar with light icons, applied in onCreate.
     */
    protected void setTransparentStatusBar2() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * White status bar with dark icons.
     */
    protected void setLightStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Registered in initViews for the "send_message" action, and reads the "messageCount" string
     * extra. Each branch sets textViewMessagetip2 to INVISIBLE, so the tip stays hidden whatever
     * the extra holds.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String messageCount;
            messageCount = intent.getStringExtra("messageCount");
            if (messageCount.equals("1")) {
                textViewMessagetip2.setVisibility(View.INVISIBLE);
            } else if (messageCount.equals("2")) {
                textViewMessagetip2.setVisibility(View.INVISIBLE);
            } else {
                textViewMessagetip2.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Guards the promo dialog for the life of this activity instance, and is set once the dialog
     * has been shown.
     */
    private boolean promoShown = false;
}
