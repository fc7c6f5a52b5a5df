/*
 * Keeps the Context passed to the constructor in mContext for subclasses to use.
 */
package com.baidu.lbs.app;

import android.content.Context;

public abstract class AppSingleton {
	
	protected Context mContext;
	
	public AppSingleton(Context c) {
		mContext = c;
	}
	
}
