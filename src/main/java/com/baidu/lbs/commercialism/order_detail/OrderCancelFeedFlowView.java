/*
 * Renders an order's cancel-request progress as a vertical list, with one inflated row per feed
 * entry followed by a 1-pixel spacer. setOrderInfo clears the old rows on every call. It hides the
 * view when there is no cancel request or no feed. Otherwise it styles each row by its position:
 * only the first entry gets a status-coloured icon and text, and later entries use a plain line
 * icon. When the order's logistics_id is 0, the extra-addition text gets an info icon and opens a
 * tip dialog on tap. The dialog is built once and reused, and its OK button closes it; both are
 * wired through two static listener classes that hold this view.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class OrderCancelFeedFlowView extends LinearLayout {
    /**
     * Robust patch hook. In each method here, when PatchProxy.isSupport reports a redirect, the
     * call goes through accessDispatch and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context used to inflate rows, read colours and drawables, and build the dialog.
     */
    private Context mContext;
    /**
     * Null until showApplyCancelDescDialog first runs; after that the same dialog is reused for
     * every later tap.
     */
    private ComTipDialog mApplyCancelDescDialog;
    /**
     * Set from the last setOrderInfo call that had a non-zero cancel status; it is read only
     * inside that call.
     */
    private OrderInfo.OrderBasic.ApplyCancelFeedStateWrapper mApplyCancelFeedStateWrapper;

    public OrderCancelFeedFlowView(Context context) {
        super(context);
        // Rows are stacked top to bottom, so vertical orientation must be in place before
        // setOrderInfo adds any views.
        setOrientation(VERTICAL);
        mContext = context;
    }

    public OrderCancelFeedFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Keeps the same setup as the one-argument constructor so XML-inflated instances behave
        // the same.
        mContext = context;
    }

    /**
     * Field initializers run as part of each constructor after super, so both listeners exist
     * before setOrderInfo can attach them; each holds this view and calls back into its
     * package-private methods.
     */
    private OnClickListener mApplyCancelDescClickListener = new ApplyCancelDescClickListener(this);


    private DialogInterface.OnClickListener mApplyCancelDescOkClickListener = new ApplyCancelDescOkClickListener(this);

    /**
     * Does nothing before the dialog has first been built.
     */
    final void dismissApplyCancelDescDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1867, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1867, new Class[0], Void.TYPE);
        } else if (mApplyCancelDescDialog != null) {
            mApplyCancelDescDialog.dismiss();
        }
    }

    final void showApplyCancelDescDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1868, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1868, new Class[0], Void.TYPE);
            return;
        }
        // Dismissing first means a tap while the dialog is already showing closes and reopens it,
        // instead of calling show twice on an open dialog.
        dismissApplyCancelDescDialog();
        // Gravity, text and the OK listener are applied only at creation; later calls reuse that
        // setup unchanged.
        if (mApplyCancelDescDialog == null) {
            mApplyCancelDescDialog = new ComTipDialog(mContext);
            mApplyCancelDescDialog.getContentView().setGravity(Gravity.CENTER);
            mApplyCancelDescDialog.getContentView().setText("订单配送中或完成后申请取消，您有4小时可处理\n订单配送超时30分钟后申请\n您只有15分钟可处理");
            mApplyCancelDescDialog.getOkView().setText("我知道了");
            mApplyCancelDescDialog.setOkClickListener(mApplyCancelDescOkClickListener);
        }
        mApplyCancelDescDialog.show();

    }

    public void setOrderInfo(OrderInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 1866, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 1866, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        // Rows are dropped before the null checks, so when info or order_basic is null the view
        // ends up empty but keeps whatever visibility it had.
        removeAllViews();
        if (info == null) {
            return;
        }
        if (info.order_basic == null) {
            return;
        }
        // A zero apply_cancel_status hides the whole view even if a feed is present, and so does a
        // null feed.
        if (info.order_basic.apply_cancel_status == 0 || info.order_basic.apply_cancel_feed == null) {
            Util.hideView(this);
        } else {
            mApplyCancelFeedStateWrapper = info.order_basic.apply_cancel_feed;
            List<OrderInfo.OrderBasic.ApplyCancelFeedState> applyCancelFeedStates = mApplyCancelFeedStateWrapper.feed_list;
            // A null list hides the view. An empty list adds no rows, but it still adds the spacer
            // and shows the view.
            if (applyCancelFeedStates != null) {
                for (int index = 0; index < applyCancelFeedStates.size(); ++index) {
                    OrderInfo.OrderBasic.ApplyCancelFeedState applyCancelFeedState = applyCancelFeedStates.get(index);
                    // Inflated without a parent, so the XML root's layout params are not applied;
                    // addView below supplies this LinearLayout's default params.
                    View view = inflate(mContext, R.layout.view_order_detail_delivery_flow_item, null);
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    TextView cancelTitle = (TextView) view.findViewById(R.id.cancel_title);
                    TextView cancelExtra = (TextView) view.findViewById(R.id.cancel_extra);
                    TextView cancelExtraAddtion = (TextView) view.findViewById(R.id.cancel_extra_addition);
                    TextView cancelContent = (TextView) view.findViewById(R.id.cancel_content);
                    TextView cancelAdditionContent = (TextView) view.findViewById(R.id.cancel_addition_content);
                    View topLine = view.findViewById(R.id.top_line);
                    View bottomLine = view.findViewById(R.id.bottom_line);
                    ImageView status = (ImageView) view.findViewById(R.id.status);
                    cancelTitle.setText(applyCancelFeedState.cancel_title);
                    cancelExtra.setText(applyCancelFeedState.cancel_extra);
                    cancelExtraAddtion.setText(applyCancelFeedState.cancel_extra_addition);
                    // Only logistics_id 0 makes the extra-addition text tappable with a trailing
                    // icon. The else branch clears both the listener and the drawable so nothing
                    // carries over into the row.
                    if (info.order_total.logistics_id == 0) {
                        cancelExtraAddtion.setOnClickListener(mApplyCancelDescClickListener);
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.marketing_created_info_item_icon);
                        // setCompoundDrawables draws using the drawable's current bounds, so the
                        // bounds must be set here or the icon would have zero size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        cancelExtraAddtion.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        cancelExtraAddtion.setOnClickListener(null);
                        cancelExtraAddtion.setCompoundDrawables(null, null, null, null);
                    }

                    // Status 1 shows cancel_extra_addition, the tappable text; any other status
                    // shows cancel_extra instead. The info icon is therefore visible only on
                    // status-1 rows.
                    if (applyCancelFeedState.cancel_status == 1) {
                        Util.showView(cancelExtraAddtion);
                        Util.hideView(cancelExtra);
                    } else {
                        Util.showView(cancelExtra);
                        Util.hideView(cancelExtraAddtion);
                    }

                    // Empty or null content hides its TextView, so rows without body text
                    // collapse.
                    if (TextUtils.isEmpty(applyCancelFeedState.cancel_content)) {
                        Util.hideView(cancelContent);
                    } else {
                        Util.showView(cancelContent);
                        cancelContent.setText(applyCancelFeedState.cancel_content);
                    }

                    if (TextUtils.isEmpty(applyCancelFeedState.cancel_addition_content)) {
                        Util.hideView(cancelAdditionContent);
                    } else {
                        Util.showView(cancelAdditionContent);
                        cancelAdditionContent.setText(applyCancelFeedState.cancel_addition_content);
                    }

                    // Connector lines follow the row's position. The first of several rows gets
                    // only a bottom line, a single row gets none, the last of several gets only a
                    // top line, and middle rows get both. Example: with 3 entries and the first at
                    // status 2, row 0 is orange with the status-2 icon, while rows 1 and 2 use the
                    // line icon and com_text_color_z, and row 2 has no bottom line.
                    if (index == 0 && index < applyCancelFeedStates.size() - 1) {
                        Util.showView(bottomLine);
                        Util.hideView(topLine);

                        // Status 1 maps to green, 2 to orange, and 3 and 4 to red, each with its
                        // own icon. Status 5 and any unlisted value share the status-5 icon and
                        // the subtitle colour.
                        switch (applyCancelFeedState.cancel_status) {
                            case 1:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_1));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.green));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.green));
                                break;
                            case 2:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_2));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.orange));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.orange));
                                break;
                            case 3:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_3));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.red));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.red));
                                break;
                            case 4:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_4));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.red));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.red));
                                break;
                            case 5:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_5));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.common_item_text_subtitle));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.common_item_text_subtitle));
                                break;
                            default:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_5));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.common_item_text_subtitle));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.common_item_text_subtitle));
                                break;
                        }
                    } else if (index == 0 && index == applyCancelFeedStates.size() - 1) {
                        Util.hideView(topLine);
                        Util.hideView(bottomLine);
                        switch (applyCancelFeedState.cancel_status) {
                            case 1:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_1));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.green));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.green));
                                break;
                            case 2:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_2));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.orange));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.orange));
                                break;
                            case 3:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_3));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.red));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.red));
                                break;
                            case 4:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_4));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.red));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.red));
                                break;
                            case 5:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_5));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.common_item_text_subtitle));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.common_item_text_subtitle));
                                break;
                            default:
                                status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_5));
                                cancelTitle.setTextColor(mContext.getResources().getColor(R.color.common_item_text_subtitle));
                                cancelExtra.setTextColor(mContext.getResources().getColor(R.color.common_item_text_subtitle));
                                break;
                        }
                    } else if (index == applyCancelFeedStates.size() - 1) {
                        Util.showView(topLine);
                        Util.hideView(bottomLine);
                        status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_line));
                        cancelTitle.setTextColor(mContext.getResources().getColor(R.color.com_text_color_z));
                        cancelExtra.setTextColor(mContext.getResources().getColor(R.color.com_text_color_z));
                    } else {
                        Util.showView(topLine);
                        Util.showView(bottomLine);
                        status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cancel_flow_status_line));
                        cancelTitle.setTextColor(mContext.getResources().getColor(R.color.com_text_color_z));
                        cancelExtra.setTextColor(mContext.getResources().getColor(R.color.com_text_color_z));
                    }
                    addView(view);
                }
                // thin spacer below the last feed item
                View line = new View(mContext);
                // The height is 1 raw pixel rather than dp; only the 10dp top margin passes
                // through dip2px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMargins(0, Util.dip2px(mContext, 10), 0, 0);
                line.setLayoutParams(params);
                addView(line);

                // The view is made visible only after all rows and the spacer have been added.
                Util.showView(this);
            } else {
                Util.hideView(this);
            }
        }
    }

    /**
     * Tap handler for the extra-addition text; it is attached only when logistics_id is 0 and
     * opens the tip dialog on the stored view.
     */
    public static class ApplyCancelDescClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A strong reference to the owning view, set once at construction.
         */
        final OrderCancelFeedFlowView flowView;

        ApplyCancelDescClickListener(OrderCancelFeedFlowView flowView) {
            this.flowView = flowView;
        }

        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1864, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1864, new Class[]{View.class}, Void.TYPE);
                return;
            }
            flowView.showApplyCancelDescDialog();
        }
    }

    /**
     * OK-button handler for the tip dialog; it closes the dialog through the view rather than
     * through the dialog argument it receives.
     */
    public static class ApplyCancelDescOkClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final OrderCancelFeedFlowView flowView;

        ApplyCancelDescOkClickListener(OrderCancelFeedFlowView flowView) {
            this.flowView = flowView;
        }

        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 1865, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 1865, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            flowView.dismissApplyCancelDescDialog();
        }
    }
}
