/*
 * Stand-in for the banner library's cn.lightsky.infiniteindicator.InfiniteIndicator (not served by any
 * registry). A ViewPager that loops over its pages, turns to the next page every interval while
 * started, shows each page's picture through the ImageLoader, reports clicks to the page's listener,
 * and keeps a CircleIndicator in step. Method names are the library's where known.
 */
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.loader.ImageLoader;
import cn.lightsky.infiniteindicator.page.Page;

public class InfiniteIndicator extends RelativeLayout {
    private static final long DEFAULT_INTERVAL = 2500;
    /** Pages repeat this many times each way, so the pager can be swiped "endlessly". */
    private static final int LOOP_FACTOR = 1000;

    private final ViewPager mViewPager;
    private final CircleIndicator mIndicator;
    private final List<Page> mPages = new ArrayList<Page>();
    private final PageAdapter mAdapter = new PageAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageLoader mImageLoader;
    private long mInterval = DEFAULT_INTERVAL;
    private boolean mStopScrollWhenTouch = true;
    private boolean mAutoScroll;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mAutoScroll && mAdapter.getRealCount() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public enum IndicatorPosition {
        Center_Bottom(CENTER_HORIZONTAL, ALIGN_PARENT_BOTTOM),
        Right_Bottom(ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM),
        Left_Bottom(ALIGN_PARENT_LEFT, ALIGN_PARENT_BOTTOM),
        Center_Top(CENTER_HORIZONTAL, ALIGN_PARENT_TOP);

        final int horizontalRule;
        final int verticalRule;

        IndicatorPosition(int horizontalRule, int verticalRule) {
            this.horizontalRule = horizontalRule;
            this.verticalRule = verticalRule;
        }
    }

    public InfiniteIndicator(Context context) {
        this(context, null);
    }

    public InfiniteIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new CircleIndicator(context);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setPosition(IndicatorPosition.Center_Bottom);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int count = mAdapter.getRealCount();
                if (count > 0) {
                    mIndicator.setPages(count, position % count, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int count = mAdapter.getRealCount();
                if (count > 0) {
                    mIndicator.setPages(count, position % count, 0f);
                }
            }
        });
    }

    /** Removes all pages (and stops turning them). */
    public void removeAllPages() {
        stop();
        mPages.clear();
        notifyDataChange();
    }

    /** Time between two pages while started, in milliseconds. */
    public void setInterval(long interval) {
        mInterval = interval > 0 ? interval : DEFAULT_INTERVAL;
    }

    /** Whether a touch on the pager holds the turning until the finger is lifted. */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        mStopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        if (imageLoader != null) {
            imageLoader.initLoader(getContext());
        }
    }

    /** Adds the pages after the ones already shown. */
    public void addPages(List<Page> pages) {
        if (pages != null) {
            mPages.addAll(pages);
        }
        notifyDataChange();
    }

    public void setPosition(IndicatorPosition position) {
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params = new LayoutParams(params.width, params.height);
        params.addRule(position.horizontalRule);
        params.addRule(position.verticalRule);
        mIndicator.setLayoutParams(params);
    }

    /** The page indicator, to style it. */
    public View getPagerIndicator() {
        return mIndicator;
    }

    /** Starts turning the pages every interval. */
    public void start() {
        mAutoScroll = true;
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mInterval);
    }

    /** Stops turning the pages. */
    public void stop() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    private void notifyDataChange() {
        mAdapter.notifyDataSetChanged();
        int count = mAdapter.getRealCount();
        if (count > 1) {
            // Start in the middle of the loop so both directions can be swiped.
            mViewPager.setCurrentItem(count * (LOOP_FACTOR / 2), false);
        } else {
            mViewPager.setCurrentItem(0, false);
        }
        mIndicator.setPages(count, 0, 0f);
        mIndicator.setVisibility(count > 1 ? VISIBLE : GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mStopScrollWhenTouch && mAutoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mScrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mScrollTask);
                mHandler.postDelayed(mScrollTask, mInterval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends PagerAdapter {
        int getRealCount() {
            return mPages.size();
        }

        @Override
        public int getCount() {
            int count = mPages.size();
            return count > 1 ? count * LOOP_FACTOR : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = position % mPages.size();
            final Page page = mPages.get(realPosition);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) {
                mImageLoader.load(container.getContext(), imageView, page.res);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (page.onPageClickListener != null) {
                        page.onPageClickListener.onPageClick(realPosition, page);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
