/*
 * Single-list popup for choosing a coupon type, built on SingleSelectPopWindow. The constructor
 * first lets the superclass set up, then inflates this class's own layout into the PopupWindow
 * that getPopWindow() returns. It binds the list to a PopTypeFilterAdapter. setData passes a list
 * of CouponFilterParam entries straight to that adapter. A click on the background layer goes
 * through CouponTypeClickBgListener to dismiss().
 */
package com.baidu.lbs.pop;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.lbs.commercialism.adapter.PopTypeFilterAdapter;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.net.type.CouponFilterParam;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 优惠券类型筛选
 */
public class CouponTypeFilterPopWindow extends SingleSelectPopWindow {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final String    TAG = CouponTypeFilterPopWindow.class.getName();

    private ListView        mTypeList;
    private View            contentView;

    private PopupWindow     popupWindow;

    private PopTypeFilterAdapter    mPopTypeAdapter;

    View mClickBg;
    
    /**
     * Instance initializers run after super(...) returns and before initPopWindow, so this
     * listener is ready when it is attached.
     */
    private View.OnClickListener mOnClickListener = new CouponTypeClickBgListener(this);

    public CouponTypeFilterPopWindow(Context context, View anchor) {
        super(context, anchor);
        initPopWindow(context);

    }

    private void initPopWindow(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 5861, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 5861, new Class[]{Context.class}, void.class);
        } else {
            // Reuses the PopupWindow obtained from the superclass and only replaces its content
            // view. No size, background or focus settings are made here.
            popupWindow = getPopWindow();

            contentView = View.inflate(context, R.layout.pop_coupon_type_filter, null);
            popupWindow.setContentView(contentView);

            mClickBg = contentView.findViewById(R.id.layout_bg);
            mClickBg.setOnClickListener(mOnClickListener);

            mTypeList = (ListView) contentView.findViewById(R.id.list_lv);

            mTypeList.setSelector(R.drawable.listview_selector);
            mTypeList.setDivider(null);

            mPopTypeAdapter = new PopTypeFilterAdapter(context);

            mTypeList.setAdapter(mPopTypeAdapter);
        }
    }


    public void setData(List<CouponFilterParam> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5859, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 5859, new Class[]{List.class}, void.class);
        } else {
            mPopTypeAdapter.setGroup(data);
        }
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5860, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5860, new Class[0], void.class);
        } else {
            try {
                // mAnchor is not declared in this class, so this is the anchor held by
                // SingleSelectPopWindow. Failures while showing are logged, not rethrown.
                popupWindow.showAsDropDown(mAnchor, 0, 1);
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Overrides the superclass accessor so it returns the list inflated in initPopWindow.
     */
    @Override
    public ListView getListView() {
        return mTypeList;
    }

    /**
     * Both setStrArray overloads are empty, so string data is ignored and entries arrive only
     * through setData.
     */
    @Override
    public void setStrArray(List<String> strs) {
    }

    @Override
    public void setStrArray(String[] strs) {
    }

}
