/*
 * Lays out and fills a share poster that shows one large goods picture and three small ones, a
 * price block, a channel tag, a validity date and a QR code. newInstance packs the goods bean, the
 * picture URLs and a tip flag into the arguments bundle. initView first sizes the four pictures as
 * squares, then reads the bundle, loads the pictures, applies the tip flag and calls bindGoods,
 * which fills the text views from the bean. After that the owner can drive the QR area through
 * showQrCode, showQrError and setTipVisible, or take the image view from getQrImageView.
 */
package com.soltelio.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.page.detail.bean.GoodsShareBean;
import com.soltelio.shoppingguide.util.date.DateUtil;
import com.soltelio.shoppingguide.util.picload.QrCodeUtil;
import com.soltelio.shoppingguide.util.display.DensityUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.dimen.DimenUtils;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Share poster with one large goods picture and three small ones, price and coupon lines, a
 * channel tag, an expiry date and a QR code; all content is read from the arguments bundle in
 * initView.
 */
public class PosterFourFragment extends BaseMvpFragment {
    /**
     * Filled by the generated ViewBinder from the ids named in these annotations, so each field
     * type must match the view class that the layout declares for that id.
     */
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    /**
     * Set in initView from the arguments. bindGoods reads this field for the end time even though
     * it also receives the bean as a parameter.
     */
    private GoodsShareBean goodsShare;
    /**
     * Starts empty but is replaced by the bundle value in initView, which can be null when the
     * "pics" key is absent.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * Arguments: the goods bean under BundleKeys.KEY_BEAN, the picture URLs under "pics" and the
     * tip and QR visibility under "show"; initView reads these same keys back, so renaming one
     * side alone silently drops that value.
     */
    public static PosterFourFragment newInstance(GoodsShareBean goodsShare,
                                                 ArrayList<String> picurls, boolean show) {
        Bundle bundle = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        bundle.putSerializable(BundleKeys.KEY_BEAN, goodsShare);
        bundle.putStringArrayList("pics", picurls);
        bundle.putBoolean("show", show);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The large picture is square with a side of dp2px(260) minus dp2px(20). The height is
        // copied from the width, which keeps it square.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(260.0) - DensityUtil.dp2px(20.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

         layoutParams = posterPic2.getLayoutParams();
        // The small pictures use integer division before the subtraction. For example, if dp2px
        // returned 520 for 260 and 40 for 20, the side would be 520 / 3 = 173 minus 40, which is
        // 133 pixels.
        layoutParams.width = DensityUtil.dp2px(260.0) / 3 - DensityUtil.dp2px(20.0);
        layoutParams.height = layoutParams.width;
        posterPic2.setLayoutParams(layoutParams);

         layoutParams = posterPic3.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(260.0) / 3 - DensityUtil.dp2px(20.0);
        layoutParams.height = layoutParams.width;
        posterPic3.setLayoutParams(layoutParams);

         layoutParams = posterPic4.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(260.0) / 3 - DensityUtil.dp2px(20.0);
        layoutParams.height = layoutParams.width;
        posterPic4.setLayoutParams(layoutParams);

        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsShare = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_BEAN);
            picUrls = bundle.getStringArrayList("pics");
            // Pictures load only when there are at least four URLs, and then only the first four
            // are used. With three or fewer, all four views keep the content the layout gives
            // them.
            if (picUrls != null && picUrls.size() > 3) {
                ImageLoader.getInstance(getContext()
                        .getApplicationContext())
                        .loadWithRadius(picUrls.get(0), posterPic1
                                , 5.0F);
                ImageLoader.getInstance(getContext()
                        .getApplicationContext())
                        .loadWithRadius(picUrls.get(1), posterPic2
                                , 5.0F);
                ImageLoader.getInstance(getContext()
                        .getApplicationContext())
                        .loadWithRadius(picUrls.get(2), posterPic3
                                , 5.0F);
                ImageLoader.getInstance(getContext()
                        .getApplicationContext())
                        .loadWithRadius(picUrls.get(3), posterPic4
                                , 5.0F);
            }
            // A missing "show" key counts as false, so the tip and the QR view become invisible.
            setTipVisible(bundle.getBoolean("show", false));
            bindGoods(goodsShare);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    private void bindGoods(GoodsShareBean goodsShare) {
        if (goodsShare == null) {
            return;
        }
        // A coupon counts as present only when its price parses to more than zero. That choice
        // decides which label getter and which views are used below.
        boolean hasCoupon = PriceUtil.toDouble(goodsShare.getQuan_price()) > 0;
        if (hasCoupon) {
            layoutCoupon.setVisibility(View.VISIBLE);
            tvPriceOrigin.setVisibility(View.VISIBLE);
            String priceOrigin = "¥" + PriceUtil.formatPrice(goodsShare.getOriginal_price());
            tvPriceOrigin.setText(priceOrigin);
            // setFlags replaces all existing paint flags with these two, which draws the original
            // price struck through.
            tvPriceOrigin.getPaint()
                    .setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            tvPrice.setText(goodsShare.getPrice());
            // In the coupon case the label is getGoods_price_text followed by ¥. For example, a
            // text of "X" shows "X¥".
            tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShare.getGoods_price_text()));

            String couponPrice = PriceUtil.formatPrice(goodsShare.getQuan_price());
            tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", couponPrice));
        } else {
            // INVISIBLE keeps the coupon row's space, so the layout does not shift. tvPriceOrigin
            // is left as the layout sets it in this branch.
            layoutCoupon.setVisibility(View.INVISIBLE);
            // Without a coupon the label comes from getGoods_price_type instead.
            tvPricePre.setText(goodsShare.getGoods_price_type() + "¥");
            tvPrice.setText(goodsShare.getPrice());
        }
        // Only the value 1 selects the Tmall tag, and every other value selects the Taobao tag.
        boolean isTmall = goodsShare.getIs_tmall() == 1;
        if (isTmall) {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
        } else {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
        }
        String goodsName = goodsShare.getTitle();
        if (!TextUtils.isEmpty(goodsName)) {
            // The span indents only the first line by 23 dp (the second margin is 0) and covers
            // the whole title. An empty or null title leaves the view's earlier text in place.
            SpannableString spannableString = new SpannableString(goodsName);
            LeadingMarginSpan.Standard firstLineIndent =
                    new LeadingMarginSpan.Standard(DimenUtils.dp2px(tvGoodsName.getContext(), 23), 0);
            spannableString.setSpan(firstLineIndent, 0, spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvGoodsName.setText(spannableString);
        }

        // The stored end time is multiplied by 1000L, as seconds turned into milliseconds for
        // DateUtil. For example, a value of 2 becomes 2000. The long factor keeps the product in
        // long arithmetic.
        long endTime = this.goodsShare.getGoods_end_time() * 1000L;
        // Builds the month, 月, the day and the suffix 日前有效 into one string.
        String monthDay = DateUtil.getMonth(endTime) + "月" + DateUtil.getDay(endTime) + "日前有效";
        tvLimitDate.setText(monthDay);
    }

    @SuppressWarnings("deprecation")
    public void showQrError() {
        // Changes only the drawable and leaves the visibility as it is, so a QR view that
        // setTipVisible hid stays hidden.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public void setTipVisible(boolean value) {
        // The tip text and the QR view always switch together. INVISIBLE keeps their layout space.
        tv_tip1.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With empty content the QR view becomes visible without a new bitmap, so it shows whatever
     * image it already has. With content it is visible only when showQr is true.
     */
    public void showQrCode(String content, boolean showQr) {
        if (TextUtils.isEmpty(content)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(showQr ? View.VISIBLE : View.INVISIBLE);
            // The bitmap is set before the view is shown, whatever showQr says, so a later
            // visibility change displays this code.
            Bitmap qr = QrCodeUtil.createQrCode(content);
            imgQrShare.setImageBitmap(qr);
        }
    }

    /**
     * Returns the bound view, which is null before binding and after unbind.
     */
    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }
}
