/*
 * Shows a popup of three linked wheels for choosing a first-, second- and third-level CommodityCat
 * from the shared CommodityCatManager. show registers a manager listener and asks for the first
 * level. Each manager update or finished scroll calls refresh, which rebuilds the three arrays
 * through fillData and resets each wheel's adapter and position, then asks the manager for the
 * children of the newly selected item. The arrays and wheels are shared state, and the get*Cat
 * methods read each wheel's position against its array. Closing the popup by either dismiss or the
 * dismiss listener detaches the manager listener.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.lbs.manager.CommodityCatManager;
import com.baidu.lbs.net.type.CommodityCat;
import com.baidu.lbs.uilib.pop.MultySelectPopWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

public class CommodityCatPopWindow extends MultySelectPopWindow {
    /**
     * When PatchProxy.isSupport reports a redirect through this field, each method hands its call
     * to PatchProxy.accessDispatch and skips its own body; otherwise the body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared manager taken from getInstance in init; fillData reads every category list from it,
     * and the fill* calls ask it to load a level.
     */
    CommodityCatManager mCatManager;
    private WheelView mFirstWheelView;
    private WheelView mSecondWheelView;
    private WheelView mThirdWheelView;
    /**
     * Current first-level list, rebuilt from the manager on every fillData call; null when the
     * manager returns no list, and the wheel then shows zero items.
     */
    private CommodityCat[] mFirstCats;
    /**
     * Children of the item under the first wheel; null when no first item is selected or the
     * manager has no list for it.
     */
    private CommodityCat[] mSecondCats;
    /**
     * Children of the item under the second wheel; null under the same conditions one level down.
     */
    private CommodityCat[] mThirdCats;
    /*
    * 以下为view的listener
    */

    private OnWheelScrollListener mFirstWheelScrollListener = new OnWheelScrollListener() {

        // Disables the OK button for the whole scroll; onScrollingFinished turns it back on.
        @Override
        public void onScrollingStarted(WheelView wheel) {
            if (PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 2656, new Class[]{WheelView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wheel}, this, changeQuickRedirect, false, 2656, new Class[]{WheelView.class}, Void.TYPE);
                return;
            }
            setOkBtEnabled(false);
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 2657, new Class[]{WheelView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wheel}, this, changeQuickRedirect, false, 2657, new Class[]{WheelView.class}, Void.TYPE);
                return;
            }
            // Rebuilds the lower lists for the new first item, and a lower wheel index that no
            // longer fits its new list falls back to 0.
            refresh(getFirstIndex(), getSecondIndex(), getThirdIndex());
            CommodityCat firstCat = getFirstCat();

            // Requests the children of the chosen first item from the manager; fillData reads them
            // back through mCatManager.getSecondCat on a later refresh.
            if (firstCat != null) {
                mCatManager.fillSecondCat(firstCat.cat_id);
            }

            setOkBtEnabled(true);
        }
    };

    private OnWheelScrollListener mSecondWheelScrollListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {
            if (PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 2658, new Class[]{WheelView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wheel}, this, changeQuickRedirect, false, 2658, new Class[]{WheelView.class}, Void.TYPE);
                return;
            }
            setOkBtEnabled(false);
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 2659, new Class[]{WheelView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wheel}, this, changeQuickRedirect, false, 2659, new Class[]{WheelView.class}, Void.TYPE);
                return;
            }
            // Keeps the first wheel where it is and rebuilds only what depends on the second
            // wheel's new item.
            refresh(getFirstIndex(), getSecondIndex(), getThirdIndex());
            CommodityCat secondCat = getSecondCat();

            // Requests the grandchildren for the chosen second item, which a later refresh reads
            // through mCatManager.getThirdCat.
            if (secondCat != null) {
                mCatManager.fillThirdCat(secondCat.cat_id);
            }

            setOkBtEnabled(true);
        }
    };

    private OnWheelScrollListener mThirdWheelScrollListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {
            if (PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 2660, new Class[]{WheelView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wheel}, this, changeQuickRedirect, false, 2660, new Class[]{WheelView.class}, Void.TYPE);
                return;
            }
            setOkBtEnabled(false);
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // No wheel depends on the third level, so finishing a scroll here needs no refresh and
            // only re-enables OK.
            if (PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 2661, new Class[]{WheelView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wheel}, this, changeQuickRedirect, false, 2661, new Class[]{WheelView.class}, Void.TYPE);
                return;
            }
            setOkBtEnabled(true);
        }
    };
    /*
    * CommodityCatManager的listener
    */
    private CommodityCatManager.CommodityCatListener mCatListener = new CommodityCatManager.CommodityCatListener() {

        // Rebuilds all wheels from the newly loaded first level, keeping current indices where
        // they still fit, then requests the second level for the selected first item, as a
        // finished first-wheel scroll does.
        @Override
        public void onCommodityCatFirstUpdate() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2662, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2662, new Class[0], Void.TYPE);
                return;
            }

            refresh(getFirstIndex(), getSecondIndex(), getThirdIndex());

            CommodityCat firstCat = getFirstCat();

            if (firstCat != null) {
                mCatManager.fillSecondCat(firstCat.cat_id);
            }
        }

        @Override
        public void onCommodityCatSecondUpdate() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2663, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2663, new Class[0], Void.TYPE);
                return;
            }

            refresh(getFirstIndex(), getSecondIndex(), getThirdIndex());

            CommodityCat secondCat = getSecondCat();

            if (secondCat != null) {
                mCatManager.fillThirdCat(secondCat.cat_id);
            }
        }

        // Last link of the chain, so it only refreshes; there is no lower level to request.
        @Override
        public void onCommodityCatThirdUpdate() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2664, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2664, new Class[0], Void.TYPE);
                return;
            }

            refresh(getFirstIndex(), getSecondIndex(), getThirdIndex());
        }
    };

    private PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2665, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2665, new Class[0], Void.TYPE);
                return;
            }

            mCatManager.setListener(null);
        }
    };

    /**
     * The wheels exist only after init, and every getter and refresh dereferences them.
     */
    public CommodityCatPopWindow(Context context, View view) {
        super(context, view);
        init();
    }

    /**
     * Passes the indices to refresh, so the lower lists follow the new upper items and any index
     * at or past the end of its list becomes 0.
     */
    public void setCurIndex(int firstIndex, int secondIndex, int thirdIndex) {
        if (PatchProxy.isSupport(new Object[]{firstIndex, secondIndex, thirdIndex}, this, changeQuickRedirect, false, 2669, new Class[]{int.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{firstIndex, secondIndex, thirdIndex}, this, changeQuickRedirect, false, 2669, new Class[]{int.class, int.class, int.class}, Void.TYPE);
        } else {
            refresh(firstIndex, secondIndex, thirdIndex);
        }
    }

    /**
     * Raw wheel position with no bounds check; getFirstCat checks it against the current list.
     */
    public int getFirstIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2670, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2670, new Class[0], Integer.TYPE)).intValue();
        }
        return mFirstWheelView.getCurrentItem();
    }

    public int getSecondIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2671, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2671, new Class[0], Integer.TYPE)).intValue();
        }
        return mSecondWheelView.getCurrentItem();
    }

    public int getThirdIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2672, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2672, new Class[0], Integer.TYPE)).intValue();
        }
        return mThirdWheelView.getCurrentItem();
    }

    public CommodityCat getFirstCat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2673, new Class[0], CommodityCat.class)) {
            return (CommodityCat) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2673, new Class[0], CommodityCat.class);
        }
        // Example: position 2 with a two-item list, a negative position or a null list all give
        // null.
        int select = mFirstWheelView.getCurrentItem();

        CommodityCat cat = null;
        if (mFirstCats != null && select >= 0 && select < mFirstCats.length) {
            cat = mFirstCats[select];
        }

        return cat;
    }

    public CommodityCat getSecondCat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2674, new Class[0], CommodityCat.class)) {
            return (CommodityCat) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2674, new Class[0], CommodityCat.class);
        }
        // Bounds-checked like getFirstCat, but against mSecondCats, which depends on the first
        // wheel's item at the last fillData.
        int select = mSecondWheelView.getCurrentItem();

        CommodityCat cat = null;
        if (mSecondCats != null && select >= 0 && select < mSecondCats.length) {
            cat = mSecondCats[select];
        }

        return cat;
    }

    public CommodityCat getThirdCat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2675, new Class[0], CommodityCat.class)) {
            return (CommodityCat) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2675, new Class[0], CommodityCat.class);
        }
        // Bounds-checked against mThirdCats; a null result means nothing is selected at the third
        // level.
        int select = mThirdWheelView.getCurrentItem();

        CommodityCat cat = null;
        if (mThirdCats != null && select >= 0 && select < mThirdCats.length) {
            cat = mThirdCats[select];
        }
        return cat;
    }

    /**
     * Takes wheel indices, not category ids, and passes them to refresh exactly as setCurIndex
     * does.
     */
    public void setAllCatId(int firstIndex, int secondIndex, int thirdIndex) {
        if (PatchProxy.isSupport(new Object[]{firstIndex, secondIndex, thirdIndex}, this, changeQuickRedirect, false, 2677, new Class[]{int.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{firstIndex, secondIndex, thirdIndex}, this, changeQuickRedirect, false, 2677, new Class[]{int.class, int.class, int.class}, Void.TYPE);
        } else {
            refresh(firstIndex, secondIndex, thirdIndex);
        }
    }

    /**
     * Selects the first-level item whose cat_id equals catId and requests its children. Example:
     * with ids a, b and c and catId b, item becomes 1, fillSecondCat(b) is called and refresh(1,
     * current second, current third) runs. With no match, a null list or an empty catId, the first
     * wheel goes to 0 and nothing is requested. When several items share the id, each one triggers
     * a request and the last one sets item.
     */
    public void setFirstCatId(String catId) {
        if (PatchProxy.isSupport(new Object[]{catId}, this, changeQuickRedirect, false, 2676, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{catId}, this, changeQuickRedirect, false, 2676, new Class[]{String.class}, Void.TYPE);
            return;
        }
        int item = 0;
        if (mFirstCats != null && (!TextUtils.isEmpty(catId))) {
            for (int i = 0; i < mFirstCats.length; i++) {
                if (mFirstCats[i] != null && catId.equals(mFirstCats[i].cat_id)) {
                    mCatManager.fillSecondCat(mFirstCats[i].cat_id);
                    item = i;
                }
            }
        }
        refresh(item, getSecondIndex(), getThirdIndex());
    }

    final void refresh(int firstIndex, int secondIndex, int thirdIndex) {
        if (PatchProxy.isSupport(new Object[]{firstIndex, secondIndex, thirdIndex}, this, changeQuickRedirect, false, 2678, new Class[]{int.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{firstIndex, secondIndex, thirdIndex}, this, changeQuickRedirect, false, 2678, new Class[]{int.class, int.class, int.class}, Void.TYPE);
            return;
        }

        // fillData must run before the adapters are set. It picks children through getFirstCat and
        // getSecondCat, which go through the wheels as they stand, so it runs again after each
        // upper index is applied. The lower lists therefore follow the newly selected items.
        fillData();

        mFirstWheelView.setViewAdapter(getFirstAdapter());
        // Out-of-range values fall back to 0: firstIndex 5 with three first-level items selects
        // item 0, and a null list also gives 0.
        mFirstWheelView.setCurrentItem(mFirstCats == null || firstIndex >= mFirstCats.length ? 0 : firstIndex);

        fillData();
        mSecondWheelView.setViewAdapter(getSecondAdapter());
        // The second list was rebuilt just above from the first wheel's new item, so this length
        // check uses the new list.
        mSecondWheelView.setCurrentItem(mSecondCats == null || secondIndex >= mSecondCats.length ? 0 : secondIndex);

        fillData();
        mThirdWheelView.setViewAdapter(getThirdAdapter());
        // Same clamp for the third wheel, against the list rebuilt from the second wheel's new
        // item.
        mThirdWheelView.setCurrentItem(mThirdCats == null || thirdIndex >= mThirdCats.length ? 0 : thirdIndex);
    }

    /**
     * Rebuilds the three arrays top-down from the manager: the second list depends on the first
     * wheel's current item and the third on the second's. When an upper position does not fit its
     * new list, the upper get*Cat returns null and every array below it becomes null.
     */
    private void fillData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2679, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2679, new Class[0], Void.TYPE);
            return;
        }

        List<CommodityCat> list = null;

        list = mCatManager.getFirstCat();

        if (list != null) {
            // toArray gives a new array, so the adapters and index checks keep this snapshot until
            // the next fillData, whatever the manager does to its list.
            mFirstCats = list.toArray(new CommodityCat[list.size()]);
        } else {
            mFirstCats = null;
        }

        CommodityCat cat = getFirstCat();

        list = null;
        if (cat != null) {
            // Looked up by the parent's cat_id; the manager may return null here until that level
            // has been requested with fillSecondCat.
            list = mCatManager.getSecondCat(cat.cat_id);
        }

        if (list != null) {
            mSecondCats = list.toArray(new CommodityCat[list.size()]);
        } else {
            mSecondCats = null;
        }

        cat = getSecondCat();

        list = null;
        if (cat != null) {
            list = mCatManager.getThirdCat(cat.cat_id);
        }

        if (list != null) {
            mThirdCats = list.toArray(new CommodityCat[list.size()]);
        } else {
            mThirdCats = null;
        }
    }

    /**
     * Takes the manager singleton, hooks the dismiss listener, inflates the wheel layout and
     * attaches one scroll listener per wheel. The wheels have no adapters until refresh first
     * runs.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2668, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2668, new Class[0], Void.TYPE);
            return;
        }

        mCatManager = CommodityCatManager.getInstance();

        getPopWindow().setOnDismissListener(mOnDismissListener);

        View view = View.inflate(mContext, R.layout.commodity_cat_select_wheel, null);

        mFirstWheelView = (WheelView) view.findViewById(R.id.commodity_cat_first_wheel);
        mSecondWheelView = (WheelView) view.findViewById(R.id.commodity_cat_second_wheel);
        mThirdWheelView = (WheelView) view.findViewById(R.id.commodity_cat_third_wheel);
        mFirstWheelView.addScrollingListener(mFirstWheelScrollListener);
        mSecondWheelView.addScrollingListener(mSecondWheelScrollListener);
        mThirdWheelView.addScrollingListener(mThirdWheelScrollListener);

        setContent(view);
    }

    private CommodityCatWheelAdapter getFirstAdapter() {
        // Each call builds a new adapter over the current array, so it must come after fillData to
        // show fresh data.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2680, new Class[0], CommodityCatWheelAdapter.class) ? (CommodityCatWheelAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2680, new Class[0], CommodityCatWheelAdapter.class) : new CommodityCatWheelAdapter(mContext, mFirstCats);
    }

    private CommodityCatWheelAdapter getSecondAdapter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2681, new Class[0], CommodityCatWheelAdapter.class) ? (CommodityCatWheelAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2681, new Class[0], CommodityCatWheelAdapter.class) : new CommodityCatWheelAdapter(mContext, mSecondCats);
    }

    private CommodityCatWheelAdapter getThirdAdapter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2682, new Class[0], CommodityCatWheelAdapter.class) ? (CommodityCatWheelAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2682, new Class[0], CommodityCatWheelAdapter.class) : new CommodityCatWheelAdapter(mContext, mThirdCats);
    }

    /**
     * Registers the listener after the popup is shown, then asks the manager for the first level.
     * The wheels change only when a listener callback or another caller triggers refresh.
     */
    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2666, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2666, new Class[0], Void.TYPE);
            return;
        }
        super.show();

        mCatManager.setListener(mCatListener);
        mCatManager.fillFirstCat();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2667, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2667, new Class[0], Void.TYPE);
            return;
        }

        // Detaching after closing stops later manager updates from rebuilding wheels that are no
        // longer shown.
        super.dismiss();

        mCatManager.setListener(null);
    }
}
