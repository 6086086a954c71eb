/*
 * Checks that OrderStatusUtil.labelToStatus turns each status tab label from
 * ShareStatusRepository, in tab order, into its status code, and that empty, null and unknown
 * labels all give an empty string.
 */
package com.soltelio.shoppingguide.page.detail.util;

import static org.junit.Assert.assertEquals;

import com.soltelio.shoppingguide.page.detail.share.ShareStatusRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderStatusUtilTest {

    @Test
    public void eachStatusTabMapsToItsCodeAndOtherLabelsToNone() {
        List<String> codes = Arrays.asList("ALL", "HAS_ACCOUNT", "HAS_LOSE_EFFICACY", "HAS_PAID", "HAS_ARRIVE");
        List<String> tabs = new ShareStatusRepository().getStatusTabs();
        // The tab list order must match the codes list: tab i maps to codes[i].
        for (int i = 0; i < tabs.size(); i++) {
            assertEquals(codes.get(i), OrderStatusUtil.labelToStatus(tabs.get(i)));
        }
        assertEquals("", OrderStatusUtil.labelToStatus(""));
        assertEquals("", OrderStatusUtil.labelToStatus(null));
        assertEquals("", OrderStatusUtil.labelToStatus("other"));
    }
}
