/*
 * Lists pending partial-refund orders on top of OrderNoticeListView. Pages are fetched through
 * NetInterface.getPartRefundList, and a fixed text is shown when the list is empty. Both
 * constructors run init, which adds a 45dp header row whose text opens DealedPartRefundActivity
 * and pushes the inherited list down by the same height. customClick lets the parent prepare the
 * intent, then swaps the target to PartRefundDetailActivity when request_side is "1". All methods
 * but getEmptyText first ask PatchProxy whether a replacement is registered and, if so, hand the
 * call over and skip their own body.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund;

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
import com.baidu.lbs.commercialism.order_detail.PartRefundDetailActivity;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderNoticePartRefundListView extends OrderNoticeListView<OrderList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Badge text written by setPartRefundCount; this class never assigns it, so writes happen only
     * once something else has set it.
     */
    private TextView dot;
    /**
     * Built as a field initializer, so it already exists when the constructor's init call attaches
     * it to the header text.
     */
    private View.OnClickListener mTextViewClickListener = new DealtListClickListener(this);

    @Override
    public void customClick(Intent intent, OrderInfo info) {
        // The PatchProxy check gets the argument values, this instance, the static
        // changeQuickRedirect and the parameter types. When it returns true, accessDispatch runs
        // instead of this method.
        if (PatchProxy.isSupport(new Object[]{intent, info}, this, changeQuickRedirect, false, 1422, new Class[]{Intent.class, OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, info}, this, changeQuickRedirect, false, 1422, new Class[]{Intent.class, OrderInfo.class}, Void.TYPE);
            return;
        }
        // The parent prepares the intent first; the branch below changes only its target class, so
        // anything else the parent set on it is kept.
        super.customClick(intent, info);
        // info and order_basic are dereferenced without checks, so both must be non-null.
        // request_side "1" sends the tap to PartRefundDetailActivity, while null or any other
        // value such as "2" leaves the parent's target as it was.
        if (info.order_basic.request_side != null && info.order_basic.request_side.equals("1")) {
            intent.setClass(this.mContext, PartRefundDetailActivity.class);
        }
    }

    public OrderNoticePartRefundListView(Context context) {
        super(context);
        init();
    }

    public OrderNoticePartRefundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1419, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1419, new Class[0], Void.TYPE);
            return;
        }
        RelativeLayout listViewHeader = new RelativeLayout(this.mContext);
        // 45dp is converted to pixels once and used both for the header height and for the list's
        // top margin, so the two stay in step.
        int height = Util.dip2px(this.mContext, 45.0f);
        // -1 is MATCH_PARENT, so the header spans the full width.
        RelativeLayout.LayoutParams paramsHeader = new RelativeLayout.LayoutParams(-1, height);
        listViewHeader.setLayoutParams(paramsHeader);
        TextView textViewVehicle = new TextView(this.mContext);
        textViewVehicle.setBackgroundResource(R.drawable.order_notice_dealt_entry_bg);
        textViewVehicle.setText(this.mContext.getResources().getString(R.string.order_notice_dealed_part_refund));
        textViewVehicle.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Util.dip2px(this.mContext, 15.0f);
        textViewVehicle.setPadding(padding, 0, padding, 0);
        Drawable rightDarw = this.mContext.getResources().getDrawable(R.drawable.arrow_right_grey);
        // setCompoundDrawables draws only with bounds set, so the arrow gets its intrinsic minimum
        // size here.
        rightDarw.setBounds(0, 0, rightDarw.getMinimumWidth(), rightDarw.getMinimumHeight());
        textViewVehicle.setCompoundDrawables(null, null, rightDarw, null);
        textViewVehicle.setOnClickListener(this.mTextViewClickListener);
        // The same params object is reused, so the text fills the whole 45dp header row and all of
        // it is tappable.
        listViewHeader.addView(textViewVehicle, paramsHeader);
        // Push the list down below the header row
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) getListView().getLayoutParams();
        // The cast requires the inherited list to sit in a RelativeLayout.
        headerParams.topMargin = height;
        getListView().setLayoutParams(headerParams);
        addView(listViewHeader);
    }

    @Override
    public void sendRequest(int nextPageNo, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(nextPageNo), callback}, this, changeQuickRedirect, false, 1421, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(nextPageNo), callback}, this, changeQuickRedirect, false, 1421, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
        } else {
            // The page number and the parent's callback are passed straight through, so paging and
            // result handling stay in the parent.
            NetInterface.getPartRefundList(nextPageNo, callback);
        }
    }

    @Override
    public String getEmptyText() {
        return "无部分退款申请";
    }

    public void setPartRefundCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 1420, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 1420, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (this.dot != null) {
                // The count is shown as its decimal text, for example 3 becomes "3"; nothing is
                // done while dot is null.
                this.dot.setText(String.valueOf(count));
            }
        }
    }

    public static class DealtListClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final OrderNoticePartRefundListView listView;

        DealtListClickListener(OrderNoticePartRefundListView listView) {
            this.listView = listView;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1418, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1418, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Opens the screen of already-handled partial refunds, starting from the list view's
            // context.
            Intent intent = new Intent(this.listView.mContext, DealedPartRefundActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed when mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.listView.mContext.startActivity(intent);
        }
    }
}
