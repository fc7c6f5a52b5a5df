package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.MarketingEndList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Row click listener that opens the ended screen for the tapped item's activity_type.
 */
public class MarketingEndListView$1 implements android.widget.AdapterView.OnItemClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final MarketingEndListView listView;
  
  MarketingEndListView$1(MarketingEndListView listView) {
      this.listView = listView;
  }
  
  public void onItemClick(AdapterView<?>  adapterView, View view, int i2, long l2) {
      if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i2), new Long(l2)}, this, changeQuickRedirect,
                      false, 4475, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
          PatchProxy.accessDispatch(
                  new Object[]{adapterView, view, new Integer(i2), new Long(l2)}, this, changeQuickRedirect, false,
                  4475, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
      } else {
          // Anything at this position other than a MarketingEnd, null included, is ignored.
          Object itemAtPosition = adapterView.getItemAtPosition(i2);
          if (itemAtPosition instanceof MarketingEndList.MarketingEnd) {
              this.listView.startMarketingCreatedActivity(((MarketingEndList.MarketingEnd) itemAtPosition).activity_type);
          }
      }
  }
}
