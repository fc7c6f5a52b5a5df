/*
 * Shows the shop's QR code fetched from the server and offers to save it to the gallery or share
 * it through WeChat. onCreate starts initData, whose callback stores the thumb and QR URLs and
 * loads the QR bitmap with Glide into both imageViewQR and shareBitmap, while any failure or
 * cancel shows a default drawable. The title's right button opens a popup whose item listener
 * either writes shareBitmap as a PNG and triggers a media scan, or launches the share screen with
 * the stored URLs. These fields are filled asynchronously, so actions taken before loading
 * finishes see null values.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.SelectStoreQRCodeWindow;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShareInfo;
import com.baidu.lbs.services.wxapi.ShareModel;
import com.baidu.lbs.services.wxapi.WXEntryActivity;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class ShopQRCodeActivity extends BaseTitleActivity {

    /**
     * Shared redirect hook; the anonymous listeners and callbacks below also resolve this name to
     * this static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView imageViewQR;
    /**
     * Set only by a successful getShareInfo response; null until then.
     */
    String shareThumbUrl;
    String shareOriginalUrl;
    /**
     * Filled by the Glide callback; stays null when the request or load fails, and the save option
     * then writes nothing.
     */
    Bitmap shareBitmap = null;
    /**
     * Popup currently on screen, replaced on each showSelectQRCodePopWindow call.
     */
    private SelectStoreQRCodeWindow mSelectImgPopWindow;
    private AdapterView.OnItemClickListener mSelectImgItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4944, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4944, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // The popup closes first for any position, including ones that match neither
                    // branch.
                    dismissSelectImgPopWindow();
                    if (position == 0) {
                        if (shareBitmap != null) {
                            // The name carries the current local time to the second, so two saves
                            // in the same second give the same name and the second write replaces
                            // the first file.
                            String strTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis()));
                            String fileName = "WaiMaiQRCode_" + strTime + ".png";
                            saveBitmap(shareBitmap, fileName);
                        }
                        // The event is logged even when no bitmap was available to save.
                        StatService.onEvent(ShopQRCodeActivity.this, "store_operate", "保存图片");
                    } else if (1 == position) {
                        wxShareImage();
                        StatService.onEvent(ShopQRCodeActivity.this, "store_operate", "分享二维码");
                    }
                }
            };

    final void dismissSelectImgPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4951, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4951, new Class[0], Void.TYPE);
        } else if (mSelectImgPopWindow != null) {
            mSelectImgPopWindow.dismiss();
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4946, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4946, new Class[0], Void.TYPE);
            return;
        }
        // The request is asynchronous; until a callback runs, the view keeps whatever image the
        // layout set.
        NetInterface.getShareInfo(new NetCallback<ShareInfo>() {
            @Override
            public void onRequestSuccess(int code, String msg, final ShareInfo shareInfo) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), msg, shareInfo}, this, changeQuickRedirect, false, 4941, new Class[]{Integer.TYPE, String.class, ShareInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), msg, shareInfo}, this, changeQuickRedirect, false, 4941, new Class[]{Integer.TYPE, String.class, ShareInfo.class}, Void.TYPE);
                } else if (shareInfo != null) {
                    shareThumbUrl = shareInfo.thumbUrl;
                    shareOriginalUrl = shareInfo.qrCodeUrl;
                    // asBitmap yields a plain Bitmap that can later be compressed to a file; the
                    // QR URL is loaded, not the thumb URL.
                    Glide.with(ShopQRCodeActivity.this)
                            .load(shareInfo.qrCodeUrl)
                            .asBitmap()
                            .centerCrop()
                            .dontAnimate()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    if (PatchProxy.isSupport(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 4938, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 4938, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE);
                                        return;
                                    }
                                    // The same bitmap object is both displayed and kept for
                                    // saving.
                                    shareBitmap = resource;
                                    imageViewQR.setImageBitmap(resource);
                                }
                            });
                }
            }

            @Override
            public void onRequestFailure(int i, String msg, ShareInfo shareInfo) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), msg, shareInfo}, this, changeQuickRedirect, false, 4942, new Class[]{Integer.TYPE, String.class, ShareInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), msg, shareInfo}, this, changeQuickRedirect, false, 4942, new Class[]{Integer.TYPE, String.class, ShareInfo.class}, Void.TYPE);
                    return;
                }
                // The base handling runs first, then the default QR drawable replaces the image.
                super.onRequestFailure(i, msg, shareInfo);
                final int i2 = R.drawable.shop_qrcode_default;
                imageViewQR.setImageResource(i2);
                // Code -409 is handled as an expired cookie and starts a relogin from this
                // activity.
                if (i == -409) {
                    Log.e("cookieExpiredRelogin", "getShareInfo");
                    LoginManager.getInstance().cookieExpiredRelogin(ShopQRCodeActivity.this);
                }
            }

            @Override
            public void onCallFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 4939, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 4939, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    return;
                }
                super.onCallFailure(call, e);
                // A transport failure also falls back to the default drawable, without a relogin.
                final int i = R.drawable.shop_qrcode_default;
                imageViewQR.setImageResource(i);
            }

            @Override
            public void onCallCancel(Call call) {
                if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 4940, new Class[]{Call.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 4940, new Class[]{Call.class}, Void.TYPE);
                    return;
                }
                super.onCallCancel(call);
                // A cancelled call is treated like a failure for display purposes.
                final int i = R.drawable.shop_qrcode_default;
                imageViewQR.setImageResource(i);
            }
        });
    }

    final void saveBitmap(Bitmap bitmap, String bitName) {
        if (PatchProxy.isSupport(new Object[]{bitmap, bitName}, this, changeQuickRedirect, false, 4952, new Class[]{Bitmap.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, bitName}, this, changeQuickRedirect, false, 4952, new Class[]{Bitmap.class, String.class}, Void.TYPE);
            return;
        }
        // The directory is created if missing; the mkdirs result is not checked, so a failure
        // surfaces when the stream opens and lands in the catch below.
        File dirFile = new File(AppEnv.getWXSharedDir());
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile, bitName);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 90; a false result means
            // nothing usable was written and a failure toast is shown.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut)) {
                fOut.flush();
                // Closed here before the gallery notice; the second close in finally does nothing
                // for an already closed FileOutputStream.
                fOut.close();
                // Gallery notice and success toast happen only after a successful compress and
                // close.
                notifyGalleryNewPic(this, file);
            } else {
                AlertMessage.show(R.string.shop_qrcode_save_fail);
            }
        } catch (final Exception ioe) {
            AlertMessage.show(R.string.shop_qrcode_save_fail);
            ioe.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    final void showSelectQRCodePopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4950, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4950, new Class[0], Void.TYPE);
            return;
        }
        // The previous popup is dismissed before its reference is replaced, so at most one stays
        // open.
        dismissSelectImgPopWindow();
        // Anchored to the title bar's root view; mTitle must already exist when the share button
        // is pressed.
        mSelectImgPopWindow = new SelectStoreQRCodeWindow(
                this, mTitle.getRootView());
        mSelectImgPopWindow
                .setOnItemClickListener(mSelectImgItemClickListener);
        mSelectImgPopWindow.show();
    }

    final void wxShareImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4954, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4954, new Class[0], Void.TYPE);
        } else {
            // The thumb and original URLs come from the last successful initData; before that both
            // are null.
            WXEntryActivity.show(this, new ShareModel(R.drawable.shop_qrcode_share_icon,
                    "标题", "分享内容", "http://www.takeout.example"), 2,
                    shareThumbUrl, shareOriginalUrl, true);
        }
    }

    @Override
    public void completeTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4948, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4948, new Class[0], Void.TYPE);
            return;
        }
        // Base title setup runs first, then the right button gets the share icon and opens the
        // save/share popup.
        super.completeTitleView();
        mTitle.setRightTextBg(R.drawable.shop_qrcode_title_share);
        mTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4943, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4943, new Class[]{View.class}, Void.TYPE);
                } else {
                    showSelectQRCodePopWindow();
                    StatService.onEvent(ShopQRCodeActivity.this, "store_operate", "...入口");
                }
            }
        });
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4947, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4947, new Class[0], View.class);
        }
        // imageViewQR is cached here, and the network and Glide callbacks later write into it.
        final int i = R.layout.activity_shop_qrcode;
        View v = View.inflate(this, i, null);
        final int i2 = R.id.imageview_shop_qrcode;
        imageViewQR = (ImageView) v.findViewById(i2);
        return v;
    }

    @Override
    public String getMidText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4949, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4949, new Class[0], String.class);
        }
        final int i = R.string.shop_qrcode_title;
        // The title text comes from a string resource.
        return getResources().getString(i);
    }

    public void notifyGalleryNewPic(Context ctx, File pic) {
        if (PatchProxy.isSupport(new Object[]{ctx, pic}, this, changeQuickRedirect, false, 4953, new Class[]{Context.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx, pic}, this, changeQuickRedirect, false, 4953, new Class[]{Context.class, File.class}, Void.TYPE);
            return;
        }
        String path = pic.getPath();
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://"
                        + path));
        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file so it shows
        // up in the gallery.
        sendBroadcast(intent);
        // The toast shows the containing directory between a prefix and a suffix resource, not the
        // file name.
        AlertMessage.show(ctx.getString(R.string.shop_qrcode_saved_prefix)
                + pic.getParent()
                + ctx.getString(R.string.shop_qrcode_saved_suffix));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4945, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4945, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The network request starts only after the base activity has finished its own creation.
        initData();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4955, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4955, new Class[0], Void.TYPE);
        } else {
            // Nothing else is released here; the pending request and the Glide load are not
            // cancelled in this method.
            super.onDestroy();
        }
    }
}
