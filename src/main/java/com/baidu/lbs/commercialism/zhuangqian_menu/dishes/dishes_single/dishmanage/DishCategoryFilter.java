/*
 * Shows a full-screen dropdown PopupWindow under an anchor view, with a translucent backdrop and a
 * category list. The constructor stores the anchor and the caller's row listener and builds the
 * window once; setDataAdapter fills the list and show displays it. A row tap is passed on to the
 * caller's listener, and a tap on the backdrop view dismisses the window. This class does not
 * close the window on a row tap; that is left to the caller's listener or to dismiss().
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishCategoryFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View contentView;
    private PopupWindow popupWindow;
    private ListView listView;
    private View mAnchor;
    /**
     * May be null; row taps are then ignored.
     */
    AdapterView.OnItemClickListener mOnItemClickListener;
    
    public DishCategoryFilter(Context context, View anchor,
            AdapterView.OnItemClickListener onItemClickListener) {
        mAnchor = anchor;
        mOnItemClickListener = onItemClickListener;
        initPopWindow(context);
    }

    /**
     * Backdrop view from the layout; the only view given mOnClickListener, which compares against
     * it to decide on dismissal.
     */
    View mClickBg;
    private AdapterView.OnItemClickListener mCategoryClickListener = new AdapterView.OnItemClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3089, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3089, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            } else if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(parent, view, position, id);
            }
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3090, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3090, new Class[]{View.class}, Void.TYPE);
            } else if (v == mClickBg) {
                dismiss();
            }
        }
    };

    private void initPopWindow(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 3094, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 3094, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Both dimensions fill the parent, so the window's content, backdrop included, covers the
        // screen area it is shown in.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Half-transparent black (alpha 0x7f) behind the content; PopupWindow also needs a
        // background set for outside touches to dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        // Focusable lets the window take key input such as Back, and outside-touchable lets taps
        // outside its bounds reach it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        contentView = View.inflate(context, R.layout.dish_category_filter, null);
        mClickBg = contentView.findViewById(R.id.category_popup_bg);
        mClickBg.setOnClickListener(mOnClickListener);

        listView = (ListView) contentView.findViewById(R.id.category_list);
        listView.setOnItemClickListener(mCategoryClickListener);
        // Removes the list's dividers between category rows.
        listView.setDivider(null);

        popupWindow.setContentView(contentView);
    }

    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3093, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3093, new Class[0], Void.TYPE);
            return;
        }
        // Errors while dismissing are caught and printed, so calling dismiss on a window whose
        // host is gone does not throw.
        try {
            popupWindow.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public PopupWindow getPopWindow() {
        return popupWindow;
    }

    /**
     * Can be called again at any time to swap the list's data.
     */
    public void setDataAdapter(BaseGroupAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, 3091, new Class[]{BaseGroupAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, 3091, new Class[]{BaseGroupAdapter.class}, Void.TYPE);
            return;
        }
        listView.setAdapter(adapter);
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3092, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3092, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Drops the window one pixel below the anchor; any exception here is ignored without
            // logging.
            popupWindow.showAsDropDown(mAnchor, 0, 1);
        } catch (Exception e) {
        }
    }
}
