/*
 * Shows the exposure data web page and, for supplier accounts, a city and shop filter that reloads
 * the page for the chosen shop. createContentView inflates the layout, binds the inherited
 * progress bar and web view, and wires the filter to mCityShopChangedListener. onCreate then
 * either shows the filter and requests the city and shop list, or hides the filter for other
 * accounts. The list arrives in mCityShopListCallback and fills the filter's shop popup. Choosing
 * a shop loads the page with shop_id appended, choosing a city loads the base page, and an empty
 * list triggers another request.
 */
package com.baidu.lbs.services.bridge;

import com.baidu.lbs.commercialism.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CityShopListInfo;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.CouponFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 流量走势
 */
public class ExposureBridgeWebActivity extends BaseBridgeWebActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mFilterContainer;
    /**
     * Only the city and shop selectors stay visible; the type and number sections are hidden in
     * createContentView.
     */
    CouponFilter mFilterView;

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6117, new Class[0], View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6117, new Class[0], View.class);
        }
        View view = View.inflate(this, R.layout.activity_exposure_bridge_web, null);
        mProgressBar = (ProgressBar) view.findViewById(R.id.bridge_webview_progress);
        mWebView = (BaseShopKeeperWebView) view.findViewById(R.id.bridge_webview);
        mFilterContainer = view.findViewById(R.id.filter_view_container);
        mFilterView = (CouponFilter) view.findViewById(R.id.filter_view);

        mFilterView.hideFilterTypeContainer();
        mFilterView.hideNumContainer();
        // The listener field is initialised during construction, so it is already non-null when
        // createContentView runs.
        mFilterView.setCityShopChangedListener(mCityShopChangedListener);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6118, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6118, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Only suppliers get the filter and the list request; other accounts send no request from
        // here.
        if (LoginManager.getInstance().isSupplier()) {
            Util.showView(mFilterContainer);
            getCityShopList();
        } else {
            Util.hideView(mFilterContainer);
        }
    }

    final void getCityShopList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6119, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6119, new Class[0], Void.TYPE);
            return;
        }
        // The result arrives asynchronously in mCityShopListCallback.
        NetInterface.getCityShopList(mCityShopListCallback);
    }

    private CouponFilter.OnCityShopChangedListener mCityShopChangedListener =
            new CouponFilter.OnCityShopChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCityChanged(String cityName) {
                    if (PatchProxy.isSupport(new Object[]{cityName}, this, changeQuickRedirect, false, 6113, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cityName}, this, changeQuickRedirect, false, 6113, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // A city change loads the base URL without shop_id and, unlike a shop change,
                    // does not reset the progress bar.
                    mWebView.setLoadUrl(NetInterface.getWEB_URL_EXPOSURE_DATA());
                }

                @Override
                public void onDataEmpty() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6115, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6115, new Class[0], Void.TYPE);
                        return;
                    }
                    // Asks the server for the city and shop list again.
                    getCityShopList();
                }

                @Override
                public void onShopChanged(String shopId) {
                    if (PatchProxy.isSupport(new Object[]{shopId}, this, changeQuickRedirect, false, 6114, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{shopId}, this, changeQuickRedirect, false, 6114, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // Resets and shows the progress bar before the new page starts loading.
                    mProgressBar.setProgress(0);
                    Util.showView(mProgressBar);
                    // The parameter is joined with "&", so the base URL is treated as already
                    // carrying a query string; shopId "123" yields the base URL plus
                    // "&shop_id=123".
                    String url = NetInterface.getWEB_URL_EXPOSURE_DATA() + "&shop_id=" + shopId;
                    mWebView.setLoadUrl(url);
                }
            };

    private NetCallback<CityShopListInfo> mCityShopListCallback = new NetCallback<CityShopListInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int requestCode, String requestId, CityShopListInfo data) {
            if (PatchProxy.isSupport(new Object[]{requestCode, requestId, data}, this,
                    changeQuickRedirect, false, 6116, new Class[]{int.class, String.class, CityShopListInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{requestCode, requestId, data}, this, changeQuickRedirect, false, 6116, new Class[]{
                        int.class, String.class, CityShopListInfo.class}, Void.TYPE);
                return;
            }
            // Null data or a missing shop popup skips the update without error.
            if (data != null && mFilterView.getShopPopWindow() != null) {
                mFilterView.getShopPopWindow().setData(data.city_shop_list);
            }
        }
    };
}
