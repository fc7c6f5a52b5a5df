/*
 * Registers itself as the pager's page-change listener in the constructor. In onPageScrolled it
 * shifts elevation, and scale when enabled, between the card being left and the card being
 * entered. The scroll direction comes from comparing the new offset with mLastOffset; the other
 * callbacks do nothing.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * 客源报告卡片翻页效果：滑动时当前卡片的阴影与缩放逐渐让给下一张卡片。
 * 作为 ViewPager 的翻页监听器工作，transformPage 本身不改动页面。
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;
    /**
     * Previous positionOffset, used only to detect which way the swipe is going.
     */
    private float mLastOffset;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mAdapter = adapter;
    }

    /**
     * 打开时当前卡片放大 1.1 倍，关闭时恢复原大小
     */
    public void enableScaling(boolean enable) {
        // Animates only when the state changes; passing the current value just stores it again.
        if (mScalingEnabled && !enable) {
            CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1);
                currentCard.animate().scaleX(1);
            }
        } else if (!mScalingEnabled && enable) {
            CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1.1f);
                currentCard.animate().scaleX(1.1f);
            }
        }
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float baseElevation = mAdapter.getBaseElevation();
        float realOffset;
        // A falling offset means a leftward swipe. For example, position 2 at offset 0.3 going
        // left gives current 3, next 2 and realOffset 0.7.
        boolean goingLeft = mLastOffset > positionOffset;

        // 向左滑时 position 已是下一页，当前页与下一页互换
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // 滑到边上时没有下一页
        if (nextPosition > mAdapter.getCount() - 1 || realCurrentPosition > mAdapter.getCount() - 1) {
            return;
        }

        CardView currentCard = mAdapter.getCardViewAt(realCurrentPosition);
        if (currentCard != null) {
            if (mScalingEnabled) {
                // At realOffset 0 the current card is scaled 1.1 and the next card 1.0; at 0.5
                // both are 1.05.
                currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
            }
            // Elevation runs from base times MAX_ELEVATION_FACTOR at offset 0 down to base at
            // offset 1, and the next card gets the mirror image.
            currentCard.setCardElevation(baseElevation
                    + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset));
        }

        CardView nextCard = mAdapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            if (mScalingEnabled) {
                nextCard.setScaleX((float) (1 + 0.1 * realOffset));
                nextCard.setScaleY((float) (1 + 0.1 * realOffset));
            }
            nextCard.setCardElevation(baseElevation
                    + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * realOffset);
        }

        // Not reached after the early return above, so an out-of-range scroll keeps the previous
        // offset.
        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
