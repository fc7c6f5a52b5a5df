/*
 * Shows a paged list of business messages for one level. onSendRequest sends the page number and
 * the public level field, extractResponseData copies the business category's entries into the
 * rows, and the total comes from that category's getTotal.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.MessageInfoAdapter;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MessageCategoryList;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoListView extends ComLogicListView<MessageCategoryList> {
    public MessageInfoListView(Context context) {
        super(context);
    }

    public MessageInfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sent with every request; it stays at -1 unless the caller sets it before a load.
     */
    public int level = -1;

    @Override
    public BaseGroupAdapter getAdapter() {
        return new MessageInfoAdapter(mContext);
    }

    @Override
    public List extractResponseData(MessageCategoryList response) {
        // Null is returned when the response, its business category or that category's list is
        // missing.
        if (response != null && response.business != null && response.business.list != null) {
            List tempList = new ArrayList();
            for (int i = 0; i < response.business.list.size(); i++) {
                tempList.add(response.business.list.get(i));
            }
            return tempList;
        }
        return null;
    }

    @Override
    public int extractResponseTotalCount(MessageCategoryList response) {
        // A null response or business category gives a total of 0.
        return response != null && response.business != null ? response.business.getTotal() : 0;
    }

    @Override
    public void onSendRequest(int pageNo, JsonCallback handler) {
        NetInterface.getMessageInfoList(pageNo, 10, level, handler);
    }

    @Override
    public String getEmptyText() {
        return getResources().getString(R.string.msg_list_empty_text);
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.msg_list_empty;
    }
}
