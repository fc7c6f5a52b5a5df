/*
 * Shows an order notice help web page with a button that opens the system application settings.
 * createContentView inflates the layout and binds the inherited progress bar and web view plus the
 * settings button. onCreate, after the base class setup, attaches the click handler to that
 * button.
 */
package com.baidu.lbs.services.bridge;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 订单提醒帮助页，按钮跳转到系统应用设置
 */
public class OrderNoticeHelpWebActivity extends BaseBridgeWebActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in createContentView and dereferenced in onCreate after super.onCreate returns, so
     * createContentView must already have run by then.
     */
    Button mButton;
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6156, new Class[0], View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6156, new Class[0], View.class);
        }
        View view = View.inflate(this, R.layout.activity_order_notice_help_web, null);
        mProgressBar = (ProgressBar) view.findViewById(R.id.bridge_webview_progress);
        mButton = (Button)view.findViewById(R.id.setting_btn);
        mWebView = (BaseShopKeeperWebView) view.findViewById(R.id.bridge_webview);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6157, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6157, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        mButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6155, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6155, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent;
                // ACTION_APPLICATION_SETTINGS opens the system's general application settings
                // screen, not the detail page of one app.
                intent = new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS);
                // Started from this activity's context, so no NEW_TASK flag is needed.
                startActivity(intent);
            }
        });
    }
}
