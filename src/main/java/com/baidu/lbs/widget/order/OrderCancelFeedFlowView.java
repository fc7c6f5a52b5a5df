/*
 * Renders a vertical timeline of cancellation-request steps from the order's
 * apply_cancel_feed.feed_list, one inflated row per entry, followed by a thin spacer view.
 * setOrderInfo clears all children first, then either hides the whole view or rebuilds the rows.
 * Each row's spacers, circle icon and text colors depend on its position in the list (first, sole,
 * last or middle), and only a first or sole row is styled by its cancel_status. When
 * order_total.logistics_id is 0, each row's second subtitle opens a tip dialog through
 * ApplyCancelDescClickListener. The dialog is built lazily once and reused, and its OK button
 * dismisses it through ApplyCancelDescOkClickListener.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.lbs.util.Util;

import java.util.List;

public class OrderCancelFeedFlowView extends LinearLayout {

    /**
     * Null until the first showApplyCancelDescDialog call; after that the same instance is reused
     * for every later show.
     */
    private ComTipDialog mApplyCancelDescDialog;
    private Context mContext;
    /**
     * Replaced each time setOrderInfo finds a non-null feed; the paths that hide the view leave it
     * unchanged.
     */
    private OrderInfo.OrderBasic.ApplyCancelFeedStateWrapper mApplyCancelFeedStateWrapper;

    public OrderCancelFeedFlowView(Context context) {
        super(context);
        // Vertical orientation stacks the rows top to bottom in feed_list order; the second
        // constructor sets it the same way.
        setOrientation(LinearLayout.VERTICAL);
        this.mContext = context;
    }

    public OrderCancelFeedFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        this.mContext = context;
    }

    /**
     * One listener instance per view is shared by every row's second subtitle, so rows hold no
     * state of their own for the dialog.
     */
    private View.OnClickListener mApplyCancelDescClickListener = new ApplyCancelDescClickListener(this);

    private DialogInterface.OnClickListener mApplyCancelDescOkClickListener = new ApplyCancelDescOkClickListener(this);

    /**
     * The null guard is needed because the dialog exists only after the first show.
     */
    final void dismissApplyCancelDescDialog() {
        if (mApplyCancelDescDialog != null) {
            mApplyCancelDescDialog.dismiss();
        }
    }

    final void showApplyCancelDescDialog() {
        // Dismissing before showing keeps repeated taps from stacking calls on the one shared
        // dialog.
        dismissApplyCancelDescDialog();
        // Text, gravity and the OK listener are set only when the dialog is created; later shows
        // reuse that setup.
        if (mApplyCancelDescDialog == null) {
            mApplyCancelDescDialog = new ComTipDialog(mContext);
            mApplyCancelDescDialog.getContentView().setGravity(Gravity.CENTER);
            mApplyCancelDescDialog.getContentView().setText(
                    "配送中申请取消，您有4小时可处理。\n配送超时30分钟后申请，\n您只有15分钟可处理。");
            mApplyCancelDescDialog.getOkView().setText("我知道了");
            mApplyCancelDescDialog.setOkClickListener(mApplyCancelDescOkClickListener);
        }
        mApplyCancelDescDialog.show();
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        // Children are removed on every call, including calls that end up hiding the view, so rows
        // from an earlier order never remain.
        removeAllViews();
        // A null order or order_basic leaves the view empty without changing its visibility.
        if (orderInfo == null || orderInfo.order_basic == null) {
        } else {
            // Both a non-zero apply_cancel_status and a non-null feed are required; otherwise the
            // view is hidden by the outer else.
            if (orderInfo.order_basic.apply_cancel_status != 0
                    && orderInfo.order_basic.apply_cancel_feed != null) {
                mApplyCancelFeedStateWrapper = orderInfo.order_basic.apply_cancel_feed;
                List<OrderInfo.OrderBasic.ApplyCancelFeedState> apply_cancel_feed_list = mApplyCancelFeedStateWrapper.feed_list;
                // A null list hides the view. An empty list passes this check, adds no rows, but
                // still appends the spacer and shows the view.
                if (apply_cancel_feed_list != null) {
                    for (int i = 0; i < apply_cancel_feed_list.size(); i++) {
                        final OrderInfo.OrderBasic.ApplyCancelFeedState state = apply_cancel_feed_list.get(i);
                        // Inflating with a null parent ignores the row root's XML layout
                        // attributes; addView then supplies this LinearLayout's default
                        // parameters.
                        View applyCancelItem = inflate(mContext, R.layout.view_order_detail_delivery_flow_item, null);
                        applyCancelItem.setBackgroundColor(getResources().getColor(R.color.c28));
                        TextView mDeliveryFlowTitle = applyCancelItem.findViewById(R.id.tv_delivery_flow_title);
                        TextView mDeliveryFlowSubtitle = applyCancelItem.findViewById(R.id.tv_delivery_flow_subtitle);
                        TextView mDeliveryFlowSubtitleGray = applyCancelItem.findViewById(R.id.tv_delivery_flow_subtitle_gray);
                        TextView mDeliveryFlowSubtitle2 = applyCancelItem.findViewById(R.id.tv_delivery_flow_subtitle2);
                        TextView mDeliveryFlowSubtitle2Blue = applyCancelItem.findViewById(R.id.tv_delivery_flow_subtitle2_blue);
                        View mDeliveryFlowSpaceTop = applyCancelItem.findViewById(R.id.v_delivery_flow_space_top);
                        View mDeliveryFlowSpaceBottom = applyCancelItem.findViewById(R.id.v_delivery_flow_space_bottom);
                        ImageView mDeliveryFlowCircle = applyCancelItem.findViewById(R.id.iv_delivery_flow_circle);

                        mDeliveryFlowTitle.setText(state.cancel_title);
                        mDeliveryFlowSubtitle.setText(state.cancel_extra);
                        mDeliveryFlowSubtitle2.setText(state.cancel_extra_addition);

                        // logistics_id is read from order_total, so order_total must be non-null
                        // whenever a feed list is present.
                        if (orderInfo.order_total.logistics_id == 0) {
                            mDeliveryFlowSubtitle2.setOnClickListener(mApplyCancelDescClickListener);
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_warning_blue_small);
                            // setCompoundDrawables draws using the drawable's own bounds, so
                            // without setBounds the warning icon would not show.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mDeliveryFlowSubtitle2.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            // For a non-zero logistics_id the second subtitle gets no click
                            // handler and no trailing icon.
                            mDeliveryFlowSubtitle2.setOnClickListener(null);
                            mDeliveryFlowSubtitle2.setCompoundDrawables(null, null, null, null);
                        }

                        // Status 1 shows the second subtitle (cancel_extra_addition) in place of
                        // the first (cancel_extra); every other status does the reverse.
                        if (state.cancel_status == 1) {
                            Util.showView(mDeliveryFlowSubtitle2);
                            Util.hideView(mDeliveryFlowSubtitle);
                        } else {
                            Util.showView(mDeliveryFlowSubtitle);
                            Util.hideView(mDeliveryFlowSubtitle2);
                        }

                        // TextUtils.isEmpty treats null and "" alike, so the gray line and, below,
                        // the blue line appear only when their text has content.
                        if (TextUtils.isEmpty(state.cancel_content)) {
                            Util.hideView(mDeliveryFlowSubtitleGray);
                        } else {
                            Util.showView(mDeliveryFlowSubtitleGray);
                            mDeliveryFlowSubtitleGray.setText(state.cancel_content);
                        }

                        if (TextUtils.isEmpty(state.cancel_addition_content)) {
                            Util.hideView(mDeliveryFlowSubtitle2Blue);
                        } else {
                            Util.showView(mDeliveryFlowSubtitle2Blue);
                            mDeliveryFlowSubtitle2Blue.setText(state.cancel_addition_content);
                        }

                        // Position decides the styling. With 3 entries: i=0 takes this branch
                        // (bottom spacer only, styled by status), i=1 is a middle row, and i=2 is
                        // the last row. With 1 entry, i=0 fails i < 0 and takes the next branch
                        // instead.
                        if (i == 0 && i < apply_cancel_feed_list.size() - 1) {
    /*顶*/
                            Util.showView(mDeliveryFlowSpaceBottom);
                            Util.hideView(mDeliveryFlowSpaceTop);

                            // Status 1 gives the selected icon and c22; 2 gives the fail icon and
                            // c20; 3 and 4 give the wait and in-progress icons with c11; 5 and any
                            // other value give the unselected icon and c15. Only the title and
                            // first subtitle are recolored.
                            switch (state.cancel_status) {
                                case 1:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_selete));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c22));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c22));
                                    break;
                                case 2:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_fail));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c20));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c20));
                                    break;
                                case 3:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_wait_selete));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c11));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c11));
                                    break;
                                case 4:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_selete_ing));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c11));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c11));
                                    break;
                                case 5:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_no_selete));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c15));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c15));
                                    break;
                                default:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_no_selete));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c15));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c15));
                                    break;
                            }
                        } else if (i == 0 && i == apply_cancel_feed_list.size() - 1) {
    /*顶和底*/
                            Util.hideView(mDeliveryFlowSpaceTop);
                            Util.hideView(mDeliveryFlowSpaceBottom);

                            switch (state.cancel_status) {
                                case 1:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_selete));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c22));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c22));
                                    break;
                                case 2:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_fail));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c20));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c20));
                                    break;
                                case 3:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_wait_selete));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c11));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c11));
                                    break;
                                case 4:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_selete_ing));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c11));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c11));
                                    break;
                                case 5:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_no_selete));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c15));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c15));
                                    break;
                                default:
                                    mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_no_selete));
                                    mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c15));
                                    mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c15));
                                    break;
                            }
                        } else if (i == apply_cancel_feed_list.size() - 1) {
    /*底*/
                            Util.showView(mDeliveryFlowSpaceTop);
                            Util.hideView(mDeliveryFlowSpaceBottom);

                            mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_no_selete_big));
                            mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c7));
                            mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c7));
                        } else {
    /*中*/
                            Util.showView(mDeliveryFlowSpaceTop);
                            Util.showView(mDeliveryFlowSpaceBottom);

                            mDeliveryFlowCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_schedule_no_selete_big));
                            mDeliveryFlowTitle.setTextColor(mContext.getResources().getColor(R.color.c7));
                            mDeliveryFlowSubtitle.setTextColor(mContext.getResources().getColor(R.color.c7));
                        }

                        addView(applyCancelItem);
                    }

                    // A 1px-high, full-width blank view with a 10dp top margin (converted by
                    // dip2px) is appended after the rows.
                    View mDeliveryFlowGap = new View(mContext);
                    LinearLayout.LayoutParams mDeliveryFlowGapLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    mDeliveryFlowGapLp.setMargins(0, Util.dip2px(mContext, 10), 0, 0);
                    mDeliveryFlowGap.setLayoutParams(mDeliveryFlowGapLp);
                    addView(mDeliveryFlowGap);

                    Util.showView(this);
                } else {
                    Util.hideView(this);
                }
            } else {
                Util.hideView(this);
            }
        }
    }

    /**
     * Routes a tap on any row's second subtitle to showApplyCancelDescDialog on the view it holds.
     */
    static class ApplyCancelDescClickListener implements View.OnClickListener {
        final  OrderCancelFeedFlowView feedFlowView;

        ApplyCancelDescClickListener(OrderCancelFeedFlowView feedFlowView) {
            this.feedFlowView = feedFlowView;
        }

        @Override
        public void onClick(View view) {
            this.feedFlowView.showApplyCancelDescDialog();
        }
    }

    /**
     * Handles the dialog's OK button by dismissing the same dialog through the view it holds.
     */
    static class ApplyCancelDescOkClickListener implements DialogInterface.OnClickListener {
        final OrderCancelFeedFlowView feedFlowView;

        ApplyCancelDescOkClickListener(OrderCancelFeedFlowView feedFlowView) {
            this.feedFlowView = feedFlowView;
        }

        @Override
        public void onClick(DialogInterface dialogInterface,int which) {
            feedFlowView.dismissApplyCancelDescDialog();
        }
    }
}
