/*
 * Defines the contract between the user-evaluation list view and its presenter. The presenter
 * loads, reloads and filters comment pages and carries out reply, coupon and top-status actions.
 * It reports back through the ViewContract callbacks.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate;

import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList;
import java.util.List;
import com.baidu.lbs.net.http.NetCallback;

public interface IUserEvaluateContract {

    /**
     * Filter button codes run from 1 to 8 without gaps, from all comments through replied
     * comments.
     */
    int BUTTON_ALL_COMMENT = 1;
    int BUTTON_POSITIVE_COMMENT = 2;
    int BUTTON_NEUTRAL_COMMENT = 3;
    int BUTTON_NEGATIVE_COMMENT = 4;
    int BUTTON_STICKABLE_COMMENT = 5;
    int BUTTON_UNREPLIED_NEGATIVE_COMMENT = 6;
    int BUTTON_UNREPLIED_COMMENT = 7;
    int BUTTON_REPLIED_COMMENT = 8;

    public interface ViewContract {
        void onListLoad(UserEvaluateDataList listData, List<UserEvaluateDataList.CommentData> listDatas);

        void onListRefreshed(UserEvaluateDataList listData, List<UserEvaluateDataList.CommentData> listDatas);

        void refreshTab(int pos);

        /**
         * This takes varargs, so a failure can be reported with no message at all.
         */
        void refreshFail(String... errorMsg);

        void showEmptyPage();

        void pushUp();
    }

    public interface PresenterContract {
        void loadList();

        void reloadList(int pos);

        void setShopId(String shopId);

        void setSupplierId(String supplierId);

        int getCurrentType();

        /**
         * Reply, coupon and top-status requests report their outcome through the NetCallback that
         * the caller passes in.
         */
        void doReply(UserEvaluateDataList.CommentData commentData, String text, NetCallback replyCallback);

        void doCoupon(UserEvaluateDataList.CommentData commentData, String couponAmount, NetCallback couponCallback);

        void uselessClick();

        void showNonEmpty(boolean showNonEmpty);

        void updateCommentTopStatus(UserEvaluateDataList.CommentData commentData, NetCallback netCallback, boolean up);
    }
}
