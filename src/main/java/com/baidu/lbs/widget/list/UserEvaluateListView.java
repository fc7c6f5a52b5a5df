/*
 * Shows the paged list of user reviews for one reply status, comment type and shop, built on
 * ComLogicListView. setParams supplies the three filters sent with each page request. Each
 * response also carries reply, unreplied and unreplied-negative counts plus a shop list, which are
 * kept in fields that callers read through getters. setCurrPage records which tab is shown, so
 * that after each successful refresh the empty image and text match that tab. An
 * OnRefreshCompleteListener is told when a refresh ends, with 0 after success and the page number
 * after failure.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.UserEvaluateAdapter;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.UserEvaluateInfo;
import com.baidu.lbs.net.type.UserEvaluateResultList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserEvaluateListView extends ComLogicListView<UserEvaluateResultList> {
    /**
     * Filters default to empty strings, so a request made before setParams sends empty values
     * rather than null.
     */
    private String replyStatus = "";
    private String commentType = "";
    private String shopId = "";

    /**
     * Reused for every response: it is cleared and refilled, and this same list object is returned
     * as the page data.
     */
    private List<UserEvaluateInfo> mUserEvaluations = new ArrayList<UserEvaluateInfo>();
    private List<UserEvaluateResultList.ShopList> mShopLists = new ArrayList<UserEvaluateResultList.ShopList>();
    private int replyTotal;
    private int unreplyTotal;
    private int notReplyNegtiveTotal;

    /**
     * Created on the first getAdapter call and returned unchanged on every later call.
     */
    private UserEvaluateAdapter mUserEvaluateAdapter;
    private int mCurrPage;

    private OnRefreshCompleteListener onRefreshCompleteListener;

    public UserEvaluateListView(Context context) {
        super(context);
    }

    public UserEvaluateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The argument order here is replyStatus, commentType, shopId, while the request takes them as
     * replyStatus, commentType, page, shopId.
     */
    public void setParams(String replyStatus, String commentType, String shopId) {
        this.replyStatus = replyStatus;
        this.shopId = shopId;
        this.commentType = commentType;
    }
    public void setOnRefreshCompleteListener(OnRefreshCompleteListener onRefreshCompleteListener) {
        this.onRefreshCompleteListener = onRefreshCompleteListener;
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.user_evaluate_unanswered_empty;
    }

    @Override
    public String getEmptyText() {
        return getResources().getString(R.string.user_evaluate_unanswered_empty);
    }

    @Override
    public void onSendRequest(int pageNum, JsonCallback callback) {
        // Unlike the trade lists, no page size is passed here.
        NetInterface.getUserReviewList(replyStatus, commentType, pageNum, shopId, callback);
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        if(mUserEvaluateAdapter == null) {
            mUserEvaluateAdapter = new UserEvaluateAdapter(mContext);
        }
        return mUserEvaluateAdapter;
    }

    @Override
    public List extractResponseData(UserEvaluateResultList userEvaluateResultList) {
        // The counters are updated from any non-null response, even one without comments.
        if (userEvaluateResultList != null) {
            replyTotal = userEvaluateResultList.reply_total;
            unreplyTotal = userEvaluateResultList.unreply_total;
            notReplyNegtiveTotal = userEvaluateResultList.unreply_bad_total;

            //store shop list
            if(userEvaluateResultList.shoplist != null) {
                // A response without a shoplist keeps the previous shop list instead of clearing
                // it.
                mShopLists.clear();
                Collections.addAll(mShopLists, userEvaluateResultList.shoplist);
            }
            if(userEvaluateResultList.comment_list != null) {
                // Because the same list object is cleared and refilled, a list returned for an
                // earlier page changes when the next response arrives; with no comment_list, the
                // method returns null.
                mUserEvaluations.clear();
                Collections.addAll(mUserEvaluations, userEvaluateResultList.comment_list);
                return mUserEvaluations;
            }
        }
        return null;
    }

    @Override
    public int extractResponseTotalCount(UserEvaluateResultList userEvaluateResultList) {
        // Zero when there is no response.
        return userEvaluateResultList != null ? userEvaluateResultList.total : 0;
    }

    /**
     * 设置当前显示的是哪个tab：未回复差评、未回复、已回复
     * @param currPage
     *      0:未回复差评 1：未回复 2：已回复
     */
    public void setCurrPage(int currPage) {
        mCurrPage = currPage;
    }

    /**
     * Only these three values change the empty state. Tabs 0 and 1 share the unanswered image and
     * text, and any other value leaves the previous empty state in place.
     */
    private static final int PAGE_NOT_ANSWERED_NEGATIVE = 0;
    private static final int PAGE_UNANSWERED = 1;
    private static final int PAGE_ANSWERED = 2;

    @Override
    public void refreshUISuccess(List list, boolean isRefresh) {
        // The base class handles the list first; the empty image and text are then set from the
        // tab given to setCurrPage.
        super.refreshUISuccess(list, isRefresh);
        if(mCurrPage == PAGE_NOT_ANSWERED_NEGATIVE) {
            setEmptyDrawableResid(R.drawable.user_evaluate_unanswered_empty);
            setEmptyText(getResources().getString(R.string.user_evaluate_unanswered_empty));
        } else if(mCurrPage == PAGE_UNANSWERED) {
            setEmptyDrawableResid(R.drawable.user_evaluate_unanswered_empty);
            setEmptyText(getResources().getString(R.string.user_evaluate_unanswered_empty));
        } else if(mCurrPage == PAGE_ANSWERED) {
            setEmptyDrawableResid(R.drawable.user_evaluate_answered_empty);
            setEmptyText(getResources().getString(R.string.user_evaluate_answered_empty));
        }
        if (onRefreshCompleteListener != null) {
            // Success always reports 0, not the page that was loaded.
            onRefreshCompleteListener.onRefreshComplete(0);
        }
    }

    @Override
    public void refreshUIFail(int pageNum, String msg, Throwable t) {
        super.refreshUIFail(pageNum, msg, t);
        // A failure resets the three counters to 0, so the getters show no stale numbers; the shop
        // list and the review list are left as they are.
        replyTotal = 0;
        unreplyTotal = 0;
        notReplyNegtiveTotal = 0;
        if (onRefreshCompleteListener != null) {
            onRefreshCompleteListener.onRefreshComplete(pageNum);
        }
    }

    /**
     * Value from the last response, or 0 before any response and after a failure.
     */
    public int getReplyTotal() {
        return replyTotal;
    }

    public int getUnreplyTotal() {
        return unreplyTotal;
    }

    public int getUnReplyNegtiveTotal() {
        return notReplyNegtiveTotal;
    }

    /**
     * Returns the internal list itself, so callers see later replacements, and any changes they
     * make affect this view.
     */
    public List<UserEvaluateResultList.ShopList> getmShopLists() {
        return mShopLists;
    }

    /**
     * 列表刷新结束（成功或失败）后的回调
     */
    public interface OnRefreshCompleteListener {

        /**
         * pageNum is 0 after a successful refresh and the failed page number after a failure.
         */
        void onRefreshComplete(int pageNum);
    }
}
