/*
 * Keeps an ordered list of CommodityAttr objects and shows each one as a text line through the
 * inherited setItems, after init sets the left and right titles. add, replace, remove and setAttrs
 * each end with refresh when they change the list, and refresh rebuilds every line from scratch,
 * so the display follows mAttrs as long as changes go through these methods. add, replace and
 * remove ignore null items or positions outside 0..size-1 instead of throwing, and get returns
 * null for such a position.
 */
package com.baidu.lbs.widget.commodity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.CommodityAttr;
import com.baidu.lbs.widget.enter.EnterMultyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 商品属性布局
 */
public class CommodityAttrView extends EnterMultyView {
    /**
     * Static hook checked first by each method except getAttrs and setOnDelClickListener-style
     * plain accessors; a supported PatchProxy dispatch skips the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 属性集
    private List<CommodityAttr> mAttrs = new LinkedList<>();

    public CommodityAttrView(Context context) {
        super(context);
        init();
    }

    public CommodityAttrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7080, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7080, new Class[0], Void.TYPE);
            return;
        }
        setTitleLeft(R.string.commodity_attr_hint);
        setTitleRight(R.string.commodity_attr_right_hint);
    }

    /**
     * 刷新界面
     */
    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7081, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7081, new Class[0], Void.TYPE);
            return;
        }
        // The localized label placed between an attribute's name and its values, read once for
        // each refresh.
        String value = mContext.getResources().getString(R.string.commodity_attr_value);
        List<String> items = new ArrayList<>();
        // Null entries, which only setAttrs can bring in, are skipped, so there can be fewer lines
        // than entries in mAttrs.
        for (int i = 0; i < mAttrs.size(); i++) {
            CommodityAttr attr = mAttrs.get(i);
            String item;
            if (attr == null) {
                continue;
            }
            StringBuffer sb = new StringBuffer();
            // A missing name yields a line holding only the values part, or an empty line when
            // there are no values either.
            if (!TextUtils.isEmpty(attr.property_name)) {
                sb.append(attr.property_name);
            }
            List<String> values = attr.reference;
            // Example: name Size with reference [S, "", M] gives "Size", two spaces, the label,
            // then "S, M"; empty references are dropped, and the first flag keeps a comma from
            // leading the list.
            if (values != null && values.size() > 0) {
                sb.append("  " + value);
                boolean first = true;
                for (int j = 0; j < values.size(); j++) {
                    item = values.get(j);
                    if (!TextUtils.isEmpty(item)) {
                        if (!first) {
                            sb.append(", ");
                        }
                        sb.append(item);
                        first = false;
                    }
                }
            }
            items.add(sb.toString());
        }
        // The whole line list is replaced on each call, so the work grows with the number of
        // attributes, not with the size of the change.
        setItems(items);
    }

    /**
     * 添加
     */
    public void add(CommodityAttr item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 7076, new Class[]{CommodityAttr.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 7076, new Class[]{CommodityAttr.class}, Void.TYPE);
            return;
        }
        if (item != null) {
            mAttrs.add(item);
            refresh();
        }
    }

    /**
     * 更新
     */
    public void replace(int position, CommodityAttr item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 7077, new Class[]{Integer.TYPE, CommodityAttr.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 7077, new Class[]{Integer.TYPE, CommodityAttr.class}, Void.TYPE);
            return;
        }
        // An out-of-range position or a null item leaves both the list and the display untouched.
        if (item != null && position >= 0 && position < mAttrs.size()) {
            mAttrs.set(position, item);
            refresh();
        }
    }

    /**
     * 删除
     */
    public void remove(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7078, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7078, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (position >= 0 && position < mAttrs.size()) {
            mAttrs.remove(position);
            refresh();
        }
    }

    /**
     * 获取
     */
    public CommodityAttr get(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7079, new Class[]{Integer.TYPE}, CommodityAttr.class)) {
            return (CommodityAttr) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7079, new Class[]{Integer.TYPE}, CommodityAttr.class);
        }
        // Returns null both for an out-of-range position and for a null entry stored through
        // setAttrs.
        return position >= 0 && position < mAttrs.size() ? mAttrs.get(position) : null;
    }

    /**
     * 获取所有
     */
    public List<CommodityAttr> getAttrs() {
        // Returns the list itself, not a copy; edits made through it are not shown until add,
        // replace, remove or setAttrs runs refresh.
        return mAttrs;
    }

    /**
     * 设置
     */
    public void setAttrs(List<CommodityAttr> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 7075, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 7075, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The elements are copied into the existing list, so later changes to the caller's list do
        // not reach mAttrs; passing null clears every attribute and the display.
        mAttrs.clear();
        if (items != null) {
            mAttrs.addAll(items);
        }
        refresh();
    }
}
