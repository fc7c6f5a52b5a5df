/*
 * Wraps a full-width PopupWindow inflated from pop_single_select, showing a list of strings, a
 * cancel button and an optional title. The constructor stores the context and anchor, and then
 * init and initUI build the window, find its child views and bind a PopStrAdapter to the list.
 * Because of that binding, setStrArray works at any time after construction. The title and its
 * divider start hidden and become visible once either setTitle overload is called. Item clicks
 * reach the caller through setOnItemClickListener, while cancel and the click_bg view dismiss
 * through one shared listener.
 */
package com.baidu.lbs.uilib.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SingleSelectPopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as a plain View; the code only compares it by identity and sets its click listener.
     */
    View mCancelView;
    View mClickBg;
    public Context mContext;
    private View mContentView;
    private ListView mListView;
    private PopupWindow mPopupWindow;
    /**
     * Created once in initUI and bound to mListView there; setStrArray refills it through setGroup
     * instead of replacing the adapter.
     */
    private PopStrAdapter mStrArrayAdapter;
    private View mTitleDivider;
    private TextView mTitleView;
    protected View mAnchor;
    private View.OnClickListener mOnClickListener;

    public SingleSelectPopWindow(Context context, View view) {
        // Assigned before init runs because initUI hands this listener to mClickBg and
        // mCancelView; created any later, they would receive null.
        this.mOnClickListener = new View.OnClickListener() {
            // A static field of the anonymous listener, separate from the outer class's field; the
            // this passed below is the listener itself.
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 559, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 559, new Class[]{View.class}, Void.TYPE);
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 567, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 567, new Class[0], Void.TYPE);
        } else {
            initUI();
        }
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 568, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 568, new Class[0], Void.TYPE);
            return;
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.mPopupWindow = new PopupWindow(-1, -2);
        // An ARGB colour with alpha 0x7f and zero RGB, a half-transparent black behind the
        // content.
        this.mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        this.mPopupWindow.setFocusable(true);
        this.mPopupWindow.setOutsideTouchable(true);
        this.mContentView = View.inflate(this.mContext, R.layout.pop_single_select, null);
        this.mPopupWindow.setContentView(this.mContentView);
        this.mContentView.setAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.pop_pull_up));
        this.mClickBg = this.mContentView.findViewById(R.id.click_bg);
        this.mClickBg.setOnClickListener(this.mOnClickListener);
        this.mTitleView = (TextView) this.mContentView.findViewById(R.id.title);
        this.mTitleDivider = this.mContentView.findViewById(R.id.title_divider);
        // Title and divider start GONE, so a popup with no title shows no header row; only
        // setTitle makes them visible.
        this.mTitleView.setVisibility(View.GONE);
        this.mTitleDivider.setVisibility(View.GONE);
        this.mCancelView = this.mContentView.findViewById(R.id.cancel);
        this.mCancelView.setOnClickListener(this.mOnClickListener);
        this.mListView = (ListView) this.mContentView.findViewById(R.id.listview);
        this.mListView.setSelector(R.drawable.pop_selector);
        this.mListView.setDivider(null);
        // The adapter exists from construction, so the list is never without one.
        this.mStrArrayAdapter = new PopStrAdapter(this.mContext);
        this.mListView.setAdapter(this.mStrArrayAdapter);
    }

    /**
     * Exceptions from PopupWindow.dismiss are printed and swallowed, so a failed dismiss does not
     * reach the caller.
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 561, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 561, new Class[0], Void.TYPE);
            return;
        }
        try {
            this.mPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View getContentView() {
        return this.mContentView;
    }

    public ListView getListView() {
        return this.mListView;
    }

    public PopupWindow getPopWindow() {
        return this.mPopupWindow;
    }

    /**
     * Replaces the pull-up animation that initUI attached to the content view.
     */
    public void setContentAnimation(Animation animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 569, new Class[]{Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 569, new Class[]{Animation.class}, Void.TYPE);
        } else {
            this.mContentView.setAnimation(animation);
        }
    }

    /**
     * Set on the list itself, so the listener receives the position of the clicked adapter row.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        if (PatchProxy.isSupport(new Object[]{onItemClickListener}, this, changeQuickRedirect, false, 566, new Class[]{AdapterView.OnItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onItemClickListener}, this, changeQuickRedirect, false, 566, new Class[]{AdapterView.OnItemClickListener.class}, Void.TYPE);
        } else {
            this.mListView.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setStrArray(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 565, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 565, new Class[]{List.class}, Void.TYPE);
        } else {
            // No null check is made here; the list goes straight to the adapter's setGroup, as the
            // array does in the overload below.
            this.mStrArrayAdapter.setGroup(list);
        }
    }

    public void setStrArray(String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{strArr}, this, changeQuickRedirect, false, 564, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strArr}, this, changeQuickRedirect, false, 564, new Class[]{String[].class}, Void.TYPE);
        } else {
            this.mStrArrayAdapter.setGroup(strArr);
        }
    }

    public void setTitle(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 562, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 562, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The text is set and both views are shown together; no method here hides them again once
        // a title has been set.
        this.mTitleView.setText(i);
        this.mTitleView.setVisibility(View.VISIBLE);
        this.mTitleDivider.setVisibility(View.VISIBLE);
    }

    public void setTitle(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 563, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 563, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mTitleView.setText(str);
        this.mTitleView.setVisibility(View.VISIBLE);
        this.mTitleDivider.setVisibility(View.VISIBLE);
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 560, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 560, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Gravity 3 is LEFT with zero offsets; mAnchor only supplies the window to attach to,
            // and exceptions are printed and swallowed as in dismiss.
            this.mPopupWindow.showAtLocation(this.mAnchor, 3, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
