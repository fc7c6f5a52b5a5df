/*
 * Adapts a list of photos to grid cells, optionally followed by one "+" add tile, showing six
 * cells at most. getCount adds the add tile when it is enabled and caps the total. getView reuses
 * a ViewHolder for each cell and shows a thumbnail and a master-photo marker for a real photo, or
 * the plus icon at the first index past the photos.
 */
package com.baidu.lbs.widget.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.Photo;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;

public class GridImgAdapter extends BaseGroupAdapter<Photo> {

	/**
	 * The cap counts the add tile as well as the photos.
	 */
	private int MAX_COUNT = 6;
	private boolean mEnableAdd;
	private int mImgWidth = 0;
	private int mImgHeight = 0;

	class ViewHolder {
		ImageView iv;
		View master;
	}

	public GridImgAdapter(Context context) {
		super(context);
		// The thumbnail size is read once here and reused for every cell.
		mImgWidth = context.getResources().getDimensionPixelSize(R.dimen.w_38);
		mImgHeight = context.getResources().getDimensionPixelSize(R.dimen.h_38);
	}

	/**
	 * 是否启用添加，默认不启用，使用前要先调用此方法，否则不会有“+”显示
	 * 
	 * @param enableAdd
	 */
	public void enableAdd(boolean enableAdd) {
		mEnableAdd = enableAdd;
	}

	@Override
	public int getCount() {
		int count = super.getCount();
		if (mEnableAdd) {
			count++;
		}
		// For example, 3 photos with add enabled give 4 cells, with the plus at index 3; 6 photos
		// with add enabled give 7, which is capped to 6, so no plus is shown.
		if (count > MAX_COUNT) {
			count = MAX_COUNT;
		}
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new cell stores its holder in the view tag, so recycled views skip the findViewById
		// lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext,
					R.layout.customize_photo_item, null);
			holder.iv = (ImageView) convertView.findViewById(R.id.img);
			holder.master = (View) convertView.findViewById(R.id.master);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (parent.getChildCount() != position) {
			return convertView;
		}
		Photo photo = getItem(position);
		// The index equal to the photo count is the add tile; it is reached only when
		// enableAdd(true) was called and there are fewer than six photos.
		if (position == mGroup.size()) {
			holder.iv.setImageResource(R.drawable.plus_l);
			holder.master.setVisibility(View.INVISIBLE);
		} else if (photo != null && !TextUtils.isEmpty(photo.url)) {
			holder.iv.setImageResource(R.drawable.default_fail);
			String newurl = Util.getThumbnailUrlNew(photo.newurl, mImgWidth,
					mImgHeight, 100, "center,center");

			GlideUtils.glideLoader(
					mContext,
					newurl,
					R.drawable.default_fail,
					R.drawable.default_fail,
					holder.iv);
			// The master marker is shown only when is_master is exactly "1".
			if ("1".equals(photo.is_master)) {
				holder.master.setVisibility(View.VISIBLE);
			} else {
				holder.master.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.iv.setImageResource(R.drawable.default_fail);
			holder.master.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

}
