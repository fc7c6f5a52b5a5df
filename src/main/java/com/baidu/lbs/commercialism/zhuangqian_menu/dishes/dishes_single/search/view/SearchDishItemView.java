/*
 * Renders one dish row in the dish search results and turns its buttons into shelf and delete
 * requests. setData passes a DishMenuInfo to refresh, which fills the texts, image and badges and
 * rebinds every click listener to that dish. The stop/start button, the delete button and the row
 * itself branch on the dish's status, package flag and the shop's edit permission. Each then opens
 * a confirmation dialog, calls NetInterface, or opens the dish editor. Every network callback asks
 * the hosting SearchDishActivity to search again, whatever the outcome, so the list follows the
 * server state; this reaches the activity only when the view's context is that activity.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter.DishEnterActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.ISetViewData;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.SearchDishActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.net.type.DishMenuInfo.CategoryInfo;
import com.baidu.lbs.net.type.DishMenuShelfParams;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Row view bound through ISetViewData. It keeps no dish field of its own; the current dish lives
 * only in the listeners attached by the latest refresh.
 */
public class SearchDishItemView extends LinearLayout implements ISetViewData<DishMenuInfo> {
    /**
     * Hook read by PatchProxy at the top of each method. When PatchProxy.isSupport reports a patch
     * for the method, accessDispatch runs the patch and the method's own body is skipped. The same
     * pattern repeats in every method and anonymous class below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView category;
    ImageView comboIcon;
    TextView dishDelete;
    TextView dishPrice;
    TextView dishStop;
    ImageView icon;
    /**
     * Set once in init. It is used for inflating, image loading, dialogs and statistics, and to
     * find the hosting search activity.
     */
    Context mContext;
    /**
     * Read from ShopInfoDetailManager once, when the view is constructed. Later binds reuse this
     * value, so a permission change shows up only in rows created afterwards.
     */
    boolean canEditDish = ShopInfoDetailManager.getInstance().canEditDish();
    TextView mIconLowQualityPic;
    TextView mIconOffshelf;
    TextView name;
    TextView sellNum;
    TextView stockNum;

    /**
     * All three constructors end in init, so the child views exist before any setData call.
     */
    public SearchDishItemView(Context context) {
        super(context);
        init(context);
    }

    public SearchDishItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchDishItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the request body for both shelf calls. It is a one-element list holding a
     * DishMenuShelfParams with the dish's id and type, which Gson serializes into a JSON array
     * containing a single object.
     */
    private String getDishJson(DishMenuInfo dishMenuInfo) {
        if (PatchProxy.isSupport(new Object[]{dishMenuInfo}, this, changeQuickRedirect, false, 3294, new Class[]{DishMenuInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dishMenuInfo}, this, changeQuickRedirect, false, 3294, new Class[]{DishMenuInfo.class}, String.class);
        }
        List<DishMenuShelfParams> paramlist = new ArrayList();
        DishMenuShelfParams param = new DishMenuShelfParams();
        param.dish_id = dishMenuInfo.dish_id;
        param.dish_type = dishMenuInfo.dish_type;
        paramlist.add(param);
        return new Gson().toJson(paramlist);
    }

    /**
     * Returns null whenever the context is not itself a SearchDishActivity, for example a
     * ContextWrapper around one. In that case showLoading and refreshSearchActivity do nothing.
     */
    private SearchDishActivity getSearchActivity() {
        return this.mContext instanceof SearchDishActivity ? (SearchDishActivity) this.mContext : null;
    }

    /**
     * Inflates the row layout into this LinearLayout and caches each child view. Every later
     * method uses these fields without checking them, so the layout must keep all of these ids.
     */
    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 3288, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 3288, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
        View.inflate(context, R.layout.item_search_dish, this);
        this.icon = (ImageView) findViewById(R.id.search_dish_icon);
        this.name = (TextView) findViewById(R.id.coupon_title_2);
        this.sellNum = (TextView) findViewById(R.id.search_dish_sell_num);
        this.stockNum = (TextView) findViewById(R.id.search_dish_stock_num);
        this.dishPrice = (TextView) findViewById(R.id.coupon_price_2);
        this.category = (TextView) findViewById(R.id.search_dish_category);
        this.dishDelete = (TextView) findViewById(R.id.search_dish_delete);
        this.dishStop = (TextView) findViewById(R.id.search_dish_stop);
        this.mIconOffshelf = (TextView) findViewById(R.id.search_dish_icon_offshelf);
        this.mIconLowQualityPic = (TextView) findViewById(R.id.search_dish_icon_low_quality);
        this.comboIcon = (ImageView) findViewById(R.id.search_dish_combo_icon);
    }

    /**
     * Binds every visible field from data and reattaches all listeners. The listeners capture this
     * call's data, so a recycled row always acts on the dish it currently shows.
     */
    private void refresh(DishMenuInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3290, new Class[]{DishMenuInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 3290, new Class[]{DishMenuInfo.class}, Void.TYPE);
            return;
        }
        this.name.setText(data.name);
        // Each label is a fixed text prefix followed by the raw field value. For example, a
        // month_sales of 12 shows the monthly-sales prefix followed by 12, and the price gets a
        // yuan sign in front.
        this.sellNum.setText("月售" + data.month_sales);
        this.stockNum.setText("库存" + data.left_num);
        this.dishPrice.setText("￥" + data.current_price);
        try {
            // Joins the category names with the enumeration comma and then drops the trailing one,
            // so categories A and B give "A、B". An empty category_list makes deleteCharAt(-1)
            // throw, and a null list makes the loop throw. Either way the catch leaves the
            // previous category text on screen.
            StringBuilder category = new StringBuilder();
            for (CategoryInfo v : data.category_list) {
                category.append(v.category_name + "、");
            }
            category.deleteCharAt(category.length() - 1);
            this.category.setText(category.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-empty newurl wins and is turned into a thumbnail address by
        // Util.getThumbnailUrlNew; otherwise the plain url is loaded. The default dish icon is
        // passed for both drawable arguments of the loader.
        if (TextUtils.isEmpty(data.newurl)) {
            GlideUtils.glideLoader(this.mContext, data.url, R.drawable.search_dish_default_icon, R.drawable.search_dish_default_icon, this.icon);
        } else {
            String url = Util.getThumbnailUrlNew(data.newurl, 140, 140, 100, "middle,middle");
            GlideUtils.glideLoader(this.mContext, url, R.drawable.search_dish_default_icon, R.drawable.search_dish_default_icon, this.icon);
        }
        // Only the value 1 shows the low-definition badge and any other value hides it. The combo
        // icon below follows the same rule using is_package.
        if (data.is_low_definition_img == 1) {
            this.mIconLowQualityPic.setVisibility(View.VISIBLE);
        } else {
            this.mIconLowQualityPic.setVisibility(View.GONE);
        }
        if (data.is_package == 1) {
            this.comboIcon.setVisibility(View.VISIBLE);
        } else {
            this.comboIcon.setVisibility(View.GONE);
        }
        // For a non-supplier account, a dish counts as supplier-linked when supplier_dish_id or
        // supplier_combo_id is anything but "0". Null counts too, because "0".equals(null) is
        // false. Such a dish gets the arrow drawable on its name here and an invisible delete
        // button further down. Supplier accounts never get the arrow.
        boolean isSupplier = LoginManager.getInstance().isSupplier();
        if (!isSupplier && (!"0".equals(data.supplier_dish_id) || !"0".equals(data.supplier_combo_id))) {
            Drawable iconRight = getResources().getDrawable(R.drawable.search_dish_more);
            if (iconRight != null) {
                // setCompoundDrawables draws with whatever bounds the drawable already has, so
                // they are set here to its minimum size first.
                iconRight.setBounds(0, 0, iconRight.getMinimumWidth(), iconRight.getMinimumHeight());
                this.name.setCompoundDrawables(null, null, iconRight, null);
            }
        } else {
            this.name.setCompoundDrawables(null, null, null, null);
        }
        // Status "1" shows the stop-sale button and hides the off-shelf badge, while "4" shows the
        // start-sale button and the badge. For any other status neither branch runs, so the button
        // and badge keep whatever an earlier bind set.
        if ("1".equals(data.dish_status)) {
            this.dishStop.setBackground(getResources().getDrawable(R.drawable.search_dish_stop_bg));
            this.dishStop.setTextColor(getResources().getColor(R.color.main_blue));
            this.dishStop.setText("停售");
            this.mIconOffshelf.setVisibility(View.GONE);
        } else if ("4".equals(data.dish_status)) {
            this.dishStop.setBackground(getResources().getDrawable(R.drawable.search_dish_resume_bg));
            this.dishStop.setTextColor(getResources().getColor(R.color.white));
            this.dishStop.setText("开售");
            this.mIconOffshelf.setVisibility(View.VISIBLE);
        }
        // Each click checks the canEditDish value stored at construction. With permission, status
        // "1" asks for confirmation before going off shelf, while every other status goes straight
        // on shelf without a dialog. Without permission, only a no-permission message appears.
        this.dishStop.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3275, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3275, new Class[]{View.class}, Void.TYPE);
                } else if (SearchDishItemView.this.canEditDish) {
                    if ("1".equals(data.dish_status)) {
                        ComDialog dialog = new ComDialog(SearchDishItemView.this.mContext);
                        dialog.getContentView().setText("停售商品不展示给用户\n需要手动点击售卖恢复");
                        dialog.setOkClickListener(new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3274, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3274, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    return;
                                }
                                // The order is: close the dialog, show the activity's loading
                                // state, then fire the request. The request's callbacks trigger
                                // the re-search.
                                dialog.dismiss();
                                SearchDishItemView.this.showLoading();
                                SearchDishItemView.this.setDishOffSell(data);
                            }
                        });
                        dialog.show();
                        // This statistic event is logged when the dialog opens, not when the user
                        // confirms, so cancelled attempts are counted too.
                        StatService.onEvent(SearchDishItemView.this.mContext, "new_dish_home", "停售菜品");
                    } else {
                        SearchDishItemView.this.showLoading();
                        SearchDishItemView.this.setDishOnSell(data);
                        StatService.onEvent(SearchDishItemView.this.mContext, "new_dish_home", "恢复售卖");
                    }
                } else {
                    AlertMessage.show(com.baidu.waimai.cashier.util.Util.getString(R.string.search_dish_no_permission));
                }
            }
        });
        // Uses the same supplier-linked test as the name arrow above. INVISIBLE rather than GONE
        // keeps the button's space in the layout.
        if (!isSupplier && (!"0".equals(data.supplier_dish_id) || !"0".equals(data.supplier_combo_id))) {
            this.dishDelete.setVisibility(View.INVISIBLE);
        } else {
            this.dishDelete.setVisibility(View.VISIBLE);
        }
        // Deletion is offered only when is_package is exactly 0. With permission, any other value
        // shows the package-cannot-be-deleted message instead. The confirmation dialog relabels
        // its OK button before it is shown.
        this.dishDelete.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3277, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3277, new Class[]{View.class}, Void.TYPE);
                } else if (SearchDishItemView.this.canEditDish) {
                    if (data.is_package == 0) {
                        ComDialog dialog = new ComDialog(SearchDishItemView.this.mContext);
                        dialog.getContentView().setText("确定要删除菜品吗，\n删除后将无法恢复哟");
                        dialog.getOkView().setText("删除");
                        dialog.setOkClickListener(new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3276, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3276, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    return;
                                }
                                dialog.dismiss();
                                SearchDishItemView.this.showLoading();
                                SearchDishItemView.this.deleteSingleDish(data.dish_id);
                            }
                        });
                        dialog.show();
                        // Once the dialog is shown, this return skips the package message below.
                        return;
                    }
                    AlertMessage.show("套餐不支持删除");
                } else {
                    AlertMessage.show(com.baidu.waimai.cashier.util.Util.getString(R.string.search_dish_no_permission));
                }
            }
        });
        // A row click refuses packages (is_package 1) with a message. Every other dish opens
        // DishEnterActivity with its category id and dish id. No edit-permission check is made on
        // this path.
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3278, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3278, new Class[]{View.class}, Void.TYPE);
                } else if (data.is_package == 1) {
                    AlertMessage.show(R.string.search_dish_package_forbidden);
                } else {
                    // A dish whose is_package is neither 0 nor 1 gets here and opens the editor,
                    // even though the delete button refuses it.
                    DishEnterActivity.startDishEnterActivityWithDishId(SearchDishItemView.this.mContext, data.dish_category_id, data.dish_id);
                }
            }
        });
    }

    /**
     * Asks the search activity to run the current search again through reSearchNotClearCache.
     * Every network callback in this class calls it.
     */
    final void refreshSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3296, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3296, new Class[0], Void.TYPE);
        } else if (getSearchActivity() != null) {
            getSearchActivity().reSearchNotClearCache();
        }
    }

    /**
     * Called right before each shelf or delete request. This view never hides the loading state
     * itself.
     */
    final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3295, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3295, new Class[0], Void.TYPE);
        } else if (getSearchActivity() != null) {
            getSearchActivity().showLoading(false);
        }
    }

    /**
     * Sends a delete request for one dish id. Success shows a confirmation message, while request
     * and call failures use NetCallback's own handling through super. All three paths then re-run
     * the search, so the list reloads whatever the outcome.
     */
    public void deleteSingleDish(String dishId) {
        if (PatchProxy.isSupport(new Object[]{dishId}, this, changeQuickRedirect, false, 3291, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishId}, this, changeQuickRedirect, false, 3291, new Class[]{String.class}, Void.TYPE);
        } else {
            NetInterface.delSingleDish("", dishId, new NetCallback<Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onRequestSuccess(int requestId, String errMsg, Void responseData) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(requestId), errMsg, responseData}, this, changeQuickRedirect, false, 3279, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(requestId), errMsg, responseData}, this, changeQuickRedirect, false, 3279, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                        return;
                    }
                    AlertMessage.show(R.string.dish_delete_success);
                    SearchDishItemView.this.refreshSearchActivity();
                }

                public void onRequestFailure(int requestId, String errMsg, Void errData) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(requestId), errMsg, errData}, this, changeQuickRedirect, false, 3280, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(requestId), errMsg, errData}, this, changeQuickRedirect, false, 3280, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                        return;
                    }
                    // The base failure handling runs first and the re-search follows it, matching
                    // the order in the call-failure path below.
                    super.onRequestFailure(requestId, errMsg, errData);
                    SearchDishItemView.this.refreshSearchActivity();
                }

                public void onCallFailure(Call call, IOException e) {
                    if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3281, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3281, new Class[]{Call.class, IOException.class}, Void.TYPE);
                        return;
                    }
                    super.onCallFailure(call, e);
                    SearchDishItemView.this.refreshSearchActivity();
                }
            });
        }
    }

    /**
     * Entry point from ISetViewData. A null item is ignored and the row keeps its previous content
     * and listeners.
     */
    public void setData(DishMenuInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3289, new Class[]{DishMenuInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 3289, new Class[]{DishMenuInfo.class}, Void.TYPE);
        } else if (data != null) {
            refresh(data);
        }
    }

    /**
     * Takes the dish off shelf, using the JSON from getDishJson as the request body. The callbacks
     * mirror deleteSingleDish, with the off-shelf success message.
     */
    public void setDishOffSell(DishMenuInfo dishMenuInfo) {
        if (PatchProxy.isSupport(new Object[]{dishMenuInfo}, this, changeQuickRedirect, false, 3293, new Class[]{DishMenuInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishMenuInfo}, this, changeQuickRedirect, false, 3293, new Class[]{DishMenuInfo.class}, Void.TYPE);
        } else {
            NetInterface.offShelfDish(getDishJson(dishMenuInfo), new NetCallback<Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onRequestSuccess(int requestId, String errMsg, Void responseData) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(requestId), errMsg, responseData}, this, changeQuickRedirect, false, 3285, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(requestId), errMsg, responseData}, this, changeQuickRedirect, false, 3285, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                        return;
                    }
                    // Only the success path shows a message of its own; both failure paths rely on
                    // super for any user feedback.
                    AlertMessage.show(R.string.dish_off_shelf_success);
                    SearchDishItemView.this.refreshSearchActivity();
                }

                public void onRequestFailure(int requestId, String errMsg, Void errData) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(requestId), errMsg, errData}, this, changeQuickRedirect, false, 3286, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(requestId), errMsg, errData}, this, changeQuickRedirect, false, 3286, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                        return;
                    }
                    super.onRequestFailure(requestId, errMsg, errData);
                    SearchDishItemView.this.refreshSearchActivity();
                }

                public void onCallFailure(Call call, IOException e) {
                    if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3287, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3287, new Class[]{Call.class, IOException.class}, Void.TYPE);
                        return;
                    }
                    super.onCallFailure(call, e);
                    SearchDishItemView.this.refreshSearchActivity();
                }
            });
        }
    }

    /**
     * Puts the dish back on shelf. It uses the same request body and callback pattern as
     * setDishOffSell and differs only in the endpoint and the success message.
     */
    public void setDishOnSell(DishMenuInfo dishMenuInfo) {
        if (PatchProxy.isSupport(new Object[]{dishMenuInfo}, this, changeQuickRedirect, false, 3292, new Class[]{DishMenuInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishMenuInfo}, this, changeQuickRedirect, false, 3292, new Class[]{DishMenuInfo.class}, Void.TYPE);
        } else {
            NetInterface.onShelfDish(getDishJson(dishMenuInfo), new NetCallback<Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onRequestSuccess(int requestId, String errMsg, Void responseData) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(requestId), errMsg, responseData}, this, changeQuickRedirect, false, 3282, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(requestId), errMsg, responseData}, this, changeQuickRedirect, false, 3282, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                        return;
                    }
                    AlertMessage.show(R.string.dish_on_shelf_success);
                    SearchDishItemView.this.refreshSearchActivity();
                }

                public void onRequestFailure(int requestId, String errMsg, Void errData) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(requestId), errMsg, errData}, this, changeQuickRedirect, false, 3283, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(requestId), errMsg, errData}, this, changeQuickRedirect, false, 3283, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                        return;
                    }
                    super.onRequestFailure(requestId, errMsg, errData);
                    SearchDishItemView.this.refreshSearchActivity();
                }

                public void onCallFailure(Call call, IOException e) {
                    if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3284, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3284, new Class[]{Call.class, IOException.class}, Void.TYPE);
                        return;
                    }
                    super.onCallFailure(call, e);
                    SearchDishItemView.this.refreshSearchActivity();
                }
            });
        }
    }
}
