/*
 * Reacts to a dish row's sale checkbox being toggled. It reads the dish item stored as the
 * button's tag, logs a statistics event, and asks the server to resume or pause that dish within
 * the owning view's activity. The button itself is handed to the callback so that a failed request
 * can set the box back.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.widget.CompoundButton;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishActDishItemInfo;
import com.baidu.mobstat.StatService;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 当前父View
     */
    final SpecialDishView dishView;

    CheckedChangeListener(SpecialDishView argOwnerInstance) {
        dishView = argOwnerInstance;
    }

    /**
     * 售卖状态选择触发
     * 
     * @param buttonView
     *            选择项目View
     * @param isChecked
     *            售卖状态是否被选中
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // SpecialDishView tags each checkbox with its dish item before attaching this listener, so
        // the tag carries the dish id sent here.
        DishActDishItemInfo dishinfo = (DishActDishItemInfo) buttonView.getTag();
        if (isChecked) {
            StatService.onEvent(dishView.mContext, "create_special_event", "天天特价详情页恢复销售");
            NetInterface.recoverSellDish(dishView.dishActId, dishinfo.dish_id, new RecoverSellCallback(this, buttonView));
        } else {
            StatService.onEvent(dishView.mContext, "create_special_event", "天天特价详情页暂停销售");
            NetInterface.stopSellDish(dishView.dishActId, dishinfo.dish_id, new StopSellCallback(this, buttonView));
        }
    }
}
