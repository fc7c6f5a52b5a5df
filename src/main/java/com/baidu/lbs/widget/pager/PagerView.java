package com.baidu.lbs.widget.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.lbs.R;
import com.baidu.lbs.commercialism.pager.ViewFragmentPagerAdapter;
import com.baidu.lbs.uilib.widget.pager.ScrollViewPager;

import java.util.List;

/**
 * Title strip above a ScrollViewPager. Selecting a title moves the pager, and a pager selection
 * moves the title highlight.
 */
public class PagerView extends FrameLayout {

    private Context mContext;
    private ScrollViewPager mPager;
    private ViewFragmentPagerAdapter mAdapter;
    PagerTitle mPagerTitle;
    int mCurPage = 0;
    OnPageSelectListener mOnPageSelectListener;
    private boolean mAnimatble = false;
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new PageChangeListener(PagerView.this);
    private PagerTitle.OnTitleSelectedListener mOnTitleSelectedListener = new TitleSelectListener(PagerView.this);

    public PagerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        initUI();
    }

    private void initUI() {
        // Inflates into this view, so the layout must provide pager_title and view_pager.
        View rootView = View.inflate(mContext, R.layout.item_marketing_filter_status, this);
        mPagerTitle = (PagerTitle) rootView.findViewById(R.id.pager_title);
        mPager = (ScrollViewPager) rootView.findViewById(R.id.view_pager);
        // Swiping starts disabled. Pages change through titles or setCurPage until
        // setScrollble(true) is called.
        mPager.setScrollble(false);
        mPager.setVerticalScrollBarEnabled(false);
        mPager.setOnPageChangeListener(mOnPageChangeListener);
        mPagerTitle.setOnTitleSelectedListener(mOnTitleSelectedListener);
    }

    /**
     *
     * @return
     *     the current page.
     */
    public int getCurPage() {
        return mCurPage;
    }

    /**
     * Applies to later setCurPage calls, including those made by title taps.
     */
    public void setAnimatble(boolean animatble) {
        mAnimatble = animatble;
    }

    /**
     * mCurPage is set first. When the page actually changes, the pager's selection callback then
     * updates the title highlight.
     */
    public void setCurPage(int page) {
        mCurPage = page;
        mPager.setCurrentItem(page, mAnimatble);
    }

    public void setOffscreenPageLimit(int limit) {
        mPager.setOffscreenPageLimit(limit);
    }

    /**
     *
     * set page select listener.
     *
     * @param l
     *            the listener.
     */
    public void setOnPageSelectListener(OnPageSelectListener l) {
        mOnPageSelectListener = l;
    }

    /**
     *
     * set page views.
     *
     * @param pagerFragments
     */
    public void setPageViews(List<Fragment> pagerFragments) {
        // setViewPagerAdapter must be called first, because mAdapter starts out null.
        mAdapter.setPages(pagerFragments);
    }

    /**
     *
     * set page views.
     *
     * @param pagerFragments
     */
    public void setPageViews(Fragment[] pagerFragments) {
        // setViewPagerAdapter must be called first, because mAdapter starts out null.
        mAdapter.setPages(pagerFragments);
    }

    public void setScrollble(boolean scrollble) {
        mPager.setScrollble(scrollble);
    }

    /**
     * set the title of page views.
     *
     * @param titles
     */
    public void setTitle (TitleItem[] titles) {
        mPagerTitle.setTitle(titles);
    }

    /**
     * Must run before either setPageViews overload, since both hand their pages to this adapter.
     */
    public void setViewPagerAdapter(ViewFragmentPagerAdapter adapter) {
        mAdapter = adapter;
        mPager.setAdapter(mAdapter);
    }

    public interface OnPageSelectListener {
        void onPageSelected(int pos);
    }
}
