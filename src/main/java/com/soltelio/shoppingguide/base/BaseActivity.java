/*
 * Runs each page's startup hooks in a fixed sequence from onCreate and gives every page one
 * CompositeDisposable, cleared in onDestroy so subscriptions a subclass adds end with the page.
 */
package com.soltelio.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The pages' base: lays out getLayoutResId(), binds the views, then reads the extras, makes the
 * presenter, fills the page and sets its listeners, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;
    protected CompositeDisposable disposable = new CompositeDisposable();
    protected String pageTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is stored before any hook runs, so every hook can read it.
        intent = getIntent();
        setContentView(getLayoutResId());
        // Binding needs the content view to exist, so it follows setContentView.
        ButterKnife.bind(this);
        initPageTag();
        onInitExtras();
        initPresenter();
        initData(savedInstanceState);
        onInitListeners();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so pending results stop arriving at the page being torn
        // down.
        disposable.clear();
        super.onDestroy();
    }

    public abstract int getLayoutResId();

    public abstract void initPresenter();

    protected void onInitExtras() {
    }

    public abstract void initData(Bundle savedInstanceState);

    protected void onInitListeners() {
    }

    protected void initPageTag() {
    }

    protected void loadData() {
    }

    public void closePage() {
        finish();
    }

    @Override
    public void onClick(View v) {
    }
}
