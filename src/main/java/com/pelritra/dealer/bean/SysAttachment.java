/*
 * Holds a server image as an id and a path. It also implements ImageSource, so stored images can
 * be listed together with other image sources.
 */
package com.pelritra.dealer.bean;

import android.net.Uri;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pelritra.dealer.activity.carsrc.EditSourceActivity;

import java.io.Serializable;

/**
 * An image stored on the server; attachPath is its URL.
 */
public class SysAttachment implements Serializable, EditSourceActivity.ImageSource {

    private long id;
    private String attachPath;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    /**
     * JsonIgnore keeps this derived value out of Jackson's serialization, so no "uri" property is
     * written.
     */
    @JsonIgnore
    @Override
    public Uri getUri() {
        return Uri.parse(attachPath);
    }
}
