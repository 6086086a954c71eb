package com.soltelio.shoppingguide.push.manager;

import com.dtk.lib_base.log.LogUtils;

/**
 * Push tags of this device. The push service can't be had here, so tags are only logged.
 */
public class PushTagManager {

    /**
     * Any tag is taken, null included, which prints as "null".
     */
    public static void setTag(String tag) {
        LogUtils.log("push tag " + tag);
    }
}
