/*
 * A form row that shows a title, a value with an optional hint, and an optional icon, filled from
 * XML attributes or from setters. Every constructor calls init, which inflates the row layout into
 * this view, finds the three child views, and reads the starting title, hint and icon. Where the
 * Robust library's changeQuickRedirect is set and PatchProxy reports support, a method hands its
 * arguments to PatchProxy and skips its own body. The title and value fields are kept apart from
 * the views, so the setters decide whether text is shown, stored, or both.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateLineView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private Drawable drawable;
    private ImageView iconIv;
    private TextView titleTv;
    /**
     * Starts empty, so code built without attributes passes "" to the setters in init, and the
     * layout's own text stays in place.
     */
    private String title = "";
    private String value = "";
    private TextView valueTv;

    public CouponCreateLineView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CouponCreateLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CouponCreateLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Runs after the superclass constructor, so inflate attaches the row's children to this view.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, 3733, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, 3733, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        View view = inflate(context, R.layout.view_coupon_create_line, this);
        this.titleTv = (TextView) view.findViewById(R.id.coupon_title_tv);
        this.valueTv = (TextView) view.findViewById(R.id.coupon_value_tv);
        this.iconIv = (ImageView) view.findViewById(R.id.coupon_icon_iv);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CouponCreateLineView, defStyle, 0);
            // The indexes 0, 1 and 2 follow the order of the CouponCreateLineView styleable;
            // getString returns null for a missing attribute, and the field then holds null.
            this.title = typedArray.getString(0);
            this.value = typedArray.getString(1);
            this.drawable = typedArray.getDrawable(2);
            // Recycling returns the shared TypedArray, so it must come after all three reads.
            typedArray.recycle();
        }
        setTitilText(this.title);
        // Shows the value attribute only as a hint; the value field keeps that string, so getValue
        // returns it until setValueText runs.
        setValueHint(this.value);
        setDrawable(this.drawable);
    }

    public ImageView getIconIv() {
        return this.iconIv;
    }

    public String getTitle() {
        return this.title;
    }

    public TextView getTitleTv() {
        return this.titleTv;
    }

    public String getValue() {
        return this.value;
    }

    public TextView getValueTv() {
        return this.valueTv;
    }

    /**
     * Type 0 clears the value's compound drawables, and type 1 puts the conflict icon at its end;
     * both set black text, and any other type changes nothing.
     */
    public void setConflict(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 3738, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 3738, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (type == 0) {
            if (this.valueTv != null) {
                this.valueTv.setCompoundDrawables(null, null, null, null);
                this.valueTv.setTextColor(getResources().getColor(R.color.black));
            }
        } else if (type == 1 && this.valueTv != null) {
            Drawable conflictDrawable = getResources().getDrawable(R.drawable.coupon_create_line_conflict);
            // setCompoundDrawables draws with the bounds already on the drawable, so without these
            // it would draw at zero size.
            conflictDrawable.setBounds(0, 0, conflictDrawable.getMinimumWidth(), conflictDrawable.getMinimumHeight());
            this.valueTv.setCompoundDrawables(null, null, conflictDrawable, null);
            this.valueTv.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * A null drawable leaves the icon as it was, so once shown it stays visible with its last
     * image.
     */
    public void setDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 3737, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 3737, new Class[]{Drawable.class}, Void.TYPE);
        } else if (drawable != null) {
            this.iconIv.setVisibility(View.VISIBLE);
            this.iconIv.setImageDrawable(drawable);
        }
    }

    public void setTitilText(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 3734, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 3734, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // An empty or null title keeps the old label text, yet the field is still set;
        // setTitilText("") leaves the label unchanged while getTitle returns "".
        if (!TextUtils.isEmpty(title)) {
            this.titleTv.setText(title);
        }
        setTitle(title);
    }

    /**
     * Updates only the stored field; the label is not touched.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueHint(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 3736, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 3736, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(value)) {
            this.valueTv.setHint(value);
        }
    }

    /**
     * Like setTitilText, empty input leaves the shown text but still replaces the stored value,
     * which getValue then returns.
     */
    public void setValueText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 3735, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 3735, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(value)) {
            this.valueTv.setText(value);
        }
        setValue(value);
    }
}
