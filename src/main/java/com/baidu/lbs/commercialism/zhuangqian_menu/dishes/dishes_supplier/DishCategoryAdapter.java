/*
 * Backs the dish category list: each row shows a category's name and dish count, plus either an
 * arrow that expands rename, delete and detail buttons, or a drag handle in sort mode. Row clicks
 * go through ViewClickListener, which reads the DishCategoryInfo stored as the clicked view's tag
 * and dispatches by view id to the adapter's detail, rename, delete or expand logic. Expansion
 * state is kept both in each item's isSelected flag and in lastExpandIndex, and isFirstRefresh
 * lets the last expanded row stay open after setGroup replaces the data. Deleting shows a confirm
 * dialog, sends the network request and, on success, notifies mOnCompleteListener.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import com.baidu.lbs.commercialism.R;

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

import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import com.baidu.mobstat.StatService;

public class DishCategoryAdapter extends BaseDishAdapter<DishCategoryInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Position of the row last opened with the arrow, or -1 when no row is remembered as open.
     */
    int lastExpandIndex = -1;
    /**
     * Created on the first delete and reused for later ones.
     */
    private ComDialog mDelConfirmDialog;
    /**
     * True from setGroup until the next arrow click; while true, getView also treats the row at
     * lastExpandIndex as expanded.
     */
    boolean isFirstRefresh = false;

    public DishCategoryAdapter(Context context) {
        super(context);
    }

    /**
     * The dialog and its prompt are built once, but the OK listener is replaced on every call so
     * it deletes the category passed this time rather than one from an earlier call.
     */
    final void delCategory(final DishCategoryInfo ob) {
        if (PatchProxy.isSupport(new Object[]{ob}, this, changeQuickRedirect, false, 3367, new Class[]{DishCategoryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ob}, this, changeQuickRedirect, false, 3367, new Class[]{DishCategoryInfo.class}, Void.TYPE);
            return;
        }
        if (this.mDelConfirmDialog == null) {
            this.mDelConfirmDialog = new ComDialog(this.mContext);
            this.mDelConfirmDialog.getContentView().setText(R.string.del_dish_cat_prompt);
        }
        this.mDelConfirmDialog.setOkClickListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 3360, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 3360, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    DishCategoryAdapter.this.setDelCategory(ob.dish_category_id);
                }
            }
        });
        this.mDelConfirmDialog.show();
    }

    /**
     * Clears isSelected on every non-null item but neither redraws nor resets lastExpandIndex; the
     * arrow handler does both afterwards.
     */
    final void collapseAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3364, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3364, new Class[0], Void.TYPE);
            return;
        }
        for (DishCategoryInfo info : getGroup()) {
            if (info != null) {
                info.isSelected = false;
            }
        }
    }

    /**
     * Opens the dish list screen for this category, passing its id and name as extras.
     */
    final void getCategoryDetail(DishCategoryInfo ob) {
        if (PatchProxy.isSupport(new Object[]{ob}, this, changeQuickRedirect, false, 3369, new Class[]{DishCategoryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ob}, this, changeQuickRedirect, false, 3369, new Class[]{DishCategoryInfo.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this.mContext, DishMenuActivity.class);
        intent.putExtra("cat_id", ob.dish_category_id);
        intent.putExtra("cat_name", ob.name);
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mContext.startActivity(intent);
    }

    /**
     * Opens the add screen in rename mode with the current name and id, using request code 1000;
     * the cast means mContext must be an Activity, which then receives the result.
     */
    final void renameCategory(DishCategoryInfo ob) {
        if (PatchProxy.isSupport(new Object[]{ob}, this, changeQuickRedirect, false, 3366, new Class[]{DishCategoryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ob}, this, changeQuickRedirect, false, 3366, new Class[]{DishCategoryInfo.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this.mContext, DishCategoryAddActivity.class);
        intent.putExtra("cat_type", "rename");
        intent.putExtra("cat_name", ob.name);
        intent.putExtra("cat_id", ob.dish_category_id);
        ((Activity) this.mContext).startActivityForResult(intent, 1000);
    }

    /**
     * Sends the delete request, closes the dialog and forgets the expanded position, since row
     * positions no longer line up once a category is removed. Reloading the list is left to the
     * completion listener.
     */
    final void setDelCategory(String cat_id) {
        if (PatchProxy.isSupport(new Object[]{cat_id}, this, changeQuickRedirect, false, 3368, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cat_id}, this, changeQuickRedirect, false, 3368, new Class[]{String.class}, Void.TYPE);
            return;
        }
        NetInterface.delDishCategory("", cat_id, this.mDelDishCategoryCallback);
        if (this.mDelConfirmDialog != null) {
            this.mDelConfirmDialog.dismiss();
        }
        this.lastExpandIndex = -1;
    }

    /**
     * Uses the ViewHolder pattern: views are looked up once when a row is inflated, and on every
     * bind the tags and click listeners are set again, because a recycled row may have shown a
     * different position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3365, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3365, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = this.mInflater.inflate(R.layout.dish_category_item_layout, parent, false);
            holder.catContainer = (LinearLayout) convertView.findViewById(R.id.dish_category_container);
            holder.catTextWrapper = (LinearLayout) convertView.findViewById(R.id.dish_category_text_wrapper);
            holder.catActContainer = (LinearLayout) convertView.findViewById(R.id.dish_category_act);
            holder.catName = (TextView) convertView.findViewById(R.id.dish_category_name);
            holder.catNum = (TextView) convertView.findViewById(R.id.dish_category_num);
            holder.catArrow = (ImageView) convertView.findViewById(R.id.dish_category_name_drop_down);
            holder.catDrag = (ImageView) convertView.findViewById(R.id.dish_category_drag);
            holder.catActRename = (Button) convertView.findViewById(R.id.dish_category_act_rename);
            holder.catActDel = (Button) convertView.findViewById(R.id.dish_category_act_del);
            holder.catActDetail = (Button) convertView.findViewById(R.id.dish_category_act_detail);
            holder.catContainer.setSelected(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rename and delete are disabled unless the shop is allowed to edit dishes; the detail
        // button stays enabled.
        holder.catActRename.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());
        holder.catActDel.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());
        DishCategoryInfo item = getItem(position);
        holder.catName.setText(item.name);
        holder.catNum.setText(String.format(this.mContext.getResources().getString(R.string.dish_count), item.menu_count));
        holder.catArrow.setTag(item);
        holder.catActRename.setTag(item);
        holder.catActDel.setTag(item);
        holder.catActDetail.setTag(item);
        // Each listener captures this position, which the arrow handler uses as the expand index.
        holder.catArrow.setOnClickListener(new ViewClickListener(this, position));
        holder.catActRename.setOnClickListener(new ViewClickListener(this, position));
        holder.catActDel.setOnClickListener(new ViewClickListener(this, position));
        holder.catActDetail.setOnClickListener(new ViewClickListener(this, position));
        // In sort mode the action buttons are hidden and the text click is removed, so taps while
        // dragging don't open the detail screen; the text stops being clickable, so a press on it
        // reaches the list's drag.
        if ("sort".equals(this.mMode)) {
            Util.showView(holder.catDrag);
            Util.hideView(holder.catArrow);
            Util.hideView(holder.catActContainer);
            holder.catTextWrapper.setOnClickListener(null);
            holder.catTextWrapper.setClickable(false);
        } else {
            Util.showView(holder.catArrow);
            Util.hideView(holder.catDrag);
            // After a refresh, the previously expanded row stays expanded
            if (item.isSelected || (this.isFirstRefresh && this.lastExpandIndex == position)) {
                holder.catArrow.setSelected(true);
                Util.showView(holder.catActContainer);
            } else {
                holder.catArrow.setSelected(false);
                Util.hideView(holder.catActContainer);
            }
            holder.catTextWrapper.setTag(item);
            holder.catTextWrapper.setOnClickListener(new ViewClickListener(this, position));
        }
        return convertView;
    }

    /**
     * Sets the refresh flag before storing the new list, so the following getView calls reopen the
     * position held in lastExpandIndex.
     */
    public void setGroup(List<DishCategoryInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 3363, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 3363, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.isFirstRefresh = true;
        super.setGroup(list);
    }

    /**
     * On success this shows a confirmation message and calls the completion listener, if one is
     * set.
     */
    private NetCallback<Void> mDelDishCategoryCallback = new NetCallback<Void>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int statusCode, String message, Void obj) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, obj}, this, changeQuickRedirect, false, 3361, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, obj}, this, changeQuickRedirect, false, 3361, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            AlertMessage.show(R.string.del_dish_cat_success);
            if (DishCategoryAdapter.this.mOnCompleteListener != null) {
                DishCategoryAdapter.this.mOnCompleteListener.onComplete();
            }
        }
    };

    /**
     * Static listener that holds its adapter and the row position it was created for; a new
     * instance is made for each clickable view on every bind.
     */
    public static class ViewClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final DishCategoryAdapter adapter;
        private int mExpandIndex;

        public ViewClickListener(DishCategoryAdapter adapter, int mExpandIndex) {
            this.adapter = adapter;
            this.mExpandIndex = mExpandIndex;
        }

        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3362, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3362, new Class[]{View.class}, Void.TYPE);
            } else if (view.getTag() instanceof DishCategoryInfo) {
                DishCategoryInfo tag = (DishCategoryInfo) view.getTag();
                // Every branch except the default logs a StatService event under the dish_manage
                // key, either before or after acting.
                switch (view.getId()) {
                    case R.id.dish_category_act_detail:
                        StatService.onEvent(this.adapter.mContext, "dish_manage", "\u8be6\u60c5");
                        this.adapter.getCategoryDetail(tag);
                        return;
                    case R.id.dish_category_act_rename:
                        StatService.onEvent(this.adapter.mContext, "dish_manage", "\u6539\u540d");
                        this.adapter.renameCategory(tag);
                        return;
                    case R.id.dish_category_act_del:
                        StatService.onEvent(this.adapter.mContext, "dish_manage", "\u5220\u9664\u83dc\u54c1\u5206\u7c7b");
                        this.adapter.delCategory(tag);
                        return;
                    case R.id.dish_category_name_drop_down:
                        // Treats the row as open if its flag is set or it is the remembered row,
                        // which covers rows shown open only because of a refresh. Opening a closed
                        // row first collapses all the others. Example: after a refresh, row 2 is
                        // shown open with its flag false and lastExpandIndex 2. Tapping row 2
                        // makes the flag true, then it flips to false and the index becomes -1, so
                        // the row closes. Tapping row 4 instead clears every flag, flips row 4's
                        // flag to true and sets the index to 4; with isFirstRefresh now false, row
                        // 2 closes.
                        tag.isSelected = tag.isSelected || this.adapter.lastExpandIndex == this.mExpandIndex;
                        if (!tag.isSelected) {
                            this.adapter.collapseAll();
                        }
                        this.adapter.isFirstRefresh = false;
                        tag.isSelected = !tag.isSelected;
                        if (tag.isSelected) {
                            this.adapter.lastExpandIndex = this.mExpandIndex;
                        } else {
                            this.adapter.lastExpandIndex = -1;
                        }
                        this.adapter.notifyDataSetChanged();
                        StatService.onEvent(this.adapter.mContext, "dish_manage", "\u5206\u7c7b\u4e0b\u62c9\u7bad\u5934");
                        return;
                    // This listener is only attached outside sort mode, so tapping the name opens
                    // the category's detail only then.
                    case R.id.dish_category_text_wrapper:
                        this.adapter.getCategoryDetail(tag);
                        StatService.onEvent(this.adapter.mContext, "dish_manage", "\u5206\u7c7b\u680f\u70b9\u51fb");
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Holds the row's child views, found once at inflation and stored as the row view's tag for
     * reuse.
     */
    public static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        ImageView catArrow;
        Button catActDel;
        Button catActDetail;
        LinearLayout catActContainer;
        Button catActRename;
        LinearLayout catContainer;
        ImageView catDrag;
        TextView catName;
        TextView catNum;
        LinearLayout catTextWrapper;
        final DishCategoryAdapter adapter;

        ViewHolder(DishCategoryAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
