/*
 * Builds a status panel of an image, a main tip, a sub tip and a retry button by inflating one of
 * two layouts into this RelativeLayout, chosen by mode. The constructors and Builder.build all
 * reach init. It reads XML attributes when they are given, inflates the layout, looks up the four
 * child widgets and calls refresh to push the stored values into them. Each setter stores its
 * value but shows its widget only for non-empty text or a non-null drawable; otherwise the widget
 * stays as the layout declares it. Builder collects values first and applies them once the view
 * exists.
 */
package com.baidu.lbs.widget.netstateview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 基础ctrl
 */
public class BasicNetView extends RelativeLayout {

    /**
     * When PatchProxy.isSupport accepts this hook for a method, that method hands its arguments to
     * PatchProxy.accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected Context context;
    /**
     * Values last given to the setters or read from attributes; refresh replays them into the
     * widgets.
     */
    protected String tip;
    protected String subTip;
    protected String btnText;
    protected Drawable drawable;

    /**
     * Decides which layout init inflates, and must be settled before init runs; a view built
     * without attributes keeps FIXED.
     */
    public MODE mode = MODE.FIXED;
    /**
     * Widgets found in the inflated layout; the setters write to whatever instance these hold,
     * including ones swapped in through setImageView and the other view setters.
     */
    protected ImageView imageView;
    protected TextView textView;
    protected TextView subTextview;
    protected Button button;

    /**
     * Package-private and used by Builder.build; with no attributes, mode stays FIXED and the
     * fixed layout is inflated.
     */
    BasicNetView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BasicNetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BasicNetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Attributes, when given, override mode before the inflate that depends on it. For example, an
     * attribute set whose boolean at index 0 is false gives UNFIXED and inflates
     * view_basic_net_unfixed. The refresh at the end makes attribute values show at once.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false,
                7597, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect,
                    false, 7597, new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
            return;
        }
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.BasicNetView, defStyle, 0);
            // Index 0 defaults to true when absent, so layout XML that omits it still gets FIXED.
            mode = typedArray.getBoolean(0, true) ? MODE.FIXED : MODE.UNFIXED;
            tip = typedArray.getString(2);
            subTip = typedArray.getString(3);
            btnText = typedArray.getString(4);
            drawable = typedArray.getDrawable(1);
            // Recycling returns the TypedArray to the framework, so it must come after the last
            // read.
            typedArray.recycle();
        }
        View root;
        if (mode == MODE.FIXED) {
            // Inflating with this view as root attaches the layout's children to it; root is then
            // this view, and the lookups below search those new children.
            root = View.inflate(context, R.layout.view_basic_net_fixed, this);
        } else {
            root = View.inflate(context, R.layout.view_basic_net_unfixed, this);
        }
        imageView = (ImageView) root.findViewById(R.id.imageView);
        textView = (TextView) root.findViewById(R.id.ErrorTip);
        subTextview = (TextView) root.findViewById(R.id.subTextView);
        button = (Button) root.findViewById(R.id.RetryBtn);
        refresh();
    }

    public String getBtnText() {
        return btnText;
    }

    public Button getButton() {
        return button;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getSubTextview() {
        return subTextview;
    }

    public String getSubTip() {
        return subTip;
    }

    public TextView getTextView() {
        return textView;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Replays the four stored values through their setters, so a null or empty value leaves its
     * widget untouched rather than hiding it.
     */
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7598, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7598, new Class[0], void.class);
            return;
        }
        setTip(tip);
        setSubTip(subTip);
        setButtonText(btnText);
        setDrawable(drawable);
    }

    /**
     * Only swaps the reference; the new button gets no text or listener until setButtonText or
     * setRetryOnclickListener is called again.
     */
    public void setButton(Button button) {
        this.button = button;
    }

    public void setButtonText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 7603,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 7603,
                    new Class[]{String.class}, void.class);
            return;
        }
        // Stored even when empty, so a later refresh replays the same value; only non-empty text
        // makes the button visible.
        this.btnText = text;
        if (!TextUtils.isEmpty(text)) {
            button.setVisibility(VISIBLE);
            button.setText(text);
        }
    }

    public void setDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 7600,
                new Class[]{Drawable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 7600,
                    new Class[]{Drawable.class}, void.class);
            return;
        }
        // A null drawable is still stored, but it leaves the image view's visibility and image as
        // they were.
        this.drawable = drawable;
        if (drawable != null) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageDrawable(drawable);
        }
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Goes straight to the current button; a button swapped in later through setButton does not
     * get this listener.
     */
    public void setRetryOnclickListener(View.OnClickListener onclickListener) {
        if (PatchProxy.isSupport(new Object[]{onclickListener}, this, changeQuickRedirect, false, 7599,
                new Class[]{View.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{onclickListener}, this, changeQuickRedirect, false, 7599,
                    new Class[]{View.OnClickListener.class}, void.class);
            return;
        }
        button.setOnClickListener(onclickListener);
    }

    public void setSubTextview(TextView subTextview) {
        this.subTextview = subTextview;
    }

    public void setSubTip(String subTip) {
        if (PatchProxy.isSupport(new Object[]{subTip}, this, changeQuickRedirect, false, 7602,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{subTip}, this, changeQuickRedirect, false, 7602,
                    new Class[]{String.class}, void.class);
            return;
        }
        this.subTip = subTip;
        if (!TextUtils.isEmpty(subTip)) {
            subTextview.setVisibility(VISIBLE);
            subTextview.setText(subTip);
        }
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setTip(String tip) {
        if (PatchProxy.isSupport(new Object[]{tip}, this, changeQuickRedirect, false, 7601,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tip}, this, changeQuickRedirect, false, 7601,
                    new Class[]{String.class}, void.class);
            return;
        }
        this.tip = tip;
        if (!TextUtils.isEmpty(tip)) {
            textView.setVisibility(VISIBLE);
            textView.setText(tip);
        }
    }

    /**
     * FIXED selects view_basic_net_fixed and UNFIXED selects view_basic_net_unfixed in init.
     */
    public enum MODE {
        FIXED, UNFIXED
    }

    /**
     * Collects display values without any view; nothing is inflated until build is given a
     * Context, and the no-argument form uses FIXED.
     */
    public static class Builder {

        private String btnText;
        private Drawable drawable;
        private String tip;
        private String subTip;
        private MODE mode;

        public Builder() {
            this(MODE.FIXED);
        }

        public Builder(MODE mode) {
            this.mode = mode;
        }

        public BasicNetView build(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 7594,
                    new Class[]{Context.class}, BasicNetView.class)) {
                return (BasicNetView) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                        7594, new Class[]{Context.class}, BasicNetView.class);
            }
            // The one-argument constructor has already run init with mode FIXED, so the fixed
            // layout is inflated at this point.
            BasicNetView netView = new BasicNetView(context);
            netView.mode = mode;
            // For UNFIXED, the fixed children are dropped and init runs again; it now sees
            // UNFIXED, inflates the unfixed layout and finds the four widgets again. For example,
            // new Builder(MODE.UNFIXED).build(ctx) inflates twice, the fixed layout first.
            if (mode != MODE.FIXED) {
                netView.removeAllViews();
                netView.init(context, null, 0);
            }
            // Applied after the final inflate so they reach the widgets that remain; null or empty
            // values leave their widgets as the layout declares them.
            netView.setDrawable(drawable);
            netView.setTip(tip);
            netView.setSubTip(subTip);
            netView.setButtonText(btnText);
            return netView;
        }

        public Builder setButtonText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder setSubTip(String subTip) {
            this.subTip = subTip;
            return this;
        }

        public Builder setTipText(String tip) {
            this.tip = tip;
            return this;
        }
    }
}
