/*
 * Turns a tapped suggestion into a search. It hides the keyboard, takes the tapped string as
 * keyword, switches CommoditySearchActivity to the result page and loads page 1.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class CommoditySearchSugItemClickListener implements AdapterView.OnItemClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final CommoditySearchActivity activity;

  CommoditySearchSugItemClickListener(CommoditySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2724, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2724, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
      return;
    }
    // Logs the same event name as the keyboard search key, so both ways of starting a search are
    // counted under one name.
    StatService.onEvent(activity, "search_complete", "times");
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(activity.mSugSearchEt.getWindowToken(), 0);
    }
    Object obj = parent.getItemAtPosition(position);
    // Only String rows start a search; any other item is ignored, though the keyboard has already
    // been hidden.
    if (obj instanceof String) {
      activity.requestKeyword = (String) obj;
      // 1: 商品列表页面
      activity.currentPage = 1;
      // record is updated so that tapping the result bar later restores the tapped word rather
      // than the partial text that was typed.
      activity.record = activity.requestKeyword;
      activity.mCommoditySearchEt.setText(activity.requestKeyword);
      activity.refreshData();
    }
  }
}
