/*
 * Covers sharing through WXEntryActivity. show starts the entry screen, which finishes with a
 * toast and no request when WeChat is missing. buildReq turns a ShareModel into a webpage message
 * for a chosen scene. With a package installed that carries WeChat's certificate, choosing the
 * second dialog row sends an intent to com.tencent.mm. The app's own wxapi entry then accepts a
 * reply built to match that intent. mShop is shared by all three tests.
 */
package com.baidu.lbs.services.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sharing the shop opens WXEntryActivity, which builds the WeChat message; without WeChat it only
 * tells the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class WXEntryActivityTest {
    /**
     * The title and description here are the values the assertions compare against; the URL points
     * at a closed local port.
     */
    private final ShareModel mShop = new ShareModel(0, "示例小店", "欢迎光临", "http://127.0.0.1:9/shop");

    @Test
    public void shareOpensTheEntryWhichNeedsWeChat() {
        // A plain Activity acts as caller, so the intent show starts can be read from its shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WXEntryActivity.show(activity, mShop, WXEntryActivity.SHARE_TYPE_WEBPAGE, "", "http://127.0.0.1:9/shop", false);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());

        // No WeChat package is installed at this point, so the entry finishes as soon as it is
        // created and mLastReq stays null.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        assertTrue(entry.isFinishing());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(entry.mLastReq);
    }

    @Test
    public void webpageMessageCarriesTheShopAndTheChosenScene() {
        // Built but not created, so the missing-WeChat finish does not run; buildReq needs only an
        // instance.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).get();
        SendMessageToWX.Req req = entry.buildReq(mShop, WXEntryActivity.SHARE_TYPE_WEBPAGE, "",
                "http://127.0.0.1:9/shop?from=share", SendMessageToWX.Req.WXSceneTimeline);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("示例小店", req.message.title);
        assertEquals("欢迎光临", req.message.description);
        assertEquals("http://127.0.0.1:9/shop?from=share", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // checkArgs is the SDK's own validation of the request and must pass.
        assertTrue(req.checkArgs());
    }

    /** WeChat's signing certificate, as the WeChat SDK checks it (the hex text in WXApiImplComm). */
    private static String weChatCertificate() throws Exception {
        try (InputStream in = WXEntryActivityTest.class.getClassLoader()
                .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            // ISO-8859-1 maps every byte to one char, so the class bytes are searched as text
            // without any byte being dropped; the match runs from the fixed prefix to the last hex
            // digit.
            Matcher m = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            assertTrue(m.find());
            return m.group();
        }
    }

    @Test
    public void shareRowReachesWeChatAndItsAnswerIsShown() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        // The installed package reports the certificate text found in the SDK class, which is what
        // the SDK compares against.
        weChat.signatures = new Signature[]{new Signature(weChatCertificate())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Thread.sleep(600); // not a double click after another test's share
        WXEntryActivity.show(page, mShop, WXEntryActivity.SHARE_TYPE_WEBPAGE, "", "http://127.0.0.1:9/shop", true);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(page).getNextStartedActivity())
                .setup().get();
        // The entry shows a chooser; item 1 is the row that, per the assertions below, sends to
        // the timeline scene.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        Intent toWeChat = null;
        // The send is not immediate. The loop tries up to 200 times at 10 ms, about two seconds,
        // idling the main looper each time. If no intent is recorded, toWeChat stays null and the
        // next assertion fails.
        for (int i = 0; i < 200 && toWeChat == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("欢迎光临", toWeChat.getStringExtra("_wxobject_description"));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertTrue(entry.isFinishing());

        // WeChat answers the app's entry (package.wxapi.WXEntryActivity)
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode 0 reports success, and the transaction echoes the request's so the reply pairs
        // with it.
        resp.errCode = 0;
        resp.transaction = toWeChat.getStringExtra("_wxapi_basereq_transaction");
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The reply repeats the request's SDK version. The checksum extra is derived from the same
        // content, version and package values that go into the other extras.
        int sdkVersion = toWeChat.getIntExtra("_mmessage_sdkVersion", 0);
        Intent answer = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.baidu.lbs.commercialism.wxapi.WXEntryActivity")
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 2);
        // The app's wxapi entry finishes after handling the reply.
        assertTrue(Robolectric.buildActivity(com.baidu.lbs.commercialism.wxapi.WXEntryActivity.class, answer).setup().get().isFinishing());
    }
}
