/*
 * Runs a batch edit and sort screen for the dishes of one category. The activity starts from the
 * chosen category and full category list passed in its intent, asks a DishManagePresenter for that
 * category's dishes, and shows them in a pull-to-refresh list with one checkbox per row. The
 * checkboxes fill a shared map of selected dishes keyed by dish_id. That map feeds the select-all
 * bar and the four batch buttons: delete, change inventory, on sale and off sale. The presenter
 * answers through the view-contract callbacks near the end, and each of those callbacks clears the
 * selection. Rows can be reordered by long-press drag or by a set-top button, and both paths then
 * ask the presenter to update the sort.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home.DishNetView;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.widget.PullToRefreshLayout;
import com.baidu.lbs.widget.recyclerview.ComRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.ComViewHolder;
import com.baidu.lbs.widget.recyclerview.HeaderFooterRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.ItemTouchHelperAdapter;
import com.baidu.lbs.widget.recyclerview.PullToRefreshRecyclerView;
import com.baidu.lbs.widget.recyclerview.SimpleItemTouchHelperCallback;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen that owns the selection state and the dialogs for batch operations. Most methods first
 * ask PatchProxy whether a redirect is installed for them; if one is, the call goes to
 * accessDispatch and the normal body is skipped.
 */
public class NewDishManageActivity extends BaseTitleActivity implements DishManageContract.ViewContract, PullToRefreshLayout.OnRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code for the change-inventory screen; onActivityResult handles only results that
     * carry this code.
     */
    private final int BACK_FROM_CHANGE_INVENTORY = 100;
    /**
     * Extra keys that onActivityResult reads from the returned intent: the changed dish ids, the
     * new inventory value and the success flag.
     */
    public static final String IDS = "change_inventory_ids";
    public static final String INVENTORY = "changed_inventory";
    public static final String CHANGE_INVENTORY_SUCCESS = "change_success";
    TextView mTvChooseCategory;
    /**
     * Popup list of categories, created on first use by showCategoryPopWindow and reused
     * afterwards.
     */
    DishCategoryFilter mCategoryPopwindow;
    /**
     * Category whose dishes are on screen; it must come with the launching intent because its name
     * and dish_category_id are read without a null check.
     */
    DishCategoryInfo mChosenCategory;
    DishCategoryListInfo mAllCategory;
    /**
     * Selected dishes keyed by dish_id, so selecting the same dish twice keeps one entry. Every
     * reload and every batch result clears it. Each row checkbox adds or removes its dish here.
     */
    HashMap<String, DishMenuInfo> mChosenDish;
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private ComRecyclerViewAdapter<DishMenuInfo> mComRecyclerViewAdapter;
    DishManagePresenter mDishManagePresenter;
    private HeaderFooterRecyclerViewAdapter mHeaderFooterRecyclerViewAdapter;
    private View mLlChooseCategory;
    private CheckBox mCbSelectAllCheckbox;
    private TextView mTvSelectNum;
    private View mBtnDelete;
    private View mBtnChangeInventory;
    private View mBtnOnSale;
    private View mBtnOffSale;
    ComDialog mDeleteDialog;
    ComDialog mOffShelfDialog;
    ComTipDialog mSupplierDishCantDeleteDialog;//总部下发菜品不可删除
    /**
     * Select-all checkbox listener. updateSelectAllBar detaches it while it sets the checkbox in
     * code, so a refresh of the bar never turns into a selectAll or unSelectAll call.
     */
    private CompoundButton.OnCheckedChangeListener mSelectAllChangedListener = new CompoundButton.OnCheckedChangeListener() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3116, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3116, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            // The presenter decides which dishes change; the map itself is rebuilt later in
            // onAllDishesSelected or cleared in onAllDishesUnselected.
            if (mDishManagePresenter != null) {
                if (isChecked) {
                    StatService.onEvent(NewDishManageActivity.this, "dish_batch_edit_sort", "全选");
                    mDishManagePresenter.selectAll();
                } else {
                    StatService.onEvent(NewDishManageActivity.this, "dish_batch_edit_sort", "全不选");
                    mDishManagePresenter.unSelectAll();
                }
            }
        }
    };
    /**
     * One click handler for the category label and the four batch buttons. Every batch button
     * first needs at least one selected dish, and otherwise shows the "select dishes first" alert.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3120, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3120, new Class[]{View.class}, Void.TYPE);
                return;
            }
            switch (v.getId()) {
                case R.id.tv_choosed_category:
                    showCategoryPopWindow();
                    StatService.onEvent(NewDishManageActivity.this, "dish_batch_edit_sort", "分类切换入口");
                    break;
                case R.id.btn_delete:
                    if (mChosenDish.size() > 0) {
                        boolean hasDishCanDelete = false;
                        boolean isAllSupplier = !LoginManager.getInstance().isSupplier();
                        int deleteCount = 0;
                        // A dish counts as its own only when both supplier_dish_id and
                        // supplier_combo_id are "0". isAllSupplier stays true when every chosen
                        // dish has a non-"0" id; a supplier account skips the check and may delete
                        // every dish. deleteCount counts the dishes
                        // with a non-"0" id. The message below reports that number as the ones
                        // that cannot be removed.
                        for (DishMenuInfo value : mChosenDish.values()) {
                            if (!LoginManager.getInstance().isSupplier()) {
                                if ("0".equals(value.supplier_dish_id) && "0".equals(value.supplier_combo_id)) {
                                    isAllSupplier = false;
                                } else {
                                    hasDishCanDelete = true;
                                    deleteCount++;
                                }
                            }
                        }
                        // Example for a non-supplier account with three dishes chosen, two own and
                        // one issued by headquarters: isAllSupplier becomes false and deleteCount
                        // is 1, so the confirm dialog opens with its second line reporting one
                        // dish that cannot be deleted. If all three were issued by headquarters,
                        // isAllSupplier would stay true and only the tip dialog would open.
                        if (isAllSupplier) {
                            // The tip dialog is built once and reused; its OK button only
                            // dismisses it.
                            if (mSupplierDishCantDeleteDialog == null) {
                                mSupplierDishCantDeleteDialog = new ComTipDialog(NewDishManageActivity.this);
                                mSupplierDishCantDeleteDialog.getContentView().setText("总部下发菜品不可删除");
                                mSupplierDishCantDeleteDialog.setOkBtEnabled(true);
                                mSupplierDishCantDeleteDialog.getOkView().setText("知道了");
                                mSupplierDishCantDeleteDialog.getOkView().setTextColor(getResources().getColor(R.color.btn_blue_text));
                                mSupplierDishCantDeleteDialog.setOkClickListener(new DialogInterface.OnClickListener() {
                                    public ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3118, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3118, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        } else {
                                            mSupplierDishCantDeleteDialog.dismiss();
                                        }
                                    }
                                });
                            }
                            mSupplierDishCantDeleteDialog.show();
                        } else {
                            // The delete dialog is built once. Its OK listener reads mChosenDish
                            // when it is clicked, so it always sends the current selection to
                            // batchDelete, including any headquarters-issued dishes in it.
                            if (mDeleteDialog == null) {
                                mDeleteDialog = new ComDialog(NewDishManageActivity.this);
                                mDeleteDialog.getOkView().setText("删除");
                                mDeleteDialog.setOkClickListener(new DialogInterface.OnClickListener() {
                                    public ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3117, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3117, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        } else {
                                            mDishManagePresenter.batchDelete(mChosenDish);
                                            StatService.onEvent(NewDishManageActivity.this, "dish_batch_edit_sort", "批量删除");
                                            mDeleteDialog.dismiss();
                                        }
                                    }
                                });
                            }
                            // The message is reset on every tap because the selected count and
                            // deleteCount change between taps.
                            if (!hasDishCanDelete) {
                                mDeleteDialog.getContentView().setText("确认要删除已勾选的" + mChosenDish.size() + "个菜品吗？\n删除后，在星选掌柜PC版回收站才可恢复");
                            } else {
                                mDeleteDialog.getContentView().setText("1.确认要删除已勾选的" + mChosenDish.size() + "个菜品吗？\n删除后，在星选掌柜PC版回收站才可恢复" + "\n2.勾选的" + deleteCount
                                        + "个总部下发菜品无法删除");
                            }
                            mDeleteDialog.show();
                        }
                    } else {
                        noDishSelectAlert();
                    }
                    break;
                case R.id.btn_change_inventory:
                    // Opens the change-inventory screen with the selected ids; the result comes
                    // back through onActivityResult.
                    if (mChosenDish.size() > 0) {
                        startChangeInventoryActivityForresult();
                        StatService.onEvent(NewDishManageActivity.this, "dish_batch_edit_sort", "批量修改库存");
                    } else {
                        noDishSelectAlert();
                    }
                    break;
                case R.id.btn_on_sale:
                    // Putting dishes on sale goes straight to the presenter without a confirm
                    // dialog; taking them off sale asks first.
                    if (mChosenDish.size() > 0) {
                        mDishManagePresenter.batchOnShelf(mChosenDish);
                        StatService.onEvent(NewDishManageActivity.this, "dish_batch_edit_sort", "批量上架");
                    } else {
                        noDishSelectAlert();
                    }
                    break;
                case R.id.btn_off_sale:
                    if (mChosenDish.size() > 0) {
                        // The off-sale dialog is created once; its listener sends whatever is
                        // selected at click time to batchOffShelf.
                        if (mOffShelfDialog == null) {
                            mOffShelfDialog = new ComDialog(NewDishManageActivity.this);
                            mOffShelfDialog.setOkClickListener(new DialogInterface.OnClickListener() {
                                public ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3119, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3119, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    } else {
                                        mDishManagePresenter.batchOffShelf(mChosenDish);
                                        StatService.onEvent(NewDishManageActivity.this, "dish_batch_edit_sort", "批量下架");
                                        mOffShelfDialog.dismiss();
                                    }
                                }
                            });
                        }
                        // The confirm text is rebuilt on each tap so it shows the current number
                        // of selected dishes.
                        mOffShelfDialog.getContentView().setText("确认要将勾选的" + mChosenDish.size() + "个菜品停售吗？\n停售后，用户将看不到此菜品。\n如需恢复售卖，请手动点击开售按钮即可");
                        mOffShelfDialog.show();
                    } else {
                        noDishSelectAlert();
                    }
                    break;
            }
        }
    };

    /**
     * Toast shown when a batch button is tapped while nothing is selected.
     */
    final void noDishSelectAlert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3130, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3130, new Class[0], Void.TYPE);
        } else {
            AlertMessage.show("请先选择菜品");
        }
    }

    /**
     * Does nothing when there is no category list or it is empty. The popup and its adapter are
     * built once from the names in mAllCategory, so later changes to that list do not appear.
     */
    final void showCategoryPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3142, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3142, new Class[0], Void.TYPE);
        } else if (mAllCategory != null && !Utils.isListEmpty(mAllCategory.category_list)) {
            if (mCategoryPopwindow == null) {
                mCategoryPopwindow = new DishCategoryFilter(this, mLlChooseCategory, new AdapterView.OnItemClickListener() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3126, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3126, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        } else {
                            // position indexes category_list directly, which holds because the
                            // adapter's names were copied from that same list in the same order.
                            mChosenCategory = mAllCategory.category_list.get(position);
                            // The old selection belongs to the previous category's dishes, so it
                            // is dropped before the new request.
                            mChosenDish.clear();
                            if (mDishManagePresenter != null) {
                                mPullToRefreshRecyclerView.getPullableRecyclerView().notifyNetState(-1);
                                mDishManagePresenter.requestDishes(mChosenCategory.dish_category_id);
                            }
                            mCategoryPopwindow.dismiss();
                            mTvChooseCategory.setText(mChosenCategory.name);
                        }
                    }
                });
                // The activity is passed twice: once as the adapter's owner and once as its
                // Context.
                CategoryAdapter adapter = new CategoryAdapter(this, this);
                List<String> categoryList = new ArrayList<>();
                for (DishCategoryInfo info : mAllCategory.category_list) {
                    categoryList.add(info.name);
                }
                adapter.setGroup(categoryList);
                mCategoryPopwindow.setDataAdapter(adapter);
            }
            mCategoryPopwindow.show();
        }
    }

    /**
     * Sends the selected dish ids to the change-inventory screen under request code
     * BACK_FROM_CHANGE_INVENTORY.
     */
    final void startChangeInventoryActivityForresult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3134, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3134, new Class[0], Void.TYPE);
        } else {
            String[] dishIds = new String[mChosenDish.size()];
            // The ids come from the HashMap's key set, so their order is not tied to the list
            // order on screen.
            mChosenDish.keySet().toArray(dishIds);
            ChangeInventoryActivity.startChangeInventoryActivityForresult(this, dishIds, BACK_FROM_CHANGE_INVENTORY);
        }
    }

    /**
     * Launcher used by callers. Both categories travel as serializable extras, and
     * createContentView reads them back under the same keys. The chosen category must not be null.
     */
    public static void startNewDishManageActivityForResult(Activity activity, DishCategoryInfo chosenCategory, DishCategoryListInfo allCategory, int requestId) {
        if (PatchProxy.isSupport(new Object[]{activity, chosenCategory, allCategory, new Integer(requestId)}, null, changeQuickRedirect, true, 3128, new Class[]{Activity.class, DishCategoryInfo.class, DishCategoryListInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, chosenCategory, allCategory, new Integer(requestId)}, null, changeQuickRedirect, true, 3128, new Class[]{Activity.class, DishCategoryInfo.class, DishCategoryListInfo.class, Integer.TYPE}, Void.TYPE);
        } else {
            Intent intent = new Intent(activity, NewDishManageActivity.class);
            intent.putExtra("chosenCategory", chosenCategory);
            intent.putExtra("allCategory", allCategory);
            activity.startActivityForResult(intent, requestId);
        }
    }

    /**
     * Syncs the select-all checkbox and the "N dishes selected" label with the presenter and
     * mChosenDish. The label text is the same in both branches; only the checkbox state differs.
     */
    final void updateSelectAllBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3143, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3143, new Class[0], Void.TYPE);
        } else {
            // The listener is removed so that setChecked below does not fire selectAll or
            // unSelectAll. It is reattached at the end.
            mCbSelectAllCheckbox.setOnCheckedChangeListener(null);
            if (mDishManagePresenter.isAllChecked()) {
                mCbSelectAllCheckbox.setChecked(true);
                mTvSelectNum.setText("已勾选菜品" + mChosenDish.size() + "个");
            } else {
                mCbSelectAllCheckbox.setChecked(false);
                mTvSelectNum.setText("已勾选菜品" + mChosenDish.size() + "个");
            }
            mCbSelectAllCheckbox.setOnCheckedChangeListener(mSelectAllChangedListener);
        }
    }

    /**
     * Builds the screen. The selection map and presenter are created before any listener is
     * attached, because the listeners use both. The list adapter, drag support and empty view are
     * set up next, and the first dish request goes out at the end.
     */
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3131, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3131, new Class[0], View.class);
        }
        Intent intent = getIntent();
        mChosenDish = new HashMap<>();
        // The intent extras written by startNewDishManageActivityForResult are read back here.
        mChosenCategory = (DishCategoryInfo) intent.getSerializableExtra("chosenCategory");
        mAllCategory = (DishCategoryListInfo) intent.getSerializableExtra("allCategory");
        mDishManagePresenter = new DishManagePresenter(this);
        View contentView = View.inflate(NewDishManageActivity.this, R.layout.activity_dish_manage_new, null);
        mPullToRefreshRecyclerView = contentView.findViewById(R.id.ptr);
        mTvChooseCategory = contentView.findViewById(R.id.tv_choosed_category);
        mLlChooseCategory = contentView.findViewById(R.id.ll_choose_category);
        mCbSelectAllCheckbox = contentView.findViewById(R.id.cb_select_all);
        mTvSelectNum = contentView.findViewById(R.id.tv_select_num);
        mBtnDelete = contentView.findViewById(R.id.btn_delete);
        mBtnChangeInventory = contentView.findViewById(R.id.btn_change_inventory);
        mBtnOnSale = contentView.findViewById(R.id.btn_on_sale);
        mBtnOffSale = contentView.findViewById(R.id.btn_off_sale);
        mTvChooseCategory.setText(mChosenCategory.name);
        mTvChooseCategory.setOnClickListener(mOnClickListener);
        mCbSelectAllCheckbox.setOnCheckedChangeListener(mSelectAllChangedListener);
        mBtnDelete.setOnClickListener(mOnClickListener);
        mBtnChangeInventory.setOnClickListener(mOnClickListener);
        mBtnOnSale.setOnClickListener(mOnClickListener);
        mBtnOffSale.setOnClickListener(mOnClickListener);
        // Binds one dish row: checkbox, image, name, monthly sales, stock, price, set-top button
        // and status tags.
        mComRecyclerViewAdapter = new ComRecyclerViewAdapter<DishMenuInfo>(this, R.layout.listitem_dish_manage_new) {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convert(final ComViewHolder holder, final DishMenuInfo data, int position, int itemType) {
                if (PatchProxy.isSupport(new Object[]{holder, data, new Integer(position), new Integer(itemType)}, this, changeQuickRedirect, false, 3123, new Class[]{ComViewHolder.class, DishMenuInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, data, new Integer(position), new Integer(itemType)}, this, changeQuickRedirect, false, 3123, new Class[]{ComViewHolder.class, DishMenuInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                final CheckBox cb_select = holder.getView(R.id.cb_select);
                // The new listener is attached before setChecked below. The setChecked call then
                // reaches this row's own dish, and its effect matches data.isSelected. If the
                // order were reversed, a recycled holder's old listener would change the selection
                // of the dish it showed before.
                cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3121, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3121, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                            return;
                        }
                        // The selection flag lives on the DishMenuInfo itself, so it survives
                        // rebinding, and the map follows it.
                        data.isSelected = isChecked;
                        if (data.isSelected) {
                            mChosenDish.put(data.dish_id, data);
                        } else {
                            mChosenDish.remove(data.dish_id);
                        }
                        updateSelectAllBar();
                    }
                });
                // Restores the checkbox from the dish's flag. Through the listener above, this
                // also puts the dish into mChosenDish or takes it out, and refreshes the
                // select-all bar.
                if (data.isSelected) {
                    cb_select.setChecked(true);
                } else {
                    cb_select.setChecked(false);
                }
                ImageView iv_image = holder.getView(R.id.iv_image);
                // newurl, when present, is turned into a 140 by 140 thumbnail URL; otherwise the
                // plain url is loaded. Both use default_image as the placeholder and as the error
                // image.
                if (!TextUtils.isEmpty(data.newurl)) {
                    String imageUrl = Util.getThumbnailUrlNew(data.newurl, 140, 140, 100, "middle,middle");
                    GlideUtils.glideLoader(mContext, imageUrl, R.drawable.default_image, R.drawable.default_image, iv_image);
                } else {
                    GlideUtils.glideLoader(mContext, data.url, R.drawable.default_image, R.drawable.default_image, iv_image);
                }
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(data.name);
                TextView tv_sale_month = holder.getView(R.id.tv_sale_month);
                tv_sale_month.setText("月售" + data.month_sales);
                TextView tv_kucun = holder.getView(R.id.tv_kucun);
                tv_kucun.setText("库存" + data.left_num);
                TextView tv_price = holder.getView(R.id.tv_price2);
                tv_price.setText("￥" + data.current_price);
                // Set-top moves this row to the top through the adapter, then asks the presenter
                // to update the sort.
                Button btn_set_top = holder.getView(R.id.cb_set_top);
                btn_set_top.setOnClickListener(new View.OnClickListener() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3122, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3122, new Class[]{View.class}, Void.TYPE);
                        } else {
                            StatService.onEvent(NewDishManageActivity.this, "dish_batch_edit_sort", "置顶");
                            ((ItemTouchHelperAdapter) mPullToRefreshRecyclerView.getAdapter()).onItemTop(holder.getLayoutPosition());
                            mDishManagePresenter.updateSort();
                        }
                    }
                });
                TextView tv_out_sale = holder.getView(R.id.tv_out_sale);
                TextView tv_tag_temp = holder.getView(R.id.tv_tag_temp);
                // The out-of-sale label is hidden only when dish_status is "1"; any other value,
                // null included, shows it.
                tv_out_sale.setVisibility("1".equals(data.dish_status) ? View.GONE : View.VISIBLE);
                tv_tag_temp.setVisibility(data.is_low_definition_img == 1 ? View.VISIBLE : View.GONE);
                //变更UI
                if (LoginManager.getInstance().isSupplier()
                        || ("0".equals(data.supplier_dish_id) && "0".equals(data.supplier_combo_id))) {//总部 或 非总部下发菜品
                    tv_name.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.supplier_dish_icon);
                    if (drawable != null) {
                        // setCompoundDrawables draws using the drawable's bounds, so the bounds
                        // must be set to its minimum size first or the icon will not show.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //主要端点设置到最小高度宽度(自适应内容）
                    }
                    tv_name.setCompoundDrawables(null, null, drawable, null);
                }

                ImageView packageIcon = holder.getView(R.id.image_package_icon);
                // The package icon shows only when is_package is 1.
                packageIcon.setVisibility(data.is_package == 1 ? View.VISIBLE : View.GONE);
            }
        };
        // The row adapter is wrapped so it can take a footer. The footer is a 140-pixel empty view
        // that adds space below the last row.
        mHeaderFooterRecyclerViewAdapter = new HeaderFooterRecyclerViewAdapter(this, mComRecyclerViewAdapter);
        View footerView = new View(this);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140));
        mHeaderFooterRecyclerViewAdapter.addFooterView(footerView);
        mPullToRefreshRecyclerView.setAdapter(mHeaderFooterRecyclerViewAdapter);
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        // Load-more is turned off, so onLoadMore does nothing and only pull-to-refresh reloads.
        mPullToRefreshRecyclerView.setAllowLoad(false);
        // The retry button on an error state clears the selection and requests the current
        // category again.
        mPullToRefreshRecyclerView.getPullableRecyclerView().setDefaultRetryClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3124, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3124, new Class[]{View.class}, Void.TYPE);
                } else {
                    mChosenDish.clear();
                    if (mDishManagePresenter != null) {
                        mPullToRefreshRecyclerView.getPullableRecyclerView().notifyNetState(-1);
                        mDishManagePresenter.requestDishes(mChosenCategory.dish_category_id);
                    }
                }
            }
        });
        // View shown when the category has no dishes, prompting the user to create one.
        DishNetView emptyLayout = new DishNetView.Builder().setText("此分类下暂无菜品，请新建").setDrawable(R.drawable.no_dish_icon).build(this);
        mPullToRefreshRecyclerView.customizeEmptyView(emptyLayout);
        // The drag helper works on the same adapter that set-top uses, through the
        // ItemTouchHelperAdapter interface.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback((ItemTouchHelperAdapter) mPullToRefreshRecyclerView.getAdapter(), true, false);
        // When a long-press drag ends, the presenter is asked to update the sort for the new
        // order.
        callback.setOnSelectEndListener(new SimpleItemTouchHelperCallback.OnSelectEndListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelectEnd() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3125, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3125, new Class[0], Void.TYPE);
                } else {
                    StatService.onEvent(NewDishManageActivity.this, "dish_batch_edit_sort", "长按排序");
                    mDishManagePresenter.updateSort();
                }
            }
        });
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        // The helper is attached to the inner RecyclerView, not to the pull-to-refresh wrapper.
        helper.attachToRecyclerView(mPullToRefreshRecyclerView.getPullableRecyclerView().getRecyclerView());
        // Initial load: clear the selection, set the net state and request the passed-in category.
        // updateSelectAllBar then shows zero selected.
        mChosenDish.clear();
        if (mDishManagePresenter != null) {
            mPullToRefreshRecyclerView.getPullableRecyclerView().notifyNetState(-1);
            mDishManagePresenter.requestDishes(mChosenCategory.dish_category_id);
        }
        updateSelectAllBar();
        return contentView;
    }

    @Override
    public String getMidText() {
        return "菜品编辑与排序";
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3129, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3129, new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent();
            intent.putExtra("chosenCategory", mChosenCategory.dish_category_id);
            setResult(Activity.RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout child) {
        //不处理
    }

    @Override
    public void onRefresh(PullToRefreshLayout child) {
        if (PatchProxy.isSupport(new Object[]{child}, this, changeQuickRedirect, false, 3133, new Class[]{PullToRefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{child}, this, changeQuickRedirect, false, 3133, new Class[]{PullToRefreshLayout.class}, Void.TYPE);
        } else {
            mChosenDish.clear();
            if (mDishManagePresenter != null) {
                mDishManagePresenter.requestDishes(mChosenCategory.dish_category_id);
            }
        }
    }

    @Override
    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3132, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3132, new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent();
            intent.putExtra("chosenCategory", mChosenCategory.dish_category_id);
            setResult(Activity.RESULT_OK, intent);
            super.onLeftClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3144, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3144, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        switch (requestCode) {
            case BACK_FROM_CHANGE_INVENTORY:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getBooleanExtra(CHANGE_INVENTORY_SUCCESS, false)) {
                        mChosenDish.clear();
                        String[] ids = data.getStringArrayExtra(IDS);
                        String inventory = data.getStringExtra(INVENTORY);
                        HashMap<String, Object> map = new HashMap<>();
                        for (String id : ids) {
                            map.put(id, null);
                        }
                        if (mDishManagePresenter != null) {
                            mDishManagePresenter.updateInventory(map, inventory);
                        }
                    }//修改成功
                }

                break;
        }
    }

    @Override
    public void onDishesDataCome(List<DishMenuInfo> data, int netState) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(netState)}, this, changeQuickRedirect, false, 3135, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(netState)}, this, changeQuickRedirect, false, 3135, new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        mPullToRefreshRecyclerView.refreshFinish(5);
        mPullToRefreshRecyclerView.getPullableRecyclerView().notifyNetState(netState);
        if (netState == 1) {
            mComRecyclerViewAdapter.setGroup(data);
            mPullToRefreshRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            updateSelectAllBar();
        }
    }

    @Override
    public void onAllDishesSelected(List<DishMenuInfo> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3136, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 3136, new Class[]{List.class}, Void.TYPE);
            return;
        }
        mPullToRefreshRecyclerView.getAdapter().notifyDataSetChanged();
        mChosenDish.clear();
        for (DishMenuInfo info : data) {
            mChosenDish.put(info.dish_id, info);
        }
    }

    @Override
    public void onAllDishesUnselected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3137, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3137, new Class[0], Void.TYPE);
            return;
        }
        mPullToRefreshRecyclerView.getAdapter().notifyDataSetChanged();
        mChosenDish.clear();
    }

    @Override
    public void onBatchDeleteSucceed(int netStatus) {
        if (PatchProxy.isSupport(new Object[]{new Integer(netStatus)}, this, changeQuickRedirect, false, 3140, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(netStatus)}, this, changeQuickRedirect, false, 3140, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        mChosenDish.clear();
        mPullToRefreshRecyclerView.getPullableRecyclerView().notifyNetState(netStatus);
        if (netStatus == 1) {
            mPullToRefreshRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            updateSelectAllBar();
        }
    }

    @Override
    public void onBatchOffShelfSucceed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3139, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3139, new Class[0], Void.TYPE);
            return;
        }
        AlertMessage.show(mChosenDish.size() + "个菜品已停止售卖");
        mChosenDish.clear();
        mPullToRefreshRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onBatchOnShelfSucceed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3138, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3138, new Class[0], Void.TYPE);
            return;
        }
        AlertMessage.show(mChosenDish.size() + "个菜品已开始售卖");
        mChosenDish.clear();
        mPullToRefreshRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onInventoryChangedSucceed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3141, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3141, new Class[0], Void.TYPE);
            return;
        }
        mChosenDish.clear();
        mPullToRefreshRecyclerView.getAdapter().notifyDataSetChanged();
        updateSelectAllBar();
    }

    /**
     * List adapter for the category popup. Each item shows one category name, and the activity
     * fills it from category_list in order.
     */
    public static class CategoryAdapter extends BaseGroupAdapter<String> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final NewDishManageActivity activity;

        public CategoryAdapter(NewDishManageActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3127, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3127, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(mContext,
                        R.layout.listitem_dish_category_new,
                        null);
                viewHolder = new ViewHolder(this);
                viewHolder.name = convertView.findViewById(R.id.tv_choosed_category);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String data = getItem(position);
            viewHolder.name.setText(data);
            return convertView;
        }

        /**
         * Holds the name TextView of a category row so that reused rows skip findViewById.
         */
        public class ViewHolder {
            final CategoryAdapter adapter;
            TextView name;

            ViewHolder(CategoryAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }
}
