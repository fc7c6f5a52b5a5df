/*
 * A filter bar with a coupon count label and two drop-downs: a coupon-type list and a two-level
 * city/shop picker. Clicks on the two header containers go through one listener, which closes the
 * other pop window, opens its own and then restyles both headers through dealFilterView. Item
 * clicks in the pop windows move the isSelected flag among CouponFilterParam items, relabel the
 * header and report the choice to OnTypeSelectChangedListener or OnCityShopChangedListener. The
 * flags isTypeOpened and isShopOpened are shared by the click listener, the dismiss listeners and
 * dealFilterView. Most methods first ask PatchProxy and, when it reports support, hand the call to
 * accessDispatch and skip their own body.
 */
package com.baidu.lbs.widget;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.adapter.PopShopFilterAdapter;
import com.baidu.lbs.commercialism.adapter.PopStrArrayLeftAdapter;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.CouponFilterParam;
import com.baidu.lbs.pop.CouponShopFilterPopWindow;
import com.baidu.lbs.pop.CouponTypeFilterPopWindow;
import com.baidu.mobstat.StatService;
import com.baidu.waimai.link.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CouponFilter extends RelativeLayout{
	public static ChangeQuickRedirect changeQuickRedirect;
	private TextView mCouponNum;
	RelativeLayout mShopContainer;
	TextView mShopTextView;
	LinearLayout mFilterTypeContainer;
	private ImageView mShopArrow;
	private ImageView mTypeArrow;
	TextView mTypeTextView;
	private LinearLayout mNumContainer;
	private Resources mResources;
	/**
	 * True while the type pop window is shown. It is set only after show() and cleared by a repeat
	 * header click or by that window's dismiss listener.
	 */
	boolean isTypeOpened;
	Context mContext;
	/**
	 * The last entry picked in the shop list. It is compared against rebuilt entries to restore
	 * the check mark, and is reset to null when a city without shops is chosen.
	 */
	CouponFilterParam mLastShopSelect;
	boolean isShopOpened;
	OnTypeSelectChangedListener mOnTypeSelectChangedListener;
	OnCityShopChangedListener mOnCityShopChangedListener;

	CouponShopFilterPopWindow mShopPopWindow;
	CouponTypeFilterPopWindow mTypePopWindow;
	private View.OnClickListener mOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7116, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7116, new Class[]{View.class}, Void.TYPE);
				return;
			}
		    if (v == mFilterTypeContainer) {
		    	StatService.onEvent(mContext, "create_coupon", "筛选类型");
		    	// Only one pop window stays open at a time, so the shop window is closed before
		    	// the type window is toggled.
		    	if (isShopOpened && mShopPopWindow != null) {
		    		mShopPopWindow.dismiss();
		    	}
		    	// A click on an already open header only clears the flag here. It makes no dismiss
		    	// call.
		    	if (isTypeOpened) {
		    		isTypeOpened = false;
		    	} else {
		    		if (mTypePopWindow != null) {
		    			mTypePopWindow.show();
		    			isTypeOpened = true;
		    		}
		    	}   
		    } else if (v == mShopContainer) {
				StatService.onEvent(mContext, "create_coupon", "筛选门店");
		    	if (isTypeOpened && mTypePopWindow != null) {
		    		mTypePopWindow.dismiss();
		    	}
		    	if (isShopOpened) {
		    		isShopOpened = false;
		    	} else {
		    		if (mShopPopWindow != null) {
		    			// With no shop data the window is not shown and isShopOpened stays false.
		    			// The host is told through onDataEmpty instead.
		    			if(mShopPopWindow.getData()==null){
		    				if (mOnCityShopChangedListener != null) {
		    					mOnCityShopChangedListener.onDataEmpty();
			    			}
		    			}else{
		    				mShopPopWindow.show();
		    				isShopOpened = true;
		    			}
		    		}
		    	}
		    }
		    // Runs after every header click, even when nothing opened, so the colors and arrows
		    // always follow the two flags.
		    dealFilterView();
		}
	};
	private AdapterView.OnItemClickListener mTypeItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7117, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7117, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
				return;
			}
		    Adapter adapter = parent.getAdapter();
		    // Only the clicked item is type-checked. The loop below casts every adapter item, so
		    // the adapter must hold only CouponFilterParam items.
		    if (adapter.getItem(position) instanceof CouponFilterParam) {
		    	CouponFilterParam item = (CouponFilterParam) adapter.getItem(position);
		    	// Single selection: every flag is cleared first, then only the clicked item is
		    	// marked.
		    	for (int j = 0; j < adapter.getCount(); j++) {
		    		if (((CouponFilterParam) adapter.getItem(j)).isSelected) {
		    			((CouponFilterParam) adapter.getItem(j)).isSelected = false;
		    		}
		    	}
		    	item.isSelected = true;
		    	mTypeTextView.setText(item.name);
				if (mOnTypeSelectChangedListener != null) {
					// The listener gets the list position. For example, 0 is the first entry,
					// which initData marks as the default.
					mOnTypeSelectChangedListener.onTypeChanged(position, item.name);
				}
		    	mTypePopWindow.dismiss();
		    }
		}
	};
	private AdapterView.OnItemClickListener mCityItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7118, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7118, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
				return;
			}
		    if (parent.getAdapter() instanceof PopStrArrayLeftAdapter) {
		    	PopStrArrayLeftAdapter adapter = (PopStrArrayLeftAdapter) parent.getAdapter();
		    	CouponFilterParam item = adapter.getItem(position);
		    	for (int j = 0; j < adapter.getCount(); j++) {
		    		if (((CouponFilterParam) adapter.getItem(j)).isSelected) {
		    			((CouponFilterParam) adapter.getItem(j)).isSelected = false;
		    		}
		    	}
		    	item.isSelected = true;
		    	adapter.notifyDataSetChanged();
				// A city id of "-1", or a city without shops, is a final choice that closes the
				// window. Any other city only fills the shop list and keeps the window open for a
				// shop pick.
				if (!"-1".equals(item.city_id) && item.shop_list != null && item.shop_list.length > 0) {
					if (mShopPopWindow.getShopAdapter() != null) {
						List<CouponFilterParam> list = new ArrayList<CouponFilterParam>();
						for (int j = 0; j < item.shop_list.length; j++) {
							CouponFilterParam param = new CouponFilterParam();
							param.id = item.shop_list[j].shop_id;
							param.name = item.shop_list[j].shop_name;
							// An entry with shop_id "-1" stands for the whole city. It carries the
							// city id and name, which the shop handler reports in place of a shop.
							if ("-1".equals(param.id)) {
								param.city_id = item.shop_list[j].city_id;
								param.city_name = item.shop_list[j].city_name;
							}
							// When the user returns to the city of an earlier shop pick, that
							// entry is checked again, as decided by CouponFilterParam.equals.
							if (mLastShopSelect != null && mLastShopSelect.equals(param)) {
								param.isSelected = true;
							}
							list.add(param);
						}
						mShopPopWindow.getShopAdapter().setGroup(list);
					}
				} else {
					if (mShopPopWindow.getShopAdapter() != null) {
						mShopPopWindow.getShopAdapter().clear();
					}
					// Forgets the earlier shop, so a later visit to a city shows no stale check
					// mark.
					mLastShopSelect = null;
					mShopTextView.setText(item.name);
					if (mOnCityShopChangedListener != null) {
						// This branch reports item.id. For a "-1" entry, the shop handler instead
						// reports its city_id.
						mOnCityShopChangedListener.onCityChanged(item.id);
					}
					mShopPopWindow.dismiss();
				}
		    }
		}
	};
	private AdapterView.OnItemClickListener mShopItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7119, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7119, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
				return;
			}
			if (parent.getAdapter() instanceof PopShopFilterAdapter) {
				PopShopFilterAdapter adapter = (PopShopFilterAdapter) parent.getAdapter();
				CouponFilterParam item = adapter.getItem(position);
				for (int j = 0; j < adapter.getCount(); j++) {
					if (((CouponFilterParam) adapter.getItem(j)).isSelected) {
						((CouponFilterParam) adapter.getItem(j)).isSelected = false;
					}
				}
				item.isSelected = true;
				// Remembered so that the city handler can restore this check mark when the shop
				// list is rebuilt.
				mLastShopSelect = item;
				// An id of "-1" means the whole city. It is reported as a city change, and the
				// header shows the city name rather than the entry name.
				if ("-1".equals(item.id)) {
					if (mOnCityShopChangedListener != null) {
						mOnCityShopChangedListener.onCityChanged(item.city_id);
					}
					mShopTextView.setText(item.city_name);
				} else {
					if (mOnCityShopChangedListener != null) {
						mOnCityShopChangedListener.onShopChanged(item.id);
					}
					mShopTextView.setText(item.name);
				}
				mShopPopWindow.dismiss();
			}
		}
	};

	public CouponFilter(Context context) {
		super(context);
		this.mContext = context;
		init(context);
	}

	public CouponFilter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		init(context);
	}

	public CouponFilter(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init(context);
	}
	
	/**
	 * Maps each open flag to a header look: blue text and an up arrow when open, title color and a
	 * down arrow when closed. The shop header is restyled only for a supplier login. For other
	 * logins it keeps the look from the layout.
	 */
	final void dealFilterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7130, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7130, new Class[0], Void.TYPE);
			return;
		}
		if (isTypeOpened) {
			mTypeTextView.setTextColor(mResources.getColor(R.color.coupon_text_blue));
			mTypeArrow.setBackgroundDrawable(mResources.getDrawable(R.drawable.marketing_arrow_up));
		} else {
			mTypeTextView.setTextColor(mResources.getColor(R.color.filter_item_text_title));
			mTypeArrow.setBackgroundDrawable(mResources.getDrawable(R.drawable.marketing_filter_arrow_down));
		}
		if (LoginManager.getInstance().isSupplier()) {
			if (isShopOpened) {
				mShopTextView.setTextColor(mResources.getColor(R.color.coupon_text_blue));
				mShopArrow.setBackgroundDrawable(mResources.getDrawable(R.drawable.marketing_arrow_up));
			} else {
				mShopTextView.setTextColor(mResources.getColor(R.color.filter_item_text_title));
				mShopArrow.setBackgroundDrawable(mResources.getDrawable(R.drawable.marketing_filter_arrow_down));
			}
		}
	}

	private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 7122, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 7122, new Class[]{Context.class}, Void.TYPE);
			return;
		}
		// The layout must be inflated into this view before the findViewById lookups below, or
		// they find nothing.
		inflate(context, R.layout.view_coupon_filter, this);
		mResources = context.getResources();
		mCouponNum = (TextView) findViewById(R.id.coupon_num);
		mShopContainer = (RelativeLayout) findViewById(R.id.shop_container);
		mShopTextView = (TextView) findViewById(R.id.tv_shop_num);
		mShopArrow = (ImageView) findViewById(R.id.iv_shop_arrow);
		mFilterTypeContainer = (LinearLayout) findViewById(R.id.filter_type_container);
		mTypeTextView = (TextView) findViewById(R.id.type_name);
		mTypeArrow = (ImageView) findViewById(R.id.type_arrow);
		mNumContainer = (LinearLayout) findViewById(R.id.num_container);

		// Both pop windows are built before dealFilterView, initData and initListener, since all
		// three use them.
		mTypePopWindow = new CouponTypeFilterPopWindow(context, this);
		mShopPopWindow = new CouponShopFilterPopWindow(context, this);
		dealFilterView();
		initData();
		initListener();
	}
	
	/**
	 * Fills the type window from the coupon_activity_type string array. Every total starts at 0,
	 * and the first entry starts selected as the default.
	 */
	private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7123, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7123, new Class[0], Void.TYPE);
			return ;
		}
		String[] names = getResources().getStringArray(R.array.coupon_activity_type);
		List<CouponFilterParam> list = new ArrayList<CouponFilterParam>();
		for (int j = 0; j < names.length; j++) {
			CouponFilterParam param = new CouponFilterParam();
			param.name = names[j];
			param.total = 0;
			if (j == 0) {
				param.isSelected = true;
			}
			list.add(param);
		}
		mTypePopWindow.setData(list);
	}

	private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7125, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7125, new Class[0], Void.TYPE);
			return;
		}
		// Whatever closes the type window, this clears its flag and restyles the headers, keeping
		// isTypeOpened in step with the screen.
		mTypePopWindow.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7114, new Class[0], Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7114, new Class[0], Void.TYPE);
					return;
				}
				isTypeOpened = false;
				dealFilterView();
			}
		});
		mTypePopWindow.getListView().setOnItemClickListener(mTypeItemClickListener);
		// Does the same for the shop window and isShopOpened.
		mShopPopWindow.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7115, new Class[0], Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7115, new Class[0], Void.TYPE);
					return;
				}
				isShopOpened = false;
				dealFilterView();
			}
		});
		// The city list and the shop list sit in the same shop pop window, and each has its own
		// handler.
		mShopPopWindow.getCityList().setOnItemClickListener(mCityItemClickListener);
		mShopPopWindow.getShopList().setOnItemClickListener(mShopItemClickListener);
        mFilterTypeContainer.setOnClickListener(mOnClickListener);
        mShopContainer.setOnClickListener(mOnClickListener);
	}
	
	public CouponShopFilterPopWindow getShopPopWindow() {
		return mShopPopWindow;
	}

	public void hideFilterTypeContainer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7120, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7120, new Class[0], Void.TYPE);
			return;
		}
		// INVISIBLE keeps the container's space in the layout, so the other headers do not shift.
		mFilterTypeContainer.setVisibility(View.INVISIBLE);
	}
	
	public void hideNumContainer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7121, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7121, new Class[0], Void.TYPE);
			return;
		}
		mNumContainer.setVisibility(View.INVISIBLE);
	}
	
	public void setCityShopChangedListener(OnCityShopChangedListener onCityShopChangedListener) {
		this.mOnCityShopChangedListener = onCityShopChangedListener;
	}
	
	public void setCouponNum(int num) {
        if (PatchProxy.isSupport(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, 7126, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, 7126, new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
		// The count is shown as plain decimal text, for example 12 becomes "12".
		mCouponNum.setText(String.valueOf(num));
	}

	public void setFilterShopVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 7127, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 7127, new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
		mShopContainer.setVisibility(visibility);
	}
	
	public void setFilterTypeVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 7128, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 7128, new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
		mFilterTypeContainer.setVisibility(visibility);
	}
	
	/**
	 * Replaces the type list in the same way initData does, with the first name preselected. When
	 * Util.isEmpty reports the array as empty, the current list is left in place.
	 */
	public void setPopWindowData(String[] names) {
        if (PatchProxy.isSupport(new Object[]{names}, this, changeQuickRedirect, false, 7124, new Class[]{String[].class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{names}, this, changeQuickRedirect, false, 7124, new Class[]{String[].class}, Void.TYPE);
			return ;
		}
		if (!Util.isEmpty(names)) {
			List<CouponFilterParam> list = new ArrayList<CouponFilterParam>();
			for (int j = 0; j < names.length; j++) {
				CouponFilterParam param = new CouponFilterParam();
				param.name = names[j];
				param.total = 0;
				if (j == 0) {
					param.isSelected = true;
				}
				list.add(param);
			}
			mTypePopWindow.setData(list);
		}
	}

	public void setTypeChangedListener(OnTypeSelectChangedListener listener) {
		this.mOnTypeSelectChangedListener = listener;
	}
	
	public void setmShopContainerLeft(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7129, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7129, new Class[0], Void.TYPE);
		}else{
			// Sets the gravity of the shop header container, which affects how its child views are
			// placed.
			mShopContainer.setGravity(Gravity.LEFT);
		}
	}

	public interface OnCityShopChangedListener {
		/**
		 * 选中城市，或选中 id 为 "-1" 的门店项时的回调
		 * @param id 城市 id
		 */
		void onCityChanged(String id);
		
		/**
		 * Called with the shop_id of a picked shop whose id is not "-1".
		 */
		void onShopChanged(String id);
		/**
		 * 点击门店筛选但门店数据为空时的回调
		 */
		void onDataEmpty();
	}

	public interface OnTypeSelectChangedListener {
		/**
		 * @param position 选中项的位置
		 * @param label 选中项的名称
		 */
		void onTypeChanged(int position, String label);
	}
}
