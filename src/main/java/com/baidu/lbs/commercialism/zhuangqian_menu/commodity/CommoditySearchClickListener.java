/*
 * Handles taps on the search bars, the scan entry and the add button of CommoditySearchActivity,
 * dispatching on which view was tapped. A switch of page here only sets currentPage and the
 * suggestion input's text. The text watcher then reacts to that setText and calls reset or
 * refreshData, which changes what is visible.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class CommoditySearchClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final CommoditySearchActivity activity;

  CommoditySearchClickListener(CommoditySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2722, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2722, new Class[]{View.class}, Void.TYPE);
      return;
    }
    // 页面: 0 联想词, 1 商品列表
    if (v == activity.mCommodityLeftView) {
      // The back arrow on the result bar clears the keyword. currentPage must be 0 before setText,
      // because the watcher acts only on the suggestion page; its reset then shows the suggestion
      // page.
      activity.currentPage = 0;
      activity.record = "";
      activity.requestKeyword = activity.record;
      activity.mSugSearchEt.setText("");
    } else if (v == activity.mSugRightView) {
      activity.finish();
    } else if (v == activity.mSugSearchEtDel) {
      activity.mSugSearchEt.setText("");
      InputMethodManager imm = (InputMethodManager) activity
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(activity.mSugSearchEt.getWindowToken(), 0);
      }
    } else if (v == activity.mSlashView) {
      StatService.onEvent(activity, "category_splash", "times");
      activity.startZbarScanner();
    } else if (v == activity.mAddNewCommodity) {
      activity.startAddCommodityActivity();
    } else if (v == activity.mCommoditySearchEt && activity.currentPage == 1) {
      activity.currentPage = 0;
      activity.mSugSearchEt.setText(activity.record);
      activity.mSugSearchEt.setSelection(activity.record.length());
      activity.mCommodityInfos.clear();
      activity.mCommodityAdapter.setGroup(activity.mCommodityInfos);
    }
  }
}
