/*
 * A PopupWindow that shows one line of text beside an anchor view. The constructor inflates the
 * layout and keeps the anchor. setTip fills in the text, and show or showLoacation then places the
 * popup relative to that anchor. dismissPop schedules a DismissTask to close it after
 * showtimeMills. Each public method first asks PatchProxy whether a patch is registered for its
 * id, and if so runs that patch in place of its own body.
 */
package com.baidu.lbs.pop;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TipPopWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in init; every placement in show and showLoacation is computed from this view.
     */
    View anchor;
    /**
     * 默认弹出5秒后自动消失
     */
    long showtimeMills = 5000;
    /**
     * Found by R.id.tip in the inflated layout, and setTip writes into it, so pop_base_view must
     * contain a TextView with that id.
     */
    TextView tipView;

    public TipPopWindow(Context context, View anchor) {
        super(context);
        init(context, anchor);
    }

    /**
     * Initialize
     */
    private void init(Context context, View anchor) {
        if (PatchProxy.isSupport(new Object[]{context, anchor}, this, changeQuickRedirect, false, 5944, new Class[]{Context.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, anchor}, this, changeQuickRedirect, false, 5944, new Class[]{Context.class, View.class}, Void.TYPE);
            return;
        }
        // Inflated with a null root, so the layout's root params are not applied; width and height
        // are set to wrap content just below instead.
        View convertView = View.inflate(context, R.layout.pop_base_view, null);
        tipView = (TextView) convertView.findViewById(R.id.tip);
        setContentView(convertView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
        // With outside touch enabled, a touch outside the popup closes it; older platform versions
        // only do this when a background drawable is set, hence the empty BitmapDrawable.
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * dismiss after the delay of showtimeMills
     */
    public void dismissPop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5948, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5948, new Class[0], Void.TYPE);
        } else {
            // The new Handler binds to the calling thread's Looper, so this must run on a thread
            // that has one, normally the UI thread. Calling it twice posts two separate dismiss
            // tasks rather than resetting the first.
            new Handler().postDelayed(new DismissTask(this), showtimeMills);
        }
    }

    /**
     * Set the delay in milliseconds used by dismissPop
     */
    public void setShowtimeMills(long time) {
        // Only affects later dismissPop calls; a dismiss that is already posted keeps the delay it
        // was posted with.
        showtimeMills = time;
    }

    public void setTip(String tip) {
        if (PatchProxy.isSupport(new Object[]{tip}, this, changeQuickRedirect, false, 5945, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tip}, this, changeQuickRedirect, false, 5945, new Class[]{String.class}, Void.TYPE);
        } else {
            tipView.setText(tip);
        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5946, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5946, new Class[0], Void.TYPE);
        } else {
            showAsDropDown(anchor);
        }
    }

    /**
     * show in some place
     */
    public void showLoacation(Direction direction) {
        if (PatchProxy.isSupport(new Object[]{direction}, this, changeQuickRedirect, false, 5947, new Class[]{Direction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{direction}, this, changeQuickRedirect, false, 5947, new Class[]{Direction.class}, Void.TYPE);
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size even
        // though the popup has not been shown yet.
        getContentView().measure(0, 0);
        // 获取自身的长宽高
        int tipHeight = getContentView().getMeasuredHeight();
        int tipWidth = getContentView().getMeasuredWidth();
        anchor.measure(0, 0);
        // 获取anchor自身的长宽高
        int anchorHeight = anchor.getMeasuredHeight();
        int anchorWidth = anchor.getMeasuredWidth();
        // Offsets are screen coordinates with NO_GRAVITY, measured from the anchor's top-left
        // corner. Example: anchor at (100, 400), 80 wide and 50 tall, with a tip 120 wide and 30
        // tall. UP gives (100, 370), DOWM (100, 450), LEFT (-20, 400) and RIGHT (180, 400).
        switch (direction) {
            case UP:
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - tipHeight);
                break;
            case DOWM:
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchorHeight);
                break;
            case LEFT:
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - tipWidth, location[1]);
                break;
            case RIGHT:
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchorWidth, location[1]);
                break;
        }
    }

    public enum Direction {
        UP, DOWM, LEFT, RIGHT;
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
