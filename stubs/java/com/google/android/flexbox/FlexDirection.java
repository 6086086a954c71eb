// Stand-in for the FlexboxLayout library (com.google.android.flexbox, not served by any registry):
// the main-axis directions a FlexboxLayoutManager accepts.
package com.google.android.flexbox;

/**
 * Only ROW is defined here; the library also has ROW_REVERSE, COLUMN and COLUMN_REVERSE.
 */
public final class FlexDirection {
    /** Items run left to right; rows stack top to bottom. The only direction this stand-in lays out. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
