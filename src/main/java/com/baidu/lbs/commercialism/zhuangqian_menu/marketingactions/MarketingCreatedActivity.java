/*
 * Shows a list of marketing activities under a fixed title, built on BaseTitleActivity.
 * createContentView builds the list view, and initReceivedData reads a type and a status from the
 * intent. onCreate applies both values to the list and starts a load. The lines after
 * super.onCreate use mListView, mType and mStatus, which are set only in the other two methods, so
 * those must have run first.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist.MarketingCreatedListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingCreatedActivity extends BaseTitleActivity {

    private MarketingCreatedListView mListView;

    private String mType;
    private String mStatus;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4585, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4585, new Class[0], View.class);
        }

        mListView = new MarketingCreatedListView(this);
        return mListView;
    }

    @Override
    public String getMidText() {
        // Fixed title text. Unlike the other overrides, this method has no PatchProxy check.
        return "已结束活动";
    }

    @Override
    public void initReceivedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4587, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4587, new Class[0], Void.TYPE);
            return;
        }
        super.initReceivedData();
        Intent intent = getIntent();
        // The type uses a literal key, while the status uses the key constant shared with
        // MarketingActivity.
        mType = intent.getStringExtra("key_marketing_type");
        mStatus = intent.getStringExtra(MarketingActivity.KEY_MARKETING_STATUS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4586, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4586, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        mListView.setBackgroundColor(getResources().getColor(R.color.lightgrey));
        // Type and status fill the first and last slots; the two middle values are passed as empty
        // strings.
        mListView.setRequestParams(mType, "", "", mStatus);
        // The request parameters are set on the line above, so this first load uses them.
        mListView.refreshData();
    }

}
