/*
 * Supplies one PicGuideView per guide model to a ViewPager. Each page is created when instantiated
 * and gets the shared dismiss listener; that listener is removed again when the page is destroyed.
 * setData replaces the whole list and tells the pager to rebuild.
 */
package com.baidu.lbs.commercialism.guestseeker;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PicGuideAdapter extends PagerAdapter {
    List<PicGuideModel> mPics = new ArrayList<PicGuideModel>();
    private Context mContext;
    private View.OnClickListener mPicGuideBtnDismissListener;

    /**
     * Package-private, so only code in this package creates the adapter.
     */
    PicGuideAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching the listener before removal keeps destroyed pages from holding the dismiss
        // callback.
        PicGuideView view = (PicGuideView) object;
        view.removeDismissListener();
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return mPics.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int data = mPics.get(position).picSrc;
        String title = mPics.get(position).title;
        String subtitle = mPics.get(position).subtitle;
        PicGuideView view = new PicGuideView(mContext);
        view.setDismissListener(mPicGuideBtnDismissListener);
        // Each page is a fixed 290dp wide and centered horizontally.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(Util.dip2px(mContext, 290),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(param);
        view.setPic(data);
        // An empty title hides its view, but setTitle still runs with that value; the subtitle is
        // handled the same way.
        if (TextUtils.isEmpty(title)) {
            view.hideTitle();
        }
        view.setTitle(title);
        if (TextUtils.isEmpty(subtitle)) {
            view.hideSubtitle();
        }
        view.setSubtitle(subtitle);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list
     * don't affect the pages.
     */
    public void setData(List<PicGuideModel> data) {
        mPics.clear();
        mPics.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Pages take the listener when they are instantiated, so pages built before this call keep the
     * earlier value.
     */
    public void setPicGuideBtnDismissListener(View.OnClickListener mPicGuideBtnDismissListener) {
        this.mPicGuideBtnDismissListener = mPicGuideBtnDismissListener;
    }
}
