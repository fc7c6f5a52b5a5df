/*
 * Handles taps on a dish row's views, choosing the action by view id and reading the target item
 * from the view's tag. Shelf, delete, status and edit taps go straight to the adapter's action
 * methods. An arrow tap toggles expansion, so that one row at most is expanded, and records it in
 * the adapter's lastExpandIndex and lastExpandItem.
 */
package com.baidu.lbs.commercialism.dish;

import com.baidu.lbs.commercialism.R;

import android.view.View;

import com.baidu.lbs.net.type.DishMenuInfo;

class DishMenuClickListener implements View.OnClickListener {

    final DishMenuAdapter adapter;

    /**
     * Row position taken at bind time; it becomes -1 after a collapse, so lastExpandIndex then
     * records no row.
     */
    private int mlastPostion;

    public DishMenuClickListener(DishMenuAdapter adapter, int defaultPosition) {
        this.adapter = adapter;
        this.mlastPostion = defaultPosition;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof DishMenuInfo) {

            DishMenuInfo info = (DishMenuInfo) v.getTag();

            switch (v.getId()) {
                case R.id.dish_menu_adapter_act_shelf:
                    this.adapter.onOffShelfDish(info);
                    break;

                case R.id.dish_menu_adapter_act_delete:
                    this.adapter.delDish(info);
                    break;

                case R.id.dish_menu_adapter_act_op_status:
                    this.adapter.startPauseDish(info);
                    break;

                case R.id.dish_menu_adapter_act_edit:
                case R.id.dish_menu_adapter_header_wrapper:
                    this.adapter.editDish(info);
                    break;

                case R.id.dish_menu_adapter_img_right_up:
                    // First folds in the after-refresh restore rule, so a row shown expanded by
                    // that rule counts as expanded. For example, tapping a collapsed row at
                    // position 2 collapses all rows, stores the item, sets lastExpandIndex to 2
                    // and selects it; tapping it again sets lastExpandIndex to -1, clears
                    // lastExpandItem and deselects it.
                    info.isSelected = info.isSelected || (this.adapter.isFirstRefresh && this.adapter.lastExpandIndex == mlastPostion && info.equals(this.adapter.lastExpandItem));
                    if (info.isSelected) {
                        this.mlastPostion = -1;
                        this.adapter.lastExpandItem = null;
                    } else {
                        this.adapter.collapseAll();
                        this.adapter.lastExpandItem = info;
                    }
                    this.adapter.isFirstRefresh = false;
                    this.adapter.lastExpandIndex = mlastPostion;
                    info.isSelected = !info.isSelected;
                    adapter.notifyDataSetChanged();
                    break;

                default:
                    break;

            }
        }
    }

}
