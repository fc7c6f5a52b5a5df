/*
 * Binds each DishMenuInfo to an expandable list row and carries out the row actions: deleting
 * after a confirmation dialog, putting a dish on or off the shelf, starting or pausing sales, and
 * editing. DishMenuClickListener reads the item tagged on the tapped view and calls the action
 * methods here, and each successful request reports through mOnCompleteListener so the owner can
 * reload. Expansion state is kept in each item's isSelected flag, together with lastExpandIndex,
 * lastExpandItem and isFirstRefresh, so the row that was expanded before setGroup stays expanded
 * after new data arrives. In sort mode the rows show a drag handle and no actions.
 */
package com.baidu.lbs.commercialism.dish;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.EnterProductActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.net.type.DishMenuShelfParams;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DishMenuAdapter extends BaseDishAdapter<DishMenuInfo> {

    /**
     * Created on the first delete and reused for later ones.
     */
    ComDialog mDelShelfDish;

    private Gson gson = new Gson();

    /**
     * Position of the row last expanded through the arrow, or -1 after a collapse; getView
     * compares it with the row position only while isFirstRefresh is true.
     */
    int lastExpandIndex = -1;

    /**
     * Set by setGroup and cleared by the first arrow tap, so the lastExpandIndex/lastExpandItem
     * restore applies only to rows drawn from freshly set data.
     */
    boolean isFirstRefresh = false;

    /**
     * Item expanded last; the restore requires the item now at the same position to equal it, so
     * it depends on DishMenuInfo.equals.
     */
    DishMenuInfo lastExpandItem = null;

    /**
     * Thumbnail size in pixels, read once from dimension resources and passed to
     * Util.getThumbnailUrlNew for every row.
     */
    private int mImgWidth = 0;

    private int mImgHeight = 0;

    /**
     * One callback is shared by all deletes; it shows a toast and notifies mOnCompleteListener.
     */
    private NetCallback<Void> mDelCallback = new DishMenuDelCallback(this);

    public DishMenuAdapter(Context context) {
        super(context);
        mImgWidth = context.getResources().getDimensionPixelSize(R.dimen.menu_cat_item_left_width);
        mImgHeight = context.getResources().getDimensionPixelSize(R.dimen.menu_cat_item_left_height);
    }

    /**
     * Collapse all the group.
     */
    final void collapseAll() {
        // Clears isSelected on every non-null item; the rows redraw only after a later
        // notifyDataSetChanged, which the arrow handler issues.
        for (DishMenuInfo info : this.getGroup()) {
            if (null != info) {
                info.isSelected = false;
            }
        }
    }

    /**
     * delete dish request
     * @param info
     */
    final void delDish(final DishMenuInfo info) {

        StatService.onEvent(mContext, "dish_manage", "删除菜品");

        if (null == mDelShelfDish) {
            mDelShelfDish = new ComDialog(mContext);
            mDelShelfDish.getContentView().setText(R.string.dish_del_dish_dialog);
        }
        // The OK listener is replaced on each call, so it captures this call's info rather than
        // the dish from the first dialog.
        mDelShelfDish.setOkClickListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                DishMenuAdapter.this.setDelDish(info);
                mDelShelfDish.dismiss();
            }
        });
        mDelShelfDish.show();
    }

    /**
     * edit dish request
     * @param info
     */
    final void editDish(DishMenuInfo info) {

        StatService.onEvent(mContext, "dish_manage", "编辑菜品");
        // Without an info the intent carries no extras. The cast below needs mContext to be an
        // Activity, and code 1001 matches the one DishMenuActivity reloads on.
        Intent intent = new Intent(mContext, EnterProductActivity.class);
        if (info != null) {
            intent.putExtra("key_category_id", info.dish_category_id);
            intent.putExtra("key_dish_id", info.dish_id);
        }
        ((Activity) mContext).startActivityForResult(intent, 1001);
    }

    /**
     * Wraps a single dish in a one-element list, so the request body is a JSON array holding one
     * object with dish_id and dish_type.
     */
    private String getDishJson(DishMenuInfo info) {

        List<DishMenuShelfParams> items = new ArrayList<DishMenuShelfParams>();
        DishMenuShelfParams item = new DishMenuShelfParams();
        item.dish_id = info.dish_id;
        item.dish_type = info.dish_type;
        items.add(item);
        String result = this.gson.toJson(items);
        return result;
    }

    /**
     * Up Shelf/Down sheft request
     * @param info
     */
    final void onOffShelfDish(final DishMenuInfo info) {

        // dish_status 1: on shelf, 4: off shelf
        if (TypeUtil.parseInt(info.dish_status) == 1) {
            // Status 1 sends an off-shelf request and status 4 an on-shelf request; any other
            // status sends nothing.
            StatService.onEvent(mContext, "dish_manage", "下架");
            NetInterface.offShelfDish(this.getDishJson(info), new NetCallback<Void>() {

                @Override
                public void onRequestSuccess(int statusCode, String content, Void obj) {
                    AlertMessage.show(R.string.dish_off_shelf_hint);
                    // Only success is overridden here, so failures get NetCallback's default
                    // handling and the listener is not told.
                    if (mOnCompleteListener != null) {
                        mOnCompleteListener.onComplete();
                    }
                }
            });
        } else if (TypeUtil.parseInt(info.dish_status) == 4) {
            StatService.onEvent(mContext, "dish_manage", "上架");
            NetInterface.onShelfDish(this.getDishJson(info), new NetCallback<Void>() {

                @Override
                public void onRequestSuccess(int statusCode, String content, Void obj) {
                    AlertMessage.show(R.string.dish_on_shelf_hint);
                    if (mOnCompleteListener != null) {
                        mOnCompleteListener.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Delete dish request
     * @param info
     */
    final void setDelDish(final DishMenuInfo info) {

        // Reached only from the dialog's OK button, after the user has confirmed.
        NetInterface.delSingleDish("", info.dish_id, mDelCallback);

    }

    /**
     * start sell/stop sell dish request
     * @param info
     */
    final void startPauseDish(final DishMenuInfo info) {

        // Off-shelf dish: selling state cannot be changed
        if (TypeUtil.parseInt(info.dish_status) == 4) {
            // Off-shelf dishes (status 4) get a hint instead of a request.
            AlertMessage.show(R.string.dish_on_shelf_dialog_content);
            return;
        }

        // Resume selling
        if (TypeUtil.parseInt(info.left_num) == 0) {
            // A left_num of 0 counts as paused, so this branch starts sales, and any other value
            // pauses them. getView uses the same test to choose the button label, which keeps the
            // label and the action in step.
            StatService.onEvent(mContext, "dish_manage", "开始售卖");
            NetInterface.startDish(info.dish_id, new NetCallback<Void>() {

                @Override
                public void onRequestSuccess(int statusCode, String content, Void obj) {

                    AlertMessage.show(R.string.dish_start_sale_hint);
                    if (mOnCompleteListener != null) {
                        mOnCompleteListener.onComplete();
                    }
                }
            });
        } else {
            // temp stop selling
            StatService.onEvent(mContext, "dish_manage", "暂停售卖");
            NetInterface.pauseDish(info.dish_id, new NetCallback<Void>() {

                @Override
                public void onRequestSuccess(int statusCode, String content, Void obj) {
                    AlertMessage.show(R.string.dish_stop_sale_hint);
                    if (mOnCompleteListener != null) {
                        mOnCompleteListener.onComplete();
                    }
                }
            });
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DishMenuViewHolder viewHolder = null;
        // A new row inflates the layout and looks up each child view once, storing them in a
        // holder tag. Recycled rows reuse that holder, so every step below must reset any state a
        // previous item may have left.
        if (convertView == null) {

            viewHolder = new DishMenuViewHolder(this);
            convertView = mInflater.inflate(R.layout.adapter_dish_menu, parent, false);

            viewHolder.menuTextWrapper = (LinearLayout) convertView.findViewById(R.id.dish_menu_adapter_header_wrapper);
            viewHolder.menuActContainer = (LinearLayout) convertView.findViewById(R.id.dish_menu_adapter_action_container);
            viewHolder.menuImage = (ImageView) convertView.findViewById(R.id.dish_menu_adapter_img_left);
            viewHolder.menuName = (TextView) convertView.findViewById(R.id.dish_menu_adapter_name);
            viewHolder.viewIsPackage = convertView.findViewById(R.id.tv_menu_flag_package);
            viewHolder.menuPrice = (TextView) convertView.findViewById(R.id.dish_menu_adapter_price);
            viewHolder.menuArrow = (ImageView) convertView.findViewById(R.id.dish_menu_adapter_img_right_up);
            viewHolder.menuDrag = (ImageView) convertView.findViewById(R.id.dish_menu_adapter_img_right_drag);
            viewHolder.menuActDel = (Button) convertView.findViewById(R.id.dish_menu_adapter_act_delete);
            viewHolder.menuActShelf = (Button) convertView.findViewById(R.id.dish_menu_adapter_act_shelf);
            viewHolder.menuActStatus = (Button) convertView.findViewById(R.id.dish_menu_adapter_act_op_status);
            viewHolder.menuActEdit = (Button) convertView.findViewById(R.id.dish_menu_adapter_act_edit);
            viewHolder.menuStatusWrapper = convertView.findViewById(R.id.dish_menu_left_num_zero_layout);
            viewHolder.menuShelfStatus = (TextView) convertView.findViewById(R.id.dish_menu_shelf_status_tv);
            viewHolder.triangle = convertView.findViewById(R.id.tv_menu_adapter_triangle);
            viewHolder.isLow = (TextView) convertView.findViewById(R.id.tv_menu_low_definition);
            viewHolder.packageDesc = convertView.findViewById(R.id.package_desc);

            viewHolder.menuTextWrapper.setSelected(false);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DishMenuViewHolder) convertView.getTag();
        }

        // All four action buttons first follow canEditDish. The package check below then turns off
        // delete and edit, so it must run after these calls.
        viewHolder.menuActDel.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());
        viewHolder.menuActShelf.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());
        viewHolder.menuActStatus.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());
        viewHolder.menuActEdit.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());

        DishMenuInfo info = this.getItem(position);
        if (info.is_package == 1) {
            Util.showView(viewHolder.viewIsPackage);
        } else {
            Util.hideView(viewHolder.viewIsPackage);
        }

        // Packages cannot be deleted or edited here
        if (info.is_package == 1) {
            viewHolder.menuActDel.setEnabled(false);
            viewHolder.menuActEdit.setEnabled(false);
        }

        // The placeholder is set first so a recycled row never keeps the previous dish's picture
        // when newurl is empty.
        viewHolder.menuImage.setImageResource(R.drawable.bannerimages_8);
        // Show Image
        if (!TextUtils.isEmpty(info.newurl)) {
            String imageUrl = Util.getThumbnailUrlNew(info.newurl, mImgWidth, mImgHeight, 100, "middle,middle");
            GlideUtils.glideLoader(this.mContext, imageUrl, R.drawable.bannerimages_8,
            		R.drawable.bannerimages_8, viewHolder.menuImage);
        }

        // Names longer than 8 characters are cut: a 10-character name shows its first 8 characters
        // followed by "...".
        viewHolder.menuName.setText(info.name.length() > 8 ? info.name.substring(0, 8) + "..." : info.name);
        viewHolder.menuPrice.setText(info.current_price);

        // Up-Down shelf setText
        if (TypeUtil.parseInt(info.dish_status) == 1) {
            // Only statuses 1 and 4 set these texts; for any other status a recycled row keeps the
            // labels of the item it last showed.
            viewHolder.menuActShelf.setText(R.string.dish_off_shelf_dialog_content);
            viewHolder.menuShelfStatus.setText(R.string.dish_on_shelf_content);
        } else if (TypeUtil.parseInt(info.dish_status) == 4) {
            viewHolder.menuActShelf.setText(R.string.dish_on_shelf_dialog_content);
            viewHolder.menuShelfStatus.setText(R.string.dish_off_shelf_content);

        }

        // Resume selling
        if (TypeUtil.parseInt(info.left_num) == 0) {
            // A zero left_num shows the status wrapper and offers to start selling; any other
            // value hides it.
            viewHolder.menuActStatus.setText(R.string.dish_op_status_left_start);
            Util.showView(viewHolder.menuStatusWrapper);
        } else {
            // temp stop selling
            viewHolder.menuActStatus.setText(R.string.dish_op_status_left_stop);
            Util.hideView(viewHolder.menuStatusWrapper);
        }

        // Sort mode shows the drag handle, hides the arrow, actions and package description, and
        // removes the header click so a tap cannot open the editor.
        if ("sort".equals(this.mMode)) {
            Util.showView(viewHolder.menuDrag);

            Util.hideView(viewHolder.menuArrow);
            Util.hideView(viewHolder.menuActContainer);
            Util.hideView(viewHolder.packageDesc);

            viewHolder.menuTextWrapper.setOnClickListener(null);
        } else {
            Util.showView(viewHolder.menuArrow);
            Util.hideView(viewHolder.menuDrag);

            // A row is expanded if its item is selected or, just after setGroup, if it sits at
            // lastExpandIndex and equals lastExpandItem. Writing isSelected back keeps that
            // restored expansion on the item once isFirstRefresh is cleared.
            if (info.isSelected || (isFirstRefresh && lastExpandIndex == position && info.equals(lastExpandItem))) {
                info.isSelected = true;
                viewHolder.menuArrow.setSelected(true);
                Util.showView(viewHolder.menuActContainer);
                if (info.is_package == 1) {
                    Util.showView(viewHolder.packageDesc);
                } else {
                    Util.hideView(viewHolder.packageDesc);
                }
            } else {
                viewHolder.menuArrow.setSelected(false);
                Util.hideView(viewHolder.menuActContainer);
                Util.hideView(viewHolder.packageDesc);
            }

            // The tag lets DishMenuClickListener find the item. Package rows get no header
            // listener, so tapping them does not open the editor.
            viewHolder.menuTextWrapper.setTag(info);
            if (info.is_package == 1) {
                viewHolder.menuTextWrapper.setOnClickListener(null);
            } else {
                viewHolder.menuTextWrapper.setOnClickListener(new DishMenuClickListener(this, position));
            }
        }

        // 如果不是供应商ID ，同时绑定外卖和到店的单品或套餐则显示标识
        if (LoginManager.getInstance().isSupplier() || ("0".equals(info.supplier_dish_id) && "0".equals(info.supplier_combo_id))) {
            viewHolder.triangle.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.triangle.setVisibility(View.VISIBLE);
        }
        //判断是否是低清图
        if (info.is_low_definition_img == 1) {
            viewHolder.isLow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.isLow.setVisibility(View.GONE);
        }
        
        // Every clickable view carries the item as its tag, because DishMenuClickListener ignores
        // any click whose tag is not a DishMenuInfo.
        viewHolder.menuArrow.setTag(info);
        viewHolder.menuActDel.setTag(info);
        viewHolder.menuActShelf.setTag(info);
        viewHolder.menuActStatus.setTag(info);
        viewHolder.menuActEdit.setTag(info);
        viewHolder.isLow.setTag(info);

        // Each view gets a new listener holding this row's position, which the arrow uses to
        // record lastExpandIndex.
        viewHolder.menuArrow.setOnClickListener(new DishMenuClickListener(this, position));
        viewHolder.menuActDel.setOnClickListener(new DishMenuClickListener(this, position));
        viewHolder.menuActShelf.setOnClickListener(new DishMenuClickListener(this, position));
        viewHolder.menuActStatus.setOnClickListener(new DishMenuClickListener(this, position));
        viewHolder.menuActEdit.setOnClickListener(new DishMenuClickListener(this, position));

        return convertView;
    }

    @Override
    public void setGroup(List<DishMenuInfo> data) {
        // Set before super.setGroup so that the rows drawn from the new data can restore the
        // previous expansion.
        this.isFirstRefresh = true;
        super.setGroup(data);
    }
}
