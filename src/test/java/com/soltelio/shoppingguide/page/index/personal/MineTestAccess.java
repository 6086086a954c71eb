package com.soltelio.shoppingguide.page.index.personal;

import android.content.Intent;

import com.dataoke.shoppingguide.app1233527.R;

/** The Mine tab for tests of pages it opens in other packages. */
public final class MineTestAccess {

    /**
     * MineHost is package-private. This wrapper lets tests in other packages drive the Mine tab.
     */
    private final MineHost host;

    /**
     * Builds the index page on the Mine tab, logged out unless a user was saved first.
     */
    public MineTestAccess() throws Exception {
        host = new MineHost();
    }

    /** Clicks the logged-out login entry and returns the intent it started. */
    public Intent clickLoginEntry() {
        host.click(R.id.tv_personal_login_register);
        return host.nextStarted();
    }

    /** Waits until the tab shows this user name and returns what it shows. */
    public String awaitAlias(String alias) {
        host.await(() -> host.shown(R.id.layout_user_info) && alias.equals(host.text(R.id.tv_user_alias)));
        return host.text(R.id.tv_user_alias);
    }
}
