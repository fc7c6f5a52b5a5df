/*
 * Shows a dish's attributes as rows under a titled section, with an add control on the title's
 * right that disappears once the list reaches the set maximum. Callers fill and edit the list
 * through setAttrs, add, replace and remove, and each accepted change rebuilds every row through
 * refresh, which turns each attribute into one styled line. Row tap and delete listeners come from
 * the parent view and get the row index.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.Attr;
import com.baidu.lbs.net.type.AttrValue;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.enter.EnterMultyItemView;
import com.baidu.lbs.widget.enter.EnterMultyView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DishAttrView extends EnterMultyView {
    /**
     * Holds the attributes in display order; getAttrs returns this same list, so edits made
     * through it are not drawn until the next call that reaches refresh.
     */
    private List<Attr> mAttrs = new LinkedList<Attr>();
    /**
     * Starts at 0, so until setMaxItem runs, the size check in refresh is always met and the add
     * button stays hidden.
     */
    private int maxItem;

    public DishAttrView(Context context) {
        super(context);
        init();
    }

    public DishAttrView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    private void init() {
        setTitleLeft("属性");
    }

    /**
     * Supplies the sizes refresh relies on: mItemHeight for each row, and the side paddings that
     * also inset the dividers.
     */
    @Override
    public void initDimen() {
        Resources res = mContext.getResources();
        mItemHeight = res.getDimensionPixelSize(R.dimen.list_item_single_h);
        mLeftTextSize = res.getDimensionPixelSize(R.dimen.ts_big);
        mRightTextSize = res.getDimensionPixelSize(R.dimen.enter_multy_right_text_size);

        mLeftPadding = Util.dip2px(mContext, 15);
        mRightPadding = Util.dip2px(mContext, 15);

        mTitleAddPadding = res.getDimensionPixelSize(R.dimen.side_margin);

        mDividerColor = res.getColor(R.color.divider_common);
    }

    private void refresh() {
        Resources res = mContext.getResources();
        // The add button and its listener are removed once the count reaches maxItem.
        // setMaxItem does not call refresh, so this state is updated only on the next list change.
        if (mAttrs.size() >= maxItem) {
            mTitleRight.setCompoundDrawables(null, null, null, null);
            mTitleRight.setOnClickListener(null);
        }
        else {
            mTitleRight.setCompoundDrawables(null, null, addBtn, null);
            mTitleRight.setOnClickListener(mOnAddClickListener);
        }

        // Builds one line per non-null attribute; for example name 辣度 with values 微辣 (is_select
        // "1") and 特辣 gives "辣度 : 微辣(默认), 特辣". A null attribute gets no line.
        List<CharSequence> txts = new ArrayList<CharSequence>();
        for (int i = 0; i < mAttrs.size(); i++) {
            Attr attr = mAttrs.get(i);
            if (attr != null) {
                StringBuffer buff = new StringBuffer();
                // An empty name still yields a line, which then starts directly with " : " when
                // values exist.
                if (!TextUtils.isEmpty(attr.name)) {
                    buff.append(attr.name);
                }

                List<AttrValue> values = attr.value;
                if (values != null && values.size() > 0) {
                    buff.append(" : ");

                    for (int j = 0; j < values.size(); j++) {
                        AttrValue value = values.get(j);
                        if (value != null) {
                            buff.append(value.name_value);
                            if ("1".equals(value.is_select)) {
                                buff.append("(默认)");
                            }

                            if (j != values.size() - 1) {
                                buff.append(", ");
                            }
                        }
                    }
                }

                String str = buff.toString();
                // indexOf finds only the earliest match, so only the first "(默认)" in a line gets
                // the price color, even when several values are marked selected.
                int index = str.indexOf("(默认)");
                SpannableString spanText = new SpannableString(str);

                if (index >= 0) {
                    spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tv_price)), index, index + "(默认)".length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                txts.add(spanText);
            }
        }

        // Every row and divider is dropped and rebuilt on each refresh, so row views keep no state
        // between refreshes.
        mItemWrapper.removeAllViews();
        for (int i = 0; i < txts.size(); i++) {
            EnterMultyItemView itemView = new EnterMultyItemView(mContext);
            itemView.setBackgroundResource(R.drawable.selector_list_item_norm);
            itemView.setText((SpannableString) txts.get(i));
            // The index handed to both listeners is the row's place in txts.
            itemView.setTxtClickListener(mItemTxtClickListener, i);
            itemView.setDelClickListener(mItemDelClickListener, i);

            LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
            mItemWrapper.addView(itemView, itemParam);

            // Dividers go only between rows, so three rows get two one-pixel dividers, each inset
            // by the left and right paddings.
            if (i != txts.size() - 1) {
                View divider = new View(mContext);
                LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                dividerParam.setMargins(mLeftPadding, 0, mRightPadding, 0);
                divider.setBackgroundColor(mDividerColor);
                mItemWrapper.addView(divider, dividerParam);
            }
        }
    }

    @Override
    public int getDrawableId() {
        return R.drawable.dish_expandedattr_icon;
    }

    public void setMaxItem(int max) {
        maxItem = max;
        // The title shows the limit; for example max 5 gives "最多5个 ".
        setTitleRight("最多" + maxItem + "个 ");
    }

    public void setAttrs(List<Attr> attrs) {
        // The caller's list object is not kept, only its items; a null argument leaves the list
        // empty.
        mAttrs.clear();
        if (attrs != null) {
            mAttrs.addAll(attrs);
        }
        refresh();
    }

    /**
     * Null attributes here and in replace, and out-of-range positions in replace and remove, are
     * ignored without refreshing.
     */
    public void add(Attr attr) {
        if (attr != null) {
            mAttrs.add(attr);
            refresh();
        }
    }

    public void replace(int position, Attr attr) {
        if (attr != null && position >= 0 && position < mAttrs.size()) {
            mAttrs.set(position, attr);
            refresh();
        }
    }

    public void remove(int position) {
        if (position >= 0 && position < mAttrs.size()) {
            mAttrs.remove(position);
            refresh();
        }
    }

    public Attr get(int position) {
        if (position >= 0 && position < mAttrs.size()) {
            return mAttrs.get(position);
        }
        // An out-of-range position returns null instead of throwing.
        return null;
    }

    public List<Attr> getAttrs() {
        return mAttrs;
    }

}
