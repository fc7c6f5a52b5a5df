/*
 * Binds TradeHis records to list rows using the view-holder pattern. A newly inflated row finds
 * its four child views once and stores them as the row's tag, and a recycled row reads them back
 * instead of searching again. Each row shows the record date converted from epoch seconds, the
 * total amount, the state times, the status text and a background chosen by the status code.
 */
package com.baidu.lbs.commercialism.trade;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.TradeHis;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.statement.TradeTimeView;

public class TradeHisAdapter
  extends BaseGroupAdapter<TradeHis>
{
  public TradeHisAdapter(Context context)
  {
    super(context);
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    if (convertView == null)
    {
      holder = new ViewHolder();
      convertView = View.inflate(mContext, R.layout.layout_trade_his_item, null);
      holder.date = ((TextView)convertView.findViewById(R.id.tv_date));
      holder.status = ((TextView)convertView.findViewById(R.id.tv_status));
      holder.totalAmount = ((TextView)convertView.findViewById(R.id.tv_totalAmount));
      holder.tradeTime = ((TradeTimeView)convertView.findViewById(R.id.tradeTime));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    TradeHis item = getItem(position);
    // A null item skips binding, and the row is returned with whatever it already showed.
    if (item != null)
    {
      String dateText = "";
      try
      {
        // record_time holds epoch seconds as text, so it is scaled to milliseconds; a null or
        // non-numeric value throws, is caught, and leaves the date empty.
        dateText = Util.msTime2MDCn(Long.parseLong(item.record_time) * 1000L);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      holder.date.setText(dateText);
      holder.totalAmount.setText(item.total_amount);
      holder.tradeTime.setTradeTimes(item.state_time);
      holder.status.setText(item.status_desc);
      // Status "3", "2" and "4" each get their own drawable and any other value, null included,
      // gets the default; since every row sets a background, recycled rows never keep the previous
      // one.
      if ("3".equals(item.status))
      {
        holder.status.setBackgroundResource(R.drawable.bg_status_success);
      }
      else if ("2".equals(item.status))
      {
        holder.status.setBackgroundResource(R.drawable.bg_status_making);
      }
      else if ("4".equals(item.status))
      {
        holder.status.setBackgroundResource(R.drawable.bg_status_fail);
      }
      else
      {
        holder.status.setBackgroundResource(R.drawable.bg_status_default);
      }
    }
    return convertView;
  }
  
  /**
   * Caches a row's child views so getView looks them up only when a row is first inflated.
   */
  class ViewHolder
  {
    TextView date;
    TextView status;
    TextView totalAmount;
    TradeTimeView tradeTime;
    
    ViewHolder() {}
  }
}
