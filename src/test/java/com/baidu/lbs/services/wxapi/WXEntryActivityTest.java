package com.baidu.lbs.services.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing the shop opens WXEntryActivity, which builds the WeChat message; without WeChat it only
 * tells the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class WXEntryActivityTest {
    private final ShareModel mShop = new ShareModel(0, "示例小店", "欢迎光临", "http://127.0.0.1:9/shop");

    @Test
    public void shareOpensTheEntryWhichNeedsWeChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WXEntryActivity.show(activity, mShop, WXEntryActivity.SHARE_TYPE_WEBPAGE, "", "http://127.0.0.1:9/shop", false);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        assertTrue(entry.isFinishing());
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(entry.mLastReq);
    }

    @Test
    public void webpageMessageCarriesTheShopAndTheChosenScene() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).get();
        SendMessageToWX.Req req = entry.buildReq(mShop, WXEntryActivity.SHARE_TYPE_WEBPAGE, "",
                "http://127.0.0.1:9/shop?from=share", SendMessageToWX.Req.WXSceneTimeline);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("示例小店", req.message.title);
        assertEquals("欢迎光临", req.message.description);
        assertEquals("http://127.0.0.1:9/shop?from=share", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.checkArgs());
    }
}
