/*
 * Wraps a title strip (PagerTitle) and a fragment ViewPager (ScrollViewPager), both inflated from
 * the pager_view layout, into one FrameLayout and keeps them in step. A title tap goes through
 * setCurPage, which moves the pager. The pager's selection event then updates mCurPage, highlights
 * the title and tells the outside OnPageSelectListener. Callers must call setViewPagerAdapter
 * before either setPageViews overload, because those write pages through the stored adapter. Every
 * non-trivial method first asks PatchProxy whether a replacement is installed, and runs its own
 * body only when none is.
 */
package com.baidu.lbs.commercialism.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.widget.pager.ScrollViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PagerView extends FrameLayout {
    /**
     * Shared by all instances and passed to every PatchProxy check in this class; the anonymous
     * listeners each carry their own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the page last requested through setCurPage or reported by the pager; starts at 0.
     */
    int mCurPage;
    /**
     * Optional outside callback, told only when the pager reports a selection; null means nobody
     * is told.
     */
    PagerView.OnPageSelectListener mOnPageSelectListener;
    PagerTitle mPagerTitle;
    /**
     * Passed as the smooth-scroll flag in setCurPage; the default false makes page changes jump
     * without animation.
     */
    private boolean mAnimatble;
    /**
     * Set only by setViewPagerAdapter; both setPageViews overloads dereference it, so they depend
     * on that call coming first.
     */
    private ViewFragmentPagerAdapter mAdapter;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private PagerTitle.OnTitleSelectedListener mOnTitleSelectedListener;
    private Context mContext;
    private ScrollViewPager mPager;

    public PagerView(Context context) {
        super(context);
        this.mCurPage = 0;
        this.mAnimatble = false;
        // Only onPageSelected does anything; scroll progress and state changes are ignored.
        this.mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 2381, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 2381, new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    // The field is written before the title and listener are told, so a listener
                    // calling getCurPage sees the new index.
                    PagerView.this.mCurPage = position;
                    PagerView.this.mPagerTitle.setCurPage(PagerView.this.mCurPage);
                    if (PagerView.this.mOnPageSelectListener != null) {
                        PagerView.this.mOnPageSelectListener.onPageSelected(position);
                    }

                }
            }
        };
        // Routes a title tap through setCurPage, so the pager moves; the title highlight is then
        // updated by the pager's own onPageSelected event.
        this.mOnTitleSelectedListener = new PagerTitle.OnTitleSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTitleSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 2382, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 2382, new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    PagerView.this.setCurPage(position);
                }
            }
        };
        // The context and both listeners must be set before init, because initUI inflates with
        // mContext and registers the two listeners; reversing the order would register nulls.
        this.mContext = context;
        this.init();
    }

    /**
     * Constructor used when inflating from XML; its setup is identical to the single-argument
     * constructor.
     */
    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCurPage = 0;
        this.mAnimatble = false;
        this.mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 2381, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 2381, new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    PagerView.this.mCurPage = position;
                    PagerView.this.mPagerTitle.setCurPage(PagerView.this.mCurPage);
                    if (PagerView.this.mOnPageSelectListener != null) {
                        PagerView.this.mOnPageSelectListener.onPageSelected(position);
                    }

                }
            }
        };
        this.mOnTitleSelectedListener = new PagerTitle.OnTitleSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTitleSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 2382, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 2382, new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    PagerView.this.setCurPage(position);
                }
            }
        };
        this.mContext = context;
        this.init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2390, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2390, new Class[0], Void.TYPE);
        } else {
            this.initUI();
        }
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2391, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2391, new Class[0], Void.TYPE);
        } else {
            // With this view as root, inflate attaches the layout's children to this FrameLayout
            // and returns it, so the lookups below search those children.
            View view = inflate(this.mContext, R.layout.pager_view, this);
            this.mPagerTitle = (PagerTitle)view.findViewById(R.id.pager_view_title);
            this.mPager = (ScrollViewPager)view.findViewById(R.id.pager_view_pager);
            // Swiping between pages starts disabled, so pages change only through title taps or
            // setCurPage until setScrollble(true) is called.
            this.mPager.setScrollble(false);
            this.mPager.setVerticalScrollBarEnabled(false);
            this.mPager.setOnPageChangeListener(this.mOnPageChangeListener);
            this.mPagerTitle.setOnTitleSelectedListener(this.mOnTitleSelectedListener);
        }
    }

    public int getCurPage() {
        return this.mCurPage;
    }

    public void setAnimatble(boolean animatable) {
        this.mAnimatble = animatable;
    }

    /**
     * Records the page at once and asks the pager to show it, animated only if setAnimatble(true)
     * was called. For example, setCurPage(2) sets mCurPage to 2 and jumps straight to page 2 by
     * default.
     */
    public void setCurPage(int page) {
        if (PatchProxy.isSupport(new Object[]{page}, this, changeQuickRedirect, false, 2385, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page}, this, changeQuickRedirect, false, 2385, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mCurPage = page;
            this.mPager.setCurrentItem(page, this.mAnimatble);
        }
    }

    /**
     * Forwarded unchanged to the pager, which uses it to decide how many pages on each side of the
     * current one stay alive.
     */
    public void setOffscreenPageLimit(int limit) {
        if (PatchProxy.isSupport(new Object[]{limit}, this, changeQuickRedirect, false, 2384, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{limit}, this, changeQuickRedirect, false, 2384, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mPager.setOffscreenPageLimit(limit);
        }
    }

    public void setOnPageSelectListener(PagerView.OnPageSelectListener listener) {
        this.mOnPageSelectListener = listener;
    }

    /**
     * Hands the list to the stored adapter; mAdapter must already be set by setViewPagerAdapter.
     */
    public void setPageViews(List<Fragment> pages) {
        if (PatchProxy.isSupport(new Object[]{pages}, this, changeQuickRedirect, false, 2387, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pages}, this, changeQuickRedirect, false, 2387, new Class[]{List.class}, Void.TYPE);
        } else {
            this.mAdapter.setPages(pages);
        }
    }

    /**
     * Array form of the list overload, with the same need for a stored adapter.
     */
    public void setPageViews(Fragment[] pages) {
        if (PatchProxy.isSupport(new Object[]{pages}, this, changeQuickRedirect, false, 2388, new Class[]{Fragment[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pages}, this, changeQuickRedirect, false, 2388, new Class[]{Fragment[].class}, Void.TYPE);
        } else {
            this.mAdapter.setPages(pages);
        }
    }

    /**
     * Turns finger swiping on the inner pager on or off, overriding the false set in initUI.
     */
    public void setScrollble(boolean scrollable) {
        // The patch dispatcher receives the flag as a Byte
        if (PatchProxy.isSupport(new Object[]{new Byte(scrollable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2389, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(scrollable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2389, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.mPager.setScrollble(scrollable);
        }
    }

    /**
     * Delegates to PagerTitle, whose tap events come back through mOnTitleSelectedListener.
     */
    public void setTitle(TitleItem[] items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 2383, new Class[]{TitleItem[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 2383, new Class[]{TitleItem[].class}, Void.TYPE);
        } else {
            this.mPagerTitle.setTitle(items);
        }
    }

    /**
     * Keeps the adapter so later setPageViews calls can reach it, and attaches it to the pager.
     */
    public void setViewPagerAdapter(ViewFragmentPagerAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, 2386, new Class[]{ViewFragmentPagerAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, 2386, new Class[]{ViewFragmentPagerAdapter.class}, Void.TYPE);
        } else {
            this.mAdapter = adapter;
            this.mPager.setAdapter(adapter);
        }
    }

    /**
     * Outside callback receiving the index the pager reports as selected.
     */
    public interface OnPageSelectListener {
        void onPageSelected(int position);
    }
}
