/*
 * Checks the goods comments page under Robolectric against StubServer. It covers the comments list
 * with its keyword-tag header, the questions tab and its question detail, and the empty and error
 * states. Each goods id picks a server case: 101 has comments, tags and questions, 105 has
 * comments without keywords, 106 has nothing and 999 fails. Tabs swap the fragment in
 * frame_comments_content, so list() looks up the current fragment's swipe_target on each call.
 */
package com.soltelio.shoppingguide.page.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.soltelio.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.soltelio.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;
import com.soltelio.shoppingguide.testutil.Screens;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Keyword;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDetailsCommentsActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Goes through newIntent so the goods id sits under the key the activity reads.
     */
    private static GoodsDetailsCommentsActivity open(String goodsId) {
        return Robolectric.buildActivity(GoodsDetailsCommentsActivity.class,
                GoodsDetailsCommentsActivity.newIntent(RuntimeEnvironment.getApplication(), goodsId)).setup().get();
    }

    private static RecyclerView list(GoodsDetailsCommentsActivity page) {
        // Reads from whichever fragment is in the frame now, so after a tab switch the returned
        // list has the questions adapter.
        return page.getSupportFragmentManager().findFragmentById(R.id.frame_comments_content)
                .getView().findViewById(R.id.swipe_target);
    }

    private static boolean shows(GoodsDetailsCommentsActivity page, int textId) {
        // Waits for the resource's text to appear anywhere on the page.
        return Screens.awaitText(page, page.getString(textId));
    }

    @Test
    public void commentsShowTagsCollapsedThenExpandedAndEndRow() throws Exception {
        GoodsDetailsCommentsActivity page = open("101");
        RecyclerView list = list(page);
        Await.until(() -> ((GoodsCommentsAdapter) list.getAdapter()).getData().size() > 0);
        GoodsCommentsAdapter comments = (GoodsCommentsAdapter) list.getAdapter();

        assertEquals(3, comments.getData().size());
        assertEquals("Jun", comments.getData().get(0).getUserName());
        // One header, the tag block, is present because goods 101 has keywords.
        assertEquals(1, comments.getHeaderLayoutCount());
        RecyclerView singleLine = (RecyclerView) page.findViewById(R.id.rv_single_line_comments);
        RecyclerView allTags = (RecyclerView) page.findViewById(R.id.rv_comments);
        Keyword first = ((CommentsTagFlexBoxAdapter) allTags.getAdapter()).getData().get(0);
        assertEquals("Good quality", first.getWord());
        assertEquals(3, first.getCount());
        // Seven keywords load. The first is "Good quality" with a count of 3.
        assertEquals(7, allTags.getAdapter().getItemCount());
        // The tags start collapsed: the single-line list shows and the full list is gone.
        assertEquals(View.VISIBLE, singleLine.getVisibility());
        assertEquals(View.GONE, allTags.getVisibility());
        assertTrue(Screens.awaitText(page, "没有更多评论了"));
        Screens.save(page, "comments");

        // The arrow swaps which tag list is shown. The height wait lets the full list lay out
        // taller than one line before the screen is saved.
        page.findViewById(R.id.btn_arrow).performClick();
        assertEquals(View.GONE, singleLine.getVisibility());
        assertEquals(View.VISIBLE, allTags.getVisibility());
        Await.until(() -> allTags.getHeight() > singleLine.getHeight());
        Screens.save(page, "comments-tags-expanded");
    }

    @Test
    public void goodsWithoutKeywordsDropsTagHeader() {
        GoodsDetailsCommentsActivity page = open("105");
        RecyclerView list = list(page);
        Await.until(() -> ((GoodsCommentsAdapter) list.getAdapter()).getData().size() > 0);
        assertEquals(2, ((GoodsCommentsAdapter) list.getAdapter()).getData().size());
        // With no keywords, the list has no header at all.
        assertEquals(0, ((GoodsCommentsAdapter) list.getAdapter()).getHeaderLayoutCount());
    }

    @Test
    public void goodsWithoutCommentsShowsEmptyState() throws Exception {
        GoodsDetailsCommentsActivity page = open("106");
        assertTrue(shows(page, R.string.load_status_empty));
        Screens.save(page, "comments-empty");
    }

    @Test
    public void failedCallShowsErrorState() {
        GoodsDetailsCommentsActivity page = open("999");
        assertTrue(shows(page, R.string.load_status_error));
    }

    @Test
    public void questionsListAndChildClickShowsQuestionDetail() throws Exception {
        GoodsDetailsCommentsActivity page = open("101");
        // The tab switch replaces the content fragment, so the wait checks the adapter type before
        // reading its data.
        page.findViewById(R.id.tv_tab_questions).performClick();
        Await.until(() -> list(page).getAdapter() instanceof GoodsQEListAdapter
                && ((GoodsQEListAdapter) list(page).getAdapter()).getData().size() > 0);
        RecyclerView list = list(page);
        assertEquals(2, ((GoodsQEListAdapter) list.getAdapter()).getData().size());
        assertTrue(shows(page, R.string.load_end_no_more_questions));
        Screens.save(page, "questions");

        TextView answers = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_answer_count);
        // The link shows the question's total of three answers.
        assertEquals("查看全部3个回答", answers.getText().toString());
        answers.performClick();
        // the tapped question with all its answers, also those the list leaves out
        Await.until(() -> page.getSupportFragmentManager().findFragmentById(R.id.frame_comments_content)
                instanceof FragmentGoodsQuestionDetail);
        Screens.save(page, "question-detail");
        assertTrue(Screens.awaitText(page, "Does it shrink after washing?"));
        assertTrue(Screens.awaitText(page, "A little, buy one size up."));
    }

    @Test
    public void goodsWithoutQuestionsShowsEmptyState() {
        GoodsDetailsCommentsActivity page = open("106");
        page.findViewById(R.id.tv_tab_questions).performClick();
        // Waits only for the questions adapter; goods 106 then shows the empty state.
        Await.until(() -> list(page).getAdapter() instanceof GoodsQEListAdapter);
        assertTrue(shows(page, R.string.load_status_empty));
    }
}
