package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the group row's views, found once at inflate and stored as the row's tag for reuse.
 */
public class SelectJoinShopAdapter$ViewHolderGroup
{
  ImageView arrow;
  final SelectJoinShopAdapter adapter;
  ImageView cb;
  TextView city;
  TextView count;
  View divider;

  SelectJoinShopAdapter$ViewHolderGroup(SelectJoinShopAdapter adapter) {
    this.adapter = adapter;
  }
}
