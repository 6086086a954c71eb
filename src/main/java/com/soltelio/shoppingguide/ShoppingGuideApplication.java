/*
 * Sets up the toast and clipboard helpers once with the application, which Android creates before
 * any page of the process.
 */
package com.soltelio.shoppingguide;

import android.app.Application;

import com.soltelio.shoppingguide.util.common.ClipboardUtil;
import com.soltelio.shoppingguide.widget.toast.ToastUtil;

public class ShoppingGuideApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
        ClipboardUtil.init(this);
    }
}
