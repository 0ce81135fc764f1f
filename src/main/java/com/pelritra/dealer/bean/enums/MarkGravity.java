/*
 * Watermark placement choices; unlike the other enums here, it has no label or key.
 */
package com.pelritra.dealer.bean.enums;

/**
 * 水印布局方式
 */
public enum  MarkGravity {
    LEFT,
    RIGHT,
    //自适应
    ADAPTIVE
}
