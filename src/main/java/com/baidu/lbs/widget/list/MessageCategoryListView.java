/*
 * Shows a paged list of system messages from the message-category endpoint, with a header view
 * above the rows for the business category. onSendRequest records the page number being requested,
 * and extractResponseData uses it to keep the business category only from page one while replacing
 * the system category on every response. The system category's entries become the rows and its
 * total becomes the count. refresh passes the business category, when it has entries, to the
 * header and to an optional RefreshListener together with the latest system category.
 * getListItemCount adds the business entries to the rows the base class counts.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.MessageInfoAdapter;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MessageCategory;
import com.baidu.lbs.net.type.MessageCategoryList;
import com.baidu.lbs.widget.messsage.MessageCategoryView;

import java.util.ArrayList;
import java.util.List;

public class MessageCategoryListView extends ComLogicListView<MessageCategoryList> {
    private MessageCategoryView mMessageCategoryView;
    private MessageCategory mBusinessMessageCategory;
    private MessageCategory mSystemMessageCategory;
    /**
     * Page number of the last request sent; it starts at 1, so a response that arrives before any
     * request is treated as the first page.
     */
    private int mPageNo = 1;
    private RefreshListener mListener;

    public MessageCategoryListView(Context context) {
        super(context);
        init(context, null);
    }

    public MessageCategoryListView(Context context,
                                   AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The header goes on the inner ListView of the refreshable wrapper, so it scrolls with the
        // rows; padding is cleared and clipping turned off so the list draws edge to edge.
        ListView listView = (ListView) getListView().getRefreshableView();
        listView.setPadding(0, 0, 0, 0);
        listView.setClipToPadding(false);

        mMessageCategoryView = new MessageCategoryView(context, attrs);
        listView.addHeaderView(mMessageCategoryView);
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        return new MessageInfoAdapter(mContext);
    }

    @Override
    public List extractResponseData(MessageCategoryList response) {
        if (response != null) {
            // business messages are only taken from the first page
            if (mPageNo == 1)
                mBusinessMessageCategory = response.business;
            // Returns a new list copied from the system entries, or null when the response, its
            // system category or that category's list is missing.
            mSystemMessageCategory = response.system;
            if (mSystemMessageCategory != null && mSystemMessageCategory.list != null) {
                List tempList = new ArrayList();
                for (int i = 0; i < mSystemMessageCategory.list.size(); i++) {
                    tempList.add(mSystemMessageCategory.list.get(i));
                }
                return tempList;
            }
        }
        return null;
    }

    @Override
    public int extractResponseTotalCount(MessageCategoryList response) {
        // Only the system category's total counts here; a null response or system category gives
        // 0.
        return response != null && response.system != null ? response.system.getTotal() : 0;
    }

    @Override
    public void onSendRequest(int pageNo, JsonCallback handler) {
        // Stored before sending so that extractResponseData, which runs on the response, can tell
        // whether it is page 1.
        mPageNo = pageNo;
        NetInterface.getMessageCategoryList(pageNo, 10, 0, handler);
    }

    @Override
    public String getEmptyText() {
        return getResources().getString(R.string.msg_list_empty_text);
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.msg_list_empty;
    }

    /**
     * 刷新消息分类
     */
    @Override
    public void refresh(boolean resetMarker) {
        // The list handed on holds at most one element, the business category, and only when its
        // list is non-empty; otherwise an empty list is passed, which leaves the header with
        // nothing to show.
        super.refresh(resetMarker);
        List<MessageCategory> list = new ArrayList<>();
        if (mBusinessMessageCategory != null && mBusinessMessageCategory.list != null && mBusinessMessageCategory.list.size() > 0) {
            list.add(mBusinessMessageCategory);
        }

        mMessageCategoryView.setMessageCategoryList(list);
        if (mListener != null) {
            // The system category may be null here if no response has supplied one yet.
            mListener.onRefresh(list, mSystemMessageCategory);
        }
    }

    public void setListener(RefreshListener listener) {
        mListener = listener;
    }

    /**
     * The base-class count only covers the extracted system entries, since business entries never
     * reach the adapter.
     */
    public int getSysItemCount() {
        return super.getListItemCount();
    }

    @Override
    public int getListItemCount() {
        // For example, 3 business entries and 10 system rows give 13; a missing business category
        // or list counts as 0.
        int count = mBusinessMessageCategory != null && mBusinessMessageCategory.list != null ? mBusinessMessageCategory.list.size() : 0;
        return count + getSysItemCount();
    }

    /**
     * Notified after each refresh with the business categories shown in the header and the current
     * system category.
     */
    public interface RefreshListener {
        void onRefresh(List<MessageCategory> business, MessageCategory system);
    }
}
