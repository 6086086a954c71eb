/*
 * Builds five poster fragments from the same goods and picture list, shows them in a pager, and in
 * parallel asks for the user's share link. The QR code can only be drawn once the link result has
 * come and every poster has a view. These can happen in either order, so showQr is called from the
 * link callback and after each pager update, and the qrShown flag makes it act once. Saving
 * renders the current poster and reports the goods, its pictures, whether it has a coupon and
 * which poster was chosen.
 */
package com.soltelio.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.utinity.PriceUtil;
import com.soltelio.shoppingguide.page.detail.bean.GoodsShareBean;
import com.soltelio.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.soltelio.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.soltelio.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.soltelio.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.soltelio.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.soltelio.shoppingguide.page.detail.share.ShareImageRepository;
import com.soltelio.shoppingguide.page.detail.share.ShareLinkRepository;
import com.soltelio.shoppingguide.page.detail.util.DetailPagerIndicator;
import com.soltelio.shoppingguide.page.detail.util.ViewToPngUtil;
import com.soltelio.shoppingguide.widget.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Makes a share poster: the five posters of a goods item side by side in a pager, each with the
 * QR code of the user's share link; the save button keeps the poster on screen as a PNG and
 * reports the goods and its pictures to the server.
 */
public class GoodsShareActivity extends AppCompatActivity {

    /**
     * Extra key for the picture URL list; the goods bean travels under KEY_BEAN.
     */
    private static final String KEY_PICS = "pics";

    /**
     * Holds the link and save requests so onDestroy can drop them together.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private GoodsShareBean goods;
    private ArrayList<String> pictureUrls;
    private PosterOneFragment posterOne;
    private PosterTwoFragment posterTwo;
    private PosterThreeFragment posterThree;
    private PosterFourFragment posterFour;
    private PosterFiveFragment posterFive;
    private List<Fragment> posters;
    private ViewPager pager;
    /**
     * Set on a successful link reply. Together with linkFailed it tells showQr that the link
     * request has finished.
     */
    private String shareLink;
    private boolean linkFailed;
    /**
     * Guards showQr so the posters get their QR code or error image only once, however many times
     * it is called.
     */
    private boolean qrShown;

    public static Intent newIntent(Context context, GoodsShareBean goods, ArrayList<String> pictureUrls) {
        Intent intent = new Intent(context, GoodsShareActivity.class);
        intent.putExtra(BundleKeys.KEY_BEAN, goods);
        intent.putStringArrayListExtra(KEY_PICS, pictureUrls);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_share);
        goods = (GoodsShareBean) getIntent().getSerializableExtra(BundleKeys.KEY_BEAN);
        pictureUrls = getIntent().getStringArrayListExtra(KEY_PICS);
        // A missing list becomes empty so the fragments and the comma join in savePoster always
        // get a list.
        if (pictureUrls == null) {
            pictureUrls = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.tv_share_title)).setText(R.string.share_make_title);
        findViewById(R.id.tv_share_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_share_save).setOnClickListener(v -> savePoster());

        posterOne = PosterOneFragment.newInstance(goods, pictureUrls, true);
        posterTwo = PosterTwoFragment.newInstance(goods, pictureUrls, true);
        posterThree = PosterThreeFragment.newInstance(goods, pictureUrls, true);
        posterFour = PosterFourFragment.newInstance(goods, pictureUrls, true);
        posterFive = PosterFiveFragment.newInstance(goods, pictureUrls, true);
        posters = Arrays.asList(posterOne, posterTwo, posterThree, posterFour, posterFive);

        pager = (ViewPager) findViewById(R.id.pager_share_poster);
        // With five posters the limit is four, so every page stays alive off screen and keeps a
        // view, which showQr and savePoster rely on.
        pager.setOffscreenPageLimit(posters.size() - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return posters.get(position);
            }

            @Override
            public int getCount() {
                return posters.size();
            }

            // Called after each pager update. If the link arrived before the fragments had views,
            // this is where the QR code finally goes on.
            @Override
            public void finishUpdate(ViewGroup container) {
                super.finishUpdate(container);
                showQr();
            }
        });
        pager.addOnPageChangeListener(new DetailPagerIndicator(this, pager,
                (LinearLayout) findViewById(R.id.layout_share_poster_dots),
                R.drawable.shape_view_pager_dot_normal, R.drawable.shape_view_pager_dot_selected));

        loadShareLink();
    }

    private void loadShareLink() {
        // A reply with code 0 and a non-empty link is kept. Any other code, an empty link or an
        // error marks failure, and in every case showQr is tried.
        disposable.add(new ShareLinkRepository().loadShareLink(this).subscribe(result -> {
            if (result.getCode() == 0 && !TextUtils.isEmpty(result.getData())) {
                shareLink = result.getData();
            } else {
                linkFailed = true;
            }
            showQr();
        }, error -> {
            linkFailed = true;
            showQr();
        }));
    }

    /** Puts the QR code (or the error image) on the posters once the link has come and they all have views. */
    private void showQr() {
        if (qrShown || (shareLink == null && !linkFailed)) {
            return;
        }
        // A poster without a view has not been created by the pager yet; showQr returns and is
        // tried again after the next pager update.
        for (Fragment poster : posters) {
            if (poster.getView() == null) {
                return;
            }
        }
        qrShown = true;
        if (linkFailed) {
            showQrError();
        } else {
            showQrCode(shareLink);
        }
    }

    /**
     * The posters name this step differently; each gets the same link.
     */
    private void showQrCode(String link) {
        posterOne.setQrCode(link, true);
        posterTwo.loadQrCode(link, true);
        posterThree.setQrCode(link, true);
        posterFour.showQrCode(link, true);
        posterFive.showQrCode(link, true);
    }

    private void showQrError() {
        posterOne.showQrError();
        posterTwo.showQrError();
        posterThree.showQrError();
        posterFour.showQrError();
        posterFive.showQrError();
    }

    private void savePoster() {
        // Zero-based index into posters. The report below sends it plus one, so the third poster
        // is sent as "3".
        int position = pager.getCurrentItem();
        // Posters 2 and 5 scroll within the page: the whole poster is their scroll view's child.
        View poster = posters.get(position).getView();
        ViewToPngUtil.saveViewAsPng(poster instanceof ScrollView ? ((ScrollView) poster).getChildAt(0) : poster, this, 100, null);
        // Rendering lays the poster out at the pager's origin; the pager puts it back.
        pager.requestLayout();

        // "1" when the coupon price parses above zero, for example "5.00"; "0" for "0" or when
        // there is no goods.
        String hasCoupon = goods != null && PriceUtil.toDouble(goods.getQuan_price()) > 0 ? "1" : "0";
        // The reply only decides the toast: code 0 shows the saved text, another code the server's
        // message, and a network error the failure text. The PNG step above does not depend on it.
        disposable.add(new ShareImageRepository().saveSharePic(this, "", goods == null ? "" : goods.getId(),
                TextUtils.join(",", pictureUrls), hasCoupon, String.valueOf(position + 1)).subscribe(result -> {
            if (result.getCode() == 0) {
                ToastUtil.show(getString(R.string.share_saved));
            } else {
                ToastUtil.show(result.getMsg());
            }
        }, error -> ToastUtil.show(getString(R.string.share_save_failed))));
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the link and save requests so their callbacks cannot touch this page
        // after it is gone.
        disposable.clear();
        super.onDestroy();
    }
}
