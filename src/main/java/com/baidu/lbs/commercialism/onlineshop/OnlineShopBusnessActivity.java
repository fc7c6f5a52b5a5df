/*
 * Screen showing the shop's takeout contact phone and takeout opening hours, with rows that open
 * the matching edit screens. Data comes from the ShopInfoDetailManager singleton: onCreate
 * registers a listener and fills the views from the manager's cached detail, each update re-runs
 * initData, and onDestroy unregisters the listener. A failure status of -409 sends the user
 * through the cookie-expired relogin flow. Row taps start the edit activities and log a
 * StatService event under the shop_business category. Every method first lets a loaded Robust
 * patch replace its body through PatchProxy.
 */
package com.baidu.lbs.commercialism.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.manager.ShopBusinessEditPhoneActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopopentime.ShopOpenTimeActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.type.ShopInfoBasic;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.ShopInfoTrade;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OnlineShopBusnessActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mOpenTimeText;
    private TextView mShopPhone;
    private View mShopBusinessPhoneContainer;
    private ShopInfoDetailManager mShopInfoDetailManager;
    private View mOpenTimes;
    /**
     * These start as empty strings and initData overwrites each one only when the matching trade
     * field is present; the values taken from the server may themselves be null.
     */
    private String mTakeoutPhone = "";
    private String mTakeoutPhoneIsglobal = "";
    private String mOrderTimeIsglobal = "";
    private String mShopTimes = "";
    private String mDispatchTimeIsglobal = "";
    private String mShopDispatchTimes = "";

    /**
     * A single listener is shared by both clickable rows and branches on the clicked view's id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1745, new Class[]{View
                .class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1745, new Class[]{View
                    .class}, Void.TYPE);
            } else {
                switch (v.getId()) {
                    case R.id.shop_business_phone:
                        // The intent variable declared here is reused by the next case, since all
                        // cases share one switch scope.
                        Intent intent = new Intent();
                        intent.setClass(OnlineShopBusnessActivity.this, ShopBusinessEditPhoneActivity.class);
                        startActivity(intent);
                        // Each navigation also records a StatService event, labelled per row,
                        // under the shop_business category.
                        StatService.onEvent(OnlineShopBusnessActivity.this, "shop_business", "外卖联系电话");
                        break;
                    case R.id.open_times:
                        intent = new Intent(OnlineShopBusnessActivity.this, ShopOpenTimeActivity.class);
                        startActivity(intent);
                        StatService.onEvent(OnlineShopBusnessActivity.this, "shop_business", "营业时间设置");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Registered with the singleton manager in initManager and removed in onDestroy, so the
     * manager does not keep calling into a destroyed activity.
     */
    private ShopInfoDetailManager.ShopInfoDetailUpdateListener mShopInfoDetailListener = new
        ShopInfoDetailManager.ShopInfoDetailUpdateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onShopInfoDetailUpdate() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1746, new Class[0], Void
                .TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1746, new Class[0], Void
                    .TYPE);
            } else {
                // An update only means the manager's cache has changed, so the screen re-reads it
                // through initData rather than taking data from the callback.
                initData();
            }
        }

        @Override
        public void onShopInfoFail(int status) {
            if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 1747, new
                Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 1747,
                    new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (status == -409) {
                LoginManager.getInstance().cookieExpiredRelogin(OnlineShopBusnessActivity.this);
                Log.e("cookieExpiredRelogin", "mShopInfoDetailListener");
            }
        }
    };

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1749, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1749, new
                Class[0], View.class);
        } else {
            View view = View.inflate(this, R.layout.online_shop_business_layout, null);
            mOpenTimeText = (TextView) view.findViewById(R.id.open_time_text);
            mShopPhone = (TextView) view.findViewById(R.id.shop_business_phone_number);
            mShopBusinessPhoneContainer = view.findViewById(R.id.shop_business_phone);
            mOpenTimes = view.findViewById(R.id.open_times);
            mOpenTimes.setOnClickListener(mOnClickListener);
            mShopBusinessPhoneContainer.setOnClickListener(mOnClickListener);
            return view;
        }

    }

    @Override
    public String getMidText() {
        return (String) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1752, new Class[0],
            String.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1752, new
            Class[0], String.class) : getResources().getString(R.string.online_shop_business));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1748, new
            Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1748, new
                Class[]{Bundle.class}, Void.TYPE);
        } else {
            // Order matters: super sets up the base activity, the listener is registered next so
            // later updates are caught, and initData then shows whatever the manager already
            // holds.
            super.onCreate(savedInstanceState);
            initManager();
            initData();
        }
    }

    private void initManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1753, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1753, new Class[0], Void
                .TYPE);
        } else {
            mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
            mShopInfoDetailManager.addListener(mShopInfoDetailListener);
        }
    }

    /**
     * Copies the cached shop detail into the fields and views; if there is no cached detail yet,
     * or its basic or trade part is missing, nothing changes and the screen waits for the listener
     * to call this again.
     */
    final void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1754, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1754, new Class[0], Void
                .TYPE);
        } else {
            ShopInfoDetail shopInfoDetail = mShopInfoDetailManager.getShopInfoDetail();
            if (shopInfoDetail != null) {
                ShopInfoBasic shopInfoBasic = shopInfoDetail.shopBasic;
                ShopInfoTrade shopInfoTrade = shopInfoDetail.shopTrade;

                if (shopInfoBasic == null || shopInfoTrade == null) {
                    return;
                }

                // When the takeout phone field is present, its value and isglobal flag are copied
                // and the phone is shown.
                if (shopInfoTrade.takeoutPhone != null) {
                    mTakeoutPhone = shopInfoTrade.takeoutPhone.value;
                    mTakeoutPhoneIsglobal = shopInfoTrade.takeoutPhone.isglobal;
                    mShopPhone.setText(mTakeoutPhone);
                }
                if (shopInfoTrade.takeoutOpenTime != null) {
                    String shopOpenTime = shopInfoTrade.takeoutOpenTime.value;
                    mOrderTimeIsglobal = shopInfoTrade.takeoutOpenTime.isglobal;
                    // An empty opening time is stored as 00:00-00:00 in mShopTimes, but the text
                    // view is written only for a non-empty value, so it keeps its previous text.
                    if (TextUtils.isEmpty(shopOpenTime)) {
                        shopOpenTime = "00:00-00:00";
                    } else {
                        mOpenTimeText.setText(shopOpenTime);
                    }
                    mShopTimes = shopOpenTime;
                    mShopPhone.setText(mTakeoutPhone);
                }

                // The dispatch time is only stored in the fields, with the same 00:00-00:00
                // fallback for an empty value; no view on this screen shows it.
                if (shopInfoTrade.takeoutDispatchTime != null) {
                    String shopDispatchOpenTime = shopInfoTrade.takeoutDispatchTime.value;
                    mDispatchTimeIsglobal = shopInfoTrade.takeoutDispatchTime.isglobal;
                    if (TextUtils.isEmpty(shopDispatchOpenTime)) {
                        shopDispatchOpenTime = "00:00-00:00";
                    }
                    mShopDispatchTimes = shopDispatchOpenTime;
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1750, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1750, new Class[0], Void
                .TYPE);
        } else {
            super.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1751, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1751, new Class[0], Void
                .TYPE);
        } else {
            // Unregisters from the singleton, which otherwise would keep a reference to this
            // activity and call initData on views that are gone.
            super.onDestroy();
            mShopInfoDetailManager.removeListener(mShopInfoDetailListener);
        }
    }
}
