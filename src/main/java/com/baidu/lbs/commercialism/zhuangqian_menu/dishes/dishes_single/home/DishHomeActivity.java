/*
 * Runs the single-dish menu screen: a single-selection category list on the left, and the dishes
 * of the selected category in a pull-to-refresh list with a footer. Every resume calls
 * reqeustCategoryData, which asks DishHomePresenter for categories; onDishCategoryResponse fills
 * the category adapter and calls refreshSelectionData, which picks a row and calls
 * requestDishData; the presenter then answers through onDishListResponse, which fills the dish
 * adapter. selectionCategoryId is the shared state that keeps the chosen category across these
 * reloads. It is written by row clicks, by requestDishData and by the result from the dish
 * management screen. canEditDish, read once when the content view is built, gates every edit
 * action and the two management toggles, and each toggle opens a popup of shortcuts to the create
 * and edit screens.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter.DishEnterActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage.CategoryManageActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage.CreateCategoryActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage.NewDishManageActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.SearchDishActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.net.type.DishMenuListInfo;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.PullToRefreshLayout;
import com.baidu.lbs.widget.netstateview.NetStateViewAttacher;
import com.baidu.lbs.widget.recyclerview.ComRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.ComViewHolder;
import com.baidu.lbs.widget.recyclerview.HeaderFooterRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.PullToRefreshRecyclerView;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements the presenter's view contract, so DishHomePresenter reports results back through
 * onDishCategoryResponse, onDishListResponse, onActionResonse and onCookieExpired.
 */
public class DishHomeActivity extends BaseTitleActivity implements DishHomeContract.DishHomeView {
    /**
     * Set as the tag of the hint view when it shows the low-definition picture notice.
     */
    public static final String PIC_TAG = "picture";
    public static final String PERMISSION_TAG ="permission";
    /**
     * Request code passed to NewDishManageActivity; onActivityResult reads the chosen category
     * only when the result carries this code.
     */
    public static final int REQUEST_NEW_DISH_MANAGE_CODE = 0;
    private RecyclerView categoryRv;
    PullToRefreshRecyclerView dishRecyclerView;
    ToggleArrowView categoryToggle;
    ToggleArrowView dishToggle;
    /**
     * Its selection index decides which category's dishes are requested and which category new
     * dishes are created in.
     */
    RecyclerSingleSelectionAdapter<DishCategoryInfo> categoryAdapter;
    DishHomePresenter dishHomePresenter;
    private TextView dishCategoryAdd;
    private TextView dishHint;
    private View dishBarLy;
    private View dishAnchorView;
    private View searchBar;
    private PopupWindow categoryPop;
    private PopupWindow dishPop;
    /**
     * Id of the last chosen category, kept so that a category reload can select the same row
     * again, even if its position changed.
     */
    String selectionCategoryId;
    private NetStateViewAttacher netStateAttacher;
    private DishNetView categoryEmpty;
    private DishNetView dishEmpty;
    private DishNetView dishErrorEmpty;

    private ComRecyclerViewAdapter<DishMenuInfo> dishAdapter;
    private HeaderFooterRecyclerViewAdapter dishFooterAdapter;
    /**
     * Stays false until initIsForbidden reads the shop's permission, so every edit action is
     * refused until then.
     */
    boolean canEditDish = false;

    @Override
    public View createContentView() {
        // Inflated without a parent; the base title activity is assumed to place the returned
        // root.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_main_dishes_single, null);
        categoryRv = (RecyclerView) root.findViewById(R.id.dish_category_rv);
        dishRecyclerView = (PullToRefreshRecyclerView) root.findViewById(R.id.dish_recyclerView);
        dishCategoryAdd = (TextView) root.findViewById(R.id.dish_category_add);
        categoryToggle = (ToggleArrowView) root.findViewById(R.id.dish_category_toggle);
        dishToggle = (ToggleArrowView) root.findViewById(R.id.dish_menu_toggle);
        dishBarLy = root.findViewById(R.id.dish_bar_ly);
        dishHint = (TextView) root.findViewById(R.id.dish_pic_help);
        dishAnchorView = root.findViewById(R.id.dish_anchor_view);
        searchBar = root.findViewById(R.id.dish_home_toolbar);

        // On and off labels are the same text, so the label does not change when a toggle flips;
        // both toggles start off.
        categoryToggle.setOnStr("管理分类");
        categoryToggle.setOffStr("管理分类");
        dishToggle.setOnStr("管理菜品");
        dishToggle.setOffStr("管理菜品");
        categoryToggle.setOff();
        dishToggle.setOff();

        // The presenter is created before any listener or request can use it; the first request
        // comes from onResume, after this method returns.
        dishHomePresenter = new DishHomePresenter(this);
        setmLoadingWindowTransparentStyle();
        initCateGoryList();
        initDishList();
        // Sets canEditDish and makes both toggles show the forbidden alert instead of opening when
        // editing is not allowed.
        initIsForbidden();
        // Turning the toggle on opens the popup and turning it off closes it; the popup's own
        // dismiss listener also turns the toggle off, which keeps the two in step when the popup
        // is closed by an outside touch.
        categoryToggle.setOnstateChangeListener(new ToggleArrowView.OnStateChageListener() {
            @Override
            public void onStateChange(boolean state) {
                if (state) {
                    showCategoryPop();
                } else {
                    dishmissCategoryPop();
                }
                StatService.onEvent(DishHomeActivity.this, "new_dish_home", "管理分类");
            }
        });
        dishToggle.setOnstateChangeListener(new ToggleArrowView.OnStateChageListener() {
            @Override
            public void onStateChange(boolean state) {
                if (state) {
                    showDishPop();
                } else {
                    dishmissDishPop();
                }
                StatService.onEvent(DishHomeActivity.this, "new_dish_home", "管理商品");
            }
        });
        // This button is only shown when the category response reports no categories, so it is the
        // way to create the first category.
        dishCategoryAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEditDish) {
                    startCreateCategoryActivity();
                } else {
                    AlertMessage.show(getString(R.string.shop_forbidden));
                }

            }
        });

        dishHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPicHelp();
            }
        });

        // Opens dish search; it is not gated by canEditDish.
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DishHomeActivity.this, SearchDishActivity.class);
                startActivity(intent);
            }
        });
        return root;
    }

    /**
     * Built once and reused; it swaps the dish list's empty view to the prompt asking the user to
     * create a category first.
     */
    private void customCategoryEmpty() {
        if (categoryEmpty == null) {
            categoryEmpty = new DishNetView.Builder().setText("请先创建一个分类").setDrawable(R.drawable.bg_netstate_empty).build(this);
        }
        dishRecyclerView.getPullableRecyclerView().customizeEmptyView(categoryEmpty);
    }

    /**
     * Empty view for a category that exists but has no dishes; onDishListResponse installs it for
     * errorCode 0.
     */
    private void customDishEmpty() {
        if (dishEmpty == null) {
            dishEmpty = new DishNetView.Builder().setText("此分类下暂无菜品，请新建").setDrawable(R.drawable.bg_netstate_empty).build(this);
        }
        dishRecyclerView.getPullableRecyclerView().customizeEmptyView(dishEmpty);
    }

    /**
     * Empty view holding the retry prompt; onDishListResponse uses it for errorCode 2 and then
     * reports state 0, so the empty slot shows this view.
     */
    private void customDishError() {
        if (dishErrorEmpty == null) {
            dishErrorEmpty = new DishNetView.Builder().setText("请刷新重试").setDrawable(R.drawable.bg_netstate_empty).build(this);
        }
        dishRecyclerView.getPullableRecyclerView().customizeEmptyView(dishErrorEmpty);
    }

    /**
     * Safe to call before the popup was ever shown, because the popup is built lazily on first
     * show.
     */
    final void dishmissDishPop() {
        if (dishPop != null) {
            dishPop.dismiss();
        }
    }

    final void dishmissCategoryPop() {
        if (categoryPop != null) {
            categoryPop.dismiss();
        }
    }

    /**
     * Closes both popups; used before leaving for another screen from either popup.
     */
    final void dissmissAllPop() {
        dishmissDishPop();
        dishmissCategoryPop();
    }

    /**
     * The notice only appears for an editable shop with blurry pictures: with
     * low_definition_img_num 3 the hint reads that 3 dishes have unclear pictures, and with 0, or
     * without edit rights, the hint is hidden.
     */
    private void initpicHelp(DishCategoryListInfo result) {
        if (canEditDish) {
            if (result.low_definition_img_num > 0) {
                dishHint.setVisibility(View.VISIBLE);
                dishHint.setText("您有" + result.low_definition_img_num + "个菜品的图片不清晰，请及时更换");
                dishHint.setTag(PIC_TAG);
            } else {
                dishHint.setVisibility(View.GONE);
            }

        } else {
            dishHint.setVisibility(View.GONE);
        }
    }

    private void initCateGoryList() {
        //显示所有分类
        categoryRv.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the category name, with a headquarters suffix when
        // supplier_dish_category_id is set and is not "0" (for example "12"); the selected row
        // gets the highlight colours and the check mark.
        categoryAdapter = new RecyclerSingleSelectionAdapter<DishCategoryInfo>(this, R.layout.item_dish_category) {
            @Override
            public void convert(ComViewHolder holder, final DishCategoryInfo info, int viewType, final int position) {
                final TextView nameView = (TextView) holder.getView(R.id.rv_single_selection_title);
                ImageView checkView = (ImageView) holder.getView(R.id.rv_single_selection_mark);
                if (info.supplier_dish_category_id != null && !info.supplier_dish_category_id.equals("0")) {
                    nameView.setText(info.name + "(总部)");
                } else {
                    nameView.setText(info.name);
                }
                if (position == getSelection()) {
                    nameView.setTextColor(DishHomeActivity.this.getResources().getColor(R.color.dish_category_selection_text));
                    holder.itemView.setBackgroundColor(DishHomeActivity.this.getResources().getColor(R.color.dish_category_select_item));
                    checkView.setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.setBackgroundColor(DishHomeActivity.this.getResources().getColor(R.color.dish_category_item));
                    nameView.setTextColor(DishHomeActivity.this.getResources().getColor(R.color.dish_category_text));
                    checkView.setVisibility(View.INVISIBLE);
                }
                // The position and info are captured per bind, so a click requests that row's
                // dishes and records its id as the current selection.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestDishData(position);
                        selectionCategoryId = info.dish_category_id;
                    }
                });
            }
        };
        categoryRv.setAdapter(categoryAdapter);
    }

    private void initDishList() {
        // Only pull-to-refresh is enabled; the whole category is loaded in one response, so there
        // is no load-more.
        dishRecyclerView.setAllowRefresh(true);
        dishRecyclerView.setAllowLoad(false);
        dishRecyclerView.setOnRefreshListener(refreshListener);
        // Binds one dish row: name, monthly sales, stock, price, image, status markers, the sale
        // button, the more button and the row click.
        dishAdapter = new ComRecyclerViewAdapter<DishMenuInfo>(this, R.layout.item_dish_category_list) {
            @Override
            public void convert(ComViewHolder holder, final DishMenuInfo info, int viewType, int position) {

                ImageView picView = (ImageView) holder.getView(R.id.dish_menu_pic);
                TextView titleView = (TextView) holder.getView(R.id.dish_single_menu_title);
                TextView saleView = (TextView) holder.getView(R.id.single_menu_sale_volume);
                TextView capacityView = (TextView) holder.getView(R.id.single_menu_capacity_num);
                TextView isPublish = (TextView) holder.getView(R.id.is_menu_public);
                TextView offsell_expire = (TextView) holder.getView(R.id.offsell_expire);
                TextView priceView = (TextView) holder.getView(R.id.single_menu_price);
                TextView moreView = (TextView) holder.getView(R.id.single_menu_more);
                TextView onSale = (TextView) holder.getView(R.id.single_menu_onSale);
                TextView dishTips = (TextView) holder.getView(R.id.dish_tips);
                TextView lowDefinitionImg = (TextView) holder.getView(R.id.low_definition_img);
                ImageView package_type = (ImageView)holder.getView(R.id.package_type);

                titleView.setText(info.name);
                saleView.setText("月售" + info.month_sales);
                capacityView.setText("库存" + info.left_num);
                priceView.setText("￥" + info.current_price);

                // Prefers newurl, cut to a 140 by 140 thumbnail centred on the middle; otherwise
                // loads url as is, with the same placeholder and error image.
                if (!TextUtils.isEmpty(info.newurl)) {
                    String selUrl = Util.getThumbnailUrlNew(info.newurl, 140, 140, 100, "middle,middle");
                    GlideUtils.glideLoader(mContext, selUrl, R.drawable.bg_dish_menu_pic, R.drawable.bg_dish_menu_pic, picView);
                } else {
                    GlideUtils.glideLoader(mContext, info.url, R.drawable.bg_dish_menu_pic, R.drawable.bg_dish_menu_pic, picView);
                }


                // A stock value of exactly "0" shows the isPublish marker; any other value,
                // including an empty one, hides it.
                if ("0".equals(info.left_num)) {
                    Util.showView(isPublish);
                } else {
                    Util.hideView(isPublish);
                }

                // is_on_sale equal to "0" shows the offsell_expire marker.
                if ("0".equals(info.is_on_sale)) {
                    Util.showView(offsell_expire);
                } else {
                    Util.hideView(offsell_expire);
                }

                // Flags a dish whose picture is low definition; this matches the count shown by
                // initpicHelp.
                if (info.is_low_definition_img == 1) {
                    lowDefinitionImg.setVisibility(View.VISIBLE);
                } else {
                    lowDefinitionImg.setVisibility(View.GONE);
                }
                if(info.is_package == 1){
                    package_type.setVisibility(View.VISIBLE);
                }else{
                    package_type.setVisibility(View.GONE);
                }

                // The parent icon marks items that come from a supplier: it is shown only when the
                // user is not a supplier and either supplier_dish_id or supplier_combo_id is not
                // "0". For example, "0" and "7" show the icon, while "0" and "0" clear it.
                boolean isSupply = LoginManager.getInstance().isSupplier();
                if(isSupply || ("0".equals(info.supplier_dish_id)&&"0".equals(info.supplier_combo_id))){
                    titleView.setCompoundDrawables(null,null,null,null);
                }else{
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_parent);
                    if(drawable!=null){
                        // setCompoundDrawables draws nothing without bounds, so the bounds are set
                        // to the drawable's own minimum size first.
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        titleView.setCompoundDrawables(null,null,drawable,null);
                    }

                }


                // Status "1" gives the button the stop-sale label and hides the tips; status "4"
                // gives it the resume-sale label and shows the tips.
                if ("1".equals(info.dish_status)) {
                    dishTips.setVisibility(View.GONE);
                    onSale.setBackground(getResources().getDrawable(R.drawable.bg_dish_no_sale));
                    onSale.setTextColor(getResources().getColor(R.color.dish_category_selection_text));
                    onSale.setText("停售");
                } else if ("4".equals(info.dish_status)) {
                    onSale.setBackground(getResources().getDrawable(R.drawable.bg_dish_on_sale));
                    onSale.setTextColor(getResources().getColor(R.color.dish_category_select_item));
                    onSale.setText("开售");
                    dishTips.setVisibility(View.VISIBLE);
                }

                // Stopping a sale needs confirmation in a dialog and shows loading; resuming calls
                // the presenter at once. The decision is made from dish_status as it was at bind
                // time.
                onSale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canEditDish) {
                            if ("1".equals(info.dish_status)) {
                                ComDialog dialog = new ComDialog(DishHomeActivity.this);
                                dialog.getContentView().setText("停售商品不展示给用户\n需要手动点击售卖恢复");
                                dialog.setOkClickListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        showLoading();
                                        dishHomePresenter.setDishOffSell(info);
                                    }
                                });
                                dialog.show();
                                StatService.onEvent(DishHomeActivity.this, "new_dish_home", "停售菜品");
                            } else {
                                dishHomePresenter.setDishOnSell(info);
                                StatService.onEvent(DishHomeActivity.this, "new_dish_home", "恢复售卖");
                            }
                        } else {
                            AlertMessage.show(getString(R.string.shop_forbidden));
                        }

                    }
                });



                // Uses the opposite of the parent icon condition, so items from a supplier lose
                // the more button for non-supplier users; INVISIBLE keeps its space so the row
                // layout does not shift.
                if (!isSupply && (!"0".equals(info.supplier_dish_id) || !"0".equals(info.supplier_combo_id))) {
                    moreView.setVisibility(View.INVISIBLE);
                } else {
                    moreView.setVisibility(View.VISIBLE);
                }


                // Deletion needs edit rights and is_package equal to 0; any other is_package value
                // shows the "packages cannot be deleted" alert. After confirmation it shows
                // loading and passes the dish id to the presenter.
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canEditDish) {
                            //删除菜品
                            if(info.is_package == 0){
                                ComDialog dialog = new ComDialog(DishHomeActivity.this);
                                dialog.getContentView().setText("确定要删除菜品吗，\n删除后将无法恢复哟");
                                dialog.getOkView().setText("删除");
                                dialog.setOkClickListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        showLoading();
                                        dishHomePresenter.deleteSingleDish(info.dish_id);
                                    }
                                });
                                dialog.show();
                                StatService.onEvent(DishHomeActivity.this, "new_dish_home", "删除菜品");
                            }else{
                                AlertMessage.show("套餐不支持删除");
                            }


                        } else {
                            AlertMessage.show(getString(R.string.shop_forbidden));
                        }
                    }
                });
                // Tapping a row opens the dish editor for that dish and category, except for
                // packages, which only show an alert.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(info.is_package == 1){
                            //点击的是套餐
                            AlertMessage.show(R.string.is_package_alert);
                        }else{
                            startEnterDishAcivityWithId(info.dish_category_id, info.dish_id);
                        }
                    }
                });

            }
        };
        // The dish adapter is wrapped to add a footer, so data changes must be announced on the
        // wrapper that is set on the list, as onDishListResponse does.
        dishFooterAdapter = new HeaderFooterRecyclerViewAdapter(this, dishAdapter);
        View footerView = LayoutInflater.from(this).inflate(R.layout.dish_footer, null);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dishFooterAdapter.addFooterView(footerView);
        dishRecyclerView.setAdapter(dishFooterAdapter);
        // Gives the pull list an initial net state before any dish response has arrived.
        dishRecyclerView.getPullableRecyclerView().notifyNetState(-10);
    }

    /**
     * A pull reloads the dishes of the selected category; with no categories there is nothing to
     * load, so the refresh is ended at once.
     */
    PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            if (categoryAdapter.getItemCount() > 0) {
                dishHomePresenter.requestDishList(categoryAdapter.getSelectionItem().dish_category_id);
            } else {
                dishRecyclerView.refreshFinish(5);
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        }
    };

    /**
     * Every return to this screen reloads categories, which is how categories and dishes made on
     * the create and manage screens appear here.
     */
    @Override
    public void onResume() {
        super.onResume();
        reqeustCategoryData();
    }

    /**
     * Shows loading; it is hidden by the category response on empty or error, and otherwise by the
     * dish response that follows.
     */
    final void reqeustCategoryData() {
        showLoading();
        dishHomePresenter.requestDishCategory();
    }

    /**
     * Android delivers this before onResume, so the category stored here is the one that
     * refreshSelectionData selects in the reload triggered by that resume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_NEW_DISH_MANAGE_CODE && resultCode == Activity.RESULT_OK){

            selectionCategoryId = data.getStringExtra("chosenCategory");
        }
    }

    /**
     * The selection must be set before getSelectionItem is read, so that the request and the
     * stored id belong to the new position; notifying the adapter of the change is left to
     * setSelection.
     */
    final void requestDishData(int position) {
        showLoading();
        categoryAdapter.setSelection(position);
        dishHomePresenter.requestDishList(categoryAdapter.getSelectionItem().dish_category_id);
        selectionCategoryId = categoryAdapter.getSelectionItem().dish_category_id;
    }

    /**
     * Reloads the dishes of the row that is already selected.
     */
    private void requestDishData() {
        requestDishData(categoryAdapter.getSelection());
    }

    /**
     * Hands the expired session to LoginManager for a new login.
     */
    @Override
    public void onCookieExpired(int method) {
        Log.e("cookieExpiredRelogin", "onCookieExpired");
        LoginManager.getInstance().cookieExpiredRelogin(this);
    }

    /**
     * When method is 1 the current category's dishes are reloaded, and that reload's response
     * hides the loading; any other method only hides the loading.
     */
    @Override
    public void onActionResonse(int method) {
        if (1 == method) {
            requestDishData();
        } else {
            hideLoading();
        }
    }

    @Override
    public String getMidText() {
        return "菜单管理";
    }

    /**
     * errorCode 0 means no categories, 1 means a list arrived, and 2 means the request failed;
     * other values change nothing.
     */
    @Override
    public void onDishCategoryResponse(DishCategoryListInfo dishCategoryListInfo, int errorCode) {
        switch (errorCode) {
            case 0:
                hideLoading();
                // Clears any old categories and shows the create-category prompt in the dish pane;
                // the add button is shown, the management bar is hidden and the preview title
                // action is removed.
                categoryAdapter.setGroup(new ArrayList<DishCategoryInfo>());
                netStateAttacher.showContent();
                customCategoryEmpty();
                dishRecyclerView.getPullableRecyclerView().notifyNetState(errorCode);
                Util.showView(dishCategoryAdd);
                Util.hideView(dishBarLy);
                mTitle.setRightText("");
                break;
            // Loading is not hidden here on purpose: refreshSelectionData always issues a dish
            // request, and its response hides the loading.
            case 1:
                netStateAttacher.showContent();
                categoryAdapter.setGroup(dishCategoryListInfo.category_list);
                Util.hideView(dishCategoryAdd);
                Util.showView(dishBarLy);
                mTitle.setRightText("预览门店");
                initpicHelp(dishCategoryListInfo);
                refreshSelectionData(dishCategoryListInfo);
                break;
            // Switches the whole content area to the error view, whose retry button reloads
            // categories.
            case 2:
                Util.hideView(dishCategoryAdd);
                hideLoading();
                netStateAttacher.showError();
                mTitle.setRightText("");
                break;
        }
    }

    @Override
    public void completeTitleView() {
        super.completeTitleView();
        // The title's right text is only set to the preview label when categories exist, but the
        // click handler is installed in every case.
        mTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPreviewShop();
                StatService.onEvent(DishHomeActivity.this, "new_dish_home", "预览门店");
            }
        });
    }


    /**
     * Does nothing when the shop details or their basic part have not been loaded; otherwise it
     * opens the shop URL in the bridge web activity.
     */
    final void startPreviewShop() {
        if (ShopInfoDetailManager.getInstance().getShopInfoDetail() == null || ShopInfoDetailManager.getInstance().getShopInfoDetail().shopBasic == null) {
            return;
        }
        String shopUrl = ShopInfoDetailManager.getInstance().getShopInfoDetail().shopBasic.shopUrl;
        Intent intent = new Intent(this, BaseBridgeWebActivity.class);
        intent.putExtra("key_title", "我的门店");
        intent.putExtra("key_url", shopUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Reselects the stored category by id rather than by position. For example, with selection "B"
     * and a new list [A, C, B], it selects index 2; if "B" was deleted, or nothing was stored, it
     * selects index 0.
     */
    private void refreshSelectionData(DishCategoryListInfo dishCategoryListInfo) {
        //没有匹配到已选中的分类时，默认选中第0个。
        if (selectionCategoryId != null) {
            for (int i = 0; i < dishCategoryListInfo.category_list.size(); i++) {
                if (selectionCategoryId.equals(dishCategoryListInfo.category_list.get(i).dish_category_id)) {
                    requestDishData(i);
                    return;
                }
            }
        }
        requestDishData(0);
    }

    /**
     * For errorCode 2 the state is rewritten to 0, so the list shows its empty slot, which now
     * holds the retry view.
     */
    @Override
    public void onDishListResponse(DishMenuListInfo result, int errorCode) {
        int netState = errorCode;
        switch (errorCode) {
            case 0:
                customDishEmpty();
                break;
            case 1:
                // menu_list is an array, so it is wrapped as a fixed-size list view for the
                // adapter.
                dishAdapter.setGroup(Arrays.asList(result.menu_list));
                // Notifies the footer wrapper, which is the adapter the list actually holds.
                dishRecyclerView.getAdapter().notifyDataSetChanged();
                break;
            case 2:
                customDishError();
                //出错时用定制的空视图展示重试提示
                netState = 0;
                break;
        }

        // Every response, whatever its code, ends the loading and the pull refresh before the net
        // state is applied.
        hideLoading();
        dishRecyclerView.refreshFinish(5);
        dishRecyclerView.getPullableRecyclerView().notifyNetState(netState);
    }

    /**
     * Wraps the content view with a net-state overlay that stays blank until the category response
     * calls showContent or showError.
     */
    @Override
    public void completeContentView(View contentView) {
        netStateAttacher = new NetStateViewAttacher(contentView);
        netStateAttacher.setListener(retryClickListener);
        netStateAttacher.getAttachView().setTransparentMode(false);
        netStateAttacher.attachView();
        netStateAttacher.showNothing();
    }

    /**
     * The retry button on the error overlay reloads categories from the start, which then reloads
     * the dishes.
     */
    public NetStateViewAttacher.RetryClickListener retryClickListener = new NetStateViewAttacher.RetryClickListener() {
        @Override
        public void setRetryClick(View layout) {
            layout.findViewById(R.id.net_state_error_tv_try_again).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reqeustCategoryData();
                }
            });
        }
    };

    /**
     * With false, tapping either toggle shows the forbidden-shop alert instead of changing its
     * state.
     */
    private void setDishBarLyCanClick(boolean checked) {
        categoryToggle.setToggleViewClickable(checked);
        categoryToggle.setUnClickableAlert(R.string.shop_forbidden);
        dishToggle.setToggleViewClickable(checked);
        dishToggle.setUnClickableAlert(R.string.shop_forbidden);
    }

    private void initIsForbidden() {
        canEditDish = ShopInfoDetailManager.getInstance().canEditDish();
        setDishBarLyCanClick(canEditDish);
    }

    /**
     * The popup is built once and reused, and its width is taken from the toggle at that moment.
     * Its dismiss listener turns the toggle off after 200 ms.
     */
    final void showCategoryPop() {
        if (categoryPop == null) {
            categoryPop = new PopupWindow(this);
            categoryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    categoryToggle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            categoryToggle.setOff();
                        }
                    }, 200);
                }
            });
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_dish_toggle_layout, null);
            TextView create = (TextView) contentView.findViewById(R.id.create_category);
            TextView manage = (TextView) contentView.findViewById(R.id.manage_category);
            create.setText("新建分类");
            manage.setText("编辑与排序");

            create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCreateCategoryActivity();
                    dissmissAllPop();
                    StatService.onEvent(DishHomeActivity.this, "new_dish_home", "管理分类-新建分类");
                }
            });

            manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCategoryManageActivity();
                    dissmissAllPop();
                    StatService.onEvent(DishHomeActivity.this, "new_dish_home", "管理分类-编辑及排序");
                }
            });

            categoryPop.setContentView(contentView);
            int width = categoryToggle.getWidth();
            categoryPop.setWidth(width);
            // Outside touches close the popup; a background drawable is set alongside so that this
            // dismissal also works on older Android versions.
            categoryPop.setOutsideTouchable(true);
            categoryPop.setBackgroundDrawable(new BitmapDrawable());
            categoryPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int[] loc = new int[2];
        categoryToggle.getLocationOnScreen(loc);

        // measure(0, 0) passes unspecified specs, so the measured height is the content's natural
        // height, needed before the popup is placed.
        categoryPop.getContentView().measure(0, 0);
        int totalHeight = categoryPop.getContentView().getMeasuredHeight();
        int width = categoryPop.getContentView().getMeasuredWidth();
        // Placed above the toggle: the y position is the toggle's top minus the popup height, so
        // with the toggle at 1500 px and a popup 200 px tall it is drawn at 1300.
        categoryPop.showAtLocation(categoryToggle, Gravity.NO_GRAVITY, loc[0], loc[1] - totalHeight);
    }

    /**
     * Built once like the category popup, but anchored to dishAnchorView and sized to its width,
     * offering dish creation and dish editing.
     */
    final void showDishPop() {
        if (dishPop == null) {
            dishPop = new PopupWindow(this);
            dishPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dishToggle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dishToggle.setOff();
                        }
                    }, 200);
                }
            });

            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_dish_toggle_layout, null);
            TextView create = (TextView) contentView.findViewById(R.id.create_category);
            TextView manage = (TextView) contentView.findViewById(R.id.manage_category);
            create.setText("新建菜品");
            manage.setText("编辑与排序");

            create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissAllPop();
                    // New dishes go into the selected category; this assumes that a category is
                    // selected, which is true whenever the management bar is visible.
                    startEnterDishAcivityWithoutId(categoryAdapter.getSelectionItem().dish_category_id);
                    StatService.onEvent(DishHomeActivity.this, "new_dish_home", "管理商品-添加菜品");
                }
            });

            manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissAllPop();
                    startDishManageActivity();
                    StatService.onEvent(DishHomeActivity.this, "new_dish_home", "管理商品-编辑及排序");
                }
            });
            dishPop.setContentView(contentView);
            int width = dishAnchorView.getWidth();
            dishPop.setWidth(width);
            dishPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            dishPop.setOutsideTouchable(true);
            dishPop.setBackgroundDrawable(new BitmapDrawable());
        }

        int[] loc = new int[2];
        dishAnchorView.getLocationOnScreen(loc);

        dishPop.getContentView().measure(0, 0);
        int totalHeight = dishPop.getContentView().getMeasuredHeight();
        int width = dishPop.getContentView().getMeasuredWidth();
        // Placed above dishAnchorView in the same way as the category popup, using the anchor's
        // top minus the measured content height.
        dishPop.showAtLocation(dishAnchorView, Gravity.NO_GRAVITY, loc[0], loc[1] - totalHeight);
    }

    final void startCreateCategoryActivity() {
        Intent intent = new Intent(this, CreateCategoryActivity.class);
        startActivity(intent);
    }

    final void startCategoryManageActivity() {
        Intent intent = new Intent(this, CategoryManageActivity.class);
        startActivity(intent);
    }

    /**
     * Passes the selected category, the presenter's last category list and the request code; the
     * category chosen there comes back through onActivityResult.
     */
    final void startDishManageActivity() {
        NewDishManageActivity.startNewDishManageActivityForResult(this,categoryAdapter.getSelectionItem(), dishHomePresenter.getDishCategoryListInfo(),REQUEST_NEW_DISH_MANAGE_CODE);
    }

    /**
     * Opens the editor for an existing dish within the given category.
     */
    final void startEnterDishAcivityWithId(String chosenCategory, String dish_id) {
        DishEnterActivity.startDishEnterActivityWithDishId(this, chosenCategory, dish_id);
    }

    /**
     * Opens the editor for a new dish in the given category.
     */
    final void startEnterDishAcivityWithoutId(String chosenCategory) {
        DishEnterActivity.startDishEnterActivityWithOutDishId(this, chosenCategory);
    }

    /**
     * Opens the help page on high-definition dish pictures, using the URL from NetInterface, in
     * the bridge web activity.
     */
    final void startPicHelp() {
        Intent jumpIntent = new Intent(this, BaseBridgeWebActivity.class);
        jumpIntent.putExtra("key_title", "高清菜品图片说明");
        jumpIntent.putExtra("key_url", NetInterface.getLOW_DEFINITION_IMAGE_HELP());
        jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(jumpIntent);
    }

}
