/*
 * Inflates a title bar layout into itself, finds its back, close, title and extra buttons, and
 * shows a title read from XML attributes. Only the two-argument constructor does this setup; the
 * one-argument constructor leaves every child field null.
 */
package com.baidu.lbs.commercialism.bridge;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.Attrs;

public class WebTitleBar extends RelativeLayout {
	private boolean initialized = false;
	private Context context;
	private ImageView backButton;
	private ImageView closeButton;
	private TextView titleView;
	private ImageView defineButton;
	
	public WebTitleBar(Context context) {
		super(context);
	}
	
	public WebTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.title_web_bar, this);
        TypedArray arr = context.obtainStyledAttributes(attrs, Attrs.TitleBarAttrs.attrs);
        // Index 0 is the first entry of the attribute array; if the XML omits it, this is null.
        String title = arr.getString(0);
        
        backButton = (ImageView) findViewById(R.id.back_iv);
        closeButton = (ImageView) findViewById(R.id.close_iv);
        titleView = (TextView) findViewById(R.id.mid_tv);
        defineButton = (ImageView) findViewById(R.id.define_btn);
        
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        
        // Recycling must follow every read from arr.
        arr.recycle();
	}

}
