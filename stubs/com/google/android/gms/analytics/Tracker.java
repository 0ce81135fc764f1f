// Stand-in for Google Analytics' Tracker (play-services-analytics, not served). Analytics is not
// rebuilt: hits are accepted and none leaves the app.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
