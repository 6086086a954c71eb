package com.soltelio.shoppingguide.util;

import android.support.v7.widget.RecyclerView;

import com.dtk.lib_base.log.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Records which rows of a list the user has seen, per statistics route, and uploads each row once.
 * The statistics service can't be had here, so the upload only logs.
 */
public class ExposureTracker {

    /**
     * Kept for the whole process and keyed by route. A row moves from pending to uploaded when
     * uploadExposure sends it.
     */
    private static final Map<String, Set<Integer>> pending = new HashMap<>();
    private static final Map<String, Set<Integer>> uploaded = new HashMap<>();

    /**
     * Rows 0 to lastPosition (and below count) have been seen in the shown list. Lists of at most
     * childLimit rows are not tracked.
     */
    public static synchronized void trackExposure(int lastPosition, String count, int childLimit,
                                                  String pageName, String pageId, String pageType,
                                                  String route, RecyclerView list) {
        // count must be a decimal integer. parseInt throws otherwise.
        int total = Integer.parseInt(count);
        if (total <= childLimit || list == null || !list.isShown()) {
            return;
        }
        Set<Integer> done = rows(uploaded, route);
        Set<Integer> seen = rows(pending, route);
        // Example: lastPosition 7 with count "5" records rows 0 to 4. Rows already uploaded for
        // this route are skipped.
        for (int row = 0; row <= lastPosition && row < total; row++) {
            if (!done.contains(row)) {
                seen.add(row);
            }
        }
        LogUtils.log("exposure " + pageName + " " + pageId + " (" + pageType + ") rows " + seen);
    }

    /** Sends the rows recorded for this route since the last upload. */
    public static synchronized void uploadExposure(int type, String eventName, String route) {
        Set<Integer> seen = rows(pending, route);
        if (seen.isEmpty()) {
            return;
        }
        LogUtils.log("exposure upload " + type + " " + eventName + " " + route + " rows " + seen);
        // From now on, trackExposure skips these rows for this route.
        rows(uploaded, route).addAll(seen);
        seen.clear();
    }

    private static Set<Integer> rows(Map<String, Set<Integer>> table, String route) {
        Set<Integer> rows = table.get(route);
        if (rows == null) {
            // A TreeSet, so the logged rows come in order.
            rows = new TreeSet<>();
            table.put(route, rows);
        }
        return rows;
    }
}
