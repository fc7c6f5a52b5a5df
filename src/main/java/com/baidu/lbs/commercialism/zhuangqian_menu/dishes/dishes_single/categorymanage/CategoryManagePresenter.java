package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import android.content.Context;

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

/**
 * Presenter for the category management screen. It loads the categories, deletes one after a
 * dialog, and sends the current list order to the server as ranks.
 */
public class CategoryManagePresenter implements CategoryManageContract.ContractPresenter{
    // Robust hotfix hook; when a patch is loaded, calls are dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;
    CategoryManageContract.ContractView mView;
    // 所有分类信息
    List<DishCategoryInfo> mInfos;
    ComDialog mDelConfirmDialog, mDelHintDialog;

    /**
     * Each callback is one instance kept for the presenter's lifetime, so every request of one
     * kind reports to the same handler.
     */
    private NetCallback<DishCategoryListInfo> mDishCategoryCallback = new CategoryManagePresenter$3(this);

    NetCallback<Void> mDelCategoryCallback = new CategoryManagePresenter$4(this);

    private NetCallback<Void> mSortCallback = new CategoryManagePresenter$5(this);

    private NetCallback<Void> mPlacetopCallback = new CategoryManagePresenter$6(this);

    Context mContext;

    public CategoryManagePresenter(Context context, CategoryManageContract.ContractView view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void delCategory(DishCategoryInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 3058,
                new Class[]{DishCategoryInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 3058,
                    new Class[]{DishCategoryInfo.class}, void.class);
            return;
        }
        if(info != null) {
            // A category that still holds dishes is never deleted from here; the user only gets a
            // hint. Deletion is offered only when menu_count parses to zero or less.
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
        // The item is moved to the head of the list before the ranks are built, so it gets the
        // highest rank.
        mInfos.remove(delItem);
        mInfos.add(0, delItem);
        NetInterface.sortDishCategory(getCategorySortJson(), mPlacetopCallback);
    }

    private String getCategorySortJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3063, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3063,
                    new Class[0], String.class);
        }
        List<DishCategorySortParams> params = new ArrayList<DishCategorySortParams>();
        // With no categories loaded, the result is the JSON of an empty list.
        if (mInfos != null && mInfos.size() > 0) {
            for (int i = 0; i < mInfos.size(); i++) {
                DishCategoryInfo info = mInfos.get(i);
                if (info != null) {
                    DishCategorySortParams param = new DishCategorySortParams();
                    param.dish_category_id = info.dish_category_id;
                    // Ranks count down from the list size, so the first item ranks highest. With 3
                    // categories the ranks are "3", "2", "1". A null entry is skipped but keeps
                    // its position, so the ranks can have gaps.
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
            // The dialog is created once and reused. Its text and OK listener are replaced on
            // every show, so they refer to the current category.
            if(mDelConfirmDialog == null) {
                mDelConfirmDialog = new ComDialog(mContext);
            }
            mDelConfirmDialog.getContentView().setText("确认要删除" + info.name + "吗");
            mDelConfirmDialog.setOkClickListener(new CategoryManagePresenter$1(this, info));
            mDelConfirmDialog.show();
        }
    }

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
        mDelHintDialog.setOkClickListener(new CategoryManagePresenter$2(this));
        mDelHintDialog.show();
    }

    @Override
    public void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3057, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3057, new Class[0], void.class);
            return;
        }
        NetInterface.getDishCategory(mDishCategoryCallback);
        // The loading view appears only when nothing is shown yet. With data present, the old list
        // stays visible while the refresh runs.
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
        // Sends mInfos in its current order. The result goes to mSortCallback, which reloads the
        // list on success.
        NetInterface.sortDishCategory(getCategorySortJson(), mSortCallback);
    }
}
