/*
 * Page indicator for a guide pager: a row of dot images, with a button shown instead of the dots
 * on the last page. It implements OnPageChangeListener, so once registered on a pager,
 * onPageSelected forwards to setSelected. setCount must be called with the page count first,
 * because setSelected uses the number of dots to find the last page. The button's action comes
 * from setOnBtnClickListener.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicGuideIndicator extends android.widget.LinearLayout implements android.support.v4.view.ViewPager.OnPageChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout mIndicatorContainer;
    private Button mIndicatorBtn;

    private Context mContext;

    public PicGuideIndicator(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PicGuideIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PicGuideIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3672, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3672, new Class[0], Void.TYPE);
        } else {
            // The layout is inflated into this view, so both lookups below search the new
            // children.
            View inflate = inflate(mContext, R.layout.layout_pic_guide_indicator_2, this);
            mIndicatorContainer = (LinearLayout) inflate.findViewById(R.id.indicator_container);
            mIndicatorBtn = (Button) inflate.findViewById(R.id.indicator_btn);
        }
    }

    /**
     * Rebuilds all dots from scratch on each call, so calling it again replaces the old dots.
     */
    public void setCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 3674, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object [] {new Integer(count)}, this, changeQuickRedirect, false, 3674, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mIndicatorContainer.removeAllViews();
            // Dot size is converted from 7dp, but the margins are raw pixels: 10 left, 20 top, 20
            // right, 0 bottom.
            final int size = Util.dip2px(mContext, 7);
            final int left = 10;
            final int top = 20;
            final int right = 20;
            final int bottom = 0;
            for (int i = 0; i < count; i++) {
                ImageView point = new ImageView(mContext);
                point.setImageResource(R.drawable.pic_guide_point);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(left, top, right, bottom);
                point.setLayoutParams(params);
                mIndicatorContainer.addView(point);
            }
            // Resets to the first page. With a count of 1, that page is also the last, so the
            // button shows at once. With a count of 0, position 0 is not last, so the empty dot
            // row shows and the button hides.
            setSelected(0);
        }
    }

    public void setOnBtnClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 3673, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object [] {listener}, this, changeQuickRedirect, false, 3673, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            mIndicatorBtn.setOnClickListener(listener);
        }
    }

    /**
     * Scroll offsets are ignored, so the indicator only changes when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3676, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object [] {new Integer(position)}, this, changeQuickRedirect, false, 3676, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // On the last page the button replaces the dots.
    public void setSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3675, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object [] {new Integer(position)}, this, changeQuickRedirect, false, 3675, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The dot count stands in for the page count, so this relies on setCount having been
            // called.
            int count = mIndicatorContainer.getChildCount();
            // This int overload sits beside View.setSelected(boolean), which the dots use. Example
            // with 4 dots: position 3 shows the button, while positions 0 to 2 mark that dot
            // selected and clear the others.
            if (position == (count - 1)) {
                Util.showView(mIndicatorBtn);
                Util.hideView(mIndicatorContainer);
            } else {
                for (int i = 0; i < count; i++) {
                    if (i == position) {
                        mIndicatorContainer.getChildAt(i).setSelected(true);
                    } else {
                        mIndicatorContainer.getChildAt(i).setSelected(false);
                    }
                }
                // Both views' visibility is set in each branch, so swiping back from the last page
                // brings the dots back.
                Util.hideView(mIndicatorBtn);
                Util.showView(mIndicatorContainer);
            }
        }
    }

}
