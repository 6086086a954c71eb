/*
 * Reads the goods passed in the intent, fetches its full record from the server by id, and fills
 * the page once it comes. Until then the load status view shows loading; on a failed reply or
 * network error it shows an error whose retry runs the same load. The fetched goods is kept in a
 * field, and the share button builds its poster data from that field, so sharing works only after
 * a successful load. The running request is disposed in onDestroy.
 */
package com.soltelio.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.model.IntentGoodsDetailBean;
import com.soltelio.shoppingguide.page.comments.GoodsDetailsCommentsActivity;
import com.soltelio.shoppingguide.page.detail.bean.GoodsShareBean;
import com.soltelio.shoppingguide.util.stat.page.PageStatHelper;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_net.api.GoodsDetailApi;
import com.dtk.lib_net.request.RequestBuilder;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The page of one goods: its picture, title and prices from the server, with entries to its
 * comments and to its share posters.
 */
public class GoodsDetailActivity extends AppCompatActivity {

    /**
     * Goods as passed by the caller. Its id drives the detail request and the comments page, and
     * its event route drives the page statistics.
     */
    private IntentGoodsDetailBean intentGoods;
    /**
     * The full record from the server. It is null until the first successful reply, which
     * openShare checks.
     */
    private NormGoodsBean goods;
    private LoadStatusView loadStatusView;
    private Disposable disposable;

    /**
     * The bean goes in as a Serializable extra under KEY_BEAN, the key onCreate reads it back
     * from.
     */
    public static Intent newIntent(Context context, IntentGoodsDetailBean goods) {
        return new Intent(context, GoodsDetailActivity.class).putExtra(BundleKeys.KEY_BEAN, goods);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // The intent must carry the bean as newIntent puts it, since the next lines read its route
        // and id at once.
        intentGoods = (IntentGoodsDetailBean) getIntent().getSerializableExtra(BundleKeys.KEY_BEAN);
        PageStatHelper.onPageStart(this, PageStatHelper.buildRoute(false, intentGoods.getEventRoute(),
                getString(R.string.goods_detail_title)));
        loadStatusView = (LoadStatusView) findViewById(R.id.load_status_view);
        // Retry reruns the whole load, which shows loading again before the new request.
        loadStatusView.setRetryClickListener(v -> loadGoods());
        findViewById(R.id.btn_detail_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_goods_comments).setOnClickListener(v ->
                startActivity(GoodsDetailsCommentsActivity.newIntent(this, intentGoods.getId())));
        findViewById(R.id.btn_goods_share).setOnClickListener(v -> openShare());
        loadGoods();
    }

    private void loadGoods() {
        loadStatusView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", intentGoods.getId());
        // Work runs on an io thread and the reply is handled on the main thread, where views may
        // be touched. Code 0 with data counts as success; anything else shows the error state.
        disposable = GoodsDetailApi.INSTANCE.getGoodsDetail(RequestBuilder.buildStringBody(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0 && result.getData() != null) {
                        showGoods(result.getData());
                    } else {
                        loadStatusView.showError();
                    }
                }, error -> loadStatusView.showError());
    }

    private void showGoods(NormGoodsBean goods) {
        // Stored before the views are filled so that the share button can use it from now on.
        this.goods = goods;
        loadStatusView.showContent();
        ImageLoader.getInstance(this).loadWithRadius(goods.getImage(),
                (ImageView) findViewById(R.id.img_goods_pic), 0);
        ((TextView) findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        ((TextView) findViewById(R.id.tv_goods_price)).setText(
                getString(R.string.goods_detail_price, PriceUtil.formatPrice(goods.getPrice())));
        TextView originalPrice = (TextView) findViewById(R.id.tv_goods_original_price);
        originalPrice.setText(getString(R.string.goods_detail_original_price,
                PriceUtil.formatPrice(goods.getOriginalPrice())));
        // OR-ing the flag adds the strike line while keeping the paint's other flags.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.tv_goods_coupon)).setText(
                getString(R.string.goods_detail_coupon, PriceUtil.formatPrice(goods.getCouponPrice())));
        ((TextView) findViewById(R.id.tv_goods_sales)).setText(
                getString(R.string.goods_detail_sales, goods.getSales()));
    }

    /** The share posters need the goods from the server; before it has come the tap does nothing. */
    private void openShare() {
        if (goods == null) {
            return;
        }
        GoodsShareBean share = new GoodsShareBean();
        share.setId(goods.getId());
        share.setTitle(goods.getTitle());
        share.setPrice(goods.getPrice());
        share.setOriginal_price(goods.getOriginalPrice());
        share.setQuan_price(goods.getCouponPrice());
        share.setIs_tmall(goods.getIsTmall());
        share.setGoods_end_time(goods.getCouponEndTime());
        share.setGoods_price_text(goods.getPriceText());
        share.setGoods_price_type(goods.getPriceType());
        // The pictures are copied into an ArrayList because the share page's newIntent takes that
        // type for its string-list extra.
        startActivity(GoodsShareActivity.newIntent(this, share, new ArrayList<>(goods.getPics())));
    }

    @Override
    protected void onDestroy() {
        // Disposing drops a reply still in flight so it cannot update the views of a destroyed
        // page.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
