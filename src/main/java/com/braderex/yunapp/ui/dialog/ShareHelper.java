/*
 * Static helpers that send content through the Umeng share SDK. They offer a share board listing
 * four platforms, link-or-image sharing to WEIXIN and WEIXIN_CIRCLE, and a mini program card. Each
 * public method builds a media object (a UMWeb link with the launcher icon as thumbnail, a UMImage
 * from a bitmap, or a UMMin) and hands it to a new ShareAction bound to the given activity. Link
 * and image shares go through shareWeb and shareImage, whose listeners toast on success or cancel
 * and stay silent on error. The board's listener and the mini program path show nothing
 * themselves.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.R;

public class ShareHelper {
    //打开默认的分享面板
    public static void showShareBoard(final Activity activity){
        // One UMWeb with fixed title and description strings is built here. The click callback
        // below captures it and reuses it for whichever platform is tapped.
        UMImage thumb = new UMImage(activity.getApplicationContext(), R.mipmap.ic_launcher);
        final UMWeb web = new UMWeb("http://www.baidu.com");
        web.setTitle("你要分享内容的标题");
        web.setThumb(thumb);  //缩略图
        web.setDescription("你要分享内容的描述");

        // Every callback is empty, so board shares give the user no feedback from this class.
        final UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };

        // The display list limits the board to QQ, QZONE, WEIXIN and WEIXIN_CIRCLE. Each tap
        // starts a new ShareAction for the chosen platform with the same web media and listener.
        new ShareAction(activity)
                .setDisplayList( SHARE_MEDIA.QQ,  SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE )
                .setShareboardclickCallback(new ActivityShareBoardListener(activity) {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if(share_media == SHARE_MEDIA.QQ) {
                    LogUtil2.log("点击QQ");
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(listener).share();
                }else if(share_media == SHARE_MEDIA.WEIXIN) {
                    LogUtil2.log("点击微信");
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(listener).share();
                }else if(share_media == SHARE_MEDIA.QZONE) {
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(listener).share();
                }else if(share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(listener).share();
                }
            }
        }).open();
    }

    /*
     * 分享到微信，bitmap为空时分享链接，否则分享图片
     * @param activity
     * @param bitmap 要分享的图片
     */
    public static void shareToWeChat(final Activity activity, final String title, final String description, final Bitmap bitmap){
        // A null bitmap selects a link share to the fixed mobile page, using the caller's title
        // and description. Otherwise the bitmap is sent as an image, and title and description go
        // unused.
        if(bitmap == null){
            UMImage thumb = new UMImage(activity.getApplicationContext(), R.mipmap.ic_launcher);
            final UMWeb web = new UMWeb("http://m.shareapp.example");
            web.setTitle(title);
            web.setThumb(thumb);  //缩略图
            web.setDescription(description);
            shareWeb(activity,web,SHARE_MEDIA.WEIXIN);
        }else{
            UMImage thumb = new UMImage(activity.getApplicationContext(), R.mipmap.ic_launcher);
            UMImage image = new UMImage(activity.getApplicationContext(), bitmap);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.setThumb(thumb);
            shareImage(activity,image,SHARE_MEDIA.WEIXIN);
        }
    }

    /**
     * Same as shareToWeChat, branch for branch, but it targets WEIXIN_CIRCLE.
     */
    public static void shareToWeChatCircle(final Activity activity, final String title, final String description, final Bitmap bitmap){
        if(bitmap == null){
            UMImage thumb = new UMImage(activity.getApplicationContext(), R.mipmap.ic_launcher);
            final UMWeb web = new UMWeb("http://m.shareapp.example");
            web.setTitle(title);
            web.setThumb(thumb);  //缩略图
            web.setDescription(description);
            shareWeb(activity,web,SHARE_MEDIA.WEIXIN_CIRCLE);
        }else{
            UMImage thumb = new UMImage(activity.getApplicationContext(), R.mipmap.ic_launcher);
            UMImage image = new UMImage(activity.getApplicationContext(), bitmap);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.setThumb(thumb);
            shareImage(activity,image,SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    /*
    * 分享链接
    * @param activity
    */
    private static void shareWeb(final Activity activity, UMWeb web, SHARE_MEDIA type){
        // Success and cancel show a toast through the application context. onStart and onError do
        // nothing, so a failed share gives the user no message.
        final UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                com.braderex.common.util.ToastUtils.show(activity.getApplicationContext(),"分享成功");
            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                com.braderex.common.util.ToastUtils.show(activity.getApplicationContext(),"分享取消");
            }
        };

        // A new ShareAction is made per call. Only the type argument decides the platform, so the
        // WeChat and WeChat circle helpers differ only in this value.
        new ShareAction(activity).setPlatform(type).withMedia(web).setCallback(listener).share();
    }

    /*
    * 分享图片
    * @param activity
    */
    private static void shareImage(final Activity activity, UMImage image, SHARE_MEDIA type){
        // Same feedback as shareWeb: a toast on success and on cancel, nothing on error.
        final UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                com.braderex.common.util.ToastUtils.show(activity.getApplicationContext(),"分享成功");
            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                com.braderex.common.util.ToastUtils.show(activity.getApplicationContext(),"分享取消");
            }
        };
        new ShareAction(activity).setPlatform(type).withMedia(image).setCallback(listener).share();
    }

    /**
     * 分享微信小程序
     * @param activity 分享上下文
     * @param uesrName 转跳小程序原始id
     * @param path 分享转跳路径
     * @param logoUrl 分享logo
     */
    public static void shareMiniProgram(Activity activity,String uesrName,String path,String logoUrl,UMShareListener listener) {
        // 网页链接封面
        UMImage image = new UMImage(activity.getApplicationContext(), logoUrl);
        // 网络地址
        String webPage = "https://www.baidu.com";
        // 初始化小程序对象
        UMMin umMin = new UMMin(webPage);
        // 小程序的封面
        umMin.setThumb(image);
        // 小程序的标题
        umMin.setTitle("小程序");
        // 小程序的描述
        umMin.setDescription("示例应用");
        // 小程序的目录路径
        umMin.setPath(path);
        // 小程序的原始 id
        umMin.setUserName(uesrName);
        // The thumbnail is loaded from logoUrl, while the title, the description and the web page
        // URL are fixed strings. Only path and uesrName come from the caller, and they pick the
        // mini program and its page. The caller's listener receives every result, and this method
        // shows no toast of its own.
        new ShareAction(activity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .share();
    }

    //内部类
    static abstract class ActivityShareBoardListener implements ShareBoardlistener{

        Activity activity;

        /**
         * The constructor only records the activity. Subclasses supply onclick.
         */
        ActivityShareBoardListener(Activity activity) {
            this.activity = activity;
        }
    }
}
