/*
 * Provides a title bar with a left action, a centered title, a right action and a divider, all
 * inflated from title_top_view into this FrameLayout. init looks up each child once and keeps the
 * references, and the public methods then forward text, images, click listeners, enabled state and
 * visibility to those children. Each side also has a count badge: setLeftCount and setRightCount
 * route the number through refreshCountView, which picks visibility, background, text size and
 * label. Apart from the child references and the context, the class keeps no state of its own.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleTopView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Containers for each side; click listeners and visibility are set on these rather than on
     * their text or icon views.
     */
    private View mLeftView, mRightView;
    /**
     * mMidView is the centered title; the two count views are the badges that refreshCountView
     * updates.
     */
    private TextView mLeftTv, mLeftCount, mMidView, mRightCount, mRightTv;
    private ImageView mLeftIv, mRightIv;

    private View mDividerView;

    private Context mContext;

    public TitleTopView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TitleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // body is skipped; the setters below do the same skip with if/else instead of an early
        // return.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8060, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8060, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as root attaches the inflated views to this FrameLayout and returns this,
        // so the lookups below search this view's own tree.
        View v = inflate(mContext, R.layout.title_top_view, this);
        mLeftView = v.findViewById(R.id.common_top_left);
        mLeftTv = (TextView) v.findViewById(R.id.common_top_left_tv);
        mLeftIv = (ImageView) v.findViewById(R.id.common_top_left_iv);
        mLeftCount = (TextView) v.findViewById(R.id.common_top_left_count);

        mRightView = v.findViewById(R.id.common_top_right);
        mRightTv = (TextView) v.findViewById(R.id.common_top_right_tv);
        mRightIv = (ImageView) v.findViewById(R.id.common_top_right_iv);
        mRightCount = (TextView) v.findViewById(R.id.common_top_right_count);

        mMidView = (TextView) v.findViewById(R.id.common_top_title);

        mDividerView = v.findViewById(R.id.common_top_divider);
    }

    /**
     * Returns the live title TextView, so callers can style it directly beyond what setTitle
     * offers.
     */
    public TextView getTitle() {
        return mMidView;
    }

    public void hideDividerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8056, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8056, new Class[0], Void.TYPE);
        } else {
            Util.hideView(mDividerView);
        }
    }

    public void hideRightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8054, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8054, new Class[0], Void.TYPE);
        } else {
            // INVISIBLE rather than GONE keeps the right container's layout space. Its click
            // listener stays attached and works again once showRightView makes it visible.
            mRightView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Zero hides the left badge; other values are shown by the rules in refreshCountView.
     */
    public void setLeftCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 8048, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 8048, new Class[]{int.class}, Void.TYPE);
        } else {
            refreshCountView(mLeftCount, count);
        }
    }

    public void setLeftImageRes(int imgRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(imgRes)}, this, changeQuickRedirect, false, 8047, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(imgRes)}, this, changeQuickRedirect, false, 8047, new Class[]{int.class}, Void.TYPE);
        } else {
            mLeftIv.setImageResource(imgRes);
        }
    }

    /**
     * The int overloads take a string resource id, not a number to display.
     */
    public void setLeftText(int title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(title)}, this, changeQuickRedirect, false, 8046, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(title)}, this, changeQuickRedirect, false, 8046, new Class[]{int.class}, Void.TYPE);
        } else {
            mLeftTv.setText(title);
        }
    }

    public void setLeftText(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 8045, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 8045, new Class[]{String.class}, Void.TYPE);
        } else {
            mLeftTv.setText(title);
        }
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 8058, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 8058, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            // The listener goes on the left container rather than on its text or icon view.
            mLeftView.setOnClickListener(listener);
        }
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 8059, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 8059, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            mRightView.setOnClickListener(listener);
        }
    }

    /**
     * Same rules as setLeftCount, applied to the right badge.
     */
    public void setRightCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 8052, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 8052, new Class[]{int.class}, Void.TYPE);
        } else {
            refreshCountView(mRightCount, count);
        }
    }

    public void setRightImageRes(int imgRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(imgRes)}, this, changeQuickRedirect, false, 8051, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(imgRes)}, this, changeQuickRedirect, false, 8051, new Class[]{int.class}, Void.TYPE);
        } else {
            mRightIv.setImageResource(imgRes);
        }
    }

    public void setRightText(int title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(title)}, this, changeQuickRedirect, false, 8050, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(title)}, this, changeQuickRedirect, false, 8050, new Class[]{int.class}, Void.TYPE);
        } else {
            mRightTv.setText(title);
        }
    }

    public void setRightText(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 8049, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 8049, new Class[]{String.class}, Void.TYPE);
        } else {
            mRightTv.setText(title);
        }
    }

    public void setRightViewEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8053, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8053, new Class[]{boolean.class}, Void.TYPE);
        } else {
            // A parent's enabled state does not pass down to its children, so the text and icon
            // are set as well; the right count badge is left unchanged.
            mRightView.setEnabled(enabled);
            mRightTv.setEnabled(enabled);
            mRightIv.setEnabled(enabled);
        }
    }

    public void setTitle(int title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(title)}, this, changeQuickRedirect, false, 8042, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(title)}, this, changeQuickRedirect, false, 8042, new Class[]{int.class}, Void.TYPE);
        } else {
            mMidView.setText(title);
        }
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 8043, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 8043, new Class[]{String.class}, Void.TYPE);
        } else {
            mMidView.setText(title);
        }
    }

    public void setTitleDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 8044, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 8044, new Class[]{Drawable.class}, Void.TYPE);
        } else {
            // setCompoundDrawables draws nothing without bounds, so bounds are set to the
            // drawable's minimum size first, which also means the argument must be non-null. The
            // third slot puts the drawable to the right of the title and clears any left, top or
            // bottom drawable.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mMidView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void showDividerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8057, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8057, new Class[0], Void.TYPE);
        } else {
            Util.showView(mDividerView);
        }
    }

    public void showRightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8055, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8055, new Class[0], Void.TYPE);
        } else {
            mRightView.setVisibility(VISIBLE);
        }
    }

    /***
     * 刷新顶部项目的消息提示框信息
     */
    private void refreshCountView(TextView countView, int count) {
        if (PatchProxy.isSupport(new Object[]{countView, new Integer(count)}, this, changeQuickRedirect, false, 8061, new Class[]{TextView.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{countView, new Integer(count)}, this, changeQuickRedirect, false, 8061, new Class[]{TextView.class, int.class}, Void.TYPE);
            return;
        }
        // Only zero hides the badge; a negative count stays visible and falls into the small
        // branch. A hidden badge still gets its text and background below, but it stays GONE until
        // a later call passes a nonzero count.
        if (count == 0) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
        }
        // Examples: 7 gets the small background and size with the text 7; 42 gets the large ones
        // with the text 42; 150 gets the large ones with the title_count_max string instead of a
        // number.
        if (count < 10) {
            countView.setBackgroundResource(R.drawable.title_count_bg_small);
            // getDimensionPixelSize already returns pixels, so the size is applied with
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            countView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.title_count_text_size_small));
            countView.setText(String.valueOf(count));
        } else {
            countView.setBackgroundResource(R.drawable.title_count_bg_large);
            countView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.title_count_text_size_large));
            if (count < 100) {
                countView.setText(String.valueOf(count));
            } else {
                countView.setText(mContext.getResources().getString(R.string.title_count_max));
            }
        }
    }

}
