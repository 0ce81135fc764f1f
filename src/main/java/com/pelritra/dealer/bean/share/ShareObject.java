package com.pelritra.dealer.bean.share;

import java.io.Serializable;

/**
 * Share data the server attaches to a new vehicle. No screen reads its fields; any sent are
 * ignored.
 */
public class ShareObject implements Serializable {
}
