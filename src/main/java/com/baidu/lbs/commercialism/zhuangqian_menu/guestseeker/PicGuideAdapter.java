/*
 * Pager adapter that builds one PicGuideView per PicGuideModel, 290dp wide and centred, with the
 * shared dismiss listener attached. setData replaces the list contents and notifies the pager, and
 * getCount follows the list size. instantiateItem adds each page to the container and returns the
 * page itself as its key, so isViewFromObject is an identity check and destroyItem casts the key
 * back. Set the dismiss listener before pages are created, because each page receives it only when
 * it is built.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PicGuideAdapter extends PagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;

    /**
     * Owned by the adapter and never reassigned. setData copies entries into it instead of keeping
     * the caller's list.
     */
    List<PicGuideModel> mPics = new ArrayList<PicGuideModel>();
    /**
     * Null until set. Passed as-is to each newly created page.
     */
    private View.OnClickListener mPicGuideBtnDismissListener;

    PicGuideAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3668, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3668, new Class[0], Integer.TYPE);
        } else {
            return mPics.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 3669, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object [] {container, new Integer(position)}, this, changeQuickRedirect, false, 3669, new Class[] {ViewGroup.class, Integer.TYPE}, Object.class);
        } else {
            // The pager only asks for positions in the range from 0 to getCount() minus 1.
            int picId = mPics.get(position).picSrc;
            String title = mPics.get(position).title;
            String subtitle = mPics.get(position).subtitle;

            PicGuideView view = new PicGuideView(mContext);
            view.setDismissListener(mPicGuideBtnDismissListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.dip2px(mContext, 290), ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            view.setLayoutParams(params);
            view.setPic(picId);
            // An empty or null title hides the view but is still passed to setTitle. Subtitles are
            // handled the same way.
            if (TextUtils.isEmpty(title)) {
                view.hideTitle();
            }
            view.setTitle(title);
            if (TextUtils.isEmpty(subtitle)) {
                view.hideSubtitle();
            }
            view.setSubtitle(subtitle);

            // The page must be in the container before it is returned as its own key.
            container.addView(view);

            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 3670, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object [] {container, new Integer(position), object}, this, changeQuickRedirect, false, 3670, new Class[] {ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            // important for releasing dismiss listener
            ((PicGuideView) object).removeDismissListener();

            container.removeView((View) object);
        }
    }

    public void setData(List<PicGuideModel> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3671, new Class[] {List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object [] {data}, this, changeQuickRedirect, false, 3671, new Class[] {List.class}, Void.TYPE);
        } else {
            // Clear plus addAll replaces all pages. A null argument makes addAll throw
            // NullPointerException after the list has already been cleared.
            mPics.clear();
            mPics.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setPicGuideBtnDismissListener(View.OnClickListener listener) {
        mPicGuideBtnDismissListener = listener;
    }
}
