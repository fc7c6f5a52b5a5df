/*
 * Renders one line of an order's totals from an OrderTotalItem: a title, an optional subtitle, a
 * count and a total price. setItem stores the item and refreshes the texts. When the item has
 * detail lines, an icon is shown, and a click on the name area, routed through
 * OrderTotalItemClickListener, opens a tip dialog listing those lines one per line. The dialog is
 * built on first use and reused afterwards.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.net.type.OrderTotalItem;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderTotalItemView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderTotalItem mItem;
    private Context mContext;
    private TextView mName;
    private TextView mSubName;
    private TextView mCount;
    private TextView mPrice;
    private ImageView mNameIc;
    /**
     * Package-visible so the click listener can recognise clicks on it by identity.
     */
    View mNameWrapper;
    private ComTipDialog mDetailDialog;
    /**
     * Created during field initialisation, before the constructor body runs init, which attaches
     * it to mNameWrapper.
     */
    private OnClickListener mOnClickListener = new OrderTotalItemClickListener(this);

    public OrderTotalItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderTotalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public void setItem(OrderTotalItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 2043, new Class[]{OrderTotalItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 2043, new Class[]{OrderTotalItem.class}, Void.TYPE);
            return;
        }
        // Null is accepted and leaves the texts as they were, since refresh returns early on a
        // null item.
        mItem = item;
        refresh();
    }

    private void dismissDetailDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2047, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2047, new Class[0], Void.TYPE);
        } else if (mDetailDialog != null) {
            mDetailDialog.dismiss();
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2044, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2044, new Class[0], Void.TYPE);
            return;
        }
        View view = View.inflate(mContext, R.layout.page_orders_detail_total_item, this);
        mNameWrapper = view.findViewById(R.id.order_total_item_left_wraper);
        mName = (TextView) view.findViewById(R.id.order_total_item_name_text);
        mNameIc = (ImageView) view.findViewById(R.id.order_total_item_name_ic);
        mSubName = (TextView) view.findViewById(R.id.order_total_item_sub_name_text);

        mCount = (TextView) view.findViewById(R.id.order_total_item_count_text);
        mPrice = (TextView) view.findViewById(R.id.order_total_item_price_text);

        mNameWrapper.setOnClickListener(mOnClickListener);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2045, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2045, new Class[0], Void.TYPE);
            return;
        }
        if (mItem == null)
            return;

        mName.setText(mItem.title);
        mSubName.setText(mItem.subtitle);
        mCount.setText(mItem.num);
        mPrice.setText(mItem.total_price);

        Util.hideView(mSubName, TextUtils.isEmpty(mItem.subtitle));

        // The icon signals that a click will open the dialog. It uses the same non-empty detail
        // test that showDetailDialog checks, so no icon means the click does nothing.
        if (mItem.detail != null && mItem.detail.size() > 0) {
            Util.showView(mNameIc);
        } else {
            Util.hideView(mNameIc);
        }
    }

    final void showDetailDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2046, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2046, new Class[0], Void.TYPE);
            return;
        }
        if (mItem == null || mItem.detail == null || mItem.detail.size() == 0)
            return;

        // A dialog still open from an earlier click is closed before it is refilled and shown
        // again.
        dismissDetailDialog();
        if (mDetailDialog == null) {
            mDetailDialog = new ComTipDialog(mContext);
            // A scrolling movement method lets a long detail list scroll inside the content text.
            // It is set only once, when the dialog is built.
            mDetailDialog.getContentView().setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        mDetailDialog.setTitleText(mItem.title);
        StringBuffer debug = new StringBuffer();
        // Each entry is appended with a trailing newline; for example, entries "a" and "b" give
        // "a\nb\n".
        for (int i = 0; i < mItem.detail.size(); i++) {
            debug.append(mItem.detail.get(i) + "\n");
        }

        mDetailDialog.getContentView().setText(debug.toString());

        mDetailDialog.show();
    }
}
