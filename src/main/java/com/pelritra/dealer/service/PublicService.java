/*
 * Sends the app's shared requests: adverts, feedback, version check, SMS codes, password reset,
 * registration, logout and login. Only Register stores its path with setAction; every other class
 * hands a relative path to call on each request. Each request clears the shared requestParams
 * before putting its fields. Register and Login treat the device alias differently: Register
 * MD5-encodes a value it derives itself, Login sends the caller's value as given.
 */
package com.pelritra.dealer.service;

import android.content.Context;
import android.support.annotation.Nullable;

import com.echoleaf.frame.net.HttpMethod;
import com.echoleaf.frame.utils.CodecUtils;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.utils.Helper;

/** 公共模块api请求服务集合 */
public class PublicService {

    private PublicService() { }

    /** 获取广告信息api */
    public static class Advert extends BaseApiService {

        /**
         * Position codes meant for advertPositionNum; the parameter is a plain String, so other
         * values are not rejected here.
         */
        public static final String LAUNCHER = "LAUNCHER";
        public static final String INDEX_BANNER = "INDEX_BANNER";
        public static final String AUTO_EXCHANGE_BANNER = "AUTO_EXCHANGE_BANNER";

        public Advert(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, String advertPositionNum) {
            requestParams.clearParam();
            requestParams.put("advertPositionNum", advertPositionNum);
            // The device field is fixed to Android on every advert request.
            requestParams.put("device", "Android");
            call(context, "advert");
        }

        public void cacheRequest(Context context, String advertPositionNum) {
            requestParams.clearParam();
            requestParams.put("advertPositionNum", advertPositionNum);
            requestParams.put("device", "Android");
            // Same parameters and path as request; the two differ only in using cacheCall instead
            // of call.
            cacheCall(context, "advert");
        }
    }

    /** 意见反馈提交 */
    public static class Feedback extends BaseApiService {

        public Feedback(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
        }

        public void request(Context context, String phoneNumber, String content) {
            requestParams.clearParam();
            requestParams.put("phoneNumber", phoneNumber);
            requestParams.put("content", content);
            call(context, "feedback");
        }
    }

    /** 检查更新api */
    public static class CheckUpdate extends BaseApiService {

        public CheckUpdate(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        @Override
        public void request(Context context) {
            requestParams.clearParam();
            // No parameters: the version check is a bare GET to android/version.
            call(context, "android/version");
        }
    }

    /** 重置密码验证短信验证码verify */
    public static class VerifySmscode extends BaseApiService {

        public VerifySmscode(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, String phoneNumber, String smsCode) {
            requestParams.clearParam();
            requestParams.put("phoneNumber", phoneNumber);
            requestParams.put("smsCode", smsCode);
            // phoneNumber and smsCode are sent together so the code is checked against that
            // number.
            call(context, "smscode/verify");
        }
    }

    /** 发送短信验证码 */
    public static class SendSmscode extends BaseApiService {

        public SendSmscode(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        /**
         * @param userType 为DU时发往车商用户接口，否则发往tofu接口
         */
        public void request(Context context, @Nullable UserType userType,
                            @Nullable SendType sendType, String phoneNumber) {
            requestParams.clearParam();
            // sendType is optional; when given, its enum name, such as checkExistence, is sent as
            // text.
            if (sendType != null) {
                requestParams.put("sendType", sendType.name());
            }
            requestParams.put("phoneNumber", phoneNumber);
            // Only DU selects todu; FU and null both fall to tofu, so a call with userType null
            // goes to smscode/tofu.
            call(context, "smscode/" + (userType == UserType.DU ? "todu" : "tofu"));
        }

        public enum SendType {
            normal, create,

            /** 是有账户存在否检验 */
            checkExistence, checkNotExistence
        }

        /**
         * FU and DU only choose the path suffix in request.
         */
        public enum UserType { FU, DU }
    }

    /** 重置密码 */
    public static class ResetPassword extends BaseApiService {

        public ResetPassword(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
        }

        public void request(Context context, String username, String password, String smsCode) {
            requestParams.clearParam();
            requestParams.put("username", username);
            // The password argument is sent under the key newPassword, while username keeps its
            // own name.
            requestParams.put("newPassword", password);
            requestParams.put("smsCode", smsCode);
            call(context, "smscode/verify/password");
        }
    }

    /** 注册 */
    public static class Register extends BaseApiService {

        private static final String ACTION_ROOT = "signup";

        public Register(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
            requestParams.setAction(ACTION_ROOT);
        }

        public void request(Context context, String username, String password) {
            requestParams.clearParam();
            requestParams.put("username", username);
            requestParams.put("password", password);
            // When the device id is null or empty the username stands in, and the result is
            // MD5-encoded; a device without an id registering as user01 sends MD5 of user01.
            String deviceAlias = Helper.getDeviceId(context);
            if (StringUtils.isEmpty(deviceAlias)) {
                deviceAlias = username;
            }
            requestParams.put("deviceAlias", CodecUtils.MD5.encode(deviceAlias));
            call(context);
        }
    }

    /** 注销 */
    public static class Logout extends BaseApiService {

        public Logout(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
        }

        @Override
        public void request(Context context) {
            requestParams.clearParam();
            call(context, "logout");
        }
    }

    /** 登陆 */
    public static class Login extends BaseApiService {

        public Login(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
        }

        public void request(Context context, String loginname, String password, String deviceAlias) {
            requestParams.clearParam();
            requestParams.put("loginname", loginname);
            requestParams.put("password", password);
            // deviceAlias is sent exactly as the caller passes it, unlike Register, which derives
            // and encodes its own.
            requestParams.put("deviceAlias", deviceAlias);
            // loginType is always DEALER_MOVE, which is 5; no other LoginType value is sent from
            // this class.
            requestParams.put("loginType", LoginType.DEALER_MOVE.getType());
            call(context, "login");
        }

        /**
         * Maps each login mode to the integer code carried in loginType.
         */
        public enum LoginType {
            KEYWORD(1), FAST(2), DEALER(3), TOKEN(4), DEALER_MOVE(5);

            private int type;

            LoginType(int type) {
                this.type = type;
            }

            public int getType() {
                return type;
            }
        }
    }
}
