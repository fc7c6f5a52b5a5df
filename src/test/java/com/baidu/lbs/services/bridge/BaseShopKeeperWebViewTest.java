/*
 * Sends websdk URLs into a BaseShopKeeperWebView the way a page would and reads the answers back.
 * setUp builds a fresh Activity, view and WebViewClient for each test. call() encodes the params
 * and hands the URL to the client, and lastAnswer() cuts the JSON argument out of the last
 * JavaScript the page evaluated. The payment, photo and save tests then follow the native side:
 * the cashier Activity, the wallet's result, the picker's camera result, and the toast shown after
 * saving to the gallery.
 */
package com.baidu.lbs.services.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.waimai.cashier.activity.CashierActivity;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.wallet.api.BaiduWallet;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.finalteam.galleryfinal.PhotoPickActivity;

/**
 * A shopkeeper page calls native through shopkeeper://websdk?action=..&params=..&callback=..; the
 * view runs the action and answers the callback inside the page.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseShopKeeperWebViewTest {
    /**
     * Rebuilt in setUp before every test, so no view or evaluated script carries over from one
     * test to the next.
     */
    private Activity mActivity;
    private WebView mWebView;
    private WebViewClient mClient;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseShopKeeperWebView view = new BaseShopKeeperWebView(mActivity);
        view.setLoadUrl("http://127.0.0.1:9/page.html");
        mWebView = view.getWebView();
        mClient = shadowOf(mWebView).getWebViewClient();
    }

    @After
    public void tearDown() {
        // The wallet is reached through getInstance and one test sets it to success, so the result
        // is put back to cancel after each test.
        BaiduWallet.getInstance().setPayResult(BaiduWallet.PAY_CANCEL, "");
    }

    private void call(String action, String params, String callback) {
        // Only params is encoded; action and callback go into the URL as given, so they must
        // already be URL-safe.
        String url = "shopkeeper://websdk?action=" + action + "&params=" + Uri.encode(params)
                + "&callback=" + callback;
        // Every action URL must be consumed by the client; false would mean the web view treated
        // it as navigation.
        assertTrue(mClient.shouldOverrideUrlLoading(mWebView, url));
    }

    private JSONObject lastAnswer() throws Exception {
        String js = shadowOf(mWebView).getLastEvaluatedJavascript();
        // The script itself is the failure message, so a wrong answer shows what was evaluated
        // instead.
        assertTrue(js, js.contains("_handleMessage("));
        // +15 skips the 15 characters of "_handleMessage(", and the argument ends at the last
        // closing parenthesis.
        return new JSONObject(js.substring(js.indexOf("_handleMessage(") + 15, js.lastIndexOf(')')));
    }

    @Test
    public void pageActionIsAnsweredInThePage() throws Exception {
        call("closePageRefresh", "{}", "cb_7");
        JSONObject answer = lastAnswer();
        assertEquals("cb_7", answer.getString("callbackId"));
        assertEquals(1, answer.getInt("status"));
    }

    @Test
    public void doPayOpensTheCashierAndThePageLearnsTheResult() throws Exception {
        RiderCashierManager.init(RuntimeEnvironment.getApplication());
        // Test mode with a server URL on the local machine, set before doPay opens the cashier.
        RiderCashierManager.getInstance().enableTestMode();
        RiderCashierManager.getInstance().setTestSeverUrl("http://127.0.0.1:9");
        call("doPay", "{\"payParams\":\"order=42\"}", "cb_pay");
        // doPay starts CashierActivity from the page's activity, and payParams is passed through
        // unchanged as cashier_params.
        Intent cashier = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("order=42", cashier.getStringExtra("cashier_params"));

        // the user picks the wallet; the stand-in wallet answers unpaid
        RiderCashierManager.getInstance().distributePay(mActivity,
                RiderCashierManager.SupportOnline.BdWallet.value, "wallet_params", "");
        assertEquals("cb_pay", lastAnswer().getString("callbackId"));
        // Status 0 tells the page the payment did not go through, since the wallet's result at
        // this point is not success.
        assertEquals(0, lastAnswer().getInt("status"));

        // With success set, a second doPay under a new callback id is answered with status 1 for
        // that id.
        BaiduWallet.getInstance().setPayResult(BaiduWallet.PAY_SUCCESS, "");
        call("doPay", "{\"payParams\":\"order=43\"}", "cb_pay2");
        RiderCashierManager.getInstance().distributePay(mActivity,
                RiderCashierManager.SupportOnline.BdWallet.value, "wallet_params", "");
        assertEquals("cb_pay2", lastAnswer().getString("callbackId"));
        assertEquals(1, lastAnswer().getInt("status"));
    }

    @Test
    public void doPayWithoutPayParamsTellsThePageItFailed() throws Exception {
        // Without payParams the action is answered right away with status 0, and no cashier is
        // involved.
        call("doPay", "{}", "cb_nopay");
        assertEquals("cb_nopay", lastAnswer().getString("callbackId"));
        assertEquals(0, lastAnswer().getInt("status"));
    }

    @Test
    public void takePhotoSendsTheCameraPictureToThePage() throws Exception {
        call("takePhoto", "{}", "cb_photo");
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(ChoosePhotoUtilActivity.class.getName(), chooser.getComponent().getClassName());
        // The chooser's Intent is started as a real Robolectric Activity so that its camera button
        // can be clicked.
        Activity choose = Robolectric.buildActivity(ChoosePhotoUtilActivity.class, chooser).setup().get();
        choose.findViewById(R.id.take_camera_tv).performClick();

        // the camera answers with its picture
        Intent pickIntent = shadowOf(app).getNextStartedActivity();
        Activity pick = Robolectric.buildActivity(PhotoPickActivity.class, pickIntent).setup().get();
        Intent shot = new Intent();
        shot.putExtra("data", android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888));
        // Delivers a 40x30 bitmap under the "data" extra as the camera's result to
        // PhotoPickActivity's pending request.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, shot);

        long end = System.currentTimeMillis() + 10000;
        String js = null;
        // The answer comes later, so the loop polls for up to 10 s, draining the main looper,
        // until a script naming cb_photo has been evaluated.
        while (System.currentTimeMillis() < end && (js == null || !js.contains("cb_photo"))) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            js = shadowOf(mWebView).getLastEvaluatedJavascript();
        }
        JSONObject answer = lastAnswer();
        assertEquals("cb_photo", answer.getString("callbackId"));
        assertEquals(answer.toString(), 1, answer.getJSONObject("data").getJSONArray("images").length());
        // the picture's copy is kept in the app's camera folder
        String[] copies = new java.io.File(AppEnv.getImgCameraFileDir()).list();
        // Exactly one file is expected in the camera folder, the copy of this one picture.
        assertTrue(copies != null && copies.length == 1);
    }

    @Test
    public void aPictureSavedFromThePageReachesTheGallery() throws Exception {
        // Writes a real PNG into the cache dir and passes its file: URI, so the save action reads
        // a local file.
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "share.png");
        java.io.FileOutputStream out = new java.io.FileOutputStream(png);
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        call("getUrlToSavePhoto", "{\"imageUrl\":\"" + Uri.fromFile(png) + "\"}", "cb_save");

        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s until the latest toast mentions saving, then compares its exact
        // text.
        while (System.currentTimeMillis() < end
                && !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("保存")) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("已保存到系统相册", ShadowToast.getTextOfLatestToast());
    }
}
