/*
 * Shows one commodity as a list row: its image, name, UPC, price, stock and on/off-shelf state, a
 * checkbox for edit mode, and a collapsible option area with shelf-toggle and edit actions.
 * setCommodity stores the object and calls refresh, which redraws every widget from the
 * commodity's fields. The click handler, the checkbox listener and the two network callbacks all
 * change that same shared mCommodity and then call refresh again. Toggling the shelf sends an on-
 * or off-shelf request, and only the matching success callback flips enabled between "1" and "0".
 */
package com.baidu.lbs.widget.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.commodity.EnterCommodityActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

public class CommodityView extends FrameLayout {

	Context mContext;
	Commodity mCommodity;
	private ImageView mImg;
	private TextView mName;
	private TextView mUpc;
	private TextView mSellPrice;
	private TextView mInventory;
	/**
	 * 商品已下架/已上架
	 */
	private TextView mShelfTv;
	private View mShelfArrow;
	/**
	 * 操作区域，父
	 */
	private View mOptionWrapper;
	/**
	 * 操作区域，上下架转换
	 */
	TextView mOptionShelf;
	/**
	 * 操作区域，编辑按钮
	 */
	TextView mOptionEdit;

	View mShelfWrapper;
	/**
	 * 选择框
	 */
	private CheckBox mCb;
	/**
	 * 是否处于编辑模式
	 */
	private boolean mIsEditModel;

	/**
	 * Optional; while it is null, checkbox changes are only written into the commodity and nobody
	 * is told.
	 */
	CommodityViewListener mListener;

	public interface CommodityViewListener {
		/**
		 * 如果处于编辑模式
		 * 
		 * @param checked
		 */
		void onCheckedChanged(CommodityView view, boolean checked,
				Commodity commodity);
	}

	/**
	 * Picks the action by the identity of the clicked view; this one instance is registered in
	 * init on the shelf header and on both option buttons.
	 */
	private OnClickListener mOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == mShelfWrapper) {
				reverseOptionWrapper();
				StatService.onEvent(mContext, "commodity_manage", "商品下拉箭头");
			} else if (v == mOptionEdit) {
				startEnterCommodityActivity();
				StatService.onEvent(mContext, "commodity_manage", "商品编辑");
			} else if (v == mOptionShelf) {
				StatService.onEvent(mContext, "commodity_manage", "商品切换上下架");
				reverseShelf();
			}
		}
	};

	/**
	 * Writes the new state into the commodity before calling refresh, so refresh's setChecked
	 * passes the same value and this listener does not fire a second time.
	 */
	private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			mCommodity.isselected = isChecked;
			refresh();
			if (mListener != null) {
				mListener.onCheckedChanged(CommodityView.this, isChecked,
						mCommodity);
			}

		}
	};

	/**
	 * The enabled flag changes only when the request succeeds, so the row shows the new shelf
	 * state only after the server answers.
	 */
	private NetCallback<Void> mShelfOnCallback = new NetCallback<Void>() {

		@Override
		public void onRequestSuccess(int requestId, String msg, Void obj) {
			if (mCommodity != null) {
				mCommodity.enabled = "1";
				refresh();
			}
		}
	};
	private NetCallback<Void> mShelfOffCallback = new NetCallback<Void>() {

		@Override
		public void onRequestSuccess(int requestId, String msg, Void obj) {
			if (mCommodity != null) {
				mCommodity.enabled = "0";
				refresh();
			}
		}
	};

	private void init() {
		// Inflates with this FrameLayout as the root, so every view looked up below is a child of
		// this row.
		View v = inflate(mContext, R.layout.customize_commodity_item, this);
		mImg = (ImageView) v.findViewById(R.id.img);
		mName = (TextView) v.findViewById(R.id.tv_name);
		mUpc = (TextView) v.findViewById(R.id.tv_num);
		mSellPrice = (TextView) v.findViewById(R.id.tv_sell_price);
		mInventory = (TextView) v.findViewById(R.id.tv_inventory);
		mShelfWrapper = v.findViewById(R.id.ll_shelf);
		mShelfTv = (TextView) v.findViewById(R.id.tv_shelf);
		mShelfArrow = v.findViewById(R.id.iv_shelf_arrow);
		mShelfWrapper.setOnClickListener(mOnClickListener);

		mCb = (CheckBox) findViewById(R.id.cb_right);
		mCb.setOnCheckedChangeListener(mOnCheckedChangeListener);
		mOptionWrapper = (View) v.findViewById(R.id.ll_option);
		mOptionShelf = (TextView) v.findViewById(R.id.tv_shelf2);
		mOptionEdit = (TextView) v.findViewById(R.id.tv_edit);

		mOptionShelf.setOnClickListener(mOnClickListener);
		mOptionEdit.setOnClickListener(mOnClickListener);

	}

	public CommodityView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public CommodityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	final void refresh() {
		// With no commodity set there is nothing to draw, and the widgets keep whatever they last
		// showed.
		if (mCommodity == null) {
			return;
		}
		mName.setText(mCommodity.upc_name);
		mUpc.setText(mContext.getResources().getString(R.string.upc_title)
				+ ": " + mCommodity.upc);
		mSellPrice.setText("￥" + mCommodity.sale_price);
		mInventory.setText(mContext.getResources().getString(
				R.string.inventory_title)
				+ ":" + mCommodity.left_num);
		// Any value other than "1", including null, is drawn as off-shelf, and the option button
		// then offers the opposite action.
		if ("1".equals(mCommodity.enabled)) {
			// 已上架
			mShelfTv.setText(mContext.getResources().getString(
					R.string.shelf_on_tv));
			mOptionShelf.setText(mContext.getResources().getString(
					R.string.shelf_off_option));
		} else {
			mShelfTv.setText(mContext.getResources().getString(
					R.string.shelf_off_tv));
			mOptionShelf.setText(mContext.getResources().getString(
					R.string.shelf_on_option));
		}
		// If isselected differs from the box's current state, this fires mOnCheckedChangeListener,
		// which refreshes again and notifies mListener.
		mCb.setChecked(mCommodity.isselected);
		// Resets to the placeholder first, so a reused row does not keep the previous commodity's
		// image while loading or when there is no photo URL.
		mImg.setImageResource(R.drawable.default_fail);
		if (!TextUtils.isEmpty(mCommodity.master_photo_url)) {
			// The thumbnail is requested at the 60-unit dimensions converted to pixels and cropped
			// around the middle.
			int w = getResources().getDimensionPixelSize(R.dimen.w_60);
			int h = getResources().getDimensionPixelSize(R.dimen.h_60);
			String newurl = Util.getThumbnailUrlNew(
					mCommodity.new_master_photo_url, w, h, 100,
					"middle,middle");

			GlideUtils.glideLoader(
					mContext,
					newurl,
					R.drawable.default_fail,
					R.drawable.default_fail,
					mImg);
		}

		// 处理是否显示编辑模式
		refreshEditModel();

	}

	/**
	 * 处理是否显示编辑模式
	 */
	private void refreshEditModel() {
		// Edit mode hides both the option area and the shelf header and shows the checkbox
		// instead; leaving edit mode shows the header again but does not reopen the option area.
		if (mIsEditModel) {
			Util.hideView(mOptionWrapper);
			mShelfWrapper.setVisibility(INVISIBLE);
			mCb.setVisibility(View.VISIBLE);
		} else {
			mShelfWrapper.setVisibility(VISIBLE);
			mCb.setVisibility(INVISIBLE);
		}
	}

	/**
	 * 处理点击"已下架“或”已上架“，展开或关闭
	 */
	final void reverseOptionWrapper() {
		// Toggles the option area, and the arrow's selected state follows it so its drawable can
		// show open or closed.
		if (mOptionWrapper.getVisibility() == VISIBLE) {
			Util.hideView(mOptionWrapper);
			mShelfArrow.setSelected(false);
		} else {
			Util.showView(mOptionWrapper);
			mShelfArrow.setSelected(true);
		}
	}

	/**
	 * 上下架转换
	 */
	final void reverseShelf() {
		// Both the logged-in shop id and the commodity's sku id must be non-empty, otherwise no
		// request is sent and nothing is redrawn.
		String shopId = LoginManager.getInstance().getShopId();
		String skuId = "";
		if (mCommodity != null) {
			skuId = mCommodity.sku_id;
		}

		if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(skuId)) {
			if ("1".equals(mCommodity.enabled)) {
				// 现在是上架状态
				NetInterface.shelfOffCommodity(shopId, skuId, mShelfOffCallback);
			} else {
				NetInterface.shelfOnCommodity(shopId, skuId, mShelfOnCallback);

			}
			// Redraws at once with the unchanged enabled value; the labels switch later, when the
			// matching callback sets the new value.
			refresh();
		}
	}

	/**
	 * 启动商品页面
	 */
	final void startEnterCommodityActivity() {
		if (mCommodity == null) {
			return;
		}

		Intent in = new Intent();
		in.setClass(mContext, EnterCommodityActivity.class);
		// NEW_TASK is required by Android when mContext is not an Activity context.
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		in.putExtra(com.baidu.lbs.commercialism.app.Constant.KEY_SKU_ID,
				mCommodity.sku_id);
		mContext.startActivity(in);

	}

	/**
	 * This is also how a new setEditModel value takes effect, because refresh ends by calling
	 * refreshEditModel.
	 */
	public void setCommodity(Commodity commodity) {
		this.mCommodity = commodity;
		refresh();
	}

	/**
	 * @param mIsEditModel
	 *            the mIsEditModel to set
	 */
	public void setEditModel(boolean mIsEditModel) {
		// Only stores the flag; the visible widgets change on the next refresh.
		this.mIsEditModel = mIsEditModel;

	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setListener(CommodityViewListener listener) {
		this.mListener = listener;
	}
}
