/*
 * Shows one coupon with its report already available, filled from GuestSeekPlan.detail_info_three.
 * Every constructor calls init, which inflates the layout into this view, caches its children and
 * hides the description block. setData then fills the price, trimmed name, use condition,
 * validity, mutex icon and counts, and for suppliers a clickable shop line. setOnClickListener is
 * redirected so outside listeners fire only from the report button.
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

public class CouponHasReportView extends LinearLayout {
	Context mContext;
	private TextView mCouponPrice;
	private TextView mCouponTitle;
	private TextView mCouponCondition;
	private TextView mCouponValidDate;
	private ImageView mCouponType;
	private RelativeLayout mGuestSeekDesc;
	private TextView mTvNum2;
	private TextView mTvNum3;
	private TextView mGotoReport;
	private TextView cityShopNum;
	/**
	 * Kept so the shop-line click reads the plan at click time; a later setData changes what an
	 * earlier listener opens.
	 */
	GuestSeekPlan mGuestSeekPlan;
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
	
    public CouponHasReportView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		mContext = context;
		init();
	}
 
    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout.
     */
    private void init() {
        View view = inflate(mContext, R.layout.reformer_guest_seeker_his_coupon, this);
        mCouponPrice = (TextView) view.findViewById(R.id.reformer_guestseeker_price);
        mCouponTitle = (TextView) view.findViewById(R.id.reformer_guestseeker_title);
        mCouponCondition = (TextView) view.findViewById(R.id.reformer_guestseeker_condition);
        mCouponValidDate = (TextView) view.findViewById(R.id.reformer_guestseeker_valid);
        mCouponType = (ImageView) view.findViewById(R.id.iv_reformer_guestseeker_type);
        mTvNum2 = (TextView) view.findViewById(R.id.tv_num_2);
        mTvNum3 = (TextView) view.findViewById(R.id.tv_num_3);
        mGuestSeekDesc = (RelativeLayout) view.findViewById(R.id.rl_guestseeker_desc);
        Util.hideView(mGuestSeekDesc);
        mGotoReport = (TextView) view.findViewById(R.id.tv_reformer_guestseeker_report);
        cityShopNum =  (TextView) view.findViewById(R.id.tv_city_shop_number);
    }
 
    /**
     * A null plan or a missing detail_info_three leaves the view unchanged. coupon_name must be
     * non-null, because its length is read.
     */
    public void setData(GuestSeekPlan guestSeekPlan){
    	if (guestSeekPlan != null && guestSeekPlan.detail_info_three != null) {
    		mGuestSeekPlan = guestSeekPlan;
    		mCouponPrice.setText(mGuestSeekPlan.detail_info_three.coupon_amount);
    		int endIndex = mGuestSeekPlan.detail_info_three.coupon_name.length();
    		// Removes the last three characters when there are at least three. A five-character
    		// name shows its first two, and a two-character name is shown whole.
    		mCouponTitle.setText(mGuestSeekPlan.detail_info_three.coupon_name.substring(0, endIndex >= 3 ? endIndex - 3 : endIndex));
    		// A limit of 0 shows the unconditional-discount text; any other value, e.g. 30, is
    		// placed in the minimum-spend sentence.
    		if (mGuestSeekPlan.detail_info_three.coupon_use_limit == 0) {
    			mCouponCondition.setText("下单立减");
    		} else {
    			mCouponCondition.setText("满 " + mGuestSeekPlan.detail_info_three.coupon_use_limit + " 元可用");
    		}
    		mCouponValidDate.setText("有效期 "
					+ Util.msTime2MDPoint(mGuestSeekPlan.detail_info_three.coupon_valid_start)
					+ " 至 "
					+ Util.msTime2MDPoint(mGuestSeekPlan.detail_info_three.coupon_valid_end));

			// is_mutex 0 selects the gray icon; any other value selects the orange one.
			if (guestSeekPlan.detail_info_three.is_mutex == 0) {
				mCouponType.setImageResource(R.drawable.ic_gray);
			} else {
				mCouponType.setImageResource(R.drawable.ic_orange);
			}
			
			mTvNum2.setText(guestSeekPlan.detail_info_three.guest_seek_new_num);
			mTvNum3.setText(guestSeekPlan.detail_info_three.guest_seek_next);

			// Suppliers get a visible shop line opening the shop-city list; other accounts have it
			// removed from layout with GONE.
			if (LoginManager.getInstance().isSupplier()) {
				cityShopNum.setVisibility(View.VISIBLE);
				cityShopNum.setText("劵可用门店:" + mGuestSeekPlan.detail_info_three.send_shop_desc + ">");

				//给未呼起查看更多按钮增加事件
				cityShopNum.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Builds a CityList from the stored plan's shop list and passes it, with a
						// total-shop label, to SpecialEventCityShopActivity. This requires
						// mContext to be an Activity.
						Intent i = new Intent(mContext, SpecialEventCityShopActivity.class);
						CityList mShopList = new CityList();
						mShopList.city_list = mGuestSeekPlan.detail_info_three.city_shop_list;
						i.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, mShopList);

						String allShopNum = "已选择门店:" + mShopList.getTotalShop() + "家";
						i.putExtra(Constant.kEY_ALL_CITY_SHOP, allShopNum);
						((Activity)mContext).startActivity(i);
					}
				});
			} else {
				cityShopNum.setVisibility(View.GONE);
			}
		}
    }
    
    /**
     * Routes any listener to the report button only, so taps elsewhere on this view do not trigger
     * it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
    	mGotoReport.setOnClickListener(l);
    }
}
