/*
 * Builds a horizontal strip of equal-width tabs from a list of PagerItemModel entries and keeps
 * one of them marked as selected. setTabItems copies the list and calls notifyDataSetChanged,
 * which replaces every child with a DotTextView tagged with its list index and wires up a click
 * handler. A click and setCurrentItem both store the chosen index in mCurSelectedPosition, call
 * updateTabStyles to restyle and retitle the children, then report the index to the
 * OnTabCheckListener. Colors, text size and backgrounds come from XML attributes in init, or fall
 * back to fixed resources when there are none.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.widget.DotTextView;
import com.baidu.lbs.uilib.widget.pager.PagerItemModel;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TitleTabView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Text color of unselected tabs; mTabTextColorS below is the color of the selected tab.
     */
    private int mTabTextColorN;
    private int mTabTextColorS;
    /**
     * Backgrounds for the first, last and in-between tabs; mTabBgDrawable is the background of the
     * whole strip.
     */
    private int mLeftTabDrawable;
    private int mRightTabDrawable;
    private int mMidTabDrawable;
    private int mTabBgDrawable;
    /**
     * Clicks are ignored while this is false. Within this class, only setEnabled writes it.
     */
    boolean enable = true;
    private Context mContext;

    /**
     * Passed to setTextSize with no unit, so TextView reads it as scaled pixels. It stays at 14
     * when the view is built without attributes.
     */
    private int mTabTextSize = 14;

    public TitleTabView(Context context) {
        super(context);
        mContext = context;
        init(null);
    }

    public TitleTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // When PatchProxy.isSupport reports a redirect for this method, the call and its arguments
        // go to accessDispatch and the body below does not run; the other guarded methods here
        // work the same way, each under its own number.
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, 8022, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, 8022, new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }
        setOrientation(HORIZONTAL);

        if (attrs != null) {
            // Attributes are read by index into the TitleTabView styleable, and each default below
            // applies only when that attribute is absent.
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.TitleTabView,
                    0, 0);

            mTabTextSize = (int) a.getDimension(2, 14);
            // A missing size gives 14 from getDimension, and that 14 still goes through
            // Util.px2dip, whereas the no-attribute branch keeps 14 unconverted.
            mTabTextSize = Util.px2dip(mContext, mTabTextSize);
            mTabTextColorN = a.getColor(0, 0xff228fea);
            mTabTextColorS = a.getColor(1, 0xffffffff);
            mLeftTabDrawable = a.getResourceId(3, R.drawable.title_tab_left_bg);
            mRightTabDrawable = a.getResourceId(4, R.drawable.title_tab_right_bg);
            mMidTabDrawable = a.getResourceId(5, R.drawable.trade_statement_calendar_open_bg);
            mTabBgDrawable = a.getResourceId(6, R.drawable.title_tab_bg);
            // The TypedArray is recycled only after every value has been copied out of it.
            a.recycle();

        } else {
            // Same defaults as the attribute branch, so a view built in code matches one inflated
            // without these attributes, apart from the text size handling noted above.
            mTabTextColorN = 0xff228fea;
            mTabTextColorS = 0xffffffff;
            mLeftTabDrawable = R.drawable.title_tab_left_bg;
            mRightTabDrawable = R.drawable.title_tab_right_bg;
            mMidTabDrawable = R.drawable.trade_statement_calendar_open_bg;
            mTabBgDrawable = R.drawable.title_tab_bg;

        }
    }

    /**
     * Receives the index after a tab click or setCurrentItem; when it is null, the change is only
     * visual.
     */
    TitleTabView.OnTabCheckListener mOnTabCheckListener;
    /**
     * Index into mItems of the selected tab. It is not reset or bounds-checked when the items
     * change, so a value past the end leaves no tab highlighted.
     */
    int mCurSelectedPosition = 0;

    /**
     * This view's own list; setTabItems clears and refills it rather than replacing the list
     * object.
     */
    private List<PagerItemModel> mItems = new ArrayList<PagerItemModel>();

    /**
     * Rebuilds all tabs from mItems and must run after mItems changes, because updateTabStyles
     * only restyles existing children and never adds or removes them.
     */
    private void notifyDataSetChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8023, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8023, new Class[0], Void.TYPE);
            return;
        }
        setBackgroundResource(mTabBgDrawable);
        removeAllViews();
        int n = mItems.size();
        for (int i = 0; i < n; i++) {
            PagerItemModel item = mItems.get(i);
            // A null entry gets no tab, but its index is still used up, so tags and the first/last
            // choice follow list positions, not child positions. Example: items [A, null, C] give
            // two children tagged 0 and 2, with A on the left background and C on the right one.
            if (item == null) {
                continue;
            }
            final DotTextView dotTextView = new DotTextView(getContext());
            dotTextView.setText(item.getTitle());
            // The tag holds the list index; the click handler and updateTabStyles both cast it
            // back to Integer.
            dotTextView.setTag(i);
            dotTextView.setOnClickListener(new OnClickListener() {
                ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8019, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8019, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // While the strip is disabled, a click changes neither the selection nor the
                    // listener.
                    if (enable) {
                        int position = (Integer) v.getTag();
                        // Clicking the tab that is already selected still restyles the tabs and
                        // calls the listener again.
                        mCurSelectedPosition = position;
                        updateTabStyles();
                        if (mOnTabCheckListener != null) {
                            mOnTabCheckListener.onCheck(position);
                        }
                    }
                }
            });
            dotTextView.getmTextView().setSingleLine();
            // The i == 0 test comes first, so a lone tab gets the left background, not the right
            // one.
            if (i == 0) {
                dotTextView.setBackgroundResource(mLeftTabDrawable);
            } else if (i == n - 1) {
                dotTextView.setBackgroundResource(mRightTabDrawable);
            } else {
                dotTextView.setBackgroundResource(mMidTabDrawable);
            }
            // Zero width with weight 1 splits the strip's width equally among the tabs.
            LinearLayout.LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER;
            addView(dotTextView, params);
        }
        // The new children start unstyled, so selection colors and text size are applied here.
        updateTabStyles();
    }

    final void updateTabStyles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8024, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8024, new Class[0], Void.TYPE);
            return;
        }
        // Selection is matched against the list index held in each tab's tag. Titles and counts
        // are refreshed from mItems at that same index, when it exists.
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View v = getChildAt(i);
            if (v instanceof DotTextView) {
                DotTextView item = (DotTextView) v;
                int pos = (Integer) item.getTag();
                // Text size is reapplied on every pass, so all tabs share mTabTextSize.
                item.getmTextView().setTextSize(mTabTextSize);
                if (pos < mItems.size()) {
                    PagerItemModel temp = mItems.get(pos);
                    if (temp != null) {
                        item.setText(temp.getTitle());
                        item.setCount(temp.getCount());
                    }
                }
                if (pos == mCurSelectedPosition) {
                    item.setSelected(true);
                    item.getmTextView().setTextColor(mTabTextColorS);
                } else {
                    item.setSelected(false);
                    item.getmTextView().setTextColor(mTabTextColorN);
                }
            }
        }
    }

    public int getSelectPosition() {
        return mCurSelectedPosition;
    }

    /**
     * Selects by list index without checking the range or the enable flag, then notifies the
     * listener as a click would, even when the index is already selected. Example:
     * setCurrentItem(5) on three tabs highlights none of them but still calls onCheck(5).
     */
    public void setCurrentItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8021, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8021, new Class[]{int.class}, Void.TYPE);
            return;
        }
        mCurSelectedPosition = position;
        updateTabStyles();
        if (mOnTabCheckListener != null) {
            mOnTabCheckListener.onCheck(position);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8025, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8025, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // Both the View state and the enable flag are updated, but the tab click handler reads
        // only the flag.
        super.setEnabled(enabled);
        enable = enabled;
    }

    public void setOnTabCheckListener(TitleTabView.OnTabCheckListener onTabCheckListener) {
        mOnTabCheckListener = onTabCheckListener;
    }

    /**
     * A null list counts as empty: all tabs are removed, while the strip background is still set.
     */
    public void setTabItems(List<PagerItemModel> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 8020, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 8020, new Class[]{List.class}, Void.TYPE);
            return;
        }
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Called with the list index of the chosen tab.
     */
    public interface OnTabCheckListener {
        void onCheck(int index);
    }

}
