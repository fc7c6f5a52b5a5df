/*
 * Builds one row of a multi-choice entry list: a single-line label, vertically centred on the
 * left, and a delete icon pinned to the right edge. Construction always runs initDimen before
 * initUI, because the child views are sized from the pixel values read first. Callers then set the
 * text, attach click listeners tagged with the row index, and switch the text and delete states;
 * showDefaultImg adds an icon after the label. Each method starts with a PatchProxy check; when it
 * reports support, the call is dispatched through PatchProxy and the body is skipped.
 */
package com.baidu.lbs.widget.enter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterMultyItemView extends RelativeLayout {
	/**
	 * Static hook that every PatchProxy check in this class receives, together with a fixed id for
	 * each method.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context mContext;

	private TextView mTextView;
	private View mDelView;
	
	/**
	 * Pixel values read from dimension resources in initDimen; initUI and showDefaultImg read
	 * them, so they must be filled before either runs.
	 */
	private int mTextSize;
	private int mTextLeftMargin;
	private int mTextRightMargin;
	private int mDelRightMargin;

	public EnterMultyItemView(Context context) {
		super(context);

		mContext = context;
		init();
	}

	public EnterMultyItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		init();
	}

	/**
	 * The order matters: initDimen fills the size and margin fields that initUI uses, and
	 * reversing the calls would build the views with a zero text size and zero margins.
	 */
	private void init() {
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7260, new Class[0], Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7260, new Class[0], Void.TYPE);
	            return;
	        }
		initDimen();
		initUI();
	}

	private void initDimen() {
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7261, new Class[0], Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7261, new Class[0], Void.TYPE);
	            return;
	        }
		Resources res = mContext.getResources();
		// getDimensionPixelSize has already turned the resource into whole pixels, which is why
		// the text size is later applied in px units.
		mTextSize = res.getDimensionPixelSize(R.dimen.enter_choose_bg_text_size);
		mTextLeftMargin = res.getDimensionPixelSize(R.dimen.common_margin_10);
		mTextRightMargin = res.getDimensionPixelSize(R.dimen.enter_choose_bg_text_right_margin);
		mDelRightMargin = res.getDimensionPixelSize(R.dimen.enter_choose_bg_del_right_margin);
	}
	
	private void initUI() {
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7262, new Class[0], Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7262, new Class[0], Void.TYPE);
	            return;
	        }
		mTextView = new TextView(mContext);
		// The unit is pixels because mTextSize is already converted; the default sp unit would
		// scale it a second time.
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
		mTextView.setTextColor(0xff666666);
		mTextView.setSingleLine(true);
		// A long label stays on one line and is cut with an ellipsis at its end instead of
		// wrapping and making the row taller.
		mTextView.setEllipsize(TextUtils.TruncateAt.END);
		LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.CENTER_VERTICAL);
		textParams.leftMargin = mTextLeftMargin;
		textParams.rightMargin = mTextRightMargin;
		addView(mTextView, textParams);

		mDelView = new ImageView(mContext);
		mDelView.setBackgroundResource(R.drawable.enter_multychoose_option_del_icon);
		LayoutParams delParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		delParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// The delete icon sits at the right edge with its own margin, independent of the label's
		// right margin.
		delParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		delParams.rightMargin = mDelRightMargin;
		addView(mDelView, delParams);
	}

	/**
	 * The index is stored as the delete view's tag, so one listener shared by many rows can read
	 * getTag() to find which row was tapped; a later call replaces both the listener and the tag.
	 */
	public void setDelClickListener(View.OnClickListener listener, int index) {
		 if (PatchProxy.isSupport(new Object[]{listener, index}, this, changeQuickRedirect, false, 7258, new Class[]{View.OnClickListener.class, Integer.TYPE}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{listener, index}, this, changeQuickRedirect, false, 7258, new Class[]{View.OnClickListener.class, Integer.TYPE}, Void.TYPE);
	            return;
	        }
		mDelView.setOnClickListener(listener);
		mDelView.setTag(index);
	}

	/**
	 * Overload of View.setEnabled that takes two states: the row as a whole is enabled when either
	 * flag is true. For example, (false, true) leaves the row enabled, the label disabled and the
	 * delete icon visible.
	 */
	public void setEnabled(boolean textEnable, boolean delEnable) {
		 if (PatchProxy.isSupport(new Object[]{new Byte(textEnable ? (byte) 1 : (byte) 0), new Byte(delEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7259, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{new Byte(textEnable ? (byte) 1 : (byte) 0), new Byte(delEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7259, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
	            return;
	        }
		if (textEnable || delEnable) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
		mTextView.setEnabled(textEnable);
		if (delEnable) {
			mDelView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space in the layout, so the row's
			// measured size does not change when deletion is switched off.
			mDelView.setVisibility(View.INVISIBLE);
		}
	}

	public void setText(String text) {
		 if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 7255, new Class[]{String.class}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 7255, new Class[]{String.class}, Void.TYPE);
	            return;
	        }
		mTextView.setText(text);
	}
	
	/**
	 * Overload for callers that pass styled text instead of a plain String.
	 */
	public void setText(SpannableString text){
		 if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 7256, new Class[]{SpannableString.class}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 7256, new Class[]{SpannableString.class}, Void.TYPE);
	            return;
	        }
		mTextView.setText(text);
	}

	/**
	 * Same tagging scheme as setDelClickListener, applied to the label, so taps on the text and on
	 * the delete icon can carry the same index to different listeners.
	 */
	public void setTxtClickListener(View.OnClickListener listener, int index) {
		 if (PatchProxy.isSupport(new Object[]{listener, index}, this, changeQuickRedirect, false, 7257, new Class[]{View.OnClickListener.class, Integer.TYPE}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{listener, index}, this, changeQuickRedirect, false, 7257, new Class[]{View.OnClickListener.class, Integer.TYPE}, Void.TYPE);
	            return;
	        }
		mTextView.setOnClickListener(listener);
		mTextView.setTag(index);
	}
	
	public void showDefaultImg(){
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7263, new Class[0], Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7263, new Class[0], Void.TYPE);
	            return;
	        }
		// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set first
		// to its minimum size; without them the icon would have empty bounds and not appear.
		Drawable drawable = getResources().getDrawable(R.drawable.option_list_img_default_icon);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// The icon goes on the right of the label, separated from it by the same pixel gap used as
		// the label's left margin; calling this again replaces the icon.
		mTextView.setCompoundDrawables(null, null, drawable, null);
		mTextView.setCompoundDrawablePadding(mTextLeftMargin);
	}
	
}
