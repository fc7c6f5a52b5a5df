/*
 * Fragment base that adds an enabled flag, true by default, and an empty onShow hook for
 * subclasses.
 */
package com.baidu.lbs.fragment;

import android.app.Fragment;

public class BaseFragment extends Fragment {
	private boolean enabled = true;

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public void onShow() {

	};
}
