package com.baidu.lbs.widget.partrefundapply;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.PartRefundApply;

/**
 * Dimmed overlay whose content panel slides up from the bottom to show refund details and slides
 * back down to hide.
 */
public class PartRefundDetailPop extends RelativeLayout {

    private Context mContext;
    private View mCloseView;
    private View mContentWrapper;
    private ProductDetailView mProductDetail;
    private PartRefundOtherInfoView mPartRefundOtherInfo;
    private PartRefundApply mPartRefundApply;
    private int mDuration = 300;
    boolean mIsAnimation = false;
    private OnClickListener mOnClickListener = new DismissClickListener(PartRefundDetailPop.this);
    private Animator.AnimatorListener mAnimationInListener = new AnimationInListener(PartRefundDetailPop.this);
    private Animator.AnimatorListener mAnimationOutListener = new AnimationOutListener(PartRefundDetailPop.this);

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
        final int height = mContentWrapper.getMeasuredHeight();
        // Starts one panel height below its resting place and slides up. A height of 0, before the
        // panel is measured, gives no visible slide.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mContentWrapper, "translationY", new float[] { height, 0 });
        animator.setDuration(mDuration);
        animator.addListener(mAnimationInListener);
        animator.start();
    }

    private void animationOut() {
        final int height = mContentWrapper.getMeasuredHeight();
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mContentWrapper, "translationY", new float[] { 0, height });
        animator.addListener(mAnimationOutListener);
        animator.setDuration(mDuration);
        animator.start();
    }

    private void init() {
        // Starts hidden. show() makes it visible, and only the end of the out animation hides it
        // again.
        setVisibility(View.INVISIBLE);
        // Translucent black backdrop; alpha 0x4c is 76/255, about 30% opacity.
        setBackgroundColor(0x4c000000);
        final View rootView = inflate(mContext, R.layout.widget_part_refund_detail_pop, this);
        mContentWrapper = rootView.findViewById(R.id.pro_wrap);
        mCloseView = rootView.findViewById(R.id.close);
        mCloseView.setOnClickListener(mOnClickListener);
        mProductDetail = (ProductDetailView) rootView.findViewById(R.id.part_refund_detail);
        mPartRefundOtherInfo = (PartRefundOtherInfoView) rootView.findViewById(R.id.part_refund_other_info);
        // Tapping the backdrop dismisses the pop, the same as tapping the close view.
        setOnClickListener(mOnClickListener);
    }

    private void refresh() {
        // With no data, the child views keep whatever they showed before.
        if (mPartRefundApply == null) {
            return;
        }
        mProductDetail.setProducts(mPartRefundApply.refund_products);
        mPartRefundOtherInfo.setPartRefundInfo(mPartRefundApply.refund_info);
    }

    /**
     * dismiss the view.
     */
    public void dismiss() {
        // Ignored while either slide is running, so a tap during show does not start a competing
        // animation.
        if (!mIsAnimation) {
            animationOut();
        }
    }

    public void setData(PartRefundApply data) {
        mPartRefundApply = data;
        refresh();
    }

    /**
     * show the pop view with animation.
     */
    public void show() {
        // Visibility doubles as the shown flag. It stays VISIBLE until the slide-down ends.
        if (getVisibility() == View.VISIBLE) {
            // already show.
            return;
        }
        if (!mIsAnimation) {
            setVisibility(View.VISIBLE);
            animationIn();
        }
    }
}
