/*
 * A scrollable tab bar driven by a ViewPager. setViewPager attaches one internal page listener and
 * builds a TextView tab for each adapter page, and tapping a tab switches the pager. Scrolling
 * updates currentPosition and currentPositionOffset, scrolls the strip and redraws it, so onDraw
 * can slide the indicator from the current tab toward the next. Selection restyles the tabs, and
 * each listener event is passed on to the optional delegate. An adapter that implements
 * IconTabProvider also gives each tab a count in its title and a top icon that follows selection.
 */
package com.baidu.lbs.uilib.widget.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签栏：每页一个标签（标题，或 IconTabProvider 给出的图标、标题和数字），
 * 选中页的标签用选中色，下方画指示条和底线，标签间画分隔线。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Adapters that give each page an icon (normal and selected) and a count.
     */
    public interface IconTabProvider {
        int getPageIconResIdN(int position);

        int getPageIconResIdS(int position);

        /**
         * A count above 0 is added to the tab title in parentheses; 0 or less leaves the title
         * alone.
         */
        int getPageCount(int position);
    }

    /**
     * The scroll view's only child; the tab at index i stands for page i.
     */
    private final LinearLayout tabsContainer;
    /**
     * A single instance, so the remove-then-add in setViewPager never registers it twice.
     */
    private final PageListener pageListener = new PageListener();
    private ViewPager.OnPageChangeListener delegatePageListener;
    private ViewPager pager;
    private int tabCount;
    private int currentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page, taken from
     * onPageScrolled.
     */
    private float currentPositionOffset = 0f;

    private final Paint rectPaint = new Paint();
    private final Paint dividerPaint = new Paint();

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    /**
     * The normal and selected text colours start equal, so the selected tab looks no different
     * until setTextColorS is called.
     */
    private int textColorN = 0xFF666666;
    private int textColorS = 0xFF666666;
    private boolean shouldExpand = false;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPaddingLR;
    private int tabPaddingTB;
    private int dividerWidth = 1;
    private int textSize;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab container to the strip's width. setWillNotDraw(false) is
        // needed because a ViewGroup skips onDraw by default, and the indicator, underline and
        // dividers are drawn there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        // Sizes in dp are converted to pixels; at density 3 the indicator is 9 px, the underline 3
        // px, the divider inset and side padding 36 px, and the top and bottom padding 24 px.
        // textSize is in pixels and is applied later with COMPLEX_UNIT_PX.
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        underlineHeight = (int) (1 * density);
        dividerPadding = (int) (12 * density);
        tabPaddingLR = (int) (12 * density);
        tabPaddingTB = (int) (8 * density);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // notifyDataSetChanged reads the adapter at once, so the pager must already have one.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // Builds the tabs now, so a caller does not need a separate call after attaching the
        // pager.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Throws away and rebuilds every tab from the adapter, then restyles them. It needs
     * setViewPager to have run, and should be called again whenever the adapter's pages, titles or
     * counts change.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            addTab(i, adapter);
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(final int position, PagerAdapter adapter) {
        TextView tab = new TextView(getContext());
        CharSequence title = adapter.getPageTitle(position);
        if (adapter instanceof IconTabProvider) {
            int count = ((IconTabProvider) adapter).getPageCount(position);
            // Example: title "Orders" with count 3 becomes "Orders(3)", a null title with count 3
            // becomes "(3)", and count 0 keeps the title as it is.
            tab.setText(count > 0 ? (title == null ? "" : title) + "(" + count + ")" : title);
        } else {
            tab.setText(title);
        }
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pager is changed here; the tab restyling follows through
                // onPageSelected.
                pager.setCurrentItem(position);
            }
        });
        tab.setPadding(tabPaddingLR, tabPaddingTB, tabPaddingLR, tabPaddingTB);
        // With shouldExpand, each tab gets zero width and weight 1, so all tabs share the width
        // equally; otherwise each wraps its text. This is read only when tabs are built, so
        // setShouldExpand changes existing tabs only after notifyDataSetChanged.
        LinearLayout.LayoutParams lp = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, position, lp);
    }

    private void updateTabStyles() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            v.setPadding(tabPaddingLR, tabPaddingTB, tabPaddingLR, tabPaddingTB);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                boolean selected = i == currentPosition;
                // The unit is pixels because textSize is stored in pixels.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tab.setTextColor(selected ? textColorS : textColorN);
                tab.setSelected(selected);
                if (adapter instanceof IconTabProvider) {
                    IconTabProvider icons = (IconTabProvider) adapter;
                    int icon = selected ? icons.getPageIconResIdS(i) : icons.getPageIconResIdN(i);
                    // The icon goes above the text; the provider's id is used as it stands.
                    tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
                }
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        // Skips scrolling when there are no tabs or the position has no tab.
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // The strip scrolls so the tab's left edge, plus the offset, sits at the strip's left
        // edge.
        scrollTo(tabsContainer.getChildAt(position).getLeft() + offset, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();
        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // The indicator is interpolated between the two tabs. Example: current tab 0 to 100, next
        // tab 100 to 250, offset 0.4 gives left 0.4*100 + 0.6*0 = 40 and right 0.4*250 + 0.6*100 =
        // 160.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
        rectPaint.setColor(underlineColor);
        // The underline runs the full width of the tab container, not just the visible part.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        dividerPaint.setColor(dividerColor);
        // Dividers go at the right edge of every tab except the last, inset from top and bottom by
        // dividerPadding.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The position is updated during a drag so the indicator follows; tab text and icons
            // change only in onPageSelected.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // The scroll offset is the same fraction of the current tab's width, so the strip
                // moves along with the page.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once scrolling stops, the strip snaps the selected tab to its left edge with no
                // offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    /**
     * The colour and height setters only redraw. The text and padding setters restyle the existing
     * tabs through updateTabStyles.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        requestLayout();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColorN(int textColor) {
        this.textColorN = textColor;
        updateTabStyles();
    }

    public void setTextColorS(int textColor) {
        this.textColorS = textColor;
        updateTabStyles();
    }

    public void setTabPaddingLR(int paddingPx) {
        this.tabPaddingLR = paddingPx;
        updateTabStyles();
    }

    public void setTabPaddingTB(int paddingPx) {
        this.tabPaddingTB = paddingPx;
        updateTabStyles();
    }
}
