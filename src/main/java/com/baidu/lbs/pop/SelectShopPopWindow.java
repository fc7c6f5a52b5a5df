/*
 * Shows a single-choice list of shops inside UserEvaluateActivity, with the activity's stored
 * selection index highlighted when the window is built. The caller fills the list through
 * setShopLists. Picks are handled by SelectShopPopWindowItemClickListener, which writes the chosen
 * shop back into the activity.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.adapter.ShopListAdapter;
import com.baidu.lbs.commercialism.order_detail.evaluate.UserEvaluateActivity;
import com.baidu.lbs.net.type.UserEvaluateResultList;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店弹出框
 */
public class SelectShopPopWindow extends SingleSelectPopWindow{

    /**
     * Package-visible so the click listener can move the highlight and record the chosen shop.
     */
    ShopListAdapter mAdpater;
    UserEvaluateResultList.ShopList shopInfo;
    private List<UserEvaluateResultList.ShopList> mShopLists;
    private AdapterView.OnItemClickListener mOnItemClickListener = new SelectShopPopWindowItemClickListener(this);

    public SelectShopPopWindow(Context context, View anchor) {
        super(context, anchor);
        init();
    }

    private void init() {
        initUI();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        super.setOnItemClickListener(mOnItemClickListener);
        mAdpater = new ShopListAdapter(mContext);
        //默认选中
        mAdpater.setSelectItem(((UserEvaluateActivity)mContext).getSelectIndex());
        super.getListView().setAdapter(mAdpater);
        mShopLists = new ArrayList<>();
    }

    public void setShopLists(List<UserEvaluateResultList.ShopList> shopLists) {
        mShopLists = shopLists;
        // The adapter receives the caller's list itself, replacing the empty list set up in
        // initUI.
        mAdpater.setGroup(mShopLists);
    }
}
