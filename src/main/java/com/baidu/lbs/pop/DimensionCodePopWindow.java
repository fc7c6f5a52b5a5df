/*
 * Full-screen, dimmed popup that shows a QR code image loaded from a URL, with buttons to close
 * it, open a usage web page, or save the image. Taps reach DimensionCodeClickListener, which calls
 * back into startQRcodeWebActivity and saveDimensionCode. Saving runs in stages: saveDimensionCode
 * sets isSaving and fetches a 500x500 bitmap into mBitmap on a background thread. onPostExecute
 * then calls saveBitmap to write a PNG, and notifyGalleryNewPic announces the file and reports
 * where it was saved. isSaving is cleared on the failure paths and after the success message, and
 * the listener starts no new save while it is set.
 */
package com.baidu.lbs.pop;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.GlideUtils;
import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 二维码分享弹窗
 */
public class DimensionCodePopWindow {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected Context   mContext;
    protected View      mAnchor;

    private PopupWindow mPopupWindow;
    private View        mContentView;

    private ImageView   mDimensionCode;
    private TextView    mCreateSuccess;

    View mClickBg;
    
    TextView    mCancelView;
    TextView    mDimensionUse;
    TextView    mSaveDimensionCode;
    
    /**
     * Set when a save starts and read by DimensionCodeClickListener. It is changed only on the
     * main thread: in the click path, in onPostExecute, and in the methods onPostExecute calls.
     */
    boolean     isSaving;

    private boolean mIsCreate;

    /**
     * Image URL, used both for the on-screen image and for the bitmap fetched when saving.
     */
    String mUrl = "";
    /**
     * Written on the background thread in doInBackground, then read on the main thread in
     * onPostExecute and saveBitmap. Null means the fetch failed.
     */
    Bitmap mBitmap = null;

    public DimensionCodePopWindow(Context context, View anchor, String url, boolean isCreate) {
        mContext = context;
        mAnchor = anchor;
        mUrl = url;
        mIsCreate = isCreate;
        init();
    }

    private void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5868, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5868, new Class[0], void.class);
        } else {
            mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7F000000));
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);

            mContentView = View.inflate(mContext, R.layout.pop_dimension_code, null);
            mPopupWindow.setContentView(mContentView);

            mClickBg = mContentView.findViewById(R.id.layout_bg);
            mCancelView = (TextView) mContentView.findViewById(R.id.dimension_code_cancel);
            mDimensionCode = (ImageView) mContentView.findViewById(R.id.dimension_code);
            mDimensionUse = (TextView) mContentView.findViewById(R.id.dimension_code_use);
            mSaveDimensionCode = (TextView) mContentView.findViewById(R.id.dimension_code_save);
            mCreateSuccess = (TextView) mContentView.findViewById(R.id.dimension_code_create_success);

            // mIsCreate only decides whether the "create success" text is visible.
            if(mIsCreate){
                mCreateSuccess.setVisibility(View.VISIBLE);
            }else{
                mCreateSuccess.setVisibility(View.GONE);
            }

            // Saving does not reuse this view's image; it loads mUrl again through Glide.
            GlideUtils.glideLoader(mContext, mUrl, mDimensionCode);

            mDimensionUse.setOnClickListener(mOnClickListener);
            mSaveDimensionCode.setOnClickListener(mOnClickListener);
            mCancelView.setOnClickListener(mOnClickListener);
        }
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5866, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5866, new Class[0], void.class);
        } else {
            try {
                // showAtLocation uses mAnchor only to find its window. With MATCH_PARENT in both
                // directions, Gravity.LEFT and offset 0,0, the popup fills that window.
                mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5867, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5867, new Class[0], void.class);
        } else {
            try {
                mPopupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Although declared after the constructor, this is still a field initializer, so it runs
     * before the constructor body and is already set when init() attaches it.
     */
    private View.OnClickListener mOnClickListener = new DimensionCodeClickListener(this);
    
    final void startQRcodeWebActivity(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5869, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5869, new Class[0], void.class);
        } else {
            Intent intent = new Intent();
            // Passes the page title and the URL from NetInterface as the extras "key_title" and
            // "key_url".
            intent.putExtra("key_title", mContext.getResources().getString(R.string.qrcode_use_way));
            intent.putExtra("key_url", NetInterface.getWEB_URL_QRCODE_USE_METHOD());
            intent.setClass(mContext, BaseBridgeWebActivity.class);
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, and mContext may be any Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    final void saveDimensionCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5870, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5870, new Class[0], void.class);
        } else {
            // Set before the task starts, so that save taps made while the fetch is running are
            // ignored.
            isSaving = true;
            new AsyncTask<Void, Void, Void>() {
                public Void doInBackground(Void[] params) {
                    if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 5864, new Class[]{Void[].class}, Void.class)) {
                        return (Void) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 5864, new Class[]{Void[].class}, Void.class);
                    } else {
                        try {
                            // Glide's get() blocks until the image is decoded at 500x500, which is
                            // why this call sits in doInBackground. Any failure leaves mBitmap
                            // null.
                            mBitmap = (Bitmap) Glide.with(mContext.getApplicationContext()).load(mUrl).asBitmap().into(500,500).get();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mBitmap = null;
                        }
                        return null;
                    }
                }

                public void onPostExecute(Void result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 5863, new Class[]{Void.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 5863, new Class[]{Void.class}, void.class);
                    } else {
                        super.onPostExecute(result);
                        // A null bitmap means the fetch failed. Because saveBitmap will not run,
                        // the failure message is shown and isSaving is cleared here.
                        if (mBitmap != null) {
                            saveBitmap();
                        } else {
                            AlertMessage.show(R.string.save_failure);
                            isSaving = false;
                        }
                    }
                }

                public void onPreExecute() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5862, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5862, new Class[0], void.class);
                    } else {
                        super.onPreExecute();
                    }
                }
            }.execute(new Void[0]);
        }
    }

    /**
     * Writes mBitmap as a PNG into the shared directory, naming the file from the current time as
     * "ActivityQRCode_" plus the yyyyMMdd_HHmmss stamp plus ".png". Any exception shows the
     * failure message and clears isSaving.
     */
    final void saveBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5871, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5871, new Class[0], void.class);
        } else {
            // mkdir creates only the last level of the path. If it cannot, opening the stream
            // below throws, and the catch reports the failure.
            File dirFile = new File(AppEnv.getWXSharedDir());
            // File names have one-second resolution, so two saves within the same second write the
            // same file, and the second replaces the first.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String formattedDate = formatter.format(new Date(System.currentTimeMillis()));

            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            File myCaptureFile = new File(dirFile, "ActivityQRCode_" + formattedDate + ".png");

            try {
                FileOutputStream bos = new FileOutputStream(myCaptureFile);

                try {
                    // PNG is lossless, so the quality value 90 does not change the output. A false
                    // return becomes an IOException so the catch handles it like any other write
                    // error.
                    if (!mBitmap.compress(Bitmap.CompressFormat.PNG, 90, bos)) {
                        throw new IOException("compress failed");
                    }
                    bos.flush();
                } finally {
                    // The finally block closes the stream even when compress or flush throws. An
                    // exception from close also reaches the outer catch.
                    bos.close();
                }
                // Reached only after the file has been written and closed. On this path,
                // notifyGalleryNewPic clears isSaving.
                notifyGalleryNewPic(myCaptureFile);
            } catch (Exception e) {
                AlertMessage.show(R.string.save_failure);
                isSaving = false;
                e.printStackTrace();
            }
        }

    }

    public void notifyGalleryNewPic(File myCaptureFile) {
        if (PatchProxy.isSupport(new Object[]{myCaptureFile}, this, changeQuickRedirect, false, 5872, new Class[]{File.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{myCaptureFile}, this, changeQuickRedirect, false, 5872, new Class[]{File.class}, void.class);
        } else {
            String capturePath = myCaptureFile.getPath();
            mContext.sendBroadcast(new
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + capturePath)));
            // The message is built from the first tip string, then the directory path, then the
            // second tip string.
            AlertMessage.show(mContext.getString(R.string.save_success_tip) +
                    myCaptureFile.getParent() +
                    mContext.getString(R.string.save_success_tip2));
            isSaving = false;
        }
    }
}
