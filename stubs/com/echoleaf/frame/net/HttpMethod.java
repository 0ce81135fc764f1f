// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.net;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
