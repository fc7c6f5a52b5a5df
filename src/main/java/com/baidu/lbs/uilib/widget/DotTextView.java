/*
 * FrameLayout that inflates the dot_textview layout once, centers it, and keeps its text,
 * background image, count, dot and count-wrapper children in fields. The setters change those
 * children directly: the text and its color or top drawable, the background's visibility and
 * image, and a badge whose state setCount picks from one int. setSelected pushes the selected
 * state down to four of the children, and the getm* accessors hand the children out for changes
 * the setters don't cover. Every method relies on init() having filled the fields, which both
 * constructors do before returning.
 */
package com.baidu.lbs.uilib.widget;


import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DotTextView extends FrameLayout {

	private Context mContext;
	private TextView mTextView;
	private ImageView mBgView;
	private TextView mCountView;
	private View mDotView;
	private View mCountWrapperView;

	public DotTextView(Context context) {
		super(context);
		// mContext must be set before init(), which inflates the layout with it.
		mContext = context;
		init();
	}

	public DotTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * Each findViewById assumes the inflated layout defines that id; a missing one leaves its
	 * field null, and the first method that uses it throws NullPointerException.
	 */
	private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 658, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 658, new Class[0], Void.TYPE);
            return;
        }

		// Inflating with a null root drops the layout root's own layout params, so the
		// WRAP_CONTENT, centered params built next are the ones it gets inside this frame.
		View contentView = View.inflate(mContext, R.layout.dot_textview, null);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		addView(contentView, lp);

		mTextView = (TextView) contentView.findViewById(R.id.text);
		mBgView = (ImageView) contentView.findViewById(R.id.bg);
		mCountView = (TextView) contentView.findViewById(R.id.count);
		mDotView = contentView.findViewById(R.id.dot);
		mCountWrapperView = contentView.findViewById(R.id.count_wrapper);
	}

	/**
	 * INVISIBLE hides the text but keeps its space, so nothing around it shifts; enableText()
	 * undoes it.
	 */
	public void disableText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 656, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 656, new Class[0], Void.TYPE);
        } else {
            mTextView.setVisibility(View.INVISIBLE);
        }
	}

	public void disableTextBg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 654, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 654, new Class[0], Void.TYPE);
        } else {
            mBgView.setVisibility(View.INVISIBLE);
        }
	}

	public void enableText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 657, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 657, new Class[0], Void.TYPE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
        }
	}

	public void enableTextBg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 655, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 655, new Class[0], Void.TYPE);
        } else {
            mBgView.setVisibility(View.VISIBLE);
        }
	}

	public ImageView getmBgView() {
		return mBgView;
	}

	public TextView getmCountView() {
		return mCountView;
	}

	/**
	 * setCount() never touches this wrapper, so callers who want it hidden or shown reach it
	 * through this accessor.
	 */
	public View getmCountWrapperView() {
		return mCountWrapperView;
	}

	public TextView getmTextView() {
		return mTextView;
	}

    // 0 hides the badge, -1 shows only the dot, other values show the count
    public void setCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 648, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 648, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

		// Only the dot and count views change in any branch; the count wrapper keeps whatever
		// visibility it already has.
		if (0 == count) {
			mDotView.setVisibility(View.GONE);
			mCountView.setVisibility(View.GONE);
		} else {
			if (-1 == count) {
				mDotView.setVisibility(View.VISIBLE);
				mCountView.setVisibility(View.GONE);
			} else {
				mDotView.setVisibility(View.GONE);
				mCountView.setVisibility(View.VISIBLE);

				// Counts below 100 show as digits, e.g. 7 shows "7", while 100 or more shows
				// "99+". Negative values other than -1 also land here and show their digits, e.g.
				// -3 shows "-3".
				if (count < 100) {
					mCountView.setText(String.valueOf(count));
				} else {
					mCountView.setText("99+");
				}
			}
		}
	}

    @Override
    public void setSelected(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 659, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 659, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
		// super runs first so this frame's own state updates, then each child gets the same state
		// so any selector resources on it follow; the count wrapper is not included.
		super.setSelected(selected);
		mTextView.setSelected(selected);
		mBgView.setSelected(selected);
		mCountView.setSelected(selected);
		mDotView.setSelected(selected);
	}

	/**
	 * The int is a string resource id that TextView.setText(int) looks up, not a number to print.
	 */
	public void setText(int text) {
        if (PatchProxy.isSupport(new Object[]{new Integer(text)}, this, changeQuickRedirect, false, 650, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(text)}, this, changeQuickRedirect, false, 650, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mTextView.setText(text);
        }
	}

    public void setText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 649, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 649, new Class[]{String.class}, Void.TYPE);
        } else {
            mTextView.setText(text);
        }
    }

	public void setTextBg(int res) {
        if (PatchProxy.isSupport(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 653, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 653, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
		// Re-showing the background first means an image set after disableTextBg() is visible
		// right away.
		enableTextBg();
		mBgView.setImageResource(res);
	}

    public void setTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 651, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 651, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mTextView.setTextColor(color);
        }
    }

	public void setTextDrawableTop(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 652, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 652, new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
		// A drawable's bounds start empty, so without this setCompoundDrawables would draw
		// nothing; they come from its minimum size, and a null drawable throws here. The left,
		// right and bottom drawables are cleared.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mTextView.setCompoundDrawables(null, drawable, null, null);
	}

    /**
     * Null unless assigned from outside; every method passes it to PatchProxy.isSupport, and only
     * when that returns true is the call sent to PatchProxy.accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
