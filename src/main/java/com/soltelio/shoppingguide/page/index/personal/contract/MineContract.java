/*
 * Callbacks through which MinePresenter hands loaded data to the Mine page, each on the main
 * thread and only while the page is attached.
 */
package com.soltelio.shoppingguide.page.index.personal.contract;

import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.soltelio.shoppingguide.model.db.Update_Info_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The Mine page and what its presenter hands it.
 */
public interface MineContract {

    interface MineView {

        /** The signed-in user's account; null when nobody is signed in. */
        void showTopUser(ProxyMineTopUserModel topUserModel);

        /**
         * Gets null when the server answers with a non-zero code.
         */
        void showEarnings(ProxyMineEarningsModel mineEarningsModel);

        /**
         * Called only for code 0 with a non-null list.
         */
        void showProxyItems(ArrayList<PersonalTkConfigBean> data);

        /**
         * Gets the "tkService" entry of the config map, which is null if that key is absent.
         */
        void showTkServiceItems(List<PersonalTkConfigBean> configList);

        void showActivityItems(List<PersonalTkConfigBean> configList);

        void showToolsItems(ArrayList<PersonalToolsBean> toolsList);

        void showConfigBanner(ResponseSearchBanner responseSearchBanner);

        void showProxyBanner(ResponseSearchBanner responseSearchBanner);

        /**
         * Called only when the server returns update info.
         */
        void showUpdateDialog(Update_Info_Bean info_bean);
    }
}
