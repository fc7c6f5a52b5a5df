/*
 * A TextView whose isFocused answers true no matter whether the view really holds focus.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

public class AlwaysFocuseTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AlwaysFocuseTextView(Context context) {
        super(context);
    }

    public AlwaysFocuseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ExportedProperty annotation lists this value under the focus category in view debugging
     * tools.
     */
    @Override
    @ViewDebug.ExportedProperty(category = "focus")
    public boolean isFocused() {
        return true;
    }
}
