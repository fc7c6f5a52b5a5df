/*
 * An editor for a list of attribute values: one fixed text field comes from the inflated layout,
 * and extra CommodityAttrValueItemView rows are stacked in a LinearLayout wrapper. The add button
 * appends an empty row unless the wrapper already holds four, and each row's delete tap removes
 * that row through the shared mOnDelClickListener. setValues rebuilds the wrapper from a list,
 * putting the first entry in the fixed field, while getValues reads the fixed field and then each
 * row in order, dropping empty text. init must run first, since every other method uses the views
 * it looks up.
 */
package com.baidu.lbs.widget.commodity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.lbs.R;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑商品属性值
 */
public class CommodityAttrValueView extends FrameLayout {
    /**
     * Static hook checked at the start of each method; a supported PatchProxy dispatch replaces
     * the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    Context mContext;

    // 属性项的高度
    int mItemHeight;

    /* UI控件 */
    // itemswrapper
    LinearLayout mItemWrapper;

    // 第一个属性项
    private EditText mValueView;
    // 添加按钮
    private View mAddView;

    /**
     * 添加点击监听
     */
    private View.OnClickListener mOnAddClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7070, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7070, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Only rows in the wrapper are counted, not the fixed field, so with four rows there
            // are five inputs in all, and a further tap shows the prompt instead of adding.
            int count = mItemWrapper.getChildCount();
            if (count >= 4) {
                AlertMessage.show(R.string.commodity_attr_value_prompt);
                return;
            }
            // Every new row gets the same delete listener, which removes exactly the row that
            // reports the tap.
            CommodityAttrValueItemView valueView = new CommodityAttrValueItemView(mContext);
            valueView.setOnDelClickListener(mOnDelClickListener);

            // Row height is the pixel size read in init, and the width fills the wrapper.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight);
            mItemWrapper.addView(valueView, params);
        }
    };

    /**
     * 删除点击监听
     */
    CommodityAttrValueItemView.OnDelClickListener mOnDelClickListener = new CommodityAttrValueItemView.OnDelClickListener() {
        @Override
        public void onDelClick(CommodityAttrValueItemView valueView) {
            if (PatchProxy.isSupport(new Object[]{valueView}, this, changeQuickRedirect, false, 7071, new Class[]{CommodityAttrValueItemView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{valueView}, this, changeQuickRedirect, false, 7071, new Class[]{CommodityAttrValueItemView.class}, Void.TYPE);
                return;
            }
            // Removal only detaches the view; its text drops out of later getValues results
            // because they read the wrapper's current children.
            mItemWrapper.removeView(valueView);
        }
    };

    public CommodityAttrValueView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public CommodityAttrValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7074, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7074, new Class[0], Void.TYPE);
            return;
        }

        // Read before any row can be added, since both the add button and setValues size new rows
        // with it.
        mItemHeight = mContext.getResources().getDimensionPixelSize(R.dimen.height_70);

        // Inflating with this as the root attaches the layout's views to this frame, so the
        // findViewById lookups below search that content.
        View contentView = View.inflate(mContext, R.layout.commodity_attr_value, this);
        mItemWrapper = (LinearLayout) contentView.findViewById(R.id.item_wrapper);
        mValueView = (EditText) contentView.findViewById(R.id.commodity_attr_value);
        mAddView = contentView.findViewById(R.id.commodity_attr_add);
        mAddView.setOnClickListener(mOnAddClickListener);
    }

    /**
     * 获取属性值
     */
    public List<String> getValues() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7073, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7073, new Class[0], List.class);
        }
        List<String> values = new ArrayList<>();
        String value = mValueView.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            values.add(value);
        }
        int count = mItemWrapper.getChildCount();
        for (int i = 0; i < count; i++) {
            // The cast assumes every child of the wrapper is an item view; this class only ever
            // adds such views to it.
            CommodityAttrValueItemView valueView = (CommodityAttrValueItemView) mItemWrapper.getChildAt(i);
            value = valueView.getEditText();
            // Empty rows are left out, so the result can be shorter than the number of inputs; a
            // fixed field "red" with rows "" and "blue" gives [red, blue].
            if (!TextUtils.isEmpty(value)) {
                values.add(value);
            }
        }
        return values;
    }

    /**
     * 设置属性值
     */
    public void setValues(List<String> values) {
        if (PatchProxy.isSupport(new Object[]{values}, this, changeQuickRedirect, false, 7072, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{values}, this, changeQuickRedirect, false, 7072, new Class[]{List.class}, Void.TYPE);
            return;
        } else {
            // Clearing both the wrapper and the fixed field first means a null or empty list
            // leaves the editor blank instead of keeping old values.
            mItemWrapper.removeAllViews();
            mValueView.setText("");
            if (values == null || values.size() == 0) {
                return;
            }
            String value = values.get(0);
            // An empty or null first entry leaves the fixed field blank, but the later entries
            // still become rows.
            if (!TextUtils.isEmpty(value)) {
                mValueView.setText(value);
            }
            // The loop starts at index 1 because index 0 has already gone into the fixed field.
            for (int i = 1; i < values.size(); i++) {
                value = values.get(i);
                // Null entries are skipped, but an empty string still makes a blank row; [red, "",
                // null, blue] gives the fixed field red and two rows, "" and blue, and getValues
                // then returns [red, blue].
                if (value == null) {
                    continue;
                }
                CommodityAttrValueItemView valueView = new CommodityAttrValueItemView(mContext);
                valueView.setEditText(value);
                valueView.setOnDelClickListener(mOnDelClickListener);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight);
                mItemWrapper.addView(valueView, params);
            }
        }
    }
}
