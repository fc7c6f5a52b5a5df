/*
 * A centred view that inflates an arrow image and a label and switches between a collapsed state
 * (down arrow, offStr) and an expanded state (up arrow, onStr). Taps go through
 * ToggleClickListener. When clickable is true it flips the state and then reports the new state to
 * the listener; when false it only shows unClickableAlert. Long presses are consumed and do
 * nothing. setOn and setOff copy the current on/off string into the label only at the moment they
 * run, so the strings must be set before the next state change for the label to show them.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.baidu.lbs.util.AlertMessage;

public class ToggleArrowView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so setUnClickableAlert(int) can resolve a string resource after construction.
     */
    private Context context;
    private ImageView arrow;
    private TextView tv;
    private String offStr;
    private String onStr;
    /**
     * These fields are package-visible because ToggleClickListener reads them directly.
     */
    boolean isOn = false;//设否在展开状态
    boolean clickable = true;//本按钮是否可点击
    OnStateChageListener listener;
    String unClickableAlert;

    public ToggleArrowView(Context context) {
        super(context);
        init(context);
    }

    public ToggleArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 3232, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 3232, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        setGravity(Gravity.CENTER);//中间显示
        // Passing this as the root attaches the inflated children to this layout, so the lookups
        // below find the arrow and label inside it.
        View v = LayoutInflater.from(context).inflate(R.layout.view_toggle_arrow, this);
        arrow = (ImageView) v.findViewById(R.id.toggle_arrow_image);
        tv = (TextView) v.findViewById(R.id.toggle_arrow_text);
        setOnClickListener(new ToggleClickListener(this));

        // Returning true from the long-click handler marks the press as handled, so releasing
        // after a long press neither toggles nor shows the alert.
        setOnLongClickListener(new LongClickConsumer(this));

        // offStr is still null here, so the label starts empty until setOffStr is followed by
        // another setOff.
        setOff();//初始为关闭
    }

    public ImageView getArrow() {
        return arrow;
    }

    public String getOffStr() {
        return offStr;
    }

    public String getOnStr() {
        return onStr;
    }

    public TextView getTv() {
        return tv;
    }

    public String getUnClickableAlert() {
        return unClickableAlert;
    }

    public boolean isOn() {
        return isOn;
    }

    public boolean isToggleViewClickable() {
        return clickable;
    }

    public void setArrow(ImageView arrow) {
        this.arrow = arrow;
    }

    /**
     * Changes only the look and isOn. The listener is told about changes only from the click path,
     * not from direct calls.
     */
    public void setOff() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3234, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3234, new Class[0], Void.TYPE);
            return;
        }
        isOn = false;
        arrow.setImageDrawable(getResources().getDrawable(R.drawable.toggle_arrow_down));
        tv.setText(offStr);
    }

    /**
     * Only stores the text; the label shows it at the next setOff call.
     */
    public void setOffStr(String offStr) {
        this.offStr = offStr;
    }

    public void setOn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3233, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3233, new Class[0], Void.TYPE);
            return;
        }
        isOn = true;
        arrow.setImageDrawable(getResources().getDrawable(R.drawable.toggle_arrow_up));
        tv.setText(onStr);
    }

    public void setOnStr(String onStr) {
        this.onStr = onStr;
    }

    public void setOnstateChangeListener(OnStateChageListener listener) {
        this.listener = listener;
    }

    /**
     * When false, taps show unClickableAlert and leave isOn and the listener untouched.
     */
    public void setToggleViewClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }

    /**
     * Resolves the text once, here, through the context saved in init. Clicks show the stored
     * string.
     */
    public void setUnClickableAlert(int stringResoureId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(stringResoureId)}, this, changeQuickRedirect, false, 3235, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(stringResoureId)}, this, changeQuickRedirect, false, 3235, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.unClickableAlert = context.getResources().getString(stringResoureId);
        }
    }

    public void setUnClickableAlert(String unClickableAlert) {
        this.unClickableAlert = unClickableAlert;
    }

    /**
     * 此折叠View的状态监听器
     *
     */
    public interface OnStateChageListener {
        /**
         * Called after the flip, with true meaning the view is now expanded.
         */
        void onStateChange(boolean isOn);
    }

    /**
     * Avoid repeat Click
     */
    public static class ToggleClickListener extends AvoidQuickClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Owning view, whose package-visible fields are read directly.
         */
        final ToggleArrowView toggleArrowView;

        ToggleClickListener(ToggleArrowView toggleArrowView) {
            this.toggleArrowView = toggleArrowView;
        }

        @Override
        public void avoidQuickClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3231, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3231, new Class[]{View.class}, Void.TYPE);
            } else if (this.toggleArrowView.clickable) {
                // The state flips before the listener runs, so it sees the new value. For example,
                // tapping a collapsed view calls setOn and then onStateChange(true).
                if (this.toggleArrowView.isOn) {
                    this.toggleArrowView.setOff();
                } else {
                    this.toggleArrowView.setOn();
                }
                if (this.toggleArrowView.listener != null) {
                    this.toggleArrowView.listener.onStateChange(this.toggleArrowView.isOn);
                }
            } else {
                // Shows whatever text was last set through either setUnClickableAlert overload.
                AlertMessage.show(this.toggleArrowView.unClickableAlert);
            }
        }
    }

    /**
     * Swallows long presses on the toggle view so they trigger no other action.
     */
    public static class LongClickConsumer implements View.OnLongClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final ToggleArrowView toggleArrowView;

        LongClickConsumer(ToggleArrowView toggleArrowView) {
            this.toggleArrowView = toggleArrowView;
        }

        @Override
        public boolean onLongClick(View v) {
            // true means the long press is consumed.
            return true;
        }
    }
}
