/*
 * A RelativeLayout row that inflates a layout with a title text, a value text and an icon, and
 * fills them from XML attributes when it is built. Every constructor ends in init, which reads the
 * styleable and then pushes the title through setTitilText, the value as a hint through
 * setValueHint and the icon through setDrawable. The title and value strings live in fields apart
 * from the views: setTitilText and setValueText update both, while setTitle and setValue change
 * only the fields.
 */
package com.baidu.lbs.commercialism.coupon;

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

public class CouponCreateLineView extends RelativeLayout {
    private Context context;
    private Drawable drawable;
    private ImageView iconIv;
    private String title = "";
    private TextView titleTv;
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

    public CouponCreateLineView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        View view = inflate(context, R.layout.coupon_create_manual_line_view, this);
        this.titleTv = ((TextView) view.findViewById(R.id.title_tv));
        this.valueTv = ((TextView) view.findViewById(R.id.value_tv));
        this.iconIv = ((ImageView) view.findViewById(R.id.icon_iv));
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CouponCreateLineView, defStyle, 0);
            // getString returns null for an attribute that is not set, so title and value can end
            // up null and replace their "" defaults.
            this.title = typedArray.getString(0);
            this.value = typedArray.getString(1);
            this.drawable = typedArray.getDrawable(2);
            // Recycling hands the TypedArray back, so every read from it has to come before this
            // call.
            typedArray.recycle();
        }
        setTitilText(this.title);
        // The value attribute is shown only as a hint; the value field keeps the attribute string
        // until setValueText is called.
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
     * A null drawable changes nothing, so the icon keeps whatever visibility the layout gives it.
     */
    public void setDrawable(Drawable drawable) {
        if (drawable != null) {
            this.iconIv.setVisibility(VISIBLE);
            this.iconIv.setImageDrawable(drawable);
        }
    }

    /**
     * Empty or null text leaves the view unchanged but is still stored, so getTitle can differ
     * from what titleTv shows.
     */
    public void setTitilText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.titleTv.setText(text);
        }
        setTitle(text);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            this.valueTv.setHint(hint);
        }
    }

    /**
     * Empty or null text is still stored through setValue while valueTv keeps its earlier text.
     */
    public void setValueText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.valueTv.setText(text);
        }
        setValue(text);
    }
}
