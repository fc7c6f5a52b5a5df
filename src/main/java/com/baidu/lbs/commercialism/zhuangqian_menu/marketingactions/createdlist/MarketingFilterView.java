/*
 * Shows a bar of three filter headers (type, shop or city, and status), each opening its own popup
 * list, and reports filter changes to one outside listener. All three popups draw their entries
 * from one shared MarketingFilter. init first fills it with local defaults through initFilter,
 * then refreshData requests server data, and the callback swaps that data in and runs initFilter
 * again. A choice in any popup relabels the headers through refresh and then notifies the
 * listener. Dismissing any popup restores all three headers to their closed look, and callers read
 * the current choices straight from the popups.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MarketingFilter;
import com.baidu.lbs.net.type.MarketingFilter.MarketingFilterCity;
import com.baidu.lbs.net.type.MarketingFilter.MarketingFilterShop;
import com.baidu.lbs.net.type.MarketingFilter.MarketingFilterStatus;
import com.baidu.lbs.net.type.MarketingFilter.MarketingFilterType;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Every method body below opens with the same guard: if PatchProxy.isSupport accepts the
 * arguments, method id and return type, the call goes through PatchProxy.accessDispatch with those
 * same values and the local body is skipped. Both calls in a method must use the same id and
 * signature arrays.
 */
public class MarketingFilterView extends FrameLayout {
    /**
     * Fires after the user picks an entry in any of the three popups, once the header labels have
     * been refreshed; it carries no data, so receivers read the choice back through the
     * getSelectedFilter methods.
     */
    public interface MarketingFilterListener {
        void onMarketingFilterSelected();
    }

    public MarketingFilterView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MarketingFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Static and shared by every instance and by the anonymous listeners below, which pass it into
     * the PatchProxy guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    /**
     * Optional, and may be null; notifyMarketingFilterSelected checks it before calling.
     */
    private MarketingFilterListener mListener;

    /**
     * The three containers are the click targets and popup anchors; onClick tells the headers
     * apart by comparing identity against these fields.
     */
    View mFilterTypeContainer;
    private TextView mFilterTypeTv;
    private ImageView mFilterTypeIv;
    private MarketingFilterTypePopWindow mFilterTypePop;

    View mFilterShopContainer;
    private TextView mFilterShopTv;
    private ImageView mFilterShopIv;
    private MarketingFilterShopPopWindow mFilterShopPop;

    View mFilterStatusContainer;
    private TextView mFilterStatusTv;
    private ImageView mFilterStatusIv;
    private MarketingFilterStatusPopWindow mFilterStatusPop;
 /**
  * These listener fields are initialized right after super() returns, before init() runs in either
  * constructor, so init can hand them to the popups.
  */
 private MarketingFilterTypePopWindow.FilterTypeListener mFilterTypeListener = new MarketingFilterTypePopWindow.FilterTypeListener() {
        @Override
        public void onTypeSelected() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4516, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4516, new Class[0], Void.TYPE);
                return;
            }
            // The order matters: labels are updated from the new popup selection before the
            // outside listener is told, so a listener that reads the labels or selections sees the
            // current state.
            MarketingFilterView.this.refresh();
            MarketingFilterView.this.notifyMarketingFilterSelected();
        }
    };
  private MarketingFilterShopPopWindow.FilterShopListener mFilterShopListener = new MarketingFilterShopPopWindow.FilterShopListener() {
        @Override
        public void onShopSelected() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4517, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4517, new Class[0], Void.TYPE);
                return;
            }
            MarketingFilterView.this.refresh();
            MarketingFilterView.this.notifyMarketingFilterSelected();
        }
    };
 private MarketingFilterStatusPopWindow.FilterStatusListener mFilterStatusListener = new MarketingFilterStatusPopWindow.FilterStatusListener() {
        @Override
        public void onStatusSelected() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4518, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4518, new Class[0], Void.TYPE);
                return;
            }
            MarketingFilterView.this.refresh();
            MarketingFilterView.this.notifyMarketingFilterSelected();
        }
    };
 /**
  * Shared by all three popups, so closing any one of them, whether by a selection or a tap
  * outside, resets the styling of every header, not only the one that was opened.
  */
 private PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4519, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4519, new Class[0], Void.TYPE);
            } else {
                MarketingFilterView.this.dismissAllFilter();
            }
        }
    };
 /**
  * One click handler serves all three headers, and each header toggles its popup through the
  * matching show method.
  */
 private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4520, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4520, new Class[]{View.class}, Void.TYPE);
            } else if (MarketingFilterView.this.mMarketingFilter == null) {
                MarketingFilterView.this.refreshData();
            } else if (v == MarketingFilterView.this.mFilterTypeContainer) {
                // Logs a named analytics event for each header before its popup opens.
                StatService.onEvent(MarketingFilterView.this.getContext(), "marketing", "营销入口聚合-供应商筛选-类型筛选");
                MarketingFilterView.this.showFilterType();
            } else if (v == MarketingFilterView.this.mFilterShopContainer) {
                StatService.onEvent(MarketingFilterView.this.getContext(), "marketing", "营销入口聚合-供应商筛选-门店筛选");
                MarketingFilterView.this.showFilterShop();
            } else if (v == MarketingFilterView.this.mFilterStatusContainer) {
                StatService.onEvent(MarketingFilterView.this.getContext(), "marketing", "营销入口聚合-供应商筛选-状态筛选");
                MarketingFilterView.this.showFilterStatus();
            }
        }
    };
    /**
     * Holds the model the popups currently show; it starts null and is replaced either by the
     * local defaults or by server data.
     */
    MarketingFilter mMarketingFilter;
  /**
   * Only the success path is handled here, so if the request fails, the local defaults built by
   * initFilter stay in place.
   */
  private NetCallback<MarketingFilter> mMarketingFilterCallback = new NetCallback<MarketingFilter>() {
        @Override
        public void onRequestSuccess(int statusCode, String info, MarketingFilter data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode),
                    info, data}, this, changeQuickRedirect,
                    false, 4521, new Class[]{Integer.TYPE,
                            String.class, MarketingFilter.class},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode),
                        info, data}, this, changeQuickRedirect,
                        false, 4521, new Class[]{Integer.TYPE,
                                String.class, MarketingFilter.class},
                        Void.TYPE);
                return;
            }
            // If the server sends null, initFilter sees a null model and rebuilds the local
            // defaults rather than failing.
            MarketingFilterView.this.mMarketingFilter = data;
            // Rerunning initFilter pushes the new lists into all three popups and relabels the
            // headers. No listener is notified here, so a server load by itself does not count as
            // a user selection.
            MarketingFilterView.this.initFilter();
        }
    };

    /**
     * Closes every popup and puts each header back to the normal text colour and the down arrow.
     * showFilter methods call it when any popup is already open, and mOnDismissListener calls it
     * on every dismissal.
     */
    final void dismissAllFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4535, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4535, new Class[0], Void.TYPE);
            return;
        }
        // dismiss is called on all three popups without checking which one is showing.
        this.mFilterTypePop.dismiss();
        this.mFilterShopPop.dismiss();
        this.mFilterStatusPop.dismiss();
        this.mFilterTypeTv.setTextColor(this.mContext.getResources().getColor(R.color.font_color_main_n));
        this.mFilterTypeIv.setImageResource(R.drawable.marketing_filter_arrow_down);
        this.mFilterShopTv.setTextColor(this.mContext.getResources().getColor(R.color.font_color_main_n));
        this.mFilterShopIv.setImageResource(R.drawable.marketing_filter_arrow_down);
        this.mFilterStatusTv.setTextColor(this.mContext.getResources().getColor(R.color.font_color_main_n));
        this.mFilterStatusIv.setImageResource(R.drawable.marketing_filter_arrow_down);
    }

    /**
     * Builds the bar in a fixed order: inflate the layout, bind the views, create the popups, seed
     * the data, then fetch.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4529, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4529, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated layout to this FrameLayout, so the
        // returned view is the layout root that the lookups below search.
        View view = View.inflate(this.mContext, R.layout.view_marketing_filter, this);
        this.mFilterTypeContainer = view.findViewById(R.id.filter_type_container_2);
        this.mFilterTypeContainer.setOnClickListener(this.mOnClickListener);
        this.mFilterTypeTv = (TextView) view.findViewById(R.id.filter_type_tv);
        this.mFilterTypeIv = (ImageView) view.findViewById(R.id.filter_type_iv);
        this.mFilterShopContainer = view.findViewById(R.id.filter_shop_container);
        this.mFilterShopContainer.setOnClickListener(this.mOnClickListener);
        this.mFilterShopTv = (TextView) view.findViewById(R.id.filter_shop_tv);
        this.mFilterShopIv = (ImageView) view.findViewById(R.id.filter_shop_iv);
        this.mFilterStatusContainer = view.findViewById(R.id.filter_status_container);
        this.mFilterStatusContainer.setOnClickListener(this.mOnClickListener);
        this.mFilterStatusTv = (TextView) view.findViewById(R.id.filter_status_tv);
        this.mFilterStatusIv = (ImageView) view.findViewById(R.id.filter_status_iv);
        // Each popup is built with its header container, so the containers must be looked up
        // first. The shared dismiss listener and the popup's own selection listener are attached
        // right after creation.
        this.mFilterTypePop = new MarketingFilterTypePopWindow(this.mContext, this.mFilterTypeContainer);
        this.mFilterTypePop.getPopWindow().setOnDismissListener(this.mOnDismissListener);
        this.mFilterTypePop.setListener(this.mFilterTypeListener);
        this.mFilterShopPop = new MarketingFilterShopPopWindow(this.mContext, this.mFilterShopContainer);
        this.mFilterShopPop.getPopWindow().setOnDismissListener(this.mOnDismissListener);
        this.mFilterShopPop.setListener(this.mFilterShopListener);
        this.mFilterStatusPop = new MarketingFilterStatusPopWindow(this.mContext, this.mFilterStatusContainer);
        this.mFilterStatusPop.getPopWindow().setOnDismissListener(this.mOnDismissListener);
        this.mFilterStatusPop.setListener(this.mFilterStatusListener);
        // Needs the three popups to exist, because it calls setData on them and refresh reads
        // their selections; this fills the bar with local defaults before any network reply
        // arrives.
        initFilter();
        // Runs after initFilter, so the bar already shows defaults while the request is pending.
        refreshData();
    }

    /**
     * Feeds the current model to the popups and refreshes the labels. It builds a default model
     * first when none is held.
     */
    final void initFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4530, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4530, new Class[0], Void.TYPE);
            return;
        }
        // The default model has one type entry with id "0", selected; three statuses with ids "0",
        // "1" and "2", of which only "1" is selected; and one city entry with id "-1", selected.
        // It has no shop entries.
        if (this.mMarketingFilter == null) {
            // Local default filter used until the server data arrives
            this.mMarketingFilter = new MarketingFilter();
            this.mMarketingFilter.type = new ArrayList();
            // Each entry is constructed with its owning MarketingFilter; requireNonNull throws at
            // once if the model were null instead of passing null along.
            MarketingFilterType filterType = new MarketingFilterType(Objects.requireNonNull(this.mMarketingFilter));
            filterType.menu_id = "0";
            filterType.name = "全部";
            filterType.isSelected = true;
            this.mMarketingFilter.type.add(filterType);
            this.mMarketingFilter.activity_state = new ArrayList();
            MarketingFilterStatus status = new MarketingFilterStatus(Objects.requireNonNull(this.mMarketingFilter));
            status.state_id = "0";
            status.name = "待生效";
            status.isSelected = false;
            this.mMarketingFilter.activity_state.add(status);
            status = new MarketingFilterStatus(Objects.requireNonNull(this.mMarketingFilter));
            status.state_id = "1";
            status.name = "进行中";
            status.isSelected = true;
            this.mMarketingFilter.activity_state.add(status);
            status = new MarketingFilterStatus(Objects.requireNonNull(this.mMarketingFilter));
            status.state_id = "2";
            status.name = "已结束";
            status.isSelected = false;
            this.mMarketingFilter.activity_state.add(status);
            this.mMarketingFilter.city_shop_list = new ArrayList();
            MarketingFilterCity filterCity = new MarketingFilterCity(Objects.requireNonNull(this.mMarketingFilter));
            filterCity.city_id = "-1";
            filterCity.city_name = "全部";
            filterCity.isSelected = true;
            this.mMarketingFilter.city_shop_list.add(filterCity);
        } else {
            // Server data goes through initIsSelected on the model itself, not through the
            // hand-set isSelected flags used for the defaults.
            this.mMarketingFilter.initIsSelected();
        }
        // The shop popup receives the city list, and the type and status popups receive their own
        // lists.
        this.mFilterShopPop.setData(this.mMarketingFilter.city_shop_list);
        this.mFilterTypePop.setData(this.mMarketingFilter.type);
        this.mFilterStatusPop.setData(this.mMarketingFilter.activity_state);
        // Labels are updated only after all three popups have their data, because refresh reads
        // each popup's current selection.
        refresh();
    }

    /**
     * Checks the three popups in turn and returns true as soon as one is showing; with none
     * showing it returns false.
     */
    private boolean isAnyFilterShowing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4536, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4536, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.mFilterTypePop.getPopWindow().isShowing()) {
            return true;
        } else {
            if (this.mFilterShopPop.getPopWindow().isShowing()) {
                return true;
            }
            if (this.mFilterStatusPop.getPopWindow().isShowing()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    final void notifyMarketingFilterSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4538, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4538, new Class[0], Void.TYPE);
        } else if (this.mListener != null) {
            this.mListener.onMarketingFilterSelected();
        }
    }

    /**
     * Writes each header label from its popup's current selection. Each header has its own
     * fallback when nothing is selected.
     */
    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4537, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4537, new Class[0], Void.TYPE);
            return;
        }
        MarketingFilterType selectedType = this.mFilterTypePop.getSelectedType();
        if (selectedType != null) {
            // An "all" type is shown with a fixed generic label rather than its own name from the
            // data.
            if (selectedType.isTypeAll()) {
                this.mFilterTypeTv.setText("全部类型");
            } else {
                this.mFilterTypeTv.setText(selectedType.name);
            }
        }
        MarketingFilterShop selectedShop = this.mFilterShopPop.getSelectedShop();
        if (selectedShop != null) {
            this.mFilterShopTv.setText(selectedShop.shop_name);
        } else {
            this.mFilterShopTv.setText("全部城市");
        }
        MarketingFilterStatus selectedStatus = this.mFilterStatusPop.getSelectedStatus();
        // With no selected status the label is left as it was, unlike the shop header.
        if (selectedStatus != null) {
            this.mFilterStatusTv.setText(selectedStatus.name);
        }
    }

    /**
     * Requests the filter model from the server; the reply lands in mMarketingFilterCallback.
     */
    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4531, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4531, new Class[0], Void.TYPE);
        } else if (LoginManager.getInstance().isSupplier()) {
            NetInterface.getMarketingFilter(this.mMarketingFilterCallback);
        }
    }

    /**
     * Works as a toggle. If any popup is open, including a different one, the click only closes
     * them all; a second click is needed to open this popup.
     */
    final void showFilterShop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4533, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4533, new Class[0], Void.TYPE);
        } else if (isAnyFilterShowing()) {
            dismissAllFilter();
        } else {
            // The header turns blue with an up arrow while open; dismissAllFilter undoes both.
            this.mFilterShopPop.show();
            this.mFilterShopTv.setTextColor(this.mContext.getResources().getColor(R.color.main_blue));
            this.mFilterShopIv.setImageResource(R.drawable.marketing_arrow_up);
        }
    }

    /**
     * Same toggle rule as showFilterShop, applied to the status popup and header.
     */
    final void showFilterStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4534, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4534, new Class[0], Void.TYPE);
        } else if (isAnyFilterShowing()) {
            dismissAllFilter();
        } else {
            this.mFilterStatusPop.show();
            this.mFilterStatusTv.setTextColor(this.mContext.getResources().getColor(R.color.main_blue));
            this.mFilterStatusIv.setImageResource(R.drawable.marketing_arrow_up);
        }
    }

    /**
     * Same toggle rule as showFilterShop, applied to the type popup and header.
     */
    final void showFilterType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4532, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4532, new Class[0], Void.TYPE);
        } else if (isAnyFilterShowing()) {
            dismissAllFilter();
        } else {
            this.mFilterTypePop.show();
            this.mFilterTypeTv.setTextColor(this.mContext.getResources().getColor(R.color.main_blue));
            this.mFilterTypeIv.setImageResource(R.drawable.marketing_arrow_up);
        }
    }

    /**
     * Reads straight from the shop popup, not from mMarketingFilter or the header text, so the
     * answer matches what the popup holds even before refresh runs.
     */
    public MarketingFilterCity getSelectedFilterCity() {
        return PatchProxy.isSupport(new Object[0],
                this, changeQuickRedirect, false, 4523, new Class[0],
                MarketingFilterCity.class) ? (MarketingFilterCity) PatchProxy.accessDispatch(new Object[0],
                this, changeQuickRedirect, false, 4523, new Class[0],
                MarketingFilterCity.class) :
                this.mFilterShopPop.getSelectedCity();
    }

    /**
     * Delegates to the same shop popup as getSelectedFilterCity. refresh uses a null result from
     * this call to show the all-cities label.
     */
    public MarketingFilterShop getSelectedFilterShop() {
        return PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 4524, new Class[0],
                MarketingFilterShop.class) ? (MarketingFilterShop) PatchProxy.accessDispatch(new Object[0], this,
                changeQuickRedirect, false, 4524, new Class[0],
                MarketingFilterShop.class)
                : this.mFilterShopPop.getSelectedShop();
    }

    /**
     * Delegates to the status popup, the same source refresh uses for the status label.
     */
    public MarketingFilterStatus getSelectedFilterStatus() {
        return PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 4525, new Class[0],
                MarketingFilterStatus.class) ? (MarketingFilterStatus) PatchProxy.accessDispatch(new Object[0], this,
                changeQuickRedirect, false, 4525, new Class[0], MarketingFilterStatus.class) :
                this.mFilterStatusPop.getSelectedStatus();
    }

    /**
     * Delegates to the type popup; refresh checks isTypeAll on this value to choose the header
     * text.
     */
    public MarketingFilterType getSelectedFilterType() {
        return PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 4522, new Class[0],
                MarketingFilterType.class) ? (MarketingFilterType) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4522, new Class[0], MarketingFilterType.class)
                : this.mFilterTypePop.getSelectedType();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setListener(MarketingFilterListener listener) {
        this.mListener = listener;
    }

    /**
     * Passes both ids to the shop popup. This method itself calls neither refresh nor the
     * listener, so a caller that needs the header text updated must arrange that separately.
     */
    public void setSelectedFilterShop(String cityId, String shopId) {
        if (PatchProxy.isSupport(new Object[]{cityId, shopId}, this,
                changeQuickRedirect, false, 4528, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityId, shopId}, this, changeQuickRedirect,
                    false, 4528, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        this.mFilterShopPop.setSelectedShop(cityId, shopId);
    }

    /**
     * Forwards the id to the status popup, and like the other setters it calls neither refresh nor
     * the listener itself.
     */
    public void setSelectedFilterStatus(String statusId) {
        if (PatchProxy.isSupport(new Object[]{statusId}, this, changeQuickRedirect, false, 4526, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statusId}, this, changeQuickRedirect, false, 4526, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mFilterStatusPop.setSelectedStatus(statusId);
    }

    /**
     * Forwards the id to the type popup, again calling neither refresh nor the listener here.
     */
    public void setSelectedFilterType(String typeId) {
        if (PatchProxy.isSupport(new Object[]{typeId}, this, changeQuickRedirect, false, 4527, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{typeId}, this, changeQuickRedirect, false, 4527, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mFilterTypePop.setSelectedType(typeId);
    }
}
