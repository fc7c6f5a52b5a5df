/*
 * Inflates the no-guest page and sets its button and description visibility from the login role
 * once, at construction. setData fills the next-time text and a jump-by-URL button from the plan's
 * fourth detail block.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.bridge.JumpByUrlManager;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.GuestSeekPlan;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

public class ShowNoGuestView extends RelativeLayout {

	Context mContext;
	private TextView desc;
	private Button mBtn;
	private TextView mNextTimeToCome;

	public ShowNoGuestView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public ShowNoGuestView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private void init() {
		inflate(mContext, R.layout.layout_no_guest, this);
		mNextTimeToCome = (TextView) findViewById(R.id.next_time_text);
		mBtn = (Button) findViewById(R.id.next_btn);
		desc = (TextView) findViewById(R.id.guest_seek_desc);

		// The role is read only here, so a later role change does not update this view.
		if (LoginManager.getInstance().isSupplier()) {
			Util.hideView(mBtn);
			Util.hideView(desc);
		} else {
			Util.showView(mBtn);
			Util.showView(desc);
		}
	}

	public void setData(final GuestSeekPlan data) {
		// data itself must not be null; if its fourth detail block is null, the text and button
		// are left unchanged.
		if (data.detail_info_four != null) {
			mNextTimeToCome.setText("本次暂不需要您发揽客券，"
					+ data.detail_info_four.guest_seek_next + "再来看看");
			mBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Reads the block at click time through the final data reference, then records
					// a statistics event.
					JumpByUrlManager.jumpByUrl(data.detail_info_four.skip_url);
					StatService.onEvent(mContext, "guest_seeker", "揽客浏览其他活动点击");
				}
			});
		}
	}
}
