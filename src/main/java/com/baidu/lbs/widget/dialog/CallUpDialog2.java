/*
 * Shows a full-width popup with a contact's portrait, an optional name line, a phone number and a
 * button that calls that number. The constructor builds the popup from a layout and keeps its
 * child views. setData fills those views for one of three roles and binds the call button, and
 * show and dismiss open and close the popup. Call setData before show, because the button has no
 * listener until then. Every method and listener first asks PatchProxy whether a replacement is
 * registered under its numeric id, and if so it runs that instead of its own body.
 */
package com.baidu.lbs.widget.dialog;

import com.baidu.lbs.commercialism.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ImageViewRound;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * This is not a Dialog subclass; it wraps a PopupWindow that is placed in the window of the given
 * anchor view.
 */
public class CallUpDialog2  {

	/**
	 * Role codes passed to setData; each one picks how the name is shown and which placeholder
	 * portrait is used.
	 */
	public static final int ROLE_USER = 0;
	public static final int ROLE_DELIVERY = 1;
	public static final int ROLE_PAYER = 2;
	/**
	 * Static hook that PatchProxy checks in every method and listener; when it provides a
	 * replacement for an id, the local body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	protected View mAnchor;
	protected Context mContext;
	PopupWindow mPopupWindow;
	private View mUserPanel;
	private ImageViewRound mIcon;
	private TextView mName;
	private TextView mTel;
	private Button mButton;

	/**
	 * The whole view tree is built here, so setData can be called on a new instance.
	 */
	public CallUpDialog2(Context context, View anchor) {
		mContext = context;
		mAnchor = anchor;
		init();
	}

	private void init() {

		if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 7140, new Class[]{}, void.class)){
			PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 7140, new Class[]{}, void.class);
		}else {
			// The popup is full width and as tall as its content. A non-null background, together
			// with focusable and outside-touchable, lets a tap outside the popup or the back key
			// close it.
			mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7F000000));
			mPopupWindow.setFocusable(true);
			mPopupWindow.setOutsideTouchable(true);
			mUserPanel = View.inflate(mContext, R.layout.customer_packup_and_imconversation, null);

			RelativeLayout rl_action = (RelativeLayout) mUserPanel.findViewById(R.id.rl_action);
			rl_action.setOnClickListener(null);  //设为可点击，由其自身消费点击事件


			mPopupWindow.setContentView(mUserPanel);

			mIcon = (ImageViewRound) mUserPanel.findViewById(R.id.riv_icon);
			mName = (TextView) mUserPanel.findViewById(R.id.tv_nick);
			mTel = (TextView) mUserPanel.findViewById(R.id.tv_call);
			mButton = (Button) mUserPanel.findViewById(R.id.bt_call);

			// Tapping this view closes the popup without placing a call.
			View customerPacupAndImConversationView= mUserPanel.findViewById(R.id.customer_packup_and_imconversation_msg);
			customerPacupAndImConversationView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7136, new Class[]{View.class}, void.class)){
						PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7136, new Class[]{View.class}, void.class);
					}else {
						mPopupWindow.dismiss();
					}
				}
			});

			mPopupWindow.setAnimationStyle(R.style.CallUpPopWindow2Animation);
		}

	}

	public void dismiss() {

		if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 7139, new Class[]{}, void.class)){
			PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 7139, new Class[]{}, void.class);
		}else {
			try {
				// Failures while closing are printed and swallowed, so callers need no handling.
				mPopupWindow.dismiss();
			}catch (Exception e){
				e.printStackTrace();
			}

		}

	}

	/**
	 * Can be called more than once; each call overwrites the number and replaces the button
	 * listener. An unknown role matches no case, so only the number changes and the name and
	 * portrait keep their previous state.
	 */
	public void setData(String name, String portrait, String gender, final String tel, int userRole) {

		if(PatchProxy.isSupport(new Object[]{name, portrait, gender, tel, userRole}, this, changeQuickRedirect, false, 7137,
				new Class[]{String.class, String.class, String.class, String.class, int.class}, void.class)){
			PatchProxy.accessDispatch(new Object[]{name, portrait, gender, tel, userRole}, this, changeQuickRedirect, false, 7137,
					new Class[]{String.class, String.class, String.class, String.class, int.class}, void.class);
		}else {
			mTel.setText(tel);
			switch (userRole) {
				case ROLE_USER:
					Util.showView(mName);
					// For example, name A with gender G shows "A G". Comparing against the literal
					// means a null gender picks the male placeholder instead of throwing.
					mName.setText(name + " " + gender);
					if ("女士".equals(gender)) {
						GlideUtils.glideLoader(mContext, portrait, R.drawable.call_up_portrait_female, R.drawable.call_up_portrait_female, mIcon);
					} else {
						GlideUtils.glideLoader(mContext, portrait, R.drawable.call_up_portrait_male, R.drawable.call_up_portrait_male, mIcon);
					}
					break;
				case ROLE_DELIVERY:
					Util.showView(mName);
					// A fixed label comes first, then the name.
					mName.setText("骑士 " + name);
					GlideUtils.glideLoader(mContext, portrait, R.drawable.call_up_portrait_delivery, R.drawable.call_up_portrait_delivery, mIcon);
					break;
				case ROLE_PAYER:
					// A payer gets no name line, only the portrait and the number.
					Util.hideView(mName);
					GlideUtils.glideLoader(mContext, portrait, R.drawable.call_up_portrait_payer, R.drawable.call_up_portrait_payer, mIcon);
					break;
			}
			mButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7135, new Class[]{View.class}, void.class)){
						PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7135, new Class[]{View.class}, void.class);
					}else {
						// tel is captured from setData. ACTION_CALL places the call directly and
						// throws SecurityException when the app lacks call permission; the
						// fallback ACTION_DIAL only opens the dialer with the number filled in.
						Intent in_dial = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
						try {
							mContext.startActivity(in_dial);
						} catch (SecurityException e) {
							e.printStackTrace();
							mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
						}
					}
				}
			});

		}

	}

	public void show() {

		if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 7138, new Class[]{}, void.class)){
			PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 7138, new Class[]{}, void.class);
		}else {
			try {
				// Shown at the left edge of the anchor's window with no offset. Exceptions are
				// printed and swallowed, so the popup may fail to appear without any error
				// reaching the caller.
				mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
			}catch(Exception e){
				e.printStackTrace();
			}
		}

	}
}
