// Stand-in for the SwipeToLoadLayout library (not served by any registry): the listener that a
// SwipeToLoadLayout calls when the user pulls its content down far enough to refresh.
package com.aspsine.swipetoloadlayout;

/** Called when the user has pulled a SwipeToLoadLayout down past the refresh point. */
public interface OnRefreshListener {
    void onRefresh();
}
