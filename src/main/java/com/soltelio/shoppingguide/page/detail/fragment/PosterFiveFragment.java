/*
 * Builds share-poster layout five: one large product image, four smaller images, the price and
 * coupon block, the store badge, the title, the expiry date and a QR code area. `newInstance`
 * packs the goods bean, the image URLs and the QR flag into arguments. `initView` sizes the
 * images, reads those arguments back, loads the pictures, applies the QR flag and fills in the
 * goods text. The host later calls `showQrCode`, `showQrError` or `getQrImageView` to supply the
 * QR image.
 */
package com.soltelio.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.soltelio.shoppingguide.util.display.DensityUtil;
import com.soltelio.shoppingguide.util.picload.QrCodeUtil;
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
 * 分享商品海报制作模式 5
 */
public class PosterFiveFragment extends BaseMvpFragment {

    /**
     * Bound by the ViewBinder before `initView`; the large square picture fed by the first URL.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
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
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;

    /**
     * The four smaller squares, fed by URLs two to five in list order.
     */
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    @Bind(R.id.poster_pic_5)
    SuperDraweeView posterPic5;

    /**
     * Set from arguments in `initView`; it stays null if the fragment has no arguments.
     */
    private GoodsShareBean goodsBean;

    /**
     * Starts empty but is replaced by the argument list in `initView`, which may be null if the
     * "pics" key is absent.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * The keys "pics" and "show" written here must match the reads in `initView`. The goods bean
     * is stored as a `Serializable`.
     */
    public static PosterFiveFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> picUrls, boolean isQrVisable) {
        Bundle args = new Bundle();
        PosterFiveFragment fragment = new PosterFiveFragment();
        args.putSerializable(BundleKeys.KEY_GOODS, goodsBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", isQrVisable);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The layout must contain every id the ViewBinder requires, or binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make5;
    }

    /**
     * Uses a plain presenter; this poster makes no calls through it.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initView(View view) {

        //第一个大图
        ViewGroup.LayoutParams posterPic1Params = posterPic1.getLayoutParams();
        // Width and height are both set to 260dp in pixels, so the big picture is square whatever
        // the layout says.
        posterPic1Params.width = DensityUtil.dp2px(260.0);
        posterPic1Params.height = posterPic1Params.width;
        posterPic1.setLayoutParams(posterPic1Params);

        ViewGroup.LayoutParams posterPic2Params = posterPic2.getLayoutParams();
        // Half of 260dp minus 20dp, with integer division on pixels. At density 2 that is 520 / 2
        // − 40 = 220 px per side, so two of these fit under the big picture with margin left over.
        posterPic2Params.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        posterPic2Params.height = posterPic2Params.width;
        posterPic2.setLayoutParams(posterPic2Params);

        ViewGroup.LayoutParams posterPic3Params = posterPic3.getLayoutParams();
        posterPic3Params.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        posterPic3Params.height = posterPic3Params.width;
        posterPic3.setLayoutParams(posterPic3Params);

        ViewGroup.LayoutParams posterPic4Params = posterPic4.getLayoutParams();
        posterPic4Params.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        posterPic4Params.height = posterPic4Params.width;
        posterPic4.setLayoutParams(posterPic4Params);

        ViewGroup.LayoutParams posterPic5Params = posterPic5.getLayoutParams();
        posterPic5Params.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        posterPic5Params.height = posterPic5Params.width;
        posterPic5.setLayoutParams(posterPic5Params);


        // Without arguments the sizing above still applies, but no image, QR state or text is set.
        Bundle bundle = getArguments();
        if (null != bundle) {
            goodsBean = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_GOODS);
            picUrls = bundle.getStringArrayList("pics");

            // Needs at least five URLs. With four or fewer, none of the five images is loaded, not
            // even the first. Any URLs past the fifth are ignored.
            if (picUrls != null && picUrls.size() > 4) {
                //第一个大图
                ImageLoader.getInstance(getContext().getApplicationContext()).loadWithRadius(picUrls.get(0), posterPic1, 5f);

                ImageLoader.getInstance(getContext().getApplicationContext()).loadWithRadius(picUrls.get(1), posterPic2, 5f);
                ImageLoader.getInstance(getContext().getApplicationContext()).loadWithRadius(picUrls.get(2), posterPic3, 5f);
                ImageLoader.getInstance(getContext().getApplicationContext()).loadWithRadius(picUrls.get(3), posterPic4, 5f);
                ImageLoader.getInstance(getContext().getApplicationContext()).loadWithRadius(picUrls.get(4), posterPic5, 5f);
            }


            // A missing "show" flag defaults to false, which hides the tip and the QR image.
            setQrVisible(bundle.getBoolean("show", false));

            //填充商品信息
            fillGoodsInfo(goodsBean);
        }
    }


    /**
     * Does nothing for a null bean. The coupon branch is chosen by `quan_price` parsed as a number
     * being greater than 0. For example, "5" shows "¥5" with the original price struck through and
     * "5元券", while "0" takes the no-coupon branch.
     */
    private void fillGoodsInfo(GoodsShareBean goodsBean) {
        if (null != goodsBean) {
            //有券
            if (PriceUtil.toDouble(goodsBean.getQuan_price()) > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                //原价
                String priceOrigin = "¥" + PriceUtil.formatPrice(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(priceOrigin);
                // `setFlags` replaces all paint flags with just strike-through and anti-aliasing.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                //现价
                tvPrice.setText(goodsBean.getPrice());

                //preLabel
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsBean.getGoods_price_text()));

                //优惠券
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.formatPrice(goodsBean.getQuan_price())));

            } else {//无券
                // INVISIBLE keeps the coupon block's space, so the layout does not shift.
                // `tvPriceOrigin` is left at whatever visibility the layout gives it in this
                // branch.
                layoutCoupon.setVisibility(View.INVISIBLE);

                //现价
                tvPricePre.setText(goodsBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsBean.getPrice());
            }

            // Only the value 1 selects the Tmall badge; any other value falls back to the Taobao
            // badge.
            if (goodsBean.getIs_tmall() == 1) {//是否天猫商品
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            //商品名称
            String title = goodsBean.getTitle();
            // An empty or null title leaves the text view as the layout defines it.
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // `LeadingMarginSpan.Standard(first, rest)` indents only the first line by 23dp
                // and leaves the following lines at 0, covering the whole title.
                spannableString.setSpan(new LeadingMarginSpan.Standard(DimenUtils.dp2px(tvGoodsName.getContext(), 23), 0), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            //截止日期
            long endTime = this.goodsBean.getGoods_end_time() * 1000L;
            String endMonth = DateUtil.getMonth(endTime);
            String endDay = DateUtil.getDay(endTime);
            // Produces text such as "6月30日前有效" from the month and day strings returned by
            // `DateUtil`.
            String endDate = endMonth + "月" + endDay + "日前有效";
            tvLimitDate.setText(endDate);
        }
    }

    /**
     * Exposes the QR view so a caller can load an image into it directly.
     */
    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }

    /**
     * Replaces the QR image with the error drawable without changing its visibility.
     */
    public void showQrError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * The tip and the QR image are always shown or hidden together. INVISIBLE keeps their space in
     * the poster.
     */
    public void setQrVisible(boolean isQrVisable) {
        tv_tip1.setVisibility(isQrVisable ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(isQrVisable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With an empty or null URL, the QR view is forced visible whatever the flag says, and no
     * bitmap is set. Otherwise visibility follows the flag and a QR bitmap is encoded from the
     * URL. `tv_tip1` is not touched in either case.
     */
    public void showQrCode(String url, boolean isQrVisable) {
        if (TextUtils.isEmpty(url)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(isQrVisable ? View.VISIBLE : View.INVISIBLE);
            Bitmap qrCodeBitmap = QrCodeUtil.createQrCode(url);
            imgQrShare.setImageBitmap(qrCodeBitmap);
        }
    }
}
