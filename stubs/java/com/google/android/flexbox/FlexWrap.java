// Stand-in for the FlexboxLayout library (com.google.android.flexbox, not served by any registry):
// whether a FlexboxLayoutManager starts a new row when the current one is full.
package com.google.android.flexbox;

/**
 * The library also has WRAP_REVERSE, which is not defined here.
 */
public final class FlexWrap {
    /** All items in one row; what does not fit is cut off. */
    public static final int NOWRAP = 0;
    /** An item that does not fit starts a new row below. */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
