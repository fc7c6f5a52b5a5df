/*
 * A LinearLayout that inflates a coupon summary layout into itself and fills it from a plan's
 * third detail block. Every constructor runs init, which binds the child views and hides the
 * description block. setData fills them afterwards and returns early for a null plan or a plan
 * without that block. setOnClickListener is redirected to the report button, so a listener passed
 * to this view fires only when that child is tapped.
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

public class CouponHasReportView extends LinearLayout {

    private TextView mCouponPrice;
    private TextView mCouponTitle;
    private TextView mCouponCondition;
    private TextView mCouponValidDate;
    private ImageView mCouponType;
    private TextView mTvNum2;
    private TextView mTvNum3;
    private TextView cityShopNum; //可用门店

    private TextView mGotoReport;
    private RelativeLayout mGuestSeekDesc;

    /**
     * Holds the last plan given to setData. The shop click handler reads this field when it is
     * tapped, so a later setData changes what an earlier handler opens.
     */
    GuestSeekPlan mGuestSeekPlan;

    Context mContext;

    public CouponHasReportView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CouponHasReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CouponHasReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children directly to this layout, so v is
        // this view itself.
        View v = inflate(mContext, R.layout.guestseeker_coupon_info_has_report, this);

        mCouponPrice = (TextView) v.findViewById(R.id.coupon_price);
        mCouponTitle = (TextView) v.findViewById(R.id.coupon_title);
        mCouponCondition = (TextView) v.findViewById(R.id.coupon_condition);
        mCouponValidDate = (TextView) v.findViewById(R.id.coupon_valid_date);
        mCouponType = (ImageView) v.findViewById(R.id.plan_coupon_type);

        mTvNum2 = (TextView) v.findViewById(R.id.tv_interestcustomer_num);
        mTvNum3 = (TextView) v.findViewById(R.id.tv_main_nextplan);

        mGuestSeekDesc = (RelativeLayout) v.findViewById(R.id.guestseek_desc);
        // Hidden at construction, and nothing here shows it again.
        Util.hideView(mGuestSeekDesc);

        mGotoReport = (TextView) v.findViewById(R.id.tv_report_guestseek);
        cityShopNum = (TextView) v.findViewById(R.id.tv_validshop_num);
    }

    public void setData(GuestSeekPlan plan) {
        if (plan == null || plan.detail_info_three == null) {
            return;
        }

        mGuestSeekPlan = plan;

        mCouponPrice.setText(mGuestSeekPlan.detail_info_three.coupon_amount);

        // Names of three or more characters lose their last three, so "ABCDEF" shows "ABC".
        // Shorter names are shown whole, whereas the pager adapter leaves them unset.
        int couponNameLength = mGuestSeekPlan.detail_info_three.coupon_name.length();
        mCouponTitle.setText(
                mGuestSeekPlan.detail_info_three.coupon_name.substring(0,
                        couponNameLength >= 3 ?
                        couponNameLength - 3 :
                        couponNameLength
                ));

        // A limit of 0 means there is no spending threshold. Any other value is shown as the
        // minimum order.
        if (mGuestSeekPlan.detail_info_three.coupon_use_limit == 0) {
            mCouponCondition.setText("下单立减");
        } else {
            mCouponCondition.setText("满 " + mGuestSeekPlan.detail_info_three.coupon_use_limit + " 元可用");
        }

        // Start and end are passed as timestamps to Util, which formats them as month and day.
        mCouponValidDate.setText("有效期 "
                + Util.msTime2MDPoint(mGuestSeekPlan.detail_info_three.coupon_valid_start)
                + " 至 "
                + Util.msTime2MDPoint(mGuestSeekPlan.detail_info_three.coupon_valid_end));

        // Only is_mutex 0 gets the stackable icon. Any other value gets the single-use icon.
        if (mGuestSeekPlan.detail_info_three.is_mutex == 0) {
            //可以叠加
            mCouponType.setImageResource(R.drawable.plan_coupon_type_multi);
        } else {
            mCouponType.setImageResource(R.drawable.plan_coupon_type_single);
        }

        mTvNum2.setText(mGuestSeekPlan.detail_info_three.guest_seek_new_num);
        mTvNum3.setText(mGuestSeekPlan.detail_info_three.guest_seek_next);

        // Supplier accounts get a tappable shop line that opens the shop list for this plan. The
        // cast requires the context to be an Activity.
        if (LoginManager.getInstance().isSupplier()) {
            cityShopNum.setVisibility(View.VISIBLE);
            cityShopNum.setText("劵可用门店:" + mGuestSeekPlan.detail_info_three.send_shop_desc + ">");
            cityShopNum.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SpecialEventCityShopActivity.class);
                    CityList cityList = new CityList();
                    cityList.city_list = mGuestSeekPlan.detail_info_three.city_shop_list;
                    intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, cityList);
                    intent.putExtra(Constant.kEY_ALL_CITY_SHOP, "已选择门店:" + cityList.getTotalShop() + "家");
                    ((Activity) mContext).startActivity(intent);
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the line takes no space for non-supplier accounts.
            cityShopNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Overrides the view's own click registration without calling super, so tapping elsewhere
        // on this layout does nothing.
        mGotoReport.setOnClickListener(l);
    }
}
