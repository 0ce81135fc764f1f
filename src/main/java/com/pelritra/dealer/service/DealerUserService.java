/*
 * Groups the dealer-user endpoints as nested request classes, each bound to one HTTP method and a
 * path under dealer/du/user. Each BaseApiService subclass follows the same sequence per request:
 * clear the shared requestParams, put the call's fields, optionally set a path or timeout, then
 * call. The path is either fixed once in the constructor with setAction or built per call from an
 * id and handed to setAction or call. The template download does not use BaseApiService: it sends
 * a GET through AsyncRequester and feeds the bytes to a FileResponseHandler, which drives a
 * loading indicator and reacts to status codes 401 and 508.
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
import com.pelritra.dealer.bean.enums.DealerType;
import com.pelritra.dealer.prolate.net.AsyncRequester;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.prolate.view.dialog.WarningDialog;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;

/** 车商用户模块Api接口集合 */
public class DealerUserService {

    /**
     * Private constructor: the outer class only namespaces the nested request classes and is not
     * instantiated in the shown code.
     */
    private DealerUserService() { }

    /** 基本信息查询 */
    public static class Detail extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/du/user";

        public Detail(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            // Detail declares no request method, so callers use the request inherited from
            // BaseApiService, which goes to this fixed action.
            requestParams.setAction(ACTION_ROOT);
        }

    }

    /** 车商用户信息修改 */
    public static class Edit extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/du/user";

        public Edit(StubRenderBehavior stubRenderBehavior) {
            // No action is set here; both request overloads pass the full path, including the user
            // id, straight to call.
            super(stubRenderBehavior, HttpMethod.POST);
        }

        public void request(Context context, long id, String phoneNumber, String realname, String jobTitle, String qq, String wxid, String address) {
            // Clearing first matters because the same instance may be reused: without it, fields
            // from an earlier edit or picture upload would be sent again.
            requestParams.clearParam();
            // Each text field is put only when StringUtils.notEmpty accepts it, so passing null or
            // an empty string leaves that field out of the request.
            if (StringUtils.notEmpty(phoneNumber)) { requestParams.put("phoneNumber", phoneNumber); }
            if (StringUtils.notEmpty(realname)) { requestParams.put("realname", realname); }
            if (StringUtils.notEmpty(jobTitle)) { requestParams.put("jobTitle", jobTitle); }
            if (StringUtils.notEmpty(qq)) { requestParams.put("qq", qq); }
            if (StringUtils.notEmpty(wxid)) { requestParams.put("wxid", wxid); }
            if (StringUtils.notEmpty(address)) { requestParams.put("address", address); }
            // getFileStreamPath resolves the name in the app's private files directory; the file
            // is created empty if absent and then attached, so this text edit carries a file field
            // named emptyFile alongside the text fields.
            File file = context.getFileStreamPath("TEMP_FILE.txt");
            if (!file.exists()) {
                try {
                    // If creation throws, the exception is swallowed and the file object is still
                    // attached below.
                    file.createNewFile();
                } catch (IOException e) { }
            }
            requestParams.put("emptyFile", file);
            // Text edits use a timeout of 15000, a quarter of the 60000 given to the picture
            // overload.
            requestParams.setTimeout(15000);
            // Example: id 42 sends the edit to dealer/du/user/42.
            call(context, ACTION_ROOT + "/" + id);
        }

        /**
         * Same endpoint as the text overload but sends only the picture; clearParam drops any text
         * fields left from a previous edit instead of merging them.
         */
        public void request(Context context, long id, File userfacePic) {
            requestParams.clearParam();
            requestParams.put("userfacePic", userfacePic);
            requestParams.setTimeout(60000);
            call(context, ACTION_ROOT + "/" + id);
        }
    }

    /** 协议同意 */
    public static class AgreeProtocol extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/du/user/agree/protocol";

        public AgreeProtocol(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
            requestParams.setAction(ACTION_ROOT);
        }

        @Override
        public void request(Context context) {
            // Clears leftovers so this PUT is sent with no body fields at all.
            requestParams.clearParam();
            call(context);
        }
    }

    /** 车商用户个人信息认证详细信息查询 */
    public static class CertificationPersonalDetail extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/du/user";

        public CertificationPersonalDetail(StubRenderBehavior stubRenderBehavior) {
            // No fixed action; request sets it per call because the user id sits in the middle of
            // the path.
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, long userid) {
            requestParams.clearParam();
            // Example: userid 7 gives dealer/du/user/7/auth/identity; resetting the action on each
            // call lets one instance query different users.
            requestParams.setAction(ACTION_ROOT + "/" + userid + "/auth/identity");
            call(context);
        }
    }

    /** 企业简单信息查询 */
    public static class EnterpriseDetailQuery extends BaseApiService {

        /**
         * The concatenation yields dealer/du/user/enterprises.
         */
        private static final String ACTION_ROOT = "dealer/du/user" + "/enterprises";

        public EnterpriseDetailQuery(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT);
        }

        public void request(Context context, String entName) {
            requestParams.clearParam();
            // entName is put without an emptiness check, unlike the optional fields in Edit.
            requestParams.put("entName", entName);
            call(context);
        }
    }

    /** 车商用户企业信息认证详细信息查询 */
    public static class CertificationEnterpriseDetail extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/du/user";

        public CertificationEnterpriseDetail(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, long userid) {
            requestParams.clearParam();
            // Builds dealer/du/user/{userid}/auth/enterprise per call, mirroring the personal
            // variant.
            requestParams.setAction(ACTION_ROOT + "/" + userid + "/auth/enterprise");
            call(context);
        }
    }

    /** 车商用户个人信息认证 */
    public static class CertificationPersonal extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/du/user/auth/identity";

        public CertificationPersonal(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
            requestParams.setAction(ACTION_ROOT);
        }

        public void request(Context context, String realname, String idcardNo, String entName,
                            File idcardFrontPicFile, File idcardBackPicFile, File idcardLivingBodyPicFile) {
            requestParams.clearParam();
            // All six fields, including the three ID-card pictures, are put unconditionally; none
            // is checked for null or existence here.
            requestParams.put("realname", realname);
            requestParams.put("idcardNo", idcardNo);
            requestParams.put("entName", entName);
            requestParams.put("idcardFrontPicFile", idcardFrontPicFile);
            requestParams.put("idcardBackPicFile", idcardBackPicFile);
            requestParams.put("idcardLivingBodyPicFile", idcardLivingBodyPicFile);
            call(context);
        }
    }

    /** 车商用户企业信息认证 */
    public static class CertificationEnterprise extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/du/user/auth/enterprise";

        public CertificationEnterprise(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
            requestParams.setAction(ACTION_ROOT);
        }

        public void request(Context context, String entName, DealerType entType, String province, String region, String address,
                            File entLicensePicFile, File entJobCredentialsPicFile) {
            requestParams.clearParam();
            requestParams.put("entName", entName);
            // entType must be non-null because its getKey() is read; the key, not the enum name,
            // is what gets sent.
            requestParams.put("entType", entType.getKey());
            requestParams.put("province", province);
            requestParams.put("region", region);
            requestParams.put("address", address);
            requestParams.put("entLicensePicFile", entLicensePicFile);
            requestParams.put("entJobCredentialsPicFile", entJobCredentialsPicFile);
            call(context);
        }
    }

    /** 入驻企业 */
    public static class SettledEnterprise extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/du/user/enterprise/join";

        public SettledEnterprise(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
            requestParams.setAction(ACTION_ROOT);
        }

        /**
         * @param dealerId 入驻企业id
         */
        public void request(Context context, long dealerId) {
            requestParams.clearParam();
            // dealerId is the id of the enterprise being joined, sent as a long body field on a
            // fixed path.
            requestParams.put("dealerId", dealerId);
            call(context);
        }
    }

    /** 设置主营品牌 */
    public static class SetMainBrands extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/du/user/mainbrand";

        public SetMainBrands(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
            requestParams.setAction(ACTION_ROOT);
        }

        public void request(Context context, String mainBrand) {
            requestParams.clearParam();
            requestParams.put("mainBrand", mainBrand);
            call(context);
        }
    }

    /** 修改头像 */
    public static class UpdateUserface extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/du/user/userface";

        public UpdateUserface(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
            requestParams.setAction(ACTION_ROOT);
        }

        public void request(Context context, File userfacePicFile) {
            requestParams.clearParam();
            // Posts to its own userface path, separate from the Edit picture overload that posts
            // to the user-id path under the key userfacePic.
            requestParams.put("userfacePicFile", userfacePicFile);
            call(context);
        }
    }

    /** 修改密码 */
    public static class ModifyPassword extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/du/user/password/old";

        public ModifyPassword(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
            requestParams.setAction(ACTION_ROOT);
        }

        public void request(Context context, String oldPassword, String newPassword) {
            requestParams.clearParam();
            // Both passwords are put as given, with no encoding applied in this class.
            requestParams.put("oldPassword", oldPassword);
            requestParams.put("newPassword", newPassword);
            call(context);
        }
    }

    /** 模板下载 */
    public static class TemplateDownload implements Trash {

        private static final String ACTION_ROOT = "dealer/du/user/jobprove";

        /**
         * TemplateDownload is not a BaseApiService: it holds no requestParams or
         * StubRenderBehavior, and results reach only the handler passed to request.
         */
        public TemplateDownload() { }

        public void request(Context context, FileResponseHandler fileResponseHandler) {
            // Sends a GET for the jobprove path through the AsyncRequester instance; the caller's
            // handler receives the raw bytes.
            AsyncRequester.getInstence().request(HttpMethod.GET, context, ACTION_ROOT, fileResponseHandler);
        }

        /**
         * Empty because TemplateDownload holds no fields; the handler releases its own resources
         * in its recycle.
         */
        @Override
        public void recycle() {

        }

        /**
         * Subclasses implement onSuccess(byte[]) to receive the file; this class owns the loading
         * indicator, the 401 and 508 handling and the warning dialog.
         */
        public static abstract class FileResponseHandler extends BinaryHttpResponseHandler implements Trash {

            /**
             * Used for dialogs, the loader and sign-out; recycle sets it to null, so the handler
             * should not receive callbacks after being recycled.
             */
            Context context;
            /**
             * Created lazily in onStart; code in this package may assign one beforehand, otherwise
             * a DefaultLoadingProcesser is made.
             */
            LoadingProcesser loadingProcesser;
            /**
             * Holds at most one warning dialog; updateWarning recycles the previous one before
             * replacing it.
             */
            SupportDialog updateWarning;

            public FileResponseHandler(Context context) {
                // The library handler accepts only responses whose Content-Type matches one of
                // these entries and reports others as failures.
                super(new String[] { "image/png;charset=UTF-8", "application/octet-stream;charset=UTF-8", "multipart/form-data;charset=UTF-8" });
                this.context = context;
            }

            @Override
            public void onStart() {
                super.onStart();
                if (loadingProcesser == null) { loadingProcesser = new DefaultLoadingProcesser(context); }
                loadingProcesser.onStart();
            }

            public abstract void onSuccess(byte[] bytes);

            @Override
            public void onSuccess(int i, Header[] headers, byte[] binaryData) {
                // Status 401 signs the user out and 508 shows the version warning; only other
                // statuses pass the bytes on, so a 200 PNG response reaches onSuccess(bytes).
                if (i == 401) {
                    signOut(context);
                } else if (i == 508) {
                    updateWarning(context, null);
                } else {
                    onSuccess(binaryData);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] binaryData, Throwable error) {
                // Failures act only on 401 and 508; any other failure status reaches no subclass
                // callback.
                if (i == 401) {
                    signOut(context);
                }
                if (i == 508) {
                    updateWarning(context, null);
                }
            }

            @Override
            public void onFinish() {
                // Guarded because onStart may not have run, leaving loadingProcesser null.
                if (loadingProcesser != null) {
                    loadingProcesser.onFinish();
                }
            }

            private void signOut(Context context) {
                AppContext.getInstance().signOut(context, false);
            }

            private void updateWarning(final Context context, String downloadSubUrl) {
                // Cancels all requests on the shared client, not only this download, before
                // showing the warning.
                AsyncRequester.getClient().cancelAllRequests(true);
                if (updateWarning != null) {
                    updateWarning.recycle();
                }
                // A null or empty sub-URL gives a plain warning dialog; otherwise a dialog with a
                // download button is built.
                if (StringUtils.isEmpty(downloadSubUrl)) {
                    updateWarning = new WarningDialog(context, "您的App版本过低，请下载最新版本");
                } else {
                    final String downloadUrl;
                    // A leading slash is stripped before appending to the fixed base address, so
                    // /app.apk and app.apk produce the same URL.
                    if (downloadSubUrl.indexOf("/") == 0) {
                        downloadUrl = "http://service.example/" + downloadSubUrl.substring(1, downloadSubUrl.length());
                    } else {
                        downloadUrl = "http://service.example/" + downloadSubUrl;
                    }
                    DefaultDialog dialog = Helper.warningDialog(context, "您的App版本过低，请下载最新版本");
                    ((TextView) dialog.getOkButton()).setText("下载");
                    dialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                        @Override
                        public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                            Helper.openUrlNoWarnning(context, downloadUrl);
                        }

                        @Override
                        public void onCancelButtonClick(DefaultDialog dialog, View v, int buttonId) {
                            // Declining the download exits the app instead of returning to it.
                            SystemUtils.exit(context);
                        }
                    });
                    updateWarning = dialog;
                }
                // Both branches assign updateWarning before this line, so show is never called on
                // null.
                updateWarning.show();
            }

            @Override
            public void recycle() {
                // Recycles the dialog and drops the context; signOut or updateWarning invoked
                // afterwards would receive a null context.
                if (updateWarning != null) {
                    updateWarning.recycle();
                    updateWarning = null;
                }
                context = null;
            }
        }
    }
}
