/*
 * A single removable value row: a centered text field capped at 15 characters fills the row, a
 * delete icon sits at its right end, and a thin divider runs along the top. Both constructors call
 * init, which first reads pixel sizes and the divider color from resources and then builds the
 * three child views that use them. Tapping the icon removes nothing by itself; it hands this row
 * to the listener set through setOnDelClickListener, and the owner decides what to do. Text goes
 * in and out through setEditText and getEditText.
 */
package com.baidu.lbs.widget.commodity;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.lbs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 编辑商品属性值的每项
 */
public class CommodityAttrValueItemView extends RelativeLayout {
    /**
     * Static hook that the methods here check through PatchProxy.isSupport; when it reports
     * support, the call goes to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;

    /* 参数变量 */
    // 字体大小
    private int mTextSize;
    // 删除按钮的内边距
    private int mDelRightMargin;

    // 分割线的高度和颜色
    private int mDividerHeight;
    /**
     * Holds a resolved color value read in initDimen, not a resource id, so it can go straight to
     * setBackgroundColor.
     */
    private int mDividerColor;


    /* UI控件 */
    // 编辑框
    private EditText mEditView;
    // 删除图标
    private ImageView mDelView;

    /* 接口 */
    // 删除点击监听
    public static interface OnDelClickListener {
        public void onDelClick(CommodityAttrValueItemView valueView);
    }

    /**
     * Receiver of delete taps; while it is null, a tap on the icon does nothing.
     */
    OnDelClickListener mOnDelClickListener;

    /**
     * 删除点击监听
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        // This listener is a field initializer, so it is built before the constructor body calls
        // init and already exists when initUI attaches it to the delete icon.
        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7064, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7064, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (mOnDelClickListener != null) {
                // The qualified this is required: a bare this here would be the anonymous
                // listener, not the row the owner has to remove.
                mOnDelClickListener.onDelClick(CommodityAttrValueItemView.this);
            }
        }
    };


    public CommodityAttrValueItemView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public CommodityAttrValueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7067, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7067, new Class[0], Void.TYPE);
            return;
        }
        // Order matters: initUI reads mTextSize, mDelRightMargin, mDividerHeight and
        // mDividerColor, which would still be zero if initDimen ran after it.
        initDimen();
        initUI();
    }

    private void initDimen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7068, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7068, new Class[0], Void.TYPE);
            return;
        }
        Resources resources = mContext.getResources();
        mTextSize = resources.getDimensionPixelSize(R.dimen.font_4);
        mDelRightMargin = resources.getDimensionPixelSize(R.dimen.width_36);
        mDividerHeight = resources.getDimensionPixelSize(R.dimen.height_1);
        mDividerColor = resources.getColor(R.color.color_dcdce0);
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7069, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7069, new Class[0], Void.TYPE);
            return;
        }
        LayoutParams params = null;

        // 编辑框
        mEditView = new EditText(mContext);
        // The size comes from getDimensionPixelSize and is already in pixels, so the PX unit keeps
        // it from being scaled a second time.
        mEditView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mEditView.setTextColor(0xFF666666);
        mEditView.setHintTextColor(0xFF999999);
        mEditView.setBackgroundColor(0x00FFFFFF);
        mEditView.setHint(R.string.commodity_attr_value_hint);
        mEditView.setGravity(Gravity.CENTER);
        // Input is cut at 15 characters by this filter, so longer typed or pasted text never
        // reaches getEditText.
        mEditView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        // The field fills the whole row, so the delete icon added next overlaps its right end and,
        // being added later, is drawn on top of it.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mEditView, params);

        // 删除按钮
        mDelView = new ImageView(mContext);
        mDelView.setImageResource(R.drawable.portal_delete);
        mDelView.setOnClickListener(mOnClickListener);
        // Padding on all four sides enlarges the tap area around the icon while the icon stays
        // aligned to the right edge.
        mDelView.setPadding(mDelRightMargin, mDelRightMargin, mDelRightMargin, mDelRightMargin);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(mDelView, params);

        // 分割线
        View divider = new View(mContext);
        divider.setBackgroundColor(mDividerColor);
        // No position rule is added, so RelativeLayout places the divider at the top edge of the
        // row, spanning its full width.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, mDividerHeight);
        addView(divider, params);
    }

    /**
     * 获取编辑内容
     */
    public String getEditText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7066, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7066, new Class[0], String.class);
        }
        return mEditView.getText().toString();
    }

    /**
     * 设置编辑内容
     */
    public void setEditText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 7065, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 7065, new Class[]{String.class}, Void.TYPE);
        } else {
            mEditView.setText(value);
        }
    }

    /**
     * 设置删除点击监听
     */
    public void setOnDelClickListener(OnDelClickListener listener) {
        this.mOnDelClickListener = listener;
    }


}
