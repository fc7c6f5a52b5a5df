/*
 * Shows the detail lines of one trade record; its record id and date arrive as intent extras from
 * the trade history screen. initReceivedData stores the extras. init attaches the row click
 * listener and loads the list for that record id. getMidText builds the title from the formatted
 * date followed by the trade detail label. Tapping a row that has a statement id opens
 * TradeStatementDetailActivity with that id and the row's state time.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.trade;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.type.TradeHisDetail;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.list.TradeHisDetailListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 交易详情记录
 */

public class TradeHisDetailActivity extends BaseTitleActivity {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Read from the intent in initReceivedData; getTradeHis and getMidText expect it to be set
	 * already.
	 */
	private String mRecordId;
	/**
	 * Record time as a string of epoch seconds. It is parsed only to build the title.
	 */
	private String mDate;

	private TradeHisDetailListView mTradeHisDetailListView;

	private AdapterView.OnItemClickListener mOnItemClickListener = new DetailItemClickListener(this);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5025, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5025, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);

		init();
	}

	private void init() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5028, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5028, new Class[0], Void.TYPE);
			return;
		}
		// Needs mTradeHisDetailListView, which createContentView builds, to exist before this line
		// runs.
		mTradeHisDetailListView.getListView().setOnItemClickListener(mOnItemClickListener);
		getTradeHis();
	}

	@Override
	public void initReceivedData() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5029, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5029, new Class[0], Void.TYPE);
			return;
		}
		// The base class's own data handling runs before the extras are read.
		super.initReceivedData();

		Intent intent = getIntent();
		// getStringExtra returns null when the extra is missing, and that null then goes to
		// setRecordId.
		mRecordId = intent.getStringExtra(Constant.KEY_RECORD_ID);
		mDate = intent.getStringExtra(Constant.KEY_DATE);
	}

	@Override
	public String getMidText() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5027, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5027, new Class[0], String.class);
		}
		Resources resources = getResources();
		StringBuffer stringBuffer = new StringBuffer();
		try {
			// A missing or non-numeric date throws NumberFormatException, which is caught, and the
			// title then shows only the label. Multiplying seconds by 1000 gives the milliseconds
			// that msTime2MDCn takes.
			stringBuffer.append(Util.msTime2MDCn(Long.parseLong(mDate) * 1000));
		} catch (Exception e) {
			e.printStackTrace();
		}
		stringBuffer.append(resources.getString(R.string.trade_detail));

		return stringBuffer.toString();
	}

	@Override
	public View createContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5026, new Class[0], View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5026, new Class[0], View.class);
		}
		// Kept in a field because init and getTradeHis use the list after this method returns.
		mTradeHisDetailListView = new TradeHisDetailListView(this);
		return mTradeHisDetailListView;
	}

	private void getTradeHis() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5030, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5030, new Class[0], Void.TYPE);
			return;
		}
		// The record id must be set before refreshData, so the load uses it.
		mTradeHisDetailListView.setRecordId(mRecordId);
		mTradeHisDetailListView.refreshData();
	}

	final void startTradeStatementDetailActivity(TradeHisDetail tradeHisDetail) {
		if (PatchProxy.isSupport(new Object[]{tradeHisDetail}, this, changeQuickRedirect, false, 5031, new Class[]{TradeHisDetail.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{tradeHisDetail}, this, changeQuickRedirect, false, 5031, new Class[]{TradeHisDetail.class}, Void.TYPE);
			return;
		}
		// A row with no statement id opens nothing. The null check runs before the field is read.
		if (tradeHisDetail == null || TextUtils.isEmpty(tradeHisDetail.statement_id)) {
			return;
		}

		Intent intent = new Intent();
		intent.setClass(this, TradeStatementDetailActivity.class);
		intent.putExtra(Constant.KEY_STATEMENT_ID, tradeHisDetail.statement_id);
		// state_time is sent as KEY_DATE, the same key the list screen uses for record_time.
		intent.putExtra(Constant.KEY_DATE, tradeHisDetail.state_time);
		startActivity(intent);
	}

	private static class DetailItemClickListener implements AdapterView.OnItemClickListener {

		public static ChangeQuickRedirect changeQuickRedirect;

		final TradeHisDetailActivity activity;

		DetailItemClickListener(TradeHisDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5024, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5024, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
				return;
			}
			Object itemObj = parent.getItemAtPosition(position);
			// Only TradeHisDetail rows are forwarded; other items, and null, fail the instanceof
			// check and are ignored.
			if (itemObj instanceof TradeHisDetail) {
				TradeHisDetail tradeHisDetail = (TradeHisDetail) itemObj;
				activity.startTradeStatementDetailActivity(tradeHisDetail);
			}
		}

	}


}
