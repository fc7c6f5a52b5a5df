/*
 * A message list that fills the ComLogicListView hooks: the empty-state text and image, a
 * MessageListAdapter, and paged requests through NetInterface.getShopMessage. Each ShopMessage
 * response is turned into a list of items and a total count.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.message.MessageListAdapter;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListView extends ComLogicListView<ShopMessage> {
    public MessageListView(Context context) {
        super(context);

    }

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public String getEmptyText() {
        return this.getResources().getString(R.string.message_list_empty);
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.message_list_empty;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        return new MessageListAdapter(mContext);
    }

    @Override
    public void onSendRequest(int page, JsonCallback callback) {
        // Every request asks for 10 messages for the given page.
        NetInterface.getShopMessage(page,10,callback);
    }

    @Override
    public List extractResponseData(ShopMessage response) {
        // This returns null when the response or its list is missing. Otherwise it returns a new
        // list with the same elements in order.
        List messages = null;
        if (response != null && response.getLists() != null) {
            messages = new ArrayList();
            for(int i=0;i<response.getLists().size();i++){
                messages.add(response.getLists().get(i));
            }
        }
        return messages;
    }

    @Override
    public int extractResponseTotalCount(ShopMessage response) {
        // A null response reports a total of 0.
        return response != null ? response.getTotal() : 0;
    }
}
