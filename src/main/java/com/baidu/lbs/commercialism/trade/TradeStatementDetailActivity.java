/*
 * Shows the orders of one statement. The statement id and a date in seconds arrive as Intent
 * extras and are handed to the list view, which loads the orders. The title reads the date
 * followed by a fixed string.
 */
package com.baidu.lbs.commercialism.trade;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.list.TradeStatementDetailListView;

public class TradeStatementDetailActivity extends BaseTitleActivity {

    // 账单id
    private String mStatementId;
    // 日期：秒
    private String mDate;
    // 视图
    private TradeStatementDetailListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs mStatementId, mDate and mListView to be already set by initReceivedData and
        // createContentView.
        mListView.setData(mStatementId, mDate);
        mListView.refreshData();
    }

    @Override
    public void completeTitleView() {
        super.completeTitleView();
        Resources res = getResources();
        StringBuffer time = new StringBuffer();
        try {
            // Seconds are scaled to milliseconds. A null or non-numeric mDate is caught, leaving
            // only the appended string in the title.
            time.append(Util.msTime2MDCn(Long.parseLong(mDate) * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTitle.setMidText(time.append(res.getString(2131363040)).toString());
    }

    @Override
    public String getMidText() {
        // The title text is set directly in completeTitleView instead.
        return null;
    }

    @Override
    public View createContentView() {
        mListView = new TradeStatementDetailListView(this);
        return mListView;
    }

    @Override
    public void initReceivedData() {
        super.initReceivedData();
        Intent intent = getIntent();
        mStatementId = intent.getStringExtra(Constant.KEY_STATEMENT_ID);
        mDate = intent.getStringExtra(Constant.KEY_DATE);
    }

}
