/*
 * Declares an empty outer view interface whose nested header-view contract takes tab clicks, shop
 * and delivery score changes keyed by a shop id, and a full evaluation data list.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.view;

import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList;

public interface IUserEvaluateView {

    public interface IUserEvaluateHeaderView {

        void notifyOnTabClicked(int position);

        void notifyShopScoreChanged(String shopId);

        void notifyDeliveryScoreChanged(String shopId);

        void setData(UserEvaluateDataList userEvaluateDataList);
    }

}
