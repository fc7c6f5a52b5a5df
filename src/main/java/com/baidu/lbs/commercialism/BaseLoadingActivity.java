/*
 * Gives activities one reusable loading popup anchored to the window's decor view. showLoading
 * creates the popup on first use and shows it, and hideLoading dismisses it.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.pop.LoadingPopWindow;

public class BaseLoadingActivity extends BaseActivity {

    private LoadingPopWindow loadingPopup;

    public final void showLoading() {
        // Dismissing first means repeated calls never leave a second popup showing. An exception
        // from show is only printed.
        hideLoading();

        LoadingPopWindow loadingPop = this.loadingPopup;

        if (loadingPop == null) {
            loadingPop = new LoadingPopWindow(this, getWindow().getDecorView());
            this.loadingPopup = loadingPop;
        }

        this.loadingPopup = loadingPop;
        try {
            loadingPop.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hideLoading() {
        if (this.loadingPopup != null) {
            this.loadingPopup.dismiss();
        }
    }
}
