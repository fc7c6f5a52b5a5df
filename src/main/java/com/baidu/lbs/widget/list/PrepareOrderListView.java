/*
 * Shows the orders waiting to be prepared at nearby shops, with pull-to-refresh from the start
 * allowed. Each page request forwards only the page number, the rows are copied from the
 * response's order array, and the total comes from order_count. Each time the total is read, that
 * count is also pushed to StarbucksManager as a remind count, so the count elsewhere follows the
 * latest response.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.PrepareOrderSimpleCardAdapter;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.manager.StarbucksManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderList;

import java.util.ArrayList;
import java.util.List;

public class PrepareOrderListView extends ComLogicListView<OrderList> {
    public PrepareOrderListView(Context context) {
        super(context);
    }

    public PrepareOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaced by a new adapter on every getAdapter call; it always refers to the most recently
     * created one.
     */
    private PrepareOrderSimpleCardAdapter mAdapter;

    @Override
    public boolean allowPullFromStart() {
        return true;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        mAdapter = new PrepareOrderSimpleCardAdapter(mContext);
        return mAdapter;
    }

    @Override
    public List extractResponseData(OrderList response) {
        if (response != null && response.order_list != null) {
            List tempList = new ArrayList();
            for (int i = 0; i < response.order_list.length; i++) {
                tempList.add(response.order_list[i]);
            }
            return tempList;
        }
        return null;
    }

    @Override
    public int extractResponseTotalCount(OrderList response) {
        if (response != null) {
            // Side effect of reading the total: the remind count is updated with a second argument
            // of 2; a null response updates nothing and returns 0.
            StarbucksManager.getInstance().setRemindCount(response.order_count, 2);
            return response.order_count;
        }
        return 0;
    }

    @Override
    public void onSendRequest(int pageNo, JsonCallback handler) {
        // No page size is passed, unlike the other lists here.
        NetInterface.getDeliveryNearShopOrderList(pageNo, handler);
    }

    @Override
    public String getEmptyText() {
        // The empty state shows no text, only the drawable.
        return "";
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.prepare_order_empty;
    }

}
