// Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk, not served).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {
    /** The API level of the installed WeChat app; 0 when none is installed. */
    int getWXAppSupportAPI();

    /** Returns whether the request was handed to WeChat. */
    boolean sendReq(SendMessageToWX.Req req);
}
