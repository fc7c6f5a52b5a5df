/*
 * Shows a full-width popup that pages through guide pictures with a ViewPager and an indicator.
 * The constructor builds the whole view tree once, setData fills the adapter and sets the
 * indicator's count, and show returns to the first page before displaying the window against the
 * anchor view. Close clicks from the indicator and from the adapter share one listener that calls
 * dismiss. show loads no pages itself, so the pictures come only from setData.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PicGuidePopupWindow {

    /**
     * Patch hook shared by this class's methods: whenever PatchProxy.isSupport accepts a call,
     * accessDispatch runs in its place and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PopupWindow mPopWindow;
    private Context mContext;
    private View mAnchorView;

    private PicGuideAdapter mMultiPicGuideAdapter;
    private ViewPager mMultiPicGuideView;
    private PicGuideIndicator mPicGuideIndicator;

    /**
     * Field initializers, including mOnClickListener, run before this body, so initUI can hand a
     * non-null listener to the indicator and the adapter.
     */
    PicGuidePopupWindow(Context context, View anchor) {
        this.mContext = context;
        this.mAnchorView = anchor;
        initUI();
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3678, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3678, new Class[0], Void.TYPE);
            return;
        }
        // Width -1 and height -2 are the Android layout values for match-parent and wrap-content.
        mPopWindow = new PopupWindow(-1, -2);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(2130706432));
        View mainView = View.inflate(mContext, R.layout.multi_pic_guide_popwindow, null);
        mPopWindow.setContentView(mainView);

        mMultiPicGuideView = (ViewPager) mainView.findViewById(R.id.multi_pic_guide);
        mPicGuideIndicator = (PicGuideIndicator) mainView.findViewById(R.id.pic_guide_indicator);

        mMultiPicGuideAdapter = new PicGuideAdapter(mContext);
        mMultiPicGuideView.setAdapter(mMultiPicGuideAdapter);

        // The indicator is registered as the page-change listener, so its position follows the
        // user's swipes.
        mMultiPicGuideView.setOnPageChangeListener(mPicGuideIndicator);
        mPicGuideIndicator.setOnBtnClickListener(mOnClickListener);
        mMultiPicGuideAdapter.setPicGuideBtnDismissListener(mOnClickListener);
    }

    /**
     * Single close handler passed to both the indicator button and the adapter, so each of those
     * close paths ends in dismiss.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3677, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3677, new Class[]{View.class}, Void.TYPE);
            } else {
                dismiss();
            }
        }
    };

    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3681, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3681, new Class[0], Void.TYPE);
            return;
        }
        // Only a window that is already showing is dismissed, and any exception from the window is
        // printed and swallowed, so a close click does not propagate a failure.
        try {
            if (mPopWindow.isShowing()) {
                mPopWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3682, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3682, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return mPopWindow.isShowing();
    }

    public void setData(List<PicGuideModel> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3679, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 3679, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // data must be non-null because its size is read; for example, a list of three models sets
        // the indicator count to 3.
        mMultiPicGuideAdapter.setData(data);
        mPicGuideIndicator.setCount(data.size());
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3680, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3680, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Going back to page 0 first means a reopened popup starts at the first picture rather
            // than where the user last stopped.
            mMultiPicGuideView.setCurrentItem(0);
            // Shown with left gravity at offset 0,0 in the anchor's window; failures are printed
            // instead of thrown.
            mPopWindow.showAtLocation(mAnchorView, Gravity.LEFT, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
