/*
 * Feeds a ViewPager with guide pages. setData copies the items and asks for a refresh,
 * instantiateItem builds a GuideItemView for each position and adds it to the container, and
 * destroyItem removes it again.
 */
package com.baidu.lbs.widget.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导页
 */
public class GuidePagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<GuideItem> mGuideItems = new ArrayList<>();
    private View.OnClickListener mOnExperienceClickListener;

    public GuidePagerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GuideItem> guideItems) {
        mGuideItems.clear();
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the pager until setData is called again.
        mGuideItems.addAll(guideItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGuideItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int size = mGuideItems.size();
        if (position % mGuideItems.size() < size) {
            final GuideItemView guideItemView = new GuideItemView(mContext);
            guideItemView.setGuideItem(mGuideItems.get(position));
            // The listener is read when each page is built, so it must be set before pages are
            // instantiated; pages already built keep the listener they got.
            guideItemView.setOnExperienceClickListener(mOnExperienceClickListener);
            container.addView(guideItemView);
            return guideItemView;
        } else {
            return null;
        }
    }

    public void setOnExperienceClickListener(View.OnClickListener listener) {
        mOnExperienceClickListener = listener;
    }
}
