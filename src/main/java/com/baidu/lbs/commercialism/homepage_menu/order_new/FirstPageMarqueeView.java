/*
 * Wraps a scrolling MarqueeView in a LinearLayout that inflates its own layout and feeds the
 * marquee a list of strings. Each constructor delegates to init, which keeps the context, inflates
 * the layout into this view and looks up the marquee. startWithText then hands its list straight
 * to that marquee, so init must have run first, and construction ensures it has. Where PatchProxy
 * reports a registered replacement for a guarded method, the call goes there and the method's own
 * body is skipped.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.widget.marqueeview.MarqueeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FirstPageMarqueeView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private MarqueeView marqueeView;

    public FirstPageMarqueeView(Context context) {
        super(context);
        init(context);
    }

    public FirstPageMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FirstPageMarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor calls this right after super, so marqueeView is set before any caller can
     * reach startWithText.
     */
    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1309, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 1309, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        View itemView = inflate(context, R.layout.layout_first_page_marquee, this);
        marqueeView = (MarqueeView) itemView.findViewById(R.id.first_page_marquee_view);
        // The listener always returns false, so it never marks a touch as handled and the default
        // handling continues.
        marqueeView.setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    // Touch events never reach the children; the marquee only scrolls.
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Passes the list to the marquee unchanged; no null or empty check happens here.
     */
    public void startWithText(List<String> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1310, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 1310, new Class[]{List.class}, Void.TYPE);
            return;
        }
        marqueeView.startWithList(data);
    }
}
