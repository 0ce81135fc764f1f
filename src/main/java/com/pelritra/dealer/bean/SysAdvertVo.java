package com.pelritra.dealer.bean;

import java.io.Serializable;

/**
 * A banner advert: its image and the page a tap opens.
 */
public class SysAdvertVo implements Serializable {

    private String advertImg;
    private String externalUrl;

    public String getAdvertImg() {
        return advertImg;
    }

    public void setAdvertImg(String advertImg) {
        this.advertImg = advertImg;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }
}
