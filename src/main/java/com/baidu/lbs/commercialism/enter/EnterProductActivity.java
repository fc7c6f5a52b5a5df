/*
 * Lets the user create a new dish or edit an existing one, then sends it to the server. onCreate
 * calls init, which reads the intent extras and builds the seven Week objects. It then requests
 * the category list and, when a dish id was passed, that dish; the two network callbacks may
 * finish in either order. Both callbacks fill the shared lists (mDishCategorys,
 * mSelectedCategorys, mSelectedWeeks) and mReceivedDish. refreshReceivedData copies that state
 * into the views, and refreshEditable then decides which views accept input. Pop-up windows, child
 * editor activities and the title's submit button feed checkEnter, which validates the form,
 * builds a Dish and uploads or updates it.
 */
package com.baidu.lbs.commercialism.enter;

import android.app.Activity;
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
import com.baidu.lbs.commercialism.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.helper.ImagePickHelper;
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
import com.baidu.lbs.uilib.wheel.TimeBucketWheelPopWindow;
import com.baidu.lbs.uilib.widget.LoadingScrollViewPull;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.enter.EnterAttrView;
import com.baidu.lbs.widget.enter.EnterMultyView;
import com.baidu.lbs.widget.enter.EnterSpecificationView;
import com.baidu.lbs.widget.enter.EnterTimeView;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 添加商品
 */
public class EnterProductActivity extends BaseTitleActivity {
    /**
     * onActivityResult branches on these three request codes, so each must stay distinct.
     */
    private static final int REQUEST_CODE_SPEC = 0;
    private static final int REQUEST_CODE_ATTR = 1;
    private static final int REQUEST_CODE_DESC = 2;
    /**
     * Category id passed by the caller. It is preselected only when no dish was loaded, through
     * initSelectedCategorys.
     */
    private String mReceivedCategoryId;
    /**
     * When this id is non-empty the screen loads that dish in initReceiveData, and checkEnter
     * writes the id into the update request.
     */
    private String mReceivedDishId;
    /**
     * Wraps the whole form. It shows a loading state while the dish is fetched or submitted, and
     * every network callback hides that state again.
     */
    LoadingScrollViewPull mScrollView;
    EnterSpecificationView mEnterSpecView;
    EnterAttrView mEnterAttrView;
    EnterTimeView mEnterTimeView;
    View mCategoryWrapper;
    private TextView mAddCategoryTv;
    private View mJiageWrapperView;
    private View mJiageDividerView;
    private EditText mJiageEt;
    private EditText mSetInventoryEt;
    private View mPart3Wrapper;
    private View mPart4Wrapper;
    private EditText mMinBuyCountEt;
    private RadioGroup mSellAvailableTimeRg;
    private View mSdTimeRadio;
    private View mSdTimeWrapper;
    private View mSameOfficeTimeRadio;
    View mAvailableWeekWrapper;
    private TextView mAvailableWeekView;
    private EditText mBoxNumEt;
    private EditText mProductNumEt;
    View mProductDescWrapper;
    private TextView mProductDesc;
    private View mProductNameWrapper;
    private EditText mProductNameEt;
    private CheckBox mInventoryCb;
    private View mSetInventoryEtWrapperView;
    private View mInventoryCbWrapperView;
    private View mInventoryWrapperView;
    ImageView mImgView;
    TextView textView;

    /**
     * Every category returned by the server. The picker shows these objects, and their isSelected
     * flags are set directly on these instances.
     */
    List<DishCategoryInfo> mDishCategorys = new ArrayList<DishCategoryInfo>();
    /**
     * Holds instances taken from mDishCategorys, looked up by id, so the contains check in
     * resetDishCategorys can match them. Must be non-empty for checkEnter to submit.
     */
    List<DishCategoryInfo> mSelectedCategorys = new ArrayList<DishCategoryInfo>();
    /**
     * Set by mDishCategoryCallback. A tap on an empty category list uses it to choose between
     * retrying the request and reporting that no categories exist.
     */
    boolean mIsDishCategoryError = false;
    /**
     * Filled once with seven entries by initWeeks. mSelectedWeeks always holds entries from this
     * list, so getWeekByName and resetWeeks work on the same objects.
     */
    List<Week> mWeeks = new ArrayList<Week>();
    List<Week> mSelectedWeeks = new ArrayList<Week>();
    /**
     * Computed in refreshEditable. It also gates the image picker and is passed to the
     * specification editor.
     */
    boolean mEnableEdit = false;
    /**
     * Null for a new dish, or when loading failed or returned no data. checkEnter uses this to
     * choose between uploadDish and updateDish.
     */
    Dish mReceivedDish;

    ProductCategoryPopWindow mProductCategoryWindow;
    TimeBucketWheelPopWindow mTimePopWindow;
    WeekPopWindow mWeekPopWindow;
    private SelectImgPopWindow mSelectImgPopWindow;

    ImagePickHelper mImagePickHelper;
    /**
     * Image addresses. They come from the loaded dish or from a finished upload and are sent as-is
     * in checkEnter. refreshImageView builds its thumbnail from mNewurl.
     */
    String mUrl;
    String mNewurl;

    // 需要选择的具体时间段的索引
    int mTimePosition = -1;

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one message per
     * tap. Order: category, name, minimum count, box number, portions, price and stock (only
     * without specifications), then the sale-week and time rules. Only when all pass is a request
     * sent.
     */
    private void checkEnter() {
        if (mSelectedCategorys.size() == 0) {
            AlertMessage.show(R.string.add_product_activity_product_category_error);
            return;
        }
        String name = mProductNameEt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            AlertMessage.show(R.string.add_product_activity_product_name_error);
            return;
        }
        // The minimum count must parse as an integer from 1 to 127. Empty or non-numeric text
        // fails the parse. "0" and "128" fail the range check. The original string, not the parsed
        // number, is what gets sent, so "05" passes and is sent as "05".
        String minBuyCountStr = mMinBuyCountEt.getEditableText().toString();
        int minBuyCount;
        try {
            minBuyCount = Integer.parseInt(minBuyCountStr);
        } catch (Exception e) {
            AlertMessage.show(R.string.add_product_activity_min_buy_count_error);
            return;
        }
        if (minBuyCount > 127 || minBuyCount <= 0) {
            AlertMessage.show(R.string.add_product_activity_min_buy_count_error);
            return;
        }
        // Unlike the other two counts, the box number may be 0. The accepted range is 0 to 127.
        String boxNumStr = mBoxNumEt.getEditableText().toString();
        int boxNum;
        try {
            boxNum = Integer.parseInt(boxNumStr);
        } catch (Exception e) {
            AlertMessage.show(R.string.add_product_activity_box_num_error);
            return;
        }
        if (boxNum > 127 || boxNum < 0) {
            AlertMessage.show(R.string.add_product_activity_box_num_error);
            return;
        }
        // The portion count follows the same rule as the minimum count: an integer from 1 to 127.
        String productNumStr = mProductNumEt.getEditableText().toString();
        int productNum;
        try {
            productNum = Integer.parseInt(productNumStr);
        } catch (Exception e) {
            AlertMessage.show(R.string.add_product_activity_product_num_error);
            return;
        }
        if (productNum > 127 || productNum <= 0) {
            AlertMessage.show(R.string.add_product_activity_product_num_error);
            return;
        }

        Dish dish = new Dish();
        // The selected list is assigned by reference, not copied, so the request carries the same
        // objects the picker marks as selected.
        dish.dish_category_ids = mSelectedCategorys;
        dish.name = name;
        dish.box_number = boxNumStr;
        dish.box_dish_number = productNumStr;
        dish.min_order_number = minBuyCountStr;
        dish.url = mUrl;
        dish.newurl = mNewurl;
        dish.dish_desc = mProductDesc.getText().toString();

        // Attributes are taken from their view unchecked; only their count is limited, when items
        // are added.
        dish.attr = mEnterAttrView.getAttrs();

        // When specifications exist they replace the single price. Price and stock are then
        // neither read nor validated, which matches refreshJiageInventoryView hiding those fields.
        List<Specification> specs = mEnterSpecView.getSpecifications();
        if (specs != null && specs.size() > 0) {
            // 有规格
            dish.norms = specs;
        } else {
            // 没有规格时需要设置单价
            String jiage = mJiageEt.getEditableText().toString();
            if (TextUtils.isEmpty(jiage)) {
                AlertMessage.show(R.string.add_product_activity_price_error);
                return;
            }
            float price = 0;
            try {
                price = Float.parseFloat(jiage);
            } catch (Exception e) {
                AlertMessage.show(R.string.add_product_activity_price_error);
                return;
            }
            // A value of exactly 10000 is accepted and anything above it is rejected. The kept
            // value is reformatted to two decimals, so "12.5" is sent as "12.50".
            if (price > 10000) {
                AlertMessage.show(R.string.add_product_activity_price_max_error);
                return;
            } else {
                dish.price = new DecimalFormat("0.00").format(price);
            }
            // Stock is read only while the field is enabled, that is while the inventory checkbox
            // is checked. An empty field is accepted and sent as "". A number must be from 1 to
            // 100000. With the checkbox off, "" is sent whatever text the field holds.
            String leftnum = "";
            if (mSetInventoryEt.isEnabled()) {
                leftnum = mSetInventoryEt.getText().toString();
                if (!TextUtils.isEmpty(leftnum)) {
                    long left = 0;
                    try {
                        left = Long.parseLong(leftnum);
                    } catch (Exception e) {
                        AlertMessage.show(R.string.add_product_activity_left_num_max_error);
                        return;
                    }

                    if (left > 100000 || left <= 0) {
                        AlertMessage.show(R.string.add_product_activity_left_num_max_error);
                        return;
                    }
                }
            }
            dish.left_num = leftnum;
        }

        // Shop-hours mode sends "1" with no further checks. Custom mode sends "0" and requires at
        // least one week and at least one time range. If neither button is checked, same_open_time
        // stays unset and neither rule applies.
        int sellId = mSellAvailableTimeRg.getCheckedRadioButtonId();
        if (sellId == R.id.same_office_time_radio) {// 门店同步
            dish.same_open_time = "1";
        } else if (sellId == R.id.sd_time_radio) {
            dish.same_open_time = "0";
            // 自定义周几
            List<String> weeks = getSelectedWeekStrs();
            if (weeks == null || weeks.size() == 0) {
                AlertMessage.show(R.string.add_product_activity_week_error);
                return;
            }
            dish.week = weeks;

            List<Time> times = mEnterTimeView.getTimes();
            if (times == null || times.size() == 0) {
                AlertMessage.show(R.string.add_product_activity_time_error);
                return;
            }
            dish.available_times = times;
        }

        // An edit sends the loaded id and copies discount from the loaded dish, because the form
        // has no field for discount.
        if (mReceivedDish == null) {
            NetInterface.uploadDish(dish, mNetCallback);
        } else {
            dish.dish_id = mReceivedDishId;
            dish.discount = mReceivedDish.discount;
            NetInterface.updateDish(dish, mNetCallback);
        }
        // The loading state is shown after the request is dispatched; mNetCallback hides it on
        // every outcome.
        mScrollView.showLoading();
    }

    /**
     * Keeps the stock field's enabled state tied to the inventory checkbox while the user toggles
     * it.
     */
    private CompoundButton.OnCheckedChangeListener mOnInventoryChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            refreshInventoryEtEnable();
        }
    };

    /**
     * Uses the name field's window token to hide the soft keyboard, so it does not cover the week
     * and time pop-ups.
     */
    private void dismissInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mProductNameEt.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Each dismiss helper is null-safe. It is called before a new window is stored in the field,
     * so an earlier window is not left open.
     */
    private void dismissProductCategoryPopWindow() {
        if (mProductCategoryWindow != null) {
            mProductCategoryWindow.dismiss();
        }
    }

    private void dismissTimePopWindow() {
        if (mTimePopWindow != null) {
            mTimePopWindow.dismiss();
        }
    }

    private void dismissWeekPopWindow() {
        if (mWeekPopWindow != null) {
            mWeekPopWindow.dismiss();
        }
    }

    /**
     * Splits the shop's takeout hours on "," into segments and each segment on "-". For example
     * "08:00-14:00,17:00-22:00" gives two Time entries. A segment without "-" is skipped, and
     * parts after a second "-" are ignored. Returns an empty list, never null, when no shop detail
     * or hours exist.
     */
    final List<Time> getAvailableTimes() {
        List<Time> times = new ArrayList<Time>();
        ShopInfoDetail detail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
        if (detail != null) {
            if (detail.shopTrade != null && detail.shopTrade.takeoutOpenTime != null) {
                String timeStr = detail.shopTrade.takeoutOpenTime.value;
                if (!TextUtils.isEmpty(timeStr)) {
                    String[] rows = timeStr.split(",");
                    if (rows != null) {
                        for (int i = 0; i < rows.length; i++) {
                            String row = rows[i];
                            if (row != null) {
                                String[] timeArr = row.split("-");
                                if (timeArr != null && timeArr.length > 1) {
                                    Time time = new Time();
                                    time.start_time = timeArr[0];
                                    time.end_time = timeArr[1];
                                    times.add(time);
                                }
                            }
                        }
                    }
                }
            }
        }
        return times;
    }

    /**
     * Shows loading before the request; every branch of mDishCallback ends in refreshReceivedData,
     * which hides it.
     */
    private void getDish(String receivedDishId2) {
        mScrollView.showLoading();
        NetInterface.getDish(receivedDishId2, mDishCallback);
    }

    /**
     * Also called again from the category click to retry after a failed load.
     */
    final void getDishCategory() {
        NetInterface.getDishCategory(mDishCategoryCallback);
    }

    /**
     * Linear search by id over the fetched categories. It returns null for an empty id or no
     * match, so callers drop categories the server list does not contain.
     */
    private DishCategoryInfo getDishCategoryInfoById(String id) {
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < mDishCategorys.size(); i++) {
                DishCategoryInfo info = mDishCategorys.get(i);
                if (info != null && id.equals(info.dish_category_id)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Joins the display names with single spaces, so two selected weeks give "A B" with no
     * trailing space.
     */
    private String getSelectedWeekDisplayStrs() {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < mSelectedWeeks.size(); i++) {
            Week week = mSelectedWeeks.get(i);
            if (week != null) {
                buf.append(week.displayName);
                if (i != mSelectedWeeks.size() - 1) {
                    buf.append(" ");
                }
            }
        }
        return buf.toString();
    }

    /**
     * Collects the Week name codes "0" to "6", which checkEnter sends as dish.week.
     */
    private List<String> getSelectedWeekStrs() {
        List<String> strs = new ArrayList<String>();
        for (int i = 0; i < mSelectedWeeks.size(); i++) {
            Week week = mSelectedWeeks.get(i);
            if (week != null) {
                strs.add(week.name);
            }
        }
        return strs;
    }

    /**
     * Maps a name code from the server back to the shared Week instance, so selections stay
     * comparable with mWeeks.
     */
    final Week getWeekByName(String name) {
        if (!TextUtils.isEmpty(name)) {
            for (int i = 0; i < mWeeks.size(); i++) {
                Week w = mWeeks.get(i);
                if (w != null && name.equals(w.name)) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * The picker helper is created before the requests start, and the submit text in the title is
     * enabled only when the shop may edit dishes.
     */
    private void init() {
        mImagePickHelper = new ImagePickHelper();

        initReceiveData();

        if (ShopInfoDetailManager.getInstance().canEditDish()){
            mTitle.getmRightView().setEnabled(true);
            mTitle.getmRightView().getmTextView().setEnabled(true);
        } else {
            mTitle.getmRightView().setEnabled(false);
            mTitle.getmRightView().getmTextView().setEnabled(false);
        }
    }

    /**
     * initWeeks runs before any request, so getWeekByName can resolve names when the dish arrives.
     * The category and dish requests run at the same time. Without a dish id, the form is filled
     * at once as a new dish.
     */
    private void initReceiveData() {
        Intent intent = getIntent();
        mReceivedCategoryId = intent.getStringExtra("key_category_id");
        mReceivedDishId = intent.getStringExtra("key_dish_id");

        initWeeks();

        getDishCategory();

        if (!TextUtils.isEmpty(mReceivedDishId)) {
            getDish(mReceivedDishId);
        } else {
            refreshReceivedData();
        }
    }

    /**
     * Both network callbacks call this, so the outcome does not depend on which finishes first. If
     * categories arrive first, the caller's category is chosen, then replaced once the dish
     * arrives. If the dish arrives first, its categories are matched when the list comes. Either
     * way the final selection uses instances from mDishCategorys.
     */
    final void initSelectedCategorys() {
        if (mReceivedDish == null) {
            // 默认选择列表中传过来的类别
            mSelectedCategorys.clear();
            DishCategoryInfo info = getDishCategoryInfoById(mReceivedCategoryId);
            if (info != null) {
                info.isSelected = true;
                mSelectedCategorys.add(info);
            }
        } else {
            // 选择编辑页面接收到的菜品所有类别
            mSelectedCategorys.clear();
            List<DishCategoryInfo> receivedCategorys = mReceivedDish.dish_category_ids;
            if (receivedCategorys != null) {
                DishCategoryInfo info;
                for (int i = 0; i < receivedCategorys.size(); i++) {
                    info = receivedCategorys.get(i);
                    if (info != null) {
                        info = getDishCategoryInfoById(info.dish_category_id);
                        if (info != null) {
                            info.isSelected = true;
                            mSelectedCategorys.add(info);
                        }
                    }
                }
            }
        }

        refreshCategoryView();
    }

    /**
     * Builds the seven Week entries: name is the code "0" to "6" sent to the server, and
     * displayName comes from string resources. The list order sets the order shown and sent.
     */
    private void initWeeks() {
        Week week0 = new Week();
        Week week1 = new Week();
        Week week2 = new Week();
        Week week3 = new Week();
        Week week4 = new Week();
        Week week5 = new Week();
        Week week6 = new Week();
        Resources res = getResources();
        week0.displayName = res.getString(R.string.week_0);
        week0.name = "0";
        week1.displayName = res.getString(R.string.week_1);
        week1.name = "1";
        week2.displayName = res.getString(R.string.week_2);
        week2.name = "2";
        week3.displayName = res.getString(R.string.week_3);
        week3.name = "3";
        week4.displayName = res.getString(R.string.week_4);
        week4.name = "4";
        week5.displayName = res.getString(R.string.week_5);
        week5.name = "5";
        week6.displayName = res.getString(R.string.week_6);
        week6.name = "6";
        mWeeks.add(week0);
        mWeeks.add(week1);
        mWeeks.add(week2);
        mWeeks.add(week3);
        mWeeks.add(week4);
        mWeeks.add(week5);
        mWeeks.add(week6);
        // 默认选中所有星期几
        mSelectedWeeks.addAll(mWeeks);
    }

    /**
     * Redraws the week summary from mSelectedWeeks; call it after any change to that list.
     */
    final void refreshAvailableWeekView() {
        mAvailableWeekView.setText(getSelectedWeekDisplayStrs());
    }

    /**
     * Shows the selected category names joined with commas, for example "A,B". An empty selection
     * gives an empty label.
     */
    final void refreshCategoryView() {
        StringBuffer buf = new StringBuffer();
        if (mSelectedCategorys != null) {
            DishCategoryInfo info;
            for (int i = 0; i < mSelectedCategorys.size(); i++) {
                info = mSelectedCategorys.get(i);
                if (info != null) {
                    buf.append(info.name);
                    if (i != mSelectedCategorys.size() - 1) {
                        buf.append(",");
                    }
                }

            }
        }
        mAddCategoryTv.setText(buf.toString());
    }

    /**
     * mEnableEdit is false only when the user is not a supplier and a loaded dish has a
     * supplier_dish_id other than "0". A new dish is always editable. When the shop may not edit
     * dishes, every field is disabled whatever mEnableEdit says.
     */
    private void refreshEditable() {
        if (!LoginManager.getInstance().isSupplier() && mReceivedDish != null
                && !"0".equals(mReceivedDish.supplier_dish_id)) {
            // 连锁店查看连锁商品时无修改权限
            mEnableEdit = false;
        } else {
            mEnableEdit = true;
        }

        if (ShopInfoDetailManager.getInstance().canEditDish()) {

            // Everything is enabled first and then the fields governed by mEnableEdit are switched
            // off again. The category picker and the inventory checkbox are not overridden here,
            // and the inventory field follows the checkbox, so they stay editable even when
            // mEnableEdit is false.
            setAllItemsEditable(true);
            refreshInventoryEtEnable();

            // 产品名称
            mProductNameWrapper.setEnabled(mEnableEdit);
            mProductNameEt.setEnabled(mEnableEdit);

            // 价格
            mJiageWrapperView.setEnabled(mEnableEdit);
            mJiageEt.setEnabled(mEnableEdit);

            // 规格、属性
            mEnterSpecView.setEnabled(mEnableEdit, true, mEnableEdit);
            mEnterAttrView.setEnabled(mEnableEdit, mEnableEdit, mEnableEdit);

            mPart3Wrapper.setEnabled(mEnableEdit);
            mMinBuyCountEt.setEnabled(mEnableEdit);
            mSellAvailableTimeRg.setEnabled(mEnableEdit);
            mSdTimeRadio.setEnabled(mEnableEdit);
            mSameOfficeTimeRadio.setEnabled(mEnableEdit);
            mSdTimeWrapper.setEnabled(mEnableEdit);
            mAvailableWeekWrapper.setEnabled(mEnableEdit);

            mEnterTimeView.setEnabled(mEnableEdit, mEnableEdit, mEnableEdit);

            mPart4Wrapper.setEnabled(mEnableEdit);
            mBoxNumEt.setEnabled(mEnableEdit);
            mProductNumEt.setEnabled(mEnableEdit);

            mProductDescWrapper.setEnabled(mEnableEdit);
            mProductDesc.setEnabled(mEnableEdit);
        } else {
            setAllItemsEditable(false);
        }

    }

    /**
     * The thumbnail address is built from mNewurl and the dimension resources. When the helper
     * returns an empty string, nothing is loaded and the image view keeps what it showed before.
     */
    final void refreshImageView() {
        int width = getResources().getDimensionPixelSize(R.dimen.add_product_activity_width);
        int height = getResources().getDimensionPixelSize(R.dimen.add_product_activity_height);
        String mUrlNewThumbnail = Util.getThumbnailUrlNew(mNewurl, width, height, 100, "center,center");
        if (!TextUtils.isEmpty(mUrlNewThumbnail)) {
            GlideUtils.glideLoader(this, mUrlNewThumbnail, mImgView);
        }
    }

    /**
     * Called after any change to the checkbox or to enabled states, because setAllItemsEditable
     * enables the stock field whatever the checkbox says.
     */
    final void refreshInventoryEtEnable() {
        boolean isChecked = mInventoryCb.isChecked();
        mSetInventoryEt.setEnabled(isChecked);
    }

    /**
     * Price, divider and inventory rows appear only while no specification exists. Call it after
     * every add, replace or delete of a specification.
     */
    final void refreshJiageInventoryView() {
        List<Specification> specs = mEnterSpecView.getSpecifications();
        if (specs == null || specs.size() == 0) {
            Util.showView(mJiageWrapperView);
            Util.showView(mJiageDividerView);
            Util.showView(mInventoryWrapperView);
        } else {
            Util.hideView(mJiageWrapperView);
            Util.hideView(mJiageDividerView);
            Util.hideView(mInventoryWrapperView);
        }
    }

    /**
     * Called once for a new dish and after every dish response. A new dish gets the shop's hours
     * as default time ranges. A loaded dish has each stored field copied into its view.
     */
    final void refreshReceivedData() {
        mScrollView.hideLoading();
        mScrollView.refresh(false);
        if (mReceivedDish == null) {
            mEnterTimeView.setTimes(getAvailableTimes());
            refreshAvailableWeekView();
        } else {
            // 图片
            mUrl = mReceivedDish.url;
            mNewurl = mReceivedDish.newurl;
            // 产品名称
            mProductNameEt.setText(mReceivedDish.name);
            // 价格
            mJiageEt.setText(mReceivedDish.price);
            // 规格
            if ("1".equals(mReceivedDish.have_norms)) {
                mEnterSpecView.setSpecifications(mReceivedDish.norms);
            }
            // 属性
            if ("1".equals(mReceivedDish.have_attr)) {
                mEnterAttrView.setAttrs(mReceivedDish.attr);
            }
            // 最少购买数量
            mMinBuyCountEt.setText(mReceivedDish.min_order_number);
            // 盒子数量
            mBoxNumEt.setText(mReceivedDish.box_number);
            // 盒子里的份数
            mProductNumEt.setText(mReceivedDish.box_dish_number);
            // 商品介绍
            mProductDesc.setText(mReceivedDish.dish_desc);

            // 设置可售库存
            if (!TextUtils.isEmpty(mReceivedDish.left_num)) {
                mSetInventoryEt.setText(mReceivedDish.left_num);
                mInventoryCb.setChecked(true);
            }

            // 可售时间
            mEnterTimeView.setTimes(mReceivedDish.available_times);

            // A value other than "1" or "0" leaves the radio group as it was.
            String same_open_time = mReceivedDish.same_open_time;
            if ("1".equals(same_open_time)) {
                mSellAvailableTimeRg.check(R.id.same_office_time_radio);
            } else if ("0".equals(same_open_time)) {
                mSellAvailableTimeRg.check(R.id.sd_time_radio);
            }

            refreshImageView();

            refreshAvailableWeekView();
        }

        // These must run after the fields are filled: visibility depends on the specifications
        // just set, and the enabled states depend on mReceivedDish.
        refreshInventoryEtEnable();
        refreshJiageInventoryView();
        // This runs last so the enabled states it sets win over those set above. The inventory
        // field is set again from the checkbox after everything is made editable.
        refreshEditable();
    }

    /**
     * Only the two known radio ids change visibility; any other id, including -1 when the group is
     * cleared, leaves it as it was.
     */
    final void refreshSdTimeWrapper(int checkId) {
        if (checkId == R.id.sd_time_radio) {
            mSdTimeWrapper.setVisibility(View.VISIBLE);
        } else if (checkId == R.id.same_office_time_radio) {
            mSdTimeWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Before the picker opens, each category's isSelected flag is set from the list's contains
     * check. Flags left from a cancelled pick are reset to the committed selection.
     */
    private void resetDishCategorys() {
        for (int i = 0; i < mDishCategorys.size(); i++) {
            DishCategoryInfo info = mDishCategorys.get(i);
            if (info != null) {
                info.isSelected = mSelectedCategorys.contains(info);
            }
        }
    }

    /**
     * Same syncing for weeks, so the week picker opens showing the committed selection, not an
     * earlier unconfirmed one.
     */
    private void resetWeeks() {
        for (int i = 0; i < mWeeks.size(); i++) {
            Week week = mWeeks.get(i);
            if (week != null) {
                week.isSelected = mSelectedWeeks.contains(week);
            }
        }
    }

    /**
     * Turns every field on or off, including the category picker and inventory controls.
     * refreshEditable then narrows this.
     */
    private void setAllItemsEditable(boolean editable) {
        // 分类
        mCategoryWrapper.setEnabled(editable);
        mAddCategoryTv.setEnabled(editable);
        // 产品名称
        mProductNameWrapper.setEnabled(editable);
        mProductNameEt.setEnabled(editable);
        // 价格
        mJiageWrapperView.setEnabled(editable);
        mJiageEt.setEnabled(editable);
        // 规格、属性
        mEnterSpecView.setEnabled(editable, editable, editable);
        mEnterAttrView.setEnabled(editable, editable, editable);

        mInventoryCbWrapperView.setEnabled(editable);
        mInventoryCb.setEnabled(editable);
        mSetInventoryEtWrapperView.setEnabled(editable);
        mSetInventoryEt.setEnabled(editable);

        // 本店销售属性
        mPart3Wrapper.setEnabled(editable);
        mMinBuyCountEt.setEnabled(editable);
        mSellAvailableTimeRg.setEnabled(editable);
        mSdTimeRadio.setEnabled(editable);
        mSameOfficeTimeRadio.setEnabled(editable);
        mSdTimeWrapper.setEnabled(editable);
        mAvailableWeekWrapper.setEnabled(editable);

        mEnterTimeView.setEnabled(editable, editable, editable);

        // 打包信息
        mPart4Wrapper.setEnabled(editable);
        mBoxNumEt.setEnabled(editable);
        mProductNumEt.setEnabled(editable);

        mProductDescWrapper.setEnabled(editable);
        mProductDesc.setEnabled(editable);
    }

    /**
     * A fresh window is built on each open, after any earlier one is closed, and receives the
     * synced category list.
     */
    final void showProductCategoryPopWindow() {
        dismissProductCategoryPopWindow();
        mProductCategoryWindow = new ProductCategoryPopWindow(this, mTitle.getRootView());
        mProductCategoryWindow.setOnOkClickListener(mCategoryOkClickListener);
        resetDishCategorys();
        mProductCategoryWindow.setCategoryInfos(mDishCategorys);
        mProductCategoryWindow.show();
    }

    final void showSelectImgPopWindow() {
        dismissSelectImgPopWindow();
        mSelectImgPopWindow = new SelectImgPopWindow(this, mTitle.getRootView());
        mSelectImgPopWindow.setOnItemClickListener(mSelectImgItemClickListener);
        mSelectImgPopWindow.show();
    }

    final void dismissSelectImgPopWindow() {
        if (mSelectImgPopWindow != null) {
            mSelectImgPopWindow.dismiss();
        }
    }

    /**
     * Used both to add a range (index -1) and to edit one. When get returns null, the wheel starts
     * at 8:00 to 20:00. Otherwise the stored start and end are parsed, and each is applied only
     * when parsing gives exactly two numbers. mTimePosition records which mode the OK listener
     * should use.
     */
    final void showTimePopWindow(int index) {
        dismissInputMethod();
        dismissTimePopWindow();
        mTimePopWindow = new TimeBucketWheelPopWindow(this, mTitle.getRootView());
        Time time = mEnterTimeView.get(index);
        if (time == null) {
            mTimePopWindow.setFromHour(8);
            mTimePopWindow.setFromMinute(0);
            mTimePopWindow.setToHour(20);
            mTimePopWindow.setToMinute(0);
        } else {
            int[] startTimes = Util.parseTime(time.start_time);
            if (startTimes != null && startTimes.length == 2) {
                mTimePopWindow.setFromHour(startTimes[0]);
                mTimePopWindow.setFromMinute(startTimes[1]);
            }

            int[] endTimes = Util.parseTime(time.end_time);
            if (endTimes != null && endTimes.length == 2) {
                mTimePopWindow.setToHour(endTimes[0]);
                mTimePopWindow.setToMinute(endTimes[1]);
            }
        }
        mTimePosition = index;
        mTimePopWindow.setOnOkClickListener(mTimeOkClickListener);
        mTimePopWindow.show();
    }

    final void showWeekPopWindow() {
        dismissInputMethod();
        dismissWeekPopWindow();
        mWeekPopWindow = new WeekPopWindow(this, mTitle.getRootView());
        mWeekPopWindow.setOnOkClickListener(mWeekOkClickListener);
        resetWeeks();
        mWeekPopWindow.setWeeks(mWeeks);
        mWeekPopWindow.show();
    }

    /**
     * Position -1 asks the editor for a new attribute. The editor returns key_position, and
     * onActivityResult uses it to choose between add and replace.
     */
    final void startEditAttrActivity(int position) {
        Intent intent = new Intent();
        intent.setClass(this, EditAttrActivity.class);
        intent.putExtra("key_position", position);
        intent.putExtra("key_attr", mEnterAttrView.get(position));
        startActivityForResult(intent, REQUEST_CODE_ATTR);
    }

    /**
     * Also passes mEnableEdit, so the specification editor knows whether the loaded dish may be
     * changed.
     */
    final void startEditSpecActivity(int position) {
        Intent intent = new Intent();
        intent.setClass(this, EditSpecificationActivity.class);
        intent.putExtra("key_position", position);
        intent.putExtra("key_spec", mEnterSpecView.get(position));
        intent.putExtra("key_enabled", mEnableEdit);
        startActivityForResult(intent, REQUEST_CODE_SPEC);
    }

    /**
     * The current description is handed over and comes back under key_product_desc.
     */
    final void startEnterProductDescActivity() {
        String desc = mProductDesc.getText().toString();
        Intent intent = new Intent();
        intent.setClass(this, EnterProductDescActivity.class);
        intent.putExtra("key_content", desc);
        startActivityForResult(intent, REQUEST_CODE_DESC);
    }

    /**
     * One listener serves four views and branches by view identity; views not named here do
     * nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == mCategoryWrapper) {
                // With no categories there are two cases. After a failed load, it shows an error
                // and retries. After a successful but empty load, it shows a no-data message.
                // Otherwise the picker opens.
                if (mDishCategorys == null || mDishCategorys.size() == 0) {
                    if (mIsDishCategoryError) {
                        AlertMessage.show(R.string.add_product_activity_product_category_get_failed);
                        getDishCategory();
                    } else {
                        AlertMessage.show(R.string.add_product_activity_product_category_no_data);
                    }
                } else {
                    showProductCategoryPopWindow();
                }
            } else if (v == mProductDescWrapper) {
                startEnterProductDescActivity();
            } else if (v == mAvailableWeekWrapper) {
                StatService.onEvent(EnterProductActivity.this, "dish_manage", "添加星期几");
                showWeekPopWindow();
            } else if (v == mImgView) {
                StatService.onEvent(EnterProductActivity.this, "dish_manage", "添加图片");
                // Choosing an image needs both shop-level edit permission and mEnableEdit;
                // otherwise a rejection message is shown.
                if (ShopInfoDetailManager.getInstance().canEditDish() && mEnableEdit) {
                    showSelectImgPopWindow();
                } else {
                    AlertMessage.show(R.string.mis_shop_dish_edit_reject);
                }
            }
        }
    };

    private View.OnClickListener mSpecAddClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            StatService.onEvent(EnterProductActivity.this, "dish_manage", "添加规格");
            // At most five specifications may exist; the sixth add is refused before the editor
            // opens.
            if (mEnterSpecView.getItemCount() >= 5) {
                AlertMessage.show(R.string.add_product_activity_spec_max_error);
            } else {
                startEditSpecActivity(-1);
            }
        }
    };

    private EnterMultyView.OnItemDelListener mSpecItemDelListener = new EnterMultyView.OnItemDelListener() {

        @Override
        public void onItemDel(int position) {
            // Removing the last specification must bring back the price and stock fields, hence
            // the refresh.
            mEnterSpecView.remove(position);
            refreshJiageInventoryView();
        }
    };

    private EnterMultyView.OnItemTxtClickListener mSpecItemTxtClickListener = new EnterMultyView.OnItemTxtClickListener() {

        @Override
        public void onItemTxtClick(int position) {
            startEditSpecActivity(position);
        }
    };

    private View.OnClickListener mAttrAddClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            StatService.onEvent(EnterProductActivity.this, "dish_manage", "添加属性");
            // At most three attributes may exist.
            if (mEnterAttrView.getItemCount() >= 3) {
                AlertMessage.show(R.string.add_product_activity_attr_max_error);
            } else {
                startEditAttrActivity(-1);
            }
        }
    };

    private EnterMultyView.OnItemDelListener mAttrItemDelListener = new EnterMultyView.OnItemDelListener() {

        @Override
        public void onItemDel(int position) {
            mEnterAttrView.remove(position);
        }
    };

    private EnterMultyView.OnItemTxtClickListener mAttrItemTxtClickListener = new EnterMultyView.OnItemTxtClickListener() {

        @Override
        public void onItemTxtClick(int position) {
            startEditAttrActivity(position);
        }
    };

    private View.OnClickListener mTimeAddClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            StatService.onEvent(EnterProductActivity.this, "dish_manage", "添加自定义时间");
            // At most three custom time ranges may exist.
            if (mEnterTimeView.getItemCount() >= 3) {
                AlertMessage.show(R.string.add_product_activity_time_max_error);
            } else {
                showTimePopWindow(-1);
            }
        }
    };

    private EnterMultyView.OnItemDelListener mTimeItemDelListener = new EnterMultyView.OnItemDelListener() {

        @Override
        public void onItemDel(int position) {
            mEnterTimeView.remove(position);
        }
    };

    private EnterMultyView.OnItemTxtClickListener mTimeItemTxtClickListener = new EnterMultyView.OnItemTxtClickListener() {

        @Override
        public void onItemTxtClick(int position) {
            showTimePopWindow(position);
        }
    };

    /**
     * An empty selection is refused and the window stays open. Otherwise the selection is replaced
     * and the window closes.
     */
    private View.OnClickListener mCategoryOkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mProductCategoryWindow != null) {
                List<DishCategoryInfo> categoryInfos = mProductCategoryWindow.getSelectedCategoryInfos();
                if (categoryInfos == null || categoryInfos.size() == 0) {
                    AlertMessage.show(R.string.add_product_activity_product_category_choose_error);
                } else {
                    mSelectedCategorys.clear();
                    mSelectedCategorys.addAll(categoryInfos);
                    refreshCategoryView();
                    mProductCategoryWindow.dismiss();
                }
            }

        }
    };

    /**
     * Any selection is accepted here, even an empty one; checkEnter rejects an empty week list
     * only in custom-time mode.
     */
    private View.OnClickListener mWeekOkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mWeekPopWindow != null) {
                StatService.onEvent(EnterProductActivity.this, "dish_manage", "保存星期几");
                mSelectedWeeks.clear();
                mSelectedWeeks.addAll(mWeekPopWindow.getSelectedWeeks());
                refreshAvailableWeekView();
                mWeekPopWindow.dismiss();
            }
        }
    };

    /**
     * Builds each time as the formatted hour and minute joined by ":". mTimePosition -1 appends
     * the range, and any other value replaces that row.
     */
    private View.OnClickListener mTimeOkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mTimePopWindow != null) {
                StatService.onEvent(EnterProductActivity.this, "dish_manage", "保存自定义时间");
                mTimePopWindow.dismiss();
                Time time = new Time();
                time.start_time = Util.formatTime(mTimePopWindow.getFromHour()) + ":"
                        + Util.formatTime(mTimePopWindow.getFromMinute());
                time.end_time = Util.formatTime(mTimePopWindow.getToHour()) + ":"
                        + Util.formatTime(mTimePopWindow.getToMinute());
                if (mTimePosition == -1) {
                    mEnterTimeView.add(time);
                } else {
                    mEnterTimeView.replace(mTimePosition, time);
                }
            }

        }
    };

    /**
     * Position 0 takes a photo with the camera, 1 picks from the gallery, and other positions do
     * nothing. Both calls report through mImagePickCallback.
     */
    private AdapterView.OnItemClickListener mSelectImgItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dismissSelectImgPopWindow();
            if (position == 0) {
                mImagePickHelper.takeImageFromCamera(1125, 1125, true, "upload_way_dish",
                        mImagePickCallback);
            } else if (1 == position) {
                mImagePickHelper.takeImageFromCallery(1125, 1125, true, "upload_way_dish",
                        mImagePickCallback);
            }
        }
    };

    /**
     * Every outcome ends in initSelectedCategorys, so the category label is redrawn even after a
     * failure. A success with null data keeps the old list but clears the error flag.
     */
    private NetCallback<DishCategoryListInfo> mDishCategoryCallback = new NetCallback<DishCategoryListInfo>() {

        @Override
        public void onCallFailure(Call call, IOException e) {
            mIsDishCategoryError = true;
            initSelectedCategorys();
        }

        @Override
        public void onRequestFailure(int httpStatus, String message, DishCategoryListInfo data) {
            mIsDishCategoryError = true;
            initSelectedCategorys();
        }

        @Override
        public void onRequestSuccess(int httpStatus, String message, DishCategoryListInfo data) {
            mIsDishCategoryError = false;
            if (data != null) {
                mDishCategorys.clear();
                mDishCategorys.addAll(data.category_list);
            }
            initSelectedCategorys();
        }
    };

    /**
     * Failures still call refreshReceivedData with mReceivedDish left null. Loading then ends and
     * the form behaves as a new dish.
     */
    private NetCallback<Dish> mDishCallback = new NetCallback<Dish>() {

        @Override
        public void onCallFailure(Call call, IOException e) {
            refreshReceivedData();
        }

        @Override
        public void onRequestFailure(int httpStatus, String message, Dish data) {
            refreshReceivedData();
        }

        @Override
        public void onRequestSuccess(int httpStatus, String message, Dish data) {
            mReceivedDish = data;

            // The low-definition hint shows only when the server flag equals 1.
            if(mReceivedDish!=null && mReceivedDish.is_low_definition_img==1){
                textView.setVisibility(View.VISIBLE);
            }else {
                textView.setVisibility(View.GONE);
            }

            // Week codes are mapped to the shared Week objects, and unknown codes are dropped. An
            // empty or missing list selects all seven days. If every code is unknown, the
            // selection stays empty.
            if (mReceivedDish != null) {
                // 选择编辑页面接收到的菜品周
                mSelectedWeeks.clear();
                List<String> weeks = mReceivedDish.week;
                if (weeks != null && weeks.size() > 0) {
                    String week;
                    for (int i = 0; i < weeks.size(); i++) {
                        week = weeks.get(i);
                        Week w = getWeekByName(week);
                        if (w != null) {
                            w.isSelected = true;
                            mSelectedWeeks.add(w);
                        }
                    }
                } else {
                    // 默认选择所有周几
                    mSelectedWeeks.addAll(mWeeks);
                }

                // 如果接收到的商品数据没有可售时间则使用门店外卖营业时间
                List<Time> availableTimes = mReceivedDish.available_times;
                if (availableTimes == null || availableTimes.size() == 0) {
                    mReceivedDish.available_times = getAvailableTimes();
                }
                initSelectedCategorys();
            }
            refreshReceivedData();
        }
    };

    /**
     * A failed submit hides loading and keeps the form open so the user can retry. A success shows
     * a message and closes the screen.
     */
    private NetCallback<Void> mNetCallback = new NetCallback<Void>() {

        @Override
        public void onCallFailure(Call call, IOException e) {
            super.onCallFailure(call, e);
            mScrollView.hideLoading();
            mScrollView.refresh(false);
        }

        @Override
        public void onRequestFailure(int httpStatus, String message, Void data) {
            super.onRequestFailure(httpStatus, message, data);
            mScrollView.hideLoading();
            mScrollView.refresh(false);
        }

        @Override
        public void onRequestSuccess(int httpStatus, String message, Void data) {
            mScrollView.hideLoading();
            mScrollView.refresh(false);
            AlertMessage.show(R.string.add_product_activity_submit_success);
            finish();
        }
    };

    /**
     * Opens the low-definition image help page in the web activity, titled from a string resource.
     */
    public View.OnClickListener mLowDefImageHitClockListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String title = getString(R.string.low_def_image_title);
            Intent intent = new Intent();
            intent.putExtra("key_title", title);
            intent.putExtra("key_url", NetInterface.getLOW_DEFINITION_IMAGE_HELP());
            intent.setClass(EnterProductActivity.this, BaseBridgeWebActivity.class);
            startActivity(intent);
        }
    };

    ImagePickHelper.ImagePickCallback mImagePickCallback = new ImagePickHelper.ImagePickCallback() {

        @Override
        public void onUploadFail() {
            hideLoading();
        }

        @Override
        public void onUploadStart() {
            showLoading();
        }

        // The original address goes to mUrl and the thumbnail to mNewurl. The preview refreshes
        // from mNewurl, and both are sent on the next submit.
        @Override
        public void onUploadSuccess(String orig, String thumbnail, String supplier) {
            StatService.onEvent(EnterProductActivity.this, "dish_manage", "保存图片");
            mUrl = orig;
            mNewurl = thumbnail;
            refreshImageView();
            hideLoading();
        }
    };

    @Override
    public void completeTitleView() {
        super.completeTitleView();
        mTitle.setRightText(R.string.submit);
    }

    /**
     * Builds the form inside a scroll view with pull-to-refresh turned off. It finds every view
     * and attaches every listener. init and refreshReceivedData read these fields, so they must be
     * assigned before those run.
     */
    @Override
    public View createContentView() {
        mScrollView = new ComLoadingScrollViewPull(this);
        mScrollView.getScrollView().setMode(Mode.DISABLED);
        View contentView = View.inflate(this, R.layout.add_product_activity, null);
        mScrollView.setContentView(contentView);

        textView= (TextView) contentView.findViewById(R.id.enter_product_text_hit);
        mImgView = (ImageView) contentView.findViewById(R.id.add_product_activity_img);
        mImgView.setOnClickListener(mOnClickListener);

        mJiageWrapperView = contentView.findViewById(R.id.add_product_activity_jiage_wrapper);

        mJiageDividerView = contentView.findViewById(R.id.add_product_activity_jiage_divider);
        mInventoryWrapperView = contentView.findViewById(R.id.add_product_activity_inventory_layout);
        mInventoryCbWrapperView = contentView.findViewById(R.id.add_product_activity_set_inventory_cb_wrapper);
        mSetInventoryEtWrapperView = contentView.findViewById(R.id.add_product_activity_set_inventory_et_wrapper);

        mCategoryWrapper = contentView.findViewById(R.id.add_product_activity_category_wrapper);
        mCategoryWrapper.setOnClickListener(mOnClickListener);

        mAddCategoryTv = (TextView) contentView.findViewById(R.id.add_product_activity_add_category_tv);
        mProductNameEt = (EditText) contentView.findViewById(R.id.add_product_activity_product_name_editor);
        mJiageEt = (EditText) contentView.findViewById(R.id.add_product_activity_jiage_et);
        mEnterSpecView = (EnterSpecificationView) contentView.findViewById(R.id.add_product_activity_spec_view);
        mEnterSpecView.setOnAddClickListener(mSpecAddClickListener);
        mEnterSpecView.setOnItemDelListener(mSpecItemDelListener);
        mEnterSpecView.setOnItemTxtClickListener(mSpecItemTxtClickListener);
        mEnterAttrView = (EnterAttrView) contentView.findViewById(R.id.add_product_activity_attr_view);
        mEnterAttrView.setOnAddClickListener(mAttrAddClickListener);
        mEnterAttrView.setOnItemDelListener(mAttrItemDelListener);
        mEnterAttrView.setOnItemTxtClickListener(mAttrItemTxtClickListener);
        mInventoryCb = (CheckBox) contentView.findViewById(R.id.add_product_activity_set_inventory_cb);
        mInventoryCb.setOnCheckedChangeListener(mOnInventoryChangeListener);
        mSetInventoryEt = (EditText) contentView.findViewById(R.id.add_product_activity_set_inventory_et);
        mMinBuyCountEt = (EditText) contentView.findViewById(R.id.add_product_activity_min_buy_count_et);
        mSellAvailableTimeRg = (RadioGroup) contentView.findViewById(R.id.add_product_activity_sell_available_time_rg);
        mSellAvailableTimeRg.setOnCheckedChangeListener(mSellAvailableTimeChangeListener);
        mSdTimeRadio = contentView.findViewById(R.id.sd_time_radio);
        mSameOfficeTimeRadio = contentView.findViewById(R.id.same_office_time_radio);
        mSdTimeWrapper = contentView.findViewById(R.id.add_product_activity_sd_time_wrapper);
        mAvailableWeekWrapper = contentView.findViewById(R.id.add_product_activity_available_week_wrapper);
        mAvailableWeekWrapper.setOnClickListener(mOnClickListener);
        mAvailableWeekView = (TextView) contentView.findViewById(R.id.add_product_activity_available_week_tv);
        mEnterTimeView = (EnterTimeView) contentView.findViewById(R.id.add_product_activity_time_view);
        mEnterTimeView.setOnAddClickListener(mTimeAddClickListener);
        mEnterTimeView.setOnItemDelListener(mTimeItemDelListener);
        mEnterTimeView.setOnItemTxtClickListener(mTimeItemTxtClickListener);
        textView.setOnClickListener(mLowDefImageHitClockListener);
        mBoxNumEt = (EditText) contentView.findViewById(R.id.add_product_activity_box_num);
        mProductNumEt = (EditText) contentView.findViewById(R.id.add_product_activity_product_num);
        mProductDescWrapper = contentView.findViewById(R.id.add_product_activity_desc_wrapper);
        mProductDescWrapper.setOnClickListener(mOnClickListener);
        mProductDesc = (TextView) contentView.findViewById(R.id.add_product_activity_product_desc);
        mProductNameWrapper = contentView.findViewById(R.id.add_product_activity_product_name_wrapper);
        mPart3Wrapper = contentView.findViewById(R.id.add_product_activity_part3_wrapper);
        mPart4Wrapper = contentView.findViewById(R.id.add_product_activity_part4_wrapper);
        return mScrollView;
    }

    @Override
    public String getMidText() {
        return getResources().getString(R.string.enter_product_activity_title);
    }

    private RadioGroup.OnCheckedChangeListener mSellAvailableTimeChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            refreshSdTimeWrapper(checkedId);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled editor, leaves the form
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The returned position -1 means a new specification. Afterwards price visibility and
        // enabled states are applied again for the changed list.
        if (requestCode == REQUEST_CODE_SPEC) {
            Serializable obj = data.getSerializableExtra("key_spec");
            if (obj instanceof Specification) {
                StatService.onEvent(EnterProductActivity.this, "dish_manage", "保存规格");
                int position = data.getIntExtra("key_position", -1);
                Specification spec = (Specification) obj;
                if (position == -1) {
                    mEnterSpecView.add(spec);
                } else {
                    mEnterSpecView.replace(position, spec);
                }
                refreshJiageInventoryView();
                refreshEditable();
            }
        } else if (requestCode == REQUEST_CODE_ATTR) {
            // Attributes are added or replaced the same way; visibility does not depend on them,
            // so no refresh follows.
            Serializable obj = data.getSerializableExtra("key_attr");
            if (obj instanceof Attr) {
                StatService.onEvent(EnterProductActivity.this, "dish_manage", "保存属性");
                int position = data.getIntExtra("key_position", -1);
                Attr attr = (Attr) obj;
                if (position == -1) {
                    mEnterAttrView.add(attr);
                } else {
                    mEnterAttrView.replace(position, attr);
                }
            }
        } else if (requestCode == REQUEST_CODE_DESC) {
            Serializable obj = data.getSerializableExtra("key_product_desc");
            if (obj instanceof String) {
                String desc = (String) obj;
                mProductDesc.setText(desc);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The title's right-hand button submits: it records a statistics event and then validates and
     * sends through checkEnter.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        StatService.onEvent(EnterProductActivity.this, "dish_manage", "底部保存按钮");
        checkEnter();
    }
}
