/*
 * Builds and runs a coupon-creation form inside a loading scroll view. refreshData stores the
 * server defaults in couponDefaultInfo, fills every row and seeds the GuestSeekerCouponCreate
 * draft in createInfo. Taps on the rows open wheel pickers or a shared/exclusive popup, and each
 * one overwrites a draft field and its label; price and count changes also push a recomputed cost
 * and share to DataUpdateListener. toSendCoupon requires the agreement checkbox, shows a
 * confirmation dialog, and on OK posts the draft, with sendCouponCallBack reporting success to
 * OnCreateSuccessListener. Every picker and the dialog read couponDefaultInfo, so refreshData with
 * a non-null info must run before the user interacts with the form.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.adapter.PopStrArrayCenterAdapter;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.EffectiveDateWheelWindow;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.GuestSeekerDefaultCouponInfo;
import com.baidu.lbs.net.type.Shop;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Form view that owns the draft coupon (createInfo) and the last defaults received
 * (couponDefaultInfo); it listens to its own rows through the View.OnClickListener it implements.
 */
public class CouponCreateScrollview extends ComLoadingScrollViewPull implements View.OnClickListener {
    /**
     * Static hook passed to every PatchProxy check in this class; when PatchProxy.isSupport
     * reports a redirect for a method, accessDispatch handles the call and the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView title;
    TextView priceTv;
    private GuestSeekerSupplierView seekerSupplierView;
    private TextView days;
    TextView couponNumber;
    TextView useCondition;
    private TextView dateLimit;
    Context context;
    GuestSeekerDefaultCouponInfo couponDefaultInfo;
    private TextView priceRemark;
    private TextView useRemark;
    private TextView numRemark;
    OnCreateSuccessListener onCreateSuccessListener;
    DataUpdateListener dataUpdateListener;
    private View couponAmountLy;
    /**
     * Only one share/exclusive popup is kept; showShareOrNotPopWindow dismisses the old one before
     * it replaces this reference.
     */
    private ShareOrNotPopWindow mSharedOrNotPopWindow;
    TextView couponfactor;
    private View useConditionLy;
    private View couponNumberLy;
    private View couponDateLy;
    private View couponFactorLy;
    private TextView couponfactorTitle;
    /**
     * Shared by the price, condition and validity pickers, so at most one of them is referenced at
     * a time; the OK listeners read this field when clicked.
     */
    EffectiveDateWheelWindow dateWheelWindow;
    /**
     * Separate from dateWheelWindow, but dismissEffectiveDateWindow closes both before any picker
     * opens, so only one wheel is on screen.
     */
    EffectiveDateWheelWindow numWheelWindow;
    private TextView protocal;
    private CheckBox protocalAgreeBtn;

    /**
     * Draft of the coupon to send, with every value held as a string; the init methods seed it,
     * the pickers overwrite it, and showDialog reads it and sends it.
     */
    GuestSeekerCouponCreate createInfo = new GuestSeekerCouponCreate();

    public CouponCreateScrollview(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CouponCreateScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Called only when the send request answers with status code 0.
     */
    public interface OnCreateSuccessListener {
        void onSuccess();
    }

    /**
     * Receives totalCost = price × number and totalShare = coupon_use_recom × number, recomputed
     * after each load, price change or count change.
     */
    public interface DataUpdateListener {
        void updateData(int totalCost, int totalShare);
    }

    public void setDataUpdateListener(DataUpdateListener dataUpdateListener) {
        this.dataUpdateListener = dataUpdateListener;
    }

    public void setOnCreateSucessListener(OnCreateSuccessListener onCreateSucessListener) {
        this.onCreateSuccessListener = onCreateSucessListener;
    }

    /**
     * Closes whichever wheel pickers exist; null fields are skipped, so it is called before the
     * first picker has ever been created.
     */
    final void dismissEffectiveDateWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3585, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3585, new Class[0], Void.TYPE);
        } else {
            if (dateWheelWindow != null) {
                dateWheelWindow.dismiss();
            }
            if (numWheelWindow != null) {
                numWheelWindow.dismiss();
            }
        }
    }

    /**
     * Null-checked for the same reason, since the popup is created lazily on the first tap of the
     * share row.
     */
    final void dismissShareOrNotPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3586, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3586, new Class[0], Void.TYPE);
        } else {
            if (mSharedOrNotPopWindow != null) {
                mSharedOrNotPopWindow.dismiss();
            }
        }
    }

    /**
     * Hides the soft keyboard using the given view's window token, so the view has to be attached
     * to a window.
     */
    private void hideInput(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3598, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3598, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The system service is looked up from the Context passed to the constructor.
        InputMethodManager stringMgr = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        stringMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Inflates the form layout, binds its views and wires click handling; it runs from both
     * constructors before any data arrives, so labels stay empty until refreshData.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3576, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3576, new Class[0], Void.TYPE);
            return;
        }
        View view = View.inflate(context, R.layout.coupon_create_new, null);
        title = (TextView) view.findViewById(R.id.tv_title);
        priceTv = (TextView) view.findViewById(R.id.tv_price);
        couponNumber = (TextView) view.findViewById(R.id.sendNum);
        useCondition = (TextView) view.findViewById(R.id.use_condition);
        dateLimit = (TextView) view.findViewById(R.id.date_limit);
        days = (TextView) view.findViewById(R.id.days);
        couponfactor = (TextView) view.findViewById(R.id.couponfactor);
        couponfactorTitle = (TextView) view.findViewById(R.id.couponfactor_title);
        protocalAgreeBtn = (CheckBox) view.findViewById(R.id.protocal_agreement_btn);
        protocal = (TextView) view.findViewById(R.id.protocal);

        priceRemark = (TextView) view.findViewById(R.id.priceRemark);
        useRemark = (TextView) view.findViewById(R.id.useRemark);
        numRemark = (TextView) view.findViewById(R.id.numRemark);
        couponAmountLy = view.findViewById(R.id.price_layout);
        useConditionLy = view.findViewById(R.id.use_condition_layout);
        couponNumberLy = view.findViewById(R.id.sendNum_parent);
        couponDateLy = view.findViewById(R.id.date_layout);
        couponFactorLy = view.findViewById(R.id.couponfactor_ly);

        seekerSupplierView = (GuestSeekerSupplierView) view.findViewById(R.id.supplier_info_view);

        // The title row only shows a message that the name cannot be changed; the other rows open
        // pickers or the agreement page.
        title.setOnClickListener(this);

        couponAmountLy.setOnClickListener(this);
        useConditionLy.setOnClickListener(this);
        couponNumberLy.setOnClickListener(this);
        couponDateLy.setOnClickListener(this);
        couponFactorLy.setOnClickListener(this);
        protocal.setOnClickListener(this);

        // The supplier panel is shown only for supplier logins; initSupplierInfo and the shop-list
        // parts of showDialog rely on the same check.
        if (LoginManager.getInstance().isSupplier()) {
            Util.showView(seekerSupplierView);
        } else {
            Util.hideView(seekerSupplierView);
        }

        // The inflated layout becomes the scroll view's content through the base class.
        setContentView(view);
    }

    private void initCondition() {
        //门槛
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3592, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3592, new Class[0], Void.TYPE);
            return;
        }
        // Every call resets the threshold to 0, including calls from refreshShopListData, so a
        // threshold the user picked earlier is discarded.
        useCondition.setText("下单满0元可用");
        // The remark cites coupon_use_recom, which is also the upper value of the threshold picker
        // and the multiplier for the share figure.
        useRemark.setText("不能高于贵店均单价￥" + couponDefaultInfo.coupon_use_recom);
        createInfo.condition = "0";
    }

    private void initCount() {
        //发券数量
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3590, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3590, new Class[0], Void.TYPE);
            return;
        }
        // The recommended count fills the label, the remark and the draft, so a later refresh
        // overrides the user's choice.
        couponNumber.setText(couponDefaultInfo.coupon_send_recom + "张");
        numRemark.setText(couponDefaultInfo.coupon_send_recom + "个顾客等你发券");
        createInfo.number = couponDefaultInfo.coupon_send_recom;
    }

    private void initMutex() {
        //互斥
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3593, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3593, new Class[0], Void.TYPE);
            return;
        }
        // The draft always starts as shared (factor "0"), whatever the server's conflict-support
        // flag is.
        couponfactor.setText("同享");
        createInfo.factor = "0";
        // Flag 0 means the row stays plain and onClick answers taps with a cannot-edit toast; flag
        // 1 adds the tips icon, and onClick opens the share/exclusive popup.
        if (couponDefaultInfo.is_support_conflict_coupon == 0) {
            couponfactor.setTextColor(getResources().getColor(R.color.text_gray_1));
            couponfactor.setCompoundDrawables(null, null, null, null);
        } else if (couponDefaultInfo.is_support_conflict_coupon == 1) {
            couponfactor.setTextColor(getResources().getColor(R.color.text_gray_1));
            Drawable editDrawable = getResources().getDrawable(R.drawable.icon_service_tips);
            // setCompoundDrawables 需要先设置图片的边界，否则图片不会显示
            editDrawable.setBounds(0, 0, editDrawable.getMinimumWidth(),
                    editDrawable.getMinimumHeight());
            couponfactor.setCompoundDrawables(null, null, editDrawable, null);
        }
    }

    private void initName(GuestSeekerDefaultCouponInfo couponDefaultInfo) {
        //名称
        if (PatchProxy.isSupport(new Object[]{couponDefaultInfo}, this, changeQuickRedirect, false, 3588, new Class[]{GuestSeekerDefaultCouponInfo.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponDefaultInfo}, this, changeQuickRedirect, false, 3588, new Class[]{GuestSeekerDefaultCouponInfo.class},
                    Void.TYPE);
            return;
        }

        // The title of the share row depends only on the login type, so it is set even when
        // couponDefaultInfo is null.
        String type = LoginManager.getInstance().isSupplier() ? "与各门店其他优惠" : "与本店其他优惠";
        couponfactorTitle.setText(type);
        // Unlike the other init methods, this one uses its parameter and guards against null; the
        // name label and the draft name then keep their previous values.
        if (couponDefaultInfo != null) {
            title.setText(couponDefaultInfo.coupon_name);
            createInfo.name = couponDefaultInfo.coupon_name;
        }
    }

    private void initPrice() {
        //价格
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3589, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3589, new Class[0], Void.TYPE);
            return;
        }
        // Resets both the draft price and the label to the recommendation;
        // showCouponPriceWheelView later starts its wheel from this value.
        priceTv.setText(couponDefaultInfo.coupon_amount_recom + "元");
        createInfo.price = couponDefaultInfo.coupon_amount_recom;
        priceRemark.setText("面额太小顾客不会下单哦");
    }

    private void initSupplierInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3591, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3591, new Class[0], Void.TYPE);
            return;
        }
        //供应商
        if (LoginManager.getInstance().isSupplier()) {
            // Supplier logins also see the recommended count and the total number of shops in the
            // supplier panel; non-supplier logins skip both.
            seekerSupplierView.refreshCustomerNum(couponDefaultInfo.coupon_send_recom + "");
            seekerSupplierView.setAllCityNum(couponDefaultInfo.total_shop_num);
        }
    }

    /**
     * Shows the soft keyboard for the given field, using the field's own context to find the input
     * service.
     */
    private void openInput(EditText searchInput) {
        if (PatchProxy.isSupport(new Object[]{searchInput}, this, changeQuickRedirect, false, 3597, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchInput}, this, changeQuickRedirect, false, 3597, new Class[]{EditText.class}, Void.TYPE);
            return;
        }
        InputMethodManager stringMgr = (InputMethodManager) searchInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        stringMgr.showSoftInput(searchInput, 0);
    }

    /**
     * Sets the validity length in days and derives the shown range and the draft's end times from
     * coupon_start_time; if that string is empty, only the days label changes and the draft dates
     * keep their old values.
     */
    final void refreshDate(GuestSeekerDefaultCouponInfo couponDefaultInfo, int day) {
        if (PatchProxy.isSupport(new Object[]{couponDefaultInfo, day}, this, changeQuickRedirect, false, 3594, new Class[]{GuestSeekerDefaultCouponInfo.class, Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponDefaultInfo, day}, this, changeQuickRedirect, false, 3594, new Class[]{GuestSeekerDefaultCouponInfo.class, Integer.TYPE},
                    Void.TYPE);
            return;
        }
        days.setText(day + "天");
        // The start day counts as the first day, so a 5-day coupon ends 4 days after it starts.
        int addDay = day - 1;
        if (!TextUtils.isEmpty(couponDefaultInfo.coupon_start_time)) {
            String startTimeMS = couponDefaultInfo.coupon_start_time;
            Date endTime = Util.getAfterDate(Util.msTime2YMDCross(Long.parseLong(startTimeMS)), addDay);
            String endStr = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(endTime);
            // With the yyyy年MM月dd日 pattern, substring(5) drops the four-digit year and its
            // character, leaving month and day; the start text is cut the same way.
            String start = Util.msTime2YMDCn(Long.parseLong(startTimeMS)).substring(5);
            String end = endStr.substring(5);
            dateLimit.setText("(" + start + "-" + end + ")");
            createInfo.dateStart = startTimeMS;
            createInfo.days = String.valueOf(day);
            // Local end time in milliseconds at the same time of day as the start; showDialog
            // formats it for the last-usable-day text.
            createInfo.dateEnd = "" + (addDay * 24 * 60 * 60 * 1000
                    + Long.parseLong(couponDefaultInfo.coupon_start_time));

            // 结束时间（秒）：开始时间 + day 天 - 1 秒
            int endTimeDate =
                    Integer.parseInt(createInfo.dateStart.substring(0, createInfo.dateStart.length() - 3))
                            + 24 * 60 * 60 * day - 1;
            // Example: start "1500000000000" ms with day 5 gives 1500000000 + 432000 − 1 =
            // 1500431999 seconds, the value sent to the server as the end.
            createInfo.dateEndToNet = String.valueOf(endTimeDate);
        }
    }

    /**
     * Repopulates every row from fresh defaults. All init methods except initName read the
     * couponDefaultInfo field rather than the parameter, so refreshData has to store the field
     * first, as it does.
     */
    private void refreshDefaultInfo(GuestSeekerDefaultCouponInfo result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3575, new Class[]{GuestSeekerDefaultCouponInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 3575, new Class[]{GuestSeekerDefaultCouponInfo.class}, Void.TYPE);
            return;
        }
        initName(result);
        initPrice();
        initCount();
        initMutex();
        initSupplierInfo();
        initCondition();
        // Each load resets the validity to 5 days, discarding any earlier pick.
        refreshDate(result, 5);
        // A null city_shop_list leaves the supplier city list unchanged (see refreshCityInfo).
        refreshCityInfo(result.city_shop_list);
        if (dataUpdateListener != null) {
            // Example: price "5", number "100" and coupon_use_recom "30" give cost 500 and share
            // 3000; a non-numeric value throws here, because there is no catch on this path.
            int cost = Integer.parseInt(createInfo.price) * Integer.parseInt(createInfo.number);
            int share = Integer.parseInt(couponDefaultInfo.coupon_use_recom)
                    * Integer.parseInt(createInfo.number);
            dataUpdateListener.updateData(cost, share);
        }
    }

    /**
     * Opens the order-threshold picker, bounded by coupon_use_recom; OK stores the pick in
     * createInfo.condition and rewrites the label.
     */
    private void showConditionWheelView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3583, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3583, new Class[0], Void.TYPE);
            return;
        }
        dismissEffectiveDateWindow();
        // If coupon_use_recom cannot be parsed, the picker is built with 1 as its upper value.
        int maxCondition = 1;
        try {
            maxCondition = Integer.parseInt(couponDefaultInfo.coupon_use_recom);
        } catch (Exception ex) {
            // 解析失败时保留默认值
        }
        dateWheelWindow = new EffectiveDateWheelWindow(context, title.getRootView(), maxCondition, 0,
                "下单满", "元可用");
        dateWheelWindow.setTitle("请选择");
        if (Integer.parseInt(createInfo.condition) != 0) {
            dateWheelWindow.setEffectiveDate(Integer.parseInt(createInfo.condition));
        } else {
            dateWheelWindow.setEffectiveDate(0);
        }
        // The listener reads dateWheelWindow at click time, which still holds this picker because
        // any other picker first dismisses it and then replaces the field.
        dateWheelWindow.setOnOkClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3570, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3570, new Class[]{View.class}, Void.TYPE);
                } else {
                    int condition = dateWheelWindow.getEffectiveDate();
                    createInfo.condition = String.valueOf(condition);
                    useCondition.setText("下单满" + condition + "元可用");
                    dismissEffectiveDateWindow();
                }

            }
        });
        dateWheelWindow.show();
    }

    /**
     * Opens the coupon-amount picker with 499 and 1 as its range values, starting at the draft
     * price; showDialog's cancel button also comes here.
     */
    final void showCouponPriceWheelView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3581, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3581, new Class[0], Void.TYPE);
            return;
        }

        dismissEffectiveDateWindow();
        dateWheelWindow = new EffectiveDateWheelWindow(context, title.getRootView(), 499, 1,
                "券额", "元");
        dateWheelWindow.setTitle("请选择");
        dateWheelWindow.setEffectiveDate(Integer.parseInt(createInfo.price));
        dateWheelWindow.setOnOkClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3568, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3568, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The picked amount is held in days; it becomes the draft price and drives the
                    // cost recalculation.
                    int days = dateWheelWindow.getEffectiveDate();
                    createInfo.price = String.valueOf(days);
                    priceTv.setText(days + "元");
                    if (dataUpdateListener != null) {
                        // Example: amount 8 with number "100" gives cost 800, while share still
                        // uses coupon_use_recom and so does not change when the amount changes.
                        int cost = days * Integer.parseInt(createInfo.number);
                        int share = Integer.parseInt(couponDefaultInfo.coupon_use_recom)
                                * Integer.parseInt(createInfo.number);
                        dataUpdateListener.updateData(cost, share);
                    }
                    dismissEffectiveDateWindow();
                }

            }
        });
        dateWheelWindow.show();
    }

    /**
     * Opens the validity picker with 10 and 2 as its range values, starting at the draft days.
     */
    private void showDateWheelView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3582, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3582, new Class[0], Void.TYPE);
            return;
        }
        dismissEffectiveDateWindow();
        dateWheelWindow = new EffectiveDateWheelWindow(context, title.getRootView(), 10, 2,
                "有效期", "天");
        dateWheelWindow.setTitle("请选择");
        dateWheelWindow.setEffectiveDate(Integer.parseInt(createInfo.days));
        dateWheelWindow.setOnOkClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3569, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3569, new Class[]{View.class}, Void.TYPE);
                } else {
                    int days = dateWheelWindow.getEffectiveDate();
                    createInfo.days = String.valueOf(days);
                    // refreshDate also writes createInfo.days and recomputes both end times, so
                    // the draft dates stay consistent with the pick.
                    refreshDate(couponDefaultInfo, days);
                    dismissEffectiveDateWindow();
                }

            }
        });
        dateWheelWindow.show();
    }

    /**
     * Builds the confirmation dialog from the draft; the request is sent only from its OK button,
     * and toSendCoupon calls this only after checkInfo passes.
     */
    private void showDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3580, new Class[0], Void.TYPE)) {
            PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false, 3580, new Class[0],
                            Void.TYPE);
            return;
        }
        // Amount as a fraction of coupon_use_recom: price 5 against 30 gives about 0.167, which is
        // below 0.2, so the small-amount warning and the adjust button appear.
        float percent = Float.parseFloat(createInfo.price) / Float.parseFloat(couponDefaultInfo
                .coupon_use_recom);
        int c = 0, n = 0;
        // If parsing fails, c and n stay 0, so the title shows 0 coupons and the body uses the
        // no-threshold wording.
        try {
            c = Integer.parseInt(createInfo.condition);
            Integer.parseInt(createInfo.price);
            n = Integer.parseInt(createInfo.number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        final ComDialog dialog = new ComDialog(mContext);
        dialog.setTitleText("确认发放" + n + "张商家券？");
        StringBuilder contentBuilder = new StringBuilder();
        Util.msTime2YMDPoint(Long.parseLong(this.createInfo.dateStart));
        String end = Util.msTime2YMDPoint(Long.parseLong(this.createInfo.dateEnd));
        contentBuilder.append("<b>");
        // A threshold of 0 reads as a plain discount; for example, condition 20 with price 5 reads
        // as 20 off-threshold, 5 yuan reduction.
        if (c == 0) {
            contentBuilder.append("下单立减").append(this.createInfo.price).append("元    ");
        } else {
            contentBuilder.append("满").append(this.createInfo.condition).append("元减")
                    .append(this.createInfo.price).append("元    ");
        }
        contentBuilder.append("</b>\n");

        if (percent < 0.2) {
            contentBuilder.append("<font color=\"" + "#999999" + "\"" + " size=\"6\">(券额小,效果不佳)</font>\n");
        }
        // Supplier logins record whether every shop joined and serialize the joined Shop objects
        // into the draft before sending; other logins leave both fields as they were.
        if (LoginManager.getInstance().isSupplier()) {
            if ("1".equals(getIsAllShop())) {
                createInfo.isAllShop = "1";
            } else {
                createInfo.isAllShop = "0";
            }
            createInfo.shopList = Util.obj2json(getJoinShopList());
        }
        // The last two characters of the formatted end date are put in the text as the day before
        // which the coupon is usable.
        String endText = end.substring(end.length() - 2, end.length());
        contentBuilder.append("<font color=\"" + "#f05463" + "\">")
                .append("\n券" + endText + "号前可用，不能提前终止\n顾客用券引起的优惠费用，均由商户承担" + "</font>");
        String result = contentBuilder.toString();
        // HTML rendering ignores plain newlines, so each one becomes a br tag before
        // Html.fromHtml.
        result = result.replace("\n", "<br />");

        dialog.getContentView().setText(Html.fromHtml(result));
        dialog.getOkView().setText("确认并承担成本");
        dialog.setOkClickListener(new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, 3565, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, 3565, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Drops the last three digits of the millisecond start string to send seconds,
                // matching dateEndToNet.
                String newCreateTime = createInfo.dateStart.substring(0, createInfo.dateStart
                        .length() - 3);
                // sendCouponCallBack receives the outcome; the dialog closes right after the call
                // is issued, without waiting for the reply.
                NetInterface.sendGuestSeekCoupon(createInfo.name, createInfo.price, createInfo
                                .condition, createInfo.number, createInfo.days, newCreateTime,
                        createInfo.dateEndToNet, createInfo.factor, createInfo.isAllShop,
                        createInfo.shopList, sendCouponCallBack);
                dialog.dismiss();
                StatService.onEvent(context, "guest_seeker", "确认发券按钮");
            }
        });
        // Only in the small-amount case does the cancel button become an adjust action that
        // reopens the price picker; otherwise the dialog keeps its own cancel behavior.
        if (percent < 0.2) {
            dialog.getCancelView().setText("调整券额");
            dialog.setCancelClickListener(new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, 3566, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, 3566, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    showCouponPriceWheelView();
                    dialog.dismiss();
                }
            });
        }

        dialog.show();
    }

    /**
     * Opens the count picker, bounded by coupon_send_recom; suppliers may pick down to 1 coupon
     * and others start at 10.
     */
    private void showSendNumWheelView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3584, new Class[0], Void.TYPE)) {
            PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false, 3584, new Class[0],
                            Void.TYPE);
            return;
        }
        dismissEffectiveDateWindow();
        // Parsed without a catch, so a non-numeric recommendation stops the picker from opening.
        int num = Integer.parseInt(couponDefaultInfo.coupon_send_recom);
        int start_num = LoginManager.getInstance().isSupplier() ? 1 : 10;
        numWheelWindow = new EffectiveDateWheelWindow(context, title.getRootView(), num, start_num,
                "发券", "张");
        numWheelWindow.setTitle("请选择");
        numWheelWindow.setEffectiveDate(Integer.parseInt(createInfo.number));
        numWheelWindow.setOnOkClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3571, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3571, new Class[]{View.class}, Void.TYPE);
                } else {
                    int num = numWheelWindow.getEffectiveDate();
                    createInfo.number = String.valueOf(num);
                    couponNumber.setText(num + "张");
                    if (dataUpdateListener != null) {
                        // Example: 50 coupons at price "5" with coupon_use_recom "30" give cost
                        // 250 and share 1500.
                        int cost = num * Integer.parseInt(createInfo.price);
                        int share = num * Integer.parseInt(couponDefaultInfo.coupon_use_recom);
                        dataUpdateListener.updateData(cost, share);
                    }
                    dismissEffectiveDateWindow();
                }

            }
        });
        numWheelWindow.show();
    }

    /**
     * Recreates the popup on each open and maps the tapped row to the draft's factor.
     */
    private void showShareOrNotPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3587, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3587, new Class[0], Void.TYPE);
            return;
        }
        dismissShareOrNotPopWindow();
        mSharedOrNotPopWindow = new ShareOrNotPopWindow(context, title.getRootView());
        mSharedOrNotPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 3572, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 3572, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                } else {
                    // Position 0 means shared (factor "0") and position 1 means mutually exclusive
                    // (factor "1"); other positions only close the popup.
                    if (position == 0) {
                        createInfo.factor = "0";
                        couponfactor.setText("同享");
                    } else if (position == 1) {
                        createInfo.factor = "1";
                        couponfactor.setText("互斥");
                    }
                    dismissShareOrNotPopWindow();
                }
            }
        });
        mSharedOrNotPopWindow.show();

    }

    /**
     * Opens the agreement page in the web bridge activity with its title and agreement URL as
     * extras.
     */
    private void startCouponProtocalActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3599, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3599, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent(mContext, BaseBridgeWebActivity.class);
        intent.putExtra("key_title", "平台活动协议");
        intent.putExtra("key_url", NetInterface.getWEB_URL_COUPON_AGREEMENT());
        mContext.startActivity(intent);
    }

    /**
     * Sending is allowed only when the agreement checkbox is ticked; otherwise a toast asks the
     * user to read and accept the agreement.
     */
    public boolean checkInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3579, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3579, new Class[0], Boolean.TYPE)).booleanValue();
        }

        if (!protocalAgreeBtn.isChecked()) {
            Toast.makeText(mContext, "请阅读并同意《平台活动协议》", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns "1" when the number of joined shops equals total_shop_num, for example 8 of 8, and
     * "0" otherwise, for example 5 of 8.
     */
    public String getIsAllShop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3602, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3602, new Class[0], String.class);
        }

        if (couponDefaultInfo.total_shop_num == getJoinShopList().size()) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Builds a new list of the joined shops' ids, in the same order as getJoinShopList.
     */
    public List<String> getJoinShopIdList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3601, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3601, new Class[0], List.class);
        }

        List<String> result = new ArrayList<String>();
        for (Shop shop : getJoinShopList()) {
            result.add(shop.shop_id);
        }
        return result;
    }

    /**
     * The joined shops come straight from the supplier panel, which holds the selection.
     */
    public List<Shop> getJoinShopList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3600, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3600, new Class[0], List.class);
        }

        return seekerSupplierView.getJoinShop();
    }

    /**
     * Routes each tapped row to its picker, popup or page by view id; ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3577, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3577, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_title:
                AlertMessage.show("券名不可以修改哦");
                break;
            case R.id.price_layout:
                showCouponPriceWheelView();
                break;
            case R.id.sendNum_parent:
                showSendNumWheelView();
                break;
            case R.id.date_layout:
                showDateWheelView();
                break;
            case R.id.use_condition_layout:
                showConditionWheelView();
                break;
            case R.id.couponfactor_ly:
                // Uses the server's conflict-support flag, so tapping this row before refreshData
                // has stored defaults would dereference a null couponDefaultInfo.
                if (couponDefaultInfo.is_support_conflict_coupon == 0) {
                    Toast.makeText(mContext, getResources().getString(R.string.can_not_edit), Toast
                            .LENGTH_SHORT).show();
                } else if (couponDefaultInfo.is_support_conflict_coupon == 1) {
                    showShareOrNotPopWindow();
                }

                break;
            case R.id.protocal:
                startCouponProtocalActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the array in a new CityList for the supplier panel; a null array skips the panel
     * refresh.
     */
    public void refreshCityInfo(City[] cities) {
        if (PatchProxy.isSupport(new Object[]{cities}, this, changeQuickRedirect, false, 3595, new Class[]{City[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cities}, this, changeQuickRedirect, false, 3595, new Class[]{City[].class}, Void.TYPE);
            return;
        }

        CityList cityList = new CityList();
        cityList.city_list = cities;
        if (cityList.city_list != null) {
            seekerSupplierView.refreshCityList(cityList);
        }
    }

    /**
     * Public entry for new defaults: it always forwards isRefresh to the base refresh, and only a
     * non-null info replaces couponDefaultInfo and resets the form.
     */
    public void refreshData(boolean isRefresh, GuestSeekerDefaultCouponInfo couponDefaultInfo) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0), couponDefaultInfo}, this, changeQuickRedirect, false, 3574, new Class[]{Boolean.TYPE, GuestSeekerDefaultCouponInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0), couponDefaultInfo}, this, changeQuickRedirect, false, 3574, new Class[]{Boolean.TYPE, GuestSeekerDefaultCouponInfo.class}, Void.TYPE);
            return;
        }
        super.refresh(isRefresh);
        if (couponDefaultInfo != null) {
            this.couponDefaultInfo = couponDefaultInfo;
            refreshDefaultInfo(couponDefaultInfo);
        }
    }

    /**
     * Patches individual recommendations in the stored defaults and re-runs the matching init
     * steps; a null argument leaves that part alone. Needs refreshData to have stored
     * couponDefaultInfo first.
     */
    public void refreshShopListData(String num, String condition, String price) {
        if (PatchProxy.isSupport(new Object[]{num, condition, price}, this, changeQuickRedirect, false, 3596, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num, condition, price}, this, changeQuickRedirect, false, 3596, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // A new count also updates the supplier panel, which shows the same recommendation.
        if (num != null) {
            this.couponDefaultInfo.coupon_send_recom = num;
            initCount();
            initSupplierInfo();
        }
        if (price != null) {
            this.couponDefaultInfo.coupon_amount_recom = price;
            initPrice();
        }
        // A new condition resets the picked threshold to 0 through initCondition.
        if (condition != null) {
            this.couponDefaultInfo.coupon_use_recom = condition;
            initCondition();
        }

        // Cost uses createInfo.number, which initCount sets from num when num is given. A
        // non-numeric value makes parseInt throw NumberFormatException, which is caught here, so
        // the listener is not told.
        if (dataUpdateListener != null) {
            try {
                int cost = Integer.parseInt(createInfo.price) * Integer.parseInt(createInfo.number);
                int share = Integer.parseInt(couponDefaultInfo.coupon_use_recom) * Integer.parseInt(createInfo.number);
                dataUpdateListener.updateData(cost, share);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Popup listing the share options from a string array resource; the row order of that array
     * must match the positions handled in showShareOrNotPopWindow.
     */
    public class ShareOrNotPopWindow extends SingleSelectPopWindow {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PopStrArrayCenterAdapter mAdapter;

        public ShareOrNotPopWindow(Context context, View view) {
            super(context, view);
            init();
        }

        private void init() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3573, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3573, new Class[0], Void.TYPE);
                return;
            }
            // mContext here is the popup base class's context, filled from the constructor
            // argument.
            mAdapter = new PopStrArrayCenterAdapter(mContext);
            getListView().setAdapter(mAdapter);
            String[] typeArray = mContext.getResources().getStringArray(R.array.coupon_sharetype_array);
            mAdapter.setGroup(typeArray);

        }
    }

    /**
     * Public entry for sending: the agreement check comes first, and the request is issued later
     * from the dialog's OK button.
     */
    public void toSendCoupon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3578, new Class[0], Void.TYPE)) {
            PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false, 3578, new Class[0],
                            Void.TYPE);
            return;
        }
        if (checkInfo()) {
            showDialog();
        }
    }

    /**
     * Handles the send reply; only the success callback is overridden here.
     */
    NetCallback<String> sendCouponCallBack = new NetCallback<String>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int statusCode, String result, String trace) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), result, trace}, this, changeQuickRedirect, false, 3567, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), result, trace}, this, changeQuickRedirect, false, 3567, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
                return;
            }
            // The trace text from the reply is shown whatever the status code is.
            AlertMessage.show(trace);
            // Only status code 0 counts as a created coupon and notifies the listener.
            if (statusCode == 0) {
                if (onCreateSuccessListener != null) {
                    onCreateSuccessListener.onSuccess();
                }
            }
        }
    };
}
