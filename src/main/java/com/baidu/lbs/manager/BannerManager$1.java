package com.baidu.lbs.manager;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.SpecialBannerList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * Network callback that feeds banner data into its BannerManager.
 */
public class BannerManager$1 extends NetCallback<SpecialBannerList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerManager bannerManager;

    BannerManager$1(BannerManager bannerManager) {
        super();
        this.bannerManager = bannerManager;
    }

    /**
     * Failures are ignored, so the previously loaded list stays in use.
     */
    public void onCallFailure(Call call, IOException e) {
    }

    public void onRequestSuccess(int statusCode, String info, SpecialBannerList responseData) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), info, responseData}, this, changeQuickRedirect, false, 5218, new Class[]{Integer.TYPE, String.class, SpecialBannerList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), info, responseData}, this, changeQuickRedirect, false, 5218, new Class[]{Integer.TYPE, String.class, SpecialBannerList.class}, Void.TYPE);
        } else if (responseData != null) {
            this.bannerManager.specialBannerList = responseData;
            // The list is assigned before listeners run, so update() sees the new data.
            this.bannerManager.notifyDataChange();
        }
    }

    public void onRequestFailure(int statusCode, String info, SpecialBannerList responseData) {
    }
}
