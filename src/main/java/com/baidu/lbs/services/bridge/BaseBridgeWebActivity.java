/*
 * Hosts a bridged web page in a BaseShopKeeperWebView and connects the page to the native title
 * bar. onCreate installs the chrome and view clients, reads the URL, page data and share
 * parameters from the launching Intent, then loads the page. The web view calls back through
 * UpdatableListener to change the title, the share button and the right-hand menu. Back presses
 * are sent to the page as an "onBack" event, and the page's console answer decides whether to go
 * back in history or close. The chrome client also swaps the web view for a fullscreen custom view
 * and restores it, using the shared mIsFullscreen flag.
 */
package com.baidu.lbs.services.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseWebActivity;
import com.baidu.lbs.services.wxapi.ShareModel;
import com.baidu.lbs.services.wxapi.WXEntryActivity;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.baidu.waimai.websdk.WMBridgeManager;
import com.baidu.waimai.websdk.WMWebChromeClient;
import com.baidu.waimai.websdk.WMWebViewClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the web view's UpdatableListener, so page-driven updates to the title, share button and
 * menu arrive through the overridden methods below.
 */
public class BaseBridgeWebActivity extends BaseWebActivity implements
        BaseShopKeeperWebView.UpdatableListener {
    /**
     * Static patch redirect read by every PatchProxy guard in this class; the nested classes each
     * hold their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout mMenuContainer; // 右键菜单的base
    private ImageView mMenu; // 菜单btn
    private ImageView mShare; // 分享btn
    protected BaseShopKeeperWebView mWebView;
    private ShopKeeperWebViewClient mWebViewClient;
    private ShopKeeperWebChromeClient mWebChromeClient;
    protected ProgressBar mProgressBar;
    /**
     * Raw "pagedata" extra from the Intent, handed to the web view only when it is non-empty.
     */
    private String mPageData;
    /**
     * JSON string from the "shareparams" extra; initUrl sets it, and onCreate reads it afterwards
     * to decide whether to show the share button.
     */
    private String mShareParams;
    /**
     * Focusable popup that holds mMenuContainer; it is shown and dismissed by MenuToggleListener
     * and closed by notifyBtnClicked.
     */
    PopupWindow mMenuPopwindow; // popwindow载体
    /**
     * Set by the chrome client while a fullscreen custom view replaces the web view; onBackPressed
     * reads it to skip the page's onBack event.
     */
    boolean mIsFullscreen = false;

    /**
     * Reads console output from the page as JSON with "fnName" and "return" keys, for example
     * {"fnName":"onBack","return":"1"}, which leads to onBackResponse("1"). Other fnName values
     * are ignored.
     */
    final void dispatchOnConsoleMessage(String message) {
        // Each non-constructor method starts with this guard: when PatchProxy.isSupport reports a
        // patch, the call goes to accessDispatch and the body is skipped; otherwise the body runs
        // as written.
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 6032, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 6032, new Class[]{String.class}, Void.TYPE);
        } else if (!Utils.isEmpty(message)) {
            // Plain console logs that are not JSON throw here, and the empty catch drops them
            // without effect.
            try {
                JSONObject jsonObject = new JSONObject(message);
                String fnName = Utils.getValue(jsonObject, "fnName");
                String returnValue = Utils.getValue(jsonObject, "return");

                if (!Utils.isEmpty(fnName)) {
                    switch (fnName) {
                        case "onBack":
                            onBackResponse(returnValue);
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Carries out the page's answer to an onBack event. Empty and "0" do nothing, so the page
     * keeps control. "1" and "-1" go back one history entry when one exists and otherwise finish
     * the activity. Any other value is ignored.
     */
    public void onBackResponse(String returnValue) {
        if (PatchProxy.isSupport(new Object[]{returnValue}, this, changeQuickRedirect, false, 6031, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{returnValue}, this, changeQuickRedirect, false, 6031, new Class[]{String.class}, Void.TYPE);
        } else if (!Utils.isEmpty(returnValue) && !returnValue.equals("0")) {
            if (returnValue.equals("1") || returnValue.equals("-1")) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Builds the content view and creates mWebView; onCreate uses mWebView right after
     * super.onCreate, so this must have run by then.
     */
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6015, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6015, new Class[0], View.class);
        }
        View contentView = View.inflate(this, R.layout.activity_shopkeepr_web_view, null);
        mProgressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar);
        // The header buttons are looked up on the activity, not on the inflated contentView, so
        // they must already be in the activity's view hierarchy.
        mMenu = (ImageView) findViewById(R.id.header_menu);
        mShare = (ImageView) findViewById(R.id.header_share);

        // Empty vertical container for menu rows; updateRightBtn clears it and fills it each time
        // the page sends menu data.
        mMenuContainer = new LinearLayout(this);
        mMenuContainer.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenuContainer.setLayoutParams(layoutParams);
        // The final true makes the popup focusable, so it takes touch and key input while it is
        // shown.
        mMenuPopwindow = new PopupWindow(mMenuContainer, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mMenuPopwindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.web_menu_bg));

        mWebView = (BaseShopKeeperWebView) contentView.findViewById(R.id.bridge_webview);
        mWebView.setActivityContext(this);
        return contentView;
    }

    /**
     * Outside fullscreen, back is not handled here but forwarded to the page. Going back or
     * finishing happens only in onBackResponse. onHideCustomView runs every time; with no custom
     * view shown, it only clears the flag and fields.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6023, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6023, new Class[0], Void.TYPE);
            return;
        }
        if (!mIsFullscreen) {
            this.onBackClick();
        }
        try {
            mWebChromeClient.onHideCustomView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the pause to the web view after the activity pauses; a failure is only printed.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6020, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6020, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        try {
            mWebView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes the web view after the activity resumes, mirroring onPause.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6021, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6021, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        try {
            mWebView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches this listener before destroying the view so that no update reaches the activity
     * afterwards, then drops the reference.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6022, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6022, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        try {
            mWebView.removeUpdatableListener();
            mWebView.destroy();
            mWebView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters. The clients need the bridge manager from the web view, the listener must
     * be set before loading, and initUrl must run before the share check because it fills
     * mShareParams.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6018, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6018, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        WMBridgeManager bridgeManager = mWebView.getBridgeManager();
        mWebViewClient = new ShopKeeperWebViewClient(this, bridgeManager);
        mWebChromeClient = new ShopKeeperWebChromeClient(this, bridgeManager);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setTitleView(mTitle);
        mWebView.setUpdatableListener(this);

        initUrl();

        if (!TextUtils.isEmpty(mShareParams)) {
            setShareBtnAutomatically();
        }
    }

    /**
     * 自动设置分享参数
     */
    private void setShareBtnAutomatically() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6024, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6024, new Class[0], Void.TYPE);
            return;
        }
        try {
            JSONObject json = new JSONObject(mShareParams);
            String imgUrl = json.getString("img_url");
            String title = json.getString("title");
            String desc = json.getString("desc");
            String linkUrl = json.getString("link_url");

            updateShareBtn(title, imgUrl, desc, linkUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6019, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6019, new Class[0], Void.TYPE);
            return;
        }
        Intent mIntent = this.getIntent();
        String title = mIntent.getStringExtra("key_title");
        // mPageData is overwritten only when the extra exists, so a value set earlier survives an
        // Intent without "pagedata".
        if (mIntent.hasExtra("pagedata")) {
            mPageData = mIntent.getStringExtra("pagedata");
        }
        mTitle.setText(title);
        Uri data = mIntent.getData();
        String url = (data != null && (data.toString() != null)) ? data.toString() : mIntent.getStringExtra("key_url");
        if (!TextUtils.isEmpty(mPageData)) {
            mWebView.setWebSDKPageData(mPageData);
        }
        mShareParams = mIntent.getStringExtra("shareparams");
        mWebView.setLoadUrl(url);
    }

    /**
     * Builds one popup menu row. A horizontal row 40dp high and at least 150dp wide holds an icon
     * and a white 16dp label, wrapped in a vertical container. A 1px white separator is added
     * below unless lastitem is true. The click listener is attached to the row.
     */
    public View generateBarBtn(String iconPath, String title, View.OnClickListener listener, boolean lastitem) {
        if (PatchProxy.isSupport(new Object[]{iconPath, title, listener, new Byte(lastitem ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6030, new Class[]{String.class, String.class, View.OnClickListener.class, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{iconPath, title, listener, new Byte(lastitem ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6030, new Class[]{String.class, String.class, View.OnClickListener.class, Boolean.TYPE}, View.class);
        }
        LinearLayout container = new LinearLayout(BaseBridgeWebActivity.this);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);

        LinearLayout buttonContainerLayout = new LinearLayout(BaseBridgeWebActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, Util.dip2px(BaseBridgeWebActivity.this, 40.0F));
        buttonContainerLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainerLayout.setLayoutParams(layoutParams);
        buttonContainerLayout.setMinimumWidth(Util.dip2px(BaseBridgeWebActivity.this, 150.0F));

        ImageButton iconView = new ImageButton(BaseBridgeWebActivity.this);
        LinearLayout.LayoutParams cp_layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cp_layoutParams.gravity = Gravity.CENTER;
        iconView.setLayoutParams(cp_layoutParams);
        iconView.setBackgroundColor(getResources().getColor(R.color.transparent));

        TextView text = new TextView(BaseBridgeWebActivity.this);
        text.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        text.setTextColor(getResources().getColor(R.color.white));
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setBackgroundColor(getResources().getColor(R.color.transparent));

        buttonContainerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        // The icon loads asynchronously into the ImageButton through IconLoadTarget; an empty path
        // leaves the button without an image, and a load error is only printed.
        if (!TextUtils.isEmpty(iconPath)) {
            try {
                IconLoadTarget loadTarget = new IconLoadTarget(iconView);
                // 以Bitmap形式加载图标
                Glide.with(BaseBridgeWebActivity.this)
                        .load(iconPath)
                        .asBitmap()
                        .into(loadTarget);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        buttonContainerLayout.setOnClickListener(listener);

        buttonContainerLayout.addView(iconView);
        buttonContainerLayout.addView(text);

        View separator = new View(BaseBridgeWebActivity.this);
        separator.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        separator.setBackgroundColor(getResources().getColor(R.color.white));

        container.addView(buttonContainerLayout);
        // Skipping the separator on the final row means n rows produce n-1 separators.
        if (!lastitem) {
            container.addView(separator);
        }

        return container;
    }

    /**
     * Sends "onBack" to the page instead of closing, so the page can answer through the console
     * message path.
     */
    @Override
    public void onBackClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6016, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6016, new Class[0], Void.TYPE);
            return;
        }
        mWebView.notifyListener("onBack", null);
    }

    /**
     * Closes the activity directly, without asking the page.
     */
    @Override
    public void onCloseClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6017, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6017, new Class[0], Void.TYPE);
        } else {
            finish();
        }
    }

    /**
     * Toggles the shared popup: dismisses it when it is showing, otherwise shows it anchored below
     * the clicked view.
     */
    static class MenuToggleListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseBridgeWebActivity activity;

        MenuToggleListener(BaseBridgeWebActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6005, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6005, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (activity.mMenuPopwindow != null) {
                if (activity.mMenuPopwindow.isShowing()) {
                    activity.mMenuPopwindow.dismiss();
                } else {
                    activity.mMenuPopwindow.showAsDropDown(v);
                }
            }
        }
    }

    /**
     * Holds the share values captured when updateShareBtn ran. A click builds a ShareModel with a
     * fixed drawable and opens WXEntryActivity with the image and link URLs.
     */
    static class ShareClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseBridgeWebActivity activity;
        final String title;
        final String description;
        final String linkUrl;
        final String imageUrl;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6006, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6006, new Class[]{View.class}, Void.TYPE);
                return;
            }
            ShareModel shareModel = new ShareModel(R.drawable.shop_qrcode_share_icon, title, description, linkUrl);
            WXEntryActivity.show(activity,
                    shareModel,
                    1,
                    imageUrl,
                    linkUrl,
                    true);
        }

        ShareClickListener(BaseBridgeWebActivity activity, String title, String description, String linkUrl, String imageUrl) {
            this.activity = activity;
            this.title = title;
            this.description = description;
            this.linkUrl = linkUrl;
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Glide target that puts the loaded bitmap into a menu row's ImageButton once decoding
     * finishes.
     */
    static class IconLoadTarget extends SimpleTarget<Bitmap> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final ImageButton iconView;

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (PatchProxy.isSupport(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 6007, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 6007, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE);
                return;
            }
            iconView.setImageBitmap(resource);
        }

        IconLoadTarget(ImageButton imageButton) {
            this.iconView = imageButton;
        }
    }

    /**
     * Called from the web view when the page changes its title; the change is passed on to the
     * base class's changeTitle.
     */
    @Override
    public void updateTitleText(String newTitle) {
        if (PatchProxy.isSupport(new Object[]{newTitle}, this, changeQuickRedirect, false, 6026, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newTitle}, this, changeQuickRedirect, false, 6026, new Class[]{String.class}, Void.TYPE);
        } else {
            changeTitle(newTitle);
        }
    }

    /**
     * The web view is told about a result only when resultCode is -1, Activity.RESULT_OK, and
     * requestCode is 522. Cancelled results and other requests go only to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6025, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6025, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 522) {
            mWebView.executeOnResult(data);
        }
    }

    /**
     * 更新分享按钮
     *
     * @param title       分享的title
     * @param imageUrl    小图标
     * @param description 分享描述
     * @param linkUrl     分享的链接地址
     */
    @Override
    public void updateShareBtn(String title, String imageUrl, String description, String linkUrl) {
        if (PatchProxy.isSupport(new Object[]{title, imageUrl, description, linkUrl}, this, changeQuickRedirect, false, 6028, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, imageUrl, description, linkUrl}, this, changeQuickRedirect, false, 6028, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Shows the share button and replaces its listener, so each call overrides the previous
        // share target.
        mShare.setVisibility(View.VISIBLE);
        mShare.setOnClickListener(new ShareClickListener(this, title, description, linkUrl, imageUrl));
    }

    /**
     * 更新右上角菜单项
     *
     * @param menuData 设置信息
     */
    @Override
    public void updateRightBtn(List<BaseShopKeeperWebView.BarData> menuData) {
        if (PatchProxy.isSupport(new Object[]{menuData}, this, changeQuickRedirect, false, 6027, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menuData}, this, changeQuickRedirect, false, 6027, new Class[]{List.class}, Void.TYPE);
            return;
        }

        // Old rows are cleared first so that repeated updates never pile up entries in the popup.
        mMenuContainer.removeAllViews();

        if (menuData.isEmpty()) {
            Util.hideView(mMenu);
        } else {
            Util.showView(mMenu);

            // One item with an icon becomes the menu button itself, and a click runs the item's
            // listener with no popup. One item without an icon falls through to the popup path.
            // For three items, rows 0 and 1 get separators and row 2, where i == size-1, does not.
            if (menuData.size() == 1 && !TextUtils.isEmpty(menuData.get(0).icon)) {
                BaseShopKeeperWebView.BarData menuBarDatum = menuData.get(0);
                GlideUtils.glideLoader(BaseBridgeWebActivity.this,menuBarDatum.icon,mMenu);
                mMenu.setOnClickListener(menuBarDatum.onClickListener);
            } else {
                // With several items, the button shows a fixed drawable and opens the popup built
                // from the rows below.
                mMenu.setImageDrawable(getResources().getDrawable(R.drawable.shop_qrcode_title_share));
                boolean isLastitem = false;
                for (int i = 0; i < menuData.size(); i++) {
                    BaseShopKeeperWebView.BarData menuBarDatum = menuData.get(i);
                    isLastitem = i == menuData.size() - 1;
                    LinearLayout menuItem = (LinearLayout) generateBarBtn(
                            menuBarDatum.icon, menuBarDatum.title, menuBarDatum.onClickListener, isLastitem);
                    mMenuContainer.addView(menuItem);
                }

                mMenu.setOnClickListener(new MenuToggleListener(this));
            }
        }
    }

    /**
     * 通知外网activity点击了某个按钮
     *
     * @param data 点击按钮的信息
     */
    @Override
    public void notifyBtnClicked(BaseShopKeeperWebView.BarData data) {
        // Called after a bar item is clicked so the popup closes once its action has run.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6029, new Class[]{BaseShopKeeperWebView.BarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 6029, new Class[]{BaseShopKeeperWebView.BarData.class}, Void.TYPE);
            return;
        }
        if (mMenuPopwindow != null) {
            mMenuPopwindow.dismiss();
        }
    }

    /**
     * Forwards page console messages and progress to the activity, and handles fullscreen video by
     * swapping views inside the web view's parent.
     */
    public static class ShopKeeperWebChromeClient extends WMWebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseBridgeWebActivity activity;
        /**
         * Callback and view of the fullscreen content currently shown; both are null when the web
         * view is displayed normally.
         */
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private View mCustomView;

        public ShopKeeperWebChromeClient(BaseBridgeWebActivity activity, WMBridgeManager bridgeManager) {
            super(bridgeManager);
            this.activity = activity;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (PatchProxy.isSupport(new Object[]{consoleMessage}, this, changeQuickRedirect, false, 6008, new Class[]{ConsoleMessage.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{consoleMessage}, this, changeQuickRedirect, false, 6008, new Class[]{ConsoleMessage.class}, Boolean.TYPE)).booleanValue();
            }
            // Returns true for every message, after the base client and the activity's console
            // handler have seen it.
            super.onConsoleMessage(consoleMessage);
            if (!(consoleMessage == null || consoleMessage.message() == null)) {
                this.activity.dispatchOnConsoleMessage(consoleMessage.message());
            }
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            if (PatchProxy.isSupport(new Object[]{webView, new Integer(progress)}, this, changeQuickRedirect, false, 6009, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{webView, new Integer(progress)}, this, changeQuickRedirect, false, 6009, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            super.onProgressChanged(webView, progress);
            // The bar tracks 0 to 100 and is hidden once progress reaches 100; this class does not
            // show it again.
            this.activity.mProgressBar.setProgress(progress);
            if (progress == 100) {
                Util.hideView(this.activity.mProgressBar);
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6010, new Class[0], View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6010, new Class[0], View.class);
            }
            // An empty full-size frame is returned as the view to display while video loads.
            FrameLayout frameLayout = new FrameLayout(this.activity);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
            if (PatchProxy.isSupport(new Object[]{view, customViewCallback}, this, changeQuickRedirect, false, 6011, new Class[]{View.class, WebChromeClient.CustomViewCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, customViewCallback}, this, changeQuickRedirect, false, 6011, new Class[]{View.class, WebChromeClient.CustomViewCallback.class}, Void.TYPE);
                return;
            }
            // The flag is set before the check below, so it is true even when the early return
            // takes place.
            this.activity.mIsFullscreen = true;
            // If a fullscreen callback is still held, that callback is told to hide and cleared,
            // and this call returns without attaching the new view.
            if (this.mCustomViewCallback != null) {
                try {
                    this.mCustomViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.mCustomViewCallback = null;
                return;
            }
            try {
                // 用全屏视图替换WebView
                ViewGroup viewGroup = (ViewGroup) this.activity.mWebView.getParent();
                viewGroup.removeView(this.activity.mWebView);
                viewGroup.addView(view);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Stored so that onHideCustomView can detach this view and finish the callback.
            this.mCustomView = view;
            this.mCustomViewCallback = customViewCallback;
        }

        /**
         * Hides the fullscreen content. With nothing shown, both checks fail and only the flag and
         * mCustomView are reset, which is why onBackPressed can call it on every press.
         */
        @Override
        public void onHideCustomView() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6012, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6012, new Class[0], Void.TYPE);
                return;
            }
            this.activity.mIsFullscreen = false;
            if (this.mCustomViewCallback != null) {
                try {
                    this.mCustomViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.mCustomViewCallback = null;
            }
            if (this.mCustomView != null) {
                try {
                    ViewGroup viewGroup = (ViewGroup) this.mCustomView.getParent();
                    viewGroup.removeView(this.mCustomView);
                    viewGroup.addView(this.activity.mWebView);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            this.mCustomView = null;
        }
    }

    /**
     * Sends bridge-scheme navigation to the bridge manager through the base client and all other
     * navigation to JumpByUrlManager.
     */
    public static class ShopKeeperWebViewClient extends WMWebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseBridgeWebActivity activity;

        public ShopKeeperWebViewClient(BaseBridgeWebActivity activity, WMBridgeManager bridgeManager) {
            super(bridgeManager);
            this.activity = activity;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (PatchProxy.isSupport(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, 6013, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, 6013, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE);
                return;
            }
            // Any SSL error cancels the load; the page is not shown over that connection.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (PatchProxy.isSupport(new Object[]{webView, url}, this, changeQuickRedirect, false, 6014, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{webView, url}, this, changeQuickRedirect, false, 6014, new Class[]{WebView.class, String.class}, Boolean.TYPE)).booleanValue();
            }
            // 桥接协议交给父类处理，其余链接按跳转规则分发
            return url.startsWith(this.mBridgeManager.getBridgeSettings().getBridgeScheme()) ? super.shouldOverrideUrlLoading(webView, url) : JumpByUrlManager.jumpByUrl(url, this.activity.mWebView);
        }
    }
}
