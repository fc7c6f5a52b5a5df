/*
 * Base FrameLayout that keeps its Context and offers empty hooks for screen lifecycle events such
 * as create, pause, resume, destroy, select and new intent. Subclasses override only the hooks
 * they need.
 */
package com.baidu.lbs.widget.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;

public class LifeCycleView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context mContext;

    public LifeCycleView(Context context) {
        super(context);
        this.mContext = context;
    }

    public LifeCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void onCreate(Bundle bundle) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /**
     * The class never invokes these hooks itself; whoever owns the view decides when each one
     * fires.
     */
    public void onSelect() {
    }

    public void onNewIntent(Intent intent) {
    }
}
