package com.baidu.wallet.base.widget;

import android.view.View;

import com.baidu.wallet.core.beans.BeanConstants;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.paysdk.storage.PayDataCache;

public class DialogHomeClickListener implements View.OnClickListener {

	final DialogFragment fragment;

	DialogHomeClickListener(DialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Sets the cache's home flag only when mHasHomePage is false. Finishing happens either
		// way.
		if (!BeanConstants.mHasHomePage) {
			PayDataCache.getInstance().setmPpHome(true);
		}
		GlobalUtils.hideKeyboard(fragment.mAct.getActivity());
		fragment.finish();
	}
}
