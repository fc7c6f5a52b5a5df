/*
 * Contract between the special-event screen and its presenter. The view side switches between the
 * create and select pages, asks before leaving and closes on success. The presenter side creates
 * the event and keeps the shop ids, the commodity limit and the list of selected commodities.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.specialeventnew;

import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.SpecialEventLimit;
import java.util.List;

/**
 * Description: MVP 结构
 */
public interface SpecialEventContract {

    public interface ISpecialEventView {

        void onCreateSuccess();
        void showCreateBackDialog();
        void showCreateFragment();
        void showSelectFragment();
    }

    public interface ISpecialEventPresenter {

        void createSpecialEvent();

        /**
         * Called from the activity's onBackPressed according to which page is currently showing.
         */
        void finishCreateFragment();

        void finishSelectFragment();

        CommodityInfo getModifyCommodity();

        void startSelectCommodity(CommodityInfo commodityInfo);

        String getShopIds();

        void setShopIds(String shopIds);

        SpecialEventLimit getCommodityLimit();
        void setCommodityLimit(SpecialEventLimit limit);

        void removeCommodity(int index);

        void addCommodity(CommodityInfo info);

        void modifyCommodity(CommodityInfo info);

        void removeAllCommodity();

        List getCommodityList();
    }
}
