/*
 * Runs a dish-category management screen: it loads the category list, deletes a category, moves
 * one to the top and saves a new order. refreshData asks the server for the list, and
 * CategoryListCallback stores the result in mInfos and tells the view whether to show content, an
 * empty state or an error. Deletion goes through one of two reused dialogs, chosen by whether the
 * category still holds dishes, and a confirmed delete reloads the list on success. placeTop and
 * updateSort both turn mInfos into a JSON list of id/rank pairs for the server, and their
 * callbacks reload the list after a successful save. Each method first lets a loaded patch handle
 * the call through PatchProxy.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import android.content.Context;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.DishCategorySortParams;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import android.content.DialogInterface;
import java.io.IOException;
import okhttp3.Call;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;

/**
 * Static nested listener and callback classes hold an explicit reference to this presenter and
 * read its package-visible fields directly.
 */
public class CategoryManagePresenter implements CategoryManageContract.ContractPresenter{
    // Robust hotfix hook; when a patch is loaded, calls are dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every state change: loading, content, empty, error and cookie expiry.
     */
    CategoryManageContract.ContractView mView;
    // 所有分类信息
    List<DishCategoryInfo> mInfos;
    /**
     * Both dialogs are created on first use and then reused, so only one of each exists per
     * presenter.
     */
    ComDialog mDelConfirmDialog, mDelHintDialog;

    /**
     * Each callback instance is created once with the presenter and reused for every request of
     * its kind.
     */
    private NetCallback<DishCategoryListInfo> mDishCategoryCallback = new CategoryListCallback(this);

    /**
     * Package-visible because DeleteConfirmClickListener passes it to the delete request.
     */
    NetCallback<Void> mDelCategoryCallback = new DeleteCategoryCallback(this);

    private NetCallback<Void> mSortCallback = new SortCallback(this);

    private NetCallback<Void> mPlacetopCallback = new PlaceTopCallback(this);

    /**
     * Used to build the dialogs and as the context for the statistics event after a delete.
     */
    Context mContext;

    public CategoryManagePresenter(Context context, CategoryManageContract.ContractView view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void delCategory(DishCategoryInfo info) {
        // If a patch is loaded, the patched version runs instead and the body below is skipped.
        // Every method in this file opens with this same guard.
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 3058,
                new Class[]{DishCategoryInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 3058,
                    new Class[]{DishCategoryInfo.class}, void.class);
            return;
        }
        // A null category does nothing. Otherwise a positive dish count, such as menu_count "2",
        // opens the hint dialog. A count of "0" opens the confirmation dialog, so a category with
        // dishes never reaches the delete request.
        if(info != null) {
            if(TypeUtil.parseInt(info.menu_count) > 0) {
                showDelHintDialog(info);
            } else {
                showDelConfirmDialog(info);
            }

        }
    }

    @Override
    public void placeTop(DishCategoryInfo delItem) {
        if (PatchProxy.isSupport(new Object[]{delItem}, this, changeQuickRedirect, false, 3059,
                new Class[]{DishCategoryInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{delItem}, this, changeQuickRedirect, false, 3059,
                    new Class[]{DishCategoryInfo.class}, void.class);
            return;
        }
        // Removing the item before inserting it at index 0 moves it instead of leaving a second
        // copy. The local order changes before the server answers, and PlaceTopCallback reloads
        // from the server only on success.
        mInfos.remove(delItem);
        mInfos.add(0, delItem);
        NetInterface.sortDishCategory(getCategorySortJson(), mPlacetopCallback);
    }

    private String getCategorySortJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3063, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3063,
                    new Class[0], String.class);
        }
        // Ranks count down from the list size, so the first item gets the highest rank. For three
        // categories the ranks are "3", "2" and "1". Null entries are skipped but still use up an
        // index, so [A, null, C] gives A "3" and C "1". A null or empty mInfos gives an empty
        // list.
        List<DishCategorySortParams> params = new ArrayList<DishCategorySortParams>();
        if (mInfos != null && mInfos.size() > 0) {
            for (int i = 0; i < mInfos.size(); i++) {
                DishCategoryInfo info = mInfos.get(i);
                if (info != null) {
                    DishCategorySortParams param = new DishCategorySortParams();
                    param.dish_category_id = info.dish_category_id;
                    param.rank = "" + (mInfos.size() - i);
                    params.add(param);
                }
            }
        }
        return Util.obj2json(params);
    }

    private void showDelConfirmDialog(final DishCategoryInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 3061,
                new Class[]{DishCategoryInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 3061,
                    new Class[]{DishCategoryInfo.class}, void.class);
            return;
        }
        if (info != null) {
            // The OK listener is replaced on every call, so confirming always deletes the category
            // passed most recently, not the one from the first dialog.
            if(mDelConfirmDialog == null) {
                mDelConfirmDialog = new ComDialog(mContext);
            }
            mDelConfirmDialog.getContentView().setText("确认要删除" + info.name + "吗");
            mDelConfirmDialog.setOkClickListener(new DeleteConfirmClickListener(this, info));
            mDelConfirmDialog.show();
        }
    }

    /**
     * Does not check for null itself. Its only caller, delCategory, checks info first.
     */
    private void showDelHintDialog(DishCategoryInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 3062,
                new Class[]{DishCategoryInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 3062,
                    new Class[]{DishCategoryInfo.class}, void.class);
            return;
        }
        if(mDelHintDialog == null) {
            mDelHintDialog = new ComDialog(mContext);
        }
        mDelHintDialog.getContentView().setText(info.name + "分类有菜品，请删除分类下菜品后，再进行分类删除操作");
        // OK on this dialog only closes it. The user has to remove the category's dishes before a
        // delete can be offered.
        mDelHintDialog.setOkClickListener(new DeleteHintClickListener(this));
        mDelHintDialog.show();
    }

    @Override
    public void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3057, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3057, new Class[0], void.class);
            return;
        }
        // The request is sent before the loading state is shown. The spinner appears only when no
        // list is held yet, so a list already on screen stays visible during a reload.
        NetInterface.getDishCategory(mDishCategoryCallback);
        if (mInfos == null || mInfos.size() == 0) {
            mView.showLoadings();
        }
    }

    @Override
    public void updateSort() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3060, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3060, new Class[0], void.class);
            return;
        }
        // Sends whatever order mInfos holds at the time of the call. SortCallback then reloads, so
        // the displayed list comes from the server again.
        NetInterface.sortDishCategory(getCategorySortJson(), mSortCallback);
    }

    /**
     * Captures the category when the confirmation dialog is shown, so the delete uses that
     * category even though the dialog is shared.
     */
    public static class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManagePresenter presenter;
        final DishCategoryInfo categoryInfo;

        DeleteConfirmClickListener(final CategoryManagePresenter categoryManagePresenter, final DishCategoryInfo categoryInfo) {
            this.presenter = categoryManagePresenter;
            this.categoryInfo = categoryInfo;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3049,
                    new Class[]{DialogInterface.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3049,
                        new Class[]{DialogInterface.class, int.class}, void.class);
                return;
            }
            // The request needs both id and dish_category_id. The dialog is closed through the
            // presenter's field right after the request is sent, without waiting for the result.
            NetInterface.delDishCategory(this.categoryInfo.id, this.categoryInfo.dish_category_id, this.presenter.mDelCategoryCallback);
            this.presenter.mDelConfirmDialog.dismiss();
        }
    }

    /**
     * Needs only the presenter, because its one job is to close the shared hint dialog.
     */
    public static class DeleteHintClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManagePresenter presenter;

        DeleteHintClickListener(final CategoryManagePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3050,
                    new Class[]{DialogInterface.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3050,
                        new Class[]{DialogInterface.class, int.class}, void.class);
                return;
            }
            this.presenter.mDelHintDialog.dismiss();
        }
    }

    /**
     * Handles the list request and is the only place that assigns mInfos.
     */
    public static class CategoryListCallback extends NetCallback<DishCategoryListInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManagePresenter presenter;

        CategoryListCallback(final CategoryManagePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3053,
                    new Class[]{Call.class, IOException.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3053,
                        new Class[]{Call.class, IOException.class}, void.class);
                return;
            }
            // Calls the base handler first, then switches the view to its error state after a
            // transport-level failure.
            super.onCallFailure(call, e);
            this.presenter.mView.showError();
        }

        @Override
        public void onRequestFailure(final int statusCode, final String statusInfo, final DishCategoryListInfo dishCategoryListInfo) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), statusInfo, dishCategoryListInfo}, this, changeQuickRedirect, false, 3052,
                    new Class[]{int.class, String.class, DishCategoryListInfo.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), statusInfo, dishCategoryListInfo}, this, changeQuickRedirect, false, 3052,
                        new Class[]{int.class, String.class, DishCategoryListInfo.class}, void.class);
                return;
            }
            // A server-reported failure shows the error state. Status -409 also notifies the view,
            // after the error state has been shown.
            super.onRequestFailure(statusCode, statusInfo, dishCategoryListInfo);
            this.presenter.mView.showError();
            if (statusCode == -409) { // cookie失效
                this.presenter.mView.onCookieExpired(statusCode);
            }
        }

        @Override
        public void onRequestSuccess(final int statusCode, final String statusInfo, final DishCategoryListInfo dishCategoryListInfo) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), statusInfo, dishCategoryListInfo}, this, changeQuickRedirect, false, 3051,
                    new Class[]{int.class, String.class, DishCategoryListInfo.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), statusInfo, dishCategoryListInfo}, this, changeQuickRedirect, false, 3051,
                        new Class[]{int.class, String.class, DishCategoryListInfo.class}, void.class);
                return;
            }
            // Only a non-empty list replaces mInfos. A null or empty result clears mInfos and shows
            // the empty state.
            if (dishCategoryListInfo != null && dishCategoryListInfo.category_list != null && dishCategoryListInfo.category_list.size() > 0) {
                // mInfos holds the response's own list object, and the view receives that same
                // reference. Later placeTop edits and the sort JSON act on it directly.
                this.presenter.mInfos = dishCategoryListInfo.category_list;
                this.presenter.mView.showContent(this.presenter.mInfos);
                return;
            }
            // Clearing mInfos makes the next refreshData show the loading state again.
            this.presenter.mInfos = null;
            this.presenter.mView.showEmpty();
        }
    }

    /**
     * Only success is handled here. On success it shows a toast, reloads the list so the deleted
     * category disappears, and records a statistics event.
     */
    public static class DeleteCategoryCallback extends NetCallback<Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManagePresenter presenter;

        DeleteCategoryCallback(final CategoryManagePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onRequestSuccess(final int statusCode, final String statusInfo, final Void info) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3054,
                    new Class[]{int.class, String.class, Void.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3054,
                        new Class[]{int.class, String.class, Void.class}, void.class);
                return;
            }
            AlertMessage.show(R.string.dish_category_delete_success);
            this.presenter.refreshData();
            StatService.onEvent(this.presenter.mContext, "dish", "菜品管理-分类管理-编辑及排序-删除成功");
        }
    }

    /**
     * After a saved reorder, the list is fetched again so the view shows the order stored on the
     * server.
     */
    public static class SortCallback extends NetCallback<Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManagePresenter presenter;

        SortCallback(final CategoryManagePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onRequestSuccess(final int statusCode, final String statusInfo, final Void info) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3055,
                    new Class[]{int.class, String.class, Void.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3055,
                        new Class[]{int.class, String.class, Void.class}, void.class);
                return;
            }
            this.presenter.refreshData();
        }
    }

    /**
     * Works the same way as SortCallback, but it is kept separate so the two kinds of request each
     * have their own callback instance.
     */
    public static class PlaceTopCallback extends NetCallback<Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManagePresenter presenter;

        PlaceTopCallback(final CategoryManagePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onRequestSuccess(final int statusCode, final String statusInfo, final Void info) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3056,
                    new Class[]{int.class, String.class, Void.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), statusInfo, info}, this, changeQuickRedirect, false, 3056,
                        new Class[]{int.class, String.class, Void.class}, void.class);
                return;
            }
            // The reload replaces the locally reordered mInfos with the server's list, which
            // should now have the moved category first.
            this.presenter.refreshData();
        }
    }
}
