/*
 * Screen that hosts a CrowdsourcingCancelListView under a title bar and loads the list's data on
 * creation. createContentView inflates the layout and keeps a reference to the list view. onCreate
 * calls the base class first and then asks the list to refresh. Every method except getMidText
 * checks PatchProxy first and, if a replacement is registered, runs it instead of its own body.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new.crowdsourcing;

import com.baidu.lbs.commercialism.R;

import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CrowdSourcingCancelActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CrowdsourcingCancelListView crowdsourcingCancelListView;

    /**
     * Fixed title text for the middle of the title bar.
     */
    public String getMidText() {
        return "未抢单列表";
    }

    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1302, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1302, new Class[0], View.class);
        }
        View contentView = View.inflate(this, R.layout.activity_crowd_sourcing_cancel_order, null);
        this.crowdsourcingCancelListView = (CrowdsourcingCancelListView) contentView.findViewById(R.id.crowd_sourcing_cancel_order_list);
        return contentView;
    }

    /**
     * refreshData comes after super.onCreate because the list view field is assigned only in
     * createContentView. If createContentView has not run by this point, the field is still null.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1300, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1300, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.crowdsourcingCancelListView.refreshData();
    }

    /**
     * super.onResume runs only when no PatchProxy replacement handles the call.
     */
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1301, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1301, new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }
}
