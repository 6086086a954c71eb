// Stand-in for the FlexboxLayout library (com.google.android.flexbox, not served by any registry):
// how a FlexboxLayoutManager places the items of a row along it.
package com.google.android.flexbox;

/**
 * Only FLEX_START is defined here; the library also has FLEX_END, CENTER and spaced placements.
 */
public final class JustifyContent {
    /** Items packed at the start of the row. The only placement this stand-in lays out. */
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
