/*
 * Handles the keyboard search key in the suggestion input. It hides the keyboard; for non-empty
 * input it switches CommoditySearchActivity to the result page and loads page 1 for that keyword.
 * Empty input only shows a prompt toast.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class CommoditySearchEditorActionListener implements TextView.OnEditorActionListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final CommoditySearchActivity activity;

  CommoditySearchEditorActionListener(CommoditySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2723, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2723, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
    }

    // Editor actions other than search return false, so their default handling still runs.
    boolean handled = false;
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      StatService.onEvent(activity, "search_complete", "times");
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(activity.mSugSearchEt.getWindowToken(), 0);
      }
      // record holds the live input text kept by the text watcher, so it becomes the keyword to
      // search.
      activity.requestKeyword = activity.record;
      if (!TextUtils.isEmpty(activity.requestKeyword)) {
        // 1: 商品列表页面
        activity.currentPage = 1;
        // currentPage is set first so that refreshData takes the result branch. The result bar is
        // not watched, so this setText starts no suggestion fetch.
        activity.mCommoditySearchEt.setText(activity.requestKeyword);
        activity.refreshData();
      } else {
        Toast.makeText(activity, "请输入关键字", Toast.LENGTH_SHORT).show();
      }
      // The search key counts as handled even for empty input, so nothing else acts on it.
      handled = true;
    }
    return handled;
  }
}
