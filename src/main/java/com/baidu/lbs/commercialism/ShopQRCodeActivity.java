/*
 * Shows a shop's QR code image downloaded from a URL passed in the starting Intent, and lets the
 * user save or share it. Setup reads the URLs, resizes the display URL and downloads the image on
 * a background AsyncTask. The title's right button stays hidden until a bitmap arrives. That
 * button opens a popup: the first item writes the bitmap as a PNG and has the media scanner index
 * it. The second item opens the share screen with the thumbnail URL and the resized URL.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.commercialism.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.enter.SelectStoreQRCodeWindow;
import com.baidu.lbs.commercialism.wxapi.ShareModel;
import com.baidu.lbs.commercialism.wxapi.WXEntryActivity;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.dialog.DialogManager;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShopQRCodeActivity extends BaseTitleActivity {
    private static final int THUMB_SIZE = 100;
    private static final float SMALL_HONGBAO_ALPHA = 0.3f;
    ImageView imageViewQR;
    String shareShowUrl;
    Bitmap shareBitmap = null;
    private String shareThumbUrl;
    private String shareOriginalUrl;
    private Dialog mLoadingDialog;
    private SelectStoreQRCodeWindow mSelectImgPopWindow;
    //保存图片到本地
    private AdapterView.OnItemClickListener mSelectImgItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismissSelectImgPopWindow();
                    // Position 0 saves and position 1 shares; any other position does nothing.
                    if (position == 0) {//保存
                        // The save event is counted even when no bitmap was loaded and nothing is
                        // written.
                        if ( shareBitmap != null) {
                            // The name has second precision, so two saves in the same second
                            // produce the same file name and the second overwrites the first.
                            String filename = "WaiMaiQRCode_" + (new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis())))+".png";
                            saveBitmap(shareBitmap,filename);
                        }
                        StatService.onEvent(ShopQRCodeActivity.this, "store_operate", "保存图片");
                    } else if (1 == position) {
                        wxShareImage();
                        StatService.onEvent(ShopQRCodeActivity.this, "store_operate", "分享二维码");
                    }
                }
            };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses imageViewQR and shareShowUrl, so both must already be set during super.onCreate. A
        // network state of 0 shows the offline image and creates no loading dialog, which makes
        // the later show and dismiss calls return early.
        if(!(DeviceInfo.getInstance(ShopQRCodeActivity.this).getNetworkState() == 0)){
            if (shareShowUrl != null && !TextUtils.isEmpty(shareShowUrl)) {
                int width_qr = Util.dip2px(ShopQRCodeActivity.this, 320);
                int height_qr = Util.dip2px(ShopQRCodeActivity.this, 466);
                // The URL is rewritten to ask for a 320 by 466 dp image in pixels; this rewritten
                // URL is also the one shared later.
                shareShowUrl=Util.getThumbnailUrlNew(shareShowUrl, width_qr, height_qr, 100, "center,center");
                getBitmap();
            } else {
                imageViewQR.setImageResource(R.drawable.shop_qr);
            }
            mLoadingDialog = DialogManager.createLoadingDialog(ShopQRCodeActivity.this);
        }else{
            imageViewQR.setImageResource(R.drawable.icon_pic_nowifi_resloturion);
        }
    }
    
    private void dismissLoadingDialog() {
        // Returns when there is no dialog or it is not showing, so calling this twice is harmless.
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            return;
        }
        try {
            mLoadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 关闭选择图片的pop
     */
    final void dismissSelectImgPopWindow() {
        if (null != mSelectImgPopWindow) {
            mSelectImgPopWindow.dismiss();
        }
    }

    private void getBitmap(){
        new AsyncTask<Void,Void,Void>(){

            @Override
            protected Void doInBackground(Void... params) {
                HttpURLConnection conn = null;
                InputStream is = null;
                try{
                    // Runs on a worker thread and sets shareBitmap, which onPostExecute then reads
                    // on the main thread.
                    URL url = new URL(shareShowUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    is = conn.getInputStream();
                    // decodeStream returns null for data it cannot decode. An HTTP error makes
                    // getInputStream throw. Both end with a null bitmap and the built-in image.
                    shareBitmap = BitmapFactory.decodeStream(is);
                }catch(Exception e){
                    e.printStackTrace();
                    shareBitmap=null;
                }finally{
                    if (is != null) {
                        try { is.close(); } catch (Exception e) { e.printStackTrace(); }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if(shareBitmap==null){
                    imageViewQR.setImageResource(R.drawable.shop_qr);
                }else{
                    imageViewQR.setImageBitmap(shareBitmap);
                    // Showing the right button only after a decode succeeds means the save and
                    // share popup cannot open without a bitmap.
                    mTitle.getmRightView().setVisibility(View.VISIBLE);
                }
            }
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            };

        }.execute();
    }
    
    /**
     * 保存图片
     */
    final void saveBitmap(Bitmap bitmap, String fileName) {
        File file = null;
        FileOutputStream out = null;
        showLoadingDialog();
        file = new File(AppEnv.getWXSharedDir());
        // mkdir creates only the last folder. If a parent is missing, the stream below throws and
        // the failure message is shown.
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(file, fileName);
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 is ignored.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                out.close();
                // Runs only when compress succeeded and no exception was thrown.
                notifyGalleryNewPic(ShopQRCodeActivity.this, file);
            } else {
                AlertMessage.show(R.string.strPhotoSaveFailed);
            }
        } catch (Exception e) {
            AlertMessage.show(R.string.strPhotoSaveFailed);
            e.printStackTrace();
        } finally {
            if (out != null) {
                try { out.close(); } catch (Exception e) { e.printStackTrace(); }
            }
        }
        // Saving runs wholly on the main thread between show and dismiss.
        dismissLoadingDialog();
    }
    
    // 显示Loading Dialog
    private void showLoadingDialog() {
        if (null == mLoadingDialog || mLoadingDialog.isShowing()) {
            return;
        }
        try {
            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 显示选择图片的pop
     */
    final void showSelectQRCodePopWindow() {
        // The old popup is dismissed before a new one is built, so only one is open at a time.
        dismissSelectImgPopWindow();
        mSelectImgPopWindow = new SelectStoreQRCodeWindow(ShopQRCodeActivity.this,
                mTitle.getRootView());
        mSelectImgPopWindow.setOnItemClickListener(mSelectImgItemClickListener);
        mSelectImgPopWindow.show();
    }

    final void wxShareImage() {
        // Shares through URLs rather than the downloaded bitmap, together with a fixed share
        // model.
        WXEntryActivity.show(this, new ShareModel(R.drawable.hongbao_share_img,
                        "标题", "分享内容", "http://www.baidu.com"), 2,
                shareThumbUrl, shareShowUrl);
    }
    
    @Override
    public void completeTitleView() {
        super.completeTitleView();
        // Hidden here and shown by the download only once an image has decoded.
        mTitle.getmRightView().setVisibility(View.GONE);
        mTitle.setRightTextBg(R.drawable.home_userlocation_icon);
        mTitle.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSelectQRCodePopWindow();
                StatService.onEvent(ShopQRCodeActivity.this, "store_operate", "...入口");
            }
        });
    }
    
    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.activity_shop_qrcode, null);
        imageViewQR = (ImageView) view.findViewById(R.id.image_QR);
        return view;
    }
    
    @Override
    public String getMidText() {
        return getResources().getString(R.string.store_theacquisition_qrcode);
    }
    
    @Override
    public void initReceivedData() {
        super.initReceivedData();
        Intent intent = getIntent();
        shareOriginalUrl = intent.getStringExtra(Constant.KEY_SHARE_IMAGE);
        shareThumbUrl = intent.getStringExtra(Constant.KEY_SHARE_THUMB_IMAGE);
        // A missing extra leaves this null, and onCreate then shows the built-in QR image without
        // downloading.
        shareShowUrl = intent.getStringExtra(Constant.KEY_SHARE_NEW_IMAGE);
    }
    //通知系统相册更新
    public void notifyGalleryNewPic(Context context, File file) {
        String imgPath = file.getPath();
        // Builds a file URI from the saved path so the media scanner indexes just this file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgPath));
        sendBroadcast(intent);        
        // The message puts the saved file's parent directory between two string resources.
        AlertMessage.show(context.getString(R.string.strPhotoSavedInto)+ file.getParent() + context.getString(R.string.strWhetherFolder));
    }
}
