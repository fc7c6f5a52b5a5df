/*
 * Shows a commodity photo full size and lets the user choose to make it the master image or delete
 * it. The choice is sent back with the photo under KEY_ACTION, and the caller carries out the
 * action. init runs initUI before initReceivedData, because the latter uses mImgView and
 * mMasterView.
 */
package com.baidu.lbs.commercialism.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.type.Photo;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopView;

public class ImgPreviewActivity extends BaseActivity {
	/**
	 * These are public so the caller can read the chosen action from the result intent.
	 */
	public static final String KEY_ACTION = "key_action";
	public static final String ACTION_MASTER = "action_master";
	public static final String ACTION_DEL = "action_del";

	private ImageView mImgView;
	private TitleTopView mTitleTopView;
	View mMasterView, mDelView;

	private Photo mPhoto;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.img_preview_activity);
		init();
	}

	private void init() {
		initUI();
		initReceivedData();
	}

	private void initReceivedData() {
		Intent intent = getIntent();
		Object obj = intent.getSerializableExtra(Constant.KEY_PHOTO);
		if (obj instanceof Photo) {
			mPhoto = (Photo) obj;
		}
		// The placeholder is set first, so a missing photo or empty URL still shows an image; a
		// successful load replaces it.
		mImgView.setImageResource(R.drawable.default_img);
		if (mPhoto != null && !TextUtils.isEmpty(mPhoto.newurl)) {
			// The thumbnail is requested at the sizes of the commodity-info image dimension
			// resources.
			int width = getResources().getDimensionPixelSize(
					R.dimen.edit_commodity_info_img_width_height_with_padding);
			int height = getResources().getDimensionPixelSize(
					R.dimen.edit_commodity_info_img_width_height);
			GlideUtils.glideLoader(this, Util.getThumbnailUrlNew(
					mPhoto.newurl, width, height, 100, "center,center"),mImgView);
		}

		// the master image cannot be set as master again
		if (mPhoto != null && "1".equals(mPhoto.is_master)) {
			mMasterView.setEnabled(false);
		} else {
			mMasterView.setEnabled(true);
		}

	}

	private void initUI() {
		mTitleTopView = (TitleTopView) findViewById(R.id.top_view);
		mTitleTopView.setTitle(R.string.image_browse);
		mTitleTopView.setLeftImageRes(R.drawable.top_bar_back);
		mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
		mImgView = (ImageView) findViewById(R.id.img);
		mMasterView = findViewById(R.id.master);
		mMasterView.setOnClickListener(mOnClickListener);
		mDelView = findViewById(R.id.del);
		mDelView.setOnClickListener(mOnClickListener);
	}

	private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == mMasterView) {
				onActionClick(ACTION_MASTER);
			} else if (v == mDelView) {
				onActionClick(ACTION_DEL);
			}
		}
	};
	/**
	 * mPhoto may be null if the intent had no photo, and it is returned as is. The back button
	 * finishes without setResult, so the caller gets no RESULT_OK in that case.
	 */
	final void onActionClick(String action) {
		Intent intent = new Intent();
		intent.putExtra(KEY_ACTION, action);
		intent.putExtra(Constant.KEY_PHOTO, mPhoto);
		setResult(RESULT_OK, intent);
		finish();
	}

}
