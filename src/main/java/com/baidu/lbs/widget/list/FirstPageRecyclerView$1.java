package com.baidu.lbs.widget.list;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Card click handler. It forwards every click to onCardClick, which ignores anything that is not a
 * simple order card.
 */
public class FirstPageRecyclerView$1 implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
        final FirstPageRecyclerView recyclerView;
        
        FirstPageRecyclerView$1(FirstPageRecyclerView recyclerView2) {
		this.recyclerView = recyclerView2;
	}

	@Override
        public void onClick(View v) {
        	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7409, new Class[]{View.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7409, new Class[]{View.class}, void.class);
	} else {
	 recyclerView.onCardClick(v);
	}
        }
    }
