/*
 * Shows the list of orders nobody grabbed beneath a title bar. createContentView inflates the
 * layout and keeps its CrowdsourcingCancelListView, and onCreate then has that list fetch its
 * data.
 */
package com.baidu.lbs.commercialism.crowdsourcing;

import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;

public class CrowdSourcingCancelActivity extends BaseTitleActivity {
    private CrowdsourcingCancelListView crowdsourcingCancelListView;

    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.activity_crowdsourcing_cancel, null);
        crowdsourcingCancelListView = (CrowdsourcingCancelListView) view.findViewById(R.id
                .activity_ccw_crowdsourcingCancelListView);
        return view;
    }

    @Override
    public String getMidText() {
        return "未抢单列表";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list view field must already be set here, so this has to follow super.onCreate,
        // which is expected to have built the content view.
        crowdsourcingCancelListView.refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
