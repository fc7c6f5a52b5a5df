package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate;

import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList$CommentData;

import java.util.List;

/**
 * Calls the view receives. Both load callbacks get the whole response and its comment list.
 */
public interface IUserEvaluateContract$ViewContract {
    void onListLoad(UserEvaluateDataList listData, List<UserEvaluateDataList$CommentData> listDatas);

    void onListRefreshed(UserEvaluateDataList listData, List<UserEvaluateDataList$CommentData> listDatas);

    void refreshTab(int pos);

    /**
     * This is varargs, so a caller may pass no message at all.
     */
    void refreshFail(String... errorMsg);

    void showEmptyPage();

    void pushUp();
}
