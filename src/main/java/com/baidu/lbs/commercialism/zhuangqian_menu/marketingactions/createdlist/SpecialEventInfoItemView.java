/*
 * Displays one metric cell made of a value, a unit and a description inflated from a layout, and
 * fills it from a SpecialEventInfoItem. The constructors inflate the layout and look up the three
 * TextViews once. setData stores the item, and refresh copies its strings into the views, hiding
 * the unit when it is empty. SpecialEventInfoRowView is the shown caller that hands each cell its
 * item.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialEventInfoItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept because init runs from the constructor and needs a Context to inflate; both
     * constructors assign it before calling init.
     */
    private Context mContext;
    public TextView mValue;
    public TextView mUnit;
    public TextView mDesc;
    private SpecialEventInfoRowView.SpecialEventInfoItem mItem;

    public SpecialEventInfoItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SpecialEventInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4541, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4541, new Class[0], Void.TYPE);
            return;
        }
        // Vertical so the inflated children stack; inflate attaches the layout to this view, so
        // root is this view itself.
        setOrientation(LinearLayout.VERTICAL);
        View root = inflate(mContext, R.layout.view_marketing_special_event_infos_item, this);
        mValue = (TextView) root.findViewById(R.id.value);
        mUnit = (TextView) root.findViewById(R.id.unit);
        mDesc = (TextView) root.findViewById(R.id.desc);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4543, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4543, new Class[0], Void.TYPE);
            return;
        }
        // A null item leaves the previous texts in place.
        if (mItem != null) {
            mValue.setText(mItem.value);
            mUnit.setText(mItem.unit);
            mDesc.setText(mItem.desc);
            // unit must be non-null here. An empty unit is hidden with GONE so it takes no space,
            // and any other value makes it visible again, which matters when a cell is given new
            // data.
            if (mItem.unit.equals("")) {
                mUnit.setVisibility(GONE);
            } else {
                mUnit.setVisibility(VISIBLE);
            }
        }
    }

    public void setData(SpecialEventInfoRowView.SpecialEventInfoItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 4542, new Class[]{SpecialEventInfoRowView.SpecialEventInfoItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 4542, new Class[]{SpecialEventInfoRowView.SpecialEventInfoItem.class}, Void.TYPE);
            return;
        }
        // The item is kept by reference, so later edits to its fields show only after another
        // setData call.
        mItem = item;
        refresh();
    }
}
