/*
 * Shows the statements belonging to one period. The period id and a date in seconds arrive as
 * Intent extras. The list view is given the id and asked to load, and the title shows the date
 * followed by a fixed string. Tapping a row goes through HisDetailItemClickListener back into
 * startTradeStatementDetailActivity, which opens TradeStatementDetailActivity.
 */
package com.baidu.lbs.commercialism.trade;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.type.TradeHisDetail;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.list.TradeHisDetailListView;

public class TradeHisDetailActivity extends BaseTitleActivity {

    // 期次id
    private String mRecordId;
    // 日期：秒
    private String mDate;
    // 视图
    private TradeHisDetailListView mTradeHisDetailListView;

    // 列表单项点击事件
    private AdapterView.OnItemClickListener mOnItemClickListener = new HisDetailItemClickListener(
            this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Uses mTradeHisDetailListView, so it must run only after createContentView has set that
     * field.
     */
    private void init() {
        mTradeHisDetailListView.getListView().setOnItemClickListener(mOnItemClickListener);

        getTradeHis();
    }

    @Override
    public String getMidText() {
        Resources res = getResources();
        StringBuffer time = new StringBuffer();
        try {
            // mDate holds seconds, so it is scaled to milliseconds. A null or non-numeric mDate is
            // caught, and the title then shows only the appended string.
            time.append(Util.msTime2MDCn(Long.parseLong(mDate) * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time.append(res.getString(2131362156))
                .toString();
    }

    @Override
    public View createContentView() {
        mTradeHisDetailListView = new TradeHisDetailListView(this);
        return mTradeHisDetailListView;
    }

    @Override
    public void initReceivedData() {
        super.initReceivedData();
        Intent intent = getIntent();
        mRecordId = intent.getStringExtra(Constant.KEY_RECORD_ID);
        mDate = intent.getStringExtra(Constant.KEY_DATE);
    }

    private void getTradeHis() {
        mTradeHisDetailListView.setRecordId(mRecordId);
        mTradeHisDetailListView.refreshData();
    }

    /**
     * A row without a statement id opens nothing. The statement id and the row's state_time are
     * passed under the same keys TradeStatementDetailActivity reads back in initReceivedData.
     */
    final void startTradeStatementDetailActivity(TradeHisDetail tradeHisDetail) {
        if (tradeHisDetail != null
                && !TextUtils.isEmpty(tradeHisDetail.statement_id)) {
            Intent intent = new Intent();
            intent.setClass(TradeHisDetailActivity.this,
                    TradeStatementDetailActivity.class);
            intent.putExtra(Constant.KEY_STATEMENT_ID,
                    tradeHisDetail.statement_id);
            intent.putExtra(Constant.KEY_DATE, tradeHisDetail.state_time);
            startActivity(intent);
        }
    }
}
