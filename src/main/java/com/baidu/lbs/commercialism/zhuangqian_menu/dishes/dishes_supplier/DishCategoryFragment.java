/*
 * Shows the shop's dish categories as a sortable list, with a search bar, a hint about
 * low-definition dish images and an "add category" header row. getDishRequest calls setBeforeLoad,
 * then fetches the list. mDishCategoryCallback fills the adapter inherited from BaseDishFragment
 * and reports success or failure back to it. When sorting finishes, getCategoryJsonStr turns the
 * adapter's current order into ranks and posts them. A successful sort, or RESULT_OK from the
 * add-category screen, triggers a fresh getDishRequest so the list matches the server again.
 * mActivity is set only between onAttach and onDetach and is used to re-login when the server
 * returns -409.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.DishCategorySortParams;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Supplies the base class with its adapter, layout, title, header and load request, and adds the
 * category-specific network callbacks.
 */
public class DishCategoryFragment extends BaseDishFragment<DishCategoryInfo> {
    /**
     * Static hook read by every PatchProxy guard in this class; the guard uses it to decide
     * whether a registered patch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onAttach and cleared in onDetach; only read when the list request fails with -409.
     */
    Activity mActivity;
    RelativeLayout mDishSearch;
    /**
     * Hidden when the server reports no low-definition images; when tapped it opens the help page.
     */
    TextView mLowHintTv;

    /**
     * Result handler for getDishCategory; each outcome ends in setLoadSuccess or setLoadFail, so
     * the base class leaves its loading state.
     */
    private NetCallback<DishCategoryListInfo> mDishCategoryCallback = new NetCallback<DishCategoryListInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallFailure(Call call, IOException ex) {
            // When a patch is registered for this method id, the patch runs instead and the body
            // below is skipped; the same guard opens every method here.
            if (PatchProxy.isSupport(new Object[]{call, ex}, this, changeQuickRedirect, false, 3381, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, ex}, this, changeQuickRedirect, false, 3381, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, ex);
            // A transport failure has no server message, so an empty string is passed to the
            // failure view.
            DishCategoryFragment.this.setLoadFail("");
        }

        public void onRequestSuccess(int action, String message, DishCategoryListInfo serializedObject) {
            if (PatchProxy.isSupport(new Object[]{new Integer(action), message, serializedObject}, this, changeQuickRedirect, false, 3382, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(action), message, serializedObject}, this, changeQuickRedirect, false, 3382, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE);
                return;
            }
            // A count of 3 shows the hint with 3 in the sentence; a count of 0 or less hides the
            // hint entirely.
            if (serializedObject.low_definition_img_num > 0) {
                DishCategoryFragment.this.mLowHintTv.setVisibility(View.VISIBLE);
                DishCategoryFragment.this.mLowHintTv.setText("您有" + serializedObject.low_definition_img_num + "个菜品的图片不清晰，请及时更换");
            } else {
                DishCategoryFragment.this.mLowHintTv.setVisibility(View.GONE);
            }
            // The adapter's group is replaced by the server list before the load is marked
            // successful, so the success state never shows stale rows.
            DishCategoryFragment.this.mAdapter.setGroup(serializedObject.category_list);
            DishCategoryFragment.this.setLoadSuccess();
        }

        public void onRequestFailure(int errNo, String errorMessage, DishCategoryListInfo serializedObject) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errNo), errorMessage, serializedObject}, this, changeQuickRedirect, false, 3383, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errNo), errorMessage, serializedObject}, this, changeQuickRedirect, false, 3383, new Class[]{Integer.TYPE, String.class, DishCategoryListInfo.class}, Void.TYPE);
                return;
            }
            // The failure view is set first, then errNo -409 additionally sends the user through
            // re-login with the host activity.
            super.onRequestFailure(errNo, errorMessage, serializedObject);
            DishCategoryFragment.this.setLoadFail(errorMessage);
            if (errNo == -409) {
                Log.e("cookieExpiredRelogin", "mDishCategoryCallback");
                LoginManager.getInstance().cookieExpiredRelogin(DishCategoryFragment.this.mActivity);
            }
        }
    };

    /**
     * Builds the JSON body for the sort request from the adapter's current on-screen order, as a
     * list of category id and rank pairs. With no adapter or an empty one, the loop is skipped and
     * Gson serialises the empty list as "[]".
     */
    private String getCategoryJsonStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3397, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3397, new Class[0], String.class);
        }
        List<DishCategorySortParams> Params = new ArrayList<>();
        if (!(this.mAdapter == null || this.mAdapter.getCount() <= 0)) {
            int size = this.mAdapter.getCount();
            for (int i = 0; i < size; i++) {
                DishCategoryInfo category = this.mAdapter.getItem(i);
                if (category != null) {
                    // With 3 rows the ranks are "3", "2" and "1", so the top row ranks highest. A
                    // null row is skipped but still uses its slot, so its neighbours keep their
                    // rank numbers.
                    DishCategorySortParams param = new DishCategorySortParams();
                    param.dish_category_id = category.dish_category_id;
                    // Items higher in the list get a larger rank
                    param.rank = "" + (this.mAdapter.getCount() - i);
                    Params.add(param);
                }
            }
        }
        // gson is not declared here, so it must be provided by the base class.
        return gson.toJson(Params);
    }

    /**
     * Result handler for the sort upload. On success it shows a toast, clears the loading state
     * and reloads the categories so the order comes back from the server.
     */
    private NetCallback<Void> mSortCallback = new NetCallback<Void>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallFailure(Call call, IOException ex) {
            if (PatchProxy.isSupport(new Object[]{call, ex}, this, changeQuickRedirect, false, 3384, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, ex}, this, changeQuickRedirect, false, 3384, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, ex);
            // As with the list request, a transport failure passes an empty message.
            DishCategoryFragment.this.setLoadFail("");
        }

        public void onRequestSuccess(int action, String message, Void serializedObject) {
            if (PatchProxy.isSupport(new Object[]{new Integer(action), message, serializedObject}, this, changeQuickRedirect, false, 3385, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(action), message, serializedObject}, this, changeQuickRedirect, false, 3385, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            AlertMessage.show(R.string.dish_category_sort_success);
            DishCategoryFragment.this.setLoadSuccess();
            // The reload runs after setLoadSuccess, and getDishRequest calls setBeforeLoad again
            // straight away.
            DishCategoryFragment.this.getDishRequest();
        }

        public void onRequestFailure(int errNo, String errorMessage, Void serializedObject) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errNo), errorMessage, serializedObject}, this, changeQuickRedirect, false, 3386, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errNo), errorMessage, serializedObject}, this, changeQuickRedirect, false, 3386, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            super.onRequestFailure(errNo, errorMessage, serializedObject);
            DishCategoryFragment.this.setLoadFail(errorMessage);
        }
    };
    /**
     * One listener is shared by the search bar and the low-definition hint, and it tells them
     * apart by comparing view references.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3387, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3387, new Class[]{View.class}, Void.TYPE);
            } else if (v == DishCategoryFragment.this.mDishSearch) {
                DishCategoryFragment.this.startDishSearchActivity();
                StatService.onEvent(DishCategoryFragment.this.mContext, "dish_manage", "搜索框");
            } else if (v == DishCategoryFragment.this.mLowHintTv) {
                // The activity is started from the application context rather than the fragment,
                // so FLAG_ACTIVITY_NEW_TASK is needed, because Android requires a new task when
                // starting an activity from a non-activity context.
                Context context = DuApp.getAppContext();
                Intent intent = new Intent(context, BaseBridgeWebActivity.class);
                intent.putExtra("key_title", "高清菜品图片说明");
                intent.putExtra("key_url", NetInterface.getLOW_DEFINITION_IMAGE_HELP());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    };

    /**
     * Opens DishSearchActivity using the fragment's own startActivity, so the new screen joins the
     * host's task.
     */
    final void startDishSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3398, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3398, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.mContext, DishSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dish_category;
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3388, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3388, new Class[0], Void.TYPE);
            return;
        }
        this.mDishSearch = (RelativeLayout) this.mContentView.findViewById(R.id.dish_tip_search_rl);
        this.mLowHintTv = (TextView) this.mContentView.findViewById(R.id.dish_tip_grass_mud_tv);
        this.mDishSearch.setOnClickListener(this.mOnClickListener);
        this.mLowHintTv.setOnClickListener(this.mOnClickListener);
        if (ShopInfoDetailManager.getInstance().canEditDish()) {
            Util.showView(this.mDishSearch);
        } else {
            Util.hideView(this.mDishSearch);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 3389, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 3389, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3390, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3390, new Class[0], Void.TYPE);
            return;
        }
        this.mActivity = null;
        super.onDetach();
    }

    @Override
    public String getTitleText() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3391, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3391, new Class[0], String.class) : this.mContext.getResources().getString(R.string.dish_category_fragment_title);
    }

    @Override
    public void setListViewHeader(View header) {
        if (PatchProxy.isSupport(new Object[]{header}, this, changeQuickRedirect, false, 3392, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{header}, this, changeQuickRedirect, false, 3392, new Class[]{View.class}, Void.TYPE);
            return;
        }
        ((TextView) header.findViewById(R.id.fragment_name)).setText(getString(R.string.dish_category_add));
        header.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3380, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3380, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                StatService.onEvent(DishCategoryFragment.this.mContext, "dish_manage", "添加菜品分类");
                DishCategoryFragment.this.startActivityForResult(new Intent(DishCategoryFragment.this.mContext, DishCategoryAddActivity.class), 1000);
            }
        });
    }

    @Override
    public void onSortClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3395, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3395, new Class[0], Void.TYPE);
            return;
        }
        super.onSortClick();
        StatService.onEvent(this.mContext, "dish_manage", "排序按钮");
    }

    @Override
    public void onSortDoneClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3394, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3394, new Class[0], Void.TYPE);
            return;
        }
        super.onSortDoneClick();
        StatService.onEvent(this.mContext, "dish_manage", "排序完成");
        NetInterface.sortDishCategory(getCategoryJsonStr(), this.mSortCallback);
    }

    @Override
    public void getDishRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3393, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3393, new Class[0], Void.TYPE);
            return;
        }
        setBeforeLoad();
        NetInterface.getDishCategory(this.mDishCategoryCallback);
    }

    @Override
    public BaseDishAdapter<DishCategoryInfo> getAdapter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3396, new Class[0], BaseDishAdapter.class) ? (BaseDishAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3396, new Class[0], BaseDishAdapter.class) : new DishCategoryAdapter(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3399, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3399, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (resultCode == -1 && requestCode == 1000) {
            getDishRequest();
        }
    }
}
