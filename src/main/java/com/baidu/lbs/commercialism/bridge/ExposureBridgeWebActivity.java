/*
 * Shows exposure data in a web view, with a city/shop filter above it that is shown only for
 * supplier accounts. createContentView inflates the layout, fills the progress bar and web view
 * fields used by the base class, trims the filter to its city/shop part and attaches the listener.
 * For suppliers, onCreate shows the filter and requests the city/shop list to fill the shop popup.
 * Filter changes reload the page from the exposure URL, adding the shop id when a shop is picked.
 */
package com.baidu.lbs.commercialism.bridge;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CityShopListInfo;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.CouponFilter;

public class ExposureBridgeWebActivity extends BaseBridgeWebActivity {
    private View mFilterContainer;
    CouponFilter mFilterView;

    private CouponFilter.OnCityShopChangedListener mCityShopChangedListener =
            new CouponFilter.OnCityShopChangedListener() {

        @Override
        public void onCityChanged(String cityId) {
            // Reloads the base exposure URL; the city id is not added to it.
            String url = NetInterface.getWEB_URL_EXPOSURE_DATA();
            mWebView.setLoadUrl(url);
        }

        @Override
        public void onShopChanged(String shopId) {
            // Resets the progress bar to 0 and shows it so it tracks the new page load.
            mProgressBar.setProgress(0);
            Util.showView(mProgressBar);
            String url = NetInterface.getWEB_URL_EXPOSURE_DATA();
            // Appended with "&", so the base URL must already have a query string; shop id 42 adds
            // "&shop_id=42".
            url += "&shop_id=" + shopId;
            mWebView.setLoadUrl(url);
        }

        @Override
        public void onDataEmpty() {
            // An empty filter triggers a fresh fetch of the city/shop list.
            getCityShopList();
        }
    };

    final void getCityShopList() {
        NetInterface.getCityShopList(mCityShopListCallback);
    }

    private NetCallback<CityShopListInfo> mCityShopListCallback =
            new NetCallback<CityShopListInfo>() {
        @Override
        public void onRequestSuccess(int statusCode, String msg, CityShopListInfo result) {
            // Only successful responses are handled, and the data is dropped if the result is null
            // or the shop popup does not exist yet.
            if (result != null && mFilterView.getShopPopWindow() != null) {
                mFilterView.getShopPopWindow().setData(result.city_shop_list);
            }
        }
    };


    @Override
    public View createContentView() {
        View rootView = View.inflate(this, R.layout.activity_exposure_bridge_web, null);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.common_webview_progress_bar);
        mWebView = (BaseShopKeeperWebView) rootView.findViewById(R.id.common_webview);
        mFilterContainer = rootView.findViewById(R.id.exposure_filter_container);
        mFilterView = (CouponFilter) rootView.findViewById(R.id.coupon_filter);
        // Hides the type and count parts, leaving only city and shop selection.
        mFilterView.hideFilterTypeContainer();
        mFilterView.hideNumContainer();
        mFilterView.setCityShopChangedListener(mCityShopChangedListener);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LoginManager.getInstance().isSupplier()) {
            Util.showView(mFilterContainer);
            getCityShopList();
        } else {
            Util.hideView(mFilterContainer);
        }
    }

}
