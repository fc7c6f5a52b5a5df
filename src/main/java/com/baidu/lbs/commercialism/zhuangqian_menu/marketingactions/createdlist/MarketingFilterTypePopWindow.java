/*
 * Wraps a full-screen PopupWindow that lists filter types below an anchor view and tracks which
 * one is selected. The constructor builds the window, list and adapter in init, setData must then
 * supply the types, and show drops the window under the anchor. A selection comes from a row tap
 * in ItemClickListener or from setSelectedType. Both write isSelected into the shared mTypes
 * elements, set mSelectedType and call the FilterTypeListener, and getSelectedType reads that
 * state back.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.lbs.net.type.MarketingFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public class MarketingFilterTypePopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Background view of the inflated content; ClickBgListener compares the clicked view against
     * it.
     */
    View mClickBg;
    Context mContext;
    MarketingFilterTypePopWindow.FilterTypeListener mListener;
    /**
     * Cached current choice; getSelectedType returns it before scanning mTypes, and setData clears
     * it.
     */
    MarketingFilter.MarketingFilterType mSelectedType;
    MarketingFilterTypeAdapter mTypeAdapter;
    private View mAnchor;
    private PopupWindow mPopupWindow;
    private ListView mTypeList;
    /**
     * Shared with ItemClickListener, which flips isSelected on its elements; null until setData is
     * called.
     */
    List<MarketingFilter.MarketingFilterType> mTypes;
    private View.OnClickListener mOnClickListener = new ClickBgListener(this);

    private AdapterView.OnItemClickListener mOnItemClickListener = new ItemClickListener(this);

    public MarketingFilterTypePopWindow(Context context, View anchor) {
        mAnchor = anchor;
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy
                .isSupport(new Object[]{context}, this, changeQuickRedirect, false, 4514,
                        new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 4514,
                    new Class[]{Context.class}, void.class);
            return;
        }
        mContext = context;
        // -1 for both sizes is ViewGroup.LayoutParams.MATCH_PARENT; show later replaces the height
        // with the space left below the anchor.
        mPopupWindow = new PopupWindow(-1, -1);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(2130706432));
        // Focusable and outside-touchable, together with the background drawable set above, let
        // the back key and touches outside the window close it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        View view = View.inflate(context, R.layout.wm_view_common_filter_type_pop_window, null);
        mPopupWindow.setContentView(view);

        mClickBg = view.findViewById(R.id.wm_marketing_filter_pop_bg);
        mClickBg.setOnClickListener(mOnClickListener);

        mTypeList = (ListView) view.findViewById(R.id.wm_common_filter_type_pop_list);
        mTypeList.setSelector(R.drawable.bg_no_click_space);
        mTypeList.setDivider(null);
        mTypeAdapter = new MarketingFilterTypeAdapter(context);
        mTypeList.setAdapter(mTypeAdapter);
        mTypeList.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Clears isSelected on every non-null element but leaves mSelectedType unchanged;
     * ItemClickListener sets that field right after calling this.
     */
    final void resetSelectedType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4515, new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4515,
                    new Class[0], void.class);
            return;
        }
        if (mTypes != null) {
            for (MarketingFilter.MarketingFilterType type : mTypes) {
                if (type != null) {
                    type.isSelected = false;
                }
            }
        }
    }

    public void dismiss() {
        if (PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false, 4510, new Class[0],
                        void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4510,
                    new Class[0], void.class);
            return;
        }
        // Any exception from PopupWindow.dismiss is printed and dropped, so dismissing cannot
        // crash the caller.
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PopupWindow getPopWindow() {
        return mPopupWindow;
    }

    public MarketingFilter.MarketingFilterType getSelectedType() {
        if (PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false, 4513, new Class[0],
                        MarketingFilter.MarketingFilterType.class)) {
            return (MarketingFilter.MarketingFilterType) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false, 4513,
                            new Class[0], MarketingFilter.MarketingFilterType.class);
        }
        // The cached choice wins. Otherwise the first element whose isSelected is already true is
        // returned, such as one flagged in the list passed to setData. A null mTypes, an empty
        // list or one with no flag gives null.
        if (mSelectedType != null) {
            return mSelectedType;
        }
        if (mTypes != null) {
            Iterator<MarketingFilter.MarketingFilterType> iterator = mTypes.iterator();
            MarketingFilter.MarketingFilterType type;
            // The do-while returns null as soon as the iterator runs out and exits with the first
            // flagged element.
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                type = iterator.next();
            }
            while (!type.isSelected);
            return type;
        }
        return null;
    }

    public void setData(List<MarketingFilter.MarketingFilterType> types) {
        if (PatchProxy
                .isSupport(new Object[]{types}, this, changeQuickRedirect, false, 4511,
                        new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{types}, this, changeQuickRedirect, false,
                    4511, new Class[]{List.class}, void.class);
            return;
        }
        // Keeps the caller's list itself, not a copy, and selection flags are later written into
        // its elements. mSelectedType is cleared here, as it belonged to the previous list.
        mTypes = types;
        mSelectedType = null;
        mTypeAdapter.setGroup(mTypes);
    }

    /**
     * A null listener is allowed; both places that notify check for null before calling
     * onTypeSelected.
     */
    public void setListener(MarketingFilterTypePopWindow.FilterTypeListener filterTypeListener) {
        mListener = filterTypeListener;
    }

    public void setSelectedType(String menuId) {
        if (PatchProxy
                .isSupport(new Object[]{menuId}, this, changeQuickRedirect, false, 4512,
                        new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{menuId}, this, changeQuickRedirect, false, 4512,
                    new Class[]{String.class}, void.class);
            return;
        }
        // Nothing happens before setData has supplied a list, so a menu id set earlier is not
        // remembered.
        if (mTypes != null) {
            // If the cached type already has this menu id, the call is a no-op. With "6" selected,
            // setSelectedType("6") neither redraws nor calls the listener, while
            // setSelectedType("4") marks the list again.
            if ((mSelectedType == null) || (mSelectedType.menu_id == null) || !(mSelectedType.menu_id
                    .equals(menuId))) {
                // Every element is set to true or false below. If no menu_id matches, including
                // when menuId is null, all flags end false and mSelectedType stays null, yet the
                // listener is still notified.
                mSelectedType = null;
                for (MarketingFilter.MarketingFilterType type : mTypes) {
                    if ((type.menu_id != null) && (type.menu_id
                            .equals(menuId))) {
                        type.isSelected = true;
                        mSelectedType = type;
                    } else {
                        type.isSelected = false;
                    }
                }
                mTypeAdapter.setGroup(mTypes);
                if (mListener != null) {
                    mListener.onTypeSelected();
                }
            }
        }
    }

    public void show() {
        if (PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false, 4509, new Class[0],
                        void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4509,
                    new Class[0], void.class);
            return;
        }
        try {
            // Drops the window one pixel below the anchor's bottom edge. Any exception is printed
            // and swallowed, so a failed show does not crash the caller.
            // A window as high as the screen does not fit under the anchor, and since Android 7 it is then
            // moved up to the screen's top: it is given the height left below the anchor.
            int[] at = new int[2];
            // Example: a root view 1920 high and an anchor whose top is at 200 and whose height is
            // 100 give 1920 - 200 - 100 - 1 = 1619. With the 1 pixel offset, the window then ends
            // exactly at the root's bottom edge.
            mAnchor.getLocationInWindow(at);
            mPopupWindow.setHeight(mAnchor.getRootView().getHeight() - at[1] - mAnchor.getHeight() - 1);
            mPopupWindow.showAsDropDown(mAnchor, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after a selection changes, once mSelectedType and the flags are updated, so
     * getSelectedType inside the callback returns the new type.
     */
    public abstract interface FilterTypeListener
    {
      public abstract void onTypeSelected();
    }
}
