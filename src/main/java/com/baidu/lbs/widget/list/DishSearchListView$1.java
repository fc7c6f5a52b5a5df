package com.baidu.lbs.widget.list;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.BaseDishAdapter;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.BaseDishAdapter.OnCompleteListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adapter completion callback. Each time the adapter reports completion, it rebuilds the owning
 * list through refreshData().
 */
public class DishSearchListView$1 implements BaseDishAdapter.OnCompleteListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
        final DishSearchListView listView;
        
        DishSearchListView$1(DishSearchListView listView2) {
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
	 listView.refreshData();
	}
        }
    }
