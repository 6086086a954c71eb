/*
 * Renders a three-picture share poster for a goods item. One large square picture sits above two
 * smaller square ones, with the same price, coupon, platform, title, expiry and QR blocks as the
 * one-picture poster. newInstance stores the inputs in the argument bundle. initView sizes the
 * three pictures, loads them, applies the QR flag and fills the goods details. The public QR
 * methods are for later use by a caller, and only work while the views are bound.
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
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 分享制图页-页面
 * <p>
 */

public class PosterThreeFragment extends BaseMvpFragment {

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
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    /**
     * Set from the arguments in initView. fillGoodsInfo takes its expiry time from this field
     * rather than its parameter, so the two must match.
     */
    private GoodsShareBean goodsShare;

    /**
     * The system recreates fragments through this no-argument constructor, so all inputs must
     * travel in the argument bundle.
     */
    public PosterThreeFragment() {
    }

    /**
     * Same argument bundle as the one-picture poster; the "pics" and "show" keys must match the
     * ones read in initView.
     */
    public static PosterThreeFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> pictures, boolean isShow) {
        Bundle args = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        args.putSerializable(BundleKeys.KEY_BEAN, goodsShareBean);
        args.putStringArrayList("pics", pictures);
        args.putBoolean("show", isShow);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overwritten in initView by the bundle's list, so this is null when no "pics" entry was
     * stored.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    @Override
    protected void initView(View mainView) {
        // 设置比例
        ViewGroup.LayoutParams p = posterPic1.getLayoutParams();
        // The main picture gets 260dp, converted to pixels, for both sides, which keeps it square.
        p.width = DensityUtil.dp2px(260D);
        p.height = p.width;
        posterPic1.setLayoutParams(p);

        p = posterPic2.getLayoutParams();
        // Each small picture is half the main width minus 20dp. Integer division is used. At a
        // density of 2, 520px / 2 = 260px, and 260px − 40px = 220px on each side.
        p.width = DensityUtil.dp2px(260D) / 2 - DensityUtil.dp2px(20D);
        p.height = p.width;
        posterPic2.setLayoutParams(p);

        p = posterPic3.getLayoutParams();
        // The same size is used as for the second picture, so the two small tiles always match.
        p.width = DensityUtil.dp2px(260D) / 2 - DensityUtil.dp2px(20D);
        p.height = p.width;
        posterPic3.setLayoutParams(p);

        // 获取商品数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsShare = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_BEAN);
            picUrls = bundle.getStringArrayList("pics");
            // All three pictures load only when there are at least three URLs. With two or fewer,
            // none of them load and all three stay blank. Any URLs after the third are ignored.
            if (picUrls != null && picUrls.size() > 2) {
                // Every picture gets one 5-unit radius on all corners. The one-picture poster
                // instead passes four separate corner radii.
                ImageLoader.getInstance(getContext().getApplicationContext()).loadWithRadius(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader.getInstance(getContext().getApplicationContext()).loadWithRadius(picUrls.get(1), posterPic2, 5.0F);
                ImageLoader.getInstance(getContext().getApplicationContext()).loadWithRadius(picUrls.get(2), posterPic3, 5.0F);
            }

            // Defaults to hidden when the "show" flag is absent.
            setShowQr(bundle.getBoolean("show", false));

            fillGoodsInfo(goodsShare);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    private void fillGoodsInfo(GoodsShareBean goodsShareBean) {
        if (goodsShareBean != null) {
            // 优惠券信息的展示：
            boolean isShowCoupon = PriceUtil.toDouble(goodsShareBean.getQuan_price()) > 0;
            if (isShowCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                // 原价
                String originPriceStr = "¥" + PriceUtil.formatPrice(goodsShareBean.getOriginal_price());
                tvPriceOrigin.setText(originPriceStr);
                // setFlags overwrites every existing paint flag and leaves only strike-through and
                // anti-aliasing set.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // 券后价
                tvPrice.setText(goodsShareBean.getPrice());
                // Appends the currency sign to the label text, so the label L becomes "L¥" in
                // front of the price.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShareBean.getGoods_price_text()));
                // 优惠券金额
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.formatPrice(goodsShareBean.getQuan_price())));
            } else {
                // With no coupon, the row stays in the layout but invisible, so the other views
                // keep their places.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsShareBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsShareBean.getPrice());
            }
            // 商品平台信息展示：
            boolean isTmall = goodsShareBean.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            // 商品名展示
            String goodsName = goodsShareBean.getTitle();
            if (!TextUtils.isEmpty(goodsName)) {
                // 添加整齐的首行缩进
                SpannableString ss = new SpannableString(goodsName);
                // The title's first line gets a 23dp indent and the following lines get none. If
                // the title is empty, the view keeps its current text.
                ss.setSpan(new LeadingMarginSpan.Standard(DimenUtils.dp2px(tvGoodsName.getContext(),
                        23), 0),
                        0,
                        ss.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(ss);
            }
            // 时间展示
            long time = goodsShare.getGoods_end_time() * 1000L;
            String s = DateUtil.getMonth(time) + "月" +
                    DateUtil.getDay(time) +
                    "日前有效";
            tvLimitDate.setText(s);
        }
    }

    public void showQrError() {
        // Only the drawable is replaced; whether it shows depends on the view's current
        // visibility.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public void setShowQr(boolean isShowQr) {
        // INVISIBLE hides the tip and the QR image without collapsing their space.
        tv_tip1.setVisibility(isShowQr ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(isShowQr ? View.VISIBLE : View.INVISIBLE);
    }

    public void setQrCode(String content, boolean isShowQr) {
        // Empty content forces the QR view visible with its old image. Non-empty content follows
        // the flag and replaces the image with a freshly built QR bitmap.
        if (TextUtils.isEmpty(content)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(isShowQr ? View.VISIBLE : View.INVISIBLE);
            Bitmap bitmap = QrCodeUtil.createQrCode(content);
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    public AppCompatImageView getQrImageView() {
        // Hands out the bound view directly, and it becomes null once the fragment is unbound.
        return imgQrShare;
    }
}
