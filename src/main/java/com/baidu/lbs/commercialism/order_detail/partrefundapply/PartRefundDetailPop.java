/*
 * Slide-up overlay that shows a partial refund's products and extra charges. setData passes
 * refund_products to ProductDetailView and refund_info to PartRefundOtherInfoView. show makes the
 * overlay visible and slides the content wrapper up from below. dismiss, also fired by clicking
 * the close view or the overlay, slides it back down and hides it when the slide ends. The
 * mIsAnimation flag, set and cleared by the two animator listeners, stops a new slide from
 * starting while one runs.
 */
package com.baidu.lbs.commercialism.order_detail.partrefundapply;

import com.baidu.lbs.commercialism.R;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.lbs.net.type.PartRefundApply;

public class PartRefundDetailPop extends RelativeLayout {
  /**
   * Length in milliseconds of both the slide-in and the slide-out.
   */
  private int mDuration = 300;
  private Context mContext;
  private View mContentWrapper;
  private View mCloseView;
  private ProductDetailView mProductDetail;
  private PartRefundOtherInfoView mPartRefundOtherInfo;
  private PartRefundApply mPartRefundApply;
  /**
   * True from the start of either slide until its end or cancel; while it is set, show and dismiss
   * do nothing.
   */
  boolean mIsAnimation = false;

  public PartRefundDetailPop(Context context) {
    super(context);
    mContext = context;
    init();
  }

  public PartRefundDetailPop(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    init();
  }

  private void animationIn() {
    // Starting at the wrapper's full measured height places it just below its resting spot, so it
    // glides up to an offset of 0.
    int height = mContentWrapper.getMeasuredHeight();
    ObjectAnimator animator = ObjectAnimator.ofFloat(mContentWrapper, "translationY",
        height, 0);
    animator.setDuration(mDuration);
    animator.addListener(mAnimationInListener);
    animator.start();
  }

  private void animationOut() {
    int height = mContentWrapper.getMeasuredHeight();
    ObjectAnimator animator = ObjectAnimator.ofFloat(mContentWrapper, "translationY",
        0, height);
    animator.addListener(mAnimationOutListener);
    animator.setDuration(mDuration);
    animator.start();
  }

  private void init() {
    // INVISIBLE rather than GONE keeps the overlay measured, so animationIn reads a real height on
    // the first show.
    setVisibility(INVISIBLE);
    setBackgroundColor(0x4C000000);
    View rootV = View.inflate(mContext, R.layout.part_refund_detail_pop, this);
    mContentWrapper = rootV.findViewById(R.id.content_wrapper);
    mCloseView = rootV.findViewById(R.id.close);
    mCloseView.setOnClickListener(mOnClickListener);
    mProductDetail = (ProductDetailView) rootV.findViewById(R.id.product_detail);
    mPartRefundOtherInfo = (PartRefundOtherInfoView) rootV.findViewById(R.id.part_refund_info);
    // Clicks on the overlay itself go to the same listener as the close view, so both dismiss.
    setOnClickListener(mOnClickListener);
  }

  private void refresh() {
    // With no data, the child views keep whatever they last showed.
    if (mPartRefundApply != null) {
      mProductDetail.setProducts(mPartRefundApply.refund_products);
      mPartRefundOtherInfo.setPartRefundInfo(mPartRefundApply.refund_info);
    }
  }

  public void dismiss() {
    // Visibility is not checked, so a call while hidden still plays the slide-out and ends
    // INVISIBLE.
    if (!mIsAnimation) {
      animationOut();
    }
  }

  public void setData(PartRefundApply partRefundApply) {
    mPartRefundApply = partRefundApply;
    refresh();
  }

  public void show() {
    if (getVisibility() != VISIBLE && !mIsAnimation) {
      setVisibility(VISIBLE);
      animationIn();
    }
  }

  private OnClickListener mOnClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      dismiss();
    }
  };

  private Animator.AnimatorListener mAnimationInListener = new Animator.AnimatorListener() {
    @Override
    public void onAnimationStart(Animator animator) {
      mIsAnimation = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      mIsAnimation = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
      mIsAnimation = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
  };

  private Animator.AnimatorListener mAnimationOutListener = new Animator.AnimatorListener() {
    @Override
    public void onAnimationStart(Animator animator) {
      mIsAnimation = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      mIsAnimation = false;
      // The overlay is hidden only after the slide finishes. A cancelled slide-out, handled below,
      // clears the flag but leaves the overlay visible.
      setVisibility(INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
      mIsAnimation = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
  };
}
