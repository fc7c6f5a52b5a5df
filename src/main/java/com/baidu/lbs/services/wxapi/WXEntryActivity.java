/*
 * Shares a web page or an image to WeChat. show packs the share model, share type, image URL, link
 * URL and scene choice into an intent and starts this activity. onCreate first offers the intent
 * to the WeChat API as a callback, which goes on to onReq or onResp; otherwise it starts a share.
 * A share either asks the user for friend chat or moments, or goes straight to friend chat. share
 * then runs buildReq on a background thread, which downloads the images, and sends the request on
 * the main thread before finishing.
 */
package com.baidu.lbs.services.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.util.AlertMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 分享到微信: show 打开本页, 按分享类型(1 网页, 2 图片)组装消息后交给微信; 微信的分享结果也回到这里.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Intent extra keys; show writes them, and onCreate and share read them back, so both sides
     * must use the same constants.
     */
    public static final String EXTRA_SHARE_MODEL = "share_model";
    public static final String EXTRA_SHARE_TYPE = "share_type";
    public static final String EXTRA_IMAGE_URL = "image_url";
    public static final String EXTRA_LINK_URL = "link_url";
    public static final String EXTRA_CHOOSE_SCENE = "choose_scene";
    /** 分享网页: imageUrl 为缩略图, linkUrl 为网页地址 */
    public static final int SHARE_TYPE_WEBPAGE = 1;
    /** 分享图片: imageUrl 为缩略图, linkUrl 为原图地址 */
    public static final int SHARE_TYPE_IMAGE = 2;
    /**
     * The thumbnail is scaled to exactly 150 by 150 pixels whatever the source aspect ratio; 32 KB
     * is the size the JPEG quality loop in getThumb aims under.
     */
    private static final int THUMB_SIZE = 150;
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * Created in onCreate; onNewIntent checks it for null because it can run before onCreate has
     * set it.
     */
    IWXAPI mWXApi;
    /** 最近一次发给微信的请求, 没有时为 null */
    SendMessageToWX.Req mLastReq;

    public static void show(Context context, ShareModel shareModel, int shareType, String imageUrl, String linkUrl) {
        // Defaults to letting the user choose between friend chat and moments.
        show(context, shareModel, shareType, imageUrl, linkUrl, true);
    }

    /**
     * @param chooseScene true: 让用户选择发给微信好友或朋友圈; false: 直接发给微信好友
     */
    public static void show(Context context, ShareModel shareModel, int shareType, String imageUrl, String linkUrl,
                            boolean chooseScene) {
        // A null context or model, or a tap that WeixinUtil.isFastDoubleClick rejects, drops the
        // request without any message.
        if (context == null || shareModel == null || WeixinUtil.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(context, WXEntryActivity.class);
        intent.putExtra(EXTRA_SHARE_MODEL, shareModel);
        intent.putExtra(EXTRA_SHARE_TYPE, shareType);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        intent.putExtra(EXTRA_LINK_URL, linkUrl);
        intent.putExtra(EXTRA_CHOOSE_SCENE, chooseScene);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One app id is used both to create the API and to register the app.
        mWXApi = WXAPIFactory.createWXAPI(this, Constant.WX_PAY_APP_ID, true);
        mWXApi.registerApp(Constant.WX_PAY_APP_ID);
        // 微信回调(分享结果)时由 handleIntent 交给 onReq / onResp
        if (mWXApi.handleIntent(getIntent(), this)) {
            return;
        }
        // Reached only when the intent was not a WeChat callback, so it must come from show; with
        // no model there is nothing to share.
        final ShareModel shareModel = getIntent().getParcelableExtra(EXTRA_SHARE_MODEL);
        if (shareModel == null) {
            finish();
            return;
        }
        if (!WeixinUtil.isInstalled(WeixinUtil.WEIXIN)) {
            AlertMessage.show("请先安装微信");
            finish();
            return;
        }
        // The default of true matches the default of the four-argument show.
        if (getIntent().getBooleanExtra(EXTRA_CHOOSE_SCENE, true)) {
            new AlertDialog.Builder(this)
                    .setTitle("分享到")
                    .setItems(new String[]{"微信好友", "微信朋友圈"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Item 0 is the first entry, friend chat; any other index goes to
                            // moments.
                            share(shareModel, which == 0 ? SendMessageToWX.Req.WXSceneSession
                                    : SendMessageToWX.Req.WXSceneTimeline);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Dismissing the dialog without a choice closes the activity, so no
                            // blank page is left behind.
                            finish();
                        }
                    })
                    .show();
        } else {
            share(shareModel, SendMessageToWX.Req.WXSceneSession);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // share reads its extras through getIntent, so replacing the intent keeps those reads on
        // the newest one.
        setIntent(intent);
        if (mWXApi != null) {
            mWXApi.handleIntent(intent, this);
        }
    }

    /**
     * 图片在后台线程下载, 然后在主线程把消息发给微信
     */
    void share(final ShareModel shareModel, final int scene) {
        // The extras are read on the main thread before the worker starts; a missing type falls
        // back to a web page share.
        final int shareType = getIntent().getIntExtra(EXTRA_SHARE_TYPE, SHARE_TYPE_WEBPAGE);
        final String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        final String linkUrl = getIntent().getStringExtra(EXTRA_LINK_URL);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // buildReq downloads images over the network, so it must stay off the main thread.
                final SendMessageToWX.Req req = buildReq(shareModel, shareType, imageUrl, linkUrl, scene);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null request means the image download failed; nothing is sent, but the
                        // activity still finishes.
                        if (req != null) {
                            mLastReq = req;
                            mWXApi.sendReq(req);
                        }
                        finish();
                    }
                });
            }
        }, "wx_share").start();
    }

    /**
     * For an image share, linkUrl is the full image, and a failed download returns null. For a web
     * page share, an empty linkUrl falls back to the model's URL. Both kinds get a thumbnail,
     * which can be null. The transaction id is "img" or "webpage" followed by the current time in
     * milliseconds.
     */
    SendMessageToWX.Req buildReq(ShareModel shareModel, int shareType, String imageUrl, String linkUrl, int scene) {
        WXMediaMessage msg;
        if (shareType == SHARE_TYPE_IMAGE) {
            byte[] image = download(linkUrl);
            if (image == null) {
                return null;
            }
            WXImageObject imageObject = new WXImageObject(image);
            msg = new WXMediaMessage(imageObject);
        } else {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = TextUtils.isEmpty(linkUrl) ? shareModel.getUrl() : linkUrl;
            msg = new WXMediaMessage(webpageObject);
            msg.title = shareModel.getTitle();
            msg.description = shareModel.getContent();
        }
        msg.thumbData = getThumb(shareModel, imageUrl);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = (shareType == SHARE_TYPE_IMAGE ? "img" : "webpage") + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        return req;
    }

    /**
     * 缩略图: 优先用 imageUrl, 其次 ShareModel 的远程图标, 最后用本地图标
     */
    private byte[] getThumb(ShareModel shareModel, String imageUrl) {
        Bitmap bitmap = null;
        // The first source is imageUrl, else the model's remote icon; download returns null for an
        // empty URL, so both can be skipped.
        byte[] bytes = download(!TextUtils.isEmpty(imageUrl) ? imageUrl : shareModel.getRemoteIcon());
        if (bytes != null) {
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        // A local icon id of 0 means the model has none.
        if (bitmap == null && shareModel.getLocalIcon() != 0) {
            try {
                bitmap = BitmapFactory.decodeResource(getResources(), shareModel.getLocalIcon());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality goes 90, 70, 50, 30, 10 and then stops, because quality > 10 fails. That is at
        // most four more passes, and the result at quality 10 can still be over 32 KB.
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            quality -= 20;
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * Returns the whole response body. It returns null for an empty URL, for any status other than
     * 200, or on any exception. Connect and read each time out after 10 seconds.
     */
    private static byte[] download(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every outcome, including the early return for a status other than 200.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Any request arriving from WeChat closes the activity without looking at it.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The share result is not inspected; any response just closes the activity.
        finish();
    }
}
