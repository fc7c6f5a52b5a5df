/*
 * Lays out a horizontal row of four SpecialEventInfoItemView cells, each inside its own
 * FrameLayout wrapper, and fills them from a list. init inflates the row layout into this view and
 * looks up the wrappers and cells by id. Callers get empty items from createInfoItem and set their
 * value, unit and desc. They then pass the list to setData, which stores it and has refresh hand
 * entries 0 to 3 to the four cells in order.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SpecialEventInfoRowView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;

    private FrameLayout wrapper1;
    private FrameLayout wrapper2;
    private FrameLayout wrapper3;
    private FrameLayout wrapper4;
    private SpecialEventInfoItemView item1;
    private SpecialEventInfoItemView item2;
    private SpecialEventInfoItemView item3;
    private SpecialEventInfoItemView item4;
    /**
     * Held by reference; the cells are filled only when setData runs, so changing the list
     * afterwards does not update them.
     */
    private List<SpecialEventInfoRowView.SpecialEventInfoItem> mList;

    public SpecialEventInfoRowView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SpecialEventInfoRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4544, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4544, new Class[0], Void.TYPE);
            return;
        }
        // Horizontal so the four cells sit side by side; the layout is attached to this view, and
        // all ids are resolved from it.
        setOrientation(LinearLayout.HORIZONTAL);
        View root = inflate(mContext, R.layout.view_marketing_special_event_infos_row, this);
        wrapper1 = (FrameLayout) root.findViewById(R.id.wrapper1);
        wrapper2 = (FrameLayout) root.findViewById(R.id.wrapper2);
        wrapper3 = (FrameLayout) root.findViewById(R.id.wrapper3);
        wrapper4 = (FrameLayout) root.findViewById(R.id.wrapper4);
        item1 = (SpecialEventInfoItemView) root.findViewById(R.id.item1);
        item2 = (SpecialEventInfoItemView) root.findViewById(R.id.item2);
        item3 = (SpecialEventInfoItemView) root.findViewById(R.id.item3);
        item4 = (SpecialEventInfoItemView) root.findViewById(R.id.item4);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4546, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4546, new Class[0], Void.TYPE);
            return;
        }
        // A null or empty list leaves the cells showing whatever they held before. Otherwise the
        // list must hold at least four items, because indexes 0 to 3 are read without a size
        // check. For example, a list of 5 maps entries 0..3 to item1..item4, and the fifth entry
        // is ignored.
        if (mList == null || mList.size() == 0)
            return;
        item1.setData(mList.get(0));
        item2.setData(mList.get(1));
        item3.setData(mList.get(2));
        item4.setData(mList.get(3));
    }

    /**
     * Builds an item bound to this row through its rowView field. value, unit and desc start null,
     * and unit has to be set before the item reaches a cell, because the cell calls equals on it.
     */
    public SpecialEventInfoRowView.SpecialEventInfoItem createInfoItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4547, new Class[0], SpecialEventInfoRowView.SpecialEventInfoItem.class)) {
            return (SpecialEventInfoRowView.SpecialEventInfoItem) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4547, new Class[0], SpecialEventInfoRowView.SpecialEventInfoItem.class);
        } else {
            return new SpecialEventInfoRowView.SpecialEventInfoItem(this);
        }
    }

    public void setData(List<SpecialEventInfoRowView.SpecialEventInfoItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 4545, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 4545, new Class[]{List.class}, Void.TYPE);
            return;
        }
        mList = items;
        refresh();
    }

    /**
     * Plain holder for the three strings shown by one cell; rowView records the row that created
     * it.
     */
    public static class SpecialEventInfoItem {
        final SpecialEventInfoRowView rowView;
        public String value;

        public String unit;

        public String desc;

        public SpecialEventInfoItem(SpecialEventInfoRowView rowVIew) {
            rowView = rowVIew;
        }
    }
}
