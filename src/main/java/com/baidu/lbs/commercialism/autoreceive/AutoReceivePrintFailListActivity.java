/*
 * Lists auto-accepted orders that failed to print, read from the OrderStatisticManager singleton,
 * and lets the user open or delete each one. refreshUI rebuilds every row from scratch: it
 * inflates a row per item, tags the arrow label with that item for the click and long-press
 * listeners, and runs at start-up and after each deletion. A long press opens a confirm dialog
 * whose OK handler calls deleteItem and then dismisses the dialog held in mDeleteDialog.
 */
package com.baidu.lbs.commercialism.autoreceive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.manager.OrderStatisticManager;
import com.baidu.lbs.model.OrderStatisticItem;
import com.baidu.lbs.uilib.dialog.ComDialog;

import java.util.List;

public class AutoReceivePrintFailListActivity extends BaseTitleActivity {

    private OrderStatisticManager mOrderStatisticManager;

    /**
     * Snapshot of the failed items, replaced on every refresh.
     */
    private List<OrderStatisticItem> mFailList;

    private LinearLayout mListView;

    View.OnClickListener mOnClickListener = new AutoReceivePrintFailItemClickListener(this);

    View.OnLongClickListener mOnLongClickListener = new AutoReceivePrintFailItemLongClickListener(this);

    /**
     * Latest confirm dialog; each long press replaces it, and the OK listener dismisses whichever
     * one is current.
     */
    ComDialog mDeleteDialog;

    /**
     * Removes the order by id in the manager, then redraws so its row disappears.
     */
    final void deleteItem(String orderId) {
        mOrderStatisticManager.delConfirmSuccessPrintFailItem(orderId);
        refreshUI();
    }

    // 更新界面
    private void refreshUI() {
        mFailList = mOrderStatisticManager.getConfirmSuccessPrintFailItems();

        // Old rows are cleared first so repeated refreshes do not duplicate entries; an empty list
        // leaves the container empty.
        mListView.removeAllViews();
        final int listSize = mFailList.size();
        for (int i = 0; i < listSize; i++) {
            LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.item_print_fail_list_item, null);
            ((TextView) layout.findViewById(R.id.id_order_num)).setText("#" + mFailList.get(i).orderIndex);

            // The arrow label carries the item as its tag, and both the click and the long-press
            // listeners read the item back from this view.
            TextView tv = (TextView) layout.findViewById(R.id.id_arrow);
            tv.setTag(mFailList.get(i));
            tv.setOnClickListener(mOnClickListener);

            layout.setOnLongClickListener(mOnLongClickListener);

            mListView.addView(layout);
        }
    }

    // 长按弹框确认
    final void showDialog(String orderId) {
        mDeleteDialog = new ComDialog(this);
        mDeleteDialog.setTitleText("确认删除？");
        mDeleteDialog.setOkClickListener(new AutoReceivePrintFailDeleteListener(this, orderId));
        mDeleteDialog.show();
    }

    // 开始订单详情页
    final void startOrderDetailActivity(OrderStatisticItem item) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // The detail screen receives only the order id, under key_order_id.
        intent.putExtra("key_order_id", item.orderId);
        startActivity(intent);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.activity_autoreceive_print_fail_list, null);
        mListView = (LinearLayout) view.findViewById(R.id.id_listview);
        return view;
    }

    @Override
    public String getMidText() {
        return "未打印订单";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderStatisticManager = OrderStatisticManager.getInstance();
        // refreshUI reads both mListView and the manager, so it has to run after super.onCreate
        // and after the manager is fetched.
        refreshUI();
    }

}
