/*
 * Shows one goods's comments or questions in a single frame, swapping fragments as the two tab
 * views are tapped. The goods id comes from the intent built by newIntent and is handed to every
 * fragment. Question details are pushed onto the back stack over the list. Switching tabs first
 * pops that stack, so back never returns to a detail of the other tab.
 */
package com.soltelio.shoppingguide.page.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Question;

/**
 * The comments and the questions of one goods, one tab each. Tapping a question opens its detail
 * over the list; back returns to the list.
 */
public class GoodsDetailsCommentsActivity extends AppCompatActivity {

    private String goodsId;
    private TextView commentsTab;
    private TextView questionsTab;

    public static Intent newIntent(Context context, String goodsId) {
        return new Intent(context, GoodsDetailsCommentsActivity.class)
                .putExtra(BundleKeys.KEY_GOODS, goodsId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_comments);
        goodsId = getIntent().getStringExtra(BundleKeys.KEY_GOODS);
        commentsTab = (TextView) findViewById(R.id.tv_tab_comments);
        questionsTab = (TextView) findViewById(R.id.tv_tab_questions);
        findViewById(R.id.btn_comments_back).setOnClickListener(v -> onBackPressed());
        commentsTab.setOnClickListener(v -> showTab(true));
        questionsTab.setOnClickListener(v -> showTab(false));
        // After recreation the fragment manager restores the shown fragment, so a tab is only
        // added on a fresh start.
        if (savedInstanceState == null) {
            showTab(true);
        }
    }

    private void showTab(boolean comments) {
        commentsTab.setSelected(comments);
        questionsTab.setSelected(!comments);
        FragmentManager manager = getSupportFragmentManager();
        // Pops every back stack entry, closing any open question detail, before the tab's list
        // replaces the frame.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment page = comments ? FragmentComments.newInstance(goodsId)
                : FragmentGoodsQuestionList.newInstance(goodsId);
        manager.beginTransaction().replace(R.id.frame_comments_content, page).commit();
    }

    /** A question's child view was tapped: its detail shows over the list. */
    public void onQuestionItemChildClick(Question question) {
        // Added to the back stack, so back or the back button removes the detail and shows the
        // list again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_comments_content, FragmentGoodsQuestionDetail.newInstance(goodsId, question))
                .addToBackStack(null)
                .commit();
    }
}
