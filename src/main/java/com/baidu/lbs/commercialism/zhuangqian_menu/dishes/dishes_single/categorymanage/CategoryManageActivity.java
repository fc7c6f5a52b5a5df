/*
 * Screen for editing and reordering dish categories, built as the view side of a presenter pair.
 * createContentView creates the presenter and adapter, inflates the layout, and wires row buttons
 * and a drag helper. onResume and the retry click ask the presenter to reload, and it answers
 * through the show methods, which switch the list's state and toggle the hint and create views.
 * Row buttons carry their DishCategoryInfo as a view tag, which small static listener classes read
 * back and pass to the presenter or to the create and edit screen.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.recyclerview.SimpleItemTouchHelperCallback;
import com.baidu.lbs.widget.recyclerview.SimpleItemTouchHelperCallback.OnSelectEndListener;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 编辑分类
 */
public class CategoryManageActivity extends BaseTitleActivity implements CategoryManageContract.ContractView {

    /**
     * Create and edit launches both use this code, so onActivityResult cannot tell them apart, and
     * both scroll the list to the top on success.
     */
    private static final int REQUEST_CODE_CREATE = 0;
    /**
     * Passed to each PatchProxy guard in this class; when isSupport returns true for a method,
     * accessDispatch runs and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hint shown only while categories are displayed; the loading, error and empty states hide it.
     */
    private View mHintDragView;
    /**
     * Package-visible so CreateClickListener can compare the clicked view against it.
     */
    View mCreateView;
    private DishCategoryManageRecyclerView mRecyclerView;
    private CategoryManageAdapter mAdapter;

    /**
     * Assigned in createContentView; every listener and onResume dereference it, so none of them
     * may run before the content view is built, or they throw NullPointerException.
     */
    CategoryManagePresenter mPresenter;

    private SimpleItemTouchHelperCallback mItemTouchHelperCallback;


    private View.OnClickListener mEditClickListener = new EditClickListener(this);
    /**
     * Reads the row's DishCategoryInfo from the tag the adapter set and opens the edit screen with
     * it; a view whose tag is not a DishCategoryInfo, including a null tag, is ignored and nothing
     * is logged.
     */
    public static class EditClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManageActivity activity;
        EditClickListener(CategoryManageActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            // The same guard, each with its own method id, opens every method below; without a
            // redirect the normal body in the else branch runs.
            if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3032, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3032, new Class[]{View.class}, Void.TYPE);
            } else {
                Object object = v.getTag();
                if (object instanceof DishCategoryInfo) {
                    DishCategoryInfo categoryInfo = (DishCategoryInfo) object;
                    activity.startCreateCategoryActivity(categoryInfo);
                    StatService.onEvent(activity, "dish", "\u83dc\u54c1\u7ba1\u7406-\u5206\u7c7b\u7ba1\u7406-\u7f16\u8f91\u53ca\u6392\u5e8f-\u7f16\u8f91");
                }
            }
        }
    }

    private View.OnClickListener mPlacetopClickListener = new PlacetopClickListener(this);
    public static class PlacetopClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManageActivity activity;
        PlacetopClickListener(CategoryManageActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3033, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3033, new Class[]{View.class}, Void.TYPE);
            } else {
                Object object = v.getTag();
                if (object instanceof DishCategoryInfo) {
                    DishCategoryInfo categoryInfo = (DishCategoryInfo) object;
                    // The adapter is not touched here; the list changes only if the presenter
                    // calls back one of the show methods.
                    activity.mPresenter.placeTop(categoryInfo);
                    StatService.onEvent(activity, "dish", "\u83dc\u54c1\u7ba1\u7406-\u5206\u7c7b\u7ba1\u7406-\u7f16\u8f91\u53ca\u6392\u5e8f-\u7f6e\u9876");
                }
            }
        }
    }

    private View.OnClickListener mDelClickListener = new DelClickListener(this);
    public static class DelClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManageActivity activity;
        DelClickListener(CategoryManageActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3034, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3034, new Class[]{View.class}, Void.TYPE);
            } else {
                Object object = v.getTag();
                if (object instanceof DishCategoryInfo) {
                    DishCategoryInfo categoryInfo = (DishCategoryInfo) object;
                    // The category goes straight to the presenter; this listener shows no
                    // confirmation of its own.
                    activity.mPresenter.delCategory(categoryInfo);
                    StatService.onEvent(activity, "dish", "\u83dc\u54c1\u7ba1\u7406-\u5206\u7c7b\u7ba1\u7406-\u7f16\u8f91\u53ca\u6392\u5e8f-\u5220\u9664");
                }
            }
        }
    }

    private View.OnClickListener mRetryClickListener = new RetryClickListener(this);
    /**
     * Wired to the list's retry control; pull-to-refresh and load-more are turned off, so this and
     * onResume are the only reload triggers in this class.
     */
    public static class RetryClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManageActivity activity;
        RetryClickListener(CategoryManageActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3035, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3035, new Class[]{View.class}, Void.TYPE);
            } else {
                activity.mPresenter.refreshData();
            }
        }
    }

    private View.OnClickListener mOnClickListener = new CreateClickListener(this);
    public static class CreateClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManageActivity activity;
        CreateClickListener(CategoryManageActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3036, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3036, new Class[]{View.class}, Void.TYPE);
            } else {
                // The listener is set only on mCreateView; null marks a create launch, in contrast
                // to EditClickListener, which passes the row's category.
                if (v == activity.mCreateView) {
                    activity.startCreateCategoryActivity(null);
                    StatService.onEvent(activity, "dish", "\u83dc\u54c1\u7ba1\u7406-\u5206\u7c7b\u7ba1\u7406-\u7f16\u8f91\u53ca\u6392\u5e8f-\u65b0\u5efa\u5206\u7c7b");
                }
            }
        }
    }

    private OnSelectEndListener mSelectEndListener = new SelectEndListener(this);
    /**
     * Registered on the touch helper callback; when a selection ends it asks the presenter to
     * update the sort, passing no rows, and then logs the event.
     */
    public static class SelectEndListener implements OnSelectEndListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CategoryManageActivity activity;
        SelectEndListener(CategoryManageActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onSelectEnd() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3037, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3037, new Class[0], Void.TYPE);
            } else {
                activity.mPresenter.updateSort();
                StatService.onEvent(activity, "dish", "\u83dc\u54c1\u7ba1\u7406-\u5206\u7c7b\u7ba1\u7406-\u7f16\u8f91\u53ca\u6392\u5e8f-\u957f\u6309\u6392\u5e8f");
            }
        }
    }

    /**
     * Builds the view tree and its collaborators but loads no data; loading waits for onResume.
     */
    @Override
    public View createContentView() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3038, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3038, new Class[0], View.class);
        } else {
            mPresenter = new CategoryManagePresenter(this, this);
            View view = View.inflate(this, R.layout.fragment_dish_category_manage, null);
            mHintDragView = view.findViewById(R.id.hint_drag_view);
            mCreateView = view.findViewById(R.id.dish_view);
            mCreateView.setOnClickListener(mOnClickListener);
            mRecyclerView = (DishCategoryManageRecyclerView) view.findViewById(R.id.recyclerview);
            mRecyclerView.setEmptyText("暂无分类");
            mRecyclerView.setEmptyDrawableResid(R.drawable.bg_view_nodata);
            mRecyclerView.setRetryClickListener(mRetryClickListener);
            // Both pull gestures are disabled, so the list never reloads itself from a swipe.
            mRecyclerView.setAllowRefresh(false);
            mRecyclerView.setAllowLoad(false);
            mAdapter = new CategoryManageAdapter(this);
            mRecyclerView.setAdapter(mAdapter);
            // Listeners are handed to the adapter before any data arrives from the presenter, so
            // every row bound later receives them.
            mAdapter.setEditClickListener(mEditClickListener);
            mAdapter.setPlacetopClickListener(mPlacetopClickListener);
            mAdapter.setDelClickListener(mDelClickListener);
            mItemTouchHelperCallback = new SimpleItemTouchHelperCallback(mAdapter, true, false);
            // The callback gets the adapter and reports the end of a selection to
            // mSelectEndListener.
            mItemTouchHelperCallback.setOnSelectEndListener(mSelectEndListener);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
            // The helper attaches to the inner RecyclerView wrapped by the pullable list, not to
            // the custom view itself.
            mItemTouchHelper.attachToRecyclerView(mRecyclerView.getPullableRecyclerView().getRecyclerView());
            return view;
        }
    }

    @Override
    public String getMidText() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3039, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3039, new Class[0], String.class);
        } else {
            return getResources().getString(R.string.title_edit_category);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3041, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3041, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            // Only success counts: resultCode RESULT_OK with requestCode 0 scrolls to position 0,
            // while a cancelled return leaves the scroll position alone. The data itself is
            // reloaded by onResume, which runs after this on return.
            if (resultCode == RESULT_OK) {
                if (requestCode == REQUEST_CODE_CREATE) {
                    mRecyclerView.getPullableRecyclerView().smoothScrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onCookieExpired(int errno) {
        if(PatchProxy.isSupport(new Object[]{new Integer(errno)}, this, changeQuickRedirect, false, 3047, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errno)}, this, changeQuickRedirect, false, 3047, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            Log.e("cookieExpiredRelogin", "onCookieExpired");
            // Relogin is handed to the shared LoginManager with this activity as its context.
            LoginManager.getInstance().cookieExpiredRelogin(this);
        }
    }

    @Override
    public void onResume() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3040, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3040, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            // Reloads on every resume, including the first one and the return from
            // CreateCategoryActivity, so changes made there show up without reading the result.
            mPresenter.refreshData();
        }
    }

    @Override
    public void showLoadings() {
        // The four show methods share one pattern: toggle the hint and create views, call
        // refreshFinish(5), then pass a state to notifyNetState, which is -1 here, 2 for error, 0
        // for empty and 1 for content.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3042, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3042, new Class[0], Void.TYPE);
        } else {
            Util.hideView(mHintDragView);
            Util.hideView(mCreateView);
            mRecyclerView.refreshFinish(5);
            mRecyclerView.getPullableRecyclerView().notifyNetState(-1);
        }
    }

    @Override
    public void showError() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3043, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3043, new Class[0], Void.TYPE);
        } else {
            Util.hideView(mHintDragView);
            Util.hideView(mCreateView);
            mRecyclerView.refreshFinish(5);
            mRecyclerView.getPullableRecyclerView().notifyNetState(2);
        }
    }

    @Override
    public void showEmpty() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3044, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3044, new Class[0], Void.TYPE);
        } else {
            Util.hideView(mHintDragView);
            // The create view stays visible when the list is empty, so a first category can still
            // be added.
            Util.showView(mCreateView);
            mRecyclerView.refreshFinish(5);
            mRecyclerView.getPullableRecyclerView().notifyNetState(0);
        }
    }

    @Override
    public void showContent(List<DishCategoryInfo> categoryInfos) {
        if(PatchProxy.isSupport(new Object[]{categoryInfos}, this, changeQuickRedirect, false, 3045, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryInfos}, this, changeQuickRedirect, false, 3045, new Class[]{List.class}, Void.TYPE);
        } else {
            Util.showView(mHintDragView);
            Util.showView(mCreateView);
            // The adapter gets the list before the state switches to content.
            mAdapter.setGroup(categoryInfos);
            mRecyclerView.refreshFinish(5);
            mRecyclerView.getPullableRecyclerView().notifyNetState(1);
        }
    }

    @Override
    public void startCreateCategoryActivity(DishCategoryInfo categoryInfo) {
        if(PatchProxy.isSupport(new Object[]{categoryInfo}, this, changeQuickRedirect, false, 3046, new Class[]{DishCategoryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryInfo}, this, changeQuickRedirect, false, 3046, new Class[]{DishCategoryInfo.class}, Void.TYPE);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, CreateCategoryActivity.class);
            // A null category is stored as well, so the next screen receives either an existing
            // category to edit or null for a new one.
            intent.putExtra("key_category_info", categoryInfo);
            startActivityForResult(intent, REQUEST_CODE_CREATE);
        }
    }
}
