/*
 * Shows one product photo large, with two actions: make it the master photo or delete it. init
 * builds the views first, and initReceivedData then loads the Photo from the Intent, requests its
 * thumbnail through Glide and enables the master button only when the photo is not already master.
 * Either action finishes with RESULT_OK, putting the chosen action string under KEY_ACTION and
 * echoing the photo back; the caller carries out the action itself. Back finishes without a
 * result.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.type.Photo;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class ImgPreviewActivity extends BaseActivity
{

    private TitleTopView mTitleTopView;

    private ImageView mImgView;

    View             mMasterView;

    View             mDelView;

    /**
     * Result extra key whose value is ACTION_MASTER or ACTION_DEL, telling the caller what to do
     * with the returned photo.
     */
    public static final String KEY_ACTION  = "key_action";

    public final static String ACTION_MASTER = "action_master";

    public final static String ACTION_DEL    = "action_del";

    private Photo mPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2834, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2834, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        init();
    }

    private void init()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2835, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2835, new Class[0], Void.TYPE);
            return;
        }
        initUI();
        // initUI must come first because initReceivedData writes into mImgView and mMasterView.
        initReceivedData();
    }

    private void initUI()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2836, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2836, new Class[0], Void.TYPE);
            return;
        }
        mTitleTopView = (TitleTopView) findViewById(R.id.title_top);
        mTitleTopView.setTitle(R.string.preview);
        mTitleTopView.setLeftImageRes(R.drawable.main_tab_back_btn);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);

        mImgView = (ImageView) findViewById(R.id.img_preview);

        mMasterView = findViewById(R.id.master_address);
        mMasterView.setOnClickListener(mOnClickListener);

        mDelView = findViewById(R.id.delete_img);
        mDelView.setOnClickListener(mOnClickListener);
    }

    private void initReceivedData()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2837, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2837, new Class[0], Void.TYPE);
            return;
        }
        Intent i = getIntent();
        Serializable obj = i.getSerializableExtra(Constant.KEY_PHOTO);
        if (obj instanceof Photo)
        {
            mPhoto = (Photo) obj;
        }
        // The default icon shows until Glide replaces it, and stays if there is no photo or its
        // newurl is empty.
        mImgView.setImageResource(R.drawable.default_icon);
        if (mPhoto != null && !TextUtils.isEmpty(mPhoto.newurl))
        {
            // Target size in pixels, 300dp by 250dp, from which the thumbnail URL is built around
            // the photo's newurl.
            final int w = this.getResources().getDimensionPixelSize(R.dimen.size_300dp);
            final int h = this.getResources().getDimensionPixelSize(R.dimen.size_250dp);
            final String url = Util.getThumbnailUrlNew(mPhoto.newurl, w, h, 100, "center,center");
            GlideUtils.glideLoader(this, url, mImgView);
        }
        // is_master is compared as the string "1"; any other value, including null, leaves the
        // button enabled. The button is also enabled when no Photo was received.
        if (mPhoto != null && "1".equals(mPhoto.is_master))
        {
            mMasterView.setEnabled(false);
        }
        else
        {
            mMasterView.setEnabled(true);
        }
    }

    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2832, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2832, new Class[]{View.class}, Void.TYPE);
                return;
            }
            finish();
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2833, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2833, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // One listener serves both buttons and tells them apart by view identity.
            if (v == mMasterView)
            {
                onActionClick(ACTION_MASTER);
            }
            else if (v == mDelView)
            {
                onActionClick(ACTION_DEL);
            }
        }
    };

    /**
     * Returns the received photo with the action. If the Intent carried no Photo, mPhoto is null
     * and that null is put in the result.
     */
    final void onActionClick(String action)
    {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, 2838, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, 2838, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Intent i = new Intent();
        i.putExtra(KEY_ACTION, action);
        i.putExtra(Constant.KEY_PHOTO, mPhoto);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Consulted by each PatchProxy guard in this class to find a registered patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
