/*
 * Hosts a BaseShopKeeperWebView in an activity. onCreate wires the two client classes to the web
 * view's bridge manager, and initUrl then reads the title, page data, share parameters and URL
 * from the intent and starts the load. The page drives the header through the UpdatableListener
 * callbacks, which fill a drop-down menu of generated rows, enable a share button and set the
 * title. A back press sends the page an onBack event. The page's reply comes back as console text,
 * is parsed in dispatchOnConsoleMessage, and onBackResponse uses it to choose between going back
 * in history and finishing.
 */
package com.baidu.lbs.commercialism.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseWebActivity;
import com.baidu.lbs.commercialism.wxapi.ShareModel;
import com.baidu.lbs.commercialism.wxapi.WXEntryActivity;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.util.Util;
import com.baidu.waimai.websdk.WMBridgeManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//
// This class loads a web page into a WebView and handles the page's bridge calls.
//
public class BaseBridgeWebActivity extends BaseWebActivity implements BaseShopKeeperWebView.UpdatableListener {
    /**
     * Raw JSON share settings from the "shareparams" extra; when non-empty, onCreate turns them
     * into a share button.
     */
    private String mShareParams;
    protected ProgressBar mProgressBar;

    /**
     * Used by onCreate right after super.onCreate, so it relies on createContentView having run by
     * then; null after onDestroy.
     */
    protected BaseShopKeeperWebView mWebView;
    private BaseBridgeWebActivity$ShopKeeperWebViewClient mWebViewClient;
    private BaseBridgeWebActivity$ShopKeeperWebChromeClient mWebChromeClient;

    private View mShare;
    /**
     * Content of the menu popup; refilling it in updateRightBtn changes the menu.
     */
    private LinearLayout mMenuContainer;
    private View mMenu;
    /**
     * Page data from the "pagedata" extra, passed to the web view only when non-empty.
     */
    private String mPageData;

    /**
     * Set and cleared by the chrome client; while true, a back press only leaves full screen and
     * does not reach the page.
     */
    boolean mIsFullscreen = false;

    /**
     * Focusable popup (last constructor argument true) that shows the menu rows below the header
     * menu button.
     */
    PopupWindow mMenuPopwindow;

    @Override
    public View createContentView() {
        View contentView = View.inflate(this, R.layout.activity_shopkeepr_web_view, null);
        mProgressBar = (ProgressBar) contentView.findViewById(R.id.progress);
        mMenu = findViewById(R.id.header_menu);
        mShare = findViewById(R.id.header_share);

        mMenuContainer = new LinearLayout(this);
        mMenuContainer.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenuContainer.setLayoutParams(params);
        mMenuPopwindow = new PopupWindow(mMenuContainer,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mMenuPopwindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.web_menu_bg));

        mWebView = (BaseShopKeeperWebView) contentView.findViewById(R.id.webview_shopkeeper);
        mMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle, so a second tap on the menu button closes an open popup.
                if ((mMenuPopwindow != null) && mMenuPopwindow.isShowing()) {
                    mMenuPopwindow.dismiss();
                } else {
                    mMenuPopwindow.showAsDropDown(v);
                }
            }
        });
        return contentView;
    }

    /**
     * Builds one menu row: an icon button and a label on black, 40dp tall and at least 150dp wide,
     * followed by a 1px white divider unless isLast is true. Glide loads the icon asynchronously
     * and only when the icon string is non-empty, so the row can appear first without its image.
     */
    public View generateBarBtn(String icon, String title, View.OnClickListener clickListener, boolean isLast) {
        LinearLayout viewLayout = new LinearLayout(this);
        viewLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams bodyLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        viewLayout.setLayoutParams(bodyLayoutParams);


        // 中间部分
        LinearLayout itemLayout = new LinearLayout(this);
        LinearLayout.LayoutParams itemLayoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, Util.dip2px(this, 40));
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setLayoutParams(itemLayoutParams);
        itemLayout.setMinimumWidth(Util.dip2px(this, 150));

        // 补图
        final ImageButton cover = new ImageButton(this);
        LinearLayout.LayoutParams coverBtnLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1);
        coverBtnLayoutParams.gravity = Gravity.CENTER;
        cover.setLayoutParams(coverBtnLayoutParams);
        cover.setBackgroundColor(getResources().getColor(R.color.black));

        // 字体内容
        TextView labelText = new TextView(this);
        LinearLayout.LayoutParams textLabelParams =
                new LinearLayout.LayoutParams(-1, -1);

        labelText.setLayoutParams(textLabelParams);

        labelText.setText(title);
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        labelText.setTextColor(getResources().getColor(R.color.white));
        labelText.setGravity(Gravity.CENTER_VERTICAL);
        labelText.setBackgroundColor(getResources().getColor(R.color.black));

        itemLayout.setBackgroundColor(getResources().getColor(R.color.black));

        if (!TextUtils.isEmpty(icon)) {
            try {
                Glide.with(this)
                        .load(icon)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                cover.setImageBitmap(resource);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The click listener is set on the whole row, so taps on the label count too.
        itemLayout.setOnClickListener(clickListener);

        itemLayout.addView(cover);
        itemLayout.addView(labelText);

        // 分隔线
        View mDevideLine = new View(this);
        mDevideLine.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        mDevideLine.setBackgroundColor(getResources().getColor(R.color.white));
        viewLayout.addView(itemLayout);
        // Leaving the divider off the last row keeps a line from showing at the bottom of the
        // menu.
        if (!isLast) {
            viewLayout.addView(mDevideLine);
        }

        return viewLayout;
    }

    protected void initUrl() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("key_title");

        if (intent.hasExtra("pagedata")) {
            mPageData = intent.getStringExtra("pagedata");
        }

        mTitle.setText(title);
        final String url = intent.getStringExtra("key_url");

        // Page data is applied before setLoadUrl below starts the load.
        if (!TextUtils.isEmpty(mPageData)) {
            mWebView.setWebSDKPageData(mPageData);
        }

        mShareParams = intent.getStringExtra("shareparams");

        mWebView.setLoadUrl(url);
    }

    @Override
    public void notifyBtnClicked(BaseShopKeeperWebView.BarData barData) {
        // Any page-defined button click closes the menu popup.
        if (mMenuPopwindow != null) {
            mMenuPopwindow.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only an OK result for request code 522 reaches the web view; every other result is
            // dropped.
            if (requestCode == 522) {
                mWebView.executeOnResult(data);
            }
        }
    }

    @Override
    public void onBackClick() {
        // Sends onBack with no data; the page decides, and its reply arrives through the console
        // and ends in onBackResponse.
        mWebView.notifyListener("onBack", null);
    }

    @Override
    public void onBackPressed() {
        // In full screen the page is not asked. onHideCustomView runs in both cases; when no
        // custom view is shown, it only clears the fullscreen flag.
        if (!mIsFullscreen) {
            onBackClick();
        }

        try {
            mWebChromeClient.onHideCustomView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    why: 页面对 onBack 事件的回应，"1" 或 "-1" 时返回上一页，无法返回则关闭页面
     */
    public void onBackResponse(String response) {
        // Example: an empty reply or "0" keeps the page as it is; "1" or "-1" steps back in
        // history, or finishes when there is none; any other value is ignored.
        if (Utils.isEmpty(response) || response.equals("0")) {
            // do nothing
        } else if ((response.equals("1")) || (response.equals("-1"))) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bridge manager comes from the web view, so both clients share the bridge that the
        // web view uses.
        WMBridgeManager bridgeManager = mWebView.getBridgeManager();

        mWebViewClient = new BaseBridgeWebActivity$ShopKeeperWebViewClient(this, bridgeManager);
        mWebChromeClient = new BaseBridgeWebActivity$ShopKeeperWebChromeClient(this, bridgeManager);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setTitleView(mTitle);
        mWebView.setUpdatableListener(this);

        // Runs after the clients and listener are set, so the first load already goes through
        // them.
        initUrl();
        // This share button comes from the intent; the page can still replace it later through
        // updateShareBtn.
        if (!TextUtils.isEmpty(mShareParams)) {
            setShareBtnAutomatically();
        }
    }

    /**
     * Needs all four keys img_url, title, desc and link_url; if any is missing, getString throws,
     * the error is logged and no share button is set.
     */
    private void setShareBtnAutomatically() {
        try {
            JSONObject shareJson = new JSONObject(mShareParams);
            String imageUrl = shareJson.getString("img_url");
            updateShareBtn(shareJson.getString("title"), imageUrl, shareJson.getString("desc"),
                    shareJson.getString("link_url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects console text such as {"fnName":"onBack","return":"1"}, and onBack is the only
     * function acted on. Text that is not JSON throws, and the exception is swallowed without
     * logging, so ordinary page logging is ignored.
     */
    final void dispatchOnConsoleMessage(String message) {
        if (!Utils.isEmpty(message)) {
            try {
                JSONObject jObject = new JSONObject(message);
                String fnName = Utils.getValue(jObject, "fnName");
                String value = Utils.getValue(jObject, "return");

                if (!Utils.isEmpty(fnName)) {
                    switch (fnName) {
                        case "onBack":
                            onBackResponse(value);
                            break;
                        default:
                            break;

                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The page listener is removed before destroy; the web view is then nulled, and later
            // lifecycle calls that reach it throw inside their try blocks and are logged.
            mWebView.removeUpdatableListener();
            mWebView.destroy();
            mWebView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            mWebView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            mWebView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateRightBtn(List<BaseShopKeeperWebView.BarData> barDatas) {
        // Rebuilds the whole menu on each call: old rows are cleared and one row is added per
        // BarData, in list order, with only the last row lacking a divider.
        mMenuContainer.removeAllViews();
        for (int i = 0; i < barDatas.size(); ++i) {
            final BaseShopKeeperWebView.BarData data = barDatas.get(i);
            LinearLayout layout = (LinearLayout) generateBarBtn(data.icon, data.title, data.onClickListener,
                    i == barDatas.size() - 1);
            mMenuContainer.addView(layout);
        }
        // An empty list hides the menu button itself, not only its rows.
        if (barDatas.isEmpty()) {
            Util.hideView(mMenu);
        } else {
            Util.showView(mMenu);
        }
    }

    @Override
    public void updateShareBtn(final String title, final String imageUrl, final String description, final String linkUrl) {
        // Each call replaces the click listener, so the latest share data wins.
        mShare.setVisibility(View.VISIBLE);
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel shareModel =
                        new ShareModel(R.drawable.whole_share_logo, title, description, linkUrl);
                WXEntryActivity.show(BaseBridgeWebActivity.this, shareModel, 1, imageUrl, linkUrl);
            }
        });
    }

    @Override
    public void updateTitleText(String text) {
        changeTitle(text);
    }
}
