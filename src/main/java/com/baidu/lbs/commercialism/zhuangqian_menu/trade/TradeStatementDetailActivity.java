/*
 * Shows the details of one trade statement on a titled screen whose body is a
 * TradeStatementDetailListView. initReceivedData reads the statement id and a date in seconds from
 * intent extras. onCreate passes both to the list view and asks it to refresh. completeTitleView
 * turns the date into the title, followed by a day suffix. Every overriding method except
 * getMidText first asks PatchProxy whether a replacement is registered through
 * changeQuickRedirect; if one is, the call is forwarded there and the method's own body is
 * skipped.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.trade;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.list.TradeStatementDetailListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TradeStatementDetailActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TradeStatementDetailListView mListView;
    private String mStatementId;
    /**
     * Epoch time in seconds held as text; it is null when the extra is missing.
     */
    private String mDate;
    
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5054, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5054, new Class[0], View.class);
        }
        mListView = new TradeStatementDetailListView(this);
        return mListView;
    }

    @Override
    public String getMidText() {
        // the title text is set in completeTitleView
        return null;
    }

    @Override
    public void initReceivedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5055, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5055, new Class[0], Void.TYPE);
            return;
        }
        super.initReceivedData();
        Intent intent = getIntent();
        mStatementId = intent.getStringExtra(Constant.KEY_STATEMENT_ID);
        mDate = intent.getStringExtra(Constant.KEY_DATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5053, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5053, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // mListView and both extras must be set before this line; if createContentView had not run
        // yet, setData would throw a NullPointerException.
        mListView.setData(mStatementId, mDate);
        mListView.refreshData();
    }
    
    @Override
    public void completeTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5056, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5056, new Class[0], Void.TYPE);
            return;
        }
        super.completeTitleView();
        Resources resources = getResources();
        StringBuffer stringBuffer = new StringBuffer();
        // The seconds are scaled to milliseconds before formatting, e.g. "86400" becomes
        // 86400000L.
        try {
            // mDate is in seconds
            stringBuffer.append(Util.msTime2MDCn(Long.parseLong(mDate) * 1000));
        } catch (Exception e) {
            // A null or non-numeric mDate makes Long.parseLong throw NumberFormatException; it is
            // only logged, so the title falls back to the day suffix alone.
            e.printStackTrace();
        }
        stringBuffer.append(resources.getString(R.string.zhuangqian_comment_day));
        mTitle.setMidText(stringBuffer.toString());
    }
}
