/*
 * Hosts a marketing-activity list screen that shows one of two filter bars and one of two lists,
 * depending on whether the logged-in account is a supplier. Four selection fields are shared with
 * the two listener classes, which update them and call refresh. refresh picks the visible views,
 * and for the created list it passes the selections through setRequestParams before reloading.
 * onCreateView finds the views, attaches the listeners and seeds the fields through init. onSelect
 * and the public setters do nothing until isInited() is true.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.baidu.lbs.commercialism.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.MarketingFilter.MarketingFilterCity;
import com.baidu.lbs.net.type.MarketingFilter.MarketingFilterShop;
import com.baidu.lbs.net.type.MarketingFilter.MarketingFilterStatus;
import com.baidu.lbs.net.type.MarketingFilter.MarketingFilterType;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingCreatedListFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MarketingCreatedListView mMarketingCreatedList;
    private MarketingEndListView mMarketingEndList;

    MarketingTitleFilterView mTitleFilterView;
    private MarketingTitleFilterView.MarketingTitleFilterListener mTitleFilterListener = new
            MarketingCreatedListTitleFilterListener(this);

    MarketingFilterView mMarketingFilterView;
    private MarketingFilterView.MarketingFilterListener mMarketingFilterListener = new
            MarketingCreatedListFilterListener(this);

    /**
     * Current filter choices. A null field means nothing is chosen, and setRequestParams then
     * sends an empty string for it. For non-supplier accounts, init sets only mSelectedStatus and
     * leaves the other three untouched.
     */
    MarketingFilterType mSelectedType;
    MarketingFilterCity mSelectedCity;
    MarketingFilterShop mSelectedShop;
    MarketingFilterStatus mSelectedStatus;

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4437, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4437, new Class[0], Void.TYPE);
            return;
        }
        // Non-suppliers get status only, from the title filter. Suppliers get all four values from
        // the filter view, which matches the bar refresh later shows for each kind of account.
        if (!LoginManager.getInstance().isSupplier()) {
            mSelectedStatus = mTitleFilterView.getSelectedStatus();
        } else {
            mSelectedType = mMarketingFilterView.getSelectedFilterType();
            mSelectedCity = mMarketingFilterView.getSelectedFilterCity();
            mSelectedShop = mMarketingFilterView.getSelectedFilterShop();
            mSelectedStatus = mMarketingFilterView.getSelectedFilterStatus();
        }
    }

    /**
     * Package-private so both listener classes can call it after updating the selection fields.
     */
    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4439, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4439, new Class[0], Void.TYPE);
            return;
        }
        if (!LoginManager.getInstance().isSupplier()) {
            Util.showView(mTitleFilterView);
            Util.hideView(mMarketingFilterView);
            // A null status or any state_id other than "2" falls to the created list. With
            // state_id "2", the ended list is shown and reloaded without request parameters. With
            // "0", "1" or null, the created list is shown and reloaded with parameters.
            if (mSelectedStatus != null && "2".equals(mSelectedStatus.state_id)) {
                Util.showView(mMarketingEndList);
                Util.hideView(mMarketingCreatedList);
                mMarketingEndList.refreshData();
            } else {
                Util.showView(mMarketingCreatedList);
                Util.hideView(mMarketingEndList);
                setRequestParams();
                mMarketingCreatedList.refreshData();
            }
        } else {
            // Suppliers always get the created list whatever the status; the status only travels
            // as a request parameter.
            Util.showView(mMarketingFilterView);
            Util.hideView(mTitleFilterView);
            Util.showView(mMarketingCreatedList);
            Util.hideView(mMarketingEndList);
            setRequestParams();
            mMarketingCreatedList.refreshData();
        }
    }

    private void setRequestParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4438, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4438, new Class[0], Void.TYPE);
            return;
        }
        // Each null selection becomes an empty string. For example, if only a status with state_id
        // "1" is chosen, the list receives ("", "", "", "1").
        String type = "";
        if (mSelectedType != null) {
            type = mSelectedType.menu_id;
        }
        String city = "";
        if (mSelectedCity != null) {
            city = mSelectedCity.city_id;
        }
        String shop = "";
        if (mSelectedShop != null) {
            shop = mSelectedShop.shop_id;
        }
        String status = "";
        if (mSelectedStatus != null) {
            status = mSelectedStatus.state_id;
        }
        mMarketingCreatedList.setRequestParams(type, city, shop, status);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a redirect is registered, its returned view is used and none of the setup below
        // runs.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4432, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4432, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        mContentView = inflater.inflate(R.layout.fragment_marketing_created_list, null);
        mTitleFilterView = (MarketingTitleFilterView) mContentView.findViewById(R.id.marketing_title_filter_view);
        mTitleFilterView.setListener(mTitleFilterListener);
        mMarketingFilterView = (MarketingFilterView) mContentView.findViewById(R.id.id_marketing_filter_ztc);
        mMarketingFilterView.setListener(mMarketingFilterListener);
        mMarketingCreatedList = (MarketingCreatedListView) mContentView.findViewById(R.id.marketing_created_list_view);
        mMarketingEndList = (MarketingEndListView) mContentView.findViewById(R.id.marketing_end_list_view);
        // Runs after the findViewById calls because init reads from the title filter or filter
        // view found above.
        init();
        return mContentView;
    }

    @Override
    public void onSelect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4433, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4433, new Class[0], Void.TYPE);
            return;
        }
        super.onSelect();
        // refresh is skipped until isInited() is true. Afterwards, each selection of the fragment
        // reloads the visible list from the current selections.
        if (isInited()) {
            refresh();
        }
    }

    public void setSelectedStatus(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 4434, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 4434, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Only "0", "1" and "2" act; any other value, including null, is ignored. Suppliers pass
        // the string to the filter view, while other accounts switch the title filter to the page
        // with the same number, so "2" selects page 2. Whether that reaches a listener and a
        // refresh depends on those views.
        if (this.isInited()) {
            if ("0".equals(status)) {
                if (LoginManager.getInstance().isSupplier()) {
                    mMarketingFilterView.setSelectedFilterStatus(status);
                } else {
                    mTitleFilterView.setCurPage(0);
                }
            } else if ("1".equals(status)) {
                if (LoginManager.getInstance().isSupplier()) {
                    mMarketingFilterView.setSelectedFilterStatus(status);
                } else {
                    mTitleFilterView.setCurPage(1);
                }
            } else if ("2".equals(status)) {
                if (LoginManager.getInstance().isSupplier()) {
                    mMarketingFilterView.setSelectedFilterStatus(status);
                } else {
                    mTitleFilterView.setCurPage(2);
                }
            }
        }
    }

    public void setSelectedType(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 4435, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 4435, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Only suppliers are shown the filter view, so for other accounts this call does nothing.
        if (this.isInited() && LoginManager.getInstance().isSupplier()) {
            mMarketingFilterView.setSelectedFilterType(type);
        }
    }

    public void setSelectedShop(String shopid, String shopname) {
        if (PatchProxy.isSupport(new Object[]{shopid, shopname}, this, changeQuickRedirect, false, 4436, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopid, shopname}, this, changeQuickRedirect, false, 4436, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // As with type, only suppliers are affected; the shop id and name are both forwarded to
        // the filter view.
        if (this.isInited() && LoginManager.getInstance().isSupplier()) {
            mMarketingFilterView.setSelectedFilterShop(shopid, shopname);
        }
    }
}
