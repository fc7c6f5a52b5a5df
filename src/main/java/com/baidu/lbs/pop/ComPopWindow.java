/*
 * Builds a full-width popup that lists rows from a caller-supplied adapter, with an optional
 * title, an optional remarks line and two controls that close it. The constructor runs init and
 * then initUI once, which inflate the layout and assign every view field, so all later setters
 * rely on those fields being non-null. Callers fill rows through setData, react to row taps
 * through setOnItemClickListener, and then call show to place the window over the anchor's window.
 * The window ends through dismiss, called either by the caller or by the close icon or acknowledge
 * button. Both show and dismiss catch any exception and only print its stack trace.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.commercialism.order_detail.MaxHeightListView;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ComPopWindow<T> {
    /**
     * Hot-patch hook checked at the top of most methods: when PatchProxy.isSupport reports a
     * replacement, the arguments go to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context mContext;
    /**
     * Used only as the parent view passed to showAtLocation in show.
     */
    protected View mAnchor;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private TextView mTitleView;
    private View mTitleDivider;
    private MaxHeightListView mListView;
    /**
     * The same object is set on the list in initUI, so rows written into it through setData are
     * what the list displays.
     */
    private BaseGroupAdapter<T> mAdapter;
    private TextView mRemarks;
    /**
     * Package-visible close controls; both are routed to mOnClickListener, which tells them apart
     * by identity.
     */
    ImageView mClose;
    View mBtnIknow;

    /*
     * constuctor
     */
    public ComPopWindow(Context context, View anchor, BaseGroupAdapter<T> adapter) {
        // Context and anchor are stored before init because initUI inflates views with mContext.
        mContext = context;
        mAnchor = anchor;
        init(adapter);
    }

    private void init(BaseGroupAdapter<T> adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, 5841, new Class[]{BaseGroupAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, 5841, new Class[]{BaseGroupAdapter.class}, Void.TYPE);
            return;
        }
        initUI(adapter);
    }

    /*
     * UI
     */
    private void initUI(BaseGroupAdapter<T> adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, 5842, new Class[]{BaseGroupAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, 5842, new Class[]{BaseGroupAdapter.class}, Void.TYPE);
            return;
        }
        // The window is created without content: it spans the full width and wraps its height, and
        // the content view is attached only a few steps later.
        mPopupWindow = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable, so taps outside the
        // content close the window; the alpha byte 0x7f gives a translucent black backdrop.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mContentView = View.inflate(mContext, R.layout.com_popwin, null);
        mPopupWindow.setContentView(mContentView);

        // This default animation stays on the content view unless setContentAnimation replaces it.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.top_out);
        mContentView.setAnimation(animation);

        mClose = (ImageView) mContentView.findViewById(R.id.iv_title_right_icon);//关闭按钮
        mTitleView = (TextView) mContentView.findViewById(R.id.tv_comtitle);
        mTitleDivider = mContentView.findViewById(R.id.com_dialog_item_divider);
        mRemarks = (TextView) mContentView.findViewById(R.id.tv_remarks);
        // Title, divider and remarks start hidden. setTitle shows the first two, and setRemarks
        // decides on the third.
        mTitleView.setVisibility(View.GONE);
        mTitleDivider.setVisibility(View.GONE);
        mRemarks.setVisibility(View.GONE);

        mBtnIknow = mContentView.findViewById(R.id.btn_iknow);
        mClose.setOnClickListener(mOnClickListener);
        mBtnIknow.setOnClickListener(mOnClickListener);

        mListView = (MaxHeightListView) mContentView.findViewById(R.id.common_list_view);
        mListView.setSelector(R.drawable.list_item_bg);
        mListView.setDivider(null);
        // The list's height limit is derived from 1500 through Util.px2dip. The bottom padding of
        // 40 is in pixels, as View.setPadding takes.
        mListView.setListViewHeight(Util.px2dip(mContext, 1500));
        mListView.setPadding(0, 0, 0, 40);

        // Kept in a field so that setData can hand new rows to the adapter later.
        mAdapter = adapter;
        mListView.setAdapter(mAdapter);
    }

    /**
     * The tapped view is compared with mBtnIknow and mClose; both close the window, and any other
     * view is ignored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5834, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5834, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (v == mBtnIknow) {
                dismiss();
            } else if (v == mClose) {
                dismiss();
            }
        }
    };

    /*
     * public methods
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5836, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5836, new Class[0], Void.TYPE);
            return;
        }
        // Any exception from the platform dismiss is printed and swallowed, so callers never see
        // it.
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These getters hand out the live views and window, so callers can change them directly,
     * outside this class's setters.
     */
    public View getContentView() {
        return mContentView;
    }

    public ListView getListView() {
        return mListView;
    }

    public PopupWindow getPopWindow() {
        return mPopupWindow;
    }

    /**
     * Replaces the animation attached in initUI; only the content view is affected, not the window
     * itself.
     */
    public void setContentAnimation(Animation animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 5843, new Class[]{Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 5843, new Class[]{Animation.class}, Void.TYPE);
            return;
        }
        mContentView.setAnimation(animation);
    }

    /**
     * The list is not touched here; how the rows refresh is left to the adapter's setGroup.
     */
    public void setData(List<T> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5839, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 5839, new Class[]{List.class}, Void.TYPE);
            return;
        }
        mAdapter.setGroup(data);
    }

    /**
     * Row taps on the list go straight to the caller's listener, with positions counted in the
     * list.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5840, new Class[]{AdapterView.OnItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5840, new Class[]{AdapterView.OnItemClickListener.class}, Void.TYPE);
            return;
        }
        mListView.setOnItemClickListener(listener);
    }

    /**
     * The text is set whatever the flag is, so hidden remarks keep their text until a later call
     * shows them.
     */
    public void setRemarks(String text, boolean visible) {
        // The boolean is boxed as a Byte, 1 or 0, for the patch dispatch.
        if (PatchProxy.isSupport(new Object[]{text, new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5844, new Class[]{String.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5844, new Class[]{String.class, boolean.class}, Void.TYPE);
            return;
        }
        mRemarks.setText(text);
        if (visible) {
            Util.showView(mRemarks);
        } else {
            Util.hideView(mRemarks);
        }
    }

    /**
     * Showing the title also shows its divider. Nothing in this class hides them again once shown.
     */
    public void setTitle(int res) {
        if (PatchProxy.isSupport(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 5837, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 5837, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        mTitleView.setText(res);
        mTitleView.setVisibility(View.VISIBLE);
        mTitleDivider.setVisibility(View.VISIBLE);
    }

    public void setTitle(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 5838, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 5838, new Class[]{String.class}, Void.TYPE);
            return;
        }
        mTitleView.setText(text);
        mTitleView.setVisibility(View.VISIBLE);
        mTitleDivider.setVisibility(View.VISIBLE);
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5835, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5835, new Class[0], Void.TYPE);
            return;
        }
        try {
            // The window is placed in the anchor's window with Gravity.LEFT and zero offsets. Any
            // exception is printed instead of thrown.
            mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
