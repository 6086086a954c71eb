/*
 * Loads the home tab's header data and builds its pager. loadData fetches the home data, and
 * showHome fills the category list, one goods page per category, the search word and the float ad;
 * refresh then asks for the user's sign-in state and unread count. Requests go into one
 * CompositeDisposable that stop disposes and start replaces. A category link that comes before the
 * categories is kept in pendingCategoryUrl and applied when showHome runs. The category grid, the
 * search entry and getPageFragment read the lists and the word kept from the last home load.
 */
package com.soltelio.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.index.IndexCategoryBean;
import com.dtk.lib_base.entity.index.IndexHomeBean;
import com.dtk.lib_base.entity.index.UserStateBean;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_net.api.IndexApi;
import com.dtk.lib_net.request.RequestBuilder;
import com.dtk.lib_view.imageview.ImageLoader;
import com.soltelio.shoppingguide.manager.LoginManager;
import com.soltelio.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.soltelio.shoppingguide.page.index.home.adapter.CategoryPagerAdapter;
import com.soltelio.shoppingguide.page.index.home.IndexHomeView;
import com.soltelio.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.soltelio.shoppingguide.widget.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The home tab's header: category tabs over the pager (one goods list per category), the
 * recommended search word, the float ad, and the signed-in user's sign-in state and message dot.
 */
public class IndexHomePresenter {

    /**
     * Extra key for the search word handed to the goods list page.
     */
    public static final String INTENT_KEYWORD = "intent_keyword";

    private final IndexHomeView view;
    /**
     * Not final: a disposed CompositeDisposable disposes whatever is added to it, so start swaps
     * in a new one.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private final List<IndexCategoryBean> categories = new ArrayList<>();
    private final List<HomeCategoryNewFragment> fragments = new ArrayList<>();
    private String searchWord = "";
    /**
     * A category link waiting for the first home load; null when there is none.
     */
    private String pendingCategoryUrl;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void start() {
        // Only a disposed container is replaced, so requests still running in a live one are kept.
        if (disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
    }

    public void stop() {
        disposable.dispose();
    }

    public void initViews() {
        // The float ad and the message dot start hidden, and the signed-out entry shows until the
        // user state says otherwise.
        view.getFloatBase().setVisibility(View.GONE);
        view.getMessagePoint().setVisibility(View.GONE);
        showSigned(false);
    }

    public void initListeners() {
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getFloatBase().setVisibility(View.GONE);
            }
        });
    }

    public void loadData() {
        disposable.add(IndexApi.INSTANCE.getHome(RequestBuilder.buildStringBody(new HashMap<String, String>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() != 0) {
                        ToastUtil.show(view.getHostActivity().getString(R.string.index_load_failed));
                        return;
                    }
                    showHome(result.getData());
                    // The user state is requested only after a successful home load.
                    refresh();
                }, error -> ToastUtil.show(view.getHostActivity().getString(R.string.index_load_failed))));
    }

    private void showHome(IndexHomeBean home) {
        // The lists are cleared and refilled in place; each load sets a new pager adapter over the
        // same list objects.
        categories.clear();
        categories.addAll(home.getCategories());
        fragments.clear();
        for (int i = 0; i < categories.size(); i++) {
            // Each page gets its position and an empty last argument; the 9.9 tab passes nine
            // there instead.
            fragments.add(HomeCategoryNewFragment.newInstance(categories.get(i).getName(), categories.get(i).getId(), i, ""));
        }
        // Uses the home fragment's child fragment manager, so the pages belong to that fragment.
        view.getViewPager().setAdapter(new CategoryPagerAdapter(view.getHostFragment().getChildFragmentManager(), categories, fragments));
        view.getTabLayout().setViewPager(view.getViewPager());
        searchWord = home.getSearchWord();
        view.getSearchRecommendText().setText(searchWord);
        // With no ad picture, the float ad's visibility stays as it was.
        if (!TextUtils.isEmpty(home.getFloatAdPic())) {
            view.getFloatBase().setVisibility(View.VISIBLE);
            ImageLoader.getInstance(view.getHostActivity()).loadWithRadius(home.getFloatAdPic(), view.getFloatContentImage(), 6);
        }
        // Applied here because selectCategory needs the categories that were just loaded.
        if (pendingCategoryUrl != null) {
            selectCategory(pendingCategoryUrl);
            pendingCategoryUrl = null;
        }
    }

    /** The signed-in user's sign-in state and unread messages; signed out shows neither. */
    public void refresh() {
        // Read before the login check but used only after it passes.
        User_Info user = User_Info.findUserInfo(view.getHostActivity());
        if (!LoginManager.getInstance().isLogin(view.getHostActivity())) {
            showSigned(false);
            view.getMessagePoint().setVisibility(View.GONE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", user.getU_id());
        // If the request fails, only the sign-in entry resets; the message dot keeps its last
        // state.
        disposable.add(IndexApi.INSTANCE.getUserState(RequestBuilder.buildStringBody(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero code counts as no state, which shows the signed-out entry and
                    // hides the dot.
                    UserStateBean state = result.getCode() == 0 ? result.getData() : null;
                    showSigned(state != null && state.isSigned());
                    view.getMessagePoint().setVisibility(state != null && state.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
                }, error -> showSigned(false)));
    }

    private void showSigned(boolean signed) {
        view.getSignedBase().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    public void resume() {
        // Plays the animation inside the signed-in entry; pause stops it.
        signGif().play();
    }

    public void pause() {
        signGif().pause();
    }

    private GifView signGif() {
        return view.getSignedBase().findViewById(R.id.gf_index_home_sign_pic);
    }

    /** Goes to the category named by the link's cid; before the categories arrive, once they do. */
    public void selectCategory(String url) {
        // With no categories yet the link is stored; a later link replaces an earlier one.
        if (categories.isEmpty()) {
            pendingCategoryUrl = url;
            return;
        }
        // Example: a link whose cid is 12 selects the category with id 12; a null link, a missing
        // cid or no match leaves the page as it is.
        String id = url == null ? null : Uri.parse(url).getQueryParameter("cid");
        for (int i = 0; i < categories.size(); i++) {
            if (String.valueOf(categories.get(i).getId()).equals(id)) {
                // false switches pages without the scroll animation.
                view.getViewPager().setCurrentItem(i, false);
                return;
            }
        }
    }

    public HomeCategoryNewFragment getPageFragment(int position) {
        // position must be within the categories of the last load.
        return fragments.get(position);
    }

    public void loadCategoryGrid() {
        // Built from the current categories, so the grid is empty before the first home load.
        List<String> names = new ArrayList<>();
        for (IndexCategoryBean category : categories) {
            names.add(category.getName());
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_index_home_category_grid, names));
    }

    /** Opens the goods list of the recommended search word. */
    public void openSearch() {
        Intent intent = new Intent(view.getHostActivity(), NineGatherGoodsListActivity.class);
        // The word is both the title and the keyword; it is empty before the home data arrives.
        intent.putExtra("intent_title", searchWord);
        intent.putExtra(INTENT_KEYWORD, searchWord);
        view.getHostActivity().startActivity(intent);
    }
}
