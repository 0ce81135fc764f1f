package com.pelritra.dealer.bean;

import java.io.Serializable;

/**
 * A vehicle picture. picBody is the JSON text of its marks, read by PicBody.fromBody.
 */
public class VehiclePic implements Serializable {

    private String picSrc;
    private String picBody;

    public String getPicSrc() {
        return picSrc;
    }

    public void setPicSrc(String picSrc) {
        this.picSrc = picSrc;
    }

    public String getPicBody() {
        return picBody;
    }

    public void setPicBody(String picBody) {
        this.picBody = picBody;
    }
}
