/*
 * Lays out one guide page from an inflated layout holding a title, subtitle, picture and dismiss
 * image. It exposes setters to fill these, to hide the text views, and to attach or clear the
 * dismiss image's click listener. Each constructor stores the context before init, since init
 * inflates with it.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.util.Util;

public class PicGuideView extends LinearLayout {

	private TextView mTitle;
	private TextView mSubtitle;
    private ImageView mPic;
	private ImageView mBtnDismiss;
	private Context mContext;

	public PicGuideView(Context context) {
        super(context);
        mContext = context;
		init();
	}

	public PicGuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
        mContext = context;
		init();
	}

	public PicGuideView(Context context, AttributeSet attrs,
                             int defStyle) {
		super(context, attrs, defStyle);
        mContext = context;
		init();
    }

    private void init() {
	    // Inflating with this as root attaches the layout, so the lookups below search this view's
	    // own children.
	    View contentView = inflate(mContext, R.layout.layout_pic_guide_item, this);
        mTitle = (TextView)contentView.findViewById(R.id.pic_guide_item_title);
        mSubtitle = (TextView)contentView.findViewById(R.id.pic_guide_item_subtitle);
        mPic = (ImageView)contentView.findViewById(R.id.pic_guide_item_pic);
        mBtnDismiss = (ImageView)contentView.findViewById(R.id.pic_guide_item_btndismiss);
	}

	public void hideSubtitle() {
		// No method here shows a hidden subtitle or title again.
		Util.hideView(mSubtitle);
	}

    public void hideTitle(){
        Util.hideView(mTitle);
    }

	public void removeDismissListener() {
		// Passing null removes the listener set by setDismissListener.
		mBtnDismiss.setOnClickListener(null);
	}

	public void setDismissListener(OnClickListener listener) {
        mBtnDismiss.setOnClickListener(listener);
    }

	public void setPic(int resID){
        mPic.setImageResource(resID);
    }

	public void setSubtitle(String content) {
		mSubtitle.setText(content);
	}

	public void setTitle(String content) {
		mTitle.setText(content);
	}
}
