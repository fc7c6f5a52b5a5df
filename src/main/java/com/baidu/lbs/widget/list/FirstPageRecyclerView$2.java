package com.baidu.lbs.widget.list;

import com.baidu.lbs.commercialism.homepage_menu.order_new.FirstPageOrderViewSimpleCard.SimpleCardBtnListener;
import com.baidu.lbs.manager.ManualConfirmManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Simple-card button callback. It asks ManualConfirmManager to refresh its data and does not
 * update this list directly.
 */
public class FirstPageRecyclerView$2 implements SimpleCardBtnListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
        final FirstPageRecyclerView recyclerView;
        
        FirstPageRecyclerView$2(FirstPageRecyclerView recyclerView2) {
		this.recyclerView = recyclerView2;
	}

	@Override
        public void btnNotify() {
        	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 7410, new Class[]{}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 7410, new Class[]{}, void.class);
	} else {
	 ManualConfirmManager.getInstance().refreshData("");
	}
        }
    }
