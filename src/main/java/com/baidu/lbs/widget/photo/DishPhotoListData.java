/*
 * Wraps a page of gallery items plus a total count kept as a string, exposing the items through
 * IGetViewData.
 */
package com.baidu.lbs.widget.photo;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.IGetViewData;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DishPhotoListData implements IGetViewData<DishPhotoItem>{

  public static ChangeQuickRedirect changeQuickRedirect;///change quick redirect flag

  public String total;
  public List<DishPhotoItem> list;

  @Override
  public List<DishPhotoItem> getViewData() {
    // Returns the list itself, which stays null until assigned.
    return list;
  }
}
