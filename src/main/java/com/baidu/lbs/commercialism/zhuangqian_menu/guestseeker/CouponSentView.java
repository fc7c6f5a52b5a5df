/*
 * A LinearLayout card that summarises a guest-seeking coupon plan. Each constructor stores the
 * context and then calls init, which inflates the layout into this view and caches its child
 * views. setData then fills those views from the plan's detail_info_two block. For supplier
 * accounts it also shows a store-count line that opens the city and shop list; other accounts have
 * that line hidden. Each method first asks PatchProxy whether a redirect is registered, and if so
 * hands the call to PatchProxy.accessDispatch and skips its own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.SpecialEventCityShopActivity;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.GuestSeekPlan;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponSentView extends LinearLayout {
    /**
     * Static hook that PatchProxy.isSupport checks before each method body runs; while it is null,
     * the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView cityShopNum;
    private TextView couponDesc;
    private TextView mCouponCondition;
    private RelativeLayout mCouponDesc;
    private TextView mCouponPrice;
    private TextView mCouponTitle;
    private TextView mCouponValidDate;
    private ImageView mCouponType;
    /**
     * Must be set before init runs, because init inflates with it; the store-line click also casts
     * it to Activity, so this view needs an Activity context.
     */
    Context mContext;
    /**
     * Kept after setData so the click listener reads the plan at click time; a later setData
     * changes which shop list is sent.
     */
    GuestSeekPlan mGuestSeekPlan;
    private TextView mReportTime;
    private TextView mSubtitle;
    private TextView mTvNum2;
    private TextView mTvNum3;

    public CouponSentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // init runs after mContext is assigned because the inflate call uses that field.
        init();
    }

    public CouponSentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public CouponSentView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3608, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3608, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated layout directly to this LinearLayout, so
        // every findViewById below searches this view's own children.
        View v = inflate(this.mContext, R.layout.view_coupon_sent, this);
        this.mSubtitle = (TextView) v.findViewById(R.id.subtitle_2);
        this.mCouponPrice = (TextView) v.findViewById(R.id.coupon_price_2);
        this.mCouponTitle = (TextView) v.findViewById(R.id.coupon_title_2);
        this.mCouponCondition = (TextView) v.findViewById(R.id.coupon_condition_2);
        this.mCouponValidDate = (TextView) v.findViewById(R.id.coupon_valid_date_2);
        this.mReportTime = (TextView) v.findViewById(R.id.report_time_2);
        this.couponDesc = (TextView) v.findViewById(R.id.coupon_desc);
        this.mCouponType = (ImageView) v.findViewById(R.id.coupon_type);
        this.mTvNum2 = (TextView) v.findViewById(R.id.tv_num2);
        this.mTvNum3 = (TextView) v.findViewById(R.id.tv_num3);
        this.mCouponDesc = (RelativeLayout) v.findViewById(R.id.coupon_desc_2);
        // The coupon description block is forced visible on every construction, whatever the
        // layout declares.
        this.mCouponDesc.setVisibility(View.VISIBLE);
        this.cityShopNum = (TextView) v.findViewById(R.id.city_shop_num);
    }

    public void setData(GuestSeekPlan guestSeekPlan) {
        if (PatchProxy.isSupport(new Object[]{guestSeekPlan}, this, changeQuickRedirect, false, 3609, new Class[]{GuestSeekPlan.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{guestSeekPlan}, this, changeQuickRedirect, false, 3609, new Class[]{GuestSeekPlan.class}, Void.TYPE);
        } else if (guestSeekPlan != null && guestSeekPlan.detail_info_two != null) {
            this.mGuestSeekPlan = guestSeekPlan;
            this.mSubtitle.setText(this.mGuestSeekPlan.detail_info_two.coupon_send_num + "名贵客将陆续收到代金券");
            this.mCouponPrice.setText(this.mGuestSeekPlan.detail_info_two.coupon_amount);
            // For example, a name of length 6 is cut to its first 3 characters, and a name of
            // length 2 is shown whole.
            int nameLength = this.mGuestSeekPlan.detail_info_two.coupon_name.length();
            // Strip the last three characters of the coupon name when it is long enough
            this.mCouponTitle.setText(this.mGuestSeekPlan.detail_info_two.coupon_name.substring(0, nameLength >= 3 ? nameLength - 3 : nameLength));
            // A use limit of 0 selects the no-minimum label; for example, a limit of 20 gives "满
            // 20 元可用".
            if (this.mGuestSeekPlan.detail_info_two.coupon_use_limit == 0) {
                this.mCouponCondition.setText("下单立减");
            } else {
                this.mCouponCondition.setText("满 " + this.mGuestSeekPlan.detail_info_two.coupon_use_limit + " 元可用");
            }
            this.mCouponValidDate.setText("有效期 " + Util.msTime2MDPoint(this.mGuestSeekPlan.detail_info_two.coupon_valid_start) + " 至 " + Util.msTime2MDPoint(this.mGuestSeekPlan.detail_info_two.coupon_valid_end));
            this.mReportTime.setText("标识，" + this.mGuestSeekPlan.detail_info_two.report_time + "将生成流水报告，记得来读哦~");
            // is_mutex 0 selects the type_a badge; any other value, including negative values,
            // selects type_b.
            if (this.mGuestSeekPlan.detail_info_two.is_mutex == 0) {
                this.mCouponType.setImageResource(R.drawable.guestseeker_coupon_type_a);
            } else {
                this.mCouponType.setImageResource(R.drawable.guestseeker_coupon_type_b);
            }
            this.mTvNum2.setText(this.mGuestSeekPlan.detail_info_two.guest_seek_new_num);
            this.mTvNum3.setText(this.mGuestSeekPlan.detail_info_two.guest_seek_next);
            // The supplier branch wires the store-count line and returns early, so the
            // hide-and-retext steps at the end run only for non-supplier accounts.
            if (LoginManager.getInstance().isSupplier()) {
                this.couponDesc.setText("由揽客宝给各门店带去的新订单会有");
                this.cityShopNum.setText("劵可用门店:" + this.mGuestSeekPlan.detail_info_two.send_shop_desc + ">");
                this.cityShopNum.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3607, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3607, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        Intent intent = new Intent(CouponSentView.this.mContext, SpecialEventCityShopActivity.class);
                        CityList cityListType = new CityList();
                        // The plan's city_shop_list is wrapped in a CityList so it can travel as a
                        // single intent extra.
                        cityListType.city_list = CouponSentView.this.mGuestSeekPlan.detail_info_two.city_shop_list;
                        intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, cityListType);
                        // The summary string counts shops through CityList.getTotalShop over the
                        // list just attached.
                        intent.putExtra(Constant.kEY_ALL_CITY_SHOP, "已选择门店:" + cityListType.getTotalShop() + "家");
                        ((Activity) CouponSentView.this.mContext).startActivity(intent);
                    }
                });
                return;
            }
            // Non-supplier accounts get no store line, and the description gets a different
            // wording.
            this.cityShopNum.setVisibility(View.GONE);
            this.couponDesc.setText("揽客宝带来的顾客下单后，订单会带有");
        }
    }
}
