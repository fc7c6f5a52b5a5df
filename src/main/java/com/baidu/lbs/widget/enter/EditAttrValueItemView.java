/*
 * Builds one editable value row in code: a centered text field limited to 10 characters, a delete
 * icon pinned to the right and centered vertically, and a thin divider line. Both constructors run
 * init, which reads pixel sizes and the divider color in initDimen before initUI uses them to
 * build the children. The two steps must stay in that order. A tap on the icon goes through
 * DelButtonClickListener to whatever OnDelClickListener was set, and the row never removes itself.
 * getEditText and setEditText let the parent view read and fill the field.
 */
package com.baidu.lbs.widget.enter;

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

public class EditAttrValueItemView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These pixel values and the color stay 0 until initDimen fills them, so initUI must run after
     * it.
     */
    private int mTextSize;
    private int mDelRightMargin;
    private int mDividerHeight;
    private int mDividerColor;

    private EditText mEditView;
    private ImageView mDelView;

    private Context mContext;
    /**
     * Package-private so DelButtonClickListener can read it. It stays null until
     * setOnDelClickListener is called, and while it is null a delete tap does nothing.
     */
    OnDelClickListener mOnDelClickListener;

    /**
     * Field initializers run before the constructor body calls init, so this listener already
     * exists when initUI attaches it to the icon.
     */
    private View.OnClickListener mOnClickListener = new DelButtonClickListener(this);

    public EditAttrValueItemView(Context context) {
        super(context);
        // mContext must be set before init, because initDimen reads resources through it and
        // initUI builds every child with it.
        this.mContext = context;

        init();
    }

    public EditAttrValueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7238, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7238, new Class[0], Void.TYPE);
            return;
        }
        initDimen();
        initUI();
    }

    private void initDimen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7239, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7239, new Class[0], Void.TYPE);
            return;
        }
        Resources resources = mContext.getResources();
        // getDimensionPixelSize returns whole pixels, which is why initUI applies this size with
        // COMPLEX_UNIT_PX rather than letting it be scaled again.
        this.mTextSize = resources.getDimensionPixelSize(R.dimen.general_text_size_16);
        this.mDelRightMargin = resources.getDimensionPixelSize(R.dimen.general_size_15);
        this.mDividerHeight = resources.getDimensionPixelSize(R.dimen.general_divider_height);
        this.mDividerColor = resources.getColor(R.color.line);
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7240, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7240, new Class[0], Void.TYPE);
            return;
        }
        // 输入框
        mEditView = new EditText(mContext);
        mEditView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mEditView.setTextColor(0xFF666666);
        mEditView.setHintTextColor(0xFF999999);
        // Setting a transparent color replaces the default EditText background drawable, so the
        // field shows no underline or box.
        mEditView.setBackgroundColor(0x00FFFFFF);
        mEditView.setHint(R.string.add_prduct_hint_attr_value_item);
        // 居中显示
        mEditView.setGravity(Gravity.CENTER);
        // The length filter also applies to text passed through setText. For example, setEditText
        // with a 12-character string keeps only the first 10.
        mEditView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        RelativeLayout.LayoutParams editLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(mEditView, editLp);

        // 删除按钮
        mDelView = new ImageView(mContext);
        mDelView.setImageResource(R.drawable.del_normal);
        mDelView.setOnClickListener(mOnClickListener);
        // Equal padding on all sides enlarges the icon's touch area and keeps the image
        // mDelRightMargin away from the right edge.
        mDelView.setPadding(mDelRightMargin, mDelRightMargin, mDelRightMargin, mDelRightMargin);
        // 图片垂直居中, 右边对齐
        RelativeLayout.LayoutParams delLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        delLp.addRule(RelativeLayout.CENTER_VERTICAL);
        delLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Because the icon is added after the text field, it draws over the field's right end and
        // receives taps there first.
        addView(mDelView, delLp);

        // 加一条分隔线
        View divider = new View(mContext);
        divider.setBackgroundColor(mDividerColor);
        RelativeLayout.LayoutParams dividerLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mDividerHeight);
        // With no layout rules, RelativeLayout places the divider at the top-left, so it spans the
        // top edge of the row over the field.
        addView(divider, dividerLp);
    }

    public String getEditText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7237, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7237,
                    new Class[0], String.class);
        }

        // Returns the text exactly as typed, untrimmed, and an empty string when nothing was
        // entered.
        return mEditView.getText().toString();
    }

    public void setEditText(String text) {
        if (PatchProxy.isSupport(new Object[] { text }, this, changeQuickRedirect, false, 7236, new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { text }, this, changeQuickRedirect, false, 7236, new Class[] { String.class }, Void.TYPE);
        } else {
            mEditView.setText(text);
        }

    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null turns
     * delete taps into no-ops.
     */
    public void setOnDelClickListener(OnDelClickListener l) {
        this.mOnDelClickListener = l;
    }

    public interface OnDelClickListener {

        /**
         * 当点击了删除按钮时触发
         *
         * @param view
         */
        public void onDelClick(EditAttrValueItemView view);
    }

}
