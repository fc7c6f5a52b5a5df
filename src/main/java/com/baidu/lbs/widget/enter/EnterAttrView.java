/*
 * Shows a list of product attributes, one text line each, by filling fields of EnterMultyView and
 * passing lines to its setItems. mAttrs is the only data source: add, remove, replace, setAttrs
 * and clear change it and then call refresh. refresh rebuilds every line and shows or hides the
 * title's add button by comparing the count with maxItem. setMaxItem only stores the limit and
 * updates the title text, so its effect on the button appears at the next refresh. getAttrs
 * returns the live list, and changes made through it skip refresh.
 */
package com.baidu.lbs.widget.enter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.Attr;
import com.baidu.lbs.net.type.AttrValue;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EnterAttrView extends EnterMultyView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept in display order. setAttrs can store null elements, which refresh skips, so a line's
     * index can then differ from its element's index.
     */
    private List<Attr> mAttrs = new LinkedList<Attr>();
    /**
     * This starts at 0, so until setMaxItem is called, any refresh sees size >= maxItem and hides
     * the add button.
     */
    private int maxItem;

    public EnterAttrView(Context context) {
        super(context);

        init();
    }

    public EnterAttrView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7253, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7253, new Class[0], Void.TYPE);
            return;
        }
        // Only the left title is set here; setMaxItem sets the right title, and refresh decides
        // whether the add button shows.
        setTitleLeft(R.string.add_product_attr);
    }
    public void setMaxItem(int maxItem) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxItem)}, this, changeQuickRedirect, false, 7246, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxItem)}, this, changeQuickRedirect, false, 7246, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.maxItem = maxItem;

            // For maxItem 5, the right title reads the Chinese for "at most 5 items", followed by
            // a trailing space.
            setTitleRight("最多" + maxItem + "个 ");
        }


    }

    @Override
    public int getDrawableId() {
        return R.drawable.btn_del_product;
    }

     @Override
     public void initDimen() {
         if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7252, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7252, new Class[0], Void.TYPE);
         } else {
             Resources resources = mContext.getResources();
             mItemHeight = resources.getDimensionPixelSize(R.dimen.enter_multy_item_height);

             mLeftTextSize = resources.getDimensionPixelSize(R.dimen.general_text_size_18);
             mRightTextSize = resources.getDimensionPixelSize(R.dimen.general_text_size_20);

             mLeftPadding = Util.dip2px(mContext, 15);
             mRightPadding = Util.dip2px(mContext, 15);

             mTitleAddPadding = resources.getDimensionPixelSize(R.dimen.general_size_25);
             mDividerColor = resources.getColor(R.color.line);
         }

     }

        private void refresh() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7254, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7254, new Class[0], Void.TYPE);
                return;
            }
            Resources resources = mContext.getResources();

            // Reaching or passing the limit hides the add button. add() does not check the limit,
            // so a larger list is still shown, without the button.
            if (mAttrs.size() >= maxItem) {
                // setCompoundDrawables draws addBtn only at bounds already set on it, unlike the
                // WithIntrinsicBounds variant. With null drawables and a null listener, the title
                // becomes plain text that ignores taps.
                mTitleRight.setCompoundDrawables(null, null, null, null);
                mTitleRight.setOnClickListener(null);
            } else {
                mTitleRight.setCompoundDrawables(null, null, addBtn, null);
                mTitleRight.setOnClickListener(mOnAddClickListener);
            }

            String attrValueTitle = resources.getString(R.string.add_product_attr_value_title);
            List<String> mList = new ArrayList<String>();

        // Example: an attribute named color with values red and blue becomes "color", two spaces,
        // the value title, then "red, blue". An attribute without values shows just its name, and
        // a null attribute adds no line.
        for (int i = 0; i < mAttrs.size(); i++) {
            Attr attr = mAttrs.get(i);
            if (attr != null) {
                StringBuffer buffer = new StringBuffer();
                if (!TextUtils.isEmpty(attr.name)) {
                    buffer.append(attr.name);
                }

                List<AttrValue> valueList = attr.value;
                if (valueList != null && valueList.size() > 0) {
                    // Two spaces separate the name from the value title, and the first value
                    // follows the title directly with no space.
                    buffer.append("  " + attrValueTitle);
                    for (int j = 0; j < valueList.size(); j++) {
                        AttrValue value = valueList.get(j);
                        if (value != null) {
                            buffer.append(value.name_value);

                            if (j != valueList.size()-1) {
                                buffer.append(", ");
                            }
                        }
                    }
                }

                mList.add(buffer.toString());
            }
        }
        // setItems receives the whole rebuilt list each time, so every change redraws all lines,
        // not just the one that changed.
        setItems(mList);
    }

    public void add(Attr attr) {
        if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, 7248, new Class[]{Attr.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, 7248, new Class[]{Attr.class}, Void.TYPE);
            return;
        }
        // A null attr is ignored, and no refresh happens.
        if (attr != null) {
            mAttrs.add(attr);
            refresh();
        }
    }

    public void remove(int pos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 7250, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 7250, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Out-of-range positions, including negatives, are ignored without a refresh. Because pos
        // is a primitive int, this calls remove by index, not remove by object.
        if (pos >= 0 && pos < mAttrs.size()) {
            mAttrs.remove(pos);
            refresh();
        }
    }

    public void replace(int pos, Attr attr) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos), attr}, this, changeQuickRedirect, false, 7249, new Class[]{Integer.TYPE, Attr.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pos), attr}, this, changeQuickRedirect, false, 7249, new Class[]{Integer.TYPE, Attr.class}, Void.TYPE);
            return;
        }
        // replace never grows the list: pos equal to the size is rejected rather than appended,
        // and a null attr also leaves the list unchanged.
        if (attr != null && pos >= 0 && pos < mAttrs.size()) {
            mAttrs.set(pos, attr);
            refresh();

        }
    }

    public Attr get(int pos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 7251, new Class[]{Integer.TYPE}, Attr.class)) {
            return (Attr) PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 7251, new Class[]{Integer.TYPE}, Attr.class);
        }
        // Null is returned both for an out-of-range position and for a stored null element, so a
        // caller can't tell the two apart.
        if (pos >= 0 && pos < mAttrs.size()) {
            return mAttrs.get(pos);
        }
        return null;
    }

    public void setAttrs(List<Attr> attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, 7247, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, 7247, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing first means a null argument empties the view. addAll copies the references, so
        // later changes to the caller's list are not seen, but the Attr objects themselves are
        // shared.
        mAttrs.clear();
        if (attrs != null) {
            mAttrs.addAll(attrs);
        }
        refresh();
    }

    public List<Attr> getAttrs() {
        // Returns the internal list rather than a copy. Edits made through it show only after
        // another method calls refresh.
        return mAttrs;
    }

    /**
     * Empties the list and the rows shown for it.
     */
    public void clear() {
        // After clearing, refresh passes an empty list to setItems and shows the add button
        // whenever maxItem is above zero.
        mAttrs.clear();
        refresh();
    }
}
