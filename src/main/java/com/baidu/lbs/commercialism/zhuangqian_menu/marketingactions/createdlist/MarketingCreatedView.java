/*
 * Shows one created marketing item as a card. setData stores the item, and refresh copies its
 * fields into the views that init inflated. refresh picks the layout from menu_id: rule text for
 * "6", info rows otherwise with a second row for "4", and a detail link for "5". Clicks on the QR
 * icon and the detail link go through MarketingCreatedClickListener back to showQrcodePopWindow
 * and startTejiaDetailActivity. Both read the same bound item and send StatService events grouped
 * by supplier or single shop and by state. The delete icon's listener comes from outside through
 * setDelClickListener.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.RefactorSpecialEventDetailActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.SpecialEventDetailActivity;
import com.baidu.lbs.net.type.MarketingCreatedList;
import com.baidu.lbs.pop.DimensionCodePopWindow;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MarketingCreatedView extends LinearLayout {

    /**
     * Every method first passes this field to PatchProxy.isSupport. When that returns true,
     * accessDispatch runs in place of the method body, and the methods that return a list return
     * its result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by mQrcode and mTejiaDetail; it must exist before init() runs, because init attaches
     * it to both views.
     */
    private final View.OnClickListener mOnClickListener;
    /**
     * Package-private so MarketingCreatedClickListener can compare the clicked view with it; the
     * same holds for mTejiaDetail below.
     */
    ImageView mQrcode;
    TextView mTejiaDetail;
    private ImageView mDel;
    private ImageView mIcon;
    private View mInfoComWrapper;
    private View mInfoManjianWrapper;
    private MarketingCreatedInfoRowView mRow1;
    private MarketingCreatedInfoRowView mRow2;
    private TextView mTypeName;
    private TextView mLabelStatus;
    private TextView mLabelSupplier;
    private TextView mActivityName;
    private TextView mLabelTips;
    private TextView mLabelConflict;
    private TextView mManjianRule;
    private TextView mEffectTime;
    private View mEffectTimeWrapper;
    private View mSHopInfoWrapper;
    private TextView mCreateTime;
    private TextView mEndTime;
    private View mEndTimeWrapper;
    private TextView mShopInfo;
    private TextView mActivityTimeTitle;
    private TextView mActivityTimeContent;
    private ImageView mRedPoint;
    private View mBottomSeparateLine;
    private DimensionCodePopWindow mQrcodePopWindow;
    /**
     * The item from the last setData call; null before the first call or after setData(null).
     * Every handler checks it before reading any fields.
     */
    private MarketingCreatedList.MarketingCreated mMarketingCreated;
    private LinearLayout mBottomRuleWrapper;
    private Context mContext;

    public MarketingCreatedView(Context context) {
        super(context);
        // Assigned before init() because init attaches this listener. mContext must also be set
        // before init, which inflates with it; refresh later uses it for colors and image loading.
        this.mOnClickListener = new MarketingCreatedClickListener(this);
        this.mContext = context;
        init();
    }

    public MarketingCreatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same order as the one-argument constructor: listener and context first, then init().
        this.mOnClickListener = new MarketingCreatedClickListener(this);
        this.mContext = context;
        init();
    }

    /**
     * Builds the two entries for mRow2 from the coupon visit and order counts; only the left entry
     * carries toast text. Returns an empty list when no item is bound. refresh calls it only for
     * menu_id "4".
     */
    private List<MarketingCreatedInfoItemView.MarketingCreatedInfoItem> createRow2Items() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4469, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4469, new Class[0], List.class);
        }
        List<MarketingCreatedInfoItemView.MarketingCreatedInfoItem> result = new ArrayList<>();
        if (this.mMarketingCreated != null) {
            MarketingCreatedInfoItemView.MarketingCreatedInfoItem itemLeft = this.mRow2.createInfoItem();
            itemLeft.value = this.mMarketingCreated.coupon_shop_uv;
            itemLeft.unit = "人";
            itemLeft.desc = "带来访问";
            itemLeft.toast = "通过平台发券渠道给店铺首页带来的访问顾客数";
            MarketingCreatedInfoItemView.MarketingCreatedInfoItem itemCenter = this.mRow2.createInfoItem();
            itemCenter.value = this.mMarketingCreated.coupon_order_num;
            itemCenter.unit = "单";
            itemCenter.desc = "带来订单";
            result.add(itemLeft);
            result.add(itemCenter);
        }
        return result;
    }

    /**
     * Builds the entries for mRow1. For menu_id "5" the three dish counts fill it and the list has
     * three entries; for any other id the four coupon figures fill it. Example: menu_id "4" gives
     * coupon_stock, coupon_stock_recieve, coupon_stock_use and coupon_order_flow in that order.
     */
    private List<MarketingCreatedInfoItemView.MarketingCreatedInfoItem> createRow1Items() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4470, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4470, new Class[0], List.class);
        }
        List<MarketingCreatedInfoItemView.MarketingCreatedInfoItem> result = new ArrayList<>();
        if (this.mMarketingCreated != null) {
            MarketingCreatedInfoItemView.MarketingCreatedInfoItem itemLeft = this.mRow1.createInfoItem();
            MarketingCreatedInfoItemView.MarketingCreatedInfoItem itemCenterLeft = this.mRow1.createInfoItem();
            MarketingCreatedInfoItemView.MarketingCreatedInfoItem itemCenterRight = this.mRow1.createInfoItem();
            // itemRight is created even for menu_id "5", but it is filled and added only in the
            // other branch.
            MarketingCreatedInfoItemView.MarketingCreatedInfoItem itemRight = this.mRow1.createInfoItem();
            if ("5".equals(this.mMarketingCreated.menu_id)) {
                itemLeft.value = this.mMarketingCreated.dish_total;
                itemLeft.unit = "种";
                itemLeft.desc = "特价菜品";
                itemCenterLeft.value = this.mMarketingCreated.dish_sell_today;
                itemCenterLeft.unit = "份";
                itemCenterLeft.desc = "今日销量";
                itemCenterRight.value = this.mMarketingCreated.dish_sell_total;
                itemCenterRight.unit = "单";
                itemCenterRight.desc = "总销量";
            } else {
                itemLeft.value = this.mMarketingCreated.coupon_stock;
                itemLeft.unit = "张";
                itemLeft.desc = "计划发放";
                itemCenterLeft.value = this.mMarketingCreated.coupon_stock_recieve;
                itemCenterLeft.unit = "张";
                itemCenterLeft.desc = "已领取";
                itemCenterRight.value = this.mMarketingCreated.coupon_stock_use;
                itemCenterRight.unit = "张";
                itemCenterRight.desc = "已使用";
                itemRight.value = this.mMarketingCreated.coupon_order_flow;
                itemRight.unit = "元";
                itemRight.desc = "带动流水";
            }
            result.add(itemLeft);
            result.add(itemCenterLeft);
            result.add(itemCenterRight);
            // Same test as above, so the fourth entry is kept only when itemRight was filled.
            if (!"5".equals(this.mMarketingCreated.menu_id)) {
                result.add(itemRight);
            }
        }
        return result;
    }

    /**
     * Inflates the card layout into this view and caches each child. refresh and the click
     * handlers rely on these references, so both constructors run this before any setData.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4467, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4467, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        // Passing this as the parent attaches the layout to this LinearLayout, and the lookups
        // below search inside it.
        View root = inflate(this.mContext, R.layout.view_marketing_created, this);
        this.mIcon = (ImageView) root.findViewById(R.id.icon);
        this.mDel = (ImageView) root.findViewById(R.id.del);
        this.mQrcode = (ImageView) root.findViewById(R.id.qrcode);
        // Only the QR icon and the detail link (set below) get the internal listener. mDel gets
        // its listener from outside through setDelClickListener.
        this.mQrcode.setOnClickListener(this.mOnClickListener);
        this.mTypeName = (TextView) root.findViewById(R.id.marketing_created_item_type_name);
        this.mLabelStatus = (TextView) root.findViewById(R.id.marketing_created_item_label_status);
        this.mLabelSupplier = (TextView) root.findViewById(R.id.marketing_created_item_status_supplier);
        this.mActivityName = (TextView) root.findViewById(R.id.marketing_created_item_activity_name);
        this.mLabelTips = (TextView) root.findViewById(R.id.marketing_created_item_label_tips);
        this.mLabelConflict = (TextView) root.findViewById(R.id.marketing_created_item_label_conflict);
        this.mInfoComWrapper = root.findViewById(R.id.marketing_created_item_info_wrapper_com);
        this.mInfoManjianWrapper = root.findViewById(R.id.marketing_created_item_info_wrapper_manjian);
        this.mRow1 = (MarketingCreatedInfoRowView) root.findViewById(R.id.marketing_created_item_info_row_1);
        this.mRow2 = (MarketingCreatedInfoRowView) root.findViewById(R.id.marketing_created_item_info_row_2);
        this.mManjianRule = (TextView) root.findViewById(R.id.marketing_created_item_manjian_rule);
        this.mBottomRuleWrapper = (LinearLayout) root.findViewById(R.id.marketing_created_item_manjian_rule_bottom_wrapper);
        this.mEffectTimeWrapper = root.findViewById(R.id.marketing_created_item_effect_time_wrapper);
        this.mSHopInfoWrapper = root.findViewById(R.id.marketing_created_item_city_shop_wrapper);
        this.mEndTimeWrapper = root.findViewById(R.id.marketing_created_item_end_time_wrapper);
        this.mActivityTimeTitle = (TextView) root.findViewById(R.id.marketing_created_item_activity_time_info_1);
        this.mActivityTimeContent = (TextView) root.findViewById(R.id.marketing_created_item_activity_time_info_2);
        this.mEffectTime = (TextView) root.findViewById(R.id.marketing_created_item_effect_time);
        this.mCreateTime = (TextView) root.findViewById(R.id.marketing_created_item_create_time);
        this.mEndTime = (TextView) root.findViewById(R.id.marketing_created_item_end_time);
        this.mShopInfo = (TextView) root.findViewById(R.id.marketing_created_item_city_shop);
        this.mTejiaDetail = (TextView) root.findViewById(R.id.marketing_created_item_tejia_detail);
        this.mRedPoint = (ImageView) root.findViewById(R.id.marketing_created_item_red_point);
        this.mBottomSeparateLine = root.findViewById(R.id.marketing_created_item_bottom_separate_line);
        this.mTejiaDetail.setOnClickListener(this.mOnClickListener);
    }

    /**
     * Copies the bound item into the child views. Most optional fields both set a view and toggle
     * its visibility, because a card can be bound again and should not keep the previous item's
     * state. Does nothing when no item is bound, so after setData(null) the old content stays on
     * screen.
     */
    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4468, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4468, new Class[0], Void.TYPE);
            return;
        }
        if (this.mMarketingCreated != null) {
            if ("1".equals(this.mMarketingCreated.is_can_del)) {
                // The tag hands the bound item to the listener installed by setDelClickListener.
                // It is not cleared when the delete icon is hidden.
                this.mDel.setTag(this.mMarketingCreated);
                Util.showView(this.mDel);
            } else {
                Util.hideView(this.mDel);
            }
            this.mTypeName.setText(this.mMarketingCreated.menu_name);
            if (!TextUtils.isEmpty(this.mMarketingCreated.icon)) {
                GlideUtils.glideLoader(this.mContext, this.mMarketingCreated.icon, R.drawable.marketing_icon_default, R.drawable.marketing_icon_default, this.mIcon);
            } else {
                this.mIcon.setImageResource(R.drawable.marketing_icon_default);
            }
            // Only visibility is set here; showQrcodePopWindow reads qr_url again when the icon is
            // clicked.
            if (!TextUtils.isEmpty(this.mMarketingCreated.qr_url)) {
                Util.showView(this.mQrcode);
            } else {
                Util.hideView(this.mQrcode);
            }
            // States "0" to "4" each set text, color and background. "0" and "1" share the green
            // style, and "3" and "4" share the same text color and background. Any other value
            // leaves the label as an earlier bind set it.
            if ("0".equals(this.mMarketingCreated.activity_state)) {
                this.mLabelStatus.setText("未开始");
                this.mLabelStatus.setTextColor(this.mContext.getResources().getColor(R.color.main_green));
                this.mLabelStatus.setBackgroundResource(R.drawable.marketing_label_status_doing);
            } else if ("1".equals(this.mMarketingCreated.activity_state)) {
                this.mLabelStatus.setText("进行中");
                this.mLabelStatus.setTextColor(this.mContext.getResources().getColor(R.color.main_green));
                this.mLabelStatus.setBackgroundResource(R.drawable.marketing_label_status_doing);
            } else if ("2".equals(this.mMarketingCreated.activity_state)) {
                this.mLabelStatus.setText("已暂停");
                this.mLabelStatus.setTextColor(this.mContext.getResources().getColor(R.color.main_red));
                this.mLabelStatus.setBackgroundResource(R.drawable.marketing_label_grey);
            } else if ("3".equals(this.mMarketingCreated.activity_state)) {
                this.mLabelStatus.setText("提前结束");
                this.mLabelStatus.setTextColor(this.mContext.getResources().getColor(R.color.font_color_main_m));
                this.mLabelStatus.setBackgroundResource(R.drawable.marketing_label_status_waiting);
            } else if ("4".equals(this.mMarketingCreated.activity_state)) {
                this.mLabelStatus.setText("已结束");
                this.mLabelStatus.setTextColor(this.mContext.getResources().getColor(R.color.font_color_main_m));
                this.mLabelStatus.setBackgroundResource(R.drawable.marketing_label_status_waiting);
            }
            if ("1".equals(this.mMarketingCreated.create_type)) {
                Util.showView(this.mLabelSupplier);
            } else {
                Util.hideView(this.mLabelSupplier);
            }
            // Example: activity_name "A" and coupon_amount "10" give "A ￥10", and an empty amount
            // leaves just "A". A null activity_name is appended by StringBuffer as the text
            // "null".
            StringBuffer activityTitle = new StringBuffer();
            activityTitle.append(this.mMarketingCreated.activity_name);
            if (!TextUtils.isEmpty(this.mMarketingCreated.coupon_amount)) {
                activityTitle.append(" ￥" + this.mMarketingCreated.coupon_amount);
            }
            this.mActivityName.setText(activityTitle.toString());
            if (!TextUtils.isEmpty(this.mMarketingCreated.coupon_tip)) {
                this.mLabelTips.setText(this.mMarketingCreated.coupon_tip);
                Util.showView(this.mLabelTips);
            } else {
                Util.hideView(this.mLabelTips);
            }
            // Any non-empty value shows the label, but only "0" and "1" set its text and style.
            // Any other value shows whatever text the label held before.
            if (!TextUtils.isEmpty(this.mMarketingCreated.is_conflict_tip)) {
                if ("0".equals(this.mMarketingCreated.is_conflict_tip)) {
                    this.mLabelConflict.setText("同享券");
                    this.mLabelConflict.setTextColor(this.mContext.getResources().getColor(R.color.main_orange));
                    this.mLabelConflict.setBackgroundResource(R.drawable.marketing_label_conflict);
                } else if ("1".equals(this.mMarketingCreated.is_conflict_tip)) {
                    this.mLabelConflict.setText("互斥券");
                    this.mLabelConflict.setTextColor(this.mContext.getResources().getColor(R.color.main_red));
                    this.mLabelConflict.setBackgroundResource(R.drawable.marketing_label_grey);
                }
                Util.showView(this.mLabelConflict);
            } else {
                Util.hideView(this.mLabelConflict);
            }
            // menu_id "6" replaces the info rows with the joined rule text. Every other id shows
            // the rows, and only "4" also shows mRow2.
            if ("6".equals(this.mMarketingCreated.menu_id)) {
                Util.showView(this.mInfoManjianWrapper);
                Util.hideView(this.mInfoComWrapper);
                StringBuffer rules = new StringBuffer();
                if (this.mMarketingCreated.rule_list != null && this.mMarketingCreated.rule_list.size() > 0) {
                    // Joins rule descriptions with a newline between entries. A null rule adds no
                    // text but still gets its separator, so rules a, null, b give a, an empty
                    // line, then b. A null or empty list gives empty text.
                    for (int i = 0; i < this.mMarketingCreated.rule_list.size(); i++) {
                        MarketingCreatedList.ManjianRule rule = this.mMarketingCreated.rule_list.get(i);
                        if (rule != null) {
                            rules.append(rule.rule_desc);
                        }
                        if (i != this.mMarketingCreated.rule_list.size() - 1) {
                            rules.append("\n");
                        }
                    }
                }
                this.mManjianRule.setText(rules.toString());
            } else {
                Util.showView(this.mInfoComWrapper);
                Util.hideView(this.mInfoManjianWrapper);
                // mRow1 is refilled on every bind, with three or four entries depending on
                // menu_id.
                this.mRow1.setData(createRow1Items());
                if ("4".equals(this.mMarketingCreated.menu_id)) {
                    this.mRow2.setData(createRow2Items());
                    Util.showView(this.mRow2);
                } else {
                    Util.hideView(this.mRow2);
                }
            }
            // Plain string concatenation, so a null open_time_title shows as "null：".
            this.mActivityTimeTitle.setText(this.mMarketingCreated.open_time_title + "：");
            this.mActivityTimeContent.setText(this.mMarketingCreated.open_time_content);
            // Example: create_time "T" and create_user_name "U" give "T U 创建"; without a user name
            // the text is "T 创建".
            StringBuffer createTime = new StringBuffer();
            createTime.append(this.mMarketingCreated.create_time);
            if (!TextUtils.isEmpty(this.mMarketingCreated.create_user_name)) {
                createTime.append(" " + this.mMarketingCreated.create_user_name);
            }
            this.mCreateTime.setText(createTime.append(" 创建").toString());
            // The end time, effect tip and shop text each show their wrapper only when non-empty,
            // and hide it otherwise.
            if (!TextUtils.isEmpty(this.mMarketingCreated.finished_time)) {
                this.mEndTime.setText(this.mMarketingCreated.finished_time);
                Util.showView(this.mEndTimeWrapper);
            } else {
                Util.hideView(this.mEndTimeWrapper);
            }
            if (!TextUtils.isEmpty(this.mMarketingCreated.coupon_effective_tip)) {
                Util.showView(this.mEffectTimeWrapper);
                this.mEffectTime.setText(this.mMarketingCreated.coupon_effective_tip);
            } else {
                Util.hideView(this.mEffectTimeWrapper);
            }
            if (!TextUtils.isEmpty(this.mMarketingCreated.city_shop_string)) {
                Util.showView(this.mSHopInfoWrapper);
                this.mShopInfo.setText(this.mMarketingCreated.city_shop_string);
            } else {
                Util.hideView(this.mSHopInfoWrapper);
            }
            // For menu "5", non-suppliers get INVISIBLE here rather than gone, so those views
            // keep their space. Both other branches set VISIBLE again, since a reused card may
            // still carry INVISIBLE from an earlier bind.
            if ("5".equals(this.mMarketingCreated.menu_id)) {
                Util.showView(this.mTejiaDetail);
                // Both kinds of user get the same link text; they differ only in which of the
                // three views stay visible.
                if (!LoginManager.getInstance().isSupplier()) {
                    this.mBottomRuleWrapper.setVisibility(View.INVISIBLE);
                    this.mBottomSeparateLine.setVisibility(View.INVISIBLE);
                    this.mActivityName.setVisibility(View.INVISIBLE);
                    this.mTejiaDetail.setText("全部特价详情");
                } else {
                    this.mBottomRuleWrapper.setVisibility(super.VISIBLE);
                    this.mBottomSeparateLine.setVisibility(super.VISIBLE);
                    this.mActivityName.setVisibility(super.VISIBLE);
                    this.mTejiaDetail.setText("全部特价详情");
                }
            } else {
                this.mBottomRuleWrapper.setVisibility(super.VISIBLE);
                this.mBottomSeparateLine.setVisibility(super.VISIBLE);
                this.mActivityName.setVisibility(super.VISIBLE);
                Util.hideView(this.mTejiaDetail);
            }
            // has_new_act is an int: 0 hides the red dot, and any other value shows it.
            if (this.mMarketingCreated.has_new_act == 0) {
                Util.hideView(this.mRedPoint);
            } else {
                Util.showView(this.mRedPoint);
            }
        }
    }

    /**
     * Public entry point: stores the item and redraws at once. Passing null clears
     * mMarketingCreated, so later clicks do nothing, but refresh leaves the views showing the
     * previous item.
     */
    public void setData(MarketingCreatedList.MarketingCreated obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 4466, new Class[]{MarketingCreatedList.MarketingCreated.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 4466, new Class[]{MarketingCreatedList.MarketingCreated.class}, Void.TYPE);
            return;
        }
        this.mMarketingCreated = obj;
        refresh();
    }

    /**
     * Sets the delete icon's listener; init must have run first, which both constructors ensure.
     * When deletion is allowed, the clicked view's tag holds the item that refresh bound.
     */
    public void setDelClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 4465, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 4465, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.mDel.setOnClickListener(listener);
        }
    }

    /**
     * Dismisses the last popup if one was ever created. The reference is kept afterwards, so a
     * later call calls dismiss on the same popup again.
     */
    private void dismissQrcodePopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4471, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4471, new Class[0], Void.TYPE);
        } else if (this.mQrcodePopWindow != null) {
            this.mQrcodePopWindow.dismiss();
        }
    }

    /**
     * Called by MarketingCreatedClickListener when mQrcode is clicked. It closes any earlier popup
     * first, so this card holds at most one. It then builds a new popup from getRootView() and
     * qr_url, but only when qr_url is non-empty.
     */
    final void showQrcodePopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4472, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4472, new Class[0], Void.TYPE);
            return;
        }
        dismissQrcodePopWindow();
        if (this.mMarketingCreated != null && !TextUtils.isEmpty(this.mMarketingCreated.qr_url)) {
            this.mQrcodePopWindow = new DimensionCodePopWindow(this.mContext, getRootView(), this.mMarketingCreated.qr_url, false);
            this.mQrcodePopWindow.show();
        }
        if (this.mMarketingCreated == null) {
            return;
        }
        // The stats event is sent even when no popup was opened, as long as an item is bound. It is keyed by supplier or single
        // shop, and by state group: 0 is pending, 1 or 2 is in progress (paused counts as in
        // progress), and 3 or 4 is ended.
        if (LoginManager.getInstance().isSupplier()) {
            // A state outside "0" to "4" matches none of these tests, so no event is sent.
            if ("0".equals(this.mMarketingCreated.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-二维码-供应商-待生效");
            } else if ("1".equals(this.mMarketingCreated.activity_state) || "2".equals(this.mMarketingCreated.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-二维码-供应商-进行中");
            } else if ("3".equals(this.mMarketingCreated.activity_state) || "4".equals(this.mMarketingCreated.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-二维码-供应商-已结束");
            }
        } else if ("0".equals(this.mMarketingCreated.activity_state)) {
            StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-二维码-单店-待生效");
        } else if ("1".equals(this.mMarketingCreated.activity_state) || "2".equals(this.mMarketingCreated.activity_state)) {
            StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-二维码-单店-进行中");
        } else if ("3".equals(this.mMarketingCreated.activity_state) || "4".equals(this.mMarketingCreated.activity_state)) {
            StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-二维码-单店-已结束");
        }
    }

    /**
     * Called by MarketingCreatedClickListener for the detail link. Suppliers open
     * SpecialEventDetailActivity and others open RefactorSpecialEventDetailActivity. Both screens
     * get the state, dish_act_id and is_history extras. Then the same supplier and state grouping
     * as the QR handler picks the StatService event.
     */
    final void startTejiaDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4473, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4473, new Class[0], Void.TYPE);
        } else if (this.mMarketingCreated != null) {
            Intent mIntent = LoginManager.getInstance().isSupplier() ? new Intent(this.mContext, SpecialEventDetailActivity.class) : new Intent(this.mContext, RefactorSpecialEventDetailActivity.class);
            mIntent.putExtra("dish_act_state", this.mMarketingCreated.activity_state);
            // NEW_TASK lets startActivity succeed when mContext is not an Activity context.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.putExtra("dish_act_id", this.mMarketingCreated.dish_act_id);
            // is_history is 1 for states "3" and "4" and 0 for any other value, unknown states
            // included.
            if ("3".equals(this.mMarketingCreated.activity_state) || "4".equals(this.mMarketingCreated.activity_state)) {
                mIntent.putExtra("is_history", 1);
            } else {
                mIntent.putExtra("is_history", 0);
            }
            this.mContext.startActivity(mIntent);
            // The event is sent only after startActivity returns, so if starting the screen
            // throws, no event is logged.
            if (LoginManager.getInstance().isSupplier()) {
                if ("0".equals(this.mMarketingCreated.activity_state)) {
                    StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-查看详情-供应商-待生效");
                } else if ("1".equals(this.mMarketingCreated.activity_state) || "2".equals(this.mMarketingCreated.activity_state)) {
                    StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-查看详情-供应商-进行中");
                } else if ("3".equals(this.mMarketingCreated.activity_state) || "4".equals(this.mMarketingCreated.activity_state)) {
                    StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-查看详情-供应商-已结束");
                }
            } else if ("0".equals(this.mMarketingCreated.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-查看详情-单店-待生效");
            } else if ("1".equals(this.mMarketingCreated.activity_state) || "2".equals(this.mMarketingCreated.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-查看详情-单店-进行中");
            } else if ("3".equals(this.mMarketingCreated.activity_state) || "4".equals(this.mMarketingCreated.activity_state)) {
                StatService.onEvent(getContext(), "marketing", "营销入口聚合-已创建活动tab-查看详情-单店-已结束");
            }
        }
    }
}
