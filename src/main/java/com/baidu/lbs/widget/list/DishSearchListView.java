/*
 * Shows a paged list of dish menu groups that match a keyword, built on ComLogicListView.
 * onSendRequest asks NetInterface for one page of menus for the current keyword.
 * extractResponseData turns each DishMenuListInfo response into rows, and
 * extractResponseTotalCount reads its total. The rows are shown through a DishMenuAdapter that is
 * created on first use. Call setRequestKeyWord before loading, or the empty string is sent. A
 * RefreshOnCompleteListener reloads the list when the adapter reports completion.
 */
package com.baidu.lbs.widget.list;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.BaseDishAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.BaseDishAdapter.OnCompleteListener;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.DishMenuAdapter;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishMenuListInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DishSearchListView extends ComLogicListView<DishMenuListInfo> {
	
	public static ChangeQuickRedirect changeQuickRedirect;

    // 菜单列表 Adapter
    private DishMenuAdapter mDishMenuAdapter;
    // 请求关键字
    private String requestKeyWord = "";

    /**
     * Field initializers run before constructor bodies, so this listener already exists when init
     * runs.
     */
    private BaseDishAdapter.OnCompleteListener mOnCompleteListener = new RefreshOnCompleteListener(this);

    public DishSearchListView(Context context) {
        super(context);
        init();
    }

    public DishSearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7383, new Class[0], void.class)) {
		PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7383, new Class[0], void.class);
	} else {
		// mDishMenuAdapter has no initializer, so it is non-null here only if getAdapter ran
		// earlier, for example during the superclass constructor. getAdapter itself does not
		// attach the listener.
		if (mDishMenuAdapter != null) {
	        mDishMenuAdapter.setOnCompleteListener(mOnCompleteListener);
		}
	}
    }

    // 提取list数据
	@SuppressWarnings("rawtypes")
	@Override
	public List extractResponseData(DishMenuListInfo dishMenuListInfo) {
		/**
		 * patch预编译生成的字段,请不要修改
		 */
		if (PatchProxy.isSupport(new Object[] { dishMenuListInfo }, this, changeQuickRedirect,
					false, 7387, new Class[] { DishMenuListInfo.class }, List.class)) {
				return (List) PatchProxy.accessDispatch(new Object[] { dishMenuListInfo   },
						this, changeQuickRedirect, false, 7387, new Class[] { DishMenuListInfo.class },
						List.class);
		} else {
			// A null response or a null menu_list gives null, not an empty list.
			if (dishMenuListInfo != null && dishMenuListInfo.menu_list != null) {
				// Copies the array into a list of the same order: a menu_list of 3 groups becomes
				// a 3-entry list.
				List<Object> menuGroupList = new ArrayList<Object>();
				for (int i = 0; i < dishMenuListInfo.menu_list.length; i++) {
					menuGroupList.add(dishMenuListInfo.menu_list[i]);
				}
				return menuGroupList;
			}
			return null;
		}
	}

    // 数据总数
    @Override
    public int extractResponseTotalCount(DishMenuListInfo dishMenuListInfo) {
        // A null response counts as zero items.
        return dishMenuListInfo != null ? dishMenuListInfo.total_count : 0;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7386, new Class[0], BaseGroupAdapter.class)) {
		return (BaseGroupAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7386, new Class[0], BaseGroupAdapter.class);
	} else {
    	// Creates the adapter once. Every later call returns the same instance, so rows and
    	// listeners stay on one adapter.
    	if (mDishMenuAdapter == null) {
    		mDishMenuAdapter = new DishMenuAdapter(mContext);
    	}
        return mDishMenuAdapter;
	}
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.dish_search_empty;
    }

    @Override
    public String getEmptyText() {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7384, new Class[0], String.class)) {
		return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7384, new Class[0], String.class);
	} else {
	// Read from resources on each call, so the text follows the current locale.
	return getResources().getString(R.string.dish_search_empty);
	}
    }

	@SuppressWarnings("rawtypes")
	@Override
	public void onSendRequest(int pageNum, JsonCallback dataCallback) {
		/**
		 * patch预编译生成的字段,请不要修改
		 */
		if (PatchProxy.isSupport(new Object[] { new Integer(pageNum), dataCallback }, this,
				changeQuickRedirect, false, 7385, new Class[] { int.class, JsonCallback.class },
				void.class)) {
			PatchProxy.accessDispatch(new Object[] { new Integer(pageNum), dataCallback }, this,
					changeQuickRedirect, false, 7385, new Class[] { int.class, JsonCallback.class },
					void.class);
		} else {
			// Sends the keyword as last set ("" by default), and passes pageNum and the callback
			// through unchanged.
			NetInterface.getDishMenuInfos(requestKeyWord, pageNum, dataCallback);
		}
	}

    /**
     * Does not reload by itself and does not check for null. The new keyword applies to the next
     * onSendRequest.
     */
    public void setRequestKeyWord(String requestKeyWord) {
        this.requestKeyWord = requestKeyWord;
    }

    /**
     * A static nested class with an explicit reference to the view, used in place of an inner
     * class.
     */
    public static class RefreshOnCompleteListener implements BaseDishAdapter.OnCompleteListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        final DishSearchListView listView;

        RefreshOnCompleteListener(DishSearchListView listView2) {
            this.listView = listView2;
        }

        @Override
        public void onComplete() {
            /**
             * patch预编译生成的字段,请不要修改
             */
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7382, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7382, new Class[0], void.class);
            } else {
                // Reloads the whole list whenever the adapter reports completion.
                listView.refreshData();
            }
        }
    }
}
