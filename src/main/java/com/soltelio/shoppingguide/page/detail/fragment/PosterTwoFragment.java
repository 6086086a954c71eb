/*
 * Shows a share poster for one product, made of two square pictures, price and coupon figures, a
 * store tag, the title, an end time and a QR code. newInstance packs the product, the picture URLs
 * and a QR flag into the arguments. initView reads them back, sizes and loads the pictures, then
 * calls setShareVisible and showGoodsInfo. Outside callers use loadQrCode, showQrError and
 * getImgQrShare to fill or read the QR view once the views are bound.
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
import com.soltelio.shoppingguide.util.display.DensityUtil;
import com.soltelio.shoppingguide.util.date.DateUtil;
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

public class PosterTwoFragment extends BaseMvpFragment {

    private GoodsShareBean goods;
    private ArrayList<String> picUrls = new ArrayList<>();

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;

    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;

    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;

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


    /**
     * The keys "pics" and "show" must stay the same as the ones read in initView, or the pictures
     * and the QR flag are silently lost.
     */
    public static PosterTwoFragment newInstance(GoodsShareBean goods, ArrayList<String> picUrls, boolean showQr) {
        Bundle args = new Bundle();
        PosterTwoFragment fragment = new PosterTwoFragment();
        args.putSerializable(BundleKeys.KEY_BEAN, goods);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", showQr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Both pictures are forced square at 260dp per side, overriding the size the layout gives
        // them.
        ViewGroup.LayoutParams layoutParams1 = posterPic1.getLayoutParams();
        layoutParams1.width = DensityUtil.dp2px(260.0);
        layoutParams1.height = layoutParams1.width;
        posterPic1.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        layoutParams2.width = DensityUtil.dp2px(260.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);

        Bundle bundle = getArguments();
        if (bundle != null) {
            goods = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_BEAN);
            // This replaces the field's starting empty list, so picUrls may be null afterwards
            // when the bundle has no "pics" entry.
            picUrls = bundle.getStringArrayList("pics");
            // Images load only when at least two URLs exist. With a single URL neither picture
            // loads, and any entries after the second are ignored.
            if (picUrls != null && picUrls.size() > 1) {
                ImageLoader.getInstance(getContext().getApplicationContext()).loadWithRadius(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader.getInstance(getContext().getApplicationContext()).loadWithRadius(picUrls.get(1), posterPic2, 5.0F);
            }

            // A missing "show" key defaults to false, which hides the QR view and the tip.
            setShareVisible(bundle.getBoolean("show", false));
            showGoodsInfo(goods);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make2;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    private void showGoodsInfo(GoodsShareBean goodsBean) {
        if (goodsBean != null) {
            // A coupon counts only when the coupon price converts to more than zero. For example,
            // "5" gives 5.0 and takes the coupon branch, while "0" takes the else branch.
            boolean hasCouponPrice = PriceUtil.toDouble(goodsBean.getQuan_price()) > 0.0;
            if (hasCouponPrice) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String origin = "" + PriceUtil.formatPrice(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(origin);
                // setFlags replaces all paint flags with anti-aliasing plus strike-through, so the
                // original price is drawn crossed out.
                tvPriceOrigin.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tvPrice.setText(goodsBean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "", goodsBean.getGoods_price_text()));

                tvCoupon.setText(String.format(Locale.CHINESE, "", PriceUtil.formatPrice(goodsBean.getQuan_price())));
            } else {
                // INVISIBLE rather than GONE keeps the coupon row's space, so the rest of the
                // poster does not shift.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsBean.getGoods_price_type() + "");
                tvPrice.setText(goodsBean.getPrice());
            }

            // Only the value 1 selects the Tmall tag. Every other value, including 0, shows the
            // Taobao tag.
            boolean isTmall = goodsBean.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String title = goodsBean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // The span indents only the first line of the title by 23dp, with 0 for later
                // lines, across the whole text. An empty or null title leaves the view's previous
                // text in place.
                spannableString.setSpan(new LeadingMarginSpan.Standard(DimenUtils.dp2px(tvGoodsName.getContext(), 23), 0), 0,
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // The end time is multiplied by 1000 to give milliseconds for DateUtil, so 90 becomes
            // 90000. The long literal keeps the product in long arithmetic. This reads the goods
            // field, which initView set to the same object passed in here.
            long expire_time = goods.getGoods_end_time() * 1000L;
            String s = DateUtil.getDateText(expire_time) + "" + DateUtil.getTimeText
                (expire_time) + "";
            tvLimitDate.setText(s);
        }
    }

    public void setShareVisible(boolean visible) {
        // The QR image and the tip are switched together, and INVISIBLE keeps their space in the
        // layout.
        imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tv_tip1.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void loadQrCode(String content, boolean showQr) {
        // With empty content the QR view is made visible whatever showQr says, and no new bitmap
        // is set, so it keeps its current image.
        if (TextUtils.isEmpty(content)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(showQr ? View.VISIBLE : View.INVISIBLE);
            // Otherwise a bitmap is built from the content and set on the view, even when showQr
            // has just hidden it.
            Bitmap qr = QrCodeUtil.createQrCode(content);
            imgQrShare.setImageBitmap(qr);
        }
    }

    public void showQrError() {
        // Swaps in the error drawable but leaves the view's visibility as it was.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
