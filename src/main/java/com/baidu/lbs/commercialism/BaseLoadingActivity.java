package com.baidu.lbs.commercialism;

import com.baidu.lbs.pop.PopupHelper;

public class BaseLoadingActivity extends BaseActivity {

    private PopupHelper loadingPopup;

    public final void showLoading() {
        hideLoading();

        PopupHelper loadingPop = this.loadingPopup;

        if (loadingPop == null) {
            loadingPop = new PopupHelper(this, getWindow().getDecorView());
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
