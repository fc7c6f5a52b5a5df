package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

/**
 * Called after the selected type changes, by a row tap or by setSelectedType. Read the new value
 * with getSelectedType.
 */
public abstract interface MarketingFilterTypePopWindow$FilterTypeListener
{
  public abstract void onTypeSelected();
}
