/*
 * Sends a login request through a PublicService.Login built around the given render behavior.
 * Besides the username and password it sends an MD5 hash of a per-device key. The caller's
 * response handler is registered before the request goes out.
 */
package com.pelritra.dealer.activity.account.behavior;

import android.content.Context;

import com.echoleaf.frame.utils.CodecUtils;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.service.PublicService;

public class LoginPostBehavior extends PostServiceBehavior<PublicService.Login> {

    public LoginPostBehavior() {

    }

    public LoginPostBehavior(Context context) {
        super(context);
    }

    @Override
    protected PublicService.Login initService(StubRenderBehavior renderBehavior) {
        return new PublicService.Login(renderBehavior);
    }

    public void request(Context context, String username, String password, ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        // The device id from Helper is the key to hash. If it is empty, the username is hashed
        // instead, so the same user on such a device always sends the same value.
        String key = Helper.getDeviceId(context);
        if (StringUtils.isEmpty(key)) {
            key = username;
        }
        service.request(context, username, password, CodecUtils.MD5.encode(key));
    }
}
