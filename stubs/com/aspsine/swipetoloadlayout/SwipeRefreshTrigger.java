// Stand-in for SwipeToLoadLayout's SwipeRefreshTrigger (com.aspsine:swipetoloadlayout, not served).
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
