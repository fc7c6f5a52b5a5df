/*
 * Shows the dishes of one menu category in a list, lets the user reorder them, and opens a product
 * entry screen to add a dish. initData reads the category id and name from the launching Intent,
 * and getDishRequest fetches that category through NetInterface. mDishMenuListCallback then fills
 * the inherited adapter and sets the load state. When sorting is done, getMenuJsonStr turns the
 * adapter's current order into ranked JSON and sends it to the server. A successful sort, or a
 * successful return from the add screen, triggers getDishRequest again so the list matches the
 * server.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.EnterProductActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.net.type.DishMenuListInfo;
import com.baidu.lbs.net.type.DishMenuSortParams;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Works through members it inherits from its base classes: mAdapter, gson, mContext and the
 * setBeforeLoad, setLoadSuccess and setLoadFail load-state methods.
 */
public class DishMenuActivity extends BaseDishActivity<DishMenuInfo> {

    /**
     * Every PatchProxy.isSupport check in this class reads this field, each with its own method
     * id. When a check reports support, the call goes through PatchProxy.accessDispatch and the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only in initData from the "cat_id" extra, so it is null if that extra is absent. It
     * selects the category to fetch and is passed on to the add screen.
     */
    String mCatId;

    /**
     * Returned as the screen title by getTitleText, and is null if the launching Intent had no
     * "cat_name" extra.
     */
    private String mCatName;

    /**
     * Handles the response of getSingleCategory, which getDishRequest issues on first load, after
     * a successful sort and after a dish is added.
     */
    private NetCallback<DishMenuListInfo> mDishMenuListCallback = new NetCallback<DishMenuListInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3402, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3402, new Class[]{Call.class, IOException.class}, Void.TYPE);
            } else {
                // A transport failure has no server message, so the load is marked failed with an
                // empty text and the superclass handler is not called.
                setLoadFail("");
            }
        }

        @Override
        public void onRequestFailure(int errno, String error, DishMenuListInfo data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errno), error, data}, this, changeQuickRedirect, false, 3404, new Class[]{Integer.TYPE, String.class, DishMenuListInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errno), error, data}, this, changeQuickRedirect, false, 3404, new Class[]{Integer.TYPE, String.class, DishMenuListInfo.class}, Void.TYPE);
                return;
            }
            // A server-side error runs the base callback first, then marks the load failed with
            // the server's error text.
            super.onRequestFailure(errno, error, data);
            setLoadFail(error);
        }

        @Override
        public void onRequestSuccess(int errno, String error, DishMenuListInfo data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errno), error, data}, this, changeQuickRedirect, false, 3403, new Class[]{Integer.TYPE, String.class, DishMenuListInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errno), error, data}, this, changeQuickRedirect, false, 3403, new Class[]{Integer.TYPE, String.class, DishMenuListInfo.class}, Void.TYPE);
                return;
            }
            // A null payload leaves the adapter's previous rows in place, yet the load is still
            // marked successful.
            if (data != null) {
                mAdapter.setGroup(data.menu_list);
            }
            setLoadSuccess();
        }
    };

    /**
     * Handles the reply to sortDishMenuCategory, which carries no payload, hence Void.
     */
    private NetCallback<Void> mSortCallback = new NetCallback<Void>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3405, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3405, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, e);
            setLoadFail("");
        }

        @Override
        public void onRequestFailure(int errno, String error, Void data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errno), error, data}, this, changeQuickRedirect, false, 3407, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errno), error, data}, this, changeQuickRedirect, false, 3407, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            super.onRequestFailure(errno, error, data);
            setLoadFail(error);
        }

        @Override
        public void onRequestSuccess(int errno, String error, Void data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errno), error, data}, this, changeQuickRedirect, false, 3406, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errno), error, data}, this, changeQuickRedirect, false, 3406, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            // After the success message, the load is marked finished and the list is fetched
            // again. getDishRequest calls setBeforeLoad itself, so the screen goes back into its
            // loading state.
            AlertMessage.show(R.string.dish_menu_sort_success);
            setLoadSuccess();
            getDishRequest();
        }
    };

    /**
     * Walks the adapter in display order and builds one DishMenuSortParams per non-null row. For
     * example, 3 rows get ranks "3", "2" and "1". A null row is skipped but still uses its index,
     * so with a null second row the ranks are "3" and "1". An empty or null adapter yields "[]".
     */
    private String getMenuJsonStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3414, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3414, new Class[0], String.class);
        }
        List<DishMenuSortParams> lst = new ArrayList<>();
        if (mAdapter != null && mAdapter.getCount() > 0) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                DishMenuInfo dish = mAdapter.getItem(i);
                if (dish != null) {
                    DishMenuSortParams params = new DishMenuSortParams();
                    params.dish_id = dish.dish_id;
                    params.dish_category_id = dish.dish_category_id;
                    // the first item in the list gets the highest rank
                    params.rank = "" + (mAdapter.getCount() - i);
                    lst.add(params);
                }
            }
        }
        // The whole list is sent as a single JSON array string.
        return gson.toJson(lst);
    }

    @Override
    public BaseDishAdapter<DishMenuInfo> getAdapter() {
        // Without a dispatched replacement, each call builds a new DishMenuAdapter bound to
        // mContext.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3411, new Class[0], BaseDishAdapter.class) ? (BaseDishAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3411, new Class[0], BaseDishAdapter.class) : new DishMenuAdapter(mContext);
    }

    @Override
    public void getDishRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3410, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3410, new Class[0], Void.TYPE);
            return;
        }
        // The loading state is entered before the request, so the callbacks can later replace it
        // with success or failure.
        setBeforeLoad();
        NetInterface.getSingleCategory(mCatId, mDishMenuListCallback);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dish_menu;
    }

    @Override
    public String getTitleText() {
        return mCatName;
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3408, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3408, new Class[0], Void.TYPE);
            return;
        }
        // Both extras are read only when an Intent exists, otherwise both fields stay null.
        Intent intent = getIntent();
        if (intent != null) {
            mCatId = intent.getStringExtra("cat_id");
            mCatName = intent.getStringExtra("cat_name");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3415, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3415, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Reloads only when the add screen, which is started with request code 1001 from the
        // header click, finishes with RESULT_OK. Other results and request codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1001) {
                getDishRequest();
            }
        }
    }

    @Override
    public void onSortClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3413, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3413, new Class[0], Void.TYPE);
            return;
        }
        // Lets the base class enter sort mode, then records the statistics event.
        super.onSortClick();
        StatService.onEvent(mContext, "dish_manage", "排序按钮");
    }

    @Override
    public void onSortDoneClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3412, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3412, new Class[0], Void.TYPE);
            return;
        }
        super.onSortDoneClick();
        StatService.onEvent(mContext, "dish_manage", "排序完成");
        // The order is read from the adapter only after the base handler runs, and the reply
        // arrives in mSortCallback.
        NetInterface.sortDishMenuCategory("", getMenuJsonStr(), mSortCallback);
    }

    @Override
    public void setListViewHeader(View listViewHeader) {
        if (PatchProxy.isSupport(new Object[]{listViewHeader}, this, changeQuickRedirect, false, 3409, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listViewHeader}, this, changeQuickRedirect, false, 3409, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The header view must contain a TextView with id tv_text, otherwise the cast or the
        // setText call fails.
        TextView textView = ((TextView) listViewHeader.findViewById(R.id.tv_text));
        textView.setText(getString(R.string.dish_menu_add));
        listViewHeader.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3401, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3401, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                StatService.onEvent(mContext, "dish_manage", "添加新菜品");
                // Hands the current category id to EnterProductActivity under "key_category_id".
                // Request code 1001 must match the check in onActivityResult for the list to
                // refresh afterwards.
                Intent intent = new Intent(getApplicationContext(), EnterProductActivity.class);
                intent.putExtra("key_category_id", mCatId);
                startActivityForResult(intent, 1001);
            }
        });
    }
}
