package com.soltelio.shoppingguide.push.manager;

import com.dtk.lib_base.log.LogUtils;

/**
 * Stand-in for the push service's tags (the push service can't be had here): only logs the tag
 * it would set.
 */
public class PushTagManager {

    private static final PushTagManager INSTANCE = new PushTagManager();

    public static PushTagManager getInstance() {
        return INSTANCE;
    }

    public void setLevelTag(int level) {
        LogUtils.log("PushTagManager---tag---level_" + level);
    }
}
