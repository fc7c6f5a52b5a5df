package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate;

import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList$CommentData;
import com.baidu.lbs.net.http.NetCallback;

/**
 * Actions the view asks of the presenter. Reply, coupon and top-status calls report their outcome
 * through the NetCallback passed in.
 */
public interface IUserEvaluateContract$PresenterContract {
    void loadList();

    void reloadList(int pos);

    void setShopId(String shopId);

    void setSupplierId(String supplierId);

    int getCurrentType();

    void doReply(UserEvaluateDataList$CommentData commentData, String text, NetCallback replyCallback);

    void doCoupon(UserEvaluateDataList$CommentData commentData, String couponAmount, NetCallback couponCallback);
    
    void uselessClick();
    
    void showNonEmpty(boolean showNonEmpty);
    
    void updateCommentTopStatus(UserEvaluateDataList$CommentData commentData, NetCallback netCallback, boolean up);
}
