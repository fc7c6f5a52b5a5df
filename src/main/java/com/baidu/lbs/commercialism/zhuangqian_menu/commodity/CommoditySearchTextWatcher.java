/*
 * Reacts to edits in the suggestion input: each change is copied into record and requestKeyword.
 * On the suggestion page, an empty input resets the screen and any other text fetches suggestions.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class CommoditySearchTextWatcher implements TextWatcher {
  public static ChangeQuickRedirect changeQuickRedirect;

  final CommoditySearchActivity activity;

  CommoditySearchTextWatcher(CommoditySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable e) {
    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 2721, new Class[]{Editable.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 2721, new Class[]{Editable.class}, Void.TYPE);
      return;
    }
    // Both fields are updated on either page, including for the setText calls made by
    // CommoditySearchClickListener.
    activity.record = e.toString();
    activity.requestKeyword = e.toString();
    // 0: 联想词页面
    if (activity.currentPage == 0) {
      // For example, deleting the last character calls reset and hides the suggestion list, while
      // typing "a" calls refreshData for "a".
      if (TextUtils.isEmpty(e)) {
        activity.reset();
      } else {
        activity.refreshData();
      }
    }
  }
}
