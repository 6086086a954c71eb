// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner, not served by any
// registry): the listener told which banner page was clicked.
package com.bigkoo.convenientbanner.listener;

/** Called with the index of the banner page that was clicked. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
