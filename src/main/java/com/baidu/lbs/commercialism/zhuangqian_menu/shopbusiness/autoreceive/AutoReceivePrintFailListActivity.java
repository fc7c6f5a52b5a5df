/*
 * Shows the auto-accepted orders whose printing failed, read from the shared OrderStatisticManager
 * singleton, as a vertical list of rows that is rebuilt from scratch on each refresh.
 * createContentView inflates the page and keeps its linear container; onCreate gets the manager
 * and calls refreshUI, which needs that container to be set already. Tapping a row's index text
 * opens OrderDetailActivity for that order. Long-pressing a row asks for confirmation, has the
 * manager remove the order, then rebuilds the list. Each method first asks PatchProxy whether a
 * patch handles the call and, if so, hands the call over and skips its own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.autoreceive;

import android.content.DialogInterface;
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
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * @Description: 自动接单打印失败列表页
 */
public class AutoReceivePrintFailListActivity extends BaseTitleActivity {
    /**
     * Read by every PatchProxy check here; the anonymous listeners have no field of this name, so
     * they resolve to this static one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderStatisticManager mOrderStatisticManager;
    /**
     * Receives one inflated row per failed order; it is null until createContentView runs, so
     * refreshUI must not be called before that.
     */
    private LinearLayout mListView;
    /**
     * Replaced on every refresh; the row views hold tags pointing at its items.
     */
    private List<OrderStatisticItem> mFailList;

	@Override
	public String getMidText() {
		return "未打印订单";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// When the patch hook claims the call, the patched body runs instead and none of the setup
		// below happens.
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4657, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4657, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		// Must be assigned before refreshUI, which reads the fail list from this manager.
		mOrderStatisticManager = OrderStatisticManager.getInstance();
		refreshUI();
	}

	@Override
	public View createContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4658, new Class[0], View.class)) {
			return (View)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4658, new Class[0], View.class);
		}
		View view = View.inflate(this, R.layout.autoreceive_print_fail_item_list, null);
		mListView = (LinearLayout) view.findViewById(R.id.linear_container);
		return view;
	}

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
		public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4654, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4654, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // refreshUI puts the OrderStatisticItem on the order_index text view and attaches this
            // listener only to that view, so the cast matches.
            OrderStatisticItem tag = (OrderStatisticItem) v.getTag();
            startOrderDetailActivity(tag);
            StatService.onEvent(AutoReceivePrintFailListActivity.this, "order_to_handle", "自动接单打印失败订单点击");
        }
    };

    final void startOrderDetailActivity(OrderStatisticItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 4662, new Class[]{OrderStatisticItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 4662, new Class[]{OrderStatisticItem.class}, Void.TYPE);
            return;
        }
        Intent i = new Intent(this, OrderDetailActivity.class);
        // The detail page receives only the order id, under the key "key_order_id".
        i.putExtra("key_order_id", item.orderId);
        startActivity(i);
    }

    View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4655, new Class[]{View.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4655, new Class[]{View.class}, Boolean.TYPE)).booleanValue();
            }
            // This listener sits on the whole row rather than the tagged view, so the item is read
            // back from the row's order_index child.
            TextView t = (TextView) v.findViewById(R.id.order_index);
            OrderStatisticItem item = (OrderStatisticItem) t.getTag();
            final String orderId = item.orderId;
            showDialog(orderId);
            StatService.onEvent(AutoReceivePrintFailListActivity.this, "order_to_handle", "自动接单打印失败订单删除");
            // Returning true consumes the long press.
            return true;
        }
    };

    /**
     * Reassigned on every long press; the OK handler dismisses whichever dialog this field holds
     * when it runs.
     */
    ComDialog mDeleteDialog;

    private void showDialog(final String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, 4659, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, 4659, new Class[]{String.class}, Void.TYPE);
            return;
        }
        mDeleteDialog = new ComDialog(this);
        mDeleteDialog.setTitleText("确认删除？");
        // Only the OK button gets a listener, so the order is deleted only after the user
        // confirms.
        mDeleteDialog.setOkClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4656, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4656, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                deleteItem(orderId);
                mDeleteDialog.dismiss();
            }
        });
        mDeleteDialog.show();
    }

    final void deleteItem(String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, 4660, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, 4660, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The manager's store is updated first, so the refresh below re-reads a list that no
        // longer has this order.
        mOrderStatisticManager.delConfirmSuccessPrintFailItem(orderId);
        refreshUI();
    }

    private void refreshUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4661, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4661, new Class[0], Void.TYPE);
            return;
        }

        LinearLayout itemView;

        // The list is fetched again each time; rows are never edited in place.
        mFailList = mOrderStatisticManager.getConfirmSuccessPrintFailItems();

        // Clearing first stops rows from piling up across refreshes; an empty list leaves the
        // container blank.
        mListView.removeAllViews();
        for (int i = 0, size = mFailList.size(); i < size; i++) {
            // Each row shows "#" followed by the order's orderIndex, so an orderIndex of 7 is
            // shown as "#7".
            itemView = (LinearLayout) View.inflate(this, R.layout.item_autoreceive_print_fail, null);
            ((TextView) itemView.findViewById(R.id.order_no)).setText("#" + mFailList.get(i).orderIndex);
            TextView t = (TextView) itemView.findViewById(R.id.order_index);
            // This tag links a row to its order and is what both the click and the long-click
            // listeners read.
            t.setTag(mFailList.get(i));
            t.setOnClickListener(mOnClickListener);
            itemView.setOnLongClickListener(mOnLongClickListener);
            mListView.addView(itemView);
        }
    }
}
