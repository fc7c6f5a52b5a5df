/*
 * Shows a single title label and a divider view, both inflated from title_top_item_view and pinned
 * to the bottom center of this RelativeLayout. Selection drives their look: setSelected forwards
 * to refreshColor, which paints the text and divider in the selected color, or paints the text in
 * the normal color and makes the divider transparent. Separate setters change the label's text,
 * weight and pixel size.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleTopItemView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Resolved once in init from resources, then reused by refreshColor on every selection change.
     */
    private int mColorSelected, mColorNormal, mColorTransparent;
    private TextView mTextView;
    private View mDividerView;
    private Context mContext;

    public TitleTopItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TitleTopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs
        // instead and the rest of the body is skipped; the other methods here open with the same
        // guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8031, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8031, new Class[0], Void.TYPE);
            return;
        }
        mColorSelected = mContext.getResources().getColor(R.color.title_top_s);
        mColorNormal = mContext.getResources().getColor(R.color.title_top_n);
        mColorTransparent = mContext.getResources().getColor(R.color.transparent);
        // The layout is inflated without a parent, so its root's layout params are dropped, and
        // the params built below decide its placement instead.
        View view = View.inflate(mContext, R.layout.title_top_item_view, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(view, params);
        mTextView = (TextView) view.findViewById(R.id.top_item_title);
        mDividerView = view.findViewById(R.id.top_item_divider);
        // The view starts unselected, so the divider stays transparent until setSelected(true) is
        // called.
        refreshColor(false);
    }

    private void refreshColor(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8032, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8032, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        if (selected) {
            mTextView.setTextColor(mColorSelected);
            mDividerView.setBackgroundColor(mColorSelected);
        } else {
            mTextView.setTextColor(mColorNormal);
            // Only the divider's color changes, never its visibility, so it takes the same layout
            // space in both states.
            mDividerView.setBackgroundColor(mColorTransparent);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8026, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8026, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // super keeps the View's own selected state, which drawable state lists rely on;
        // refreshColor then sets the colors directly.
        super.setSelected(selected);
        refreshColor(selected);
    }

    /**
     * 设置是否加粗
     */
    public void setTextBold(boolean bold) {
        if (PatchProxy.isSupport(new Object[]{new Byte(bold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8027, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(bold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8027, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // Uses the default typeface in the chosen style, so any custom typeface set on the label
        // earlier is replaced.
        if (bold) {
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 8028, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 8028, new Class[]{String.class}, Void.TYPE);
            return;
        }
        mTextView.setText(text);
    }

    public void setText(int stringRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(stringRes)}, this, changeQuickRedirect, false, 8029, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(stringRes)}, this, changeQuickRedirect, false, 8029, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // The int is treated as a string resource id, not shown as a number.
        mTextView.setText(stringRes);
    }

    public void setTextSize(float size) {
        if (PatchProxy.isSupport(new Object[]{new Float(size)}, this, changeQuickRedirect, false, 8030, new Class[]{float.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(size)}, this, changeQuickRedirect, false, 8030, new Class[]{float.class}, Void.TYPE);
            return;
        }
        // The size is taken in raw pixels, unlike TextView.setTextSize(float), which takes scaled
        // pixels; for example, 42 means 42 px on every screen density.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
