// Stand-in for the WeChat SDK's WXWebpageObject (com.tencent.mm.sdk, not served): a web page to share.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
