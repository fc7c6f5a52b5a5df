/*
 * Applies a shop pick in order: it stores the chosen shop on the window and moves the adapter
 * highlight. It then pushes the index, shop id and name into UserEvaluateActivity, asks it to
 * reload and closes the window.
 */
package com.baidu.lbs.pop;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.order_detail.evaluate.UserEvaluateActivity;
import com.baidu.lbs.net.type.UserEvaluateResultList;

class SelectShopPopWindowItemClickListener implements AdapterView.OnItemClickListener {
    final SelectShopPopWindow owner;

    SelectShopPopWindowItemClickListener(SelectShopPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object obj = adapterView.getItemAtPosition(position);
        // If the item is not a ShopList, shopInfo keeps its earlier value, and that earlier shop's
        // id and name are what get sent to the activity.
        if (obj instanceof UserEvaluateResultList.ShopList) {
            owner.shopInfo = (UserEvaluateResultList.ShopList) obj;
        }
        owner.mAdpater.setSelectItem(position);
        ((UserEvaluateActivity) owner.mContext).setSelectIndex(position);
        ((UserEvaluateActivity) owner.mContext).setShopId(owner.shopInfo.shop_id);
        ((UserEvaluateActivity) owner.mContext).setShopName(owner.shopInfo.shop_name);
        ((UserEvaluateActivity) owner.mContext).refreshData();
        owner.dismiss();
    }
}
