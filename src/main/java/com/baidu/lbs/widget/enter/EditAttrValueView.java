/*
 * Collects a list of attribute values from a layout with a fixed first field, an add button and a
 * wrapper of extra EditAttrValueItemView rows. AddClickListener appends rows and DelItemListener
 * removes them, and both work on the package-visible mItemWrapper, mItemHeight, mContext and
 * mOnDelClickListener. getValues reads the first field and then each row in order into AttrValue
 * objects, skipping blank ones. setValues clears everything and rebuilds the field and rows from a
 * list. The constructors run init first, because every other method depends on the views it looks
 * up.
 */
package com.baidu.lbs.widget.enter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.AttrValue;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class EditAttrValueView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every added row gets this pixel height, whether AddClickListener or setValues creates it.
     */
    int mItemHeight;

    LinearLayout mItemWrapper;
    private EditText mValueView;
    private View mAddView;

    /**
     * Both listeners are built by field initializers before the constructor body runs init, so
     * init can attach the add listener right away.
     */
    private View.OnClickListener mOnAddClickListener = new AddClickListener(this);
    EditAttrValueItemView.OnDelClickListener mOnDelClickListener = new DelItemListener(this);
    Context mContext;

    public EditAttrValueView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public EditAttrValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7245, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7245, new Class[0], Void.TYPE);
            return;
        }
        Resources resources = mContext.getResources();
        mItemHeight = resources.getDimensionPixelSize(R.dimen.general_big_control_height);

        // Because this view is passed as the root, the layout is attached to this FrameLayout and
        // the root is returned, so findViewById searches the newly inflated children.
        View v = View.inflate(mContext, R.layout.add_product_attr_item, this);

        mItemWrapper = (LinearLayout) v.findViewById(R.id.item_wrapper);
        mValueView = (EditText) v.findViewById(R.id.first_item_value);
        mAddView = v.findViewById(R.id.add_button);
        mAddView.setOnClickListener(mOnAddClickListener);
    }

    public List<AttrValue> getValues() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7244, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7244, new Class[0], List.class);
        }
        // Example: with the first field "red" and rows "", "blue", the result holds red and then
        // blue, and the empty row is skipped.
        List<AttrValue> list = new ArrayList<AttrValue>();
        String firstItem = mValueView.getText().toString();
        if (!TextUtils.isEmpty(firstItem)) {
            AttrValue value = new AttrValue();
            value.name_value = firstItem;
            list.add(value);
        }

        int count = mItemWrapper.getChildCount();

        EditAttrValueItemView itemView = null;
        String editText = null;
        for (int i = 0; i < count; i++) {
            // The cast requires every wrapper child to be an EditAttrValueItemView, which holds
            // while only AddClickListener and setValues add children.
            itemView = (EditAttrValueItemView) mItemWrapper.getChildAt(i);
            editText = itemView.getEditText();
            if (TextUtils.isEmpty(editText)) {
                continue;
            }
            AttrValue value = new AttrValue();
            value.name_value = editText;
            list.add(value);
        }

        return list;
    }

    /**
     * 添加属性值列表，List中元素数量可以为0 或 1 或 多个
     *
     * @param list List中元素数量可以为0 或 1 或 多个
     */
    public void setValues(List<AttrValue> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 7243, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 7243, new Class[]{List.class}, Void.TYPE);
            return;
        } else {
            // Extra rows and the first field are cleared first, even when the list turns out null or empty.
            mItemWrapper.removeAllViews();
            mValueView.setText("");
        }

        if (list == null || list.size() == 0) {
            return;
        }

        // The first element fills the fixed field rather than a row. If it is null, the field
        // stays empty, but later elements still become rows.
        AttrValue value = list.get(0);
        if (value != null) {
            mValueView.setText(value.name_value);
        }

        EditAttrValueItemView itemView;
        LinearLayout.LayoutParams params;
        // Rows start from index 1, so a list of three values fills the field and adds two rows.
        // Null elements add no row. No limit is checked here, so a list of six values yields five
        // rows.
        for (int i = 1; i < list.size(); i++) {
            value = list.get(i);
            if (value != null) {
                itemView = new EditAttrValueItemView(mContext);
                itemView.setEditText(value.name_value);
                itemView.setOnDelClickListener(mOnDelClickListener);

                params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight);
                mItemWrapper.addView(itemView, params);
            }
        }
    }

}
