/*
 * Builds category rows that show a name and a dish count. In normal mode an arrow expands one
 * category to reveal rename, delete and detail buttons; in sort mode a drag handle replaces the
 * arrow and the buttons. Expansion is tracked by each item's isSelected flag together with
 * lastExpandIndex. After setGroup replaces the data, isFirstRefresh makes the row at
 * lastExpandIndex draw expanded even though the new items carry no flag. ViewClickListener
 * dispatches on view id to open details, open the rename screen or confirm a delete, and a
 * successful delete notifies the completion listener.
 */
package com.baidu.lbs.commercialism.dish;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.DishCategoryAddActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.DishMenuActivity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.util.List;

public class DishCategoryAdapter extends BaseDishAdapter<DishCategoryInfo> {
    private ComDialog mDelConfirmDialog;
    /**
     * Position of the row last expanded with the arrow, or -1 when none is. It outlives setGroup,
     * so the same position can reopen after a reload.
     */
    int lastExpandIndex=-1;
    /**
     * True from setGroup until the next arrow click. While it is true, the row at lastExpandIndex
     * is drawn expanded.
     */
    boolean isFirstRefresh=false;
    /**
     * Only success is handled here: a message is shown and the owner is told to refresh through
     * the completion listener.
     */
    private NetCallback<Void> mDelDishCategoryCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int id, String statusInfo, Void body) {
            AlertMessage.show(R.string.alert_del_succeed);
            if (mOnCompleteListener != null) {
                mOnCompleteListener.onComplete();
            }
        }
    };

    /**
     * Stored as the row view's tag so that recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        LinearLayout catContainer;
        LinearLayout catTextWrapper;
        LinearLayout catActContainer;
        TextView catName;
        TextView catNum;
        ImageView catArrow;
        ImageView catDrag;
        Button catActRename;
        Button catActDel;
        Button catActDetail;
    }

    public DishCategoryAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.workbench_activity_dish_category_item, parent, false);
            holder.catContainer = (LinearLayout) convertView.findViewById(R.id.cat_container);
            holder.catTextWrapper = (LinearLayout) convertView.findViewById(R.id.cat_text_wrap);
            holder.catActContainer = (LinearLayout) convertView
                    .findViewById(R.id.cat_action_container);
            holder.catName = (TextView) convertView.findViewById(R.id.category_name);
            holder.catNum = (TextView) convertView.findViewById(R.id.food_num);
            holder.catArrow = (ImageView) convertView.findViewById(R.id.down_arrow);
            holder.catDrag = (ImageView) convertView.findViewById(R.id.cat_drag);
            holder.catActRename = (Button) convertView.findViewById(R.id.cat_rename);
            holder.catActDel = (Button) convertView.findViewById(R.id.cat_delete);
            holder.catActDetail = (Button) convertView.findViewById(R.id.cat_detail);
            holder.catContainer.setSelected(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rename and delete are enabled from the shop's edit permission, checked again on every
        // bind.
        holder.catActRename.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());
        holder.catActDel.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());
        DishCategoryInfo item = getItem(position);
        holder.catName.setText(item.name);
        holder.catNum.setText(String.format(mContext.getResources().getString(R.string.dish_category_number), item.menu_count));
        // Each clickable view carries its row's item as a tag. ViewClickListener reads the item
        // back and ignores views that lack one.
        holder.catArrow.setTag(item);
        holder.catActRename.setTag(item);
        holder.catActDel.setTag(item);
        holder.catActDetail.setTag(item);

        // Fresh listeners on every bind capture the current position, because a recycled view may
        // now show a different row.
        holder.catArrow.setOnClickListener(new ViewClickListener(position));
        holder.catActRename.setOnClickListener(new ViewClickListener(position));
        holder.catActDel.setOnClickListener(new ViewClickListener(position));
        holder.catActDetail.setOnClickListener(new ViewClickListener(position));

        if (mSortMode.equals(mMode)) {
            Util.showView(holder.catDrag);
            Util.hideView(holder.catArrow);
            Util.hideView(holder.catActContainer);
            // The listener is removed in sort mode, so tapping a row while reordering does not
            // open its details.
            holder.catTextWrapper.setOnClickListener(null);
        } else {
            Util.showView(holder.catArrow);
            Util.hideView(holder.catDrag);
            // Example: after a reload with lastExpandIndex 2, row 2 draws expanded although its
            // new item's flag is false; every other row follows its own isSelected.
            if (!item.isSelected&&!(isFirstRefresh&&lastExpandIndex==position)) {
                holder.catArrow.setSelected(false);
                Util.hideView(holder.catActContainer);
            } else {
                holder.catArrow.setSelected(true);
                Util.showView(holder.catActContainer);
            }
            holder.catTextWrapper.setTag(item);
            holder.catTextWrapper.setOnClickListener(new ViewClickListener(position));
        }
        return convertView;
    }

    class ViewClickListener implements View.OnClickListener {
        private int mExpandIndex;

        public ViewClickListener(int expandIndex) {
            this.mExpandIndex = expandIndex;
        }

        @Override
        public void onClick(View view) {
            if (!(view.getTag() instanceof DishCategoryInfo)) {
                return;
            }
            DishCategoryInfo item = (DishCategoryInfo) view.getTag();
            switch (view.getId()) {
                case R.id.cat_text_wrap:
                    getCategoryDetail(item);
                    StatService.onEvent(mContext, "dish_manage", "分类栏点击");
                    break;
                case R.id.cat_rename:
                    StatService.onEvent(mContext, "dish_manage", "改名");
                    renameCategory(item);
                    break;
                case R.id.cat_delete:
                    StatService.onEvent(mContext, "dish_manage", "删除菜品分类");
                    delCategory(item);
                    break;
                case R.id.cat_detail:
                    StatService.onEvent(mContext, "dish_manage", "详情");
                    getCategoryDetail(item);
                    break;
                case R.id.down_arrow:
                    // Folds the post-reload expansion into the flag first. If row 2 looks expanded
                    // only through isFirstRefresh, its flag becomes true here, so the toggle below
                    // collapses it.
                    item.isSelected = item.isSelected || (isFirstRefresh && lastExpandIndex == mExpandIndex);
                    // only one category stays expanded at a time
                    if (!item.isSelected) {
                        collapseAll();
                    }
                    // From here on, only the isSelected flags decide which row is expanded.
                    isFirstRefresh=false;
                    item.isSelected = !item.isSelected;

                    if (item.isSelected) {
                        // Remembers the open row by position so it can be restored after the next
                        // setGroup.
                        lastExpandIndex = mExpandIndex;
                    } else {
                        lastExpandIndex = -1;
                    }
                    notifyDataSetChanged();
                    StatService.onEvent(mContext, "dish_manage", "分类下拉箭头");
                    break;
            }
        }
    }

    final void collapseAll() {
        // Clears every item's flag; the arrow handler then sets the flag on the clicked item only.
        for (DishCategoryInfo item : getGroup()) {
            if (item != null) {
                item.isSelected = false;
            }
        }
    }

    final void delCategory(final DishCategoryInfo info) {
        // The dialog is built once and reused. Its OK listener is replaced on each call, so
        // confirming deletes the item last chosen.
        if (mDelConfirmDialog == null) {
            mDelConfirmDialog = new ComDialog(mContext);
            mDelConfirmDialog.getContentView().setText(R.string.category_del_confirm);
        }
        mDelConfirmDialog.setOkClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setDelCategory(info.dish_category_id);
            }
        });
        mDelConfirmDialog.show();
    }

    final void getCategoryDetail(DishCategoryInfo info) {
        // The new-task flag allows the start even when mContext is not an Activity.
        Intent intent = new Intent(mContext, DishMenuActivity.class);
        intent.putExtra("cat_id", info.dish_category_id);
        intent.putExtra("cat_name", info.name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    final void renameCategory(DishCategoryInfo info) {
        // Reuses the category form in rename mode through the "cat_type" extra. The cast requires
        // mContext to be an Activity, and code 1000 is the one DishCategoryActivity reloads on.
        Intent intent = new Intent(mContext, DishCategoryAddActivity.class);
        intent.putExtra("cat_type", "rename");
        intent.putExtra("cat_name", info.name);
        intent.putExtra("cat_id", info.dish_category_id);
        ((Activity) mContext).startActivityForResult(intent, 1000);
    }

    final void setDelCategory(String catId) {
        // The request is sent before the dialog closes. Resetting lastExpandIndex stops any row
        // from reopening by position once the list reloads.
        NetInterface.delDishCategory("", catId, mDelDishCategoryCallback);
        if (mDelConfirmDialog != null) {
            mDelConfirmDialog.dismiss();
        }
        lastExpandIndex=-1;
    }

    @Override
    public void setGroup(List<DishCategoryInfo> group) {
        // Set before the base adapter takes the new list, so the next bind draws the row at
        // lastExpandIndex expanded.
        isFirstRefresh=true;
        super.setGroup(group);
    }
}
