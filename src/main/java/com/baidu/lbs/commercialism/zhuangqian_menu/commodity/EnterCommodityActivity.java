/*
 * Screen for entering a new commodity or editing an existing one, built around one shared
 * Commodity model. On create, initReceiveData picks one of three server lookups from the intent
 * extras, and each callback fills or patches the model before calling refresh, which copies every
 * model field into the form. Clicks open popups or child screens; onActivityResult and the upload
 * and attribute callbacks write their results into the model and redraw only the section they
 * changed. The save button runs checkEnter, which copies the typed text into the model, validates
 * it, and posts an add or an update. A successful save closes the screen.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.SelectImgPopWindow;
import com.baidu.lbs.manager.CommodityCatManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Brand;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.net.type.CommodityAttr;
import com.baidu.lbs.net.type.CommodityAttrList;
import com.baidu.lbs.net.type.CommodityCats;
import com.baidu.lbs.net.type.Photo;
import com.baidu.lbs.uilib.widget.LoadingScrollViewPull;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.ImagePickHelper;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.commodity.CommodityAttrView;
import com.baidu.lbs.widget.commodity.GridImgAdapter;
import com.baidu.lbs.widget.enter.EnterMultyView;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Nearly every handler follows the same pattern: change mCommodity, then call the matching refresh
 * method, because the views are never read back except in checkEnter.
 */
public class EnterCommodityActivity extends BaseTitleActivity {

	/**
	 * Request codes for startActivityForResult; onActivityResult dispatches on them, so all five
	 * must stay distinct.
	 */
	public static final int REQUEST_CODE_BRAND = 0;

	public static final int REQUEST_CODE_DESC = 1;

	public static final int REQUEST_CODE_ATTR = 2;

	private static final int REQUEST_CODE_IMG_PREVIEW = 3;

	private static final int REQUEST_CODE_VOLUME = 4;

	LoadingScrollViewPull mScrollView;

	private GridImgAdapter mImgAdapter;

	private GridView mGridImg;

	private TextView mHintUpc1;

	private TextView mHintUpc2;

	private EditText mUpcEt;

	private EditText mNameEt;

	TextView mCommodityVolumn;

	private TextView mAddBrand;

	View mBrandWrapper;

	private View mBrandIc;

	private View mCatIc;

	View mCategoryWrapper;

	private TextView mDiscountValue;

	private View mNameIc;

	private EditText mInventoryEt;

	private EditText mSellPriceEt;

	private EditText mMarketPriceEt;

	private TextView mDescTv;

	View mDescWrapper;

	private EditText mCommodityLimit;

	private EditText mCommodityWeight;

	private View mCommodityVolumnWrapper;

	private EditText mShelfNumEt;

	private CheckBox mShelfView;

	private TextView mAddCategory;

	private View mCommodityWeightWrapper;

	private SelectImgPopWindow mSelectImgPopWindow;

	CommodityCatPopWindow mCategoryPopWindow;

	/**
	 * Row positions last confirmed in the category popup for the three levels, all starting at 0;
	 * showCategoryPopWindow passes them back in so the popup reopens at the previous choice.
	 */
	int mFirstIndex = 0;

	int mSecondIndex = 0;

	int mThirdIndex = 0;

	/**
	 * Attribute options offered for the current first-level category, filled by
	 * mCommodityAttrCallback and handed to the attribute editor; cleared whenever the category or
	 * the whole model changes so options from an earlier category are never offered.
	 */
	ArrayList<CommodityAttr> mCommodityAttr = new ArrayList<CommodityAttr>();

	CommodityAttrView mAttr;

	private View mAttrDivider;

	ImagePickHelper mImagePickHelper;

	/**
	 * The model every section is drawn from and that checkEnter sends. mCommodityCallback replaces
	 * the whole object, so code must read this field each time rather than keep an earlier
	 * reference.
	 */
	Commodity mCommodity;

	/**
	 * Set only when the intent carried a sku id; checkEnter uses it to choose updateCommodity over
	 * addCommodity.
	 */
	private boolean mIsEditCommodity = false;

	private View mUpcWrapper;

	private View mNameWrapper;

	private View mDiscountWrapper;

	@Override
	public View createContentView() {
		// Pull-to-refresh is turned off, so the wrapper serves only to show and hide the loading
		// state over the form.
		mScrollView = new ComLoadingScrollViewPull(this);
		mScrollView.getScrollView()
				.setMode(PullToRefreshBase.Mode.DISABLED);

		View contentView = View
				.inflate(this, R.layout.activity_enter_commodity, null);
		mScrollView.setContentView(contentView);

		mGridImg = (GridView) contentView.findViewById(R.id.grid_img_hall);
		mGridImg.setSelector(R.drawable.list_item_bg_selector);
		// The adapter adds one extra cell after the photos, and mImgItemClickListener tells that
		// add cell apart by its position.
		mGridImg.setOnItemClickListener(mImgItemClickListener);
		mImgAdapter = new GridImgAdapter(this);
		mGridImg.setAdapter(mImgAdapter);

		mHintUpc1 = (TextView) contentView.findViewById(R.id.tv_hint_upc1);
		mHintUpc2 = (TextView) contentView.findViewById(R.id.tv_hint_upc2);

		mUpcWrapper = contentView.findViewById(R.id.rl_upc);
		mUpcEt = (EditText) contentView.findViewById(R.id.et_upc);

		mNameWrapper = contentView.findViewById(R.id.rl_name);
		mNameIc = contentView.findViewById(R.id.iv_name_ic);
		mNameEt = (EditText) contentView.findViewById(R.id.et_name);

		mBrandWrapper = contentView.findViewById(R.id.rl_brand);
		mBrandWrapper.setOnClickListener(mOnClickListener);
		mBrandIc = contentView.findViewById(R.id.iv_brand_hint);
		mAddBrand = (TextView) contentView.findViewById(R.id.add_brand);
		mCategoryWrapper = contentView.findViewById(R.id.rl_category);
		mCategoryWrapper.setOnClickListener(mOnClickListener);
		mCatIc = contentView.findViewById(R.id.iv_category_hint);
		mAddCategory = (TextView) contentView.findViewById(R.id.add_category);
		mAttr = (CommodityAttrView) contentView.findViewById(R.id.commodity_attr_view);
		// Add, delete and text-click on the attribute list are routed to the listeners at the end
		// of the class, and these keep mCommodity.propertys in step with the view.
		mAttr.setOnAddClickListener(mAttrAddClickListener);
		mAttr.setOnItemDelListener(mAttrItemDelListener);
		mAttr.setOnItemTxtClickListener(mAttrItemTxtClickListener);
		mAttrDivider = contentView.findViewById(R.id.attr_divider);

		mDiscountWrapper = contentView.findViewById(R.id.rl_discount);
		mDiscountValue = (TextView) contentView.findViewById(R.id.tv_discount_value);

		mInventoryEt = (EditText) contentView
				.findViewById(R.id.et_commodity_inventory);
		mSellPriceEt = (EditText) contentView
				.findViewById(R.id.et_commodity_sell_price);
		mMarketPriceEt = (EditText) contentView
				.findViewById(R.id.et_commodity_market_price);
		mDescWrapper = contentView.findViewById(R.id.rl_commodity_desc);
		mDescWrapper.setOnClickListener(mOnClickListener);
		mDescTv = (TextView) contentView.findViewById(R.id.tv_commodity_desc);

		mCommodityLimit = (EditText) contentView
				.findViewById(R.id.et_commodity_limit);

		mCommodityWeight = (EditText) contentView.findViewById(R.id.et_commodity_weight);
		mCommodityVolumn = (TextView) contentView.findViewById(R.id.tv_commodity_volume);
		mCommodityWeightWrapper = contentView.findViewById(R.id.rl_commodity_weight);
		mCommodityVolumnWrapper = contentView.findViewById(R.id.rl_commodity_volume);
		mShelfNumEt = (EditText) contentView.findViewById(R.id.et_commodity_shelf);
		// The volume row is made clickable through its text view, not through its wrapper, so
		// mOnClickListener must compare against mCommodityVolumn.
		mCommodityVolumn.setOnClickListener(mOnClickListener);
		mShelfView = (CheckBox) contentView.findViewById(R.id.cb_category_shelf);
		// Returning the wrapper rather than the inflated layout lets showLoading and hideLoading
		// cover the whole form.
		return mScrollView;
	}

	@Override
	public String getMidText() {
		return getResources().getString(R.string.enter_commodity);
	}

	@Override
	public void completeTitleView() {
		super.completeTitleView();
		mTitle.setRightText(R.string.save_commodity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// init calls refresh right away, which writes into the form views, so the content view
		// must already exist at this point.
		init();

		CommodityCatManager.getInstance().fillFirstCat();
	}

	/**
	 * Copies every text field into the model before any check, so typed values stay on the model
	 * even when validation stops the save. Checks run in a fixed order, and the first failure
	 * shows its message and returns. For upc_type "1", only the UPC, inventory and sale price are
	 * required. Any other type also requires photos with a master, a name, a brand name and a
	 * first-level category. Example: upc_type "0", upc "123" and no photos stop at
	 * commodity_img_empty with no request sent.
	 */
	private void checkEnter() {
		boolean isUnstandardUpc = false;
		mCommodity.upc = mUpcEt.getEditableText().toString();
		mCommodity.upc_name = mNameEt.getEditableText().toString();
		mCommodity.left_num = mInventoryEt.getEditableText().toString();
		mCommodity.sale_price = mSellPriceEt.getEditableText().toString();
		mCommodity.market_price = mMarketPriceEt.getEditableText().toString();
		mCommodity.weight = mCommodityWeight.getEditableText().toString();
		mCommodity.purchase_limit = mCommodityLimit.getEditableText().toString();
		mCommodity.shelf_number = mShelfNumEt.getEditableText().toString();

		// The shelf checkbox is stored as the string flag "1" or "0", the same form refreshShelf
		// reads back.
		if (mShelfView.isChecked()) {
			mCommodity.enabled = "1";
		} else {
			mCommodity.enabled = "0";
		}

		if ("1".equals(mCommodity.upc_type)) {
			isUnstandardUpc = true;
		}
		if (TextUtils.isEmpty(mCommodity.upc)) {
			AlertMessage.show(R.string.commodity_upc_empty);
			return;
		}
		if (!isUnstandardUpc) {
			if (mCommodity.photos == null || mCommodity.photos.size() == 0) {
				AlertMessage.show(R.string.commodity_img_empty);
				return;
			} else if (!hasMasterPhoto()) {
				AlertMessage.show(R.string.commodity_img_not_master);
				return;
			}
		}

		if (!isUnstandardUpc && TextUtils.isEmpty(mCommodity.upc_name)) {
			AlertMessage.show(R.string.commodity_name_empty);
			return;
		}
		
		if (!isUnstandardUpc && (mCommodity.brand == null || TextUtils.isEmpty(mCommodity.brand.brand_name))) {
			AlertMessage.show(R.string.commodity_brand_empty);
			return;
		}

		if (!isUnstandardUpc && (mCommodity.cat == null || mCommodity.cat.cat1 == null)) {
			AlertMessage.show(R.string.commodity_cat_not_select);
			return;
		}

		String left_num = mCommodity.left_num;
		if (TextUtils.isEmpty(left_num)) {
			AlertMessage.show(R.string.commodity_inventory_empty);
			return;
		}
		
		// Inventory must parse as a whole number within long range. Input such as "12.5", "abc" or
		// a number larger than Long.MAX_VALUE gets the same message as an empty field. A leading
		// sign, as in "-3", still parses.
		try {
			Long.parseLong(left_num);
		} catch (Exception e) {
			AlertMessage.show(R.string.commodity_inventory_empty);
			return;
		}

		// Sale price is only checked for being non-empty; its format is not parsed here.
		if (TextUtils.isEmpty(mCommodity.sale_price)) {
			AlertMessage.show(R.string.commodity_sell_price_empty);
			return;
		}

		// All three outcomes of mEditCommodityCallback hide this loading state again.
		mScrollView.showLoading();
		if (mIsEditCommodity) {
			NetInterface.updateCommodity(mCommodity, mEditCommodityCallback);
		} else {
			NetInterface.addCommodity(mCommodity, mEditCommodityCallback);
		}
	}

	/**
	 * Removes only the first photo whose url matches and returns at once, so the index loop never
	 * continues over the shortened list.
	 */
	private void delPhotoByUrl(String delUrl) {
		if (mCommodity.photos == null || TextUtils.isEmpty(delUrl)) {
			return;
		}
		for (int i = 0; i < mCommodity.photos.size(); i++) {
			Photo photo = mCommodity.photos.get(i);
			if (photo != null && delUrl.equals(photo.url)) {
				mCommodity.photos.remove(photo);
				return;
			}
		}
	}

	final void dismissCategoryPopWindow() {
		if (mCategoryPopWindow != null) {
			mCategoryPopWindow.dismiss();
		}
	}

	final void dismissSelectImgPopWindow() {
		if (mSelectImgPopWindow != null) {
			mSelectImgPopWindow.dismiss();
		}
	}

	/**
	 * Looks up the commodity by the logged-in shop id and the sku id; mCommodityCallback then
	 * replaces the whole model.
	 */
	private void getCommodity(String sku_id) {
		NetInterface.getCommodity(LoginManager.getInstance().getShopId(),
				sku_id, mCommodityCallback);
	}

	/**
	 * Attribute options depend only on the first-level category id. With no category chosen, or an
	 * empty id, no request is sent and mCommodityAttr keeps whatever it holds, which is empty
	 * after the callers' clear.
	 */
	final void getCommodityAttrList() {
		if (mCommodity.cat == null || mCommodity.cat.cat1 == null) {
			return;
		}

		String catId = mCommodity.cat.cat1.cat_id;
		if (!TextUtils.isEmpty(catId)) {
			NetInterface.getCommodityAttrList(catId, mCommodityAttrCallback);
		}
	}

	/**
	 * Shares mCommodityCallback with getCommodity, so a standard UPC lookup also replaces the
	 * model wholesale.
	 */
	private void getCommodityByUpcStandard(String upc) {
		NetInterface.getCommodityByUpc(upc, mCommodityCallback);
	}

	/**
	 * Sends the fixed argument "0" and uses a callback that copies only ctrl_edit, so the UPC and
	 * defaults set in initReceiveData survive the response.
	 */
	private void getCommodityByUpcUnstandard() {
		NetInterface.getCommodityByUpc("0", mCommodityUnstandardCallback);
	}

	/**
	 * Returns true as soon as any non-null photo has is_master "1"; a null or empty list gives
	 * false.
	 */
	private boolean hasMasterPhoto() {
		boolean hasMaster = false;
		if (mCommodity.photos == null || mCommodity.photos.size() == 0) {
			return hasMaster;
		}

		for (int i = 0; i < mCommodity.photos.size(); i++) {
			Photo photo = mCommodity.photos.get(i);
			if (photo != null && "1".equals(photo.is_master)) {
				return true;
			}
		}
		return hasMaster;
	}

	/**
	 * The refresh here draws the blank or intent-seeded model straight away; network callbacks
	 * redraw again when their data arrives.
	 */
	private void init() {
		mImagePickHelper = new ImagePickHelper();

		initReceiveData();
		refresh();
	}

	/**
	 * Exactly one of three lookups starts. A sku id takes priority over a upc id when both are
	 * present.
	 */
	private void initReceiveData() {
		Intent intent = getIntent();
		String sku_id = intent.getStringExtra(Constant.KEY_SKU_ID);
		String upc_id = intent.getStringExtra(Constant.KEY_UPC_ID);
		String upc = intent.getStringExtra(Constant.KEY_UPC);

		// A fresh model lets refresh run before any response arrives. In the first two branches it
		// stays blank until the callback replaces it.
		mCommodity = new Commodity();
		if (!TextUtils.isEmpty(sku_id)) {
			//有sku_id，则带有编辑商品的权限
			mIsEditCommodity = true;
			getCommodity(sku_id);
		} else if (!TextUtils.isEmpty(upc_id)) {
			//有upc的，根据upc_id获取标准商品信息
			mIsEditCommodity = false;
			getCommodityByUpcStandard(upc_id);
		} else {
			//没有sku_id和upc_id的，获取无标准商品信息
			mIsEditCommodity = false;
			// The UPC extra may be absent, which leaves upc null. enabled "1" starts the shelf
			// checkbox checked, and upc_type "0" (anything but "1") keeps the stricter
			// standard-commodity validation and mandatory markers.
			mCommodity.upc = upc;
			mCommodity.enabled = "1";
			mCommodity.upc_type = "0";
			getCommodityByUpcUnstandard();
		}
	}

	/**
	 * Used by the upload callback to reject an image whose url is already in the list.
	 */
	final boolean isUrlExist(String url) {
		boolean isExist = false;

		if (mCommodity.photos == null || TextUtils.isEmpty(url)) {
			return isExist;
		}
		for (int i = 0; i < mCommodity.photos.size(); i++) {
			Photo photo = mCommodity.photos.get(i);
			if (photo != null && url.equals(photo.url)) {
				return true;
			}
		}
		return isExist;
	}

	/**
	 * Overwrites every edit text with the model's values. Typed text reaches the model only in
	 * checkEnter, so a refresh fired by a late callback replaces whatever the user has typed since
	 * the last save attempt.
	 */
	final void refresh() {
		mScrollView.hideLoading();
		mScrollView.refresh(false);

		// upc_type "1" selects hint2 and hint4; every other value, including null, selects hint1
		// and hint3.
		if ("1".equals(mCommodity.upc_type)) {
			mHintUpc1.setText(getResources()
					.getString(R.string.commodity_upc_hint2));
			mHintUpc2.setText(getResources().getString(
					R.string.commodity_upc_hint4));

		} else {
			mHintUpc1.setText(getResources().getString(
					R.string.commodity_upc_hint1));
			mHintUpc2.setText(getResources().getString(
					R.string.commodity_upc_hint3));
		}

		mUpcEt.setText(mCommodity.upc);
		mNameEt.setText(mCommodity.upc_name);
		// The discount is set only when non-empty, so an empty value leaves any earlier text.
		// Example: discount "8.5" is shown as "8.5" followed by the commodity_discount string.
		if (!TextUtils.isEmpty(mCommodity.discount)) {
			String discountStr = getResources().getString(R.string.commodity_discount); 
			mDiscountValue.setText(mCommodity.discount + discountStr);
		}
		mInventoryEt.setText(mCommodity.left_num);
		mSellPriceEt.setText(mCommodity.sale_price);
		mMarketPriceEt.setText(mCommodity.market_price);
		mCommodityLimit.setText(mCommodity.purchase_limit);
		mCommodityWeight.setText(mCommodity.weight);
		mShelfNumEt.setText(mCommodity.shelf_number);

		refreshImg();
		refreshBrand();
		refreshCat();
		refreshAttr();
		refreshDesc();
		refreshShelf();
		refreshVolumn();
		refreshMandatory();
		// Runs last so its enable flags apply after all contents are set.
		refreshEditable();
	}

	/**
	 * The section is hidden only when the model has no attributes and the category offers no
	 * options. A category with options therefore shows the add control before anything is chosen.
	 */
	final void refreshAttr() {

		List<CommodityAttr> attrs = mCommodity.propertys;
		mAttr.setAttrs(attrs);
		if ((attrs == null || attrs.size() == 0) && (mCommodityAttr.size() == 0)) {
			Util.hideView(mAttr);
			Util.hideView(mAttrDivider);
		} else {
			Util.showView(mAttr);
			Util.showView(mAttrDivider);
		}
	}

	/**
	 * A null brand leaves the previous brand text in place.
	 */
	private void refreshBrand() {
		if (mCommodity.brand == null) {
			return;
		}
		mAddBrand.setText(mCommodity.brand.brand_name);
	}

	final void refreshCat() {
		if (mCommodity.cat == null) {
			return;
		}
		mAddCategory.setText(mCommodity.cat.getDisplay());
	}

	/**
	 * The description hint depends on upc_type in the same way as the UPC hints in refresh.
	 */
	private void refreshDesc() {
		boolean isUnUpc = false;
		if ("1".equals(mCommodity.upc_type)) {
			isUnUpc = true;
		}
		if (isUnUpc) {
			mDescTv.setHint(R.string.commodity_desc_hint2);
		} else {
			mDescTv.setHint(R.string.commodity_desc_hint1);
		}

		mDescTv.setText(mCommodity.na_description);
	}

	/**
	 * Each section is enabled only when its ctrl_edit flag is exactly "1"; null or any other value
	 * disables it. The category flag also drives all three settings of the attribute view. With no
	 * ctrl_edit, nothing is changed and the views keep their current state.
	 */
	final void refreshEditable() {
		if (mCommodity == null || mCommodity.ctrl_edit == null) {
			return;
		}

		mGridImg.setEnabled("1".equals(mCommodity.ctrl_edit.photos));

		mUpcWrapper.setEnabled("1".equals(mCommodity.ctrl_edit.upc));
		mUpcEt.setEnabled("1".equals(mCommodity.ctrl_edit.upc));
		mNameWrapper.setEnabled("1".equals(mCommodity.ctrl_edit.upc_name));
		mNameEt.setEnabled("1".equals(mCommodity.ctrl_edit.upc_name));

		boolean catEnable = "1".equals(mCommodity.ctrl_edit.cat);
		mCategoryWrapper.setEnabled(catEnable);
		mAttr.setEnabled(catEnable, catEnable, catEnable);
		mBrandWrapper.setEnabled("1".equals(mCommodity.ctrl_edit.brand_id));

		mDiscountWrapper.setEnabled("1".equals(mCommodity.ctrl_edit.discount));
		mDescWrapper.setEnabled("1".equals(mCommodity.ctrl_edit.description));
		mDescTv.setEnabled("1".equals(mCommodity.ctrl_edit.description));

		mCommodityWeightWrapper.setEnabled("1".equals(mCommodity.ctrl_edit.weight));
		mCommodityWeight.setEnabled("1".equals(mCommodity.ctrl_edit.weight));
		mCommodityVolumnWrapper.setEnabled("1".equals(mCommodity.ctrl_edit.volumn));
		mCommodityVolumn.setEnabled("1".equals(mCommodity.ctrl_edit.volumn));
	}

	/**
	 * Unlike refreshEditable, a missing ctrl_edit here means adding photos is allowed.
	 */
	final void refreshImg() {
		boolean editEnable = true;
		if (mCommodity.ctrl_edit != null) {
			editEnable = "1".equals(mCommodity.ctrl_edit.photos);
		}

		mImgAdapter.enableAdd(editEnable);
		mImgAdapter.setGroup(mCommodity.photos);
	}

	/**
	 * The markers use INVISIBLE rather than GONE, so the rows keep their spacing. They mirror the
	 * checks that checkEnter skips when upc_type is "1".
	 */
	private void refreshMandatory() {
		boolean isUnUpc = false;
		if ("1".equals(mCommodity.upc_type)) {
			isUnUpc = true;
		}

		if (isUnUpc) {
			mNameIc.setVisibility(View.INVISIBLE);
			mBrandIc.setVisibility(View.INVISIBLE);
			mCatIc.setVisibility(View.INVISIBLE);
		} else {
			mNameIc.setVisibility(View.VISIBLE);
			mBrandIc.setVisibility(View.VISIBLE);
			mCatIc.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The analytics event below is logged every time this runs, which includes every full refresh.
	 */
	private void refreshShelf() {
		if ("1".equals(mCommodity.enabled)) {
			mShelfView.setChecked(true);
		} else {
			mShelfView.setChecked(false);
		}
		
		StatService.onEvent(this, "commodity_manage", "商品上架开关按钮");
	}

	/**
	 * Builds the volume text from the non-empty dimensions only. Each value follows its own label,
	 * and a full-width comma goes only between parts that are present. Example: length "10", width
	 * empty and height "5" give the length label and 10, a comma, then the height label and 5. All
	 * three empty clears the text.
	 */
	private void refreshVolumn() {

		if (TextUtils.isEmpty(mCommodity.length)
				&& TextUtils.isEmpty(mCommodity.width)
				&& TextUtils.isEmpty(mCommodity.height)) {
			mCommodityVolumn.setText("");
			return;
		}

		StringBuffer sbuffer = new StringBuffer();

		if (!TextUtils.isEmpty(mCommodity.length)) {
			sbuffer.append("长" + mCommodity.length);
		}
		if (!TextUtils.isEmpty(mCommodity.width)) {
			if (!TextUtils.isEmpty(mCommodity.length)) {
				sbuffer.append("，");
			}
			sbuffer.append("宽" + mCommodity.width);
		}
		if (!TextUtils.isEmpty(mCommodity.height)) {
			if (!TextUtils.isEmpty(mCommodity.length)
					|| !TextUtils.isEmpty(mCommodity.width)) {
				sbuffer.append("，");
			}
			sbuffer.append("高" + mCommodity.height);
		}
		mCommodityVolumn.setText(sbuffer.toString());
	}

	/**
	 * Index 0 becomes master and all others are cleared. If index 0 is null, no photo becomes
	 * master.
	 */
	private void setFirstPhotoMaster() {
		if (mCommodity.photos == null || mCommodity.photos.size() == 0) {
			return;
		}

		for (int i = 0; i < mCommodity.photos.size(); i++) {
			Photo photo = mCommodity.photos.get(i);
			if (photo != null) {
				if (i == 0) {
					photo.is_master = "1";
				} else {
					photo.is_master = "0";
				}
			}
		}
	}

	/**
	 * The photo with a matching url gets "1" and every other photo gets "0". Because isUrlExist
	 * blocks duplicate urls, this leaves at most one master.
	 */
	private void setUrlMaster(String url) {
		if (mCommodity.photos == null || TextUtils.isEmpty(url)) {
			return;
		}

		for (int i = 0; i < mCommodity.photos.size(); i++) {
			Photo photo = mCommodity.photos.get(i);
			if (photo != null) {
				if (url.equals(photo.url)) {
					photo.is_master = "1";
				} else {
					photo.is_master = "0";
				}
			}
		}
	}

	/**
	 * A new popup is built on each open, seeded with the saved indexes; mCategoryOkClickListener
	 * reads the confirmed choice back from it.
	 */
	final void showCategoryPopWindow() {
		dismissCategoryPopWindow();
		mCategoryPopWindow = new CommodityCatPopWindow(this, mTitle.getRootView());
		mCategoryPopWindow.setCurIndex(mFirstIndex, mSecondIndex, mThirdIndex);
		mCategoryPopWindow.setAllCatId(mFirstIndex, mSecondIndex, mThirdIndex);
		mCategoryPopWindow.setOnOkClickListener(mCategoryOkClickListener);
		mCategoryPopWindow.show();
	}

	/**
	 * The popup offers the capture choices from select_img_array_commodity;
	 * mSelectImgItemClickListener maps positions 0 and 1 to its two actions.
	 */
	final void showSelectImgPopWindow() {
		dismissSelectImgPopWindow();
		mSelectImgPopWindow = new SelectImgPopWindow(this,
				mTitle.getRootView(), R.array.select_img_array_commodity);
		mSelectImgPopWindow.setOnItemClickListener(mSelectImgItemClickListener);
		mSelectImgPopWindow.show();
	}

	/**
	 * Opens the description editor with the current text; the result comes back under
	 * REQUEST_CODE_DESC.
	 */
	final void startCommodityDescActivity() {
		Intent intent = new Intent();
		intent.setClass(this, EnterCommodityDescActivity.class);
		intent.putExtra("key_content",
				mCommodity.na_description);
		startActivityForResult(intent, REQUEST_CODE_DESC);
	}

	/**
	 * Position -1 marks a new attribute. The editor returns key_position, and onActivityResult
	 * uses it to choose between add and replace. The current options list goes along so the editor
	 * can offer them.
	 */
	final void startEditAttrActivity(int position) {
		Intent intent = new Intent();
		intent.setClass(this, EditCommodityAttrActivity.class);
		intent.putExtra("key_position", position);
		intent.putExtra(Constant.KEY_COMMODITY_ATTR, mAttr.get(position));
		intent.putExtra(Constant.KEY_COMMODITY_ATTR_LIST, mCommodityAttr);
		startActivityForResult(intent, REQUEST_CODE_ATTR);
	}

	final void startEditBrandActivity() {
		Intent intent = new Intent();
		intent.setClass(this, EditBrandActivity.class);
		startActivityForResult(intent, REQUEST_CODE_BRAND);
	}

	final void startImgPreviewActivity(Photo photo) {
		Intent intent = new Intent();
		intent.setClass(this, ImgPreviewActivity.class);
		intent.putExtra(Constant.KEY_PHOTO, photo);
		startActivityForResult(intent, REQUEST_CODE_IMG_PREVIEW);
	}

	/**
	 * Sends the three stored dimensions, which may be null; the edited values return under the
	 * same keys.
	 */
	final void startVolumeEditActivity() {
		Intent intent = new Intent();
		intent.setClass(this, EnterVolumeEditActivity.class);
		intent.putExtra("key_volume_height",
				mCommodity.height);
		intent.putExtra("key_volume_length",
				mCommodity.length);
		intent.putExtra("key_volume_width",
				mCommodity.width);
		startActivityForResult(intent, REQUEST_CODE_VOLUME);
	}

	/**
	 * Any non-OK result, such as a cancel, is ignored, so the model stays unchanged. Each branch
	 * updates the model and then redraws only its own section.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CODE_BRAND) {
			if (data != null) {
				Serializable object = data.getSerializableExtra(Constant.KEY_BRAND);
				if (object instanceof Brand) {
					Brand brand = (Brand) object;
					mCommodity.brand_id = brand.brand_id;
					mCommodity.brand = brand;
				}
			}
			refreshBrand();
		} else if (requestCode == REQUEST_CODE_DESC) {
			if (data != null) {
				Serializable object = data
						.getSerializableExtra(Constant.KEY_COMMODITY_DESC);
				if (object instanceof String) {
					String desc = (String) object;
					mCommodity.na_description = desc;
				}
			}
			refreshDesc();
		} else if (requestCode == REQUEST_CODE_ATTR) {
			if (data != null) {
				Serializable object = data
						.getSerializableExtra(Constant.KEY_COMMODITY_ATTR);
				if (object instanceof CommodityAttr) {
					// A missing position defaults to -1, which adds the attribute rather than
					// replacing one.
					int ret = data.getIntExtra("key_position",
							-1);
					CommodityAttr attr = (CommodityAttr) object;
					if (ret == -1) {
						mAttr.add(attr);
					} else {
						mAttr.replace(ret, attr);
					}

					// The model's attribute list is re-read from the view after each change, so a
					// save sends what the view shows.
					mCommodity.propertys = mAttr.getAttrs();
				}
			}

		} else if (requestCode == REQUEST_CODE_IMG_PREVIEW) {
			if (data != null) {
				String ret = data.getStringExtra("key_action");
				Serializable object = data.getSerializableExtra(Constant.KEY_PHOTO);
				if (object instanceof Photo) {
					Photo photo = (Photo) object;
					String url = photo.url;
					if ("action_master".equals(ret)) {
						setUrlMaster(url);
					} else if ("action_del".equals(ret)) {
						delPhotoByUrl(url);
						// When the deleted photo was the master, the first remaining photo is
						// promoted so a master stays in place for validation.
						if ("1".equals(photo.is_master)) {
							setFirstPhotoMaster();
						}
					}
				}
			}
			refreshImg();
		} else if (requestCode == REQUEST_CODE_VOLUME) {
			if (data != null) {
				// Missing extras give null dimensions, which refreshVolumn treats as empty.
				mCommodity.height = data.getStringExtra("key_volume_height");
				mCommodity.width = data.getStringExtra("key_volume_width");
				mCommodity.length = data.getStringExtra("key_volume_length");
			}
			refreshVolumn();
		}
	}

	@Override
	public void onRightClick() {
		super.onRightClick();
		StatService.onEvent(this, "commodity_manage", "保存按钮");
		checkEnter();
	}

	/**
	 * Dispatches by view identity; views not listed here are ignored.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view == mBrandWrapper) {
				startEditBrandActivity();
				StatService.onEvent(EnterCommodityActivity.this, "commodity_manage", "所属品牌");
			} else if (view == mCategoryWrapper) {
				// The soft keyboard is dismissed before the category popup opens.
				Util.dismissInputMethod(mTitle);
				showCategoryPopWindow();
				StatService.onEvent(EnterCommodityActivity.this, "commodity_manage", "商品分类");
			} else if (view == mDescWrapper) {
				startCommodityDescActivity();
				StatService.onEvent(EnterCommodityActivity.this, "commodity_manage", "商品描述");
			} else if (view == mCommodityVolumn) {
				startVolumeEditActivity();
			}
		}
	};

	private AdapterView.OnItemClickListener mImgItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The add cell sits at the index equal to the photo count. Example: with 2 photos,
			// position 2 opens the picker, while positions 0 and 1 open a preview.
			int photoSize = mCommodity.photos != null ? mCommodity.photos.size()
							: 0;
			if (position == photoSize) {
				showSelectImgPopWindow();
				StatService.onEvent(EnterCommodityActivity.this, "commodity_manage", "添加商品图片");
			} else {
				Object object = parent.getItemAtPosition(position);
				if (object instanceof Photo) {
					Photo photo = (Photo) object;
					startImgPreviewActivity(photo);
				}
			}
		}
	};

	private AdapterView.OnItemClickListener mSelectImgItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			dismissSelectImgPopWindow();
			// Both sources are called with the same sizes, flag and upload-way tag; any other
			// position only dismisses the popup.
			if (position == 0) {
				mImagePickHelper.takeImageFromCamera(500, 500, true,
						"upload_way_commodity",
						mImagePickCallback);
			} else if (1 == position) {
				mImagePickHelper.takeImageFromCallery(500, 500, true,
						"upload_way_commodity",
						mImagePickCallback);
			}
		}
	};

	private View.OnClickListener mCategoryOkClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			// Dismissing does not clear the field, so the popup's selections can still be read
			// just after.
			dismissCategoryPopWindow();
			if (mCategoryPopWindow != null) {
				if (mCommodity.cat == null) {
					mCommodity.cat = new CommodityCats();
				}
				mCommodity.cat.cat1 = mCategoryPopWindow.getFirstCat();
				mCommodity.cat.cat2 = mCategoryPopWindow.getSecondCat();
				mCommodity.cat.cat3 = mCategoryPopWindow.getThirdCat();

				mFirstIndex = mCategoryPopWindow.getFirstIndex();
				mSecondIndex = mCategoryPopWindow.getSecondIndex();
				mThirdIndex = mCategoryPopWindow.getThirdIndex();
			}
			refreshCat();

			// Old options are dropped before refetching so the editor never gets the previous
			// category's options. Attributes already in mAttr are kept.
			mCommodityAttr.clear();
			getCommodityAttrList();
		}
	};

	/**
	 * Loading is shown when an upload starts and hidden on both failure and success.
	 */
	ImagePickHelper.ImagePickCallback mImagePickCallback = new ImagePickHelper.ImagePickCallback() {

		@Override
		public void onUploadFail() {
			hideLoading();
		}

		@Override
		public void onUploadStart() {
			showLoading();
		}

		@Override
		public void onUploadSuccess(String url, String newurl, String key) {
			// A url already in the list only shows a message and leaves the photos unchanged. The
			// grid is redrawn in both cases.
			if (isUrlExist(url)) {
				AlertMessage.show(R.string.img_exists);
			} else {
				if (mCommodity.photos == null) {
					mCommodity.photos = new ArrayList<Photo>();
				}
				Photo photo = new Photo();
				photo.url = url;
				photo.newurl = newurl;
				mCommodity.photos.add(photo);
			}
			refreshImg();
			hideLoading();
		}
	};

	/**
	 * An empty or missing list hides only the attribute view, not its divider, and leaves
	 * mCommodityAttr as the caller cleared it. Otherwise the options are stored, and
	 * refreshEditable reapplies the category lock to the attribute view.
	 */
	private NetCallback<CommodityAttrList> mCommodityAttrCallback = new NetCallback<CommodityAttrList>() {

		@Override
		public void onRequestSuccess(int code, String msg, CommodityAttrList entity) {
			if (entity == null || entity.property_list == null || entity.property_list.isEmpty()) {
				mAttr.setVisibility(View.GONE);
				return;
			}

			mCommodityAttr.clear();
			mCommodityAttr.addAll(entity.property_list);

			refreshAttr();
			refreshEditable();
		}
	};

	/**
	 * Keeps the locally seeded model and takes only its edit permissions, then refetches attribute
	 * options and redraws.
	 */
	private NetCallback<Commodity> mCommodityUnstandardCallback = new NetCallback<Commodity>() {

		@Override
		public void onRequestSuccess(int code, String msg, Commodity entity) {
			if (entity == null) {
				return;
			}

			mCommodity.ctrl_edit = entity.ctrl_edit;
			mCommodityAttr.clear();
			getCommodityAttrList();
			refresh();
		}
	};

	/**
	 * Replaces the model wholesale, so edits made before the response are lost. mIsEditCommodity
	 * is left as initReceiveData set it.
	 */
	private NetCallback<Commodity> mCommodityCallback = new NetCallback<Commodity>() {

		@Override
		public void onRequestSuccess(int code, String msg, Commodity entity) {
			if (entity == null) {
				return;
			}

			mCommodity = entity;
			mCommodityAttr.clear();
			getCommodityAttrList();
			refresh();
		}
	};

	/**
	 * On a network failure or server error, only the loading state is cleared, so the form stays
	 * filled for another attempt. On success, a message is shown and the screen closes.
	 */
	private NetCallback<Void> mEditCommodityCallback = new NetCallback<Void>() {

		@Override
		public void onCallFailure(final Call call, final IOException e) {
			super.onCallFailure(call, e);
			mScrollView.hideLoading();
			mScrollView.refresh(false);
		}

		@Override
		public void onRequestFailure(int code, String msg, Void entity) {
			super.onRequestFailure(code, msg, entity);
			mScrollView.hideLoading();
			mScrollView.refresh(false);
		}

		@Override
		public void onRequestSuccess(int code, String msg, Void entity) {
			mScrollView.hideLoading();
			mScrollView.refresh(false);
			AlertMessage.show(R.string.enter_commodity_success);
			finish();
		}
	};

	private DialogInterface.OnClickListener mDialogOkClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			finish();
		}
	};

	/**
	 * Checks run in order: the three-item limit comes first, then whether a first-level category
	 * is chosen. Example: two items and no category show select_commodity_category_first.
	 */
	private View.OnClickListener mAttrAddClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			boolean isReachMaxLice = false;
			if (mAttr.getItemCount() >= 3) {
				isReachMaxLice = true;
			}

			if (isReachMaxLice) {
				AlertMessage.show(R.string.commodity_attr_reach);
			} else if (mCommodity.cat == null || mCommodity.cat.cat1 == null) {
				AlertMessage.show(R.string.select_commodity_category_first);
			} else {
				startEditAttrActivity(-1);
			}
		}
	};

	/**
	 * After removal, the model's attribute list is re-read from the view so checkEnter sends the
	 * shortened list.
	 */
	private EnterMultyView.OnItemDelListener mAttrItemDelListener = new EnterMultyView.OnItemDelListener() {

		@Override
		public void onItemDel(int position) {
			mAttr.remove(position);
			mCommodity.propertys = mAttr.getAttrs();
		}
	};

	/**
	 * Opens the editor on an existing item; its position comes back in the result and leads to a
	 * replace.
	 */
	private EnterMultyView.OnItemTxtClickListener mAttrItemTxtClickListener = new EnterMultyView.OnItemTxtClickListener() {

		@Override
		public void onItemTxtClick(int position) {
			startEditAttrActivity(position);
		}
	};

}
