/*
 * Full-size placeholder view for the loading state. Each of the three constructors stores the
 * context and calls init, which asks to fill the parent and inflates the loading layout into this
 * view, keeping the image found in it.
 */
package com.baidu.lbs.widget.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.lbs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StoreModelLoadingLayout extends RelativeLayout{

	private Context context;

	public static ChangeQuickRedirect changeQuickRedirect;
	private ImageView iv;

	public StoreModelLoadingLayout(Context context) {
		super(context);
		this.context = context;
		init();
	}
	
	public StoreModelLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	public StoreModelLoadingLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		init();
	}

	/**
	 * The params are LinearLayout ones set before the view is attached; if the inflated layout
	 * lacks model_loading_iv, iv stays null.
	 */
	private void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7937, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7937, new Class[0], Void.TYPE);
        } else {
            setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            iv = (ImageView)inflate(context, R.layout.store_model_loading_layout, this).findViewById(R.id.model_loading_iv);
        }
    }
	
}
