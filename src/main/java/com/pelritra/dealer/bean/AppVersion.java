package com.pelritra.dealer.bean;

import java.io.Serializable;

/**
 * The newest app release: its versionCode and the URL the update is downloaded from.
 */
public class AppVersion implements Serializable {

    private int versionCode;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
