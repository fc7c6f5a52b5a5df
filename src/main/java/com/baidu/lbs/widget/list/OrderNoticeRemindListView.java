/*
 * Shows the paged list of reminder entries from RemindInfo responses, built directly on
 * ComLogicListView. Rows are copied from the response's order_list, and the total comes from its
 * count field. Pages come from getNewRemindList and are rendered by NewRemindAdapter; no card
 * click handling is set up here.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.adapter.NewRemindAdapter;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.RemindInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderNoticeRemindListView extends ComLogicListView<RemindInfo> {

    public OrderNoticeRemindListView(Context context) {
        super(context);
    }

    public OrderNoticeRemindListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null response or null order_list gives null; otherwise the entries are copied into a new
     * list in array order.
     */
    public List extractResponseData(RemindInfo response) {
        List list = null;
        if ((response != null) && (response.order_list != null)) {
            list = new ArrayList();
            for (int i = 0; i < response.order_list.length; i++) {
                list.add(response.order_list[i]);
            }
        }
        return list;
    }

    public int extractResponseTotalCount(RemindInfo response) {
        // A null response counts as 0 entries.
        return response != null ? response.count : 0;
    }

    public void onSendRequest(int requestPageIndex, JsonCallback cb) {
        // The second argument is always 2; only the page index and callback vary.
        NetInterface.getNewRemindList(requestPageIndex, 2, cb);
    }

    public BaseGroupAdapter getAdapter() {
        // A fresh adapter is built on every call.
        return new NewRemindAdapter(mContext);
    }

    public boolean allowPullFromStart() {
        return true;
    }

    public String getEmptyText() {
        return "无催单提醒";
    }

    public int getEmptyDrawableResid() {
        return R.drawable.order_notice_book_empty;
    }

}
