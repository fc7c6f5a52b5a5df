/*
 * Wraps a full-width PopupWindow inflated from pop_multy_select, which holds a title, a list,
 * cancel and OK buttons, and a slot for a caller-supplied view. The constructor stores the context
 * and anchor, and then init and initUI build the window and look up every child view, so the
 * setters and getters work as soon as the object exists. Callers fill the list through
 * getListView, may add a view with setContent, attach an OK handler, then call show. No adapter is
 * set here, so the list stays empty until the caller gives it one. The cancel button and the
 * click_bg view share one listener that calls dismiss.
 */
package com.baidu.lbs.uilib.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MultySelectPopWindow {
    /**
     * Passed to PatchProxy.isSupport at the top of each non-getter method; when that check is
     * true, accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible, unlike the other views, and compared by identity in the click listener to
     * decide whether to dismiss.
     */
    TextView mCancelView;
    View mClickBg;
    protected Context mContext;
    private FrameLayout mContainerView;
    private ListView mListView;
    private TextView mOkView;
    private PopupWindow mPopupWindow;
    private TextView mTitleView;
    protected View mAnchor;
    private View.OnClickListener mOnClickListener;

    public MultySelectPopWindow(Context context, View view) {
        // Assigned before init runs because initUI attaches this listener to mClickBg and
        // mCancelView; created any later, those views would receive null.
        this.mOnClickListener = new View.OnClickListener() {
            // This static field belongs to the anonymous listener, not the outer class, and the
            // this passed to PatchProxy below is the listener itself.
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 547, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 547, new Class[]{View.class}, Void.TYPE);
                } else if (view == mCancelView) {
                    dismiss();
                } else if (view == mClickBg) {
                    dismiss();
                }
            }
        };
        this.mContext = context;
        this.mAnchor = view;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 556, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 556, new Class[0], Void.TYPE);
        } else {
            initUI();
        }
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 557, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 557, new Class[0], Void.TYPE);
            return;
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.mPopupWindow = new PopupWindow(-1, -2);
        // An ARGB colour with alpha 0x7f and zero RGB, a half-transparent black behind the
        // inflated content.
        this.mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        this.mPopupWindow.setFocusable(true);
        this.mPopupWindow.setOutsideTouchable(true);
        View inflate = View.inflate(this.mContext, R.layout.pop_multy_select, null);
        this.mPopupWindow.setContentView(inflate);
        // The pull-up animation is attached once here, not in show, so later calls to show do not
        // attach it again.
        inflate.setAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.pop_pull_up));
        this.mClickBg = inflate.findViewById(R.id.click_bg);
        this.mClickBg.setOnClickListener(this.mOnClickListener);
        this.mTitleView = (TextView) inflate.findViewById(R.id.title);
        this.mCancelView = (TextView) inflate.findViewById(R.id.cancel);
        this.mCancelView.setOnClickListener(this.mOnClickListener);
        this.mOkView = (TextView) inflate.findViewById(R.id.ok);
        this.mListView = (ListView) inflate.findViewById(R.id.listview);
        this.mListView.setSelector(R.drawable.pop_selector);
        // A null divider removes the line drawn between list rows.
        this.mListView.setDivider(null);
        this.mContainerView = (FrameLayout) inflate.findViewById(R.id.custom_container);
    }

    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 549, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 549, new Class[0], Void.TYPE);
            return;
        }
        // Exceptions from PopupWindow.dismiss are printed and swallowed, so a failed dismiss does
        // not reach the caller.
        try {
            this.mPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView getCancelView() {
        return this.mCancelView;
    }

    public ListView getListView() {
        return this.mListView;
    }

    public TextView getOkView() {
        return this.mOkView;
    }

    public PopupWindow getPopWindow() {
        return this.mPopupWindow;
    }

    public void setContent(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 555, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 555, new Class[]{View.class}, Void.TYPE);
        } else if (view != null) {
            this.mContainerView.removeAllViews();
            this.mContainerView.addView(view);
        }
    }

    public void setOkBtEnabled(boolean z) {
        // The boolean goes to the patch check boxed as a Byte of 1 or 0, while Boolean.TYPE is
        // declared as its parameter type.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 550, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 550, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.mOkView.setEnabled(z);
        }
    }

    /**
     * The int is a colour value passed straight to TextView.setTextColor, not a colour resource
     * id.
     */
    public void setOkTextColor(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 553, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 553, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mOkView.setTextColor(i);
        }
    }

    public void setOnOkClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, 554, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, 554, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.mOkView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Takes a string resource id; the String overload below sets literal text.
     */
    public void setTitle(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 551, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 551, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mTitleView.setText(i);
        }
    }

    public void setTitle(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 552, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 552, new Class[]{String.class}, Void.TYPE);
        } else {
            this.mTitleView.setText(str);
        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 548, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 548, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Gravity 3 is LEFT with zero x and y offsets; mAnchor only supplies the window to
            // attach to, and its own position is not used. Exceptions are printed and swallowed as
            // in dismiss.
            this.mPopupWindow.showAtLocation(this.mAnchor, 3, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
