/*
 * Callback for getFileBitmapObject. onStart and onFinish bracket a batch, onCompressed receives
 * the results and onError receives a failure; only onCompressed must be overridden.
 */
package com.pelritra.dealer.prolate.utils;

import com.pelritra.dealer.bean.obj.FileImageObject;

import java.util.List;

public abstract class OnCompressListener {


    /**
     * 压缩完成返回
     *
     * @param fileImageObjects 图片列表
     */
    public abstract void onCompressed(List<FileImageObject> fileImageObjects);

    public void onStart() {

    }

    public void onFinish() {

    }

    public void onError(Throwable e) {

    }
}
