/*
 * Builds share menu entries and sends the current ShareContent to WeChat chat, WeChat Moments or
 * QQ. The entries close the optional dialog and call shareToWX or shareToQQ, which read the
 * shareContent field at click time. So setShareContent, or createMenus with new content, changes
 * what later clicks send. The WeChat path first gets a thumbnail, from the image URL through the
 * Fresco pipeline or from a drawable resource, then builds a webpage message. The QQ path fills a
 * Bundle with either the remote image URL or a locally saved copy of the resource image. Both API
 * clients are created lazily and reused.
 */
package com.pelritra.dealer.prolate.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.echoleaf.frame.utils.BitmapUtils;
import com.echoleaf.frame.utils.CodecUtils;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.echoleaf.frame.views.dialog.MenuSheetObject;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.share.ShareContent;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享的控制类
 */
public class SharePanel {
    private Activity activity;
    private IWXAPI wxApi;
    private Tencent mTencent;
    private List<MenuSheetObject> menus;
    private ShareContent shareContent;

    /**
     * Transaction id for chat shares, derived once from the image URL and then reused by later
     * chat shares from this panel.
     */
    private String transaction_lt;
    /**
     * The same for Moments shares; the "1" versus "0" prefix keeps the two ids different for the
     * same URL.
     */
    private String transaction_pyq;

    public SharePanel(Activity activity) {
        this.activity = activity;
    }

    public SharePanel(Activity activity, ShareContent shareContent){
        this.activity = activity;
        this.shareContent = shareContent;
    }

    /** 创建分享菜单 */
    public List<MenuSheetObject> createMenus(){
        return createMenus(null, null);
    }

    /** 创建分享菜单，点击后关闭dialog */
    public List<MenuSheetObject> createMenus(final Dialog dialog){
        return createMenus(dialog, null);
    }

    public List<MenuSheetObject> createMenus(ShareContent shareContent){
        return createMenus(null, shareContent);
    }

    /**
     * A non-null shareContent replaces the stored one, while a null keeps it. The same list object
     * is cleared and refilled, so a list obtained earlier from getMenus sees the new entries.
     */
    public List<MenuSheetObject> createMenus(final Dialog dialog, ShareContent shareContent){
        if (shareContent != null)
            this.shareContent = shareContent;
        if (menus == null)
            menus = new ArrayList<MenuSheetObject>();
        menus.clear();
        menus.add(new MenuSheetObject("发送给好友", R.mipmap.share_wx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the share call starts; a null dialog is allowed.
                if(dialog != null)
                    dialog.dismiss();
                shareToWX(SendMessageToWX.Req.WXSceneSession);
            }
        }));

        menus.add(new MenuSheetObject("分享到朋友圈", R.mipmap.share_frend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog != null)
                    dialog.dismiss();
                shareToWX(SendMessageToWX.Req.WXSceneTimeline);
            }
        }));

        menus.add(new MenuSheetObject("分享到QQ", R.mipmap.share_qq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog != null)
                    dialog.dismiss();
                shareToQQ();
            }
        }));
        return menus;
    }

    public void setShareContent(ShareContent shareContent){
        this.shareContent = shareContent;
    }

    public List<MenuSheetObject> getMenus() {
        return menus;
    }

    public void shareToWX(final int scene){
        // shareContent must be set before sharing. With an image URL the thumbnail is fetched
        // asynchronously and the share happens in the callback; otherwise the share happens at
        // once.
        if (StringUtils.notEmpty(this.shareContent.getImageUrl())){
            // The request decodes progressively and resizes toward 200 by 200 pixels, keeping the
            // thumbnail small.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.shareContent.getImageUrl()))
                    .setProgressiveRenderingEnabled(true)
                    .setResizeOptions(new ResizeOptions(200, 200))
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, activity);
            // Callbacks run on the UI thread, immediately if the result arrives there already.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    shareToWX(scene, bitmap);
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    // A failed fetch still shares, with a null bitmap that falls back to the
                    // default logo below.
                    shareToWX(scene, null);
                }
            }, UiThreadImmediateExecutorService.getInstance());
        } else {
            int resId = this.shareContent.getImageRes();
            Bitmap bitmap = null;
            // A zero or negative id means there is no resource image, which leaves the bitmap
            // null.
            if  (resId > 0)
                bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
            shareToWX(scene, bitmap);
        }
    }

    public void shareToWX(int scene, Bitmap bitmap) {
        // Created on the first WeChat share and reused by this panel afterwards.
        if (wxApi == null)
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        // If the installed WeChat reports a supported API level below this threshold, the share
        // stops with a toast.
        if(wxApi.getWXAppSupportAPI() < 0x21020001) {
            ViewUtils.toastMessage(activity, "微信版本过低，暂不支持分享");
            return;
        }

        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = this.shareContent.getUrl();
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = this.shareContent.getTitle();
        wxMediaMessage.description = activity.getResources().getString(R.string.share_description);
        // With no bitmap, the bundled default share logo is used as the thumbnail.
        wxMediaMessage.setThumbImage(bitmap == null ?
                BitmapFactory.decodeResource(activity.getResources(), R.mipmap.default_share_logo) : bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if(scene == SendMessageToWX.Req.WXSceneTimeline){
            // The id is cached once per scene, so later shares reuse the first id even if
            // setShareContent changes the image URL. For example, a chat share with URL u uses the
            // MD5 of "0" + u.
            if (StringUtils.isEmpty(transaction_pyq))
                transaction_pyq = CodecUtils.MD5.encode("1" + this.shareContent.getImageUrl());
            req.transaction = transaction_pyq;
        }else {
            if (StringUtils.isEmpty(transaction_lt))
                transaction_lt = CodecUtils.MD5.encode("0" + this.shareContent.getImageUrl());
            req.transaction = transaction_lt;
        }
        req.message = wxMediaMessage;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    public void shareToQQ(){
        // Created on the first QQ share with the application context and reused afterwards.
        if (mTencent == null)
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title",  this.shareContent.getTitle());
        params.putString("summary", activity.getResources().getString(R.string.share_description));
        params.putString("targetUrl",  this.shareContent.getUrl());

        // A remote image URL is passed as it is. Without one, a positive resource id is decoded,
        // written to app storage and passed as a local path.
        if (StringUtils.notEmpty(this.shareContent.getImageUrl())) {
            params.putString("imageUrl", this.shareContent.getImageUrl());
        } else {
            int resId = this.shareContent.getImageRes();
            if(resId > 0){
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
                try {
                    // The file path is added only after saving succeeds; on IOException the share
                    // goes ahead with no image.
                    BitmapUtils.saveImage(activity, "share_page_icon.png", bitmap);
                    params.putString("imageLocalUrl", activity.getFileStreamPath("share_page_icon.png").getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        params.putString("appName", activity.getString(R.string.app_name));
        mTencent.shareToQQ(activity, params, new BaseUiListener(activity));
    }

    /**
     * Shows a toast for success or failure of a QQ share; a cancelled share shows nothing.
     */
    class BaseUiListener implements IUiListener {
        Context context;
        public BaseUiListener(Context context) {
            this.context = context;
        }

        @Override
        public void onComplete(Object response) {
            ViewUtils.toastMessage(context, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ViewUtils.toastMessage(context, "分享失败");
        }

        @Override
        public void onCancel() {
        }
    }
}
