/*
 * Wraps the dealer contract endpoints under one root path: listing, detail, identity verification,
 * SMS code, signing, account detail, cancellation, starting a signing, and downloading the
 * contract file. Most nested classes are BaseApiService subclasses that clear requestParams, add
 * their fields and call call(); the ones with a fixed action set it in the constructor. The file
 * download goes straight to AsyncRequester with a FileResponseHandler. That handler shows a
 * loading indicator from onStart to onFinish and passes the bytes of a successful response to the
 * abstract onSuccess(byte[]). It signs the user out on status 401 and shows a version warning
 * dialog on 508.
 */
package com.pelritra.dealer.service;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.echoleaf.frame.net.HttpMethod;
import com.echoleaf.frame.recyle.Trash;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.SystemUtils;
import com.echoleaf.frame.views.dialog.SupportDialog;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.prolate.net.AsyncRequester;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.prolate.view.dialog.WarningDialog;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;

public class ContractService {

    /**
     * Every action in this file is built by appending to this root, e.g. the list endpoint is
     * dealer/contract/list.
     */
    private static final String ACTION_ROOT = "dealer/contract";

    /**
     * 查询合同列表
     */
    public static class List extends BaseApiService {

        public List(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
        }

        public void request(Context context, boolean refresh, String keyword, OrderType orderType) {
            requestParams.clearParam();
            // The keyword is sent as orderNo even when it is null or empty; only orderType is
            // optional.
            requestParams.put("orderNo", keyword);
            if (orderType != null) {
                // The enum constant name is sent, e.g. SOLD_ORDER. A null orderType omits the key.
                requestParams.put("orderType", orderType.name());
            }
            // Paging parameters are added after clearParam so they are not wiped out; refresh is
            // passed on to the inherited paging logic.
            pageParam(refresh);
            call(context, ACTION_ROOT + "/list");
        }

        public enum OrderType implements Serializable {
            VEHICLE_ORDER, SOLD_ORDER, PURCHASE_ORDER
        }
    }

    /**
     * 查询合同详情
     */
    public static class Details extends BaseApiService {
        public Details(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
        }

        public void request(Context context, long docId) {
            requestParams.clearParam();
            // docId is a path segment, e.g. 42 becomes dealer/contract/detail/42.
            call(context, ACTION_ROOT + "/detail/" + docId);
        }
    }

    /**
     * 个人身份认证
     */
    public static class PersonalIdentityVerified extends BaseApiService {
        public PersonalIdentityVerified(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.POST);
        }

        public void request(Context context, String realName, String idCardNo) {
            requestParams.clearParam();
            // The keys differ from the argument names: idCardNo is sent as idCode and realName as
            // realname.
            requestParams.put("idCode", idCardNo);
            requestParams.put("realname", realName);
            call(context, ACTION_ROOT + "/account/register/and/auth");
        }
    }

    /**
     * 查询个人身份认证
     */
    public static class PersonalIdentityVerifiedQuery extends BaseApiService {
        public PersonalIdentityVerifiedQuery(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
            // Declares no request method. The inherited request(Context) from BaseApiService sends
            // to this fixed action.
            requestParams.setAction(ACTION_ROOT + "/account/auth/result");
        }
    }

    /**
     * 获取验证码
     */
    public static class SmsCode extends BaseApiService {
        public SmsCode(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT + "/sign/smscode");
        }
    }

    /**
     * 签署合同
     */
    public static class Sign extends BaseApiService {

        public Sign(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.POST);
            requestParams.setAction(ACTION_ROOT + "/sign");
        }

        public void request(Context context, long docId, String smsCode) {
            requestParams.clearParam();
            requestParams.put("docId", Long.valueOf(docId));
            requestParams.put("smsCode", smsCode);
            call(context);
        }
    }

    /**
     * 查询合同账户详情
     */
    public static class Account extends BaseApiService {
        public Account(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT + "/account/detail");
        }
    }

    public static class Cancel extends BaseApiService {
        public Cancel(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.DELETE);
            requestParams.setAction(ACTION_ROOT + "/abort");
        }

        public void request(Context context, long docId, String reason) {
            requestParams.clearParam();
            requestParams.put("docId", Long.valueOf(docId));
            // reason is optional and is sent only when non-empty, while docId is always sent.
            if (StringUtils.notEmpty(reason)) {
                requestParams.put("reason", reason);
            }
            call(context);
        }
    }

    public static class Initiate extends BaseApiService {
        public Initiate(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.DELETE);
            requestParams.setAction(ACTION_ROOT + "/init/sign");
        }

        public void request(Context context, long docId) {
            requestParams.clearParam();
            requestParams.put("docId", Long.valueOf(docId));
            call(context);
        }
    }

    /**
     * Not a BaseApiService. It holds no state and recycle has nothing to release; the handler
     * passed to request owns the loading view and the dialog.
     */
    public static class ViewContractFileService implements Trash {
        public ViewContractFileService() {

        }

        public void request(Context context, long docId, FileResponseHandler fileResponseHandler) {
            // The response goes to fileResponseHandler instead of a StubRenderBehavior, so the
            // caller gets raw bytes.
            AsyncRequester.getInstence().request(HttpMethod.GET, context, ACTION_ROOT + "/file/" + docId, fileResponseHandler);
        }

        @Override
        public void recycle() {

        }

        /**
         * Subclasses implement onSuccess(byte[]). The handler keeps the Context until recycle so
         * it can show the loading view and dialogs.
         */
        public static abstract class FileResponseHandler extends BinaryHttpResponseHandler implements Trash {
            Context context;
            LoadingProcesser loadingProcesser;
            SupportDialog updateWarning;

            public FileResponseHandler(Context context) {
                // BinaryHttpResponseHandler accepts only responses whose content type matches one
                // of these patterns; any other response goes to onFailure.
                super(new String[]{"application/pdf;charset=UTF-8", "application/octet-stream;charset=UTF-8"});
                this.context = context;
            }

            @Override
            public void onStart() {
                super.onStart();
                // Created on first use and reused afterwards, so one handler used for several
                // downloads shows the same loading view.
                if (loadingProcesser == null) {
                    loadingProcesser = new DefaultLoadingProcesser(context);
                }
                loadingProcesser.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                // Status is checked even on success, so 401 and 508 never reach onSuccess(byte[]).
                // A 200 with a PDF body goes to the subclass.
                if (statusCode == 401) {
                    signOut(context);
                } else if (statusCode == 508) {
                    updateWarning(context, null);
                } else {
                    onSuccess(binaryData);
                }
            }

            public abstract void onSuccess(byte[] binaryData);

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                // Only 401 and 508 get a reaction here. Any other failure passes nothing to the
                // subclass, and onFinish still hides the loader.
                if (statusCode == 401) {
                    signOut(context);
                }
                if (statusCode == 508) {
                    updateWarning(context, null);
                }
            }

            @Override
            public void onFinish() {
                if (loadingProcesser != null) {
                    loadingProcesser.onFinish();
                }
            }

            private void signOut(Context context) {
                AppContext.getInstance().signOut(context, false);
            }

            private void updateWarning(final Context context, String url) {
                // Cancels every request still pending on the shared client, not just this
                // download, before the warning is shown.
                AsyncRequester.getClient().cancelAllRequests(true);
                if (updateWarning != null) {
                    // Releases any earlier dialog, so repeated 508 responses do not stack dialogs.
                    updateWarning.recycle();
                }
                if (StringUtils.isEmpty(url)) {
                    // The message says the app version is too low and asks the user to download
                    // the latest version.
                    updateWarning = new WarningDialog(context, "您的App版本过低，请下载最新版本");
                } else {
                    final String realUrl;
                    // A leading slash is removed before the path is appended to the base address,
                    // so /app.apk and app.apk give the same download address.
                    if (url.indexOf("/") == 0) {
                        realUrl = "http://api.example/" + url.substring(1, url.length());
                    } else {
                        realUrl = "http://api.example/" + url;
                    }
                    DefaultDialog dialog = Helper.warningDialog(context, "您的App版本过低，请下载最新版本");
                    ((TextView) dialog.getOkButton()).setText("下载");
                    dialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                        @Override
                        public void onOkButtonClick(DefaultDialog dialog, View button, int buttonId) {
                            Helper.openUrlNoWarnning(context, realUrl);
                        }

                        @Override
                        public void onCancelButtonClick(DefaultDialog dialog, View button, int buttonId) {
                            // Declining the download exits the app instead of returning to it.
                            SystemUtils.exit(context);
                        }
                    });
                    updateWarning = dialog;
                }
                updateWarning.show();
            }

            @Override
            public void recycle() {
                // Call only after the download has finished, because callbacks that arrive later
                // would see a null context.
                if (updateWarning != null) {
                    updateWarning.recycle();
                    updateWarning = null;
                }
                context = null;
            }
        }
    }
}
