/*
 * Binds ShopBusinessTime entries to list rows that show a start and end time with a delete icon,
 * reusing row views through the base adapter's ViewHolder. Deletion is handed to the base class's
 * OnViewClick, which receives the row position and item, and the delete icon is hidden while only
 * one entry remains.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.model.ShopBusinessTime;
import com.baidu.lbs.widget.list.AutoFeedListViewAdapter;
import com.baidu.lbs.widget.list.AutoFeedListViewAdapter.OnViewClick;
import com.baidu.lbs.widget.list.AutoFeedListViewAdapter.ViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ManJianTimeListViewAdapter extends AutoFeedListViewAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ManJianTimeListViewAdapter(Context context) {
    super(context);
  }

  public View getView(int position, View view, ViewGroup viewGroup) {
    if ((PatchProxy.isSupport(new Object[] { Integer.valueOf(position), view, viewGroup }, this, changeQuickRedirect, false, 4321, new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class)))
      return (View) PatchProxy.accessDispatch(new Object[] { Integer.valueOf(position), view, viewGroup }, this, changeQuickRedirect, false, 4321, new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class);
    AutoFeedListViewAdapter.ViewHolder holder;
    // A recycled view already carries its holder as tag, so the findViewById lookups happen only
    // when a row is first inflated.
    if (view == null)
    {
      holder = new AutoFeedListViewAdapter.ViewHolder(this);
      view = View.inflate(this.mContext, R.layout.item_man_jian_time_list_view, null);
      holder.textViewStart = ((TextView)view.findViewById(R.id.text_view_start));
      holder.textViewEnd = ((TextView)view.findViewById(R.id.text_view_end));
      holder.imageViewDelete = ((ImageView)view.findViewById(R.id.delete));
      view.setTag(holder);
    }
    else
    {
      holder = (AutoFeedListViewAdapter.ViewHolder)view.getTag();
    }
    ShopBusinessTime item = getItem(position);
    // A null item leaves the row showing whatever it was last bound to.
    if (item != null)
    {
      // Set on every bind, because recycled rows keep whatever state they had before.
      holder.textViewStart.setEnabled(true);
      holder.textViewEnd.setEnabled(true);
      holder.textViewStart.setText(item.start);
      holder.textViewEnd.setText(item.end);

      // A new listener on each bind captures the current position and item, so a recycled delete
      // icon acts on its current row.
      holder.imageViewDelete.setOnClickListener(new AutoFeedListViewAdapter.OnViewClick(this, position, item));
      // With one entry the icon is hidden, so the list cannot be emptied from here; with two
      // entries both rows show it.
      if (getCount() == 1)
        holder.imageViewDelete.setVisibility(View.GONE);
      else
        holder.imageViewDelete.setVisibility(View.VISIBLE);
    }
    return view;
  }
}
