/*
 * A create-or-edit form for one dish (menu item). It collects the name, a single price or a list
 * of specifications, optional stock, attributes, categories, minimum order, box counts, image,
 * description and sale days and times, then uploads or updates the dish. onCreate → init →
 * initReceiveData sets up the seven weekdays and always requests the category list. If a dish id
 * arrived it also fetches that dish; otherwise it fills the blank form at once. The two network
 * replies can arrive in either order, and both re-run initSelectedCategorys so that category ids
 * resolve against whatever has loaded. mReceivedDish is the shared switch: null means add mode,
 * and otherwise it means edit mode, with editability limited for supplier dishes. Child editors
 * for specifications, attributes and description report back through onActivityResult, and
 * onRightClick → checkEnter validates everything before one save request whose reply goes to
 * mNetCallback.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import okhttp3.Call;
import java.io.IOException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.model.Week;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Attr;
import com.baidu.lbs.net.type.Dish;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.Specification;
import com.baidu.lbs.net.type.Time;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.uilib.wheel.TimeBucketWheelPopWindow;
import com.baidu.lbs.uilib.widget.LoadingScrollViewPull;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.ImagePickHelper;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.enter.EnterAttrView;
import com.baidu.lbs.widget.enter.EnterMultyView;
import com.baidu.lbs.widget.enter.EnterSpecificationView;
import com.baidu.lbs.widget.enter.EnterTimeView;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Almost every method first asks PatchProxy.isSupport with its own number whether
 * changeQuickRedirect reroutes it; when it does, accessDispatch runs instead and the body after it
 * is skipped.
 */
public class EnterProductActivity extends BaseTitleActivity {
	
	/**
	 * Intent extra keys: initReceiveData reads the category and dish ids, and the position key
	 * goes to the spec and attr editors and is read back from their results.
	 */
	private static final String KEY_CATEGORY_ID = "key_category_id";
	private static final String KEY_DISH_ID = "key_dish_id";
	private static final String KEY_POSITION = "key_position";
	/**
	 * The request codes equal the literal 0, 1 and 2 that startEditSpecActivity,
	 * startEditAttrActivity and startEnterProductDescActivity pass to startActivityForResult and
	 * that onActivityResult compares against.
	 */
	private static final int REQUEST_CODE_SPEC = 0;
	private static final int REQUEST_CODE_ATTR = 1;
	private static final int REQUEST_CODE_DESC = 2;
	/**
	 * Robust's redirect holder consulted by every PatchProxy.isSupport call in this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	View mAvailableWeekWrapper;
	EnterAttrView mEnterAttrView;
	EnterSpecificationView mEnterSpecView;
	EnterTimeView mEnterTimeView;
	LoadingScrollViewPull mScrollView;
	TimeBucketWheelPopWindow mTimePopWindow;
	WeekPopWindow mWeekPopWindow;
	private TextView mAddCategoryTv;
	private TextView mAvailableWeekView;
	private EditText mBoxNumEt;
	View mCategoryWrapper;
	ImagePickHelper mImagePickHelper;
	ImageView mImgView;
	private CheckBox mInventoryCb;
	private View mInventoryCbWrapperView;
	private View mInventoryWrapperView;
	private View mJiageDividerView;
	private EditText mJiageEt;
	private View mJiageWrapperView;
	private EditText mMinBuyCountEt;
	/**
	 * Thumbnail address of the current picture; refreshImageView builds the shown thumbnail from
	 * it, and it is cleared when a new pick starts.
	 */
	String mNewurl;
	private View mPart3Wrapper;
	private View mPart4Wrapper;
	ProductCategoryPopWindow mProductCategoryWindow;
	private TextView mProductDesc;
	View mProductDescWrapper;
	private EditText mProductNameEt;
	private View mProductNameWrapper;
	private EditText mProductNumEt;
	/**
	 * Category id handed in by the caller; in add mode initSelectedCategorys preselects it once
	 * the category list has loaded.
	 */
	private String mReceivedCategoryId;
	/**
	 * Dish loaded for editing, or null in add mode; checkEnter, refreshEditable, the radio and
	 * time listeners and mNetCallback all branch on it.
	 */
	Dish mReceivedDish;
	/**
	 * Non-empty only when editing; checkEnter sends it back as dish_id on update.
	 */
	String mReceivedDishId;
	private View mSameOfficeTimeRadio;
	private View mSdTimeRadio;
	private View mSdTimeWrapper;
	private SelectImgPopWindow mSelectImgPopWindow;
	private RadioGroup mSellAvailableTimeRg;
	private EditText mSetInventoryEt;
	private View mSetInventoryEtWrapperView;
	/**
	 * Full address of the uploaded picture; checkEnter refuses to save while it is null or empty.
	 */
	String mUrl;
	TextView textView;
	/**
	 * Every category returned by the server; the category window edits the isSelected flags of
	 * these same objects.
	 */
	List<DishCategoryInfo> mDishCategorys = new ArrayList();
	/**
	 * Confirmed category choice, built from entries of mDishCategorys so that resetDishCategorys
	 * can find them with contains.
	 */
	List<DishCategoryInfo> mSelectedCategorys = new ArrayList();
	/**
	 * True after the category request fails with errno 999994; the category OK listener then
	 * treats an empty choice as a reason to unlock the form.
	 */
	boolean mIsDishCategoryError = false;
	/**
	 * The seven fixed weekdays built once by initWeeks; dish week codes are mapped back to these
	 * objects.
	 */
	List<Week> mWeeks = new ArrayList();
	/**
	 * Confirmed sale days, drawn from mWeeks; it starts as all seven.
	 */
	List<Week> mSelectedWeeks = new ArrayList();
	
	/**
	 * Whether the dish-content fields may be edited; refreshEditable derives it, and it is also
	 * passed to the specification editor.
	 */
	boolean mEnableEdit = false;
	/**
	 * -1 while the time window adds a new range, otherwise the index of the range being edited;
	 * the time OK listener resets it to -1.
	 */
	int mTimePosition = -1;
	/**
	 * Only ticking the box logs an event, but either state change makes refreshInventoryEtEnable
	 * enable or disable the stock field to match the box.
	 */
	private CompoundButton.OnCheckedChangeListener mOnInventoryChangeListener = new CompoundButton.OnCheckedChangeListener() {
		public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
			if (PatchProxy.isSupport(new Object[]{compoundButton, new Boolean(z)}, this, changeQuickRedirect, false, 3489, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{compoundButton, new Boolean(z)}, this, changeQuickRedirect, false, 3489, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
			} else {
				if (z) {
					StatService.onEvent(EnterProductActivity.this, "dish_manage", "\u6dfb\u52a0\u5e93\u5b58\u6309\u94ae");
				}
				EnterProductActivity.this.refreshInventoryEtEnable();
			}
		}
	};
	/**
	 * Switching the sale-time radio always updates the time section's visibility, but only a dish
	 * the current user may fully edit has its ranges replaced.
	 */
	private RadioGroup.OnCheckedChangeListener mSellAvailableTimeChangeListener = new RadioGroup.OnCheckedChangeListener() {
		public void onCheckedChanged(RadioGroup radioGroup, int i) {
			if (PatchProxy.isSupport(new Object[]{radioGroup, new Integer(i)}, this, changeQuickRedirect, false, 3490, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{radioGroup, new Integer(i)}, this, changeQuickRedirect, false, 3490, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
				return;
			}
			EnterProductActivity.this.refreshSdTimeWrapper(i);
			// Same editability test as refreshEditable. Selecting the same-as-opening-time radio
			// discards any custom ranges and loads the shop's opening hours; selecting the custom
			// radio keeps whatever ranges are listed.
			if ((EnterProductActivity.this.mReceivedDish == null || "0".equals(EnterProductActivity.this.mReceivedDish.supplier_dish_id) || LoginManager.getInstance().isSupplier()) && i == EnterProductActivity.this.mSameOfficeTimeRadio.getId()) {
				EnterProductActivity.this.mEnterTimeView.clear();
				EnterProductActivity.this.mEnterTimeView.setTimes(EnterProductActivity.this.getAvailableTimes());
			}
		}
	};
	public View.OnClickListener mLowDefImageHitClockListener = new View.OnClickListener() {
		public void onClick(View view) {
			if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3491, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3491, new Class[]{View.class}, Void.TYPE);
				return;
			}
			// The low-definition hint opens its help page, titled with the hint's name.
			Intent intent = new Intent();
			intent.putExtra("key_title", EnterProductActivity.this.getString(R.string.enter_product_low_definition_help));
			intent.putExtra("key_url", NetInterface.getLOW_DEFINITION_IMAGE_HELP());
			intent.setClass(EnterProductActivity.this, BaseBridgeWebActivity.class);
			EnterProductActivity.this.startActivity(intent);
		}
	};
	/**
	 * Shared by the image view and the category, week and description rows; the view id picks the
	 * action and other ids do nothing.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3492, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3492, new Class[]{View.class}, Void.TYPE);
				return;
			}
			switch (view.getId()) {
				case R.id.enter_product_img_view:
					EnterProductActivity.this.showSelectImgPopWindow();
					return;
				case R.id.enter_product_category_wrapper:
					EnterProductActivity.this.showProductCategoryPopWindow();
					return;
				case R.id.enter_product_available_week_wrapper:
					EnterProductActivity.this.showWeekPopWindow();
					return;
				case R.id.enter_product_product_desc_wrapper:
					EnterProductActivity.this.startEnterProductDescActivity();
					return;
				default:
					return;
			}
		}
	};
	/**
	 * Position -1 tells the specification editor, and later onActivityResult, that a new item is
	 * being added.
	 */
	private View.OnClickListener mSpecAddClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3493, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3493, new Class[]{View.class}, Void.TYPE);
			} else {
				StatService.onEvent(EnterProductActivity.this, "dish_manage", "\u6dfb\u52a0\u89c4\u683c");
				EnterProductActivity.this.startEditSpecActivity(-1);
			}
		}
	};
	/**
	 * refreshJiageInventoryView rereads the specification list, so the single-price and stock rows
	 * reappear when no specification is left; refreshEditable then reapplies the enabled state.
	 */
	private EnterMultyView.OnItemDelListener mSpecItemDelListener = new EnterMultyView.OnItemDelListener() {
		public void onItemDel(int i) {
			if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3494, new Class[]{Integer.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3494, new Class[]{Integer.TYPE}, Void.TYPE);
				return;
			}
			StatService.onEvent(EnterProductActivity.this, "dish_manage", "\u5220\u9664\u89c4\u683c");
			EnterProductActivity.this.refreshJiageInventoryView();
			EnterProductActivity.this.refreshEditable();
		}
	};
	private EnterMultyView.OnItemTxtClickListener mSpecItemTxtClickListener = new EnterMultyView.OnItemTxtClickListener() {
		public void onItemTxtClick(int i) {
			if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3495, new Class[]{Integer.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3495, new Class[]{Integer.TYPE}, Void.TYPE);
			} else {
				EnterProductActivity.this.startEditSpecActivity(i);
			}
		}
	};
	/**
	 * Position -1 opens the attribute editor for a new item.
	 */
	private View.OnClickListener mAttrAddClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3496, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3496, new Class[]{View.class}, Void.TYPE);
			} else {
				StatService.onEvent(EnterProductActivity.this, "dish_manage", "\u6dfb\u52a0\u5c5e\u6027");
				EnterProductActivity.this.startEditAttrActivity(-1);
			}
		}
	};
	/**
	 * Only logs an event; no price, stock or editability refresh follows an attribute deletion.
	 */
	private EnterMultyView.OnItemDelListener mAttrItemDelListener = new EnterMultyView.OnItemDelListener() {
		public void onItemDel(int i) {
			if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3497, new Class[]{Integer.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3497, new Class[]{Integer.TYPE}, Void.TYPE);
			} else {
				StatService.onEvent(EnterProductActivity.this, "dish_manage", "\u5220\u9664\u5c5e\u6027");
			}
		}
	};
	private EnterMultyView.OnItemTxtClickListener mAttrItemTxtClickListener = new EnterMultyView.OnItemTxtClickListener() {
		public void onItemTxtClick(int i) {
			if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3498, new Class[]{Integer.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3498, new Class[]{Integer.TYPE}, Void.TYPE);
			} else {
				EnterProductActivity.this.startEditAttrActivity(i);
			}
		}
	};
	/**
	 * Position -1 makes showTimePopWindow start from default hours and the OK listener append
	 * rather than replace.
	 */
	private View.OnClickListener mTimeAddClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3499, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3499, new Class[]{View.class}, Void.TYPE);
			} else {
				StatService.onEvent(EnterProductActivity.this, "dish_manage", "\u6dfb\u52a0\u9000\u70b9\u6309\u94ae");
				EnterProductActivity.this.showTimePopWindow(-1);
			}
		}
	};
	private EnterMultyView.OnItemDelListener mTimeItemDelListener = new EnterMultyView.OnItemDelListener() {
		public void onItemDel(int i) {
			if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3500, new Class[]{Integer.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3500, new Class[]{Integer.TYPE}, Void.TYPE);
				return;
			}
			StatService.onEvent(EnterProductActivity.this, "dish_manage", "\u5220\u9664\u9000\u70b9");
			// When this condition holds, the deleted range is removed; once none is left the mode
			// goes back to opening time. check() can fire the radio group listener, which refills
			// the list with opening hours, but the clear() below runs after it.
			if (EnterProductActivity.this.mReceivedDish == null || "0".equals(EnterProductActivity.this.mReceivedDish.supplier_dish_id) || LoginManager.getInstance().isSupplier()) {
				EnterProductActivity.this.mEnterTimeView.remove(i);
				if (EnterProductActivity.this.mEnterTimeView.getTimes().size() == 0) {
					EnterProductActivity.this.mSellAvailableTimeRg.check(EnterProductActivity.this.mSameOfficeTimeRadio.getId());
					EnterProductActivity.this.refreshSdTimeWrapper(EnterProductActivity.this.mSameOfficeTimeRadio.getId());
					EnterProductActivity.this.mEnterTimeView.clear();
				}
			}
		}
	};
	private EnterMultyView.OnItemTxtClickListener mTimeItemTxtClickListener = new EnterMultyView.OnItemTxtClickListener() {
		public void onItemTxtClick(int i) {
			if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3501, new Class[]{Integer.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3501, new Class[]{Integer.TYPE}, Void.TYPE);
			} else {
				EnterProductActivity.this.showTimePopWindow(i);
			}
		}
	};
	/**
	 * The selection is cleared and rebuilt from the window's ticks. A non-empty choice is copied
	 * and shown. An empty choice after errno 999994 unlocks all fields, warns and returns before
	 * the label is redrawn. An empty choice otherwise leaves the label blank, and checkEnter will
	 * then refuse to save.
	 */
	private View.OnClickListener mCategoryOkClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3503, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3503, new Class[]{View.class}, Void.TYPE);
				return;
			}
			EnterProductActivity.this.dismissProductCategoryPopWindow();
			EnterProductActivity.this.mSelectedCategorys.clear();
			List selectCategorys = EnterProductActivity.this.mProductCategoryWindow.getSelectedCategoryInfos();
			if (selectCategorys != null && selectCategorys.size() != 0) {
				EnterProductActivity.this.mSelectedCategorys.addAll(selectCategorys);
			} else if (EnterProductActivity.this.mIsDishCategoryError) {
				EnterProductActivity.this.mEnableEdit = true;
				EnterProductActivity.this.setAllItemsEditable(EnterProductActivity.this.mEnableEdit);
				EnterProductActivity.this.refreshEditable();
				AlertMessage.show(R.string.enter_product_category_select_empty);
				return;
			}
			EnterProductActivity.this.refreshCategoryView();
		}
	};
	/**
	 * mSelectedWeeks is cleared before the window is read, so an empty pick warns and leaves no
	 * day selected while the label keeps its old text; in custom-time mode checkEnter then refuses
	 * to save.
	 */
	private View.OnClickListener mWeekOkClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3505, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3505, new Class[]{View.class}, Void.TYPE);
				return;
			}
			EnterProductActivity.this.dismissWeekPopWindow();
			EnterProductActivity.this.mSelectedWeeks.clear();
			List selectedWeeks = EnterProductActivity.this.mWeekPopWindow.getSelectedWeeks();
			if (selectedWeeks == null || selectedWeeks.size() == 0) {
				AlertMessage.show(R.string.enter_product_sale_week_empty);
				return;
			}
			EnterProductActivity.this.mSelectedWeeks.addAll(selectedWeeks);
			EnterProductActivity.this.refreshAvailableWeekView();
		}
	};
	/**
	 * Reads both wheel times, rejects a non-increasing range, formats the start and end as
	 * zero-padded HH:mm, and either appends the range or replaces the one at mTimePosition.
	 */
	private View.OnClickListener mTimeOkClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3507, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3507, new Class[]{View.class}, Void.TYPE);
				return;
			}
			EnterProductActivity.this.dismissTimePopWindow();
			int fromHour = EnterProductActivity.this.mTimePopWindow.getFromHour();
			int fromMinute = EnterProductActivity.this.mTimePopWindow.getFromMinute();
			int toHour = EnterProductActivity.this.mTimePopWindow.getToHour();
			int toMinute = EnterProductActivity.this.mTimePopWindow.getToMinute();
			// Compares minutes since midnight. For example, 08:30 to 20:00 gives 510 < 1200 and is
			// accepted, while 12:00 to 12:00 or 22:00 to 02:00 (1320 >= 120) shows the warning and
			// adds nothing.
			if (fromHour * 60 + fromMinute >= toHour * 60 + toMinute) {
				AlertMessage.show(R.string.enter_product_sale_time_empty);
				return;
			}
			Time time = new Time();
			String stringBuilder;
			// Hours and minutes below 10 get a leading zero: hour 8 and minute 5 become "08:" and
			// then "08:05", and 14 and 30 become "14:30".
			if (fromHour < 10) {
				stringBuilder = new StringBuilder("0").append(fromHour).append(":").toString();
			} else {
				stringBuilder = fromHour + ":";
			}
			time.start_time = stringBuilder;
			stringBuilder = time.start_time;
			if (fromMinute < 10) {
				stringBuilder = stringBuilder + "0" + fromMinute;
			} else {
				stringBuilder = stringBuilder + fromMinute;
			}
			time.start_time = stringBuilder;
			if (toHour < 10) {
				stringBuilder = new StringBuilder("0").append(toHour).append(":").toString();
			} else {
				stringBuilder = toHour + ":";
			}
			time.end_time = stringBuilder;
			stringBuilder = time.end_time;
			if (toMinute < 10) {
				stringBuilder = stringBuilder + "0" + toMinute;
			} else {
				stringBuilder = stringBuilder + toMinute;
			}
			time.end_time = stringBuilder;
			// The index is reset after use so that the next open of the window starts in add mode
			// unless showTimePopWindow sets it again.
			if (EnterProductActivity.this.mTimePosition == -1) {
				EnterProductActivity.this.mEnterTimeView.add(time);
			} else {
				EnterProductActivity.this.mEnterTimeView.replace(EnterProductActivity.this.mTimePosition, time);
			}
			EnterProductActivity.this.mTimePosition = -1;
		}
	};
	private AdapterView.OnItemClickListener mSelectImgItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
			if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, 3503, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, 3503, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
				return;
			}
			EnterProductActivity.this.dismissSelectImgPopWindow();
			// Item 0 takes a photo, item 1 picks one from the gallery; either is uploaded through
			// mImagePickCallback. mNewurl is cleared first, so afterwards it holds only this pick.
			switch (i) {
				case 0:
					EnterProductActivity.this.mNewurl = null;
					EnterProductActivity.this.mImagePickHelper.takeImageFromCamera(1125, 1125, true, ImagePickHelper.UPLOAD_WAY_DISH, EnterProductActivity.this.mImagePickCallback);
					return;
				case 1:
					EnterProductActivity.this.mNewurl = null;
					EnterProductActivity.this.mImagePickHelper.takeImageFromCallery(1125, 1125, true, ImagePickHelper.UPLOAD_WAY_DISH, EnterProductActivity.this.mImagePickCallback);
					return;
				default:
					return;
			}
		}
	};
	/**
	 * The category request runs alongside the dish request, so the selection is rebuilt here as
	 * well as in mDishCallback, whichever of the two replies comes last.
	 */
	private NetCallback<DishCategoryListInfo> mDishCategoryCallback = new NetCallback<DishCategoryListInfo>() {
		public void onRequestSuccess(int i, String str, DishCategoryListInfo dishCategoryListInfo) {
			if (PatchProxy.isSupport(new Object[]{new Integer(i), str, dishCategoryListInfo}, this, changeQuickRedirect, false, 3510, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Integer(i), str, dishCategoryListInfo}, this, changeQuickRedirect, false, 3510, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE);
				return;
			}
			// On success the category list is replaced, and a null or empty category_list leaves
			// it empty.
			EnterProductActivity.this.mIsDishCategoryError = false;
			EnterProductActivity.this.mDishCategorys.clear();
			if (!(dishCategoryListInfo == null || dishCategoryListInfo.category_list == null || dishCategoryListInfo.category_list.size() == 0)) {
				EnterProductActivity.this.mDishCategorys.addAll(dishCategoryListInfo.category_list);
			}
			// initSelectedCategorys resolves ids against the freshly replaced list and also
			// redraws the label.
			EnterProductActivity.this.initSelectedCategorys();
			EnterProductActivity.this.refreshCategoryView();
		}

		public void onRequestFailure(int i, String str, DishCategoryListInfo dishCategoryListInfo) {
			// On failure, errno 999994 unlocks every field and sets mIsDishCategoryError. Any
			// other error only shows the server message.
			if (i != 999994) {
				AlertMessage.show(str);
				return;
			}
			// The edit flag and all fields are unlocked before the warning, and the error flag is
			// set last for the category OK listener to read.
			EnterProductActivity.this.mEnableEdit = true;
			EnterProductActivity.this.setAllItemsEditable(EnterProductActivity.this.mEnableEdit);
			EnterProductActivity.this.refreshEditable();
			AlertMessage.show(R.string.enter_product_category_select_empty);
			EnterProductActivity.this.mIsDishCategoryError = true;
		}
	};
	/**
	 * Stores the loaded dish, maps its week codes to the fixed weekday objects, resolves its
	 * categories, and fills the form through refreshReceivedData.
	 */
	private NetCallback<Dish> mDishCallback = new NetCallback<Dish>() {
		public void onRequestSuccess(int i, String str, Dish dish) {
			if (PatchProxy.isSupport(new Object[]{new Integer(i), str, dish}, this, changeQuickRedirect, false, 3508, new Class[]{Integer.TYPE, String.class, Dish.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Integer(i), str, dish}, this, changeQuickRedirect, false, 3508, new Class[]{Integer.TYPE, String.class, Dish.class}, Void.TYPE);
				return;
			}
			// A failure shows the server message (NetCallback's own onRequestFailure).
			EnterProductActivity.this.mReceivedDish = dish;
			if (dish != null) {
				// The dish's own sale days: a missing or empty list means every day.
				EnterProductActivity.this.mSelectedWeeks.clear();
				if (dish.week == null || dish.week.size() <= 0) {
					EnterProductActivity.this.mSelectedWeeks.addAll(EnterProductActivity.this.mWeeks);
				} else {
					// Only codes that match a name in mWeeks survive. For example, ["0","6"]
					// selects Monday and Sunday, and an unknown code such as "7" is dropped.
					for (int j = 0; j < dish.week.size(); j++) {
						Week week = EnterProductActivity.this.getWeekByName(dish.week.get(j));
						if (week != null) {
							EnterProductActivity.this.mSelectedWeeks.add(week);
						}
					}
				}
				// When the category list has not arrived yet, no id resolves and the selection
				// stays empty until mDishCategoryCallback repeats this call.
				EnterProductActivity.this.initSelectedCategorys();
			}
			EnterProductActivity.this.refreshReceivedData();
		}
	};
	/**
	 * Reply to checkEnter's upload or update request; every outcome hides the loading overlay
	 * started there.
	 */
	private NetCallback<Void> mNetCallback = new NetCallback<Void>() {
		public void onRequestSuccess(int i, String str, Void r6) {
			if (PatchProxy.isSupport(new Object[]{new Integer(i), str, r6}, this, changeQuickRedirect, false, 3509, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Integer(i), str, r6}, this, changeQuickRedirect, false, 3509, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
				return;
			}
			EnterProductActivity.this.mScrollView.hideLoading();
			// After adding a dish the form is reset for the next entry. Categories and selected
			// weeks stay as they were, the minimum purchase goes back to 1, and the time mode and
			// ranges go back to the opening hours.
			if (EnterProductActivity.this.mReceivedDish == null) {
				EnterProductActivity.this.mEnterSpecView.clear();
				EnterProductActivity.this.mEnterAttrView.clear();
				EnterProductActivity.this.mEnterTimeView.clear();
				EnterProductActivity.this.mProductNameEt.setText("");
				EnterProductActivity.this.mJiageEt.setText("");
				EnterProductActivity.this.mInventoryCb.setChecked(false);
				EnterProductActivity.this.mSetInventoryEt.setText("");
				EnterProductActivity.this.mMinBuyCountEt.setText("1");
				// check() may trigger mSellAvailableTimeChangeListener, so setTimes below loads
				// the opening hours again explicitly after it.
				EnterProductActivity.this.mSellAvailableTimeRg.check(EnterProductActivity.this.mSameOfficeTimeRadio.getId());
				EnterProductActivity.this.refreshAvailableWeekView();
				EnterProductActivity.this.mEnterTimeView.setTimes(EnterProductActivity.this.getAvailableTimes());
				// Both addresses are cleared so that checkEnter demands a new picture for the next
				// dish.
				EnterProductActivity.this.mUrl = null;
				EnterProductActivity.this.mNewurl = null;
				EnterProductActivity.this.mImgView.setImageResource(R.drawable.enter_product_default_img);
				EnterProductActivity.this.mBoxNumEt.setText("");
				EnterProductActivity.this.mProductNumEt.setText("");
				EnterProductActivity.this.mProductDesc.setText("");
				EnterProductActivity.this.mScrollView.refresh(false);
				AlertMessage.show(R.string.add_product_activity_submit_success);
			} else {
				AlertMessage.show("编辑成功");
				EnterProductActivity.this.finish();
			}
		}

		// Hides the overlay, then leaves the rest of the error handling to NetCallback.
		public void onRequestFailure(int i, String str, Void r3) {
			EnterProductActivity.this.mScrollView.hideLoading();
			super.onRequestFailure(i, str, r3);
		}

		public void onCallFailure(Call call, IOException iOException) {
			EnterProductActivity.this.mScrollView.hideLoading();
			super.onCallFailure(call, iOException);
		}
	};
	/**
	 * Upload progress drives the loading overlay. Only a successful upload changes the stored
	 * addresses and redraws the picture; a failed one keeps the previous mUrl.
	 */
	ImagePickHelper.ImagePickCallback mImagePickCallback = new ImagePickHelper.ImagePickCallback() {
		public void onUploadSuccess(String str, String str2, String str3) {
			if (PatchProxy.isSupport(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, 3511, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, 3511, new Class[]{String.class, String.class, String.class}, Void.TYPE);
				return;
			}
			EnterProductActivity.this.mScrollView.hideLoading();
			// The uploaded picture's address becomes mUrl and its thumbnail's mNewurl.
			EnterProductActivity.this.mUrl = str;
			EnterProductActivity.this.mNewurl = str2;
			EnterProductActivity.this.refreshImageView();
		}

		public void onUploadStart() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3513, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3513, new Class[0], Void.TYPE);
				return;
			}
			EnterProductActivity.this.mScrollView.showLoading();
		}

		public void onUploadFail() {
			EnterProductActivity.this.mScrollView.hideLoading();
		}
	};
	private ImagePickHelper.ImgLoadCallback mImgLoadCallback = new ImagePickHelper.ImgLoadCallback() {
		public void onLoadSuccess(int i, String str) {
			if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 3512, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 3512, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
				return;
			} else if (EnterProductActivity.this.mEnableEdit) {
				EnterProductActivity.this.refreshImageView();
				return;
			} else {
				EnterProductActivity.this.refreshImageView();
				return;
			}
		}

		public void onLoadFail() {
		}

		public void onTransCodeSuccess(String str) {
		}

		public void onTransCodeFail() {
		}

		public void onCropSuccess(String str) {
		}

		public void onCropFail() {
		}
	};

	/**
	 * Checks the form in a fixed order and shows the first problem found, returning without
	 * sending anything. It then builds a new Dish and calls uploadDish in add mode or updateDish
	 * in edit mode, both answered by mNetCallback.
	 */
	private void checkEnter() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3501, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3501, new Class[0], Void.TYPE);
			return;
		}
		if (this.mSelectedCategorys.size() == 0) {
			AlertMessage.show(R.string.enter_product_category_empty);
			return;
		}
		// The name is trimmed, so a name of spaces counts as empty; the trimmed text is what gets
		// sent.
		String name = this.mProductNameEt.getEditableText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			AlertMessage.show(R.string.enter_product_name_empty);
			return;
		}
		int i;
		// The raw text is both parsed and sent, so surrounding spaces make parseInt throw and the
		// value is rejected.
		String minBuyCount = this.mMinBuyCountEt.getEditableText().toString();
		try {
			i = Integer.parseInt(minBuyCount);
		} catch (Exception e) {
			AlertMessage.show(R.string.enter_product_min_count_invalid);
			return;
		}
		// The minimum order must be 1 to 127: "0" and "128" are rejected and "1" passes.
		if (i > 127 || i <= 0) {
			AlertMessage.show(R.string.enter_product_min_count_invalid);
			return;
		}
		// Boxes per dish may be 0 to 127; an empty field fails parseInt and is rejected.
		String boxNum = this.mBoxNumEt.getEditableText().toString();
		try {
			i = Integer.parseInt(boxNum);
		} catch (Exception e) {
			AlertMessage.show(R.string.enter_product_box_num_invalid);
			return;
		}
		if (i > 127 || i < 0) {
			AlertMessage.show(R.string.enter_product_box_num_invalid);
			return;
		}
		// Dishes per box must be 1 to 127.
		String productNum = this.mProductNumEt.getEditableText().toString();
		try {
			i = Integer.parseInt(productNum);
		} catch (Exception e) {
			AlertMessage.show(R.string.enter_product_box_dish_num_invalid);
			return;
		}
		if (i > 127 || i <= 0) {
			AlertMessage.show(R.string.enter_product_box_dish_num_invalid);
			return;
		}
		// Only the full image address is required; mNewurl is sent as it stands, even null.
		if (this.mUrl == null || this.mUrl.equals("")) {
			AlertMessage.show(R.string.enter_product_image_empty);
			return;
		}
		Dish dish = new Dish();
		// The Dish refers to the live selection list itself, not to a copy.
		dish.dish_category_ids = this.mSelectedCategorys;
		dish.name = name;
		dish.box_number = boxNum;
		dish.box_dish_number = productNum;
		dish.min_order_number = minBuyCount;
		dish.url = this.mUrl;
		dish.newurl = this.mNewurl;
		dish.dish_desc = this.mProductDesc.getText().toString();
		dish.attr = this.mEnterAttrView.getAttrs();
		// Specifications replace the single price and stock. When any exist, price and left_num
		// are not set on the Dish.
		List<Specification> specifications = this.mEnterSpecView.getSpecifications();
		if (specifications == null || specifications.size() <= 0) {
			// Without specifications the price and stock come from the single-price fields
			String price = this.mJiageEt.getEditableText().toString();
			if (TextUtils.isEmpty(price)) {
				AlertMessage.show(R.string.enter_product_price_invalid);
				return;
			}
			float parseFloat;
			try {
				parseFloat = Float.parseFloat(price);
			} catch (Exception e) {
				AlertMessage.show(R.string.enter_product_price_invalid);
				return;
			}
			// Prices above 10000 are refused; anything else that parses is accepted here.
			if (parseFloat > 10000.0f) {
				AlertMessage.show(R.string.enter_product_price_too_high);
				return;
			}
			// Rounds and pads the price to two decimals, so "12.5" becomes "12.50" and "8" becomes
			// "8.00".
			dish.price = new DecimalFormat("0.00").format(parseFloat);
			String inventory = "";
			// The stock text is read only while its field is enabled, which normally follows the
			// checkbox. An unticked box or an empty field sends an empty left_num.
			if (this.mSetInventoryEt.isEnabled()) {
				inventory = this.mSetInventoryEt.getText().toString();
				if (!TextUtils.isEmpty(inventory)) {
					long leftNum;
					try {
						leftNum = Long.parseLong(inventory);
					} catch (Exception e) {
						AlertMessage.show(R.string.enter_product_inventory_invalid);
						return;
					}
					// Stock must be 1 to 99999 when given; "0" and "100000" are refused.
					if (leftNum > 99999 || leftNum <= 0) {
						AlertMessage.show(R.string.enter_product_inventory_invalid);
						return;
					}
				}
			}
			dish.left_num = inventory;
		} else {
			dish.norms = specifications;
		}
		// With neither radio checked, same_open_time stays unset and no days or times are sent.
		int checkedRadioButtonId = this.mSellAvailableTimeRg.getCheckedRadioButtonId();
		if (checkedRadioButtonId == this.mSameOfficeTimeRadio.getId()) {
			// "1" means the dish sells whenever the shop is open, so the chosen days and ranges
			// are not sent.
			dish.same_open_time = "1";
		} else if (checkedRadioButtonId == this.mSdTimeRadio.getId()) {
			// "0" means custom times: at least one weekday code and at least one range must be
			// present.
			dish.same_open_time = "0";
			List<String> selectedWeekStrs = getSelectedWeekStrs();
			if (selectedWeekStrs == null || selectedWeekStrs.size() == 0) {
				AlertMessage.show(R.string.enter_product_sale_week_empty);
				return;
			}
			dish.week = selectedWeekStrs;
			List<Time> times = this.mEnterTimeView.getTimes();
			if (times == null || times.size() == 0) {
				AlertMessage.show(R.string.enter_product_sale_time_empty);
				return;
			}
			dish.available_times = times;
		}
		if (this.mReceivedDish == null) {
			NetInterface.uploadDish(dish, this.mNetCallback);
		} else {
			// The update reuses the id from the launching intent and carries over the loaded
			// dish's discount, because the new Dish would otherwise lack it.
			dish.dish_id = this.mReceivedDishId;
			dish.discount = this.mReceivedDish.discount;
			NetInterface.updateDish(dish, this.mNetCallback);
		}
		// Shown after the request is handed off; mNetCallback hides it on success, server failure
		// or call failure.
		this.mScrollView.showLoading();
	}

	/**
	 * Hides the soft keyboard of the form's window, using the name field only for its window
	 * token, so that it does not sit over the pop windows opened next.
	 */
	private void dismissInputMethod() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3528, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3528, new Class[0], Void.TYPE);
			return;
		}
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(this.mProductNameEt.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * Each dismiss helper tolerates a window that was never created, which the show methods rely
	 * on before they build a new window.
	 */
	private void dismissProductCategoryPopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3518, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3518, new Class[0], Void.TYPE);
		} else if (this.mProductCategoryWindow != null) {
			this.mProductCategoryWindow.dismiss();
		}
	}

	final void dismissSelectImgPopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3526, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3526, new Class[0], Void.TYPE);
		} else if (this.mSelectImgPopWindow != null) {
			this.mSelectImgPopWindow.dismiss();
		}
	}

	private void dismissTimePopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3524, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3524, new Class[0], Void.TYPE);
		} else if (this.mTimePopWindow != null) {
			this.mTimePopWindow.dismiss();
		}
	}

	private void dismissWeekPopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3522, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3522, new Class[0], Void.TYPE);
		} else if (this.mWeekPopWindow != null) {
			this.mWeekPopWindow.dismiss();
		}
	}

	/**
	 * Builds a new list of ranges from the shop's takeout opening time. Missing shop data or an
	 * empty value gives an empty list. For example, "09:00-14:00,17:00-21:30" yields two ranges,
	 * 09:00–14:00 and 17:00–21:30.
	 */
	final List<Time> getAvailableTimes() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3529, new Class[0], List.class)) {
			return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3529, new Class[0], List.class);
		}
		List<Time> arrayList = new ArrayList();
		ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
		if (shopInfoDetail == null || shopInfoDetail.shopTrade == null || shopInfoDetail.shopTrade.takeoutOpenTime == null) {
			return arrayList;
		}
		String str = shopInfoDetail.shopTrade.takeoutOpenTime.value;
		if (TextUtils.isEmpty(str)) {
			return arrayList;
		}
		// Opening time looks like "HH:mm-HH:mm,HH:mm-HH:mm"
		String[] ranges = str.split(",");
		if (ranges == null) {
			return arrayList;
		}
		for (String range : ranges) {
			if (range != null) {
				String[] parts = range.split("-");
				// A piece without a dash is skipped, and anything after a second dash is ignored.
				if (parts != null && parts.length > 1) {
					Time time = new Time();
					time.start_time = parts[0];
					time.end_time = parts[1];
					arrayList.add(time);
				}
			}
		}
		return arrayList;
	}

	/**
	 * The overlay shown here is hidden in refreshReceivedData once mDishCallback has the dish.
	 */
	private void getDish(String str) {
		if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 3500, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 3500, new Class[]{String.class}, Void.TYPE);
			return;
		}
		this.mScrollView.showLoading();
		NetInterface.getDish(str, this.mDishCallback);
	}

	/**
	 * The reply, success or failure, goes to mDishCategoryCallback.
	 */
	final void getDishCategory() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3499, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3499, new Class[0], Void.TYPE);
		} else {
			NetInterface.getDishCategory(this.mDishCategoryCallback);
		}
	}

	/**
	 * Linear search of the loaded categories; an empty id or one that is not loaded gives null,
	 * and the first match wins.
	 */
	private DishCategoryInfo getDishCategoryInfoById(String str) {
		if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 3508, new Class[]{String.class}, DishCategoryInfo.class)) {
			return (DishCategoryInfo) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 3508, new Class[]{String.class}, DishCategoryInfo.class);
		}
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		for (int i = 0; i < this.mDishCategorys.size(); i++) {
			DishCategoryInfo dishCategoryInfo = (DishCategoryInfo) this.mDishCategorys.get(i);
			if (dishCategoryInfo != null && str.equals(dishCategoryInfo.dish_category_id)) {
				return dishCategoryInfo;
			}
		}
		return null;
	}

	/**
	 * Joins the display names with single spaces, in selection order; for example Monday and
	 * Friday give "<Monday's name> <Friday's name>" from the string resources.
	 */
	private String getSelectedWeekDisplayStrs() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3504, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3504, new Class[0], String.class);
		}
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < this.mSelectedWeeks.size(); i++) {
			Week week = (Week) this.mSelectedWeeks.get(i);
			if (week != null) {
				stringBuffer.append(week.displayName);
				if (i != this.mSelectedWeeks.size() - 1) {
					stringBuffer.append(" ");
				}
			}
		}
		return stringBuffer.toString();
	}

	/**
	 * Gives the weekday codes that are sent to the server, for example ["0","4"] for Monday and
	 * Friday.
	 */
	private List<String> getSelectedWeekStrs() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3503, new Class[0], List.class)) {
			return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3503, new Class[0], List.class);
		}
		List<String> arrayList = new ArrayList();
		for (int i = 0; i < this.mSelectedWeeks.size(); i++) {
			Week week = (Week) this.mSelectedWeeks.get(i);
			if (week != null) {
				arrayList.add(week.name);
			}
		}
		return arrayList;
	}

	/**
	 * Matches the code strings "0" to "6" assigned in initWeeks; an empty or unknown code gives
	 * null.
	 */
	final Week getWeekByName(String str) {
		if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 3502, new Class[]{String.class}, Week.class)) {
			return (Week) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 3502, new Class[]{String.class}, Week.class);
		}
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		for (int i = 0; i < this.mWeeks.size(); i++) {
			Week week = (Week) this.mWeeks.get(i);
			if (week != null && str.equals(week.name)) {
				return week;
			}
		}
		return null;
	}

	/**
	 * The image helper must exist before any pick. The save button in the title follows
	 * canEditDish, so a shop that may not edit dishes cannot reach checkEnter through it.
	 */
	private void init() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3495, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3495, new Class[0], Void.TYPE);
			return;
		}
		this.mImagePickHelper = new ImagePickHelper();
		initReceiveData();
		if (ShopInfoDetailManager.getInstance().canEditDish()) {
			this.mTitle.getmRightView().setEnabled(true);
			this.mTitle.getmRightView().getmTextView().setEnabled(true);
			return;
		}
		this.mTitle.getmRightView().setEnabled(false);
		this.mTitle.getmRightView().getmTextView().setEnabled(false);
	}

	/**
	 * initWeeks runs before any dish request, because mDishCallback maps the dish's week codes
	 * through mWeeks. Without a dish id the form is filled immediately in add mode.
	 */
	private void initReceiveData() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3496, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3496, new Class[0], Void.TYPE);
			return;
		}
		Intent intent = getIntent();
		this.mReceivedCategoryId = intent.getStringExtra(KEY_CATEGORY_ID);
		this.mReceivedDishId = intent.getStringExtra(KEY_DISH_ID);
		initWeeks();
		getDishCategory();
		if (TextUtils.isEmpty(this.mReceivedDishId)) {
			refreshReceivedData();
		} else {
			getDish(this.mReceivedDishId);
		}
	}

	/**
	 * Add mode preselects the caller's category. Edit mode resolves each of the dish's category
	 * ids against the loaded list and drops ids not found. Matches are flagged isSelected on the
	 * shared objects, and the label is redrawn either way.
	 */
	final void initSelectedCategorys() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3498, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3498, new Class[0], Void.TYPE);
			return;
		}
		DishCategoryInfo dishCategoryInfoById;
		if (this.mReceivedDish == null) {
			this.mSelectedCategorys.clear();
			dishCategoryInfoById = getDishCategoryInfoById(this.mReceivedCategoryId);
			if (dishCategoryInfoById != null) {
				dishCategoryInfoById.isSelected = true;
				this.mSelectedCategorys.add(dishCategoryInfoById);
			}
		} else {
			this.mSelectedCategorys.clear();
			List list = this.mReceivedDish.dish_category_ids;
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					DishCategoryInfo dishCategoryInfo = (DishCategoryInfo) list.get(i);
					if (dishCategoryInfo != null) {
						dishCategoryInfoById = getDishCategoryInfoById(dishCategoryInfo.dish_category_id);
						if (dishCategoryInfoById != null) {
							dishCategoryInfoById.isSelected = true;
							this.mSelectedCategorys.add(dishCategoryInfoById);
						}
					}
				}
			}
		}
		refreshCategoryView();
	}

	/**
	 * Codes run from "0" for Monday to "6" for Sunday, and the display names come from resources;
	 * all seven start selected. A second call would append the days again.
	 */
	private void initWeeks() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3497, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3497, new Class[0], Void.TYPE);
			return;
		}
		Week week = new Week();
		Week week2 = new Week();
		Week week3 = new Week();
		Week week4 = new Week();
		Week week5 = new Week();
		Week week6 = new Week();
		Week week7 = new Week();
		Resources resources = getResources();
		week.displayName = resources.getString(R.string.dishes_week_monday);
		week.name = "0";
		week2.displayName = resources.getString(R.string.dishes_week_tuesday);
		week2.name = "1";
		week3.displayName = resources.getString(R.string.dishes_week_wednesday);
		week3.name = "2";
		week4.displayName = resources.getString(R.string.dishes_week_thursday);
		week4.name = "3";
		week5.displayName = resources.getString(R.string.dishes_week_friday);
		week5.name = "4";
		week6.displayName = resources.getString(R.string.dishes_week_saturday);
		week6.name = "5";
		week7.displayName = resources.getString(R.string.dishes_week_sunday);
		week7.name = "6";
		this.mWeeks.add(week);
		this.mWeeks.add(week2);
		this.mWeeks.add(week3);
		this.mWeeks.add(week4);
		this.mWeeks.add(week5);
		this.mWeeks.add(week6);
		this.mWeeks.add(week7);
		this.mSelectedWeeks.addAll(this.mWeeks);
	}

	final void refreshAvailableWeekView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3511, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3511, new Class[0], Void.TYPE);
		} else {
			this.mAvailableWeekView.setText(getSelectedWeekDisplayStrs());
		}
	}

	/**
	 * Joins the category names with commas, for example "Soup,Noodles", and sets an empty label
	 * for no selection.
	 */
	final void refreshCategoryView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3510, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3510, new Class[0], Void.TYPE);
			return;
		}
		StringBuffer stringBuffer = new StringBuffer();
		if (this.mSelectedCategorys != null) {
			for (int i = 0; i < this.mSelectedCategorys.size(); i++) {
				DishCategoryInfo dishCategoryInfo = (DishCategoryInfo) this.mSelectedCategorys.get(i);
				if (dishCategoryInfo != null) {
					stringBuffer.append(dishCategoryInfo.name);
					if (i != this.mSelectedCategorys.size() - 1) {
						stringBuffer.append(",");
					}
				}
			}
		}
		this.mAddCategoryTv.setText(stringBuffer.toString());
	}

	/**
	 * When the shop may not edit dishes, every field is turned off. Otherwise every field is
	 * enabled first, and then the dish-content fields are set to mEnableEdit; the category row and
	 * the stock checkbox and field stay enabled.
	 */
	private void refreshEditable() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3515, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3515, new Class[0], Void.TYPE);
			return;
		}
		// A dish that came from a supplier is only fully editable by the supplier
		if (LoginManager.getInstance().isSupplier() || this.mReceivedDish == null || "0".equals(this.mReceivedDish.supplier_dish_id)) {
			this.mEnableEdit = true;
		} else {
			this.mEnableEdit = false;
		}
		if (ShopInfoDetailManager.getInstance().canEditDish()) {
			setAllItemsEditable(true);
			this.mProductNameWrapper.setEnabled(this.mEnableEdit);
			this.mProductNameEt.setEnabled(this.mEnableEdit);
			this.mJiageWrapperView.setEnabled(this.mEnableEdit);
			this.mJiageEt.setEnabled(this.mEnableEdit);
			// The specification view gets true for its second flag whatever mEnableEdit is.
			this.mEnterSpecView.setEnabled(this.mEnableEdit, true, this.mEnableEdit);
			this.mEnterAttrView.setEnabled(this.mEnableEdit, this.mEnableEdit, this.mEnableEdit);
			this.mPart3Wrapper.setEnabled(this.mEnableEdit);
			this.mMinBuyCountEt.setEnabled(this.mEnableEdit);
			this.mSellAvailableTimeRg.setEnabled(this.mEnableEdit);
			this.mSdTimeRadio.setEnabled(this.mEnableEdit);
			this.mSameOfficeTimeRadio.setEnabled(this.mEnableEdit);
			this.mSdTimeWrapper.setEnabled(this.mEnableEdit);
			this.mAvailableWeekWrapper.setEnabled(this.mEnableEdit);
			this.mEnterTimeView.setEnabled(this.mEnableEdit, this.mEnableEdit, this.mEnableEdit);
			this.mPart4Wrapper.setEnabled(this.mEnableEdit);
			this.mBoxNumEt.setEnabled(this.mEnableEdit);
			this.mProductNumEt.setEnabled(this.mEnableEdit);
			this.mProductDescWrapper.setEnabled(this.mEnableEdit);
			this.mProductDesc.setEnabled(this.mEnableEdit);
			return;
		}
		setAllItemsEditable(false);
	}

	/**
	 * Asks Util for a thumbnail address sized to the thumb dimensions from mNewurl and loads it
	 * with Glide; an empty result leaves the current picture in place.
	 */
	final void refreshImageView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3509, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3509, new Class[0], Void.TYPE);
			return;
		}
		int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.enter_product_thumb_width);
		String thumbnailUrlNew = Util.getThumbnailUrlNew(this.mNewurl, dimensionPixelSize, getResources().getDimensionPixelSize(R.dimen.enter_product_thumb_height), 100, "center,center");
		if (!TextUtils.isEmpty(thumbnailUrlNew)) {
			GlideUtils.glideLoader(this, thumbnailUrlNew, this.mImgView);
		}
	}

	/**
	 * Keeps the stock field's enabled state equal to the checkbox, which is also what makes
	 * checkEnter read the field.
	 */
	final void refreshInventoryEtEnable() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3512, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3512, new Class[0], Void.TYPE);
		} else {
			this.mSetInventoryEt.setEnabled(this.mInventoryCb.isChecked());
		}
	}

	/**
	 * Any specification hides the single-price row, its divider and the stock row, matching
	 * checkEnter's choice between norms and price.
	 */
	final void refreshJiageInventoryView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3514, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3514, new Class[0], Void.TYPE);
			return;
		}
		List specifications = this.mEnterSpecView.getSpecifications();
		if (specifications == null || specifications.size() == 0) {
			Util.showView(this.mJiageWrapperView);
			Util.showView(this.mJiageDividerView);
			Util.showView(this.mInventoryWrapperView);
		} else {
			Util.hideView(this.mJiageWrapperView);
			Util.hideView(this.mJiageDividerView);
			Util.hideView(this.mInventoryWrapperView);
		}
	}

	/**
	 * Ends the loading state and fills the form: opening hours and all weekdays in add mode, or
	 * every stored field in edit mode. The refreshes at the end then settle visibility and the
	 * enabled state.
	 */
	final void refreshReceivedData() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3507, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3507, new Class[0], Void.TYPE);
			return;
		}
		this.mScrollView.hideLoading();
		this.mScrollView.refresh(false);
		if (this.mReceivedDish == null) {
			this.mEnterTimeView.setTimes(getAvailableTimes());
			refreshAvailableWeekView();
		} else {
			// Copying both addresses lets an edited dish pass checkEnter's image check without a
			// new upload.
			this.mUrl = this.mReceivedDish.url;
			this.mNewurl = this.mReceivedDish.newurl;
			this.mProductNameEt.setText(this.mReceivedDish.name);
			this.mJiageEt.setText(this.mReceivedDish.price);
			// Specifications and attributes are loaded only when their flag is "1"; otherwise the
			// views stay as they were.
			if ("1".equals(this.mReceivedDish.have_norms)) {
				this.mEnterSpecView.setSpecifications(this.mReceivedDish.norms);
			}
			if ("1".equals(this.mReceivedDish.have_attr)) {
				this.mEnterAttrView.setAttrs(this.mReceivedDish.attr);
			}
			this.mMinBuyCountEt.setText(this.mReceivedDish.min_order_number);
			this.mBoxNumEt.setText(this.mReceivedDish.box_number);
			this.mProductNumEt.setText(this.mReceivedDish.box_dish_number);
			this.mProductDesc.setText(this.mReceivedDish.dish_desc);
			// A non-empty stock value ticks the box, which goes through mOnInventoryChangeListener
			// and logs its event.
			if (!TextUtils.isEmpty(this.mReceivedDish.left_num)) {
				this.mSetInventoryEt.setText(this.mReceivedDish.left_num);
				this.mInventoryCb.setChecked(true);
			}
			// Times are set after the radio is checked. Checking 自定义时间 unchecks the
			// same-as-opening-time radio, which RadioGroup reports to mSellAvailableTimeChangeListener
			// with that radio's id; for an editable dish the listener then fills the list with the
			// shop's opening hours, which the dish's own times replace here.
			if ("1".equals(this.mReceivedDish.same_open_time)) {
				this.mSellAvailableTimeRg.check(this.mSameOfficeTimeRadio.getId());
			} else if ("0".equals(this.mReceivedDish.same_open_time)) {
				this.mSellAvailableTimeRg.check(this.mSdTimeRadio.getId());
			}
			this.mEnterTimeView.setTimes(this.mReceivedDish.available_times);
			refreshImageView();
			refreshAvailableWeekView();
		}
		// refreshEditable may enable the stock field regardless of the box, so
		// refreshInventoryEtEnable runs last to make it follow the checkbox again.
		refreshJiageInventoryView();
		refreshEditable();
		refreshInventoryEtEnable();
	}

	/**
	 * The sale-time radio shows the time wrapper and the office-time radio hides it. Any other id
	 * leaves the visibility unchanged.
	 */
	final void refreshSdTimeWrapper(int i) {
		if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3513, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3513, new Class[]{Integer.TYPE}, Void.TYPE);
		} else if (i == this.mSdTimeRadio.getId()) {
			this.mSdTimeWrapper.setVisibility(View.VISIBLE);
		} else if (i == this.mSameOfficeTimeRadio.getId()) {
			this.mSdTimeWrapper.setVisibility(View.GONE);
		}
	}

	/**
	 * Resets every category's isSelected flag to match the confirmed selection, dropping ticks
	 * from a window that was closed without OK.
	 */
	private void resetDishCategorys() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3506, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3506, new Class[0], Void.TYPE);
			return;
		}
		for (int i = 0; i < this.mDishCategorys.size(); i++) {
			DishCategoryInfo dishCategoryInfo = (DishCategoryInfo) this.mDishCategorys.get(i);
			if (dishCategoryInfo != null) {
				dishCategoryInfo.isSelected = this.mSelectedCategorys.contains(dishCategoryInfo);
			}
		}
	}

	/**
	 * Resets every weekday's isSelected flag to match mSelectedWeeks before the week window is
	 * shown.
	 */
	private void resetWeeks() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3505, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3505, new Class[0], Void.TYPE);
			return;
		}
		for (int i = 0; i < this.mWeeks.size(); i++) {
			Week week = (Week) this.mWeeks.get(i);
			if (week != null) {
				week.isSelected = this.mSelectedWeeks.contains(week);
			}
		}
	}

	/**
	 * Sets the enabled state of every input row in one go, including the category row and the
	 * stock controls; the image and the low-definition hint are not touched.
	 */
	private void setAllItemsEditable(boolean z) {
		if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3516, new Class[]{Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3516, new Class[]{Boolean.TYPE}, Void.TYPE);
			return;
		}
		this.mCategoryWrapper.setEnabled(z);
		this.mAddCategoryTv.setEnabled(z);
		this.mProductNameWrapper.setEnabled(z);
		this.mProductNameEt.setEnabled(z);
		this.mJiageWrapperView.setEnabled(z);
		this.mJiageEt.setEnabled(z);
		this.mEnterSpecView.setEnabled(z, z, z);
		this.mEnterAttrView.setEnabled(z, z, z);
		this.mInventoryCbWrapperView.setEnabled(z);
		this.mInventoryCb.setEnabled(z);
		this.mSetInventoryEtWrapperView.setEnabled(z);
		this.mSetInventoryEt.setEnabled(z);
		this.mPart3Wrapper.setEnabled(z);
		this.mMinBuyCountEt.setEnabled(z);
		this.mSellAvailableTimeRg.setEnabled(z);
		this.mSdTimeRadio.setEnabled(z);
		this.mSameOfficeTimeRadio.setEnabled(z);
		this.mSdTimeWrapper.setEnabled(z);
		this.mAvailableWeekWrapper.setEnabled(z);
		this.mEnterTimeView.setEnabled(z, z, z);
		this.mPart4Wrapper.setEnabled(z);
		this.mBoxNumEt.setEnabled(z);
		this.mProductNumEt.setEnabled(z);
		this.mProductDescWrapper.setEnabled(z);
		this.mProductDesc.setEnabled(z);
	}

	/**
	 * A new window is built on each open; the flags are reset first so that it shows the confirmed
	 * selection.
	 */
	final void showProductCategoryPopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3517, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3517, new Class[0], Void.TYPE);
			return;
		}
		dismissProductCategoryPopWindow();
		this.mProductCategoryWindow = new ProductCategoryPopWindow(this, this.mTitle.getRootView());
		this.mProductCategoryWindow.setOnOkClickListener(this.mCategoryOkClickListener);
		resetDishCategorys();
		this.mProductCategoryWindow.setCategoryInfos(this.mDishCategorys);
		this.mProductCategoryWindow.show();
	}

	/**
	 * A fresh chooser each time; its rows come from the array resource, and row 0 and row 1 are
	 * handled by mSelectImgItemClickListener.
	 */
	final void showSelectImgPopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3525, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3525, new Class[0], Void.TYPE);
			return;
		}
		dismissSelectImgPopWindow();
		this.mSelectImgPopWindow = new SelectImgPopWindow(this, this.mTitle.getRootView(), R.array.select_img_array_supplier);
		this.mSelectImgPopWindow.setOnItemClickListener(this.mSelectImgItemClickListener);
		this.mSelectImgPopWindow.show();
	}

	/**
	 * Opens the time wheels for the range at position i. When mEnterTimeView.get(i) gives null the
	 * wheels start at 08:00 to 20:00. A stored time that Util.parseTime cannot split into two
	 * numbers leaves those wheels at the widget's own values.
	 */
	final void showTimePopWindow(int i) {
		if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3523, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3523, new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
		dismissInputMethod();
		dismissTimePopWindow();
		this.mTimePopWindow = new TimeBucketWheelPopWindow(this, this.mTitle.getRootView());
		Time time = this.mEnterTimeView.get(i);
		int[] parseTime;
		if (time == null) {
			this.mTimePopWindow.setFromHour(8);
			this.mTimePopWindow.setFromMinute(0);
			this.mTimePopWindow.setToHour(20);
			this.mTimePopWindow.setToMinute(0);
		} else {
			parseTime = Util.parseTime(time.start_time);
			if (!(parseTime == null || parseTime.length != 2)) {
				this.mTimePopWindow.setFromHour(parseTime[0]);
				this.mTimePopWindow.setFromMinute(parseTime[1]);
			}
			parseTime = Util.parseTime(time.end_time);
			if (!(parseTime == null || parseTime.length != 2)) {
				this.mTimePopWindow.setToHour(parseTime[0]);
				this.mTimePopWindow.setToMinute(parseTime[1]);
			}
		}
		// Remembered for mTimeOkClickListener, which replaces this index or appends when it is -1.
		this.mTimePosition = i;
		this.mTimePopWindow.setOnOkClickListener(this.mTimeOkClickListener);
		this.mTimePopWindow.show();
	}

	final void showWeekPopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3521, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3521, new Class[0], Void.TYPE);
			return;
		}
		dismissInputMethod();
		dismissWeekPopWindow();
		this.mWeekPopWindow = new WeekPopWindow(this, this.mTitle.getRootView());
		this.mWeekPopWindow.setOnOkClickListener(this.mWeekOkClickListener);
		resetWeeks();
		this.mWeekPopWindow.setSelectedWeeks(this.mSelectedWeeks);
		this.mWeekPopWindow.show();
	}

	/**
	 * The editor receives the position and the current attribute at it; the result returns under
	 * request code 1 with the same position.
	 */
	final void startEditAttrActivity(int i) {
		if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3520, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3520, new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
		Intent intent = new Intent();
		intent.setClass(this, EditAttrActivity.class);
		intent.putExtra(KEY_POSITION, i);
		intent.putExtra("key_attr", this.mEnterAttrView.get(i));
		startActivityForResult(intent, 1);
	}

	/**
	 * Besides the position and the current specification, the editor gets mEnableEdit so that it
	 * can lock fields for dishes the user may not fully edit.
	 */
	final void startEditSpecActivity(int i) {
		if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3519, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3519, new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
		Intent intent = new Intent();
		intent.setClass(this, EditSpecificationActivity.class);
		intent.putExtra(KEY_POSITION, i);
		intent.putExtra("key_spec", this.mEnterSpecView.get(i));
		intent.putExtra("key_enabled", this.mEnableEdit);
		startActivityForResult(intent, 0);
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
	 */
	public static void startEnterProductActivityWithDishId(Context context, String str, String str2) {
		if (PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, 3532, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, 3532, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
			return;
		}
		Intent intent = new Intent(context, EnterProductActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(KEY_CATEGORY_ID, str);
		intent.putExtra(KEY_DISH_ID, str2);
		context.startActivity(intent);
	}

	/**
	 * Add-mode entry: with no dish id, initReceiveData fills the blank form without a dish
	 * request.
	 */
	public static void startEnterProductActivityWithOutDishId(Context context, String str) {
		if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, 3533, new Class[]{Context.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, 3533, new Class[]{Context.class, String.class}, Void.TYPE);
			return;
		}
		Intent intent = new Intent(context, EnterProductActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(KEY_CATEGORY_ID, str);
		context.startActivity(intent);
	}

	/**
	 * Passes the current description text; the edited text returns under request code 2.
	 */
	final void startEnterProductDescActivity() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3527, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3527, new Class[0], Void.TYPE);
			return;
		}
		String charSequence = this.mProductDesc.getText().toString();
		Intent intent = new Intent();
		intent.setClass(this, EnterProductDescActivity.class);
		intent.putExtra("key_content", charSequence);
		startActivityForResult(intent, 2);
	}

	public void completeTitleView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3493, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3493, new Class[0], Void.TYPE);
			return;
		}
		super.completeTitleView();
		// The title's right-hand button is the save action handled by onRightClick.
		this.mTitle.setRightText(R.string.store_title_save);
	}

	/**
	 * Builds the scroll container with pull-to-refresh disabled, inflates the form, and wires
	 * every listener. The specification list is capped at 5 items and the attribute list at 3.
	 * init and the network callbacks use these fields, so this setup must come before them.
	 */
	public View createContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3491, new Class[0], View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3491, new Class[0], View.class);
		}
		this.mScrollView = new ComLoadingScrollViewPull(this);
		this.mScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
		View inflate = View.inflate(this, R.layout.activity_enter_product, null);
		this.mScrollView.setContentView(inflate);
		this.textView = (TextView) inflate.findViewById(R.id.enter_product_text_view);
		this.mImgView = (ImageView) inflate.findViewById(R.id.enter_product_img_view);
		this.mImgView.setOnClickListener(this.mOnClickListener);
		this.mJiageWrapperView = inflate.findViewById(R.id.enter_product_jiage_wrapper_view);
		this.mJiageDividerView = inflate.findViewById(R.id.enter_product_jiage_divider_view);
		this.mInventoryWrapperView = inflate.findViewById(R.id.enter_product_inventory_wrapper_view);
		this.mInventoryCbWrapperView = inflate.findViewById(R.id.enter_product_inventory_cb_wrapper_view);
		this.mSetInventoryEtWrapperView = inflate.findViewById(R.id.enter_product_set_inventory_et_wrapper_view);
		this.mCategoryWrapper = inflate.findViewById(R.id.enter_product_category_wrapper);
		this.mCategoryWrapper.setOnClickListener(this.mOnClickListener);
		this.mAddCategoryTv = (TextView) inflate.findViewById(R.id.enter_product_add_category_tv);
		this.mProductNameEt = (EditText) inflate.findViewById(R.id.enter_product_product_name_et);
		this.mJiageEt = (EditText) inflate.findViewById(R.id.enter_product_jiage_et);
		this.mEnterSpecView = (EnterSpecificationView) inflate.findViewById(R.id.enter_product_enter_spec_view);
		this.mEnterSpecView.setMaxItem(5);
		this.mEnterSpecView.setOnAddClickListener(this.mSpecAddClickListener);
		this.mEnterSpecView.setOnItemDelListener(this.mSpecItemDelListener);
		this.mEnterSpecView.setOnItemTxtClickListener(this.mSpecItemTxtClickListener);
		this.mEnterAttrView = (EnterAttrView) inflate.findViewById(R.id.enter_product_enter_attr_view);
		this.mEnterAttrView.setMaxItem(3);
		this.mEnterAttrView.setOnAddClickListener(this.mAttrAddClickListener);
		this.mEnterAttrView.setOnItemDelListener(this.mAttrItemDelListener);
		this.mEnterAttrView.setOnItemTxtClickListener(this.mAttrItemTxtClickListener);
		this.mInventoryCb = (CheckBox) inflate.findViewById(R.id.enter_product_inventory_cb);
		this.mInventoryCb.setOnCheckedChangeListener(this.mOnInventoryChangeListener);
		this.mSetInventoryEt = (EditText) inflate.findViewById(R.id.enter_product_set_inventory_et);
		this.mMinBuyCountEt = (EditText) inflate.findViewById(R.id.enter_product_min_buy_count_et);
		this.mSellAvailableTimeRg = (RadioGroup) inflate.findViewById(R.id.enter_product_sell_available_time_rg);
		this.mSellAvailableTimeRg.setOnCheckedChangeListener(this.mSellAvailableTimeChangeListener);
		this.mSdTimeRadio = inflate.findViewById(R.id.enter_product_sd_time_radio);
		this.mSameOfficeTimeRadio = inflate.findViewById(R.id.enter_product_same_office_time_radio);
		this.mSdTimeWrapper = inflate.findViewById(R.id.enter_product_sd_time_wrapper);
		this.mAvailableWeekWrapper = inflate.findViewById(R.id.enter_product_available_week_wrapper);
		this.mAvailableWeekWrapper.setOnClickListener(this.mOnClickListener);
		this.mAvailableWeekView = (TextView) inflate.findViewById(R.id.enter_product_available_week_view);
		this.mEnterTimeView = (EnterTimeView) inflate.findViewById(R.id.enter_product_enter_time_view);
		this.mEnterTimeView.setOnAddClickListener(this.mTimeAddClickListener);
		this.mEnterTimeView.setOnItemDelListener(this.mTimeItemDelListener);
		this.mEnterTimeView.setOnItemTxtClickListener(this.mTimeItemTxtClickListener);
		this.textView.setOnClickListener(this.mLowDefImageHitClockListener);
		this.mBoxNumEt = (EditText) inflate.findViewById(R.id.enter_product_box_num_et);
		this.mProductNumEt = (EditText) inflate.findViewById(R.id.enter_product_product_num_et);
		this.mProductDescWrapper = inflate.findViewById(R.id.enter_product_product_desc_wrapper);
		this.mProductDescWrapper.setOnClickListener(this.mOnClickListener);
		this.mProductDesc = (TextView) inflate.findViewById(R.id.enter_product_product_desc);
		this.mProductNameWrapper = inflate.findViewById(R.id.enter_product_product_name_wrapper);
		this.mPart3Wrapper = inflate.findViewById(R.id.enter_product_part3_wrapper);
		this.mPart4Wrapper = inflate.findViewById(R.id.enter_product_part4_wrapper);
		return this.mScrollView;
	}

	public String getMidText() {
		return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3492, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3492, new Class[0], String.class) : getResources().getString(R.string.enter_product_title);
	}

	public void getPath(){

	}

	/**
	 * Only RESULT_OK (-1) is handled. Code 0 adds or replaces a specification and refreshes the
	 * price rows and editability, code 1 adds or replaces an attribute, and code 2 sets the
	 * description. A position of -1 means add, and extras of the wrong type are ignored.
	 */
	public void onActivityResult(int i, int i2, Intent intent) {
		if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 3531, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 3531, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
		} else if (i2 == -1) {
			Serializable serializableExtra;
			int intExtra;
			if (i == 0) {
				serializableExtra = intent.getSerializableExtra("key_spec");
				if (serializableExtra instanceof Specification) {
					StatService.onEvent(this, "dish_manage", "\u4fdd\u5b58\u89c4\u683c");
					intExtra = intent.getIntExtra(KEY_POSITION, -1);
					Specification specification = (Specification) serializableExtra;
					if (intExtra == -1) {
						this.mEnterSpecView.add(specification);
					} else {
						this.mEnterSpecView.replace(intExtra, specification);
					}
					refreshJiageInventoryView();
					refreshEditable();
				}
			} else if (i == 1) {
				serializableExtra = intent.getSerializableExtra("key_attr");
				if (serializableExtra instanceof Attr) {
					StatService.onEvent(this, "dish_manage", "\u4fdd\u5b58\u5c5e\u6027");
					intExtra = intent.getIntExtra(KEY_POSITION, -1);
					Attr attr = (Attr) serializableExtra;
					if (intExtra == -1) {
						this.mEnterAttrView.add(attr);
					} else {
						this.mEnterAttrView.replace(intExtra, attr);
					}
				}
			} else if (i == 2) {
				serializableExtra = intent.getSerializableExtra("key_product_desc");
				if (serializableExtra instanceof String) {
					this.mProductDesc.setText((String) serializableExtra);
				}
			}
		}
	}

	/**
	 * super.onCreate must run before init, because init reads the title bar and the form views.
	 */
	public void onCreate(Bundle bundle) {
		if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 3494, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 3494, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(bundle);
		init();
	}

	public void onRightClick() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3530, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3530, new Class[0], Void.TYPE);
			return;
		}
		super.onRightClick();
		// Logs a dish_manage event, then validates and saves; all outcomes are reported by
		// checkEnter or mNetCallback.
		StatService.onEvent(this, "dish_manage", "\u5e95\u90e8\u4fdd\u5b58\u6309\u94ae");
		checkEnter();
	}
}
