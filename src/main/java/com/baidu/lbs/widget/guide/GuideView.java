/*
 * Builds a paged guide screen: a GuideViewPager fills the layout, and a GuideIndicateView sits
 * centered at the bottom, raised by a dimension resource. setGuideItems copies the supplied items
 * into mGuideItems, hands that list to the pager adapter and sizes the indicator to match.
 * IndicatorPageChangeListener forwards each selected page index to the indicator, which keeps the
 * indicator in step with the pages. Both constructors run init, so the pager, adapter and
 * indicator exist before any setter is called.
 */
package com.baidu.lbs.widget.guide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class GuideView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    GuideIndicateView mIndicateView;
    private Context mContext;
    private List<GuideItem> mGuideItems = new ArrayList();
    private GuidePagerAdapter mPagerAdapter;
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init registers it on the pager.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new IndicatorPageChangeListener(this);
    private GuideViewPager mViewPager;

    public GuideView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * The pager is added before the indicator, and RelativeLayout draws later children over
     * earlier ones, so the indicator stays visible on top of the pages.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7343, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7343, new Class[0], Void.TYPE);
            return;
        }
        this.mViewPager = new GuideViewPager(this.mContext);
        this.mPagerAdapter = new GuidePagerAdapter(this.mContext);
        this.mViewPager.setAdapter(this.mPagerAdapter);
        this.mViewPager.setOnPageChangeListener(this.mOnPageChangeListener);
        addView(this.mViewPager);
        this.mIndicateView = new GuideIndicateView(this.mContext);
        // Wrap-content params anchored to the parent's bottom and centered horizontally;
        // bottomMargin lifts the indicator off the bottom edge.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.bottomMargin = this.mContext.getResources().getDimensionPixelSize(R.dimen.guide_indicate_margin_bottom);
        addView(this.mIndicateView, lp);
    }

    public void setGuideItems(List<GuideItem> guideItems) {
        if (PatchProxy.isSupport(new Object[]{guideItems}, this, changeQuickRedirect, false, 7341, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{guideItems}, this, changeQuickRedirect, false, 7341, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is cleared before copying, so a null argument leaves it empty and sets the
        // indicator count to 0, and items from earlier calls are not kept.
        this.mGuideItems.clear();
        if (guideItems != null) {
            this.mGuideItems.addAll(guideItems);
        }
        this.mPagerAdapter.setData(this.mGuideItems);
        this.mIndicateView.setIndicateCount(this.mGuideItems.size());
    }

    public void setOnExperienceClickListener(View.OnClickListener onExperienceClickListener) {
        if (PatchProxy.isSupport(new Object[]{onExperienceClickListener}, this, changeQuickRedirect, false, 7342, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onExperienceClickListener}, this, changeQuickRedirect, false, 7342, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.mPagerAdapter.setOnExperienceClickListener(onExperienceClickListener);
        }
    }

    /**
     * Static nested listener that holds an explicit GuideView reference. It reads the
     * package-private mIndicateView field, so that field must be set before any page is selected.
     */
    public static class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final GuideView guideView;

        IndicatorPageChangeListener(GuideView guideview) {
            this.guideView = guideview;
        }

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7340, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7340, new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                guideView.mIndicateView.setCurIndex(position);
            }
        }
    }
}
