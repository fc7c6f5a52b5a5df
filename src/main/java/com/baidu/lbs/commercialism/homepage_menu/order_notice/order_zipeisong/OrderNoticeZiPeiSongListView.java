/*
 * Specializes OrderNoticeListView for pages of OrderList data. sendRequest, the base class's
 * request hook, forwards each page number and callback to NetInterface.getZiPeiSongList, and
 * getEmptyText supplies the text for an empty list. Both constructors run init, which adds a 45dp
 * tappable header row above the inherited list view and moves the list down by the same height.
 * Tapping that header opens DealtZiPeiSongActivity through mTextViewClickListener.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_book.OrderNoticeListView;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderNoticeZiPeiSongListView extends OrderNoticeListView<OrderList> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by the header row: it starts DealtZiPeiSongActivity from mContext, the context
     * inherited from the base view.
     */
    private OnClickListener mTextViewClickListener = new OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // When PatchProxy reports a patch for this method, the patch runs in its place and the
            // body below is skipped; every method in this file uses the same guard.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1456, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1456, new Class[]{View.class}, Void.TYPE);
                return;
            }
            Intent intent = new Intent(OrderNoticeZiPeiSongListView.this.mContext, DealtZiPeiSongActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            OrderNoticeZiPeiSongListView.this.mContext.startActivity(intent);
        }
    };

    /**
     * Both constructors call init only after super has returned, because init needs mContext and
     * getListView() from the base class.
     */
    public OrderNoticeZiPeiSongListView(Context context) {
        super(context);
        init();
    }

    public OrderNoticeZiPeiSongListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1457, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1457, new Class[0], Void.TYPE);
            return;
        }
        // Header entry above the list that opens the dealt self-delivery orders
        TextView view = new TextView(this.mContext);
        view.setBackgroundResource(R.drawable.order_notice_dealt_entry_bg);
        view.setText(this.mContext.getResources().getString(R.string.order_notice_dealt_zipeisong));
        view.setGravity(Gravity.CENTER_VERTICAL);
        int paddingWidth = Util.dip2px(this.mContext, 15.0f);
        view.setPadding(paddingWidth, 0, paddingWidth, 0);
        Drawable drawableRight = this.mContext.getResources().getDrawable(R.drawable.arrow_right_grey);
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are
        // set to its minimum width and height first.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawableRight, null);
        int buttonHeight = Util.dip2px(this.mContext, 45.0f);
        // Width -1 is MATCH_PARENT; the height is the same buttonHeight that offsets the list
        // below, so the two must stay equal.
        addView(view, new RelativeLayout.LayoutParams(-1, buttonHeight));
        view.setOnClickListener(this.mTextViewClickListener);
        // The cast assumes the inherited list view has RelativeLayout params. Children overlap in
        // a RelativeLayout, so a top margin equal to the header height keeps the first rows from
        // being hidden under the header.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getListView().getLayoutParams();
        lp.topMargin = buttonHeight;
        getListView().setLayoutParams(lp);
    }

    @Override // com.baidu.lbs.commercialism.homepage_menu.order_notice.order_book.OrderNoticeListView
    public void sendRequest(int page, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), callback}, this, changeQuickRedirect, false, 1458, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), callback}, this, changeQuickRedirect, false, 1458, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
        } else {
            // The page and callback pass through unchanged; results reach the caller only through
            // the callback.
            NetInterface.getZiPeiSongList(page, callback);
        }
    }

    @Override // com.baidu.lbs.commercialism.homepage_menu.order_notice.order_book.OrderNoticeListView
    public String getEmptyText() {
        return "无自配送订单";
    }
}
