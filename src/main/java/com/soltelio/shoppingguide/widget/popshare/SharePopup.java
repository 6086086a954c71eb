/*
 * Inflates the share layout into a full-width PopupWindow at the bottom of the screen. It wires
 * that layout's cancel button to close the popup and returns the popup to the caller.
 */
package com.soltelio.shoppingguide.widget.popshare;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dataoke.shoppingguide.app1233527.R;

/**
 * The popup at the bottom of the screen that invites the user to share the app.
 */
public class SharePopup {

    public static PopupWindow show(Activity activity, View anchor) {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_share_app, null);
        // The last argument makes the popup focusable, so it takes focus from the activity while
        // it is shown.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> popup.dismiss());
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The popup is returned so the caller can keep a handle on it and dismiss it later.
        return popup;
    }
}
