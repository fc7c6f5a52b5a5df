/*
 * Shows one menu entry as a row with a title, a description and an icon, inflated from
 * view_coupon_create_line. Every constructor runs init, which looks up the three views once.
 * setData then fills them from a MenuListInfo, loading the icon image through GlideUtils.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.MenuListInfo;
import com.baidu.lbs.util.GlideUtils;

public class FirstPageNewFunctionView extends LinearLayout {
	
	private Context context;
	private TextView title;
	private TextView content;
	private ImageView icon;

	public FirstPageNewFunctionView(Context context) {
		super(context);
		init(context);
	}
	
	
	public FirstPageNewFunctionView(Context context, AttributeSet attrs){
		super(context,attrs);
		init(context);
	}
	
	
	public FirstPageNewFunctionView(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
		init(context);
	}
	
	private void init(Context context){
		// Kept for the image load in setData.
		this.context = context;
		View view = inflate(context, R.layout.view_coupon_create_line, this);
		title = (TextView) view.findViewById(R.id.title);
		content = (TextView) view.findViewById(R.id.content);
		icon = (ImageView) view.findViewById(R.id.icon);
	}
	
	public void setData(MenuListInfo menuInfo) {
		// A null menuInfo leaves the row showing whatever it held before.
		if (menuInfo != null) {
			title.setText(menuInfo.name);
			content.setText(menuInfo.desc);
			// Loads menuInfo.icon into the icon view, passing first_page_function_default_icon as
			// the default drawable.
			GlideUtils.glideLoader(context, menuInfo.icon, R.drawable.first_page_function_default_icon, icon);
		}
	}

}
