/*
 * Wraps a full-width popup that pages through guide pictures with a pager, its adapter and a dot
 * indicator. initUI makes the indicator the pager's page listener and gives one shared dismissing
 * listener to both the indicator button and the adapter. Callers pass the page list to setData,
 * which feeds the adapter and sizes the dots, then call show.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

public class PicGuidePopupWindow {
    private ViewPager mMultiPicGuideView;
    private PicGuideAdapter mMultiPicGuideAdapter;
    private PicGuideIndicator mPicGuideIndicator;
    private PopupWindow mPopWindow;
    private Context mContext;
    private View mAnchorView;
    /**
     * Shared by the indicator button and the adapter, so either one closes the popup.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    PicGuidePopupWindow(Context context, View anchorView){
        mContext = context;
        mAnchorView = anchorView;
        initUI();
    }

    private void initUI() {
        mPopWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half-transparent black background for the popup.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        View contentView = View.inflate(mContext,
                R.layout.dialog_pic_guide,
                null);
        mPopWindow.setContentView(contentView);

        mMultiPicGuideView = (ViewPager) contentView.findViewById(R.id.multi_pic_guide_viewpager);
        mPicGuideIndicator = (PicGuideIndicator)contentView.findViewById(R.id.pic_guide_indicator);
        mMultiPicGuideAdapter = new PicGuideAdapter(mContext);
        mMultiPicGuideView.setAdapter(mMultiPicGuideAdapter);
        // The indicator receives page-selected events and moves its dots or reveals its button.
        mMultiPicGuideView.setOnPageChangeListener(mPicGuideIndicator);
        mPicGuideIndicator.setOnBtnClickListener(mOnClickListener);
        mMultiPicGuideAdapter.setPicGuideBtnDismissListener(mOnClickListener);
    }

    public void dismiss() {
        try {
            if (mPopWindow.isShowing()) {
                mPopWindow.dismiss();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return mPopWindow.isShowing();
    }

    public void setData(List<PicGuideModel> data) {
        mMultiPicGuideAdapter.setData(data);
        // data must not be null because its size is read here.
        mPicGuideIndicator.setCount(data.size());
    }

    public void show() {
        try{
            // Resets to the first page so each showing starts from the beginning.
            mMultiPicGuideView.setCurrentItem(0);
            mPopWindow.showAtLocation(mAnchorView, Gravity.LEFT, 0, 0);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
