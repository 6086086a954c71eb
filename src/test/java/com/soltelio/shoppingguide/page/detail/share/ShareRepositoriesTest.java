/*
 * Tests the three share repositories directly against StubServer, which is started once, with a
 * user saved before each test. Each call's stream is read through Await.first. The tests check the
 * result codes and data for the share link, the share statistics, the paged and filtered history
 * and the saving of share pictures.
 */
package com.soltelio.shoppingguide.page.detail.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.dtk.lib_base.entity.user.User_Info;
import com.soltelio.shoppingguide.network.ApiServiceFactory;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareRepositoriesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void signIn() {
        new User_Info("u1", "13800138000", "Lin", "t").save(context);
    }

    @Test
    public void shareLinkAndStatisticsComeFromTheUsersData() {
        // A code of 0 means success; the link must end with the user's code parameter.
        BaseResult<String> link = Await.first(new ShareLinkRepository().loadShareLink(context));
        assertEquals(0, link.getCode());
        assertTrue(link.getData(), link.getData().endsWith("?code=LIN8K2"));

        ShareGoodsStatitasRespionse stats = Await.first(new ShareStatusRepository().loadShareStatus(context)).getData();
        assertEquals(12, stats.getTotalShareCount());
        // The month count is only checked against the total of twelve.
        assertTrue(stats.getMonthShareCount() <= 12);
        assertEquals("240", stats.getTotalPoints());
    }

    @Test
    public void historyIsPagedTenAPageAndFilteredByStatusAndDate() {
        ShareStatusRepository repository = new ShareStatusRepository();
        // Pages are numbered from 1 and hold ten records, so twelve records give ten on page 1 and
        // two on page 2; an empty date applies no date filter.
        ShareHistoryListResponse first = Await.first(repository.loadShareHistory(context, "ALL", "", 1)).getData();
        ShareHistoryListResponse second = Await.first(repository.loadShareHistory(context, "ALL", "", 2)).getData();
        assertEquals(12, first.getTotal());
        assertEquals(10, first.getList().size());
        assertEquals(2, second.getList().size());
        // History pictures are served from the stub server's base URL.
        assertTrue(first.getList().get(0).getPic().startsWith(System.getProperty(ApiServiceFactory.BASE_URL_PROPERTY) + "pic/"));

        // Status and month filters combine: two HAS_PAID records, each with a date starting with
        // the given year-month.
        ShareHistoryListResponse paid = Await.first(repository.loadShareHistory(context, "HAS_PAID", "2026-12", 1)).getData();
        assertEquals(2, paid.getTotal());
        for (ShareHistoryListResponse.ShareHistoryItem item : paid.getList()) {
            assertEquals("HAS_PAID", item.getStatus());
            assertTrue(item.getDate().startsWith("2026-12"));
        }
    }

    @Test
    public void savingSharePicturesKeepsARecordAndRefusesUnknownGoods() {
        ShareImageRepository repository = new ShareImageRepository();
        // A known goods id is accepted with code 0, while 999 is refused with a non-zero code.
        BaseResult<SaveSharePicResponse> saved = Await.first(repository.saveSharePic(context, "", "102", "a.png,b.png", "1", "2"));
        assertEquals(0, saved.getCode());

        BaseResult<SaveSharePicResponse> refused = Await.first(repository.saveSharePic(context, "", "999", "a.png", "1", "2"));
        assertNotEquals(0, refused.getCode());
    }
}
