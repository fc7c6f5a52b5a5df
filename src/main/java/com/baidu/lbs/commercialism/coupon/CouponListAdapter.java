/*
 * Renders each coupon activity as a list row and lets the user end an activity that is in state 1
 * or 2. getView binds a CouponInfo to a cached ViewHolder and stores that CouponInfo as a tag on
 * the clickable views, and the shared click and long-click listeners read it back. Ending an
 * activity takes one of two paths. The delete icon opens a confirm dialog whose request shows the
 * list's loading state and reloads on success. A long press opens an action sheet whose successful
 * request fades the row out, removes the item locally and reloads. Each popup is dismissed before
 * a new one replaces it in its field.
 */
package com.baidu.lbs.commercialism.coupon;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.enter.SelectActionSheet;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CouponInfo;
import com.baidu.lbs.pop.DimensionCodePopWindow;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import android.content.DialogInterface;

import java.io.IOException;

import okhttp3.Call;

public class CouponListAdapter extends BaseGroupAdapter<CouponInfo> {

    Context mContext;

    /**
     * Owning list view, used to toggle the loading state and to reload data after an activity is
     * ended.
     */
    CouponListView mListView;

    /**
     * Action sheet from the long-press path; each long press replaces it.
     */
    SelectActionSheet mOfflinePopWindow;

    /**
     * Bound to the main looper so the removal after the fade-out runs on the UI thread as its own
     * message.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    private DimensionCodePopWindow mDimensionCodePopWindow;

    private ComDialog mDeleteActDialog;

    private LayoutInflater mInflater;

    /**
     * getView gives this listener only to the container of rows in state 1 or 2, and the
     * container's tag carries that row's CouponInfo.
     */
    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        public boolean onLongClick(View view) {
            if (view.getId() == R.id.coupon_container) {
                StatService.onEvent(mContext, "create_coupon", "终止活动");
                CouponInfo couponInfo = (CouponInfo) view.getTag();
                showOfflinePopWindow(couponInfo, view);
            }
            // Returning false reports the long press as not consumed.
            return false;
        }
    };

    /**
     * Shared by the QR icon, the delete icon and the second-line title; the first two branches
     * read the CouponInfo from the clicked view's tag, while the title branch only shows a fixed
     * message.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.coupon_dimension_code) {
                StatService.onEvent(mContext, "create_coupon", "item上的二维码");
                CouponInfo couponInfo = (CouponInfo) view.getTag();
                showDimensionCodePopWindow(couponInfo, view);
            } else if (view.getId() == R.id.coupon_act_delete) {
                CouponInfo couponInfo = (CouponInfo) view.getTag();
                showDeleteActDialog(couponInfo);
            } else if (view.getId() == R.id.coupon_second_title1) {
                AlertMessage.show("通过平台发券渠道给店铺首页带来的访问顾客数");
            }
        }

    };

    public CouponListAdapter(Context context, CouponListView listView) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mListView = listView;
    }

    /**
     * Does nothing before the first dialog is created; also called from the dialog's own OK
     * handler to close it.
     */
    final void dismissDeleteActDialog() {
        if (mDeleteActDialog != null) {
            mDeleteActDialog.dismiss();
        }
    }

    private void dismissDimensionCodePopWindow() {
        if (mDimensionCodePopWindow != null) {
            mDimensionCodePopWindow.dismiss();
        }
    }

    private void dismissOfflinePopWindow() {
        if (mOfflinePopWindow != null) {
            mOfflinePopWindow.dismiss();
        }
    }

    /**
     * Any earlier dialog is dismissed first, so only the newest one is on screen. On OK the dialog
     * closes, the list shows loading and the offline request runs. Each of the three overridden
     * outcomes hides loading, and only success reloads the list, so a failed request leaves the
     * row as it was.
     */
    final void showDeleteActDialog(final CouponInfo couponInfo) {

        dismissDeleteActDialog();
        mDeleteActDialog = new ComDialog(mContext);
        mDeleteActDialog.getContentView().setText("是否终止该活动？");
        mDeleteActDialog.setOkClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // couponInfo is captured as final, so the id is the one of the row whose delete
                // icon was tapped.
                String activityId = couponInfo.activity_id;
                dismissDeleteActDialog();
                mListView.showLoading();
                NetInterface.offlineCoupon(activityId, new NetCallback<Void>() {
                    @Override
                    public void onCallFailure(Call call, IOException e) {
                        // Base failure handling runs first, then the loading state is cleared so
                        // the list does not stay in loading.
                        super.onCallFailure(call, e);
                        mListView.hideLoading();
                    }

                    @Override
                    public void onRequestFailure(int errorCode, String message, Void data) {
                        super.onRequestFailure(errorCode, message, data);

                        mListView.hideLoading();
                    }

                    @Override
                    public void onRequestSuccess(int statusCode, String message, Void data) {

                        mListView.hideLoading();
                        // Success reloads the whole list rather than removing the row locally as
                        // the long-press path does.
                        mListView.refreshData();
                    }
                });
            }
        });
        mDeleteActDialog.show();
    }

    /**
     * Builds a fresh QR popup from the coupon's qr_url, anchored to the root view of the tapped
     * icon.
     */
    final void showDimensionCodePopWindow(CouponInfo couponInfo, View view) {

        dismissDimensionCodePopWindow();
        View rootView = view.getRootView();
        mDimensionCodePopWindow = new DimensionCodePopWindow(mContext, rootView, couponInfo.qr_url, false);
        mDimensionCodePopWindow.show();
    }

    /**
     * Choosing an item in the sheet sends the offline request for this coupon. The sheet is
     * dismissed right after the request is sent, without waiting for the reply.
     */
    final void showOfflinePopWindow(final CouponInfo couponInfo, final View view) {

        dismissOfflinePopWindow();

        View rootView = view.getRootView();
        mOfflinePopWindow = new SelectActionSheet(mContext, rootView,
                mContext.getResources().getStringArray(R.array.offline_title));
        mOfflinePopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only success is overridden; other outcomes get the base callback's handling and
                // leave the row in place.
                NetInterface.offlineCoupon(couponInfo.activity_id, new NetCallback<Void>() {
                    @Override
                    public void onRequestSuccess(int statusCode, String message, Void data) {
                        // The view passed in is the long-pressed row container, so that row fades
                        // out before its item is removed.
                        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.coupon_item_fadeout);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The removal is posted to the main handler instead of being done
                                // inside onAnimationEnd, so the adapter data changes in a later
                                // message after the animation callback has returned.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The toast, removal and reload are skipped when the group
                                        // is null or no longer holds this coupon.
                                        if (null != mGroup && mGroup.contains(couponInfo)) {
                                            AlertMessage.show(mContext.getString(R.string.cancel_activity_success));
                                            mGroup.remove(couponInfo);
                                            notifyDataSetChanged();
                                            // The local removal updates the rows at once, and then
                                            // the list is asked to reload.
                                            mListView.refreshData();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        view.startAnimation(anim);
                    }
                });

                // Null check before dismissing, since the field can be replaced by a later long
                // press.
                if (null != mOfflinePopWindow) {
                    mOfflinePopWindow.dismiss();
                }
            }

        });
        mOfflinePopWindow.show();
    }

    /**
     * Inflates and caches a row only when there is no convertView; otherwise the ViewHolder is
     * read back from its tag. The visibility and listener branches below set both the shown and
     * the hidden case, so a recycled row does not keep the previous coupon's settings.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = mInflater.inflate(R.layout.listitem_coupon, parent, false);
            holder.couponContainer = (LinearLayout) convertView.findViewById(R.id.coupon_container);
            holder.couponName = (TextView) convertView.findViewById(R.id.coupon_name);
            holder.couponDimensionCode = (ImageView) convertView.findViewById(R.id.coupon_dimension_code);

            holder.couponActDelete = (ImageView) convertView.findViewById(R.id.coupon_act_delete);
            holder.couponContent = (TextView) convertView.findViewById(R.id.coupon_content);
            holder.couponState = (TextView) convertView.findViewById(R.id.coupon_state);
            holder.couponConflict = (TextView) convertView.findViewById(R.id.coupon_conflict);
            holder.couponPlanNum = (TextView) convertView.findViewById(R.id.coupon_plan_num);
            holder.couponReceivedNum = (TextView) convertView.findViewById(R.id.coupon_received_num);
            holder.couponUsedNum = (TextView) convertView.findViewById(R.id.coupon_used_num);
            holder.couponTurnOver = (TextView) convertView.findViewById(R.id.coupon_turn_over);

            holder.couponDateInfo = (TextView) convertView.findViewById(R.id.coupon_info_date);
            holder.couponEffectiveTipInfo = (TextView) convertView.findViewById(R.id.coupon_info_effective_tip);
            holder.couponShopInfo = (TextView) convertView.findViewById(R.id.coupon_info_shop);
            holder.couponCreateInfo = (TextView) convertView.findViewById(R.id.coupon_info_create);
            holder.couponOfflineInfo = (TextView) convertView.findViewById(R.id.coupon_info_offline);

            holder.secondLineLy = (LinearLayout) convertView.findViewById(R.id.coupon_second_ln);
            holder.couponSecondT1 = (TextView) convertView.findViewById(R.id.coupon_second_t1);
            holder.couponSecondT2 = (TextView) convertView.findViewById(R.id.coupon_second_t2);

            holder.couponSecondTitle1 = (TextView) convertView.findViewById(R.id.coupon_second_title1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CouponInfo couponInfo = getItem(position);
        // For example, activity_name "A" with coupon_amount "5" gives "A ￥5".
        holder.couponName.setText(String.format("%s ￥%s", couponInfo.activity_name, couponInfo.coupon_amount));
        // The QR icon appears only for activity_type 1 outside states 3 and 4. For example, type 1
        // in state 2 shows it, while type 1 in state 3 and type 4 in state 2 both hide it.
        if (couponInfo.activity_type == 1 && couponInfo.activity_state != 3
                    && couponInfo.activity_state != 4) {
            holder.couponDimensionCode.setVisibility(View.VISIBLE);
        } else {
            holder.couponDimensionCode.setVisibility(View.GONE);
        }
        holder.couponContent.setText(couponInfo.coupon_tip);

        // States 1 and 2 use the green label and hide the end line. States 3 and 4 use the gray
        // label, and only state 3 shows the end line with update_time and oper_name.
        if (couponInfo.activity_state == 1) {

            holder.couponState.setText("未开始");
            holder.couponState.setTextColor(mContext.getResources().getColor(R.color.border_green));
            Drawable green_solid = mContext.getResources().getDrawable(R.drawable.bkg_label_state_green_solid);
            holder.couponState.setBackgroundDrawable(green_solid);
            holder.couponOfflineInfo.setVisibility(View.GONE);

        } else if (couponInfo.activity_state == 2) {

            holder.couponState.setText("进行中");
            holder.couponState.setTextColor(mContext.getResources().getColor(R.color.border_green));
            Drawable green_solid = mContext.getResources().getDrawable(R.drawable.bkg_label_state_green_solid);
            holder.couponState.setBackgroundDrawable(green_solid);
            holder.couponOfflineInfo.setVisibility(View.GONE);
        } else if (couponInfo.activity_state == 3) {
            holder.couponState.setText("提前终止");
            holder.couponState.setTextColor(mContext.getResources().getColor(R.color.offline_circle));
            Drawable gray_solid = mContext.getResources().getDrawable(R.drawable.bkg_label_state_gray_solid);
            holder.couponState.setBackgroundDrawable(gray_solid);
            holder.couponOfflineInfo.setVisibility(View.VISIBLE);
            holder.couponOfflineInfo.setText("结束:  " + couponInfo.update_time + "  " + couponInfo.oper_name);
        } else if (couponInfo.activity_state == 4) {
            holder.couponState.setText("已结束");
            holder.couponState.setTextColor(mContext.getResources().getColor(R.color.offline_circle));
            Drawable gray_solid = mContext.getResources().getDrawable(R.drawable.bkg_label_state_gray_solid);
            holder.couponState.setBackgroundDrawable(gray_solid);

            holder.couponOfflineInfo.setVisibility(View.GONE);
        }

        holder.couponConflict.setText(couponInfo.is_conflict_tip);
        // Only an exact match of this tip text gets the green outline; any other text gets orange
        // text on the gray outline.
        if (couponInfo.is_conflict_tip.equals("同享券")) {
            holder.couponConflict.setTextColor(mContext.getResources().getColor(R.color.border_green_1));
            Drawable green_empty = mContext.getResources().getDrawable(R.drawable.bkg_label_prio_green_empty);
            holder.couponConflict.setBackgroundDrawable(green_empty);
        } else {
            holder.couponConflict.setTextColor(mContext.getResources().getColor(R.color.border_orange));
            Drawable gray_empty = mContext.getResources().getDrawable(R.drawable.bkg_label_prio_gray_empty);
            holder.couponConflict.setBackgroundDrawable(gray_empty);
        }

        // Appending an empty string turns each count into text, so a numeric value does not reach
        // the setText overload that treats an int as a resource id.
        holder.couponPlanNum.setText(couponInfo.coupon_stock + "");
        holder.couponReceivedNum.setText(couponInfo.coupon_stock_recieve + "");
        holder.couponUsedNum.setText(couponInfo.coupon_stock_use + "");
        holder.couponTurnOver.setText(couponInfo.coupon_order_flow);

        holder.couponDateInfo.setText(String.format("发券:  %s～%s", couponInfo.start_time, couponInfo.end_time));
        holder.couponEffectiveTipInfo.setText(String.format("券有效期:  %s", couponInfo.coupon_effective_tip));
        // The shop line is shown only when LoginManager reports a supplier login.
        if (LoginManager.getInstance().isSupplier()) {
            holder.couponShopInfo.setVisibility(View.VISIBLE);
            holder.couponShopInfo.setText("门店:  " + couponInfo.city_shop_string);
        } else {
            holder.couponShopInfo.setVisibility(View.GONE);
        }
        holder.couponCreateInfo.setText("创建:  " + couponInfo.create_time + "  " + couponInfo.create_user_name);

        // Only states 1 and 2 can be ended, so only their delete icon and container get the
        // CouponInfo tag and listeners. Other states clear both listeners, so a recycled row
        // cannot end an activity that is already over.
        if (couponInfo.activity_state == 1
                || couponInfo.activity_state == 2) {
            holder.couponActDelete.setTag(couponInfo);
            holder.couponContainer.setTag(couponInfo);
            holder.couponContainer.setOnLongClickListener(mOnLongClickListener);
            holder.couponActDelete.setOnClickListener(mOnClickListener);
            Util.showView(holder.couponActDelete);
        } else {
            holder.couponActDelete.setOnClickListener(null);
            holder.couponContainer.setOnLongClickListener(null);
            Util.hideView(holder.couponActDelete);
        }
        // The QR icon always gets its tag and listener; its visibility, set above, decides whether
        // it can be tapped.
        holder.couponDimensionCode.setTag(couponInfo);
        holder.couponDimensionCode.setOnClickListener(mOnClickListener);

        // 第二行数据
        if (couponInfo.activity_type == 4) {
            // Shown only for activity_type 4, with coupon_shop_uv and coupon_order_num. Its title
            // gets the click that shows the explanatory message.
            Util.showView(holder.secondLineLy);
            holder.couponSecondT1.setText(couponInfo.coupon_shop_uv);
            holder.couponSecondT2.setText(couponInfo.coupon_order_num);
            holder.couponSecondTitle1.setOnClickListener(mOnClickListener);
        } else {
            Util.hideView(holder.secondLineLy);
        }
        return convertView;
    }
}
