package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the child row's views, found once at inflate and stored as the row's tag so recycled rows
 * can skip the lookups.
 */
public class SelectJoinShopAdapter$ViewHolderChild {public static ChangeQuickRedirect changeQuickRedirect;
  final SelectJoinShopAdapter adapter;
  ImageView cb;
  View divider;
  TextView shop;

  SelectJoinShopAdapter$ViewHolderChild(SelectJoinShopAdapter adapter) {
    this.adapter = adapter;
  }
}
