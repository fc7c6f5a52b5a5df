/*
 * Three-wheel picker for a first-, second- and third-level CommodityCat, fed by the
 * CommodityCatManager singleton. show registers mCatListener and asks the manager for first-level
 * data; each manager update refreshes all wheels and requests the next level for the current
 * selection, going from first to second to third. When the first or second wheel stops scrolling,
 * the same refresh runs and the next level is requested for the new choice; the OK button stays
 * disabled while any wheel scrolls. Every refresh rereads all three arrays from the manager before
 * rebuilding the adapters, and dismissal sets the manager's listener back to null.
 */
package com.baidu.lbs.commercialism.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.lbs.manager.CommodityCatManager;
import com.baidu.lbs.net.type.CommodityCat;
import com.baidu.lbs.uilib.pop.MultySelectPopWindow;

import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

/**
 * 商品分类选择窗体
 */
public class CommodityCatPopWindow extends MultySelectPopWindow {

    private WheelView mFirstWheelView;
    private WheelView mSecondWheelView;
    private WheelView mThirdWheelView;

    /**
     * A new first-level choice invalidates the lower lists, so when scrolling stops it rebuilds
     * all wheels and requests second-level data for the new first category.
     */
    private OnWheelScrollListener mFirstWheelScrollListener =
            new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                    // OK stays disabled from the start of a scroll until the lists for the new
                    // position are rebuilt.
                    setOkBtEnabled(false);
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    refresh(getFirstIndex(), getSecondIndex(), getThirdIndex());
                    //滑动停止了刷新二级类目
                    CommodityCat first = getFirstCat();
                    if (first != null) {
                        mCatManager.fillSecondCat(first.cat_id);
                    }
                    setOkBtEnabled(true);
                }
            };

    /**
     * Same pattern one level down: when the second wheel stops, it requests third-level data for
     * its category.
     */
    private OnWheelScrollListener mSecondWheelScrollListener =
            new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                    setOkBtEnabled(false);
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    refresh(getFirstIndex(), getSecondIndex(), getThirdIndex());
                    //滑动停止了刷新三级类目
                    CommodityCat second = getSecondCat();
                    if (second != null) {
                        mCatManager.fillThirdCat(second.cat_id);
                    }
                    setOkBtEnabled(true);
                }
            };

    /**
     * The third wheel has no lower level, so it only switches the OK button off and back on.
     */
    private OnWheelScrollListener mThirdWheelScrollListener =
            new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                    setOkBtEnabled(false);
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    setOkBtEnabled(true);
                }
            };

    /**
     * Handles manager updates by keeping each wheel's current position and requesting the next
     * level for whatever is selected after the refresh.
     */
    private CommodityCatManager.CommodityCatListener mCatListener =
            new CommodityCatManager.CommodityCatListener() {

                @Override
                public void onCommodityCatFirstUpdate() {
                    refresh(getFirstIndex(), getSecondIndex(), getThirdIndex());
                    // Read after refresh so the id comes from the freshly loaded first-level
                    // array.
                    CommodityCat first = getFirstCat();
                    if (first != null) {
                        mCatManager.fillSecondCat(first.cat_id);
                    }

                }

                @Override
                public void onCommodityCatSecondUpdate() {
                    refresh(getFirstIndex(), getSecondIndex(), getThirdIndex());
                    CommodityCat second = getSecondCat();
                    if (second != null) {
                        mCatManager.fillThirdCat(second.cat_id);
                    }
                }

                @Override
                public void onCommodityCatThirdUpdate() {
                    // Last level, so it only refreshes and requests nothing further.
                    refresh(getFirstIndex(), getSecondIndex(), getThirdIndex());
                }
            };

    /**
     * Arrays backing the wheels, replaced on every fillData; each is null when the manager has no
     * list for that level.
     */
    private CommodityCat[] mFirstCats;
    private CommodityCat[] mSecondCats;
    private CommodityCat[] mThirdCats;
    CommodityCatManager mCatManager;

    /**
     * PopupWindow calls this on every dismissal, including ones that bypass dismiss(), so the
     * listener is cleared either way.
     */
    private PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            mCatManager.setListener(null);
        }
    };

    public CommodityCatPopWindow(Context context, View rootView) {
        super(context, rootView);
        init();
    }

    private void init() {
        mCatManager = CommodityCatManager.getInstance();
        getPopWindow().setOnDismissListener(mOnDismissListener);

        View view = View.inflate(mContext, R.layout.pop_other_cat, null);
        mFirstWheelView = (WheelView) view.findViewById(R.id.first_wheel_view);
        mSecondWheelView = (WheelView) view.findViewById(R.id.second_wheel_view);
        mThirdWheelView = (WheelView) view.findViewById(R.id.third_wheel_view);
        // Each wheel gets its own scroll listener; only the first two request the next level.
        mFirstWheelView.addScrollingListener(mFirstWheelScrollListener);
        mSecondWheelView.addScrollingListener(mSecondWheelScrollListener);
        mThirdWheelView.addScrollingListener(mThirdWheelScrollListener);
        setContent(view);
    }

    /**
     * The second and third lookups go through getFirstCat and getSecondCat, which read the wheels'
     * current positions, so each child list belongs to whatever was selected before refresh
     * applies the caller's new indices. A level becomes null when its parent is missing or the
     * manager returns null.
     */
    private void fillData() {
        //一级类目
        List<CommodityCat> firstCats = mCatManager.getFirstCat();
        if (firstCats != null) {
            mFirstCats = firstCats.toArray(new CommodityCat[firstCats.size()]);
        } else {
            mFirstCats = null;
        }

        //二级类目
        CommodityCat first = getFirstCat();
        List<CommodityCat> secondCats = null;
        if (first != null) {
            secondCats = mCatManager.getSecondCat(first.cat_id);
        }
        if (secondCats != null) {
            mSecondCats = secondCats.toArray(new CommodityCat[secondCats.size()]);
        } else {
            mSecondCats = null;
        }

        //三级类目
        CommodityCat second = getSecondCat();
        List<CommodityCat> thirdCats = null;
        if (second != null) {
            thirdCats = mCatManager.getThirdCat(second.cat_id);
        }
        if (thirdCats != null) {
            mThirdCats = thirdCats.toArray(new CommodityCat[thirdCats.size()]);
        } else {
            mThirdCats = null;
        }
    }

    private CommodityCatWheelAdapter getFirstAdapter() {
        return new CommodityCatWheelAdapter(mContext, mFirstCats);
    }

    private CommodityCatWheelAdapter getSecondAdapter() {
        return new CommodityCatWheelAdapter(mContext, mSecondCats);
    }

    private CommodityCatWheelAdapter getThirdAdapter() {
        return new CommodityCatWheelAdapter(mContext, mThirdCats);
    }

    final void refresh(int firstIndex, int secondIndex, int thirdIndex) {
        fillData();
        mFirstWheelView.setViewAdapter(getFirstAdapter());
        // An index at or past the array length, or a null array, falls back to 0; for example
        // refresh(5, 2, 0) with three first categories puts the first wheel on 0.
        mFirstWheelView.setCurrentItem(mFirstCats == null || firstIndex >= mFirstCats.length ? 0 : firstIndex);
        mSecondWheelView.setViewAdapter(getSecondAdapter());
        mSecondWheelView.setCurrentItem(mSecondCats == null || secondIndex >= mSecondCats.length ? 0 : secondIndex);
        mThirdWheelView.setViewAdapter(getThirdAdapter());
        mThirdWheelView.setCurrentItem(mThirdCats == null || thirdIndex >= mThirdCats.length ? 0 : thirdIndex);
    }

    @Override
    public void show() {
        // The listener is set before fillFirstCat, so an update reported during that call still
        // reaches this popup.
        super.show();
        mCatManager.setListener(mCatListener);
        mCatManager.fillFirstCat();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mCatManager.setListener(null);
    }

    /**
     * Null when the array is missing or the wheel position lies outside it; the second and third
     * getters behave the same way.
     */
    public CommodityCat getFirstCat() {
        int index = mFirstWheelView.getCurrentItem();
        CommodityCat cat = null;
        if (mFirstCats != null && (index >= 0 && index < mFirstCats.length)) {
            cat = mFirstCats[index];
        }

        return cat;
    }

    public CommodityCat getSecondCat() {
        int index = mSecondWheelView.getCurrentItem();
        CommodityCat cat = null;
        if (mSecondCats != null && (index >= 0 && index < mSecondCats.length)) {
            cat = mSecondCats[index];
        }

        return cat;
    }

    public CommodityCat getThirdCat() {
        int index = mThirdWheelView.getCurrentItem();
        CommodityCat cat = null;
        if (mThirdCats != null && (index >= 0 && index < mThirdCats.length)) {
            cat = mThirdCats[index];
        }

        return cat;
    }

    public int getFirstIndex() {
        return mFirstWheelView.getCurrentItem();
    }

    public int getSecondIndex() {
        return mSecondWheelView.getCurrentItem();
    }

    public int getThirdIndex() {
        return mThirdWheelView.getCurrentItem();
    }

    public void setCurIndex(int firstIndex, int secondIndex, int thirdIndex) {
        refresh(firstIndex, secondIndex, thirdIndex);
    }

    /**
     * Same effect as setCurIndex: the arguments are wheel positions, not category ids.
     */
    public void setAllCatId(int firstIndex, int secondIndex, int thirdIndex) {
        refresh(firstIndex, secondIndex, thirdIndex);
    }

    public void setFirstCatId(String catId) {
        int index = 0;
        // With no match, or an empty catId, the first wheel goes to 0 and no second-level request
        // is made; if several categories match, each one triggers fillSecondCat and the last
        // match's index wins.
        if (mFirstCats != null && !TextUtils.isEmpty(catId)) {
            for (int i = 0; i < mFirstCats.length; i++) {
                CommodityCat cat = mFirstCats[i];
                if (cat != null && catId.equals(cat.cat_id)) {
                    index = i;
                    mCatManager.fillSecondCat(mFirstCats[i].cat_id);
                }
            }

        }
        // The second and third wheels keep their positions, reset to 0 if the new lists are
        // shorter.
        refresh(index, getSecondIndex(), getThirdIndex());
    }


}
