/*
 * Single-choice popup that lists shops. The caller hands over the shop list, the current index and
 * a callback through setShopLists. Tapping a row reports that shop's position, id and name to the
 * callback, closes the popup and moves the highlighted row to the tapped position.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.adapter.ShopListAdapter;
import com.baidu.lbs.net.type.UserEvaluateResultList;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;

import java.util.ArrayList;
import java.util.List;

public class RefactorSelectShopPopWindow extends SingleSelectPopWindow {
    private List<UserEvaluateResultList.ShopList> mShopLists;

    ShopListAdapter mAdpater;

    int currentItem;

    UserEvaluateResultList.ShopList shopInfo;
    SelectShopCallback callback;

    public interface SelectShopCallback {
        void onShopSelected(int position, String shopId, String shopName);

    }

    public RefactorSelectShopPopWindow(Context context, View anchor) {
        super(context, anchor);
        init();
    }

    private void init() {
        initUI();
    }

    private void initUI() {
        setOnItemClickListener(mOnItemClickListener);
        mAdpater = new ShopListAdapter(mContext);
        // currentItem has no initializer, so it is 0 here and the first row starts highlighted.
        mAdpater.setSelectItem(currentItem);
        getListView().setAdapter(mAdpater);
        mShopLists = new ArrayList<>();
    }


    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        mAdpater.setSelectItem(currentItem);
    }

    public void setShopLists(List<UserEvaluateResultList.ShopList> shopLists, int currentItem,
                             SelectShopCallback callback) {
        mShopLists = shopLists;
        // The index is only stored, not passed to the adapter, so the highlight does not move
        // until setCurrentItem or a row tap.
        this.currentItem = currentItem;
        this.callback = callback;
        mAdpater.setGroup(mShopLists);
    }


    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent,
                                final View view, final int position, final long id) {
            final Object object = parent.getItemAtPosition(position);
            // A row that does not hold a ShopList leaves shopInfo at the shop from the last tapped
            // row.
            if (object instanceof UserEvaluateResultList.ShopList) {
                shopInfo = (UserEvaluateResultList.ShopList) object;
            }
            if (callback != null)
                callback.onShopSelected(position, shopInfo.shop_id, shopInfo.shop_name);
            dismiss();
            // The highlight is updated after dismiss, so it takes effect the next time the popup
            // is shown.
            currentItem = position;
            mAdpater.setSelectItem(currentItem);
        }
    };

}
