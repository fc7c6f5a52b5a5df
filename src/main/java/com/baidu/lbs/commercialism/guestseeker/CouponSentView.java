/*
 * Shows one coupon that has been sent and is awaiting its report, filled from
 * GuestSeekPlan.detail_info_two. Every constructor calls init, which inflates the layout into this
 * view, caches its children and makes the description block visible. setData fills the
 * recipient-count subtitle, price, trimmed name, use condition, validity, report-time reminder,
 * mutex icon and counts. It also picks the description wording and shop-line behavior by account
 * type.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.SpecialEventCityShopActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.GuestSeekPlan;
import com.baidu.lbs.util.Util;

public class CouponSentView extends LinearLayout {
	Context mContext;
	private TextView mSubtitle;
	private TextView mCouponPrice;
	private TextView mCouponTitle;
	private TextView mCouponCondition;
	private TextView mCouponValidDate;
	private TextView mReportTime;
	private TextView couponDesc;
	private ImageView mCouponType;
	private RelativeLayout mCouponDesc;
	private TextView mTvNum2;
	private TextView mTvNum3;
	private TextView cityShopNum;
	/**
	 * Stored so the shop-line click reads the plan at click time, not when the listener was
	 * created.
	 */
	GuestSeekPlan mGuestSeekPlan;
	public CouponSentView(Context context) {
		super(context);
		mContext = context;
		init();
	}
	
	public CouponSentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
    public CouponSentView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		mContext = context;
		init();
	}
 
    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout.
     */
    private void init() {
        View view = inflate(mContext, R.layout.reformer_guestseeker_coupon, this);
        mSubtitle = (TextView) view.findViewById(R.id.reformer_guestseeker_subtitle);
        mCouponPrice = (TextView) view.findViewById(R.id.reformer_guestseeker_price);
        mCouponTitle = (TextView) view.findViewById(R.id.reformer_guestseeker_title);
        mCouponCondition = (TextView) view.findViewById(R.id.reformer_guestseeker_condition);
        mCouponValidDate = (TextView) view.findViewById(R.id.reformer_guestseeker_valid);
        mReportTime = (TextView) view.findViewById(R.id.reformer_guestseeker_report_time);
        couponDesc = (TextView) view.findViewById(R.id.coupon_description);
        mCouponType = (ImageView) view.findViewById(R.id.iv_reformer_guestseeker_type);
        mTvNum2 = (TextView) view.findViewById(R.id.tv_num_2);
        mTvNum3 = (TextView) view.findViewById(R.id.tv_num_3);
        mCouponDesc = (RelativeLayout) view.findViewById(R.id.rl_guestseeker_desc);
        mCouponDesc.setVisibility(View.VISIBLE);
        cityShopNum =  (TextView) view.findViewById(R.id.tv_city_shop_number);
    }
 
    /**
     * A null plan or a missing detail_info_two leaves the view unchanged. coupon_name must be
     * non-null, because its length is read.
     */
    public void setData(GuestSeekPlan guestSeekPlan) {
    	if (guestSeekPlan != null && guestSeekPlan.detail_info_two != null) {
    		mGuestSeekPlan = guestSeekPlan;
    		// The send count prefixes a fixed sentence about guests receiving the voucher.
    		mSubtitle.setText(mGuestSeekPlan.detail_info_two.coupon_send_num + "名贵客将陆续收到代金券");
    		mCouponPrice.setText(mGuestSeekPlan.detail_info_two.coupon_amount);
    		int endIndex = mGuestSeekPlan.detail_info_two.coupon_name.length();
    		// Drops the last three characters when there are at least three; shorter names are
    		// shown whole.
    		mCouponTitle.setText(mGuestSeekPlan.detail_info_two.coupon_name.substring(0, endIndex >= 3 ? endIndex - 3 : endIndex));
    		// A limit of 0 shows the unconditional-discount text; any other value is placed in the
    		// minimum-spend sentence.
    		if (mGuestSeekPlan.detail_info_two.coupon_use_limit == 0) {
    			mCouponCondition.setText("下单立减");
    		} else {
    			mCouponCondition.setText("满 " + mGuestSeekPlan.detail_info_two.coupon_use_limit + " 元可用");
    		}
    		mCouponValidDate.setText("有效期 "
					+ Util.msTime2MDPoint(mGuestSeekPlan.detail_info_two.coupon_valid_start)
					+ " 至 "
					+ Util.msTime2MDPoint(mGuestSeekPlan.detail_info_two.coupon_valid_end));
    		// report_time is inserted into a reminder sentence as given, without date formatting.
    		mReportTime.setText("标识，" + mGuestSeekPlan.detail_info_two.report_time + "将生成流水报告，记得来读哦~");

    		// is_mutex 0 selects the gray icon; any other value selects the orange one.
    		if (guestSeekPlan.detail_info_two.is_mutex == 0) {
				mCouponType.setImageResource(R.drawable.ic_gray);
			} else {
				mCouponType.setImageResource(R.drawable.ic_orange);
			}
			
			mTvNum2.setText(guestSeekPlan.detail_info_two.guest_seek_new_num);
			mTvNum3.setText(guestSeekPlan.detail_info_two.guest_seek_next);
			// The supplier branch sets the shop text and click target but leaves the line's
			// visibility as it was. The other branch removes the line with GONE and uses a
			// different description sentence.
			if (LoginManager.getInstance().isSupplier()) {
				couponDesc.setText("由揽客宝给各门店带去的新订单会有");
				cityShopNum.setText("劵可用门店:" + guestSeekPlan.detail_info_two.send_shop_desc + ">");
				//给未呼起查看更多按钮增加事件
				cityShopNum.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Passes the stored plan's city-shop list and a total-shop label to
						// SpecialEventCityShopActivity. This requires mContext to be an Activity.
						Intent i = new Intent(mContext, SpecialEventCityShopActivity.class);
						CityList mShopList = new CityList();
						mShopList.city_list = mGuestSeekPlan.detail_info_two.city_shop_list;
						i.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, mShopList);

						String allShopNum = "已选择门店:" + mShopList.getTotalShop() + "家";
						i.putExtra(Constant.kEY_ALL_CITY_SHOP, allShopNum);
						((Activity)mContext).startActivity(i);
					}
				});
			} else {
				cityShopNum.setVisibility(View.GONE);
				couponDesc.setText("揽客宝带来的顾客下单后，订单会带有");
			}
    	}
    }
}
