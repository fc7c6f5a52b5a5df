/*
 * Binds each TradeHis row to the layout_trade_his_item layout. Inflated rows are reused through a
 * ViewHolder kept in the view's tag. Each row gets a date built from record_time, the total
 * amount, the trade times view and the status text, and its status background is chosen by status
 * code.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.trade;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.TradeHis;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.statement.TradeTimeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 交易记录适配器
 */

public class TradeHisAdapter extends BaseGroupAdapter<TradeHis> {
	public static ChangeQuickRedirect changeQuickRedirect;

	public TradeHisAdapter(Context context) {
		super(context);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 5023, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 5023, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		}
		ViewHolder holder = null;
		// Only new rows inflate the layout and look up their views. Recycled rows get the cached
		// holder back from getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.layout_trade_his_item, null);

			holder.date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.status = (TextView) convertView.findViewById(R.id.tv_status);
			holder.totalAmount = (TextView) convertView.findViewById(R.id.tv_totalAmount);
			holder.tradeTime = (TradeTimeView) convertView.findViewById(R.id.tradeTime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TradeHis tradeHis = getItem(position);
		if (tradeHis != null) {
			String date = "";
			try {
				// record_time is a string of epoch seconds, and multiplying by 1000 gives
				// milliseconds. Null or non-numeric text throws, the exception is caught, and the
				// date stays empty.
				date = Util.msTime2MDCn(Long.parseLong(tradeHis.record_time) * 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			holder.date.setText(date);
			holder.totalAmount.setText(tradeHis.total_amount);
			holder.tradeTime.setTradeTimes(tradeHis.state_time);
			holder.status.setText(tradeHis.status_desc);

			// Codes 3, 2 and 4 each get their own background; any other code gets
			// trade_status_bg_0. The literal comes first, so a null status falls to that last
			// branch without throwing.
			if ("3".equals(tradeHis.status)) {
				holder.status.setBackgroundResource(R.drawable.bg_status_success);
			} else if ("2".equals(tradeHis.status)) {
				holder.status.setBackgroundResource(R.drawable.bg_status_making);
			} else if ("4".equals(tradeHis.status)) {
				holder.status.setBackgroundResource(R.drawable.bg_status_fail);
			} else {
				holder.status.setBackgroundResource(R.drawable.trade_status_bg_0);
			}
		}
		return convertView;
	}

	/**
	 * Holds the four child views, looked up once per inflated row.
	 */
	class ViewHolder {
		TextView date,
			status,
			totalAmount;
		TradeTimeView tradeTime;
	}
}
