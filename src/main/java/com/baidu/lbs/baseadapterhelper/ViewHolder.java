/*
 * Inflates a list row layout once and caches its child views by id, so repeated lookups skip
 * findViewById. The holder stores itself as the root view's tag, and get either builds a new
 * holder for a null row or pulls the existing one back off a recycled row.
 */
package com.baidu.lbs.baseadapterhelper;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {

  private final SparseArray<View> mViews;

  private View mConvertView;

  public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
    this.mViews = new SparseArray<View>();
    mConvertView =
        LayoutInflater.from(context).inflate(layoutId, parent, false);
    mConvertView.setTag(this);
  }

  /**
   * create item object
   */
  public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
      int position) {
    if (convertView == null) {
      return new ViewHolder(context, parent, layoutId, position);
    }
    // Assumes every non-null convertView was made by this class, so its tag is always a
    // ViewHolder.
    return (ViewHolder) convertView.getTag();
  }

  public View getConvertView() {
    return mConvertView;
  }

  /**
   * get item children view by resId
   */
  public <T extends View> T getView(int viewId) {
    View view = mViews.get(viewId);
    if (view == null) {
      // A missing id also caches null, so that id is searched again on the next call.
      view = mConvertView.findViewById(viewId);
      mViews.put(viewId, view);
    }
    return (T) view;
  }

}
