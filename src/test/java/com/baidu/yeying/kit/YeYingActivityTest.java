/*
 * Checks how YeYingManager launches YeYingActivity and how the activity handles page links, the
 * back key and a camera request, all against the address Backends sets up. open() builds the
 * activity with the same url, baseUrl and barTitle extras that show() writes. linkFromPage hands a
 * url to the WebView's client just as a tap in the page would, so each bridge action runs without
 * any real page. Effects are read from the title view, the last url loaded into the shadowed
 * WebView, and the activities started. Views are found by resource name through getIdentifier.
 */
package com.baidu.yeying.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import backend.Backends;

/**
 * The online help page: YeYingManager opens it with the product's page, the page talks to it
 * through yeyingna:// links, and the back key goes back in the page or closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class YeYingActivityTest {
    /** The support SDK's address, as backend.Backends sets it (YeYingManager.YY_URL_ONLINE). */
    private static String base;

    @BeforeClass
    public static void servers() {
        Backends.start();
        // base is read only after Backends.start(), so it holds the address set there.
        base = YeYingManager.YY_URL_ONLINE;
    }

    private ActivityController<YeYingActivity> open(String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("baseUrl", base);
        intent.putExtra("barTitle", title);
        // setup() runs the activity up to resume, so the url has already been loaded when a test
        // reads it.
        return Robolectric.buildActivity(YeYingActivity.class, intent).setup();
    }

    private WebView webView(Activity activity) {
        // The id is looked up by name in the app's package at runtime.
        return (WebView) activity.findViewById(activity.getResources().getIdentifier("yy_webview", "id",
                activity.getPackageName()));
    }

    private TextView title(Activity activity) {
        return (TextView) activity.findViewById(activity.getResources().getIdentifier("toolbar_title", "id",
                activity.getPackageName()));
    }

    private void linkFromPage(Activity activity, String url) {
        WebView web = webView(activity);
        // The client's return value is ignored; tests read the effects afterwards.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void showOpensTheProductPageWithTheShopParams() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YeYingManager yeYing = YeYingManager.sharedYYSDK();
        yeYing.configTitleBar("#ffffff", "在线帮助", 0);
        // The host is taken from base, and the parameter string is appended to the page url after
        // '?'.
        yeYing.initWithTokenAndParam("waimai_shop", android.net.Uri.parse(base).getHost(), "shop_id=1&shop_name=a");
        yeYing.show(host, "online");

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(YeYingActivity.class.getName(), started.getComponent().getClassName());
        // For "online" the url is base + token + "?" + params, for example base +
        // "waimai_shop?shop_id=1&shop_name=a".
        assertEquals(base + "waimai_shop?shop_id=1&shop_name=a", started.getStringExtra("url"));
        assertEquals(base, started.getStringExtra("baseUrl"));
        assertEquals("在线帮助", started.getStringExtra("barTitle"));

        // "debug" swaps the online base for YY_URL_BETA and keeps the same path and params.
        yeYing.show(host, "debug");
        assertEquals(YeYingManager.YY_URL_BETA + "waimai_shop?shop_id=1&shop_name=a",
                shadowOf(host).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void pageLoadsWithTitleAndDefaultTitle() {
        YeYingActivity activity = open(base + "waimai_shop", "在线帮助").get();
        // The url extra is loaded exactly as given.
        assertEquals(base + "waimai_shop", shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("在线帮助", title(activity).getText().toString());

        YeYingActivity untitled = open(base + "waimai_shop", null).get();
        // A null title falls back to the screen's default title text.
        assertEquals("在线客服", title(untitled).getText().toString());
    }

    @Test
    public void pageLinksCallTheBridge() {
        YeYingActivity activity = open(base + "waimai_shop", "在线帮助").get();
        // With status=1, the manual link sets the title to its decoded title parameter.
        linkFromPage(activity, "yeyingna://manual?status=1&title=%E4%BA%BA%E5%B7%A5%E5%AE%A2%E6%9C%8D");
        assertEquals("人工客服", title(activity).getText().toString());

        // init registers the page's callback names, and entryAct is called at once as a
        // javascript: url carrying the platform and version.
        linkFromPage(activity, "yeyingna://init?actions="
                + android.net.Uri.encode("{\"entryAct\":\"onEntry\",\"pageBackAct\":\"onBack\"}"));
        assertEquals("javascript:onEntry('{\"platform\":\"Android\", \"version\":\"2.0.0\"}')",
                shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void manualLinkWithoutStatusKeepsTheTitle() {
        YeYingActivity activity = open(base + "waimai_shop", "在线帮助").get();
        linkFromPage(activity, "yeyingna://manual?title=%E4%BA%BA%E5%B7%A5%E5%AE%A2%E6%9C%8D");
        // Without status, the title stays the one from the intent.
        assertEquals("在线帮助", title(activity).getText().toString());
    }

    @Test
    public void backOnTheRootPageAsksThePageAndOnOtherPagesCloses() {
        YeYingActivity activity = open(base + "waimai_shop?shop_id=1", "在线帮助").get();
        // no pageBackAct registered yet: the page cannot go back, the screen closes
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        activity = open(base + "waimai_shop?shop_id=1", "在线帮助").get();
        // Registers onBack as the page's back handler.
        linkFromPage(activity, "yeyingna://init?actions=" + android.net.Uri.encode("{\"pageBackAct\":\"onBack\"}"));
        // the shown page stays the product page (the javascript: calls do not navigate)
        webView(activity).loadUrl(base + "waimai_shop?shop_id=1");
        // On the product page with a handler registered, back calls the handler and the screen
        // stays open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals("javascript:onBack()", shadowOf(webView(activity)).getLastLoadedUrl());

        // a page below the product page (another path segment) closes the screen
        activity = open(base + "waimai_shop/faq/1", "在线帮助").get();
        linkFromPage(activity, "yeyingna://init?actions=" + android.net.Uri.encode("{\"pageBackAct\":\"onBack\"}"));
        webView(activity).loadUrl(base + "waimai_shop/faq/1");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Even with a handler registered, a deeper path makes back close the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void takingAPhotoForThePageOpensTheCamera() throws Exception {
        YeYingActivity activity = open(base + "waimai_shop", "在线帮助").get();
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "com.android.camera.Camera";
        // Registering a resolver for ACTION_IMAGE_CAPTURE gives the capture intent an app to
        // resolve to, so the launch can go ahead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);

        // as the platform does for an app whose targetSdkVersion is 24 or more: a file: address
        // handed to another app throws
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        // selectPicture shows the picture panel and keeps onPic as the function that receives the
        // result.
        linkFromPage(activity, "yeyingna://selectPicture?picSelectAct=onPic");
        View panel = activity.findViewById(activity.getResources().getIdentifier("selectView", "id",
                activity.getPackageName()));
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(activity.getResources().getIdentifier("cammera_button", "id",
                activity.getPackageName())).performClick();

        // the launch threw nothing (the host records the camera before the platform's check)
        assertTrue(ShadowLog.getLogsForTag("camera error").isEmpty());
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(camera);
        Intent started = camera.intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo through a content: address the app lets it write
        assertEquals("content", output.getScheme());
        // Without the write grant, the camera app could not write to the content address it was
        // given.
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);

        // the camera writes its photo there, and the page gets the picture
        OutputStream photo = activity.getContentResolver().openOutputStream(output);
        // A 40×30 JPEG is written to the output address, as the camera app would write it.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        photo.close();
        // The result carries no data intent, so the activity must read the photo from the output
        // address it chose.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        // onPic receives a success status together with the picture data.
        assertTrue(shadowOf(webView(activity)).getLastLoadedUrl().startsWith("javascript:onPic({'st':'success','picture':'/9j/"));
    }
}
