/*
 * Feeds a ViewPager from a fixed list of prebuilt PhotoPagerItemView pages, attaching each page
 * when the pager asks for it and detaching it when the pager drops it. setData must be called
 * before the pager queries the adapter, because getCount reads the list size. An optional callback
 * receives each position as its page is attached.
 */
package com.baidu.lbs.widget.photo;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PhotoAdapter extends PagerAdapter{
  public static ChangeQuickRedirect changeQuickRedirect;//change quick redirect flag

  /**
   * Pages are reused, never recreated: instantiateItem and destroyItem only attach and detach
   * these same objects.
   */
  private List<PhotoPagerItemView> views;

  @Override
  public int getCount() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7652, new Class[0], Integer.TYPE)) {
      return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7652, new Class[0], Integer.TYPE)).intValue();
    } else {
      return views.size();
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Each page is its own key because instantiateItem returns the view itself, so an identity
    // comparison is enough.
    return view == object;
  }

  public void setData(List<PhotoPagerItemView> views) {
    this.views = views;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    if(PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 7653, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)){
      return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 7653, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
    } else {
      // addView throws if the page already has a parent; destroyItem removing it first keeps that
      // from happening on later scrolls.
      container.addView(views.get(position));
      if (callback != null) {
        // Reports the position being attached each time the pager instantiates that page.
        callback.onItemChoose(position);
      }
      return views.get(position);
    }
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 7654, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 7654, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
      return;
    }
    container.removeView(views.get(position));
  }

  public interface PagerAdapterCallback {
    void onItemChoose(int position);
  }

  private PagerAdapterCallback callback;

  public void setCallback(PagerAdapterCallback callback) {
    this.callback = callback;
  }
}
