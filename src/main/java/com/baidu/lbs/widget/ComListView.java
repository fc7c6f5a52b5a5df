/*
 * A ListView that, from either constructor, takes a drawable as its row selector and drops its row
 * dividers. It behaves like ListView in every other way.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComListView extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ComListView(Context context) {
        super(context);
        init();
    }

    public ComListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // If a Robust patch is registered for init, the patched code runs instead and this body is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7036, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7036, new Class[0], Void.TYPE);
            return;
        }
        setSelector(R.drawable.trade_statement_calendar_open_bg);
        setDivider(null);
    }

}
