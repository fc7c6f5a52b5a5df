/*
 * On each global layout pass, compares the measured heights of the pay-way scroll view and its
 * root child. When the content overflows, it shows the more-hint and hides the bottom divider;
 * otherwise it does the reverse.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.wallet.core.utils.ResUtils;

public class SelectPayWayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SelectPayWayActivity activity;

    SelectPayWayLayoutListener(SelectPayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View scrollView = activity.findViewById(ResUtils
                .id(activity.getActivity(), "ebpay_selectpay_scrollview"));
        View scrollChildView = activity
                .findViewById(ResUtils.id(activity.getActivity(),
                        "ebpay_scrollview_root_child"));
        int scrollviewheight = scrollView.getMeasuredHeight();
        int scrollchildviewHeight = scrollChildView.getMeasuredHeight();
        // For example, a child 900 px tall in a 600 px scroll view shows the hint. Equal heights
        // count as fitting, so the divider stays visible.
        if (scrollchildviewHeight > (scrollviewheight)) {
            activity.moreHintView.setVisibility(View.VISIBLE);
            View bottom = activity.findViewById(ResUtils.id(
                    activity.getActivity(), "bottom_divide"));
            bottom.setVisibility(View.GONE);
        } else {
            activity.moreHintView.setVisibility(View.GONE);
            View bottom = activity.findViewById(ResUtils.id(
                    activity.getActivity(), "bottom_divide"));
            bottom.setVisibility(View.VISIBLE);
        }
    }

}
