/*
 * Renders each dish of a menu list as a row with a name and price part and a collapsible action
 * bar for delete, shelf on or off, start or pause sale, and edit. getView binds a row's state and
 * attaches ViewClickListener instances, which read the dish from the tapped view's tag and call
 * back into the adapter. The action methods send NetInterface requests; on success they show a
 * message and call mOnCompleteListener so the owner can reload the list. Which row is expanded is
 * shared state: each item's isSelected flag plus lastExpandIndex, lastExpandItem and
 * isFirstRefresh. After setGroup, these let the previously expanded row open again if an equal
 * item sits at the same position.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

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

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.EnterProductActivity;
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

/**
 * 全部菜品分类列表的Adapter, 列表中的每个商品有两个模块，第一模块是名称，第二个模块是操作，默认合并(没有点击的情况下)
 */
public class DishMenuAdapter extends BaseDishAdapter<DishMenuInfo> {
    /**
     * Used only by getDishJson to serialize the shelf request parameters.
     */
    private Gson gson = new Gson();
    /**
     * Position of the row last expanded by an arrow tap, or -1 when the last arrow tap collapsed a
     * row; only ViewClickListener writes it.
     */
    int lastExpandIndex = -1;
    /**
     * Set by setGroup and cleared by the next arrow tap; while true, getView re-expands the row
     * matching lastExpandIndex and lastExpandItem.
     */
    boolean isFirstRefresh = false;
    /**
     * Item expanded by the last arrow tap; it is compared with equals, so a reloaded copy of the
     * same dish can match it.
     */
    DishMenuInfo lastExpandItem = null;
    /**
     * Thumbnail size in pixels from dimension resources, passed to the thumbnail URL builder in
     * getView.
     */
    private int mImgWidth = 0;
    private int mImgHeight = 0;

    public DishMenuAdapter(Context context) {
        super(context);
        mImgWidth = context.getResources().getDimensionPixelSize(R.dimen.menu_manage_img_width);
        mImgHeight = context.getResources().getDimensionPixelSize(R.dimen.menu_manage_img_height);
    }

    /**
     * Only clears the flags; it neither resets the lastExpand fields nor redraws, so the arrow
     * handler calls notifyDataSetChanged afterwards.
     */
    final void collapseAll() {
        for (DishMenuInfo menuInfo : getGroup()) {
            if (menuInfo != null) {
                menuInfo.isSelected = false;
            }
        }
    }

    /**
     * Created on first use and reused for every later delete.
     */
    ComDialog mDelShelfDish;

    final void delDish(final DishMenuInfo info) {
        StatService.onEvent(mContext, "dish_manage", "删除菜品");
        if (mDelShelfDish == null) {
            mDelShelfDish = new ComDialog(mContext);
            mDelShelfDish.getContentView().setText(R.string.del_dishes_info);
        }
        // The listener is replaced on each call so that confirming deletes the dish passed to this
        // call, not the one from when the dialog was created.
        mDelShelfDish.setOkClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setDelDish(info);
                mDelShelfDish.dismiss();
            }
        });
        mDelShelfDish.show();
    }

    /**
     * mContext must be an Activity or the cast throws; with a null info the editor opens without
     * category or dish ids.
     */
    final void editDish(DishMenuInfo info) {
        StatService.onEvent(mContext, "dish_manage", "编辑菜品");
        Intent intent = new Intent(mContext, EnterProductActivity.class);
        if (info != null) {
            intent.putExtra("key_category_id", info.dish_category_id);
            intent.putExtra("key_dish_id", info.dish_id);
        }
        ((Activity) mContext).startActivityForResult(intent, 1001);
    }

    /**
     * Shared by every delete; only success is handled here, and it both shows a message and lets
     * the owner reload.
     */
    private NetCallback<Void> mDelCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int code, String message, Void data) {
            AlertMessage.show(R.string.del_dishes_success);
            if (mOnCompleteListener != null) {
                mOnCompleteListener.onComplete();
            }
        }
    };

    final void setDelDish(DishMenuInfo info) {
        // info must be non-null, since its dish_id is read directly.
        NetInterface.delSingleDish("", info.dish_id, mDelCallback);
    }

    /**
     * Wraps the one dish in a list, so the result is a JSON array of a single object holding
     * dish_id and dish_type.
     */
    private String getDishJson(DishMenuInfo info) {
        List<DishMenuShelfParams> shelfList = new ArrayList<>();
        DishMenuShelfParams params = new DishMenuShelfParams();
        params.dish_id = info.dish_id;
        params.dish_type = info.dish_type;
        shelfList.add(params);
        String jsonStr = gson.toJson(shelfList);
        return jsonStr;
    }

    /**
     * Status 1 sends an off-shelf request and status 4 an on-shelf request, matching the button
     * text set in getView; any other status sends nothing and logs no event.
     */
    final void onOffShelfDish(DishMenuInfo info) {
        if (TypeUtil.parseInt(info.dish_status) == 1) { //上架中的
            StatService.onEvent(mContext, "dish_manage", "下架");
            NetInterface.offShelfDish(getDishJson(info),
                    new NetCallback<Void>() {
                        @Override
                        public void onRequestSuccess(int code, String message, Void data) {
                            AlertMessage.show(R.string.util_off_shelf_success);
                            if (mOnCompleteListener != null) {
                                mOnCompleteListener.onComplete();
                            }
                        }
                    });
        } else if (TypeUtil.parseInt(info.dish_status) == 4) { //下架中的
            StatService.onEvent(mContext, "dish_manage", "上架");
            NetInterface.onShelfDish(getDishJson(info), new NetCallback<Void>() {
                @Override
                public void onRequestSuccess(int code, String message, Void data) {
                    AlertMessage.show(R.string.util_on_shelf_success);
                    if (mOnCompleteListener != null) {
                        mOnCompleteListener.onComplete();
                    }
                }
            });
        }
    }

    /**
     * A dish with status 4 cannot change its sale state, so only a message is shown; otherwise the
     * request is chosen by left_num alone, starting sale when it parses to 0 and pausing it for
     * any other value.
     */
    final void startPauseDish(DishMenuInfo info) {
        if (TypeUtil.parseInt(info.dish_status) == 4) { // 4 is off shelf state
            AlertMessage.show(R.string.util_dishes_on_shelf);
        } else {
            if (TypeUtil.parseInt(info.left_num) == 0) {
                StatService.onEvent(mContext, "dish_manage", "开始售卖");
                NetInterface.startDish(info.dish_id, new NetCallback<Void>() {
                    @Override
                    public void onRequestSuccess(int code, String message, Void data) {
                        AlertMessage.show(R.string.util_dishes_start_sale);
                        if (mOnCompleteListener != null) {
                            mOnCompleteListener.onComplete();
                        }
                    }
                });
            } else {
                StatService.onEvent(mContext, "dish_manage", "暂停售卖");
                NetInterface.pauseDish(info.dish_id, new NetCallback<Void>() {
                    @Override
                    public void onRequestSuccess(int code, String message, Void data) {
                        AlertMessage.show(R.string.util_dishes_pause_sale);
                        if (mOnCompleteListener != null) {
                            mOnCompleteListener.onComplete();
                        }
                    }
                });
            }
        }
    }

    /**
     * Views are recycled, so every property that differs between dishes is set on each bind;
     * anything set only in one branch would carry over from a previous dish.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = mInflater.inflate(R.layout.dishes_item_menu, parent, false);
            holder.menuTextWrapper = (LinearLayout) convertView.findViewById(R.id.menu_text_wrapper);
            holder.menuActContainer = (LinearLayout) convertView.findViewById(R.id.menu_action_container);
            holder.menuImage = (ImageView) convertView.findViewById(R.id.menu_img);
            holder.menuName = (TextView) convertView.findViewById(R.id.menu_name);
            holder.viewIsPackage = convertView.findViewById(R.id.is_package);
            holder.menuPrice = (TextView) convertView.findViewById(R.id.menu_price);
            holder.menuArrow = (ImageView) convertView.findViewById(R.id.menu_arrow);
            holder.menuDrag = (ImageView) convertView.findViewById(R.id.menu_drag);
            holder.menuActDel = (Button) convertView.findViewById(R.id.menu_action_delete);
            holder.menuActShelf = (Button) convertView.findViewById(R.id.menu_action_off_shelf);
            holder.menuActStatus = (Button) convertView.findViewById(R.id.menu_action_status);
            holder.menuActEdit = (Button) convertView.findViewById(R.id.menu_action_edit);
            holder.menuStatusWrapper = convertView.findViewById(R.id.menu_status);
            holder.menuShelfStatus = (TextView) convertView.findViewById(R.id.menu_shelf_status);
            holder.triangle = convertView.findViewById(R.id.menu_image_wrapper);
            holder.isLow = (TextView) convertView.findViewById(R.id.menu_img_is_low);
            holder.packageDesc = convertView.findViewById(R.id.suit_description_wrapper);
            holder.menuTextWrapper.setSelected(false);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Permission is checked on each bind because a recycled row keeps the enabled state of the
        // dish it showed before.
        holder.menuActDel.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());
        holder.menuActShelf.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());
        holder.menuActStatus.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());
        holder.menuActEdit.setEnabled(ShopInfoDetailManager.getInstance().canEditDish());


        DishMenuInfo info = getItem(position);

        if (info.is_package == 1) {
            Util.showView(holder.viewIsPackage);
        } else {
            Util.hideView(holder.viewIsPackage);
        }

        // Runs after the permission check so package dishes always have delete and edit disabled.
        if (info.is_package == 1) {
            holder.menuActDel.setEnabled(false);
            holder.menuActEdit.setEnabled(false);
        }

        // The placeholder is set first so a recycled row never shows the previous dish's picture
        // while loading or when newurl is empty.
        holder.menuImage.setImageResource(R.drawable.placeholder_dish);
        if (!TextUtils.isEmpty(info.newurl)) {
            String imgUrl = Util.getThumbnailUrlNew(info.newurl, mImgWidth, mImgHeight, 100, "middle,middle");
            GlideUtils.glideLoader(mContext, imgUrl, R.drawable.placeholder_dish, R.drawable.placeholder_dish,
                holder.menuImage);
        }

        String name = info.name;
        // Names longer than 8 characters keep their first 8 characters and get "...". For example,
        // a 12-character name shows 8 characters plus the dots.
        if (name.length() > 8) {
            name = name.substring(0, 8) + "...";
        }
        holder.menuName.setText(name);
        holder.menuPrice.setText(info.current_price);

        // For a status other than 1 or 4 neither text is set, so both keep whatever the recycled
        // row showed last.
        if (TypeUtil.parseInt(info.dish_status) == 1) { //上架中的
            holder.menuActShelf.setText(R.string.util_off_shelf);
            holder.menuShelfStatus.setText(R.string.util_shelf_status_1);
        } else if (TypeUtil.parseInt(info.dish_status) == 4) { //下架中的
            holder.menuActShelf.setText(R.string.util_on_shelf);
            holder.menuShelfStatus.setText(R.string.util_shelf_status_2);
        }

        // A left_num of 0 also shows the status wrapper; any other value hides it.
        if (TypeUtil.parseInt(info.left_num) == 0) {
            holder.menuActStatus.setText(R.string.util_pause_sale);
            Util.showView(holder.menuStatusWrapper);
        } else {
            holder.menuActStatus.setText(R.string.util_start_sale);
            Util.hideView(holder.menuStatusWrapper);
        }

        // Sort mode shows the drag handle, hides the actions, and removes the tap-to-edit
        // listener, so dragging does not open the editor; the text stops being clickable, so a
        // press on it reaches the list's drag.
        if ("sort".equals(mMode)) {
            Util.showView(holder.menuDrag);
            Util.hideView(holder.menuArrow);
            Util.hideView(holder.menuActContainer);
            Util.hideView(holder.packageDesc);
            holder.menuTextWrapper.setOnClickListener(null);
            holder.menuTextWrapper.setClickable(false);
        } else {
            Util.showView(holder.menuArrow);
            Util.hideView(holder.menuDrag);
            // after a data refresh, the last expanded item stays expanded
            if (info.isSelected ||
                (isFirstRefresh && lastExpandIndex == position && info.equals(lastExpandItem))) {
                // Writing the restored state back into the item keeps it expanded on later binds
                // and lets the arrow handler see it as open after isFirstRefresh is cleared.
                info.isSelected = true;
                holder.menuArrow.setSelected(true);
                Util.showView(holder.menuActContainer);
                if (info.is_package == 1) {
                    Util.showView(holder.packageDesc);
                } else {
                    Util.hideView(holder.packageDesc);
                }
            } else {
                holder.menuArrow.setSelected(false);
                Util.hideView(holder.menuActContainer);
                Util.hideView(holder.packageDesc);
            }

            // The tap listener reads the dish from this tag, not from the position.
            holder.menuTextWrapper.setTag(info);
            // Package rows get no tap-to-edit, in line with their disabled edit button.
            if (info.is_package == 1) {
                holder.menuTextWrapper.setOnClickListener(null);
            }else {
                holder.menuTextWrapper.setOnClickListener(new ViewClickListener(this,position));
            }
        }

        // The marker is hidden for supplier logins; otherwise it shows unless both supplier ids
        // are the string "0", so a null id shows it.
        if (LoginManager.getInstance().isSupplier()) {
            holder.triangle.setVisibility(View.INVISIBLE);
        } else {
            if ("0".equals(info.supplier_dish_id) && "0".equals(info.supplier_combo_id)) {
                holder.triangle.setVisibility(View.INVISIBLE);
            } else {
                holder.triangle.setVisibility(View.VISIBLE);
            }
        }
        // The badge is tagged with the dish below but gets no click listener here.
        if (info.is_low_definition_img == 1) {
            holder.isLow.setVisibility(View.VISIBLE);
        } else {
            holder.isLow.setVisibility(View.GONE);
        }

        // Tags are reset on each bind so a recycled button acts on the dish now shown.
        holder.menuArrow.setTag(info);
        holder.menuActDel.setTag(info);
        holder.menuActShelf.setTag(info);
        holder.menuActStatus.setTag(info);
        holder.menuActEdit.setTag(info);
        holder.isLow.setTag(info);

        // A fresh listener per bind carries the current position, which the arrow handler stores
        // as lastExpandIndex.
        holder.menuArrow.setOnClickListener(new ViewClickListener(this, position));
        holder.menuActDel.setOnClickListener(new ViewClickListener(this,position));
        holder.menuActShelf.setOnClickListener(new ViewClickListener(this,position));
        holder.menuActStatus.setOnClickListener(new ViewClickListener(this,position));
        holder.menuActEdit.setOnClickListener(new ViewClickListener(this,position));

        return convertView;
    }

    @Override
    public void setGroup(List<DishMenuInfo> group) {
        // Set before super.setGroup so any redraw it triggers already restores the last expanded
        // row.
        isFirstRefresh = true;
        super.setGroup(group);
    }

    /**
     * Static, holding the adapter explicitly; one instance is made per view per bind, so its
     * position field can be changed without affecting other rows.
     */
    public static class ViewClickListener implements View.OnClickListener {
        private int mlastPostion;
        final DishMenuAdapter adapter;

        public ViewClickListener(DishMenuAdapter adapter, int lastPostion){
            this.adapter=adapter;
            mlastPostion = lastPostion;
        }

        @Override
        public void onClick(View v) {
            // Views whose tag is not a dish are ignored.
            if (v.getTag() instanceof DishMenuInfo) {
                DishMenuInfo info = (DishMenuInfo) v.getTag();
                switch (v.getId()) {
                    case R.id.menu_text_wrapper:
                        adapter.editDish(info);
                        break;

                    case R.id.menu_arrow:
                        // Recomputes whether the row is shown expanded, using the same test as
                        // getView. Example: tapping the arrow of collapsed row 2 collapses every
                        // row, remembers the item, sets lastExpandIndex to 2 and opens row 2;
                        // tapping it again sets lastExpandIndex to -1, forgets the item and closes
                        // it.
                        info.isSelected = info.isSelected || (adapter.isFirstRefresh && adapter.lastExpandIndex == mlastPostion && info.equals(adapter.lastExpandItem));
                        if (!info.isSelected) {
                            adapter.collapseAll();
                            adapter.lastExpandItem = info;
                        } else {
                            mlastPostion = -1;
                            adapter.lastExpandItem = null;
                        }
                        // Any arrow tap ends the restore-after-refresh window, so later binds rely
                        // only on isSelected.
                        adapter.isFirstRefresh = false;
                        adapter.lastExpandIndex = mlastPostion;
                        info.isSelected = !info.isSelected;
                        // A full redraw is needed because collapseAll may have closed other rows
                        // too.
                        adapter.notifyDataSetChanged();
                        break;

                    case R.id.menu_action_delete:
                        adapter.delDish(info);
                        break;

                    case R.id.menu_action_status:
                        adapter.startPauseDish(info);
                        break;

                    case R.id.menu_action_off_shelf:
                        adapter.onOffShelfDish(info);
                        break;

                    case R.id.menu_action_edit:
                        adapter.editDish(info);
                        break;

                    default:
                        break;
                }
            }
        }

    }

    /**
     * 全部菜品右表的ViewHolder
     */
    public static class ViewHolder {

        /**
         * Badge for a low-definition picture; shown only when is_low_definition_img is 1.
         */
        TextView isLow;
        LinearLayout menuTextWrapper;
        LinearLayout menuActContainer;
        ImageView menuImage;
        TextView menuName;
        View viewIsPackage;
        TextView menuPrice;
        ImageView menuArrow;
        ImageView menuDrag;
        Button menuActDel;
        Button menuActShelf;
        Button menuActStatus;
        Button menuActEdit;
        View menuStatusWrapper;
        TextView menuShelfStatus;
        /**
         * Bound to menu_image_wrapper; its visibility marks dishes with supplier ids.
         */
        View triangle;
        View packageDesc;
        final DishMenuAdapter adapter;


        ViewHolder(DishMenuAdapter adapter){
            this.adapter=adapter;
        }
    }

}
