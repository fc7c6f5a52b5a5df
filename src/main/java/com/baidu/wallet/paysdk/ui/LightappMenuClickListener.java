/*
 * Dispatches light-app browser menu taps by item id. Each handled id logs a statistics event
 * first, then does its action: id 33 reloads the page, id 32 shares the current page and id 34
 * closes the activity. Any other id does nothing.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.widget.BdMenuItem;
import com.baidu.wallet.paysdk.datamodel.LightAppShareModel;
import com.baidu.wallet.paysdk.lightapp.LightAppWrapper;

public class LightappMenuClickListener implements BdMenuItem.OnItemClickListener {
    final LightappBrowseActivity activity;

    LightappMenuClickListener(LightappBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(BdMenuItem item) {
        switch (item.getItemId()) {
            case 33:
                PayStatisticsUtil.onEvent(activity.getActivity(),
                    "Light_App_Refrash", "", "");
                activity.webView.reload();
                // pageLoaded is cleared right after the reload is requested, which marks the page
                // as loading again.
                activity.pageLoaded = false;
                break;

            case 32:
                PayStatisticsUtil.onEvent(activity.getActivity(),
                    "#callShare", "", "");
                // The web view title fills the first two share fields, followed by the current URL
                // and null.
                LightAppWrapper.getInstance().callShare(activity.getActivity(),
                    new LightAppShareModel(activity.webView.getTitle(), activity.webView
                        .getTitle(), activity.webView.getUrl(), null));
                break;

            case 34:
                PayStatisticsUtil.onEvent(activity.getActivity(),
                    "Light_App_Close", "", "");
                activity.finish();
                break;

            default:
                break;
        }
    }
}
